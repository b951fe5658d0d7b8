/*
 * Shows a panel with two seek bars that set the editor's background color. onCreateView inflates
 * the layout and wraps its views in a LayoutBinding. onViewCreated gives both bars a 0–40 range
 * and makes this fragment their listener, and onProgressChanged applies each change. Moving
 * binding.fifth looks up FontList.colors at the progress value, paints the editor fragment's
 * background view with it and redraws the bar's thumb. Moving binding.sixth only copies its
 * progress onto binding.fifth, which then runs the same color path. binding exists only between
 * onCreateView and onDestroyView.
 */
package app.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.binding.LayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.actions.CloseColorToolAction;
import app.binding.EditorBinding;
import app.util.FontList;
import androidx.viewbinding.ViewBindings;
import app.ui.ViewUtils;

import com.velrenix.ussuiet.R;

public class ColorFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Thumb drawn on binding.fifth before any change; it matches a SeekBar's default progress of
     * 0.
     */
    public static final int DEFAULT_PROGRESS = 0;
    public LayoutBinding binding;

    public ColorFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are checked one by one; missingId tracks the id being checked, so the exception names the
        // first missing view.
        View root = inflater.inflate(R.layout.colorfragment, null, false);
        int missingId = R.id.backBtn;
        LinearLayout backBtn = (LinearLayout) ViewBindings.findChildViewById(root, R.id.backBtn);
        if (backBtn != null) {
            missingId = R.id.bottomBtnBar;
            View bottomBtnBar = ViewBindings.findChildViewById(root, R.id.bottomBtnBar);
            if (bottomBtnBar != null) {
                missingId = R.id.colorseekbar;
                RelativeLayout colorSeekBarLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.colorseekbar);
                if (colorSeekBarLayout != null) {
                    missingId = R.id.ln_sb_txtcolor;
                    LinearLayout textColorLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ln_sb_txtcolor);
                    if (textColorLayout != null) {
                        missingId = R.id.sb_txtcolor;
                        SeekBar textColorBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.sb_txtcolor);
                        if (textColorBar != null) {
                            missingId = R.id.sb_txtcolor_sec;
                            SeekBar secondaryColorBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.sb_txtcolor_sec);
                            if (secondaryColorBar != null) {
                                // Every view was found, so the binding is built from them in the
                                // order the constructor takes, and its root becomes the fragment's
                                // view.
                                binding = new LayoutBinding((ConstraintLayout) root, backBtn, bottomBtnBar, colorSeekBarLayout,
                                        textColorLayout, textColorBar, secondaryColorBar);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, if colorseekbar is absent,
        // missingId still holds R.id.colorseekbar and its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the inflated views; a later onCreateView builds a new one.
        binding = null;
    }

    /**
     * Both bars get max 40, so progress runs 0 to 40 and is used directly as an index into
     * FontList.colors; binding.sixth gets the empty_bg drawable as its thumb.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The bar that holds the back button
        ViewUtils.setOnClick((LinearLayout) binding.second, new CloseColorToolAction(6, this));

        ((SeekBar) binding.fifth).setMax(40);
        ((SeekBar) binding.fifth).setOnSeekBarChangeListener(this);
        ((SeekBar) binding.fifth).setThumb(FontList.getThumb(getResources(), DEFAULT_PROGRESS));

        ((SeekBar) binding.sixth).setMax(40);
        ((SeekBar) binding.sixth).setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.empty_bg));
        ((SeekBar) binding.sixth).setOnSeekBarChangeListener(this);
    }

    /**
     * Only progress changes matter here, so touch start and stop do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        // Progress from binding.fifth, such as 12, paints FontList.colors[12] and redraws the
        // thumb for 12; the paint step is skipped if the editor fragment or its binding is absent,
        // but the thumb is still redrawn.
        if (id == ((SeekBar) binding.fifth).getId()) {
            if (editorFragment != null) {
                EditorBinding editorBinding = editorFragment.binding;
                if (editorBinding != null) {
                    int[] colorlist = FontList.colors;
                    editorBinding.backgroundView.setBackgroundColor(colorlist[progress]);
                }
            }
            ((SeekBar) binding.fifth).setThumb(FontList.getThumb(getResources(), progress));
        } else if (id == ((SeekBar) binding.sixth).getId()) {
            // The equality check avoids a redundant setProgress; when the values differ,
            // setProgress fires onProgressChanged again for binding.fifth, and that call changes
            // the color.
            if (((SeekBar) binding.fifth).getProgress() != progress) {
                ((SeekBar) binding.fifth).setProgress(progress);
            }
        }
    }
}
