/*
 * Binds the RealmReference model to a row of Realm's native "RealmReference" table. Each getter
 * and setter reads or writes one column through a column key held in RealmReferenceColumnInfo,
 * after checking that the owning Realm can still be used. Proxies come from newProxyInstance or
 * copyOrUpdate, which load the thread-local object context before construction so that
 * realm$injectObjectContext can take the realm, row and column keys from it. copyOrUpdate either
 * copies a new row or updates the row matching the `_id` primary key. insertOrUpdate writes
 * straight through native table calls and returns row keys, while createDetachedCopy fills an
 * unmanaged RealmReference from a managed one.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmReference;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy extends RealmReference
    implements RealmObjectProxy, com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface {

  /**
   * Holds the native column key of each of the six persisted properties. The keys are resolved by
   * property name from the schema and then copied field by field whenever a mutable or immutable
   * snapshot is needed.
   */
  static final class RealmReferenceColumnInfo extends ColumnInfo {
    long _isDirtyColKey;
    long _idColKey;
    long referencedLocalIdColKey;
    long referencedServerIdColKey;
    long referencedRevisionIdColKey;
    long _typeColKey;

    RealmReferenceColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 6 matches the six addColumnDetails calls below; adding a property means
      // raising both.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmReference");
      this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.referencedLocalIdColKey = addColumnDetails("referencedLocalId", "referencedLocalId", objectSchemaInfo);
      this.referencedServerIdColKey = addColumnDetails("referencedServerId", "referencedServerId", objectSchemaInfo);
      this.referencedRevisionIdColKey = addColumnDetails("referencedRevisionId", "referencedRevisionId", objectSchemaInfo);
      this._typeColKey = addColumnDetails("_type", "_type", objectSchemaInfo);
    }

    /**
     * Builds a snapshot of another column info. The super call handles the mutability flag, and
     * copy(src, this) then transfers the six keys.
     */
    RealmReferenceColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmReferenceColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both casts assume RealmReferenceColumnInfo instances; passing any other ColumnInfo
      // subclass throws ClassCastException.
      final RealmReferenceColumnInfo src_ = (RealmReferenceColumnInfo) src;
      final RealmReferenceColumnInfo dst_ = (RealmReferenceColumnInfo) dst;
      dst_._isDirtyColKey = src_._isDirtyColKey;
      dst_._idColKey = src_._idColKey;
      dst_.referencedLocalIdColKey = src_.referencedLocalIdColKey;
      dst_.referencedServerIdColKey = src_.referencedServerIdColKey;
      dst_.referencedRevisionIdColKey = src_.referencedRevisionIdColKey;
      dst_._typeColKey = src_._typeColKey;
    }
  }

  /**
   * Built once during class initialisation and shared by every caller of
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs; every accessor below dereferences
   * them.
   */
  private RealmReferenceColumnInfo columnInfo;
  private ProxyState<RealmReference> proxyState;

  /**
   * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
   * from the thread-local context; otherwise this line throws NullPointerException.
   */
  com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call keeps the state from the first, so a proxy stays bound to its original row.
    if (this.proxyState != null) {
      return;
    }

    // The context is thread-local and is set by newProxyInstance or copyOrUpdate just before
    // construction, then cleared right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmReferenceColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmReference>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public boolean realmGet$_isDirty() {
    // Every getter validates the Realm first, so reading from a closed or otherwise unusable Realm
    // fails here instead of touching the native row.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
  }

  @Override
  public void realmSet$_isDirty(boolean value) {
    // While the object is under construction, field initialisers may call this setter. The value
    // is written only if acceptDefaultValue is set, and newProxyInstance and copyOrUpdate both
    // pass false, so for them such writes are dropped.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The final true marks the write as a default value rather than a user change.
      row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
  }

  @Override
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  @Override
  public void realmSet$_id(String value) {
    // Construction-time assignments to `_id` are dropped regardless of acceptDefaultValue, because
    // the row already has its key.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields are not allowed to be changed once set.
    proxyState.getRealm$realm().checkIfValid();
    // Once constructed, every call throws, even one that passes the current value.
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$referencedLocalId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referencedLocalIdColKey);
  }

  @Override
  public void realmSet$referencedLocalId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The column is optional, so a null value is stored as a real null instead of being
      // rejected.
      if (value == null) {
        row.getTable().setNull(columnInfo.referencedLocalIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.referencedLocalIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Outside construction, writes go straight to the bound row and need the Realm to be valid;
      // no default flag is passed.
      proxyState.getRow$realm().setNull(columnInfo.referencedLocalIdColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.referencedLocalIdColKey, value);
    }
  }

  @Override
  public String realmGet$referencedServerId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referencedServerIdColKey);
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
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referencedRevisionIdColKey);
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
  public String realmGet$_type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._typeColKey);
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

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The arguments give the class name "RealmReference", a false flag, six persisted properties
    // and zero computed properties.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmReference", false, 6, 0);
    // `_isDirty` is a required boolean, so it never holds null; the four string properties after
    // `_id` are optional.
    builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    // `_id` is the primary key that copyOrUpdate and insertOrUpdate use to find an existing row.
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "referencedLocalId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "referencedServerId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "referencedRevisionId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the six column keys against the given schema; the result is what the accessors and
   * copy methods use as columnInfo.
   */
  public static RealmReferenceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmReferenceColumnInfo(schemaInfo);
  }

  /**
   * Loads the context with acceptDefaultValue false and no excluded fields, constructs the proxy
   * so it binds to the given row, then clears the context so later constructions on this thread do
   * not reuse it.
   */
  static com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmReference.class), false, Collections.<String> emptyList());
    com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed RealmReference for the given object. It may return the object itself, a
   * cached result, an updated existing row, or a new copy.
   */
  public static RealmReference copyOrUpdate(Realm realm, RealmReferenceColumnInfo columnInfo, RealmReference object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A non-frozen proxy from a Realm with the same path is already stored there and is returned
    // unchanged. A proxy from a Realm on another thread is rejected. Frozen objects always go on
    // to the copy or update path.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results within one operation, so the same
    // source object is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmReference) cachedRealmObject;
    }

    RealmReference realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmReference.class);
      long pkColumnKey = columnInfo._idColKey;
      // The lookup uses the source object's `_id`. With no match the method falls back to copy
      // even though update was requested, so the row is inserted instead.
      long rowIndex = table.findFirstString(pkColumnKey, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$_id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context points the new proxy at the found row. The finally block clears it even if
          // construction throws, so the thread-local never keeps a stale row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // For example, update=true with an `_id` already in the table goes to update; update=false, or
    // an `_id` not yet stored, goes to copy.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Reads all six values through the source object's getters and creates the row in one builder
   * call, so the `_id` primary key is set at creation time rather than through the throwing
   * setter.
   */
  public static RealmReference copy(Realm realm, RealmReferenceColumnInfo columnInfo, RealmReference newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Object realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (RealmReference) realmObject;
    }

    Table table = realm.getTable(RealmReference.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
    // `_id` goes into the builder, and createNewObject uses it as the new row's primary key.
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo.referencedLocalIdColKey, newObject.realmGet$referencedLocalId());
    builder.addString(columnInfo.referencedServerIdColKey, newObject.realmGet$referencedServerId());
    builder.addString(columnInfo.referencedRevisionIdColKey, newObject.realmGet$referencedRevisionId());
    builder.addString(columnInfo._typeColKey, newObject.realmGet$_type());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // The result is cached under the source object so later lookups in the same operation reuse
    // this proxy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Stores one object without building a proxy and returns the row's object key; the cache maps
   * each object to that key.
   */
  public static long insertOrUpdate(Realm realm, RealmReference object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already managed by a Realm with the same path needs no write, so its existing
      // key is returned.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(RealmReference.class);
    long tableNativePtr = table.getNativePtr();
    RealmReferenceColumnInfo columnInfo = (RealmReferenceColumnInfo) realm.getSchema().getColumnInfo(RealmReference.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    // A null `_id` skips the lookup, so createRowWithPrimaryKey is asked for a row with a null
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The key is cached before the fields are written, so the object is recorded even if a later
    // write fails.
    cache.put(object, rowIndex);
    String realmGet$referencedLocalId;
    String realmGet$referencedServerId;
    String realmGet$referencedRevisionId;
    String realmGet$_type;

    // The trailing false on each native write means these are ordinary values, not defaults.
    Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$_isDirty(), false);

    // Every optional string is written even when null. When an existing row is overwritten, a null
    // clears that column instead of keeping its old value.
    realmGet$referencedLocalId = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$referencedLocalId();
    if (realmGet$referencedLocalId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, realmGet$referencedLocalId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, false);
    }
    realmGet$referencedServerId = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$referencedServerId();
    if (realmGet$referencedServerId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, realmGet$referencedServerId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, false);
    }
    realmGet$referencedRevisionId = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$referencedRevisionId();
    if (realmGet$referencedRevisionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, realmGet$referencedRevisionId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, false);
    }
    realmGet$_type = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$_type();
    if (realmGet$_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It resolves the table, pointer and column keys once, then
   * applies the same lookup-or-create and field writes to each object.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmReference.class);
    long tableNativePtr = table.getNativePtr();
    RealmReferenceColumnInfo columnInfo = (RealmReferenceColumnInfo) realm.getSchema().getColumnInfo(RealmReference.class);
    long pkColumnKey = columnInfo._idColKey;
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (RealmModel) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator
      // is written only once.
      if(cache.containsKey(object)) {
        continue;
      }
      // Same-Realm managed objects are only cached with their current key; nothing is written for
      // them.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$_id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$referencedLocalId;
      String realmGet$referencedServerId;
      String realmGet$referencedRevisionId;
      String realmGet$_type;

      Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$_isDirty(), false);

      realmGet$referencedLocalId = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$referencedLocalId();
      if (realmGet$referencedLocalId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, realmGet$referencedLocalId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.referencedLocalIdColKey, rowIndex, false);
      }
      realmGet$referencedServerId = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$referencedServerId();
      if (realmGet$referencedServerId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, realmGet$referencedServerId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.referencedServerIdColKey, rowIndex, false);
      }
      realmGet$referencedRevisionId = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$referencedRevisionId();
      if (realmGet$referencedRevisionId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, realmGet$referencedRevisionId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.referencedRevisionIdColKey, rowIndex, false);
      }
      realmGet$_type = ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) object).realmGet$_type();
      if (realmGet$_type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
      }
    }
  }

  /**
   * Returns an unmanaged copy, or null when the object is null or currentDepth exceeds maxDepth.
   * The cache holds each source object's copy with the shallowest depth at which it was reached.
   * For example, a copy cached at depth 2 and reached again at depth 3 is returned as is. Reached
   * again at depth 1, its fields are copied again and minDepth becomes 1.
   */
  public static RealmReference createDetachedCopy(RealmReference realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmReference unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmReference();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmReference) cachedObject.object;
      }
      unmanagedObject = (RealmReference) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Copy every field into the unmanaged object
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // The copy is written through the interface, whose setters on a plain RealmReference reach no
    // proxy logic shown here.
    com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface unmanagedCopy = (com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) unmanagedObject;
    com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface realmSource = (com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$_isDirty(realmSource.realmGet$_isDirty());
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
    unmanagedCopy.realmSet$referencedLocalId(realmSource.realmGet$referencedLocalId());
    unmanagedCopy.realmSet$referencedServerId(realmSource.realmGet$referencedServerId());
    unmanagedCopy.realmSet$referencedRevisionId(realmSource.realmGet$referencedRevisionId());
    unmanagedCopy.realmSet$_type(realmSource.realmGet$_type());
    return unmanagedObject;
  }

  /**
   * Writes all six values from newObject, `_id` included, onto the existing row behind realmObject
   * and returns that same proxy. No new row or proxy is created.
   */
  static RealmReference update(Realm realm, RealmReferenceColumnInfo columnInfo, RealmReference realmObject, RealmReference newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(RealmReference.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addBoolean(columnInfo._isDirtyColKey, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) newObject).realmGet$_isDirty());
    builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) newObject).realmGet$_id());
    builder.addString(columnInfo.referencedLocalIdColKey, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) newObject).realmGet$referencedLocalId());
    builder.addString(columnInfo.referencedServerIdColKey, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) newObject).realmGet$referencedServerId());
    builder.addString(columnInfo.referencedRevisionIdColKey, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) newObject).realmGet$referencedRevisionId());
    builder.addString(columnInfo._typeColKey, ((com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface) newObject).realmGet$_type());

    // Applies the collected values to the existing row that has the same primary key, rather than
    // inserting a new one.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted or closed object prints as "Invalid object" instead of failing in the getters
    // below.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmReference = proxy[");
    stringBuilder.append("{_isDirty:");
    stringBuilder.append(realmGet$_isDirty());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_id:");
    // `_id` is appended directly, so a null value prints as "null" through StringBuilder; the
    // optional fields below spell that out explicitly.
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{referencedLocalId:");
    stringBuilder.append(realmGet$referencedLocalId() != null ? realmGet$referencedLocalId() : "null");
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
    // The hash depends on the realm path, the table name and the row key, not on field values, so
    // it stays the same while the row's fields change.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its high and low halves; a key of 5 contributes
    // 5, because its high half is zero.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy aRealmReference = (com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy)o;

    BaseRealm otherRealm = aRealmReference.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Comparing version IDs keeps equals in line with snapshot semantics: frozen copies from
    // different versions are different objects.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmReference.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRealmReference.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
