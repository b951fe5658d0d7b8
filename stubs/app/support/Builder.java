package app.support;

// Stands in for the three-slot value builder of ML Kit's log-proto values.
public class Builder {
    public Object first;
    public Object second;
    public Object third;
}
