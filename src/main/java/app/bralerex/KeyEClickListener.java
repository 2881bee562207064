/*
 * Handles taps on one preview pair: the image is made visible, and the text through
 * withVisibility. After 200 ms a runnable posted on the returned view sets both to GONE.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * On a tap, shows its image and preview text, then hides both after 200 ms.
     */
    public class KeyEClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        /**
         * The fragment is not stored. The image and text are kept as given and later used without
         * null checks, so both must be supplied.
         */
        public KeyEClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // The delayed hide sets both views to GONE in one step so they vanish together.
            // Passing 0 makes the text visible, since 0 equals View.VISIBLE.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // View.postDelayed delivers this on the UI thread. Example: taps at 0 and 150
                    // ms post hides for 200 and 350 ms, so the second flash lasts 50 ms.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
