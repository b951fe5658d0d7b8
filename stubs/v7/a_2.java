package v7;

import java.nio.charset.Charset;
import java.util.List;

// Stands in for Crashlytics' report persistence (obfuscated name v7.a_2).
public class a_2 {
    public static final Charset e = Charset.forName("UTF-8");
    public b_2 b;

    public static void a(List files) {
    }
}
