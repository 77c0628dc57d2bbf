/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: tells that an SMS code was sent.
 */
package com.avos.avoscloud;

public interface RequestMobileCodeCallback {
    void done(AVException e);
}
