/*
 * Tests file names against one of several fixed name patterns, chosen once by the integer kind
 * given at construction. accept ignores the directory and looks only at the name, so one instance
 * can be reused for any listing.
 */
package app.tasks;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

import crashlytics.ReportPersistence;

public final class CacheFileFilter implements FilenameFilter {

    /**
     * Selects the rule used by accept: 0 to 4 each have their own pattern, and any other value
     * falls to the plain event-prefix rule.
     */
    public final int kind;

    public CacheFileFilter(int kind){
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (kind){
            case 0:
                return name.startsWith("filedownloadedtem") && name.endsWith(".png");
            case 1:
                // Kind 1 accepts several cache names at once: names starting with cropped pass
                // with any ending, while the others also need their suffix, so stickers01txt
                // passes but tmp_image1.jpg does not.
                return (name.startsWith("bgg") && name.endsWith("txt")) || (name.startsWith("stickers") && name.endsWith("txt")) ||(name.startsWith("suit") && name.endsWith("txt")) || (name.startsWith("cropped")) || (name.startsWith("tmp_image")  && name.endsWith(".png"));
            case 2:
                return name.startsWith("aqs.");
            case 3:
                return name.startsWith(".ae");
            case 4: {
                // Reading the charset makes sure its owning class is initialized
                Charset charset = ReportPersistence.UTF_8;
                // Unlike the default rule, names ending in an underscore are rejected, so event_1
                // passes but event_1_ does not.
                return name.startsWith("event") && !name.endsWith("_");
            }
            default: {
                Charset charset = ReportPersistence.UTF_8;
                return name.startsWith("event");
            }
        }
    }
}
