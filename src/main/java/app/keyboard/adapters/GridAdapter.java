/*
 * Feeds a grid of layout-choice buttons and turns a tap into a keyboard layout switch on the
 * running input service. getView reuses rows through GridViewHolder, gives each of the first five
 * positions a fixed background and attaches a click listener that captures the position. On a
 * click the listener reaches the service through the static SimpleIME.currentService. Positions 0
 * and 1 hand off to the service's own selection methods. Positions 2 to 4 run one shared sequence
 * that resets caps state, brings back the main keyboard view and stores the position as the layout
 * mode, both in KeyboardSettings and in preferences. The menu's children are cleared after any
 * handled tap.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

import app.device.KeyboardSettings;
import app.util.ViewUtils;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    /**
     * Only the size of this list and get(position) are used; the strings themselves are never
     * drawn on the buttons.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear once the
     * adapter is notified.
     */
    public GridAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View cv, ViewGroup parent) {
        GridViewHolder holder;

        // Inflation and findViewById run only for a fresh view; a recycled view brings its holder
        // back through its tag.
        if (cv == null) {
            // With a null root the view is inflated without a parent, so the root element's layout
            // attributes are not turned into layout params here.
            cv = inflater.inflate(R.layout.cutom_grid_item, null);

            holder = new GridViewHolder();

            holder.button = (Button) cv.findViewById(R.id.btnItemForCustomGrid);

            cv.setTag(holder);
        } else {
            holder = (GridViewHolder) cv.getTag();
        }

        // Positions beyond 4 skip every branch, so a recycled view keeps whatever background it
        // had before.
        if (position == 0) {
            holder.button.setBackgroundResource(R.drawable.lay1);
        } else if (position == 1) {
            holder.button.setBackgroundResource(R.drawable.lay2);
        } else if (position == 2) {
            holder.button.setBackgroundResource(R.drawable.lay3);
        } else if (position == 3) {
            holder.button.setBackgroundResource(R.drawable.lay4);
        } else if (position == 4) {
            holder.button.setBackgroundResource(R.drawable.lay5);
        }

        // A new listener is set on every bind and captures this position, so a recycled button
        // always acts for the row it now shows.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service is looked up when the tap happens, not when the view is bound.
                SimpleIME simpleIME = (SimpleIME) SimpleIME.currentService;
                if (position == 0) {
                    // setAnimation attaches the fade-out to the menu to run when it is next drawn;
                    // the layout is selected afterwards.
                    simpleIME.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(simpleIME.getApplicationContext(), R.anim.fadeout));
                    simpleIME.selectFirstLayout();
                } else if (position == 1) {
                    simpleIME.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(simpleIME.getApplicationContext(), R.anim.fadeout));
                    simpleIME.selectSecondLayout();
                } else if (position == 2) {
                    simpleIME.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(simpleIME.getApplicationContext(), R.anim.fadeout));
                    // Cleared before the key event and read again in the autoCapsEnabled check below,
                    // which therefore passes whenever autoCapsEnabled is on.
                    simpleIME.capsLocked = false;
                    // Custom key code handled by the keyboard service.
                    simpleIME.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    simpleIME.auxPanel.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                    simpleIME.keyboardContainer.removeView(simpleIME.emojiGrid);
                    simpleIME.candidateBar.setVisibility(View.GONE);
                    // The layout change is kept in two places: in the static
                    // KeyboardSettings.layoutMode and, through a fresh editor, in preferences
                    // under "layout". For position 2 both become 2. commit writes synchronously,
                    // and its boolean result is ignored.
                    simpleIME.prefsEditor = simpleIME.preferences.edit();
                    KeyboardSettings.layoutMode = 2;
                    simpleIME.prefsEditor.putInt("layout", 2);
                    simpleIME.prefsEditor.commit();
                    // With capsEnabled and autoCapitalize cleared, the service then receives key
                    // code -1 through the same onKey path.
                    if (!simpleIME.capsLocked && KeyboardSettings.autoCapsEnabled) {
                        simpleIME.capsEnabled = false;
                        simpleIME.autoCapitalize = false;
                        simpleIME.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    // The fade-in is started only after keyboardView has been made visible again.
                    ViewUtils.startAnimation(simpleIME, R.anim.fadein, SimpleIME.keyboardView);
                } else if (position == 3) {
                    simpleIME.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(simpleIME.getApplicationContext(), R.anim.fadeout));
                    simpleIME.capsLocked = false;
                    simpleIME.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    simpleIME.auxPanel.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                    simpleIME.keyboardContainer.removeView(simpleIME.emojiGrid);
                    simpleIME.candidateBar.setVisibility(View.GONE);
                    simpleIME.prefsEditor = simpleIME.preferences.edit();
                    KeyboardSettings.layoutMode = 3;
                    simpleIME.prefsEditor.putInt("layout", 3);
                    simpleIME.prefsEditor.commit();
                    if (!simpleIME.capsLocked && KeyboardSettings.autoCapsEnabled) {
                        simpleIME.capsEnabled = false;
                        simpleIME.autoCapitalize = false;
                        simpleIME.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    ViewUtils.startAnimation(simpleIME, R.anim.fadein, SimpleIME.keyboardView);
                } else {
                    // Any position past 4 returns here and skips removeAllViews, so the menu is
                    // left as it is.
                    if (position != 4) {
                        return;
                    }
                    simpleIME.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(simpleIME.getApplicationContext(), R.anim.fadeout));
                    simpleIME.capsLocked = false;
                    simpleIME.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    simpleIME.auxPanel.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                    simpleIME.keyboardContainer.removeView(simpleIME.emojiGrid);
                    simpleIME.candidateBar.setVisibility(View.GONE);
                    simpleIME.prefsEditor = simpleIME.preferences.edit();
                    KeyboardSettings.layoutMode = 4;
                    simpleIME.prefsEditor.putInt("layout", 4);
                    simpleIME.prefsEditor.commit();
                    if (!simpleIME.capsLocked && KeyboardSettings.autoCapsEnabled) {
                        simpleIME.capsEnabled = false;
                        simpleIME.autoCapitalize = false;
                        simpleIME.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    ViewUtils.startAnimation(simpleIME, R.anim.fadein, SimpleIME.keyboardView);
                }
                // Reached for positions 0 to 4 once the layout has been chosen; it empties the
                // menu container.
                simpleIME.customMenuLayout.removeAllViews();
            }
        });

        return cv;
    }

    /**
     * Caches the one button of a grid cell so getView can skip lookups on recycled views.
     */
    public static class GridViewHolder {

        public Button button;
    }

}
