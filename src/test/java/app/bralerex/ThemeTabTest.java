/*
 * Robolectric test of the theme grid. It starts a keyboard through ImeHost, opens
 * MainActivityWithFragment, whose theme grid is on screen without a tab click, and waits for a
 * cell's picture to load. It then taps cell 3 to open the preview dialog, tries a preview key's
 * popup and applies the theme. Finally it checks the toast, the stored theme_no, the moved
 * selection mark, and that the keyboard already showing was redrawn with the new background.
 */
package app.bralerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.device.KeyboardSettings;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.keyboardUI.MainActivityWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import testing.ImeHost;

@RunWith(RobolectricTestRunner.class)
public class ThemeTabTest {
    private static int mark(GridView grid, int position) {
        // Each call inflates a new cell, so its mark reflects the adapter's current state.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.imageviewselect).getVisibility();
    }

    /** Runs posted work until the image loader's or the Apply worker's result is there (5 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep followed by a main-looper idle. On timeout it returns
        // quietly, and the next assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void applyingACellStoresTheThemeMovesTheMarkAndTheNextKeyboardDrawsIt() throws InterruptedException {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // no keyboard_image.png: decodeFile gives null
        new ImeHost();
        // Before anything is applied, the keyboard draws keyboard_bg01.
        assertEquals(R.drawable.keyboard_bg01, shadowOf(KeyboardSettings.inputView.getBackground()).getCreatedFromResId());
        MainActivityWithFragment activity = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        GridView grid = activity.findViewById(R.id.lvThemeForActivityTheme);
        assertEquals(21, grid.getAdapter().getCount());
        // With no theme_no stored, cell 0 carries the mark.
        assertEquals(View.VISIBLE, mark(grid, 0));
        ImageView picture = grid.getAdapter().getView(3, null, grid).findViewById(R.id.imageviewbackground);
        // The picture is set asynchronously, so the test polls until a drawable appears.
        waitFor(() -> picture.getDrawable() != null);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);

        // The view is null, so the grid's click listener must work from the position alone.
        grid.performItemClick(null, 3, 3);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // Cell 3 previews keyboard_bg04, just as cell 0 drew keyboard_bg01.
        assertEquals(R.drawable.keyboard_bg04,
                shadowOf(preview.findViewById(R.id.keyboard_preview_bg).getBackground()).getCreatedFromResId());
        // A click on the q key shows its text popup at once. After 200 ms of looper time, its
        // image popup is gone.
        preview.findViewById(R.id.rel_preview_q).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.txt_popup_q).getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, preview.findViewById(R.id.img_popup_q).getVisibility());

        preview.findViewById(R.id.btn_applytheme).performClick();
        // The result of Apply arrives later, so the test waits until a toast with a custom view
        // has been shown.
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Theme Apply Successfully", ((TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString());
        assertFalse(preview.isShowing());
        // The applied cell index is stored as theme_no, and the mark moves from cell 0 to cell 3.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_no", 0));
        assertEquals(View.VISIBLE, mark(grid, 3));
        assertEquals(View.GONE, mark(grid, 0));

        // The keyboard that was showing rebuilt its view for theme 3 (mykeyboard3).
        assertEquals(R.drawable.keyboard_bg04, shadowOf(KeyboardSettings.inputView.getBackground()).getCreatedFromResId());
    }
}

