package registry;

// Stands in for a component registry entry (API class and implementation class).
public class BackendEntry {
    public Class apiClass;
    public Class implClass;
}
