package app.support;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.schema.SchemaBuilder;
import com.google.android.gms.internal.ads.fm0;

/**
 * Shared through instance. The class keeps no state of its own, so one object serves every caller.
 */
public final class FiveTagPlainEncoder implements ObjectEncoder {
    public static final FiveTagPlainEncoder instance = new FiveTagPlainEncoder();

    @Override
    public void encode(Object value, Object context) {
        app.util.Helpers.checkCast(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // Tags are built in order 1 to 5. Each next call starts from the description of the tag
        // before it, so the steps must stay in sequence.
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
        // finish runs once, after the fifth tag is described, and closes the chain.
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag5.y()));
    }
}
