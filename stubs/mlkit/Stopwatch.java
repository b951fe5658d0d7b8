package mlkit;

// Stands in for the shaded Guava Stopwatch in ML Kit.
public class Stopwatch {
    public static Stopwatch create() {
        return new Stopwatch();
    }
}
