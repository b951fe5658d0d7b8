/*
 * Marks every single tap-up as handled, so GestureDetector.onTouchEvent returns true on a tap.
 */
package app.background;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

   @Override
   public final boolean onSingleTapUp(MotionEvent e) {
      return true;
   }

}
