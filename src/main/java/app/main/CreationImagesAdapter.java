/*
 * RecyclerView adapter for CreationActivity that shows one thumbnail per image path, loading each
 * path with Glide into a ThumbnailViewHolder.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.velrenix.ussuiet.CreationActivity;
import com.velrenix.ussuiet.R;

import java.util.ArrayList;
import java.util.List;

public final class CreationImagesAdapter extends RecyclerView.Adapter {
    public final CreationActivity activity;
    /**
     * Holds the caller's list itself rather than a copy, and CreationTouchListener indexes it by
     * adapter position, so its order is the order on screen.
     */
    public final List paths;

    public CreationImagesAdapter(CreationActivity activity, ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        String path = (String) this.paths.get(position);
        // Glide is tied to the activity, so loads follow that activity's lifecycle.
        Glide.with(activity).load(path).into(thumbnailViewHolder.thumbnail);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the static inflater held by CreationActivity, which must be set before the first
        // row is created.
        LayoutInflater inflater = CreationActivity.layoutInflater;
        View view = inflater.inflate(R.layout.suitfragmentchildrow, parent, false);
        return new ThumbnailViewHolder(view);
    }
}
