/*
 * Startup screen that resets the word-list flag, initializes KeyboardSettings with the application
 * context and starts StartBootRunnable on a background thread. LoadWordsTask reads the english.txt
 * asset line by line into KeyboardSettings.words off the main thread. Back on the main thread, it
 * marks the words loaded and removes duplicates. Enter and exit transition animations are switched
 * off on pause and resume.
 */
package com.quavefen.keyboardforsamsung.keyboardUI;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import app.consent.StartBootRunnable;
import app.device.KeyboardSettings;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Objects;

public final class StartBootActivity extends AppCompatActivity {
    public static final class LoadWordsTask extends AsyncTask<String, String, String> {
        public final StartBootActivity activity;

        public void onPreExecute() {
        }

        public LoadWordsTask(StartBootActivity activity) {
            this.activity = activity;
        }

        public String doInBackground(String... strArr) {
            StartBootActivity startBootActivity = this.activity;
            Objects.requireNonNull(startBootActivity);
            try {
                // Each line of the asset becomes one entry. A failed open or read still returns
                // "load", so onPostExecute marks the list loaded with whatever lines were added
                // before the failure.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(startBootActivity.getAssets().open("english.txt")));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    KeyboardSettings.words.add(readLine);
                }
                bufferedReader.close();
                return "load";
            } catch (IOException unused) {
                return "load";
            }
        }

        public void onProgressUpdate(String... strArr) {
        }

        public void onPostExecute(String str) {
            KeyboardSettings.wordsLoaded = true;
            // Removes duplicate words from the loaded list
            HashSet hashSet = new HashSet();
            try {
                hashSet.addAll(KeyboardSettings.words);
            } catch (ConcurrentModificationException e) {
                Log.e("TAGerror", "onPostExecute: " + e);
            }
            // Clearing and refilling from the set keeps each word once, in the set's hash order
            // rather than file order.
            KeyboardSettings.words.clear();
            KeyboardSettings.words.addAll(hashSet);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Cleared before init, so the flag stays false until LoadWordsTask's onPostExecute sets it
        // true again.
        KeyboardSettings.wordsLoaded = false;
        KeyboardSettings.init(getApplicationContext());
        boolean ready = KeyboardSettings.ready;
        try {
            new Thread(new StartBootRunnable(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
        // A transition of 0, 0 turns off the animation for this change.
        overridePendingTransition(0, 0);
    }

    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }
}
