// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException.
package configerrors;

public class ThrottledException extends Exception {}
