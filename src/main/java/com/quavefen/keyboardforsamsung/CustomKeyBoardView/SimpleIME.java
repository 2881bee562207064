package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.textservice.SpellCheckerSession;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.keyboard.EditListener;
import app.keyboard.FontsListener;
import app.keyboard.LanguageListener;
import app.keyboard.LayoutListener;
import app.keyboard.RateUsListener;
import app.keyboard.SettingsListener;
import app.keyboard.ShareAppListener;
import app.keyboard.ThemeListener;
import app.keyboard.VoiceListener;
import app.keyboard.ScaledKeyboard;
import app.keyboard.adapters.SuggestionAdapter;
import app.device.ActionCallback;
import app.device.WordLists;
import app.device.KeyboardSettings;
import app.device.VibratorHelper;
import app.device.PopupHelper;
import app.device.SensorHelper;
import app.dictionary.LoadWordsTask;
import app.emoji.EmojiData;
import app.keyboard.adapters.EmojiAdapter;
import app.keyboard.adapters.HintSuggestionAdapter;
import app.util.ViewUtils;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.ComboAdsUtils.CommanApplication;
import com.quavefen.keyboardforsamsung.common.CustomTextView;
import com.quavefen.keyboardforsamsung.common.HorizontalListView;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;
import com.quavefen.keyboardforsamsung.keyboardUI.SearchActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ActionCallback, SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * The five theme drawables are loaded in onCreateInputView from the key-background arrays at
     * index themeNo, then laid onto special keys by refreshKeyboardView and the three layout
     * setters; spaceIcon, enterIcon and backspaceIcon come from those same arrays rather than from
     * separate icon resources.
     */
    public Drawable spaceIcon;
    public Drawable enterIcon;
    public Drawable backspaceIcon;
    /**
     * Placed on the shift keys (codes -1 and -978903) by refreshKeyboardView, while the three
     * layout setters put keyPressedBackground on those same keys instead.
     */
    public Drawable keyBackground;
    public Drawable keyPressedBackground;
    /**
     * Checked when the menu or voice panel closes to decide whether the unshifted layout is
     * rebuilt; onCreateInputView resets it to false for each new input view.
     */
    public boolean isShiftActive = false;

    /**
     * Root of the theme layout inflated in onCreateInputView; bindMenuViews and toggleLanguageList
     * look up their views inside it, so it has to be assigned before either of them runs.
     */
    public View rootView;
    /**
     * True while the voice panel covers the keys; panelToggleListener and the voice panel's ABC
     * button read it to decide whether a tap opens or closes the panel.
     */
    public boolean panelOpen = false;
    /**
     * Container of the hint strip. It and fallbackLayout are swapped as a pair: a word in progress
     * shows this one, while an empty word, a delete or a finished hint tap shows fallbackLayout
     * again.
     */
    public LinearLayout addWordPanel;
    /**
     * Word just before the cursor, set by onCharacterCommitted from the text after the last space.
     * SuggestionTask reads it on its worker thread, and suggestionClickListener uses it to replace
     * or store the word.
     */
    public String currentWord = "";
    /**
     * Copy of currentWord taken when a hint is tapped; every hardware key release, the close
     * button and onCreateInputView clear it.
     */
    public String lastWord = "";
    /**
     * Built afresh by updatePanels each time the emoji panel opens or a tab is tapped; the many
     * removeView calls on it change nothing while it is not attached to keyboardContainer.
     */
    public GridView emojiGrid = null;
    /**
     * Set once a tapped hint has replaced the typed word; while it is set, further hint taps
     * append instead of deleting. onCharacterCommitted clears it when the next character is typed.
     */
    public boolean actionPending = false;
    /**
     * Created empty in onCreateInputView; the cursor and selection keys in onKey clear it.
     */
    public Map<Keyboard.Key, View> keyViews;
    /**
     * Recognition intent built by showVoicePanel and handed to startListening each time the speak
     * toggle turns on.
     */
    public Intent pendingIntent;
    /**
     * Set by the constructor to the newest service instance; suggestionClickListener reaches the
     * edited field's extracted text through it.
     */
    public static InputMethodService currentService;
    public boolean isListening = false;
    /**
     * Modifier state for hardware keys, advanced by MetaKeyKeyListener in onKeyDown and onKeyUp so
     * a shift or alt press changes the character produced by the next key.
     */
    public long metaState;
    /**
     * Candidate list behind the hint strip. It stays null until the first SuggestionTask runs,
     * each task replaces it, and suggestionClickListener adds words to it when the user stores a
     * new word.
     */
    public ArrayList<String> hintWords = null;
    /**
     * Menu row shown in place of the hint strip (addWordPanel) when no word is being typed.
     */
    public RelativeLayout fallbackLayout;
    /**
     * Frame of the template panel. Its visibility decides whether typed characters and deletions
     * also update contextText and refilter the template list.
     */
    public static FrameLayout overlayFrame;
    /**
     * Set when a run of deletions starts, so a later shake can restore topWord; a hint tap and the
     * shake itself clear it.
     */
    public boolean hasPendingInput = false;
    /**
     * Text typed while the template panel is visible, used as the filter query for suggestionList;
     * the add-template button saves it as a new template and then empties it.
     */
    public static String contextText = "";

    /**
     * Shared with other classes through the static field; each onCreateInputView replaces it with
     * the view from the newly inflated layout.
     */
    public static MyKeyboardView keyboardView;
    /**
     * Layout on screen. Every switch builds a new ScaledKeyboard from a resource id,
     * keyboardHeight and 1, and the caller then hands it to keyboardView.
     */
    public ScaledKeyboard currentKeyboard;
    /**
     * Holds the keys; the emoji key adds emojiGrid to it and most panel changes remove the grid
     * again.
     */
    public RelativeLayout keyboardContainer;
    /**
     * Template panel area that is hidden whenever a non-empty filter query brings up
     * suggestionList.
     */
    public RelativeLayout emptyLayout;
    /**
     * Holder for the popup menu and the voice panel; each is added only after removeAllViews, so
     * the holder contains one of them at a time.
     */
    public RelativeLayout customMenuLayout;
    /**
     * Option pad that is emptied and hidden whenever another panel opens.
     */
    public RelativeLayout candidateLayout;
    /**
     * Emoji tab row: the emoji key in onKey shows it, and every call of onKey and every other
     * panel hides it first.
     */
    public LinearLayout candidateBar;
    public ListView languageList;
    /**
     * Language and layout panel that toggleLanguageList shows and hides in place of the keys.
     */
    public LinearLayout auxPanel;
    /**
     * Voice panel views, assigned by showVoicePanel and used by the recognition callbacks; they
     * stay null until the voice panel has been built once.
     */
    public ProgressBar loadingBar;
    public TextView speechStatusText;
    public ToggleButton speakButton;
    public ArrayList<String> pendingCandidates = new ArrayList<>();
    /**
     * Background holder for the whole keyboard; onCreateInputView replaces its background with the
     * user's saved image when one exists.
     */
    public RelativeLayout bottomLayout;
    /**
     * Template list, looked up by the template button the first time the panel opens; the
     * add-template button and the filter paths use it afterwards.
     */
    public ListView suggestionList;
    public HorizontalListView hintList;
    /**
     * Template adapter, null until the template button or add-template button creates one; every
     * filter path checks for null before touching its filter.
     */
    public SuggestionAdapter suggestionAdapter;
    /**
     * True while the popup menu or voice panel covers the keys; popupClickListener uses it to
     * choose between opening and closing the menu.
     */
    public boolean bannerShown = false;
    /**
     * When true, the next letter is committed in upper case by onKey's default branch; shift
     * presses flip it while auto-caps is enabled.
     */
    public boolean autoCapitalize = false;

    /**
     * Written by the three layout setters; refreshShiftKey copies it into the view's shifted
     * state.
     */
    public static boolean shiftActive;
    public static boolean capsEnabled3;
    public static boolean openSettingsTab;
    /**
     * Gates the key popup in onPress; several panel actions set it back to true.
     */
    public static boolean isInitialized = true;
    public static boolean isSuggestionMode;
    /**
     * Auto-caps layouts for layoutMode 1, used by setAutoCapsKeyboard. Like the other layout
     * arrays it holds 46 entries indexed by KeyboardSettings.currentLang, and each layout switch
     * picks one entry from the array that matches the mode and caps state.
     */
    public int[] layoutResIds = {R.xml.caps_eng_default_querty3key0,
            R.xml.caps_eng_default_querty3key1,
            R.xml.caps_eng_default_querty3key2,
            R.xml.caps_arabic_default_querty3key7,
            R.xml.caps_bulgarian_default_querty3key4,
            R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17,
            R.xml.caps_czech_default_querty3key41,
            R.xml.caps_danish_default_querty3key13,
            R.xml.caps_dutch_default_querty3key23,
            R.xml.caps_dutch1_default_querty3key43,
            R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29,
            R.xml.caps_german_default_querty3key14,
            R.xml.caps_german_default_querty3key14,
            R.xml.caps_greek_default_querty3key3,
            R.xml.caps_hebrew_default_querty3key9,
            R.xml.caps_hindi_default_querty3key8,
            R.xml.caps_hun_default_querty3key21,
            R.xml.caps_indonesian_default_querty3key18,
            R.xml.caps_italian_default_querty3key19,
            R.xml.caps_japanese_default_querty3key39,
            R.xml.caps_korean_default_querty3key11,
            R.xml.caps_korean1_default_querty3key45,
            R.xml.caps_lithu_default_querty3key20,
            R.xml.caps_malay_default_querty3key22,
            R.xml.caps_norwe_default_querty3key24,
            R.xml.caps_persian_default_querty3key34,
            R.xml.caps_polish_default_querty3key25,
            R.xml.caps_portug_default_querty3key26,
            R.xml.caps_roman_default_querty3key27,
            R.xml.caps_russian_default_querty3key5,
            R.xml.caps_serbian_default_querty3key33,
            R.xml.caps_spanish_default_querty3key15,
            R.xml.caps_slovak_default_querty3key28,
            R.xml.caps_swedish_default_querty3key30,
            R.xml.caps_tagalog_default_querty3key31,
            R.xml.caps_thai_default_querty3key35,
            R.xml.caps_turkish_default_querty3key37,
            R.xml.caps_turkishfkey_default_querty3key42,
            R.xml.caps_ukrai_default_querty3key32,
            R.xml.caps_urdu_default_querty3key6,
            R.xml.caps_viet_default_querty3key40,
            R.xml.caps_chai1_default_querty3key36,
            R.xml.caps_chai2_default_querty3key38,
            R.xml.caps_chai3_default_querty3key44};
    /**
     * Opened in onCreateInputView while auto spell is on; its results arrive asynchronously in
     * onGetSuggestions. A new session closes the previous one first.
     */
    public SpellCheckerSession spellSession;
    /**
     * Shared VibratorHelper.instance, used by onPress when vibrationDuration is zero or more.
     */
    public VibratorHelper hapticHelper;
    /**
     * Set after a template is saved; the next typed character then starts a fresh contextText and
     * clears the flag.
     */
    public static boolean addingTemplate;


    /**
     * The five emoji category tabs; a tab's index is the category number updatePanels uses and the
     * index into the two tab icon arrays.
     */
    public ArrayList<ImageButton> emojiTabs = new ArrayList<>();
    /**
     * Default shared preferences, fetched once in onCreateInputView; the theme number, layout
     * mode, templates and spell setting are read from or written to it.
     */
    public SharedPreferences preferences;
    /**
     * Obtained anew before each write and committed synchronously with commit.
     */
    public SharedPreferences.Editor prefsEditor;
    public AudioManager audioManager;
    /**
     * 40 dp converted to pixels in onCreateInputView.
     */
    public int defaultHeight;

    /**
     * Language button: shows or hides the language panel and empties the menu holder.
     */
    public View.OnClickListener clearClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            SimpleIME.this.toggleLanguageList();
            SimpleIME.this.customMenuLayout.removeAllViews();
        }
    };
    /**
     * Menu button. With bannerShown false it builds the popup menu in the keys' place and wires
     * its nine buttons, each listener taking this service; with bannerShown true it removes the
     * menu and brings the keys back.
     */
    public View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both branches first hide the template frame and drop the voice-panel state, so
            // opening the menu also closes those panels.
            overlayFrame.setVisibility(View.GONE);
            addingTemplate = false;
            SimpleIME.this.panelOpen = false;
            KeyboardSettings.refreshRequested = true;
            if (SimpleIME.this.candidateLayout.getVisibility() == View.VISIBLE) {
                SimpleIME.this.candidateLayout.setVisibility(View.GONE);
            }
            SimpleIME.this.candidateLayout.removeAllViews();

            if (SimpleIME.this.bannerShown) {
                if (isShiftActive) {
                    // prepareUnshiftedKeyboard only builds currentKeyboard, so the view still
                    // needs setKeyboard to show it.
                    prepareUnshiftedKeyboard();
                    keyboardView.setKeyboard(currentKeyboard);
                    SimpleIME.keyboardView.startAnimation(AnimationUtils.loadAnimation(SimpleIME.this, R.anim.fadein));
                }
                SimpleIME.this.bannerShown = false;
                SimpleIME.this.customMenuLayout.setVisibility(View.GONE);
                SimpleIME.this.customMenuLayout.removeAllViews();
                SimpleIME.this.auxPanel.setVisibility(View.GONE);
                SimpleIME.keyboardView.startAnimation(AnimationUtils.loadAnimation(SimpleIME.this, R.anim.fadein));
                keyboardView.setVisibility(View.VISIBLE);
                keyboardContainer.removeView(emojiGrid);
                candidateBar.setVisibility(View.GONE);
            } else {
                // Inflated with no parent; it takes its layout params when it is added to
                // customMenuLayout below.
                View menuView = SimpleIME.this.getLayoutInflater().inflate(R.layout.poup, null);

                menuView.findViewById(R.id.btnshareapp).setOnClickListener(new ShareAppListener(SimpleIME.this));
                menuView.findViewById(R.id.btnrateus).setOnClickListener(new RateUsListener(SimpleIME.this));
                menuView.findViewById(R.id.btnTheme).setOnClickListener(new ThemeListener(SimpleIME.this));
                menuView.findViewById(R.id.btnSetting).setOnClickListener(new SettingsListener(SimpleIME.this));
                menuView.findViewById(R.id.btnFonts).setOnClickListener(new FontsListener(SimpleIME.this));
                menuView.findViewById(R.id.btnLanguage).setOnClickListener(new LanguageListener(SimpleIME.this));
                menuView.findViewById(R.id.btnEdit).setOnClickListener(new EditListener(SimpleIME.this));
                menuView.findViewById(R.id.btnLayout).setOnClickListener(new LayoutListener(SimpleIME.this));
                menuView.findViewById(R.id.btnvoice).setOnClickListener(new VoiceListener(SimpleIME.this));

                // The keys are hidden before the menu is shown so the menu takes their place in
                // the layout.
                SimpleIME.keyboardView.setVisibility(View.GONE);
                if (SimpleIME.this.candidateLayout.getVisibility() == View.VISIBLE) {
                    SimpleIME.this.candidateLayout.setVisibility(View.GONE);
                }
                SimpleIME.this.candidateLayout.removeAllViews();
                if (SimpleIME.this.auxPanel.getVisibility() == View.VISIBLE) {
                    SimpleIME.this.auxPanel.setVisibility(View.GONE);
                }
                keyboardContainer.removeView(emojiGrid);
                candidateBar.setVisibility(View.GONE);
                SimpleIME.this.customMenuLayout.setVisibility(View.VISIBLE);
                SimpleIME.this.customMenuLayout.removeAllViews();
                SimpleIME.this.customMenuLayout.setGravity(Gravity.CENTER);
                // The height copies the keyboard's last laid-out height, which
                // getHeight still returns after the GONE above until the next layout pass, so the
                // menu fills the same area.
                RelativeLayout.LayoutParams newLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight());
                SimpleIME.this.customMenuLayout.setLayoutParams(newLayout);
                SimpleIME.this.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                SimpleIME.this.customMenuLayout.addView(menuView);
                bannerShown = true;
            }
        }
    };
    /**
     * Voice button: opens the voice panel through showVoicePanel, or closes it and brings the keys
     * back.
     */
    public View.OnClickListener panelToggleListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // panelOpen and bannerShown are set together, so while the voice panel is open the
            // menu button closes it rather than opening the menu on top.
            if (panelOpen) {
                panelOpen = false;
                bannerShown = false;
                if (auxPanel.getVisibility() == View.VISIBLE) {
                    auxPanel.setVisibility(View.GONE);
                }

                keyboardContainer.removeView(emojiGrid);
                keyboardContainer.removeView(null);
                keyboardContainer.removeView(null);
                candidateBar.setVisibility(View.GONE);
                overlayFrame.setVisibility(View.GONE);
                SimpleIME.this.customMenuLayout.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                SimpleIME.this.candidateLayout.setVisibility(View.GONE);
                keyboardView.startAnimation(AnimationUtils.loadAnimation(SimpleIME.this, R.anim.fadein));

                if (isShiftActive) {
                    keyboardView.setKeyboard(currentKeyboard);
                    SimpleIME.this.prepareUnshiftedKeyboard();
                }
            } else {
                panelOpen = true;
                bannerShown = true;
                KeyboardSettings.refreshRequested = true;
                keyboardView.setVisibility(View.GONE);
                if (auxPanel.getVisibility() == View.VISIBLE) {
                    auxPanel.setVisibility(View.GONE);
                }
                keyboardContainer.removeView(emojiGrid);
                keyboardContainer.removeView(null);
                keyboardContainer.removeView(null);
                candidateBar.setVisibility(View.GONE);
                overlayFrame.setVisibility(View.GONE);
                SimpleIME.this.customMenuLayout.setVisibility(View.GONE);
                SimpleIME.this.candidateLayout.setVisibility(View.GONE);
                SimpleIME.this.candidateLayout.removeAllViews();
                SimpleIME.this.showVoicePanel();
            }
        }

    };
    /**
     * Settings button: opens MainActivityWithFragment with the boolean extra flgbool set; any
     * failure to start it is logged and ignored, and the menu holder is emptied either way.
     */
    public View.OnClickListener settingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("intent", "Heree");
            try {
                Intent addActivity = new Intent(CommanApplication.instance, MainActivityWithFragment.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                // started from the application context rather than an Activity.
                addActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                addActivity.putExtra("flgbool", true);
                CommanApplication.instance.startActivity(addActivity);
            } catch (Exception e) {
                Log.d("intent", "Here");
            }

            SimpleIME.this.customMenuLayout.removeAllViews();
        }
    };

    /**
     * Hint strip tap. With no word in progress it does nothing. A quoted item or "Touch to add"
     * stores the typed word, and when the list holds "Touch to add", tapping the word itself
     * stores it too. Any other item replaces the typed word in the field and returns early,
     * leaving the hint strip in place.
     */
    public AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // A hint tap ends the deletion run, so a shake no longer restores the old text.
            hasPendingInput = false;
            String selection = (String) adapterView.getItemAtPosition(position);
            if (!currentWord.equals("")) {
                lastWord = currentWord;
                Toast toast;
                View layout;
                // SuggestionTask puts the typed word in double quotes at the front of the list,
                // and adds "Touch to add" when nothing matched, so both items mean the same
                // request.
                if (selection.equals("Touch to add") || (selection.startsWith("\"") && selection.endsWith("\""))) {
                    if (!KeyboardSettings.addedWords.contains(currentWord.toLowerCase())) {
                        try {
                            // hintWords starts out null, and the catch covers an add before
                            // it is assigned.
                            hintWords.add(currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Words are stored lower-cased, so tapping after typing "Hello" stores
                    // "hello".
                    KeyboardSettings.addedWords.add(currentWord.toLowerCase());
                    LayoutInflater inflater = SimpleIME.this.getLayoutInflater();
                    layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) SimpleIME.this.rootView.findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Word Added Successfully");
                    toast = new Toast(SimpleIME.this.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(layout);
                    toast.show();
                } else {
                    // The two-item list of the typed word and "Touch to add" means nothing
                    // matched; tapping the word there stores it just as the add item does.
                    if (!hintWords.contains("Touch to add")) {
                        // Integer.MAX_VALUE asks the editor for all text
                        // before the cursor.
                        CharSequence inputText = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                        // On the first pick the typed word is deleted and replaced. Once
                        // actionPending is set, later picks only append the selection until
                        // onCharacterCommitted clears it for the next word.
                        if (!actionPending) {
                            // This local lastWord shadows the field, which keeps the typed word
                            // taken above.
                            String lastWord = (inputText + "").trim();
                            if (lastWord.contains(" ")) {
                                // Deletes the last word plus its leading space, counted on the
                                // trimmed text. For example, "hello wor" gives " wor", which is 4
                                // characters, so 4 are removed before the cursor.
                                // The count matches only when no whitespace trails the word.
                                getCurrentInputConnection().deleteSurroundingText(lastWord.substring(lastWord.lastIndexOf(" "), lastWord.length()).length(), 0);
                                // The deleted span included the leading space, so the space goes
                                // back in front of the selection with nothing after it: "hi helo"
                                // becomes "hi hello".
                                lastWord = " " + selection;
                            } else {
                                getCurrentInputConnection().deleteSurroundingText(lastWord.length(), 0);
                                // With no space the typed word is the whole text, so it is
                                // replaced by the selection capitalised and followed by a space:
                                // text "helo" with selection "hello" becomes "Hello ".
                                lastWord = selection.substring(0, 1).toUpperCase() + selection.substring(1, selection.length()) + " ";
                            }
                            getCurrentInputConnection().commitText(lastWord, 1);
                            actionPending = true;
                        } else {
                            // Later picks append: after "hi hello" a pick of "world" commits "
                            // world", while after "Hello " the trimmed text has no space, so
                            // "world" goes in bare and the field reads "Hello world".
                            String lastWord = (inputText + "").trim();
                            if (lastWord.contains(" ")) {
                                lastWord = " " + selection;
                            } else {
                                lastWord = selection;
                            }
                            getCurrentInputConnection().commitText(lastWord, 1);
                        }
                        currentWord = "";
                        // WordLists.words and WordLists.alternatives are parallel lists. lastIndexOf
                        // means that when a key repeats, its last occurrence decides the
                        // replacement text.
                        currentWord = WordLists.words.contains(selection.trim()) ? WordLists.alternatives.get(WordLists.words.lastIndexOf(selection.trim())) : selection;
                        // currentWord now holds the picked word or its alternative and is not
                        // cleared by the early return below, so the next tap still has a word to
                        // act on.
                        currentWord = currentWord.trim();
                        // With the template panel showing and a query present, the template filter
                        // is refreshed from the field's text.
                        if (SimpleIME.this.suggestionAdapter != null && overlayFrame.getVisibility() == View.VISIBLE && contextText.length() > 0) {
                            suggestionList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // contextText is replaced by the field's full text unless it already
                            // contains that text.
                            if (!contextText.contains((String) currentService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                contextText = (String) currentService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            Filter filter = SimpleIME.this.suggestionAdapter.filter;
                            // Filter only on the text after the last '.' or '?'.
                            String searchTxt = null;
                            // When both marks occur, the later one wins: "Ok? Yes. so" gives "so",
                            // and "Fine. how are" gives "how are".
                            if (contextText.contains(".") || contextText.contains("?")) {
                                searchTxt = contextText.contains(".") && contextText.contains("?") ? contextText.lastIndexOf(".", contextText.length() - 1) > contextText.lastIndexOf("?", contextText.length() - 1) ? contextText.substring(contextText.lastIndexOf(".", contextText.length() - 1) + 1, contextText.length()).trim() : contextText.substring(contextText.lastIndexOf("?", contextText.length() - 1) + 1, contextText.length()).trim() : contextText.contains("?") ? contextText.substring(contextText.lastIndexOf("?", contextText.length() - 1) + 1, contextText.length()).trim() : contextText.substring(contextText.lastIndexOf(".", contextText.length() - 1) + 1, contextText.length()).trim();
                            }
                            // With no '.' or '?' the whole query text is used.
                            if (searchTxt == null) {
                                searchTxt = contextText.trim();
                            }
                            filter.filter(searchTxt.trim());
                        }
                        // Returning here skips the reset below, so the hint strip stays up after a
                        // replacement.
                        return;
                    } else {
                        if (!KeyboardSettings.addedWords.contains(currentWord.toLowerCase())) {
                            KeyboardSettings.addedWords.add(currentWord.toLowerCase());
                        }
                        LayoutInflater inflater2 = SimpleIME.this.getLayoutInflater();
                        layout = inflater2.inflate(R.layout.custom_toast, (ViewGroup) SimpleIME.this.rootView.findViewById(R.id.custom_toast_layout));
                        ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Word Added Successfully");
                        toast = new Toast(SimpleIME.this.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.BOTTOM, 0, 150);
                        toast.setView(layout);
                        toast.show();
                    }
                }
                // After a word is stored, the word is cleared and the menu row replaces the hint
                // strip.
                currentWord = "";
                addWordPanel.setVisibility(View.GONE);
                fallbackLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Orders shorter strings first and breaks ties with String.compareTo, so upper-case letters
     * sort before lower-case ones: ["tea", "at", "ant"] becomes ["at", "ant", "tea"]. Elements
     * must be Strings; anything else throws ClassCastException.
     */
    public class LengthComparator implements Comparator {
        public int compare(Object obj, Object obj2) {
            String str = (String) obj;
            String str2 = (String) obj2;
            return str.length() > str2.length() ? 1 : str.length() < str2.length() ? -1 : str.compareTo(str2);
        }
    }

    /**
     * Shifted layouts for layoutMode 1, used by setShiftedKeyboard.
     */
    public int[] capsOnKey3Layouts = new int[]{R.xml.capson_eng_default_querty3key0, R.xml.capson_eng_default_querty3key1, R.xml.capson_eng_default_querty3key2, R.xml.capson_arabic_default_querty3key7, R.xml.capson_bulgarian_default_querty3key4, R.xml.capson_catalan_default_querty3key12,
                            R.xml.capson_croatian_default_querty3key17, R.xml.capson_czech_default_querty3key41, R.xml.capson_danish_default_querty3key13, R.xml.capson_dutch_default_querty3key23, R.xml.capson_dutch1_default_querty3key43,
                            R.xml.capson_french_default_querty3key16, R.xml.capson_finnish_default_querty3key29, R.xml.capson_german_default_querty3key14, R.xml.capson_german_default_querty3key14, R.xml.capson_greek_default_querty3key3, R.xml.capson_hebrew_default_querty3key9, R.xml.capson_hindi_default_querty3key8, R.xml.capson_hun_default_querty3key21, R.xml.capson_indonesian_default_querty3key18, R.xml.capson_italian_default_querty3key19,
                            R.xml.capson_japanese_default_querty3key39, R.xml.capson_korean_default_querty3key11, R.xml.capson_korean1_default_querty3key45, R.xml.capson_lithu_default_querty3key20, R.xml.capson_malay_default_querty3key22, R.xml.capson_norwe_default_querty3key24,
                            R.xml.capson_persian_default_querty3key34, R.xml.capson_polish_default_querty3key25, R.xml.capson_portug_default_querty3key26, R.xml.capson_roman_default_querty3key27, R.xml.capson_russian_default_querty3key5, R.xml.capson_serbian_default_querty3key33,
                            R.xml.capson_spanish_default_querty3key15, R.xml.capson_slovak_default_querty3key28, R.xml.capson_swedish_default_querty3key30, R.xml.capson_tagalog_default_querty3key31,
                            R.xml.capson_thai_default_querty3key35, R.xml.capson_turkish_default_querty3key37, R.xml.capson_turkishfkey_default_querty3key42, R.xml.capson_ukrai_default_querty3key32, R.xml.capson_urdu_default_querty3key6, R.xml.capson_viet_default_querty3key40, R.xml.capson_chai1_default_querty3key36, R.xml.capson_chai2_default_querty3key38, R.xml.capson_chai3_default_querty3key44};
    /**
     * Auto-caps layouts for layoutMode 3, used by setAutoCapsKeyboard.
     */
    public int[] secondaryCapsLayouts = new int[]{R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23, R.xml.caps_dutch1_default_querty43,
                            R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19,
                            R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24,
                            R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33,
                            R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30, R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};

    /**
     * Auto-caps layouts for layoutMode 4, used by setAutoCapsKeyboard.
     */
    public int[] tertiaryCapsLayouts = new int[]{R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23, R.xml.caps_dutch1_default_querty43,
                            R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19,
                            R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24,
                            R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33,
                            R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30, R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};


    /**
     * Shifted layouts for layoutModes 0 and 2, used by setShiftedKeyboard.
     */
    public int[] capsOnLayouts = {
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    /**
     * Shifted layouts for layoutMode 3, used by setShiftedKeyboard.
     */
    public int[] capsOnFallbackLayouts = {
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    /**
     * Shifted layouts for layoutMode 4, used by setShiftedKeyboard.
     */
    public int[] capsOnDefaultLayouts = {
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    /**
     * False while an auto-capitalised letter still needs a drop back to lower case; the default
     * branch of onKey schedules that delayed shift press only while it is false, and sets it true
     * at once.
     */
    public boolean capsEnabled = false;
    /**
     * Auto-caps layouts for layoutModes 0 and 2, used by setAutoCapsKeyboard.
     */
    public int[] capsLayouts = {R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    /**
     * True while a symbol or number layout is shown; it keeps deletions from switching to the
     * auto-caps layout, and the return-to-letters keys clear it.
     */
    public boolean symbolsActive = false;
    /**
     * Unshifted layouts for layoutMode 1, used by setUnshiftedKeyboard, prepareUnshiftedKeyboard
     * and the return-to-letters keys.
     */
    public int[] qwerty3KeyLayouts = {R.xml.eng_default_querty3key0,
            R.xml.eng_default_querty3key1,
            R.xml.eng_default_querty3key2,
            R.xml.arabic_default_querty3key7,
            R.xml.bulgarian_default_querty3key4,
            R.xml.catalan_default_querty3key12,
            R.xml.croatian_default_querty3key17,
            R.xml.czech_default_querty3key41,
            R.xml.danish_default_querty3key13,
            R.xml.dutch_default_querty3key23,
            R.xml.dutch1_default_querty3key43,
            R.xml.french_default_querty3key16,
            R.xml.finnish_default_querty3key29,
            R.xml.german_default_querty3key14,
            R.xml.german_default_querty3key14,
            R.xml.greek_default_querty3key3,
            R.xml.hebrew_default_querty3key9,
            R.xml.hindi_default_querty3key8,
            R.xml.hun_default_querty3key21,
            R.xml.indonesian_default_querty3key18,
            R.xml.italian_default_querty3key19,
            R.xml.japanese_default_querty3key39,
            R.xml.korean_default_querty3key11,
            R.xml.korean1_default_querty3key45,
            R.xml.lithu_default_querty3key20,
            R.xml.malay_default_querty3key22,
            R.xml.norwe_default_querty3key24,
            R.xml.persian_default_querty3key34,
            R.xml.polish_default_querty3key25,
            R.xml.portug_default_querty3key26,
            R.xml.roman_default_querty3key27,
            R.xml.russian_default_querty3key5,
            R.xml.serbian_default_querty3key33,
            R.xml.spanish_default_querty3key15,
            R.xml.slovak_default_querty3key28,
            R.xml.swedish_default_querty3key30,
            R.xml.tagalog_default_querty3key31,
            R.xml.thai_default_querty3key35,
            R.xml.turkish_default_querty3key37,
            R.xml.turkishfkey_default_querty3key42,
            R.xml.ukrai_default_querty3key32,
            R.xml.urdu_default_querty3key6,
            R.xml.viet_default_querty3key40,
            R.xml.chai1_default_querty3key36,
            R.xml.chai2_default_querty3key38,
            R.xml.chai3_default_querty3key44};

    /**
     * Unshifted layouts for layoutMode 0; the return-to-letters keys also rebuild from this array
     * in that mode.
     */
    public int[] keyboardLayouts = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };
    public ArrayList<String> wordHistory = new ArrayList<>();


    /**
     * Unshifted layouts for layoutMode 2.
     */
    public int[] qwertyLayoutsPrimary = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };
    /**
     * Unshifted layouts for layoutMode 3.
     */
    public int[] qwertyLayoutsSecondary = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };
    /**
     * Unshifted layouts for layoutMode 4.
     */
    public int[] qwertyLayoutsTertiary = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };


    /**
     * Pending characters that onKeyDown combines with a following dead-key character; while it is
     * non-empty, a hardware delete goes to onKey instead of the system.
     */
    public StringBuilder composingText = new StringBuilder();

    public long vibrationDuration = -1L;
    /**
     * Caps lock, set by the -978903 key and by a shift press while auto-caps is off. While set, a
     * return to letters re-applies the shifted layout, and deletions and line breaks leave the
     * case alone.
     */
    public boolean capsLocked = false;
    /**
     * Tab icons for the five emoji categories, indexed like emojiTabs: updatePanels gives the open
     * category its pressed icon and the others their unpressed one.
     */
    public int[] categoryPressedIcons = {R.drawable.emoji_presedtheme4, R.drawable.flower_presed4, R.drawable.bell_presed4, R.drawable.car_presed4, R.drawable.sign_presed4};
    public int[] categoryUnpressedIcons = {R.drawable.emoji_unpresedtheme4, R.drawable.flower_unpresed4, R.drawable.bell_unpresed4, R.drawable.car_unpresed4, R.drawable.sign_unpresed4};
    /**
     * Set on the first deletion of a run so topWord is captured once; typing a character clears
     * it, so the next deletion run captures again.
     */
    public boolean isPredicting = false;

    public static boolean templatePanelShown;
    /**
     * Key drawables indexed by theme number; each of these three arrays holds 21 entries, matching
     * the themes 0 to 20 that onCreateInputView inflates.
     */
    public int[] keyBackgrounds = {com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key};
    public int[] pressedKeyBackgrounds = {com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key};
    public int[] popupKeyBackgrounds = {com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key,
            com.ioskeyboard.iphonekeyboard.R.drawable.custom_key, com.ioskeyboard.iphonekeyboard.R.drawable.custom_key};
    /**
     * Destroyed and recreated each time showVoicePanel runs.
     */
    public SpeechRecognizer speechRecognizer = null;
    /**
     * Gates hardware-key handling in onKeyDown and onKeyUp; onCreateInputView sets it.
     */
    public boolean isKeyboardEnabled = true;
    public String pendingText = "";
    public boolean hasPendingText = false;

    /**
     * Fills customMenuLayout with the voice panel: its ABC button toggles back to the keys, its
     * delete button removes one character, and its toggle starts or stops recognition. A new
     * recognizer and the status texts used by onError and onResults are created on every call.
     */
    public void showVoicePanel() {
        customMenuLayout.removeAllViews();

        LinearLayout voicePanel = new LinearLayout(getApplicationContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        voicePanel.setGravity(Gravity.CENTER);
        voicePanel.setWeightSum(2.0F);
        voicePanel.setLayoutParams(params);
        voicePanel.setOrientation(LinearLayout.VERTICAL);
        voicePanel.setBackgroundResource(com.ioskeyboard.iphonekeyboard.R.drawable.popup_bg);

        View voiceView = getLayoutInflater().inflate(com.ioskeyboard.iphonekeyboard.R.layout.voice_input_layout, null);
        ToggleButton speakToggle = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.toggleButton1);

        RelativeLayout btnAbc = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_voiceabc);
        // Same open and close logic as panelToggleListener, except that opening also sets
        // KeyboardSettings.voicePanelShown.
        btnAbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelOpen) {
                    panelOpen = false;
                    bannerShown = false;

                    if (auxPanel.getVisibility() == View.VISIBLE) {
                        auxPanel.setVisibility(View.GONE);
                    }

                    keyboardContainer.removeView(emojiGrid);
                    keyboardContainer.removeView(null);
                    keyboardContainer.removeView(null);
                    candidateBar.setVisibility(View.GONE);

                    overlayFrame.setVisibility(View.GONE);
                    customMenuLayout.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    candidateLayout.setVisibility(View.GONE);
                    ViewUtils.startAnimation(SimpleIME.this, com.ioskeyboard.iphonekeyboard.R.anim.fadein, keyboardView);

                    if (isShiftActive) {
                        prepareUnshiftedKeyboard();
                        keyboardView.setKeyboard(currentKeyboard);
                    }
                } else {
                    panelOpen = true;
                    bannerShown = true;
                    KeyboardSettings.voicePanelShown = true;

                    keyboardView.setVisibility(View.GONE);
                    if (auxPanel.getVisibility() == View.VISIBLE) {
                        auxPanel.setVisibility(View.GONE);
                    }
                    keyboardContainer.removeView(emojiGrid);
                    keyboardContainer.removeView(null);
                    keyboardContainer.removeView(null);
                    candidateBar.setVisibility(View.GONE);
                    overlayFrame.setVisibility(View.GONE);
                    customMenuLayout.setVisibility(View.GONE);
                    candidateLayout.setVisibility(View.GONE);
                    candidateLayout.removeAllViews();
                    // Opening from here rebuilds this panel from scratch through a nested call.
                    showVoicePanel();
                }
            }
        });

        RelativeLayout btnDelete = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_voicedelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes one char before the cursor; at the start of the field nothing is
                // deleted.
                SimpleIME.this.getCurrentInputConnection().deleteSurroundingText(1, 0);
            }
        });

        // speakButton is assigned before the listener is attached because the listener refers to
        // the field.
        speakButton = speakToggle;
        speakButton.setBackgroundResource(com.ioskeyboard.iphonekeyboard.R.drawable.speakpressxml);
        speakButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked starts listening with pendingIntent and shows the spinner; unchecked
                // stops listening and shows the wait text until a result or error arrives.
                if (isChecked) {
                    speechStatusText.setText("Listening ...");
                    loadingBar.setVisibility(View.VISIBLE);
                    loadingBar.setIndeterminate(true);
                    speechRecognizer.startListening(pendingIntent);
                    speakButton.setBackgroundResource(com.ioskeyboard.iphonekeyboard.R.drawable.speak_presed);
                } else {
                    bannerShown = false;
                    speechStatusText.setText("Please Wait");
                    loadingBar.setIndeterminate(false);
                    loadingBar.setVisibility(View.INVISIBLE);
                    speechRecognizer.stopListening();
                    speakButton.setBackgroundResource(com.ioskeyboard.iphonekeyboard.R.drawable.speak_unpresed);
                }
            }
        });

        // These are assigned after the listener is attached but before any tap can reach it, so
        // the listener finds them set.
        speechStatusText = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.speacktext);
        loadingBar = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.progressBar1);
        loadingBar.setVisibility(View.INVISIBLE);

        // A new recognizer is created on each call, after the previous one is destroyed, and
        // reports back through this service's RecognitionListener methods.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        // The extras ask for English, the web-search language model and at most three results;
        // onResults uses the first.
        pendingIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        pendingIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en");
        pendingIntent.putExtra("calling_package", this.getPackageName());
        pendingIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
        pendingIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);

        // Order matters: onError and onResults pick these texts by index.
        errorMessages = new ArrayList<>();
        errorMessages.add("Audio Recording Error");
        errorMessages.add("Couldn't Connect");
        errorMessages.add("Enable Voice Permission");
        errorMessages.add("Network Error");
        errorMessages.add("Network Timeout");
        errorMessages.add("Tap Mic & Speak");
        errorMessages.add("Service Nusy");
        errorMessages.add("Server Not Responding");
        errorMessages.add("No Speech Input");
        errorMessages.add("Please ! Try Again");

        voicePanel.addView(voiceView);

        Animation fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                com.ioskeyboard.iphonekeyboard.R.anim.fadein);
        voicePanel.setAnimation(fadeInAnim);

        // The holder takes the keyboard's current height so the voice panel covers the same area.
        RelativeLayout.LayoutParams layoutParamsMenu = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight());
        customMenuLayout.setLayoutParams(layoutParamsMenu);
        customMenuLayout.setBackgroundDrawable(null);
        customMenuLayout.setVisibility(View.VISIBLE);
        customMenuLayout.addView(voicePanel);
    }

    /**
     * Looks up the shared views in rootView, wires the top-bar buttons and the hint strip, and
     * collects the five emoji tabs from customMenuView; onCreateInputView passes rootView, so both
     * lookups search the same tree. rootView has to be assigned before this runs.
     */
    public final void bindMenuViews(View customMenuView) {
        // These static fields are overwritten each time a new input view is created.
        overlayFrame = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.fl_template);
        emptyLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.templateLayout);
        customMenuLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.customMenulay);
        candidateLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.customText_option_pad);

        ImageView closeImeButton = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.closeImeButton);
        // Close button: hides the keyboard, finishes any open search screen, stops the shake
        // sensor and forgets lastWord.
        closeImeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleIME.this.requestHideSelf(0);
                SimpleIME.addingTemplate = false;
                keyboardView.closing();
                Activity activity = SearchActivity.activeInstance;
                if (activity != null) {
                    activity.finish();
                }
                if (SensorHelper.listening) {
                    SensorHelper.stop();
                }
                lastWord = "";
            }
        });

        // The two layout buttons switch to layoutMode 0 or 1 and save the choice.
        Button btnLayout1 = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.setKeyboardLay1Btn);
        btnLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleIME.this.selectFirstLayout();
            }
        });

        Button btnLayout2 = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.setKeyboardLay2Btn);
        btnLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleIME.this.selectSecondLayout();
            }
        });

        // The view with id btnTheme opens the menu, btn_theme opens settings, btn_language toggles
        // the language panel and btn_voice the voice panel.
        ImageView btnTheme = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btnTheme);
        btnTheme.setOnClickListener(popupClickListener);

        ImageView btnSettings = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_theme);
        btnSettings.setOnClickListener(settingsClickListener);

        ImageView btnLanguage = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_language);
        btnLanguage.setOnClickListener(clearClickListener);

        ImageView btnVoice = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_voice);
        btnVoice.setOnClickListener(panelToggleListener);

        // A fresh list keeps repeated binds from collecting tabs of an older view.
        emojiTabs = new ArrayList<>();

        addWordPanel = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.hintword);
        hintList = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.horizontalListView1);
        hintList.setVisibility(View.VISIBLE);

        getResources().getDrawable(com.ioskeyboard.iphonekeyboard.R.drawable.divider);
        hintList.setDividerWidth(2);

        // Taps on the hint strip go through suggestionClickListener.
        hintList.setOnItemClickListener(suggestionClickListener);

        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_people));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_flower));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_bell));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_car));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_symbol));

        // The shared helper gets the system vibrator the first time it is needed and keeps it.
        VibratorHelper vibratorHelper = VibratorHelper.instance;
        if (vibratorHelper.vibrator == null) {
            vibratorHelper.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        hapticHelper = vibratorHelper;

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        fallbackLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.mainMenuLay);

        ImageView btnSearch = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_Search);
        // Search button: closes the template panel and starts SearchActivity in a new, cleared
        // task unless search is already active.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInitialized = true;
                overlayFrame.setVisibility(View.GONE);
                templatePanelShown = false;
                if (!KeyboardSettings.searchActive) {
                    Intent launchIntent = new Intent(SimpleIME.this.getApplicationContext(), SearchActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtra("fontflg", true);
                    startActivity(launchIntent);
                }
            }
        });

        Button btnAddTemplate = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.addTemplate);
        btnAddTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one leading space is removed, so "  hi" is saved as " hi". An empty
                // contextText is still added as a template.
                if (contextText.startsWith(" ")) {
                    contextText = contextText.substring(1, contextText.length());
                }
                // The templates are saved as a HashSet copy, so the stored set keeps no order and
                // no duplicates, while KeyboardSettings.templates keeps both.
                prefsEditor = preferences.edit();

                HashSet<String> templateSet = new HashSet<>();
                KeyboardSettings.templates.add(contextText);
                contextText = "";
                addingTemplate = true;
                isInitialized = true;
                emptyLayout.setVisibility(View.GONE);
                overlayFrame.setVisibility(View.GONE);
                templatePanelShown = false;
                suggestionList.setVisibility(View.VISIBLE);

                templateSet.addAll(KeyboardSettings.templates);
                prefsEditor.putStringSet("templates", templateSet);
                prefsEditor.commit();

                // A new adapter over the updated list makes the new template visible.
                suggestionAdapter = new SuggestionAdapter(SimpleIME.this.getApplicationContext(), KeyboardSettings.templates);
                suggestionList.setAdapter(suggestionAdapter);
                suggestionList.setTextFilterEnabled(true);
                SimpleIME.this.getCurrentInputConnection().commitText(" ", 1);

                View toastView = SimpleIME.this.getLayoutInflater().inflate(com.ioskeyboard.iphonekeyboard.R.layout.custom_toast,
                        (ViewGroup) SimpleIME.this.rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.custom_toast_layout));
                CustomTextView toastText = toastView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.txt_toast);
                toastText.setText("Template Added Successfully");
                Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                // The toast sits 150 pixels above the bottom edge.
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(toastView);
                toast.show();
            }
        });

        ImageView btnTemplate = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_template);
        // Template button: opens the template panel with a fresh adapter when the frame is hidden,
        // or hides it and brings the keys back.
        btnTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInitialized = true;
                bannerShown = false;
                addingTemplate = false;
                keyboardContainer.removeView(emojiGrid);
                keyboardContainer.removeView(null);
                keyboardContainer.removeView(null);
                candidateBar.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);

                if (overlayFrame.getVisibility() == View.GONE) {
                    overlayFrame.setVisibility(View.VISIBLE);
                    templatePanelShown = true;
                    keyboardView.setVisibility(View.GONE);
                    auxPanel.setVisibility(View.GONE);
                    // suggestionList is found here, so it stays null until this panel opens for
                    // the first time.
                    suggestionList = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.list_view);

                    suggestionAdapter = new SuggestionAdapter(getApplicationContext(), KeyboardSettings.templates);
                    suggestionList.setAdapter(suggestionAdapter);
                    suggestionList.setTextFilterEnabled(true);
                } else {
                    overlayFrame.setVisibility(View.GONE);
                    keyboardView.setKeyboard(currentKeyboard);
                    keyboardView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Selection mode, toggled by the -2254 key; while on, the -2257 and -2259 keys extend the
     * selection, and the clipboard and delete keys turn it off.
     */
    public boolean selectionMode = false;
    /**
     * Spell-checker suggestions for the latest request, refilled by onGetSuggestions and merged
     * into the hint list by SuggestionTask.
     */
    public ArrayList<String> dictionaryWords = new ArrayList();
    /**
     * Keyboard height in pixels, passed to every ScaledKeyboard and to the emoji grid.
     */
    public int keyboardHeight = 0;
    /**
     * Theme number read from preferences; it is also passed to each HintSuggestionAdapter.
     */
    public int themeNo = 0;

    /**
     * Builds the whole input view: computes the height, resets per-view state, loads preferences,
     * starts the dictionary load and spell checker, inflates the theme layout and binds its views,
     * then applies a custom background and installs the first keyboard.
     */
    @Override
    public View onCreateInputView() {
        isInitialized = true;
        addingTemplate = false;
        Display windowDisplay = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowDisplay.getMetrics(displayMetrics);
        // Height in px goes into keyboardHeight. A stored height of -1 means none was set, so a
        // share of the screen is used instead: a third of the screen in portrait, half in
        // landscape. Example: a 2400 px tall screen gives 800 px in portrait; a 1080 px tall
        // landscape screen gives 540 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int heightPx = KeyboardSettings.keyboardHeight;
            if (heightPx == -1) {
                heightPx = displayMetrics.heightPixels / 3;
            }
            keyboardHeight = heightPx;
        } else {
            int heightPx1 = KeyboardSettings.landscapeHeight;
            if (heightPx1 == -1) {
                keyboardHeight = displayMetrics.heightPixels / 2;
                KeyboardSettings.landscapeDefaultHeight = keyboardHeight;
            } else {
                keyboardHeight = heightPx1;
            }
        }
        defaultHeight = KeyboardSettings.dpToPx(getApplicationContext(), 40);
        // Per-view state is reset so flags from a previous session do not carry over.
        isKeyboardEnabled = true;
        isShiftActive = false;
        actionPending = false;
        panelOpen = false;
        hasPendingInput = false;
        isPredicting = false;
        lastWord = "";
        KeyboardSettings.inputViewStarted = true;
        bannerShown = false;
        contextText = "";
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // currentKeyboard is built here from the layout mode and language KeyboardSettings holds
        // before loadPreferences runs below; this keyboard is the one handed to the view at the
        // end.
        prepareUnshiftedKeyboard();
        int themeMode = preferences.getInt("theme_no", 0);
        KeyboardSettings.loadPreferences(getApplicationContext());
        themeNo = themeMode;
        KeyboardSettings.themeNo = themeMode;
        // The dictionary file is loaded only while the word list is empty. Its name is cut at the
        // first '(' or else the first '.', so "English(US)" reads dictionaries/English.txt and
        // "en.dic" reads dictionaries/en.txt.
        if (KeyboardSettings.words.size() < 1) {
            try {
                String dictionaryName = KeyboardSettings.dictionaryName;
                if (dictionaryName.contains("(")) {
                    int parenIndex = dictionaryName.indexOf("(", 0);
                    dictionaryName = dictionaryName.substring(0, parenIndex);
                } else if (dictionaryName.indexOf(".", 0) >= 0) {
                    int dotIndex = dictionaryName.indexOf(".", 0);
                    dictionaryName = dictionaryName.substring(0, dotIndex);
                }
                File dictFile = new File(KeyboardSettings.filesDirPath + "/dictionaries/" + dictionaryName + ".txt");
                Log.d("main", "file exist? " + dictFile.exists() + "  FilePAth: " + dictFile.getAbsolutePath());
                // A missing file loads nothing and leaves the word list empty, so the next input
                // view tries again.
                if (dictFile.exists()) {
                    new LoadWordsTask(getApplicationContext()).execute(dictFile);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (KeyboardSettings.autoSpellEnabled) {
            try {
                // Any previous session is closed before a new one is opened for this view.
                if (spellSession != null) {
                    spellSession.close();
                }
                // No extras bundle, the English locale, and true so the session follows the system
                // spell-checker language settings.
                spellSession = ((TextServicesManager) getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE))
                        .newSpellCheckerSession(null, Locale.ENGLISH, this, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            // A probe word tests the session for languages 0 to 2; if the session is null or the
            // call throws, auto spell is switched off, saved, and the user is told to enable the
            // system spell checker.
            if (KeyboardSettings.autoSpellEnabled) {
                int languageType = KeyboardSettings.currentLang;
                if (languageType == 0 || languageType == 1 || languageType == 2) {
                    spellSession.getSuggestions(new TextInfo("hellp"), 5);
                    dictionaryWords.clear();
                }
            }
        } catch (Exception ex) {
            KeyboardSettings.autoSpellEnabled = false;
            prefsEditor = preferences.edit();
            prefsEditor.putBoolean("isAutoSpellEnable", KeyboardSettings.autoSpellEnabled);
            prefsEditor.commit();
            Toast.makeText(getApplicationContext(),
                    "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
        }
        // themeMode indexes the 21-entry drawable arrays, matching the theme layouts below.
        keyBackground = getResources().getDrawable(keyBackgrounds[themeMode]);
        keyPressedBackground = getResources().getDrawable(popupKeyBackgrounds[themeMode]);
        spaceIcon = getResources().getDrawable(pressedKeyBackgrounds[themeMode]);
        enterIcon = getResources().getDrawable(popupKeyBackgrounds[themeMode]);
        backspaceIcon = getResources().getDrawable(keyBackgrounds[themeMode]);
        keyViews = new HashMap();
        selectionMode = false;
        KeyboardSettings.setService(this);
        symbolsActive = false;
        // Each theme 1 to 20 inflates its own mykeyboardN layout, and any other number falls back
        // to mykeyboard0; every layout has to carry the same view ids, because each case binds the
        // same fields. applyKeyboardTheme only records the number.
        switch (themeMode) {
            case 1:
                autoCapitalize = false;
                rootView = getLayoutInflater().inflate(R.layout.mykeyboard1, null);
                candidateBar = rootView.findViewById(R.id.rl_headertext);
                bottomLayout = rootView.findViewById(R.id.contents);
                keyboardContainer = rootView.findViewById(R.id.contents1);
                auxPanel = rootView.findViewById(R.id.keyboardly);
                keyboardView = rootView.findViewById(R.id.keyboard);
                // bindMenuViews searches rootView, so the layout has to be inflated and assigned
                // first.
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
        // A saved image in the app's files directory, one for portrait and one for landscape,
        // replaces the theme background; decodeFile returns null for a missing file, which keeps
        // the theme background.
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
        // Icons go onto the special keys of the keyboard built earlier before the view receives
        // it.
        refreshKeyboardView();
        // An empty BitmapDrawable draws nothing, so bottomLayout's background shows through the
        // keys.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        // Published so other classes can reach the current view.
        KeyboardSettings.inputView = rootView;
        return rootView;
    }

    /**
     * Gates the return to auto-caps after a '.' in onKey.
     */
    public boolean tmpShowSuggestion = true;
    public ArrayList<String> errorMessages = null;
    /**
     * Used only when auto-caps is off: each shift press flips it between the shifted, locked
     * layout and the unshifted one.
     */
    public boolean capsLock = false;
    public boolean callToActionBar = false;
    /**
     * Checked when the emoji panel closes to decide whether the unshifted layout is rebuilt; the
     * -2256 key clears it.
     */
    public boolean isPanelOpen = false;
    /**
     * Emoji panel state; the -5000 key flips it.
     */
    public boolean isEmojiPanelOpen = false;
    /**
     * Text before the cursor when a deletion run started; onShake writes it back.
     */
    public String topWord = "";
    public boolean isSuggestiosOn = false;

    /**
     * Stops the shake sensor if it is still listening and forgets the saved deletion text.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (SensorHelper.listening) {
            SensorHelper.stop();
        }

        topWord = "";
    }

    @Override
    public void onError(int errorCode) {
        String str;
        // Maps SpeechRecognizer error codes to errorMessages indices: 1 network timeout to 4, 2
        // network to 3, 3 audio to 0, 4 server to 7, 5 client to 1, 6 speech timeout to 8, 7 no
        // match to 5, 8 busy to 6, 9 insufficient permissions to 2, and any other code to 9.
        if (errorCode != 1) {
            if (errorCode == 2) {
                str = this.errorMessages.get(3);
            } else if (errorCode == 3) {
                str = this.errorMessages.get(0);
            } else if (errorCode == 4) {
                str = this.errorMessages.get(7);
            } else if (errorCode != 5) {
                if (errorCode == 6) {
                    str = this.errorMessages.get(8);
                } else if (errorCode != 7) {
                    if (errorCode == 8) {
                        str = this.errorMessages.get(6);
                    } else if (errorCode != 9) {
                        str = this.errorMessages.get(9);
                    } else {
                        str = this.errorMessages.get(2);
                    }
                } else {
                    str = this.errorMessages.get(5);
                }
            } else {
                str = this.errorMessages.get(1);
            }
        } else {
            str = this.errorMessages.get(4);
        }
        // Unchecked first: the toggle's listener writes "Please Wait" on the status line.
        this.speakButton.setChecked(false);
        this.speechStatusText.setText(str);
        this.speakButton.setBackgroundResource(R.drawable.speakpressxml);
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onKey(int primaryCode, int[] keyCodes) {
        // Captured once and used by most branches below.
        InputConnection currentInputConnection = getCurrentInputConnection();
        this.isSuggestiosOn = false;
        this.callToActionBar = false;
        // Every call first closes the emoji grid and shows the keys; the emoji key below re-adds
        // the grid when it is opening the panel.
        this.keyboardContainer.removeView(this.emojiGrid);
        keyboardView.setVisibility(View.VISIBLE);
        if (this.candidateBar.getVisibility() == View.VISIBLE) {
            this.candidateBar.setVisibility(View.GONE);
        }
        // The delete branch sets this flag when deleting fails, so the next key press is
        // swallowed and only redraws the keys.
        if (KeyboardSettings.ignoreNextKey) {
            keyboardView.invalidateAllKeys();
            KeyboardSettings.ignoreNextKey = false;
            return;
        }
        switch (primaryCode) {
            // setShiftedKeyboard clears autoCapitalize, so it is set back to true afterwards;
            // capsLocked and capsEnabled keep later letters in upper case with no delayed drop.
            case -978903:
                KeyboardSettings.keyPressed = true;
                setShiftedKeyboard();
                this.autoCapitalize = true;
                this.capsEnabled = true;
                this.capsLocked = true;
                return;
            // The symbol keys each load one sym_querty layout. refreshKeyboardView changes icons
            // on the keyboard already in the view, so invalidateAllKeys is needed to redraw them.
            case -978902:
            case -97890:
                KeyboardSettings.keyPressed = true;
                this.symbolsActive = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1, this.keyboardHeight, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            case -978901:
            case -99255:
                KeyboardSettings.keyPressed = true;
                this.symbolsActive = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, this.keyboardHeight, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            case -9789020:
            case -9789001:
                KeyboardSettings.keyPressed = true;
                this.symbolsActive = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2, this.keyboardHeight, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            case -972550:
            case -97255:
                KeyboardSettings.keyPressed = true;
                this.symbolsActive = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3, this.keyboardHeight, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            // Number layout by layoutMode; mode 1 has no entry here, so the previous keyboard
            // stays and is only redecorated.
            case -6003:
                symbolsActive = true;
                KeyboardSettings.keyPressed = true;
                if (KeyboardSettings.layoutMode == 0) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutMode == 2) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutMode == 3) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutMode == 4) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_querty, keyboardHeight, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // One number layout for every mode.
            case -6002:
                KeyboardSettings.keyPressed = true;
                symbolsActive = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.num_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // Shifted number layout by layoutMode; as with -6003, mode 1 keeps the previous
            // keyboard.
            case -1763:
                symbolsActive = true;
                KeyboardSettings.keyPressed = true;
                if (KeyboardSettings.layoutMode == 0) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_shift_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutMode == 2) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_shift_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutMode == 3) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_shift_querty, keyboardHeight, 1);
                } else if (KeyboardSettings.layoutMode == 4) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_shift_querty, keyboardHeight, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // Same symbol layout as -978901 and -99255, but this key also turns off
            // auto-capitalize.
            case -1762:
                KeyboardSettings.keyPressed = true;
                symbolsActive = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, keyboardHeight, 1);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // Returns to the letter layout. Only layoutType 0 restores the caps state.
            case -2831:
            case -2830:
                KeyboardSettings.keyPressed = true;
                symbolsActive = false;
                // Mode 0 rebuilds from keyboardLayouts and then restores the case: caps lock
                // reapplies the shifted layout, and otherwise the letter before the cursor
                // decides.
                if (KeyboardSettings.layoutMode == 0) {
                    currentKeyboard = new ScaledKeyboard(this, keyboardLayouts[KeyboardSettings.currentLang], keyboardHeight, 1);
                    keyboardView.setKeyboard(currentKeyboard);
                    refreshKeyboardView();
                    keyboardView.invalidateAllKeys();

                    try {
                        if (capsLocked) {
                            setShiftedKeyboard();
                            capsEnabled = true;
                            autoCapitalize = true;
                        }

                        // With nothing before the cursor this charAt throws, and the catch turns
                        // on auto-capitalize as at the start of a field; a null connection lands
                        // there too.
                        char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                        if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !capsLocked) {

                            if (KeyboardSettings.autoCapsEnabled) {
                                capsEnabled = false;
                                autoCapitalize = false;

                                // autoCapitalize was just set to false, so this shift press flips
                                // it back to true and switches to setAutoCapsKeyboard().
                                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            }
                        }
                    } catch (Exception e4) {
                        if (!capsLocked) {
                            autoCapitalize = true;
                            capsEnabled = false;
                            setAutoCapsKeyboard();
                        }
                    }
                } else {
                    // Modes 1 to 4 rebuild from their own arrays without touching the case; any
                    // other mode keeps the previous keyboard.
                    if (KeyboardSettings.layoutMode == 1) {
                        currentKeyboard = new ScaledKeyboard(this, qwerty3KeyLayouts[KeyboardSettings.currentLang], keyboardHeight, 1);

                    }
                    if (KeyboardSettings.layoutMode == 2) {
                        currentKeyboard = new ScaledKeyboard(this, qwertyLayoutsPrimary[KeyboardSettings.currentLang], keyboardHeight, 1);
                    }
                    if (KeyboardSettings.layoutMode == 3) {
                        currentKeyboard = new ScaledKeyboard(this, qwertyLayoutsSecondary[KeyboardSettings.currentLang],
                                keyboardHeight, 1);
                    }
                    if (KeyboardSettings.layoutMode == 4) {
                        currentKeyboard = new ScaledKeyboard(this, qwertyLayoutsTertiary[KeyboardSettings.currentLang],
                                keyboardHeight, 1);
                    }
                    keyboardView.setKeyboard(currentKeyboard);
                    refreshKeyboardView();
                    keyboardView.invalidateAllKeys();
                }
                return;
            case -2264:
                // Swaps the hint strip back to the menu row, then sends the down event of the
                // delete key to the editor.
                if (fallbackLayout.getVisibility() == View.GONE) {
                    addWordPanel.setVisibility(View.GONE);
                    fallbackLayout.setVisibility(View.VISIBLE);
                }
                selectionMode = false;
                // The mask 5 covers KeyEvent.META_SHIFT_ON (1) and META_SYM_ON (4), so this drops
                // the shift state that the -2254 key sent.
                getCurrentInputConnection().clearMetaKeyStates(5);
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            case -2263: {
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                InputConnection connection = getCurrentInputConnection();
                // Selects from offset 0 to five past the current selection start; with the cursor
                // at 3, the first 8 characters are selected.
                connection.setSelection(connection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                keyViews.clear();
                return;
            }
            case -2262:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Paste, cut and copy go through the editor's context-menu actions after selection
                // mode is turned off.
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                return;
            case -2261:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                return;
            case -2260:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                return;
            case -2259: {
                keyViews.clear();
                // While selectionMode is on, this key extends the selection from its start to the end
                // of the text instead of moving the cursor.
                if (selectionMode) {
                    selectionMode = true;
                    InputConnection connection = getCurrentInputConnection();
                    ExtractedText extractedText = connection.getExtractedText(new ExtractedTextRequest(), 1);
                    // The selection runs from its current start to the end of the text: with the
                    // cursor at 2 in "hello", "llo" is selected.
                    connection.setSelection(extractedText.selectionStart, extractedText.text.length());
                    return;
                }
                if (getCurrentInputConnection() != null) {
                    // At most 1024 characters after the cursor are counted, so in longer text the
                    // cursor moves 1024 characters forward rather than to the end.
                    CharSequence textAfterCursor = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                    // Moves the cursor to the end of the text after it.
                    // Example: "h|ello" gives position 4 + 1 = 5.
                    if (!TextUtils.isEmpty(textAfterCursor)) {
                        int position = textAfterCursor.length();
                        try {
                            CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            if (!TextUtils.isEmpty(textBeforeCursor)) {
                                position += textBeforeCursor.length();
                            }
                            getCurrentInputConnection().setSelection(position, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case -2258:
                try {
                    // Only the down event is sent, and any failure is ignored.
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                    keyViews.clear();
                } catch (Exception ignored) {
                }
                return;
            // With selectionMode on, selects from the cursor back to the start of the text; otherwise
            // moves the cursor to the start. An empty field leaves the selection as it is.
            case -2257:
                if (selectionMode) {
                    selectionMode = true;
                    String textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (textBeforeCursor.length() > 0) {
                        getCurrentInputConnection().setSelection(textBeforeCursor.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                keyViews.clear();
                return;
            case -2256:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Closes the menu, option pad and language panel, then shows a fresh unshifted
                // letter layout.
                customMenuLayout.setVisibility(View.GONE);
                customMenuLayout.removeAllViews();
                candidateLayout.setVisibility(View.GONE);
                candidateLayout.removeAllViews();
                auxPanel.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                prepareUnshiftedKeyboard();
                keyboardView.setKeyboard(currentKeyboard);
                ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
                isPanelOpen = false;
                return;
            case -2255:
                try {
                    // Moves right unless the cursor is already at the end: with "abc" and the
                    // cursor at 3, both lengths are 3 and nothing is sent.
                    if (currentInputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length()
                            != currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                        keyViews.clear();
                    }
                } catch (Exception ignored) {
                }
                return;
            // Toggles selection mode. While selectionMode is true, the -2257 and -2259 keys extend the
            // selection instead of moving the cursor.
            case -2254:
                if (!selectionMode) {
                    selectionMode = true;
                    // Only the down event of left shift is sent; clearMetaKeyStates drops that
                    // state again when selection mode ends.
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                    return;
                }
                selectionMode = false;
                keyViews.clear();
                getCurrentInputConnection().clearMetaKeyStates(5);
                Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                return;
            case -2253:
                try {
                    // Moves left unless nothing precedes the cursor.
                    if (currentInputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() > 0) {
                        currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        keyViews.clear();
                    }
                } catch (Exception ignored) {
                }
                return;
            case -2252:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Select all, then commit empty text, which replaces the selection and empties the
                // field.
                currentInputConnection.performContextMenuAction(android.R.id.selectAll);
                currentInputConnection.commitText("", 1);
                return;
            case -2251:
                // Moves up only when a line break precedes the cursor, that is, when the cursor is
                // past the first line.
                if (currentInputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().contains("\n")) {
                    currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                }
                return;
            case -2250:
                // Selects the whole text from offset 0 to its length.
                currentInputConnection.setSelection(0,
                        currentInputConnection.getExtractedText(new ExtractedTextRequest(), 1).text.length());
                return;
            case -5000: {
                // The template panel is hidden whether the emoji panel is opening or closing.
                isInitialized = true;
                overlayFrame.setVisibility(View.GONE);
                templatePanelShown = false;
                addingTemplate = false;
                // Closing needs no removeView: the top of onKey has already removed the grid and
                // shown the keys.
                if (isEmojiPanelOpen) {
                    if (candidateLayout.getVisibility() == View.VISIBLE) {
                        candidateLayout.removeAllViews();
                        candidateLayout.setVisibility(View.GONE);
                    }
                    isEmojiPanelOpen = false;
                    isSuggestiosOn = false;
                    ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
                    if (isPanelOpen) {
                        prepareUnshiftedKeyboard();
                        keyboardView.setKeyboard(currentKeyboard);
                    }
                    return;
                }
                isEmojiPanelOpen = true;
                isSuggestiosOn = true;
                KeyboardSettings.keyPressed = true;
                if (fallbackLayout.getVisibility() == View.GONE) {
                    addWordPanel.setVisibility(View.GONE);
                    fallbackLayout.setVisibility(View.VISIBLE);
                }
                if (auxPanel.getVisibility() == View.VISIBLE) {
                    auxPanel.setVisibility(View.GONE);
                }
                if (customMenuLayout.getVisibility() == View.VISIBLE) {
                    customMenuLayout.setVisibility(View.GONE);
                }
                if (candidateLayout.getVisibility() == View.VISIBLE) {
                    candidateLayout.removeAllViews();
                    candidateLayout.setVisibility(View.GONE);
                }
                candidateBar.setVisibility(View.VISIBLE);
                // updatePanels builds the grid for the stored category before it is added in the
                // keys' place.
                updatePanels();
                keyboardView.setVisibility(View.GONE);
                keyboardContainer.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                keyboardContainer.addView(emojiGrid);
                return;
            }
            case -5:
            // Codes -5 and 66 both delete one character, or a surrogate pair, before the cursor.
            case 66:
                KeyboardSettings.keyPressed = true;
                if (fallbackLayout.getVisibility() == View.GONE) {
                    addWordPanel.setVisibility(View.GONE);
                    fallbackLayout.setVisibility(View.VISIBLE);
                }
                try {
                    // Nothing before the cursor (an empty field, or the cursor at its start) skips
                    // deletion entirely.
                    if (currentInputConnection.getTextBeforeCursor(1, 0).length() >= 1) {
                        char firstCharcter = currentInputConnection.getTextBeforeCursor(1, 0).charAt(0);
                        // The first deletion of a run records all text before the cursor in
                        // topWord, so a shake can restore it: deleting from "hello world" keeps
                        // "hello world" saved across several presses.
                        if (!this.isPredicting) {
                            this.hasPendingInput = true;
                            this.topWord = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            this.isPredicting = true;
                        }

                        // While the template panel filters a query, the deleted character is taken
                        // out of contextText too and the list is refiltered.
                        if (suggestionAdapter != null && overlayFrame.getVisibility() == View.VISIBLE && contextText.length() > 0) {
                            suggestionList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // Only the last occurrence of the deleted character leaves contextText.
                            int lastIndex = contextText.lastIndexOf(firstCharcter);
                            if (lastIndex >= 0) {
                                contextText = contextText.substring(0, lastIndex) + contextText.substring(lastIndex + 1);
                            }
                            suggestionAdapter.filter.filter(contextText);
                        }

                        if (Character.isLetter(firstCharcter)) {
                            Log.d("main", "isLetter");

                            // After a letter is deleted, auto-caps is checked unless the field has
                            // an editor action, caps lock or a symbol layout is on, or auto-caps
                            // is disabled.
                            currentInputConnection.deleteSurroundingText(1, 0);
                            EditorInfo editorInfo = getCurrentInputEditorInfo();
                            // The mask keeps the action bits and
                            // EditorInfo.IME_FLAG_NO_ENTER_ACTION; with that flag set the value
                            // matches none of the action constants, so the field counts as having
                            // no action.
                            int inputType = editorInfo.imeOptions & 0x400000ff;
                            if (inputType != EditorInfo.IME_ACTION_SEARCH && inputType != EditorInfo.IME_ACTION_SEND && inputType != EditorInfo.IME_ACTION_NEXT && inputType != EditorInfo.IME_ACTION_DONE && inputType != EditorInfo.IME_ACTION_GO) {
                                if (!capsLocked && !symbolsActive && KeyboardSettings.autoCapsEnabled) {
                                    currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString();

                                    checkAutoCapitalize();
                                }
                            }

                        } else {
                            // a high surrogate before the cursor means the last character is an emoji pair
                            if (Character.isHighSurrogate(currentInputConnection.getTextBeforeCursor(2, 0).charAt(0))) {
                                Log.d("main", "isEmoji");
                                currentInputConnection.deleteSurroundingText(2, 0);
                            } else {
                                currentInputConnection.deleteSurroundingText(1, 0);
                            }
                        }
                    }
                } catch (Exception e6) {
                    KeyboardSettings.ignoreNextKey = true;
                    Log.d("main", "Exception deleting no char " + e6);
                }
                return;
            case -4:
                KeyboardSettings.keyPressed = true;

                if (fallbackLayout.getVisibility() == View.GONE) {
                    addWordPanel.setVisibility(View.GONE);
                    fallbackLayout.setVisibility(View.VISIBLE);
                }

                // Enter runs the field's editor action; fields without one get a raw enter key
                // and, unless caps lock is on, the auto-caps layout.
                int enterKeyType = this.getCurrentInputEditorInfo().imeOptions & 0x400000ff;
                if (enterKeyType == EditorInfo.IME_ACTION_GO) {
                    // During an active search a GO action closes the search screen and opens a web
                    // search for the field's text instead.
                    if (KeyboardSettings.searchActive) {

                        Activity searchActivity = SearchActivity.activeInstance;
                        if (searchActivity != null)
                            searchActivity.finish();

                        Intent cibleUrl = new Intent(Intent.ACTION_VIEW);
                        cibleUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The field text is URL-encoded, so "red shoes" goes into the query as
                        // "red%20shoes".
                        cibleUrl.setData(Uri.parse(ViewUtils.newBuilder("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=")
                                .append(Uri.encode(getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString()))
                                .toString()));

                        startActivity(cibleUrl);
                    } else {
                        currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_GO);
                    }

                } else if (enterKeyType == EditorInfo.IME_ACTION_SEND) {
                    currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND);
                } else if (enterKeyType == EditorInfo.IME_ACTION_NEXT) {
                    currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                } else if (enterKeyType == EditorInfo.IME_ACTION_SEARCH) {
                    currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                } else if (enterKeyType == EditorInfo.IME_ACTION_DONE) {
                    currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE);
                } else {
                    // Only the down event is sent.
                    currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    // A line break starts a sentence, so auto-caps is re-armed and the current
                    // word dropped.
                    if (!capsLocked && KeyboardSettings.autoCapsEnabled) {
                        capsEnabled = false;
                        autoCapitalize = true;
                        currentWord = "";
                        setAutoCapsKeyboard();
                    }
                }
                return;
            case -1:

                KeyboardSettings.keyPressed = true;
                // With auto-caps on, each press flips autoCapitalize: false becomes true and shows
                // the auto-caps layout for one capital, and the next press goes back to the
                // unshifted layout. With auto-caps off, capsLock flips between the locked shifted
                // layout and the unshifted one.
                if (KeyboardSettings.autoCapsEnabled) {
                    capsLocked = false;
                    autoCapitalize = !autoCapitalize;
                    if (this.autoCapitalize) {
                        setAutoCapsKeyboard();
                        capsEnabled = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        setUnshiftedKeyboard();
                        capsEnabled = true;
                        keyboardView.invalidateAllKeys();
                    }
                } else {

                    if (capsLock) {
                        capsLock = false;
                        setUnshiftedKeyboard();
                        autoCapitalize = false;
                        capsEnabled = true;
                        capsLocked = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        capsLock = true;

                        setShiftedKeyboard();
                        autoCapitalize = true;
                        capsEnabled = true;
                        capsLocked = true;
                    }
                }
                return;
            default:
                // The first character typed after a template is saved starts a new contextText.
                if (addingTemplate) {
                    contextText = "";
                    addingTemplate = false;
                }

                char code = (char) primaryCode;
                // Typing ends the current deletion run, so the next deletion records a new
                // topWord.
                this.isPredicting = false;
                // Auto-capitalised letters are committed in upper case and return early without
                // calling onCharacterCommitted, so they do not update currentWord or the hint
                // strip.
                if (Character.isLetter(code) && this.autoCapitalize) {
                    code = Character.toUpperCase(code);
                    currentInputConnection.commitText(String.valueOf(code),
                            1);
                    int capsDelay = 0;
                    // capsEnabled is set at once, so letters typed before the delayed shift press
                    // runs schedule no second one. The delay is 800 ms in layoutMode 1 without
                    // caps lock and 0 otherwise.
                    if (!capsEnabled) {

                        if (KeyboardSettings.layoutMode == 1 && !capsLocked) {
                            capsDelay = 800;
                        }
                        this.capsEnabled = true;
                        // drop back to lower case shortly after the capital letter
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // autoCapsEnabled is read when the task runs, so turning it off in
                                // the meantime skips the drop.
                                if (KeyboardSettings.autoCapsEnabled) {
                                    onKey(-1, new int[]{-1, -1, -1, -1, -1, -1
                                            , -1, -1, -1, -1, -1, -1});
                                }
                            }
                        }, capsDelay);
                    }
                    Log.d("tag", ViewUtils.newBuilder("SuggestionView : ").append(KeyboardSettings.suggestionEnabled).toString());
                    Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                    // Characters accumulate only while the adapter exists and overlayFrame
                    // is visible; any other key press resets the filter text.
                    if (suggestionAdapter != null && overlayFrame.getVisibility() == View.VISIBLE) {

                        // The typed character is appended to the template query and the list
                        // refiltered.
                        contextText += code;
                        suggestionAdapter.filter.filter(contextText);
                    } else {
                        contextText = "";
                    }
                    return;
                }
                // Non-letters, and letters while autoCapitalize is off, are committed as typed.
                currentInputConnection.commitText(String.valueOf(code), 1);
                if (suggestionAdapter != null && overlayFrame.getVisibility() == View.VISIBLE) {

                    contextText += code;
                    suggestionAdapter.filter.filter(contextText);
                } else {
                    contextText = "";
                }
                EditorInfo editorInfo = getCurrentInputEditorInfo();
                int inputType = editorInfo.imeOptions & 0x400000ff;
                if (inputType == EditorInfo.IME_ACTION_SEARCH ||
                        inputType == EditorInfo.IME_ACTION_SEND ||
                        inputType == EditorInfo.IME_ACTION_NEXT ||
                        inputType == EditorInfo.IME_ACTION_DONE ||
                        inputType == EditorInfo.IME_ACTION_GO) {
                    // Nothing and thats intentionally
                } else if (primaryCode == 46) {
                    if (KeyboardSettings.autoCapsEnabled && tmpShowSuggestion) {
                        this.autoCapitalize = true;
                        capsEnabled = false;
                        setAutoCapsKeyboard();
                    }
                }
                // Updates currentWord and starts a SuggestionTask for the hint strip.
                onCharacterCommitted(primaryCode, currentInputConnection);
                Log.d("tag", "SuggestionView : " + KeyboardSettings.suggestionEnabled);
                Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);

                // A lower-case letter means no drop back to lower case is owed.
                if (primaryCode >= 'a' && primaryCode <= 'z') {
                    this.capsEnabled = true;

                }
                return;
        }
    }

    /**
     * Handles hardware keys. Back first lets the keyboard view close its popup; enter is left to
     * the system; delete goes to onKey while dead-key text is pending; other keys become
     * characters through the tracked meta state and go to onKey as if tapped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                // Alt+Space types the word "android"
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection inputConnection = getCurrentInputConnection();
                    if (inputConnection != null) {
                        inputConnection.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKey(KeyEvent.KEYCODE_A);
                        sendKey(KeyEvent.KEYCODE_N);
                        sendKey(KeyEvent.KEYCODE_D);
                        sendKey(KeyEvent.KEYCODE_R);
                        sendKey(KeyEvent.KEYCODE_O);
                        sendKey(KeyEvent.KEYCODE_I);
                        sendKey(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                // Hardware characters are handled only while isKeyboardEnabled is set.
                if (this.isKeyboardEnabled) {
                    // handleKeyDown updates metaState before getMetaState reads it, and
                    // adjustMetaAfterKeypress then drops one-shot modifiers once the key has used
                    // them.
                    int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(this.metaState = MetaKeyKeyListener.handleKeyDown(this.metaState,
                            keyCode, event)));
                    this.metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(this.metaState);
                    InputConnection inputConnection = getCurrentInputConnection();
                    if (unicodeChar != 0 && inputConnection != null) {
                        // A dead key comes back with KeyCharacterMap.COMBINING_ACCENT in the top
                        // bit; masking leaves the accent character itself.
                        if ((0x80000000 & unicodeChar) != 0) {
                            unicodeChar &= 0x7fffffff;
                        }
                        // Combine with a pending dead key where possible
                        if (this.composingText.length() > 0) {
                            // getDeadChar combines an accent with a letter, for example an acute
                            // accent and 'e' into 'é'; on success the accent is dropped from
                            // composingText.
                            int deadChar = KeyEvent.getDeadChar(this.composingText.charAt(this.composingText.length() - 1), unicodeChar);
                            if (deadChar != 0) {
                                this.composingText.setLength(this.composingText.length() - 1);
                                unicodeChar = deadChar;
                            }
                        }
                        // The character goes through onKey as if its key had been tapped, so
                        // auto-caps and suggestions apply to hardware typing too.
                        onKey(unicodeChar, null);
                        handled = true;
                    }
                    if (handled) {
                        return true;
                    }
                }
            } else if (this.composingText.length() > 0) {
                // Keyboard.KEYCODE_DELETE is -5, which onKey handles as a deletion.
                onKey(Keyboard.KEYCODE_DELETE, null);
                return true;
            }
        } else if (event.getRepeatCount() == 0) {
            // Only the first back event, not repeats, lets the view close an open popup; otherwise
            // the service handles back.
            KeyboardView view = keyboardView;
            if (view != null && view.handleBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On the back key's up event, while the search screen is open and search is active, the
        // search screen handles back.
        if (SearchActivity.activeInstance != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) && event.getAction() == KeyEvent.ACTION_UP && KeyboardSettings.searchActive) {
            SearchActivity.activeInstance.onBackPressed();
        }
        if (PopupHelper.isShowing) {
            PopupHelper.dismiss();
        }
        // Any key release forgets lastWord.
        this.lastWord = "";
        if (this.isKeyboardEnabled) {
            // Releasing a modifier updates metaState so its state ends correctly.
            this.metaState = MetaKeyKeyListener.handleKeyUp(this.metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs on each key touch: shows the key preview, plays the click sound and vibrates, each
     * according to its setting.
     */
    @Override
    public void onPress(int primaryCode) {
        if (KeyboardSettings.soundEnabled || KeyboardSettings.keyPopupEnabled) {
            if (KeyboardSettings.keyPopupEnabled && isInitialized) {
                // The built-in preview is switched off because the view shows its own popup
                // through showPreview.
                keyboardView.setPreviewEnabled(false);
                MyKeyboardView view = keyboardView;
                // Special and icon keys get no popup
                if (primaryCode != -1 && primaryCode != -5 && primaryCode != -978903 && primaryCode != -4 && primaryCode != 32
                        && primaryCode != -2830 && primaryCode != -2831 && primaryCode != -6002 && primaryCode != -6003
                        && primaryCode != -1762 && primaryCode != -1763 && primaryCode != -1764 && primaryCode != -1765
                        && primaryCode != -97890 && primaryCode != -9789001 && primaryCode != -972550 && primaryCode != -978901
                        && primaryCode != -978902 && primaryCode != -9789020 && primaryCode != -99255 && primaryCode != -97255
                        && primaryCode != -2250 && primaryCode != -2251 && primaryCode != -2252 && primaryCode != -2264
                        && primaryCode != -2253 && primaryCode != -2254 && primaryCode != -2255 && primaryCode != -2256
                        && primaryCode != -2257 && primaryCode != -2258 && primaryCode != -2259 && primaryCode != -2260
                        && primaryCode != -2261 && primaryCode != -2262 && primaryCode != -2263) {
                    List<Keyboard.Key> keys = view.keys;
                    if (keys != null) {
                        try {
                            // Every key whose first code matches gets the preview, not only the
                            // first match.
                            for (Keyboard.Key key : keys) {
                                if (key.codes[0] == primaryCode) {
                                    view.showPreview(key);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                keyboardView.setPreviewEnabled(false);
            }
            if (KeyboardSettings.soundEnabled) {
                // Space (32) plays the spacebar sound, Keyboard.KEYCODE_DELETE (-5) the delete
                // sound, Keyboard.KEYCODE_DONE (-4) the return sound, and every other key the
                // standard click, at the stored volume.
                this.audioManager.playSoundEffect(primaryCode != 32 ? primaryCode != Keyboard.KEYCODE_DELETE ? primaryCode != Keyboard.KEYCODE_DONE
                        ? AudioManager.FX_KEYPRESS_STANDARD : AudioManager.FX_KEYPRESS_RETURN : AudioManager.FX_KEYPRESS_DELETE
                        : AudioManager.FX_KEYPRESS_SPACEBAR,
                        KeyboardSettings.soundVolume);
            }
        }
        if (KeyboardSettings.vibrationEnabled) {
            // vibrationDuration is in milliseconds. It starts at -1, which
            // selects the haptic-feedback path.
            // A negative duration falls back to the view's haptic feedback
            if (this.vibrationDuration < 0L) {
                KeyboardView view = keyboardView;
                if (view != null) {
                    // Keyboard-tap haptic feedback, played even if the system
                    // haptic setting is off.
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
            } else {
                // A duration of zero or more vibrates for that many milliseconds through the
                // shared helper.
                VibratorHelper vibratorHelper = this.hapticHelper;
                if (vibratorHelper != null) {
                    vibratorHelper.vibrator.vibrate(this.vibrationDuration);
                }
            }
        }
    }

    /**
     * Language button handler: hides the second-layout button where needed, binds the language
     * adapter, restores the case from the text before the cursor, then toggles auxPanel against
     * the keys.
     */
    public void toggleLanguageList() {
        // For the fourteen listed language indexes the second-layout button is hidden, and a
        // button that is already hidden is left hidden.
        if (KeyboardSettings.currentLang == 3 || KeyboardSettings.currentLang == 13 || KeyboardSettings.currentLang == 17 || KeyboardSettings.currentLang == 21 || KeyboardSettings.currentLang == 22 || KeyboardSettings.currentLang == 23 || KeyboardSettings.currentLang == 27 || KeyboardSettings.currentLang == 32 || KeyboardSettings.currentLang == 37 || KeyboardSettings.currentLang == 41 || KeyboardSettings.currentLang == 42 || KeyboardSettings.currentLang == 43 || KeyboardSettings.currentLang == 44 || KeyboardSettings.currentLang == 45 || this.rootView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE) {
            this.rootView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        }
        this.languageList = (ListView) this.rootView.findViewById(R.id.keyboardlang);
        this.symbolsActive = false;
        if (KeyboardSettings.languageAdapter != null) {
            this.languageList.setAdapter(KeyboardSettings.languageAdapter);
        }
        try {
            if (this.capsLocked) {
                this.autoCapitalize = true;
                this.capsEnabled = true;
            } else {
                // An empty field makes charAt throw, and the catch turns on auto-capitalize as at
                // the start of a field.
                char c = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                if (Character.isLetter(c) && Character.isUpperCase(c) && KeyboardSettings.autoCapsEnabled) {
                    this.capsEnabled = false;
                    this.autoCapitalize = false;
                    onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                }
            }
        } catch (Exception unused) {
            if (!this.capsLocked) {
                this.autoCapitalize = true;
                this.capsEnabled = false;
                setAutoCapsKeyboard();
            }
        }
        if (this.customMenuLayout.getVisibility() == View.VISIBLE) {
            this.customMenuLayout.setVisibility(View.GONE);
        }
        // A second tap hides the panel and shows the keys again.
        if (this.auxPanel.getVisibility() != View.GONE) {
            this.auxPanel.setVisibility(View.GONE);
            keyboardView.setVisibility(View.VISIBLE);
            return;
        }
        try {
            this.auxPanel.setVisibility(View.VISIBLE);
            overlayFrame.setVisibility(View.GONE);
            this.auxPanel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
            keyboardView.setVisibility(View.GONE);
            this.keyboardContainer.removeView(this.emojiGrid);
            this.candidateBar.setVisibility(View.GONE);
            this.autoCapitalize = false;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each new service instance replaces currentService.
     */
    public SimpleIME() {
        currentService = this;
    }

    /**
     * Builds the shifted layout for layoutMode, puts theme icons on its special keys and redraws.
     * The shift keys get keyPressedBackground, unlike in refreshKeyboardView. A layoutMode outside
     * 0 to 4 redecorates the previous keyboard.
     */
    public void setShiftedKeyboard() {
        shiftActive = true;
        this.autoCapitalize = false;
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnKey3Layouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnFallbackLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsOnDefaultLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        }
        for (Keyboard.Key key : this.currentKeyboard.getKeys()) {
            try {
                int parseInt = Integer.parseInt(String.valueOf(key.codes[0]));
                if (parseInt == -978903) {
                    key.icon = this.keyPressedBackground;
                } else if (parseInt == -2264) {
                    key.icon = this.backspaceIcon;
                } else if (parseInt != -1) {
                    if (parseInt != 32) {
                        if (parseInt == -5) {
                            key.icon = this.backspaceIcon;
                        } else if (parseInt == -4) {
                            key.icon = this.enterIcon;
                        }
                    } else {
                        key.icon = this.spaceIcon;
                    }
                } else {
                    shiftActive = true;
                    key.icon = this.keyPressedBackground;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    /**
     * Builds the unshifted layout for layoutMode with the same icons as setShiftedKeyboard, then
     * clears the view's shifted state through refreshShiftKey before redrawing.
     */
    public final void setUnshiftedKeyboard() {
        shiftActive = false;
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.keyboardLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwerty3KeyLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsPrimary[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsSecondary[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsTertiary[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        }
        for (Keyboard.Key key : this.currentKeyboard.getKeys()) {
            try {
                int parseInt = Integer.parseInt(String.valueOf(key.codes[0]));
                if (parseInt == -978903) {
                    key.icon = this.keyPressedBackground;
                } else if (parseInt == -2264) {
                    key.icon = this.backspaceIcon;
                } else if (parseInt != -1) {
                    if (parseInt != 32) {
                        if (parseInt == -5) {
                            key.icon = this.backspaceIcon;
                        } else if (parseInt == -4) {
                            key.icon = this.enterIcon;
                        }
                    } else {
                        key.icon = this.spaceIcon;
                    }
                } else {
                    shiftActive = false;
                    key.icon = this.keyPressedBackground;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        refreshShiftKey();
        keyboardView.invalidateAllKeys();
    }

    /**
     * Builds the capital-letter layout for layoutMode, used while autoCapitalize is on.
     * shiftActive is cleared, but the view's shifted state is left as it is because
     * refreshShiftKey is not called here.
     */
    public final void setAutoCapsKeyboard() {
        shiftActive = false;
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.layoutResIds[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.capsLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.secondaryCapsLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.tertiaryCapsLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
            keyboardView.setKeyboard(this.currentKeyboard);
        }
        for (Keyboard.Key key : this.currentKeyboard.getKeys()) {
            try {
                int parseInt = Integer.parseInt(String.valueOf(key.codes[0]));
                if (parseInt == -978903) {
                    key.icon = this.keyPressedBackground;
                } else if (parseInt == -2264) {
                    key.icon = this.backspaceIcon;
                } else if (parseInt != -1) {
                    if (parseInt != 32) {
                        if (parseInt == -5) {
                            key.icon = this.backspaceIcon;
                        } else if (parseInt == -4) {
                            key.icon = this.enterIcon;
                        }
                    } else {
                        key.icon = this.spaceIcon;
                    }
                } else {
                    shiftActive = false;
                    key.icon = this.keyPressedBackground;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    /**
     * Builds the unshifted layout for layoutMode without decorating or displaying it; callers
     * follow with setKeyboard.
     */
    public void prepareUnshiftedKeyboard() {
        if (KeyboardSettings.layoutMode == 0) {
            this.currentKeyboard = new ScaledKeyboard(this, this.keyboardLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
        } else if (KeyboardSettings.layoutMode == 1) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwerty3KeyLayouts[KeyboardSettings.currentLang], this.keyboardHeight, 1);
        } else if (KeyboardSettings.layoutMode == 2) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsPrimary[KeyboardSettings.currentLang], this.keyboardHeight, 1);
        } else if (KeyboardSettings.layoutMode == 3) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsSecondary[KeyboardSettings.currentLang], this.keyboardHeight, 1);
        } else if (KeyboardSettings.layoutMode == 4) {
            this.currentKeyboard = new ScaledKeyboard(this, this.qwertyLayoutsTertiary[KeyboardSettings.currentLang], this.keyboardHeight, 1);
        }
    }

    /**
     * Switches to layoutMode 0 and saves it under "layout". The new layout reaches the view
     * through the shift press below, which, with autoCapitalize just cleared, flips it on and
     * builds the auto-caps layout for the new mode.
     */
    public void selectFirstLayout() {
        this.bannerShown = false;
        this.capsLocked = false;
        this.auxPanel.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        this.keyboardContainer.removeView(this.emojiGrid);
        this.candidateBar.setVisibility(View.GONE);
        this.prefsEditor = this.preferences.edit();
        KeyboardSettings.layoutMode = 0;
        this.prefsEditor.putInt("layout", 0);
        this.prefsEditor.commit();
        if (!this.capsLocked && KeyboardSettings.autoCapsEnabled) {
            this.capsEnabled = false;
            this.autoCapitalize = false;
            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
    }

    /**
     * Like selectFirstLayout with layoutMode 1. The return-to-letters key runs before the mode
     * changes, so it rebuilds from the old mode; the shift press afterwards builds from mode 1.
     */
    public void selectSecondLayout() {
        this.bannerShown = false;
        this.capsLocked = false;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        this.auxPanel.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        this.keyboardContainer.removeView(this.emojiGrid);
        this.candidateBar.setVisibility(View.GONE);
        this.prefsEditor = this.preferences.edit();
        KeyboardSettings.layoutMode = 1;
        this.prefsEditor.putInt("layout", 1);
        this.prefsEditor.commit();
        if (!this.capsLocked && KeyboardSettings.autoCapsEnabled) {
            this.capsEnabled = false;
            this.autoCapitalize = false;
            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
    }

    /**
     * Like selectFirstLayout, but first closes the key preview.
     */
    public void resetToFirstLayout() {
        this.bannerShown = false;
        keyboardView.dismissPreview();
        this.capsLocked = false;
        this.auxPanel.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        this.keyboardContainer.removeView(this.emojiGrid);
        this.candidateBar.setVisibility(View.GONE);
        this.prefsEditor = this.preferences.edit();
        KeyboardSettings.layoutMode = 0;
        this.prefsEditor.putInt("layout", 0);
        this.prefsEditor.commit();
        if (!this.capsLocked && KeyboardSettings.autoCapsEnabled) {
            this.capsEnabled = false;
            this.autoCapitalize = false;
            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        }
        ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
    }


    /**
     * Builds the hint list for currentWord: onPreExecute shows one blank item, doInBackground asks
     * the spell checker and the dictionary on a worker thread, and onPostExecute merges both with
     * the typed word on the main thread.
     */
    public class SuggestionTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            ArrayList<String> loadingWords = new ArrayList<>();
            loadingWords.add("");
            hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), loadingWords, themeNo, hintList.getWidth()));
            Log.w("msgt", "hlist " + hintList);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // An empty word skips the lookups, and onPostExecute shows the blank item.
                if (!currentWord.equals("")) {

                    // Spell results come back later through onGetSuggestions, which refills
                    // dictionaryWords; onPostExecute merges whatever that list holds when it runs.
                    // In lowercase mode the word is sent lower-cased.
                    if (KeyboardSettings.isLowercaseMode()) {
                        if (KeyboardSettings.suggestionEnabled) {
                            if (KeyboardSettings.currentLang == 0 ||
                                    KeyboardSettings.currentLang == 1 ||
                                    KeyboardSettings.currentLang == 2) {
                                if (KeyboardSettings.autoSpellEnabled) {
                                    spellSession.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);
                                }
                            }
                        }

                    } else {
                        if (KeyboardSettings.suggestionEnabled) {
                            if (KeyboardSettings.currentLang == 0 ||
                                    KeyboardSettings.currentLang == 1 ||
                                    KeyboardSettings.currentLang == 2) {
                                if (KeyboardSettings.autoSpellEnabled) {
                                    spellSession.getSuggestions(new TextInfo(currentWord.trim()), 5);
                                }
                            }
                        }
                    }
                    // With suggestions off the word is cleared, so onPostExecute shows the blank
                    // item.
                    if (!KeyboardSettings.suggestionEnabled) {
                        currentWord = "";
                    }

                    // Only words of two or more characters are looked up. A single character
                    // gets an empty list.
                    if (currentWord.length() > 1) {
                        hintWords = KeyboardSettings.findWords(currentWord);
                    } else {
                        hintWords = new ArrayList<>();
                    }
                }
            } catch (Exception e) {
                Log.e("TAGerror", "doInBackground: " + e);
            }


            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                if (currentWord.equals("")) {
                    ArrayList<String> loadingWords = new ArrayList<>();
                    loadingWords.add("");
                    hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), loadingWords, themeNo, hintList.getWidth()));
                    dictionaryWords.clear();

                } else {
                    if (hintWords.size() >= 1 && hintWords != null) {
                        try {

                            // The typed word is among the matches: duplicates are dropped through
                            // a HashSet, and the list is sorted by length.
                            if (hintWords.contains(currentWord.toLowerCase())) {

                                HashSet<String> hashSet = new HashSet<>();
                                hashSet.addAll(hintWords);
                                hintWords.clear();
                                hintWords.addAll(hashSet);

                                Log.w("msgt", "result " + hintWords);
                                Collections.sort(hintWords, new LengthComparator());
                                // Each word with an alternative is followed by it unless the
                                // alternative is already listed: ["cat", "dog"] with the pair dog
                                // to hound gives ["cat", "dog", "hound"].
                                if (KeyboardSettings.isAlternativesEnabled()) {
                                    for (int i = 0; i < WordLists.words.size(); i++) {
                                        String blockedWord = WordLists.words.get(i);
                                        if (hintWords.contains(blockedWord)) {
                                            int index = hintWords.indexOf(blockedWord);
                                            if (!hintWords.contains(WordLists.alternatives.get(i))) {
                                                hintWords.add(index + 1, WordLists.alternatives.get(i));
                                            }
                                        }
                                    }
                                }


                                // Spell-check suggestions go in from position 1, so the first
                                // sorted candidate stays first. For example, [a, b, c] with
                                // dictionary words [x, y] becomes [a, x, y, b, c]. When removing
                                // the typed word empties the list, they go in from position 0.
                                int order = 1;


                                if (KeyboardSettings.currentLang == 0 ||
                                        KeyboardSettings.currentLang == 1 ||
                                        KeyboardSettings.currentLang == 2) {
                                    if (KeyboardSettings.suggestionEnabled) {
                                        // Spell results are merged only when there are at least
                                        // two of them; the typed word is removed first, matched
                                        // exactly as typed.
                                        if (dictionaryWords.size() >= 2) {
                                            hintWords.remove(currentWord);
                                            for (int m = 0; m < dictionaryWords.size(); m++) {
                                                String dictword = dictionaryWords.get(m);
                                                if (dictword.length() > 0) {
                                                    // Math.min keeps the index in range when the removal
                                                    // left fewer entries.
                                                    hintWords.add(Math.min(order, hintWords.size()), dictword);
                                                    order++;
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                // The typed word is not among the matches: after dedupe and sort,
                                // spell results go in from position 1 and the quoted word at the
                                // front. "helo" with ["hello", "help"] and spell results ["hole",
                                // "halo"] gives ["\"helo\"", "help", "hole", "halo", "hello"].
                                HashSet<String> hashSet = new HashSet<>();
                                hashSet.addAll(hintWords);
                                hintWords.clear();
                                hintWords.addAll(hashSet);
                                Collections.sort(hintWords, new LengthComparator());

                                try {
                                    if (KeyboardSettings.currentLang == 0 ||
                                            KeyboardSettings.currentLang == 1 ||
                                            KeyboardSettings.currentLang == 2) {
                                        if (KeyboardSettings.suggestionEnabled) {
                                            if (dictionaryWords.size() >= 2) {

                                                // The list has at least one entry here, so position
                                                // 1 is in range.
                                                int w = 1;
                                                for (int i = 0; i < dictionaryWords.size(); i++) {
                                                    String dictword = dictionaryWords.get(i);
                                                    if (dictword.length() > 0) {
                                                        hintWords.add(w, dictword);
                                                        w++;
                                                    }
                                                }


                                            }
                                        }
                                    }
                                } catch (Exception ex) {

                                }


                                hintWords.add(0, "\"" + currentWord.toLowerCase() + "\"");

                                hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), hintWords, themeNo, hintList.getWidth()));
                            }
                        } catch (Exception e) {
                            // Any failure drops the list, so no adapter is set below.
                            hintWords = null;
                        }

                        if (hintWords != null) {
                            hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), hintWords, themeNo, hintList.getWidth()));
                        }

                    } else if (hintWords.size() <= 0) {

                        // No matches: for languages 0 and 1, or 2 with suggestions on, two or more
                        // spell results form the list behind the quoted word; otherwise the list
                        // is the word plus "Touch to add", which suggestionClickListener treats as
                        // the add command.
                        hintWords = new ArrayList<>();


                        if (KeyboardSettings.currentLang == 0 ||
                                KeyboardSettings.currentLang == 1 ||
                                (KeyboardSettings.currentLang == 2 && KeyboardSettings.suggestionEnabled)) {
                            if (dictionaryWords.size() >= 2) {
                                for (int i = 0; i < dictionaryWords.size(); i++) {
                                    String dictword = dictionaryWords.get(i);
                                    if (dictword.length() > 0) {
                                        hintWords.add(dictword);
                                    }
                                }
                                if (hintWords.contains(currentWord.toLowerCase())) {
                                    hintWords.remove(currentWord.toLowerCase());
                                }
                                hintWords.add(0, "\"" + currentWord.toLowerCase() + "\"");
                            } else {
                                hintWords.add(currentWord.toLowerCase());
                                hintWords.add("Touch to add");
                            }
                        } else {
                            hintWords.add(currentWord.toLowerCase());
                            hintWords.add("Touch to add");
                        }
                        hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), hintWords, themeNo, hintList.getWidth()));
                    }
                }


                super.onPostExecute(result);
            } catch (Exception e) {
                // Any failure clears the word and brings back the menu row.
                currentWord = "";
                addWordPanel.setVisibility(View.GONE);
                fallbackLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The close button stops the shake sensor; it listens again whenever the keyboard shows.
        if (!SensorHelper.listening && SensorHelper.checkAvailable(getApplicationContext())) {
            SensorHelper.start(this);
        }
    }

    // A shake undoes the last run of deletions: topWord holds the text before the first delete.
    public void onShake(float delta) {
        InputConnection inputConnection = getCurrentInputConnection();
        if (hasPendingInput && inputConnection != null) {
            // Everything before the cursor is replaced by topWord: after deleting "hello world"
            // down to "hello w", a shake restores "hello world".
            inputConnection.deleteSurroundingText(inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0).length(), 0);
            inputConnection.commitText(topWord, 1);
            hasPendingInput = false;
            isPredicting = false;
        }
    }

    /**
     * Only records the theme number in KeyboardSettings.
     */
    public void applyKeyboardTheme(int theme) {
        KeyboardSettings.themeNo = theme;
    }

    /**
     * Puts theme drawables on the special keys of currentKeyboard; it does not redraw, so callers
     * follow with invalidateAllKeys or setKeyboard.
     */
    public void refreshKeyboardView() {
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
    }

    /**
     * Copies shiftActive into the view's shifted state.
     */
    public void refreshShiftKey() {
        keyboardView.setShifted(shiftActive);
    }

    // After a delete, capitals come back at the start of the field or after a period.
    public void checkAutoCapitalize() {
        // "Hi. " gives ". ", trimmed to ".", so capitals return; "Hi " gives "i" and nothing
        // changes; an empty field gives "".
        String before = getCurrentInputConnection().getTextBeforeCursor(2, 0).toString().trim();
        if (before.length() == 0 || before.endsWith(".")) {
            autoCapitalize = true;
            capsEnabled = false;
            setAutoCapsKeyboard();
        }
    }

    // The word before the cursor drives the hint strip; a space or an empty field ends it.
    public void onCharacterCommitted(int primaryCode, InputConnection inputConnection) {
        actionPending = false;
        // Reads the last 50 characters and keeps what follows the last space: "good morn" gives
        // "morn", "hello " gives an empty word, and text with no space gives the whole window.
        String before = inputConnection.getTextBeforeCursor(50, 0).toString();
        currentWord = before.substring(before.lastIndexOf(' ') + 1);
        if (currentWord.length() > 0 && KeyboardSettings.suggestionEnabled) {
            fallbackLayout.setVisibility(View.GONE);
            addWordPanel.setVisibility(View.VISIBLE);
            // A new task runs for every committed character while suggestions are on.
            new SuggestionTask().execute();
        } else {
            addWordPanel.setVisibility(View.GONE);
            fallbackLayout.setVisibility(View.VISIBLE);
        }
    }

    // Builds the emoji grid for the category in KeyboardSettings.currentLayout; the five tabs
    // switch it.
    public void updatePanels() {
        // Categories 1 to 4 pick their own pages, and any other value shows page one.
        final int category = KeyboardSettings.currentLayout;
        String[] page = category == 1 ? EmojiData.pageTwoEmojis : category == 2 ? EmojiData.pageThreeEmojis
                : category == 3 ? EmojiData.pageFourEmojis : category == 4 ? EmojiData.pageFiveEmojis : EmojiData.pageOneEmojis;
        ArrayList<String> names = new ArrayList<>();
        for (String emoji : page) {
            // Each emoji becomes a resource name from its first code point in hex, for example
            // U+263A becomes "emoji_263a".
            names.add("emoji_" + Integer.toHexString(emoji.codePointAt(0)));
        }
        // The old grid is removed first, so a rebuild does not leave it behind in the container.
        keyboardContainer.removeView(emojiGrid);
        emojiGrid = new GridView(this);
        // Eight columns, as tall as the keyboard.
        emojiGrid.setNumColumns(8);
        emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardHeight));
        emojiGrid.setAdapter(new EmojiAdapter(this, names, category));
        for (int i = 0; i < emojiTabs.size(); i++) {
            final int tab = i;
            emojiTabs.get(i).setBackgroundResource(i == category ? categoryPressedIcons[i] : categoryUnpressedIcons[i]);
            // A tab tap stores the category, rebuilds the grid and adds it; the tab listeners are
            // rebound on every rebuild.
            emojiTabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardSettings.currentLayout = tab;
                    updatePanels();
                    keyboardContainer.addView(emojiGrid);
                }
            });
        }
    }

    /**
     * Sends a down and an up event for the key code.
     */
    public void sendKey(int keyCode) {
        sendDownUpKeyEvents(keyCode);
    }

    @Override
    public void onRelease(int primaryCode) {
        // Releasing a key closes any popup PopupHelper is showing.
        if (PopupHelper.isShowing) {
            PopupHelper.dismiss();
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    // Commits the best match, then resets the panel as onError does.
    @Override
    public void onResults(Bundle results) {
        // The recognizer lists matches best first, so index 0 is committed.
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null && matches.size() > 0) {
            getCurrentInputConnection().commitText(matches.get(0), 1);
        }
        // Unchecking fires the toggle's listener, which stops listening and writes the wait text;
        // the status line is then set to the idle prompt.
        speakButton.setChecked(false);
        speakButton.setBackgroundResource(R.drawable.speakpressxml);
        speechStatusText.setText(errorMessages.get(5));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    // Fills the list SuggestionTask merges into the hint strip.
    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        // The list is cleared first, then every suggestion of every result is appended in order,
        // so it holds the latest batch alone.
        dictionaryWords.clear();
        for (SuggestionsInfo info : results) {
            for (int i = 0; i < info.getSuggestionsCount(); i++) {
                dictionaryWords.add(info.getSuggestionAt(i));
            }
        }
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
    }
}
