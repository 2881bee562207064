/*
 * Handles clicks on one preview pair: the image is shown directly and the text through
 * withVisibility. A runnable posted on the returned view sets both to GONE after 200 ms.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

import app.util.ViewUtils;

/**
 * Shows the preview image and text on click, then hides both 200 ms later
 * through the preview text's message queue.
 */
public class KeyDClickListener implements View.OnClickListener {

    public final ImageView previewImage;

    public final KeyboardPreviewTextView previewText;

    /**
     * Stores the two views and ignores the fragment; both views must be non-null because onClick
     * uses them directly.
     */
    public KeyDClickListener(ThemeFragment fragment, ImageView previewImage, KeyboardPreviewTextView previewText) {
        this.previewImage = previewImage;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View v) {
        previewImage.setVisibility(View.VISIBLE);
        // Every click queues its own hide, so rapid clicks each end the flash.
        ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                     // Example: clicks at 0 and 100 ms queue hides at 200 and 300 ms; the first
                     // already hides both.
                     previewImage.setVisibility(View.GONE);
                     previewText.setVisibility(View.GONE);
                }
            }, 200);
    }
}
