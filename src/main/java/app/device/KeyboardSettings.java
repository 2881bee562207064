/*
 * Central static store for the keyboard. A static block fills it from the default
 * SharedPreferences once the application instance exists, and any code can read or change the
 * public fields directly. loadPreferences maps each stored key to a field, parses the selected
 * language list from JSON and derives dictionaryName from the selected entry. findWords,
 * applyTheme and setService all work on that same shared state, and only saveSelectedLanguages
 * writes a preference back.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.keyboard.adapters.LanguageListAdapter;
import com.quavefen.keyboardforsamsung.ComboAdsUtils.CommanApplication;

/**
 * The keyboard's shared settings and state. loadPreferences reads the default prefs the settings
 * screens write; the other fields live only while the process does.
 */
public class KeyboardSettings {
    public static boolean autoCapsEnabled = true, soundEnabled = true, vibrationEnabled = true,
            keyPopupEnabled = true, suggestionEnabled = true, autoSpellEnabled = true;
    public static int themeNo, currentLang, layoutMode, selectedIndex, keyboardType, fontIndex, fontStyle;
    /**
     * The -1 values stand until a stored value replaces them. keyboardHeight also reads its pref
     * with -1 as the default.
     */
    public static int keyboardHeight = -1, progressDefault = 25, landscapeHeight = -1, landscapeDefaultHeight,
            keyboardSize = -1, defaultKeyboardSize = -1, screenHeight, screenWidth;
    public static int currentLayout, keyboardMode, keyboardStyle, notificationId, selectedItem;
    public static boolean ready, wordsLoaded, searchActive, ignoreNextKey, keyPressed, inputViewStarted,
            refreshRequested, voicePanelShown, themeUnlocked, useOverKeyBitmap;
    public static float soundVolume = 1.0f;
    public static String dictionaryName = "English", filesDirPath, typedPrefix = "";
    public static View inputView;
    public static ListAdapter languageAdapter;
    public static InputMethodService service;
    public static ArrayList<String> words = new ArrayList<>(), addedWords = new ArrayList<>(),
            selectedLanguages = new ArrayList<>(), templates = new ArrayList<>();
    // Key text colour per theme 0-20, readable on that theme's keys.
    public static String[] keyTextColors = {"#727272", "#424A53", "#FFFFFF", "#606C6F", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FF6600", "#FFFFFF", "#FFFFFF", "#FFA300", "#FFFFFF",
            "#FFC887", "#FFC887", "#FFFFFF", "#000000", "#FFFFFF", "#000000"};
    /**
     * These three names refer to the same array object as keyTextColors, so writing an element
     * through any one of them changes all four.
     */
    public static String[] customKeyTextColors = keyTextColors, previewTextColors = keyTextColors,
            customPreviewTextColors = keyTextColors;

    // The settings screens read these fields before the keyboard ever runs, so they load on first use.
    static {
        // When the application instance is still null, nothing loads and ready stays false, so
        // shouldInit keeps returning true.
        if (CommanApplication.instance != null) init(CommanApplication.instance);
    }

    public static void loadPreferences(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        filesDirPath = context.getFilesDir().getAbsolutePath();
        themeNo = prefs.getInt("theme_no", 0);
        autoCapsEnabled = prefs.getBoolean("capsEnable", true);
        soundEnabled = prefs.getBoolean("soundEnable", true);
        vibrationEnabled = prefs.getBoolean("vibEnable", true);
        keyPopupEnabled = prefs.getBoolean("prevEnable", true);
        suggestionEnabled = prefs.getBoolean("suggestionEnable", true);
        autoSpellEnabled = prefs.getBoolean("isAutoSpellEnable", true);
        layoutMode = prefs.getInt("layout", 0);
        currentLang = prefs.getInt("CurrLang", 0);
        selectedIndex = prefs.getInt("SelectLang", 0);
        keyboardHeight = prefs.getInt("keyboardHeight", -1);
        progressDefault = prefs.getInt("progressDefault", 25);
        try {
            // Parsing happens before clear, so a malformed string leaves the old list intact,
            // while a failure partway through the loop leaves a partial list.
            JSONArray languages = new JSONArray(prefs.getString("SelectedLanguages", "[]"));
            selectedLanguages.clear();
            for (int i = 0; i < languages.length(); i++) {
                selectedLanguages.add(languages.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no entry at selectedIndex, dictionaryName keeps its previous value, which starts as
        // English.
        if (selectedIndex < selectedLanguages.size()) {
            String language = selectedLanguages.get(selectedIndex);
            // Takes the text before the first parenthesis, or else before the first dot. For
            // example, "French (FR)" gives "French " with its trailing space, and "Hindi.txt"
            // gives "Hindi".
            dictionaryName = language.substring(0, language.indexOf(language.contains("(") ? "(" : "."));
        }
        templates.clear();
        templates.addAll(prefs.getStringSet("templates", new HashSet<String>()));
    }

    public static void init(Context context) {
        // ready is set only after the prefs load, so a load that throws leaves it false.
        loadPreferences(context);
        ready = true;
    }

    public static boolean shouldInit() {
        return !ready;
    }

    public static int dpToPx(Context context, float dp) {
        // Example: 10 dp at density 1.5 gives 15 px, and 48 dp at 2.75 gives 132 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Dictionary words and the words added from the hint strip that start with the prefix.
    public static ArrayList<String> findWords(String prefix) {
        ArrayList<String> found = new ArrayList<>();
        String lowerPrefix = prefix.toLowerCase();
        // The dictionary is copied first and added words are appended after it. Dictionary matches
        // therefore come first, a word in both lists appears twice, and an empty prefix matches
        // every word.
        ArrayList<String> known = new ArrayList<>(words);
        known.addAll(addedWords);
        for (String word : known) {
            if (word.toLowerCase().startsWith(lowerPrefix)) {
                found.add(word);
            }
        }
        return found;
    }

    public static void loadTemplates() {
        // Appends to whatever templates already holds, without clearing it.
        templates.addAll(Arrays.asList("Hello!", "How are you?", "Thank you!", "I am on my way.", "See you soon."));
    }

    public static void saveSelectedLanguages(Context context) {
        // Writes the whole list as one JSON array string, under the same key that loadPreferences
        // parses.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SelectedLanguages", new JSONArray(selectedLanguages).toString()).apply();
    }

    /** Keeps the theme and has a running keyboard rebuild its view, so it shows the theme next time. */
    public static void applyTheme(Context context, int theme) {
        themeNo = theme;
        // The service is read once here, so the posted runnable rebuilds the keyboard that was set
        // at call time. With no service, only themeNo changes.
        final InputMethodService ime = service;
        if (ime != null) {
            // Posted to the main looper, so setInputView runs on the UI thread whichever thread
            // called applyTheme.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ime.setInputView(ime.onCreateInputView());
                }
            });
        }
    }

    public static void setService(InputMethodService ime) {
        service = ime;
        // A fresh adapter over the selectedLanguages list is built for each service.
        languageAdapter = new LanguageListAdapter(ime, selectedLanguages);
    }

    // Capitals the keyboard adds by itself are dropped from the spell-check query.
    public static boolean isLowercaseMode() {
        return autoCapsEnabled;
    }

    // WordLists holds English alternatives (languages 0-2 are the English layouts).
    public static boolean isAlternativesEnabled() {
        return currentLang <= 2;
    }
}
