/*
 * A TextView subclass that adds no behaviour and only passes the context and XML attributes on to
 * TextView.
 */
package com.quavefen.keyboardforsamsung.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Key label of the theme preview dialog (settheme_dialog); the letters come from the layout.
public class KeyboardPreviewTextView extends TextView {
    public KeyboardPreviewTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
