/*
 * Checks the boot path. The manifest declares MyReceiver for the boot broadcast, its onReceive
 * starts StartBootActivity in a new task, and that activity loads the word list and finishes. The
 * receiver is called directly rather than through a sent broadcast, and the intent it started is
 * reused to build the activity.
 */
package com.quavefen.keyboardforsamsung.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.device.KeyboardSettings;

import com.quavefen.keyboardforsamsung.keyboardUI.StartBootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
    @Test
    public void bootStartsTheLoaderWhichLoadsTheWordsAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        // queryBroadcastReceivers reads the receivers declared in the manifest, and the first
        // match must be MyReceiver.
        ResolveInfo declared = app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0);
        assertEquals(MyReceiver.class.getName(), declared.activityInfo.name);
        new MyReceiver().onReceive(app, boot);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StartBootActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is required because the activity is started from a receiver's context, not from
        // an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Loading runs inline, and the word list is cleared so the size checks count only what
        // this load adds.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        KeyboardSettings.words.clear();
        StartBootActivity loader = Robolectric.buildActivity(StartBootActivity.class, started).setup().get();
        // At most 100 rounds of 20 ms, each idling the main looper so that posted work can finish
        // the activity.
        for (int i = 0; i < 100 && !loader.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(loader.isFinishing());
        assertTrue(KeyboardSettings.wordsLoaded);
        assertTrue(KeyboardSettings.words.size() > 3000);
        // Equal sizes with a HashSet copy mean that no word appears twice.
        assertEquals(new HashSet<>(KeyboardSettings.words).size(), KeyboardSettings.words.size());
    }
}
