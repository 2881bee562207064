package com.quavefen.keyboardforsamsung.YAdapter;

import android.content.Context;
import android.util.AttributeSet;

import b.b.h.a0;

public class EmojiTextViewGreen extends a0 {
    public Context context;

    /**
     * Keeps the constructor context. Only the XML-inflation constructor is provided.
     */
    public EmojiTextViewGreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }
}
