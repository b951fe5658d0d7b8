package app.support;

import app.results.ResultCallback;

// Stands in for ML Kit's log-event producer.
public interface Dispatcher {
    ResultCallback createCallback();
}
