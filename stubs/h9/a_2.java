package h9;

// Stands in for an ML Kit detection result (obfuscated name h9.a_2).
public class a_2 {
}
