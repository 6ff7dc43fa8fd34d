/*
 * Lists upcoming matches fetched from a remote JSON array and opens one match's details when its
 * row is tapped. onCreate sets up the toolbar, ads and the RecyclerView. If a connection is found,
 * it passes Sources.liveScheduleIpl to androidNtworking. That method turns each array element into
 * a Match, adds it to matchList, and then sets a MatchAdapter over that same list. When
 * SplashActivity.network equals "mopub", the adapter is wrapped so native ads appear among the
 * rows. Any request or parse failure hides the progress layout, shows a toast and leaves the
 * screen through onBackPressed.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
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

public class LivePrediction extends AppCompatActivity {

    /**
     * Loading overlay. It is made visible before the request and hidden on every outcome: offline,
     * a parsed response, an exception while handling the response, or a request error.
     */
    private RelativeLayout relativeLayout_forProressbar;
    RecyclerView recyclerView;
    /**
     * Filled only by the response listener and handed to MatchAdapter as the same instance, so the
     * adapter's item count follows this list.
     */
    List<Match> matchList;
    MatchAdapter adapter;
    RelativeLayout progressBarLayout;
    /**
     * Card outside the list that opens a fixed page in a Custom Tab instead of moving to another
     * activity.
     */
    CardView matchad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction);

        AdsManager.showBanner(this, "details");
        AdsManager.load(this);
        //Toolbar
        setSupportActionBar(findViewById(R.id.toolbar_part_categories));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);
        matchList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes to its items never change the RecyclerView's own size,
        // so it can skip a full relayout when rows are added or removed.
        recyclerView.setHasFixedSize(true);

        matchad = findViewById(R.id.cardmatch);
        matchad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Builder with no options set gives a default-styled Custom Tab; launchUrl
                // starts it from this activity.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(LivePrediction.this, Uri.parse("https://quiz.example/"));
            }
        });


        // Shown before the connectivity check so the overlay is already up while the request runs;
        // the offline branch hides it again at once.
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        if (NetworkChecker.isConnected(this)) {
            androidNtworking(Sources.liveScheduleIpl);
        } else {
            relativeLayout_forProressbar.setVisibility(RelativeLayout.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            // This class does not override onBackPressed, so the default back handling runs and
            // the screen closes right after the toast.
            onBackPressed();
        }
    }


    /**
     * POSTs to url and expects a top-level JSON array. An element that lacks one of the keys read
     * below makes getString throw and is skipped; the others are still listed.
     */
    public void androidNtworking(String url){
        // The POST carries no body parameters, only the URL. The listener receives the parsed
        // array, or an ANError if the request fails.
        AndroidNetworking.post(url)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Each element is read on its own. A missing key is caught by the
                            // inner catch, which skips only that element. If an element is not a
                            // JSON object, getJSONObject throws past the inner catch to the outer
                            // one, and the whole screen is abandoned.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                try {
                                    String matchId = jsonObject.getString("MatchID");
                                    String matchcode = jsonObject.getString("Match_Code");
                                    String matchTitle = jsonObject.getString("Match_title");
                                    String team1Name = jsonObject.getString("Team1_name");
                                    String team1Logo = jsonObject.getString("Team1_logo");
                                    String team2Name = jsonObject.getString("Team2_name");
                                    String team2Logo = jsonObject.getString("Team2_logo");
                                    String dateTime = jsonObject.getString("Date_time");
                                    String stadium = jsonObject.getString("Stadium");
                                    // The value is discarded, but a missing "Win" key still throws and
                                    // skips the element.
                                    jsonObject.getString("Win");
                                    // The argument order differs from the order the keys are read:
                                    // MatchID goes last and is stored as match_number, and
                                    // Match_Code goes first and is stored as code. Only code is
                                    // passed on when a row is tapped.
                                    Match match = new Match(matchcode, team1Name, team2Name, team1Logo, team2Logo, matchTitle, stadium, dateTime, matchId);
                                    matchList.add(match);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Hidden after the loop, so an empty answer hides it too.
                            relativeLayout_forProressbar.setVisibility(RelativeLayout.GONE);
                            // The adapter is built only after every element is read, and it shares
                            // matchList itself rather than a copy.
                            adapter = new MatchAdapter(LivePrediction.this, matchList);
                            recyclerView.setAdapter(adapter);
                            // The comparison ignores case, so "MoPub" or "MOPUB" also matches.
                            // When it does, the plain adapter set just above is replaced on the
                            // RecyclerView by a wrapper around it.
                            if (SplashActivity.network.equalsIgnoreCase("mopub")) {
                                // The wrapper takes adapter as the source of match rows and adds
                                // ad rows between them. It must be built after adapter has its
                                // final list.
                                MoPubRecyclerAdapter moPubAdapter = new MoPubRecyclerAdapter(LivePrediction.this, adapter);
                                // The view binder maps each native ad field to a view id in
                                // R.layout.ad_unified, which is the layout inflated for ad rows,
                                // not the match row layout.
                                FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                                        new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.ad_unified)
                                                .titleId(R.id.native_ad_title)
                                                .textId(R.id.native_ad_body)
                                                .mediaViewId(R.id.native_ad_media)
                                                .adIconViewId(R.id.native_ad_icon)
                                                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                                                .advertiserNameId(R.id.native_ad_social_context)
                                                .callToActionId(R.id.native_ad_call_to_action)
                                                .build()
                                );
                                moPubAdapter.registerAdRenderer(facebookAdRenderer);

                                recyclerView.setAdapter(moPubAdapter);
                                // The ad unit id comes from a string resource. Ads load
                                // asynchronously after the match rows are already shown.
                                moPubAdapter.loadAds(getResources().getString(R.string.nativeAdUnit_MoPub));
                                // Both adapters are notified, so the wrapper and the wrapped list
                                // refresh against the list already filled in the loop.
                                moPubAdapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(RelativeLayout.GONE);
                            onBackPressed();
                            Toast.makeText(LivePrediction.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request adds nothing to matchList, so no adapter is ever set
                        // and the overlay would otherwise stay up.
                        relativeLayout_forProressbar.setVisibility(RelativeLayout.GONE);
                        Toast.makeText(LivePrediction.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();

                        onBackPressed();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish is called first, so the activity closes even if the default up handling finds no
        // parent to navigate to.
        finish(); return super.onSupportNavigateUp();
    }

    /**
     * Immutable row data: fields are set once in the constructor and have no setters. The values
     * are kept exactly as the JSON strings were read.
     */
    private class Match {
        String code;
        String team1,team2,team1logo,team2logo, stadium, date_time,match_number, match_title;
        public Match(String code, String team1, String team2, String team1logo, String team2logo, String match_title, String stadium, String date_time, String match_number)
        {
            this.code=code;
            this.team1 = team1;
            this.team2=team2;
            this.team1logo = team1logo;
            this.team2logo = team2logo;
            this.match_title = match_title;
            this.stadium = stadium;
            this.date_time = date_time;
            this.match_number = match_number;
        }

        public String getCode() {
            return code;
        }

        public String getTeam1() {
            return team1;
        }

        public String getTeam2() {
            return team2;
        }

        public String getTeam1logo() {
            return team1logo;
        }

        public String getTeam2logo() {
            return team2logo;
        }

        public String getMatch_title() {
            return match_title;
        }

        public String getStadium() {
            return stadium;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getMatch_number() {
            return match_number;
        }
    }



    /**
     * Binds each Match in the shared list to a model_schedule row. A tap on a row goes to the
     * extended prediction screen through AdsManager.showNext.
     */
    private class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchView>
    {
        Context context;
        List<Match> matchList;

        public MatchAdapter(Context context, List<Match> matchList)
        {
            this.context = context;
            this.matchList = matchList;
        }

        @NonNull
        @Override
        public LivePrediction.MatchAdapter.MatchView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null parent, the inflater does not apply the layout_ attributes on the row's
            // root view, so RecyclerView gives the row default layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.model_schedule, null);
            return new MatchView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LivePrediction.MatchAdapter.MatchView holder, final int position) {
            // position is the index at bind time. The click listener below reuses the same final
            // value, so a row bound at position 3 opens index 3 of matchList.
            final Match match = matchList.get(position);

            // The "" + prefix turns each value into text before setText. A null field would show
            // as the word null rather than an empty line.
            holder.team2.setText( ""+match.getTeam2());
            holder.team1.setText( ""+match.getTeam1());
            holder.match_number.setText( ""+match.getMatch_title());
            holder.date_time.setText( ""+match.getDate_time());
            holder.stadium.setText( ""+match.getStadium());

            GlideClient.Load(context ,match.getTeam1logo(),holder.team1logo);
            GlideClient.Load(context ,match.getTeam2logo(),holder.team2logo);


            // setAnimation attaches the translate animation, which starts the next time the card
            // is drawn. It runs on every bind, including rows recycled during scrolling.
            holder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra key "match_code" carries the Match_Code value from the JSON. The
                    // cast below works because the adapter is only constructed with
                    // LivePrediction.this as its context.
                    Intent intent = new Intent(context, LivePredictionExtendedActivity.class).putExtra("match_code", matchList.get(position).getCode());
                    AdsManager.showNext((Activity) context, intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly, so the count equals the number of elements that
            // parsed without a missing key.
            return matchList.size();
        }

        /**
         * Looks up the row's views once per holder so binding does not repeat findViewById.
         * Lookups for ids that are absent from model_schedule return null. onBindViewHolder reads
         * only the match views and the card.
         */
        private class MatchView extends RecyclerView.ViewHolder{
            TextView team1,team2,match_number,stadium,date_time;
            ImageView team1logo,team2logo;
            CardView cardView;
            TextView adHeadline, adBody, adPrice, adTitle, adStore, nativeAttribute;
            MediaView adMedia;
            ImageView adIconView;
            Button adCallToAction;
            RatingBar adRatingBar;
            NativeAdView nativeAdView;

            public MatchView(@NonNull View itemView) {
                super(itemView);
                // The same card is the target of both the entry animation and the tap listener.
                cardView = itemView.findViewById(R.id.cardViewAnimation);
                team1logo = itemView.findViewById(R.id.logo1_schedule);
                team2logo = itemView.findViewById(R.id.logo2_schedule);
                team1 = itemView.findViewById(R.id.team1_schedule);
                team2 = itemView.findViewById(R.id.team2_schedule);
                match_number = itemView.findViewById(R.id.match_number_schedule);
                stadium = itemView.findViewById(R.id.stadium_schedule);
                date_time = itemView.findViewById(R.id.match_date_schedule);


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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Ads are loaded again each time the activity comes back from being stopped, for example
        // after returning from the match screen.
        AdsManager.load(this);
    }
}
