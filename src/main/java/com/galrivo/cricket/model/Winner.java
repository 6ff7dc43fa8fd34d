/*
 * Immutable record of one season's final, filled once through the constructor and read through
 * getters, with no setters.
 */
package com.galrivo.cricket.model;

/**
 * One season's winner for WinnerHistoryActivity. flagImage is a drawable resource id.
 */
public class Winner {
    private String winningYear;
    private String winningCountry;
    private int flagImage;
    private String wonStatement;
    private String loosingCountry;

    /**
     * Arguments go in the order year, winner, flag drawable id, statement, loser; both countries
     * are plain Strings, so swapping them still compiles but shows the wrong team as the winner.
     */
    public Winner(String winningYear, String winningCountry, int flagImage, String wonStatement, String loosingCountry) {
        this.winningYear = winningYear;
        this.winningCountry = winningCountry;
        this.flagImage = flagImage;
        this.wonStatement = wonStatement;
        this.loosingCountry = loosingCountry;
    }

    public String getWinningYear() {
        return winningYear;
    }

    public String getWinningCountry() {
        return winningCountry;
    }

    public int getFlagImage() {
        return flagImage;
    }

    public String getWonStatement() {
        return wonStatement;
    }

    public String getLoosingCountry() {
        return loosingCountry;
    }
}
