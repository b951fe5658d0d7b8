// Stand-in for the native-ad templates' NativeTemplateStyle (only the background the app sets).
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    public ColorDrawable mainBackgroundColor;
}
