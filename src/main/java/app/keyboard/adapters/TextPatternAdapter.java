/*
 * Previews the typed text in each of a set of styles chosen by mode. Mode 1 maps each letter
 * through a per-row table, mode 2 puts the text into a per-row pattern, and mode 3 shows the text
 * above a per-row secondary string. getCount uses items.length, so the FontStyleList tables or
 * secondaryItems must have at least that many entries for the active mode. updateContent swaps the
 * text and mode and redraws the rows.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ioskeyboard.iphonekeyboard.R;

import app.device.FontStyleList;

public class TextPatternAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public String[] items;
    public int mode;
    public String[] secondaryItems;
    public String text;

    public static class PlainViewHolder {
        public TextView textView;
    }

    public static class ReplaceViewHolder {
        public TextView textView;
    }

    public TextPatternAdapter(Context context, String[] items, String[] secondaryItems, String text, int mode) {
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.mode = mode;
        this.text = text;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Replaces each letter a-z with the matching entry of the style table
    public final String mapLetters(char[] chars, String[] style) {
        // Only 'a' to 'z' are mapped, through index chars[i] - 'a', so style needs 26 entries. For
        // example, "hi!" appends style[7], then style[8], then '!' unchanged.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] - 'a' < 0 || chars[i] - 'a' > 25) {
                stringBuffer.append(chars[i]);
            } else {
                stringBuffer.append(style[chars[i] - 'a']);
            }
        }
        return stringBuffer.toString();
    }

    public void updateContent(String text, int mode) {
        this.text = text;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int i) {
        return this.items[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so each row
        // reflects the current text and mode.
        if (this.mode == 1) {
            ReplaceViewHolder replaceViewHolder = new ReplaceViewHolder();
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            replaceViewHolder.textView = (TextView) view.findViewById(R.id.textView);
            // The text is lowercased with the default locale before mapping, so capitals get the
            // same styles as small letters.
            replaceViewHolder.textView.setText(mapLetters(this.text.toLowerCase().toCharArray(), FontStyleList.letterStyles[i]));
            view.setTag(replaceViewHolder);
        } else if (this.mode == 2) {
            ReplaceViewHolder replaceViewHolder = new ReplaceViewHolder();
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            replaceViewHolder.textView = (TextView) view.findViewById(R.id.textView);
            // Every "abc" in this row's pattern is replaced by the text.
            replaceViewHolder.textView.setText(FontStyleList.replacementStyles[i].replace("abc", this.text));
            view.setTag(replaceViewHolder);
        } else if (this.mode == 3) {
            PlainViewHolder plainViewHolder = new PlainViewHolder();
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            plainViewHolder.textView = (TextView) view.findViewById(R.id.textView);
            view.setTag(plainViewHolder);
        }
        // Every mode other than 1, 2 and 3 fails here
        if (this.mode == 3) {
            ((PlainViewHolder) view.getTag()).textView.setText(this.text + "\n" + this.secondaryItems[i]);
        } else if (this.mode != 1 && this.mode != 2) {
            throw new NullPointerException();
        }
        return view;
    }
}
