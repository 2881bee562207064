/*
 * Pairs one image with one preview text and flashes them on each tap. Both become visible at once,
 * then a runnable posted 200 ms ahead on the view's message queue sets both to GONE on the UI
 * thread.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Flash handler for one image and preview text. Both show on a tap and both go to GONE 200 ms
     * later.
     */
    public class KeyUClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        public KeyUClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // The image is made visible before the text, and both are hidden in the same runnable,
            // so they share the whole 200 ms window.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: a tap at 0 ms shows both views, and at 200 ms this runnable hides
                    // both; GONE frees their layout space.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
