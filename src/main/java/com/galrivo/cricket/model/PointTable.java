/*
 * Read-only points-table row of a team name and four counts; nothing here derives or checks one
 * count against another.
 */
package com.galrivo.cricket.model;

/**
 * One team's row of the points table.
 */
public class PointTable {
    private String teamName;
    private int played;
    private int won;
    private int lost;
    private int points;

    public String getTeamName() {
        return teamName;
    }

    public int getPlayed() {
        return played;
    }

    public int getWon() {
        return won;
    }

    public int getLost() {
        return lost;
    }

    public int getPoints() {
        return points;
    }
}
