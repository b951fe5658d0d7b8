package app.main;

import android.view.View;

import com.velrenix.ussuiet.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ClickCallback;
import app.util.ImageItem;

/**
 * Opens one promo item's link. The list must contain index 0 for action 0, 1 for action 1, and 2
 * for any other action.
 */
public final class ThumbnailClickHandler implements ClickCallback {
    public final int action;
    public final MainActivity activity;
    public final List<ImageItem> images;

    public ThumbnailClickHandler(MainActivity activity, ArrayList list, int action) {
        this.action = action;
        this.activity = activity;
        this.images = list;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        List<ImageItem> list = this.images;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                String str = MainActivity.TAG;
                // Referrer parameters are appended to the raw link before it is opened.
                activity.dispatchTask(list.get(0).link + activity.getReferrerParams());
                return;
            case 1:
                String str2 = MainActivity.TAG;
                activity.dispatchTask(list.get(1).link + activity.getReferrerParams());
                return;
            default:
                String str3 = MainActivity.TAG;
                activity.dispatchTask(list.get(2).link
 + activity.getReferrerParams());
                return;
        }
    }
}
