/*
 * Flashes a key preview. onClick turns on the stored image, shows the stored preview text through
 * ViewUtils, and queues on the returned view a runnable that sets both to GONE after 200 ms. The
 * pair is fixed at construction.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * On a tap, briefly reveals its image and preview text, then hides them both after a 200 ms
     * delay.
     */
    public class KeyYClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        public KeyYClickListener(ThemeFragment themeFragment,
                                 final ImageView imageView,
                                 final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            // The image is shown with no delay and only the hide waits, so it stays up for the
            // full 200 ms.
            imageView.setVisibility(View.VISIBLE);
            // Visibility 0 is View.VISIBLE. The runnable later sets both views to GONE, so each
            // tap ends with both hidden.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
