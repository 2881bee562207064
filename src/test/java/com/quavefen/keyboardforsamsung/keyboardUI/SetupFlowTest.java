/*
 * Walks the setup path. StartActivity reacts to window focus by checking whether the keyboard is
 * enabled and chosen, animates the button for the next missing step, and moves on to HomeActivity
 * once both are done. On destroy it posts a reminder notification only while the keyboard is
 * enabled but not chosen. Other tests cover the permission dialog and its one re-request, the
 * three step screens with their back links, and the wallpaper and ringtone shortcuts.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Class name of the oldest start not yet read; throws if the activity started nothing.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Enables SimpleIME without making it the default input method, the state between the two
     * setup steps.
     */
    private void enableOnly() {
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    @Test
    public void enableThenChooseReachesHome() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        // Focus is what makes StartActivity check the keyboard state, so each change below is
        // followed by a focus event.
        start.onWindowFocusChanged(true);
        assertNotNull(start.enableKeyboardButton.getAnimation());

        start.enableKeyboardButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
        // Enabling here stands in for the user doing it in the settings screen just opened.
        enableOnly();
        start.onWindowFocusChanged(true);
        assertNotNull(start.setInputButton.getAnimation());
        // Enabled but not chosen must start nothing; the next step is the chooser button.
        assertNull(shadowOf(start).getNextStartedActivity());

        start.setInputButton.performClick();
        // Enables and chooses the keyboard as the system settings would.
        StartPathTest.enableAndChoose(app);
        start.onWindowFocusChanged(true);
        assertEquals(HomeActivity.class.getName(), next(start));
        controller.pause().stop().destroy();
        // With setup finished, no notification with id 0 remains after destroy.
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0));
    }

    @Test
    public void permissionDialogYesAsksForTheMissingPermissions() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_yes).performClick();
        // Five permissions are expected in one request when none was granted beforehand.
        assertEquals(5, shadowOf(start).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDeniedPermissionIsAskedForAgainOnlyOnce() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A denial under code 124 is expected to ask again under code 101. A denial under 101 asks
        // nothing more, so the last recorded request stays the same object.
        start.onRequestPermissionsResult(124, asked, denied);
        ShadowActivity.PermissionsRequest again = shadowOf(start).getLastRequestedPermission();
        assertEquals(101, again.requestCode);
        start.onRequestPermissionsResult(101, asked, denied);
        assertSame(again, shadowOf(start).getLastRequestedPermission());
    }

    @Test
    public void reminderIsPostedWhenEnabledButNotChosen() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        enableOnly();
        // Enabled but not chosen, so the destroy below should leave the reminder.
        controller.get().onWindowFocusChanged(true);
        controller.pause().stop().destroy();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Set Input Method", shadowOf(shadowOf(manager).getNotification(0)).getContentTitle());
    }

    @Test
    public void stepsGoForwardAndBack() {
        OneStepActivity one = Robolectric.buildActivity(OneStepActivity.class).setup().get();
        one.findViewById(R.id.btn_nextstep).performClick();
        assertEquals(SecondStepActivity.class.getName(), next(one));
        // Each step is built directly rather than from the started intent, since only the target
        // class is checked.
        SecondStepActivity second = Robolectric.buildActivity(SecondStepActivity.class).setup().get();
        second.findViewById(R.id.btn_nextstep).performClick();
        assertEquals(ThirdStepActivity.class.getName(), next(second));
        ThirdStepActivity third = Robolectric.buildActivity(ThirdStepActivity.class).setup().get();
        third.findViewById(R.id.btn_nextstep).performClick();
        assertEquals(StartActivity.class.getName(), next(third));

        // Back from a step is expected to start the previous step explicitly.
        third.onBackPressed();
        assertEquals(SecondStepActivity.class.getName(), next(third));
        second.onBackPressed();
        assertEquals(OneStepActivity.class.getName(), next(second));
    }

    @Test
    public void wallpaperAndRingtoneShortcutsComeBackToTheirStep() {
        // Picasso's provider is registered so the wallpaper grid can load its images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        OneStepActivity one = Robolectric.buildActivity(OneStepActivity.class).setup().get();
        one.findViewById(R.id.btn_wallpaper).performClick();
        Intent wallpaper = shadowOf(one).getNextStartedActivity();
        // The shortcut screens are built from the intents the steps sent, so whatever extras mark
        // the setup path reach them. Back then has to return to the step that opened them rather
        // than home.
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class, wallpaper).setup().get();
        wallpapers.onBackPressed();
        assertEquals(OneStepActivity.class.getName(), next(wallpapers));

        SecondStepActivity second = Robolectric.buildActivity(SecondStepActivity.class).setup().get();
        second.findViewById(R.id.btn_ringtone).performClick();
        Intent ringtone = shadowOf(second).getNextStartedActivity();
        RingtoneActivity ringtones = Robolectric.buildActivity(RingtoneActivity.class, ringtone).setup().get();
        ringtones.onBackPressed();
        assertEquals(SecondStepActivity.class.getName(), next(ringtones));
    }
}
