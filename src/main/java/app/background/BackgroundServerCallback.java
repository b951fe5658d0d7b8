/*
 * Runs the rewarded-video flow for a BackgroundFragment.SuitPageFragment page. A click asks the
 * host BaseActivity to show the rewarded-video dialog with a new instance for the same page.
 * onComplete then posts UiRunnable(4, page) to the UI thread.
 */
package app.background;

import android.view.View;

import app.util.ClickCallback;
import app.main.BaseActivity;
import app.rewards.RewardCallback;

public final  class BackgroundServerCallback
  implements ClickCallback,
    RewardCallback {

   public final BackgroundFragment.SuitPageFragment fragment;

   @Override public final void onComplete() {
      int page = BackgroundFragment.SuitPageFragment.DEFAULT_PAGE;
      androidx.fragment.app.Fragment host = this.fragment;

      // A detached page has no activity; the exception is swallowed, so a late reward has no
      // effect.
      try{
         host.getActivity().runOnUiThread(new app.main.UiRunnable(4, host));
      }catch (Exception ignore){

      }
   }

   @Override public final void onClick(View view) {
      int page = BackgroundFragment.SuitPageFragment.DEFAULT_PAGE;
      BackgroundFragment.SuitPageFragment host = this.fragment;
      ((BaseActivity) host.getActivity()).showRewardedVideoDialog(new BackgroundServerCallback(host));
   }

   public BackgroundServerCallback(BackgroundFragment.SuitPageFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
