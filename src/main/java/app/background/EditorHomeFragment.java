/*
 * Inflates the editor's tool bar, checks that the six child views it needs are present, and wraps
 * them in a ToolsBinding built with last argument 0. onCreateView must run before onViewCreated,
 * which gives each of the binding's five buttons a ToolClickListener with an index from 0 to 4.
 * onDestroyView drops the binding again.
 */
package app.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrenix.ussuiet.R;

import bindings.ToolsBinding;
import androidx.viewbinding.ViewBindings;

// Barre d'outils de l'éditeur : fond, gomme, stickers, costumes, texte
public class EditorHomeFragment extends BaseFragment {

    /**
     * Holds the views only between onCreateView and onDestroyView, and is null outside that span.
     */
    public ToolsBinding binding;
    public static int defaultTab;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent and attachToRoot false, so the view is returned unattached
        // and the fragment machinery adds it to the container.
        View root = inflater.inflate(R.layout.editorhomefragment, null, false);
        // missingId is moved to each ID just before its lookup, so the exception below names the
        // first absent view. For example, if bgText and bottombar exist but eraserText does not,
        // the message names eraserText.
        int missingId = R.id.bgText;
        LinearLayout bgText = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bgText);
        if (bgText != null) {
            missingId = R.id.bottombar;
            View bottomBar = ViewBindings.findChildViewById(root, R.id.bottombar);
            if (bottomBar != null) {
                missingId = R.id.eraserText;
                LinearLayout eraserText = (LinearLayout) ViewBindings.findChildViewById(root, R.id.eraserText);
                if (eraserText != null) {
                    missingId = R.id.stickerText;
                    LinearLayout stickerText = (LinearLayout) ViewBindings.findChildViewById(root, R.id.stickerText);
                    if (stickerText != null) {
                        missingId = R.id.suitText;
                        LinearLayout suitText = (LinearLayout) ViewBindings.findChildViewById(root, R.id.suitText);
                        if (suitText != null) {
                            missingId = R.id.textText;
                            LinearLayout textText = (LinearLayout) ViewBindings.findChildViewById(root, R.id.textText);
                            if (textText != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                binding = new ToolsBinding(rootLayout, bgText, bottomBar, eraserText, stickerText, suitText, textText, 0);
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
        // binding is set only by onCreateView, and onDestroyView nulls it, so these lines need the view to exist.
        binding.fourthButton.setOnClickListener(new ToolClickListener(this, 0));
        // The index given to each listener does not follow the button name: fourthButton gets 0,
        // secondButton 1, firstButton 2, thirdButton 3 and fifthButton 4.
        binding.secondButton.setOnClickListener(new ToolClickListener(this, 1));
        binding.firstButton.setOnClickListener(new ToolClickListener(this, 2));
        binding.thirdButton.setOnClickListener(new ToolClickListener(this, 3));
        binding.fifthButton.setOnClickListener(new ToolClickListener(this, 4));
    }
}
