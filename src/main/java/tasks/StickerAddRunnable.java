/*
 * Captures the view and the sticker when constructed, and passes them to addSticker with the value
 * 1 when run.
 */
package tasks;

import com.velrenix.ussuiet.views.StickerView;

import stickers.StickerDrawable;

/**
 * Adds a sticker in the view's centre once the view is attached and laid out.
 */
public final class StickerAddRunnable implements Runnable {
    public final StickerView view;
    public final StickerDrawable sticker;

    public StickerAddRunnable(StickerView view, StickerDrawable sticker) {
        this.view = view;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        view.addSticker(sticker, 1);
    }
}
