package y5;

// Stands in for Play Services' TaskCompletionSource (obfuscated name y5.j_2).
public class j_2 {
    public void d(Object result) {
    }
}
