/*
 * Handles clicks on one preview pair: the image is shown directly and the text through
 * withVisibility. A hide posted on the returned view sets both to GONE 200 ms later.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

import app.util.ViewUtils;

/**
 * Shows the preview image on click and hides both the image and the preview text after 200 ms.
 */
public class KeyFClickListener implements View.OnClickListener {

    public final ImageView previewImage;

    public final KeyboardPreviewTextView previewText;

    /**
     * Ignores the fragment and keeps the two views, which onClick dereferences without checking
     * for null.
     */
    public KeyFClickListener(ThemeFragment fragment, ImageView previewImage, KeyboardPreviewTextView previewText) {
        this.previewImage = previewImage;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View v) {
        previewImage.setVisibility(View.VISIBLE);
        // Shows the text and posts the hide on it; repeated clicks each schedule a separate hide.
        ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                     // Example: clicks at 0 and 60 ms post hides at 200 and 260 ms; the second
                     // hide finds both views already GONE.
                     previewImage.setVisibility(View.GONE);
                     previewText.setVisibility(View.GONE);
                }
            }, 200);
    }
}
