/*
 * Turns the final position of the height seek bar into a keyboard height. On release it sorts the
 * progress into five steps and sets the shared static KeyboardSettings.keyboardHeight as a pixel
 * offset from the activity's default height. It then stores the height and the raw progress in
 * preferences and resizes the preview image. Only onStopTrackingTouch does this work; the other
 * two callbacks only check their argument, so dragging changes nothing until the thumb is
 * released.
 */
package app.consent;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.device.KeyboardSettings;

import com.quavefen.keyboardforsamsung.keyboardUI.KeyboardHeightActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * application seekbar attached listener
 */
public final class KeyboardHeightSeekListener implements SeekBar.OnSeekBarChangeListener{
    public final KeyboardHeightActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress is read from the activity's heightSeekBar field, not from the seekBar argument.
        SeekBar heightSeekBar = activity.heightSeekBar;
        Intrinsics.checkNotNull(heightSeekBar);
        int progress = heightSeekBar.getProgress();
        Objects.requireNonNull(activity);
        // map the progress to one of five height steps
        int heightStep=0;
        // Progress 0–20 gives step 0, 21–40 step 1, 41–60 step 2, 61–80 step 3 and 81–100 step 4;
        // a value above 100 matches no branch and keeps step 0. For example, progress 55 fails
        // <=40 and passes <=60, so it becomes step 2 and adds 60 dp.
        if (progress > 20) {
            if (progress <= 40) {
                heightStep = 1;
            } else if (progress <= 60) {
                heightStep = 2;
            } else if (progress <= 80) {
                heightStep = 3;
            } else if (progress <= 100) {
                heightStep = 4;
            }
        }
        switch (heightStep){
            case 0: {
                // Step 0 is the only one that makes the keyboard smaller, 20 dp below the default;
                // dpToPx turns each dp amount into pixels for this device.
                KeyboardSettings.keyboardHeight = activity.defaultHeight - KeyboardSettings.dpToPx(activity.getApplicationContext(), 20.0f);
                break;
            }
            case 1: {
                KeyboardSettings.keyboardHeight = activity.defaultHeight;
                break;
            }
            case 2: {
                KeyboardSettings.keyboardHeight = activity.defaultHeight + KeyboardSettings.dpToPx(activity.getApplicationContext(), 60.0f);
                break;
            }
            case 3: {
                KeyboardSettings.keyboardHeight = activity.defaultHeight + KeyboardSettings.dpToPx(activity.getApplicationContext(), 110.0f);
                break;
            }
            case 4: {
                KeyboardSettings.keyboardHeight = activity.defaultHeight + KeyboardSettings.dpToPx(activity.getApplicationContext(), 160.0f);
                break;
            }

        }

        KeyboardSettings.progressDefault = progress;

        activity.getPrefsEditor().putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
        activity.getPrefsEditor().putInt("progressDefault", progress);
        // apply writes in the background, after the static height has already changed for this
        // process.
        activity.getPrefsEditor().apply();
        ImageView imageView = activity.keyboardImageView;
        Intrinsics.checkNotNull(imageView);
        // The preview keeps the full width and takes the new height in pixels.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight));
    }

    public KeyboardHeightSeekListener(KeyboardHeightActivity activity) {
        this.activity = activity;
    }
}
