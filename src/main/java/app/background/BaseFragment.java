package app.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.listeners.EditorHost;
import app.util.AnalyticsUtils;

import com.velrenix.ussuiet.R;

/**
 * Base for editor-area fragments: holds the host callback, slide transitions and a progress
 * dialog.
 */
public class BaseFragment extends androidx.fragment.app.Fragment {
    public static final String TAG = "BaseFragment".concat("test");
    public EditorHost activityListener;
    public StackChangeListener listener;
    public EditorFragment editorFragment;
    public ProgressDialog progressDialog;
    public String title;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement EditorHost or this cast throws ClassCastException.
        activityListener = (EditorHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        // slide_to_bottom is the exit transition and slide_from_bottom the enter transition.
        TransitionInflater transitionInflater = TransitionInflater.from(context);
        Transition slideBottom = transitionInflater.inflateTransition(R.transition.slide_to_bottom);
        setExitTransition(slideBottom);
        Transition slideTop = transitionInflater.inflateTransition(R.transition.slide_from_bottom);
        setEnterTransition(slideTop);

        // Created here so subclasses can show it any time after creation.
        progressDialog = new ProgressDialog(getContext());
    }

    @Override
    public final void onStop() {
        // A showing dialog is dismissed before the stop is passed on; a dialog never shown is left alone.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        super.onStop();
    }

    /**
     * Any exception is recorded by the crash reporter and analytics, tagged with fragmentName,
     * and not rethrown.
     */
    public final void removeOnBack(String fragmentName) {
        try {
            // Without a host activity there is nothing to pop.
            if (getActivity() == null) {
                return;
            }

            getActivity().getSupportFragmentManager().popBackStack(title, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (listener != null) {
                listener.onComplete();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Bundle bundle = new Bundle();
            bundle.putString("fragmentName", fragmentName);
            AnalyticsUtils.getInstance().logEvent(bundle, fragmentName);

            String message = app.util.Helpers.appendMessage(e, new StringBuilder("removeOnBack: "));
            Log.d(TAG, message);
        }
    }
}
