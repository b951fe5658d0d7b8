// Stand-in for Google Mobile Ads' banner AdView: a plain view drawing an "Ad" box of the set AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        // Nothing stops a second call here; the real AdView throws IllegalStateException when the
        // ad unit ID is set twice.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // This is unchecked too; the real AdView throws IllegalStateException when the ad size is
        // set twice.
        this.adSize = adSize;
        requestLayout();
    }

    /** The stand-in has nothing to fetch; it just redraws its box. */
    public void loadAd(app.ads.api.AdRequest request) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Without an AdSize the box takes no room, like an AdView that has not loaded.
        float d = adSize == null ? 0 : getResources().getDisplayMetrics().density;
        int w = adSize == null ? 0 : Math.round(adSize.getWidth() * d), h = adSize == null ? 0 : Math.round(adSize.getHeight() * d);
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
