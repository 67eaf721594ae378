// Stand-in for the sign-in service (Facebook LoginManager): hands over the account set on it.
package com.facebook.login;

import java.util.Arrays;

public class LoginManager {
    private static LoginManager instance;

    private Account account;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    /** A test's call; null clears it. */
    public synchronized void setAccount(Account account) {
        this.account = account;
    }

    /**
     * The account set on this manager, else the one in system property signin.account
     * ("id,name,email,gender,avatar"; missing trailing fields are empty), else null.
     */
    public synchronized Account getAccount() {
        if (account != null) return account;
        String setting = System.getProperty("signin.account", "").trim();
        if (setting.isEmpty()) return null;
        String[] p = Arrays.copyOf(setting.split(",", 5), 5);
        for (int i = 0; i < p.length; i++) p[i] = p[i] == null ? "" : p[i].trim();
        return new Account(p[0], p[1], p[2], p[3], p[4]);
    }

    public static class Account {
        public final String id, name, email, gender, avatar;

        public Account(String id, String name, String email, String gender, String avatar) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.gender = gender;
            this.avatar = avatar;
        }
    }
}
