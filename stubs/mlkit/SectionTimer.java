package mlkit;

import java.util.HashMap;

// Stands in for ML Kit's internal section timer; TIMERS holds the named ones.
public class SectionTimer {
    public static final HashMap TIMERS = new HashMap();

    public SectionTimer(String name) {
    }

    public void start() {
    }

    public void close() {
    }
}
