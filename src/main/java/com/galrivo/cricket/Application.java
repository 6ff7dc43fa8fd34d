package com.galrivo.cricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.galrivo.cricket.OtherActivities.Sources;
import com.galrivo.cricket.data.ApiInterface;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Application: keeps its instance, shares the app, and holds the one Retrofit client.
 */
public class Application extends android.app.Application {

    private static Application instance;
    private static ApiInterface apiInterface;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Application getMyApplicationInstance() {
        return instance;
    }

    /**
     * Sends the store link as plain text, the same text as HomeActivity's share item.
     */
    public void shareApp(Activity activity) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My Dream Cricket Circle - MDCC at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /**
     * Built once on Sources.BASE_URL. Callbacks run on the main thread, as the screens update
     * their views from them.
     */
    public static ApiInterface getApiInterface() {
        if (apiInterface == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            apiInterface = new Retrofit.Builder()
                    .baseUrl(Sources.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
