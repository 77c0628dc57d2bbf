/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: tells that an object was deleted.
 */
package com.avos.avoscloud;

public interface DeleteCallback {
    void done(AVException e);
}
