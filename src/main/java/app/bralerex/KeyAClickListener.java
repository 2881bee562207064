/*
 * Handles taps on one preview pair. A tap makes the image and its text visible. 200 ms later a
 * runnable, posted on the view that withVisibility returns, sets both to GONE.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Flash handler for one preview pair. A tap shows the image and text, and both are set to GONE
     * 200 ms later.
     */
    public class KeyAClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        /**
         * The fragment argument is not stored. Both views are dereferenced in onClick without a
         * null check, so both must be supplied.
         */
        public KeyAClickListener(ThemeFragment themeFragment,
                                  final ImageView imageView,
                                  final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // Taps closer than 200 ms apart share the first tap's hide, so the later flash is
            // shortened rather than restarted.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // View.postDelayed runs this on the UI thread, so both views can be changed
                    // here directly.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
