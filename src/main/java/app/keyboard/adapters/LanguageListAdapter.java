/*
 * Lists the chosen keyboard languages for switching from the keyboard and highlights the one at
 * KeyboardSettings.selectedIndex. Each entry ends in "." plus a language number, and the row shows
 * the text before the last ".". A tap on either the text or the row background makes that entry
 * current. The tap parses the number into currentLang, updates the dictionary name, resets the
 * running SimpleIME to its first layout, commits the choice to shared preferences and redraws the
 * list so the highlight moves.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;
import com.quavefen.keyboardforsamsung.common.CustomTextView;

import java.util.ArrayList;

import app.device.KeyboardSettings;

public class LanguageListAdapter extends BaseAdapter {
    /**
     * Static, so each new instance replaces the inflater used by all instances.
     */
    public static LayoutInflater inflater = null;
    public Context context;
    public ArrayList<String> items;
    public SharedPreferences.Editor prefEditor;

    public static class LanguageViewHolder {
        public CustomTextView langText;
        public RelativeLayout selectedBg;

        public LanguageViewHolder() {
        }
    }

    public LanguageListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.prefEditor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void storeLangName(String str) {
        // Keeps the text before the first "(" if present, otherwise before the first ".";
        // "Spanish.4" gives "Spanish". With neither character, substring receives -1 and throws.
        KeyboardSettings.dictionaryName = str.substring(0, str.indexOf(str.contains("(") ? "(" : ".", 0));
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.keypad_lang_item, null);
            LanguageViewHolder languageViewHolder = new LanguageViewHolder();
            languageViewHolder.langText = (CustomTextView) view.findViewById(R.id.tvLangForKeypadLangItem);
            languageViewHolder.selectedBg = (RelativeLayout) view.findViewById(R.id.langselected);
            view.setTag(languageViewHolder);
        }
        ((LanguageViewHolder) view.getTag()).langText.setText(this.items.get(i).substring(0, this.items.get(i).lastIndexOf(".")));
        // "Spanish.4" is shown as "Spanish". The background is set on every bind so that a
        // recycled row drops an old highlight.
        view.setBackgroundResource(KeyboardSettings.selectedIndex == i ? R.drawable.patti_bg_selected : R.drawable.patti_bg_unselected);
        ((LanguageViewHolder) view.getTag()).langText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KeyboardSettings.selectedIndex = i;
                // The digits after the last "." become currentLang, so "Spanish.4" sets 4. A
                // suffix that is not an integer throws NumberFormatException.
                KeyboardSettings.currentLang = Integer.parseInt(LanguageListAdapter.this.items.get(KeyboardSettings.selectedIndex).substring(LanguageListAdapter.this.items.get(i).lastIndexOf(".") + 1, LanguageListAdapter.this.items.get(i).length()));
                // SimpleIME.currentService must be a non-null SimpleIME when the row is tapped,
                // because the next step casts it and calls resetToFirstLayout.
                storeLangName(items.get(i));
                ((SimpleIME) SimpleIME.currentService).resetToFirstLayout();
                // Saved after the layout reset; notifyDataSetChanged then rebinds every row, so
                // only the new selectedIndex keeps the selected background.
                LanguageListAdapter.this.prefEditor.putInt("CurrLang", KeyboardSettings.currentLang);
                LanguageListAdapter.this.prefEditor.putInt("SelectLang", KeyboardSettings.selectedIndex);
                LanguageListAdapter.this.prefEditor.commit();
                LanguageListAdapter.this.notifyDataSetChanged();
            }
        });
        ((LanguageViewHolder) view.getTag()).selectedBg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Repeats the text listener's steps, so a tap anywhere on the row selects it.
                KeyboardSettings.selectedIndex = i;
                KeyboardSettings.currentLang = Integer.parseInt(LanguageListAdapter.this.items.get(KeyboardSettings.selectedIndex).substring(LanguageListAdapter.this.items.get(i).lastIndexOf(".") + 1, LanguageListAdapter.this.items.get(i).length()));
                storeLangName(items.get(i));
                ((SimpleIME) SimpleIME.currentService).resetToFirstLayout();
                LanguageListAdapter.this.prefEditor.putInt("CurrLang", KeyboardSettings.currentLang);
                LanguageListAdapter.this.prefEditor.putInt("SelectLang", KeyboardSettings.selectedIndex);
                LanguageListAdapter.this.prefEditor.commit();
                LanguageListAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }
}
