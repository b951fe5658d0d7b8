package app.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.d1_2;

import com.velrenix.ussuiet.R;

/**
 * Keeps the row's image view so binding does not repeat findViewById.
 */
public final class ThumbnailViewHolder extends d1_2 {

    public final ImageView thumbnail;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.imageview_suitfragchildrow);
    }

}
