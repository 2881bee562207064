/*
 * Runs when a theme is picked in a dialog. The click first goes through the ad manager's
 * interstitial flow, and whichever callback ends that flow does the work. It stores the chosen
 * index under "theme_no" and applies it through KeyboardSettings on a worker thread. It then
 * returns to the UI thread to close the dialogs, report RESULT_OK to the activity, refresh the
 * fragment's adapter and show a custom toast. The fragment supplies the context, the preferences
 * editor and the adapter. KeyboardSettings holds the static state that the worker reads and
 * writes: themeNo, themeUnlocked and selectedItem.
 */
package app.bralerex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.common.CustomTextView;

import app.ads.AdFlowCallback;
import app.ads.AdManager;
import app.device.KeyboardSettings;

import java.util.Date;
import java.util.Objects;

/**
 * Applies a theme after the interstitial flow. Both callbacks below do identical work, so
 * finishing the ad and dismissing it end the same way.
 */
public class ApplyThemeClickListener implements View.OnClickListener {

    /**
     * Source of the context, activity, layout inflater, preferences editor and theme adapter used
     * in both callbacks.
     */
    public final ThemeFragment fragment;
    /**
     * Index written to the "theme_no" preference and to KeyboardSettings.themeNo, and passed to
     * applyTheme.
     */
    public final int themeIndex;
    /**
     * Theme dialog that is closed after the flow; it also serves as the root lookup for the toast
     * layout.
     */
    public final Dialog dialog;

    /**
     * Only stores the three values; no ad or preference work happens until a click.
     */
    public ApplyThemeClickListener(ThemeFragment fragment, int themeIndex, Dialog dialog) {
        this.fragment=fragment;
        this.themeIndex=themeIndex;
        this.dialog=dialog;
    }

    /**
     * The click itself only hands the activity and a callback to the ad manager, so the click
     * returns at once and the rest depends on when the callback fires.
     */
    @Override
    public void onClick(View view) {


        // Nothing is saved or applied until the ad manager calls back with onProceed or
        // onAdDismissed.
        AdManager.getInstance().showInterstitial(fragment.getActivity(), new AdFlowCallback() {
            // Builds its own progress dialog on each call, so each run has a separate dialog for
            // its worker to dismiss.
            @Override
            public void onProceed() {
                // Created with the fragment's context before the worker starts, and dismissed
                // later from the UI runnable.
                ProgressDialog progressDialog = new ProgressDialog(fragment.getContext());
                // Shown with no title, and it stays until the UI runnable dismisses it.
                progressDialog.setMessage("Please Wait !");

                progressDialog.show();
                // The preference commit and the theme application run off the UI thread, and the
                // progress dialog covers that time.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The index goes into the preferences before KeyboardSettings is touched,
                        // so the stored value is written even if applyTheme later throws.
                        fragment.prefsEditor.putInt("theme_no", themeIndex);
                        fragment.prefsEditor.commit();
                        // applyTheme runs only while themeUnlocked is false and the index differs
                        // from the current one. Its exceptions are printed and the flow continues.
                        if (!KeyboardSettings.themeUnlocked && KeyboardSettings.themeNo != themeIndex) {
                            // Example: with themeUnlocked false, themeNo 3 and themeIndex 5,
                            // applyTheme runs and themeNo then becomes 5. Choosing 5 again finds
                            // themeNo equal to 5 and skips applyTheme, but still commits the
                            // preference.
                            try {
                                KeyboardSettings.applyTheme(fragment.getContext(), themeIndex);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Recorded even when applyTheme failed or was skipped.
                        KeyboardSettings.themeNo=themeIndex;
                        // Views, dialogs and the activity result must be touched on the UI thread,
                        // hence the hop back.
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dismissing a dialog that is already closed does nothing visible,
                                // so the earlier dismiss after the thread starts does not clash
                                // with this one.
                                dialog.dismiss();
                                progressDialog.dismiss();
                                // The result always carries "selected" as 0, and selectedItem is
                                // reset to the same value, whichever theme index was chosen.
                                Intent intent = new Intent();
                                KeyboardSettings.selectedItem = 0;
                                intent.putExtra("selected", 0);
                                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                                // Makes the list rebind its rows after themeNo and selectedItem
                                // have changed.
                                fragment.themeAdapter.notifyDataSetChanged();
                                LayoutInflater toastInflater = fragment.getLayoutInflater();
                                // The root comes from the dialog's own views. If that id is not
                                // found there, the root is null and inflate returns the new custom
                                // toast layout itself.
                                View view = toastInflater.inflate(R.layout.custom_toast,
                                        (ViewGroup)dialog.findViewById(R.id.custom_toast_layout));
                                CustomTextView textToast = (CustomTextView) view.findViewById(R.id.txt_toast);
                                textToast.setText("Theme Apply Successfully");
                                // A custom-view toast built from the fragment's context, showing a
                                // fixed success text.
                                Toast toast = new Toast(fragment.getContext());
                                toast.setDuration(Toast.LENGTH_LONG);
                                // Long toast, placed 150 px above the bottom edge.
                                toast.setGravity(Gravity.BOTTOM,0,150);
                                toast.setView(view);
                                toast.show();
                            }
                        });
                    }
                }).start();
                // Dismissed here at once, before the worker finishes; the UI runnable dismisses it
                // again.
                dialog.dismiss();
                new Date();
                Objects.requireNonNull(fragment);
            }

            // Reached when the ad is closed instead of proceeding; the work that follows does not
            // depend on which path arrived.
            @Override
            public void onAdDismissed() {
                // Same sequence as onProceed; a change to one must be made to the other.
                ProgressDialog progressDialog = new ProgressDialog(fragment.getContext());
                progressDialog.setMessage("Please Wait !");

                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.prefsEditor.putInt("theme_no", themeIndex);
                        fragment.prefsEditor.commit();
                        if (!KeyboardSettings.themeUnlocked && KeyboardSettings.themeNo != themeIndex) {
                            try {
                                KeyboardSettings.applyTheme(fragment.getContext(), themeIndex);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        KeyboardSettings.themeNo=themeIndex;
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                progressDialog.dismiss();
                                Intent intent = new Intent();
                                KeyboardSettings.selectedItem = 0;
                                intent.putExtra("selected", 0);
                                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                                fragment.themeAdapter.notifyDataSetChanged();
                                LayoutInflater toastInflater = fragment.getLayoutInflater();
                                View view = toastInflater.inflate(R.layout.custom_toast,
                                        (ViewGroup)dialog.findViewById(R.id.custom_toast_layout));
                                CustomTextView textToast = (CustomTextView) view.findViewById(R.id.txt_toast);
                                textToast.setText("Theme Apply Successfully");
                                Toast toast = new Toast(fragment.getContext());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.BOTTOM,0,150);
                                toast.setView(view);
                                toast.show();
                            }
                        });
                    }
                }).start();
                dialog.dismiss();
                new Date();
                Objects.requireNonNull(fragment);
            }
        });
    }
}
