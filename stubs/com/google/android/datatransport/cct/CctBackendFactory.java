package com.google.android.datatransport.cct;

// Stands in for datatransport's CCT BackendFactory.
public class CctBackendFactory {
}
