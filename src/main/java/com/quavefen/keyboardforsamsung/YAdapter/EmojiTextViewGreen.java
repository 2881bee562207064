/*
 * Text view with no behaviour of its own; it only keeps its creating context in a public field.
 */
package com.quavefen.keyboardforsamsung.YAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextViewGreen extends AppCompatTextView {
    public Context context;

    public EmojiTextViewGreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }
}
