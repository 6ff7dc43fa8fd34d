/*
 * Shows tournament winners as rows with year, winning and losing country, statement and flag, laid
 * out for one side of the screen chosen by isLeft. The constructor derives every size from the
 * screen, and mirrors the margins and gravity for the left or right side. onBindViewHolder applies
 * those shared LayoutParams to each row, then fills in the text and flag. The row layout resource
 * is supplied by the caller, so each side can use its own layout.
 */
package com.galrivo.cricket.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivo.cricket.R;
import com.galrivo.cricket.model.Winner;

import java.util.List;

public class WinnersAdapter extends RecyclerView.Adapter<WinnersAdapter.MyViewHolder> {
    private RelativeLayout.LayoutParams dotParams;
    private RelativeLayout.LayoutParams horizontallineParams;
    private List<Winner> winnerList;
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout.LayoutParams layoutParams2;
    private Context context;
    private Boolean isLeft;
    private int layout = 0;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. All sizes start from
     * half the screen width and a quarter of the screen height.
     */
    public WinnersAdapter(List<Winner> winnerList, Context context, boolean isLeft, int layout) {
        this.winnerList = winnerList;
        this.context = context;
        this.isLeft = isLeft;
        this.layout = layout;
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        int height = display.getHeight();  // deprecated

        width = width / 2;
        height = height / 4;

        dotParams = new RelativeLayout.LayoutParams(width / 20, width / 20);
        dotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotParams.setMargins(0, (height / 2) - (height / 4), 0, 0);

        horizontallineParams = new RelativeLayout.LayoutParams(width / 3, 1);
        horizontallineParams.setMargins(0, (height / 2) - (height / 4), 0, 0);

        double multiplyecWidht = 3.5;
        double widthorig = width;
        // For example, a 1080 × 2400 px screen gives a width of 540 and a height of 600. The card
        // is then (int)(540 − 540 / 3.5) = 385 px wide and 600 − 300 = 300 px high, with a 385 / 4
        // = 96 px side margin.
        int widhtF = (int) (widthorig - (widthorig / multiplyecWidht));
        int heightF = height - (height / 2);

        Log.e("w*h", widhtF + "*" + heightF);
        layoutParams = new LinearLayout.LayoutParams(widhtF, heightF);
        layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // On the left side the margin sits on the right and the text is right-aligned; the right
        // side mirrors this.
        if (isLeft) {
            layoutParams.setMargins(0, 0, widhtF/4, 0);
            layoutParams2.setMargins(0, 0, widhtF/4, 0);
            layoutParams2.gravity = Gravity.RIGHT;
        } else {
            layoutParams.setMargins(widhtF/4, 0, 0, 0);
            layoutParams2.setMargins(widhtF/4, 0, 0, 0);
            layoutParams2.gravity = Gravity.LEFT;
        }

        layoutParams.gravity = Gravity.CENTER_VERTICAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout given to the constructor is inflated for every row.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.cardView.setLayoutParams(layoutParams);
        holder.yearView.setLayoutParams(layoutParams2);
        // On the left side the statement gets the side-aligned params, and on the right side the
        // winning country does. The year and losing country get them on both sides.
        if (isLeft)
            holder.wonStmnt.setLayoutParams(layoutParams2);
        else
            holder.winningCon.setLayoutParams(layoutParams2);
        holder.loosingCon.setLayoutParams(layoutParams2);

        holder.yearView.setText(winnerList.get(position).getWinningYear());
        holder.winningCon.setText(winnerList.get(position).getWinningCountry());
        holder.wonStmnt.setText(winnerList.get(position).getWonStatement());
        holder.loosingCon.setText(winnerList.get(position).getLoosingCountry());
        // getFlagImage supplies a drawable resource ID, which is set on the view directly rather
        // than loaded from a URL.
        holder.winningConFlag.setImageResource(winnerList.get(position).getFlagImage());
    }

    @Override
    public int getItemCount() {
        return winnerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.winning_year)
        TextView yearView;
        @BindView(R.id.winning_country)
        TextView winningCon;
        @BindView(R.id.won_statement)
        TextView wonStmnt;
        @BindView(R.id.loosing_country)
        TextView loosingCon;
        @BindView(R.id.flag)
        ImageView winningConFlag;
        @BindView(R.id.card_img)
        CardView cardView;
        @BindView(R.id.horizontal_view)
        View view;
        @BindView(R.id.dot)
        ImageView dot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
