/*
 * Handles clicks on one preview pair: the image and text are shown together, and a hide posted on
 * the view that withVisibility returns turns both to GONE after 200 ms.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

import app.util.ViewUtils;

/**
 * Flashes the image and the preview text together for 200 ms on each click.
 */
public class KeyNClickListener implements View.OnClickListener {

    public final ImageView imageView;
    public final KeyboardPreviewTextView previewText;

    /**
     * Keeps only the two views; the fragment argument is ignored, and neither view is null-checked
     * later.
     */
    public KeyNClickListener(final ThemeFragment themeFragment, final ImageView imageView, final KeyboardPreviewTextView previewText) {
        this.imageView = imageView;
        this.previewText = previewText;
    }

    // Shows the preview briefly, then hides it again.
    @Override
    public void onClick(View view) {
        imageView.setVisibility(View.VISIBLE);
        // Every click posts a separate hide. A click within 200 ms of another is cut off by the
        // older one.
        ViewUtils.withVisibility(previewText, View.VISIBLE).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: clicks at 0 and 190 ms post hides at 200 and 390 ms; the second flash
                // lasts just 10 ms.
                imageView.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200);
    }
}
