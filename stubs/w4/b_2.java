package w4;

// Stands in for the Google Mobile Ads signal handler (obfuscated name w4.b_2).
public class b_2 {
    public Object v;

    public Object Y3(Object context, Object a, Object b, Object c, Object d) {
        return null;
    }
}
