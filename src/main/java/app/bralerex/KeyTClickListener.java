/*
 * Drives a tap-triggered preview flash for one image and its preview text. Each onClick shows both
 * at once and posts one delayed runnable that hides both. No state besides the two final view
 * references is kept, so taps only affect each other through queued hides.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Shows this pair's image and preview text for a 200 ms flash on every tap, then hides both
     * again.
     */
    public class KeyTClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        public KeyTClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            // The image is made visible directly. The text's visibility goes through ViewUtils,
            // and the view it returns carries the delayed hide.
            imageView.setVisibility(View.VISIBLE);
            // Rapid taps stack hides. The first posted hide runs 200 ms after the first tap,
            // whatever came after it.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
