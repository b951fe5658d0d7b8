package v5;

import android.os.Bundle;

// Stands in for Firebase Analytics' consent result parcel (obfuscated name v5.g_2).
public class g_2 {
    public g_2(Bundle t) {
    }
}
