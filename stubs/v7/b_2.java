package v7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stands in for Crashlytics' FileStore (obfuscated name v7.b_2).
public class b_2 {
    public Object w;
    public Object x;
    public Object y;

    public static List t(Object[] files) {
        return files == null ? new ArrayList() : Arrays.asList(files);
    }
}
