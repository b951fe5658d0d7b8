/*
 * Shows suit thumbnails fetched from a remote server in a RecyclerView. Each path is appended to
 * SuitFragment.remotePath. Glide loads it with a bearer access token from PreferenceStore in the
 * Authorization header and scales it to fit a 110 by 150 dp box. Loads use the application context
 * of SuitFragment.activity, so they are not bound to a fragment's lifecycle.
 */
package app.background;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceStore;
import app.util.ThemeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.velrenix.ussuiet.R;


public final class ServerImageAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final int thumbHeight;
    public final int thumbWidth;
    public final String[] paths;

    public ServerImageAdapter(androidx.fragment.app.FragmentActivity activity, String[] paths) {
        this.inflater = LayoutInflater.from(activity);
        this.paths = paths;
        // The dp sizes are converted once, so every bind uses the same pixel override.
        thumbWidth = (int) ThemeUtils.dpToPx(110.0F);
        thumbHeight = (int) ThemeUtils.dpToPx(150.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = inflater.inflate(R.layout.suitfragmentchildrow, recyclerView, false);
        return new ServerChildHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerChildHolder childHolder = (ServerChildHolder) holder;

        try {
            String token = "Bearer " + PreferenceStore.getInstance().getAccessToken();
            // Spaces are encoded for the URL, so "blue suit.png" becomes "blue%20suit.png"; other
            // characters are left as they are.
            String filePath = SuitFragment.remotePath + paths[position].replaceAll(" ", "%20");

            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            builder.addHeader("Authorization", token);
            LazyHeaders headers = builder.build();

            GlideUrl glideUrl = new GlideUrl(filePath, headers);

            RequestOptions thumbSize = new RequestOptions()
                    .fitCenter().override(thumbWidth, thumbHeight);

            RequestManager requestManager = Glide.with(SuitFragment.activity.getApplicationContext());
            requestManager.asDrawable()
                    .load(glideUrl).apply(thumbSize).into(childHolder.imageView);

        } catch (Exception e) {
            // Any failure while building or starting the load is only logged, and the row keeps
            // whatever image it already showed.
            String message = "SuitServerFragment.ImageAdapter getViewException" + e.getMessage();
            Log.d("u0", message);
        }
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }
}
