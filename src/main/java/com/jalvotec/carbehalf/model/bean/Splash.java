/*
 * A persisted splash-screen record keyed by image URL, stored through Realm and also Serializable.
 * Its realmGet$ and realmSet$ accessors read and write the public fields directly, with no
 * conversion.
 */
package com.jalvotec.carbehalf.model.bean;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import unnamed.RealmBaseObject;
import unnamed.RealmObjectContextHolder;
import unnamed.SplashRealmInterface;

/**
 * <pre>
 *     desc   : splash 实体类，具有持久性
 * </pre>
 */
public class Splash extends RealmBaseObject implements SplashRealmInterface, Serializable {

    /**
     * The image URL is the primary key, so it must be set and distinct for each stored Splash; two
     * records cannot share one URL.
     */
    @PrimaryKey
    public String mImgUrl; //图片地址
    public String mClickUrl; //点击链接

    public String mTitle;
    /**
     * Stored next to the URL. Nothing here checks that a file exists at this path.
     */
    public String mSavePath;
    /**
     * Marks the image as animated. It is a plain boolean, so it defaults to false when never set.
     */
    public boolean isGif;

    /**
     * Injects the object context only when the runtime instance is a RealmObjectContextHolder; any
     * other instance just keeps its plain fields.
     */
    public Splash() {
        if (this instanceof RealmObjectContextHolder) {
            ((RealmObjectContextHolder) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$mImgUrl() {
        return mImgUrl;
    }

    @Override
    public String realmGet$mClickUrl() {
        return mClickUrl;
    }

    @Override
    public String realmGet$mTitle() {
        return mTitle;
    }

    @Override
    public String realmGet$mSavePath() {
        return mSavePath;
    }

    @Override
    public boolean realmGet$isGif() {
        return isGif;
    }

    @Override
    public void realmSet$mImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    @Override
    public void realmSet$mClickUrl(String mClickUrl) {
        this.mClickUrl = mClickUrl;
    }

    @Override
    public void realmSet$mTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public void realmSet$mSavePath(String mSavePath) {
        this.mSavePath = mSavePath;
    }

    @Override
    public void realmSet$isGif(boolean isGif) {
        this.isGif = isGif;
    }
}
