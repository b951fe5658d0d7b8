package u1;

// Stands in for a Crashlytics internal settings type (obfuscated name u1.k_2).
public class k_2 {
}
