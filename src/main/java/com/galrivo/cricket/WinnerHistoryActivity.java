/*
 * Shows a fixed winners table in two side-by-side vertical lists inside a NestedScrollView, with
 * no network request. onCreate builds both lists from hard-coded entries and gives each
 * RecyclerView its own WinnersAdapter with a different flag and row layout. It turns off each
 * list's own nested scrolling so the outer scroll view moves both columns together. The seasons
 * alternate between the columns, the earliest on the left, the next on the right, and so on.
 */
package com.galrivo.cricket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrivo.cricket.adapters.WinnersAdapter;
import com.galrivo.cricket.model.Winner;

import java.util.ArrayList;
import java.util.List;

public class WinnerHistoryActivity extends BaseNActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Everything, including the lists, is set up only when the base activity provides the
        // container to inflate into.
        if (frameLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            inflater.inflate(R.layout.content_winners_history, frameLayout, true);
            textView.setText("Winners History");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            // The left column gets the seven entries from setLeftList and the right the six from
            // setRightList, so the left runs one row longer.
            List<Winner> leftList = setLeftList();
            List<Winner> rightList = setRightList();

            NestedScrollView nestedScrollView = findViewById(R.id.scrl);
            // Fill-viewport stretches the scroll view's child to at least the screen height, so
            // short content still fills the area.
            nestedScrollView.setFillViewport(true);
            RecyclerView recyclerViewL = findViewById(R.id.left_list);
            RecyclerView recyclerViewR = findViewById(R.id.right_list);
            recyclerViewL.setLayoutManager(new LinearLayoutManager(WinnerHistoryActivity.this, RecyclerView.VERTICAL, false));
            recyclerViewL.setItemAnimator(new DefaultItemAnimator());

            recyclerViewR.setLayoutManager(new LinearLayoutManager(WinnerHistoryActivity.this, RecyclerView.VERTICAL, false));
            recyclerViewR.setItemAnimator(new DefaultItemAnimator());

            // The left adapter gets true with winner_card and the right gets false with
            // winner_card_r, so each column uses its own row layout.
            WinnersAdapter winnersAdapterL = new WinnersAdapter(leftList, WinnerHistoryActivity.this, true, R.layout.winner_card);
            recyclerViewL.setAdapter(winnersAdapterL);
            WinnersAdapter winnersAdapterR = new WinnersAdapter(rightList, WinnerHistoryActivity.this, false, R.layout.winner_card_r);
            recyclerViewR.setAdapter(winnersAdapterR);

            // With nested scrolling off, neither RecyclerView scrolls on its own and the
            // NestedScrollView scrolls both columns as one, keeping their rows aligned.
            recyclerViewL.setNestedScrollingEnabled(false);
            recyclerViewR.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity; the share item is handled by the application
        // instance, and any other item goes to the superclass.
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
        // Reuses the home menu, which supplies the items_share entry handled above.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Six right-hand entries, one for each of the alternate seasons that starts from the second.
     * Each entry passes a year string, a team name, a drawable, the same label text and a second
     * team name.
     */
    private List<Winner> setRightList() {
        List<Winner> list = new ArrayList<>();
        list.add(new Winner("2009", "Deccan ", R.drawable.dd, " Winner Runner Up ", "Bangalore"));
        list.add(new Winner("2011", "Chennai ", R.drawable.csk, " Winner Runner Up ", "Bangalore"));
        list.add(new Winner("2013", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Chennai"));
        list.add(new Winner("2015", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Chennai"));
        list.add(new Winner("2017", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Pune"));
        list.add(new Winner("2019", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Chennai"));

        return list;
    }

    /**
     * Seven left-hand entries, one for each alternate season that starts from the first. Names are
     * passed exactly as written, some with a trailing space and some without.
     */
    private List<Winner> setLeftList() {
        List<Winner> list = new ArrayList<>();
        list.add(new Winner("2008", "Rajasthan ", R.drawable.rr, " Winner Runner Up ", "Chennai"));
        list.add(new Winner("2010", "Chennai ", R.drawable.csk, " Winner Runner Up ", "Mumbai"));
        list.add(new Winner("2012", "Kolkata ", R.drawable.kkr, " Winner Runner Up ", "Chennai"));
        list.add(new Winner("2014", "Kolkata ", R.drawable.kkr, " Winner Runner Up ", "Punjab"));
        list.add(new Winner("2016", "Hyderabad", R.drawable.sh, " Winner Runner Up ", "Bangalore"));
        list.add(new Winner("2018", "Chennai", R.drawable.csk, " Winner Runner Up ", "Hyderabad"));
        list.add(new Winner("2020", "Mumbai", R.drawable.mi, " Winner Runner Up ", "Delhi"));
        return list;
    }
}
