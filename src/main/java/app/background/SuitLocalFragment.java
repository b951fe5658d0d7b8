/*
 * Screen that lists bundled suit images and has download and back buttons. onAttach keeps the host
 * as an EditorHost in activity, and onCreateView inflates the layout into a SuitLocalBinding.
 * onViewCreated creates the gesture detector, wires both buttons through ClickAction and starts
 * LoadSuitsTask on a new thread. The touch listener reads gestureDetector, activity and suitNames
 * from this fragment, so it depends on onViewCreated having run.
 */
package app.background;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SuitLocalBinding;
import app.listeners.EditorHost;
import app.main.GestureHandler;
import androidx.viewbinding.ViewBindings;
import app.ui.ViewUtils;

import com.velrenix.ussuiet.R;

import java.util.ArrayList;

public class SuitLocalFragment extends BaseFragment {
    public static final String LOG_TAG = "SuitLocalFragment".concat("test");
    public SuitLocalBinding binding;
    public GestureDetector gestureDetector;
    public EditorHost activity;
    public ArrayList suitNames;
    /**
     * Created together with the fragment, but it calls gestureDetector, which stays null until
     * onViewCreated.
     */
    public final LocalTouchListener touchListener = new LocalTouchListener(this);

    public SuitLocalFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement EditorHost or this cast throws
        // ClassCastException.
        activity = (EditorHost) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are checked one by one; missingId tracks the id being checked, so the exception names the
        // first missing view.
        View root = inflater.inflate(R.layout.suit_local, null, false);
        int missingId = R.id.backbtn_suitlocal;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.backbtn_suitlocal);
        if (backButton != null) {
            missingId = R.id.download;
            ImageView downloadView = (ImageView) ViewBindings.findChildViewById(root, R.id.download);
            if (downloadView != null) {
                missingId = R.id.recycler_suitlocal;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_suitlocal);
                if (recyclerView != null) {
                    // All three views exist, so they are wrapped in the binding, and its root
                    // becomes the fragment's view.
                    binding = new SuitLocalBinding((ConstraintLayout) root, backButton, downloadView, recyclerView, 12);
                    return (ConstraintLayout) binding.root;
                }
            }
        }

        // For example, if download is absent, missingId still holds R.id.download and its resource
        // name goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the views can be released; a later onCreateView builds a new binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The detector must exist before any touch reaches LocalTouchListener, which calls it
        // directly.
        gestureDetector = new GestureDetector(getContext(), new GestureHandler(1, this));

        // ClickAction index 0 goes to the download button and index 1 to the back button.
        ViewUtils.setOnClick((ImageView) binding.downloadButton, new ClickAction(this, 0));
        ViewUtils.setOnClick((ImageView) binding.backButton, new ClickAction(this, 1));
        // Loading runs on its own thread, so onViewCreated returns without waiting for it.
        new Thread(new LoadSuitsTask(this, 0)).start();
    }
}
