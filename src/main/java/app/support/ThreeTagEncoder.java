package app.support;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.schema.SchemaBuilder;
import com.google.android.gms.internal.ads.fm0;

/**
 * Shared through instance. The class keeps no state of its own.
 */
public final class ThreeTagEncoder implements ObjectEncoder {
    public static final ThreeTagEncoder instance = new ThreeTagEncoder();

    @Override
    public void encode(Object value, Object context) {
        app.util.Helpers.checkCast(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // Tags are built in order 1 to 3. Each next call starts from the previous tag's
        // description.
        fm0 tag1 = new fm0(17);
        tag1.u = 1;
        fm0 tag2 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag1.y()), 17);
        tag2.u = 2;
        fm0 tag3 = SchemaBuilder.next(SchemaBuilder.describe(EncodedRecord.class, tag2.y()), 17);
        tag3.u = 3;
        // finish runs once, after tag 3.
        SchemaBuilder.finish(SchemaBuilder.describe(EncodedRecord.class, tag3.y()));
    }
}
