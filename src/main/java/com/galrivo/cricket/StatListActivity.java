package com.galrivo.cricket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galrivo.AdsManager;
import com.galrivo.cricket.adapters.StatAdapter;
import com.galrivo.cricket.model.ResponceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the points table, most runs and most wickets screens: one list fetched from the server
 * as ScheduleActivity fetches its schedules, shown one stat_row an entry. Subclasses give the
 * title, the call, the list type to parse and the texts of a row.
 */
public abstract class StatListActivity<T> extends BaseActivity {

    private List<String[]> rowList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    protected abstract String getTitleText();

    protected abstract Call<ResponceData> getCall();

    /**
     * The List type the data is parsed into, e.g. new TypeToken<List<PointTable>>(){}.getType().
     */
    protected abstract Type getListType();

    /**
     * The name, detail and value texts of one row.
     */
    protected abstract String[] getRow(T item);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (frameLayout != null) {
            LayoutInflater.from(this).inflate(R.layout.content_match_schedule, frameLayout, true);
            textView.setText(getTitleText());
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            progressBar = findViewById(R.id.progress_bar_scl);
            recyclerView = findViewById(R.id.schedule_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            getList();
        }
        AdsManager.showBanner(this, "details");
    }

    @Override
    protected void onNetworkChanged(Boolean connect) {
        hideError();
        hideErrorText();
        getList();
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
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    private void getList() {
        // Shown on every fetch, including refetches after a network change.
        progressBar.setVisibility(View.VISIBLE);
        getCall().enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    if (response.body().getSuccess() == 1) {
                        // Round-trips getData through JSON so Gson can turn it into a typed list.
                        List<T> list = new Gson().fromJson(new Gson().toJson(response.body().getData()), getListType());
                        // Cleared first so a refetch replaces the rows instead of appending.
                        rowList.clear();
                        for (T item : list) {
                            rowList.add(getRow(item));
                        }
                        recyclerView.setAdapter(new StatAdapter(rowList));
                        isLoaded = true;
                    } else {
                        showErrorText();
                    }
                } else if (!isLoaded) {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponceData> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // A failed refetch keeps rows that already loaded.
                if (!isLoaded) {
                    showError();
                }
            }
        });
    }
}
