package com.umeng.socialize.bean;

/** Stand-in for Umeng's SHARE_MEDIA: the sign-in platforms the app offers. */
public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
