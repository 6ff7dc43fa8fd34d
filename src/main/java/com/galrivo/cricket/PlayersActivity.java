package com.galrivo.cricket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galrivo.cricket.data.AppConstants;
import com.galrivo.cricket.model.Team;

import java.util.ArrayList;

/**
 * One team's flag, name and players, from the Team that TeamActivity passes as Gson JSON under
 * "team". No network fetch happens here.
 */
public class PlayersActivity extends BaseNActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (frameLayout != null) {
            LayoutInflater.from(this).inflate(R.layout.content_players, frameLayout, true);
            textView.setText("Players");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // fromJson gives null when the extra is missing; the screen then stays empty.
            Team team = new Gson().fromJson(getIntent().getStringExtra("team"), Team.class);
            if (team != null) {
                Glide.with(this).load(team.getFlag()).into((ImageView) findViewById(R.id.player_flag));
                ((TextView) findViewById(R.id.player_team_name)).setText(AppConstants.convertTocapString(team.getTeamName()));
                // One plain row a player; a team without a players list shows none.
                ListView listView = findViewById(R.id.players_list);
                listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                        team.getPlayers() != null ? team.getPlayers() : new ArrayList<String>()));
            }
        }
    }
}
