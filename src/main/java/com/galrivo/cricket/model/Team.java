package com.galrivo.cricket.model;

import java.util.List;

/**
 * A team as the server sends it. TeamActivity passes the whole object to PlayersActivity as Gson
 * JSON, so the players travel with it.
 */
public class Team {
    private String teamId;
    private String teamName;
    private String flag;
    private List<String> players;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getFlag() {
        return flag;
    }

    public List<String> getPlayers() {
        return players;
    }
}
