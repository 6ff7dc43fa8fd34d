/*
 * Shows the schedule for one match, whose id arrives as the match_id extra, in a vertical list
 * inside the base activity's frameLayout. The request is sent on create and again on each network
 * change callback, and each success replaces both the list contents and the adapter. Failures show
 * the error view only while no list has loaded yet, so a list loaded earlier stays on screen.
 */
package com.galrivo.cricket;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrivo.AdsManager;
import com.galrivo.cricket.adapters.MatchScheduleAdapter;
import com.galrivo.cricket.model.MatchSchedule;
import com.galrivo.cricket.model.ResponceData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchListActivity extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is inflated or requested when the base layout gives no frameLayout.
        if (frameLayout != null) {
            LayoutInflater.from(this).inflate(R.layout.content_match_schedule, frameLayout, true);
            textView.setText("Match List");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // initView has to run before the request, because both callbacks use progressBar and
            // recyclerView.
            initView();
            matchId = getIntent().getStringExtra("match_id");
            // Without a match_id extra, no request is made and the list stays empty.
            if (matchId != null) {
                getMatchSchedule(matchId);
            }

            AdsManager.showBanner(this, "details");

        }
    }


    private String matchId;

    private List<MatchSchedule> matchScheduleList = new ArrayList<>();
    private MatchScheduleAdapter matchScheduleAdapter;
    private ProgressBar progressBar;

    @Override
    protected void onNetworkChanged(Boolean status) {
        // Any network change, whatever the status value, clears both error views and fetches again
        // when a match id is known.
        if (matchId != null) {
            hideError();
            hideErrorText();
            getMatchSchedule(matchId);
        }
    }

    private void initView() {

        progressBar = findViewById(R.id.progress_bar_scl);
        recyclerView = findViewById(R.id.schedule_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void getMatchSchedule(String matchId) {

        Application.getApiInterface().matches("YOUR_SERVER_CODE", matchId).enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {
                // The progress bar is hidden on every answer before its code is checked.
                progressBar.setVisibility(View.GONE);
                // A non-200 response shows the retry view unless a list has loaded already.
                if (response.code() == 200) {
                    if (response.body().getSuccess() == 1) {
                        // The body's data is written back to JSON and read as a List of
                        // MatchSchedule, which turns the untyped data into typed items.
                        List<MatchSchedule> sclList = new Gson().fromJson(new Gson().toJson(response.body().getData()), new TypeToken<List<MatchSchedule>>() {
                        }.getType());
                        // Clear first, then addAll, so a repeat fetch replaces the rows instead of
                        // adding to them.
                        matchScheduleList.clear();
                        matchScheduleList.addAll(sclList);
                        matchScheduleAdapter = new MatchScheduleAdapter(matchScheduleList, MatchListActivity.this);
                        recyclerView.setAdapter(matchScheduleAdapter);
                        isLoaded = true;
                    } else {
                        // A 200 answer whose success flag is not 1 shows the error text, even when
                        // a list has already loaded.
                        showErrorText();

                    }

                } else if (!isLoaded) {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponceData> call, Throwable t) {
                Log.e("failed", "" + t.getMessage());
                // Same rule as a non-200 answer: the retry view appears only while nothing has
                // loaded.
                progressBar.setVisibility(View.GONE);
                if (!isLoaded)
                    showError();
            }
        });
    }
}
