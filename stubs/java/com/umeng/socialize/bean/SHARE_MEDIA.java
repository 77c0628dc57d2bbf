/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; a social platform service is not rebuilt: the platforms.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five of Umeng's many platforms are listed.
     */
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
