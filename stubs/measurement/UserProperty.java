package measurement;

// Stands in for a Firebase Analytics stored user property.
public class UserProperty {
    public Object value;
}
