package com.galrivo.cricket.OtherActivities;

/**
 * The server's URLs. They all stand on BASE_URL, the one setting for the server's address: the
 * system property "cricket.server", else the server on this machine. The Retrofit client in
 * Application uses the same address.
 */
public class Sources {
    public static final String BASE_URL = System.getProperty("cricket.server", "http://localhost:8089/");

    public static final String iplnews = BASE_URL + "news";
    // Posted with a prediction's "id"; the server raises that item's counter.
    public static final String iplnewsCounter = BASE_URL + "news_counter";
    public static final String liveScheduleIpl = BASE_URL + "live_schedule";
    // Posted with a match's "code"; the server answers that match's predictions.
    public static final String IPLPredictionsCategories = BASE_URL + "live_predictions";
    public static final String schedule_football = BASE_URL + "football_schedule";
    public static final String predictions_football = BASE_URL + "football_predictions";
}
