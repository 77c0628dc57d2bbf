/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: the kinds of file to pick.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * A single wildcard image kind, unlike Matisse's per-format constants.
 */
public enum MimeType {
    IMAGE("image/*");

    final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}
