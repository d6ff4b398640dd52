package unnamed;

/** Stand-in for the accessors Realm generates for Splash (SplashRealmProxyInterface). */
public interface RealmObjectAccessor {
    String realmGet$mImgUrl();

    void realmSet$mImgUrl(String value);

    String realmGet$mSavePath();

    void realmSet$mSavePath(String value);

    String realmGet$mClickUrl();

    void realmSet$mClickUrl(String value);

    String realmGet$mTitle();

    void realmSet$mTitle(String value);

    boolean realmGet$isGif();

    void realmSet$isGif(boolean value);
}
