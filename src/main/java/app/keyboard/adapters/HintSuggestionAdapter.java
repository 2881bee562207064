/*
 * Renders a list of hint strings as text rows whose color follows the keyboard theme. getView
 * inflates a row only when the list passes in no view to recycle. On inflation it sets the text
 * color from the "theme_no" preference and the text size, and keeps the text view in a holder
 * stored as the view's tag. Every call, whether the row is new or recycled, then resets layout,
 * padding, text and background for position i.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.YAdapter.EmojiTextViewGreen;

import java.util.ArrayList;

public class HintSuggestionAdapter extends BaseAdapter {
    public SharedPreferences prefs;
    public LayoutInflater inflater = null;
    /**
     * Backing list held as the caller passed it and read directly by getCount, getItem and
     * getView, so later changes to it show once the list is redrawn.
     */
    public ArrayList<String> items;

    public static class HintViewHolder {
        public EmojiTextViewGreen hintView;

        public HintViewHolder() {
        }
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public HintSuggestionAdapter(Context context, ArrayList<String> items, int themeNo, int width) {
        this.items = items;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.size();
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            View inflate = this.inflater.inflate(R.layout.hint_sugg_item, null);
            HintViewHolder hintViewHolder = new HintViewHolder();
            hintViewHolder.hintView = inflate.findViewById(R.id.hint_item);
            // The theme color is applied only when a row is first inflated, so a recycled row
            // keeps the color it got then. A theme number with no case, such as 21, leaves the
            // layout's own text color.
            switch (this.prefs.getInt("theme_no", 0)) {
                case 0:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#727272"));
                    break;
                case 1:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#424A53"));
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 11:
                case 12:
                case 14:
                case 17:
                case 19:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 3:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#606C6F"));
                    break;
                case 10:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#FF6600"));
                    break;
                case 13:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#FFA300"));
                    break;
                case 15:
                case 16:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#FFC887"));
                    break;
                case 18:
                case 20:
                    hintViewHolder.hintView.setTextColor(Color.parseColor("#000000"));
                    break;
            }
            hintViewHolder.hintView.setTextSize(16.0f);
            inflate.setTag(hintViewHolder);
            view = inflate;
        }
        HintViewHolder hintViewHolder2 = (HintViewHolder) view.getTag();
        // Width wraps the text and height fills the parent (-2 is WRAP_CONTENT and -1 is
        // MATCH_PARENT). Padding is 18 pixels on the left and right.
        hintViewHolder2.hintView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        hintViewHolder2.hintView.setPadding(18, 0, 18, 0);
        hintViewHolder2.hintView.setText(this.items.get(i));
        // Reset on every bind, so a recycled row always shows the container behind it.
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }
}
