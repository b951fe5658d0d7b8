/*
 * Applies one of three editor seek bars to the fragment's mask view, chosen by kind: 0 sets an
 * offset, 1 a radius, and any other kind a fill threshold that can also start a flood fill. Each
 * change is ignored while maskView is null.
 */
package app.background;

import android.widget.SeekBar;

import app.editor.DrawingView;
import app.editor.FloodFillTask;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final EditorFragment fragment;


    public SeekBarListener(EditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                if (fragment.maskView != null) {
                    // Progress is shifted by 150, so progress 150 gives offset 0 and progress 0
                    // gives -150.
                    fragment.maskView.setOffset(progress - 150);
                    fragment.maskView.invalidate();
                }
                return;

            case 1:
                if (fragment.maskView != null) {
                    // The radius is never below 2: progress 0 gives 2, and progress 8 gives 10.
                    fragment.maskView.setRadius(progress + 2);
                    fragment.maskView.invalidate();
                }
                return;

            default:
                if (fragment.maskView != null) {
                    // The threshold is progress plus 10; for example, 25 gives 35.
                    fragment.maskView.setThreshold(seekBar.getProgress() + 10);
                    DrawingView maskView = fragment.maskView;
                    // Start a fill only when there is a bitmap and no fill is running
                    if (maskView.bitmap != null && !maskView.filling) {
                        // The flag is set before the task starts, so progress changes during a
                        // fill only update the threshold and do not start more fills.
                        maskView.filling = true;
                        new FloodFillTask(maskView, DrawingView.fillSeed, 0).execute(new Void[0]);
                    }
                }
        }
    }
}
