/*
 * Builds a fresh GridView on each click and puts it alone in the menu layout, after removing the
 * menu's views.
 */
package app.keyboard;

import android.view.View;
import android.widget.GridView;

import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

import java.util.ArrayList;
import java.util.Arrays;

import app.keyboard.adapters.GridAdapter;

/**
 * Menu "Layout": replaces the menu with the grid of the five keyboard layouts.
 */
public class LayoutListener implements View.OnClickListener {

    public final SimpleIME ime;

    public LayoutListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        GridView grid = new GridView(ime);
        // Three columns for the five labels "1" to "5" gives two rows: three cells, then two.
        grid.setNumColumns(3);
        grid.setAdapter(new GridAdapter(ime, new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5"))));
        ime.customMenuLayout.removeAllViews();
        ime.customMenuLayout.addView(grid);
    }
}
