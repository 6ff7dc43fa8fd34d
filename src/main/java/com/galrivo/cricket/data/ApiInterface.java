package com.galrivo.cricket.data;

import com.galrivo.cricket.model.ResponceData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's Retrofit calls. Each answers a ResponceData whose data holds the rows.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("schedules")
    Call<ResponceData> schedules(@Field("key") String key);

    @FormUrlEncoded
    @POST("teams")
    Call<ResponceData> teams(@Field("key") String key);

    /**
     * The matches of one team; matchId carries the team's id.
     */
    @FormUrlEncoded
    @POST("matches")
    Call<ResponceData> matches(@Field("key") String key, @Field("match_id") String matchId);

    @FormUrlEncoded
    @POST("point_table")
    Call<ResponceData> pointTable(@Field("key") String key);

    @FormUrlEncoded
    @POST("most_runs")
    Call<ResponceData> mostRuns(@Field("key") String key);

    @FormUrlEncoded
    @POST("most_wickets")
    Call<ResponceData> mostWickets(@Field("key") String key);
}
