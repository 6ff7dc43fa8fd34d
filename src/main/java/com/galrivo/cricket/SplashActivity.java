package com.galrivo.cricket;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Reads the ad network and the native ad unit that the lists and the schedule rows
 * read, then opens HomeActivity and leaves.
 */
public class SplashActivity extends AppCompatActivity {

    // "mopub" wraps the lists in MoPubRecyclerAdapter; "admob" asks for a native ad in schedules.
    public static String network;
    public static String native_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        network = getString(R.string.ad_network);
        native_ID = getString(R.string.native_ID);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
