// Stand-in for Google's native-ad template view (nativetemplates TemplateView): a plain, inflatable FrameLayout.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    private com.google.android.gms.internal.ads.dn nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(app.templates.TemplateStyle styles) {
        if (styles.mainBackground != null) setBackground(styles.mainBackground);
    }

    public void setNativeAd(com.google.android.gms.internal.ads.dn ad) {
        nativeAd = ad;
    }
}
