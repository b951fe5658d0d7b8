/*
 * Pages the font list six fonts at a time, showing each font as a button labelled with the user's
 * current sample text. instantiateItem refreshes sampleText from the fragment's text input, fills
 * the page's six buttons from FontList.fonts, hides the slots past the end and adds the page to
 * the container; destroyItem removes it again. Every font button shares the fragment's
 * fontClickListener and carries its absolute font index as its tag.
 */
package app.background;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.velrenix.ussuiet.R;

import app.util.FontList;
import app.util.FontLoader;

public final class FontPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Supplies textInput, sampleText and fontClickListener; instantiateItem writes sampleText back
     * into it.
     */
    public final TextEditorFragment fontFragment;
    public final Context context;

    public FontPagerAdapter(TextEditorFragment fontFragment, androidx.fragment.app.FragmentActivity activity) {
        this.fontFragment = fontFragment;
        this.context = activity;
    }

    @Override
    public final int getCount() {
        // The page count is the font count divided by six, rounded up. 14 fonts give 14 / 6 = 2
        // full pages plus 1 for the remaining 2, so 3 pages; 12 fonts give exactly 2, and an empty
        // list gives 0.
        int pageCount = FontList.fonts.length / 6;
        if (FontList.fonts.length % 6 != 0) return pageCount + 1;
        else return pageCount;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent; the page is attached to the container only at the end of
        // this method.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.font_pager_adapter, (ViewGroup) null, false);
        final Button btnStFont0 = (Button) itemView.findViewById(R.id.btn_st_font_0);
        final Button btnStFont1 = (Button) itemView.findViewById(R.id.btn_st_font_1);
        Button btnStFont2 = (Button) itemView.findViewById(R.id.btn_st_font_2);
        Button btnStFont3 = (Button) itemView.findViewById(R.id.btn_st_font_3);
        Button btnStFont4 = (Button) itemView.findViewById(R.id.btn_st_font_4);
        final Button btnStFont5 = (Button) itemView.findViewById(R.id.btn_st_font_5);
        // setTextSize with a bare number uses scaled pixels (sp).
        btnStFont0.setTextSize(15);
        btnStFont1.setTextSize(15);
        btnStFont2.setTextSize(15);
        btnStFont3.setTextSize(15);
        btnStFont4.setTextSize(15);
        btnStFont5.setTextSize(15);
        // Index of this page's first font. Page 2 starts at font 12, so with 14 fonts slots 0 and
        // 1 get fonts 12 and 13 and slots 2 to 5 are hidden.
        int displayPosition = position * 6;

        TextEditorFragment textEditorFragment = this.fontFragment;
        // Keeps the previous sampleText when the input is missing or empty, so an empty field does
        // not blank the button labels.
        if (textEditorFragment.textInput != null && textEditorFragment.textInput.getText().toString() != null && textEditorFragment.textInput.getText().toString().length() > 0) {
            textEditorFragment.sampleText = textEditorFragment.textInput.getText().toString();
        }
        if (displayPosition < FontList.fonts.length) {
            btnStFont0.setTag(Integer.valueOf(displayPosition));
            // Font 0 is shown in the default typeface with normal style instead of going through
            // FontLoader; every other index loads "fonts/" plus its file name.
            if (displayPosition == 0) {
                btnStFont0.setTypeface(null, Typeface.NORMAL);
            } else {
                btnStFont0.setTypeface(FontLoader.load(fontFragment.getActivity(), "fonts/" + FontList.fonts[displayPosition]));
            }
            btnStFont0.setText(this.fontFragment.sampleText);
            btnStFont0.setOnClickListener(this.fontFragment.fontClickListener);
        }
        if (displayPosition + 1 < FontList.fonts.length) {
            btnStFont1.setTag(Integer.valueOf(displayPosition + 1));
            btnStFont1.setTypeface(FontLoader.load(fontFragment.getActivity(), "fonts/" + FontList.fonts[displayPosition + 1]));
            btnStFont1.setText(this.fontFragment.sampleText);
            btnStFont1.setOnClickListener(this.fontFragment.fontClickListener);
        } else {
            // Slots past the last font are hidden. Slot 0 always holds a font for any page counted
            // by getCount().
            btnStFont1.setVisibility(View.GONE);
        }
        if (displayPosition + 2 < FontList.fonts.length) {
            btnStFont2.setTag(Integer.valueOf(displayPosition + 2));
            btnStFont2.setTypeface(FontLoader.load(fontFragment.getActivity(), "fonts/" + FontList.fonts[displayPosition + 2]));
            btnStFont2.setText(this.fontFragment.sampleText);
            btnStFont2.setOnClickListener(this.fontFragment.fontClickListener);
        } else {
            btnStFont2.setVisibility(View.GONE);
        }
        if (displayPosition + 3 < FontList.fonts.length) {
            btnStFont3.setTag(Integer.valueOf(displayPosition + 3));
            btnStFont3.setTypeface(FontLoader.load(fontFragment.getActivity(), "fonts/" + FontList.fonts[displayPosition + 3]));
            btnStFont3.setText(this.fontFragment.sampleText);
            btnStFont3.setOnClickListener(this.fontFragment.fontClickListener);
        } else {
            btnStFont3.setVisibility(View.GONE);
        }
        if (displayPosition + 4 < FontList.fonts.length) {
            btnStFont4.setTag(Integer.valueOf(displayPosition + 4));
            btnStFont4.setTypeface(FontLoader.load(fontFragment.getActivity(), "fonts/" + FontList.fonts[displayPosition + 4]));
            btnStFont4.setText(this.fontFragment.sampleText);
            btnStFont4.setOnClickListener(this.fontFragment.fontClickListener);
        } else {
            btnStFont4.setVisibility(View.GONE);
        }
        if (displayPosition + 5 < FontList.fonts.length) {
            btnStFont5.setTag(Integer.valueOf(displayPosition + 5));
            btnStFont5.setTypeface(FontLoader.load(fontFragment.getActivity(), "fonts/" + FontList.fonts[displayPosition + 5]));
            btnStFont5.setText(this.fontFragment.sampleText);
            btnStFont5.setOnClickListener(this.fontFragment.fontClickListener);
        } else {
            btnStFont5.setVisibility(View.GONE);
        }
        // The view is added here and removed in destroyItem(). isViewFromObject() matches pages by identity.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
