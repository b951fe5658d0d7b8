package app.support;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.schema.SchemaBuilder;
import com.google.android.gms.internal.ads.fm0;

/**
 * Shared through instance. The class keeps no state of its own.
 */
public final class OneTagAltEncoder implements ObjectEncoder {
    public static final OneTagAltEncoder instance = new OneTagAltEncoder();

    @Override
    public void encode(Object value, Object context) {
        app.util.Helpers.checkCast(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // A single tag, numbered 1. With no next steps, it goes straight to finish.
        fm0 tag1 = new fm0(17);
        tag1.u = 1;
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag1.y()));
    }
}
