package v5;

import java.util.HashMap;
import java.util.Map;

// Stands in for Firebase Analytics' consent settings (obfuscated name v5.b3_2).
public class b3_2 {
    public final Map a = new HashMap();

    public boolean k() {
        return false;
    }

    public static b3_2 c(int source, String value) {
        return new b3_2();
    }
}
