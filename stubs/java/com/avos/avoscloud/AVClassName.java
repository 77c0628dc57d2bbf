/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: marks an AVObject subclass with its class name on the server.
 */
package com.avos.avoscloud;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AVClassName {
    String value();
}
