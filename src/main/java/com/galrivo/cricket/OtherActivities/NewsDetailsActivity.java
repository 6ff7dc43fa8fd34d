package com.galrivo.cricket.OtherActivities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.galrivo.AdsManager;
import com.galrivo.cricket.Application;
import com.galrivo.cricket.R;
import com.galrivo.cricket.utils.GlideClient;

import org.json.JSONArray;

/**
 * Shows one news item taken entirely from the extras that HomeActivity and NewsActivity put, in
 * the prediction details layout, and posts to the counter endpoint when opened.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    RelativeLayout relativeLayout_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_details);
        relativeLayout_details = findViewById(R.id.relativeLayout_details);
        relativeLayout_details.setVisibility(View.VISIBLE);
        //Toolbar
        setSupportActionBar(findViewById(R.id.toolbar_news));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AdsManager.showBanner(this, "non");

        // The title goes where a prediction shows its title; the preview and the three prediction
        // images stay empty.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.category_news)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.details_news)).setText(intent.getStringExtra("details"));
        ((TextView) findViewById(R.id.date_news)).setText(" " + intent.getStringExtra("date"));
        ((TextView) findViewById(R.id.counter_news)).setText(" " + intent.getStringExtra("counter"));
        String picture = intent.getStringExtra("picture");
        if (picture != null && !picture.isEmpty()) {
            GlideClient.Load(this, picture, (ImageView) findViewById(R.id.image_news));
        }

        // Increment News Counter. The answer is ignored; the overlay is hidden either way.
        AndroidNetworking.post(Sources.iplnewsCounter)
                .addBodyParameter("id", String.valueOf(intent.getIntExtra("id", 0)))
                .addBodyParameter("count", "1")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        relativeLayout_details.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_details.setVisibility(View.GONE);
                    }
                });

        findViewById(R.id.share_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.getMyApplicationInstance().shareApp(NewsDetailsActivity.this);
            }
        });

        findViewById(R.id.feedback_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A store app through the market scheme first, else the web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // An interstitial if one is loaded, then the screen closes.
        AdsManager.showBack(this);
        return true;
    }

    @Override
    public void onBackPressed() {
        AdsManager.showBack(this);
    }
}
