/*
 * Handles clicks on one preview pair: the image and text become visible together, and a hide
 * posted for 200 ms later returns both to GONE. The runnable goes on the view that withVisibility
 * returns.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

import app.util.ViewUtils;

/**
 * Flashes the image and the preview text together for 200 ms on each click.
 */
public class KeyCClickListener implements View.OnClickListener {

    public final ImageView imageView;
    public final KeyboardPreviewTextView previewText;

    /**
     * Only the image and text are kept; the fragment argument is dropped. Both must be non-null
     * because onClick calls them directly.
     */
    public KeyCClickListener(final ThemeFragment themeFragment, final ImageView imageView, final KeyboardPreviewTextView previewText) {
        this.imageView = imageView;
        this.previewText = previewText;
    }

    // Shows the preview briefly, then hides it again.
    @Override
    public void onClick(View view) {
        imageView.setVisibility(View.VISIBLE);
        // Hides are never cancelled, so a click soon after another ends early when the earlier
        // posted hide runs.
        ViewUtils.withVisibility(previewText, View.VISIBLE).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: clicks at 0 and 50 ms leave the second flash only 150 ms long before
                // this first hide runs.
                imageView.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200);
    }
}
