/*
 * Full-screen activity shown while the device is offline; it finishes itself once a connectivity
 * broadcast reports a connected network. The back, home and menu keys are consumed so the user
 * can't leave, and the retry button only shows a reminder toast. The broadcast receiver is
 * registered in onCreate and unregistered on the first connected event; onDestroy unregisters it
 * only if it is still set.
 */
package com.quavefen.keyboardforsamsung.ComboAdsUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ioskeyboard.iphonekeyboard.R;

public class NoInternetConnection extends AppCompatActivity {
    public BroadcastReceiver connectivityReceiver;

    public void showNoInternetMessage() {
        Toast.makeText(this, "No Internet,Please Connect Internet!!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("KEYCODE_BACK");
            showNoInternetMessage();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            System.out.println("KEYCODE_HOME");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            System.out.println("KEYCODE_MENU");
            showNoInternetMessage();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
        ((RelativeLayout) findViewById(R.id.btn_tryagain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(NoInternetConnection.this, "Please connect internet", Toast.LENGTH_SHORT).show();
            }
        });
        if (this.connectivityReceiver == null) {
            this.connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reads the "networkInfo" extra of the connectivity-change broadcast; any
                    // state other than CONNECTED, such as DISCONNECTED, leaves the screen open.
                    if (((NetworkInfo) intent.getExtras().getParcelable("networkInfo")).getState() == NetworkInfo.State.CONNECTED) {
                        NoInternetConnection.this.finish();
                        NoInternetConnection.this.unregisterReceiver(NoInternetConnection.this.connectivityReceiver);
                        // Clearing the field stops onDestroy from unregistering the same receiver
                        // a second time, which would throw IllegalArgumentException.
                        NoInternetConnection.this.connectivityReceiver = null;
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.connectivityReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        if (this.connectivityReceiver != null) {
            unregisterReceiver(this.connectivityReceiver);
        }
        super.onDestroy();
    }

    /**
     * Left empty so that a back press reaching this method doesn't finish the activity either.
     */
    @Override
    public void onBackPressed() {
    }
}
