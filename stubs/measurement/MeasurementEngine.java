package measurement;

// Stands in for Firebase Analytics' measurement engine: the members the service's consent and app-instance-id
// steps touch.
public class MeasurementEngine {
    public ConfigStore configStore;
    public PropertyConfig propertyConfig;
    public MeasurementDatabase database;

    public static void checkInitialized(Object component) {
    }

    public void ensureStarted() {
    }

    public void checkStarted() {
    }

    public Handle scheduler() {
        return new Handle();
    }

    public ConsentSettings getConsent(String appId) {
        return new ConsentSettings();
    }

    public Object getStoredDmaConsent(String appId) {
        return null;
    }

    public DmaConsentSettings resolveDmaConsent(String appId, Object stored, ConsentSettings consent, MeasurementLambda callback) {
        return new DmaConsentSettings();
    }

    public Handle appInfo(AppMetadata metadata) {
        return new Handle();
    }

    public Handle log() {
        return new Handle();
    }

    // Stands in for the engine's scheduler, app info and log handles.
    public static class Handle {
        public Handle warn;

        public void checkOnWorkerThread() {
        }

        public Object getAppInstanceId() {
            return null;
        }

        public void log(String message) {
        }
    }
}
