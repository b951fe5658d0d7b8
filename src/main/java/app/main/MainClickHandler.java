/*
 * Serves the main activity as click handler, action callback and crop result receiver. The action
 * code fixed at construction picks what a click does: go back, open the privacy policy, start
 * cropping, share the store link, open the store page through a background task, or open saved
 * creations. A crop result with usable content is copied into a timestamped file in the cache
 * directory. loadThumbnails fills the three promoted app slots and binds each one to a
 * ThumbnailClickHandler with the matching index.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.velrenix.ussuiet.CreationActivity;
import com.velrenix.ussuiet.CropActivity;
import com.velrenix.ussuiet.MainActivity;
import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ads.AdsHelper;
import app.actions.ActionCallback;
import com.canhub.cropper.CropImageView;
import java.util.Objects;
import app.media.PayloadHolder;
import app.prefs.PreferenceStore;
import app.tasks.TaskDispatcher;
import app.util.AnalyticsUtils;
import app.util.ClickCallback;
import app.util.PromotedApp;
import app.ui.ViewUtils;

public final class MainClickHandler implements ClickCallback, ActionCallback, ActivityResultCallback {
    public final int action;
    public final MainActivity activity;

    /**
     * Slots 0 to 2 are bound to the matching list positions, so a list of fewer than three items
     * shows nothing.
     */
    public final void loadThumbnails(ArrayList promotedApps) {
        if (promotedApps.size() < 3) {
            return;
        }
        activity.binding.adText.setVisibility(View.VISIBLE);
        activity.binding.adImageContainer.setVisibility(View.VISIBLE);
        Glide.with(MyApp.getInstance()).load(((PromotedApp) promotedApps.get(0)).iconUrl).into(activity.binding.addImage1);
        Glide.with(MyApp.getInstance()).load(((PromotedApp) promotedApps.get(1)).iconUrl).into(activity.binding.addImage2);
        Glide.with(MyApp.getInstance()).load(((PromotedApp) promotedApps.get(2)).iconUrl).into(activity.binding.addImage3);
        // Each handler gets the same list and an index from 0 to 2, so it reads the entry whose
        // icon sits in that slot.
        ViewUtils.setOnClick(activity.binding.addImage1, new ThumbnailClickHandler(activity, promotedApps, 0));
        ViewUtils.setOnClick(activity.binding.addImage2, new ThumbnailClickHandler(activity, promotedApps, 1));
        ViewUtils.setOnClick(activity.binding.addImage3, new ThumbnailClickHandler(activity, promotedApps, 2));
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            CropImageView.CropResult result = (CropImageView.CropResult) obj;
            Context context = this.activity;
            // A result with an error, or with no content URI, is dropped without any feedback.
            if (result.getError() == null) {
                Uri uri = result.getUriContent();
                if (uri != null) {
                    String path = uri.getPath();
                    if (path != null && path.indexOf("file://") >= 0) {
                        // file:// paths are not copied
                    } else {
                        String ext;
                        // For content URIs the extension comes from the resolver's MIME type, so
                        // image/png gives png. Other URIs take the extension from the file name in
                        // the path.
                        if (Objects.equals(uri.getScheme(), "content")) {
                            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
                        } else {
                            String filePath = uri.getPath();
                            ext = filePath != null ? MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString()) : null;
                        }
                        // An unknown type leaves the extension empty, so the file name still ends
                        // with a dot.
                        if (ext == null) {
                            ext = "";
                        }
                        // The timestamp has one-second resolution, so two results within the same
                        // second share a name. In that case createNewFile keeps the existing file,
                        // and the stream below overwrites it.
                        String uniqueName = "temp_file_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "." + ext;
                        File file = new File(context.getCacheDir(), uniqueName);
                        file.createNewFile();
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;
                        // copy the picked content into the cache file
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            inputStream = context.getContentResolver().openInputStream(uri);
                            if (inputStream != null) {
                                // Copies in 8 KB chunks until read reports the end of the stream.
                                // A null stream from the resolver leaves the new file empty.
                                byte[] buffer = new byte[8192];
                                while (true) {
                                    int length = inputStream.read(buffer);
                                    if (length <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, length);
                                }
                            }
                            fileOutputStream.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A copy that fails partway leaves no truncated file behind.
                            file.delete();
                        } finally {
                            // Both streams are closed here whether or not the copy succeeded. A
                            // failure while closing reaches the outer catch.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        }
                    }
                    uri.toString();
                }
            }
        } catch (Throwable thrown) {
            // onActivityResult cannot declare checked exceptions, so an IOException from
            // createNewFile or close is rethrown unchecked rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public MainClickHandler(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                try {
                    // The URL is the value RemoteConfigListener stores under privacypolicyurl, and
                    // a built-in address is used when that value is missing or empty. Any
                    // exception, such as no app able to handle the view intent, is swallowed, and
                    // the click then does nothing.
                    String privacyUrl = PreferenceStore.getInstance().preferences.getString("privacypolicyurl", "");
                    if (privacyUrl == null || privacyUrl.isEmpty()) {
                        privacyUrl = "https://appstudio.example/privacy.html";
                    }
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(privacyUrl)));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("location", "main_activity");
                AnalyticsUtils.getInstance().logEvent(bundle, "start_click");
                activity.startActivity(new Intent(activity, CropActivity.class));
                return;
            case 3:
                try {
                    // The share text names the app and links to its store page, built from the
                    // package name. A chooser lets the user pick the target, and failures are
                    // swallowed.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.SUBJECT", "" + activity.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", "Hey!\nTry this awesome app '" + activity.getResources().getString(R.string.app_name) + "' at\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    activity.startActivity(Intent.createChooser(intent, "Share Via"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                // The dialog stays up until the task's result reaches IntentLaunchListener with
                // action 0. That listener dismisses it, then opens either the intent from the
                // result or the store URL directly.
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.show();
                String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                new PayloadHolder(13).submitTask(new TaskDispatcher(activity, 0, url), new IntentLaunchListener(activity, url, 0));
                return;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putString("location", "main_activity");
                AnalyticsUtils.getInstance().logEvent(bundle2, "creation_click");
                // listFiles returns null when the path is not a readable directory, and that case
                // is treated like an empty folder: a toast asks the user to create an image first.
                File[] files = new File(MyApp.getInstance().getCreatedPhotoPath()).listFiles();
                if (files != null && files.length > 0) {
                    AdsHelper.getInstance().loadCreationInterstitialAd();
                    activity.startActivity(new Intent(activity, CreationActivity.class));
                    return;
                }
                Toast.makeText(activity, R.string.create_image_first, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onAction() {

        // Reached through ActionCallback; it hands the back press to MainActivity's static helper
        // for this handler's activity.
        MainActivity.superBackPressFromAd(this.activity);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
