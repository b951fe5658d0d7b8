// Stand-in for the UMP SDK's ConsentRequestParameters and its Builder (debug settings only).
package request;

public class RequestParameters extends consentapi.ConsentInformation {
    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        this.debugSettings = builder.debugSettings;
    }
}
