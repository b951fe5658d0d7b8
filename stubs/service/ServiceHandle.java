package service;

import android.os.RemoteException;

// Stands in for a Play Services binder interface that names its service.
public interface ServiceHandle {
    String getServiceName() throws RemoteException;
}
