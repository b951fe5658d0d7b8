/*
 * Robolectric tests drive the crop screen and the editor through real activities, fragments, views
 * and touch events, and check the results by reading pixels of real bitmaps, which is why native
 * graphics mode is on. Every test that needs a picture gets it from picture(), a red rectangle on
 * white written as a PNG to the cache directory. openEditor starts the editor on that picture and
 * waits until the automatic cut-out has finished. waitFor lets the fake main looper and the real
 * background threads run until a condition holds. setUp clears the cropper's shared bitmap and
 * tearDown clears Glide, so no state carries from one test to the next.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import app.background.EditorFragment;
import app.background.EraseBtnFragment;
import app.background.SeekBarListener;
import app.editor.BackgroundWorker;
import app.editor.DrawingView;
import app.editor.FloodFillTask;
import app.util.CropImageHelper;

/** Crop screen and editor core: crop/rotate, open the editor, automatic cut-out, eraser tools, save, leave. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorJobsTest.NoEglTextureSize.class)
public class EditorJobsTest {
    /** The cropper asks EGL for the largest texture, which the JVM has not: answer the cropper's own fallback. */
    @Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
    public static class NoEglTextureSize {
        @Implementation
        protected int getMaxTextureSize() {
            return 2048;
        }
    }

    /**
     * The figure colour; isRed accepts it with a wide margin (red above 180, green and blue below
     * 60), so figure pixels that come out a little changed still count.
     */
    private static final int RED = Color.rgb(220, 20, 20);

    private Context app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // CropImageHelper is a shared instance, and the crop test later reads croppedBitmap;
        // resetting it keeps a bitmap left by an earlier test from passing that check.
        CropImageHelper.getInstance().croppedBitmap = null;
    }

    @After
    public void tearDown() {
        // Glide keeps one instance for the process, and tearing it down keeps its state out of the
        // next test's application.
        Glide.tearDown();
    }

    /** A red figure on a plain white background, written to a PNG file. */
    private Uri picture() throws Exception {
        // The picture is higher (160) than wide (120); the rotate test relies on that to check
        // that a 90 degree turn makes the crop wider than high.
        Bitmap bmp = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(RED);
        // The figure spans x 40 to 80 and y 40 to 120, so the picture's centre (60, 80) lies
        // inside it, which the tests that probe the centre pixel rely on.
        canvas.drawRect(40, 40, 80, 120, paint);
        // Every call writes the same file name, so each call overwrites the earlier picture and
        // returns the same Uri.
        File file = new File(app.getCacheDir(), "figure.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round moves the main looper 50 ms of fake time ahead and sleeps 10 ms of real time
        // so that worker threads such as the cut-out or a flood fill can run; 1500 rounds give
        // about 75 s of fake time.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The check is repeated after the loop so that running out of rounds fails the test
        // instead of returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static boolean isRed(int c) {
        // Full alpha is required, so half-transparent pixels at the edge of a cut-out never count
        // as red.
        return Color.alpha(c) == 255 && Color.red(c) > 180 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    /** The editor as the crop screen opens it, once the automatic cut-out has finished. */
    private EditorActivity openEditor() throws Exception {
        Intent intent = new Intent(app, EditorActivity.class).setData(picture());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // binding is checked first because the fragment's view may not exist yet; the seek
        // container turning visible is the sign that the cut-out has finished.
        waitFor(() -> editor.editorFragment.binding != null
                && editor.editorFragment.binding.seekContainerReltive.getVisibility() == View.VISIBLE);
        return editor;
    }

    /** A finger at the view's point (x, y), arriving through the activity's window as the user's finger does. */
    static void touch(View view, float x, float y, int action) {
        // getLocationInWindow gives the view's offset in its window, and adding it turns view
        // coordinates into the window coordinates that the root view's dispatch expects.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x + at[0], y + at[1], 0);
        view.getRootView().dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch has returned.
        event.recycle();
    }

    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        touch(view, x1, y1, MotionEvent.ACTION_DOWN);
        // The midpoint gives the view at least one ACTION_MOVE between down and up; for example, a
        // stroke from cx-5 to cx+5 passes through cx.
        touch(view, (x1 + x2) / 2, (y1 + y2) / 2, MotionEvent.ACTION_MOVE);
        touch(view, x2, y2, MotionEvent.ACTION_UP);
    }

    @Test
    public void cropScreenRotatesThenCropsIntoTheEditor() throws Exception {
        // the main screen's start button opens the crop screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), start.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, start).setup().get();
        // only the app's own bar: the cropper's action bar with its second CROP is not shown
        assertNull(crop.getSupportActionBar());
        // the cropper's own source dialog: pick the gallery, which answers with the picture
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the source list is the gallery entry.
        source.getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        // The picker's intent is also queued as a plain started activity; taking it here means the
        // read after the crop gets the editor's intent.
        shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        CropImageView view = crop.binding.cropImageView;
        // The cropper loads the picture off the main thread, and its whole-image rect is only set
        // once loading is done, so rotating must wait for it.
        waitFor(() -> view.getWholeImageRect() != null);

        crop.binding.rotateButton.performClick();
        assertEquals(90, view.getRotatedDegrees());
        assertFalse(crop.isFinishing());

        crop.binding.cropButton.performClick();
        // The crop finishes asynchronously, so the queue is only peeked while polling and the
        // intent is taken afterwards.
        waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getData());
        // rotated by 90 degrees: the kept crop is wider than high, as the picture was higher than wide
        Bitmap cropped = CropImageHelper.getInstance().croppedBitmap;
        // With the full picture kept, 120 by 160 turned by 90 degrees gives 160 wide by 120 high.
        assertTrue(cropped.getWidth() > cropped.getHeight());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropScreenBackCloses() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        // The crop screen opens its source dialog on start, and closing it first leaves the back
        // text as the only thing acting on the screen.
        ShadowDialog.getLatestDialog().dismiss();
        crop.binding.backText.performClick();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void editorOpensInTheEditorAreaAndKeepsTheHomeToolbar() throws Exception {
        Intent intent = new Intent(app, EditorActivity.class).setData(picture());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        waitFor(() -> editor.editorFragment.getView() != null);
        // A fragment's view sits directly in the container it was added to, so its parent's id
        // names that container.
        assertEquals(R.id.editorArea, ((View) editor.editorFragment.getView().getParent()).getId());
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof app.background.EditorHomeFragment);
    }

    @Test
    public void automaticCutOutClearsTheBackgroundAndKeepsTheFigure() throws Exception {
        EditorActivity editor = openEditor();
        // The mask view's bitmap holds the cut-out result.
        Bitmap cut = editor.editorFragment.maskView.bitmap;
        int red = 0;
        for (int y = 0; y < cut.getHeight(); y++) {
            for (int x = 0; x < cut.getWidth(); x++) {
                int c = cut.getPixel(x, y);
                if (isRed(c)) {
                    red++;
                }
                // no opaque background white is left (blended edge pixels of the figure may stay)
                assertFalse(Color.alpha(c) == 255 && Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c))) > 235);
            }
        }
        // The figure covers 40 by 80 = 3200 pixels of the picture, so 100 is a loose lower bound
        // that still holds if the editor scales the picture.
        assertTrue(red > 100);
        assertTrue(isRed(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
        assertEquals(View.GONE, editor.editorFragment.binding.imageScanContainer.getVisibility());
    }

    @Test
    public void eraserToolsEraseRepairFillAndZoom() throws Exception {
        EditorActivity editor = openEditor();
        EditorFragment fragment = editor.editorFragment;
        DrawingView mask = fragment.maskView;
        fragment.requireActivity().findViewById(R.id.eraserText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EraseBtnFragment tools = (EraseBtnFragment) editor.getSupportFragmentManager().findFragmentByTag("EraseBtnFragment");
        int cx = mask.bitmap.getWidth() / 2;
        int cy = mask.bitmap.getHeight() / 2;
        // Strokes take effect above the finger by this offset, so touching at cy + offset acts on
        // row cy.
        int offset = mask.getOffset();

        // manual erase clears along the stroke, drawn above the finger by the offset
        tools.binding.thirdButton.performClick();
        stroke(mask, cx - 5, cy + offset, cx + 5, cy + offset);
        assertEquals(0, Color.alpha(mask.bitmap.getPixel(cx, cy)));

        // repair paints the original picture back
        tools.binding.fourthButton.performClick();
        // Repair mode shows the preview image of the picture.
        assertEquals(View.VISIBLE, fragment.previewImageView.getVisibility());
        stroke(mask, cx - 5, cy + offset, cx + 5, cy + offset);
        assertTrue(isRed(mask.bitmap.getPixel(cx, cy)));

        // magic erase clears the touched figure
        tools.binding.secondButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.layThresholdSeek.getVisibility());
        touch(mask, cx, cy + offset, MotionEvent.ACTION_DOWN);
        touch(mask, cx, cy + offset, MotionEvent.ACTION_UP);
        // The flood fill runs off the main thread, and filling stays true until it is done.
        waitFor(() -> !mask.filling);
        assertEquals(0, Color.alpha(mask.bitmap.getPixel(cx, cy)));
        // A point 20 rows above the touched one shows that the fill spread across the figure and
        // not just under the finger.
        assertEquals(0, Color.alpha(mask.bitmap.getPixel(cx, cy - 20)));

        // zoom: drawing is off and a drag, under the suit, moves the picture
        tools.binding.fifthButton.performClick();
        View container = fragment.binding.relEraseMain;
        int[] at = new int[2];
        container.getLocationInWindow(at);
        View window = editor.getWindow().getDecorView();
        // The container's window location is already added here, and the decor view's own location
        // is added again inside touch.
        touch(window, at[0] + 10, at[1] + 10, MotionEvent.ACTION_DOWN);
        touch(window, at[0] + 25, at[1] + 20, MotionEvent.ACTION_MOVE);
        touch(window, at[0] + 40, at[1] + 30, MotionEvent.ACTION_MOVE);
        touch(window, at[0] + 40, at[1] + 30, MotionEvent.ACTION_UP);
        // The drag moves x from 10 to 40, so the picture shifts by 30; the final ACTION_UP is at
        // the same point and adds no movement.
        assertEquals(30f, container.getTranslationX(), 0.5f);
        // Zoom mode turns drawing off, so the drag cannot have erased anything.
        assertFalse(mask.drawEnabled);
    }

    @Test
    public void saveWritesTheCreationAndOpensIt() throws Exception {
        EditorActivity editor = openEditor();
        editor.editorFragment.binding.saveBtn.performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageDisplayActivity.class.getName(), shown.getComponent().getClassName());
        // The display screen receives the saved file's path through the "filepath" extra.
        File saved = new File(shown.getStringExtra("filepath"));
        assertEquals(new File(MyApp.getInstance().getCreatedPhotoPath()), saved.getParentFile());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The saved PNG has the width of the canvas layout.
        assertEquals(editor.editorFragment.binding.canvasLayout.getWidth(), png.getWidth());
    }

    @Test
    public void backPopsTheOpenToolThenTheExitDialogLeaves() throws Exception {
        EditorActivity editor = openEditor();
        editor.findViewById(R.id.eraserText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("EraseBtnFragment"));
        // The first back press only pops the open eraser tool; the second, below, shows the exit
        // dialog.
        editor.editorFragment.binding.backBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("EraseBtnFragment"));

        editor.editorFragment.binding.backBtn.performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.exitYes).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void recreatedEditorKeepsTheOpenToolForBackToClose() throws Exception {
        Intent intent = new Intent(app, EditorActivity.class).setData(picture());
        ActivityController<EditorActivity> screen = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        waitFor(() -> screen.get().editorFragment.getView() != null);
        screen.get().findViewById(R.id.eraserText).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating restores the fragments that were saved, and the count below checks that the
        // editor does not add a second home fragment on top of them.
        EditorActivity again = screen.recreate().get();
        waitFor(() -> again.editorFragment.getView() != null);
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.background.EditorHomeFragment).count());
        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("EraseBtnFragment"));
        // Back only closed the tool, so the held dialog must not be showing.
        assertFalse(((Dialog) again.exitDialogHolder.secondary).isShowing());
    }

    /** The eraser's threshold bar moved to progress, on an editor that holds mask. */
    private static void moveThresholdBar(Activity host, DrawingView mask, int progress) {
        // The fragment is never attached; it only carries the mask the listener acts on.
        EditorFragment fragment = new EditorFragment();
        fragment.maskView = mask;
        SeekBar bar = new SeekBar(host);
        bar.setMax(100);
        bar.setProgress(progress);
        // onProgressChanged is called directly with fromUser true, as a user's drag on the bar
        // would report it.
        new SeekBarListener(fragment, 2).onProgressChanged(bar, progress, true);
    }

    @Test
    public void thresholdBarRefillsFromTheMagicPointWithTheNewTolerance() throws Exception {
        // two shades side by side in a transparent frame (the editor pads its pictures so): a low
        // threshold clears only the touched shade, a higher one both
        Bitmap two = Bitmap.createBitmap(42, 22, Bitmap.Config.ARGB_8888);
        // A 1-pixel transparent frame surrounds two grey shades, 100 at x 1 to 20 and 130 at x 21
        // to 40, a gap of 30 in every channel.
        for (int y = 1; y < 21; y++) {
            for (int x = 1; x < 41; x++) {
                two.setPixel(x, y, x <= 20 ? Color.rgb(100, 100, 100) : Color.rgb(130, 130, 130));
            }
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawingView mask = new DrawingView(host);
        mask.setImageBitmap(two);
        mask.setThreshold(10);
        // (5, 10) is in the darker shade and becomes the magic point that the threshold bar later
        // refills from.
        mask.magicErase(5, 10);
        waitFor(() -> !mask.filling);
        assertEquals(0, Color.alpha(mask.bitmap.getPixel(10, 10)));
        // With threshold 10 the fill stops at the 30-step gap, so the other shade stays opaque.
        assertEquals(255, Color.alpha(mask.bitmap.getPixel(30, 10)));

        moveThresholdBar(host, mask, 30);
        // Progress 30 gives a tolerance of 40, which is above the 30-step gap, so the refill from
        // (5, 10) crosses into the lighter shade.
        assertEquals(40, mask.tolerance);
        // The bar's refill runs asynchronously, so it is awaited before reading pixels.
        waitFor(() -> !mask.filling);
        assertEquals(0, Color.alpha(mask.bitmap.getPixel(30, 10)));
    }

    @Test
    public void magicEraseClearsToTheCanvasEdgesAndNotIntoAnotherShade() throws Exception {
        // two shades side by side with no transparent frame, so the fill meets every edge
        Bitmap two = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Here the shades fill the bitmap right to the border, so a fill starting in the right
        // shade must reach the top, bottom and right edges.
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                two.setPixel(x, y, x < 20 ? Color.rgb(100, 100, 100) : Color.rgb(130, 130, 130));
            }
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DrawingView mask = new DrawingView(host);
        mask.setImageBitmap(two);
        mask.setThreshold(10);
        mask.magicErase(30, 10);
        waitFor(() -> !mask.filling);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                // The message names the pixel that fails, and the expected alpha is 255 for the
                // left shade and 0 for the right one.
                assertEquals(x + "," + y, x < 20 ? 255 : 0, Color.alpha(mask.bitmap.getPixel(x, y)));
            }
        }

        // the threshold bar's refill from the same point takes both shades, up to the corners
        moveThresholdBar(host, mask, 30);
        waitFor(() -> !mask.filling);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                assertEquals(x + "," + y, 0, Color.alpha(mask.bitmap.getPixel(x, y)));
            }
        }
    }

    @Test
    public void similarColourIgnoresAlphaAndNeverMatchesCleared() {
        DrawingView mask = new DrawingView(Robolectric.buildActivity(Activity.class).setup().get());
        mask.tolerance = 10;
        // The task's start point (0, 0) plays no part here; only similarColor is used.
        FloodFillTask task = new FloodFillTask(mask, 0, 0);
        // The channels differ by 10, 10 and 8, so a difference of exactly 10 still matches, and
        // the alpha values 0xFF and 0x80 are ignored.
        assertTrue(task.similarColor(0xFF102030, 0x801A2A28));
        // Red differs by 0x1B - 0x10 = 11, which is one more than the tolerance.
        assertFalse(task.similarColor(0xFF102030, 0xFF1B2030));
        // Two equal, fully transparent pixels never match, so a fill never spreads through pixels
        // that are already cleared.
        assertFalse(task.similarColor(0, 0));
    }

    @Test
    public void editorTaskFailsWithoutACroppedPicture() throws Exception {
        // call() runs on the test thread; setUp has cleared the shared cropped bitmap, so the
        // worker has no picture and answers FALSE.
        assertEquals(Boolean.FALSE, new BackgroundWorker(new EditorFragment(), 1, null).call());
    }
}
