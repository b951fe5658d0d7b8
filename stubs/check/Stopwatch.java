package check;

// Stands in for the shaded Guava Stopwatch in ML Kit.
public class Stopwatch {
}
