/*
 * Loads a word list file, one word per line, into the shared KeyboardSettings.words collection off
 * the main thread, then removes duplicates and sets KeyboardSettings.wordsLoaded. The list is
 * cleared before the task and again when reading starts, and KeyboardSettings.init runs first when
 * shouldInit asks for it.
 */
package app.dictionary;

import android.content.Context;
import android.os.AsyncTask;

import app.device.KeyboardSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

public final class LoadWordsTask extends AsyncTask<File, String, String> {
    public Context context;

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        KeyboardSettings.words.clear();
    }

    @Override // android.os.AsyncTask
    public void onProgressUpdate(String[] strArr) {
    }

    public LoadWordsTask(Context context) {
        this.context = context;
    }

    @Override // android.os.AsyncTask
    public String doInBackground(File[] fileArr) {
        // Only the first file argument is read.
        File file = fileArr[0];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            KeyboardSettings.words.clear();
            if (KeyboardSettings.shouldInit()) {
                KeyboardSettings.init(this.context);
            }
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    KeyboardSettings.words.add(readLine);
                } else {
                    bufferedReader.close();
                    fileInputStream.close();
                    return "load";
                }
            }
        } catch (IOException e2) {
            // A missing or unreadable file still returns load, so wordsLoaded ends up true with
            // whatever lines were read, possibly none.
            return "load";
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String str) {
        try {
            // Remove duplicate words
            HashSet hashSet = new HashSet();
            // Going through a HashSet drops repeats but loses line order, e.g. a, b, a becomes a
            // and b in any order.
            hashSet.addAll(KeyboardSettings.words);
            KeyboardSettings.words.clear();
            KeyboardSettings.words.addAll(hashSet);
        } catch (Exception e2) {
        }
        // Set even when removing duplicates fails, since that exception is swallowed.
        KeyboardSettings.wordsLoaded = true;
    }
}
