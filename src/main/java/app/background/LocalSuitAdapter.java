package app.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import app.options.BaseOptions;
import app.retrieval.ManagerRetriever;
import app.scaling.FitTransformation;
import app.scaling.ScaleStrategy;

import com.velrenix.ussuiet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing suit images bundled as assets, one row per entry in items.
 */
public final class LocalSuitAdapter extends androidx.recyclerview.widget.f0_2 {
    public final LayoutInflater inflater;
    public final List items;
    public final SuitLocalFragment fragment;

    public LocalSuitAdapter(SuitLocalFragment fragment, Context context, ArrayList items) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public d1_2 d(RecyclerView recyclerView) {
        View view = inflater.inflate(R.layout.imageview, recyclerView, false);
        return new ItemHolder(view);
    }

    @Override
    public void c(d1_2 holder, int position) {
        ItemHolder item_holder = (ItemHolder) holder;
        // Each item is a file name in the asset folder, prefixed with the asset URL scheme.
        String item = "file:///android_asset/" + items.get(position);

        SuitLocalFragment fragment = this.fragment;
        ManagerRetriever retriever = com.bumptech.glide.b_2.c(fragment.v());
        if (fragment.v() == null) {
            // A fragment without a context cannot start an image load.
            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
        }
        boolean visible = false;
        com.bumptech.glide.m_2 requestManager;
        // Off the main thread the request is bound to the application context, not to the
        // fragment.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.getForContext(fragment.v().getApplicationContext());
        } else {
            // On the main thread the request follows the fragment's lifecycle
            if (fragment.t() != null) {
                fragment.t();
                retriever.visibilityWaiter.register();
            }
            androidx.fragment.app.n0_2 childManager = fragment.u();
            Context context = fragment.v();
            // visible stays false unless both checks pass and view Y is attached to a window with
            // visibility 0 (VISIBLE).
            if (fragment.D() && !fragment.S) {
                View view = fragment.Y;
                if (view != null && view.getWindowToken() != null && fragment.Y.getVisibility() == 0) {
                    visible = true;
                }
            }
            requestManager = retriever.getForFragment(context, childManager, fragment, visible);
        }
        Uri uri = Uri.parse(item);
        BaseOptions options = new com.bumptech.glide.l_2(requestManager.t, requestManager, Drawable.class, requestManager.u).x(uri);

        ((com.bumptech.glide.l_2) options.scaleTransform(ScaleStrategy.FIT, new FitTransformation())).v(item_holder.imageView);
    }

    @Override
    public int a() {
        // One row per entry in items.
        return items.size();
    }
}
