package app.schema;

// Stands in for firebase-encoders-proto's AtProtobuf (the @Protobuf tag builder) as ML Kit ships it, merged
// with other helpers under one class (kind); only the members the encoders in app.support touch.
public final class ProtobufTagBuilder {
    public final int kind;
    public int tag;

    public ProtobufTagBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * build gives an Integer here, not AtProtobuf's Protobuf annotation.
     */
    public Object build() {
        return Integer.valueOf(tag);
    }
}
