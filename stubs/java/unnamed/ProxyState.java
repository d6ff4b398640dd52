package unnamed;

import java.util.List;

/** Stand-in for Realm's ProxyState: what binds a proxy object to its row. */
public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    /** @param model the proxy this state belongs to */
    public ProxyState(E model) {
    }

    public BaseRealm a() {
        return realm;
    }

    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    public Row b() {
        return row;
    }

    public void a(Row row) {
        this.row = row;
    }

    /** Whether default values given while under construction are written. */
    public boolean c() {
        return acceptDefaultValue;
    }

    public void a(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /** True until the proxy's constructor has finished. */
    public boolean e() {
        return underConstruction;
    }

    public void f() {
        underConstruction = false;
    }
}
