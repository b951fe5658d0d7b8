// Stand-in for the UMP SDK's ConsentDebugSettings (debugGeography: 1 = EEA).
package settings;

public class DebugSettings {
    public final int debugGeography;

    public DebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }
}
