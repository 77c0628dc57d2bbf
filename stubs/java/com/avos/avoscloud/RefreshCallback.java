/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: an object refetched from the backend.
 */
package com.avos.avoscloud;

public interface RefreshCallback<T extends AVObject> {
    void done(T object, AVException e);
}
