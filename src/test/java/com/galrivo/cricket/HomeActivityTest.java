/*
 * Drives the app under Robolectric from SplashActivity into HomeActivity and on to the screens
 * Home opens, against the Backend server that each test restarts over fresh data. Robolectric only
 * records started activities, so the helpers share one pattern: perform a click, menu action,
 * drawer action or back press, take the next recorded Intent from the activity's shadow, then
 * assert on it or build the target activity from it. Lists load asynchronously, so their checks go
 * through Backend.await.
 */
package com.galrivo.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Process;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrivo.cricket.OtherActivities.AboutActivity;
import com.galrivo.cricket.OtherActivities.LivePrediction;
import com.galrivo.cricket.OtherActivities.NewsActivity;
import com.galrivo.cricket.OtherActivities.NewsDetailsActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Shared by the http and https checks, which prepend their scheme; the market: link is spelled
     * out where it is checked.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.galrivo.cricket";

    @Before
    public void setUp() throws Exception {
        // A fresh server and data copy per test keeps a file rewritten by one test, such as
        // news.json, out of the others.
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void launcherOpensHomeWithTenNews() throws Exception {
        // Robolectric does not follow startActivity, so the intent Splash sends is read back and
        // Home is built from it by hand.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView news = home.findViewById(R.id.recycler_part_categories);
        // The answer is handled off the main thread and the adapter is set only afterwards, so the
        // wait is on the adapter rather than on a row.
        Backend.await(() -> news.getAdapter() != null);
        // The default data holds 12 news items, as newsOpensDetails counts on NewsActivity, so
        // Home shows fewer than it receives.
        assertEquals(10, news.getAdapter().getItemCount());
    }

    // Offline, Home shows the toast and the exit dialog.
    @Test
    public void offlineShowsToastAndExitDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes NetworkChecker.isConnected return false, sending Home down
        // its offline branch.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home(false);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Fewer than ten news items are all shown, one without a Counter
    // is skipped, and no exit dialog appears.
    @Test
    public void fewerThanTenNewsAreAllShown() throws Exception {
        // Builds four items with IDs 1 to 4; only item 2 is closed without a Counter field, so
        // four minus the skipped one leaves the 3 expected below.
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 4; i++)
            json.append(i > 1 ? "," : "").append("{\"ID\":").append(i).append(",\"Title\":\"t").append(i)
                    .append("\",\"Details\":\"d\",\"Picture\":\"\",\"Date\":\"2024-03-22\"").append(i == 2 ? "}" : ",\"Counter\":\"1\"}");
        // Overwrites only the temp copy, so stubs/server/data stays as it was for other tests.
        Backend.write("news.json", json.append("]").toString());
        RecyclerView news = news(home(false));
        assertEquals(3, news.getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Back shows the exit dialog; Rate opens the store (market:, else http); Exit ends the app.
    @Test
    public void exitDialogRatesAndExits() throws Exception {
        HomeActivity home = home(false);
        // Nothing blocks the first Rate tap, so the recorded intent is the market: one.
        assertView(clickDialog(home, R.id.rate_app), "market://details?id=com.galrivo.cricket");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Application app = RuntimeEnvironment.getApplication();
        // Registers a browser for the http store link only; with checkActivities(true) Robolectric
        // refuses intents that nothing resolves, so the market: attempt fails and the http
        // fallback is what gets recorded.
        Intent http = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(http, browser);
        shadowOf(app).checkActivities(true);
        assertView(clickDialog(home, R.id.rate_app), "http://" + STORE);
        // System.exit would end the test JVM; this manager turns it into a SecurityException
        // carrying the status, and the empty checkPermission lets every other check pass,
        // including removing the manager again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            clickDialog(home, R.id.exit_app);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            // Removed in finally so a failed assertion does not leave exit blocked for later
            // tests.
            System.setSecurityManager(null);
        }
        // Besides exiting, the app kills its own process, which ShadowProcess records instead of
        // doing.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    // Every share item sends the store link as text.
    @Test
    public void shareSendsStoreLink() throws Exception {
        HomeActivity home = home(false);
        shadowOf(home).clickMenuItem(R.id.items_share);
        assertShare(next(home));
        drawer(home, R.id.nav_share);
        assertShare(next(home));
        // TeamActivity is built from the intent the Teams card starts, while Schedule and Winner
        // history are built without one.
        home.findViewById(R.id.teams_card).performClick();
        Activity[] others = {Robolectric.buildActivity(TeamActivity.class, next(home)).setup().get(),
                Robolectric.buildActivity(ScheduleActivity.class).setup().get(),
                Robolectric.buildActivity(WinnerHistoryActivity.class).setup().get()};
        for (Activity a : others) {
            shadowOf(a).clickMenuItem(R.id.items_share);
            assertShare(next(a));
        }
    }

    // The drawer's Home, About, Rating, Feedback and Privacy items.
    @Test
    public void drawerItems() throws Exception {
        HomeActivity home = home(false);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened first so that the Home item closing it can be seen.
        drawer.openDrawer(GravityCompat.START);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        drawer(home, R.id.nav_home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        drawer(home, R.id.nav_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next(home)).setup().get();
        FrameLayout box = about.findViewById(R.id.container);
        // The container's last child is expected to be a text view beginning with the app name.
        assertTrue(((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString()
                .startsWith(about.getString(R.string.app_name)));
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
        drawer(home, R.id.na_rating);
        assertView(next(home), "https://" + STORE);
        drawer(home, R.id.nav_feedback);
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT, so action and recipient are checked
        // on that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        drawer(home, R.id.nav_privacy);
        assertView(next(home), "https://policy.example/MDCCprivacypolicy.html");
    }

    // The web cards on Home, LivePrediction and NewsActivity open their pages.
    @Test
    public void webCardsOpenPages() throws Exception {
        HomeActivity home = home(false);
        assertView(click(home, R.id.schedule_card), "https://games.example/");
        assertView(click(home, R.id.football_card), "https://quiz.example/");
        // The prediction and news cards open screens with their own web cards, so each is built
        // from the captured intent and then clicked.
        Activity live = Robolectric.buildActivity(LivePrediction.class, click(home, R.id.prediction_card)).setup().get();
        assertView(click(live, R.id.cardmatch), "https://quiz.example/");
        Activity news = Robolectric.buildActivity(NewsActivity.class, click(home, R.id.news_card)).setup().get();
        assertView(click(news, R.id.cardnew), "https://games.example/");
    }

    // The news card lists every item; a row (here or on Home) opens its details.
    @Test
    public void newsOpensDetails() throws Exception {
        // Title of news item 1 in the default data, which is row 0 both on Home and on
        // NewsActivity.
        String title = "Chennai open the season with a last-over win";
        // Visible so the list lays out and clickRow finds a holder at position 0.
        HomeActivity home = home(true);
        assertEquals(title, clickRow(news(home)).getStringExtra("title"));
        Intent open = click(home, R.id.news_card);
        assertEquals(NewsActivity.class.getName(), open.getComponent().getClassName());
        RecyclerView rows = news(Robolectric.buildActivity(NewsActivity.class, open).setup().get());
        assertEquals(12, rows.getAdapter().getItemCount());
        Intent details = clickRow(rows);
        assertEquals(1, details.getIntExtra("id", 0));
        NewsDetailsActivity shown = Robolectric.buildActivity(NewsDetailsActivity.class, details).setup().get();
        assertEquals(title, text(shown, R.id.category_news));
        assertEquals(" 12", text(shown, R.id.counter_news));
    }

    /**
     * Goes through Splash so Home starts from the intent Splash really sends, with any extras it
     * adds; visible() is added only when asked, since most tests never lay out rows.
     */
    private HomeActivity home(boolean visible) {
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).create().start().resume();
        return (visible ? home.visible() : home).get();
    }

    /**
     * Waits only for the adapter, which is enough for item counts but not for clicking rows.
     */
    private static RecyclerView news(Activity activity) throws Exception {
        RecyclerView news = activity.findViewById(R.id.recycler_part_categories);
        Backend.await(() -> news.getAdapter() != null);
        return news;
    }

    /**
     * Rows are laid out after the adapter is set, so the wait is for the holder at position 0; the
     * list's context is the activity that owns it.
     */
    private static Intent clickRow(RecyclerView rows) throws Exception {
        Backend.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_news).performClick();
        Intent intent = next((Activity) rows.getContext());
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Back press is what opens the exit dialog, and the latest dialog is taken to be that one.
     */
    private static Intent clickDialog(HomeActivity home, int button) {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        return next(home);
    }

    /**
     * performIdentifierAction runs the NavigationView's item listener as a tap would, without the
     * drawer having to be open.
     */
    private static void drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.navigationView_Main)).getMenu().performIdentifierAction(item, 0);
    }

    private static Intent click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        return next(activity);
    }

    /**
     * Each call removes and returns the oldest recorded start, or null when none is left, so
     * intents must be taken in the order they were started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /**
     * Uri equality compares string forms, so the whole link must match.
     */
    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(uri), intent.getData());
    }

    /**
     * endsWith allows a message before the link in the shared text.
     */
    private static void assertShare(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
    }
}
