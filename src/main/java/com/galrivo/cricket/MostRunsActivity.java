/*
 * Fills StatListActivity's four hooks for the most runs screen: the title, a POST to most_runs,
 * the parse type of its data and the three texts of a row, so the base class does the fetching,
 * errors and list.
 */
package com.galrivo.cricket;

import com.google.gson.reflect.TypeToken;
import com.galrivo.cricket.data.AppConstants;
import com.galrivo.cricket.model.PlayerStat;
import com.galrivo.cricket.model.ResponceData;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

/**
 * The most runs list, one player a row with the runs on the right.
 */
public class MostRunsActivity extends StatListActivity<PlayerStat> {

    @Override
    protected String getTitleText() {
        return "Most Runs";
    }

    @Override
    protected Call<ResponceData> getCall() {
        return Application.getApiInterface().mostRuns("YOUR_API_KEY");
    }

    @Override
    protected Type getListType() {
        // The anonymous subclass keeps List<PlayerStat> at run time for Gson to parse into.
        return new TypeToken<List<PlayerStat>>() {}.getType();
    }

    @Override
    protected String[] getRow(PlayerStat item) {
        return new String[]{item.getPlayerName(),
                AppConstants.convertTocapString(item.getTeamName()) + "  " + item.getMatches() + " matches",
                item.getRuns() + " runs"};
    }
}
