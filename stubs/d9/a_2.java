package d9;

// Stands in for ML Kit's InputImage (obfuscated name d9.a_2).
public class a_2 {
}
