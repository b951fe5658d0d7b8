// Stand-in for the UMP SDK's ConsentDebugSettings.Builder (debugGeography: 1 = EEA).
package debug;

import android.content.Context;

public class DebugSettingsBuilder {
    public int debugGeography;

    public DebugSettingsBuilder(Context context) {
    }

    public settings.DebugSettings build() {
        return new settings.DebugSettings(debugGeography);
    }
}
