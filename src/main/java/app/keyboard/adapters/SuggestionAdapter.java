/*
 * Shows word suggestions that narrow as the user types and inserts the chosen word into the
 * editor. The filter matches items_orig by case-insensitive prefix, records the prefix in
 * KeyboardSettings.typedPrefix and swaps the matches into items, which getCount and getView read.
 * A tap on a row deletes as many characters before the cursor as the prefix has and commits the
 * word with a trailing space. It then hides the running SimpleIME's suggestion overlay and shows
 * the keyboard again.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;
import com.quavefen.keyboardforsamsung.common.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

import app.device.KeyboardSettings;

public class SuggestionAdapter extends BaseAdapter implements Filterable {
    public LayoutInflater inflater;
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Full list that every filter pass starts from. At construction it is the same list object as
     * items; publishResults later points items at a new list.
     */
    public ArrayList<String> items_orig = new ArrayList<>();
    public SuggestionFilter filter;


    public class SuggestionViewHolder {
        public CustomTextView textView;
        public LinearLayout linearLayout;

        public SuggestionViewHolder() {
        }
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public SuggestionAdapter(Context context, ArrayList<String> arrayList) {
        this.items_orig = arrayList;
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.filter = new SuggestionFilter();
    }

    public int getCount() {
        return this.items.size();
    }

    public Filter getFilter() {
        return filter;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        SuggestionViewHolder suggestionViewHolder;
        if (view == null) {
            suggestionViewHolder = new SuggestionViewHolder();
            view = this.inflater.inflate(R.layout.template_item, null);
            suggestionViewHolder.textView =  view.findViewById(R.id.textView1);
            suggestionViewHolder.linearLayout =  view.findViewById(R.id.llItem);
            view.setTag(suggestionViewHolder);
        } else {
            suggestionViewHolder = (SuggestionViewHolder) view.getTag();
        }
        suggestionViewHolder.textView.setText(this.items.get(i));
        // Even rows use the drawable and odd rows plain white.
        if (i % 2 == 0) {
            // Both branches set the background because a recycled view may still carry the other
            // row style.
            suggestionViewHolder.linearLayout.setBackgroundResource(R.drawable.custom_key4);
        } else {
            suggestionViewHolder.linearLayout.setBackgroundColor(Color.WHITE);
        }
        suggestionViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String word = SuggestionAdapter.this.items.get(i);
                // Replace the typed prefix with the chosen word and close the suggestion overlay
                SimpleIME.addingTemplate = true;
                // Deleting typedPrefix.length() characters before the cursor removes what was
                // typed, then commitText inserts the word and a space and leaves the cursor after
                // them. For example, prefix "hel" with word "hello" deletes 3 characters and
                // commits "hello ". The prefix is cleared only after its length has been used.
                SimpleIME.currentService.getCurrentInputConnection().deleteSurroundingText(KeyboardSettings.typedPrefix.length(), 0);
                SimpleIME.currentService.getCurrentInputConnection().commitText(word + " ", 1);
                KeyboardSettings.typedPrefix = "";
                SimpleIME.contextText = "";
                SimpleIME.overlayFrame.setVisibility(View.GONE);
                SimpleIME.templatePanelShown = false;
                SimpleIME.isSuggestionMode = false;
                SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    public class SuggestionFilter extends Filter {
        public SuggestionFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Filter runs this on a worker thread. The input is lowercased with Locale.US and
            // loses one leading space, so " Hel" becomes "hel" and matches "Hello" and "help"; an
            // empty prefix keeps every item.
            String str = charSequence.toString().toLowerCase(Locale.US);
            if (str.startsWith(" ")) {
                str = str.substring(1, str.length());
            }

            // Stored before matching so that a later row tap knows how many characters to delete.
            KeyboardSettings.typedPrefix=str;

            FilterResults filterResults = new FilterResults();
            ArrayList arrayList = SuggestionAdapter.this.items_orig;
            int size = arrayList.size();
            ArrayList arrayList2 = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                String str2 = (String) arrayList.get(i);
                if (str2.toLowerCase(Locale.US).startsWith(str)) {
                    arrayList2.add(str2);
                }
            }
            filterResults.values = arrayList2;
            filterResults.count = arrayList2.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter calls this on the UI thread, where items can be swapped before the list is
            // notified.
            SuggestionAdapter.this.items = (ArrayList) filterResults.values;
            if (SuggestionAdapter.this.items.size() == 0) {
                SimpleIME ime = (SimpleIME) SimpleIME.currentService;
                // The empty placeholder replaces the list only while the overlay is showing and
                // the placeholder is still hidden, so repeated empty results don't reapply it.
                if (ime.suggestionAdapter != null && SimpleIME.overlayFrame.getVisibility() == View.VISIBLE && ime.emptyLayout.getVisibility() == View.GONE) {
                    ime.emptyLayout.setVisibility(View.VISIBLE);
                    ime.suggestionList.setVisibility(View.GONE);
                }
            }
            SuggestionAdapter.this.notifyDataSetChanged();
        }
    }
}
