// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException: an error answer of the server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends Exception {
    /**
     * The status codes are dropped here; the library's exception keeps the HTTP status and returns
     * it from getHttpStatusCode().
     */
    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
    }
}
