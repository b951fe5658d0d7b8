package scheduling;

// Stands in for datatransport's Uploader (its event and metrics stores).
public class EventHolder {
    public Object eventStore;
    public Object metricsStore;
}
