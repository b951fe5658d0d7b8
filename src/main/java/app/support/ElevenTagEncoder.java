package app.support;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.schema.SchemaBuilder;
import com.google.android.gms.internal.ads.fm0;

/**
 * Shared through instance. The class keeps no state of its own, so one object serves every caller.
 */
public final class ElevenTagEncoder implements ObjectEncoder {
    public static final ElevenTagEncoder instance = new ElevenTagEncoder();

    @Override
    public void encode(Object value, Object context) {
        app.util.Helpers.checkCast(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // Eleven tags are built in order 1 to 11. Each next call starts from the description of
        // the tag before it, so reordering or skipping a step changes the chain.
        fm0 tag1 = new fm0(17);
        tag1.u = 1;
        fm0 tag2 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag1.y()), 17);
        tag2.u = 2;
        fm0 tag3 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag2.y()), 17);
        tag3.u = 3;
        fm0 tag4 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag3.y()), 17);
        tag4.u = 4;
        fm0 tag5 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag4.y()), 17);
        tag5.u = 5;
        fm0 tag6 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag5.y()), 17);
        tag6.u = 6;
        fm0 tag7 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag6.y()), 17);
        tag7.u = 7;
        fm0 tag8 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag7.y()), 17);
        tag8.u = 8;
        fm0 tag9 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag8.y()), 17);
        tag9.u = 9;
        fm0 tag10 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag9.y()), 17);
        tag10.u = 10;
        // A further tag would need another next step here, numbered 12, before finish.
        fm0 tag11 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag10.y()), 17);
        tag11.u = 11;
        // finish runs once, after the eleventh tag is described, and closes the chain.
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag11.y()));
    }
}
