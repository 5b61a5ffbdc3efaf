/*
 * Builds Firebase short dynamic links for sharing and reads incoming ones. Each builder tags the
 * target URL through HtmlUtil.getUTMUrl, attaches Android and iOS app parameters under a fixed
 * domain prefix, and passes the asynchronous result to the caller's OnCompleteListener.
 * setLinkListener reads a dynamic link from a launch intent and reports it through LinkListener.
 */
package com.eltezo.businessweek.reader.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eltezo.businessweek.reader.data.model.api.ShareResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * FirebaseDynamicLinks 工具类
 *
 */
@Deprecated
public final class DynamicLinkUtil {

    /**
     * Receives the resolved deep link as a string, or a notice that resolving it failed.
     */
    public interface LinkListener {
        void onSuccess(String link);
        void onFailure();
    }

    /**
     * 產生短連結,通常用於app分享的功能
     */
    public static void setDynamicLink(Activity ctx, ShareResponse shareData, OnCompleteListener<ShortDynamicLink> listener) {
        // Share variant: fallback URLs are set only when the share data forces them, and the link
        // carries social preview tags from the share's title, description and image.
        DynamicLink.IosParameters.Builder iosParam = new DynamicLink.IosParameters.Builder("com.example.reader.ios");

        DynamicLink.AndroidParameters.Builder androidParam = new DynamicLink.AndroidParameters.Builder(ctx.getPackageName());

        if(shareData.isForceFallbackUrl()){
            androidParam.setFallbackUrl(Uri.parse(shareData.getUrl()));
            iosParam.setFallbackUrl(Uri.parse(shareData.getUrl()));
        }

        //目前設定的app版本
        DynamicLink.AndroidParameters androidParameters = androidParam
                .setMinimumVersion(3)
                .build();

        //ios設定最小app版號
        DynamicLink.IosParameters iosParameters = iosParam
                .setMinimumVersion("1.0.0")
                .build();

        //設定欲分享文章的資料
        DynamicLink.SocialMetaTagParameters socialParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(shareData.getTitle())
                .setDescription(shareData.getDescription())
                .setImageUrl(Uri.parse(shareData.getImage()))
                .build();

        // The short link is built asynchronously; the listener gets either the link or the error
        // when the task completes.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(HtmlUtil.getUTMUrl(shareData.getUrl(), 1)))
                .setDomainUriPrefix("https://links.example/")
                .setAndroidParameters(androidParameters)
                .setIosParameters(iosParameters)
                .setSocialMetaTagParameters(socialParameters)
                .buildShortDynamicLink()
                .addOnCompleteListener(listener);
    }

    /**
     * 產生短連結,通常用於網頁複製連結的功能
     */
    public static void setDynamicLink(Activity ctx, String url, OnCompleteListener<ShortDynamicLink> listener) {

        // Copy-link variant: a fallback to the raw URL is always set on both platforms and an App
        // Store id is added, but no social preview tags are included.
        DynamicLink.AndroidParameters androidParameters = new DynamicLink.AndroidParameters.Builder(ctx.getPackageName())
                .setFallbackUrl(Uri.parse(url))
                .setMinimumVersion(3)
                .build();

        DynamicLink.IosParameters iosParameters = new DynamicLink.IosParameters.Builder("com.example.reader.ios")
                .setFallbackUrl(Uri.parse(url))
                .setMinimumVersion("1.0.0")
                .setAppStoreId("APP_STORE_ID")
                .build();

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(HtmlUtil.getUTMUrl(url, 1)))
                .setDomainUriPrefix("https://links.example/")
                .setAndroidParameters(androidParameters)
                .setIosParameters(iosParameters)
                .buildShortDynamicLink()
                .addOnCompleteListener(listener);
    }

    public static void setLinkListener(Activity ctx, Intent intent, LinkListener listener){
        // Binding the listeners to the activity detaches them when it stops, so a result that
        // arrives later is dropped.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(ctx, pendingDynamicLinkData -> {
                    // An intent without a dynamic link yields null data, and then neither callback
                    // fires.
                    if (pendingDynamicLinkData != null) {
                        listener.onSuccess(pendingDynamicLinkData.getLink().toString());
                    }
                })
                .addOnFailureListener(ctx, e -> {
                    // The error is only printed before onFailure, so callers receive no error
                    // details.
                    e.printStackTrace();
                    listener.onFailure();
                });
    }
}
