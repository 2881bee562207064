package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import app.device.ActionCallback;
import app.device.KeyboardSettings;
import app.dictionary.LoadWordsTask;
import app.keyboard.ScaledKeyboard;
import com.ioskeyboard.iphonekeyboard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Input method service that builds the themed keyboard view. It also receives key events, speech
 * results, app callbacks and spell checker results.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ActionCallback, SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * These statics are shared by every instance and outlive the view. onCreateInputView resets
     * isInitialized, addingTemplate and composingText each time.
     */
    public static MyKeyboardView keyboardView;
    public static boolean isInitialized = true;
    public static boolean addingTemplate;
    public static String composingText = "";
    public Drawable backspaceIcon;
    public SpellCheckerSession spellSession;
    public RelativeLayout bottomLayout;
    public LinearLayout candidateBar;
    public boolean capsLock2 = false;
    public ArrayList<String> dictionaryWords = new ArrayList();
    public boolean autoCapitalize = false;
    public boolean capsEnabled2 = false;
    public LinearLayout auxPanel;
    public boolean isShiftActive = false;
    /**
     * Set to 40 dp in px on view creation; at a density of 3.0 that is 120 px.
     */
    public int defaultHeight;
    public RelativeLayout keyboardContainer;
    public ScaledKeyboard currentKeyboard;
    public View rootView;
    public Drawable keyBackground;
    public Map<Keyboard.Key, View> keyViews;
    public Drawable spaceIcon;
    public Drawable keyPressedBackground;
    public Drawable enterIcon;
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public boolean panelOpen = false;
    public boolean actionPending = false;
    /**
     * Holds the keyboard height in px chosen in onCreateInputView.
     */
    public int candidateIndex = 0;
    /**
     * Holds the theme number read from "theme_no".
     */
    public int selectedCategory = 0;
    public boolean bannerShown = false;
    public String lastWord = "";
    public boolean isPredicting = false;
    public boolean isKeyboardEnabled = true;
    public boolean hasPendingInput = false;

    /**
     * Runs each time the system asks for a new input view. It resets the per-view state, picks the
     * height, loads the dictionary and spell checker, then inflates the layout for the saved
     * theme.
     */
    @Override
    public View onCreateInputView() {
        new ArrayList<>();
        isInitialized = true;
        addingTemplate = false;
        Display windowDisplay = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowDisplay.getMetrics(displayMetrics);
        // Height in px goes into candidateIndex. A stored height of -1 means none was set, so a
        // share of the screen is used instead: a third of the screen in portrait, half in
        // landscape. Example: a 2400 px tall screen gives 800 px in portrait; a 1080 px tall
        // landscape screen gives 540 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int heightPx = KeyboardSettings.portraitHeight;
            if (heightPx == -1) {
                heightPx = displayMetrics.heightPixels / 3;
            }
            candidateIndex = heightPx;
        } else {
            int heightPx1 = KeyboardSettings.landscapeHeight;
            if (heightPx1 == -1) {
                candidateIndex = displayMetrics.heightPixels / 2;
                // Only the computed landscape default is stored back; a portrait default is not.
                KeyboardSettings.landscapeDefaultHeight = candidateIndex;
            } else {
                candidateIndex = heightPx1;
            }
        }
        // 40 dp is converted for this screen's density, so the value in px differs between
        // devices.
        defaultHeight = KeyboardSettings.dpToPx(getApplicationContext(), 40);
        isKeyboardEnabled = true;
        isShiftActive = false;
        actionPending = false;
        panelOpen = false;
        hasPendingInput = false;
        isPredicting = false;
        lastWord = "";
        KeyboardSettings.inputViewStarted = true;
        bannerShown = false;
        composingText = "";
        // Preferences are fetched once and reused when the view is built again.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        createKeyboard();
        // "theme_no" defaults to 0, which selects mykeyboard0.
        int themeMode = preferences.getInt("theme_no", 0);
        KeyboardSettings.loadPreferences(getApplicationContext());
        selectedCategory = themeMode;
        KeyboardSettings.themeNumber = themeMode;
        // Words load only while the shared word list is empty, so later view creations do not
        // reload them. The name is cut at the first "(", or else at the first ".". Example:
        // "English (US)" becomes "English " (the trailing space is kept), and "en.dic" becomes
        // "en". Either way the file read is <dataDirectory>/dictionaries/<name>.txt.
        if (KeyboardSettings.wordList.size() < 1) {
            try {
                String dictionaryName = KeyboardSettings.dictionaryName;
                if (dictionaryName.contains("(")) {
                    int parenIndex = dictionaryName.indexOf("(", 0);
                    dictionaryName = dictionaryName.substring(0, parenIndex);
                } else if (dictionaryName.indexOf(".", 0) >= 0) {
                    int dotIndex = dictionaryName.indexOf(".", 0);
                    dictionaryName = dictionaryName.substring(0, dotIndex);
                }
                File dictFile = new File(KeyboardSettings.dataDirectory + "/dictionaries/" + dictionaryName + ".txt");
                Log.d("main", "file exist? " + dictFile.exists() + "  FilePAth: " + dictFile.getAbsolutePath());
                // If no file exists, nothing loads and the list stays empty, so the next view
                // creation tries again.
                if (dictFile.exists()) {
                    new LoadWordsTask(getApplicationContext()).execute(dictFile);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (KeyboardSettings.autoSpellEnabled) {
            try {
                spellSession = ((TextServicesManager) getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE))
                        .newSpellCheckerSession(null, Locale.ENGLISH, this, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            if (KeyboardSettings.autoSpellEnabled) {
                int languageType = KeyboardSettings.languageType;
                if (languageType == 0 || languageType == 1 || languageType == 2) {
                    // The probe query asks for at most 5 suggestions, and only language types 0, 1
                    // and 2 run it. If the session above came back null or could not be built,
                    // this call throws, and the catch below turns auto spell off.
                    spellSession.getSuggestions(new TextInfo("hellp"), 5);
                    // The probe's own results are not wanted, so the word list starts empty.
                    dictionaryWords.clear();
                }
            }
        } catch (Exception ex) {
            KeyboardSettings.autoSpellEnabled = false;
            prefsEditor = preferences.edit();
            prefsEditor.putBoolean("isAutoSpellEnable", KeyboardSettings.autoSpellEnabled);
            int keyboardMode = KeyboardSettings.keyboardMode;
            prefsEditor.commit();
            Toast.makeText(getApplicationContext(),
                    "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
        }
        // themeMode indexes all five drawable arrays, so it must be lower than each array's
        // length. These lookups run before the switch, so its default branch does not protect
        // them.
        keyBackground = getResources().getDrawable(keyDrawables[themeMode]);
        keyPressedBackground = getResources().getDrawable(altKeyDrawables[themeMode]);
        spaceIcon = getResources().getDrawable(specialKeyDrawables[themeMode]);
        enterIcon = getResources().getDrawable(popupKeyBackgrounds[themeMode]);
        backspaceIcon = getResources().getDrawable(keyBackgrounds[themeMode]);
        // Key views are tracked afresh for each new view, so nothing from an earlier view remains.
        keyViews = new HashMap();
        capsLock2 = false;
        KeyboardSettings.setService(this);
        capsEnabled2 = false;
        // Themes 1 to 20 each inflate the matching mykeyboardN layout; any other value falls back
        // to mykeyboard0 with theme 0. Every layout must define rl_headertext, contents,
        // contents1, keyboardly and keyboard. bottomLayout and keyboardView are used below without
        // null checks.
        switch (themeMode) {
            case 1:
                autoCapitalize = false;
                rootView = getLayoutInflater().inflate(R.layout.mykeyboard1, null);
                candidateBar = rootView.findViewById(R.id.rl_headertext);
                bottomLayout = rootView.findViewById(R.id.contents);
                keyboardContainer = rootView.findViewById(R.id.contents1);
                auxPanel = rootView.findViewById(R.id.keyboardly);
                keyboardView = rootView.findViewById(R.id.keyboard);
                bindMenuViews(rootView);
                applyKeyboardTheme(1);
                break;
            case 2:
                autoCapitalize = false;
                rootView = getLayoutInflater().inflate(R.layout.mykeyboard2, null);
                candidateBar = rootView.findViewById(R.id.rl_headertext);
                bottomLayout = rootView.findViewById(R.id.contents);
                keyboardContainer = rootView.findViewById(R.id.contents1);
                auxPanel = rootView.findViewById(R.id.keyboardly);
                keyboardView = rootView.findViewById(R.id.keyboard);
                bindMenuViews(rootView);
                applyKeyboardTheme(2);
                break;
            case 3:
                autoCapitalize = false;
                rootView = getLayoutInflater().inflate(R.layout.mykeyboard3, null);
                candidateBar = rootView.findViewById(R.id.rl_headertext);
                bottomLayout = rootView.findViewById(R.id.contents);
                keyboardContainer = rootView.findViewById(R.id.contents1);
                keyboardView = rootView.findViewById(R.id.keyboard);
                auxPanel = rootView.findViewById(R.id.keyboardly);
                bindMenuViews(rootView);
                applyKeyboardTheme(3);
                break;
            case 4:
                autoCapitalize = false;
                rootView = getLayoutInflater().inflate(R.layout.mykeyboard4, null);
                candidateBar = rootView.findViewById(R.id.rl_headertext);
                bottomLayout = rootView.findViewById(R.id.contents);
                keyboardContainer = rootView.findViewById(R.id.contents1);
                keyboardView = rootView.findViewById(R.id.keyboard);
                auxPanel = rootView.findViewById(R.id.keyboardly);
                bindMenuViews(rootView);
                applyKeyboardTheme(4);
                break;
            case 5:
                autoCapitalize = false;
                rootView = getLayoutInflater().inflate(R.layout.mykeyboard5, null);
                candidateBar = rootView.findViewById(R.id.rl_headertext);
                bottomLayout = rootView.findViewById(R.id.contents);
                keyboardContainer = rootView.findViewById(R.id.contents1);
                keyboardView = rootView.findViewById(R.id.keyboard);
                auxPanel = rootView.findViewById(R.id.keyboardly);
                bindMenuViews(rootView);
                applyKeyboardTheme(5);
                break;
                case 6:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard6, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(6);
                    break;
                case 7:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard7, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(7);
                    break;
                case 8:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard8, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(8);
                    break;
                case 9:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard9, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(9);
                    break;
                case 10:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard10, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(10);
                    break;
                case 11:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard11, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(11);
                    break;
                case 12:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard12, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(12);
                    break;
                case 13:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard13, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(13);
                    break;
                case 14:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard14, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(14);
                    break;
                case 15:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard15, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(15);
                    break;
                case 16:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard16, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(16);
                    break;
                case 17:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard17, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(17);
                    break;
                case 18:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard18, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(18);
                    break;
                case 19:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard19, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(19);
                    break;
                case 20:
                    autoCapitalize = false;
                    rootView = getLayoutInflater().inflate(R.layout.mykeyboard20, null);
                    candidateBar = rootView.findViewById(R.id.rl_headertext);
                    bottomLayout = rootView.findViewById(R.id.contents);
                    keyboardContainer = rootView.findViewById(R.id.contents1);
                    keyboardView = rootView.findViewById(R.id.keyboard);
                    auxPanel = rootView.findViewById(R.id.keyboardly);
                    bindMenuViews(rootView);
                    applyKeyboardTheme(20);
                    break;
            default:
                autoCapitalize = false;
                rootView = getLayoutInflater().inflate(R.layout.mykeyboard0, null);
                candidateBar = rootView.findViewById(R.id.rl_headertext);
                bottomLayout = rootView.findViewById(R.id.contents);
                keyboardContainer = rootView.findViewById(R.id.contents1);
                auxPanel = rootView.findViewById(R.id.keyboardly);
                keyboardView = rootView.findViewById(R.id.keyboard);
                bindMenuViews(rootView);
                applyKeyboardTheme(0);
                break;
        }
        // The user image is read from the app files directory, with a separate file for each
        // orientation. decodeFile returns null when the file is missing or cannot be decoded, and
        // then the layout's own background stays. This must run after the switch, because
        // bottomLayout comes from the inflated layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Bitmap customBitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
            if (customBitmap != null) {
                bottomLayout.setBackgroundDrawable(new BitmapDrawable(customBitmap));
            }
        } else {
            Bitmap landBitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");
            if (landBitmap != null) {
                bottomLayout.setBackgroundDrawable(new BitmapDrawable(landBitmap));
            }
        }
        // Only the first code of each key decides its icon. Keys whose code is not listed keep the
        // icon from the keyboard XML.
        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                int keyCode = Integer.parseInt(String.valueOf(key.codes[0]));
                if (keyCode == -978903) {
                    key.icon = keyBackground;
                } else if (keyCode == -2264) {
                    key.icon = backspaceIcon;
                } else if (keyCode == -1) {
                    key.icon = keyBackground;
                } else if (keyCode == 32) {
                    key.icon = spaceIcon;
                } else if (keyCode == -5) {
                    key.icon = backspaceIcon;
                } else if (keyCode == -4) {
                    key.icon = enterIcon;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A BitmapDrawable with no bitmap draws nothing, so the background set on bottomLayout
        // shows through the keys.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        // The keyboard is attached after the icons are set, so the first draw already uses the
        // theme icons.
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        // The static reference lets other classes reach the view built here. It is replaced on
        // every view creation.
        KeyboardSettings.inputView = rootView;
        return rootView;
    }

}
