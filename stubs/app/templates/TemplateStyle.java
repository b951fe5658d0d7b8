// Stand-in for the native-ad templates' NativeTemplateStyle (only the background the app sets).
package app.templates;

import android.graphics.drawable.ColorDrawable;

public class TemplateStyle {
    public ColorDrawable mainBackground;
}
