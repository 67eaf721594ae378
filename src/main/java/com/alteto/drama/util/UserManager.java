package com.alteto.drama.util;

import android.text.TextUtils;

import com.alteto.drama.entity.UserEntity;

public class UserManager {

    /**
     * Profile fields go to AppPrefs, while token and memberId go to PersonalPrefs. isLoggedIn
     * reads only those two values, not the isLogin flag.
     */
    public static void saveUser(UserEntity user) {
        AppPrefs.getInstance().putBoolean("isLogin", true);
        AppPrefs.getInstance().putString("nickname", user.getNickname());
        AppPrefs.getInstance().putString("avatar", user.getAvatar());
        AppPrefs.getInstance().putString("birth", user.getBirth());
        AppPrefs.getInstance().putString("email", user.getEmail());
        AppPrefs.getInstance().putString("sex", user.getSex());
        AppPrefs.getInstance().putString("status", user.getStatus());
        PersonalPrefs.getInstance().putString("token", user.getToken());
        PersonalPrefs.getInstance().putString("memberId", user.getMemberId());
    }

    public static boolean isLoggedIn() {
        String token = PersonalPrefs.getInstance().getString("token", "");
        String memberId = PersonalPrefs.getInstance().getString("memberId", "");
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(memberId);
    }

    /**
     * clear wipes all of AppPrefs, so isSubscribe is read first and written back afterwards; it
     * defaults to true if it was never set. PersonalPrefs is not cleared, only its token and
     * memberId are blanked.
     */
    public static void logout() {
        boolean isSubscribe = AppPrefs.getInstance().getBoolean("isSubscribe", true);
        AppPrefs.getInstance().clear();
        PersonalPrefs.getInstance().putString("token", "");
        PersonalPrefs.getInstance().putString("memberId", "");
        AppPrefs.getInstance().putBoolean("isLogin", false);
        AppPrefs.getInstance().putBoolean("isSubscribe", isSubscribe);
    }
}
