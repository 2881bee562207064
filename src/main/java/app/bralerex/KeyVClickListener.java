/*
 * Binds a 200 ms preview flash to one image and one preview text. A click shows both and posts a
 * runnable that sets both back to GONE. The two final fields are the only state, fixed when the
 * listener is built.
 */
package app.bralerex;

import android.view.View;
import android.widget.ImageView;

import com.quavefen.keyboardforsamsung.common.KeyboardPreviewTextView;

import app.util.ViewUtils;

/**
 * Flashes the image and the preview text together for 200 ms on each click.
 */
public class KeyVClickListener implements View.OnClickListener {

    public final ImageView imageView;
    public final KeyboardPreviewTextView previewText;

    public KeyVClickListener(final ThemeFragment themeFragment, final ImageView imageView, final KeyboardPreviewTextView previewText) {
        this.imageView = imageView;
        this.previewText = previewText;
    }

    // Shows the preview briefly, then hides it again.
    @Override
    public void onClick(View view) {
        imageView.setVisibility(View.VISIBLE);
        // Each click queues an independent hide. A repeat click inside 200 ms is shortened by the
        // hide already queued.
        ViewUtils.withVisibility(previewText, View.VISIBLE).postDelayed(new Runnable() {
            @Override
            public void run() {
                // GONE, not INVISIBLE, so the hidden views stop taking up layout space until the
                // next click.
                imageView.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200);
    }
}
