/*
 * Same hooks as MostRunsActivity, but for most wickets: posts to most_wickets and puts the wickets
 * count in the value column, while fetching, errors and the list stay in StatListActivity.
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
 * The most wickets list, one player a row with the wickets on the right.
 */
public class MostWicketsActivity extends StatListActivity<PlayerStat> {

    @Override
    protected String getTitleText() {
        return "Most Wickets";
    }

    @Override
    protected Call<ResponceData> getCall() {
        return Application.getApiInterface().mostWickets("YOUR_API_KEY");
    }

    @Override
    protected Type getListType() {
        return new TypeToken<List<PlayerStat>>() {}.getType();
    }

    @Override
    protected String[] getRow(PlayerStat item) {
        // Row example: a player with 8 matches and 14 wickets gets a detail ending in "  8
        // matches" and the value "14 wickets".
        return new String[]{item.getPlayerName(),
                AppConstants.convertTocapString(item.getTeamName()) + "  " + item.getMatches() + " matches",
                item.getWickets() + " wickets"};
    }
}
