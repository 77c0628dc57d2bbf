/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: an error from the backend, with its code.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int SCRIPT_ERROR = 141;
    public static final int USERNAME_TAKEN = 202;
    public static final int USER_MOBILEPHONE_NUMBER_TAKEN = 214;
    public static final int USERNAME_PASSWORD_MISMATCH = 210;
    public static final int NOT_LOGGED_IN = 403;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
