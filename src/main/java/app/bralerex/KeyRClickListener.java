/*
 * Handles taps on one preview pair: the image is shown directly and the text through
 * withVisibility. A runnable posted on the returned view sets both to GONE 200 ms later.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Tap handler for one preview pair. The image and text become visible, then both return to
     * GONE after 200 ms.
     */
    public class KeyRClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        /**
         * The fragment is dropped; the image and text are stored as given. onClick calls both
         * without null checks, so both are required.
         */
        public KeyRClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE is used in the runnable, so after the flash the views
            // stop taking layout space.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread via View.postDelayed. Example: taps at 0 and 80 ms
                    // queue hides at 200 and 280 ms, so the second flash ends after 120 ms.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
