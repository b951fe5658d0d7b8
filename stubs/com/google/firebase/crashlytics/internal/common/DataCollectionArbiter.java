package com.google.firebase.crashlytics.internal.common;

// Stands in for Crashlytics' data-collection arbiter: the task completed once collection is explicitly approved.
public class DataCollectionArbiter {
    public Object dataCollectionExplicitlyApproved;
}
