package measurement;

import java.util.HashMap;
import java.util.Map;

// Stands in for Firebase Analytics' consent settings (each ConsentType granted, denied or unset).
public class ConsentSettings {
    public final Map states = new HashMap();

    public boolean allowsAnalyticsStorage() {
        return false;
    }

    public static ConsentSettings parse(int source, String value) {
        return new ConsentSettings();
    }
}
