/*
 * Reports the result of a tweet upload with a toast: the tweet composer's upload-success action
 * shows a success message, and any other action received shows a failure message.
 */
package com.alteto.drama.module.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alteto.drama.widget.ToastUtils;

public class TwitterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            long tweetId = intent.getExtras().getLong("EXTRA_TWEET_ID");
            ToastUtils.showToast("Twitter 分享成功");
        } else {
            ToastUtils.showToast("Twitter 失敗");
            Intent retryIntent = intent.getExtras().getParcelable("EXTRA_RETRY_INTENT");
        }
    }

}
