/*
 * Static tables for the text and colour tools: 41 ARGB colours, asset font names whose entry 0
 * stands for the default typeface, and one shared slot for the selected text item.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.widgets.SelectableView;

/**
 * The text and colour tools' tables: the colour list the colour bars index (0 to 40), the font
 * files under assets/fonts (entry 0 is the default typeface, never loaded), and the text item
 * last double-tapped.
 */
public final class FontList {
    /**
     * 41 entries, so valid indexes run from 0 to 40; getThumb with any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] colors = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFF607D8B, 0xFF795548, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688,
            0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722,
            0xFFB71C1C, 0xFF880E4F, 0xFF4A148C, 0xFF311B92, 0xFF1A237E, 0xFF0D47A1, 0xFF01579B,
            0xFF006064, 0xFF004D40, 0xFF1B5E20, 0xFF33691E, 0xFF827717, 0xFFF57F17, 0xFFFF6F00,
            0xFFE65100, 0xFFBF360C, 0xFF3E2723, 0xFF212121, 0xFF263238, 0xFFFFCDD2};
    public static final String[] fonts = {"default", "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf"};
    /**
     * Static, so it keeps the view, and through it the view's context, reachable until the field
     * is overwritten.
     */
    public static SelectableView selectedItem;

    private FontList() {
    }

    /** A round seek-bar thumb in colours[index]. */
    public static Drawable getThumb(Resources resources, int index) {
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(colors[index]);
        thumb.setStroke(2, 0xFF000000);
        // 24 dp in pixels, truncated toward zero: at density 2.625 that is 63.
        int size = (int) (24 * resources.getDisplayMetrics().density);
        thumb.setSize(size, size);
        return thumb;
    }
}
