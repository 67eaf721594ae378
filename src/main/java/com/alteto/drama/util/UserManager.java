package com.alteto.drama.util;

import android.text.TextUtils;

import com.alteto.drama.entity.UserEntity;

public class UserManager {

    /**
     * Profile fields go to AppPrefs, while token and memberId go to PersonalPrefs. isLoggedIn
     * reads only those two values, not the isLogin flag.
     */
    public static void saveUser(UserEntity user) {
        AppPrefs.getInstance().putBoolean2("isLogin", true);
        AppPrefs.getInstance().putString2("nickname", user.getNickname());
        AppPrefs.getInstance().putString2("avatar", user.getAvatar());
        AppPrefs.getInstance().putString2("birth", user.getBirth());
        AppPrefs.getInstance().putString2("email", user.getEmail());
        AppPrefs.getInstance().putString2("sex", user.getSex());
        AppPrefs.getInstance().putString2("status", user.getStatus());
        PersonalPrefs.getInstance().putString3("token", user.getToken());
        PersonalPrefs.getInstance().putString3("memberId", user.getMemberId());
    }

    public static boolean isLoggedIn() {
        String token = PersonalPrefs.getInstance().getString("token", "");
        String memberId = PersonalPrefs.getInstance().getString("memberId", "");
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(memberId);
    }

    /**
     * clear2 wipes all of AppPrefs, so isSubscribe is read first and written back afterwards; it
     * defaults to true if it was never set. PersonalPrefs is not cleared, only its token and
     * memberId are blanked.
     */
    public static void logout() {
        boolean isSubscribe = AppPrefs.getInstance().getBoolean("isSubscribe", true);
        AppPrefs.getInstance().clear2();
        PersonalPrefs.getInstance().putString3("token", "");
        PersonalPrefs.getInstance().putString3("memberId", "");
        AppPrefs.getInstance().putBoolean2("isLogin", false);
        AppPrefs.getInstance().putBoolean2("isSubscribe", isSubscribe);
    }
}
