/*
 * Follows the prediction screens under Robolectric against the Backend server: cricket and
 * football chains from a match list to that match's predictions to one prediction's details, plus
 * empty, malformed and ad-network cases. Rows are reachable only once laid out, so every row
 * access goes through list(), which waits for the adapter and the holder at position 0, and
 * next(), which idles the looper before reading the started intent. Counters are checked twice, on
 * the details screen and on a predictions list opened afresh.
 */
package com.galrivo.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivo.cricket.OtherActivities.LivePrediction;
import com.galrivo.cricket.OtherActivities.LivePredictionDetailsActivity;
import com.galrivo.cricket.OtherActivities.LivePredictionExtendedActivity;
import com.galrivo.cricket.OtherActivities.football.FootballPredictionExtended;
import com.galrivo.cricket.OtherActivities.football.FootballPredictionsDetails;
import com.galrivo.cricket.OtherActivities.football.FootballSchedule;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mopub.nativeads.MoPubRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The tall screen lets every row of these short lists be laid out, so holders exist for each
 * position the tests read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PredictionsTest {
    /**
     * Compared exactly with the latest toast, so any wording change in the screens must be copied
     * here.
     */
    private static final String SORRY = "We're Sorry! Please try again later";
    private static final String UPGRADES = "We are making some system upgrades, please try again later";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Robolectric does not start content providers on its own, and Picasso takes its context
        // from this one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Splash runs before each test as at launch, and again in tearDown after tests that assign
        // its static fields directly.
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @After
    public void tearDown() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.stop();
    }

    // Home's card -> matches -> the match's predictions -> details (plain and gated row), counter, back, up.
    @Test
    public void livePredictionsChain() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.prediction_card).performClick();
        Activity matches = open(next(home, LivePrediction.class));
        // Three matches in the default data.
        assertEquals(3, list(matches).getAdapter().getItemCount());
        // Row 0's card starts the predictions screen with that match's code as a string extra.
        Intent code = tap(matches, 0, R.id.cardViewAnimation, LivePredictionExtendedActivity.class);
        assertEquals("1001", code.getStringExtra("match_code"));
        Activity predictions = open(code);
        // The screen must show exactly the titles the data file holds for code 1001, in file
        // order.
        assertEquals(titles("live_predictions.json", "1001"), titles(predictions));
        assertTrue(titles(predictions).get(0).contains("Final/Pro Dream Team"));
        // Row 0's intent is kept for later; row 1 is the plain row and its details are opened
        // first.
        Intent gated = tap(predictions, 0, R.id.card_news, LivePredictionDetailsActivity.class);
        Activity details = details(tap(predictions, 1, R.id.card_news, LivePredictionDetailsActivity.class), " 10");
        // Opening details raised row 1's count from 10 to 11, seen on a predictions screen opened
        // again from the same intent.
        assertEquals(" 11", counter(open(code), 1));
        // Back and up must each finish the details screen.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        Activity detailsGated = details(gated, " 25");
        ((LivePredictionDetailsActivity) detailsGated).onSupportNavigateUp();
        assertTrue(detailsGated.isFinishing());
    }

    // Football matches -> the match's predictions -> details with its count, counter posted.
    @Test
    public void footballPredictionsChain() throws Exception {
        Activity matches = Robolectric.buildActivity(FootballSchedule.class).setup().get();
        assertEquals(2, list(matches).getAdapter().getItemCount());
        // Two football matches; row 1 carries code 2002.
        Intent code = tap(matches, 1, R.id.cardViewAnimation, FootballPredictionExtended.class);
        assertEquals("2002", code.getStringExtra("match_code"));
        Activity predictions = open(code);
        assertEquals(titles("football_predictions.json", "2002"), titles(predictions));
        details(tap(predictions, 0, R.id.card_news, FootballPredictionsDetails.class), " 8");
        // Count 8 on details becomes 9 on the reopened list, as in the cricket chain.
        assertEquals(" 9", counter(open(code), 0));
    }

    // No extras -> sorry toast, closed, nothing posted; an unknown code -> upgrades toast, closed.
    @Test
    public void predictionsWithoutOrWithUnknownCodeClose() throws Exception {
        // Without a match_code extra the screen finishes during setup.
        Activity none = Robolectric.buildActivity(LivePredictionExtendedActivity.class).setup().get();
        assertTrue(none.isFinishing());
        // About a second of idling lets the toast the screen posts appear before it is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(SORRY, ShadowToast.getTextOfLatestToast());
        // The finished activity still serves as the new intent's context.
        Activity unknown = open(new Intent(none, LivePredictionExtendedActivity.class).putExtra("match_code", "9999"));
        Backend.await(() -> UPGRADES.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unknown.isFinishing());
    }

    // An answer whose only entry lacks a field leaves an empty list, the
    // loading overlay hidden and the screen open.
    @Test
    public void answerWithOnlyAMalformedEntryHidesLoading() throws Exception {
        // Overwrites both temp files with one entry each that lacks fields the screens read.
        Backend.write("football_matches.json", "[{\"MatchID\":\"1\",\"Match_Code\":\"2001\",\"Match_title\":\"t\",\"Team1_name\":\"a\","
                + "\"Team1_logo\":\"\",\"Team2_name\":\"b\",\"Team2_logo\":\"\",\"Date_time\":\"d\",\"Stadium\":\"s\"}]");
        Backend.write("live_predictions.json", "[{\"ID\":1,\"Match_Code\":1001,\"Prediction_title\":\"p\"}]");
        Activity football = Robolectric.buildActivity(FootballSchedule.class).setup().get();
        Activity predictions = open(new Intent(football, LivePredictionExtendedActivity.class).putExtra("match_code", "1001"));
        // Each screen must set an empty adapter, hide its loading overlay and stay open.
        for (Activity activity : new Activity[]{football, predictions}) {
            RecyclerView rows = activity.findViewById(R.id.recycler_part_categories);
            Backend.await(() -> rows.getAdapter() != null);
            assertEquals(0, rows.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout_categories).getVisibility());
            assertFalse(activity.isFinishing());
        }
    }

    // A rewarded ad closed before its reward still opens the gated details, and
    // is not shown again on the next tap.
    @Test
    public void rewardedAdClosedEarlyOpensDetails() throws Exception {
        Activity predictions = open(new Intent(RuntimeEnvironment.getApplication(), LivePredictionExtendedActivity.class).putExtra("match_code", "1001"));
        list(predictions);
        shadowOf(Looper.getMainLooper()).idle();
        // An array so the anonymous class can count calls to show.
        int[] shows = {0};
        // Shows nothing: show only counts and fires dismissal at once, never calling the reward
        // listener, which is an ad closed before its reward.
        RewardedAd closedEarly = new RewardedAd() {
            FullScreenContentCallback callback;

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                shows[0]++;
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        };
        // Reflection puts the fake into the private field, replacing any ad the screen loaded.
        Field ad = LivePredictionExtendedActivity.class.getDeclaredField("mRewardedAd");
        ad.setAccessible(true);
        ad.set(predictions, closedEarly);
        // Both taps must start the details; a show count of 1 means the second tap skipped the ad.
        tap(predictions, 0, R.id.card_news, LivePredictionDetailsActivity.class);
        tap(predictions, 0, R.id.card_news, LivePredictionDetailsActivity.class);
        assertEquals(1, shows[0]);
    }

    // With "mopub" the list is MoPub's adapter and still shows every row.
    @Test
    public void mopubListShowsEveryRow() throws Exception {
        // The network choice is set before the screen is built.
        SplashActivity.network = "mopub";
        RecyclerView rows = list(Robolectric.buildActivity(LivePrediction.class).setup().get());
        assertTrue(rows.getAdapter() instanceof MoPubRecyclerAdapter);
        // Still three, the default match count, as with the plain adapter.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    // With "admob" schedule row 0 asks for a native ad and hides its view on no-fill;
    // row 1 asks for none and hides the ad view that its recycled holder still shows.
    @Test
    public void admobScheduleRowZeroHidesUnfilledAd() throws Exception {
        SplashActivity.network = "admob";
        SplashActivity.native_ID = "ca-app-pub-0000000000000000/0000000001";
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView rows = schedule.findViewById(R.id.schedule_list);
        // Waiting for holder 1 means both rows under test are laid out.
        Backend.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Each row's ad view is forced visible and the row rebound, then the looper runs so the ad
        // request's outcome is handled before the view is checked hidden.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            row.itemView.findViewById(R.id.native_ad_layout).setVisibility(View.VISIBLE);
            rows.getAdapter().bindViewHolder(row, i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, row.itemView.findViewById(R.id.native_ad_layout).getVisibility());
        }
    }

    /**
     * Builds whatever class the intent names, so a chain can be followed without naming each
     * screen.
     */
    private Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Idles first because a screen may start the next one from a posted task; also asserts the
     * target class.
     */
    private Intent next(Activity from, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Called before every row read, so each read waits again and never touches a row not yet laid
     * out.
     */
    private RecyclerView list(Activity activity) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.recycler_part_categories);
        Backend.await(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        return rows;
    }

    /**
     * Clicks the given card inside the row's item view, so that card's listener is the one
     * exercised.
     */
    private Intent tap(Activity activity, int row, int card, Class<?> expected) throws Exception {
        list(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(card).performClick();
        return next(activity, expected);
    }

    private String text(Activity activity, int row, int view) throws Exception {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(view)).getText().toString();
    }

    private String counter(Activity predictions, int row) throws Exception {
        return text(predictions, row, R.id.counter_news);
    }

    /**
     * Reads every row's title, which needs every row laid out, as the tall screen allows.
     */
    private List<String> titles(Activity predictions) throws Exception {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(predictions).getAdapter().getItemCount(); i++) titles.add(text(predictions, i, R.id.category_news));
        return titles;
    }

    /**
     * Reads the original data file, not the temp copy, keeping entries with the given code;
     * getAsString matches whether Match_Code is stored as a number or a string.
     */
    private List<String> titles(String file, String code) throws Exception {
        List<String> titles = new ArrayList<>();
        for (JsonElement e : JsonParser.parseReader(new FileReader("stubs/server/data/" + file)).getAsJsonArray())
            if (e.getAsJsonObject().get("Match_Code").getAsString().equals(code)) titles.add(e.getAsJsonObject().get("Prediction_title").getAsString());
        return titles;
    }

    /**
     * The count is checked right after setup, then the wait is for the loading overlay to be
     * hidden, so the caller gets a screen whose loading is done.
     */
    private Activity details(Intent intent, String count) throws Exception {
        Activity details = open(intent);
        assertEquals(count, ((TextView) details.findViewById(R.id.counter_news)).getText().toString());
        View loading = details.findViewById(R.id.relativeLayout_details);
        Backend.await(() -> loading.getVisibility() == View.GONE);
        return details;
    }
}
