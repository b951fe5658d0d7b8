/*
 * Runs the rewarded-video flow for a sticker page. A click asks the host BaseActivity to show the
 * rewarded-video dialog with a new instance for the same StickerFragmentHost. onComplete then
 * posts UiRunnable(6, page) to the UI thread.
 */
package app.background;

import android.view.View;

import app.util.ClickCallback;
import app.main.BaseActivity;
import app.rewards.RewardCallback;

public final class StickerFragmentCallback
  implements ClickCallback,
    RewardCallback {

   public final StickersFragment.StickerFragmentHost fragment;

   @Override public final void onComplete() {
      int page = StickersFragment.StickerFragmentHost.DEFAULT_PAGE;
      androidx.fragment.app.Fragment host = this.fragment;

      try{
         // A detached page has no activity; the exception is swallowed and a late reward does
         // nothing.
         host.getActivity().runOnUiThread(new app.main.UiRunnable(6, host));
      }catch (Exception ignore){

      }
   }

   @Override public final void onClick(View view) {
      int page = StickersFragment.StickerFragmentHost.DEFAULT_PAGE;
      StickersFragment.StickerFragmentHost host = this.fragment;
      ((BaseActivity) host.getActivity()).showRewardedVideoDialog(new StickerFragmentCallback(host));
   }

   public StickerFragmentCallback(StickersFragment.StickerFragmentHost fragment) {
      super();
      this.fragment = fragment;
   }
}
