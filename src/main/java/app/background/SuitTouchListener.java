/*
 * Handles taps on a RecyclerView of suit images: when the gesture detector reports a tap over a
 * child, it looks up that item's path in the ServerImageAdapter, prefixes SuitFragment.remotePath
 * and asks the editor activity to submit a "suit" request. A recognized tap over a child is
 * consumed even when SuitFragment.editorCallback is null; other touches pass on to the list.
 */
package app.background;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.EditorCallback;

import com.velrenix.ussuiet.EditorActivity;

public final class SuitTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && detector.onTouchEvent(motionEvent)) {
            int position = recyclerView.getChildAdapterPosition(child);
            if (SuitFragment.editorCallback != null) {
                // The adapter must be a ServerImageAdapter; the child's adapter position indexes
                // its paths array.
                String path = ((ServerImageAdapter) recyclerView.getAdapter()).paths[position];
                EditorCallback helper = SuitFragment.editorCallback;
                String remotePath = SuitFragment.remotePath;
                EditorActivity editor = helper.editor;
                Log.d(EditorActivity.TAG, "onSuitSelected: ");
                // The request path is the remote prefix joined directly to the item path, with no
                // separator added.
                editor.submitRequest(remotePath + path, "suit");
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public SuitTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }
}
