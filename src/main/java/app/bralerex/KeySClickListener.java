/*
 * Gives a key preview a short flash. A tap makes the stored image visible, shows the preview text
 * through ViewUtils, and queues a runnable on that view that sets both to GONE 200 ms later. The
 * two views are fixed at construction and shared by every tap.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewUtils;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

    /**
     * On each tap, briefly shows its image and preview text, then hides both after 200 ms, like
     * the other preview handlers.
     */
    public class KeySClickListener implements View.OnClickListener {
        public final ImageView imageView;
        public final KeyboardPreviewTextView previewText;

        public KeySClickListener(ThemeFragment themeFragment,
                                  final ImageView imageView,
                                  final KeyboardPreviewTextView previewText) {
            this.imageView = imageView;
            this.previewText = previewText;
        }

        @Override
        public void onClick(View view) {

            imageView.setVisibility(View.VISIBLE);
            // 0 is the value of View.VISIBLE. Both views are hidden in one runnable, so they
            // disappear at the same moment.
            ViewUtils.withVisibility(previewText, 0).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // GONE rather than INVISIBLE, so neither view keeps its layout space once
                    // hidden.
                    imageView.setVisibility(View.GONE);
                    previewText.setVisibility(View.GONE);
                }
            }, 200);

        }
    }
