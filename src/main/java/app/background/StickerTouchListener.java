/*
 * Turns taps on the sticker list into sticker picks. For each intercepted event on a row, the
 * page's gestureDetector decides whether it completes a tap. If it does, the row's file name from
 * StickerAdapter is joined to StickersFragment.remotePath and submitted to the EditorActivity as a
 * "sticker" request. Returning true claims the gesture, so later events of it go to the empty
 * onTouchEvent.
 */
package app.background;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrenix.ussuiet.EditorActivity;

import app.main.EditorCallback;

public final class StickerTouchListener implements RecyclerView.OnItemTouchListener {

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
      // Null when the touch falls outside every row; because of the && below, the detector is then
      // not fed the event, and the event is not claimed.
      View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
      if (child != null && this.fragment.gestureDetector.onTouchEvent(e)) {
         StickerAdapter adapter = (StickerAdapter) recyclerView.getAdapter();
         int position = recyclerView.getChildAdapterPosition(child);
         // Indexes the same array the adapter bound from, so the position maps to the shown
         // sticker.
         String sticker = adapter.stickers[position];
         EditorCallback listener = StickersFragment.editorCallback;
         // With no editor callback the tap is still consumed, just without a request.
         if (listener != null) {
            String remotePath = StickersFragment.remotePath;

            EditorActivity editorActivity = listener.editor;

            Log.d(EditorActivity.TAG, "onStickerSelected: ");
            editorActivity.submitRequest(remotePath + sticker, "sticker");
         }

         return true;
      }
      return false;
   }

   public final StickersFragment.StickerFragmentHost fragment;

   @Override
   public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
   }

   @Override
   public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
   }

   public StickerTouchListener(StickersFragment.StickerFragmentHost fragment) {
      this.fragment = fragment;
   }
}
