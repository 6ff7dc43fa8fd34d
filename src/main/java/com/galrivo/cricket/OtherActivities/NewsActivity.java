/*
 * Shows a single-column list of news items fetched from a remote JSON endpoint, and each row opens
 * a details screen. onCreate sets up the toolbar, the list and a promo card, then starts the
 * request only when a connection is reported, and otherwise leaves the screen. androidNtworking
 * turns each array element into a Model in modelList and hands that same list to ModelAdapter.
 * When SplashActivity.network is "mopub", a MoPub adapter wraps ModelAdapter so that native ads
 * are mixed into the rows. A progress layout covers the list from onCreate until the answer or the
 * error arrives.
 */
package com.galrivo.cricket.OtherActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import androidx.browser.customtabs.CustomTabsIntent;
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
import com.galrivo.cricket.R;
import com.galrivo.cricket.SplashActivity;
import com.galrivo.cricket.model.NetworkChecker;
import com.galrivo.cricket.utils.GlideClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Filled only inside the response callback. The adapter keeps this same list object, so
     * getItemCount reads its size directly.
     */
    List<Model> modelList;
    ModelAdapter modelAdapter;
    /**
     * Covers the list while loading. onCreate shows it, and every outcome of the request hides it:
     * parsed, empty, thrown or failed.
     */
    private RelativeLayout relativeLayout_forProressbar;
    /**
     * Promo card that opens a fixed web page. Its click handler works whether or not the news
     * request succeeds.
     */
    CardView cardad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        final Toolbar toolbar = findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        //support the back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);

        // A staggered grid with one span and vertical orientation lays the rows out as a plain
        // single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Tells RecyclerView that item changes don't alter its own size, so it does not re-measure
        // itself when the data changes.
        recyclerView.setHasFixedSize(true);
        modelList = new ArrayList<>();

        cardad=findViewById(R.id.cardnew);
        cardad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each tap with default settings. The page opens in a Custom Tab
                // over this activity, not inside the app's own views.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(NewsActivity.this,Uri.parse("https://games.example/"));
            }
        });

        //show progress bar
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        //Check for Internet connection
        boolean isConnected = NetworkChecker.isConnected(this);
        // With no connection no request is made, so no callback will ever hide the progress
        // layout. The else branch therefore hides it itself.
        if (isConnected) {
            //show Data
            androidNtworking();
        } else {
            //not Show data in recycler view
            //hide progeressbar
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            // Leaves the screen at once instead of showing an empty list.
            onBackPressed();
        }

        // Runs on both branches. The request has only been queued at this point, so the banner
        // call does not wait for the news.
        AdsManager.showBanner(this, "details");
    }

    /**
     * Posts to Sources.iplnews with no body parameters. Each element of the returned array must
     * carry ID (int), Title, Details, Picture, Date and Counter. An element with a missing key or a
     * non-int ID throws a JSONException and is skipped; the others are still shown.
     */
    public void androidNtworking() {
        // The request is asynchronous: onCreate has already returned when onResponse or onError
        // runs, and both callbacks update views on this activity.
        AndroidNetworking.post(Sources.iplnews)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                // Read outside the inner try. An element that is not a JSON object
                                // throws to the outer catch, which drops the whole list and leaves
                                // the screen instead of skipping just that element.
                                JSONObject jsonObject = response.getJSONObject(i);
                                try {
                                    int id = jsonObject.getInt("ID");
                                    String title = jsonObject.getString("Title");
                                    String details = jsonObject.getString("Details");
                                    String picture = jsonObject.getString("Picture");
                                    String date = jsonObject.getString("Date");
                                    String counter = jsonObject.getString("Counter");

                                    // The arguments follow the Model constructor order: id, title,
                                    // details, picture, date, counter. Every one after id is a
                                    // String, so swapping two would still compile and would
                                    // silently mislabel the rows.
                                    Model model = new Model(id, title, details, picture, date, counter);
                                    modelList.add(model);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Hidden after the loop, so an empty answer hides it too.
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // Created only after the loop has filled modelList, so the plain case
                            // needs no notify call.
                            modelAdapter = new ModelAdapter(NewsActivity.this, modelList);
                            recyclerView.setAdapter(modelAdapter);
                            // With the "mopub" setting, the MoPub adapter wraps modelAdapter and
                            // replaces it on the RecyclerView, so ads are placed among the news
                            // rows. Any other value keeps the plain adapter set just above.
                            if (SplashActivity.network.equalsIgnoreCase("mopub")){
                                MoPubRecyclerAdapter moPubRecyclerAdapter = new MoPubRecyclerAdapter(NewsActivity.this,modelAdapter);
                                // Maps ids in the ad_unified layout to the parts of a Facebook
                                // native ad: title, body, media, icon, choices container,
                                // advertiser name and call-to-action button.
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
                                // The ad unit id comes from a string resource, so changing it
                                // needs no code change.
                                moPubRecyclerAdapter.loadAds(getResources().getString(R.string.nativeAdUnit_MoPub));
                                moPubRecyclerAdapter.notifyDataSetChanged();
                                modelAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            //show message why data could not be shown
                            Toast.makeText(NewsActivity.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(NewsActivity.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    //support Back Button
    @Override
    public boolean onSupportNavigateUp() {
        // finish runs first, so the activity closes whatever the super call returns.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Binds each Model to a model_news row and opens that item's details on tap. Its list is the
     * activity's modelList itself.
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
            View view = LayoutInflater.from(context).inflate(R.layout.model_news, null);

            return new ModelViewHodler(view);
        }

        @Override
        public void onBindViewHolder(final ModelViewHodler viewHolder, final int position) {
            final Model model = modelList.get(position);
            // Concatenating with "" turns a null field into the text "null" rather than passing
            // null to setText.
            viewHolder.title.setText("" + model.getTitle());
            viewHolder.details.setText("" + model.getDetails());
            // The value is shown with a leading space; for example, counter "250" appears as "
            // 250".
            viewHolder.counter.setText(" " + model.getCounter());
            viewHolder.time.setText(" " + model.getDate());

            // Both conditions test for an empty string. An empty picture clears the image, so a
            // recycled row does not keep another item's picture. A null picture throws here.
            if (!model.getPictur().equalsIgnoreCase("") && !model.getPictur().isEmpty()) {
                GlideClient.Load(context, model.getPictur(), viewHolder.image);
            } else {
                Glide.with(context).clear(viewHolder.image);
            }

            // A fresh translate animation is attached on every bind, so recycled rows animate
            // again each time they are bound.
            viewHolder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes every field of the item to the details screen under the lower-case
                    // keys id, title, details, date, counter and picture. NewsDetailsActivity must
                    // read these same names.
                    Intent intent = new Intent(context, NewsDetailsActivity.class)
                            .putExtra("id", modelList.get(position).getId())
                            .putExtra("title", modelList.get(position).getTitle())
                            .putExtra("details", modelList.get(position).getDetails())
                            .putExtra("date", modelList.get(position).getDate())
                            .putExtra("counter", modelList.get(position).getCounter())
                            .putExtra("picture", modelList.get(position).getPictur());
                    // The intent is given to AdsManager.showNext rather than started here. The
                    // cast holds because this adapter is only built with NewsActivity.this as its
                    // context.
                    AdsManager.showNext(((Activity) context), intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return modelList.size();
        }

        /**
         * Looks up the row's views once per holder, so binding only sets their values.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder {
            //for normal Data
            TextView title, details, time, nativeAttribute;//for normal Data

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
     * Holds one news item as parsed from the response. Date and counter are kept as the strings
     * received, and only id is numeric.
     */
    private static class Model {
        //for normal data
        int id;
        String title;
        String details;
        String pictur;
        String date;
        String counter;

        /**
         * The parameter order must match the call in onResponse, because five adjacent String
         * parameters can be swapped without a compile error.
         */
        public Model(int id, String title, String details, String pictur, String date, String counter) {
            this.id = id;
            this.title = title;
            this.details = details;
            this.pictur = pictur;
            this.date = date;
            this.counter = counter;

        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        /**
         * Returns the raw "Picture" value. The adapter loads it only when it is not empty.
         */
        public String getPictur() {
            return pictur;
        }

        public String getDate() {
            return date;
        }

        public String getCounter() {
            return counter;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdsManager.load(this);

    }
}
