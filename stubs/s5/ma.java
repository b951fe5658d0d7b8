package s5;

// Stands in for ML Kit's no-op timer (obfuscated name s5.ma).
public class ma extends na {
    public static final ma B = new ma();

    public ma() {
        super("");
    }
}
