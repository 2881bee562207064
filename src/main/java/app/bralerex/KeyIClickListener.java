/*
 * Handles taps on one preview pair: a tap shows the image and text, and a runnable posted on the
 * view that withVisibility returns sets both to GONE after 200 ms.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Shows its image and preview text on a tap and hides both 200 ms later, leaving them GONE
     * between taps.
     */
    public class KeyIClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        /**
         * The fragment argument is not stored. The two views are kept as passed, and onClick calls
         * them without a null check, so both are required.
         */
        public KeyIClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // Each tap schedules a separate hide. Tapping again inside 200 ms does not extend the
            // flash, because the earlier hide still runs.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // View.postDelayed runs this on the UI thread. Example: taps at 0 and 90 ms
                    // give hides at 200 and 290 ms, and the second one changes nothing.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
