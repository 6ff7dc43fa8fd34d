/*
 * Shows one prediction's details taken entirely from the launching intent's extras, and loads its
 * up to four images when their URLs are non-empty. After the views are filled, it POSTs the item
 * id and a count to Sources.iplnewsCounter, and either callback hides the loading overlay. Share
 * sends a plain-text message with the app's store link. Feedback opens the app's store page,
 * falling back to a web address. Both back and up go through AdsManager.showBack.
 */
package com.galrivo.cricket.OtherActivities;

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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.galrivo.AdsManager;
import com.galrivo.cricket.R;
import com.galrivo.cricket.utils.GlideClient;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

public class LivePredictionDetailsActivity extends AppCompatActivity {

    private static final int likeValue=2;
    /**
     * Copies of the intent extras as received. Missing string extras stay null, and id is always
     * set because getInt defaults to 0.
     */
    private String category, date, matchtitle, details, counter, preview, image, imagePredictions, imagePredictions2, imagePredictions3, id;
    private TextView previewv, detailsv, categoryv, datev, counterv;
    ImageView imagePredicv, imagePredicv2, imagePredicv3, imagev;
    RelativeLayout relativeLayout_details;
    /**
     * finalized_like is never assigned here, so it keeps Java's default 0 and the counter request
     * sends count "0".
     */
    private int finalizedCount;
    private int  finalized_like;
    TextView image1, image2, image3;
    private TextView share, feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_details);
        relativeLayout_details = findViewById(R.id.relativeLayout_details);
        // The overlay stays up until the counter request answers, or until the missing-extras
        // branch hides it.
        relativeLayout_details.setVisibility(View.VISIBLE);
        //Toolbar
        setSupportActionBar(findViewById(R.id.toolbar_news));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AdsManager.showNativeAd(this);
        AdsManager.showBanner(this , "non");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when "ID" is absent or not an int, so id becomes "0" in that
            // case. An extra of 42 gives "42".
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
            // setText with a null string shows nothing, but the concatenations below do not. A
            // missing "date" extra appears as " null".
            categoryv.setText(category);
            previewv.setText(preview);
            datev.setText(" " + date);
            counterv.setText(" " + counter);
            detailsv.setText(details);
            // A null or empty image string only skips its own image.
            try {
                if(!TextUtils.isEmpty(image)) {
                    GlideClient.Load(LivePredictionDetailsActivity.this, image, imagev);
                }
                if (!TextUtils.isEmpty(imagePredictions)) {
                    // Each caption is made visible only together with its image, so an empty URL
                    // leaves both the caption and its ImageView in their layout state.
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
            }catch(NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // onBackPressed here is the override below. onCreate stops here, so no counter request
            // goes out without an id.
            relativeLayout_details.setVisibility(View.GONE);
            Toast.makeText(LivePredictionDetailsActivity.this,  "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }

        // Increment News Prediction  Counter
        AndroidNetworking.post(Sources.iplnewsCounter)
                .addBodyParameter("id", id)
                .addBodyParameter("count", String.valueOf(finalized_like))
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Set Progressbar Gone
                        relativeLayout_details.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_details.setVisibility(View.GONE);
                    }
                });


        feedback = findViewById(R.id.feedback_news);
        share = findViewById(R.id.share_news);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The package name is appended to the store link, so the shared link points at
                // whichever build is installed.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My Dream Cricket Circle - MDCC at: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme needs a store app to handle it. When none is installed,
                    // ActivityNotFoundException is caught and the same listing opens as an http
                    // URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The AdsManager call runs before the default up handling, the same as on back.
        AdsManager.showBack(this);
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so any closing of this screen has to come from AdsManager.showBack.
        // This includes the call made from onCreate when there are no extras.
        AdsManager.showBack(this);
    }
 }
