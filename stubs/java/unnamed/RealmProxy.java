package unnamed;

/** Stand-in for Realm's RealmObjectProxy: an object whose fields live in a row. */
public interface RealmProxy extends RealmObjectContextHolder {

    ProxyState<?> realmGet$proxyState();

    /** A detached copy and the depth at which its source was met. */
    class CacheEntry<E extends RealmModel> {
        public int depth;
        public final E object;

        public CacheEntry(int depth, E object) {
            this.depth = depth;
            this.object = object;
        }
    }
}
