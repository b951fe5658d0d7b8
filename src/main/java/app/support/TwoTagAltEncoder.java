package app.support;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.schema.SchemaBuilder;
import com.google.android.gms.internal.ads.fm0;

/**
 * Shared through instance. The class keeps no state of its own.
 */
public final class TwoTagAltEncoder implements ObjectEncoder {
    public static final TwoTagAltEncoder instance = new TwoTagAltEncoder();

    @Override
    public void encode(Object value, Object context) {
        app.util.Helpers.checkCast(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // Tags 1 and 2 are built in order. Tag 2 starts from tag 1's description.
        fm0 tag1 = new fm0(17);
        tag1.u = 1;
        fm0 tag2 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag1.y()), 17);
        tag2.u = 2;
        // finish runs once, after tag 2.
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag2.y()));
    }
}
