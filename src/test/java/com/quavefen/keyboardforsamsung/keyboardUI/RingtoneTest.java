/*
 * Exercises the ringtone screen: the list of seeded songs, preview playback, and the alarm,
 * contact and share actions that open under a row. AsyncTask bodies wait in a queue rather than
 * running at once, so each test decides when background work ends by calling finishBackground,
 * which also drains the main looper. Setup fakes media durations and places Downloads under
 * external storage before the activity starts. The activity's first visit seeds the songs through
 * that queued work.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    /** AsyncTask work waits here, as a real background thread would finish after the caller. */
    private final List<Runnable> background = new ArrayList<>();
    /**
     * Rebuilt in every test by open(), so each test starts from a freshly seeded list.
     */
    private RingtoneActivity activity;

    @Before
    public void open() {
        // From here on, every AsyncTask lands in background instead of running, until
        // finishBackground runs it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Every media source reports a 60,000 ms duration and no preparation delay, so a preview
        // can start playing without real audio being decoded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // As on a device, Download lies under the external storage root (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        activity = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
        // Lets the first-visit seeding finish, so every test starts with the full list shown.
        finishBackground();
    }

    /**
     * Runs the queued task bodies oldest first. The emptiness check repeats on each pass, so tasks
     * queued while another runs also run. The main looper is idled last so results posted back to
     * the main thread are delivered.
     */
    private void finishBackground() {
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup rows() {
        // The rows are the children of the first child of the recyclerView view, in list order.
        // With no actions open, index 0 is "Opening" and index 18 the last song.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /** Opens the actions of the row at the given position, as the list shows them on its next pass. */
    private void openActions(int row) {
        rows().getChildAt(row).findViewById(R.id.moreImg).performClick();
        // Idling lets the list redraw, so the actions row is in place before the caller looks it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Expands the first row and taps one of its action buttons. */
    private void firstRowAction(int button) {
        openActions(0);
        // With row 0 expanded, its actions sit in a new child at index 1, directly under the song.
        rows().getChildAt(1).findViewById(button).performClick();
        finishBackground();
    }

    private ShadowContentResolver resolver() {
        return shadowOf(activity.getContentResolver());
    }

    @Test
    public void firstVisitSeedsTheSongsAndListsThem() {
        // 19 songs are expected after seeding, the first titled "Opening" and the last, at index
        // 18, "iLet Me Love".
        assertEquals(19, rows().getChildCount());
        assertEquals("Opening", ((TextView) rows().getChildAt(0).findViewById(R.id.header_title)).getText().toString());
        assertEquals("iLet Me Love", ((TextView) rows().getChildAt(18).findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void playPreviewsTheRowSoundAndSecondTapStopsIt() {
        View play = rows().getChildAt(1).findViewById(R.id.btn_play);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RingtoneActivity.previewPlayer.isPlaying());
        // The raw resource id is looked up by name at runtime, so the check holds whatever id it
        // gets; row 1 is the xylophone song.
        assertEquals(activity.getResources().getIdentifier("xylophone", "raw", activity.getPackageName()),
                shadowOf(RingtoneActivity.previewPlayer).getSourceResId());
        assertEquals(View.VISIBLE, rows().getChildAt(1).findViewById(R.id.equalizer_view).getVisibility());
        // While a row plays, its equalizer shows and its actions button is hidden.
        assertEquals(View.GONE, rows().getChildAt(1).findViewById(R.id.moreImg).getVisibility());

        // The play button is looked up again rather than reused, since the list may have rebound
        // the row after the first tap.
        rows().getChildAt(1).findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RingtoneActivity.previewPlayer.isPlaying());
        assertEquals(View.GONE, rows().getChildAt(1).findViewById(R.id.equalizer_view).getVisibility());
    }

    @Test
    public void alarmAfterTheWriteSettingsRoundTripSetsTheAlarmSoundInMediaStore() throws Exception {
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        // Marking the write-settings op as errored makes the activity see no right to change
        // system settings. The alarm tap then has to go through the dialog and the settings
        // screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        firstRowAction(R.id.relativeViewAlaram);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        finishBackground();
        // The dialog's positive button is expected to open the system screen that grants
        // write-settings access, started for a result.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Allowing the op first and then returning RESULT_OK plays the user granting access and
        // coming back. The activity is expected to finish setting the alarm at this point.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        finishBackground();

        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iOS Keyboard/opening.mp3");
        // The song is expected to be copied as opening.mp3 into the "iOS Keyboard" folder under
        // Downloads.
        assertTrue(copy.length() > 0);
        ContentResolver resolver = activity.getContentResolver();
        Uri alarm = Uri.parse(Settings.System.getString(resolver, Settings.System.ALARM_ALERT)).buildUpon().clearQuery().build();
        assertTrue(alarm.toString().startsWith("content://media/"));
        try (Cursor row = resolver.query(alarm, new String[]{MediaStore.Audio.Media.IS_ALARM}, null, null, null);
             InputStream sound = resolver.openInputStream(alarm)) {
            assertTrue(row.moveToFirst());
            // The row is flagged as an alarm and its content has exactly the copy's length, so the
            // MediaStore entry holds the copied bytes.
            assertEquals(1, row.getInt(0));
            assertEquals(copy.length(), sound.readAllBytes().length);
        }
        // Setting the alarm leaves the phone ringtone unset.
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        assertEquals("Opening set as alarm tone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactAsksPermissionThenGivesThePickedContactTheSound() {
        firstRowAction(R.id.relativeViewContact);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // The grant is recorded with the application before the callback, so a permission check
        // made after it passes; request code 1 is the one the activity is expected to handle.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        finishBackground();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        // The fake contact answers column 0 for _ID and 1 for any other column. So the id reads
        // "7" and any other text, such as the name, reads "Ann".
        resolver().setCursor(contact, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndexOrThrow(String column) { return ContactsContract.Contacts._ID.equals(column) ? 0 : 1; }
            @Override public String getString(int column) { return column == 0 ? "7" : "Ann"; }
            @Override public void close() { }
        });
        // Returning this URI plays the user picking contact 7.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));

        ShadowContentResolver.UpdateStatement update = resolver().getUpdateStatements().get(0);
        // Only that contact row is expected to be updated. Its custom ringtone must point at an
        // item under the URI of the first insert, the song registered in MediaStore.
        assertEquals("_id = 7", update.getWhere());
        assertTrue(update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)
                .startsWith(resolver().getInsertStatements().get(0).getUri() + "/"));
        assertEquals("Opening set as ringtone for Ann", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheCopiedFileThroughTheFileProvider() {
        firstRowAction(R.id.relativeViewShare);
        // The latest start comes out first: the FileProvider share, then the MediaStore one.
        Intent fileShare = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Intent audioShare = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The MediaStore share carries the audio type and a content URI. The FileProvider share
        // must use the package name plus ".provider" as its authority.
        assertEquals("audio/mpeg", audioShare.getType());
        Uri stream = fileShare.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        assertEquals(ContentResolver.SCHEME_CONTENT, ((Uri) audioShare.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void openingAnotherRowsActionsPutsThemUnderThatSong() {
        openActions(0);
        // After row 0's actions open, index 2 holds the second song. Opening its actions is
        // expected to close the first actions row, leaving the song at index 1 and its actions at
        // index 2.
        openActions(2);
        assertEquals("Xylophone", ((TextView) rows().getChildAt(1).findViewById(R.id.header_title)).getText().toString());
        assertEquals("Xylophone", ((TextView) rows().getChildAt(2).findViewById(R.id.txt)).getText().toString());
    }
}
