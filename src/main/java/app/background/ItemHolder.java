/*
 * Row holder for the local suit list; it finds the row's image view once, when the holder is
 * created, so binds can reuse it.
 */
package app.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrenix.ussuiet.R;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ItemHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.imageview_item);
    }
}
