/*
 * Gesture listener whose behaviour depends on kind. For kind 2, a double tap records the
 * SelectableView as FontList's selected item. For kind 0, a long press over a row of the
 * activity's list opens a popup menu whose clicks go to a MultiTaskAdapter. Kinds 0 and 1 report
 * every single tap-up as handled.
 */
package app.main;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MultiTaskAdapter;
import app.util.FontList;
import app.widgets.SelectableView;
import com.velrenix.ussuiet.CreationActivity;
import com.velrenix.ussuiet.R;

/**
 * One listener shared by several owners, chosen by kind. Kind 0 expects a CreationActivity target
 * and kind 2 a SelectableView.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    public final int kind;
    public final Object target;

    public GestureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (kind == 2) {
            SelectableView item = (SelectableView) target;
            FontList.selectedItem = item;
        }
        // The selection is stored before the default handling, which returns false, so the double
        // tap is not consumed.
        return super.onDoubleTap(e);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (kind) {
            case 0:
                super.onLongPress(e);
                CreationActivity activity = (CreationActivity) target;
                // The list is the activity's binding field named sixth, cast to RecyclerView.
                RecyclerView recyclerView = (RecyclerView) activity.binding.sixth;
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null) { // Check if item is longClicked
                    PopupMenu popupMenu = new PopupMenu(activity, childView);
                    popupMenu.getMenuInflater().inflate(R.menu.creation_item_long_click, popupMenu.getMenu());
                    // The menu adapter receives this handler and the original long-press event,
                    // with kind 2.
                    popupMenu.setOnMenuItemClickListener(new MultiTaskAdapter(this, 2, e));
                    popupMenu.show();
                }
                break;
            default:
                super.onLongPress(e);
                break;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        switch (kind) {
            case 0:
            case 1:
                // Returning true on tap-up makes GestureDetector.onTouchEvent return true for that
                // event, which is the condition CreationTouchListener checks before opening an
                // image.
                return true;
        }
        return super.onSingleTapUp(event);
    }
}
