/*
 * Row holder for StickerAdapter that finds the image and label views once per inflated row, so
 * later binds reuse them without searching again.
 */
package app.background;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrenix.ussuiet.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

   public final ImageView image;
   public final TextView label;

   public StickerViewHolder(View itemView) {
      super(itemView);
      // findViewById returns null if the row layout lacks this id.
      this.image = (ImageView)itemView.findViewById(R.id.image_sticker_row);
      this.label = (TextView)itemView.findViewById(R.id.textview_sticker_row);
   }
}
