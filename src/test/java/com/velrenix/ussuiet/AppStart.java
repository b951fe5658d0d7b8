/*
 * Drives the app under Robolectric from its launcher intent through up to three screens. Each
 * activity is built and set up. The main looper then advances in 100 ms steps until the activity
 * starts another one or seven seconds pass. The screen is then shown, and its next started intent
 * becomes the next screen. show prints the visible view tree and saves a PNG of the decor view;
 * print walks that tree depth first.
 */
package com.velrenix.ussuiet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import stubserver.ImageServer;

/**
 * The app's start command (./start): launches the app under Robolectric from its launcher intent, as Android
 * starts it (MyApp, then SplasActivity), idles through the splash timer and, for each screen it reaches, prints
 * the activity's name with the texts and buttons it shows and writes a PNG of it under target/screens/.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    ImageServer.start();
    Context app = ApplicationProvider.getApplicationContext();
    System.out.println("application: " + app.getClass().getName());
    // Android installs the manifest's providers at process start; Robolectric creates them on first use
    Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Intent next = launcher;
    int screen = 0;
    // The limit of three screens ends the walk even if activities keep starting one another.
    while (next != null && screen < 3) {
      Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
      Activity activity = controller.get();
      // through the splash timer, ads and remote config: the main looper runs as the device's clock goes on
      for (int i = 0; i < 70 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The short real sleep gives background threads time to post their results before the next
        // idle.
        Thread.sleep(5);
      }
      show(activity, ++screen);
      next = shadowOf(activity).getNextStartedActivity();
      // An intent with no component, such as an implicit one, cannot be built here, so it is
      // printed and the walk ends.
      if (next != null && next.getComponent() == null) {
        System.out.println("  starts " + next);
        next = null;
      }
    }
  }

  private static void show(Activity activity, int screen) throws Exception {
    System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
    View root = activity.getWindow().getDecorView();
    print(root, "  ");
    // A decor view that was never laid out has zero size, and creating a bitmap of that size would
    // throw, so no screenshot is written then.
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
      // Creates target/screens on first use.
      out.getParentFile().mkdirs();
      try (FileOutputStream stream = new FileOutputStream(out)) {
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      System.out.println("  screenshot: " + out.getPath());
    }
  }

  private static void print(View view, String indent) {
    // An invisible or gone view is skipped together with all its children.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof Button || view instanceof ImageButton) {
      // Button extends TextView, so buttons print their text. ImageButton is not a TextView and
      // prints its content description, which may be null.
      CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
      System.out.println(indent + "[button] " + text);
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + "text: " + ((TextView) view).getText() + (view.isClickable() ? "  (clickable)" : ""));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children print at the same indent, so the output is one flat list.
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
    }
  }
}
