/*
 * Fills each grid cell by loading remotePath plus the item's relative path with Glide, sending an
 * Authorization bearer header and fitting the image into 110 by 150 dp. The paths array comes from
 * SuitPageFragment, and BackgroundTouchListener reads it back by adapter position.
 */
package app.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ThemeUtils;

import app.prefs.PreferenceStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.velrenix.ussuiet.R;


public final class BackgroundImageAdapter extends RecyclerView.Adapter {
    public final int imageWidth;
    public final int imageHeight;
    public final String[] paths;
    public final LayoutInflater inflater;

    public BackgroundImageAdapter(FragmentActivity activity, String[] paths) {
        this.inflater = LayoutInflater.from(activity);
        this.paths = paths;
        // Converted from dp once, at construction, and reused as the Glide override size for every
        // cell.
        this.imageWidth = (int) ThemeUtils.dpToPx(110f);
        this.imageHeight = (int) ThemeUtils.dpToPx(150f);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.suitfragmentchildrow, parent, false);
        return new SuitChildHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuitChildHolder suitHolder = (SuitChildHolder) holder;
        try {

            // The token is read on every bind, so a changed token applies to cells bound
            // afterwards.
            String token = "Bearer " + PreferenceStore.getInstance().getAccessToken();
            // Only spaces are encoded. For example, "Sky/a b.jpg" becomes remotePath +
            // "Sky/a%20b.jpg".
            String path = BackgroundFragment.remotePath +  paths[position].replaceAll(" ", "%20");
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            headersBuilder.addHeader("Authorization", token);
            LazyHeaders lazyHeaders = headersBuilder.build();
            GlideUrl url = new GlideUrl(path, lazyHeaders);

            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .override(imageWidth, imageHeight);

            // Using the application context ties the load to the application's lifecycle rather
            // than an activity's.
            RequestManager requestManager = Glide.with(BackgroundFragment.activity.getApplicationContext());
            requestManager.asDrawable()
                    .load(url)
                    .apply(options)
                    .into(suitHolder.imageView);

        } catch (Exception e) {
            // Failures are only logged, and the cell keeps whatever it showed before.
            Log.d("h", "BackgroundFrag.ImageAdapter getViewException" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count is the fixed length of the array given at construction.
        return paths.length;
    }

}
