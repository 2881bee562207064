/*
 * Switches the owner fragment's font list to a second tab when clicked. It hides one press icon
 * and shows the other, sets the fragment's style index, then asks the adapter to rebuild its
 * content from the current search text and that index.
 */
package app.bralerex;

import android.view.View;
import android.widget.TextView;

import app.keyboard.adapters.TextPatternAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabSwitchClickListener implements View.OnClickListener {
    
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView fancyPressIcon = this.owner.fancyPressIcon;
        Intrinsics.checkNotNull(fancyPressIcon);
        // GONE removes the icon from layout, unlike INVISIBLE, so the visible icon takes its
        // place.
        fancyPressIcon.setVisibility(View.GONE);
        TextView decorativePressIcon = this.owner.decorativePressIcon;
        Intrinsics.checkNotNull(decorativePressIcon);
        decorativePressIcon.setVisibility(View.VISIBLE);
        // The index is stored on the fragment before the adapter reads it on the next lines, so
        // the adapter sees the new value.
        this.owner.styleIndex = 2;
        TextPatternAdapter adapter = this.owner.fontAdapter;
        Intrinsics.checkNotNull(adapter);
        BraleRexFragment fragment = this.owner;
        // Passes the existing search text so the filter is kept across the tab change.
        adapter.updateContent(fragment.searchText, fragment.styleIndex);
    }

    public TabSwitchClickListener(BraleRexFragment fragment) {
        this.owner = fragment;
    }

    public final BraleRexFragment owner;
}
