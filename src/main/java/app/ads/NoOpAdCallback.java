package app.ads;

import h4.s_2;

/**
 * Handed to the video controller; it ignores every event.
 */
public final class NoOpAdCallback extends s_2 {
    @Override
    public void a()
    {
        // no-op
    }
}
