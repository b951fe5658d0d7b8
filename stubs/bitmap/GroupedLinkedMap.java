package bitmap;

import java.util.HashMap;

// Stands in for Glide's GroupedLinkedMap (package-private in Glide) as PayloadHolder uses it (get, put,
// removeLast).
public class GroupedLinkedMap {
    private final HashMap map = new HashMap();

    public GroupedLinkedMap(int kind) {
    }

    public Object get(Object key) {
        return map.remove(key);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    /**
     * Always null here; Glide's GroupedLinkedMap evicts the least recently used entry.
     */
    public Object removeLast() {
        return null;
    }
}
