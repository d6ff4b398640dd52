package unnamed;

/** Stand-in for Realm's generated SplashRealmProxyInterface: the same accessors as RealmObjectAccessor. */
public interface SplashRealmInterface extends RealmObjectAccessor {
}
