package key;

import com.bumptech.glide.load.Options;
import java.io.File;

// Stands in for Glide's ResourceEncoder as this copy calls it.
public interface Encoder {
    int getSize(Options options);

    boolean encodeBitmap(Object resource, File file, Options options);
}
