// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException: an error answer of the server.
package configerrors;

public class RemoteConfigException extends Exception {
    public RemoteConfigException(int httpStatusCode, String message, int code) {
        super(message);
    }
}
