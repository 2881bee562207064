package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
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

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.ComboAdsUtils.CommanApplication;
import com.quavefen.keyboardforsamsung.common.CustomTextView;
import com.quavefen.keyboardforsamsung.common.HorizontalListView;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;
import java.util.ArrayList;
import java.util.Map;

/**
 * Input method service that hosts the keyboard view, the candidate and suggestion bars, and the
 * popup menu. The listeners below switch between these panels by toggling visibility rather than
 * recreating the input view.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ActionCallback, SpellCheckerSession.SpellCheckerSessionListener {

    public Drawable spaceIcon;
    public Drawable enterIcon;
    public Drawable backspaceIcon;
    public Drawable keyBackground;
    public Drawable keyPressedBackground;
    public boolean isShiftActive = false;

    public View rootView;
    public boolean panelOpen = false;
    public LinearLayout addWordPanel;
    public String currentWord = "";
    public String lastWord = "";
    public GridView emojiGrid = null;
    public boolean actionPending = false;
    public Map<Keyboard.Key, View> keyViews;
    public Intent pendingIntent;
    public ArrayList<String> dictionaryWords = null;
    public static InputMethodService currentService;
    public boolean isListening = false;
    public long lastKeyTime2;
    public ArrayList<String> candidateList2 = null;
    public RelativeLayout fallbackLayout;
    public static FrameLayout overlayFrame;
    public boolean hasPendingInput = false;
    public static String contextText = "";

    public static MyKeyboardView keyboardView;
    public ScaledKeyboard currentKeyboard;
    public RelativeLayout keyboardContainer;
    public RelativeLayout emptyLayout;
    public RelativeLayout customMenuLayout;
    public RelativeLayout candidateLayout;
    public LinearLayout candidateBar;
    public ListView candidateList;
    public LinearLayout auxPanel;
    public ProgressBar loadingBar;
    public TextView speechStatusText;
    public ToggleButton speakButton;
    public ArrayList<String> pendingCandidates = new ArrayList<>();
    public RelativeLayout bottomLayout;
    public ListView suggestionList;
    public HorizontalListView hintList;
    public SuggestionAdapter suggestionAdapter;
    public boolean bannerShown = false;
    public boolean autoCapitalize = false;

    public static boolean shiftActive;
    public static boolean capsEnabled3;
    public static boolean symbolsShown;
    public static boolean isInitialized = true;
    /**
     * Layout XMLs are looked up by position, so the order here is the index contract. The German
     * layout appears twice, so two consecutive indices load the same keyboard. Insert or remove
     * entries only together with whatever stores those indices.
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
    public SpellCheckerSession spellSession;
    public VibratorHelper hapticHelper;
    public static boolean addingTemplate;


    public ArrayList<ImageButton> emojiTabs = new ArrayList<>();
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public AudioManager audioManager;
    public int defaultHeight;

    public View.OnClickListener clearClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            SimpleIME.this.toggleLanguagePanel();
            SimpleIME.this.customMenuLayout.removeAllViews();
        }
    };
    /**
     * Acts as a toggle. When bannerShown is set it closes the menu and restores the keyboard;
     * otherwise it hides the keyboard and shows the menu in its place.
     */
    public View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            overlayFrame.setVisibility(View.GONE);
            addingTemplate = false;
            SimpleIME.this.panelOpen = false;
            // Flags the settings as changed for whoever polls KeyboardSettings.refreshRequested.
            KeyboardSettings.refreshRequested = true;
            if (SimpleIME.this.candidateLayout.getVisibility() == View.VISIBLE) {
                SimpleIME.this.candidateLayout.setVisibility(View.GONE);
            }
            SimpleIME.this.candidateLayout.removeAllViews();

            if (SimpleIME.this.bannerShown) {
                if (isShiftActive) {
                    createKeyboard();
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
                // 17 is Gravity.CENTER.
                SimpleIME.this.customMenuLayout.setGravity(17);
                // -1 is MATCH_PARENT. The height copies the keyboard's last laid-out height, which
                // getHeight still returns after the GONE above until the next layout pass, so the
                // menu fills the same area.
                RelativeLayout.LayoutParams newLayout = new RelativeLayout.LayoutParams(-1, keyboardView.getHeight());
                SimpleIME.this.customMenuLayout.setLayoutParams(newLayout);
                SimpleIME.this.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                SimpleIME.this.customMenuLayout.addView(menuView);
                bannerShown = true;
            }
        }
    };
    /**
     * Toggles the voice panel against the keyboard. panelOpen tracks which one is showing, and
     * bannerShown is kept in step so the popup listener takes its close branch.
     */
    public View.OnClickListener panelToggleListener = new View.OnClickListener() {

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
                SimpleIME.this.customMenuLayout.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                SimpleIME.this.candidateLayout.setVisibility(View.GONE);
                keyboardView.startAnimation(AnimationUtils.loadAnimation(SimpleIME.this, R.anim.fadein));

                if (isShiftActive) {
                    keyboardView.setKeyboard(currentKeyboard);
                    SimpleIME.this.createKeyboard();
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
    public View.OnClickListener settingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("intent", "Heree");
            try {
                Intent addActivity = new Intent(CommanApplication.instance, MainActivityWithFragment.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is needed because the activity is
                // started from the application context rather than an Activity.
                addActivity.addFlags(268435456);
                addActivity.putExtra("flgbool", true);
                CommanApplication.instance.startActivity(addActivity);
            } catch (Exception e) {
                Log.d("intent", "Here");
            }

            SimpleIME.this.customMenuLayout.removeAllViews();
        }
    };

    /**
     * Handles a tap in the candidate list. An empty currentWord makes the tap do nothing beyond
     * clearing hasPendingInput.
     */
    public AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            hasPendingInput = false;
            String selection = (String) adapterView.getItemAtPosition(position);
            if (!currentWord.equals("")) {
                lastWord = currentWord;
                Toast toast;
                View layout;
                // "Touch to add" or a quoted entry means the user wants currentWord saved as a new
                // word, not replaced.
                if (selection.equals("Touch to add") || (selection.startsWith("\"") && selection.endsWith("\""))) {
                    if (!KeyboardSettings.addedWords.contains(currentWord.toLowerCase())) {
                        try {
                            // candidateList2 starts out null, and the catch covers an add before
                            // it is assigned.
                            candidateList2.add(currentWord.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    KeyboardSettings.addedWords.add(currentWord.toLowerCase());
                    LayoutInflater inflater = SimpleIME.this.getLayoutInflater();
                    layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) SimpleIME.this.rootView.findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Word Added Successfully");
                    toast = new Toast(SimpleIME.this.getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    // The toast sits 150 px above the bottom edge, clear of the keyboard area.
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(layout);
                    toast.show();
                } else {
                    if (!candidateList2.contains("Touch to add")) {
                        // 2147483647 is Integer.MAX_VALUE, which asks the editor for all text
                        // before the cursor.
                        CharSequence inputText = getCurrentInputConnection().getTextBeforeCursor(2147483647, 0);
                        // On the first pick the typed word is deleted and replaced. Once
                        // actionPending is set, later picks only append the selection.
                        if (!actionPending) {
                            String s = inputText + "";
                            String lastWord = (inputText + "").trim();
                            if (lastWord.contains(" ")) {
                                // Deletes the last word plus its leading space, counted on the
                                // trimmed text. For example, "hello wor" gives " wor", which is 4
                                // characters, so 4 are removed before the cursor and 1 after it.
                                // The count matches only when no whitespace trails the word.
                                getCurrentInputConnection().deleteSurroundingText(lastWord.substring(lastWord.lastIndexOf(" "), lastWord.length()).length(), 1);
                                lastWord = " " + selection;
                            } else {
                                getCurrentInputConnection().deleteSurroundingText(lastWord.length(), 1);
                                // With no space the whole text is one word, so the pick is
                                // capitalised and followed by a space. For example, "hel" plus the
                                // pick "hello" becomes "Hello ". The selection must be non-empty
                                // for substring(0, 1).
                                lastWord = selection.substring(0, 1).toUpperCase() + selection.substring(1, selection.length()) + " ";
                            }
                            getCurrentInputConnection().commitText(lastWord, 1);
                            actionPending = true;
                        } else {
                            String s = inputText + "";
                            String lastWord = (inputText + "").trim();
                            if (lastWord.contains(" ")) {
                                lastWord = " " + selection;
                            } else {
                                lastWord = selection;
                            }
                            getCurrentInputConnection().commitText(lastWord, 1);
                        }
                        currentWord = "";
                        // WordLists.keys and WordLists.values are parallel lists. lastIndexOf
                        // means that when a key repeats, its last occurrence decides the
                        // replacement text.
                        currentWord = WordLists.keys.contains(selection.trim()) ? WordLists.values.get(WordLists.keys.lastIndexOf(selection.trim())) : selection;
                        currentWord = currentWord.trim();
                        // The sentence suggestions are refiltered only while the overlay is
                        // visible and there is context text to match.
                        if (SimpleIME.this.suggestionAdapter != null && overlayFrame.getVisibility() == View.VISIBLE && contextText.length() > 0) {
                            suggestionList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // contextText is static and can hold text from an earlier field. It is
                            // reloaded from the editor when it no longer contains the current
                            // field's text.
                            if (!contextText.contains((String) currentService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                contextText = (String) currentService.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            Filter filter = SimpleIME.this.suggestionAdapter.filter;
                            // Filter only on the text after the last '.' or '?'.
                            String searchTxt = null;
                            if (contextText.contains(".") || contextText.contains("?")) {
                                // Whichever of '.' or '?' comes last wins. For example, in "Ok.
                                // Why? so" the '?' at index 7 beats the '.' at index 2, so the
                                // filter gets "so". lastIndexOf(c, length - 1) searches the whole
                                // string, just like lastIndexOf(c).
                                searchTxt = contextText.contains(".") && contextText.contains("?") ? contextText.lastIndexOf(".", contextText.length() - 1) > contextText.lastIndexOf("?", contextText.length() - 1) ? contextText.substring(contextText.lastIndexOf(".", contextText.length() - 1) + 1, contextText.length()).trim() : contextText.substring(contextText.lastIndexOf("?", contextText.length() - 1) + 1, contextText.length()).trim() : contextText.contains("?") ? contextText.substring(contextText.lastIndexOf("?", contextText.length() - 1) + 1, contextText.length()).trim() : contextText.substring(contextText.lastIndexOf(".", contextText.length() - 1) + 1, contextText.length()).trim();
                            }
                            // With neither '.' nor '?', the whole context text is used.
                            if (searchTxt == null) {
                                searchTxt = contextText.trim();
                            }
                            filter.filter(searchTxt.trim());
                        }
                        // Returning here skips the reset below, so currentWord keeps the picked
                        // word and the add-word panel stays as it is.
                        return;
                    } else {
                        // Reached when the candidate list offers "Touch to add" and the tap was on
                        // another entry. The word is still saved.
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
                // After a word is added, the add-word panel is hidden and the fallback layout is
                // shown again.
                currentWord = "";
                addWordPanel.setVisibility(View.GONE);
                fallbackLayout.setVisibility(View.VISIBLE);
            }
        }
    };

}
