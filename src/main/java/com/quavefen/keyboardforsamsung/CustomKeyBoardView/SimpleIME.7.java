package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import app.keyboard.ScaledKeyboard;
import app.device.ActionCallback;
import app.device.KeyboardSettings;
import app.device.SensorHelper;
import app.keyboard.adapters.SuggestionAdapter;
import app.support.helpers.ui.ViewUtils;
import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.keyboardUI.SearchActivity;
import java.util.ArrayList;
import java.util.Map;

/**
 * Input method service that turns key codes from MyKeyboardView into edits on the current
 * InputConnection and switches between letter, symbol, numeric and emoji layouts. The static
 * fields are shared with other classes and keep their values for the life of the process, not just
 * this instance.
 */
@SuppressLint({"WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ActionCallback, SpellCheckerSession.SpellCheckerSessionListener {
    public static boolean isInitializePastableLay = true;
    public static FrameLayout frameLayoutProCopy;
    public static boolean flag_for_check_panel;
    // Text typed while frameLayoutProCopy is visible, used to filter suggestionAdapter. Typed
    // characters are appended, deleted characters are removed, and it is cleared when that panel
    // is hidden or addingTemplate is set.
    public static String strToCompare = "";
    public static boolean addingTemplate;
    public static MyKeyboardView keyboardView;
    public Map<Keyboard.Key, View> keyViews;
    public RelativeLayout keyboardContainer;
    public boolean tmpShowSuggestion = true;
    public SuggestionAdapter suggestionAdapter;
    // onError reads indices 0 to 9, so this list must hold at least ten messages before
    // recognition can fail.
    public ArrayList<String> errorMessages = null;
    public ListView suggestionList;
    public boolean capsLock2 = false;
    public String currentWord = "";
    public TextView textRecognized;
    public ToggleButton btn_speak;
    public LinearLayout auxPanel;
    public LinearLayout candidateBar;
    public RelativeLayout candidateLayout;
    public RelativeLayout customMenuLayout;
    public RelativeLayout fallbackLayout;
    public LinearLayout addWordPanel;
    public ArrayList<ImageButton> mIcons = new ArrayList<>();
    public boolean capsLock = false;
    public boolean callToActionBar = false;
    public boolean isPanelOpen = false;
    public GridView emoji_grid_view = null;
    public int candidateIndex = 0;
    public boolean capsLocked = false;
    public boolean isEmojiPanelOpen = false;
    public String topWord = "";
    public boolean isSuggestiosOn = false;
    public boolean capsEnabled2 = false;
    public boolean autoCapitalize = false;
    public boolean capsEnabled = false;
    public boolean isPredicting = false;
    public boolean hasPendingInput = false;
    public ScaledKeyboard currentKeyboard;
    public RelativeLayout emptyLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (SensorHelper.active) {
            SensorHelper.release();
        }

        topWord = "";
    }

    // Shows a message for a speech recognition failure and resets the speak button to its
    // unpressed state.
    @Override
    public void onError(int errorCode) {
        String str;
        TextView textView = this.textRecognized;
        // errorCode is a SpeechRecognizer ERROR_ constant. The codes map to indices as 1→4, 2→3,
        // 3→0, 4→7, 5→1, 6→8, 7→5, 8→6 and 9→2; any other code uses index 9.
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
        textView.setText(str);
        this.btn_speak.setChecked(false);
        this.btn_speak.setBackgroundResource(R.drawable.speakpressxml);
    }

    // Handles every key press. keyCodes is never read here, so the twelve -1 entries passed in the
    // recursive onKey(-1, ...) calls only fill the parameter.
    @Override
    @SuppressLint({"ResourceType"})
    public void onKey(int primaryCode, int[] keyCodes) {
        StringBuilder sb = new StringBuilder();
        sb.append("N : ");
        sb.append(primaryCode);
        InputConnection currentInputConnection = getCurrentInputConnection();
        // These resets run for every key, including the recursive -1 calls, so any key closes the
        // emoji grid and the candidate bar.
        this.isSuggestiosOn = false;
        this.callToActionBar = false;
        // Removing the grid first matters: the -5000 branch adds it back at the end, and addView
        // fails if the view still has a parent.
        this.keyboardContainer.removeView(this.emoji_grid_view);
        keyboardView.setVisibility(View.VISIBLE);
        if (this.candidateBar.getVisibility() == View.VISIBLE) {
            this.candidateBar.setVisibility(View.GONE);
        }
        // The delete branch sets this flag when it finds nothing to delete, so the next key press
        // is swallowed and only redraws the keys.
        if (KeyboardSettings.ignoreNextKey) {
            keyboardView.invalidateAllKeys();
            KeyboardSettings.ignoreNextKey = false;
            return;
        }
        switch (primaryCode) {
            case -978903:
                KeyboardSettings.keyPressed = true;
                setUpperLayout();
                this.autoCapitalize = true;
                this.capsEnabled = true;
                this.capsLocked = true;
                return;
            case -978902:
            case -97890:
                KeyboardSettings.keyPressed = true;
                this.capsEnabled2 = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1, this.candidateIndex, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            case -978901:
            case -99255:
                KeyboardSettings.keyPressed = true;
                this.capsEnabled2 = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, this.candidateIndex, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            case -9789020:
            case -9789001:
                KeyboardSettings.keyPressed = true;
                this.capsEnabled2 = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2, this.candidateIndex, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            case -972550:
            case -97255:
                KeyboardSettings.keyPressed = true;
                this.capsEnabled2 = true;
                this.currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3, this.candidateIndex, 1);
                keyboardView.setKeyboard(this.currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                return;
            // For layoutType 1 or any value other than 0, 2, 3 and 4, currentKeyboard is left
            // unchanged and the previous keyboard is applied again. The -1763 branch behaves the
            // same way.
            case -6003:
                capsEnabled2 = true;
                KeyboardSettings.keyPressed = true;
                if (KeyboardSettings.layoutType == 0) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_querty, candidateIndex, 1);
                } else if (KeyboardSettings.layoutType == 2) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_querty, candidateIndex, 1);
                } else if (KeyboardSettings.layoutType == 3) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_querty, candidateIndex, 1);
                } else if (KeyboardSettings.layoutType == 4) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_querty, candidateIndex, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            case -6002:
                KeyboardSettings.keyPressed = true;
                capsEnabled2 = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.num_querty, candidateIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            case -1763:
                capsEnabled2 = true;
                KeyboardSettings.keyPressed = true;
                if (KeyboardSettings.layoutType == 0) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_shift_querty, candidateIndex, 1);
                } else if (KeyboardSettings.layoutType == 2) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_shift_querty, candidateIndex, 1);
                } else if (KeyboardSettings.layoutType == 3) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_shift_querty, candidateIndex, 1);
                } else if (KeyboardSettings.layoutType == 4) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_shift_querty, candidateIndex, 1);
                }
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            case -1762:
                KeyboardSettings.keyPressed = true;
                capsEnabled2 = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, candidateIndex, 1);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyboardView();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                return;
            // Returns to the letter layout. Only layoutType 0 restores the caps state; the other
            // types build currentKeyboard without applying it to keyboardView.
            case -2831:
            case -2830:
                KeyboardSettings.keyPressed = true;
                capsEnabled2 = false;
                if (KeyboardSettings.layoutType == 0) {
                    currentKeyboard = new ScaledKeyboard(this, keyboardLayouts[KeyboardSettings.languageIndex], candidateIndex, 1);
                    keyboardView.setKeyboard(currentKeyboard);
                    refreshKeyboardView();
                    keyboardView.invalidateAllKeys();

                    try {
                        if (capsLocked) {
                            setUpperLayout();
                            capsEnabled = true;
                            autoCapitalize = true;
                        }

                        // Throws when nothing is before the cursor; the catch below then arms
                        // auto-capitalization, so the start of a field shows capitals.
                        char lastChar = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                        if (Character.isLetter(lastChar) && Character.isUpperCase(lastChar) && !capsLocked) {

                            if (KeyboardSettings.autoCapsEnabled) {
                                capsEnabled = false;
                                autoCapitalize = false;

                                // autoCapitalize was just set to false, so this shift press flips
                                // it back to true and switches to symbolLayout().
                                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            }
                        }
                    } catch (Exception e4) {
                        // Reached when the cursor is at the start of the field or the connection
                        // returns nothing.
                        if (!capsLocked) {
                            autoCapitalize = true;
                            capsEnabled = false;
                            symbolLayout();
                        }
                    }
                } else {
                    if (KeyboardSettings.layoutType == 1) {
                        currentKeyboard = new ScaledKeyboard(this, qwerty3KeyLayouts[KeyboardSettings.languageIndex], candidateIndex, 1);

                    }
                    if (KeyboardSettings.layoutType == 2) {
                        currentKeyboard = new ScaledKeyboard(this, qwertyLayoutsPrimary[KeyboardSettings.languageIndex], candidateIndex, 1);
                    }
                    if (KeyboardSettings.layoutType == 3) {
                        currentKeyboard = new ScaledKeyboard(this, qwertyLayoutsSecondary[KeyboardSettings.languageIndex],
                                candidateIndex, 1);
                    }
                    if (KeyboardSettings.layoutType == 4) {
                        currentKeyboard = new ScaledKeyboard(this, qwertyLayoutsTertiary[KeyboardSettings.languageIndex],
                                candidateIndex, 1);
                    }
                }
                return;
            case -2264:
                if (fallbackLayout.getVisibility() == View.GONE) {
                    addWordPanel.setVisibility(View.GONE);
                    fallbackLayout.setVisibility(View.VISIBLE);
                }
                capsLock2 = false;
                // Bit 1 of the mask 5 is META_SHIFT_ON, which clears the shift state that -2254
                // sends.
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Only an ACTION_DOWN event is sent, with no matching ACTION_UP.
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            case -2263: {
                capsLock2 = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                InputConnection connection = getCurrentInputConnection();
                connection.setSelection(connection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                keyViews.clear();
                return;
            }
            case -2262:
                capsLock2 = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                return;
            case -2261:
                capsLock2 = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                return;
            case -2260:
                capsLock2 = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                return;
            case -2259: {
                keyViews.clear();
                // While capsLock2 is on, this key extends the selection from its start to the end
                // of the text instead of moving the cursor.
                if (capsLock2) {
                    capsLock2 = true;
                    InputConnection connection = getCurrentInputConnection();
                    ExtractedText extractedText = connection.getExtractedText(new ExtractedTextRequest(), 1);
                    connection.setSelection(extractedText.selectionStart, extractedText.text.length());
                    return;
                }
                if (getCurrentInputConnection() != null) {
                    CharSequence textAfterCursor = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                    // Moves the cursor to the end only when exactly one character follows it.
                    // Example: "abc|d" gives position 1 + 3 = 4.
                    if (!TextUtils.isEmpty(textAfterCursor) && 1 >= textAfterCursor.length()) {
                        int position = 1;
                        if (1 > textAfterCursor.length()) {
                            position = textAfterCursor.length();
                        }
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
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                    keyViews.clear();
                } catch (Exception ignored) {
                }
                return;
            // With capsLock2 on, selects from the cursor back to the start of the text; otherwise
            // moves the cursor to the start. An empty field leaves the selection as it is.
            case -2257:
                if (capsLock2) {
                    capsLock2 = true;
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
                capsLock2 = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                customMenuLayout.setVisibility(View.GONE);
                customMenuLayout.removeAllViews();
                candidateLayout.setVisibility(View.GONE);
                candidateLayout.removeAllViews();
                auxPanel.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                createKeyboard();
                keyboardView.setKeyboard(currentKeyboard);
                ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
                isPanelOpen = false;
                return;
            case -2255:
                try {
                    // Moves right only when the text before the cursor is shorter than the whole
                    // field, which means the cursor is not at the end. A null connection or null
                    // extracted text is swallowed by the catch.
                    if (currentInputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length()
                            != currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                        keyViews.clear();
                    }
                } catch (Exception ignored) {
                }
                return;
            // Toggles selection mode. While capsLock2 is true, the -2257 and -2259 keys extend the
            // selection instead of moving the cursor.
            case -2254:
                if (!capsLock2) {
                    capsLock2 = true;
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                    return;
                }
                capsLock2 = false;
                keyViews.clear();
                getCurrentInputConnection().clearMetaKeyStates(5);
                Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                return;
            case -2253:
                try {
                    // Moves left only when something is before the cursor.
                    if (currentInputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() > 0) {
                        currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        keyViews.clear();
                    }
                } catch (Exception ignored) {
                }
                return;
            // Clears the whole field by selecting everything and replacing the selection with an
            // empty string.
            case -2252:
                capsLock2 = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                currentInputConnection.performContextMenuAction(android.R.id.selectAll);
                currentInputConnection.commitText("", 1);
                return;
            case -2251:
                // Sends DPAD_UP only when a newline is before the cursor, so nothing happens on
                // the first line.
                if (currentInputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().contains("\n")) {
                    currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                }
                return;
            case -2250:
                currentInputConnection.setSelection(0,
                        currentInputConnection.getExtractedText(new ExtractedTextRequest(), 1).text.length());
                return;
            case -5000: {
                isInitializePastableLay = true;
                frameLayoutProCopy.setVisibility(View.GONE);
                flag_for_check_panel = false;
                addingTemplate = false;
                // Acts as a toggle. A second press closes the panel, and a rebuilt keyboard is
                // applied only when isPanelOpen is set.
                if (isEmojiPanelOpen) {
                    if (candidateLayout.getVisibility() == View.VISIBLE) {
                        candidateLayout.removeAllViews();
                        candidateLayout.setVisibility(View.GONE);
                    }
                    isEmojiPanelOpen = false;
                    isSuggestiosOn = false;
                    ViewUtils.startAnimation(this, R.anim.fadein, keyboardView);
                    if (isPanelOpen) {
                        createKeyboard();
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
                // The prologue hid the candidate bar on this same press, so it must be shown again
                // here.
                candidateBar.setVisibility(View.VISIBLE);
                int currentLayout = KeyboardSettings.currentLayout;
                updatePanels();
                keyboardView.setVisibility(View.GONE);
                keyboardContainer.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                // This must come after the prologue's removeView, which runs on every key
                // including this one.
                keyboardContainer.addView(emoji_grid_view);
                return;
            }
            // A primaryCode of 66 is handled as delete, the same as -5.
            case -5:
            case 66:
                KeyboardSettings.keyPressed = true;
                if (fallbackLayout.getVisibility() == View.GONE) {
                    addWordPanel.setVisibility(View.GONE);
                    fallbackLayout.setVisibility(View.VISIBLE);
                }
                try {
                    // An empty field skips deletion entirely. If the cursor is at position 0 while
                    // text follows it, charAt throws and the catch sets ignoreNextKey.
                    if (currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length() >= 1) {
                        char firstCharcter = currentInputConnection.getTextBeforeCursor(1, 0).charAt(0);
                        // topWord captures the full text before the cursor on the first delete
                        // only. isPredicting stays true until a character is typed in the default
                        // branch.
                        if (!this.isPredicting) {
                            this.hasPendingInput = true;
                            this.topWord = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            this.isPredicting = true;
                        }

                        if (suggestionAdapter != null && frameLayoutProCopy.getVisibility() == View.VISIBLE && strToCompare.length() > 0) {
                            suggestionList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // replace removes every occurrence of the deleted character from
                            // strToCompare, not just the last one.
                            strToCompare = strToCompare.replace(String.valueOf(firstCharcter), "");
                            suggestionAdapter.filterAdapter.filter(strToCompare);
                        }

                        if (Character.isLetter(firstCharcter)) {
                            Log.d("main", "isLetter");

                            currentInputConnection.deleteSurroundingText(1, 0);
                            EditorInfo editorInfo = getCurrentInputEditorInfo();
                            // The mask keeps the action bits (0xff) and the
                            // IME_FLAG_NO_ENTER_ACTION bit. Example: IME_ACTION_SEARCH (3) with
                            // that flag gives 0x40000003, which matches no action, so the field is
                            // treated as ordinary text.
                            int inputType = editorInfo.imeOptions & 0x400000ff;
                            if (inputType != EditorInfo.IME_ACTION_SEARCH && inputType != EditorInfo.IME_ACTION_SEND && inputType != EditorInfo.IME_ACTION_NEXT && inputType != EditorInfo.IME_ACTION_DONE && inputType != EditorInfo.IME_ACTION_GO) {
                                if (!capsLocked && !capsEnabled2 && KeyboardSettings.autoCapsEnabled) {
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
                    // The next key press will be dropped by the check at the top of onKey.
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

                // This uses the same mask as the delete branch. When IME_FLAG_NO_ENTER_ACTION is
                // set, the value matches no action and a plain Enter is sent.
                int enterKeyType = this.getCurrentInputEditorInfo().imeOptions & 0x400000ff;
                if (enterKeyType == EditorInfo.IME_ACTION_GO) {
                    if (KeyboardSettings.webSearchEnabled) {

                        Activity searchActivity = SearchActivity.active;
                        if (searchActivity != null)
                            searchActivity.finish();

                        Intent cibleUrl = new Intent(Intent.ACTION_VIEW);
                        // Required because the activity is started from a service context, which
                        // has no task of its own.
                        cibleUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The whole field is sent as the query, not just the text before the
                        // cursor, and it is URL-encoded.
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
                    // 0 is ACTION_DOWN and 66 is KEYCODE_ENTER. Only the down event is sent.
                    currentInputConnection.sendKeyEvent(new KeyEvent(0, 66));
                    // Arms capitalization for the first letter of the new line.
                    if (!capsLocked && KeyboardSettings.autoCapsEnabled) {
                        capsEnabled = false;
                        autoCapitalize = true;
                        currentWord = "";
                        symbolLayout();
                    }
                }
                return;
            // With auto-caps on, each press flips autoCapitalize and never locks. With auto-caps
            // off, presses alternate between locked upper case and lower case.
            case -1:

                KeyboardSettings.keyPressed = true;
                if (KeyboardSettings.autoCapsEnabled) {
                    capsLocked = false;
                    autoCapitalize = !autoCapitalize;
                    if (this.autoCapitalize) {
                        symbolLayout();
                        capsEnabled = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        setLowerLayout();
                        capsEnabled = true;
                        keyboardView.invalidateAllKeys();
                    }
                } else {

                    if (capsLock) {
                        capsLock = false;
                        setLowerLayout();
                        autoCapitalize = false;
                        capsEnabled = true;
                        capsLocked = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        capsLock = true;

                        setUpperLayout();
                        autoCapitalize = true;
                        capsEnabled = true;
                        capsLocked = true;
                    }
                }
                return;
            default:
                if (addingTemplate) {
                    strToCompare = "";
                    addingTemplate = false;
                }

                // Narrows the code to a single UTF-16 unit, so codes above 0xFFFF lose their upper
                // bits.
                char code = (char) primaryCode;
                this.isPredicting = false;
                // This branch returns early, so onCharacterCommitted and the period check below
                // never run for an auto-capitalized letter.
                if (Character.isLetter(code) && this.autoCapitalize) {
                    code = Character.toUpperCase(code);
                    currentInputConnection.commitText(String.valueOf(code),
                            1);
                    // Example: on layoutType 1 without caps lock, shift drops back 800 ms after
                    // the capital; otherwise it drops back on the next loop pass.
                    int capsDelay = 0;
                    if (!capsEnabled) {

                        if (KeyboardSettings.layoutType == 1 && !capsLocked) {
                            capsDelay = 800;
                        }
                        this.capsEnabled = true;
                        // drop back to lower case shortly after the capital letter
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // autoCapitalize is true at this point, so the -1 press flips it
                                // to false and switches to the lower layout, making the capital a
                                // one-shot.
                                if (KeyboardSettings.autoCapsEnabled) {
                                    onKey(-1, new int[]{-1, -1, -1, -1, -1, -1
                                            , -1, -1, -1, -1, -1, -1});
                                }
                            }
                        }, capsDelay);
                    }
                    Log.d("tag", ViewUtils.newBuilder("SuggestionView : ").append(KeyboardSettings.suggestionView).toString());
                    Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                    // Characters accumulate only while the adapter exists and frameLayoutProCopy
                    // is visible; any other key press resets the filter text.
                    if (suggestionAdapter != null && frameLayoutProCopy.getVisibility() == View.VISIBLE) {

                        strToCompare += code;
                        suggestionAdapter.filterAdapter.filter(strToCompare);
                    } else {
                        strToCompare = "";
                    }
                    return;
                }
                currentInputConnection.commitText(String.valueOf(code), 1);
                if (suggestionAdapter != null && frameLayoutProCopy.getVisibility() == View.VISIBLE) {

                    strToCompare += code;
                    suggestionAdapter.filterAdapter.filter(strToCompare);
                } else {
                    strToCompare = "";
                }
                EditorInfo editorInfo = getCurrentInputEditorInfo();
                int inputType = editorInfo.imeOptions & 0x400000ff;
                // Fields with an action key skip auto-capitalization after a period.
                if (inputType == EditorInfo.IME_ACTION_SEARCH ||
                        inputType == EditorInfo.IME_ACTION_SEND ||
                        inputType == EditorInfo.IME_ACTION_NEXT ||
                        inputType == EditorInfo.IME_ACTION_DONE ||
                        inputType == EditorInfo.IME_ACTION_GO) {
                    // Nothing and thats intentionally
                } else if (primaryCode == 46) {
                    // 46 is '.'. The next letter is capitalized only when tmpShowSuggestion is
                    // also true.
                    if (KeyboardSettings.autoCapsEnabled && tmpShowSuggestion) {
                        this.autoCapitalize = true;
                        capsEnabled = false;
                        symbolLayout();
                    }
                }
                onCharacterCommitted(primaryCode, currentInputConnection);
                Log.d("tag", "SuggestionView : " + KeyboardSettings.suggestionView);
                Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);

                // A lowercase ASCII letter marks caps as enabled, so the next auto-capitalized
                // letter does not schedule another shift toggle.
                if (primaryCode >= 'a' && primaryCode <= 'z') {
                    this.capsEnabled = true;

                }
                return;
        }
    }
}
