// Stand-in for the UMP SDK's ConsentRequestParameters and its Builder (debug settings only).
package request;

public class RequestParameters {
    public settings.DebugSettings debugSettings;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        this.debugSettings = builder.debugSettings;
    }
}
