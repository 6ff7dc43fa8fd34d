/*
 * Fills StatListActivity's hooks for the points table: a POST to point_table, data parsed as
 * PointTable rows, and each team mapped to its name, its played, won and lost counts, and its
 * points.
 */
package com.galrivo.cricket;

import com.google.gson.reflect.TypeToken;
import com.galrivo.cricket.data.AppConstants;
import com.galrivo.cricket.model.PointTable;
import com.galrivo.cricket.model.ResponceData;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

/**
 * The points table, one team a row with its points on the right.
 */
public class PointTableActivity extends StatListActivity<PointTable> {

    @Override
    protected String getTitleText() {
        return "Points Table";
    }

    @Override
    protected Call<ResponceData> getCall() {
        return Application.getApiInterface().pointTable("YOUR_API_KEY");
    }

    @Override
    protected Type getListType() {
        return new TypeToken<List<PointTable>>() {}.getType();
    }

    @Override
    protected String[] getRow(PointTable item) {
        // Example: played 10, won 6, lost 4 and points 12 give "Played 10  Won 6  Lost 4" and "12
        // pts".
        return new String[]{AppConstants.convertTocapString(item.getTeamName()),
                "Played " + item.getPlayed() + "  Won " + item.getWon() + "  Lost " + item.getLost(),
                item.getPoints() + " pts"};
    }
}
