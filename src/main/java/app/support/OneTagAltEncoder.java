package app.support;

import app.schema.ProtobufTagBuilder;
import app.schema.SchemaBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Shared through instance. The class keeps no state of its own.
 */
public final class OneTagAltEncoder implements ObjectEncoder {
    public static final OneTagAltEncoder instance = new OneTagAltEncoder();

    @Override
    public void encode(Object value, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // A single tag, numbered 1. With no next steps, it goes straight to finish.
        ProtobufTagBuilder tag1 = new ProtobufTagBuilder(17);
        tag1.tag = 1;
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag1.build()));
    }
}
