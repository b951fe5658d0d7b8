package app.runtime;

// Stands in for ML Kit's shared prefs/options handle given to its usage logger.
public class ClientApi {
}
