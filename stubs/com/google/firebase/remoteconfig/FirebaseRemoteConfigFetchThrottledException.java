// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException.
package com.google.firebase.remoteconfig;

/**
 * Unlike the real class, carries no throttle end time.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {}
