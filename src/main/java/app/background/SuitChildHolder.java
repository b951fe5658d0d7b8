/*
 * Holds a row view and keeps its imageview_suitfragchildrow image view, looked up once when the
 * holder is created.
 */
package app.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrenix.ussuiet.R;

public final class SuitChildHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public SuitChildHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.imageview_suitfragchildrow);
    }
}
