/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: the user class, with
 * sign-up, login by phone and password against the in-process Store, and the current user.
 */
package com.avos.avoscloud;

@AVClassName("_User")
public class AVUser extends AVObject {
    /**
     * This is only a static field, unlike the SDK, which keeps the current user on disk across
     * restarts.
     */
    static AVUser currentUser;

    static {
        registerSubclass(AVUser.class);
    }

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    public static void logOut() {
        currentUser = null;
    }

    public String getMobilePhoneNumber() {
        return getString("mobilePhoneNumber");
    }

    public void setMobilePhoneNumber(String phone) {
        put("mobilePhoneNumber", phone);
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void signUpInBackground(final SignUpCallback callback) {
        Store.run(() -> Store.signUp(this), (user, e) -> {
            if (e == null) currentUser = this;
            callback.done(e);
        });
    }

    public static void loginByMobilePhoneNumberInBackground(String phone, String password,
                                                           final LogInCallback<AVUser> callback) {
        Store.run(() -> Store.login(phone, password), (user, e) -> {
            if (e == null) currentUser = user;
            callback.done(user, e);
        });
    }
}
