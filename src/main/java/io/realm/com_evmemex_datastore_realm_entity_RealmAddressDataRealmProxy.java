/*
 * Backs a RealmAddressData object with one row of a Realm table: each getter and setter reads or
 * writes that row through column keys held in a RealmAddressDataColumnInfo. A proxy gets its
 * Realm, row and column info from BaseRealm.objectContext, which callers such as newProxyInstance
 * and copyOrUpdate fill in before calling the constructor and clear afterwards, and which
 * realm$injectObjectContext reads. copyOrUpdate, copy and update bring an unmanaged object into
 * the Realm, matched on the string primary key _id. insertOrUpdate writes rows through native
 * table calls and returns object keys. createDetachedCopy builds unmanaged copies down to a depth
 * limit, and every one of these walks shares a cache map so each source object is handled once,
 * which also stops cycles between linked objects.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmAddressData;
import com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown;
import com.evmemex.datastore.realm.entity.RealmAddressDataPosition;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy extends com.evmemex.datastore.realm.entity.RealmAddressData
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the five persisted properties, looked up by name in the
     * RealmAddressData object schema so the accessors never resolve names per call.
     */
    static final class RealmAddressDataColumnInfo extends ColumnInfo {
        long _idColKey;
        long _stateColKey;
        long vendorIdColKey;
        long _breakdownColKey;
        long _positionColKey;

        RealmAddressDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to the base class matches the five addColumnDetails calls below; adding
            // a field means raising it too.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAddressData");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._stateColKey = addColumnDetails("_state", "_state", objectSchemaInfo);
            this.vendorIdColKey = addColumnDetails("vendorId", "vendorId", objectSchemaInfo);
            this._breakdownColKey = addColumnDetails("_breakdown", "_breakdown", objectSchemaInfo);
            this._positionColKey = addColumnDetails("_position", "_position", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutable flag, then
         * copy(src, this) fills in the five keys.
         */
        RealmAddressDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAddressDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAddressDataColumnInfo src = (RealmAddressDataColumnInfo) rawSrc;
            final RealmAddressDataColumnInfo dst = (RealmAddressDataColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._stateColKey = src._stateColKey;
            dst.vendorIdColKey = src.vendorIdColKey;
            dst._breakdownColKey = src._breakdownColKey;
            dst._positionColKey = src._positionColKey;
        }
    }

    /**
     * Built once when the class loads and describes the schema this proxy expects: the property
     * names, types, which one is the primary key and which are links.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor uses it to turn a property into a
     * column key on the current row.
     */
    private RealmAddressDataColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag, the accept-default-value flag and the
     * excluded fields; null until realm$injectObjectContext runs.
     */
    private ProxyState<com.evmemex.datastore.realm.entity.RealmAddressData> proxyState;

    com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy() {
        // proxyState is read here, so realm$injectObjectContext must already have run before this
        // line; marking construction finished ends the phase in which setters only write default
        // values.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so a proxy is bound to one row at most once.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context the caller filled in with objectContext.set just before construction;
        // if it is empty, the proxy gets no Realm or row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmAddressDataColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmAddressData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Each getter checks the Realm first and then reads the row by column key; the cast is a
        // no-op because getString already returns a String.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // While the object is being built, a default _id from the model class must not overwrite
        // the key the row was created with, so the value is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction, the primary key can never be changed: this setter always throws once
        // the validity check passes, whatever value it is given.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._stateColKey);
    }

    @Override
    public void realmSet$_state(String value) {
        // During construction, a default value from the model's field initialiser is written only
        // when the context allows it; otherwise the row keeps what the builder wrote.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value, which goes through the table
                // by object key instead of through the row accessor.
                row.getTable().setNull(columnInfo._stateColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo._stateColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        // Normal path: check the Realm, then write null or the string; _state is optional in the
        // schema, so null is a valid value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._stateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._stateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vendorId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vendorIdColKey);
    }

    @Override
    public void realmSet$vendorId(String value) {
        // Same pattern as _state: defaults are applied only when allowed, and null clears the
        // optional vendorId column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vendorIdColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.vendorIdColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vendorIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vendorIdColKey, value);
    }

    @Override
    public RealmAddressDataBreakdown realmGet$_breakdown() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null instead of looking up a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo._breakdownColKey)) {
            return null;
        }
        // Returns a proxy of the linked row, built with acceptDefaultValue false and no excluded
        // fields, so the linked object's defaults never overwrite its stored values.
        return proxyState.getRealm$realm().get(RealmAddressDataBreakdown.class, proxyState.getRow$realm().getLink(columnInfo._breakdownColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_breakdown(RealmAddressDataBreakdown value) {
        // Cast to Realm because copyToRealmOrUpdate below is called on Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields the caller listed as excluded keep whatever the row already holds.
            if (proxyState.getExcludeFields$realm().contains("_breakdown")) {
                return;
            }
            // A link can only point to a row, so an unmanaged default value is first copied into
            // the Realm (or matched by primary key) to get a managed object.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._breakdownColKey);
            } else {
                // Checks that the linked object is valid before its object key is read and stored
                // as the link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._breakdownColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Normal path: null clears the link; otherwise the value must already be a valid managed
        // object, checked by checkValidObject, and is linked by its object key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._breakdownColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._breakdownColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmAddressDataPosition realmGet$_position() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._positionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmAddressDataPosition.class, proxyState.getRow$realm().getLink(columnInfo._positionColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_position(RealmAddressDataPosition value) {
        // Same steps as the _breakdown setter, applied to the _position column and its
        // RealmAddressDataPosition target.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_position")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._positionColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._positionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._positionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._positionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 matches the five properties added below and the 0 matches having no computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAddressData", false, 5, 0);
        // Arguments: primary key, indexed, required
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "_state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vendorId", RealmFieldType.STRING, false, false, false);
        // Each link property stores at most one object of the named class.
        builder.addPersistedLinkProperty("", "_breakdown", RealmFieldType.OBJECT, "RealmAddressDataBreakdown");
        builder.addPersistedLinkProperty("", "_position", RealmFieldType.OBJECT, "RealmAddressDataPosition");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called when the Realm schema is opened to resolve this model's column keys against the
     * actual table.
     */
    public static RealmAddressDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAddressDataColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    static com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressData.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.evmemex.datastore.realm.entity.RealmAddressData copyOrUpdate(Realm realm, RealmAddressDataColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmAddressData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object is never copied: one from another thread is rejected, and
        // one from the same file is returned as is; frozen objects fall through and are copied
        // like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already seen in this walk returns its earlier copy, which handles shared
        // and circular links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmAddressData) cachedRealmObject;
        }

        io.realm.com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // With update set, a row with the same _id is looked up; example: update true and _id "a1"
        // absent gives NO_MATCH, so the code falls back to copy, still passing update true down to
        // linked objects.
        if (canUpdate) {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmAddressData.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a new proxy to the found row and caches it before update runs, so
                    // links that point back to this object reuse the proxy; the finally clears the
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either overwrite the matched row with all of the source's fields, or create a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.evmemex.datastore.realm.entity.RealmAddressData copy(Realm realm, RealmAddressDataColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmAddressData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is also called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmAddressData) cachedRealmObject;
        }

        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        // The builder gathers values first, and the row is created in one step with every plain
        // field including the primary key.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo._stateColKey, newObject.realmGet$_state());
        builder.addString(columnInfo.vendorIdColKey, newObject.realmGet$vendorId());

        // Create the underlying object and cache it before setting any object/object lists.
        // This is necessary in case there are any circular dependencies in the object graph.
        UncheckedRow uncheckedRow = builder.createNewObject();
        // The proxy is made for the new row and cached before any link is set; a cycle back to
        // this object then finds it in the cache instead of recursing forever.
        io.realm.com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy realmObjectCopy = newProxyInstance(realm, uncheckedRow);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown _breakdownObj = newObject.realmGet$_breakdown();
        // A null source link is written as null explicitly; a cached target is reused; anything
        // else is copied or updated recursively with the same update flag, flags and cache.
        if (_breakdownObj == null) {
            realmObjectCopy.realmSet$_breakdown(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown cache_breakdown = (com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown) cache.get(_breakdownObj);
            if (cache_breakdown != null) {
                realmObjectCopy.realmSet$_breakdown(cache_breakdown);
            } else {
                realmObjectCopy.realmSet$_breakdown(com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.RealmAddressDataBreakdownColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown.class), _breakdownObj, update, cache, flags));
            }
        }

        // Same handling as _breakdown, for the _position link.
        com.evmemex.datastore.realm.entity.RealmAddressDataPosition _positionObj = newObject.realmGet$_position();
        if (_positionObj == null) {
            realmObjectCopy.realmSet$_position(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmAddressDataPosition cache_position = (com.evmemex.datastore.realm.entity.RealmAddressDataPosition) cache.get(_positionObj);
            if (cache_position != null) {
                realmObjectCopy.realmSet$_position(cache_position);
            } else {
                realmObjectCopy.realmSet$_position(com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.RealmAddressDataPositionColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressDataPosition.class), _positionObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmAddressData object, Map<RealmModel,Long> cache) {
        // A managed, non-frozen object from the same Realm file just returns its object key, and
        // nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        long tableNativePtr = table.getNativePtr();
        RealmAddressDataColumnInfo columnInfo = (RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$_id();
        // A null _id skips the lookup, so a new row is created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Example: _id "a1" already stored returns its row key and the row is overwritten; a
            // new _id creates a row with only the key set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before links are followed, so a link cycle back to this object resolves to this
        // row key.
        cache.put(object, rowIndex);
        String realmGet$_state = object.realmGet$_state();
        // Null is written explicitly so updating an existing row clears values the source no
        // longer has; the false argument marks these as plain writes, not defaults.
        if (realmGet$_state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._stateColKey, rowIndex, realmGet$_state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._stateColKey, rowIndex, false);
        }
        String realmGet$vendorId = object.realmGet$vendorId();
        if (realmGet$vendorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorIdColKey, rowIndex, realmGet$vendorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorIdColKey, rowIndex, false);
        }

        com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown _breakdownObj = object.realmGet$_breakdown();
        if (_breakdownObj != null) {
            // A linked object already written in this walk reuses its row key; otherwise it is
            // inserted or updated recursively, sharing the cache.
            Long cacheitemIndex_breakdown = cache.get(_breakdownObj);
            if (cacheitemIndex_breakdown == null) {
                cacheitemIndex_breakdown = com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.insertOrUpdate(realm, _breakdownObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._breakdownColKey, rowIndex, cacheitemIndex_breakdown, false);
        } else {
            // A null source link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo._breakdownColKey, rowIndex);
        }

        com.evmemex.datastore.realm.entity.RealmAddressDataPosition _positionObj = object.realmGet$_position();
        if (_positionObj != null) {
            // Same handling as _breakdown, for the _position link.
            Long cacheitemIndex_position = cache.get(_positionObj);
            if (cacheitemIndex_position == null) {
                cacheitemIndex_position = com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.insertOrUpdate(realm, _positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._positionColKey, rowIndex, cacheitemIndex_position, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._positionColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: looks up the table, native pointer and column info once for the
     * whole iterator and returns nothing, since the cache carries each object's row key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        long tableNativePtr = table.getNativePtr();
        RealmAddressDataColumnInfo columnInfo = (RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmAddressData object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmAddressData) objects.next();
            // Objects already handled in this walk, either earlier in the iterator or as the
            // target of a link, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                    // A same-file managed object is only recorded in the cache with its existing
                    // key, so later links to it resolve without writing.
                    if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            // From here each object goes through the same steps as the single-object
            // insertOrUpdate: match or create by _id, cache, write fields, then follow links.
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_state = object.realmGet$_state();
            if (realmGet$_state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._stateColKey, rowIndex, realmGet$_state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._stateColKey, rowIndex, false);
            }
            String realmGet$vendorId = object.realmGet$vendorId();
            if (realmGet$vendorId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vendorIdColKey, rowIndex, realmGet$vendorId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vendorIdColKey, rowIndex, false);
            }

            com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown _breakdownObj = object.realmGet$_breakdown();
            if (_breakdownObj != null) {
                Long cacheitemIndex_breakdown = cache.get(_breakdownObj);
                if (cacheitemIndex_breakdown == null) {
                    cacheitemIndex_breakdown = com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.insertOrUpdate(realm, _breakdownObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._breakdownColKey, rowIndex, cacheitemIndex_breakdown, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._breakdownColKey, rowIndex);
            }

            com.evmemex.datastore.realm.entity.RealmAddressDataPosition _positionObj = object.realmGet$_position();
            if (_positionObj != null) {
                Long cacheitemIndex_position = cache.get(_positionObj);
                if (cacheitemIndex_position == null) {
                    cacheitemIndex_position = com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.insertOrUpdate(realm, _positionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._positionColKey, rowIndex, cacheitemIndex_position, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._positionColKey, rowIndex);
            }
        }
    }

    public static com.evmemex.datastore.realm.entity.RealmAddressData createDetachedCopy(com.evmemex.datastore.realm.entity.RealmAddressData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null; a link just beyond
        // maxDepth therefore becomes null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmAddressData unmanagedObject;
        // Records the depth at which this source was first reached, together with its unmanaged
        // copy.
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmAddressData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmAddressData)cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmAddressData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com.evmemex.datastore.realm.entity.RealmAddressData unmanagedCopy = unmanagedObject;
        com.evmemex.datastore.realm.entity.RealmAddressData realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of _state
        unmanagedCopy.realmSet$_state(realmSource.realmGet$_state());

        // Deep copy of vendorId
        unmanagedCopy.realmSet$vendorId(realmSource.realmGet$vendorId());

        // Deep copy of _breakdown
        unmanagedCopy.realmSet$_breakdown(com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.createDetachedCopy(realmSource.realmGet$_breakdown(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _position
        unmanagedCopy.realmSet$_position(com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.createDetachedCopy(realmSource.realmGet$_position(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row that realmObject is bound to with every field of newObject, including
     * links, and returns realmObject.
     */
    static com.evmemex.datastore.realm.entity.RealmAddressData update(Realm realm, RealmAddressDataColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmAddressData realmObject, com.evmemex.datastore.realm.entity.RealmAddressData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo._stateColKey, newObject.realmGet$_state());
        builder.addString(columnInfo.vendorIdColKey, newObject.realmGet$vendorId());

        // Add all remaining "object reference" fields
        com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown _breakdownObj = newObject.realmGet$_breakdown();
        // A null link is written as null, which clears the stored link; a cached target is reused;
        // otherwise the target is copied or updated with update forced to true.
        if (_breakdownObj == null) {
            builder.addNull(columnInfo._breakdownColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown cache_breakdown = (com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown) cache.get(_breakdownObj);
            if (cache_breakdown != null) {
                builder.addObject(columnInfo._breakdownColKey, cache_breakdown);
            } else {
                builder.addObject(columnInfo._breakdownColKey, com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.RealmAddressDataBreakdownColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown.class), _breakdownObj, true, cache, flags));
            }
        }

        // Same handling as _breakdown, for the _position link.
        com.evmemex.datastore.realm.entity.RealmAddressDataPosition _positionObj = newObject.realmGet$_position();
        if (_positionObj == null) {
            builder.addNull(columnInfo._positionColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmAddressDataPosition cache_position = (com.evmemex.datastore.realm.entity.RealmAddressDataPosition) cache.get(_positionObj);
            if (cache_position != null) {
                builder.addObject(columnInfo._positionColKey, cache_position);
            } else {
                builder.addObject(columnInfo._positionColKey, com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.RealmAddressDataPositionColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressDataPosition.class), _positionObj, true, cache, flags));
            }
        }

        // Applies every gathered value to the existing row in one step; nothing is written before
        // this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm prints a fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAddressData = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_state:");
        stringBuilder.append(realmGet$_state() != null ? realmGet$_state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorId:");
        stringBuilder.append(realmGet$vendorId() != null ? realmGet$vendorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_breakdown:");
        // Links print only their class name or "null", so linked objects are not expanded and link
        // cycles cannot recurse.
        stringBuilder.append(realmGet$_breakdown() != null ? "RealmAddressDataBreakdown" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_position:");
        stringBuilder.append(realmGet$_position() != null ? "RealmAddressDataPosition" : "null");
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
        // Hashes the Realm file path, table name and object key, the same identity equals compares
        // apart from version and frozen state, so equal proxies always get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; example: key 1
        // gives 1, key 2^32 gives 1 as well.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; an unmanaged RealmAddressData never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy aRealmAddressData = (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy)o;

        BaseRealm otherRealm = aRealmAddressData.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Proxies on the same row are unequal if one is frozen and the other is not, or if their
        // Realms are at different versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAddressData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, state, version and table leave only the row, compared by object key.
        if (proxyState.getRow$realm().getObjectKey() != aRealmAddressData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
