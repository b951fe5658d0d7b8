/*
 * Intercepts touches on the local suit list. When the fragment's gesture detector accepts an event
 * over a row, it opens that row's bundled suit in the editor. The row's adapter position indexes
 * fragment.suitNames, the asset path is built from that name, and a BackgroundJob on a new thread
 * hands it to the EditorActivity.
 */
package app.background;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrenix.ussuiet.EditorActivity;

import app.tasks.BackgroundJob;

public final class LocalTouchListener implements RecyclerView.OnItemTouchListener {
    public final SuitLocalFragment fragment;

    public LocalTouchListener(SuitLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        View view = rv.findChildViewUnder(event.getX(), event.getY());
        if (view != null && fragment.gestureDetector.onTouchEvent(event)) {
            int position = rv.getChildAdapterPosition(view);
            if (fragment.activity != null) {
                String filePath = "file:///android_asset/" + fragment.suitNames.get(position);
                EditorActivity editorActivity = (EditorActivity) fragment.activity;
                boolean[] flags = {true};
                // Open the tapped suit in the editor on a background thread
                new Thread(new BackgroundJob(editorActivity, flags, filePath, 1)).start();
            }
            // Returning true claims the event so the list does not handle it as well; events over
            // no row, or rejected by the detector, pass through.
            return true;
        }
        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
