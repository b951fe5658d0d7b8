package com.google.android.gms.internal.ads;

// Stands in for the firebase-encoders protobuf tag builder (AtProtobuf) shipped inside ML Kit under
// this name; only the members the encoders in app.support touch.
public final class fm0 {
    public final int kind;
    public int u;

    public fm0(int kind) {
        this.kind = kind;
    }

    public Object y() {
        return Integer.valueOf(u);
    }
}
