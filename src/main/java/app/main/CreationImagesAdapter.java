package app.main;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.f0_2;

import com.velrenix.ussuiet.CreationActivity;
import com.velrenix.ussuiet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over image file paths. Item count and bound image both come from paths, so positions
 * index straight into that list.
 */
public final class CreationImagesAdapter extends f0_2 {
    public final CreationActivity activity;
    public final List paths;

    public CreationImagesAdapter(CreationActivity activity, ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final int a() {
        return this.paths.size();
    }

    @Override
    public final void c(d1_2 holder, int position) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        String path = (String) this.paths.get(position);
        com.bumptech.glide.b_2.c(activity).c(activity).k(path).v(thumbnailViewHolder.thumbnail);
    }

    @Override
    public final d1_2 d(RecyclerView parent) {
        LayoutInflater inflater = CreationActivity.layoutInflater;
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.suitfragmentchildrow, parent, false);
        return new ThumbnailViewHolder(view);
    }
}
