package unnamed;

/** Stand-in for Realm's RealmObjectProxy, as seen from a bean's constructor. */
public interface RealmObjectContextHolder {

    /** Takes the realm, row and column info from BaseRealm.f for this thread. */
    void realm$injectObjectContext();
}
