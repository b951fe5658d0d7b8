package o4;

// Stands in for the Google Mobile Ads client singleton and flag reader (obfuscated name o4.q).
public final class q {
    public static final q d = new q();
    public final q c = this;

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
