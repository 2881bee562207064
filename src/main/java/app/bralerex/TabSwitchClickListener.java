package app.bralerex;

import android.view.View;
import android.widget.TextView;

import app.keyboard.adapters.TextPatternAdapter;

/**
 * Switches the font list to style index 2, hiding the fancy press icon and showing the decorative
 * one.
 */
public final class TabSwitchClickListener implements View.OnClickListener {
    
    @Override
    public void onClick(View view) {
        f.e.a.b_2.d(view, "view");
        TextView fancyPressIcon = this.owner.fancyPressIcon;
        f.e.a.b_2.b(fancyPressIcon);
        fancyPressIcon.setVisibility(View.GONE);
        TextView decorativePressIcon = this.owner.decorativePressIcon;
        f.e.a.b_2.b(decorativePressIcon);
        decorativePressIcon.setVisibility(View.VISIBLE);
        // Set before updateContent, which is passed this field read back from the fragment.
        this.owner.styleIndex = 2;
        TextPatternAdapter adapter = this.owner.fontAdapter;
        f.e.a.b_2.b(adapter);
        BraleRexFragment fragment = this.owner;
        adapter.updateContent(fragment.searchText, fragment.styleIndex);
    }

    public TabSwitchClickListener(BraleRexFragment fragment) {
        this.owner = fragment;
    }

    public final BraleRexFragment owner;
}
