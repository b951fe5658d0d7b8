package app.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.crash.CrashReporter;
import app.listeners.EditorCallback;
import app.main.FragmentHost;
import app.transition.TransitionLoader;
import app.transition.TransitionSpec;
import app.util.AnalyticsUtils;

import com.velrenix.ussuiet.R;

/**
 * Base for editor-area fragments: holds the host callback, slide transitions and a progress
 * dialog.
 */
public class BaseFragment extends androidx.fragment.app.u_2 {
    public static final String TAG = "BaseFragment".concat("test");
    public EditorCallback activityListener;
    public BackListener listener;
    public EditorFragment editorFragment;
    public ProgressDialog progressDialog;
    public String title;

    public BaseFragment() {
    }

    @Override
    public void G(Context context) {
        super.G(context);
        // The host context must implement EditorCallback or this cast throws ClassCastException.
        activityListener = (EditorCallback) context;
    }

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        Context context = Y();
        // slide_to_bottom is stored in m and slide_from_bottom in k.
        TransitionLoader transitionInflater = new TransitionLoader(context);
        TransitionSpec slideBottom = transitionInflater.inflate(R.transition.slide_to_bottom);
        p().m = slideBottom;
        TransitionSpec slideTop = transitionInflater.inflate(R.transition.slide_from_bottom);
        p().k = slideTop;

        // Created here so subclasses can show it any time after creation.
        progressDialog = new ProgressDialog(v());
    }

    @Override
    public final void R() {
        // A showing dialog is dismissed before W is set; a dialog never shown is left alone.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        this.W = true;
    }

    /**
     * Any exception is recorded by the crash reporter and analytics, tagged with fragment_name,
     * and not rethrown.
     */
    public final void removeOnBack(String fragment_name) {
        try {
            // Without a host activity there is nothing to pop.
            if (t() == null) {
                return;
            }

            t().m().O(title, 1);
            if (listener != null) {
                ((FragmentHost) listener).popHistoryAndRefresh();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().record(e);
            Bundle bundle = new Bundle();
            bundle.putString("fragmentName", fragment_name);
            AnalyticsUtils.getInstance().logEvent(bundle, fragment_name);

            String message = androidx.activity.e_2.t(e, new StringBuilder("removeOnBack: "));
            Log.d(TAG, message);
        }
    }
}
