/*
 * Row holder for the creations list that keeps the row's ImageView, so CreationImagesAdapter can
 * load a thumbnail into it without another lookup.
 */
package app.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrenix.ussuiet.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.imageview_suitfragchildrow);
    }

}
