package logging;

// Stands in for datatransport's LogEventDropped.Reason.
public enum PayloadStatus {
    INVALID_PAYLOD
}
