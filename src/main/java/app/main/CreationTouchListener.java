/*
 * Intercepts touches on the creations list. When the gesture detector reports a handled event over
 * a row, it opens ImageDisplayActivity with that row's path. On alternate taps it also tries to
 * show an interstitial ad. The tap count is kept in the activity's counter field, so it persists
 * across taps.
 */
package app.main;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHelper;
import app.ads.FullScreenCallback;
import com.velrenix.ussuiet.CreationActivity;
import com.velrenix.ussuiet.ImageDisplayActivity;

public final class CreationTouchListener implements RecyclerView.OnItemTouchListener {

    public final CreationActivity activity;
    public final GestureDetector gestureDetector;

    public CreationTouchListener(CreationActivity activity, GestureDetector gestureDetector) {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The event is taken only when a row lies under the touch and the detector returns true,
        // and otherwise it passes on to the list.
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            // The adapter position indexes paths directly, which assumes the list's adapter is a
            // CreationImagesAdapter.
            int position = rv.getChildAdapterPosition(childView);
            CreationImagesAdapter adapter = (CreationImagesAdapter) rv.getAdapter();
            String filePath = (String) adapter.paths.get(position);
            Intent intent = new Intent(activity, ImageDisplayActivity.class);
            intent.putExtra("filepath", filePath);
            activity.startActivity(intent);
            // Ad stuff
            if (activity.counter % 2 == 0) {
                AdsHelper adsHelper = AdsHelper.getInstance();
                boolean canShowAd = adsHelper.creationInterstitialAd != null && !activity.isFinishing() && !activity.isDestroyed();
                // The event is logged whether or not the ad is shown.
                AdsHelper.logEvent("Creation Interstitial ",canShowAd ? "Creation ad shown" : "Creation ad not shown");
                if (canShowAd) {
                    adsHelper.creationInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(adsHelper, 0));
                    adsHelper.creationInterstitialAd.show(activity);
                }
            }
            activity.counter++;
            // Returning true consumes the event, so the list does not also handle it.
            return true;
        }
        return false;
    }

    @Override public final void onTouchEvent(RecyclerView rv, MotionEvent event) {

    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
