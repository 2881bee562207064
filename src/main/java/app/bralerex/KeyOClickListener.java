/*
 * Handles taps on one preview pair: a tap makes the image and its text visible, and a runnable
 * posted on the view that withVisibility returns sets both to GONE after 200 ms.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * Tap handler that flashes its own image and preview text, visible for 200 ms, then GONE
     * again.
     */
    public class KeyOClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        /**
         * The fragment argument is not kept. The image and text are stored as passed and used
         * without null checks, so both must be supplied.
         */
        public KeyOClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // 0 passed for visibility equals View.VISIBLE. The delayed runnable undoes both views
            // together, so neither stays visible alone.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Delivered on the UI thread by View.postDelayed. Example: taps at 0 and 160
                    // ms post hides for 200 and 360 ms, so the second flash lasts 40 ms.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
