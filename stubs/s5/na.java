package s5;

import java.util.HashMap;

// Stands in for ML Kit's internal timer (obfuscated name s5.na).
public class na {
    public static final HashMap A = new HashMap();

    public na(String name) {
    }

    public void a() {
    }

    public void close() {
    }
}
