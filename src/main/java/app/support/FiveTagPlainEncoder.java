/*
 * Singleton ObjectEncoder whose class initializer records a five-field schema for EncodedRecord. A
 * ProtobufTagBuilder chain numbers the fields 1 to 5, with each built tag handed to
 * SchemaBuilder.describe before next supplies the following builder. SchemaBuilder.finish closes
 * the chain.
 */
package app.support;

import app.schema.ProtobufTagBuilder;
import app.schema.SchemaBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FiveTagPlainEncoder implements ObjectEncoder {
    public static final FiveTagPlainEncoder instance = new FiveTagPlainEncoder();

    @Override
    public void encode(Object value, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // This static block executes once per class load, when the class is first initialized, for
        // example on first access to instance.
        ProtobufTagBuilder tag1 = new ProtobufTagBuilder(17);
        tag1.tag = 1;
        ProtobufTagBuilder tag2 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag1.build()), 17);
        tag2.tag = 2;
        ProtobufTagBuilder tag3 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag2.build()), 17);
        tag3.tag = 3;
        ProtobufTagBuilder tag4 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag3.build()), 17);
        tag4.tag = 4;
        ProtobufTagBuilder tag5 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag4.build()), 17);
        tag5.tag = 5;
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag5.build()));
    }
}
