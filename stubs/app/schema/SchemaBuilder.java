package app.schema;

// Stands in for firebase-encoders' FieldDescriptor builder steps (shaded in ML Kit).
public final class SchemaBuilder {
    public static Object describe(Class type, Object tag) {
        return tag;
    }

    public static ProtobufTagBuilder next(Object described, int kind) {
        return new ProtobufTagBuilder(kind);
    }

    public static void finish(Object described) {
    }
}
