package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.textservice.SpellCheckerSession;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import app.common.ui.anim.ViewUtils;
import app.keyboard.adapters.SuggestionAdapter;
import app.keyboard.ScaledKeyboard;
import app.device.ActionCallback;
import app.device.KeyboardSettings;
import app.device.SensorHelper;
import app.device.VibratorHelper;
import com.quavefen.keyboardforsamsung.common.CustomTextView;
import com.quavefen.keyboardforsamsung.common.HorizontalListView;
import com.quavefen.keyboardforsamsung.keyboardUI.SearchActivity;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Input method service that also receives key events from the keyboard view, speech recognition
 * callbacks, spell checker results and ActionCallback calls. The static fields are shared through
 * the class, so listeners and other classes see the values from the most recent bind.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ActionCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * Static so the click listeners and other classes can reach the views of the most recently
     * bound layout.
     */
    public static MyKeyboardView keyboardView;
    public static FrameLayout overlayFrame;
    public static boolean templatePanelShown;
    public static boolean isInitialized = true;
    public static boolean addingTemplate;
    /**
     * Holds the text of a template being added. The add-template button trims it, saves it and
     * then resets it to "".
     */
    public static String composingText = "";

    public SuggestionAdapter suggestionAdapter;
    public SharedPreferences.Editor prefsEditor;
    public RelativeLayout emptyLayout;
    public ToggleButton speakButton;
    public RelativeLayout keyboardContainer;
    public View rootView;
    public LinearLayout candidateBar;
    public LinearLayout addWordPanel;
    public HorizontalListView hintList;
    public ScaledKeyboard currentKeyboard;
    public LinearLayout auxPanel;
    public ListView suggestionList;
    public AudioManager audioManager;
    public VibratorHelper hapticHelper;
    public RelativeLayout fallbackLayout;
    public RelativeLayout candidateLayout;
    public RelativeLayout customMenuLayout;
    public SharedPreferences preferences;
    public ProgressBar loadingBar;
    public Intent pendingIntent;
    public TextView speechStatusText;
    public ArrayList<ImageButton> emojiTabs = new ArrayList<>();
    public boolean hasPendingInput = false;
    public boolean isShiftActive = false;
    public boolean panelOpen = false;
    public GridView emojiGrid = null;
    public ArrayList<String> errorMessages = null;
    public boolean bannerShown = false;
    public String lastWord = "";
    /**
     * Each of these three arrays has 21 entries, all the same drawable, so every index gives the
     * same key background.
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
    public boolean autoCapitalize = false;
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
    public SpeechRecognizer speechRecognizer = null;
    public boolean isKeyboardEnabled = true;
    public String pendingText = "";
    public boolean hasPendingText = false;

    /**
     * Rebuilds the voice panel from scratch inside customMenuLayout. The layout is emptied first
     * so repeated calls don't stack panels.
     */
    public void showVoicePanel() {
        customMenuLayout.removeAllViews();

        LinearLayout voicePanel = new LinearLayout(getApplicationContext());

        // -1 is MATCH_PARENT for both width and height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.setMargins(0, 0, 0, 0);
        voicePanel.setGravity(Gravity.CENTER);
        voicePanel.setWeightSum(2.0F);
        voicePanel.setLayoutParams(params);
        voicePanel.setOrientation(LinearLayout.VERTICAL);
        voicePanel.setBackgroundResource(com.ioskeyboard.iphonekeyboard.R.drawable.popup_bg);

        View voiceView = getLayoutInflater().inflate(com.ioskeyboard.iphonekeyboard.R.layout.voice_input_layout, null);
        ToggleButton speakToggle = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.toggleButton1);

        RelativeLayout btnAbc = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_voiceabc);
        btnAbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // panelOpen toggles between the voice panel and the keyboard. Both branches hide
                // auxPanel, candidateBar, overlayFrame and candidateLayout, so only one surface
                // shows at a time.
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

                    // The keyboard is recreated and reattached only when shift is active;
                    // otherwise the existing keyboard is just shown again.
                    if (isShiftActive) {
                        createKeyboard();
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
                    // customMenuLayout is hidden here, but showVoicePanel makes it visible again
                    // after refilling it.
                    customMenuLayout.setVisibility(View.GONE);
                    candidateLayout.setVisibility(View.GONE);
                    candidateLayout.removeAllViews();
                    showVoicePanel();
                }
            }
        });

        RelativeLayout btnDelete = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_voicedelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes one character before the cursor and none after it.
                SimpleIME.this.getCurrentInputConnection().deleteSurroundingText(1, 0);
            }
        });

        speakButton = speakToggle;
        speakButton.setBackgroundResource(com.ioskeyboard.iphonekeyboard.R.drawable.speakpressxml);
        // This listener reads speechStatusText, loadingBar and speechRecognizer, which are
        // assigned further down. It only runs on a later check change, so all three must be set
        // before this method returns.
        speakButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    speechStatusText.setText("Listening ...");
                    loadingBar.setVisibility(View.VISIBLE);
                    loadingBar.setIndeterminate(true);
                    // pendingIntent is built below on every call, so listening always uses the
                    // extras set in the latest showVoicePanel.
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

        speechStatusText = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.speacktext);
        loadingBar = voiceView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.progressBar1);
        loadingBar.setVisibility(View.INVISIBLE);

        // A new recognizer is created on each call and reports back through this service's
        // RecognitionListener methods.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        // The extra keys are the literal values of the RecognizerIntent constants: English, the
        // web-search language model, and at most 3 results.
        pendingIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        pendingIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en");
        pendingIntent.putExtra("calling_package", this.getPackageName());
        pendingIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
        pendingIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);

        // The list is rebuilt on every call, so it always holds exactly these ten messages in this
        // order.
        errorMessages = null;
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

        // The panel takes keyboardView's current height so it fills the space the keyboard used.
        // Before the keyboard has been laid out this height is 0.
        RelativeLayout.LayoutParams layoutParamsMenu = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight());
        customMenuLayout.setLayoutParams(layoutParamsMenu);
        customMenuLayout.setBackgroundDrawable(null);
        customMenuLayout.setVisibility(View.VISIBLE);
        customMenuLayout.addView(voicePanel);
    }

    /**
     * customMenuLayout is emptied after toggleLanguagePanel returns, so anything left there by the
     * toggle is removed.
     */
    public View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleLanguagePanel();
            customMenuLayout.removeAllViews();
        }
    };

    /**
     * Binds the menu and toolbar views from rootView, which must already be inflated.
     * customMenuView is used only for the five emoji tabs. popupClickListener,
     * settingsClickListener, panelToggleListener and suggestionClickListener are read here, so
     * they must be initialized before this runs.
     */
    public final void bindMenuViews(View customMenuView) {
        overlayFrame = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.fl_template);
        emptyLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.templateLayout);
        customMenuLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.customMenulay);
        candidateLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.customText_option_pad);

        ImageView closeImeButton = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.closeImeButton);
        closeImeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the keyboard, clears the add-template flag, closes keyboardView,
                // finishes the search activity if one is registered, stops sensor listening if
                // active and forgets the last word.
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

        Button btnLayout1 = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.setKeyboardLay1Btn);
        btnLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleIME.this.resetToDefaultLayout();
            }
        });

        Button btnLayout2 = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.setKeyboardLay2Btn);
        btnLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleIME.this.switchToAlternateLayout();
            }
        });

        ImageView btnTheme = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btnTheme);
        btnTheme.setOnClickListener(popupClickListener);

        ImageView btnSettings = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_theme);
        btnSettings.setOnClickListener(settingsClickListener);

        ImageView btnLanguage = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_language);
        btnLanguage.setOnClickListener(clearClickListener);

        ImageView btnVoice = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_voice);
        btnVoice.setOnClickListener(panelToggleListener);

        // emojiTabs is replaced on every bind, so it holds only the tabs from the current
        // customMenuView, in the order added below.
        emojiTabs = null;
        emojiTabs = new ArrayList<>();

        addWordPanel = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.hintword);
        hintList = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.horizontalListView1);
        hintList.setVisibility(View.VISIBLE);

        getResources().getDrawable(com.ioskeyboard.iphonekeyboard.R.drawable.divider);
        // Divider width is 2 pixels.
        hintList.setDividerWidth(2);

        hintList.setOnItemClickListener(suggestionClickListener);

        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_people));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_flower));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_bell));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_car));
        emojiTabs.add(customMenuView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.emojis_tab_1_symbol));

        // VibratorHelper is a shared instance, so the system vibrator is fetched only when none
        // has been stored yet.
        VibratorHelper vibratorHelper = VibratorHelper.instance;
        if (vibratorHelper.vibrator == null) {
            vibratorHelper.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        hapticHelper = vibratorHelper;

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        fallbackLayout = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.mainMenuLay);

        ImageView btnSearch = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_Search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInitialized = true;
                overlayFrame.setVisibility(View.GONE);
                templatePanelShown = false;
                // The search activity is started only when KeyboardSettings.searchActive is false.
                // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
                // replaces any existing task for it.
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
                // composingText is still added as a template.
                if (composingText.startsWith(" ")) {
                    composingText = composingText.substring(1, composingText.length());
                }
                prefsEditor = preferences.edit();

                HashSet<String> templateSet = new HashSet<>();
                // The template is appended to the shared list first, and the whole list is then
                // copied into a new set. Duplicates stay in KeyboardSettings.templates but
                // collapse in the stored "templates" set. commit() writes synchronously before the
                // adapter is rebuilt.
                KeyboardSettings.templates.add(composingText);
                composingText = "";
                addingTemplate = true;
                isInitialized = true;
                emptyLayout.setVisibility(View.GONE);
                overlayFrame.setVisibility(View.GONE);
                templatePanelShown = false;
                suggestionList.setVisibility(View.VISIBLE);

                templateSet.addAll(KeyboardSettings.templates);
                prefsEditor.putStringSet("templates", templateSet);
                prefsEditor.commit();

                suggestionAdapter = new SuggestionAdapter(SimpleIME.this.getApplicationContext(), KeyboardSettings.templates);
                suggestionList.setAdapter(suggestionAdapter);
                suggestionList.setTextFilterEnabled(true);
                // A single space is committed to the editor after each template is saved.
                SimpleIME.this.getCurrentInputConnection().commitText(" ", 1);

                View toastView = SimpleIME.this.getLayoutInflater().inflate(com.ioskeyboard.iphonekeyboard.R.layout.custom_toast,
                        (ViewGroup) SimpleIME.this.rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.custom_toast_layout));
                CustomTextView toastText = toastView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.txt_toast);
                toastText.setText("Template Added Successfully");
                Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                // Duration 1 is Toast.LENGTH_LONG, gravity 80 is Gravity.BOTTOM, and the toast
                // sits 150 pixels above the bottom edge.
                toast.setDuration(1);
                toast.setGravity(80, 0, 150);
                toast.setView(toastView);
                toast.show();
            }
        });

        ImageView btnTemplate = rootView.findViewById(com.ioskeyboard.iphonekeyboard.R.id.btn_template);
        btnTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ArrayList<>();
                isInitialized = true;
                bannerShown = false;
                addingTemplate = false;
                keyboardContainer.removeView(emojiGrid);
                keyboardContainer.removeView(null);
                keyboardContainer.removeView(null);
                candidateBar.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);

                // The template button toggles the overlay. Opening it hides the keyboard and
                // auxPanel and rebuilds the adapter from the current templates. Closing it
                // reattaches currentKeyboard and shows the keyboard again.
                if (overlayFrame.getVisibility() == View.GONE) {
                    overlayFrame.setVisibility(View.VISIBLE);
                    templatePanelShown = true;
                    keyboardView.setVisibility(View.GONE);
                    auxPanel.setVisibility(View.GONE);
                    // suggestionList is assigned only here, when the template overlay opens. The
                    // add-template button calls setVisibility and setAdapter on it, so this panel
                    // must have been opened at least once before a template is added.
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

}
