/*
 * Shows the match schedule as a vertical list inside the container that the base activity
 * supplies, loading it asynchronously through the application's API interface. onCreate inflates
 * the layout into frameLayout, wires the list in initView and starts the first request.
 * onNetworkChanged clears any error state and sends the request again. The Retrofit callback
 * refills matchScheduleList and sets the shared isLoaded flag, which decides whether a later
 * failure replaces the screen with an error view.
 */
package com.galrivo.cricket;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

public class ScheduleActivity extends BaseActivity {

    /**
     * Backing list handed to each new adapter; it is cleared before being refilled on a successful
     * response, so repeated fetches do not append duplicates.
     */
    private List<MatchSchedule> matchScheduleList = new ArrayList<>();
    private MatchScheduleAdapter matchScheduleAdapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views, the list and the fetch are set up only when the base activity provides the
        // container; the banner below is requested either way.
        if (frameLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            inflater.inflate(R.layout.content_match_schedule, frameLayout, true);
            textView.setText("Schedules");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            initView();

            getMatchSchedule();
        }
        AdsManager.showBanner(this, "details");
    }

    @Override
    protected void onNetworkChanged(Boolean connect) {
        // Both error states are cleared before refetching, so an old error is not left over a
        // fresh result.
        hideError();
        hideErrorText();
        getMatchSchedule();
    }

    private void initView() {
        progressBar = findViewById(R.id.progress_bar_scl);
        recyclerView = findViewById(R.id.schedule_list);
        // A non-reversed vertical layout shows rows top to bottom in the order the API returns
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;

        }else if(item.getItemId() == R.id.items_share){
            Application.getMyApplicationInstance().shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the home menu, which holds the items_share entry handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    private void getMatchSchedule(){
        Call<ResponceData> call = Application.getApiInterface().schedules("YOUR_API_KEY");
        call.enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {
                progressBar.setVisibility(View.GONE);
                // Only HTTP 200 counts as data; any other code shows the error view only if
                // nothing has loaded yet, so a list already shown stays on screen.
                if (response.code() == 200) {
                    // A 200 whose success value is anything other than 1 shows the error text
                    // instead of the error view.
                    if(response.body().getSuccess() == 1){
                        Log.d("obnject",new Gson().toJson(response.body().getData()));
                        // The data payload is written back to JSON and re-read with a TypeToken,
                        // so Gson yields a List whose elements are MatchSchedule objects.
                        List<MatchSchedule> mList = new Gson().fromJson(new Gson().toJson(response.body().getData()), new TypeToken<List<MatchSchedule>>(){}.getType());
                        matchScheduleList.clear();
                        matchScheduleList.addAll(mList);
                        matchScheduleAdapter = new MatchScheduleAdapter(matchScheduleList, ScheduleActivity.this);
                        recyclerView.setAdapter(matchScheduleAdapter);
                        // Once set, later non-200 responses and failures leave the current list in
                        // place instead of showing the error view.
                        isLoaded = true;
                    }else{
                        showErrorText();
                    }
                } else if (!isLoaded) {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponceData> call, Throwable t) {
                Log.e("failed", "" + t.getMessage());
                progressBar.setVisibility(View.GONE);
                // A network failure follows the same rule as a non-200 code: the error view
                // appears only if no schedule has been shown yet.
                if(!isLoaded){
                    showError();
                }
            }
        });
    }
}
