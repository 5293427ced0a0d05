/*
 * Maps the RealmSourceDocument entity onto a Realm table of six string columns, with _id as the
 * required primary key, and moves data between plain objects and that table. The nested
 * column-info class resolves each property name to a column key once per schema. The proxy's
 * getters and setters use those keys to read and write the row they are bound to, after checking
 * that the Realm is still valid. Data enters a Realm through copyOrUpdate, which looks up a row by
 * _id and then updates it or copies into a new row, or through insertOrUpdate, which writes
 * columns by native table pointer without building proxies; createDetachedCopy goes the other way.
 * A proxy only works once realm$injectObjectContext has taken its Realm, row and column info from
 * the context that newProxyInstance or copyOrUpdate fills just before construction.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmSourceDocument;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed form of RealmSourceDocument: it holds no field values of its own, and each accessor
 * reads or writes a column of one table row, so reads see the stored content and writes change it.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy extends com.evmemex.datastore.realm.entity.RealmSourceDocument
    implements RealmObjectProxy,
    com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface {

    /**
     * Holds the column key of each of the six properties for one schema. Every accessor and write
     * path indexes rows by these keys rather than by names, so they must belong to the table the
     * row lives in.
     */
    static final class RealmSourceDocumentColumnInfo extends ColumnInfo {
        long _idColKey;
        long _typeColKey;
        long referencedServerIdColKey;
        long referencedRevisionIdColKey;
        long referencedLocalIdColKey;
        long triggeredByColKey;

        /**
         * Looks up each property in the RealmSourceDocument object schema; the 6 given to the base
         * class matches the six columns registered below.
         */
        RealmSourceDocumentColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSourceDocument");
            // Internal and public names are identical for every column, so the Java property name
            // is also the stored column name.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._typeColKey = addColumnDetails("_type", "_type", objectSchemaInfo);
            this.referencedServerIdColKey = addColumnDetails("referencedServerId", "referencedServerId", objectSchemaInfo);
            this.referencedRevisionIdColKey = addColumnDetails("referencedRevisionId", "referencedRevisionId", objectSchemaInfo);
            this.referencedLocalIdColKey = addColumnDetails("referencedLocalId", "referencedLocalId", objectSchemaInfo);
            this.triggeredByColKey = addColumnDetails("triggeredBy", "triggeredBy", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag, then copy(src, this)
         * transfers the six keys held only in this subclass.
         */
        RealmSourceDocumentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmSourceDocumentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmSourceDocumentColumnInfo src = (RealmSourceDocumentColumnInfo) rawSrc;
            final RealmSourceDocumentColumnInfo dst = (RealmSourceDocumentColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._typeColKey = src._typeColKey;
            dst.referencedServerIdColKey = src.referencedServerIdColKey;
            dst.referencedRevisionIdColKey = src.referencedRevisionIdColKey;
            dst.referencedLocalIdColKey = src.referencedLocalIdColKey;
            dst.triggeredByColKey = src.triggeredByColKey;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so
     * using a proxy before that call throws NullPointerException.
     */
    private RealmSourceDocumentColumnInfo columnInfo;
    private ProxyState<com.evmemex.datastore.realm.entity.RealmSourceDocument> proxyState;

    /**
     * Dereferences proxyState, so injection must already have happened when this body runs.
     * Marking construction finished moves the setters from their construction branch to the
     * checked write branch.
     */
    com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Early return when already bound, so a second call cannot rebind the proxy to a different
        // row.
        if (this.proxyState != null) {
            return;
        }
        // Reads what the caller stored with context.set just before new. Both callers clear the
        // context right after construction, so binding only works while that constructor call is
        // in progress.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmSourceDocumentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmSourceDocument>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction are written or ignored;
        // both callers in this class pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // The validity check comes first, so a closed or invalid Realm fails with its own
        // exception before the row is read; a null column is returned as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * During construction the value is dropped, because the row gets its key when it is created:
     * in copy through the builder, in insertOrUpdate through createRowWithPrimaryKey. After
     * construction the call always throws.
     */
    public void realmSet$_id(String value) {
        // The primary key can only be set while the object is being constructed.
        if (!proxyState.isUnderConstruction()) {
            // Validity is checked first, so on a closed Realm the caller sees that failure rather
            // than the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$_type() {
        // Same read pattern as realmGet$_id, against the _type column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._typeColKey);
    }

    /**
     * Has two paths. During construction the value is written as a default (last argument true),
     * and only if the context accepted defaults; afterwards it is a normal checked write. Null
     * becomes setNull, which depends on the column being nullable, as the schema below declares.
     */
    public void realmSet$_type(String value) {
        if (proxyState.isUnderConstruction()) {
            // With accept-default false, as newProxyInstance and copyOrUpdate set it, any setter
            // call made while the proxy is being constructed leaves the row unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table with the row's object key instead of the row's own setter,
            // so that the write can carry the default flag.
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._typeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm is validated before writing, so a write after close fails
        // before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._typeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$referencedServerId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the referencedServerId column of the bound row; an unset value comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referencedServerIdColKey);
    }

    /**
     * Same two-path pattern as realmSet$_type, against the referencedServerId column; null clears
     * the column.
     */
    public void realmSet$referencedServerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencedServerIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.referencedServerIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referencedServerIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.referencedServerIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$referencedRevisionId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the referencedRevisionId column; validity is checked before the row is touched.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referencedRevisionIdColKey);
    }

    /**
     * Same construction and write rules as realmSet$_type, for referencedRevisionId.
     */
    public void realmSet$referencedRevisionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencedRevisionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.referencedRevisionIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referencedRevisionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.referencedRevisionIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$referencedLocalId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the referencedLocalId column through its key from columnInfo.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referencedLocalIdColKey);
    }

    /**
     * Same construction and write rules as realmSet$_type, for referencedLocalId.
     */
    public void realmSet$referencedLocalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencedLocalIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.referencedLocalIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referencedLocalIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.referencedLocalIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$triggeredBy() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the triggeredBy column, the last of the six.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.triggeredByColKey);
    }

    /**
     * Same construction and write rules as realmSet$_type, for triggeredBy.
     */
    public void realmSet$triggeredBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.triggeredByColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.triggeredByColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.triggeredByColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.triggeredByColKey, value);
    }

    /**
     * Describes the table this class expects: _id as a required primary key and five optional,
     * unindexed string columns. The 6 passed to the builder matches the six persisted properties
     * added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSourceDocument", false, 6, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Not key, not indexed, not required: the column accepts null, which the setters rely on
        // when they call setNull.
        builder.addPersistedProperty("", "_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "referencedServerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "referencedRevisionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "referencedLocalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "triggeredBy", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Keys come from the schema passed in, so the result applies only to tables of that schema.
     */
    public static RealmSourceDocumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSourceDocumentColumnInfo(schemaInfo);
    }

    /**
     * Binds a new proxy to an existing row. The context is filled, the constructor reads it
     * through realm$injectObjectContext, and it is then cleared so the next construction starts
     * empty. Defaults are refused and no fields are excluded.
     */
    static com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmSourceDocument.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object, reusing an existing proxy, updating a row that
     * has the same _id, or copying into a new row.
     */
    public static com.evmemex.datastore.realm.entity.RealmSourceDocument copyOrUpdate(Realm realm, RealmSourceDocumentColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSourceDocument object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from this thread and the same Realm file is returned as is. One from
        // another thread is rejected. One from a different file falls through and is copied like a
        // plain object. Frozen objects skip this block and are treated as data.
        if (object instanceof RealmObjectProxy && !io.realm.RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so a source
        // seen twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmSourceDocument) cachedRealmObject;
        }

        com.evmemex.datastore.realm.entity.RealmSourceDocument realmObject = null;
        // Example: with update true and an _id of "a" already in the table, a proxy is bound to
        // that row and update rewrites it. With no row for "a", canUpdate turns false and copy
        // inserts a new row. With update false no lookup happens at all.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSourceDocument.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update runs, and the finally clears the context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the caller's original update flag, not canUpdate.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a row holding all six values of newObject, wraps it in a proxy and caches that proxy
     * under newObject. A cache hit returns the earlier copy without inserting again.
     */
    public static com.evmemex.datastore.realm.entity.RealmSourceDocument copy(Realm realm, RealmSourceDocumentColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSourceDocument newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmSourceDocument) cachedRealmObject;
        }

        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSourceDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All six values are collected before createNewObject, which inserts the row holding them,
        // _id included.
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$_id());
        builder.addString(columnInfo._typeColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$_type());
        builder.addString(columnInfo.referencedServerIdColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$referencedServerId());
        builder.addString(columnInfo.referencedRevisionIdColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$referencedRevisionId());
        builder.addString(columnInfo.referencedLocalIdColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$referencedLocalId());
        builder.addString(columnInfo.triggeredByColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$triggeredBy());

        Row row = builder.createNewObject();
        // The new row is wrapped with defaults refused, so construction cannot overwrite the
        // values just stored.
        io.realm.com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table without creating a proxy and returns the row's
     * object key. A live proxy already in this Realm file is left untouched, and its existing key
     * is returned.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmSourceDocument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !io.realm.RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSourceDocument.class);
        long tableNativePtr = table.getNativePtr();
        RealmSourceDocumentColumnInfo columnInfo = (RealmSourceDocumentColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmSourceDocument.class);
        long pkColumnKey = columnInfo._idColKey;
        // Only a non-null key is searched for; with a null key, or with no match, a row is created
        // carrying that key value.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the columns are written, so the caller can map this object to
        // its row.
        cache.put(object, rowIndex);
        // Each optional column is written explicitly, null included, so a row that already existed
        // loses any value the object no longer has. The false argument marks these as ordinary,
        // non-default writes.
        String realmGet$_type = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$_type();
        if (realmGet$_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
        }
        String realmGet$referencedServerId = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$referencedServerId();
        if (realmGet$referencedServerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, realmGet$referencedServerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, false);
        }
        String realmGet$referencedRevisionId = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$referencedRevisionId();
        if (realmGet$referencedRevisionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, realmGet$referencedRevisionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, false);
        }
        String realmGet$referencedLocalId = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$referencedLocalId();
        if (realmGet$referencedLocalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, realmGet$referencedLocalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, false);
        }
        String realmGet$triggeredBy = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$triggeredBy();
        if (realmGet$triggeredBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.triggeredByColKey, rowIndex, realmGet$triggeredBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.triggeredByColKey, rowIndex, false);
        }
        // The same value the caller also finds in the cache entry for this object.
        return rowIndex;
    }

    /**
     * Same writes as the single-object overload, but the table, column info and native pointer are
     * resolved once for the whole iterator. Nothing is returned; results exist only as cache
     * entries.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSourceDocument.class);
        long tableNativePtr = table.getNativePtr();
        RealmSourceDocumentColumnInfo columnInfo = (RealmSourceDocumentColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmSourceDocument.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmSourceDocument object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmSourceDocument) objects.next();
            // An object already cached, whether earlier in this iterator or by the caller, is
            // skipped. For example, [x, y, x] writes x once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Live proxies of this file are only recorded with their existing key; their columns
            // are not rewritten.
            if (object instanceof RealmObjectProxy && !io.realm.RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Lookup and creation follow the single-object overload: a null key skips the search
            // and a row is created with it.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Optional columns are overwritten or cleared exactly as in the single-object
            // overload.
            String realmGet$_type = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$_type();
            if (realmGet$_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
            }
            String realmGet$referencedServerId = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$referencedServerId();
            if (realmGet$referencedServerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, realmGet$referencedServerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, false);
            }
            String realmGet$referencedRevisionId = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$referencedRevisionId();
            if (realmGet$referencedRevisionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, realmGet$referencedRevisionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, false);
            }
            String realmGet$referencedLocalId = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$referencedLocalId();
            if (realmGet$referencedLocalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, realmGet$referencedLocalId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, false);
            }
            String realmGet$triggeredBy = ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) object).realmGet$triggeredBy();
            if (realmGet$triggeredBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.triggeredByColKey, rowIndex, realmGet$triggeredBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.triggeredByColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain RealmSourceDocument holding the six values of realmObject. It returns null
     * for null input or when currentDepth is past maxDepth.
     */
    public static com.evmemex.datastore.realm.entity.RealmSourceDocument createDetachedCopy(com.evmemex.datastore.realm.entity.RealmSourceDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: first met at depth 3, the object is cached with minDepth 3. Met again at depth
        // 4, the cached copy is returned. Met at depth 1, the same plain object is refilled and
        // minDepth drops to 1.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmSourceDocument unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmSourceDocument();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmSourceDocument)cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmSourceDocument) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // This cast requires realmObject to be a proxy; a plain object throws ClassCastException
        // here.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the proxy getters, so the Realm must still be valid while
        // copying.
        unmanagedObject.realmSet$_id(((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) realmObject).realmGet$_id());
        unmanagedObject.realmSet$_type(((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) realmObject).realmGet$_type());
        unmanagedObject.realmSet$referencedServerId(((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) realmObject).realmGet$referencedServerId());
        unmanagedObject.realmSet$referencedRevisionId(((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) realmObject).realmGet$referencedRevisionId());
        unmanagedObject.realmSet$referencedLocalId(((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) realmObject).realmGet$referencedLocalId());
        unmanagedObject.realmSet$triggeredBy(((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) realmObject).realmGet$triggeredBy());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row with every value from newObject, nulls included, through the
     * builder. It returns realmObject, the proxy bound to that row, not newObject.
     */
    static com.evmemex.datastore.realm.entity.RealmSourceDocument update(Realm realm, RealmSourceDocumentColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSourceDocument realmObject, com.evmemex.datastore.realm.entity.RealmSourceDocument newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSourceDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is written too; it is the same value copyOrUpdate matched on, since update is called
        // with the object it searched for.
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$_id());
        builder.addString(columnInfo._typeColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$_type());
        builder.addString(columnInfo.referencedServerIdColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$referencedServerId());
        builder.addString(columnInfo.referencedRevisionIdColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$referencedRevisionId());
        builder.addString(columnInfo.referencedLocalIdColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$referencedLocalId());
        builder.addString(columnInfo.triggeredByColKey, ((com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface) newObject).realmGet$triggeredBy());

        // Unlike copy, no new row or proxy is created here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object prints a fixed text and nothing is read from the row. A valid one with
        // _id "a" and everything else null prints RealmSourceDocument =
        // proxy[{_id:a},{_type:null},{referencedServerId:null},{referencedRevisionId:null},{referencedLocalId:null},{triggeredBy:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSourceDocument = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_type:");
        stringBuilder.append(realmGet$_type() != null ? realmGet$_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referencedServerId:");
        stringBuilder.append(realmGet$referencedServerId() != null ? realmGet$referencedServerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referencedRevisionId:");
        stringBuilder.append(realmGet$referencedRevisionId() != null ? realmGet$referencedRevisionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referencedLocalId:");
        stringBuilder.append(realmGet$referencedLocalId() != null ? realmGet$referencedLocalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triggeredBy:");
        stringBuilder.append(realmGet$triggeredBy() != null ? realmGet$triggeredBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the Realm file path, the table name and the row's object key, not the column
        // values, so the hash stays stable while fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key by xor of its halves: key 0x100000002 becomes 0x100000003, whose
        // low 32 bits give 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they point at the same row of the same table in the same
        // file, with the same frozen state and version. Values are not compared, so two rows with
        // identical content are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy aRealmSourceDocument = (com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmSourceDocument.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of one row compare unequal, and so do views at different
        // versions; hashCode ignores both, so equal objects still hash alike.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSourceDocument.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within the table, so this check comes last, after
        // file, version and table already agree.
        if (proxyState.getRow$realm().getObjectKey() != aRealmSourceDocument.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
