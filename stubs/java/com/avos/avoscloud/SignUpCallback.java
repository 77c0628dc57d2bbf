/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: tells that a user signed up.
 */
package com.avos.avoscloud;

public interface SignUpCallback {
    void done(AVException e);
}
