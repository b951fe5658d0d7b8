/*
 * Shows the eraser tool bar, with a back button and four erase modes. onAttach keeps the host as
 * an EditorActionListener, onCreateView checks the six required views and wraps them in a
 * ToolsBinding built with last argument 1, and onViewCreated gives each button an
 * EraseToolClickListener indexed 0 to 4. The listeners switch the mode on the activity and then
 * call highlightTool to mark the chosen button.
 */
package app.background;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrenix.ussuiet.R;

import bindings.ToolsBinding;
import app.ui.ViewUtils;
import editor.EditorActionListener;
import androidx.viewbinding.ViewBindings;

public class EraseBtnFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; EraseToolClickListener checks it for null
     * before use.
     */
    public ToolsBinding binding;
    public EditorActionListener editorActivity;

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        // The host context must be an EditorActionListener, or attaching throws ClassCastException.
        editorActivity = ((EditorActionListener) context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated unattached with a null parent; the fragment machinery adds the returned root to
        // the container.
        View root = inflater.inflate(R.layout.erasebtnfragment, null, false);
        // missingId tracks the lookup in progress, so the exception below names the first view
        // that is absent.
        int missingId = R.id.backbtn_erasebtn;
        LinearLayout backButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.backbtn_erasebtn);
        if (backButton != null) {
            missingId = R.id.bottomContainer;
            View bottomContainer = ViewBindings.findChildViewById(root, R.id.bottomContainer);
            if (bottomContainer != null) {
                missingId = R.id.onMagicErase;
                LinearLayout magicErase = (LinearLayout) ViewBindings.findChildViewById(root, R.id.onMagicErase);
                if (magicErase != null) {
                    missingId = R.id.onManualErase;
                    LinearLayout manualErase = (LinearLayout) ViewBindings.findChildViewById(root, R.id.onManualErase);
                    if (manualErase != null) {
                        missingId = R.id.onRepair;
                        LinearLayout repair = (LinearLayout) ViewBindings.findChildViewById(root, R.id.onRepair);
                        if (repair != null) {
                            missingId = R.id.onViewZoom;
                            LinearLayout viewZoom = (LinearLayout) ViewBindings.findChildViewById(root, R.id.onViewZoom);
                            if (viewZoom != null) {
                                // Throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                binding = new ToolsBinding(rootLayout, backButton, bottomContainer, magicErase, manualErase, repair, viewZoom, 1);
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // firstButton, index 0, is the back button; indices 1 to 4 select the magic, manual,
        // repair and zoom modes in turn.
        ViewUtils.setOnClick(binding.firstButton, new EraseToolClickListener(this,0));
        ViewUtils.setOnClick(binding.secondButton, new EraseToolClickListener(this,1));
        ViewUtils.setOnClick(binding.thirdButton, new EraseToolClickListener(this,2));
        ViewUtils.setOnClick(binding.fourthButton, new EraseToolClickListener(this,3));
        ViewUtils.setOnClick(binding.fifthButton, new EraseToolClickListener(this,4));
        // The zoom button starts highlighted. Only its background changes here; no edit mode is
        // applied to the activity.
        highlightTool(binding.fifthButton);
    }

    /**
     * Clears the four mode buttons to transparent, then gives destLayout the selected drawable, so
     * exactly one of them shows as chosen when destLayout is a mode button. Clearing comes first
     * because the reverse order would wipe out the new highlight. firstButton is not touched and
     * keeps its own background.
     */
    public final void highlightTool (LinearLayout destLayout) {

        binding.secondButton.setBackgroundColor(Color.TRANSPARENT);
        binding.thirdButton.setBackgroundColor(Color.TRANSPARENT);
        binding.fourthButton.setBackgroundColor(Color.TRANSPARENT);
        binding.fifthButton.setBackgroundColor(Color.TRANSPARENT);
        destLayout.setBackgroundResource(R.drawable.btn_selected);
    }
}
