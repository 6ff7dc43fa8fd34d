/*
 * Builds the About screen in code: one centred TextView with the app's name and installed version,
 * added into the base container, with no fetch.
 */
package com.galrivo.cricket.OtherActivities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.galrivo.cricket.BaseNActivity;
import com.galrivo.cricket.R;

/**
 * The drawer's About screen: the app's name and version, centred in the base container.
 */
public class AboutActivity extends BaseNActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textView.setText("About");
        setSupportActionBar(toolbar);
        // Up is handled by BaseNActivity, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Stays empty if the lookup fails, so the text then ends in "Version ".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView about = new TextView(this);
        about.setGravity(Gravity.CENTER);
        // Scaled pixels, as setTextSize(float) reads its argument.
        about.setTextSize(18);
        about.setText(getString(R.string.app_name) + "\nVersion " + version);
        frameLayout.addView(about);
    }
}
