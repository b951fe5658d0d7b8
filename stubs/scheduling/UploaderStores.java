package scheduling;

// Stands in for datatransport's Uploader (its event and metrics stores).
public class UploaderStores {
    public Object eventStore;
    public Object metricsStore;
}
