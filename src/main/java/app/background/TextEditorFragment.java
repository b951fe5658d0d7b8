/*
 * Builds the text tool screen. A live preview mirrors the input and falls back to sampleText when
 * the input is empty. The font pager's buttons set the preview's typeface through
 * fontClickListener, the seek bar picks its colour, and four tagged buttons set its background
 * through TextToolClickListener type 0. Done copies the preview's text, typeface, colour and
 * background into a new SelectableView centred on the editor's text container, then pops this tool
 * and notifies editorCallback.
 */
package app.background;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velrenix.ussuiet.R;

import app.main.EditorCallback;
import app.util.ClickCallback;
import app.util.FontList;
import app.util.FontLoader;
import app.widgets.SelectableView;

/**
 * The text tool: the typed text in a font from the font pager, a colour from FontList.colors and
 * a background from the tagged buttons; done puts it on the editor canvas as a movable text item.
 */
public class TextEditorFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, TextWatcher {
    public EditorCallback editorCallback;
    public EditText textInput;
    public SelectableView textPreview;
    public String sampleText = "Text";
    /**
     * Each button carries its font index as an Integer tag. Index 0 means the default typeface;
     * any other index loads fonts/ plus FontList.fonts[index] through FontLoader.
     */
    public final View.OnClickListener fontClickListener = v -> {
        int index = (Integer) v.getTag();
        textPreview.setTypeface(index == 0 ? Typeface.DEFAULT : FontLoader.load(getActivity(), "fonts/" + FontList.fonts[index]));
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two views are looked up here so that onViewCreated and the listeners can use them;
        // onDestroyView clears them.
        View root = inflater.inflate(R.layout.textfragment, container, false);
        textInput = root.findViewById(R.id.textInput);
        textPreview = root.findViewById(R.id.textPreview);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        textPreview.setText(sampleText);
        textInput.addTextChangedListener(this);
        ((ViewPager) view.findViewById(R.id.fontPager)).setAdapter(new FontPagerAdapter(this, getActivity()));
        SeekBar colorBar = view.findViewById(R.id.textColorBar);
        // With max 40 the progress runs from 0 to 40, so FontList.colors and FontList.getThumb
        // must cover 41 indices.
        colorBar.setMax(40);
        colorBar.setOnSeekBarChangeListener(this);
        // Set after the listener is attached, so the change from the default 0 fires
        // onProgressChanged and the preview starts with colour 1 and its thumb.
        colorBar.setProgress(1);
        for (int id : new int[]{R.id.textBg0, R.id.textBg1, R.id.textBg2, R.id.textBg3}) {
            // All four background buttons share one behaviour; the clicked button's own tag names
            // the background.
            view.findViewById(id).setOnClickListener(new TextToolClickListener(0, this));
        }
        // Back pops only this tool, by its TextFragment entry, and the typed text is dropped.
        view.findViewById(R.id.textBack).setOnClickListener(new TextToolClickListener(1, (ClickCallback) v -> removeOnBack("TextFragment")));
        view.findViewById(R.id.textDone).setOnClickListener(new TextToolClickListener(1, (ClickCallback) v -> addText()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared once the view is gone; the listeners read them, so they
        // must not run after this.
        textInput = null;
        textPreview = null;
    }

    /** Puts a copy of the preview on the canvas, centred, and closes the tool. */
    public final void addText() {
        String text = textInput.getText().toString();
        // editorCallback may be unset, and the editor's binding is null while its view is gone.
        // Either case skips adding the item but still closes the tool.
        EditorFragment editorFragment = editorCallback != null ? editorCallback.editor.editorFragment : null;
        if (text.length() > 0 && editorFragment != null && editorFragment.binding != null) {
            SelectableView item = new SelectableView(getActivity());
            item.setText(text);
            item.setTypeface(textPreview.getTypeface());
            item.setTextColor(textPreview.getCurrentTextColor());
            // The canvas item gets a fixed size of 28, in the scaled-pixel unit that
            // TextView.setTextSize uses, not the preview's size.
            item.setTextSize(28);
            item.textBackground = textPreview.textBackground;
            item.setActive(false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            editorFragment.binding.textContainer.addView(item, params);
        }
        // Pops up to and including the back-stack entry named title, so the tool closes even when
        // no text was added.
        getActivity().getSupportFragmentManager().popBackStack(title, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (editorCallback != null) {
            // Notifies after the pop, so the listener sees the tool already gone.
            editorCallback.onComplete();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        textPreview.setTextColor(FontList.colors[progress]);
        seekBar.setThumb(FontList.getThumb(getResources(), progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty input shows sampleText, so the preview never goes blank.
        textPreview.setText(s.length() > 0 ? s.toString() : sampleText);
    }
}
