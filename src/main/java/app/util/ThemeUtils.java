/*
 * Static UI helpers. They tint a seek bar thumb with the theme's colorPrimary and give an image
 * button separate normal and pressed drawables tinted with colorPrimaryDark. They also convert dp
 * to px using the application's display metrics. Screen sizes and a promoted-app list are kept as
 * shared static fields.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageButton;

import com.velrenix.ussuiet.MyApp;
import com.velrenix.ussuiet.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public abstract class ThemeUtils {
    public static final ArrayList promotedApps = new ArrayList();
    public static int statusBarHeight, screenWidth, screenHeight;

    /**
     * A seek bar with no thumb is left alone. resolveAttribute with true follows references, so
     * typedValue.data holds the final color.
     */
    public static void tintSeekBarThumb(SeekBar seekBar) {
        Drawable thumb = seekBar.getThumb();
        if (thumb != null) {

            Context context = seekBar.getContext();
            TypedValue typedValue = new TypedValue();

            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            thumb.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP);


            seekBar.setThumb(thumb);
        }
    }

    /**
     * mutate gives each copy its own state, so tinting the pressed copy leaves the normal copy and
     * other users of the resource untinted.
     */
    public static void tintImageButton(AppCompatImageButton ibtn, int id) {
        Context context = ibtn.getContext();
        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        int color = typedValue.data;

        Drawable normal = ContextCompat.getDrawable(ibtn.getContext(), id).mutate();
        Drawable pressed = ContextCompat.getDrawable(ibtn.getContext(), id).mutate();
        //noinspection ConstantConditions
        pressed.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // The first state that matches wins, so the wildcard normal drawable must be added last.
        // Selected and pressed both show the tinted copy.
        StateListDrawable ld = new StateListDrawable();
        ld.addState(new int[]{android.R.attr.state_selected}, pressed);
        ld.addState(new int[]{android.R.attr.state_pressed}, pressed);
        ld.addState(StateSet.WILD_CARD, normal);


        ibtn.setImageDrawable(ld);
        ibtn.setBackgroundResource(R.drawable.btn_selector);

    }

    /**
     * The dp value is scaled by display density, so density 2.0 turns 10 dp into 20 px. If reading
     * the metrics throws, the input is returned unchanged.
     */
    public static float dpToPx(float valueInDp) {
        float px = valueInDp;
        try {
            DisplayMetrics displayMetrics = MyApp.getInstance().getResources().getDisplayMetrics();
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics);
        } catch (Exception ignored) {
        }
        return px;
    }
}
