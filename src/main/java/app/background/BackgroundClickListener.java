/*
 * Routes clicks on the local-background screen to actions on BackgroundLocalFragment: going back,
 * opening the gallery or camera launcher, opening the color or server tool through the
 * EditorActivity host, or clearing the editor's background image. The same type is also the
 * gallery launcher's result callback, which loads the picked image into the editor's
 * backgroundImage with Glide. Every action reaches its state through the fragment field. A
 * listener therefore works only while that fragment's launchers, context, host and editorFragment
 * are set.
 */
package app.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import com.velrenix.ussuiet.EditorActivity;
import com.velrenix.ussuiet.MyApp;

import app.util.ClickCallback;
import app.listeners.EditorHost;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles a click for each action code and also receives the gallery picker result in onActivityResult.
 */
public final  class BackgroundClickListener
  implements ActivityResultCallback, ClickCallback {

   /**
    * Picks the switch case in onClick; onActivityResult ignores it.
    */
   public final int action;
   /**
    * Fragment whose launchers, context, host and editor views every action uses.
    */
   public final BackgroundLocalFragment fragment;

   @Override public final void onClick(View view) {
      // The codes match the buttons set in BackgroundLocalFragment.onViewCreated. Any code without its own
      // case, such as 6, opens the server background tool.
      switch (this.action) {
         case 1 :
            BackgroundLocalFragment localFragment = this.fragment;
            ((BaseFragment) localFragment).removeOnBack("BackgroundLocalFragment");
            return;
         case 2 :
            localFragment = this.fragment;
            localFragment.galleryLauncher.launch("image/*");
            return;
         case 3 :
            localFragment = this.fragment;
            // This case needs an attached fragment, since its context supplies the package name
            // and the provider lookup.
            Context context = localFragment.getContext();
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority is declared and its paths cover the temp directory.
            String authority = context.getPackageName() + ".velrenix.fileprovider";
            // The stamp is precise to the second, so two captures in the same second get the same
            // name; createNewFile then keeps the existing file and returns false instead of
            // failing.
            String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
            String tempPath = MyApp.getInstance().getTempFilesPath();
            File storageDir = new File(tempPath);

            File imageFile;
            // An I/O failure while creating the file, such as a missing temp directory, is
            // rethrown as an unchecked RuntimeException and ends the click.
            try {
               imageFile = new File(storageDir, "JPEG_" + timeStamp + "_." + "." + "jpg");
               imageFile.createNewFile();
            } catch (Exception e) {
               throw new RuntimeException(e);
            }

            Uri imageUri = FileProvider.getUriForFile(context, authority, imageFile);
            // Stored on the fragment before the launch, so it already names the target file when
            // the camera result comes back.
            localFragment.cameraImageUri = imageUri;
            localFragment.cameraLauncher.launch(imageUri);
            return;
         case 4 :
            EditorHost callback = this.fragment.activityListener;
            // Without a host the click does nothing.
            if (callback != null) {
               ((EditorActivity) callback).openTool("color_bglocalfragment");
            }
            return;
         case 5 :
            localFragment = this.fragment;
            // Both calls are needed: this one replaces the view's background with transparent, and
            // the next removes its image content.
            localFragment.editorFragment.binding.backgroundImage.setBackgroundResource(android.R.color.transparent);
            localFragment.editorFragment.binding.backgroundImage.setImageBitmap(null);
            break;
         default:
            localFragment = this.fragment;
            EditorHost host;
            if ((host = localFragment.activityListener) != null) {
               ((EditorActivity) host).openTool("bg_serverfragment");
            }
            break;
      }

   }

   /**
    * The result is cast to Uri; a null result leaves the background as it was.
    */
   @Override public final void onActivityResult(Object result) {
      Uri uri = (Uri) result;
      BaseFragment baseFragment = this.fragment;
      String message = "result: " + uri;
      Log.d(BackgroundLocalFragment.LOG_TAG, message);
      if (uri != null) {
         EditorFragment editorFragment = baseFragment.editorFragment;
         // Skips the load when the editor or its view binding is gone.
         if (editorFragment != null && editorFragment.binding != null) {
            // The request is bound to the application rather than this fragment, so it is not
            // cancelled when the fragment stops.
            com.bumptech.glide.RequestManager manager = Glide.with(MyApp.getInstance());

            manager.asDrawable()
                    .load(uri)
                    .into(baseFragment.editorFragment.binding.backgroundImage);
         }
      }

   }

   public BackgroundClickListener(BackgroundLocalFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }
}
