package measurement;

import android.os.Bundle;

// Stands in for Firebase Analytics' consent result parcel.
public class ConsentParcel {
    public ConsentParcel(Bundle bundle) {
    }
}
