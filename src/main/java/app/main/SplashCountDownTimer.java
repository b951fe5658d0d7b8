/*
 * Counts five seconds on the splash screen, ticking each second to keep the activity's secondsLeft
 * current. When time runs out it hides the progress bar and asks the app open manager to show an
 * ad, passing a CallbackDispatcher as the dismiss callback.
 */
package app.main;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.SplasActivity;

import java.util.concurrent.TimeUnit;

import app.callbacks.CallbackDispatcher;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplasActivity activity;

    public SplashCountDownTimer(SplasActivity activity) {
        super(5000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        Log.d("SplasActivity", "onFinish: ");
        activity.binding.progressBar.setVisibility(View.INVISIBLE);
        activity.secondsLeft = 0;
        MyApp application = (MyApp) activity.getApplication();
        CallbackDispatcher dispatcher = new CallbackDispatcher(4, this);
        application.appOpenAdManager.showAdIfAvailable(activity, dispatcher);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up: 4300 ms left gives 4 whole seconds plus 1, so 5.
        this.activity.secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
    }
}
