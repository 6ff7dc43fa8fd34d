/*
 * Fetches a football schedule with a POST and turns each JSON object into a Match, which
 * MatchAdapter shows as one card. When SplashActivity.network is "mopub", a MoPub adapter that
 * mixes in native ads wraps the match adapter. A loading overlay stays up until the request ends.
 * If the request or the parsing fails, or the device is offline, the screen shows a toast and
 * backs out. Tapping a card passes that match's Match_Code to FootballPredictionExtended through
 * AdsManager.showNext.
 */
package com.galrivo.cricket.OtherActivities.football;

import android.app.Activity;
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

public class FootballSchedule extends AppCompatActivity {

    /**
     * Assigned in onResponse. It shares the activity's matchList, because its constructor keeps
     * the list it is given rather than building its own.
     */
    MatchAdapter adapter;
    /**
     * Created empty in onCreate before the request starts, and filled only in onResponse.
     */
    List<Match> matchList;
    RecyclerView recyclerView;
    /**
     * Loading overlay, shown in onCreate and hidden on every path that ends the load.
     */
    private RelativeLayout relativeLayout_forProressbar;
    RelativeLayout progressBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction);
        // These AdsManager calls run before the network check, so they happen even when the screen
        // closes at once because the device is offline.
        AdsManager.showBanner(this, "details");
        AdsManager.load(this);

        Toolbar toolbar = findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);
        matchList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(FootballSchedule.this));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items do not force the list view itself to be measured again.
        recyclerView.setHasFixedSize(true);

        relativeLayout_forProressbar.setVisibility(View.VISIBLE);

        // Offline, no request is sent; onBackPressed is not overridden here, so the default back
        // handling closes the screen.
        if (NetworkChecker.isConnected(this)) {
            androidNtworking(Sources.schedule_football);
        } else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(FootballSchedule.this, "No internet connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * POSTs to url with no body parameters. On success it builds one Match per usable JSON object
     * and then attaches the adapters. Both the outer catch and onError hide the overlay, show the
     * same toast and call onBackPressed.
     */
    public void androidNtworking(String url) {
        AndroidNetworking.post(url)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // getString throws JSONException when a key is missing. Such an object
                            // is skipped, and the others are still listed.
                            for (int i = 0; i < response.length(); i++) {
                                // getJSONObject throws when an element is not an object. That
                                // exception is outside the inner try, so it aborts the whole list
                                // in the outer catch.
                                JSONObject jsonObject = response.getJSONObject(i);
                                try {
                                    String matchId = jsonObject.getString("MatchID");
                                    String matchCode = jsonObject.getString("Match_Code");
                                    String title = jsonObject.getString("Match_title");
                                    String team1 = jsonObject.getString("Team1_name");
                                    String logo1 = jsonObject.getString("Team1_logo");
                                    String team2 = jsonObject.getString("Team2_name");
                                    String logo2 = jsonObject.getString("Team2_logo");
                                    String dateTime = jsonObject.getString("Date_time");
                                    String stadium = jsonObject.getString("Stadium");
                                    // The value is discarded, but "Win" must still be present in every
                                    // object or the object is skipped.
                                    jsonObject.getString("Win");

                                    // The constructor order differs from the read order: code gets
                                    // Match_Code, which is what a tap passes on, and match_number
                                    // gets MatchID. The adapter shows the title, not MatchID, in
                                    // its match_number view.
                                    Match match = new Match(matchCode, team1, team2, logo1, logo2, title, stadium, dateTime, matchId);
                                    matchList.add(match);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Hidden after the loop, so an empty answer hides it too.
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // A new adapter is made for each response and wraps the same matchList
                            // that the loop above just filled.
                            adapter = new MatchAdapter(FootballSchedule.this, matchList);
                            recyclerView.setAdapter(adapter);
                            // SplashActivity.network chooses the ad setup; for any value other
                            // than "mopub", compared ignoring case, the plain adapter set just
                            // above stays attached.
                            if (SplashActivity.network.equalsIgnoreCase("mopub")) {
                                // MoPubRecyclerAdapter wraps the match adapter so that native ad
                                // rows can be placed among the match cards.
                                final MoPubRecyclerAdapter moPubAdapter = new MoPubRecyclerAdapter(FootballSchedule.this, adapter);
                                // The builder names which view ids in R.layout.ad_unified receive
                                // each part of a Facebook-rendered native ad.
                                final FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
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
                                // Replaces the plain adapter that was set a few lines above, so
                                // from here the RecyclerView shows the matches through the
                                // wrapper.
                                recyclerView.setAdapter(moPubAdapter);
                                // The ad unit id comes from the nativeAdUnit_MoPub string
                                // resource.
                                moPubAdapter.loadAds(getResources().getString(R.string.nativeAdUnit_MoPub));
                                moPubAdapter.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(FootballSchedule.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(FootballSchedule.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes the schedule before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdsManager.load(this);
    }

    /**
     * One schedule row as read from the server. Every field is a String that is set once in the
     * constructor and afterwards only read through the getters.
     */
    private class Match {

        private String team1, team2, team1logo, team2logo, match_title, stadium, date_time, match_number, code;

        public Match(String code, String team1, String team2, String team1logo, String team2logo, String match_title, String stadium, String date_time, String match_number) {
            this.code = code;
            this.team1 = team1;
            this.team2 = team2;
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

    private class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchView> {
        Context context;
        List<Match> matchList;

        public MatchAdapter(Context context, List<Match> matchList) {
            this.context = context;
            this.matchList = matchList;
        }

        @Override
        public MatchView onCreateViewHolder(ViewGroup parent, int viewType) {
            // Because the parent is null, the layout_ attributes on the root of model_schedule are
            // not applied to the row view.
            View view = LayoutInflater.from(context).inflate(R.layout.model_schedule, null);
            return new MatchView(view);
        }

        @Override
        public void onBindViewHolder(MatchView viewHolder, final int position) {
            Match match = matchList.get(position);
            // Concatenating with "" means setText always receives a String; a null field would
            // show as the text "null".
            viewHolder.team2.setText("" + match.getTeam2());
            viewHolder.team1.setText("" + match.getTeam1());
            viewHolder.match_number.setText("" + match.getMatch_title());
            viewHolder.date_time.setText("" + match.getDate_time());
            viewHolder.stadium.setText("" + match.getStadium());
            GlideClient.Load(context, match.getTeam1logo(), viewHolder.team1logo);
            GlideClient.Load(context, match.getTeam2logo(), viewHolder.team2logo);
            // A fresh animation is loaded on every bind, so a card animates again each time it is
            // rebound while the list scrolls.
            viewHolder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time picks the match, and its Match_Code is
                    // the only value passed on, as the "match_code" extra.
                    Intent intent = new Intent(context, FootballPredictionExtended.class).putExtra("match_code", matchList.get(position).getCode());
                    // context is the FootballSchedule instance passed in onResponse, so the cast
                    // to Activity holds.
                    AdsManager.showNext((Activity) context, intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared matchList, which onResponse fills completely before it creates this
            // adapter.
            return matchList.size();
        }

        /**
         * Looks up its views once for each inflated row; onBindViewHolder then reuses them each
         * time the row is bound to a different match.
         */
        private class MatchView extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView team1, team2, stadium, date_time, match_number;
            TextView nativeAttribute;
            ImageView team1logo, team2logo;
            NativeAdView nativeAdView;
            TextView adHeadline, adTitle;
            MediaView adMedia;
            TextView adBody;
            ImageView adIconView;
            Button adCallToAction;
            RatingBar adRatingBar;
            TextView adStore;
            TextView adPrice;

            public MatchView(View itemView) {
                super(itemView);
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
}
