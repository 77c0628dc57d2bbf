/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: the answer of a cloud function.
 */
package com.avos.avoscloud;

public interface FunctionCallback<T> {
    void done(T result, AVException e);
}
