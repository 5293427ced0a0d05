/*
 * Binds the RealmDebitCard model to a Realm table through a proxy subclass whose accessors read
 * and write one database row instead of Java fields, plus static helpers that copy, upsert and
 * detach objects. RealmDebitCardColumnInfo looks up each property name once to get a column key,
 * and every accessor and helper then addresses columns through those keys. A proxy takes its
 * Realm, row and column keys from the thread's BaseRealm.objectContext, so callers such as
 * newProxyInstance and copyOrUpdate fill that context before construction and clear it afterwards.
 * Rows are matched by the string primary key _id, which can be set only when a row is created.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDebitCard;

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
 * Managed view of a RealmDebitCard row: each realmGet$ and realmSet$ override goes to the row held
 * in proxyState, and equality and hashing follow the row's identity rather than field values.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy extends com.evmemex.datastore.realm.entity.RealmDebitCard
    implements RealmObjectProxy, com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface {

    /**
     * Holds the column key for each of the eight persisted properties, looked up by name in the
     * RealmDebitCard object schema; the fields are not final so the copy methods can move them
     * between instances.
     */
    static final class RealmDebitCardColumnInfo extends ColumnInfo {
        long _typeColKey;
        long cardIdColKey;
        long isActivationBannerDismissedColKey;
        long lastFourDebitCardNumberColKey;
        long expirationDateColKey;
        long _statusColKey;
        long supportContactColKey;
        long _idColKey;

        /**
         * Reads keys from a live schema; each addColumnDetails call maps the Java field name to
         * the stored property name, which are identical here, and returns that column's key.
         */
        RealmDebitCardColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight matches the eight addColumnDetails calls below; adding a property means
            // raising this count and adding a key field, a lookup here and a line in copy.
            super(8);
            // The name must match the class name used in createExpectedObjectSchemaInfo, or no
            // RealmDebitCard schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDebitCard");
            this._typeColKey = addColumnDetails("_type", "_type", objectSchemaInfo);
            this.cardIdColKey = addColumnDetails("cardId", "cardId", objectSchemaInfo);
            this.isActivationBannerDismissedColKey = addColumnDetails("isActivationBannerDismissed", "isActivationBannerDismissed", objectSchemaInfo);
            this.lastFourDebitCardNumberColKey = addColumnDetails("lastFourDebitCardNumber", "lastFourDebitCardNumber", objectSchemaInfo);
            this.expirationDateColKey = addColumnDetails("expirationDate", "expirationDate", objectSchemaInfo);
            this._statusColKey = addColumnDetails("_status", "_status", objectSchemaInfo);
            this.supportContactColKey = addColumnDetails("supportContact", "supportContact", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean); the superclass records the mutability flag and
         * copy(src, this) then moves every key field across.
         */
        RealmDebitCardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDebitCardColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume RealmDebitCardColumnInfo on each side; column info of another
            // model throws ClassCastException here.
            final RealmDebitCardColumnInfo src = (RealmDebitCardColumnInfo) rawSrc;
            final RealmDebitCardColumnInfo dst = (RealmDebitCardColumnInfo) rawDst;
            dst._typeColKey = src._typeColKey;
            dst.cardIdColKey = src.cardIdColKey;
            dst.isActivationBannerDismissedColKey = src.isActivationBannerDismissedColKey;
            dst.lastFourDebitCardNumberColKey = src.lastFourDebitCardNumberColKey;
            dst.expirationDateColKey = src.expirationDateColKey;
            dst._statusColKey = src._statusColKey;
            dst.supportContactColKey = src.supportContactColKey;
            dst._idColKey = src._idColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares one description of the table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext; null until that runs.
     */
    private RealmDebitCardColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and row and tracks whether construction has finished; every
     * accessor depends on it being set.
     */
    private ProxyState<com.evmemex.datastore.realm.entity.RealmDebitCard> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have run with the object context filled, or this line throws NullPointerException. Marking
     * construction finished moves the setters off the default-value path and onto normal row
     * writes.
     */
    com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so it cannot replace the row or column info of a proxy
        // already in use.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local state that newProxyInstance or copyOrUpdate set just before
        // construction; every value below is read from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDebitCardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmDebitCard>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the object is still under construction reach the
        // row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_type() {
        // Fails if the owning Realm is closed or used from another thread, before any row access;
        // a null column comes back as a null String.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._typeColKey);
    }

    @Override
    public void realmSet$_type(String value) {
        // Setter calls during construction come from default values assigned while the object is
        // being built, not from code acting on a finished object.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate pass false, so such defaults are dropped and
            // cannot overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table with the trailing true, which marks the value as a default
            // rather than an ordinary change.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._typeColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path: the Realm must be open and on this thread; a null is stored as a null
        // column value, which the schema allows because every string column except _id is not
        // required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cardId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardIdColKey);
    }

    @Override
    public void realmSet$cardId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cardIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cardIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isActivationBannerDismissed() {
        proxyState.getRealm$realm().checkIfValid();
        // The boolean column is required in the schema, so it never holds null and maps directly
        // to the primitive.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActivationBannerDismissedColKey);
    }

    /**
     * No null branch is needed because a primitive cannot be null; construction-time writes follow
     * the same accept-default rule as the string setters.
     */
    @Override
    public void realmSet$isActivationBannerDismissed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isActivationBannerDismissedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isActivationBannerDismissedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastFourDebitCardNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastFourDebitCardNumberColKey);
    }

    /**
     * Same construction and null handling as realmSet$_type, applied to the
     * lastFourDebitCardNumber column.
     */
    @Override
    public void realmSet$lastFourDebitCardNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastFourDebitCardNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastFourDebitCardNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastFourDebitCardNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastFourDebitCardNumberColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$expirationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expirationDateColKey);
    }

    @Override
    public void realmSet$expirationDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expirationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.expirationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expirationDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expirationDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._statusColKey);
    }

    @Override
    public void realmSet$_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._statusColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$supportContact() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supportContactColKey);
    }

    @Override
    public void realmSet$supportContact(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supportContactColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.supportContactColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportContactColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.supportContactColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The schema marks _id required, so a stored row always has a value in this column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // Construction writes to _id are ignored whether or not defaults are accepted, so the key
        // set when the row was created stays intact.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Any change after construction throws, even one equal to the current value; the key can
        // be supplied only when copy or insertOrUpdate creates the row.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Describes the table this proxy expects: eight persisted properties, with only _id flagged as
     * primary key and only _id and the boolean flagged as required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 matches the eight addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDebitCard", false, 8, 0);
        // arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cardId", RealmFieldType.STRING, false, false, false);
        // Required because the Java type is a primitive boolean, which cannot hold null.
        builder.addPersistedProperty("", "isActivationBannerDismissed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "lastFourDebitCardNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "expirationDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "supportContact", RealmFieldType.STRING, false, false, false);
        // The only primary key, which is why copyOrUpdate and insertOrUpdate look rows up by _id.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns fresh column keys read from the given schema; copyOrUpdate receives such an object,
     * and proxies get theirs through the object context.
     */
    public static RealmDebitCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDebitCardColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy: the context is filled, the constructor reads it through
     * realm$injectObjectContext, and it is cleared at once so a later construction on this thread
     * does not pick up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false turns default values off, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDebitCard.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmDebitCard for object: the object itself if this Realm already manages
     * it, the cached result if this operation already handled it, the updated existing row when
     * update is true and _id matches, or else a new row from copy.
     */
    public static com.evmemex.datastore.realm.entity.RealmDebitCard copyOrUpdate(Realm realm, RealmDebitCardColumnInfo columnInfo, RealmDebitCard object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects from a Realm on another thread are rejected rather than read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so it is returned
                // unchanged with no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmDebitCard) cachedRealmObject;
        } else {
            com.evmemex.datastore.realm.entity.RealmDebitCard realmObject = null;
            boolean canUpdate = update;
            // Only update mode searches by primary key; otherwise a new row is always built.
            if (canUpdate) {
                Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDebitCard.class);
                long pkColumnKey = columnInfo._idColKey;
                // Example: an object with _id "c1" and a stored row whose _id is "c1" gives that
                // row's index; with no such row the result is Table.NO_MATCH.
                long rowIndex = table.findFirstString(pkColumnKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$_id());
                // No matching row, so the code falls back to inserting through copy even though
                // update was requested.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Points the object context at the found row with defaults off, so the
                        // proxy built next is bound to that row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy();
                        // Cached before update runs, so any later reference to the same source
                        // object in this operation returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so a failed construction does not leave this row in
                        // the thread's context.
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the matched row's columns; copy inserts a new row carrying the
            // object's _id.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts a new row holding every property of newObject and returns a proxy bound to it, or
     * the cached proxy if this source object was already copied.
     */
    public static com.evmemex.datastore.realm.entity.RealmDebitCard copy(Realm realm, RealmDebitCardColumnInfo columnInfo, RealmDebitCard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmDebitCard) cachedRealmObject;
        } else {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDebitCard.class);
            // Collects column values first and writes them in one step at createNewObject; flags
            // are passed through to the builder.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo._typeColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$_type());
            builder.addString(columnInfo.cardIdColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$cardId());
            builder.addBoolean(columnInfo.isActivationBannerDismissedColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$isActivationBannerDismissed());
            builder.addString(columnInfo.lastFourDebitCardNumberColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$lastFourDebitCardNumber());
            builder.addString(columnInfo.expirationDateColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$expirationDate());
            builder.addString(columnInfo._statusColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$_status());
            builder.addString(columnInfo.supportContactColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$supportContact());
            // _id goes in with the other values, because the proxy's realmSet$_id refuses any
            // change once the row exists.
            builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject).realmGet$_id());

            // Create the underlying object and cache it
            com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching the result makes later calls in the same operation return this proxy for the
            // same source object.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Upserts one object by _id without building a proxy and returns the row's object key; an
     * object this Realm already manages is not rewritten, and its current key is returned.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmDebitCard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm proxyRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            // Frozen objects and objects from another Realm file fall through and are written as
            // new or updated rows below.
            if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDebitCard.class);
        long tableNativePtr = table.getNativePtr();
        RealmDebitCardColumnInfo columnInfo = (RealmDebitCardColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDebitCard.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup, so a new row is requested with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // No row has this key, so one is created with the key already set; its columns are filled
        // in below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the field writes so the caller can map this object to its row.
        cache.put(object, rowIndex);
        // Every non-key column is written, nulls included, so an existing row ends up with the
        // object's values rather than a mix; the final false marks each write as ordinary, not a
        // default.
        String realmGet$_type = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$_type();
        if (realmGet$_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
        }
        String realmGet$cardId = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$cardId();
        if (realmGet$cardId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardIdColKey, rowIndex, realmGet$cardId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardIdColKey, rowIndex, false);
        }
        // The boolean has no null case, so it is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActivationBannerDismissedColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$isActivationBannerDismissed(), false);
        String realmGet$lastFourDebitCardNumber = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$lastFourDebitCardNumber();
        if (realmGet$lastFourDebitCardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFourDebitCardNumberColKey, rowIndex, realmGet$lastFourDebitCardNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastFourDebitCardNumberColKey, rowIndex, false);
        }
        String realmGet$expirationDate = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, realmGet$expirationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, false);
        }
        String realmGet$_status = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$_status();
        if (realmGet$_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._statusColKey, rowIndex, realmGet$_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._statusColKey, rowIndex, false);
        }
        String realmGet$supportContact = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$supportContact();
        if (realmGet$supportContact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportContactColKey, rowIndex, realmGet$supportContact, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportContactColKey, rowIndex, false);
        }
        // For a new row this is the key from createRowWithPrimaryKey; otherwise it is the key of
        // the row that matched _id.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, its pointer and the column keys are looked up once,
     * then each object from the iterator gets the same upsert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDebitCard.class);
        long tableNativePtr = table.getNativePtr();
        RealmDebitCardColumnInfo columnInfo = (RealmDebitCardColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDebitCard.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmDebitCard object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmDebitCard) objects.next();
            // Objects already in the cache, including repeats within the iterator, are skipped, so
            // each is written at most once per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    BaseRealm proxyRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                    // Already managed here, so only its key is recorded, with no write, and the
                    // loop moves on.
                    if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here the steps match the single-object insertOrUpdate: find or create the
                // row by _id, record it in the cache, then write every non-key column.
                Object primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$_type = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$_type();
                if (realmGet$_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
                }
                String realmGet$cardId = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$cardId();
                if (realmGet$cardId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardIdColKey, rowIndex, realmGet$cardId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardIdColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isActivationBannerDismissedColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$isActivationBannerDismissed(), false);
                String realmGet$lastFourDebitCardNumber = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$lastFourDebitCardNumber();
                if (realmGet$lastFourDebitCardNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastFourDebitCardNumberColKey, rowIndex, realmGet$lastFourDebitCardNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastFourDebitCardNumberColKey, rowIndex, false);
                }
                String realmGet$expirationDate = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$expirationDate();
                if (realmGet$expirationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, realmGet$expirationDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, false);
                }
                String realmGet$_status = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$_status();
                if (realmGet$_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._statusColKey, rowIndex, realmGet$_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._statusColKey, rowIndex, false);
                }
                String realmGet$supportContact = ((com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) object).realmGet$supportContact();
                if (realmGet$supportContact != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportContactColKey, rowIndex, realmGet$supportContact, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.supportContactColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RealmDebitCard holding the values of the managed realmObject, keeping
     * one copy per source object in cache; returns null when realmObject is null or currentDepth
     * exceeds maxDepth.
     */
    public static com.evmemex.datastore.realm.entity.RealmDebitCard createDetachedCopy(com.evmemex.datastore.realm.entity.RealmDebitCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // see if it's already in cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Each cache entry records the shallowest depth at which its source was copied.
        com.evmemex.datastore.realm.entity.RealmDebitCard unmanagedObject;
        if (cachedObject == null) {
            // not in cache
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmDebitCard();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // already in cache
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, so the existing copy is returned
                // as it is.
                return (com.evmemex.datastore.realm.entity.RealmDebitCard) cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmDebitCard) cachedObject.object;
            // Reached at a shallower depth than before, so the same copy is filled again and
            // minDepth lowered; example: first seen at depth 3, now at depth 1, so minDepth
            // becomes 1 and the fields below are copied again.
            cachedObject.minDepth = currentDepth;
        }
        com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface unmanagedCopy = (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) unmanagedObject;
        com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface realmSource = (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads the managed row; each setter is called on the unmanaged
        // RealmDebitCard, not on this proxy's row setters.
        unmanagedCopy.realmSet$_type(realmSource.realmGet$_type());
        unmanagedCopy.realmSet$cardId(realmSource.realmGet$cardId());
        unmanagedCopy.realmSet$isActivationBannerDismissed(realmSource.realmGet$isActivationBannerDismissed());
        unmanagedCopy.realmSet$lastFourDebitCardNumber(realmSource.realmGet$lastFourDebitCardNumber());
        unmanagedCopy.realmSet$expirationDate(realmSource.realmGet$expirationDate());
        unmanagedCopy.realmSet$_status(realmSource.realmGet$_status());
        unmanagedCopy.realmSet$supportContact(realmSource.realmGet$supportContact());
        // _id can be set here because the target is the unmanaged object, not a proxy whose
        // realmSet$_id throws.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites the columns of the managed row behind realmObject with newObject's values and
     * returns realmObject; copyOrUpdate calls it only after finding that row by _id.
     */
    static com.evmemex.datastore.realm.entity.RealmDebitCard update(Realm realm, RealmDebitCardColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmDebitCard realmObject, com.evmemex.datastore.realm.entity.RealmDebitCard newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface realmObjectTarget = (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) realmObject;
        com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface realmObjectSource = (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface) newObject;
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDebitCard.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._typeColKey, realmObjectSource.realmGet$_type());
        builder.addString(columnInfo.cardIdColKey, realmObjectSource.realmGet$cardId());
        builder.addBoolean(columnInfo.isActivationBannerDismissedColKey, realmObjectSource.realmGet$isActivationBannerDismissed());
        builder.addString(columnInfo.lastFourDebitCardNumberColKey, realmObjectSource.realmGet$lastFourDebitCardNumber());
        builder.addString(columnInfo.expirationDateColKey, realmObjectSource.realmGet$expirationDate());
        builder.addString(columnInfo._statusColKey, realmObjectSource.realmGet$_status());
        builder.addString(columnInfo.supportContactColKey, realmObjectSource.realmGet$supportContact());
        // _id is included, but it equals the key that found the row, so the row's identity does
        // not change.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // Applies all collected values to the existing row in one step, using the flags passed in
        // by the caller.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // A deleted object or one whose Realm is closed prints a fixed marker instead of reading a
        // row that can no longer be accessed.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmDebitCard = proxy[{_type:null},{cardId:42},...,{_id:c1}], with each
        // value read from the row at call time.
        StringBuilder stringBuilder = new StringBuilder("RealmDebitCard = proxy[");
        stringBuilder.append("{_type:");
        stringBuilder.append(realmGet$_type() != null ? realmGet$_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardId:");
        stringBuilder.append(realmGet$cardId() != null ? realmGet$cardId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActivationBannerDismissed:");
        stringBuilder.append(realmGet$isActivationBannerDismissed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastFourDebitCardNumber:");
        stringBuilder.append(realmGet$lastFourDebitCardNumber() != null ? realmGet$lastFourDebitCardNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate:");
        stringBuilder.append(realmGet$expirationDate() != null ? realmGet$expirationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_status:");
        stringBuilder.append(realmGet$_status() != null ? realmGet$_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportContact:");
        stringBuilder.append(realmGet$supportContact() != null ? realmGet$supportContact() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        // No null check here: the key is required, and StringBuilder prints null for a null String
        // in any case.
        stringBuilder.append(realmGet$_id());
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
        // Hash of the row's identity: Realm file path, table name and object key, so proxies for
        // the same row hash alike whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 combine the parts in order; the shift and XOR fold the 64-bit key into 32
        // bits, so key 5 gives 5 and key 1<<32 gives 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both proxies point at the same row of the same Realm file, in the same
        // frozen state and at the same Realm version; field values are not compared.
        if (this == o) return true;
        // Comparing classes excludes unmanaged RealmDebitCard objects, so a proxy never equals a
        // plain instance.
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy aRealmDebitCard = (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDebitCard.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen view and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two views of one row taken at different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmDebitCard.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key identifies the row within the table checked above.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDebitCard.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
