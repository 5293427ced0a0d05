/*
 * Binds a RealmExpense model to one row of the "RealmExpense" table, so every property read or
 * write goes straight to the stored row through native column keys. RealmExpenseColumnInfo
 * resolves those keys from the schema once. Each proxy gets that column info and its row from the
 * thread-local object context in realm$injectObjectContext, which only works if a caller such as
 * newProxyInstance or copyOrUpdate set the context just before `new`. The static helpers
 * copyOrUpdate, copy, update and insertOrUpdate move unmanaged objects into the Realm, matched on
 * the string primary key _id, and createDetachedCopy builds unmanaged copies from a stored row.
 * The header and content links are followed recursively into their own proxy classes, and an
 * identity cache shared across the whole call makes sure each source object is handled once.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCommonHeader;
import com.evmemex.datastore.realm.entity.RealmExpense;
import com.evmemex.datastore.realm.entity.RealmExpenseContent;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy extends RealmExpense
        implements RealmObjectProxy {

    /**
     * Holds the native column key for each of the seven persisted properties, found by name in the
     * "RealmExpense" object schema. Accessors read these keys through columnInfo instead of
     * resolving names on every call.
     */
    static final class RealmExpenseColumnInfo extends ColumnInfo {
        long serverIdColKey;
        long revisionIdColKey;
        long _idColKey;
        long _isDirtyColKey;
        long headerColKey;
        long contentColKey;
        long _deleteStatusColKey;

        RealmExpenseColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the base class matches the seven addColumnDetails calls below,
            // so it has to change whenever a column is added or removed.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmExpense");
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.revisionIdColKey = addColumnDetails("revisionId", "revisionId", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this.headerColKey = addColumnDetails("header", "header", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this._deleteStatusColKey = addColumnDetails("_deleteStatus", "_deleteStatus", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class handles the mutable flag, and copy(src, this) then
         * moves the key fields declared here, which the base class cannot see.
         */
        RealmExpenseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmExpenseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume RealmExpenseColumnInfo instances, so passing any other ColumnInfo
            // subtype throws ClassCastException.
            RealmExpenseColumnInfo src = (RealmExpenseColumnInfo) rawSrc;
            RealmExpenseColumnInfo dst = (RealmExpenseColumnInfo) rawDst;
            dst.serverIdColKey = src.serverIdColKey;
            dst.revisionIdColKey = src.revisionIdColKey;
            dst._idColKey = src._idColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst.headerColKey = src.headerColKey;
            dst.contentColKey = src.contentColKey;
            dst._deleteStatusColKey = src._deleteStatusColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs, so every accessor depends on that injection
     * having happened.
     */
    private RealmExpenseColumnInfo columnInfo;
    private ProxyState<RealmExpense> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run during
     * construction with a populated object context. After this line setters stop taking the
     * under-construction path and write to the row directly.
     */
    com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps an already bound proxy on its row, so a second call cannot rebind it
     * to whatever the thread context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and is only filled between context.set and context.clear in
        // the static helpers. Constructing a proxy outside that window would read an empty
        // context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmExpenseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // When this flag is false, setter calls made while the object is still being built leave
        // the stored row untouched.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$serverId() {
        // Validity is checked before every row read, so a read through an unusable Realm fails at
        // this point and never touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    /**
     * Under construction, the value is written only when defaults are accepted, and it goes
     * through Table with the trailing true flag that marks it as a default value. Afterwards the
     * value is written directly to the row. In both paths null becomes setNull, which the schema
     * allows because serverId is not required.
     */
    @Override
    public void realmSet$serverId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serverIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serverIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
        }
    }

    @Override
    public String realmGet$revisionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.revisionIdColKey);
    }

    /**
     * Follows the same two-path rule as the serverId setter, with revisionId being a nullable,
     * unindexed string.
     */
    @Override
    public void realmSet$revisionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.revisionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.revisionIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.revisionIdColKey, value);
        }
    }

    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * During construction the call is ignored because the primary key is fixed when the row is
     * created, either by the builder in copy or by createRowWithPrimaryKey in insertOrUpdate.
     * After construction every call throws, once the validity check passes.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    @Override
    public void realmSet$_isDirty(boolean value) {
        // A boolean column has no null branch. The value is written as a default during
        // construction, or directly to the row afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    @Override
    public RealmCommonHeader realmGet$header() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null without calling realm.get. Otherwise the stored object key is
        // turned into a RealmCommonHeader bound to that row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.headerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmCommonHeader.class,
                proxyState.getRow$realm().getLink(columnInfo.headerColKey), false, Collections.<String>emptyList());
    }

    /**
     * The cast to Realm is done before the construction check, so it applies to both paths.
     */
    @Override
    public void realmSet$header(RealmCommonHeader value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are skipped while the object is being built, and the
            // link is left as it is.
            if (proxyState.getExcludeFields$realm().contains("header")) {
                return;
            }
            // Only the construction path copies an unmanaged header into the Realm first, because
            // linking needs the row key of a stored object.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.headerColKey);
            } else {
                // checkValidObject runs before the value is cast to RealmObjectProxy to read its
                // row key.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.headerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction, the value is passed as given: null clears the link, and anything
        // else is checked and linked by its object key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.headerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.headerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmExpenseContent realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmExpenseContent.class,
                proxyState.getRow$realm().getLink(columnInfo.contentColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$header, applied to the content link and the "content" exclude-field
     * name.
     */
    @Override
    public void realmSet$content(RealmExpenseContent value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.contentColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.contentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.contentColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.contentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public String realmGet$_deleteStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._deleteStatusColKey);
    }

    /**
     * Same two-path string rule as serverId. _deleteStatus is nullable and unindexed.
     */
    @Override
    public void realmSet$_deleteStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._deleteStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._deleteStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._deleteStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._deleteStatusColKey, value);
        }
    }

    /**
     * Declares seven persisted properties and no computed ones. In each addPersistedProperty call
     * the flags are primary key, indexed and required: _id is the indexed primary key, serverId is
     * indexed, _isDirty is required, and the other strings are nullable. The two link properties
     * point at RealmCommonHeader and RealmExpenseContent. Property names here must stay in step
     * with the addColumnDetails names in RealmExpenseColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmExpense", false, 7, 0);
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "revisionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "header", RealmFieldType.OBJECT, "RealmCommonHeader");
        builder.addPersistedLinkProperty("", "content", RealmFieldType.OBJECT, "RealmExpenseContent");
        builder.addPersistedProperty("", "_deleteStatus", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmExpenseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmExpenseColumnInfo(schemaInfo);
    }

    /**
     * Sets the thread context to the given row with defaults rejected, so constructor-time setter
     * calls cannot overwrite stored values. It clears the context afterwards so a later
     * construction cannot pick up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmExpense.class), false, Collections.emptyList());
        com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns a managed RealmExpense for the given object. An object already bound to a live Realm
     * at the same path comes back unchanged, and one bound on another thread is rejected. Frozen
     * and unmanaged objects go on to a cache lookup and then to either update or copy. Example:
     * update=true and _id "a" with no matching row gives objKey -1, so canUpdate becomes false and
     * copy inserts a new row with _id "a".
     */
    public static RealmExpense copyOrUpdate(Realm realm, RealmExpenseColumnInfo columnInfo, RealmExpense object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so an object on another thread is rejected even
            // when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them in this call, which
        // stops shared or cyclic links from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmExpense) cachedRealmObject;
        }

        RealmExpense obj = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(RealmExpense.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            // A null _id is looked up with findFirstNull, so a row whose key is null can also be
            // found and updated.
            long objKey = value == null ? table.findFirstNull(pkColumnKey) : table.findFirstString(pkColumnKey, value);
            if (objKey != -1L) {
                try {
                    // The context is cleared in finally so a failed construction does not leave
                    // this row on the thread for the next proxy.
                    objectContext.set(realm,  table.getUncheckedRow(objKey),
                            columnInfo, false, Collections.<String>emptyList());
                    obj = new com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy();
                    // The cache entry is added before update runs, so a link chain that leads back
                    // to this object reuses obj instead of recursing.
                    cache.put(object, (RealmObjectProxy) obj);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // The update branch overwrites the existing row, while the copy branch always creates a
        // new one.
        return canUpdate ? update(realm, columnInfo, obj, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the scalar fields, including the primary key, in one builder call. It
     * then sets the links through the new proxy, whose setters now write directly because
     * construction has finished.
     */
    public static RealmExpense copy(Realm realm, RealmExpenseColumnInfo columnInfo, RealmExpense newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmExpense) cachedRealmObject;
        }

        Table table = realm.getTable(RealmExpense.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());

        // The row exists in the table from this point on, before any linked object is copied.
        com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy realmCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is added before the links are processed, so a header or content that
        // links back to newObject resolves to realmCopy.
        cache.put(newObject, realmCopy);

        RealmCommonHeader header = newObject.realmGet$header();
        if (header == null) {
            realmCopy.realmSet$header(null);
        } else {
            RealmCommonHeader cachedheader = (RealmCommonHeader) cache.get(header);
            if (cachedheader != null) {
                realmCopy.realmSet$header(cachedheader);
            } else {

                // A link not yet seen in this call is copied or updated with the same update flag,
                // and the managed result is linked in.
                realmCopy.realmSet$header(com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.RealmCommonHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmCommonHeader.class), header, update, cache, flags));
            }
        }

        RealmExpenseContent content = newObject.realmGet$content();
        if (content == null) {
            realmCopy.realmSet$content(null);
        } else {
            RealmExpenseContent cachedcontent = (RealmExpenseContent) cache.get(content);
            if (cachedcontent != null) {
                realmCopy.realmSet$content(cachedcontent);
            } else {

                realmCopy.realmSet$content(com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.RealmExpenseContentColumnInfo) realm.getSchema().getColumnInfo(RealmExpenseContent.class), content, update, cache, flags));
            }
        }

        return realmCopy;
    }

    /**
     * Writes one object by primary key, working directly on native table calls and returning its
     * row key. An object already managed in a Realm at the same path is not written; its existing
     * key is returned. Otherwise the row with a matching _id is found, or created when the lookup
     * gives -1, and every field is then overwritten, including nulls.
     */
    public static long insertOrUpdate(Realm realm, RealmExpense object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmExpense.class);
        long tableNativePtr = table.getNativePtr();
        RealmExpenseColumnInfo columnInfo = (RealmExpenseColumnInfo) realm.getSchema().getColumnInfo(RealmExpense.class);
        long pkColumnKey = columnInfo._idColKey;
        long objKey;
        Object primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (objKey == -1L) {
            // The new row is created with its primary key already set, which is why _id is not
            // written again below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recording the key before following the links lets a cycle back to this object reuse
        // objKey instead of inserting again.
        cache.put(object, objKey);

        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, objKey, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, objKey, false);
        }
        String realmGet$revisionId = object.realmGet$revisionId();
        if (realmGet$revisionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, objKey, realmGet$revisionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, objKey, false);
        }
        // The trailing false on these native setters writes ordinary values rather than defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, objKey, object.realmGet$_isDirty(), false);

        RealmCommonHeader headerObj = object.realmGet$header();
        if (headerObj != null) {
            Long cacheheader = cache.get(headerObj);
            if (cacheheader == null) {
                // A link target not yet in the cache is written recursively, and the key that
                // comes back becomes the link value.
                cacheheader = com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, objKey, cacheheader, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, objKey);
        }

        RealmExpenseContent contentObj = object.realmGet$content();
        if (contentObj != null) {
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, objKey, cachecontent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, objKey);
        }

        String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
        if (realmGet$_deleteStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, objKey, realmGet$_deleteStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. The table pointer and column info are looked up once for the
     * whole loop, and each element must be a RealmExpense or the cast fails.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmExpense.class);
        long tableNativePtr = table.getNativePtr();
        RealmExpenseColumnInfo columnInfo = (RealmExpenseColumnInfo) realm.getSchema().getColumnInfo(RealmExpense.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            RealmExpense object = (RealmExpense) objects.next();
            // Objects already written earlier in this call, directly or as a link target, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object at the same path only has its existing key recorded. None of its
            // fields are rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey;
            Object primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);

            String realmGet$serverId = object.realmGet$serverId();
            if (realmGet$serverId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, objKey, realmGet$serverId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, objKey, false);
            }
            String realmGet$revisionId = object.realmGet$revisionId();
            if (realmGet$revisionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, objKey, realmGet$revisionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, objKey, object.realmGet$_isDirty(), false);

            RealmCommonHeader headerObj = object.realmGet$header();
            if (headerObj != null) {
                Long cacheheader = cache.get(headerObj);
                if (cacheheader == null) {
                    cacheheader = com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, objKey, cacheheader, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, objKey);
            }

            RealmExpenseContent contentObj = object.realmGet$content();
            if (contentObj != null) {
                Long cachecontent = cache.get(contentObj);
                if (cachecontent == null) {
                    cachecontent = com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, objKey, cachecontent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, objKey);
            }

            String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
            if (realmGet$_deleteStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, objKey, realmGet$_deleteStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, objKey, false);
            }
        }
    }

    /**
     * Returns an unmanaged copy, following links until currentDepth passes maxDepth, at which
     * point it returns null. The cache records each copy with the shallowest depth it was reached
     * at. Example with maxDepth 1: this object at depth 0 and its header at depth 1 are copied,
     * but the header's own links, reached at depth 2, come back null.
     */
    public static RealmExpense createDetachedCopy(RealmExpense realmObject, int currentDepth,
                                                  int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmExpense unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmExpense();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as it is. Reaching
            // the object again at a shallower depth refills the same instance so its links get the
            // larger remaining depth budget.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmExpense) cachedObject.object;
            }
            unmanagedObject = (RealmExpense) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm currentRealmObject = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$serverId(realmObject.realmGet$serverId());
        unmanagedObject.realmSet$revisionId(realmObject.realmGet$revisionId());
        // The unmanaged RealmExpense takes a plain _id, so the primary-key restriction of the
        // proxy setter does not apply here.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$_isDirty(realmObject.realmGet$_isDirty());

        // Deep copy of header
        unmanagedObject.realmSet$header(com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.createDetachedCopy(realmObject.realmGet$header(), currentDepth + 1, maxDepth, cache));

        // Deep copy of content
        unmanagedObject.realmSet$content(com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.createDetachedCopy(realmObject.realmGet$content(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$_deleteStatus(realmObject.realmGet$_deleteStatus());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject is bound to. Every column is collected in the
     * builder, with null links written explicitly, and all of them are applied in one
     * updateExistingTopLevelObject call. The same realmObject is returned.
     */
    static RealmExpense update(Realm realm, RealmExpenseColumnInfo columnInfo, RealmExpense realmObject, RealmExpense newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmExpense.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());

        RealmCommonHeader header = newObject.realmGet$header();
        if (header == null) {
            builder.addNull(columnInfo.headerColKey);
        } else {
            RealmCommonHeader cachedheader = (RealmCommonHeader) cache.get(header);
            if (cachedheader != null) {
                builder.addObject(columnInfo.headerColKey, cachedheader);
            } else {
                // Linked objects are always copied or updated with update=true here, whatever flag
                // the outer call was given.
                builder.addObject(columnInfo.headerColKey, com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.RealmCommonHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmCommonHeader.class), header, true, cache, flags));
            }
        }

        RealmExpenseContent content = newObject.realmGet$content();
        if (content == null) {
            builder.addNull(columnInfo.contentColKey);
        } else {
            RealmExpenseContent cachedcontent = (RealmExpenseContent) cache.get(content);
            if (cachedcontent != null) {
                builder.addObject(columnInfo.contentColKey, cachedcontent);
            } else {
                builder.addObject(columnInfo.contentColKey, com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.RealmExpenseContentColumnInfo) realm.getSchema().getColumnInfo(RealmExpenseContent.class), content, true, cache, flags));
            }
        }

        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Link properties are printed only as their class name or "null", so the output never walks
     * into linked objects. A deleted or unusable object prints "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmExpense = proxy[");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revisionId:");
        stringBuilder.append(realmGet$revisionId() != null ? realmGet$revisionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        stringBuilder.append(realmGet$header() != null ? "RealmCommonHeader" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? "RealmExpenseContent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_deleteStatus:");
        stringBuilder.append(realmGet$_deleteStatus() != null ? realmGet$_deleteStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, the same three things equals compares,
     * so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000001 XOR 1 gives 0x100000000,
        // which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the class, the Realm path, the frozen state, the
     * Realm version, the table and the object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy aRealmExpense = (com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy)o;

        BaseRealm otherRealm = aRealmExpense.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;

        OsSharedRealm otherSharedRealm = otherRealm.sharedRealm;
        OsSharedRealm thisSharedRealm = thisRealm.sharedRealm;
        // Proxies for the same row taken at different Realm versions, such as two frozen
        // snapshots, compare unequal.
        if (!thisSharedRealm.getVersionID().equals(otherSharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmExpense.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.getRow$realm().getObjectKey() == aRealmExpense.proxyState.getRow$realm().getObjectKey();
    }
}
