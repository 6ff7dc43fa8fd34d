/*
 * Checks the statistics screens reached from Home under Robolectric, with Backend started and
 * stopped around each test. The winners screen is read straight after setup. The stat cards follow
 * the real intent chain from SplashActivity into HomeActivity, click each card in turn, build the
 * started screen from its intent and wait for the fetched rows before reading row 0.
 */
package com.galrivo.cricket;

import static com.galrivo.cricket.ScheduleActivityTest.data;
import static com.galrivo.cricket.ScheduleActivityTest.row;
import static com.galrivo.cricket.ScheduleActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    // Thirteen winners in two columns, 2008 first on the left and 2009 first on the right.
    @Test
    public void winnersInTwoColumns() {
        WinnerHistoryActivity a = Robolectric.buildActivity(WinnerHistoryActivity.class).setup().get();
        RecyclerView left = a.findViewById(R.id.left_list), right = a.findViewById(R.id.right_list);
        // There is no wait here, so both lists must be filled when setup returns. 7 plus 6 gives
        // the thirteen winners, with the left list one row longer.
        assertEquals(7, left.getAdapter().getItemCount());
        assertEquals(6, right.getAdapter().getItemCount());
        assertEquals("2008", text(row(left, 0), R.id.winning_year));
        assertEquals("2009", text(row(right, 0), R.id.winning_year));
    }

    // Each Home card opens its screen, which shows its rows from the server.
    @Test
    public void homeCardsOpenStatScreens() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Home is built from the intent the splash screen started, so it gets whatever extras
        // splash put in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Each case holds the card id, the screen class and the data file, then the expected name,
        // detail and value of row 0.
        Object[][] cases = {
                {R.id.point_table_card, PointTableActivity.class, "point_table.json", "Chennai Super Kings", "Played 2  Won 2  Lost 0", "4 pts"},
                {R.id.most_runs_card, MostRunsActivity.class, "most_runs.json", "Arjun Rao", "Chennai Super Kings  2 matches", "142 runs"},
                {R.id.most_wickets_card, MostWicketsActivity.class, "most_wickets.json", "Vikram Iyer", "Chennai Super Kings  2 matches", "6 wickets"}};
        for (Object[] c : cases) {
            home.findViewById((Integer) c[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own click.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            // asSubclass turns the table's Class<?> into a class of Activity, as buildActivity
            // requires.
            Activity screen = Robolectric.buildActivity(((Class<?>) c[1]).asSubclass(Activity.class), next).setup().get();
            RecyclerView list = screen.findViewById(R.id.schedule_list);
            int expected = data((String) c[2]).size();
            Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected);
            View row = row(list, 0);
            // The three fields are joined with | so that one failure message shows all of them
            // when any differs.
            assertEquals(c[3] + "|" + c[4] + "|" + c[5], text(row, R.id.stat_name) + "|" + text(row, R.id.stat_detail) + "|" + text(row, R.id.stat_value));
        }
    }
}
