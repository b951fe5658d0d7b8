// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder (obfuscated name):
// a = fetchTimeoutInSeconds, b = minimumFetchIntervalInSeconds.
package androidx.emoji2.text;

public final class u_2 {
    public long a = 60L;
    public long b = 43200L;

    /** The builder. */
    public u_2() {}

    /** build(): the settings from the builder. */
    public u_2(u_2 builder) {
        a = builder.a;
        b = builder.b;
    }
}
