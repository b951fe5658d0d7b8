package mlkit;

// Stands in for ML Kit's timer that measures nothing.
public class NoOpTimer extends SectionTimer {
    public static final NoOpTimer INSTANCE = new NoOpTimer();

    public NoOpTimer() {
        super("");
    }
}
