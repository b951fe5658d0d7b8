package com.google.android.gms.internal.measurement;

import java.util.HashMap;

// Stands in for a merged SDK class (obfuscated name v4_2): Glide's GroupedLinkedMap as
// PayloadHolder uses it (c, p, q); StickerAdapter reads field u.
public class v4_2 {
    public Object u;
    private final HashMap map = new HashMap();

    public v4_2(int kind) {
    }

    public Object c(Object key) {
        return map.remove(key);
    }

    public void p(Object key, Object value) {
        map.put(key, value);
    }

    public Object q() {
        return null;
    }
}
