/*
 * Fragment screen for setting the editor background from local sources. Its constructor registers
 * the gallery and camera result launchers, which AndroidX requires before the fragment is created.
 * onCreateView inflates the layout and builds the binding, failing at once if any of seven views
 * is absent. onViewCreated then gives the six buttons a BackgroundClickListener each, with codes 1
 * to 6. The binding lives only between onCreateView and onDestroyView, while the launchers and
 * cameraImageUri last as long as the fragment instance.
 */
package app.background;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrenix.ussuiet.R;

import app.contract.ResultContract;
import app.ui.ViewUtils;
import androidx.viewbinding.ViewBindings;
import databinding.BackgroundLocalBinding;

public class BackgroundLocalFragment extends BaseFragment {

   /**
    * Content URI of the file created for the latest camera capture, set by click code 3; null
    * until the first capture.
    */
   public Uri cameraImageUri;
   /**
    * Non-null only between onCreateView and onDestroyView.
    */
   public BackgroundLocalBinding binding;
   /**
    * Launched by click code 3 with the URI of a freshly created temp image; its result goes to
    * TakePictureCallback.
    */
   public final ActivityResultLauncher cameraLauncher;
   /**
    * Launched by click code 2; its result reaches BackgroundClickListener.onActivityResult.
    */
   public final ActivityResultLauncher galleryLauncher;
   /**
    * Assigned once in the static initializer; BackgroundClickListener logs gallery results under
    * it.
    */
   public static final String LOG_TAG;

   public BackgroundLocalFragment() {
      int defaultIndex1 = 0;
      // The gallery launcher reuses BackgroundClickListener with action 0, so only its result
      // callback onActivityResult is used.
      ActivityResultLauncher gallery = this.registerForActivityResult(new ResultContract(defaultIndex1), new BackgroundClickListener(this, defaultIndex1));
      galleryLauncher = gallery;
      // The same local is reused, and 2 here is only the camera contract's argument.
      defaultIndex1 = 2;
      ActivityResultLauncher camera = this.registerForActivityResult(new ResultContract(defaultIndex1), new support.TakePictureCallback(14, this));
      cameraLauncher = camera;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false: the container only supplies layout parameters, and the fragment
      // manager attaches the returned view.
      View view = inflater.inflate(R.layout.backgroundlocalfragment, container, false);
      // tracks which view was being looked up, for the error message
      int missingId = R.id.backBtn;
      LinearLayout backBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backBtn);
      if (backBtn != null) {
         missingId = R.id.bottomBtnBar;
         View bottomBtnBar = ViewBindings.findChildViewById(view, R.id.bottomBtnBar);
         if (bottomBtnBar != null) {
            missingId = R.id.cameraBtn;
            LinearLayout cameraBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cameraBtn);
            if (cameraBtn != null) {
               missingId = R.id.clearbgBtn;
               LinearLayout clearbgBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.clearbgBtn);
               if (clearbgBtn != null) {
                  missingId = R.id.colorBtn;
                  LinearLayout colorBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.colorBtn);
                  if (colorBtn != null) {
                     missingId = R.id.downloadbg;
                     LinearLayout downloadbg = (LinearLayout) ViewBindings.findChildViewById(view, R.id.downloadbg);
                     if (downloadbg != null) {
                        missingId = R.id.galleryBtn;
                        LinearLayout galleryBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.galleryBtn);
                        if (galleryBtn != null) {
                           // The binding stays set until onDestroyView clears it.
                           return (this.binding = new BackgroundLocalBinding((ConstraintLayout) view, backBtn, bottomBtnBar,
                                   cameraBtn, clearbgBtn, colorBtn, downloadbg, galleryBtn)).getRoot();
                        }
                     }
                  }
               }
            }
         }
      }
      // If cameraBtn is the first absent view, missingId still holds R.id.cameraBtn here, and
      // getResourceName gives its full "package:id/cameraBtn" form for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      // Thrown instead of returning a partial binding, so a layout lacking these views fails at
      // inflation and not at the first click.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Runs after onCreateView, so binding is set; each code matches a case in
      // BackgroundClickListener.onClick.
      ViewUtils.setOnClick((LinearLayout)this.binding.backBtn, new BackgroundClickListener(this, 1));
      // Each button gets its own listener instance because the action code is fixed per instance.
      ViewUtils.setOnClick((LinearLayout)this.binding.galleryBtn, new BackgroundClickListener(this, 2));
      ViewUtils.setOnClick((LinearLayout)this.binding.cameraBtn, new BackgroundClickListener(this, 3));
      ViewUtils.setOnClick((LinearLayout)this.binding.colorBtn, new BackgroundClickListener(this, 4));
      ViewUtils.setOnClick((LinearLayout)this.binding.clearbgBtn, new BackgroundClickListener(this, 5));
      ViewUtils.setOnClick((LinearLayout)this.binding.downloadbg, new BackgroundClickListener(this, 6));
   }

   @Override
   public final void onDestroyView() {
      // Clearing the binding after the view is destroyed drops the fragment's references to the
      // old views until the next onCreateView.
      super.onDestroyView();
      this.binding = null;
   }

   static {
      // Resolves to "BackgroundLocalFragmenttest".
      LOG_TAG = "BackgroundLocalFragment".concat("test");
   }
}
