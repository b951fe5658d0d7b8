package measurement;

// Stands in for Firebase Analytics' database.
public class MeasurementDatabase {
    public UserProperty getUserProperty(String appId, String name) {
        return null;
    }

    public Object getAppRecord(String appId) {
        return null;
    }
}
