/*
 * Runs the editor's content tools end to end under Robolectric. Each test starts at MainActivity,
 * which loads the remote config, and then opens the editor on a generated picture. Helpers turn
 * the asynchronous app into plain steps: waitFor advances the main looper with short real sleeps
 * until a condition holds. tapRow, click and pinch feed input as the user would, and page finds a
 * pager's page fragment by its argument. The first tests follow each tool's normal job; the last
 * ones check the day's cached lists and the pages locked behind a reward.
 */
package com.velrenix.ussuiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.yp;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdsHelper;
import app.ads.ConsentHelper;
import app.background.BackgroundFragment;
import app.background.StickersFragment;
import app.background.SuitFragment;
import app.background.TextEditorFragment;
import app.prefs.PreferenceStore;
import app.util.FontList;
import app.widgets.SelectableView;
import stubserver.ImageServer;

/** The editor's content tools: local and server suits, backgrounds, text and stickers, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorContentJobsTest {
    /**
     * The Robolectric application of the current test, set again in each setUp.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // the app's singletons outlive one test's application
        PreferenceStore.instance = null;
        ConsentHelper.instance = null;
        AdsHelper.instance = null;
        yp.setRewardForTest(false);
        MainJobsTest.clearFileProviderCache();
        // Started before each test, because the editor's lists load their images from this server.
        ImageServer.start();
    }

    @After
    public void tearDown() {
        yp.setRewardForTest(false);
        // Releases Glide's singleton so the next test's application builds a new one.
        Glide.tearDown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of 50 ms, which is 75 seconds on the looper clock; the real 10 ms
        // sleep lets worker threads finish between rounds. The condition is read once more after
        // the loop, so a failure reports the timeout.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static SharedPreferences lockPrefs() {
        // The preferences file where the app keeps its lock flags and reading dates; tests read
        // and seed it by this name.
        return ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("formlprfname", Context.MODE_PRIVATE);
    }

    /** A plain picture file of one colour. */
    private Uri picture(String name, int colour) throws Exception {
        // A solid 60 by 80 picture, so its centre pixel is exactly the colour, which is what
        // centre compares against.
        Bitmap bmp = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        new Canvas(bmp).drawColor(colour);
        // A second picture with the same name overwrites the first in the cache folder.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** From the app's start: the main screen fetches the remote config, then the editor opens as the crop screen opens it. */
    private EditorActivity openEditor() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen must run first. waitFor holds until the config's stickersremotepath key
        // has been stored.
        waitFor(() -> PreferenceStore.getInstance().preferences.contains("stickersremotepath"));
        Intent intent = new Intent(app, EditorActivity.class).setData(picture("photo.png", Color.BLUE));
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // the first bundled suit is put on the figure at start
        waitFor(() -> editor.editorFragment.binding != null && editor.editorFragment.binding.foregroundView.getDrawable() != null);
        return editor;
    }

    private static int centre(Drawable drawable) {
        // The colour of the drawable's centre pixel, or 0 when there is no drawable. The drawable
        // must be a BitmapDrawable or the cast throws. On a 60 by 80 bitmap it reads pixel (30,
        // 40).
        if (drawable == null) return 0;
        Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
        return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
    }

    private static void touch(View view, int action, float x, float y) {
        // EditorJobsTest.touch takes the coordinates before the action, so the arguments are
        // reordered here.
        EditorJobsTest.touch(view, x, y, action);
    }

    /** A tap on the list's row at position, as the user taps it. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Waits until the row is laid out, since getChildAt counts only the attached children;
        // position must be on screen.
        waitFor(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        // The row's centre in the list's own coordinates: a row at left 0 and top 120, 100 wide
        // and 80 high, is tapped at (50, 160).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        // Runs the click the list posts, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // performClick skips touch dispatch and calls the listener directly; the idle then lets
        // work posted by the listener finish.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch event of pointerCount fingers (at most two) at the view's points, through the activity's window. */
    private static void pinch(View view, int action, int pointerCount, float x0, float y0, float x1, float y1) {
        // The caller gives coordinates in view space; they are shifted by the view's window
        // position because the event enters at the root view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Zero or one finger builds a one-pointer event that uses only (x0, y0).
        int count = Math.max(1, pointerCount);
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        float[][] points = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0] + at[0];
            coords[i].y = points[i][1] + at[1];
        }
        // When a second finger goes down or up, pointer index 1 is packed into the action:
        // ACTION_POINTER_DOWN (5) becomes 5 | (1 << 8) = 261.
        int masked = count > 1 && (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP)
                ? action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, masked, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.getRootView().dispatchTouchEvent(event);
        // Recycled after dispatch because it came from obtain.
        event.recycle();
    }

    private static <T extends Fragment> T fragment(EditorActivity editor, String tag) throws InterruptedException {
        // Fragment transactions run on the looper, so the tag may appear only after a few idles.
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked")
        T found = (T) editor.getSupportFragmentManager().findFragmentByTag(tag);
        return found;
    }

    /** The page fragment the server list's pager shows at index. */
    private static <T extends Fragment> T page(Fragment list, ViewPager pager, int index, Class<T> type) throws InterruptedException {
        // Without smooth scrolling, the page is created on the next idle.
        pager.setCurrentItem(index, false);
        // A one-slot array lets the lambda hand back its match, since the locals it captures must
        // be effectively final.
        T[] found = (T[]) java.lang.reflect.Array.newInstance(type, 1);
        waitFor(() -> {
            for (Fragment f : list.getChildFragmentManager().getFragments()) {
                // Pages carry their 1-based index under posarg or under object, depending on the
                // list type, so index 4 matches the fifth page, whose argument is 5.
                if (type.isInstance(f) && f.getView() != null && f.getArguments() != null
                        && (f.getArguments().getInt("posarg") == index + 1 || f.getArguments().getInt("object") == index + 1)) {
                    found[0] = type.cast(f);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void watchRewardedAd(boolean earned) throws InterruptedException {
        yp.setRewardForTest(earned);
        // The prompt is the latest dialog shown, so this call must follow the tap that opened it.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A fixed 40 rounds of 50 ms, two seconds of looper time, rather than a waitFor: when no
        // reward is earned, nothing visible changes that could be waited on.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The page is locked; a tap and a watched ad that gives its reward unlock it and store that under key. */
    private static void unlocksByReward(View lock, String key) throws InterruptedException {
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        watchRewardedAd(true);
        assertEquals(View.GONE, lock.getVisibility());
        // With a default of true, the check fails when the key is absent, so the key must exist
        // and be false.
        assertFalse(lockPrefs().getBoolean(key, true));
    }

    // ---- jobs ----

    @Test
    public void localSuitIsPutOnAtStartAndByTap() throws Exception {
        EditorActivity editor = openEditor();
        ImageView figure = editor.editorFragment.binding.foregroundView;
        // The centre colour of the suit put on at start, used to notice when a different suit
        // replaces it.
        int first = centre(figure.getDrawable());

        click(editor, R.id.suitText);
        RecyclerView list = editor.findViewById(R.id.recycler_suitlocal);
        // One row for each file in the suits asset folder.
        assertEquals(app.getAssets().list("suits").length, list.getAdapter().getItemCount());
        tapRow(list, 1);
        // Passes once the figure's centre colour differs from that of the suit put on at start.
        waitFor(() -> centre(figure.getDrawable()) != first);
    }

    @Test
    public void serverSuitDownloadsAndPutsOnThenLockedPageUnlocksByReward() throws Exception {
        EditorActivity editor = openEditor();
        ImageView figure = editor.editorFragment.binding.foregroundView;
        Drawable before = figure.getDrawable();
        click(editor, R.id.suitText);
        click(editor, R.id.download);

        SuitFragment list = fragment(editor, "OnlineSuitFragment");
        ViewPager pager = (ViewPager) list.binding.viewPager;
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Classic", pager.getAdapter().getPageTitle(0));
        // read from storage today, kept for the rest of the day
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), lockPrefs().getInt("cloudsuitreadingdate", 0));
        // The fetched list is also written to suitfilelist.txt in the files folder.
        assertTrue(new File(app.getFilesDir(), "suitfilelist.txt").isFile());

        SuitFragment.SuitPageFragment classic = page(list, pager, 0, SuitFragment.SuitPageFragment.class);
        RecyclerView grid = (RecyclerView) classic.binding.recycler;
        // thumbnails come from the image server with the bearer token
        waitFor(() -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(0).findViewById(R.id.imageview_suitfragchildrow)).getDrawable() != null);
        tapRow(grid, 0);
        // Needs both a new drawable object and a new centre colour, so a reload of the same suit
        // would not pass.
        waitFor(() -> figure.getDrawable() != before && centre(figure.getDrawable()) != centre(before));
        // a suit that the server has not: the one put on stays
        waitFor(() -> figure.getDrawable() != null);
        Drawable on = figure.getDrawable();
        // The path under remotePath is assumed absent on the image server. After five seconds of
        // looper time, the figure must still hold the same drawable object.
        editor.submitRequest(SuitFragment.remotePath + "missing.png", "suit");
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertSame(on, figure.getDrawable());

        // the fifth page is locked until the reward is earned
        SuitFragment.SuitPageFragment premium = page(list, pager, 4, SuitFragment.SuitPageFragment.class);
        // Index 4 is the fifth page; its unlock is stored under suitlockPos4.
        unlocksByReward(premium.binding.lockLayout, "suitlockPos4");
    }

    @Test
    public void backgroundFromGalleryAndCamera() throws Exception {
        EditorActivity editor = openEditor();
        ImageView background = editor.editorFragment.binding.backgroundImage;
        click(editor, R.id.bgText);

        click(editor, R.id.galleryBtn);
        // The gallery button starts a GET_CONTENT picker for a result; the result is fed back with
        // a green picture's URI.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("gallery.png", Color.GREEN)));
        // A green centre shows that the picked file was loaded, not just any drawable.
        waitFor(() -> background.getDrawable() != null && centre(background.getDrawable()) == Color.GREEN);

        click(editor, R.id.cameraBtn);
        Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output is a content URI of the app's file provider, not a file path.
        assertEquals(app.getPackageName() + ".velrenix.fileprovider", output.getAuthority());
        // the camera writes its photo into the temporary file behind the content URI
        File[] taken = new File(MyApp.getInstance().getTempFilesPath()).listFiles((d, n) -> n.startsWith("JPEG_"));
        // Takes the first JPEG_ file in the temp folder, which the camera tap must have created;
        // red PNG bytes are written under that name.
        try (FileOutputStream out = new FileOutputStream(taken[0])) {
            Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.RED);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result intent is empty and the photo is read from the output file, so a red centre
        // shows that path was followed.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitFor(() -> centre(background.getDrawable()) == Color.RED);
    }

    @Test
    public void backgroundColourThenClear() throws Exception {
        EditorActivity editor = openEditor();
        ImageView background = editor.editorFragment.binding.backgroundImage;
        click(editor, R.id.bgText);
        click(editor, R.id.colorBtn);
        // Lets the colour tool's fragment be added and laid out before its bars are used.
        shadowOf(Looper.getMainLooper()).idle();

        // the lower bar moves the colour bar, which colours the background
        ((SeekBar) editor.findViewById(R.id.sb_txtcolor_sec)).setProgress(12);
        // Setting the lower bar to 12 must move the upper bar to 12 and give the background
        // FontList.colors[12].
        assertEquals(12, ((SeekBar) editor.findViewById(R.id.sb_txtcolor)).getProgress());
        assertEquals(FontList.colors[12], ((ColorDrawable) background.getBackground()).getColor());
        // back closes the colour tool
        // the back button's bar takes its tap
        editor.getSupportFragmentManager().findFragmentByTag("colorfragment").getView().findViewById(R.id.bottomBtnBar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is gone, so the tool fragment was removed.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("colorfragment"));

        click(editor, R.id.clearbgBtn);
        // Clearing leaves a BitmapDrawable with no bitmap and a transparent background colour, not
        // a null drawable.
        assertNull(((BitmapDrawable) background.getDrawable()).getBitmap());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) background.getBackground()).getColor());
    }

    @Test
    public void serverBackgroundDownloadsIntoTheBackground() throws Exception {
        EditorActivity editor = openEditor();
        ImageView background = editor.editorFragment.binding.backgroundImage;
        click(editor, R.id.bgText);
        click(editor, R.id.downloadbg);

        BackgroundFragment list = fragment(editor, "BackgroundServerFragment");
        ViewPager pager = (ViewPager) list.binding.viewPager;
        waitFor(() -> pager.getAdapter() != null);
        // The second page is titled City, and its lock overlay is gone, so its rows can be tapped
        // without a reward.
        assertEquals("City", pager.getAdapter().getPageTitle(1));
        BackgroundFragment.SuitPageFragment city = page(list, pager, 1, BackgroundFragment.SuitPageFragment.class);
        assertEquals(View.GONE, ((View) city.pageBinding.lockOverlay).getVisibility());
        RecyclerView grid = (RecyclerView) city.pageBinding.recyclerView;
        tapRow(grid, 1);
        waitFor(() -> background.getDrawable() != null);
        // The background list is stored as bggg.txt after the download.
        assertTrue(new File(app.getFilesDir(), "bggg.txt").isFile());
    }

    @Test
    public void textToolPutsAMovableTextItemOnTheCanvas() throws Exception {
        EditorActivity editor = openEditor();
        click(editor, R.id.textText);
        TextEditorFragment tool = fragment(editor, "TextFragment");
        // Lets the tool's views appear before their ids are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) editor.findViewById(R.id.textInput)).setText("Hello");
        // The preview echoes the input as it is set.
        assertEquals("Hello", tool.textPreview.getText().toString());
        click(editor, R.id.btn_st_font_1);
        assertNotNull(tool.textPreview.getTypeface());
        ((SeekBar) editor.findViewById(R.id.textColorBar)).setProgress(5);
        // textBg3 gives the preview the background colour compared here as an ARGB int.
        click(editor, R.id.textBg3);
        assertEquals(Color.parseColor("#FFFFEB3B"), tool.textPreview.textBackground);
        // Done puts the item on the canvas and closes the tool, which empties the activity's
        // fragment stack.
        click(editor, R.id.textDone);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup canvas = editor.editorFragment.binding.textContainer;
        assertEquals(1, canvas.getChildCount());
        SelectableView item = (SelectableView) canvas.getChildAt(0);
        assertEquals("Hello", item.getText().toString());
        // Progress 5 on the colour bar gives FontList.colors[5].
        assertEquals(FontList.colors[5], item.getCurrentTextColor());
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("TextFragment"));
        assertTrue(editor.fragmentStack.isEmpty());
        // the item, on top of the figure, follows the finger
        touch(item, MotionEvent.ACTION_DOWN, 10, 10);
        touch(item, MotionEvent.ACTION_MOVE, 40, 30);
        // A move from (10, 10) to (40, 30) shifts the item by (30, 20).
        assertEquals(30f, item.getTranslationX(), 0.01f);
        assertEquals(20f, item.getTranslationY(), 0.01f);
        // The touched item becomes the active one.
        assertTrue(item.active);
    }

    @Test
    public void stickerIsAddedInTheCentreMovedAndDeleted() throws Exception {
        EditorActivity editor = openEditor();
        click(editor, R.id.stickerText);
        StickersFragment list = fragment(editor, "StickerFragment");
        ViewPager pager = (ViewPager) list.binding.viewPager;
        waitFor(() -> pager.getAdapter() != null);
        // The default sticker list has two pages, and the second is titled Gems.
        assertEquals(2, StickersFragment.PAGE_COUNT);
        assertEquals("Gems", pager.getAdapter().getPageTitle(1));
        StickersFragment.StickerFragmentHost shapes = page(list, pager, 0, StickersFragment.StickerFragmentHost.class);
        // Tapping the first shape puts a sticker onto the canvas, though the add runs later than
        // the tap.
        tapRow((RecyclerView) shapes.pageBinding.recyclerView, 0);

        com.velrenix.ussuiet.views.StickerView stickers = editor.editorFragment.binding.stickerView;
        // Waits for that delayed add.
        waitFor(() -> stickers.stickers.size() == 1);
        // the list closes over the canvas
        click(editor, R.id.nextButton);
        // The centre is the midpoint of the top-left (indices 0, 1) and bottom-right (indices 4,
        // 5) corners, and it must lie within a pixel of the view's centre. Corners at (40, 40) and
        // (160, 160) give (100, 100).
        float[] corners = stickers.stickers.get(0).getMappedCorners();
        float cx = (corners[0] + corners[4]) / 2, cy = (corners[1] + corners[5]) / 2;
        assertEquals(stickers.getWidth() / 2f, cx, 1f);
        assertEquals(stickers.getHeight() / 2f, cy, 1f);

        // drag it by (20, 10)
        touch(stickers, MotionEvent.ACTION_DOWN, cx, cy);
        touch(stickers, MotionEvent.ACTION_MOVE, cx + 20, cy + 10);
        touch(stickers, MotionEvent.ACTION_UP, cx + 20, cy + 10);
        float[] moved = stickers.stickers.get(0).getMappedCorners();
        // A drag moves the top-left corner by exactly the finger's offset, to within half a pixel.
        assertEquals(corners[0] + 20, moved[0], 0.5f);
        assertEquals(corners[1] + 10, moved[1], 0.5f);

        // two fingers close to half their distance and turn by 90 degrees: the sticker shrinks and turns with them
        // (so that its corner stays on the screen)
        float mx = (moved[0] + moved[4]) / 2, my = (moved[1] + moved[5]) / 2;
        // The top edge's length before the pinch, read as an x distance while the sticker is still
        // unturned.
        float side = Math.abs(moved[2] - moved[0]);
        // A DOWN with count 0 is a one-finger event at the first point; the second finger joins
        // with POINTER_DOWN.
        pinch(stickers, MotionEvent.ACTION_DOWN, 0, mx - 20, my, mx + 20, my);
        pinch(stickers, MotionEvent.ACTION_POINTER_DOWN, 2, mx - 20, my, mx + 20, my);
        // The fingers go from 40 px apart horizontally to 20 px apart vertically: half the
        // distance, turned by 90 degrees.
        pinch(stickers, MotionEvent.ACTION_MOVE, 2, mx, my - 10, mx, my + 10);
        pinch(stickers, MotionEvent.ACTION_POINTER_UP, 2, mx, my - 10, mx, my + 10);
        pinch(stickers, MotionEvent.ACTION_UP, 0, mx, my - 10, mx, my + 10);
        moved = stickers.stickers.get(0).getMappedCorners();
        // The top edge is now half as long and vertical, so its two corners share the same x.
        assertEquals(side / 2, Math.hypot(moved[2] - moved[0], moved[3] - moved[1]), 1);
        assertEquals(moved[0], moved[2], 1f);

        // the delete icon on its top-left corner removes it
        touch(stickers, MotionEvent.ACTION_DOWN, moved[0], moved[1]);
        touch(stickers, MotionEvent.ACTION_UP, moved[0], moved[1]);
        assertEquals(0, stickers.stickers.size());
    }

    // ---- rules ----

    @Test
    public void backgroundListComesFromTodaysCacheAndItsFifthPageUnlocksByReward() throws Exception {
        // Storing today's day of month marks the cached list as read today, so the fragment reads
        // bggg.txt instead of fetching the list.
        lockPrefs().edit().putInt("cloudbgreadingdate", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).commit();
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "bggg.txt"))) {
            // Five pages, A to E, with one file each.
            out.write(("{\"total_page\":5,\"files\":{\"1\":\"A\",\"2\":\"B\",\"3\":\"C\",\"4\":\"D\",\"5\":\"E\"},"
                    + "\"details\":{\"A\":[\"a.png\"],\"B\":[\"b.png\"],\"C\":[\"c.png\"],\"D\":[\"d.png\"],\"E\":[\"e.png\"]}}").getBytes());
        }
        EditorActivity editor = openEditor();
        click(editor, R.id.bgText);
        click(editor, R.id.downloadbg);
        BackgroundFragment list = fragment(editor, "BackgroundServerFragment");
        ViewPager pager = (ViewPager) list.binding.viewPager;
        waitFor(() -> pager.getAdapter() != null);
        // the cached list of the day, not the storage's two pages
        assertEquals(5, pager.getAdapter().getCount());
        // The fourth page (index 3) is open; only the fifth is locked.
        assertEquals(View.GONE, ((View) page(list, pager, 3, BackgroundFragment.SuitPageFragment.class).pageBinding.lockOverlay).getVisibility());
        unlocksByReward((View) page(list, pager, 4, BackgroundFragment.SuitPageFragment.class).pageBinding.lockOverlay, "bglockPos4");
    }

    @Test
    public void stickerPageStaysLockedUntilTheAdGivesItsReward() throws Exception {
        // A storage folder in the cache holding stickers/stickerlist.txt: five pages, the fifth
        // with two files.
        File bucket = new File(app.getCacheDir(), "bucket");
        new File(bucket, "stickers").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(bucket, "stickers/stickerlist.txt"))) {
            out.write(("{\"total_page\":5,\"files\":{\"1\":\"A\",\"2\":\"B\",\"3\":\"C\",\"4\":\"D\",\"5\":\"E\"},"
                    + "\"details\":{\"A\":[\"a.png\"],\"B\":[\"b.png\"],\"C\":[\"c.png\"],\"D\":[\"d.png\"],\"E\":[\"e.png\",\"f.png\"]}}").getBytes());
        }
        // The earlier value is kept, so the finally block restores it, or clears the property when
        // it had no value.
        String storage = System.getProperty("stub.storage.dir");
        System.setProperty("stub.storage.dir", bucket.getPath());
        try {
            EditorActivity editor = openEditor();
            click(editor, R.id.stickerText);
            StickersFragment list = fragment(editor, "StickerFragment");
            ViewPager pager = (ViewPager) list.binding.viewPager;
            waitFor(() -> pager.getAdapter() != null);
            // One file for each of A to D, plus two for E, makes six stickers.
            assertEquals(6, StickersFragment.stickerCount);
            View lock = page(list, pager, 4, StickersFragment.StickerFragmentHost.class).pageBinding.lockOverlay;
            assertEquals(View.VISIBLE, lock.getVisibility());
            lock.performClick();
            // With no reward earned, the lock must stay visible, which unlocksByReward checks
            // first before its own try earns the reward.
            watchRewardedAd(false);
            unlocksByReward(lock, "stickerlockPos4");
        } finally {
            if (storage == null) System.clearProperty("stub.storage.dir");
            else System.setProperty("stub.storage.dir", storage);
        }
    }
}
