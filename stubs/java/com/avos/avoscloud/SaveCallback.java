/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: tells that an object or file was saved.
 */
package com.avos.avoscloud;

public interface SaveCallback {
    void done(AVException e);
}
