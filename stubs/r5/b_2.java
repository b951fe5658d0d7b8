package r5;

// Stands in for Play Services' Tasks.forResult (obfuscated name r5.b_2).
public final class b_2 {
    public static y5.i_2 h(Object result) {
        return new y5.i_2();
    }
}
