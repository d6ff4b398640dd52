package unnamed;

import java.util.List;

/** Stand-in for Realm's BaseRealm: what every opened realm has. */
public abstract class BaseRealm {

    /** Hands a new proxy its realm, row and column info while its constructor runs. */
    public static final ThreadLocal<ObjectContext> f = new ThreadLocal<ObjectContext>() {
        @Override
        protected ObjectContext initialValue() {
            return new ObjectContext();
        }
    };

    /** Id of the thread that opened this realm. */
    public final long c = Thread.currentThread().getId();
    private final RealmConfiguration configuration;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Throws once this instance is closed. */
    public void d() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /** The realm's name, the same for every instance opened with an equal configuration. */
    public String e() {
        return configuration.name;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public static final class ObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfoBase columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludedFields;

        public void a(BaseRealm realm, Row row, ColumnInfoBase columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludedFields = excludedFields;
        }

        public BaseRealm a() {
            return realm;
        }

        public Row b() {
            return row;
        }

        public ColumnInfoBase c() {
            return columnInfo;
        }

        public boolean d() {
            return acceptDefaultValue;
        }

        public List<String> e() {
            return excludedFields;
        }

        /** Clears the context once the proxy is built. */
        public void f() {
            a(null, null, null, false, null);
        }
    }
}
