package q4;

// Stands in for a Google Mobile Ads internal utility (obfuscated name q4.e0_2).
public class e0_2 {
}
