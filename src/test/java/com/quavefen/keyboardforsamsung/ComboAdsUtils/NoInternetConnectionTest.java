/*
 * Robolectric test of the NoInternetConnection screen. While offline, the try-again button and the
 * back key each show their own toast, and back is reported as handled. A connectivity broadcast
 * finishes the screen only when its attached NetworkInfo reports CONNECTED.
 */
package com.quavefen.keyboardforsamsung.ComboAdsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import com.ioskeyboard.iphonekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoInternetConnectionTest {
    @Test
    public void buttonAndKeysToastAndTheScreenClosesOnceConnected() {
        NoInternetConnection screen = Robolectric.buildActivity(NoInternetConnection.class).setup().get();
        screen.findViewById(R.id.btn_tryagain).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        // onKeyDown for back returns true and shows a toast different from the button's.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("No Internet,Please Connect Internet!!!", ShadowToast.getTextOfLatestToast());

        // The network state travels in the "networkInfo" extra of a CONNECTIVITY_ACTION broadcast.
        // A disconnected Wi-Fi state must leave the screen open.
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", disconnected));
        // Broadcast receivers run on the main looper, so it is idled before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", connected));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }
}
