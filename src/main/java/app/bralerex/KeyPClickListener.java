/*
 * Handles taps on one preview pair: the image becomes visible directly and the text through
 * withVisibility. A runnable posted on the returned view sets both to GONE after 200 ms.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Shows this pair's image and preview text when tapped, then hides both after 200 ms so the
     * flash is brief.
     */
    public class KeyPClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        /**
         * The fragment is accepted but not stored. The two views are kept and dereferenced in
         * onClick without checks, so neither may be null.
         */
        public KeyPClickListener(ThemeFragment themeFragment,
                                  final ImageView imageView,
                                  final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // The delay is 200 milliseconds. Both views end at GONE, so after the flash they leave
            // the layout instead of keeping blank space.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread. Pending hides are not cancelled, so taps at 0 and 100
                    // ms make both views GONE at 200 ms, and the 300 ms hide changes nothing.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
