/*
 * Creates sticker rows, and on each bind starts a Glide load of the named file into the row's
 * image and hides its text label. StickerTouchListener reads the same stickers array to resolve a
 * tapped row, so both depend on positions matching this array.
 */
package app.background;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.velrenix.ussuiet.R;


/**
 * Adapter over the file names in this.stickers. Each row loads its image from
 * StickersFragment.remotePath and sends the stored token with the request.
 */
public final class StickerAdapter extends RecyclerView.Adapter {

   /**
    * Created once from the activity and reused for every row.
    */
   public final LayoutInflater inflater;
   /**
    * File names indexed by adapter position; spaces are escaped only when the load URL is built.
    */
   public final String[] stickers;

   public StickerAdapter(androidx.fragment.app.FragmentActivity activity, String[] stickers) {
      this.inflater = LayoutInflater.from(activity);
      this.stickers = stickers;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      StickerViewHolder viewHolder = (StickerViewHolder)holder;

      try {
         // Read on each bind, so a refreshed token applies to rows bound after it changes.
         String key = "Bearer " + PreferenceStore.getInstance().getAccessToken();
         // Only spaces are escaped: "blue star.png" becomes remotePath + "blue%20star.png", while
         // other reserved characters pass through unchanged.
         String url = StickersFragment.remotePath + this.stickers[position].replaceAll(" ", "%20");
         LazyHeaders.Builder builder = new LazyHeaders.Builder();
         builder.addHeader("Authorization", key);
         // Glide keys its cache on a GlideUrl's URL string, not its headers, so a changed token
         // alone does not refetch a cached image.
         GlideUrl glideUrl = new GlideUrl(url, builder.build());
         RequestOptions options = new RequestOptions().fitCenter();
         // Bound to the application context, so loads are not cancelled with the fragment's
         // lifecycle.
         RequestManager manager = Glide.with(StickersFragment.activity.getApplicationContext());
         manager.asDrawable().load(glideUrl).apply(options).into(viewHolder.image);
         // Hidden as soon as the load is queued, before the image arrives.
         viewHolder.label.setVisibility(View.GONE);
      } catch (Exception e) {
         // Any exception while setting up the load is logged under "f0", and the row keeps
         // whatever it showed before.
         Log.d("f0", "StickerFragment.ImageAdapter onBindViewHolder" + e.getMessage());
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches row views itself.
      return new StickerViewHolder(this.inflater.inflate(R.layout.stickerfragmentchildrow, parent, false));
   }

   @Override
   public final int getItemCount() {
      // The row count comes from the same array that onBindViewHolder indexes, so every bound position is in
      // range.
      return this.stickers.length;
   }
}
