/*
 * Shows the teams in a two-column grid and, when a team is picked, opens a dialog that offers its
 * match list, its player details or cancel. onCreate inflates the layout, sets up the grid with an
 * adapter over teamList, starts the teams request, then builds the dialog once and keeps its views
 * in fields for reuse. The public showAddNGoTONext records selectedTeam and fills and shows the
 * dialog; onClick then reads selectedTeam to launch the next screen. onNetworkChanged clears
 * errors and repeats the request, and the shared isLoaded flag keeps a loaded grid visible when
 * later requests fail.
 */
package com.galrivo.cricket;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrivo.AdsManager;
import com.galrivo.cricket.adapters.TeamAdapter;
import com.galrivo.cricket.model.ResponceData;
import com.galrivo.cricket.model.Team;
import com.galrivo.cricket.utils.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One list instance is shared with the adapter from initViews onward and refilled in place on
     * each successful fetch.
     */
    private List<Team> teamList = new ArrayList<>();
    private TeamAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Dialog dialog;
    ImageView imageView;
    TextView countryName;
    Button matchListButton;
    Button teamDetail;
    Button cancleBtn;
    /**
     * Set by showAddNGoTONext before the dialog opens; the match-list and detail buttons in
     * onClick read it, so it must be non-null by then.
     */
    private Team selectedTeam = null ;
    /**
     * Incremented on every showAddNGoTONext call and reset to 0 once it exceeds 3. For example,
     * after four calls it holds 4, and the fifth call resets it to 0 and then increments it to 1.
     */
    private int clickCount = 0;

    @Override
    protected void onNetworkChanged(Boolean connect) {
        // Both error states are cleared before the teams request runs again, so an old error is
        // not left over fresh data.
        hideError();
        hideErrorText();
        teams();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (frameLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            inflater.inflate(R.layout.content_team, frameLayout, true);
            textView.setText("Teams");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            initViews();
            teams();
            // The dialog is built once per activity and reused; each selection only updates its
            // flag image and name.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets only the custom layout draw, without the
            // default dialog frame showing around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_team_detail_dialoge);
            imageView = dialog.findViewById(R.id.country_flag_2);
            countryName = dialog.findViewById(R.id.country_name);
            matchListButton = dialog.findViewById(R.id.match_list);
            teamDetail = dialog.findViewById(R.id.team_detail);
            cancleBtn = dialog.findViewById(R.id.cancle_btn);
            // All three buttons route to this activity's onClick, which tells them apart by view
            // id.
            matchListButton.setOnClickListener(this);
            teamDetail.setOnClickListener(this);
            cancleBtn.setOnClickListener(this);
        }
        AdsManager.showBanner(this, "details");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.team_list);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration receives the same span count, 2, as the GridLayoutManager above.
        recyclerView.addItemDecoration(new GridItemDecoration(2, 15, true));
        adapter = new TeamAdapter(this,teamList);
        recyclerView.setAdapter(adapter);
    }

    private void teams() {
        // Shown at the start of every fetch, including refetches after a connectivity change; both
        // callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
        Call<ResponceData> call = Application.getApiInterface().teams("YOUR_API_KEY");
        call.enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {
                progressBar.setVisibility(View.GONE);
                // Logs the status code followed by the server message, or by nothing when the body
                // is null; a 404 with no body, for example, logs just "404".
                Log.e("Response",""+response.code() + (response.body() != null ? response.body().getMsg() : ""));
                if (response.code() == 200) {
                    if (response.body().getSuccess() == 1) {
                        Log.e("Response", String.valueOf(response.body().getData()));
                        // The payload goes through a JSON round trip with a TypeToken so Gson
                        // produces a List whose elements are Team objects.
                        List<Team> teams = new Gson().fromJson(new Gson().toJson(response.body().getData()), new TypeToken<List<Team>>() {}.getType());
                        teamList.clear();
                        teamList.addAll(teams);
                        // The refilled list is handed back to the adapter, which already received
                        // this same teamList when it was created in initViews.
                        adapter.addTeams(teamList);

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
                progressBar.setVisibility(View.GONE);
                // A network failure shows the error view only while nothing is loaded, so an
                // existing grid stays visible.
                if(!isLoaded){
                    showError();
                }
            }
        });
    }

    public void showAddNGoTONext(Team t) {
        selectedTeam = t;
        if (clickCount > 3) {
            clickCount = 0;
        }
        // A null team leaves the dialog closed, but the call still advances clickCount.
        if (selectedTeam != null) {
            showDialog(selectedTeam);
        }
        clickCount++;
    }

    private void showDialog(Team team) {
                // Glide loads the flag asynchronously into the reused ImageView; the team name is
                // shown upper-cased.
                Glide.with(this).load(team.getFlag()).into(imageView);
                countryName.setText(team.getTeamName().toUpperCase());

                dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this activity, returning to the screen that started it; the share
        // item is handled by the application instance.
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.match_list:
                // The selected team's id is passed to MatchListActivity under the key match_id,
                // and the dialog is dismissed after the launch.
                startActivity(new Intent(this, MatchListActivity.class).putExtra("match_id", selectedTeam.getTeamId()));
                dialog.dismiss();
                break;
            case R.id.team_detail:
                // The whole selected team is serialized to JSON under the key team for
                // PlayersActivity to read.
                startActivity(new Intent(this, PlayersActivity.class).putExtra("team",new Gson().toJson(selectedTeam)));
                dialog.dismiss();
                break;
            case R.id.cancle_btn:
                dialog.dismiss();
                break;

        }

    }
}
