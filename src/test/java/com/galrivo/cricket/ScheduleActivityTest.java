/*
 * Runs ScheduleActivity under Robolectric, with Backend started in setUp and stopped in tearDown,
 * and checks four things: the fetched match list, replacing rows through the adapter, both retry
 * paths after a failed fetch, and the error text for an empty answer. StatsTest and
 * TeamActivityTest import the package-level helpers data, row and text statically, so changing
 * them affects all three classes. Expected row counts come from the JSON files under
 * stubs/server/data rather than fixed numbers.
 */
package com.galrivo.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivo.cricket.adapters.MatchScheduleAdapter;
import com.galrivo.cricket.model.MatchSchedule;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Resolves the file against the working directory, decodes it as UTF-8 and parses it.
     * getAsJsonArray throws unless the top level is an array, so every file passed here must hold
     * one.
     */
    static JsonArray data(String file) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data", file)), "UTF-8")).getAsJsonArray();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Measuring at exactly 1080 by 20000 pixels and then laying out makes RecyclerView create
        // and bind holders for every row that fits in that height. For a position with no holder,
        // findViewHolderForAdapterPosition returns null, and the itemView read throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RecyclerView list) {
        // Returns -1 when no adapter was ever set, so a screen that got no list is told apart from
        // an adapter with zero rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    // Every match, row 0 with formatted date, capitalised names, ground and result.
    @Test
    public void listsEveryMatch() throws Exception {
        ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.schedule_list);
        // The fetch answers later on the main thread, so the test waits until every entry of
        // schedules.json is a row.
        Backend.await(() -> rows(list) == data("schedules.json").size());
        View row = row(list, 0);
        assertEquals("Fri, 22 Mar 2024, 19:30", text(row, R.id.date_txt));
        assertEquals("Chennai Super Kings", text(row, R.id.team_1));
        assertEquals("Kolkata Knight Riders", text(row, R.id.team_2));
        assertEquals("MA Chidambaram Stadium, Chennai", text(row, R.id.ground_name));
        assertEquals("Chennai Super Kings won by 6 wickets", text(row, R.id.result_txt));
    }

    // A new list handed to the adapter while rows are shown replaces them.
    @Test
    public void addSchdulesReplacesShownRows() throws Exception {
        ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.schedule_list);
        Backend.await(() -> rows(list) == data("schedules.json").size());
        // Lays out the current rows first, so the replacement happens while rows are on screen.
        row(list, 0);
        // subList(1, 3) takes entries 1 and 2 and is only a view of two, hence the copy into a new
        // ArrayList.
        List<MatchSchedule> two = new Gson().fromJson(data("schedules.json"), new TypeToken<List<MatchSchedule>>() {}.getType());
        ((MatchScheduleAdapter) list.getAdapter()).addSchdules(new ArrayList<>(two.subList(1, 3)));
        // After the swap, position 1 holds old entry 2. Position 2 no longer exists in the two-row
        // list, so it has no holder.
        assertEquals(two.get(2).getGroundName(), text(row(list, 1), R.id.ground_name));
        assertNull(list.findViewHolderForAdapterPosition(2));
    }

    // A failed fetch shows the retry view; retry, or the network coming back, fetches again.
    @Test
    public void failedFetchRetriesOnClickAndOnNetworkBack() throws Exception {
        // The same scenario runs twice on fresh activities: first recovering by a click on retry,
        // then by a connectivity broadcast.
        for (boolean click : new boolean[]{true, false}) {
            // Stopping the backend started in setUp makes the first fetch fail and show retry_btn.
            // It is started again before recovery, and tearDown stops it after the loop.
            Backend.stop();
            ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
            RecyclerView list = a.findViewById(R.id.schedule_list);
            View retry = a.findViewById(R.id.retry_btn);
            Backend.await(() -> retry.getVisibility() == View.VISIBLE);
            Backend.start();
            if (click) retry.performClick();
            else RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Backend.await(() -> rows(list) == data("schedules.json").size() && retry.getVisibility() == View.GONE);
        }
    }

    // An answer with success 0 shows the error text.
    @Test
    public void emptySchedulesShowErrorText() throws Exception {
        Backend.write("schedules.json", "[]");
        ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        Backend.await(() -> a.findViewById(R.id.error_text).getVisibility() == View.VISIBLE);
        // -1 means the empty answer left the list with no adapter at all.
        assertEquals(-1, rows(a.findViewById(R.id.schedule_list)));
    }
}
