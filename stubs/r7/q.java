package r7;

// Stands in for a Crashlytics internal task step (obfuscated name r7.q).
public class q {
    public static y5.i_2 a(q step, u1.k_2 settings) {
        return new y5.i_2();
    }
}
