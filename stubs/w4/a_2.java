package w4;

// Stands in for the Google Mobile Ads click-signal source (obfuscated name w4.a_2).
public class a_2 {
    public String getClickSignals(String key) {
        return "";
    }
}
