/*
 * Singleton ObjectEncoder whose class initializer records an eleven-field schema for EncodedRecord
 * through SchemaBuilder. For each tag, a ProtobufTagBuilder has its tag number set, is built, and
 * the result goes to SchemaBuilder.describe; next then yields the builder for the following tag.
 * SchemaBuilder.finish closes the chain after tag 11. All of this runs once, when the class is
 * first initialized.
 */
package app.support;

import app.schema.ProtobufTagBuilder;
import app.schema.SchemaBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ElevenTagEncoder implements ObjectEncoder {
    /**
     * Shared instance; the class has no instance fields, so one object serves all callers, and
     * reading this field triggers the schema setup below.
     */
    public static final ElevenTagEncoder instance = new ElevenTagEncoder();

    @Override
    public void encode(Object value, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Each builder's tag must be set before build, and each describe result feeds the next
        // call, so the chain yields tags 1 through 11 in ascending order.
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
        ProtobufTagBuilder tag6 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag5.build()), 17);
        tag6.tag = 6;
        ProtobufTagBuilder tag7 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag6.build()), 17);
        tag7.tag = 7;
        ProtobufTagBuilder tag8 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag7.build()), 17);
        tag8.tag = 8;
        ProtobufTagBuilder tag9 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag8.build()), 17);
        tag9.tag = 9;
        ProtobufTagBuilder tag10 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag9.build()), 17);
        tag10.tag = 10;
        ProtobufTagBuilder tag11 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag10.build()), 17);
        tag11.tag = 11;
        // finish takes the describe result for tag 11, the last link in the chain.
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag11.build()));
    }
}
