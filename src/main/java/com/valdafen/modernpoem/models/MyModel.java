/*
 * Value object for one share-dialog entry: a display name, an int resource and the Umeng share
 * platform, all fixed at construction.
 */
package com.valdafen.modernpoem.models;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享对话框的一项：名字、图标和分享平台
 */
public class MyModel {
    private String name;
    private int res;
    private SHARE_MEDIA share_media;

    public MyModel(String name, int res, SHARE_MEDIA share_media) {
        this.name = name;
        this.res = res;
        this.share_media = share_media;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }
}
