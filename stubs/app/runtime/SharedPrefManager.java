package app.runtime;

// Stands in for ML Kit's shared-preferences manager handed to its usage logger.
public class SharedPrefManager {
}
