/*
 * Lists the football predictions for one match, whose code arrives in the launching intent under
 * "match_code". onCreate sets up the toolbar, the banner and the list, then calls androidNtworking
 * only when a connection is reported. androidNtworking reads the code, posts it as the "code" body
 * parameter, and turns each element of the JSON array answer into an eleven-field Model in
 * modelList. ModelAdapter shows the title, preview, count, date and logo for each item and
 * forwards every field to FootballPredictionsDetails on tap. When SplashActivity.network is
 * "mopub", a MoPub adapter wraps ModelAdapter so that native ads appear among the rows.
 */
package com.galrivo.cricket.OtherActivities.football;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.galrivo.AdsManager;
import com.galrivo.cricket.OtherActivities.Sources;
import com.galrivo.cricket.R;
import com.galrivo.cricket.SplashActivity;
import com.galrivo.cricket.model.NetworkChecker;
import com.galrivo.cricket.utils.GlideClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootballPredictionExtended extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Filled only in the response callback and shared by reference with ModelAdapter, which reads
     * its size and items directly.
     */
    List<Model> modelList;
    ModelAdapter modelAdapter;
    /**
     * Shown in onCreate. The missing-extras path, the parsed answer, the outer catch and onError
     * each hide it.
     */
    private RelativeLayout relativeLayout_forProressbar;
    /**
     * Set by androidNtworking from the "match_code" extra and sent as the request's "code" body
     * parameter. It stays null until then.
     */
    String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_extended);

        final Toolbar toolbar = findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        //support the back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Requested before the list views are found and before the connection check, so the banner
        // call runs even on the path that leaves the screen at once.
        AdsManager.showBanner(this, "details");

        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);

        // One span in vertical orientation gives a single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Declares that item changes don't change the RecyclerView's own size, so it skips
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        modelList = new ArrayList<>();


        //show progress bar
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        //Check for Internet connection
        boolean isConnected = NetworkChecker.isConnected(this);
        // Without a connection no request is sent and no callback will run, so the else branch
        // hides the progress layout itself.
        if (isConnected) {
            //show Data
            androidNtworking();
        } else {
            //not Show data in recycler view
            //hide progeressbar
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            // Leaves the screen instead of showing an empty list.
            onBackPressed();
        }
    }

    /**
     * Needs a "match_code" extra in the launching intent. If the intent carries no extras at all,
     * the method leaves the screen and sends nothing.
     */
    public void androidNtworking() {
        //code for prediction
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getString gives null when the key is absent, so code can still be null here
            // even though extras exist.
            code = extras.getString("match_code");
        } else {
            relativeLayout_forProressbar.setVisibility(View.GONE);
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            onBackPressed();
            // The return stops the request from being built after the activity has already begun
            // to leave.
            return;
        }
        // Posts the match code as a form body parameter; the answer is read as a JSON array.
        AndroidNetworking.post(Sources.predictions_football)
                .addBodyParameter("code", code)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Every key read below must be present with the right type. A bad
                            // element throws a JSONException and is skipped; the others are still
                            // listed.
                            for (int i = 0; i < response.length(); i++) {
                                // Read outside the inner try. An element that is not a JSON object
                                // throws to the outer catch, which drops the whole list and leaves
                                // the screen.
                                JSONObject jsonObject = response.getJSONObject(i);
                                try {
                                    // ID is read as an int; every other field that is used is read
                                    // as a String.
                                    int id = jsonObject.getInt("ID");
                                    // the match code must be present, its value is not used
                                    jsonObject.getInt("Match_Code");
                                    String prediction_title = jsonObject.getString("Prediction_title");
                                    String match_title = jsonObject.getString("Match_title");
                                    String preview = jsonObject.getString("Preview");
                                    String details = jsonObject.getString("Details");
                                    String prediction_image = jsonObject.getString("Prediction_Image");
                                    String prediction_image2 = jsonObject.getString("Prediction_Image2");
                                    String prediction_image3 = jsonObject.getString("Prediction_Image3");
                                    String logo = jsonObject.getString("Logo");
                                    String date = jsonObject.getString("Date");
                                    String counter = jsonObject.getString("Counter");

                                    // The ten String arguments must stay in the Model
                                    // constructor's order: prediction title, match title, preview,
                                    // details, three images, logo, date, counter. A swap would
                                    // still compile and would silently move data into the wrong
                                    // field.
                                    Model model = new Model(id, prediction_title, match_title, preview, details, prediction_image, prediction_image2, prediction_image3, logo, date, counter);
                                    modelList.add(model);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Hidden after the loop, so an empty answer hides it too.
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // Built only after the loop has filled the list, so the plain case
                            // needs no notify call.
                            modelAdapter = new ModelAdapter(FootballPredictionExtended.this, modelList);
                            recyclerView.setAdapter(modelAdapter);
                            // With the "mopub" setting, the MoPub adapter wraps modelAdapter and
                            // replaces it on the RecyclerView, so native ads are placed among the
                            // prediction rows. Otherwise the plain adapter stays.
                            if (SplashActivity.network.equalsIgnoreCase("mopub")){
                                MoPubRecyclerAdapter moPubRecyclerAdapter = new MoPubRecyclerAdapter(FootballPredictionExtended.this,modelAdapter);
                                // Tells the renderer which ids in ad_unified hold the ad's title,
                                // body, media, icon, choices container, advertiser name and
                                // call-to-action button.
                                FacebookAdRenderer.FacebookViewBinder facebookViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.ad_unified).titleId(R.id.native_ad_title)
                                        .textId(R.id.native_ad_body)
                                        .mediaViewId(R.id.native_ad_media)
                                        .adIconViewId(R.id.native_ad_icon)
                                        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                                        .advertiserNameId(R.id.native_ad_social_context)
                                        .callToActionId(R.id.native_ad_call_to_action).build();
                                //for Facebook ads
                                FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(facebookViewBinder);
                                moPubRecyclerAdapter.registerAdRenderer(facebookAdRenderer);
                                recyclerView.setAdapter(moPubRecyclerAdapter);
                                // The ad unit id is read from a string resource.
                                moPubRecyclerAdapter.loadAds(getResources().getString(R.string.nativeAdUnit_MoPub));
                                moPubRecyclerAdapter.notifyDataSetChanged();
                                modelAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            //show message why data could not be shown
                            Toast.makeText(FootballPredictionExtended.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(FootballPredictionExtended.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    //support Back Button
    @Override
    public boolean onSupportNavigateUp() {
        // finish runs before the super call, so the activity closes whatever that call returns.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Binds each Model to a model_prediction_rank row and starts the details screen on tap. Its
     * list is the activity's modelList itself.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHodler> {
        Context context;
        List<Model> modelList;

        private ModelAdapter(Context context, List<Model> modelList) {
            this.context = context;
            this.modelList = modelList;
        }

        @Override
        public ModelViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the prediction row layout, which has a category_news view beside the fields the
            // news rows use.
            View view = LayoutInflater.from(context).inflate(R.layout.model_prediction_rank, null);

            return new ModelViewHodler(view);
        }

        @Override
        public void onBindViewHolder(ModelViewHodler viewHolder, final int position) {
            final Model model = modelList.get(position);
            // Every row gets the fixed label "Preview". The category view shows the prediction
            // title, and the details view shows the preview text rather than the details field.
            viewHolder.title.setText("Preview");
            viewHolder.category.setText("" + model.getPrediction_title());
            viewHolder.details.setText("" + model.getPreview());
            // The count is prefixed with a space; for example, "87" appears as " 87". A null count
            // would show as " null" because of the concatenation.
            viewHolder.counter.setText(" " + model.getCount());
            viewHolder.time.setText(" " + model.getDate());

            // Both conditions test for an empty string. An empty logo clears the image, so a
            // recycled row does not keep another prediction's logo. A null logo throws here.
            if (!model.getLogo().equalsIgnoreCase("") && !model.getLogo().isEmpty()) {
                GlideClient.Load(context, model.getLogo(), viewHolder.image);
            } else {
                Glide.with(context).clear(viewHolder.image);
            }

            // A new translate animation is attached on each bind, so rows animate again whenever
            // they are rebound.
            viewHolder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts FootballPredictionsDetails directly through the outer activity's
                    // startActivity, with all eleven fields as extras. The keys are "ID" in
                    // capitals and "count", and the details screen must read those exact names.
                    startActivity(new Intent(context, FootballPredictionsDetails.class)
                            .putExtra("ID", modelList.get(position).getId())
                            .putExtra("prediction_title", modelList.get(position).getPrediction_title())
                            .putExtra("match_title", modelList.get(position).getMatch_title())
                            .putExtra("preview", modelList.get(position).getPreview())
                            .putExtra("details", modelList.get(position).getDetails())
                            .putExtra("prediction_image", modelList.get(position).getPrediction_image())
                            .putExtra("prediction_image2", modelList.get(position).getPrediction_image2())
                            .putExtra("prediction_image3", modelList.get(position).getPrediction_image3())
                            .putExtra("logo", modelList.get(position).getLogo())
                            .putExtra("date", modelList.get(position).getDate())
                            .putExtra("count", modelList.get(position).getCount())
                    );
                }
            });

        }

        @Override
        public int getItemCount() {
            return modelList.size();
        }

        /**
         * Looks up the row's views once per holder. Beyond what the news row uses, it also finds
         * the category view.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder {
            //for normal Data
            TextView title, details, time, nativeAttribute,category;//for normal Data

            ImageView image;
            CardView cardView;
            TextView counter;

            //for Ads Data
            NativeAdView nativeAdView;
            TextView adHeadline;
            TextView adTitle;
            MediaView adMedia;
            TextView adBody;
            ImageView adIconView;
            Button adCallToAction;
            RatingBar adRatingBar;
            TextView adStore;
            TextView adPrice;

            private ModelViewHodler(View itemView) {
                super(itemView);
                //for normal data
                title = itemView.findViewById(R.id.title_news);
                details = itemView.findViewById(R.id.desc_news);
                time = itemView.findViewById(R.id.date_news);
                // bind sets text on this view, so the row layout must contain category_news;
                // findViewById gives null otherwise.
                category = itemView.findViewById(R.id.category_news);
                image = itemView.findViewById(R.id.image_news);
                cardView = itemView.findViewById(R.id.card_news);
                counter = itemView.findViewById(R.id.counter_news);

                //for Ads Data
                nativeAdView = itemView.findViewById(R.id.native_ad_layout);
                adHeadline = itemView.findViewById(R.id.ad_headline);
                adTitle = itemView.findViewById(R.id.ad_advertiser);
                adMedia = itemView.findViewById(R.id.ad_media);
                adBody = itemView.findViewById(R.id.ad_body);
                adIconView = itemView.findViewById(R.id.ad_app_icon);
                adCallToAction = itemView.findViewById(R.id.ad_call_to_action);
                adRatingBar = itemView.findViewById(R.id.ad_stars);
                adStore = itemView.findViewById(R.id.ad_store);
                adPrice = itemView.findViewById(R.id.ad_price);


            }
        }
    }

    /**
     * Holds one prediction. The match title, the details and the three prediction images are not
     * shown in the row and are only forwarded to the details screen.
     */
    private static class Model {
        //for normal data
        int id;
        /**
         * Every field except id is kept as the string received; count holds the response's
         * "Counter" value.
         */
        String prediction_title, match_title, preview, details, prediction_image, prediction_image2, prediction_image3, logo, date, count;

        /**
         * Parameter order is the same as the call in onResponse, which depends on it because ten
         * adjacent Strings cannot be told apart by type.
         */
        public Model(int id, String prediction_title, String match_title, String preview, String details, String prediction_image, String prediction_image2, String prediction_image3, String logo, String date, String count) {
            this.id = id;
            this.prediction_title = prediction_title;
            this.match_title = match_title;
            this.preview = preview;
            this.details = details;
            this.prediction_image = prediction_image;
            this.prediction_image2 = prediction_image2;
            this.prediction_image3 = prediction_image3;
            this.logo = logo;
            this.date = date;
            this.count = count;

        }

        public int getId() {
            return id;
        }

        public String getPrediction_title() {
            return prediction_title;
        }

        public String getMatch_title() {
            return match_title;
        }

        public String getPreview() {
            return preview;
        }

        public String getDetails() {
            return details;
        }

        public String getPrediction_image() {
            return prediction_image;
        }

        public String getPrediction_image2() {
            return prediction_image2;
        }

        public String getPrediction_image3() {
            return prediction_image3;
        }

        /**
         * Returns the raw "Logo" value. The adapter loads it only when it is not empty.
         */
        public String getLogo() {
            return logo;
        }

        public String getDate() {
            return date;
        }

        public String getCount() {
            return count;
        }
    }

}
