/*
 * Backs the Splash model with a proxy whose getters and setters read and write the columns of a
 * table row instead of Java fields. It also supplies the static helpers that move Splash data
 * between plain objects, JSON and that table. ColumnInfo resolves a column index for each of the
 * five fields from the schema, and the accessors use those indices with the row held in
 * proxyState. realm$injectObjectContext must therefore fill proxyState and columnInfo before any
 * accessor runs. mImgUrl serves as the primary key, so each static path that writes into the table
 * first looks up a row by that key. The cache maps passed through the copy, insert and detach
 * helpers record objects already handled, so the copy and batch paths do not process one object
 * twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.jalvotec.carbehalf.model.bean.Splash;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseRealm;
import unnamed.ColumnInfoBase;
import unnamed.ProxyState;
import unnamed.Realm;
import unnamed.RealmModel;
import unnamed.RealmObjectAccessor;
import unnamed.RealmObjectHelper;
import unnamed.RealmProxy;
import unnamed.Row;

/**
 * Subclasses Splash so a managed instance can be used wherever a Splash is expected, while every
 * field access goes to the row instead of the inherited fields.
 */
public class SplashRealmProxy extends Splash
        implements RealmObjectAccessor, RealmProxy {

    /**
     * Built once at class load by createExpectedObjectSchemaInfo; getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one long column index per persisted field of the Splash table, resolved by field name
     * once so accessors never look names up per call.
     */
    static final class ColumnInfo extends ColumnInfoBase {

        /**
         * Each index is set in the constructor and must also be copied in copyColumnInfo, so a new
         * field needs an entry in both places as well as in FIELD_NAMES and the schema builder.
         */
        long imgUrlColumn;
        long savePathColumn;
        long clickUrlColumn;
        long titleColumn;
        long isGifColumn;

        /**
         * Looks up the object schema under the name "Splash" and resolves each column by the same
         * names used in createExpectedObjectSchemaInfo; the 5 passed to super matches the five
         * columns resolved here.
         */
        ColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Splash");
            this.imgUrlColumn = getValidColumnIndex( "mImgUrl", objectSchemaInfo);
            this.savePathColumn = getValidColumnIndex( "mSavePath", objectSchemaInfo);
            this.clickUrlColumn = getValidColumnIndex( "mClickUrl", objectSchemaInfo);
            this.titleColumn = getValidColumnIndex( "mTitle", objectSchemaInfo);
            this.isGifColumn = getValidColumnIndex( "isGif", objectSchemaInfo);
        }
        /**
         * Copies every index field from src into dst; both casts assume the arguments are this
         * ColumnInfo type, so any other ColumnInfoBase subclass causes a ClassCastException.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            final SplashRealmProxy.ColumnInfo src = (SplashRealmProxy.ColumnInfo) rawSrc;
            final SplashRealmProxy.ColumnInfo dst = (SplashRealmProxy.ColumnInfo) rawDst;

            dst.imgUrlColumn = src.imgUrlColumn;
            dst.savePathColumn = src.savePathColumn;
            dst.clickUrlColumn = src.clickUrlColumn;
            dst.titleColumn = src.titleColumn;
            dst.isGifColumn = src.isGifColumn;
        }
    }

    /**
     * Column indices for this object's table, taken from the object context in
     * realm$injectObjectContext and null until then.
     */
    private SplashRealmProxy.ColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, yet every accessor, hashCode and equals
     * dereference it.
     */
    private ProxyState<Splash> proxyState;
    /**
     * Field names in schema order, wrapped unmodifiable because getFieldNames hands out this one
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(5);
        fieldNames.add("mImgUrl");
        fieldNames.add("mSavePath");
        fieldNames.add("mClickUrl");
        fieldNames.add("mTitle");
        fieldNames.add("isGif");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    SplashRealmProxy() {
        proxyState.f();
    }

    /**
     * Runs at most once per instance, because the early return fires once proxyState exists. It
     * takes the column info and four further values from the object context in BaseRealm.f. The
     * callers that build proxies pass the realm, the found row and the column info to that context
     * just before construction, and call its f() in a finally block afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The cast assumes BaseRealm.f currently holds an ObjectContext.
        final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.f.get();
        this.columnInfo = (SplashRealmProxy.ColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Runs proxyState.a().d() before the read, the same step the setters take on their row path,
     * then reads the string at this object's row.
     */
    @Override
    public String realmGet$mImgUrl() {
        proxyState.a().d();
        return proxyState.b().getString(columnInfo.imgUrlColumn);
    }

    /**
     * Never stores a value: it returns early when proxyState.e() is true and otherwise throws
     * RealmException after the same pre-step the getters take, so the key is fixed once the row
     * exists.
     */
    @Override
    public void realmSet$mImgUrl(String value) {
        if (proxyState.e()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.a().d();
        throw new RealmException("Primary key field 'mImgUrl' cannot be changed after object was created.");

    }

    @Override
    public String realmGet$mSavePath() {
        proxyState.a().d();
        return proxyState.b().getString(columnInfo.savePathColumn);
    }

    /**
     * Two paths. When proxyState.e() is true, the write goes through the row's Table with the row
     * index and a trailing true flag, and it is skipped entirely when proxyState.c() is false.
     * Otherwise it writes through the Row itself. On both paths null is sent as a null write
     * rather than a string, so callers clear the field by passing null.
     */
    @Override
    public void realmSet$mSavePath(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // The row is fetched once so its table and index can be passed together to the
            // Table-level write.
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.savePathColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.savePathColumn, row.getIndex(), value, true);
            }
            return;
        }
        // Row path: the pre-step runs first, as in every getter.
        proxyState.a().d();
        if (value == null) {
            proxyState.b().setNull(columnInfo.savePathColumn);
        } else {
            proxyState.b().setString(columnInfo.savePathColumn, value);
        }
    }

    /**
     * Same pre-step and row read as the other string getters, here on the click URL column.
     */
    @Override
    public String realmGet$mClickUrl() {
        proxyState.a().d();
        return proxyState.b().getString(columnInfo.clickUrlColumn);
    }

    /**
     * Same two-path write and null handling as realmSet$mSavePath, targeting clickUrlColumn.
     */
    @Override
    public void realmSet$mClickUrl(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.clickUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.clickUrlColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().d();
        if (value == null) {
            proxyState.b().setNull(columnInfo.clickUrlColumn);
        } else {
            proxyState.b().setString(columnInfo.clickUrlColumn, value);
        }
    }

    /**
     * Reads the title column of this object's row after the usual pre-step.
     */
    @Override
    public String realmGet$mTitle() {
        proxyState.a().d();
        return proxyState.b().getString(columnInfo.titleColumn);
    }

    /**
     * Same two-path write and null handling as the other string setters, targeting titleColumn.
     */
    @Override
    public void realmSet$mTitle(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.titleColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.titleColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().d();
        if (value == null) {
            proxyState.b().setNull(columnInfo.titleColumn);
        } else {
            proxyState.b().setString(columnInfo.titleColumn, value);
        }
    }

    /**
     * Returns a primitive, so there is no null case; both JSON importers reject a null isGif
     * before this field is reached.
     */
    @Override
    public boolean realmGet$isGif() {
        proxyState.a().d();
        return proxyState.b().getBoolean(columnInfo.isGifColumn);
    }

    /**
     * Same gating as the string setters, with no null branch because the parameter is primitive.
     */
    @Override
    public void realmSet$isGif(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.isGifColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().d();
        proxyState.b().setBoolean(columnInfo.isGifColumn, value);
    }

    /**
     * Declares the expected Splash schema: the builder gets the class name, 5 (matching the five
     * a(...) calls below) and 0. mImgUrl is declared with different flags from the other fields,
     * and the field order here matches FIELD_NAMES and the ColumnInfo constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("Splash", 5, 0);
        builder.a("mImgUrl",
                RealmFieldType.STRING,
                true, true, false);
        builder.a("mSavePath",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("mClickUrl",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("mTitle",
                RealmFieldType.STRING,
                false, false, false);
        // isGif is the only BOOLEAN field and the only one with a true final flag.
        builder.a("isGif",
                RealmFieldType.BOOLEAN,
                false, false, true);
        return builder.a();

    }

    /**
     * Hands out the instance built at class load, so callers share one object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }


    /**
     * Builds a fresh ColumnInfo on each call, resolving indices against the schema passed in.
     */
    public static SplashRealmProxy.ColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new SplashRealmProxy.ColumnInfo(osSchemaInfo);
    }

    /**
     * Matches the name used for the schema lookup in ColumnInfo and for the builder.
     */
    public static String getSimpleClassName() {
        return "Splash";
    }

    /**
     * The list is unmodifiable, so add or remove calls on the result throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Finds or makes a Splash from a JSONObject, then sets only the non-key fields present in the
     * JSON. With update true, it searches the key column for mImgUrl and wraps a match in a new
     * proxy. When nothing matched, or update is false, the key must be present (null allowed) or
     * IllegalArgumentException is thrown, and realm.a creates an object with that key. Absent
     * fields stay untouched; a present null clears a string field but is rejected for isGif.
     */
    public static Splash createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Empty, so no field is excluded when realm.a creates the object below.
        final List<String> excludeFields = Collections.emptyList();
        Splash obj = null;
        if (update) {
            Table table = realm.b(Splash.class);
            SplashRealmProxy.ColumnInfo columnInfo = (SplashRealmProxy.ColumnInfo) realm.i().c(Splash.class);
            long pkColumnIndex = columnInfo.imgUrlColumn;
            long rowIndex;
            if (json.isNull("mImgUrl")) {
                // A JSON null key means searching the key column for null rather than for a
                // string.
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("mImgUrl"));
            }
            // -1 means no row carries this key; obj then stays null and the create branch below
            // runs.
            if (rowIndex != -1L) {
                final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.f.get();
                // The context is prepared only around the proxy constructor, and the finally block
                // calls objectContext.f() even if construction throws.
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.i().c(Splash.class), false, Collections.<String> emptyList());
                    obj = new SplashRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // has() is true for a key whose value is JSON null, so {"mImgUrl": null} passes this
            // check and takes the null-key branch.
            if (!json.has("mImgUrl")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mImgUrl'.");
            }
            if (json.isNull("mImgUrl")) {
                obj = (SplashRealmProxy) realm.a(Splash.class, null, true, excludeFields);
            } else {
                obj = (SplashRealmProxy) realm.a(Splash.class, json.getString("mImgUrl"), true, excludeFields);
            }
        }

        // From here on every write goes through the setters, so a managed object gets each
        // setter's two-path logic.
        final RealmObjectAccessor objProxy = (RealmObjectAccessor) obj;
        // Example: {"mImgUrl":"a.png","mTitle":null} leaves mSavePath, mClickUrl and isGif as they
        // were and sets mTitle to null.
        if (json.has("mSavePath")) {
            if (json.isNull("mSavePath")) {
                objProxy.realmSet$mSavePath(null);
            } else {
                objProxy.realmSet$mSavePath(json.getString("mSavePath"));
            }
        }
        if (json.has("mClickUrl")) {
            if (json.isNull("mClickUrl")) {
                objProxy.realmSet$mClickUrl(null);
            } else {
                objProxy.realmSet$mClickUrl(json.getString("mClickUrl"));
            }
        }
        if (json.has("mTitle")) {
            if (json.isNull("mTitle")) {
                objProxy.realmSet$mTitle(null);
            } else {
                objProxy.realmSet$mTitle(json.getString("mTitle"));
            }
        }
        // isGif is a primitive boolean, so a JSON null has nothing to store and is rejected rather
        // than mapped to false.
        if (json.has("isGif")) {
            if (json.isNull("isGif")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGif' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false" in any case; other values
                // throw JSONException.
                objProxy.realmSet$isGif(json.getBoolean("isGif"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain Splash, then passes it to realm.a and returns that
     * result. Unknown names are skipped, and each known field is read by its type. An explicit
     * JSON null is consumed with skipValue before null is applied, so the reader stays in step. A
     * null isGif throws at once, leaving the reader inside the object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Splash createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final Splash obj = new Splash();
        final RealmObjectAccessor objProxy = (RealmObjectAccessor) obj;
        // Set when the key name is seen even if its value is null, since only presence is
        // required.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mImgUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mImgUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mImgUrl(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mSavePath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mSavePath(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mSavePath(null);
                }
            } else if (name.equals("mClickUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mClickUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mClickUrl(null);
                }
            } else if (name.equals("mTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mTitle(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mTitle(null);
                }
            } else if (name.equals("isGif")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isGif(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGif' to null.");
                }
            } else {
                // The value of an unrecognised name is skipped, so the next nextName() call lands
                // on a name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the whole object has
        // been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mImgUrl'.");
        }
        return realm.a(obj);
    }

    /**
     * Returns a Splash managed by this realm for object. An object managed elsewhere is rejected
     * when its realm's c differs from realm.c, and returned unchanged when the two e() values are
     * equal. Otherwise the cache is checked first. Then, with update true, the key column is
     * searched for the object's mImgUrl: a hit wraps that row in a new proxy that update()
     * overwrites, and a miss falls back to copy().
     */
    public static Splash copyOrUpdate(Realm realm, Splash object, boolean update, Map<RealmModel, RealmProxy> cache) {
        if (object instanceof RealmProxy && ((RealmProxy)object).realmGet$proxyState().a() != null) {
            BaseRealm otherRealm = ((RealmProxy)object).realmGet$proxyState().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (otherRealm.e().equals(realm.e())) {
                return object;
            }
        }
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.f.get();
        // A hit means this same source was already handled in the current operation, so the
        // earlier managed result is reused instead of making a second row.
        RealmProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Splash) cachedRealmObject;
        } else {
            Splash realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(Splash.class);
                SplashRealmProxy.ColumnInfo columnInfo = (SplashRealmProxy.ColumnInfo) realm.i().c(Splash.class);
                long pkColumnIndex = columnInfo.imgUrlColumn;
                String value = ((RealmObjectAccessor) object).realmGet$mImgUrl();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.g(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // No row has that key, so there is nothing to update and copy() creates one.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.a(realm, table.e(rowIndex), realm.i().c(Splash.class), false, Collections.<String> emptyList());
                        realmObject = new SplashRealmProxy();
                        // Cached before update() runs, so a repeat of this source in the same
                        // operation gets this proxy back.
                        cache.put(object, (RealmProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                }
            }
            // Example: with update true and a stored row keyed "a.png", update() overwrites that
            // row's other four fields; with update false, copy() is called even when such a row
            // exists.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Returns the cached result for a repeated source. Otherwise it creates a managed object
     * through realm.a, keyed by newObject's mImgUrl and given false, then copies the four other
     * fields through the setters.
     */
    public static Splash copy(Realm realm, Splash newObject, boolean update, Map<RealmModel, RealmProxy> cache) {
        RealmProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Splash) cachedRealmObject;
        } else {
            Splash realmObject = realm.a(Splash.class, ((RealmObjectAccessor) newObject).realmGet$mImgUrl(), false, Collections.<String>emptyList());
            // Cached before the setters run, the same order copyOrUpdate uses.
            cache.put(newObject, (RealmProxy) realmObject);
            final RealmObjectAccessor realmObjectSource = (RealmObjectAccessor) newObject;
            final RealmObjectAccessor realmObjectCopy = (RealmObjectAccessor) realmObject;
            realmObjectCopy.realmSet$mSavePath(realmObjectSource.realmGet$mSavePath());
            realmObjectCopy.realmSet$mClickUrl(realmObjectSource.realmGet$mClickUrl());
            realmObjectCopy.realmSet$mTitle(realmObjectSource.realmGet$mTitle());
            realmObjectCopy.realmSet$isGif(realmObjectSource.realmGet$isGif());
            return realmObject;
        }
    }

    /**
     * Writes one Splash straight into the table with native calls and returns its row index. An
     * object whose proxy realm has the same e() as this realm is not written again; its current
     * row index is returned. Otherwise the key column is searched: a miss creates a row with that
     * key, and a hit passes the key to Table.a. Null strings are not written, while isGif is
     * always written.
     */
    public static long insert(Realm realm, Splash object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmProxy && ((RealmProxy)object).realmGet$proxyState().a() != null
                && ((RealmProxy)object).realmGet$proxyState().a().e().equals(realm.e())) {
            return ((RealmProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.b(Splash.class);
        long tableNativePtr = table.getNativePtr();
        SplashRealmProxy.ColumnInfo columnInfo = (SplashRealmProxy.ColumnInfo) realm.i().c(Splash.class);
        long pkColumnIndex = columnInfo.imgUrlColumn;
        String primaryKeyValue = ((RealmObjectAccessor) object).realmGet$mImgUrl();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded against the source object before the field writes, so the caller can map each
        // object to its row.
        cache.put(object, rowIndex);
        String realmGet$mSavePath = ((RealmObjectAccessor) object).realmGet$mSavePath();
        if (realmGet$mSavePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePathColumn, rowIndex, realmGet$mSavePath, false);
        }
        String realmGet$mClickUrl = ((RealmObjectAccessor) object).realmGet$mClickUrl();
        if (realmGet$mClickUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clickUrlColumn, rowIndex, realmGet$mClickUrl, false);
        }
        String realmGet$mTitle = ((RealmObjectAccessor) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$mTitle, false);
        }
        // Written unconditionally because a primitive boolean has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGifColumn, rowIndex, ((RealmObjectAccessor) object).realmGet$isGif(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for the
     * whole loop. Objects already in the cache are skipped, so a repeat costs one map lookup. An
     * object managed by this realm has its row index cached instead of returned. Every other
     * object follows the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Splash.class);
        long tableNativePtr = table.getNativePtr();
        SplashRealmProxy.ColumnInfo columnInfo = (SplashRealmProxy.ColumnInfo) realm.i().c(Splash.class);
        long pkColumnIndex = columnInfo.imgUrlColumn;
        Splash object = null;
        while (objects.hasNext()) {
            object = (Splash) objects.next();
            // An object that appears twice in the iterator is written only on its first
            // appearance.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmProxy && ((RealmProxy)object).realmGet$proxyState().a() != null
                        && ((RealmProxy)object).realmGet$proxyState().a().e().equals(realm.e())) {
                    cache.put(object, ((RealmProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RealmObjectAccessor) object).realmGet$mImgUrl();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mSavePath = ((RealmObjectAccessor) object).realmGet$mSavePath();
                if (realmGet$mSavePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePathColumn, rowIndex, realmGet$mSavePath, false);
                }
                String realmGet$mClickUrl = ((RealmObjectAccessor) object).realmGet$mClickUrl();
                if (realmGet$mClickUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clickUrlColumn, rowIndex, realmGet$mClickUrl, false);
                }
                String realmGet$mTitle = ((RealmObjectAccessor) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$mTitle, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGifColumn, rowIndex, ((RealmObjectAccessor) object).realmGet$isGif(), false);
            }
        }
    }

    /**
     * Like insert, but a key hit simply reuses the found row, and null strings are written as
     * nulls. Every column of that row then reflects the object. Example: a stored row keyed
     * "a.png" with title "x", given an object with that key and a null title, ends with a null
     * title.
     */
    public static long insertOrUpdate(Realm realm, Splash object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmProxy && ((RealmProxy)object).realmGet$proxyState().a() != null
                && ((RealmProxy)object).realmGet$proxyState().a().e().equals(realm.e())) {
            return ((RealmProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.b(Splash.class);
        long tableNativePtr = table.getNativePtr();
        SplashRealmProxy.ColumnInfo columnInfo = (SplashRealmProxy.ColumnInfo) realm.i().c(Splash.class);
        long pkColumnIndex = columnInfo.imgUrlColumn;
        String primaryKeyValue = ((RealmObjectAccessor) object).realmGet$mImgUrl();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$mSavePath = ((RealmObjectAccessor) object).realmGet$mSavePath();
        if (realmGet$mSavePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePathColumn, rowIndex, realmGet$mSavePath, false);
        } else {
            // Clears the column when the field is null, so an older value in a reused row does not
            // survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.savePathColumn, rowIndex, false);
        }
        String realmGet$mClickUrl = ((RealmObjectAccessor) object).realmGet$mClickUrl();
        if (realmGet$mClickUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clickUrlColumn, rowIndex, realmGet$mClickUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clickUrlColumn, rowIndex, false);
        }
        String realmGet$mTitle = ((RealmObjectAccessor) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$mTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGifColumn, rowIndex, ((RealmObjectAccessor) object).realmGet$isGif(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and managed-object shortcut as the
     * batch insert, and nulls written the same way as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Splash.class);
        long tableNativePtr = table.getNativePtr();
        SplashRealmProxy.ColumnInfo columnInfo = (SplashRealmProxy.ColumnInfo) realm.i().c(Splash.class);
        long pkColumnIndex = columnInfo.imgUrlColumn;
        Splash object = null;
        while (objects.hasNext()) {
            object = (Splash) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmProxy && ((RealmProxy)object).realmGet$proxyState().a() != null
                        && ((RealmProxy)object).realmGet$proxyState().a().e().equals(realm.e())) {
                    cache.put(object, ((RealmProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RealmObjectAccessor) object).realmGet$mImgUrl();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mSavePath = ((RealmObjectAccessor) object).realmGet$mSavePath();
                if (realmGet$mSavePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePathColumn, rowIndex, realmGet$mSavePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savePathColumn, rowIndex, false);
                }
                String realmGet$mClickUrl = ((RealmObjectAccessor) object).realmGet$mClickUrl();
                if (realmGet$mClickUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clickUrlColumn, rowIndex, realmGet$mClickUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clickUrlColumn, rowIndex, false);
                }
                String realmGet$mTitle = ((RealmObjectAccessor) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$mTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGifColumn, rowIndex, ((RealmObjectAccessor) object).realmGet$isGif(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Splash holding this object's values and returns null past maxDepth or
     * for a null source. The cache pairs each source with its copy and the depth it was made at. A
     * hit at the same or a deeper depth returns that copy as is. A hit at a shallower depth
     * refills the same instance and records the lower depth. Example: first seen at depth 2, then
     * at depth 1, the second call refills it and stores depth 1.
     */
    public static Splash createDetachedCopy(Splash realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmProxy.CacheEntry<RealmModel>> cache) {
        // The test is strictly greater, so a call at exactly maxDepth still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        Splash unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Splash();
            cache.put(realmObject, new RealmProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.depth) {
                return (Splash) cachedObject.object;
            }
            unmanagedObject = (Splash) cachedObject.object;
            cachedObject.depth = currentDepth;
        }
        final RealmObjectAccessor unmanagedCopy = (RealmObjectAccessor) unmanagedObject;
        final RealmObjectAccessor realmSource = (RealmObjectAccessor) realmObject;
        // Deep copy of mImgUrl
        unmanagedCopy.realmSet$mImgUrl(realmSource.realmGet$mImgUrl());
        // Deep copy of mSavePath
        unmanagedCopy.realmSet$mSavePath(realmSource.realmGet$mSavePath());
        // Deep copy of mClickUrl
        unmanagedCopy.realmSet$mClickUrl(realmSource.realmGet$mClickUrl());
        // Deep copy of mTitle
        unmanagedCopy.realmSet$mTitle(realmSource.realmGet$mTitle());
        // Deep copy of isGif
        unmanagedCopy.realmSet$isGif(realmSource.realmGet$isGif());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of realmObject with newObject's values, nulls included,
     * through the setters, and returns realmObject. The key is left alone because copyOrUpdate
     * found this row by that same key, and realmSet$mImgUrl never stores a value anyway.
     */
    static Splash update(Realm realm, Splash realmObject, Splash newObject, Map<RealmModel, RealmProxy> cache) {
        final RealmObjectAccessor realmObjectTarget = (RealmObjectAccessor) realmObject;
        final RealmObjectAccessor realmObjectSource = (RealmObjectAccessor) newObject;
        realmObjectTarget.realmSet$mSavePath(realmObjectSource.realmGet$mSavePath());
        realmObjectTarget.realmSet$mClickUrl(realmObjectSource.realmGet$mClickUrl());
        realmObjectTarget.realmSet$mTitle(realmObjectSource.realmGet$mTitle());
        realmObjectTarget.realmSet$isGif(realmObjectSource.realmGet$isGif());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObjectHelper.isValid rejects this proxy, and skips all
     * column reads in that case. Otherwise the output looks like Splash =
     * proxy[{mImgUrl:a.png},{mSavePath:null},...,{isGif:false}], with null strings printed as the
     * word null.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Splash = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("mImgUrl:");
        stringBuilder.append(realmGet$mImgUrl() != null ? realmGet$mImgUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mSavePath:");
        stringBuilder.append(realmGet$mSavePath() != null ? realmGet$mSavePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mClickUrl:");
        stringBuilder.append(realmGet$mClickUrl() != null ? realmGet$mClickUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mTitle:");
        stringBuilder.append(realmGet$mTitle() != null ? realmGet$mTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isGif:");
        stringBuilder.append(realmGet$isGif());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Read by the static helpers, which compare its a().e() value with the target realm's e() to
     * decide whether to skip copying or inserting an object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the e() value, the table name from g() and the row index using the 17/31 scheme.
     * The same three values decide equals, so equal proxies hash alike. The long index is folded
     * to an int by XOR of its high and low halves; for example, row index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().e();
        String tableName = proxyState.b().getTable().g();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Proxies are equal when their classes match and they share the e() value, table name and row
     * index; a null name matches only null. Field contents are never compared, so two rows with
     * identical values are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplashRealmProxy aSplash = (SplashRealmProxy)o;

        String path = proxyState.a().e();
        String otherPath = aSplash.proxyState.a().e();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().g();
        String otherTableName = aSplash.proxyState.b().getTable().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aSplash.proxyState.b().getIndex()) return false;

        return true;
    }

}
