/*
 * Opens KeyboardHeightActivity when a view on the settings fragment is clicked. It builds the
 * intent from the fragment's activity and starts it through the fragment host's context, failing
 * fast if the fragment is detached.
 */
package app.bralerex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import com.quavefen.keyboardforsamsung.keyboardUI.KeyboardHeightActivity;

import kotlin.jvm.internal.Intrinsics;

public class KeyboardHeightClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public KeyboardHeightClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View it) {
        Fragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The intent's package context comes from getActivity(), which is null when the fragment
        // is detached.
        Intent newAct = new Intent(fragment.getActivity(), KeyboardHeightActivity.class);
        // The fragment needs a host to start the activity from
        FragmentHostCallback host = fragment.mHost;
        // Without a host there is no context to start from, so the click fails with a message
        // naming the fragment.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context context = host.getContext();
        // A null options bundle starts the activity with default launch behavior.
        context.startActivity(newAct, null);
    }

}
