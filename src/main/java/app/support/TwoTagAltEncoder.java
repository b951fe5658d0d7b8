/*
 * Singleton ObjectEncoder whose class initializer records a two-field schema for EncodedRecord.
 * Tag 1 is built and described, next supplies the builder for tag 2, and SchemaBuilder.finish
 * closes the chain.
 */
package app.support;

import app.schema.ProtobufTagBuilder;
import app.schema.SchemaBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TwoTagAltEncoder implements ObjectEncoder {
    public static final TwoTagAltEncoder instance = new TwoTagAltEncoder();

    @Override
    public void encode(Object value, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Runs once, at class initialization.
        ProtobufTagBuilder tag1 = new ProtobufTagBuilder(17);
        tag1.tag = 1;
        ProtobufTagBuilder tag2 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag1.build()), 17);
        tag2.tag = 2;
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag2.build()));
    }
}
