package com.galrivo.cricket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.galrivo.cricket.model.NetworkChecker;

/**
 * Base of the screens that fetch from the server. A failed fetch shows the retry view, an answer
 * without data shows the error text. Tapping the retry view, or the connection coming back, calls
 * onNetworkChanged, which each screen overrides to fetch again.
 */
public class BaseActivity extends BaseNActivity {

    // Set by a screen once its list has loaded; a later failure then keeps the list.
    protected boolean isLoaded = false;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast sent on registering only tells the current state.
            if (!isInitialStickyBroadcast() && NetworkChecker.isConnected(context))
                onNetworkChanged(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retrybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNetworkChanged(NetworkChecker.isConnected(BaseActivity.this));
            }
        });
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Called when the retry view is tapped and when the connection comes back.
     */
    protected void onNetworkChanged(Boolean connected) {
    }

    protected void showError() {
        retrybtn.setVisibility(View.VISIBLE);
    }

    protected void hideError() {
        retrybtn.setVisibility(View.GONE);
    }

    protected void showErrorText() {
        error_txt.setVisibility(View.VISIBLE);
    }

    protected void hideErrorText() {
        error_txt.setVisibility(View.GONE);
    }
}
