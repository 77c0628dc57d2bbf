/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: the user that logged in.
 */
package com.avos.avoscloud;

public interface LogInCallback<T extends AVUser> {
    void done(T user, AVException e);
}
