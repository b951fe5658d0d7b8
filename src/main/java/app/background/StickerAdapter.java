package app.background;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import auth.TokenStore;

import com.velrenix.ussuiet.R;
import com.google.android.gms.internal.measurement.v4_2;

import java.util.Map;

/**
 * Adapter over the file names in stickers.u. Each row loads its image from
 * StickersFragment.remotePath and sends the stored token with the request.
 */
public final class StickerAdapter extends androidx.recyclerview.widget.f0_2 {

   public final LayoutInflater inflater;
   public final v4_2 stickers;

   public StickerAdapter(androidx.fragment.app.y_2 activity, v4_2 stickers) {
      this.inflater = LayoutInflater.from(activity);
      this.stickers = stickers;
   }

   @Override
   public final void c(d1_2 holder, int position) {
      StickerViewHolder viewHolder = (StickerViewHolder)holder;

      try {
         // The token is read again on every bind, so a refreshed token takes effect on the next
         // scrolled row.
         String key = "Bearer " + TokenStore.getInstance().getToken();
         // Only spaces are encoded. For example, "red star.png" becomes remotePath +
         // "red%20star.png".
         String url = StickersFragment.remotePath + ((String[]) this.stickers.u)[position].replaceAll(" ", "%20");
         o2.m_2 builder = new o2.m_2();
         builder.a(key);
         builder.a = true;
         Map headers = builder.b;
         o2.k_2 glideUrl = new o2.k_2(url, new o2.o_2(headers));
         y2.e_2 options = (y2.e_2)(new y2.e_2()).i(r2.n_2.a, new r2.t_2(), true);
         com.bumptech.glide.m_2 manager = com.bumptech.glide.b_2.f(StickersFragment.activity.getApplicationContext());
         (new com.bumptech.glide.l_2(manager.t, manager, Drawable.class, manager.u)).x(glideUrl).s(options).v(viewHolder.image);
         viewHolder.label.setVisibility(8);
      } catch (Exception e) {
         int page = StickersFragment.DEFAULT_PAGE;
         Log.d("f0", "StickerFragment.ImageAdapter onBindViewHolder" + e.getMessage());
      }

   }

   @Override
   public final d1_2 d(RecyclerView parent) {
      return new StickerViewHolder(this.inflater.inflate(R.layout.stickerfragmentchildrow, parent, false));
   }

   @Override
   public final int a() {
      // The row count comes from the same array that c indexes, so every bound position is in
      // range.
      return ((String[]) this.stickers.u).length;
   }
}
