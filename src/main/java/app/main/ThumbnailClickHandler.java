/*
 * Opens a promoted app's link when one of the three thumbnails is clicked. Action code 0 or 1
 * picks that list entry, and any other code picks entry 2. The activity's referrer parameters are
 * appended to the link before the result goes to the activity's dispatchTask. The list is the one
 * checked in loadThumbnails to hold at least three entries.
 */
package app.main;

import android.view.View;

import com.velrenix.ussuiet.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ClickCallback;
import app.util.PromotedApp;

public final class ThumbnailClickHandler implements ClickCallback {
    public final int action;
    public final MainActivity activity;
    public final List<PromotedApp> apps;

    public ThumbnailClickHandler(MainActivity activity, ArrayList apps, int action) {
        this.action = action;
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.dispatchTask(apps.get(0).link + activity.getReferrerParams());
                return;
            case 1:
                activity.dispatchTask(apps.get(1).link + activity.getReferrerParams());
                return;
            default:
                activity.dispatchTask(apps.get(2).link
 + activity.getReferrerParams());
                return;
        }
    }
}
