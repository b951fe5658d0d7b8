/*
 * Receives the sticker view's add and delete events and only writes them to the debug log under
 * the StickerView tag; the sticker passed in is not read.
 */
package handlers;

import android.util.Log;

import stickers.StickerDrawable;

/**
 * Listener by kind. Kind 12: the editor's sticker view reports stickers added and deleted.
 */
public final class StickerListener {
    public StickerListener(int kind, Object target) {
    }

    public void onStickerAdded(StickerDrawable sticker) {
        Log.d("StickerView", "onStickerAdded");
    }

    public void onStickerDeleted(StickerDrawable sticker) {
        Log.d("StickerView", "onStickerDeleted");
    }
}
