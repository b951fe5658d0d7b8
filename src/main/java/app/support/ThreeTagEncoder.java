/*
 * Singleton ObjectEncoder whose class initializer records a three-field schema for EncodedRecord.
 * Each ProtobufTagBuilder gets its tag, is built and described, and SchemaBuilder.next supplies
 * the builder for the following tag; finish ends the chain after tag 3.
 */
package app.support;

import app.schema.ProtobufTagBuilder;
import app.schema.SchemaBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThreeTagEncoder implements ObjectEncoder {
    public static final ThreeTagEncoder instance = new ThreeTagEncoder();

    @Override
    public void encode(Object value, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Executes once at class initialization.
        ProtobufTagBuilder tag1 = new ProtobufTagBuilder(17);
        tag1.tag = 1;
        ProtobufTagBuilder tag2 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag1.build()), 17);
        tag2.tag = 2;
        ProtobufTagBuilder tag3 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag2.build()), 17);
        tag3.tag = 3;
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag3.build()));
    }
}
