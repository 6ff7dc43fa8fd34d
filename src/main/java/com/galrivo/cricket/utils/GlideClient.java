package com.galrivo.cricket.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideClient {

    /**
     * Loads the image at url into imageView.
     */
    public static void Load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
