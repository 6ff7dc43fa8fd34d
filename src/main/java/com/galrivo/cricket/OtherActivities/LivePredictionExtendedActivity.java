/*
 * Shows the prediction entries for one match as a scrollable list and opens a details screen when
 * a row is tapped. onCreate sets up the toolbar and list and checks the connection, then
 * androidNtworking reads the match_code extra, posts it to the server and turns each element of
 * the returned JSON array into a Model. The nested ModelAdapter binds those models to rows, and
 * when SplashActivity.network is "mopub" it is wrapped in a MoPub adapter that places native ads
 * among them. Rows whose title contains "Final/Pro Dream Team" try to play a rewarded ad, held in
 * the activity-level mRewardedAd that every row bind reloads, before the details screen opens. No
 * connection, no intent extras or a failed request ends with a toast and a return to the previous
 * screen.
 */
package com.galrivo.cricket.OtherActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import androidx.annotation.NonNull;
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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.galrivo.AdsManager;
import com.galrivo.cricket.R;
import com.galrivo.cricket.SplashActivity;
import com.galrivo.cricket.model.NetworkChecker;
import com.galrivo.cricket.utils.GlideClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivePredictionExtendedActivity extends AppCompatActivity {
    /**
     * Log tag used by the rewarded ad callbacks inside the adapter.
     */
    private final String TAG = "MainActivity";
    /**
     * Filled by the response handler and handed to ModelAdapter as the same list object, so both
     * hold one shared list.
     */
    List<Model> modelList;
    ModelAdapter modelAdapter;
    private RelativeLayout relativeLayout_forProressbar;
    RecyclerView recyclerView;
    /**
     * Match code from the launching intent, sent as the "code" body parameter of the request.
     */
    String code;

    /**
     * Shared by every row: each bind starts a new load that writes this field, and a dismissed or
     * failed show clears it, so at most one loaded ad is held at a time.
     */
    private RewardedAd mRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_extended);

        Toolbar toolbar = findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        AdsManager.showNativeAd(this);

        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);

        recyclerView = findViewById(R.id.recycler_part_categories);
        // One span gives a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes skip a full relayout.
        recyclerView.setHasFixedSize(true);
        modelList = new ArrayList<>();
        // Shown before the connection check so it covers the wait; each exit path hides it again,
        // either through the response handler, the error handler or the offline branch.
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        if (NetworkChecker.isConnected(LivePredictionExtendedActivity.this))
            androidNtworking();
        else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            // With no connection nothing is requested and the screen is left at once.
            onBackPressed();
        }
    }

    public void androidNtworking() {
        // The whole bundle is tested here, not the single key; a bundle without "match_code" still
        // goes on to the request with a null code.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            code = extras.getString("match_code");
        } else {
            relativeLayout_forProressbar.setVisibility(View.GONE);
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        // POSTs the match code and expects a JSON array; exactly one of onResponse or onError is
        // called for the request.
        AndroidNetworking.post(Sources.IPLPredictionsCategories)
                .addBodyParameter("code", code)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // An entry missing a field or holding a wrong type is skipped, and
                            // the others are still listed.
                            for (int i = 0; i < response.length(); i++) {
                                // This call sits outside the inner try, so an element that is not
                                // a JSON object throws to the outer catch and abandons the whole
                                // list, not just that entry.
                                JSONObject jsonObject = response.getJSONObject(i);
                                try {
                                    // ID must be an integer; it becomes the "ID" extra of the
                                    // details screen.
                                    int id = jsonObject.getInt("ID");
                                    // The value is not kept, but getInt still throws when Match_Code
                                    // is missing or not numeric, and that skips the entry.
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

                                    // Stored as the Model's count field, shown in the row's
                                    // counter text.
                                    String counter = jsonObject.getString("Counter");
                                    // Argument order must match the Model constructor: id first,
                                    // then the eight text fields, with the counter value last.
                                    Model model = new Model(id, prediction_title, match_title, preview, details, prediction_image, prediction_image2,
                                            prediction_image3, logo, date, counter);
                                    modelList.add(model);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Hidden after the loop, so an empty answer hides it too.
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // The adapter is created only after the loop, so rows appear all at
                            // once, and an empty response gives an empty list with no rows.
                            modelAdapter = new ModelAdapter(LivePredictionExtendedActivity.this, modelList);
                            recyclerView.setAdapter(modelAdapter);


                            // The ad network name is set elsewhere by SplashActivity; any value
                            // other than "mopub", in any letter case, leaves the plain adapter set
                            // just above in place.
                            if (SplashActivity.network.equalsIgnoreCase("mopub")) {

                                // Wraps modelAdapter so the MoPub adapter can place native ad rows
                                // between the prediction rows.
                                final MoPubRecyclerAdapter adapter = new MoPubRecyclerAdapter(LivePredictionExtendedActivity.this, modelAdapter);

                                // Maps each part of a native ad to a view id in the ad_unified
                                // layout; the renderer fills these views when an ad row is shown.
                                final FacebookAdRenderer adRenderer = new FacebookAdRenderer(
                                        new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.ad_unified)
                                                .titleId(R.id.native_ad_title)
                                                .textId(R.id.native_ad_body)
                                                .mediaViewId(R.id.native_ad_media)
                                                .adIconViewId(R.id.native_ad_icon)
                                                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                                                .advertiserNameId(R.id.native_ad_social_context)
                                                .callToActionId(R.id.native_ad_call_to_action)
                                                .build());

                                adapter.registerAdRenderer(adRenderer);
                                // Replaces the plain adapter set a few lines above, so from here
                                // on the list is driven by the wrapping adapter.
                                recyclerView.setAdapter(adapter);
                                // The ad unit id comes from a string resource; ads are requested
                                // only after the renderer is registered, so loaded ads always have
                                // a renderer to draw with.
                                adapter.loadAds(getResources().getString(R.string.nativeAdUnit_MoPub));
                                adapter.notifyDataSetChanged();

                                modelAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Reached for any exception while building the list or setting up ads,
                            // such as an element that is not an object; the overlay is hidden and
                            // the screen is left.
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(LivePredictionExtendedActivity.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a failed request no list is built; the overlay is hidden and the user
                        // is sent back with a toast.
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(LivePredictionExtendedActivity.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity first makes the toolbar's up arrow act like a back step to the
        // launching screen; the super result is returned unchanged.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * One prediction entry as parsed from the response; each field is set once in the constructor
     * and then only read through its getter.
     */
    private static class Model {
        int id;
        String prediction_title, match_title;
        String preview, details;
        String prediction_image, prediction_image2, prediction_image3;
        String logo, date, count;

        public Model(int id, String prediction_title, String match_title, String preview, String details,
                     String prediction_image, String prediction_image2, String prediction_image3,
                     String logo, String date, String count) {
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


    /**
     * Binds each Model to a row and decides on tap whether a rewarded ad plays before the details
     * screen opens; as an inner class it writes the activity's mRewardedAd and calls its
     * startActivity.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHodler> {

        /**
         * The activity passed in at creation; the click handler casts it to Activity to show the
         * rewarded ad.
         */
        Context context;
        List<Model> modelList;
        /**
         * Rebuilt on every bind and every click; only the load call in onBindViewHolder passes it
         * to the ad library.
         */
        AdRequest adRequest;

        private ModelAdapter(Context context, List<Model> modelList) {
            this.context = context;
            this.modelList = modelList;
        }

        @NonNull
        @Override
        public ModelViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row is not attached here; RecyclerView adds it
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.model_prediction_rank, null);
            return new ModelViewHodler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ModelViewHodler viewHolder, final int position) {
            // position is the index in modelList; when the list is wrapped for MoPub this adapter
            // still receives its own positions, not the ones that include ad rows.
            Model model = modelList.get(position);

            // The title view always shows the fixed label "Preview"; the prediction title goes to
            // the category view and the preview text to the details view.
            viewHolder.title.setText("Preview");
            viewHolder.category.setText("" + model.getPrediction_title());
            viewHolder.details.setText("" + model.getPreview());
            // Counter and date are prefixed with a space so they sit apart from the labels beside
            // them in the row.
            viewHolder.counter.setText(" " + model.getCount());
            viewHolder.time.setText(" " + model.getDate());
            // The second test repeats the first. An empty logo clears the image, so a recycled row
            // does not keep another prediction's logo.
            if (!model.getLogo().equalsIgnoreCase("") && !model.getLogo().isEmpty()) {
                GlideClient.Load(context, model.getLogo(), viewHolder.image);
            } else {
                Glide.with(context).clear(viewHolder.image);
            }
            // A fresh request is built on each bind because every bind also starts a new rewarded
            // ad load below.
            adRequest = new AdRequest.Builder().build();
            // Use an activity context to get the rewarded video instance.
            RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                            mRewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            Log.d(TAG, "Ad was loaded.");
                        }
                    });
            // Attached on every bind, so recycled rows also get the translate animation as they
            // scroll in.
            viewHolder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));
            // The handler keeps the position from this bind and reads modelList at that index when
            // tapped.
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adRequest = new AdRequest.Builder().build();
                    // A case-sensitive substring test on the prediction title; only matching rows
                    // try to show the rewarded ad, all others open the details screen directly.
                    if (modelList.get(position).getPrediction_title().contains("Final/Pro Dream Team")) {
                        // A null ad means no load has finished successfully yet, or the last one
                        // failed, or the ad was already used; the else branch then opens the
                        // details screen without an ad.
                        if (mRewardedAd != null) {
                            // The cast holds because the adapter is created with the activity
                            // itself as its context.
                            Activity activityContext = (Activity) context;
                            // The callback is set before the show, so the details screen opens
                            // when the ad is dismissed or fails to show, and the used ad is
                            // dropped either way.
                            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    mRewardedAd = null;

                                    // Every Model field is passed as an extra under these keys.
                                    // The same intent is built in four places (dismiss, failed
                                    // show, no ad ready and other titles), so a new field must be
                                    // added to all four.
                                    Intent intent = new Intent(context, LivePredictionDetailsActivity.class);
                                    intent.putExtra("ID", modelList.get(position).getId());
                                    intent.putExtra("prediction_title", modelList.get(position).getPrediction_title());
                                    intent.putExtra("match_title", modelList.get(position).getMatch_title());
                                    intent.putExtra("preview", modelList.get(position).getPreview());
                                    intent.putExtra("details", modelList.get(position).getDetails());

                                    intent.putExtra("prediction_image", modelList.get(position).getPrediction_image());
                                    intent.putExtra("prediction_image2", modelList.get(position).getPrediction_image2());
                                    intent.putExtra("prediction_image3", modelList.get(position).getPrediction_image3());

                                    intent.putExtra("logo", modelList.get(position).getLogo());
                                    intent.putExtra("date", modelList.get(position).getDate());
                                    intent.putExtra("count", modelList.get(position).getCount());
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    // A failed show also clears the ad and still opens the details
                                    // screen, so the user is not held on the list.
                                    mRewardedAd = null;

                                    Intent intent = new Intent(context, LivePredictionDetailsActivity.class);
                                    intent.putExtra("ID", modelList.get(position).getId());
                                    intent.putExtra("prediction_title", modelList.get(position).getPrediction_title());
                                    intent.putExtra("match_title", modelList.get(position).getMatch_title());
                                    intent.putExtra("preview", modelList.get(position).getPreview());
                                    intent.putExtra("details", modelList.get(position).getDetails());

                                    intent.putExtra("prediction_image", modelList.get(position).getPrediction_image());
                                    intent.putExtra("prediction_image2", modelList.get(position).getPrediction_image2());
                                    intent.putExtra("prediction_image3", modelList.get(position).getPrediction_image3());

                                    intent.putExtra("logo", modelList.get(position).getLogo());
                                    intent.putExtra("date", modelList.get(position).getDate());
                                    intent.putExtra("count", modelList.get(position).getCount());
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
                            // The reward callback only logs; the details screen opens on dismissal
                            // whether or not the reward was earned.
                            mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    Log.d(TAG, "The user earned the reward.");
                                }
                            });
                        } else {
                            // Taps that come before any successful load fall back here and open
                            // the details screen straight away.
                            Log.d(TAG, "The rewarded ad wasn't ready yet.");

                            Intent intent = new Intent(context, LivePredictionDetailsActivity.class);
                            intent.putExtra("ID", modelList.get(position).getId());
                            intent.putExtra("prediction_title", modelList.get(position).getPrediction_title());
                            intent.putExtra("match_title", modelList.get(position).getMatch_title());
                            intent.putExtra("preview", modelList.get(position).getPreview());
                            intent.putExtra("details", modelList.get(position).getDetails());

                            intent.putExtra("prediction_image", modelList.get(position).getPrediction_image());
                            intent.putExtra("prediction_image2", modelList.get(position).getPrediction_image2());
                            intent.putExtra("prediction_image3", modelList.get(position).getPrediction_image3());

                            intent.putExtra("logo", modelList.get(position).getLogo());
                            intent.putExtra("date", modelList.get(position).getDate());
                            intent.putExtra("count", modelList.get(position).getCount());
                            startActivity(intent);
                        }
                    } else {
                        // Titles without the "Final/Pro Dream Team" text never touch the rewarded
                        // ad.
                        Intent intent = new Intent(context, LivePredictionDetailsActivity.class);
                        intent.putExtra("ID", modelList.get(position).getId());
                        intent.putExtra("prediction_title", modelList.get(position).getPrediction_title());
                        intent.putExtra("match_title", modelList.get(position).getMatch_title());
                        intent.putExtra("preview", modelList.get(position).getPreview());
                        intent.putExtra("details", modelList.get(position).getDetails());

                        intent.putExtra("prediction_image", modelList.get(position).getPrediction_image());
                        intent.putExtra("prediction_image2", modelList.get(position).getPrediction_image2());
                        intent.putExtra("prediction_image3", modelList.get(position).getPrediction_image3());

                        intent.putExtra("logo", modelList.get(position).getLogo());
                        intent.putExtra("date", modelList.get(position).getDate());
                        intent.putExtra("count", modelList.get(position).getCount());
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the shared list, so an empty response gives no rows.
            return modelList.size();
        }

        /**
         * Holds the row's views, looked up once when the row is created so that binding does not
         * search the layout again.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder {

            ImageView image;
            TextView title, category, details, time, counter, nativeAttribute, adHeadline,
                    adTitle, adBody, adStore, adPrice;
            MediaView adMedia;
            Button adCallToAction;
            ImageView adIconView;
            RatingBar adRatingBar;
            CardView cardView;
            NativeAdView nativeAdView;

            private ModelViewHodler(@NonNull View itemView) {
                super(itemView);
                // title_news shows the fixed label, desc_news the preview text, date_news the
                // date, category_news the prediction title and counter_news the count.
                title = itemView.findViewById(R.id.title_news);
                details = itemView.findViewById(R.id.desc_news);
                time = itemView.findViewById(R.id.date_news);
                category = itemView.findViewById(R.id.category_news);
                image = itemView.findViewById(R.id.image_news);
                cardView = itemView.findViewById(R.id.card_news);
                counter = itemView.findViewById(R.id.counter_news);

                // Native ad views are looked up in the same row layout as the prediction fields.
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

}
