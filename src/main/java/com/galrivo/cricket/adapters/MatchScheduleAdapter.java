/*
 * Fills RecyclerView rows for a match schedule, and may show a native ad in the first row. Each
 * row shows the ground, a reformatted date, capitalised team names, the result and two flag images
 * loaded by Glide. The constructor sizes the flag images from the screen height, and
 * onBindViewHolder applies that size on every bind. For position 0, onBindViewHolder also starts
 * an AdMob native ad load whose callbacks fill or hide the holder's ad views. The adapter keeps
 * the caller's list, not a copy, and addSchdules changes that list in place; shownAd lets each
 * newly shown ad release the one before it.
 */
package com.galrivo.cricket.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galrivo.cricket.R;
import com.galrivo.cricket.SplashActivity;
import com.galrivo.cricket.data.AppConstants;
import com.galrivo.cricket.model.MatchSchedule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MatchScheduleAdapter extends RecyclerView.Adapter<MatchScheduleAdapter.MyHolder> {

    /**
     * This format parses the stored match time; sdf2 turns the result into day-of-week, day, short
     * month, year and hour:minute. Both use English names whatever the device locale is.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm", Locale.ENGLISH);
    private Context context;
    private List<MatchSchedule> matchScheduleList;
    /**
     * One LayoutParams object is shared by both flag views of every row, so changing it resizes
     * all flags.
     */
    private LinearLayout.LayoutParams imageParams;
    private FrameLayout.LayoutParams layoutParams;
    /** The native ad last shown in row 0, destroyed when a newer one replaces it. */
    private NativeAd shownAd;

    /**
     * The context must be an Activity, or the cast below throws ClassCastException. Each flag is a
     * square with a side of screen height / 7 / 3. For example, a height of 2100 px gives 300 and
     * then 100 × 100 px flags.
     */
    public MatchScheduleAdapter(List<MatchSchedule> matchScheduleList, Context context) {
        this.matchScheduleList = matchScheduleList;
        this.context = context;
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        height = height / 7;

        imageParams = new LinearLayout.LayoutParams(height / 3, height / 3);
        imageParams.gravity = Gravity.CENTER_VERTICAL;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_raw, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.team1View.setLayoutParams(imageParams);
        holder.team2View.setLayoutParams(imageParams);

        holder.groundName.setText(matchScheduleList.get(position).getGroundName());
        // getDate falls back to the stored string when it cannot be parsed, so a bad value is
        // shown raw rather than failing the bind.
        holder.date.setText(getDate(matchScheduleList.get(position).getMatchDatetime()));
        holder.team1Name.setText(AppConstants.convertTocapString(matchScheduleList.get(position).getTeam1().getTeamName()));
        holder.team2Name.setText(AppConstants.convertTocapString(matchScheduleList.get(position).getTeam2().getTeamName()));
        holder.result.setText(matchScheduleList.get(position).getResult());
        Glide.with(context)
                .load(matchScheduleList.get(position).getTeam1().getFlag())
                .into(holder.team1View);
        Glide.with(context)
                .load(matchScheduleList.get(position).getTeam2().getFlag())
                .into(holder.team2View);

        // Only row 0 asks for an ad, and only when the network is "admob" (in any case) and an ad
        // unit ID is set. A new load starts each time row 0 is bound; every other row hides the ad
        // view, which a recycled holder may still show.
        if (SplashActivity.network.equalsIgnoreCase("admob") && position == 0 && SplashActivity.native_ID != null){
            // The callbacks capture this holder, so they act on whatever row the holder shows when
            // the ad arrives, not necessarily the one bound now.
            AdLoader adLoader = new AdLoader.Builder(context, SplashActivity.native_ID)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // A holder rebound to another row while the ad loaded does not show it.
                            if (holder.getBindingAdapterPosition() != 0) {
                                nativeAd.destroy();
                                return;
                            }
                            // The ad that row 0 showed before is released.
                            if (shownAd != null) shownAd.destroy();
                            shownAd = nativeAd;
                            holder.nativeAdView.setVisibility(View.VISIBLE);
                            // requireNonNull throws NullPointerException when the ad has no media
                            // content or icon. The catch then hides the ad view, while shownAd
                            // still holds this ad until the next one replaces it.
                            try {
                            // Display the ad.
                            holder.adMedia.setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
                            holder.adHeadline.setText(nativeAd.getHeadline());
                            holder.adBody.setText(nativeAd.getBody());
                            holder.adCallToAction.setText(nativeAd.getCallToAction());
                            holder.adPrice.setText(nativeAd.getPrice());
                            holder.adStore.setText(nativeAd.getStore());
                            holder.adTitle.setText(nativeAd.getAdvertiser());
                            holder.adIconView.setImageDrawable(Objects.requireNonNull(nativeAd.getIcon()).getDrawable());

                            // Registering the asset views and then calling setNativeAd last lets
                            // the ad view link the ad's clicks and impressions to these views.
                            holder.nativeAdView.setHeadlineView(holder.adHeadline);
                            holder.nativeAdView.setBodyView(holder.adBody);
                            holder.nativeAdView.setCallToActionView(holder.adCallToAction);
                            holder.nativeAdView.setIconView(holder.adIconView);
                            holder.nativeAdView.setPriceView(holder.adPrice);
                            holder.nativeAdView.setStarRatingView(holder.adRatingBar);
                            holder.nativeAdView.setStoreView(holder.adStore);
                            holder.nativeAdView.setAdvertiserView(holder.adTitle);
                            holder.nativeAdView.setMediaView(holder.adMedia);
                            holder.nativeAdView.setNativeAd(nativeAd);

                            }catch (Exception e){
                                e.printStackTrace();
                                holder.nativeAdView.setVisibility(View.GONE);
                            }
                        }
                    })
                    .withAdListener(new AdListener(){

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load only hides the ad view; the schedule content of the
                            // row stays as it was bound.
                            holder.nativeAdView.setVisibility(View.GONE);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build())
                    .build();
            // The request is asynchronous, so the callbacks above run later, after this bind has
            // returned.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            holder.nativeAdView.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the value with sdf and rewrites it with sdf2. Any exception, from a null or
     * differently formatted string, is swallowed, and the input is returned unchanged.
     */
    private String getDate(String dateS) {
        try {
            Date date = sdf.parse(dateS);
            dateS = sdf2.format(date);
        }catch (Exception e){}
        return dateS;
    }

    @Override
    public int getItemCount() {
        // This reads the shared list directly, so changes made to it from outside show up only
        // after a notify call.
        return matchScheduleList.size();
    }

    /**
     * Replaces the contents of the list passed to the constructor, which the caller shares. The
     * rows shown before are removed first, then each added item gets its own insert notification.
     * Passing that same list empties it before the loop, so no rows are added.
     */
    public void addSchdules(List<MatchSchedule> matchSchedules) {
        // The count is taken before clear, since clear drops the size to zero and the removal
        // notice needs the old row count.
        int removed = matchScheduleList.size();
        matchScheduleList.clear();
        notifyItemRangeRemoved(0, removed);
        for (MatchSchedule item :matchSchedules){
            matchScheduleList.add(item);
            notifyItemInserted(matchScheduleList.size() - 1);
        }
    }

    /**
     * The schedule fields are filled by ButterKnife and the ad views by findViewById. findViewById
     * gives null for an ID the layout lacks. Every bind touches nativeAdView, so schedule_raw must
     * contain native_ad_layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView nativeAttribute;
        NativeAdView nativeAdView;
        TextView adHeadline;
        TextView adTitle;
        MediaView adMedia;
        TextView adBody;
        Button adCallToAction;
        ImageView adIconView;
        RatingBar adRatingBar;
        TextView adStore;
        TextView adPrice;
        @BindView(R.id.ground_name)
        TextView groundName;
        @BindView(R.id.lay_schedule)
        LinearLayout scheduleLayout;
        @BindView(R.id.date_txt)
        TextView date;
        @BindView(R.id.team_1)
        TextView team1Name;
        @BindView(R.id.team_2)
        TextView team2Name;
        @BindView(R.id.result_txt)
        TextView result;
        @BindView(R.id.team_1_flag)
        ImageView team1View;
        @BindView(R.id.team_2_flag)
        ImageView team2View;

        public MyHolder(View view) {
            super(view);
            // bind fills the @BindView fields through the binding class. Its Unbinder is not kept,
            // so those fields stay set for the life of the holder.
            ButterKnife.bind(this, view);
            nativeAdView = view.findViewById(R.id.native_ad_layout);
            adHeadline = view.findViewById(R.id.ad_headline);
            adTitle = view.findViewById(R.id.ad_advertiser);
            adMedia = view.findViewById(R.id.ad_media);
            adBody = view.findViewById(R.id.ad_body);
            adIconView = view.findViewById(R.id.ad_app_icon);
            adCallToAction = view.findViewById(R.id.ad_call_to_action);
            adRatingBar = view.findViewById(R.id.ad_stars);
            adStore = view.findViewById(R.id.ad_store);
            adPrice = view.findViewById(R.id.ad_price);
        }
    }
}
