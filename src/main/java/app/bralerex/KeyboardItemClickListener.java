/*
 * Handles a tap on an item in a list of keyboard themes. It may show an interstitial ad first,
 * then records the chosen position on the owning ThemeFragment. onItemClick reads a click gap from
 * AdPrefs and compares it with a click counter held on the AdManager singleton, so the counter is
 * shared with every other user of that singleton rather than kept per listener. Both the ad
 * callbacks and the direct path end in applyMode. For positions 0 to 20, applyMode turns on
 * exactly one of the fragment's twenty-one boolean flags, turns off the rest, and asks the
 * fragment to open its theme dialog for that position.
 */
package app.bralerex;

import android.view.View;
import android.widget.AdapterView;

import app.ads.AdFlowCallback;
import app.ads.AdManager;
import app.ads.AdPrefs;

/**
 * Keeps no ad pacing state of its own; the click count lives in AdManager, so creating a new
 * listener does not restart the interstitial cycle.
 */
public class KeyboardItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Target of every flag write in applyMode and source of the Activity used for both the
     * preferences lookup and the interstitial; assigned once in the constructor and never
     * replaced.
     */
    public final ThemeFragment fragment;

    /**
     * The counter is read before it is incremented, so with a gap of 3 and a counter at 0, the
     * clicks that see counts 0, 3 and 6 go through the ad and clicks that see 1, 2, 4 and 5 apply
     * at once.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the key is absent the gap is 1, and any count % 1 is 0, so every click then shows
        // an interstitial. The stored value has to be non-zero, because a long remainder by zero
        // throws ArithmeticException before any selection is applied.
        long gap = AdPrefs.getInstance(fragment.getActivity()).prefs.getLong("interstitial_keyboard_click_gap", 1L);

        // Every gap-th click goes through an interstitial before the selection is applied
        if (AdManager.getInstance().keyboardClickCount % gap == 0) {
            // Both callbacks apply the same selection, so the user's choice takes effect on
            // whichever of the two AdManager invokes; when applyMode runs on this path depends on
            // when those callbacks fire.
            AdManager.getInstance().showInterstitial(fragment.getActivity(), new AdFlowCallback() {
                @Override
                public void onProceed() {
                    // position, parent, view and id are captured from onItemClick's parameters,
                    // which the anonymous class may do because they are never reassigned.
                    applyMode(position, parent, view, id);
                }

                @Override
                public void onAdDismissed() {
                    applyMode(position, parent, view, id);
                }
            });
        } else {
            // Clicks that fall between gap multiples apply the selection immediately, with no ad
            // involved.
            applyMode(position, parent, view, id);
        }
        // The count advances as soon as the branch is chosen, before any ad callback has run, so
        // the next click's decision never waits on the ad outcome.
        AdManager.getInstance().keyboardClickCount++;
    }

    /**
     * A null fragment is not rejected here; it would only fail on the first click, when
     * getActivity is called on it.
     */
    public KeyboardItemClickListener(final ThemeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Maps a list position to a single flag on the fragment. Positions 0 to 9 set D, E, P, R, S,
     * T, U, V, W and X in that order, and positions 10 to 20 set F through O and then Q. The ifs
     * are independent but test distinct values, so at most one block runs. A position below 0 or
     * above 20 matches none of them, which leaves every flag as it was and opens no dialog.
     */
    public void applyMode(int position, AdapterView<?> parent, View view, long id) {
        // Each block writes all twenty-one flags, not just the chosen one, so a previous selection
        // is cleared and exactly one flag is true afterwards.
        if (position == 0) {
            fragment.flagD = true;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            // The dialog is requested after the flags are written, so it runs with the new flag
            // already set; it is given the raw position, not the flag.
            fragment.showThemeDialog(position);
        }
        // Position 1 differs from position 0 only in which flag is true: E instead of D.
        if (position == 1) {
            fragment.flagD = false;
            fragment.flagE = true;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 2) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = true;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        // From here the true flag no longer follows the order of the assignment list one step at a
        // time. Position 3 sets R and skips Q, which only position 20 sets.
        if (position == 3) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = true;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        // Positions 4 to 9 continue the first run with S, T, U, V, W and X, one flag each, every
        // other flag cleared.
        if (position == 4) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = true;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 5) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = true;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 6) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = true;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 7) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = true;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 8) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = true;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 9) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = true;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        // Position 10 starts the second run: flags F through O become true for positions 10 to 19,
        // one per position, in the order they appear in each assignment list.
        if (position == 10) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = true;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 11) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = true;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 12) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = true;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 13) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = true;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 14) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = true;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 15) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = true;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 16) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = true;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 17) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = true;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 18) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = true;
            fragment.flagO = false;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        if (position == 19) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = true;
            fragment.flagQ = false;
            fragment.showThemeDialog(position);
        }
        // Position 20 is the last value handled and sets Q, the final entry of each assignment
        // list. An adapter with more than twenty-one rows gets no flag change and no dialog for
        // the extra rows, although the click still counts toward the interstitial gap in
        // onItemClick.
        if (position == 20) {
            fragment.flagD = false;
            fragment.flagE = false;
            fragment.flagP = false;
            fragment.flagR = false;
            fragment.flagS = false;
            fragment.flagT = false;
            fragment.flagU = false;
            fragment.flagV = false;
            fragment.flagW = false;
            fragment.flagX = false;
            fragment.flagF = false;
            fragment.flagG = false;
            fragment.flagH = false;
            fragment.flagI = false;
            fragment.flagJ = false;
            fragment.flagK = false;
            fragment.flagL = false;
            fragment.flagM = false;
            fragment.flagN = false;
            fragment.flagO = false;
            fragment.flagQ = true;
            fragment.showThemeDialog(position);
        }

    }
}
