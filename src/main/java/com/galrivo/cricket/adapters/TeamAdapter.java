/*
 * Shows teams as grid cards, each with a flag and a capitalised name, sized from the screen so
 * that two columns and six rows fill it. The constructor copies the given list and measures the
 * screen through InitilizeGridLayout and getScreenSize. From that it builds one card size and one
 * flag size, which every card shares. Tapping a card records that team and, when the context is a
 * TeamActivity, passes the team to it. addTeams replaces the copied list and sends a notification
 * for each row.
 */
package com.galrivo.cricket.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrivo.cricket.R;
import com.galrivo.cricket.TeamActivity;
import com.galrivo.cricket.data.AppConstants;
import com.galrivo.cricket.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the adapter's own list, filled by copying, so later changes to the caller's list do
     * not reach it.
     */
    private List<Team> teamList = new ArrayList<>();
    private Team selectedTeam;
    FrameLayout.LayoutParams cardLayoutParams;
    LinearLayout.LayoutParams layoutParams;
    int columnWidth;
    private int colheight;

    public TeamAdapter(Context context, List<Team> teamList) {
        this.context = context;
        this.teamList.addAll(teamList);
        InitilizeGridLayout();
        // For example, on a 1080 × 2160 px screen the zero padding gives cards of 540 × 360 px and
        // flags of 180 × 180 px.
        cardLayoutParams = new FrameLayout.LayoutParams(columnWidth,
                colheight);
        cardLayoutParams.gravity = Gravity.CENTER;
        layoutParams = new LinearLayout.LayoutParams(colheight/2,colheight/2);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.countryCard.setLayoutParams(cardLayoutParams);

        holder.countryFlag.setLayoutParams(layoutParams);
        Glide.with(context).load(teamList.get(position).getFlag()).into(holder.countryFlag);
        holder.countryName.setText(AppConstants.convertTocapString(teamList.get(position).getTeamName()));
        // The listener reads the list at click time, using the position captured when the row was
        // bound. With any other context, a tap only updates selectedTeam.
        holder.countryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTeam = teamList.get(position);
                if (context instanceof TeamActivity){
                    ((TeamActivity)context).showAddNGoTONext(selectedTeam);
                }
            }
        });
    }

    /**
     * The teams shown before are removed first, then each added team gets its own insert
     * notification.
     */
    public void addTeams(List<Team> teamss) {
        // The old size is saved before clear so that the removal notice covers every row shown
        // before.
        int removed = teamList.size();
        teamList.clear();
        notifyItemRangeRemoved(0, removed);
        for (Team item :teamss){
            teamList.add(item);
            notifyItemInserted(teamList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_flag)
        ImageView countryFlag;
        @BindView(R.id.country_name)
        TextView countryName;
        @BindView(R.id.country_card)
        RelativeLayout countryCard;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The padding is 0 dp, so applyDimension returns 0. The card width is then half the screen
     * width and the card height a sixth of the screen height.
     */
    private void InitilizeGridLayout() {
        Resources r = context.getResources();
        float padding2 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, r.getDisplayMetrics());

        Point point= getScreenSize();

        columnWidth = (int) ((point.x - 3 * padding2) / 2);
        colheight = (int) ((point.y - 7 * padding2) / 6);
    }

    /**
     * Uses getSize and falls back to the older getWidth and getHeight when that method is absent
     * at run time.
     */
    public Point getScreenSize() {

        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }
}
