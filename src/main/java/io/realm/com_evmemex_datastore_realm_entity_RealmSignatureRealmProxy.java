/*
 * Backs a managed RealmSignature object with a row of the RealmSignature table. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held in proxyState, using
 * column keys resolved once into RealmSignatureColumnInfo. Static helpers bring unmanaged objects
 * into a Realm: copyOrUpdate dispatches to copy or update, and the two insertOrUpdate variants
 * write straight to the native table. createDetachedCopy builds unmanaged copies back out, down to
 * a depth limit. Links to RealmFile are followed through the RealmFile proxy's matching helpers,
 * and each path shares a caller-supplied cache so an object reached twice is handled once. Proxies
 * take their Realm, row and column info from the thread-local BaseRealm.objectContext, which must
 * be set before construction and cleared after, as newProxyInstance and copyOrUpdate do.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmFile;
import com.evmemex.datastore.realm.entity.RealmSignature;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed Realm proxy for the Signature object
 */
public class com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy extends com.evmemex.datastore.realm.entity.RealmSignature
    implements RealmObjectProxy {

    /**
     * Holds the table column key for each of the five persisted properties, resolved by name from
     * the live schema so accessors can address columns by key rather than by name.
     */
    static final class RealmSignatureColumnInfo extends ColumnInfo {
        long _idColKey;
        long printedNameColKey;
        long _dateColKey;
        long _fileColKey;
        long _signedPdfLegacySupportColKey;

        /**
         * Looks up each property in the RealmSignature object schema. super(5) matches the five
         * columns added here, so adding a property means changing both the count and the list of
         * addColumnDetails calls.
         */
        RealmSignatureColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSignature");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.printedNameColKey = addColumnDetails("printedName", "printedName", objectSchemaInfo);
            this._dateColKey = addColumnDetails("_date", "_date", objectSchemaInfo);
            this._fileColKey = addColumnDetails("_file", "_file", objectSchemaInfo);
            this._signedPdfLegacySupportColKey = addColumnDetails("_signedPdfLegacySupport", "_signedPdfLegacySupport", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class takes the mutability flag, then copy(src, this)
         * fills in the key fields, which only this subclass declares.
         */
        RealmSignatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmSignatureColumnInfo(this, mutable);
        }

        /**
         * Copies exactly the five key fields. Both arguments must be RealmSignatureColumnInfo
         * instances or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RealmSignatureColumnInfo src = (RealmSignatureColumnInfo) rawSrc;
            RealmSignatureColumnInfo dst = (RealmSignatureColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.printedNameColKey = src.printedNameColKey;
            dst._dateColKey = src._dateColKey;
            dst._fileColKey = src._fileColKey;
            dst._signedPdfLegacySupportColKey = src._signedPdfLegacySupportColKey;
        }
    }

    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo, so every
     * caller shares one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them
     * without a null check.
     */
    private RealmSignatureColumnInfo columnInfo;
    private ProxyState<com.evmemex.datastore.realm.entity.RealmSignature> proxyState;

    /**
     * Expects proxyState to be set already from the thread-local context. Marking construction
     * finished here switches every setter from its under-construction branch to normal row writes.
     */
    com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps a second call from replacing an existing ProxyState, so the row a
     * proxy is bound to never changes. On the first call, the caller must already have filled the
     * thread-local context, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmSignatureColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmSignature>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the native read, so an unusable Realm fails here rather than inside
     * the row access.
     */
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the value is dropped
     * silently; afterwards any call, even one passing the current value, throws RealmException.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    public String realmGet$printedName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.printedNameColKey);
    }

    /**
     * While under construction, the value is written only when the context accepts default values,
     * and then through the table with the default flag set. newProxyInstance and copyOrUpdate pass
     * false for that flag, so values assigned during their construction are ignored and the stored
     * row wins. Once constructed, null clears the column and any other value is written as given.
     */
    public void realmSet$printedName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.printedNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.printedNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printedNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.printedNameColKey, value);
    }

    /**
     * isNull is checked first so a null column yields null instead of being read with getDate.
     */
    public Date realmGet$_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo._dateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo._dateColKey);
    }

    /**
     * Follows the same rules as realmSet$printedName: ignored during construction unless default
     * values are accepted, otherwise null clears the column and a Date is stored.
     */
    public void realmSet$_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo._dateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo._dateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._dateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo._dateColKey, value);
    }

    /**
     * Returns null for an empty link. Otherwise it wraps the linked row's key in a RealmFile
     * object from the same Realm, with no excluded fields.
     */
    public com.evmemex.datastore.realm.entity.RealmFile realmGet$_file() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._fileColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmFile.class, proxyState.getRow$realm().getLink(columnInfo._fileColKey), false, Collections.<String>emptyList());
    }

    /**
     * A link can only point at a managed row. So during construction, an unmanaged RealmFile is
     * first copied in with copyToRealmOrUpdate, and a field named in the context's exclude list is
     * left untouched. After construction the value must already belong to this Realm; it passes
     * checkValidObject before its object key is stored, and null simply clears the link.
     */
    public void realmSet$_file(com.evmemex.datastore.realm.entity.RealmFile value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_file")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo._fileColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo._fileColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._fileColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._fileColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Works like realmGet$_file, but reads the second RealmFile link column.
     */
    public com.evmemex.datastore.realm.entity.RealmFile realmGet$_signedPdfLegacySupport() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._signedPdfLegacySupportColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmFile.class, proxyState.getRow$realm().getLink(columnInfo._signedPdfLegacySupportColKey), false, Collections.<String>emptyList());
    }

    /**
     * Applies the rules of realmSet$_file to the _signedPdfLegacySupport column; the exclude-list
     * check uses this property's own name.
     */
    public void realmSet$_signedPdfLegacySupport(com.evmemex.datastore.realm.entity.RealmFile value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_signedPdfLegacySupport")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo._signedPdfLegacySupportColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo._signedPdfLegacySupportColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._signedPdfLegacySupportColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._signedPdfLegacySupportColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the schema this proxy expects. _id is a required string primary key, printedName
     * and _date are nullable, and both links point at RealmFile objects. The builder is sized for
     * the five persisted properties added below and no computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSignature", false, 5, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "printedName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("", "_file", RealmFieldType.OBJECT, "RealmFile");
        builder.addPersistedLinkProperty("", "_signedPdfLegacySupport", RealmFieldType.OBJECT, "RealmFile");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema. The accessors and static helpers take keys
     * only from a RealmSignatureColumnInfo, never by name.
     */
    public static RealmSignatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSignatureColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is filled with the Realm, the row
     * and this class's column info; the constructor pulls them in through
     * realm$injectObjectContext; then the context is cleared for the next object.
     * acceptDefaultValue is false, so setter calls made while the object is built leave the row
     * unchanged.
     */
    static com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmSchema schema = realm.getSchema();
        context.set(realm, row, schema.getColumnInfo(com.evmemex.datastore.realm.entity.RealmSignature.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Turns any RealmSignature into one managed by realm. A live proxy from another thread is
     * rejected, and a live proxy already in a Realm with the same path is returned unchanged.
     * Frozen objects skip both checks and are copied.
     */
    public static com.evmemex.datastore.realm.entity.RealmSignature copyOrUpdate(Realm realm, RealmSignatureColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSignature object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null) {
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                " threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed result for the whole import. A hit returns
        // that result at once, so shared references end up on one row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmSignature) realmObject;
        }

        com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy realmObj = null;
        // With update set, the row is looked up by _id. If no row matches, the object is inserted
        // instead, and its links are still copied or updated as the caller asked.
        if (update) {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSignature.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            // Example: for an unmanaged object with _id "a" whose row exists, the proxy is bound
            // to that row and update then overwrites its fields. If no row has "a", copy inserts
            // one and this method returns its result directly.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy is built against the found row with default values off. The
                    // finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObj = new com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy();
                    // Cached before update runs, so a later lookup of the same source object
                    // during this import returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObj);
                } finally {
                    objectContext.clear();
                }
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }

        // realmObj is non-null whenever update is true here, because the no-match case has already
        // returned.
        return ((update) ? update(realm, columnInfo, realmObj, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags));
    }

    /**
     * Inserts newObject as a new row. Plain fields, _id included, go into an OsObjectBuilder whose
     * createNewObject makes the row, and the resulting proxy then receives each link. A linked
     * RealmFile already in cache reuses its managed copy; otherwise the RealmFile proxy's
     * copyOrUpdate brings it in with the same update flag, cache and flags.
     */
    public static com.evmemex.datastore.realm.entity.RealmSignature copy(Realm realm, RealmSignatureColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSignature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmSignature) cachedRealmObject;
        }

        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSignature.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.printedNameColKey, newObject.realmGet$printedName());
        builder.addDate(columnInfo._dateColKey, newObject.realmGet$_date());

        // Create the underlying object and cache it before setting any object/objectlists (this
        // will allow us to correctly handle cyclic references).
        com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RealmFile file_Obj = newObject.realmGet$_file();
        if (file_Obj == null) {
            // Links are set through the managed setters, which store the managed file's object
            // key. A null source link leaves the column cleared.
            realmObjectCopy.realmSet$_file(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmFile cache_file = (com.evmemex.datastore.realm.entity.RealmFile) cache.get(file_Obj);
            if (cache_file != null) {
                realmObjectCopy.realmSet$_file(cache_file);
            } else {
                realmObjectCopy.realmSet$_file(com_evmemex_datastore_realm_entity_RealmFileRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFileRealmProxy.RealmFileColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmFile.class), file_Obj, update, cache, flags));
            }
        }

        RealmFile _signedPdfLegacySupport_Obj = newObject.realmGet$_signedPdfLegacySupport();
        if (_signedPdfLegacySupport_Obj == null) {
            realmObjectCopy.realmSet$_signedPdfLegacySupport(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmFile cache__signedPdfLegacySupport = (com.evmemex.datastore.realm.entity.RealmFile) cache.get(_signedPdfLegacySupport_Obj);
            if (cache__signedPdfLegacySupport != null) {
                realmObjectCopy.realmSet$_signedPdfLegacySupport(cache__signedPdfLegacySupport);
            } else {
                realmObjectCopy.realmSet$_signedPdfLegacySupport(com_evmemex_datastore_realm_entity_RealmFileRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFileRealmProxy.RealmFileColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmFile.class), _signedPdfLegacySupport_Obj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight to the native table without creating proxies, and returns its row
     * key. A live object already in a Realm at this path is left as is and its existing key is
     * returned. Otherwise the row is found by _id, or created when none matches, and is recorded
     * in cache before any link is written.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmSignature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSignature.class);
        long tableNativePtr = table.getNativePtr();
        RealmSignatureColumnInfo columnInfo = (RealmSignatureColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmSignature.class);
        long pkColumnKey = columnInfo._idColKey;
        // A null _id skips the search, leaving NO_MATCH, so a new row is requested with a null
        // key.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Every column is written, nulls included, so an existing row ends up matching object
        // rather than keeping old values.
        String realmGet$printedName = object.realmGet$printedName();
        if (realmGet$printedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printedNameColKey, rowIndex, realmGet$printedName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printedNameColKey, rowIndex, false);
        }

        java.util.Date realmGet$_date = object.realmGet$_date();
        if (realmGet$_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._dateColKey, rowIndex, realmGet$_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._dateColKey, rowIndex, false);
        }

        // A linked file is inserted first through the RealmFile proxy with the shared cache. A
        // file reachable from several signatures is therefore written once, and each link receives
        // the same key.
        RealmFile file_Obj = object.realmGet$_file();
        if (file_Obj != null) {
            Long cache_file = cache.get(file_Obj);
            if (cache_file == null) {
                cache_file = com_evmemex_datastore_realm_entity_RealmFileRealmProxy.insertOrUpdate(realm, file_Obj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._fileColKey, rowIndex, cache_file, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._fileColKey, rowIndex);
        }

        RealmFile _signedPdfLegacySupport_Obj = object.realmGet$_signedPdfLegacySupport();
        if (_signedPdfLegacySupport_Obj != null) {
            Long cache__signedPdfLegacySupport = cache.get(_signedPdfLegacySupport_Obj);
            if (cache__signedPdfLegacySupport == null) {
                cache__signedPdfLegacySupport = com_evmemex_datastore_realm_entity_RealmFileRealmProxy.insertOrUpdate(realm, _signedPdfLegacySupport_Obj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._signedPdfLegacySupportColKey, rowIndex, cache__signedPdfLegacySupport, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._signedPdfLegacySupportColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; the table, its native pointer and the column info are fetched
     * once for all objects. Each element must be a RealmSignature or the cast throws. Objects
     * already in cache, including a repeat later in the iterator, are skipped, and live objects of
     * a Realm at this path only have their row key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSignature.class);
        long tableNativePtr = table.getNativePtr();
        RealmSignatureColumnInfo columnInfo = (RealmSignatureColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmSignature.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmSignature object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmSignature) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each object is written just as in the single-object insertOrUpdate, except
            // that no row key is returned.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$printedName = object.realmGet$printedName();
            if (realmGet$printedName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.printedNameColKey, rowIndex, realmGet$printedName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.printedNameColKey, rowIndex, false);
            }

            java.util.Date realmGet$_date = object.realmGet$_date();
            if (realmGet$_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo._dateColKey, rowIndex, realmGet$_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._dateColKey, rowIndex, false);
            }

            RealmFile file_Obj = object.realmGet$_file();
            if (file_Obj != null) {
                Long cache_file = cache.get(file_Obj);
                if (cache_file == null) {
                    cache_file = com_evmemex_datastore_realm_entity_RealmFileRealmProxy.insertOrUpdate(realm, file_Obj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._fileColKey, rowIndex, cache_file, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._fileColKey, rowIndex);
            }

            RealmFile _signedPdfLegacySupport_Obj = object.realmGet$_signedPdfLegacySupport();
            if (_signedPdfLegacySupport_Obj != null) {
                Long cache__signedPdfLegacySupport = cache.get(_signedPdfLegacySupport_Obj);
                if (cache__signedPdfLegacySupport == null) {
                    cache__signedPdfLegacySupport = com_evmemex_datastore_realm_entity_RealmFileRealmProxy.insertOrUpdate(realm, _signedPdfLegacySupport_Obj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._signedPdfLegacySupportColKey, rowIndex, cache__signedPdfLegacySupport, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._signedPdfLegacySupportColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed RealmSignature. Null input, or currentDepth above
     * maxDepth, yields null. Links are passed currentDepth + 1, so each level of links uses one
     * step of the depth budget.
     */
    public static com.evmemex.datastore.realm.entity.RealmSignature createDetachedCopy(com.evmemex.datastore.realm.entity.RealmSignature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmSignature unmanagedObject;
        // The cache records the shallowest depth at which an object was copied. Seen again at the
        // same or a greater depth, the existing copy is returned untouched. Seen at a shallower
        // depth, for example first at depth 2 and now at depth 0, the same copy is refilled with
        // minDepth lowered, so its links are copied with more depth left.
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmSignature();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmSignature) cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmSignature) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com.evmemex.datastore.realm.entity.RealmSignature unmanagedCopy = unmanagedObject;
        com.evmemex.datastore.realm.entity.RealmSignature realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$printedName(realmSource.realmGet$printedName());
        unmanagedCopy.realmSet$_date(realmSource.realmGet$_date());

        // Deep copy of _file
        unmanagedCopy.realmSet$_file(com_evmemex_datastore_realm_entity_RealmFileRealmProxy.createDetachedCopy(realmSource.realmGet$_file(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _signedPdfLegacySupport
        unmanagedCopy.realmSet$_signedPdfLegacySupport(com_evmemex_datastore_realm_entity_RealmFileRealmProxy.createDetachedCopy(realmSource.realmGet$_signedPdfLegacySupport(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, links included, then
     * returns realmObject itself. Linked files come from cache or from the RealmFile proxy's
     * copyOrUpdate, always called with update true here. updateExistingTopLevelObject applies all
     * collected values to the existing object in one step.
     */
    static com.evmemex.datastore.realm.entity.RealmSignature update(Realm realm, RealmSignatureColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSignature realmObject, com.evmemex.datastore.realm.entity.RealmSignature newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {

        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSignature.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.printedNameColKey, newObject.realmGet$printedName());
        builder.addDate(columnInfo._dateColKey, newObject.realmGet$_date());
        RealmFile file_Obj = newObject.realmGet$_file();
        if (file_Obj == null) {
            // addNull clears the link, so a null link in newObject removes any link the row
            // already had.
            builder.addNull(columnInfo._fileColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmFile cache_file = (com.evmemex.datastore.realm.entity.RealmFile) cache.get(file_Obj);
            if (cache_file != null) {
                builder.addObject(columnInfo._fileColKey, cache_file);
            } else {
                builder.addObject(columnInfo._fileColKey, com_evmemex_datastore_realm_entity_RealmFileRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFileRealmProxy.RealmFileColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmFile.class), file_Obj, true, cache, flags));
            }
        }

        RealmFile _signedPdfLegacySupport_Obj = newObject.realmGet$_signedPdfLegacySupport();
        if (_signedPdfLegacySupport_Obj == null) {
            builder.addNull(columnInfo._signedPdfLegacySupportColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmFile cache__signedPdfLegacySupport = (com.evmemex.datastore.realm.entity.RealmFile) cache.get(_signedPdfLegacySupport_Obj);
            if (cache__signedPdfLegacySupport != null) {
                builder.addObject(columnInfo._signedPdfLegacySupportColKey, cache__signedPdfLegacySupport);
            } else {
                builder.addObject(columnInfo._signedPdfLegacySupportColKey, com_evmemex_datastore_realm_entity_RealmFileRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFileRealmProxy.RealmFileColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmFile.class), _signedPdfLegacySupport_Obj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Links appear only as the type name RealmFile or as null, so the text never includes the
     * linked rows' fields. An object that is no longer valid prints Invalid object instead of
     * reading its row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSignature = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printedName:");
        stringBuilder.append(realmGet$printedName() != null ? realmGet$printedName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_date:");
        stringBuilder.append(realmGet$_date() != null ? realmGet$_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_file:");
        stringBuilder.append(realmGet$_file() != null ? "RealmFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_signedPdfLegacySupport:");
        stringBuilder.append(realmGet$_signedPdfLegacySupport() != null ? "RealmFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the usual multiply-by-31 pattern, so
     * proxies for the same row of the same file hash alike. The key's high and low 32 bits are
     * XORed before narrowing; for key 5 the last step adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share Realm path, frozen state, Realm version, table
     * name and object key. The same row seen from a frozen and a live Realm, or at two versions,
     * is not equal. Equal proxies always share the path, table and key that hashCode uses, so they
     * hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy aRealmSignature = (com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmSignature.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        boolean frozen = realm.isFrozen();
        boolean otherFrozen = otherRealm.isFrozen();
        if (frozen != otherFrozen) return false;
        // Check SharedRealm versions
        OsSharedRealm.VersionID version = realm.sharedRealm.getVersionID();
        OsSharedRealm.VersionID otherVersion = otherRealm.sharedRealm.getVersionID();
        if (!version.equals(otherVersion)) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSignature.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmSignature.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
