package app.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ThemeUtils;

import settings.PreferenceStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.velrenix.ussuiet.R;

import java.util.Map;

/**
 * Grid adapter that loads each background from remotePath through Glide. The request carries a
 * bearer token header and is sized to 110 by 150 dp.
 */
public final class BackgroundImageAdapter extends RecyclerView.Adapter {
    public final int imageWidth;
    public final int imageHeight;
    public final String[] paths;
    public final LayoutInflater inflater;

    public BackgroundImageAdapter(FragmentActivity activity, String[] paths) {
        this.inflater = LayoutInflater.from(activity);
        this.paths = paths;
        this.imageWidth = (int) ThemeUtils.dpToPx(110f);
        this.imageHeight = (int) ThemeUtils.dpToPx(150f);
    }


    @Override
    public RecyclerView.ViewHolder d(RecyclerView parent) {
        View view = inflater.inflate(R.layout.suitfragmentchildrow, parent, false);
        return new SuitChildHolder(view);
    }


    @Override
    public void c(RecyclerView.ViewHolder holder, int position) {
        SuitChildHolder suitHolder = (SuitChildHolder) holder;
        try {

            // The token is read on every bind, so a refreshed token applies to later binds.
            String token = "Bearer " + PreferenceStore.getInstance().getToken();
            // Only spaces are escaped ("a b.png" becomes "a%20b.png"). Other characters are sent
            // unchanged.
            String path = BackgroundFragment.remotePath +  paths[position].replaceAll(" ", "%20");
            o2.m_2 headersBuilder = new o2.m_2();
            headersBuilder.a(token);
            headersBuilder.a = true;
            Map headers = headersBuilder.b;
            o2.o_2 lazyHeaders = new o2.o_2(headers);
            o2.k_2 url = new o2.k_2(path, lazyHeaders);

            y2.e_2 options = new y2.e_2()
                    .i(r2.n_2.a, new r2.t_2(), true)
                    .g(imageWidth, imageHeight);

            RequestManager requestManager = Glide.f(BackgroundFragment.activity.getApplicationContext());
            Context context = requestManager.u;
            Glide glide = requestManager.t;
            new RequestBuilder(glide, requestManager, Drawable.class, context)
                    .x(url)
                    .s(options)
                    .v(suitHolder.imageView);

        } catch (Exception e) {
            // Any failure only logs and leaves the cell without a new image.
            Log.d("h", "BackgroundFrag.ImageAdapter getViewException" + e.getMessage());
        }
    }

    @Override
    public int a() {
        // The count follows the array given at construction.
        return paths.length;
    }

}
