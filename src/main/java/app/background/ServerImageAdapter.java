package app.background;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import app.auth.PreferenceStore;
import app.loader.HeaderBuilder;
import app.loader.HeaderSet;
import app.loader.HeaderedUrl;
import app.options.LoadOptions;
import app.scaling.CropTransformation;
import app.scaling.ScaleStrategy;
import app.util.ThemeUtils;

import com.velrenix.ussuiet.R;

import java.util.Map;

/**
 * Adapter for suit thumbnails fetched from the server with a bearer token.
 */
public final class ServerImageAdapter extends androidx.recyclerview.widget.f0_2 {
    public final LayoutInflater inflater;
    public final int thumbHeight;
    public final int thumbWidth;
    public final String[] paths;

    public ServerImageAdapter(androidx.fragment.app.y_2 activity, String[] paths) {
        this.inflater = LayoutInflater.from(activity);
        this.paths = paths;
        // Thumbnail size 110 x 150 dp, converted to pixels once at construction.
        thumbWidth = (int) ThemeUtils.dpToPx(110.0F);
        thumbHeight = (int) ThemeUtils.dpToPx(150.0F);
    }

    @Override
    public d1_2 d(RecyclerView recyclerView) {
        View view = inflater.inflate(R.layout.suitfragmentchildrow, recyclerView, false);
        return new ServerChildHolder(view);
    }

    @Override
    public void c(d1_2 holder, int position) {
        ServerChildHolder child_holder = (ServerChildHolder) holder;

        try {
            // Every request sends the stored token as a bearer Authorization header.
            String token = "Bearer " + PreferenceStore.getInstance().getToken();
            // Only spaces are encoded: "red suit.png" becomes "red%20suit.png".
            String file_path = SuitFragment.remotePath + paths[position].replaceAll(" ", "%20");

            HeaderBuilder builder = new HeaderBuilder();
            builder.setAuthorization(token);
            builder.headersSet = true;
            Map headers_map = builder.headers;
            HeaderSet headers = new HeaderSet(headers_map);

            HeaderedUrl glideUrl = new HeaderedUrl(file_path, headers);

            LoadOptions thumb_size = (LoadOptions) ((LoadOptions) new LoadOptions()
                    .applyTransform(ScaleStrategy.CROP, new CropTransformation(), true)).resize(thumbWidth, thumbHeight);

            // Loads use the application context, so they follow the application lifecycle, not a
            // fragment's.
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.f(SuitFragment.mainActivity.getApplicationContext());
            new com.bumptech.glide.l_2(requestManager.t, requestManager, Drawable.class, requestManager.u)
                    .x(glideUrl).s(thumb_size).v(child_holder.imageView);

        } catch (Exception e) {
            // Any failure is only logged, and the row's image view is left as it was.
            String message = "SuitServerFragment.ImageAdapter getViewException" + e.getMessage();
            Log.d("u0", message);
        }
    }

    @Override
    public int a() {
        return paths.length;
    }
}
