/*
 * Builds SuitLocalFragment's list of bundled suits in two steps. Kind 0 lists the "suits" asset
 * folder into owner.suitNames and then posts kind 1 with runOnUiThread. Kind 1 sets up a
 * horizontal list with LocalSuitAdapter and the owner's touch listener. Kind 1 touches views, so
 * it runs from that post.
 */
package app.background;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.binding.SuitLocalBinding;

public final class LoadSuitsTask implements Runnable {
    public final int taskKind;
    public final SuitLocalFragment owner;

    public LoadSuitsTask(SuitLocalFragment owner, int taskKind) {
        this.taskKind = taskKind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.taskKind) {
            case 0:
                SuitLocalFragment owner = this.owner;
                try {
                    String[] suitsDir = owner.getContext().getAssets().list("suits");
                    owner.suitNames = new ArrayList<>(suitsDir.length);
                    for (var each : suitsDir) {
                        // Names are stored with their folder, so the asset "red.png" is stored as
                        // "suits/red.png".
                        owner.suitNames.add("suits" + "/" + each);
                    }
                    // Posts only while the fragment is still attached; otherwise the names are
                    // stored but no list is built.
                    if ((owner.getActivity() != null) && owner.getContext() != null) {
                        owner.getActivity().runOnUiThread(new LoadSuitsTask(owner, 1));
                    }
                } catch (Exception e) {
                    String msg = "onViewCreated:listing local suit Exception:" + e.getMessage();
                    Log.d(SuitLocalFragment.LOG_TAG, msg);
                    // Sends a new Throwable carrying only the message, so the original stack trace
                    // is not included.
                    FirebaseCrashlytics.getInstance().recordException( new Throwable(msg));
                }
                break;
            default:
                SuitLocalBinding binding = this.owner.binding;
                // Null once the view is destroyed, in which case nothing is set up.
                if (binding != null) {
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this.owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    ((RecyclerView) binding.recyclerView).setAdapter(new LocalSuitAdapter(this.owner, this.owner.getContext(), this.owner.suitNames));
                    ((RecyclerView) binding.recyclerView).addOnItemTouchListener(this.owner.touchListener);
                }
                break;
        }
    }
}
