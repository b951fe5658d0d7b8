package app.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;

import com.velrenix.ussuiet.R;

import java.util.ArrayList;
import java.util.List;

public final class LocalSuitAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final List items;
    public final SuitLocalFragment fragment;

    public LocalSuitAdapter(SuitLocalFragment fragment, Context context, ArrayList items) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = inflater.inflate(R.layout.imageview, recyclerView, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        String item = "file:///android_asset/" + items.get(position);

        SuitLocalFragment fragment = this.fragment;
        RequestManagerRetriever retriever = Glide.get(fragment.getContext()).getRequestManagerRetriever();
        // A fragment that is not attached has no context, so the load is refused with this
        // exception.
        if (fragment.getContext() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
        }
        boolean visible = false;
        RequestManager requestManager;
        // Off the main thread, a manager bound to the application context is used, so the load is
        // not tied to the fragment's lifecycle.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.get(fragment.getContext().getApplicationContext());
        } else {
            // On the main thread the request follows the fragment's lifecycle
            androidx.fragment.app.FragmentManager childManager = fragment.getChildFragmentManager();
            Context context = fragment.getContext();
            // visible stays false unless both checks pass and the view is attached to a window with
            // visibility 0 (VISIBLE).
            if (fragment.isAdded() && !fragment.isHidden()) {
                View view = fragment.getView();
                if (view != null && view.getWindowToken() != null && fragment.getView().getVisibility() == View.VISIBLE) {
                    visible = true;
                }
            }
            // On the main thread the retriever returns a manager for this fragment, so its loads
            // are handled together with the fragment.
            requestManager = retriever.get(fragment);
        }
        Uri uri = Uri.parse(item);
        BaseRequestOptions options = requestManager.asDrawable().load(uri);

        ((RequestBuilder) options.fitCenter()).into(itemHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the list given to the constructor.
        return items.size();
    }
}
