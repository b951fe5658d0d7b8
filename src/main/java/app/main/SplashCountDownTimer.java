package app.main;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.SplasActivity;

import java.util.concurrent.TimeUnit;

import app.callbacks.CallbackDispatcher;

/**
 * Counts 5000 ms in 1000 ms ticks; then it shows the app-open ad or continues through the
 * dispatcher.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public static final int initialValue = 0;
    public final SplasActivity activity;

    public SplashCountDownTimer(SplasActivity splasActivity) {
        super(5000, 1000);
        this.activity = splasActivity;
    }

    @Override
    public final void onFinish() {
        Log.d("SplasActivity", "onFinish: ");
        SplasActivity splasActivity = this.activity;
        ((ProgressBar) splasActivity.binding.progressBar).setVisibility(4);
        // Reset to 0 so the remaining-time value no longer shows a countdown.
        splasActivity.secondsLeft = 0;
        MyApp application = (MyApp) splasActivity.getApplication();
        CallbackDispatcher dispatcher = new CallbackDispatcher(4, this);
        application.appOpenAdManager.showAdIfAvailable(splasActivity, dispatcher);
    }

    @Override
    public final void onTick(long j) {
        // Remaining seconds are rounded up: 4300 ms gives 4 + 1 = 5.
        this.activity.secondsLeft = TimeUnit.MILLISECONDS.toSeconds(j) + 1;
    }
}
