package log;

// Stands in for an analytics SDK's settings singleton.
public class LogSettings {
}
