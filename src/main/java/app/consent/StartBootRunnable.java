/*
 * Runnable that can run on any thread; it switches to the activity's UI thread and starts a
 * LoadWordsTask with the single argument "load". It then finishes StartBootActivity at once.
 * finish does not cancel the task, which was already started.
 */
package app.consent;

import com.quavefen.keyboardforsamsung.keyboardUI.StartBootActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartBootRunnable implements Runnable {
    public final StartBootActivity activity;

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StartBootActivity.LoadWordsTask task = new StartBootActivity.LoadWordsTask(activity);
                String[] args = new String[]{"load"};
                task.execute(args);
                activity.finish();
            }
        });
    }

    public StartBootRunnable(StartBootActivity activity) {
        this.activity = activity;
    }
}
