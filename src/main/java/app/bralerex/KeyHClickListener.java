/*
 * Handles clicks on one preview pair: both the image and text are shown, and a runnable posted on
 * the view that withVisibility returns sets them to GONE after 200 ms.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

import app.util.ViewUtils;

/**
 * Briefly shows the preview image; after 200 ms the image and the preview text are both set to
 * GONE.
 */
public class KeyHClickListener implements View.OnClickListener {

    public final ImageView previewImage;

    public final KeyboardPreviewTextView previewText;

    /**
     * Keeps only the two views; the fragment is dropped. Neither view is null-checked before
     * onClick uses it.
     */
    public KeyHClickListener(ThemeFragment fragment, ImageView previewImage, KeyboardPreviewTextView previewText) {
        this.previewImage = previewImage;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View v) {
        previewImage.setVisibility(View.VISIBLE);
        // Each click posts its own delayed hide on the preview text, which it shows.
        ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: clicks at 0 and 140 ms queue hides at 200 and 340 ms; the first ends
                // the second flash after 60 ms.
                previewImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200);
    }
}
