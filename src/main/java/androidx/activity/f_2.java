package androidx.activity;

import com.velrenix.ussuiet.SplasActivity;

/**
 * Runnables the compiler merged into one class. Kind 15: the splash navigates once its countdown
 * is done. Kind 25 (the consent SDK's form reload after the privacy form) has nothing to do: the
 * stand-in's form stays loaded.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                SplasActivity splash = (SplasActivity) target;
                if (splash.delayMillis <= 0) splash.navigateToMain();
                break;
            }
            default:
                break;
        }
    }
}
