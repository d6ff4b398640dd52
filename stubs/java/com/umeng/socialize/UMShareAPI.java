package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's social sign-in. No QQ, WeChat or Weibo app exists here, so a sign-in answers
 * with the account that a test signed in beforehand with setSignedInUser, and fails otherwise.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> SIGNED_IN = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Test hook: the account that is signed in on platform's app (uid null signs it out). WeChat hands
     * the token on as "access_token", QQ and Weibo as "accessToken".
     */
    public static synchronized void setSignedInUser(SHARE_MEDIA platform, String uid, String name, String accessToken) {
        if (uid == null) {
            SIGNED_IN.remove(platform);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", name);
        data.put(platform == SHARE_MEDIA.WEIXIN ? "access_token" : "accessToken", accessToken);
        SIGNED_IN.put(platform, data);
    }

    /** Calls onStart, then (on the main thread) onComplete with the signed-in account, or onError. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = SIGNED_IN.containsKey(platform) ? new HashMap<>(SIGNED_IN.get(platform)) : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new IllegalStateException("没有安装应用: " + platform));
                }
            }
        });
    }

    /** No platform app is ever started, so no result of one arrives here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
