/*
 * Names the three places content can be shared to: a friend, the zone, or favorites.
 */
package com.jalvotec.carbehalf.wechat.share;

public class WechatShareTools {

    public enum SharePlace {
        Friend, Zone, Favorites
    }
}
