/*
 * Shows one football prediction that is passed in through the launching Intent's extras: text
 * fields, a logo and up to three prediction images. The label for each prediction image is shown
 * only when that image's URL is non-empty. relativeLayout_details stays visible until a POST to
 * the counter endpoint answers or fails. The share and feedback buttons open a plain-text share
 * sheet and the app's store page. Back and up navigation both go through AdsManager.showBack; with
 * no extras at all, the screen shows a toast and backs out before any of this.
 */
package com.galrivo.cricket.OtherActivities.football;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.galrivo.AdsManager;
import com.galrivo.cricket.OtherActivities.Sources;
import com.galrivo.cricket.R;
import com.galrivo.cricket.utils.GlideClient;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

public class FootballPredictionsDetails extends AppCompatActivity {
    TextView image1, image2, image3;
    private String id, category, matchtitle, preview, details, imagePredictions, imagePredictions2, imagePredictions3, image, date, counter;
    private int finalized_like;

    ImageView imagePredicv, imagePredicv2, imagePredicv3, imagev;
    private TextView previewv;
    private TextView detailsv;
    private TextView categoryv;

    private TextView feedback, share;
    private TextView datev, counterv;

    RelativeLayout relativeLayout_details;

    private static final int likeValue = 2;
    private int finalizedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_details);
        // Made visible first and hidden only by either callback of the counter request, or at once
        // when the Intent has no extras.
        relativeLayout_details = findViewById(R.id.relativeLayout_details);
        relativeLayout_details.setVisibility(View.VISIBLE);
        Toolbar toolbar = findViewById(R.id.toolbar_news);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AdsManager.showNativeAd(this);
        AdsManager.showBanner(this, "non");

        // getExtras returns null when the Intent carries no extras at all; that case takes the
        // else branch below.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Bundle.getInt falls back to 0 for a missing key, so id becomes "0" rather than null
            // when "ID" is absent.
            id = String.valueOf(extras.getInt("ID"));
            category = extras.getString("prediction_title");
            matchtitle = extras.getString("match_title");
            preview = extras.getString("preview");
            details = extras.getString("details");
            imagePredictions = extras.getString("prediction_image");
            imagePredictions2 = extras.getString("prediction_image2");
            imagePredictions3 = extras.getString("prediction_image3");
            image = extras.getString("logo");
            date = extras.getString("date");
            counter = extras.getString("count");

            // Views are looked up only in this branch, and the else branch returns before anything
            // below could use them.
            previewv = findViewById(R.id.preview_news);
            detailsv = findViewById(R.id.details_news);
            imagev = findViewById(R.id.image_news);
            datev = findViewById(R.id.date_news);
            counterv = findViewById(R.id.counter_news);
            imagePredicv = findViewById(R.id.picture_news);
            imagePredicv2 = findViewById(R.id.picture_news2);
            imagePredicv3 = findViewById(R.id.picture_news3);
            image1 = findViewById(R.id.image1);
            image2 = findViewById(R.id.image2);
            image3 = findViewById(R.id.image3);
            categoryv = findViewById(R.id.category_news);

            categoryv.setText(category);
            previewv.setText(preview);
            // String concatenation turns a missing date or count extra into the visible text "
            // null".
            datev.setText(" " + date);
            counterv.setText(" " + counter);
            detailsv.setText(details);
            // A missing or empty image URL only skips its own image.
            try {
                // The logo goes through GlideClient, while the three prediction images are loaded
                // with Picasso.
                if (!TextUtils.isEmpty(image))
                    GlideClient.Load(this, image, imagev);

                if (!TextUtils.isEmpty(imagePredictions)) {
                    // Each label TextView is shown only together with its image, so a prediction
                    // with only a first image shows only image1.
                    image1.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions).into(imagePredicv);
                }
                if (!TextUtils.isEmpty(imagePredictions2)) {
                    image2.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions2).into(imagePredicv2);
                }
                if (!TextUtils.isEmpty(imagePredictions3)) {
                    image3.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions3).into(imagePredicv3);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            relativeLayout_details.setVisibility(View.GONE);
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            // This class's onBackPressed only calls AdsManager.showBack, so whether the screen
            // closes depends on that call. No counter request goes out without extras.
            onBackPressed();
            return;
        }
        // finalized_like is never assigned in this class, so "count" is always sent as "0".
        AndroidNetworking.post(Sources.iplnewsCounter)
                .addBodyParameter("id", id)
                .addBodyParameter("count", finalized_like + "")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Both outcomes do the same thing and ignore the body, so the overlay
                        // clears even when the counter update fails.
                        relativeLayout_details.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_details.setVisibility(View.GONE);
                    }
                });
        // These listeners are attached only on the path with extras, because the else branch
        // returns first.
        feedback = findViewById(R.id.feedback_news);
        share = findViewById(R.id.share_news);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An implicit ACTION_SEND with text/plain lets the user pick any app that accepts
                // shared text; the message ends with a store link built from getPackageName().
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My Dream Cricket Circle - MDCC at: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: scheme needs an installed store app; when none can handle it,
                    // startActivity throws ActivityNotFoundException and the web store page for
                    // the same package is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation also passes through AdsManager.showBack, and then the default up handling
        // reports whether it could navigate.
        AdsManager.showBack(this);
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        AdsManager.showBack(this);
    }

}
