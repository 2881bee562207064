/*
 * Shows the keyboard languages, each with a flag, a name and a check box, and keeps the shared
 * selection in KeyboardSettings. Each selected language is stored as its name plus "." plus its
 * row position, e.g. "French.2", and getView checks a row by looking that string up. Toggling a
 * row adds or removes the entry, keeps at least one language selected and makes the last entry in
 * the list the current language. It then writes the selection, current language, index and layout
 * to the default shared preferences with commit.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.common.CustomTextView;

import java.util.ArrayList;

import org.json.JSONArray;

import app.device.KeyboardSettings;
import app.util.ViewUtils;

public class LanguageCheckAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> items;
    /**
     * One editor shared by every click handler of this adapter; each handler ends with commit,
     * which writes synchronously.
     */
    public SharedPreferences.Editor prefEditor;

    public static class CheckItemHolder {
        public CheckBox checkBox;
        public ImageView flagView;
        public CustomTextView nameView;
        /**
         * Row position of the latest bind, overwritten each time getView reuses the holder.
         */
        public int position;

        public CheckItemHolder() {
        }
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public LanguageCheckAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.prefEditor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void storeLangName(String str) {
        // Keeps the text before the first "(" if the entry has one, otherwise the text before the
        // first ".". For example, "French.2" gives "French" and "English (US).3" gives "English "
        // with a trailing space. An entry with neither character makes indexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException.
        KeyboardSettings.dictionaryName = str.substring(0, str.indexOf(str.contains("(") ? "(" : ".", 0));
    }

    public int getCount() {
        return this.items.size();
    }

    public long getItemId(int i) {
        return i;
    }

    public LayoutInflater inflater;
    /**
     * Flag drawables indexed by row position, so getView needs a position below 46 and the items
     * list in the same order as these images.
     */
    public Integer[] flagIds = {R.drawable.language_img_1, R.drawable.language_img_2, R.drawable.language_img_3, R.drawable.language_img_4, R.drawable.language_img_5, R.drawable.language_img_6, R.drawable.language_img_7, R.drawable.language_img_8, R.drawable.language_img_9, R.drawable.language_img_10, R.drawable.language_img_11, R.drawable.language_img_12, R.drawable.language_img_13, R.drawable.language_img_14, R.drawable.language_img_15, R.drawable.language_img_16, R.drawable.language_img_17, R.drawable.language_img_18, R.drawable.language_img_19, R.drawable.language_img_20, R.drawable.language_img_21, R.drawable.language_img_22, R.drawable.language_img_23, R.drawable.language_img_24, R.drawable.language_img_25, R.drawable.language_img_26, R.drawable.language_img_27, R.drawable.language_img_28, R.drawable.language_img_29, R.drawable.language_img_30, R.drawable.language_img_31, R.drawable.language_img_32, R.drawable.language_img_33, R.drawable.language_img_34, R.drawable.language_img_35, R.drawable.language_img_36, R.drawable.language_img_37, R.drawable.language_img_38, R.drawable.language_img_39, R.drawable.language_img_40, R.drawable.language_img_41, R.drawable.language_img_42, R.drawable.language_img_43, R.drawable.language_img_44, R.drawable.language_img_45, R.drawable.language_img_46};

    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.lang_inflater, null);
            CheckItemHolder checkItemHolder = new CheckItemHolder();
            checkItemHolder.flagView = (ImageView) view.findViewById(R.id.imgflag);
            checkItemHolder.nameView = (CustomTextView) view.findViewById(R.id.tvNameForLangItem);
            checkItemHolder.checkBox = (CheckBox) view.findViewById(R.id.cbSelLangForLanInflater);
            view.setTag(checkItemHolder);
        }
        final CheckItemHolder checkItemHolder2 = (CheckItemHolder) view.getTag();
        checkItemHolder2.position = i;
        checkItemHolder2.flagView.setImageResource(this.flagIds[i]);
        checkItemHolder2.nameView.setText(this.items.get(checkItemHolder2.position));
        // The lookup key must match the format the click handlers add: item text, then ".", then
        // the position.
        if (KeyboardSettings.selectedLanguages.contains(this.items.get(i) + "." + checkItemHolder2.position)) {
            checkItemHolder2.checkBox.setChecked(true);
        } else {
            checkItemHolder2.checkBox.setChecked(false);
        }
        // Touches on the check box are forwarded to the name view
        checkItemHolder2.checkBox.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                checkItemHolder2.nameView.onTouchEvent(motionEvent);
                // Returning true consumes the touch, so the check box does not toggle itself from
                // a tap. The name view gets the events instead, and its click listener flips the
                // box.
                return true;
            }
        });
        checkItemHolder2.nameView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The box is flipped by hand here because the tap reached the name view, so the
                // code below sees the new state just as the check box's own listener does.
                if (checkItemHolder2.checkBox.isChecked()) {
                    checkItemHolder2.checkBox.setChecked(false);
                } else {
                    checkItemHolder2.checkBox.setChecked(true);
                }
                ViewUtils.newBuilder("Call : ").append(checkItemHolder2.checkBox.isChecked());
                KeyboardSettings.layoutMode = 0;
                if (checkItemHolder2.checkBox.isChecked()) {
                    KeyboardSettings.selectedLanguages.add(LanguageCheckAdapter.this.items.get(i) + "." + i);
                } else if (!checkItemHolder2.checkBox.isChecked()) {
                    // Unchecking the only selected language is refused: the box is checked again
                    // and the list is left as it is. This handler therefore never takes
                    // selectedLanguages below one entry.
                    if (KeyboardSettings.selectedLanguages.size() > 1) {
                        KeyboardSettings.selectedLanguages.remove(LanguageCheckAdapter.this.items.get(i) + "." + i);
                    } else {
                        checkItemHolder2.checkBox.setChecked(true);
                    }
                }
                KeyboardSettings.saveSelectedLanguages(LanguageCheckAdapter.this.context);
                if (KeyboardSettings.selectedLanguages.size() == 1) {
                    KeyboardSettings.layoutMode = 0;
                }
                ArrayList<String> arrayList = KeyboardSettings.selectedLanguages;
                // The current language comes from the last entry in the list, not from the row
                // just tapped. The digits after its final "." are parsed, so "German.5" sets
                // currentLang to 5, and selectedIndex then points at that last entry.
                String substring = arrayList.get(arrayList.size() - 1).substring(KeyboardSettings.selectedLanguages.get(KeyboardSettings.selectedLanguages.size() - 1).lastIndexOf(".") + 1, KeyboardSettings.selectedLanguages.get(KeyboardSettings.selectedLanguages.size() - 1).length());
                KeyboardSettings.currentLang = Integer.parseInt(substring);
                KeyboardSettings.selectedIndex = KeyboardSettings.selectedLanguages.size() - 1;
                storeLangName(KeyboardSettings.selectedLanguages.get(KeyboardSettings.selectedLanguages.size() - 1));
                KeyboardSettings.layoutMode = 0;
                // layoutMode is forced to 0 just before it is stored, so the saved "layout" is 0
                // after every toggle.
                LanguageCheckAdapter.this.prefEditor.putInt("layout", KeyboardSettings.layoutMode);
                // The selection is saved as a JSON array of the same "name.position" strings.
                LanguageCheckAdapter.this.prefEditor.putString("SelectedLanguages", new JSONArray(KeyboardSettings.selectedLanguages).toString());
                LanguageCheckAdapter.this.prefEditor.putInt("CurrLang", Integer.parseInt(substring));
                LanguageCheckAdapter.this.prefEditor.putInt("SelectLang", KeyboardSettings.selectedIndex);
                LanguageCheckAdapter.this.prefEditor.commit();
            }
        });
        checkItemHolder2.checkBox.setOnClickListener(new View.OnClickListener() {
            // Runs the same steps as the name view's listener but without flipping the box,
            // because a performed click on a CheckBox has already toggled it. Since touches are
            // consumed above, this runs when the click is performed by other means than touch,
            // such as performClick.
            public void onClick(View view) {
                ViewUtils.newBuilder("Call : ").append(checkItemHolder2.checkBox.isChecked());
                KeyboardSettings.layoutMode = 0;
                if (checkItemHolder2.checkBox.isChecked()) {
                    KeyboardSettings.selectedLanguages.add(LanguageCheckAdapter.this.items.get(i) + "." + i);
                } else if (!checkItemHolder2.checkBox.isChecked()) {
                    if (KeyboardSettings.selectedLanguages.size() > 1) {
                        KeyboardSettings.selectedLanguages.remove(LanguageCheckAdapter.this.items.get(i) + "." + i);
                    } else {
                        checkItemHolder2.checkBox.setChecked(true);
                    }
                }
                KeyboardSettings.saveSelectedLanguages(LanguageCheckAdapter.this.context);
                if (KeyboardSettings.selectedLanguages.size() == 1) {
                    KeyboardSettings.layoutMode = 0;
                }
                ArrayList<String> arrayList = KeyboardSettings.selectedLanguages;
                String substring = arrayList.get(arrayList.size() - 1).substring(KeyboardSettings.selectedLanguages.get(KeyboardSettings.selectedLanguages.size() - 1).lastIndexOf(".") + 1, KeyboardSettings.selectedLanguages.get(KeyboardSettings.selectedLanguages.size() - 1).length());
                KeyboardSettings.currentLang = Integer.parseInt(substring);
                KeyboardSettings.selectedIndex = KeyboardSettings.selectedLanguages.size() - 1;
                storeLangName(KeyboardSettings.selectedLanguages.get(KeyboardSettings.selectedLanguages.size() - 1));
                KeyboardSettings.layoutMode = 0;
                LanguageCheckAdapter.this.prefEditor.putInt("layout", KeyboardSettings.layoutMode);
                LanguageCheckAdapter.this.prefEditor.putString("SelectedLanguages", new JSONArray(KeyboardSettings.selectedLanguages).toString());
                LanguageCheckAdapter.this.prefEditor.putInt("CurrLang", Integer.parseInt(substring));
                LanguageCheckAdapter.this.prefEditor.putInt("SelectLang", KeyboardSettings.selectedIndex);
                LanguageCheckAdapter.this.prefEditor.commit();
            }
        });
        return view;
    }
}
