package mlkit;

// Stands in for the result an ML Kit detector hands back (only its type is used).
public class DetectionResult {
}
