package measurement;

import java.util.HashMap;
import java.util.Map;

// Stands in for Firebase Analytics' DMA consent settings.
public class DmaConsentSettings {
    public final Map states = new HashMap();
    public Boolean isDmaRegion;
    public String cpsDisplayString;
}
