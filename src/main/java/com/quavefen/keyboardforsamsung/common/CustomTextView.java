package com.quavefen.keyboardforsamsung.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Bold is applied over the asset font. The asset is loaded again for each view.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/POPPINS-MEDIUM.TTF"), Typeface.BOLD);
    }
}
