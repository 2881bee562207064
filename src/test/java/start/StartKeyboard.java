/*
 * Types a text on the keyboard through ImeHost, prints what the editor received and saves a
 * picture of the keyboard.
 */
package start;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.ImeHost;

/**
 * Starts the keyboard as the host does: creates SimpleIME from the manifest, shows its input view on
 * an editor, types a text through the keyboard's own key handling and prints what the editor holds,
 * with a PNG of the keyboard. Run: mvn test -Dtest=StartKeyboard [-Dtext="Hello world"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKeyboard {
    @Test
    public void start() throws Exception {
        ImeHost host = new ImeHost();
        // The text comes from the "text" system property, or "Hello world" when it is not set; a
        // character with no key makes type throw.
        host.type(System.getProperty("text", "Hello world"));
        System.out.println("editor holds: " + host.text());
        View view = host.inputView;
        // Height is left unspecified so the keyboard sets its own. Once laid out, the view has a
        // width, so save draws it at this size.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        new java.io.File("target/screens").mkdirs();
        StartApp.save(view, "target/screens/keyboard.png");
    }
}
