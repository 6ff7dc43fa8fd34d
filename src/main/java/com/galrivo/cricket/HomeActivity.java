/*
 * Builds the home screen: a toolbar with a navigation drawer, a grid of cards that open other
 * screens or web pages, and a list of up to ten news items fetched as a JSON array. onCreate wires
 * the drawer first, then the cards, the permission request, the exit dialog and the ads, and only
 * then starts the news request. The request's callback fills modelList and attaches a
 * ModelAdapter, which is wrapped in a MoPub adapter when the splash screen picked that network.
 * The back key never finishes the screen here; it shows the exit dialog, which either ends the
 * process or opens the store page. Card, drawer and news-row navigation is mostly handed to
 * AdsManager.showNext together with the target intent.
 */
package com.galrivo.cricket;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.galrivo.AdsManager;
import com.galrivo.cricket.OtherActivities.AboutActivity;
import com.galrivo.cricket.OtherActivities.LivePrediction;
import com.galrivo.cricket.OtherActivities.NewsActivity;
import com.galrivo.cricket.OtherActivities.NewsDetailsActivity;
import com.galrivo.cricket.OtherActivities.Sources;
import com.galrivo.cricket.model.NetworkChecker;
import com.galrivo.cricket.utils.GlideClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_home);
        // Must come before setUpDialoge, which reads drawerLayout; until navigationalView runs,
        // that field is still null.
        navigationalView();




        // Every card shares this activity as its click listener and onClick tells them apart by
        // view id, so a new card needs both a line here and a case in onClick.
        findViewById(R.id.prediction_card).setOnClickListener(this);
        findViewById(R.id.news_card).setOnClickListener(this);
        findViewById(R.id.schedule_card).setOnClickListener(this);
        findViewById(R.id.teams_card).setOnClickListener(this);
        findViewById(R.id.point_table_card).setOnClickListener(this);
        findViewById(R.id.football_card).setOnClickListener(this);
        findViewById(R.id.most_runs_card).setOnClickListener(this);
        findViewById(R.id.most_wickets_card).setOnClickListener(this);


        requestPermision();
        setUpDialoge();
        // Ad loading starts before the news request; the same AdsManager.load call is repeated in
        // onRestart when the user comes back to this screen.
        AdsManager.load(this);
        AdsManager.showBanner(this, "home");
        AdsManager.showNativeAd(this);

        // This layout serves as the loading indicator. It stays visible until the news answer is
        // read or loading fails.
        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);
        // One column laid out vertically, so the staggered manager shows the news as a plain
        // single list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Tells the list that its own size does not depend on its items, so adding rows does not
        // force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);

        // Created before the request starts, because onResponse appends to this list and the
        // adapter is then given this same list object.
        modelList = new ArrayList<>();


        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        // Offline, no request is sent: the loader is hidden, a toast is shown and onBackPressed
        // opens the exit dialog, since back is overridden further down.
        if (NetworkChecker.isConnected(HomeActivity.this))
            androidNtworking();
        else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }


    }

    /**
     * Posts to the news endpoint and fills the list from the returned array. A network error, an
     * entry that is not a JSON object, or any other exception during setup all end the same way:
     * the loader is hidden, the same upgrade toast is shown and onBackPressed opens the exit
     * dialog.
     */
    public void androidNtworking() {

        AndroidNetworking.post(Sources.iplnews)

                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            // Reads up to the first ten entries.
                            for (int i = 0; i < response.length() && i < 10; i++) {

                                // getJSONObject sits outside the inner try, so an entry that is
                                // not an object ends the whole load through the outer catch.
                                // Example: 15 entries read indices 0 to 9 and give 10 rows; 3
                                // entries give 3 rows.
                                JSONObject jsonObject = response.getJSONObject(i);
                                // getInt and getString throw when a key is missing. Such an
                                // entry is skipped, and the others are still listed.
                                try {
                                    // getInt also accepts a numeric string such as "42"; Counter
                                    // and Date are kept as the text the server sent.
                                    int id = jsonObject.getInt("ID");
                                    String title = jsonObject.getString("Title");
                                    String details = jsonObject.getString("Details");
                                    String picture = jsonObject.getString("Picture");
                                    String date = jsonObject.getString("Date");
                                    String counter = jsonObject.getString("Counter");

                                    Model model = new Model(id, title, details, picture, date, counter);
                                    modelList.add(model);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Hidden after the loop, so an empty answer hides it too.
                            relativeLayout_forProressbar.setVisibility(View.GONE);

                            // The adapter is created only after the loop, holding the filled list;
                            // an empty answer still gets an adapter and shows an empty list.
                            modelAdapter = new ModelAdapter(HomeActivity.this, modelList);
                            recyclerView.setAdapter(modelAdapter);
                            // SplashActivity.network holds the ad network chosen earlier; only the
                            // value mopub, in any letter case, switches the list to the wrapped
                            // adapter.
                            if (SplashActivity.network.equalsIgnoreCase("mopub")) {
                                // The wrapper takes its content rows from modelAdapter and places
                                // ad rows between them.
                                MoPubRecyclerAdapter adapter = new MoPubRecyclerAdapter(HomeActivity.this, modelAdapter);
                                // Maps each part of a Facebook native ad to a view id in the
                                // ad_unified layout, so that layout must contain all seven ids.
                                final FacebookAdRenderer.FacebookViewBinder binder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.ad_unified)
                                        .titleId(R.id.native_ad_title)
                                        .textId(R.id.native_ad_body)
                                        .mediaViewId(R.id.native_ad_media)
                                        .adIconViewId(R.id.native_ad_icon)
                                        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                                        .advertiserNameId(R.id.native_ad_social_context)
                                        .callToActionId(R.id.native_ad_call_to_action)
                                        .build();


                                adapter.registerAdRenderer(new FacebookAdRenderer(binder));

                                // Replaces the plain adapter set just above, so from here the list
                                // is driven through the wrapper.
                                recyclerView.setAdapter(adapter);
                                // The ad unit id comes from the nativeAdUnit_MoPub string
                                // resource.
                                adapter.loadAds(getResources().getString(R.string.nativeAdUnit_MoPub));
                                adapter.notifyDataSetChanged();
                                modelAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(HomeActivity.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(HomeActivity.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen; the share item sends a plain-text message whose store
        // link is built from the installed package name; any other item falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.items_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My Dream Cricket Circle - MDCC at: https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the exit dialog once, from onCreate, and keeps it in the dialog field for
     * onBackPressed. If the drawer happens to be open at this moment it is closed instead and no
     * dialog is built.
     */
    private void setUpDialoge() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            dialog = new Dialog(this);
            // A transparent window background leaves only the exit_dialoge layout's own shapes
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exit_dialoge);


            dialog.findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog is dismissed first, then the task is sent to the background;
                    // killProcess on the app's own pid ends the process, and System.exit(1)
                    // follows as a second way to stop the VM.
                    dialog.dismiss();
                    moveTaskToBack(true);
                    Process.killProcess(Process.myPid());
                    System.exit(1);

                }
            });

            dialog.findViewById(R.id.rate_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // rateApp dismisses the dialog itself after starting the store.
                    rateApp();

                }
            });
        }
    }


    /**
     * Opens the store page for this package using the market scheme first, and the web page when
     * no app handles that scheme. The dialog is dismissed on both paths, so dialog must already be
     * set.
     */
    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags keep the store page out of this app's back stack and let it open as a
        // separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        dialog.dismiss();
    }


    /**
     * Asks for storage and wake-lock permissions with request code 1, each time onCreate runs.
     */
    private void requestPermision() {
        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK,

                },
                1);


        // When READ_CONTACTS is not granted and no rationale should be shown, the same
        // three-permission request is made again; READ_CONTACTS itself is only checked, never
        // requested.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this,
                Manifest.permission.READ_CONTACTS)) {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WAKE_LOCK,

                    },
                    1);
        }


    }

    @Override
    public void onClick(View view) {
        // Schedule and football cards open web pages in a Custom Tab; the other cards start an
        // in-app screen through showAddNGoTONext; an unknown id does nothing.
        switch (view.getId()) {

            case R.id.prediction_card:
                showAddNGoTONext(new Intent(this, LivePrediction.class));
                break;
            case R.id.news_card:
                showAddNGoTONext(new Intent(this, NewsActivity.class));
                break;
            case R.id.point_table_card:
                showAddNGoTONext(new Intent(this, PointTableActivity.class));
                break;
            case R.id.schedule_card:
                Uri playUri = Uri.parse("https://games.example/");
                // A default Custom Tab with no toolbar colour or other options set.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .build();
                customTabsIntent.launchUrl(this, playUri);
                break;
            case R.id.football_card:
                Uri play = Uri.parse("https://quiz.example/");
                CustomTabsIntent customTabs = new CustomTabsIntent.Builder()
                        .build();
                customTabs.launchUrl(this, play);
                break;
            case R.id.teams_card:
                showAddNGoTONext(new Intent(this, TeamActivity.class));
                break;
            case R.id.most_runs_card:
                showAddNGoTONext(new Intent(this, MostRunsActivity.class));
                break;
            case R.id.most_wickets_card:
                showAddNGoTONext(new Intent(this, MostWicketsActivity.class));
                break;
            default:
                break;
        }
    }

    protected void showAddNGoTONext(Intent intent) {

        // All card screens are reached through this one call: the intent is passed unchanged to
        // AdsManager.showNext with this activity, and this class never starts these screens with
        // startActivity itself.
        AdsManager.showNext(this,intent);
    }


    @Override
    public void onBackPressed() {
        // Replaces the default finish with the exit dialog. The offline start and every failed
        // load also call this, so they end on the dialog too; dialog must have been built by
        // setUpDialoge before any call.
        dialog.show();

    }

    /**
     * Sets the toolbar as action bar and links it to the drawer, so the toggle both draws the menu
     * icon and opens or closes the drawer when it is tapped.
     */
    private void navigationalView() {
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        // The same app_name string serves as both the open and the close accessibility
        // description.
        toggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        this.drawerLayout.addDrawerListener(this.toggle);
        // Makes the icon match the drawer's current open or closed state.
        this.toggle.syncState();
        navigationView = findViewById(R.id.navigationView_Main);
        // The listener returns false at the end, so no drawer item stays shown as selected after a
        // tap.
        this.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                Intent intent;

                switch (menuItem.getItemId()) {

                    // Home only closes the drawer if it is open, since this is already the home
                    // screen, then calls AdsManager.showONLY without any intent.
                    case R.id.nav_home:
                        if (drawerLayout.isDrawerOpen(GravityCompat.START))
                            drawerLayout.closeDrawer(GravityCompat.START);

                        AdsManager.showONLY(HomeActivity.this);
                        break;

                    case R.id.nav_share:
                        // Same share text and type as the share item in the options menu.
                        Intent sendIntent1 = new Intent();
                        sendIntent1.setAction(Intent.ACTION_SEND);
                        sendIntent1.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My Dream Cricket Circle - MDCC at: https://play.google.com/store/apps/details?id=" + getPackageName());
                        sendIntent1.setType("text/plain");
                        startActivity(sendIntent1);
                        break;


                    case R.id.nav_about:
                        intent = new Intent(HomeActivity.this, AboutActivity.class);
                        AdsManager.showNext(HomeActivity.this,intent);
                        break;

                    case R.id.na_rating:
                        // Opens the store web URL directly; unlike rateApp, the market scheme is
                        // not tried first.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                        break;
                    case R.id.nav_feedback:
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion / My Dream Cricket Predictions");
                        intent.setType("text/html");
                        // setPackage limits the send to the Gmail app, and createChooser wraps
                        // that intent under the title Send feedback.
                        intent.setPackage("com.google.android.gm");
                        startActivity(Intent.createChooser(intent, "Send feedback"));

                        break;

                    case R.id.nav_privacy:
                        // The privacy policy page opens in a default Custom Tab, like the schedule
                        // and football cards.
                        Uri playUri = Uri.parse("https://policy.example/MDCCprivacypolicy.html");
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                .build();
                        customTabsIntent.launchUrl(HomeActivity.this, playUri);
                        break;
                }
                return false;
            }
        });

    }

    RecyclerView recyclerView;
    /**
     * Filled by onResponse and shared by reference with ModelAdapter, which reads it for every
     * row.
     */
    List<Model> modelList;
    ModelAdapter modelAdapter;
    /**
     * The exit dialog built by setUpDialoge, shown by onBackPressed, and dismissed by its own
     * buttons.
     */
    private Dialog dialog;
    private RelativeLayout relativeLayout_forProressbar;

    @Override
    protected void onRestart() {
        // onRestart runs when the user comes back after this screen was stopped, so ads are loaded
        // again for the return visit.
        super.onRestart();
        AdsManager.load(this);
    }

    /**
     * Binds news rows from the list it is given. That list is the same object as the activity's
     * modelList, so items added there appear after a notify.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHodler> {

        Context context;
        List<Model> modelList;

        private ModelAdapter(Context context, List<Model> modelList) {
            this.context = context;
            this.modelList = modelList;
        }

        @Override
        public ModelViewHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the row root's layout parameters from XML are dropped
            // and the list supplies default ones.
            View view = LayoutInflater.from(context).inflate(R.layout.model_news, null);
            return new ModelViewHodler(view);
        }

        @Override
        public void onBindViewHolder(ModelViewHodler holder, final int position) {


            // position runs from 0 to size minus 1, as set by getItemCount.
            Model model = modelList.get(position);

            // Concatenating with an empty string turns each value into text, so a null title would
            // appear as the word null; counter and date each get a leading space.
            holder.title.setText("" + model.getTitle());
            holder.details.setText("" + model.getDetails());
            holder.counter.setText(" " + model.getCounter());
            holder.time.setText(" " + model.getDate());
            // Glide loads a non-empty picture URL; an empty one clears the image of a recycled row.
            if (!(model.getPictur().equalsIgnoreCase("")) && !(model.getPictur().isEmpty()))
                GlideClient.Load(context, model.getPictur(), holder.image);
            else
                Glide.with(context).clear(holder.image);

            // The translate animation is set on every bind, so it plays again each time a row is
            // rebound while scrolling.
            holder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));
            // position is captured at bind time; the click reads that index from the list to fill
            // six extras for NewsDetailsActivity.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, NewsDetailsActivity.class).putExtra("id", modelList.get(position).getId())
                            .putExtra("title", modelList.get(position).getTitle())
                            .putExtra("details", modelList.get(position).getDetails())
                            .putExtra("date", modelList.get(position).getDate())
                            .putExtra("counter", modelList.get(position).getCounter())
                            .putExtra("picture", modelList.get(position).getPictur());

                    // The cast needs context to be an Activity; here it is HomeActivity.this, as
                    // passed in onResponse.
                    AdsManager.showNext((Activity) context,intent);
                }
            });

        }


        @Override
        public int getItemCount() {
            // Counts only news rows; when the MoPub wrapper is used, it adds the ad rows itself.
            return modelList.size();
        }


        /**
         * Holds the views of one row, found once when the holder is created so that binding does
         * not search the view tree each time.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder {
            TextView title, details, time,
                    counter;
            ImageView image;
            CardView cardView;
            NativeAdView nativeAdView;
            TextView adHeadline, adTitle, adBody, adPrice, adStore, nativeAttribute;
            ImageView adIconView;
            Button adCallToAction;
            RatingBar adRatingBar;
            MediaView adMedia;


            private ModelViewHodler(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title_news);
                details = itemView.findViewById(R.id.desc_news);
                time = itemView.findViewById(R.id.date_news);
                image = itemView.findViewById(R.id.image_news);
                cardView = itemView.findViewById(R.id.card_news);
                counter = itemView.findViewById(R.id.counter_news);
                // The ad views are looked up in the same model_news row; findViewById gives null
                // for any id that the row layout lacks.
                nativeAdView = itemView.findViewById(R.id.native_ad_layout);
                adHeadline = itemView.findViewById(R.id.ad_headline);
                adTitle = itemView.findViewById(R.id.ad_advertiser);
                adMedia = itemView.findViewById(R.id.ad_media);
                adBody = itemView.findViewById(R.id.ad_body);
                adIconView = itemView.findViewById(R.id.ad_app_icon);
                adCallToAction = itemView.findViewById(R.id.ad_call_to_action);
                adRatingBar = itemView.findViewById(R.id.ad_stars);
                adStore = itemView.findViewById(R.id.ad_store);
                adPrice = itemView.findViewById(R.id.ad_price);
            }
        }
    }


    // News item shown in the list.

    private static class Model {
        /**
         * Fields are set once in the constructor and afterwards only read through the getters;
         * counter and date stay as the text the server sent.
         */
        int id;
        String title;
        String details;
        String pictur;
        String date;
        String counter;

        public Model(int id, String title, String details, String pictur, String date, String counter) {
            this.id = id;
            this.title = title;
            this.details = details;
            this.pictur = pictur;
            this.date = date;
            this.counter = counter;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        /**
         * Returns the Picture value; the adapter treats an empty string as no image.
         */
        public String getPictur() {
            return pictur;
        }

        public String getDate() {
            return date;
        }

        public String getCounter() {
            return counter;
        }
    }

}
