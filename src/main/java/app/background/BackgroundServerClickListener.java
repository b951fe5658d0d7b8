/*
 * Click listener for the server background screen whose action code makes no difference: every
 * code calls removeOnBack with the "BackgroundServerFragment" tag on the given BackgroundFragment.
 */
package app.background;

import android.view.View;

import app.util.ClickCallback;

public final  class BackgroundServerClickListener
  implements ClickCallback {

   public final int action;
   public final BackgroundFragment fragment;

   @Override public final void onClick(View view) {
      // Case 0 and the default run the same call.
      switch (this.action) {
         case 0 :
            BaseFragment localfragment = this.fragment;
            localfragment.removeOnBack("BackgroundServerFragment");
            break;
         default:
            localfragment = this.fragment;
            localfragment.removeOnBack("BackgroundServerFragment");
            break;
      }

   }

   public BackgroundServerClickListener(BackgroundFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }
}
