/*
 * Handles taps on one preview pair: a tap makes the image and text visible, and a delayed runnable
 * posted on the view that withVisibility returns sets both to GONE after 200 ms.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Flashes the image and preview text on each tap for 200 ms, then hides both with GONE so they
     * give up their layout space again.
     */
    public class KeyQClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        /**
         * The fragment argument is not stored. Only the image and text are kept, and onClick uses
         * them without checking for null.
         */
        public KeyQClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // The 0 here is the value of View.VISIBLE, so the text appears together with the
            // image.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // View.postDelayed delivers this on the UI thread. Example: taps at 0 and 120
                    // ms queue hides at 200 and 320 ms, so the second flash lasts 80 ms.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
