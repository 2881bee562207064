/*
 * Handles taps on one key preview by showing its image and preview text, then hiding both from a
 * single runnable posted 200 ms later on the view ViewUtils returns. Only the two view references,
 * set once in the constructor, are kept.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * The same 200 ms flash as the other preview handlers, bound to its own image and preview text
     * pair.
     */
    public class KeyWClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        public KeyWClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            // The image is set visible before the post, so it is already showing when the 200 ms
            // count starts.
            imageView.setVisibility(View.VISIBLE);
            // Each tap posts its own hide. A second tap within 200 ms is hidden early by the first
            // tap's runnable.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
