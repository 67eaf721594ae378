/*
 * Each public method starts a Glide request for a URL that is tied to the lifecycle of the given
 * context or fragment. It then passes the request to into, together with the placeholder and, for
 * covers and avatars, a centerCrop or circleCrop transform.
 */
package com.alteto.drama.widget.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Loads remote images with Glide. The placeholder shows while loading and stays when the image
 * cannot be had. Loads started through a fragment stop with it.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view, int placeholder) {
        into(Glide.with(context).load(url), view, RequestOptions.placeholderOf(placeholder));
    }

    public static void load(Fragment fragment, String url, ImageView view, int placeholder) {
        into(Glide.with(fragment).load(url), view, RequestOptions.placeholderOf(placeholder));
    }

    public static void loadCover(Context context, String url, ImageView view, int placeholder) {
        into(Glide.with(context).load(url), view, RequestOptions.placeholderOf(placeholder).centerCrop());
    }

    public static void loadAvatar(Context context, String url, ImageView view, int placeholder) {
        into(Glide.with(context).load(url), view, RequestOptions.placeholderOf(placeholder).circleCrop());
    }

    private static void into(RequestBuilder<Drawable> request, ImageView view, RequestOptions options) {
        // The error drawable is set to the same resource id as the placeholder, so a failed load
        // leaves the image the user saw while loading.
        request.apply(options.error(options.getPlaceholderId())).into(view);
    }
}
