/*
 * Binds the RealmTaxRate model to a stored table row: each getter and setter reads or writes one
 * column of the row held in proxyState, using column keys from RealmTaxRateColumnInfo. The static
 * methods bring data in. copyOrUpdate chooses between update and copy by looking up the _id
 * primary key. copy builds a new row and then links pTax. insertOrUpdate writes through native
 * table calls without making proxies. createDetachedCopy goes the other way and builds plain
 * objects down to a depth limit. A proxy is built only while the thread-local object context holds
 * its realm, row and column info, and the context is cleared right after.
 */
package io.realm;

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

public class com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy extends com.evmemex.datastore.realm.entity.RealmTaxRate
    implements io.realm.internal.RealmObjectProxy {

  /**
   * Holds the key of each of the five RealmTaxRate columns, resolved by column name against the
   * live schema; the accessors and the static copy methods reach columns only through these keys.
   */
  static final class RealmTaxRateColumnInfo extends ColumnInfo {
    long _isDirtyColKey;
    long _idColKey;
    long valueColKey;
    long defaultRateColKey;
    long pTaxColKey;

    RealmTaxRateColumnInfo(OsSchemaInfo schemaInfo) {
      // The count given to the superclass matches the five columns added below; a new model column
      // needs a new field, an addColumnDetails call here and a line in copy.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTaxRate");
      this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
      this.defaultRateColKey = addColumnDetails("defaultRate", "defaultRate", objectSchemaInfo);
      this.pTaxColKey = addColumnDetails("pTax", "pTax", objectSchemaInfo);
    }

    /**
     * The superclass takes the mutability flag, and copy(src, this) then carries over all five
     * keys.
     */
    RealmTaxRateColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmTaxRateColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmTaxRateColumnInfo src = (RealmTaxRateColumnInfo) rawSrc;
      final RealmTaxRateColumnInfo dst = (RealmTaxRateColumnInfo) rawDst;
      dst._isDirtyColKey = src._isDirtyColKey;
      dst._idColKey = src._idColKey;
      dst.valueColKey = src.valueColKey;
      dst.defaultRateColKey = src.defaultRateColKey;
      dst.pTaxColKey = src.pTaxColKey;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext fills them, and every accessor
   * dereferences them.
   */
  private RealmTaxRateColumnInfo columnInfo;
  private ProxyState<com.evmemex.datastore.realm.entity.RealmTaxRate> proxyState;

  com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy() {
    // Ends the under-construction phase; after this the setters check the realm and write to the
    // row instead of taking the default-value path.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once injected, so a second call leaves the existing realm and row in place.
    if (this.proxyState != null) {
      return;
    }

    // Takes the realm, row, column info, default-value flag and excluded fields that
    // newProxyInstance or copyOrUpdate put into the thread-local context just before constructing
    // this proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmTaxRateColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmTaxRate>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$_isDirty() {
    // The realm is checked before every row read, and no value is cached, so each call reads the
    // current row.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
  }

  @Override
  public void realmSet$_isDirty(boolean value) {
    // While still under construction, a value is written only if the context accepts defaults, and
    // the final true argument writes it as a default value.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  @Override
  public void realmSet$_id(String value) {
    // During construction the call is ignored because the row already carries its _id; after that,
    // any call throws once the realm check passes, so _id never changes on a managed object.
    if (proxyState.isUnderConstruction()) {
      // The primary key is set when the row is created; ignored here.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public double realmGet$value() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.valueColKey);
  }

  @Override
  public void realmSet$value(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.valueColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.valueColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$defaultRate() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.defaultRateColKey);
  }

  @Override
  public void realmSet$defaultRate(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.defaultRateColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.defaultRateColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public com.evmemex.datastore.realm.entity.RealmTax realmGet$pTax() {
    proxyState.getRealm$realm().checkIfValid();
    // A null link gives null; otherwise the realm wraps the linked RealmTax row, with no excluded
    // fields.
    if (proxyState.getRow$realm().isNullLink(columnInfo.pTaxColKey)) {
      return null;
    }
    return (com.evmemex.datastore.realm.entity.RealmTax) proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmTax.class, proxyState.getRow$realm().getLink(columnInfo.pTaxColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$pTax(com.evmemex.datastore.realm.entity.RealmTax value) {
    // The cast to Realm is needed for copyToRealmOrUpdate below.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // A field named in the context's exclude list is left unset during construction.
      if ((proxyState.getExcludeFields$realm().contains("pTax"))) {
        return;
      }
      // An unmanaged RealmTax is first put into this realm through copyToRealmOrUpdate, so that
      // the link has a row key to point at.
      if (value != null && !RealmObject.isManaged(value)) {
        value = (com.evmemex.datastore.realm.entity.RealmTax) realm.copyToRealmOrUpdate(value);
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.pTaxColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.pTaxColKey, row.getObjectKey(), ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Outside construction, null clears the link and a managed value is linked by the object key
    // read from its own proxyState; unlike the construction path, no copy into the realm is made
    // here.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.pTaxColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.pTaxColKey, ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The capacities 5 and 0 size the builder for the five persisted properties added below and no
    // computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTaxRate", false, 5, 0);
    // Arguments after the type: primary key, indexed, required
    builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
    // Only _id is flagged as primary key, and all four scalar columns are flagged required.
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "value", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("", "defaultRate", RealmFieldType.BOOLEAN, false, false, true);
    // pTax links to the RealmTax table and may be null, which matches the null handling in
    // realmSet$pTax and the copy methods.
    builder.addPersistedLinkProperty("", "pTax", RealmFieldType.OBJECT, "RealmTax");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static RealmTaxRateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmTaxRateColumnInfo(schemaInfo);
  }

  static com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The proxy constructor reads its realm and row from the thread-local object context.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false turns off default values, so setters called while this proxy is under construction do
    // nothing; the empty list excludes no fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmTaxRate.class), false, Collections.<String>emptyList());
    io.realm.com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy obj = new io.realm.com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy();
    // Clearing right after construction keeps this context from reaching the next proxy built on
    // this thread.
    objectContext.clear();
    return obj;
  }

  public static com.evmemex.datastore.realm.entity.RealmTaxRate copyOrUpdate(Realm realm, RealmTaxRateColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmTaxRate object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this block and are copied like unmanaged ones.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // A live proxy from another thread is rejected before anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same realm file means the object is already managed here, so it is
        // returned without copying.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed copies, so an object reached twice in one
    // graph, for instance through a cycle, is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.evmemex.datastore.realm.entity.RealmTaxRate) cachedRealmObject;
    }

    com.evmemex.datastore.realm.entity.RealmTaxRate realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmTaxRate.class);
      long pkColumnKey = columnInfo._idColKey;
      // With update requested, the row is looked up by _id: an object with _id "a" that already
      // has a row is updated in place, while a missing "a" clears canUpdate and falls through to
      // copy.
      long rowIndex = table.findFirstString(pkColumnKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$_id());
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The found row is wrapped in a proxy through the thread-local context and cached before
          // update runs, and the finally block clears the context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy();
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
      // copy still gets the caller's update flag, which it passes on when copying the linked
      // RealmTax.
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static com.evmemex.datastore.realm.entity.RealmTaxRate copy(Realm realm, RealmTaxRateColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmTaxRate newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.evmemex.datastore.realm.entity.RealmTaxRate) cachedRealmObject;
    }

    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmTaxRate.class);
    // The builder collects the scalar values, _id included, and createNewObject below writes them
    // as one new row.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addBoolean(columnInfo._isDirtyColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$_isDirty());
    builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$_id());
    builder.addDouble(columnInfo.valueColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$value());
    builder.addBoolean(columnInfo.defaultRateColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$defaultRate());

    // Create the underlying object and cache it before setting any object/list references. This will allow us to break any circular dependencies by using the object cache.
    com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects
    com.evmemex.datastore.realm.entity.RealmTax pTaxObj = ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$pTax();
    if (pTaxObj == null) {
      // Construction has already finished when these realmSet$pTax calls run, so they take the
      // setter's managed path rather than the default-value path.
      realmObjectCopy.realmSet$pTax(null);
    } else {
      // A RealmTax already copied in this pass is taken from the cache; otherwise RealmTax's own
      // copyOrUpdate copies it with the same cache and flags.
      com.evmemex.datastore.realm.entity.RealmTax cachepTax = (com.evmemex.datastore.realm.entity.RealmTax) cache.get(pTaxObj);
      if (cachepTax != null) {
        realmObjectCopy.realmSet$pTax(cachepTax);
      } else {
        realmObjectCopy.realmSet$pTax(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.RealmTaxColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmTax.class), pTaxObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes the object through native table calls and returns its row key without creating a proxy;
   * a live object of the same realm file is not rewritten, and its existing key is returned.
   */
  public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmTaxRate object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmTaxRate.class);
    long tableNativePtr = table.getNativePtr();
    RealmTaxRateColumnInfo columnInfo = (RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmTaxRate.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    // A null _id skips the lookup and goes straight to createRowWithPrimaryKey with null.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The row is cached before the link is followed, so any later lookup of this object in the
    // same pass finds its key.
    cache.put(object, rowIndex);
    // The final false argument writes ordinary values, not defaults; _id is not written again
    // because the row was found or created by it.
    Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$_isDirty(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.valueColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$value(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.defaultRateColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$defaultRate(), false);

    com.evmemex.datastore.realm.entity.RealmTax pTaxObj = ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$pTax();
    if (pTaxObj != null) {
      Long cachepTax = cache.get(pTaxObj);
      // An uncached RealmTax is inserted or updated first, and the key it returns becomes the link
      // target.
      if (cachepTax == null) {
        cachepTax = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, pTaxObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.pTaxColKey, rowIndex, cachepTax, false);
    } else {
      // A null pTax clears any link still left on an existing row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.pTaxColKey, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Batch form that looks up the table, column info and primary-key column once for all objects;
   * every element is cast to RealmTaxRate.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmTaxRate.class);
    long tableNativePtr = table.getNativePtr();
    RealmTaxRateColumnInfo columnInfo = (RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmTaxRate.class);
    long pkColumnKey = columnInfo._idColKey;
    com.evmemex.datastore.realm.entity.RealmTaxRate object = null;
    while (objects.hasNext()) {
      object = (com.evmemex.datastore.realm.entity.RealmTaxRate) objects.next();
      // Objects already in the cache were written earlier in this pass and are skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        final RealmObjectProxy proxy = (RealmObjectProxy) object;
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
          // A live object of the same realm file is only recorded with its row key, not rewritten.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$_id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // As in the single-object form, the row is found by _id or created, cached, and then its
        // three scalar columns and pTax link are written.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$_isDirty(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.valueColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$value(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.defaultRateColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$defaultRate(), false);

      com.evmemex.datastore.realm.entity.RealmTax pTaxObj = ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) object).realmGet$pTax();
      if (pTaxObj != null) {
        Long cachepTax = cache.get(pTaxObj);
        if (cachepTax == null) {
          cachepTax = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, pTaxObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.pTaxColKey, rowIndex, cachepTax, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.pTaxColKey, rowIndex);
      }
    }
  }

  public static com.evmemex.datastore.realm.entity.RealmTaxRate createDetachedCopy(com.evmemex.datastore.realm.entity.RealmTaxRate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null object, the result is null; with maxDepth 0 this object is
    // copied at depth 0, but pTax is asked for at depth 1 and comes back null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps each managed object to its plain copy and to the smallest depth at which it
    // was reached.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.evmemex.datastore.realm.entity.RealmTaxRate unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.evmemex.datastore.realm.entity.RealmTaxRate();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.evmemex.datastore.realm.entity.RealmTaxRate)cachedObject.object;
      }
      // For example, an object cached at depth 2 and reached again at depth 2 or 3 returns the
      // existing copy, but reached at depth 0 the same copy is refilled so its link can go two
      // more levels.
      unmanagedObject = (com.evmemex.datastore.realm.entity.RealmTaxRate) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
    ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) unmanagedObject).realmSet$_isDirty(((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) realmObject).realmGet$_isDirty());
    ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) unmanagedObject).realmSet$_id(((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) realmObject).realmGet$_id());
    ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) unmanagedObject).realmSet$value(((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) realmObject).realmGet$value());
    ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) unmanagedObject).realmSet$defaultRate(((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) realmObject).realmGet$defaultRate());

    // Deep copy of pTax
    ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) unmanagedObject).realmSet$pTax(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.createDetachedCopy(((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) realmObject).realmGet$pTax(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject, _id included, and returns
   * realmObject itself; copyOrUpdate calls it only after finding a row with that _id.
   */
  static com.evmemex.datastore.realm.entity.RealmTaxRate update(Realm realm, RealmTaxRateColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmTaxRate realmObject, com.evmemex.datastore.realm.entity.RealmTaxRate newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmTaxRate.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addBoolean(columnInfo._isDirtyColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$_isDirty());
    builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$_id());
    builder.addDouble(columnInfo.valueColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$value());
    builder.addBoolean(columnInfo.defaultRateColKey, ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$defaultRate());

    // Add all "object reference" fields
    com.evmemex.datastore.realm.entity.RealmTax pTaxObj = ((com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface) newObject).realmGet$pTax();
    if (pTaxObj == null) {
      builder.addNull(columnInfo.pTaxColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmTax cachepTax = (com.evmemex.datastore.realm.entity.RealmTax) cache.get(pTaxObj);
      if (cachepTax != null) {
        builder.addObject(columnInfo.pTaxColKey, cachepTax);
      } else {
        // An uncached RealmTax goes to RealmTax's copyOrUpdate with update set to true, whatever
        // the caller asked for.
        builder.addObject(columnInfo.pTaxColKey, com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.RealmTaxColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmTax.class), pTaxObj, true, cache, flags));
      }
    }

    // Writes all collected values, the pTax link included, in one step.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
    // An invalid object, such as a deleted one, prints as fixed text without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmTaxRate = proxy[");
    stringBuilder.append("{_isDirty:");
    stringBuilder.append(realmGet$_isDirty());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{defaultRate:");
    stringBuilder.append(realmGet$defaultRate());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pTax:");
    // The link is shown only as its type name or null, so printing never walks into RealmTax.
    stringBuilder.append(realmGet$pTax() != null ? "RealmTax" : "null");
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
    // Mixes realm path, table name and row key with the usual 31 multiplier; with both names null
    // and key 5, the result is 31*(31*17+0)+0 = 16337, plus 5 folded from the key, giving 16342.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when realm path, frozen state, realm version, table name and
    // object key all match, so the same row read from a frozen and a live instance is not equal.
    if (this == o) return true;
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;

    com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy aRealmTaxRate = (com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmTaxRate.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Because version IDs are compared, two frozen snapshots of one row at different versions are
    // unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmTaxRate.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Keys are compared as long values, and only after realm and table already match.
    if (proxyState.getRow$realm().getObjectKey() != aRealmTaxRate.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
