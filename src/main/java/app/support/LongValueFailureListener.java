/*
 * Task failure callback: whenever a failure is reported, it stores its fixed long into the
 * AtomicLong held in the holder's secondary field. The exception itself is ignored.
 */
package app.support;

import app.media.PayloadHolder;
import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.atomic.AtomicLong;

public final class LongValueFailureListener implements OnFailureListener {
    public final PayloadHolder holder;
    public final long value;

    @Override
    public void onFailure(Exception exception) {
        ((AtomicLong) this.holder.secondary).set(this.value);
    }

    public LongValueFailureListener(PayloadHolder holder, long value) {
        this.holder = holder;
        this.value = value;
    }
}
