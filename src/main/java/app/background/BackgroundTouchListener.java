/*
 * Turns a single tap on a grid cell into a background selection. It finds the cell under the
 * touch, asks the gesture detector whether the event completes a tap, then looks up the cell's
 * path in the adapter by position and passes remotePath plus that path to the editor with type
 * "bg".
 */
package app.background;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.EditorCallback;

import com.velrenix.ussuiet.EditorActivity;

public final class BackgroundTouchListener implements RecyclerView.OnItemTouchListener {

    public final GestureDetector gestureDetector;

    public BackgroundTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // Touches outside any cell, and events the detector does not report as handled, fall
        // through to return false so the list can still scroll.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            if (BackgroundFragment.editorCallback != null) {
                BackgroundImageAdapter adapter = (BackgroundImageAdapter) (rv.getAdapter());
                String suitPath = adapter.paths[position];
                EditorCallback cb = BackgroundFragment.editorCallback;
                String remotePath = BackgroundFragment.remotePath;
                EditorActivity editorActivity = cb.editor;
                Log.d(EditorActivity.TAG, "onBgSelected: ");
                // Item paths are relative. remotePath ends with "/" once BackgroundFragment.onViewCreated has
                // run.
                editorActivity.submitRequest(remotePath + suitPath, "bg");
            }
            // The tap is intercepted even when no editor callback is set.
            return true;
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
