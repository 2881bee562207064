/*
 * Robolectric tests for the text-styling tab of MainActivityWithFragment, which is opened fresh
 * before each test by clicking btn_bralerex. Text typed into the activity's EditText drives the
 * ListView rows, which are inflated straight from its adapter. Tapping a row opens a dialog whose
 * buttons copy to the clipboard, share through a chooser or send to WhatsApp. The tests check
 * letter-by-letter styling from FontStyleList.letterStyles on the first tab, substitution into
 * replacementStyles on the second, the clear button, and the toasts and dialog state after each
 * action.
 */
package app.bralerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.device.FontStyleList;
import app.keyboard.adapters.TextPatternAdapter;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FancyTextTest {
    private MainActivityWithFragment activity;
    private ListView list;

    @Before
    public void openFancyTab() {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // its views can be clicked at once.
        activity = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        activity.findViewById(R.id.btn_bralerex).performClick();
        list = activity.findViewById(R.id.listView);
    }

    private View row(int position) {
        // Each call inflates a new row from the adapter, so the row reflects the adapter's current
        // text without waiting for a layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(int position) {
        // Rows also use the id textView; this looks inside the row, not at the activity's EditText
        // with the same id.
        return ((TextView) row(position).findViewById(R.id.textView)).getText().toString();
    }

    private Dialog tapRow(int position) {
        // The position is also passed as the id. The dialog under test is whichever dialog the
        // item click shows last.
        list.performItemClick(row(position), position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedTextIsRenderedPerLetterAndCopied() {
        ((EditText) activity.findViewById(R.id.textView)).setText("Hi");
        // The expected value indexes with lower-case 'h' even though "Hi" was typed, so the test
        // expects the upper-case H to use the same style entry as 'h'.
        String bold = FontStyleList.letterStyles[0]['h' - 'a'] + FontStyleList.letterStyles[0]['i' - 'a'];
        assertEquals(bold, text(0));

        Dialog dialog = tapRow(0);
        dialog.findViewById(R.id.btn_copy_dialog).performClick();

        // Copy must put the styled text on the clipboard, show the toast with this exact wording
        // and close the dialog.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bold, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Clipboard Coppied", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondTabRendersByPatternAndClearResets() {
        ((EditText) activity.findViewById(R.id.textView)).setText("Hi");
        // On the second tab each row takes its pattern and replaces "abc" with the typed text.
        activity.findViewById(R.id.ll_tab_two).performClick();
        assertEquals(FontStyleList.replacementStyles[1].replace("abc", "Hi"), text(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_decorativepress).getVisibility());

        activity.findViewById(R.id.clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.textView)).getText().toString());
        // Once the input is empty, the rows fall back to the sample text "font style".
        assertEquals(FontStyleList.replacementStyles[1].replace("abc", "font style"), text(1));

        activity.findViewById(R.id.ll_tab_one).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.img_decorativepress).getVisibility());
        // Only the first two chars are compared. This checks the "f" of "font style" against its
        // style entry and requires that entry to be two chars long.
        assertEquals(FontStyleList.letterStyles[0]['f' - 'a'], text(0).substring(0, 2));
    }

    @Test
    public void plainModeShowsTheTextOverTheSecondItem() {
        // The adapter is built directly with 3 as the last argument, and the test expects the
        // text, a newline and then the second array's entry.
        TextPatternAdapter adapter = new TextPatternAdapter(activity, new String[]{"a"}, new String[]{"b"}, "Hi", 3);
        assertEquals("Hi\nb", ((TextView) adapter.getView(0, null, list).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void shareDialogSendsToWhatsAppOrTheChooser() throws Exception {
        // The row text is read before tapping because both share and WhatsApp must send exactly
        // this string.
        String rowText = text(0);
        Dialog dialog = tapRow(0);
        dialog.findViewById(R.id.btn_share_dialog).performClick();
        // Share starts a chooser that wraps the send intent, and it leaves the dialog open.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(rowText, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(dialog.isShowing());

        // With checkActivities(true), startActivity throws for an intent no installed activity
        // resolves, so the WhatsApp button reaches its not-installed toast and closes the dialog.
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog = tapRow(0);
        dialog.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Registering an activity with an ACTION_SEND, default-category, text/plain filter lets
        // the WhatsApp intent resolve.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        // A fresh dialog is needed because the failed attempt closed the previous one.
        tapRow(0).findViewById(R.id.btn_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The send goes straight to the WhatsApp package, not through a chooser.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(rowText, sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
