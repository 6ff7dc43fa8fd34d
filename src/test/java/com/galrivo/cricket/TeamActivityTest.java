/*
 * setUp walks from SplashActivity through Home's teams card into TeamActivity, waits for the
 * two-column grid and keeps that screen in teams. tapTeam opens the dialog for one grid cell.
 * press clicks one of the dialog's buttons, checks that the dialog closed and which screen was
 * started. The tests chain these to reach the match list or the players screen, or to cancel. The
 * last test rewrites teams.json and sends a connectivity broadcast to make the grid fetch again.
 */
package com.galrivo.cricket;

import static com.galrivo.cricket.ScheduleActivityTest.data;
import static com.galrivo.cricket.ScheduleActivityTest.row;
import static com.galrivo.cricket.ScheduleActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {
    private TeamActivity teams;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.teams_card).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), next.getComponent().getClassName());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        teams = Robolectric.buildActivity(TeamActivity.class, next).setup().get();
        RecyclerView grid = teams.findViewById(R.id.team_list);
        Backend.await(() -> grid.getAdapter().getItemCount() == data("teams.json").size());
        // Pins the grid at two columns once it holds one cell per entry of teams.json.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Dialog tapTeam(int position, String upperName) {
        // row lays out the grid before the card in that cell is clicked. The dialog has its own
        // window, so it is found through ShadowDialog and its views are read from its decor view.
        row(teams.findViewById(R.id.team_list), position).findViewById(R.id.country_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(upperName, text(dialog.getWindow().getDecorView(), R.id.country_name));
        return dialog;
    }

    private Intent press(Dialog dialog, int button, Class<?> target) {
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(teams).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    // Grid of teams; a tap opens the dialog; "match list" lists only that team's matches.
    @Test
    public void matchListShowsOnlyThatTeamsMatches() throws Exception {
        Intent next = press(tapTeam(1, "DELHI DAREDEVILS"), R.id.match_list, MatchListActivity.class);
        // The extra named match_id carries the team id of cell 1, which is 2, and the count below
        // filters on that id.
        assertEquals("2", next.getStringExtra("match_id"));
        // A match counts when either team1 or team2 has teamId 2; a team on both sides would still
        // count once.
        int expected = 0;
        for (JsonElement m : data("schedules.json")) {
            JsonObject o = m.getAsJsonObject();
            if (o.getAsJsonObject("team1").get("teamId").getAsString().equals("2")
                    || o.getAsJsonObject("team2").get("teamId").getAsString().equals("2")) expected++;
        }
        RecyclerView list = Robolectric.buildActivity(MatchListActivity.class, next).setup().get().findViewById(R.id.schedule_list);
        // expected is reassigned in the loop, and the lambda needs an effectively final copy.
        final int count = expected;
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        for (int i = 0; i < count; i++)
            assertTrue((text(row(list, i), R.id.team_1) + text(row(list, i), R.id.team_2)).contains("Delhi Daredevils"));
    }

    // "team detail" shows the team's name and players; cancel closes the dialog.
    @Test
    public void teamDetailShowsPlayersAndCancelCloses() throws Exception {
        Intent next = press(tapTeam(0, "CHENNAI SUPER KINGS"), R.id.team_detail, PlayersActivity.class);
        PlayersActivity players = Robolectric.buildActivity(PlayersActivity.class, next).setup().get();
        // The players screen shows the name as stored, while the dialog shows it in upper case.
        assertEquals("Chennai Super Kings", text(players.getWindow().getDecorView(), R.id.player_team_name));
        ListView list = players.findViewById(R.id.players_list);
        JsonElement expected = data("teams.json").get(0).getAsJsonObject().get("players");
        assertEquals(expected.getAsJsonArray().size(), list.getAdapter().getCount());
        // The adapter's items are plain strings, so item 0 compares directly to the first name in
        // teams.json.
        assertEquals("Arjun Rao", list.getAdapter().getItem(0));
        Dialog dialog = tapTeam(2, "KOLKATA KNIGHT RIDERS");
        dialog.findViewById(R.id.cancle_btn).performClick();
        assertFalse(dialog.isShowing());
        // Cancel must close the dialog without leaving any started intent to read.
        assertNull(shadowOf(teams).getNextStartedActivity());
    }

    // The network coming back fetches the teams again and the grid shows the new list.
    @Test
    public void networkBackRefetchesTeams() throws Exception {
        RecyclerView grid = teams.findViewById(R.id.team_list);
        row(grid, 0);
        JsonArray fewer = data("teams.json");
        // Serves the list minus its first team before the broadcast triggers the refetch.
        fewer.remove(0);
        Backend.write("teams.json", fewer.toString());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The wait uses a fixed 5, so it is met only if teams.json held six teams.
        Backend.await(() -> grid.getAdapter().getItemCount() == 5);
        tapTeam(4, "SUNRISERS HYDERABAD");
        // Position 4 is the last cell of the new list. Exactly five child views means no cells
        // from the old list remain.
        assertEquals(5, grid.getChildCount());
    }
}
