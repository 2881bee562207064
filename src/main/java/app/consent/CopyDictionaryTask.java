/*
 * Copies the bundled english.txt asset into the given file on an AsyncTask worker thread by
 * calling the activity's copyAssetToFile. The task returns null, so there is no result to consume
 * afterwards.
 */
package app.consent;

import android.os.AsyncTask;

import com.quavefen.keyboardforsamsung.keyboardUI.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CopyDictionaryTask extends AsyncTask {
    public final HomeActivity activity;
    public final File file;

    @Override
    public Object doInBackground(Object[] params) {
        Intrinsics.checkNotNullParameter(params, "voidArr");
        activity.copyAssetToFile("english.txt", file);
        return null;
    }

    public CopyDictionaryTask(HomeActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
