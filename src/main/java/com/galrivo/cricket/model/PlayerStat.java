package com.galrivo.cricket.model;

/**
 * One player's row of the most runs or most wickets list.
 */
public class PlayerStat {
    private String playerName;
    private String teamName;
    private int matches;
    private int runs;
    private int wickets;

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getMatches() {
        return matches;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }
}
