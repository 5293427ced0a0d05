/*
 * Binds a RealmInternalLinkedDocument entity to one row of a Realm table. The field getters and
 * setters read and write that row through column keys that are resolved once from the schema. The
 * static helpers move objects in and out of the Realm. copyOrUpdate chooses between returning the
 * object as it is, updating an existing row found by the `_id` primary key, or calling copy, which
 * builds a new row and wraps it in a proxy. insertOrUpdate writes rows through native table calls
 * without creating proxies, and createDetachedCopy reads a managed object into a plain unmanaged
 * instance. A proxy gets its realm, row and column info from the thread-local object context, so
 * callers must set that context before `new` and clear it afterwards.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy extends RealmInternalLinkedDocument
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the six persisted fields, looked up by property name in the
     * "RealmInternalLinkedDocument" object schema, so accessors never resolve names at run time.
     */
    static final class RealmInternalLinkedDocumentColumnInfo extends ColumnInfo {
        long _idColKey;
        long dateAddedColKey;
        long referencedServerIdColKey;
        long referencedRevisionIdColKey;
        long referencedLocalIdColKey;
        long _typeColKey;

        RealmInternalLinkedDocumentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 must match the number of addColumnDetails calls below; adding a field means
            // updating this count, a key field, copy(ColumnInfo, ColumnInfo) and
            // createExpectedObjectSchemaInfo together.
            super(6);
            // The class name used for the lookup must be the same as the one given to the builder
            // in createExpectedObjectSchemaInfo, or no column details are found for this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmInternalLinkedDocument");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.dateAddedColKey = addColumnDetails("dateAdded", "dateAdded", objectSchemaInfo);
            this.referencedServerIdColKey = addColumnDetails("referencedServerId", "referencedServerId", objectSchemaInfo);
            this.referencedRevisionIdColKey = addColumnDetails("referencedRevisionId", "referencedRevisionId", objectSchemaInfo);
            this.referencedLocalIdColKey = addColumnDetails("referencedLocalId", "referencedLocalId", objectSchemaInfo);
            this._typeColKey = addColumnDetails("_type", "_type", objectSchemaInfo);
        }

        /**
         * Copy constructor: the superclass records the mutable flag, then copy transfers the six
         * keys from src into this instance.
         */
        RealmInternalLinkedDocumentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmInternalLinkedDocumentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmInternalLinkedDocumentColumnInfo src = (RealmInternalLinkedDocumentColumnInfo) rawSrc;
            final RealmInternalLinkedDocumentColumnInfo dst = (RealmInternalLinkedDocumentColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.dateAddedColKey = src.dateAddedColKey;
            dst.referencedServerIdColKey = src.referencedServerIdColKey;
            dst.referencedRevisionIdColKey = src.referencedRevisionIdColKey;
            dst.referencedLocalIdColKey = src.referencedLocalIdColKey;
            dst._typeColKey = src._typeColKey;
        }
    }

    /**
     * Built once, when the class is loaded, and handed out by getExpectedObjectSchemaInfo as the
     * table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it without checking.
     */
    private RealmInternalLinkedDocumentColumnInfo columnInfo;
    private ProxyState<RealmInternalLinkedDocument> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run by this
     * point, reading the context that newProxyInstance or copyOrUpdate set before `new`. Marking
     * construction finished ends the phase in which setters skip or write defaults, so later
     * setter calls go through the normal checked path.
     */
    com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy() {
        proxyState.setConstructionFinished();
    }
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmInternalLinkedDocumentColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<RealmInternalLinkedDocument>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // Any value is ignored while the object is being built, because the row already carries
        // its key from the builder or from createRowWithPrimaryKey. Once construction is finished,
        // every call throws after the validity check, even when the value equals the stored key.
        if (proxyState.isUnderConstruction()) {
            // The primary key can only be set while the object is being created.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public java.util.Date realmGet$dateAdded() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateAddedColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateAddedColKey);
    }

    @Override
    public void realmSet$dateAdded(java.util.Date value) {
        // While under construction, values come from the entity's own field initializers. When
        // acceptDefaultValue is false, which is what newProxyInstance and copyOrUpdate pass, they
        // are dropped so the stored row is left as it is. Otherwise they are written through the
        // table, with the trailing true marking them as default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateAddedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dateAddedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path after construction: validate first, then write through the row. Null becomes
        // setNull because dateAdded is not a required column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateAddedColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateAddedColKey, value);
        }
    }

    @Override
    public String realmGet$referencedServerId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referencedServerIdColKey);
    }

    @Override
    public void realmSet$referencedServerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencedServerIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referencedServerIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referencedServerIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referencedServerIdColKey, value);
        }
    }

    @Override
    public String realmGet$referencedRevisionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referencedRevisionIdColKey);
    }

    @Override
    public void realmSet$referencedRevisionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencedRevisionIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referencedRevisionIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referencedRevisionIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referencedRevisionIdColKey, value);
        }
    }

    @Override
    public String realmGet$referencedLocalId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referencedLocalIdColKey);
    }

    @Override
    public void realmSet$referencedLocalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referencedLocalIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referencedLocalIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referencedLocalIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referencedLocalIdColKey, value);
        }
    }

    @Override
    public String realmGet$_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._typeColKey);
    }

    @Override
    public void realmSet$_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._typeColKey, value);
        }
    }

    /**
     * Describes six persisted properties and no computed ones. Only `_id` is primary key and
     * required; the date and four string columns are nullable, which is why every setter and
     * insert path accepts null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmInternalLinkedDocument", false, 6, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "dateAdded", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "referencedServerId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "referencedRevisionId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "referencedLocalId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "_type", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; callers get the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema, so the keys follow the schema that is
     * actually open rather than any cached one.
     */
    public static RealmInternalLinkedDocumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmInternalLinkedDocumentColumnInfo(schemaInfo);
    }

    /**
     * Loads the thread-local context so the constructor's injection picks up this realm and row,
     * then clears it at once so the next proxy built on this thread does not inherit them.
     */
    static com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmInternalLinkedDocument.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RealmInternalLinkedDocument copyOrUpdate(Realm realm, RealmInternalLinkedDocumentColumnInfo columnInfo, RealmInternalLinkedDocument realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The first check returns an object unchanged only when it is an unfrozen managed proxy on
        // this thread with the same file path. Frozen, unmanaged, or other-path objects fall
        // through to be copied.
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) realmObject;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is shared across one whole copy operation, so the same source object reached
        // twice maps to one managed result.
        Object cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (RealmInternalLinkedDocument) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(RealmInternalLinkedDocument.class);
            long pkColumnKey = columnInfo._idColKey;
            // Looks up the existing row by `_id`. With no match, update is turned off and the call
            // falls through to copy, which inserts a new row.
            long rowIndex = table.findFirstString(pkColumnKey, realmObject.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // Builds a proxy over the found row with defaults ignored, and caches it
                    // before update runs so any repeated reference during the update reuses it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy();
                    cache.put(realmObject, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update only happens when a matching row was found; the flag was reset to false above
        // when none was.
        return update ? update(realm, columnInfo, realmObjectCopy, realmObject, cache, flags) : copy(realm, columnInfo, realmObject, update, cache, flags);
    }

    public static RealmInternalLinkedDocument copy(Realm realm, RealmInternalLinkedDocumentColumnInfo columnInfo, RealmInternalLinkedDocument newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this operation returns its earlier copy instead of
        // creating a second row.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmInternalLinkedDocument) cachedRealmObject;
        }

        // The builder collects all six values first; the row is created only when createNewObject
        // runs.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmInternalLinkedDocument.class), flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addDate(columnInfo.dateAddedColKey, newObject.realmGet$dateAdded());
        builder.addString(columnInfo.referencedServerIdColKey, newObject.realmGet$referencedServerId());
        builder.addString(columnInfo.referencedRevisionIdColKey, newObject.realmGet$referencedRevisionId());
        builder.addString(columnInfo.referencedLocalIdColKey, newObject.realmGet$referencedLocalId());
        builder.addString(columnInfo._typeColKey, newObject.realmGet$_type());

        // Inserts the collected values as one new row, then wraps it. The result is cached under
        // the source object so later references in the same operation reuse it.
        Row row = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object and returns its object key without building a proxy. A managed, unfrozen
     * object of the same file returns its current key without writing. Otherwise the row is found
     * by `_id` or created, and each nullable field is set to its value or to null; the false
     * argument marks these as explicit, not default, writes.
     */
    public static long insertOrUpdate(Realm realm, RealmInternalLinkedDocument object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmInternalLinkedDocument.class);
        long tableNativePtr = table.getNativePtr();
        RealmInternalLinkedDocumentColumnInfo columnInfo = (RealmInternalLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmInternalLinkedDocument.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null primary key skips the lookup, so rowIndex stays NO_MATCH and a row is created
        // directly with the null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Despite its name, rowIndex holds the key returned here or by the lookup, and that
            // key is used as the row argument of every native setter below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the field writes, so the cache already holds it if a later
        // write throws.
        cache.put(object, rowIndex);
        java.util.Date realmGet$dateAdded = object.realmGet$dateAdded();
        if (realmGet$dateAdded != null) {
            // Stored as milliseconds since the epoch; for example, a Date 1.5 seconds after the
            // epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, realmGet$dateAdded.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, false);
        }
        String realmGet$referencedServerId = object.realmGet$referencedServerId();
        if (realmGet$referencedServerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, realmGet$referencedServerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, false);
        }
        String realmGet$referencedRevisionId = object.realmGet$referencedRevisionId();
        if (realmGet$referencedRevisionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, realmGet$referencedRevisionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, false);
        }
        String realmGet$referencedLocalId = object.realmGet$referencedLocalId();
        if (realmGet$referencedLocalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, realmGet$referencedLocalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, false);
        }
        String realmGet$_type = object.realmGet$_type();
        if (realmGet$_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column info are fetched once
     * outside the loop. Objects already in the cache are skipped, so duplicates in the iterator
     * are written once. Every element is cast to RealmInternalLinkedDocument, so an element of
     * another model type throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmInternalLinkedDocument.class);
        long tableNativePtr = table.getNativePtr();
        RealmInternalLinkedDocumentColumnInfo columnInfo = (RealmInternalLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmInternalLinkedDocument.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmInternalLinkedDocument object = null;
        while (objects.hasNext()) {
            object = (RealmInternalLinkedDocument) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same file only has its key recorded, and its row is
                    // not rewritten.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            java.util.Date realmGet$dateAdded = object.realmGet$dateAdded();
            if (realmGet$dateAdded != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, realmGet$dateAdded.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, false);
            }
            String realmGet$referencedServerId = object.realmGet$referencedServerId();
            if (realmGet$referencedServerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, realmGet$referencedServerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, false);
            }
            String realmGet$referencedRevisionId = object.realmGet$referencedRevisionId();
            if (realmGet$referencedRevisionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, realmGet$referencedRevisionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, false);
            }
            String realmGet$referencedLocalId = object.realmGet$referencedLocalId();
            if (realmGet$referencedLocalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, realmGet$referencedLocalId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, false);
            }
            String realmGet$_type = object.realmGet$_type();
            if (realmGet$_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged instance. The cache records the shallowest depth
     * at which each object was reached. With maxDepth 0, depth 0 is copied and depth 1 returns
     * null. An object first reached at depth 2 and then at depth 1 is refilled into the same
     * instance with minDepth lowered to 1, while a later visit at depth 3 returns the cached
     * instance unchanged.
     */
    public static RealmInternalLinkedDocument createDetachedCopy(RealmInternalLinkedDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmInternalLinkedDocument unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmInternalLinkedDocument();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmInternalLinkedDocument) cachedObject.object;
            }
            unmanagedObject = (RealmInternalLinkedDocument) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The fields are copied through the unmanaged instance's setters, so its primary key is
        // set here like any other field.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$dateAdded(realmObject.realmGet$dateAdded());
        unmanagedObject.realmSet$referencedServerId(realmObject.realmGet$referencedServerId());
        unmanagedObject.realmSet$referencedRevisionId(realmObject.realmGet$referencedRevisionId());
        unmanagedObject.realmSet$referencedLocalId(realmObject.realmGet$referencedLocalId());
        unmanagedObject.realmSet$_type(realmObject.realmGet$_type());

        return unmanagedObject;
    }

    /**
     * Writes all six values from newObject onto the existing row that realmObject already points
     * at. `_id` equals the stored key because the row was found by it. The returned object is the
     * proxy passed in, not a new one.
     */
    static RealmInternalLinkedDocument update(Realm realm, RealmInternalLinkedDocumentColumnInfo columnInfo, RealmInternalLinkedDocument realmObject, RealmInternalLinkedDocument newObject, Map<RealmModel, RealmObjectProxy> cache,
                                              Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmInternalLinkedDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addDate(columnInfo.dateAddedColKey, newObject.realmGet$dateAdded());
        builder.addString(columnInfo.referencedServerIdColKey, newObject.realmGet$referencedServerId());
        builder.addString(columnInfo.referencedRevisionIdColKey, newObject.realmGet$referencedRevisionId());
        builder.addString(columnInfo.referencedLocalIdColKey, newObject.realmGet$referencedLocalId());
        builder.addString(columnInfo._typeColKey, newObject.realmGet$_type());
        // Writes the collected values into the existing row rather than creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Deleted or otherwise invalid objects get a fixed text, which avoids the getters and
        // their validity checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like RealmInternalLinkedDocument = proxy[{_id:a},{dateAdded:null},...].
        // Each nullable getter is called twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("RealmInternalLinkedDocument = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateAdded:");
        stringBuilder.append(realmGet$dateAdded() != null ? realmGet$dateAdded() : "null");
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
        stringBuilder.append("{_type:");
        stringBuilder.append(realmGet$_type() != null ? realmGet$_type() : "null");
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
        // The hash covers the file path, table name and object key, which are all fields that
        // equals also compares, so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its high and low halves; a key of 5
        // contributes 5 because its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy aRealmInternalLinkedDocument = (com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmInternalLinkedDocument.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version comparison keeps a live proxy and a proxy from another snapshot of the same
        // row from counting as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmInternalLinkedDocument.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmInternalLinkedDocument.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
