package app.schema;

import com.google.android.gms.internal.ads.fm0;

// Stands in for firebase-encoders' FieldDescriptor builder steps (shaded in ML Kit).
public final class SchemaBuilder {
    public static Object describe(Class type, Object tag) {
        return tag;
    }

    public static fm0 next(Object described, int kind) {
        return new fm0(kind);
    }

    public static void finish(Object described) {
    }
}
