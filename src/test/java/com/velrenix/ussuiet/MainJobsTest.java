/*
 * Drives the main screen, the creations grid and the image display screen under Robolectric by
 * clicking real views, then reads the intents, toasts, dialogs, preference values and files that
 * result. Static state that outlives one test's application is cleared before each test: the
 * preference store singleton, the promoted-apps list and FileProvider's cached roots. Glide is
 * torn down after each test. Work that finishes later is waited on by a polling helper that drains
 * the main looper and sleeps in turn. Creations are real PNG files written into the app's creation
 * folder, so the grid and display screens have pictures to show.
 */
package com.velrenix.ussuiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.ads.AdsHelper;
import app.prefs.PreferenceStore;
import app.util.ThemeUtils;
import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the main screen, my creations and the image display, each run as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest {
  /**
   * Milliseconds in one day (24 × 60 × 60 × 1000), used to set the first launch three days in the
   * past.
   */
  private static final long DAY = 86400000L;
  private Context app;

  @Before
  public void setUp() {
    // Robolectric builds a new application for every test, so the context is looked up again each
    // time.
    app = ApplicationProvider.getApplicationContext();
    // static state of the app's singletons outlives one test's application
    PreferenceStore.instance = null;
    // The promoted-apps test checks an exact list size, so entries left over from an earlier test
    // would break its count.
    ThemeUtils.promotedApps.clear();
    clearFileProviderCache();
  }

  /** FileProvider keeps each authority's roots in a static map, which outlives one test's data folder. */
  static void clearFileProviderCache() {
    try {
      // The cached roots point at an earlier test's data folder, so a share URI would resolve to a
      // file that no longer exists.
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      // A missing or inaccessible field fails the test outright instead of leaving the stale roots
      // in place.
      throw new AssertionError(e);
    }
  }

  @After
  public void tearDown() {
    // Glide keeps a static instance bound to this test's context, so it must not be reused by the
    // next test.
    Glide.tearDown();
  }

  // ---- helpers ----

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Up to 1500 rounds, each running the queued main-thread tasks and then sleeping 10 ms, so the
    // wait is about 15 seconds plus idling time. The helper returns quietly on timeout, which
    // leaves the caller's next assertion to report the failure.
    for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  private static MainActivity startMain() {
    // setup() takes the activity through create, start, post-create and resume and makes it
    // visible, so its views can be clicked right away.
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private SharedPreferences rater() {
    // The rating dialog keeps its launch count, first-launch date and flags in this file, and the
    // tests seed and read it directly.
    return app.getSharedPreferences("appraterprefs", Context.MODE_PRIVATE);
  }

  private File creation(String name) throws Exception {
    // The file goes into the folder that "my creations" lists. Its 40 × 30 size and single opaque
    // colour are checked again after export.
    File file = new File(MyApp.getInstance().getCreatedPhotoPath(), name);
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xff3366cc);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the exact colour survives when the file is decoded later.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  private static View withText(View view, String text) {
    // getText returns a CharSequence that may be styled, so contentEquals compares its characters.
    // The search is depth-first, returns the first match in child order, and returns null when no
    // view matches.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void touch(View view, int action, float x, float y, long down) {
    // The caller passes one down time for every event of a gesture, which makes DOWN and UP belong
    // to the same gesture. The meta state is 0.
    MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    view.dispatchTouchEvent(event);
    // The event is handed back to MotionEvent's pool once it has been dispatched.
    event.recycle();
  }

  private static ImageDisplayActivity display(String path, String lastActivity) {
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageDisplayActivity.class)
        .putExtra("filepath", path);
    // When lastActivity is null the extra is left out entirely, which is how the tests open the
    // display screen as if from the grid.
    if (lastActivity != null) intent.putExtra("lastActivity", lastActivity);
    return Robolectric.buildActivity(ImageDisplayActivity.class, intent).setup().get();
  }

  private static CreationActivity creations(Intent intent) throws InterruptedException {
    // The grid fills after setup, so the helper waits until at least one cell is laid out, because
    // callers then touch child 0.
    CreationActivity activity = Robolectric.buildActivity(CreationActivity.class, intent).setup().visible().get();
    RecyclerView grid = activity.findViewById(R.id.recyclerView_creation);
    await(() -> grid.getChildCount() > 0);
    return activity;
  }

  // ---- jobs ----

  @Test
  public void mainButtonsOpenCropShareAndPrivacyPolicy() throws Exception {
    MainActivity main = startMain();

    main.findViewById(R.id.start).performClick();
    // The start button should open the crop screen.
    assertEquals(CropActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    main.findViewById(R.id.share).performClick();
    // The share button wraps its ACTION_SEND in a chooser, so the send intent is read from the
    // chooser's EXTRA_INTENT.
    Intent chooser = shadowOf(main).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

    // the remote config copied the policy address into the preferences; without one the built-in URL opens
    SharedPreferences prefs = PreferenceStore.getInstance().preferences;
    // The click is made only after the remote value has landed. The second click, made after
    // removing the key, checks the fallback address.
    await(() -> !prefs.getString("privacypolicyurl", "").isEmpty());
    main.findViewById(R.id.privacypolicy).performClick();
    assertEquals(prefs.getString("privacypolicyurl", ""), shadowOf(main).getNextStartedActivity().getDataString());
    // commit() writes synchronously, so the next click already sees the key gone.
    prefs.edit().remove("privacypolicyurl").commit();
    main.findViewById(R.id.privacypolicy).performClick();
    assertEquals("https://appstudio.example/privacy.html", shadowOf(main).getNextStartedActivity().getDataString());
  }

  @Test
  public void cropResultWithoutAPictureKeepsTheMainScreen() {
    MainActivity main = startMain();
    // the crop contract's answer with neither an error nor a picture, as when nothing is picked,
    // handed to the result handler that the main screen registers for that contract
    new app.main.MainClickHandler(main, 7).onActivityResult(
        new CropImage.ActivityResult(null, null, null, new float[0], null, 0, null, 1));
    // Only finishing is checked: this answer must leave the main screen open.
    assertFalse(main.isFinishing());
  }

  @Test
  public void myCreationsToastsWhenEmptyElseOpensTheGrid() throws Exception {
    MainActivity main = startMain();
    main.findViewById(R.id.creation).performClick();
    // With an empty creation folder the button shows a toast and starts nothing, which the null
    // from getNextStartedActivity confirms.
    assertEquals(app.getString(R.string.create_image_first), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(main).getNextStartedActivity());

    // A single file is enough for the button to open the grid.
    creation("a.png");
    main.findViewById(R.id.creation).performClick();
    assertEquals(CreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void rateOpensTheStorePage() throws Exception {
    MainActivity main = startMain();
    main.findViewById(R.id.rate).performClick();
    // The progress dialog shows as soon as the click happens, and the store intent follows later.
    // The dialog must be gone once that intent has started.
    assertTrue(main.progressDialog.isShowing());
    // peek leaves the intent in the queue so that getNextStartedActivity can still read it.
    await(() -> shadowOf(main).peekNextStartedActivity() != null);
    Intent view = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), view.getDataString());
    assertFalse(main.progressDialog.isShowing());
  }

  /** The promoted-apps list: this app's own entry, then the given number of others. */
  private String promotions(int others) {
    // Builds the JSON the app reads: a status flag and an app list whose first entry uses this
    // app's own package name so that the app skips it. For example, promotions(2) yields the
    // entries self, n1 and n2, and entry n1 has package p1 and redirect link promo.test/1?id=p1.
    StringBuilder apps = new StringBuilder("{\"status\":true,\"applist\":[");
    apps.append("{\"name\":\"self\",\"package_name\":\"").append(app.getPackageName())
        .append("\",\"redirect_url\":\"https://self.test\",\"app_icon_url\":\"http://127.0.0.1:1/s.png\"}");
    for (int i = 1; i <= others; i++) {
      apps.append(",{\"name\":\"n").append(i).append("\",\"package_name\":\"p").append(i)
          .append("\",\"redirect_url\":\"https://promo.test/").append(i)
          .append("?id=p").append(i).append("\",\"app_icon_url\":\"http://127.0.0.1:1/").append(i).append(".png\"}");
    }
    return apps.append("]}").toString();
  }

  @Test
  public void promotedAppsFillTheIconsAndOpenTheirLink() throws Exception {
    // Both keys are written before the activity starts because the main screen reads them while it
    // is being created.
    PreferenceStore.getInstance().preferences.edit().putBoolean("showapppromotionnew", true)
        .putString("promotionalapps", promotions(3)).commit();
    MainActivity main = startMain();

    assertEquals(View.VISIBLE, main.findViewById(R.id.adText).getVisibility());
    assertEquals(View.VISIBLE, main.findViewById(R.id.ad_image_container).getVisibility());
    assertEquals(3, ThemeUtils.promotedApps.size()); // the app's own entry is skipped
    main.findViewById(R.id.addimage2).performClick();
    await(() -> shadowOf(main).peekNextStartedActivity() != null);
    String link = shadowOf(main).getNextStartedActivity().getDataString();
    // The link opened must be one of the promoted redirects with the main screen's referrer
    // parameters added to its end.
    assertTrue(link, link.startsWith("https://promo.test/") && link.endsWith(main.getReferrerParams()));

    // two left once the app's own entry is skipped: too few for the three icons, so none show
    ThemeUtils.promotedApps.clear();
    PreferenceStore.getInstance().preferences.edit().putString("promotionalapps", promotions(2)).commit();
    MainActivity fewer = startMain();
    assertEquals(View.GONE, fewer.findViewById(R.id.ad_image_container).getVisibility());
  }

  @Test
  public void exitDialogNoStaysYesLeaves() {
    MainActivity main = startMain();
    // Back shows the exit dialog instead of finishing the activity.
    main.onBackPressed();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.exitNo).performClick();
    assertFalse(dialog.isShowing());
    assertFalse(main.isFinishing());

    main.onBackPressed();
    // The second press is expected to show the same dialog instance again, because the Yes button
    // is clicked on the dialog captured after the first press.
    dialog.findViewById(R.id.exitYes).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(main.isFinishing());
  }

  @Test
  public void ratingDialogShowsWhenDueAndRemindLaterPostponesIt() throws Exception {
    // Five earlier launches and a first launch three days ago are enough for the dialog to be due
    // at this start.
    rater().edit().putLong("launch_count", 5).putLong("date_firstlaunch", System.currentTimeMillis() - 3 * DAY).commit();
    startMain();
    await(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The launch is counted even on the start that shows the dialog, so 5 becomes 6.
    assertEquals(6, rater().getLong("launch_count", 0));

    // The button is found by its label, searched through the dialog's view tree.
    withText(dialog.getWindow().getDecorView(), "Remind me later").performClick();
    assertFalse(dialog.isShowing());
    // three days since the first launch, postponed by one: due again on day four
    assertEquals(3, rater().getInt("remindmeonedaylayer", 0));
  }

  @Test
  public void rateNowOpensTheMarketAndNeverAsksAgain() throws Exception {
    rater().edit().putLong("launch_count", 5).putLong("date_firstlaunch", System.currentTimeMillis() - 3 * DAY).commit();
    MainActivity main = startMain();
    await(() -> ShadowDialog.getLatestDialog() != null);
    withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rate Formal Men Photo Suit").performClick();
    // Rating opens the store through the market scheme with this package's id.
    assertEquals("market://details?id=com.velrenix.ussuiet", shadowOf(main).getNextStartedActivity().getDataString());
    // The flag set here keeps the dialog from ever showing again.
    assertTrue(rater().getBoolean("dontshowagain", false));
  }

  @Test
  public void ratingDialogWaitsForLaunchesDaysAndRemindDate() throws Exception {
    // first launch: counted, not asked
    startMain();
    // On the very first start the count goes from 0 to 1 and the first-launch date is recorded.
    // The extra sleep and idle give a late dialog a chance to appear before asserting that none
    // did.
    await(() -> rater().getLong("launch_count", 0) == 1);
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowDialog.getLatestDialog());
    assertTrue(rater().getLong("date_firstlaunch", 0) > 0);

    // enough launches, but "No, thanks" put the date five days off
    rater().edit().putLong("launch_count", 9).putLong("date_firstlaunch", System.currentTimeMillis() - 3 * DAY)
        .putInt("remindmeonedaylayer", 7).commit();
    startMain();
    await(() -> rater().getLong("launch_count", 0) == 10);
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void startDeletesTheLeftOverTempFiles() throws Exception {
    // Leftover files named like downloaded or cropped temp files are deleted at start. keep.jpg
    // matches neither name and must survive, which shows the folder is not simply emptied.
    File temp = new File(MyApp.getInstance().getTempFilesPath());
    File downloaded = new File(temp, "filedownloadedtem12.png");
    File cropped = new File(temp, "cropped_1.jpg");
    File other = new File(temp, "keep.jpg");
    // createNewFile returns false for a file that already exists, so the test also fails if an
    // earlier run left these files behind.
    for (File f : new File[] {downloaded, cropped, other}) assertTrue(f.createNewFile());
    startMain();
    // The deletion finishes after setup, so the test waits for it.
    await(() -> !downloaded.exists() && !cropped.exists());
    assertFalse(downloaded.exists());
    assertFalse(cropped.exists());
    assertTrue(other.exists());
  }

  @Test
  public void creationsGridTapOpensTheImage() throws Exception {
    File a = creation("a.png");
    CreationActivity activity = creations(new Intent(app, CreationActivity.class));
    RecyclerView grid = activity.findViewById(R.id.recyclerView_creation);
    assertEquals(1, grid.getAdapter().getItemCount());
    // Without a lastActivity extra the main-menu button stays hidden (compare
    // creationsMainMenuGoesHome).
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_menu).getVisibility());

    AdsHelper ads = AdsHelper.getInstance();
    // The creation ad must finish loading first, otherwise the first tap would have no ad to show.
    await(() -> ads.creationInterstitialAd != null);

    View cell = grid.getChildAt(0);
    long down = SystemClock.uptimeMillis();
    // The coordinates are relative to the grid, 5 px inside the first cell. DOWN followed at once
    // by UP with the same down time makes a tap, not a long press.
    touch(grid, MotionEvent.ACTION_DOWN, cell.getX() + 5, cell.getY() + 5, down);
    touch(grid, MotionEvent.ACTION_UP, cell.getX() + 5, cell.getY() + 5, down);
    Intent open = shadowOf(activity).getNextStartedActivity();
    assertEquals(ImageDisplayActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(a.getAbsolutePath(), open.getStringExtra("filepath"));
    // Running the posted tasks lets the ad be shown, which clears the field.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ads.creationInterstitialAd); // the first tap showed the creation ad
    // One tap leaves the activity's counter at 1.
    assertEquals(1, activity.counter);

    activity.findViewById(R.id.backBtn).performClick();
    assertTrue(activity.isFinishing());
  }

  /** Long-presses the grid's first cell and picks the popup menu item at position. */
  private static void longPressAndPick(RecyclerView grid, int position) {
    // The DOWN is held while the clock moves on one second, so the long press fires. CANCEL then
    // ends the gesture without a click.
    View cell = grid.getChildAt(0);
    long down = SystemClock.uptimeMillis();
    touch(grid, MotionEvent.ACTION_DOWN, cell.getX() + 5, cell.getY() + 5, down);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    touch(grid, MotionEvent.ACTION_CANCEL, cell.getX() + 5, cell.getY() + 5, down);
    ListView list = null;
    // The popup menu lives in its own window, so every window root is searched and the last
    // ListView found is kept.
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      View root = windows.getRootView(name);
      ListView found = root instanceof ViewGroup ? findList((ViewGroup) root) : null;
      if (found != null) list = found;
    }
    assertNotNull("popup menu", list);
    // The item is clicked by position with no view, and the position also serves as the id.
    list.performItemClick(null, position, position);
  }

  private static ListView findList(ViewGroup group) {
    // Depth-first search that returns the group itself when it is already a ListView.
    if (group instanceof ListView) return (ListView) group;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      ListView found = child instanceof ViewGroup ? findList((ViewGroup) child) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void creationsLongPressSharesThroughTheFileProviderAndDeletes() throws Exception {
    File a = creation("a.png");
    CreationActivity activity = creations(new Intent(app, CreationActivity.class));
    RecyclerView grid = activity.findViewById(R.id.recyclerView_creation);

    // Item 0 shares, and the share intent arrives wrapped in a chooser.
    longPressAndPick(grid, 0); // share
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // The URI must use the package name plus ".velrenix.fileprovider" and open, which only works
    // when the provider resolves it to the real file.
    assertEquals(app.getPackageName() + ".velrenix.fileprovider", uri.getAuthority());
    assertNotNull(app.getContentResolver().openInputStream(uri));

    // Item 1 deletes both the file on disk and its cell in the adapter.
    longPressAndPick(grid, 1); // delete
    assertFalse(a.exists());
    assertEquals(0, grid.getAdapter().getItemCount());
  }

  @Test
  public void creationsMainMenuGoesHome() throws Exception {
    creation("a.png");
    CreationActivity activity = creations(new Intent(app, CreationActivity.class)
        .putExtra("lastActivity", "ImageDisplayActivity"));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.main_menu).getVisibility());
    activity.findViewById(R.id.main_menu).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void imageDisplayExportsThePictureToTheGallery() throws Exception {
    File a = creation("a.png");
    // A one-element array, because the anonymous class can only capture an effectively final
    // variable.
    boolean[] closed = new boolean[1];
    // Overriding close records that the export closed the stream while keeping the written bytes
    // readable.
    ByteArrayOutputStream saved = new ByteArrayOutputStream() {
      @Override
      public void close() {
        closed[0] = true;
      }
    };
    // The export's output for the image URI with id 1 is captured in saved.
    shadowOf(app.getContentResolver()).registerOutputStream(
        Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
    ImageDisplayActivity activity = display(a.getAbsolutePath(), null);
    // Without lastActivity the view-photos button is hidden.
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.viewPhotos).getVisibility());

    activity.findViewById(R.id.exportBtn).performClick();
    assertTrue(activity.progressDialog.isShowing());
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("Image saved to Pictures", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.progressDialog.isShowing());
    // The saved bytes must decode back to the 40 × 30 source with its colour at pixel (3, 3).
    Bitmap back = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
    assertEquals(40, back.getWidth());
    assertEquals(30, back.getHeight());
    assertEquals(0xff3366cc, back.getPixel(3, 3));
    assertTrue(closed[0]);
  }

  @Test
  public void imageDisplayViewPhotosOpensCreationsAndEditMoreGoesBack() throws Exception {
    File a = creation("a.png");
    // Coming from the editor shows the view-photos button.
    ImageDisplayActivity activity = display(a.getAbsolutePath(), "EditorActivity");
    AdsHelper ads = AdsHelper.getInstance();
    // The menu ad must be loaded before leaving so that leaving can show it.
    await(() -> ads.menuAd != null);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.viewPhotos).getVisibility());
    activity.findViewById(R.id.viewPhotos).performClick();
    assertTrue(activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
    // The grid is told it was opened from the display screen, which makes its main-menu button
    // visible.
    assertEquals("ImageDisplayActivity", next.getStringExtra("lastActivity"));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ads.menuAd); // leaving showed the loaded menu ad

    ImageDisplayActivity again = display(a.getAbsolutePath(), "EditorActivity");
    again.findViewById(R.id.editMore).performClick();
    // Edit-more only finishes and starts nothing, so whatever screen lies beneath becomes visible
    // again.
    assertTrue(again.isFinishing());
    assertNull(shadowOf(again).getNextStartedActivity());

    ImageDisplayActivity fromGrid = display(a.getAbsolutePath(), null);
    fromGrid.findViewById(R.id.backBtn).performClick();
    // Opened without lastActivity, as from the grid, back simply finishes the screen.
    assertTrue(fromGrid.isFinishing());
  }
}
