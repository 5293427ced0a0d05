/*
 * Backs a managed RealmLinkedDocumentPreview with a row in a Realm table, sending each field
 * accessor to a column key held in the nested column-info class. Static helpers copy unmanaged
 * objects into the Realm (copyOrUpdate, which hands off to copy or update), write them straight
 * through native table calls (insertOrUpdate), or build depth-limited detached copies. Each helper
 * shares an identity cache map, so an object reached twice, including through the document link,
 * maps to one row or copy. The constructor needs proxyState to be set already;
 * realm$injectObjectContext builds it from the thread-local object context, which newProxyInstance
 * and copyOrUpdate set just before construction and clear just after.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocumentPreview;
import com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview;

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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy extends RealmLinkedDocumentPreview
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, taken from the thread-local context during injection; every
     * accessor reads the row through these keys.
     */
    private RealmLinkedDocumentPreviewColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names; it stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<RealmLinkedDocumentPreview> proxyState;

    @SuppressWarnings("unused")
    com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy() {
        // Ends the construction phase, so later setter calls take their normal branch instead of
        // the default-value branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once injected, later calls keep the first context, so a proxy cannot be moved to another
        // row.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this context before constructing the proxy; otherwise the
        // column info and row are not the intended ones.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmLinkedDocumentPreviewColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmLinkedDocumentPreview>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Throws if the Realm is closed or used on the wrong thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    public void realmSet$_id(String value) {
        // Values given while the proxy is being built, such as field initializers in the entity,
        // are dropped; the key comes only from the row, which copy and insertOrUpdate create with
        // it.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction any call throws, even with the same value, so the key of a stored
        // object can't be changed through the setter.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    public com.evmemex.datastore.realm.entity.RealmDocumentPreview realmGet$document() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null without a lookup in the target table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.documentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmDocumentPreview.class, proxyState.getRow$realm().getLink(columnInfo.documentColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$document(com.evmemex.datastore.realm.entity.RealmDocumentPreview value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // The construction branch only runs for default values set while the proxy is being built,
        // and then only if the context accepts defaults and doesn't exclude this field.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("document")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // An unmanaged document is first stored or merged into this Realm, so that the
                    // link points at a row that exists here.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.documentColKey);
            } else {
                proxyState.checkValidObject(value);
                // Written through the table with the default flag set, so the value is marked as a
                // default rather than an ordinary change.
                row.getTable().setLink(columnInfo.documentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.documentColKey);
            } else {
                proxyState.checkValidObject(value);
                // Outside construction the target must be a valid object, which checkValidObject
                // checks before the link is written.
                proxyState.getRow$realm().setLink(columnInfo.documentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public Date realmGet$dateAdded() {
        proxyState.getRealm$realm().checkIfValid();
        // dateAdded is nullable, so a null cell gives null instead of a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.dateAddedColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateAddedColKey);
    }

    public void realmSet$dateAdded(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // As with the link setter, defaults are written through the table with the default
                // flag set.
                row.getTable().setNull(columnInfo.dateAddedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dateAddedColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dateAddedColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.dateAddedColKey, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Three persisted properties and no computed ones, which matches the three keys in
        // RealmLinkedDocumentPreviewColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmLinkedDocumentPreview", false, 3, 0);
        // _id is the primary-key string column, document is a link to RealmDocumentPreview, and
        // dateAdded is a date that the accessors treat as nullable.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "document", RealmFieldType.OBJECT, "RealmDocumentPreview");
        builder.addPersistedProperty("", "dateAdded", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmLinkedDocumentPreviewColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLinkedDocumentPreviewColumnInfo(schemaInfo);
    }

    static com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for acceptDefaultValue, so field initializers run by the constructor don't
        // write into the existing row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmLinkedDocumentPreview.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy();
        // Cleared at once, so the next proxy built on this thread doesn't pick up this row.
        objectContext.clear();
        return obj;
    }

    public static RealmLinkedDocumentPreview copyOrUpdate(Realm realm, RealmLinkedDocumentPreviewColumnInfo columnInfo, RealmLinkedDocumentPreview object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object is checked further; a frozen or unmanaged one is always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Live Realm instances are confined to one thread, so an object from another thread's
            // instance is rejected.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already stored in this same Realm file is returned unchanged, with no
            // copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked")
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        // A hit means this object was already copied during this call tree; returning it ends
        // cycles and avoids making duplicates.
        if (cachedRealmObject != null) {
            return (RealmLinkedDocumentPreview) cachedRealmObject;
        }

        RealmLinkedDocumentPreview realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmLinkedDocumentPreview.class);
            long pkColumnKey = columnInfo._idColKey;
            // The primary key decides whether to update or insert; with no match, canUpdate turns
            // false and the object is copied as a new row.
            long objKey = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the existing row in a proxy; the finally block clears the context even
                    // if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy();
                    // Cached before update runs, so a link that leads back to this object resolves
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // update is passed on, so a linked document reached from a new row is still merged by
            // key if update was asked for.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static RealmLinkedDocumentPreview copy(Realm realm, RealmLinkedDocumentPreviewColumnInfo columnInfo, RealmLinkedDocumentPreview newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked")
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLinkedDocumentPreview) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        Table table = realm.getTable(RealmLinkedDocumentPreview.class);
        // The builder collects column values and then creates the row in a single step, with its
        // primary key set from the start.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addDate(columnInfo.dateAddedColKey, newObject.realmGet$dateAdded());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that needs to be updated
        com.evmemex.datastore.realm.entity.RealmDocumentPreview documentObj = newObject.realmGet$document();
        if (documentObj == null) {
            // The proxy from newProxyInstance has finished construction, so realmSet$document
            // takes its normal branch and writes the link at once.
            realmObjectCopy.realmSet$document(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmDocumentPreview cachedDocument = (com.evmemex.datastore.realm.entity.RealmDocumentPreview) cache.get(documentObj);
            if (cachedDocument != null) {
                realmObjectCopy.realmSet$document(cachedDocument);
            } else {
                // The document is copied or merged by its own proxy class, sharing the cache, so a
                // document reached from several previews is stored only once.
                realmObjectCopy.realmSet$document(io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.copyOrUpdate(realm, (io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.RealmDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDocumentPreview.class), documentObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object's values straight into the table and returns the object key instead of a
     * proxy; a live object already in this Realm file returns its key and nothing is written.
     */
    public static long insertOrUpdate(Realm realm, RealmLinkedDocumentPreview object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLinkedDocumentPreview.class);
        long tableNativePtr = table.getNativePtr();
        RealmLinkedDocumentPreviewColumnInfo columnInfo = (RealmLinkedDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmLinkedDocumentPreview.class);
        long pkColumnKey = columnInfo._idColKey;
        String value = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup and always creates a new row with a null key.
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        // The key is cached before the link is followed, so a path that leads back to this object
        // reuses this row.
        cache.put(object, rowIndex);
        com.evmemex.datastore.realm.entity.RealmDocumentPreview documentObj = object.realmGet$document();
        if (documentObj != null) {
            // A document already written in this pass reuses its key; otherwise it is inserted or
            // updated now, and its key is what the link stores.
            Long cacheitemIndexdocument = cache.get(documentObj);
            if (cacheitemIndexdocument == null) {
                cacheitemIndexdocument = io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.insertOrUpdate(realm, documentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.documentColKey, rowIndex, cacheitemIndexdocument, false);
        } else {
            // A null document clears any link left on an existing row, so the row matches the
            // object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.documentColKey, rowIndex);
        }
        Date realmGet$dateAdded = object.realmGet$dateAdded();
        if (realmGet$dateAdded != null) {
            // Stored as milliseconds since the epoch from getTime, with the default flag false.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, realmGet$dateAdded.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Does the same per-object work as the single-object version, but looks up the table, pointer
     * and column keys once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLinkedDocumentPreview.class);
        long tableNativePtr = table.getNativePtr();
        RealmLinkedDocumentPreviewColumnInfo columnInfo = (RealmLinkedDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmLinkedDocumentPreview.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmLinkedDocumentPreview object = null;
        while (objects.hasNext()) {
            object = (RealmLinkedDocumentPreview) objects.next();
            // Objects already in the cache, for example reached earlier as a link target, are not
            // written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    // A live object already stored in this Realm is recorded with its own key, so
                    // links from later objects in the batch can point at it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String value = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            }
            cache.put(object, rowIndex);
            com.evmemex.datastore.realm.entity.RealmDocumentPreview documentObj = object.realmGet$document();
            if (documentObj != null) {
                Long cacheitemIndexdocument = cache.get(documentObj);
                if (cacheitemIndexdocument == null) {
                    cacheitemIndexdocument = io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.insertOrUpdate(realm, documentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.documentColKey, rowIndex, cacheitemIndexdocument, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.documentColKey, rowIndex);
            }
            Date realmGet$dateAdded = object.realmGet$dateAdded();
            if (realmGet$dateAdded != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, realmGet$dateAdded.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null once currentDepth passes maxDepth. With maxDepth 1, this object is copied at
     * depth 0, its document at depth 1, and the document's own links at depth 2 come back null.
     */
    public static RealmLinkedDocumentPreview createDetachedCopy(RealmLinkedDocumentPreview realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLinkedDocumentPreview unmanagedObject;
        if (cachedObject == null) {
            // Object is not cached, copy it
            unmanagedObject = new RealmLinkedDocumentPreview();
            // Put the copy in the cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            // Object exists and has minimum depth needed, ignore
            return (RealmLinkedDocumentPreview) cachedObject.object;
        } else {
            // Object exits but needs to be updated to have minimum depth needed
            unmanagedObject = (RealmLinkedDocumentPreview) cachedObject.object;
            // An object first copied deep and then reached at a shallower depth is filled in
            // again. If it was cached at depth 2 and reached again at depth 1, minDepth becomes 1
            // and the document is copied again at depth 2.
            cachedObject.minDepth = currentDepth;
        }
        // Copy/update object
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of document
        unmanagedObject.realmSet$document(com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.createDetachedCopy(realmObject.realmGet$document(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$dateAdded(realmObject.realmGet$dateAdded());
        return unmanagedObject;
    }

    /**
     * Called by copyOrUpdate after the row is found by key; it overwrites every field from
     * newObject and returns the existing proxy, not newObject.
     */
    static RealmLinkedDocumentPreview update(Realm realm, RealmLinkedDocumentPreviewColumnInfo columnInfo, RealmLinkedDocumentPreview realmObject, RealmLinkedDocumentPreview newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmLinkedDocumentPreview.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Add all "object reference" fields
        com.evmemex.datastore.realm.entity.RealmDocumentPreview documentObj = newObject.realmGet$document();
        if (documentObj == null) {
            // A null document is added as an explicit null, so the update clears any link already
            // on the row.
            builder.addNull(columnInfo.documentColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmDocumentPreview cachedDocument = (com.evmemex.datastore.realm.entity.RealmDocumentPreview) cache.get(documentObj);
            if (cachedDocument != null) {
                builder.addObject(columnInfo.documentColKey, cachedDocument);
            } else {
                // The linked document is always merged by key here (update true), whatever the
                // caller passed to copyOrUpdate.
                builder.addObject(columnInfo.documentColKey, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.copyOrUpdate(realm, (io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.RealmDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDocumentPreview.class), documentObj, true, cache, flags));
            }
        }
        builder.addDate(columnInfo.dateAddedColKey, newObject.realmGet$dateAdded());

        // Applies the collected values to the existing row; the _id value added first is what
        // matches that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object gives a fixed text instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLinkedDocumentPreview = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{document:");
        // The linked document is shown only as its type name, which keeps the output short and
        // stops cycles of links.
        stringBuilder.append(realmGet$document() != null ? "RealmDocumentPreview" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateAdded:");
        stringBuilder.append(realmGet$dateAdded() != null ? realmGet$dateAdded() : "null");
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
        // Built from the same parts that equals compares (path, table name and object key), so
        // equal proxies hash alike; the version is left out, which is allowed.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xor of its two halves; a key of 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy aRealmLinkedDocumentPreview = (com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy)o;

        BaseRealm otherRealm = aRealmLinkedDocumentPreview.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies on the same row but read at different Realm versions are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLinkedDocumentPreview.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, state, version and table, so the object key alone decides.
        if (proxyState.getRow$realm().getObjectKey() != aRealmLinkedDocumentPreview.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Resolves each field's column key by name from the table schema, so accessors can address
     * columns by key and not by name.
     */
    static final class RealmLinkedDocumentPreviewColumnInfo extends ColumnInfo {
        long _idColKey;
        long documentColKey;
        long dateAddedColKey;

        RealmLinkedDocumentPreviewColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the three columns added below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLinkedDocumentPreview");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.documentColKey = addColumnDetails("document", "document", objectSchemaInfo);
            this.dateAddedColKey = addColumnDetails("dateAdded", "dateAdded", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to clone the keys into a mutable or immutable instance.
         */
        RealmLinkedDocumentPreviewColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLinkedDocumentPreviewColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmLinkedDocumentPreviewColumnInfo src = (RealmLinkedDocumentPreviewColumnInfo) rawSrc;
            final RealmLinkedDocumentPreviewColumnInfo dst = (RealmLinkedDocumentPreviewColumnInfo) rawDst;

            dst._idColKey = src._idColKey;
            dst.documentColKey = src.documentColKey;
            dst.dateAddedColKey = src.dateAddedColKey;
        }
    }
}
