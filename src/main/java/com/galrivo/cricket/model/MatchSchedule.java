/*
 * Read-only holder for one scheduled match: a ground, a date-time string, two Team objects and a
 * result string, exposed only through getters.
 */
package com.galrivo.cricket.model;

/**
 * One scheduled match. matchDatetime comes as "yyyy-MM-dd HH:mm:ss".
 */
public class MatchSchedule {
    private String groundName;
    /**
     * Kept as the raw string; nothing here parses it, so callers must parse the stated format
     * themselves.
     */
    private String matchDatetime;
    private Team team1;
    private Team team2;
    private String result;

    public String getGroundName() {
        return groundName;
    }

    public String getMatchDatetime() {
        return matchDatetime;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public String getResult() {
        return result;
    }
}
