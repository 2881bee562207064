/*
 * Plays the system's role for SimpleIME in a test. It builds an activity holding one focused
 * EditText, creates the service and gives it its input view. It then starts input on the editor's
 * connection through InputMethodService's hidden entry point. Keys are pressed by calling the
 * listener methods in the view's order, and text() reads back what reached the editor. key() reads
 * SimpleIME's static keyboard view, so an input view must already exist.
 */
package testing;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Does the host's part for the keyboard: creates the SimpleIME service, shows its input view on an
 * editor's input connection and presses keys through the keyboard's own onKey.
 */
public final class ImeHost {
    public final SimpleIME ime;
    public final EditText editor;
    public final View inputView;

    public ImeHost(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(activity);
        editor.setInputType(inputType);
        editor.setImeOptions(imeOptions);
        activity.setContentView(editor);
        editor.requestFocus();
        // The service is created before its input view, and the input view is set before input
        // starts, in the order the system uses.
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        startInput(editor);
    }

    /**
     * Points the keyboard at a field whose window is in front and focused, as the system does when
     * the field takes focus (a window without focus drops the key events the keyboard sends).
     */
    public void startInput(EditText field) {
        // windowFocusChanged is a hidden ViewRootImpl method, reached by reflection.
        ReflectionHelpers.callInstanceMethod(field.getViewRootImpl(), "windowFocusChanged",
                ClassParameter.from(boolean.class, true));
        EditorInfo info = new EditorInfo();
        // The editor fills info with its input type and options while creating its connection.
        InputConnection connection = field.onCreateInputConnection(info);
        // doStartInput is InputMethodService's hidden entry point. Calling it makes this
        // connection the service's current one, with restarting false as for a fresh field.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        // Showing the input view comes after input starts, as the system calls them.
        ime.onStartInputView(info, false);
        idle();
    }

    public ImeHost() {
        this(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The key of the keyboard shown now whose first code is the given one, or null. */
    public static Keyboard.Key key(int code) {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            // Keys with no codes are skipped and the first match is returned; code 'a' finds the
            // key whose first code is 97.
            if (key.codes.length > 0 && key.codes[0] == code) return key;
        }
        return null;
    }

    /** Presses a key as the keyboard view does: onPress, onKey, onRelease. */
    public void press(int code) {
        ime.onPress(code);
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
        idle();
    }

    /** Types text with the keys of the keyboard shown: capitals through Shift. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            if (Character.isUpperCase(c) && key(Character.toLowerCase(c)) != null) {
                // Code -1 is pressed once before each capital that has a lowercase key. For "Hi"
                // the presses are -1, 'h', 'i'.
                press(-1);
                c = Character.toLowerCase(c);
            }
            // A capital without a lowercase key keeps its own code and needs its own key; a space
            // needs a key with code 32.
            if (key(c) == null) throw new IllegalStateException("no key for '" + c + "' on this keyboard");
            press(c);
        }
    }

    public String text() {
        return editor.getText().toString();
    }
}
