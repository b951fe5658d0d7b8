// Stand-in for the UMP SDK's ConsentRequestParameters as the privacy-options retry types it (see request.RequestParameters).
package consentapi;

public class ConsentInformation {
    public settings.DebugSettings debugSettings;
}
