/*
 * Covers the wallpaper grid and preview screens. The grid shows twelve wallpapers and opens the
 * preview with the chosen drawable id in the "POSITION" extra. The preview can save the image as a
 * JPEG under Downloads, hand it to WallpaperManager on a background task, share it through
 * MediaStore, or close. AsyncTask bodies wait in background until a test runs them; download
 * finishes without that queue.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ioskeyboard.iphonekeyboard.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * AsyncTask bodies submitted during a test, held until the test runs them.
     */
    private final List<Runnable> background = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Picasso's provider is registered so the grid can load its images through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private WallpaperSetActivity preview(int drawable) {
        // Despite its name, the "POSITION" extra carries a drawable resource id, as the grid sends
        // it.
        Intent intent = new Intent().putExtra("POSITION", drawable);
        return Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
    }

    private static String toastText() {
        // The toast is expected to use a custom view with its text in txt_toast; a plain text
        // toast would fail here.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast)).getText().toString();
    }

    @Test
    public void tappingAGridCellOpensThatWallpaper() {
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // Idling lets the grid lay out its cells and finish loading images before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView cells = grid.findViewById(R.id.grid);
        assertEquals(12, cells.getAdapter().getCount());
        ImageView cell = cells.getChildAt(3).findViewById(R.id.album_image);
        // Cell 3 is the fourth wallpaper, so its bitmap must match wallpaper_04 pixel for pixel.
        assertTrue(bitmapOf(cell).sameAs(((BitmapDrawable) grid.getDrawable(R.drawable.wallpaper_04)).getBitmap()));

        cells.performItemClick(cells.getChildAt(3), 3, 0);
        Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(R.drawable.wallpaper_04, opened.getIntExtra("POSITION", 0));
    }

    @Test
    public void backFromTheGridOutsideSetupGoesHome() {
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        grid.findViewById(R.id.btn_back).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadWritesTheJpegIntoTheWallpaperFolder() {
        preview(R.drawable.wallpaper_02).findViewById(R.id.btn_download).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iPhone Keyboard Wallpaper").listFiles();
        assertEquals(1, saved.length);
        // The name must be "iPhoneWallpaper", eight digits, an underscore, six digits and ".jpg",
        // and the file must not be empty.
        assertTrue(saved[0].getName().matches("iPhoneWallpaper\\d{8}_\\d{6}\\.jpg") && saved[0].length() > 0);
        assertEquals("Download Wallpaper Successfully", toastText());
    }

    @Test
    public void downloadThatWritesNothingShowsNoSuccessToast() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A file stands where the wallpaper folder belongs, so no JPEG can be written.
        new File(downloads, "iPhone Keyboard Wallpaper").createNewFile();
        preview(R.drawable.wallpaper_02).findViewById(R.id.btn_download).performClick();
        // Not even a failure toast is expected when nothing is written.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void setWallpaperHandsTheImageToWallpaperManager() {
        WallpaperSetActivity activity = preview(R.drawable.wallpaper_02);
        activity.findViewById(R.id.btn_setwallpaper).performClick();
        // Setting the wallpaper queues one task; running it and then idling delivers the result
        // and the toast.
        background.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The bitmap handed to WallpaperManager must be the one the preview shows.
        assertTrue(set.sameAs(bitmapOf(activity.imageView)));
        assertEquals("Set Wallpaper Successfully", toastText());
    }

    @Test
    public void shareOffersTheImageThroughMediaStore() {
        WallpaperSetActivity activity = preview(R.drawable.wallpaper_02);
        activity.findViewById(R.id.btn_share).performClick();
        // The started intent wraps the ACTION_SEND in its EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a new item under the external images collection.
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void backClosesThePreview() {
        WallpaperSetActivity activity = preview(R.drawable.wallpaper_02);
        activity.findViewById(R.id.btn_back).performClick();
        // Back finishes the preview rather than starting another screen.
        assertTrue(activity.isFinishing());
    }
}
