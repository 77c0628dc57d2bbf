/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: tells that an SMS code was checked.
 */
package com.avos.avoscloud;

public interface AVMobilePhoneVerifyCallback {
    void done(AVException e);
}
