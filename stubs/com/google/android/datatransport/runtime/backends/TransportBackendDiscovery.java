package com.google.android.datatransport.runtime.backends;

// Stands in for datatransport's backend-discovery service (only its class is named).
public class TransportBackendDiscovery {
}
