/*
 * Maps the RealmPaymentReminders model onto one Realm table row. Each realmGet$/realmSet$ accessor
 * reads or writes one column of the row held in proxyState, using column keys looked up once into
 * RealmPaymentRemindersColumnInfo. Static helpers move whole objects between unmanaged and managed
 * form: copyOrUpdate sends each object to copy (new row) or update (existing row found by the
 * string _id key), insertOrUpdate writes through native table calls, and createDetachedCopy builds
 * unmanaged copies down to a depth limit. The _remindIn list links to RealmIntPrimitive rows, and
 * every bulk path calls that class's matching helper with the same identity cache, so an object
 * reached twice maps to one row.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmIntPrimitive;
import com.evmemex.datastore.realm.entity.RealmPaymentReminders;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy extends RealmPaymentReminders
    implements RealmObjectProxy {

  /**
   * Holds the column key of each of the five persisted fields, found by name in the schema.
   * Accessors then index the row by key and do no name lookups on each call.
   */
  static final class RealmPaymentRemindersColumnInfo extends ColumnInfo {
    long _idColKey;
    long enabledColKey;
    long firstEnabledDateColKey;
    long _remindInColKey;
    long _olsonTimeZoneColKey;

    RealmPaymentRemindersColumnInfo(OsSchemaInfo schemaInfo) {
      // The 5 must match the five addColumnDetails calls below and the five properties declared in
      // createExpectedObjectSchemaInfo.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPaymentReminders");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.enabledColKey = addColumnDetails("enabled", "enabled", objectSchemaInfo);
      this.firstEnabledDateColKey = addColumnDetails("firstEnabledDate", "firstEnabledDate", objectSchemaInfo);
      this._remindInColKey = addColumnDetails("_remindIn", "_remindIn", objectSchemaInfo);
      this._olsonTimeZoneColKey = addColumnDetails("_olsonTimeZone", "_olsonTimeZone", objectSchemaInfo);
    }

    /**
     * Copy constructor: the base class records mutability, and copy(src, this) carries over the
     * five keys.
     */
    RealmPaymentRemindersColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Used when a detached or mutable copy of the key set is needed; it delegates to the copy
     * constructor.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmPaymentRemindersColumnInfo(this, mutable);
    }

    /**
     * Both arguments must really be RealmPaymentRemindersColumnInfo, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmPaymentRemindersColumnInfo src = (RealmPaymentRemindersColumnInfo) rawSrc;
      final RealmPaymentRemindersColumnInfo dst = (RealmPaymentRemindersColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.enabledColKey = src.enabledColKey;
      dst.firstEnabledDateColKey = src.firstEnabledDateColKey;
      dst._remindInColKey = src._remindInColKey;
      dst._olsonTimeZoneColKey = src._olsonTimeZoneColKey;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Stays null until realm$injectObjectContext runs. Every accessor dereferences this field and
   * proxyState, so neither may be used before injection.
   */
  private RealmPaymentRemindersColumnInfo columnInfo;
  private ProxyState<RealmPaymentReminders> proxyState;
  /**
   * Lazily built wrapper over the row's link list. realmGet$_remindIn fills it once and returns
   * the same instance after that.
   */
  private RealmList<RealmIntPrimitive> _remindInRealmList;

  /**
   * Depends on realm$injectObjectContext having already filled proxyState, or this line throws
   * NullPointerException. Until setConstructionFinished runs, the setters take their
   * under-construction branch.
   */
  com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, column info, default-value flag and excluded-field list from the
   * thread-local context. A caller must set that context first, as newProxyInstance and
   * copyOrUpdate do. The null check makes any later call a no-op, so the first injection is kept.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmPaymentRemindersColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmPaymentReminders>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * checkIfValid runs before every read and write here, so a call on an unusable Realm fails
   * before the row is touched.
   */
  @SuppressWarnings("cast")
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * During construction a value is dropped without error, because the row already got its key when
   * it was created. After construction this setter always throws, after the validity check.
   */
  public void realmSet$_id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields are not allowed to be changed.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public boolean realmGet$enabled() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enabledColKey);
  }

  /**
   * During construction the write happens only when the context accepts default values, and it
   * goes through the Table with the row's object key. After construction it is a normal row write.
   */
  public void realmSet$enabled(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.enabledColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.enabledColKey, value);
  }

  @SuppressWarnings("cast")
  public java.util.Date realmGet$firstEnabledDate() {
    proxyState.getRealm$realm().checkIfValid();
    // firstEnabledDate is nullable in the schema, so a null cell returns null here instead of
    // being read as a date.
    if (proxyState.getRow$realm().isNull(columnInfo.firstEnabledDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.firstEnabledDateColKey);
  }

  /**
   * Same two-phase rule as realmSet$enabled, with null mapped to setNull because the column allows
   * it.
   */
  public void realmSet$firstEnabledDate(java.util.Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.firstEnabledDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.firstEnabledDateColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.firstEnabledDateColKey);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.firstEnabledDateColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> realmGet$_remindIn() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (_remindInRealmList != null) {
      return _remindInRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo._remindInColKey);
      _remindInRealmList = new RealmList<com.evmemex.datastore.realm.RealmIntPrimitive>(com.evmemex.datastore.realm.RealmIntPrimitive.class, osList, proxyState.getRealm$realm());
      return _remindInRealmList;
    }
  }

  /**
   * During construction the value is skipped unless defaults are accepted and _remindIn is not
   * excluded. An unmanaged list is rebuilt with its unmanaged items copied into the Realm, and the
   * method then falls through to the write below. After construction no copying is done, so every
   * element must already be a managed proxy for the cast when its row key is read.
   */
  public void realmSet$_remindIn(RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_remindIn")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> original = value;
        value = new RealmList<com.evmemex.datastore.realm.RealmIntPrimitive>();
        for (com.evmemex.datastore.realm.RealmIntPrimitive item : original) {
          // Null items and already-managed items go into the new list unchanged. Only unmanaged
          // items get a managed copy through copyToRealm.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList modelList = proxyState.getRow$realm().getModelList(columnInfo._remindInColKey);
    // A null value counts as zero elements, so it always takes the clearing branch below.
    int objects = (value != null) ? value.size() : 0;

    // Same length: replace each element in place instead of clearing the list.
    if (value == null || objects != modelList.size()) {
      modelList.removeAll();

      if (value == null) {
        return;
      }
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.evmemex.datastore.realm.RealmIntPrimitive linkedObject = value.get(i);
        // checkValidObject runs on each element before its proxy state is read for the row key.
        proxyState.checkValidObject(linkedObject);
        modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      for (int i = 0; i < objects; i++) {
        com.evmemex.datastore.realm.RealmIntPrimitive linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        modelList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @SuppressWarnings("cast")
  public java.lang.String realmGet$_olsonTimeZone() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._olsonTimeZoneColKey);
  }

  public void realmSet$_olsonTimeZone(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo._olsonTimeZoneColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo._olsonTimeZoneColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo._olsonTimeZoneColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo._olsonTimeZoneColKey, value);
    }
  }

  /**
   * Declares the expected table: class "RealmPaymentReminders", not embedded, five persisted
   * properties and no computed ones. _id is the string primary key and is required; enabled is
   * required; firstEnabledDate and _olsonTimeZone are nullable; _remindIn is a list of links to
   * RealmIntPrimitive.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPaymentReminders", false, 5, 0);
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "enabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "firstEnabledDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedLinkProperty("", "_remindIn", RealmFieldType.LIST, "RealmIntPrimitive");
    builder.addPersistedProperty("", "_olsonTimeZone", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column keys against the given schema by building a fresh
   * RealmPaymentRemindersColumnInfo.
   */
  @SuppressWarnings("cast")
  public static RealmPaymentRemindersColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new RealmPaymentRemindersColumnInfo(schemaInfo);
  }

  /**
   * Puts the realm, row and column info into the thread-local context so the constructor's
   * injection picks them up. Defaults are not accepted and no fields are excluded. The context is
   * cleared right after construction so the next proxy does not inherit it.
   */
  static com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmPaymentReminders.class), false, Collections.<String> emptyList());
    com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Unfrozen managed objects are checked first: one from a Realm on another thread is rejected,
   * and one already in a Realm at the same path is returned as is. Next, an object already in the
   * cache returns its mapped copy. With update set, the row is looked up by _id. If it is found, a
   * proxy on it is cached and update overwrites its fields. If not, canUpdate turns false and copy
   * inserts a new row. Example: update=true and _id "a" absent leads to copy.
   */
  public static RealmPaymentReminders copyOrUpdate(Realm realm, RealmPaymentRemindersColumnInfo columnInfo, RealmPaymentReminders object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmPaymentReminders) cachedRealmObject;
    }

    RealmPaymentReminders realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmPaymentReminders.class);
      long pkColumnKey = columnInfo._idColKey;
      String value = object.realmGet$_id();
      long objKey = table.findFirstString(pkColumnKey, value);
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The try/finally clears the thread-local context even if constructing the proxy throws,
          // so the context never leaks into a later construction.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * A cache hit returns the earlier copy, so an object reached twice in one import gets a single
   * row.
   */
  @SuppressWarnings("cast")
  public static RealmPaymentReminders copy(Realm realm, RealmPaymentRemindersColumnInfo columnInfo, RealmPaymentReminders newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmPaymentReminders) cachedRealmObject;
    }

    Table table = realm.getTable(RealmPaymentReminders.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addBoolean(columnInfo.enabledColKey, newObject.realmGet$enabled());
    builder.addDate(columnInfo.firstEnabledDateColKey, newObject.realmGet$firstEnabledDate());
    builder.addString(columnInfo._olsonTimeZoneColKey, newObject.realmGet$_olsonTimeZone());

    // Create the underlying object and cache it before setting any object/objectlist references
    Row row = builder.createNewObject();
    com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add any object references

    RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> _remindInList = newObject.realmGet$_remindIn();
    if (_remindInList != null) {
      RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> _remindInRealmList = realmObjectCopy.realmGet$_remindIn();
      // The fresh row's list is cleared first. Each element then comes from the cache or from
      // RealmIntPrimitive's copyOrUpdate with the same update flag and cache.
      _remindInRealmList.clear();

      for (int i = 0; i < _remindInList.size(); i++) {
        com.evmemex.datastore.realm.RealmIntPrimitive _remindInItem = _remindInList.get(i);
        com.evmemex.datastore.realm.RealmIntPrimitive cache_remindInItem = (com.evmemex.datastore.realm.RealmIntPrimitive) cache.get(_remindInItem);
        if (cache_remindInItem != null) {
          _remindInRealmList.add(cache_remindInItem);
        } else {
          _remindInRealmList.add(com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.RealmIntPrimitiveColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.RealmIntPrimitive.class), _remindInItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * An unfrozen object already managed by a Realm at the same path returns its own row key, and
   * nothing is written. Otherwise the row is found by _id or created with that key. A null _id
   * skips the search, so a row is created with a null key. The object is mapped to the row key in
   * the cache, and each column is then written through native calls. The row key is returned.
   */
  public static long insertOrUpdate(Realm realm, RealmPaymentReminders object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(RealmPaymentReminders.class);
    long tableNativePtr = table.getNativePtr();
    RealmPaymentRemindersColumnInfo columnInfo = (RealmPaymentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentReminders.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = object.realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The cache entry is made before the list is processed, so recursive inserts that reach this
    // object again reuse this row.
    cache.put(object, rowIndex);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledColKey, rowIndex, object.realmGet$enabled(), false);
    java.util.Date firstEnabledDateObj = object.realmGet$firstEnabledDate();
    if (firstEnabledDateObj != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.firstEnabledDateColKey, rowIndex, firstEnabledDateObj.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.firstEnabledDateColKey, rowIndex, false);
    }

    // Same list rule as realmSet$_remindIn: equal length overwrites each position, otherwise the
    // list is emptied and refilled. A null list leaves it empty. Element row keys come from the
    // cache or from RealmIntPrimitive's insertOrUpdate.
    OsList _remindInOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._remindInColKey);
    RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> _remindInList = object.realmGet$_remindIn();
    if (_remindInList != null && _remindInList.size() == _remindInOsList.size()) {
      // Same length: replace each element in place instead of clearing the list.
      int objectCount = _remindInList.size();
      for (int i = 0; i < objectCount; i++) {
        com.evmemex.datastore.realm.RealmIntPrimitive _remindInItem = _remindInList.get(i);
        Long cacheItemIndex__remindIn = cache.get(_remindInItem);
        if (cacheItemIndex__remindIn == null) {
          cacheItemIndex__remindIn = com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.insertOrUpdate(realm, _remindInItem, cache);
        }
        _remindInOsList.setRow(i, cacheItemIndex__remindIn);
      }
    } else {
      _remindInOsList.removeAll();
      if (_remindInList != null) {
        for (com.evmemex.datastore.realm.RealmIntPrimitive _remindInItem : _remindInList) {
          Long cacheItemIndex__remindIn = cache.get(_remindInItem);
          if (cacheItemIndex__remindIn == null) {
            cacheItemIndex__remindIn = com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.insertOrUpdate(realm, _remindInItem, cache);
          }
          _remindInOsList.addRow(cacheItemIndex__remindIn);
        }
      }
    }

    java.lang.String _olsonTimeZoneStr = object.realmGet$_olsonTimeZone();
    if (_olsonTimeZoneStr != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._olsonTimeZoneColKey, rowIndex, _olsonTimeZoneStr, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._olsonTimeZoneColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of the single-object insertOrUpdate: table, column keys and native pointer are
   * resolved once for all objects. Objects already in the cache are skipped entirely. Each
   * object's columns are written in the same way as the single form, and nothing is returned; the
   * cache ends up mapping each object to its row key.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmPaymentReminders.class);
    long tableNativePtr = table.getNativePtr();
    RealmPaymentRemindersColumnInfo columnInfo = (RealmPaymentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentReminders.class);
    long pkColumnKey = columnInfo._idColKey;
    RealmPaymentReminders object = null;
    while (objects.hasNext()) {
      object = (RealmPaymentReminders) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
          // A managed object from a Realm at the same path only has its existing row key recorded,
          // and no columns are written.
          if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
            cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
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
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledColKey, rowIndex, object.realmGet$enabled(), false);
        java.util.Date firstEnabledDateObj = object.realmGet$firstEnabledDate();
        if (firstEnabledDateObj != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.firstEnabledDateColKey, rowIndex, firstEnabledDateObj.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.firstEnabledDateColKey, rowIndex, false);
        }

        OsList _remindInOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._remindInColKey);
        RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> _remindInList = object.realmGet$_remindIn();
        if (_remindInList != null && _remindInList.size() == _remindInOsList.size()) {
          // Same length: replace each element in place instead of clearing the list.
          int objectCount = _remindInList.size();
          for (int i = 0; i < objectCount; i++) {
            com.evmemex.datastore.realm.RealmIntPrimitive _remindInItem = _remindInList.get(i);
            Long cacheItemIndex__remindIn = cache.get(_remindInItem);
            if (cacheItemIndex__remindIn == null) {
              cacheItemIndex__remindIn = com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.insertOrUpdate(realm, _remindInItem, cache);
            }
            _remindInOsList.setRow(i, cacheItemIndex__remindIn);
          }
        } else {
          _remindInOsList.removeAll();
          if (_remindInList != null) {
            for (com.evmemex.datastore.realm.RealmIntPrimitive _remindInItem : _remindInList) {
              Long cacheItemIndex__remindIn = cache.get(_remindInItem);
              if (cacheItemIndex__remindIn == null) {
                cacheItemIndex__remindIn = com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.insertOrUpdate(realm, _remindInItem, cache);
              }
              _remindInOsList.addRow(cacheItemIndex__remindIn);
            }
          }
        }

        java.lang.String _olsonTimeZoneStr = object.realmGet$_olsonTimeZone();
        if (_olsonTimeZoneStr != null) {
          Table.nativeSetString(tableNativePtr, columnInfo._olsonTimeZoneColKey, rowIndex, _olsonTimeZoneStr, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo._olsonTimeZoneColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Returns null past maxDepth or for a null input. The cache stores each copy with the smallest
   * depth it was reached at. A hit at the same or greater depth returns the stored copy. A hit at
   * a shallower depth reuses that copy, lowers minDepth and refills it, so links cut off before
   * can now be followed. Example: with maxDepth 1, an object first reached at depth 1 gets a null
   * _remindIn; reached later at depth 0, its list is filled.
   */
  public static RealmPaymentReminders createDetachedCopy(RealmPaymentReminders realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmPaymentReminders unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmPaymentReminders();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else if (currentDepth >= cachedObject.minDepth){
      return (RealmPaymentReminders)cachedObject.object;
    } else {
      unmanagedObject = (RealmPaymentReminders)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
    unmanagedObject.realmSet$enabled(realmObject.realmGet$enabled());
    unmanagedObject.realmSet$firstEnabledDate(realmObject.realmGet$firstEnabledDate());
    // At the depth limit the list is set to null rather than empty, so a reader can tell the links
    // were not copied.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$_remindIn(null);
    } else {
      RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> manage_remindIn = realmObject.realmGet$_remindIn();
      RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> unmanage_remindIn = new RealmList<com.evmemex.datastore.realm.RealmIntPrimitive>();
      // The empty list is attached before it is filled, and each element is detached one level
      // deeper with the same cache.
      unmanagedObject.realmSet$_remindIn(unmanage_remindIn);
      int nextDepth = currentDepth + 1;
      int size = manage_remindIn.size();
      for (int i = 0; i < size; i++) {
        com.evmemex.datastore.realm.RealmIntPrimitive item = com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.createDetachedCopy(manage_remindIn.get(i), nextDepth, maxDepth, cache);
        unmanage_remindIn.add(item);
      }
    }
    unmanagedObject.realmSet$_olsonTimeZone(realmObject.realmGet$_olsonTimeZone());
    return unmanagedObject;
  }

  /**
   * Overwrites every column of the existing row that realmObject points to, using the values of
   * newObject. A null list is written as an empty list, so the stored links are cleared. Elements
   * are resolved through the cache or RealmIntPrimitive's copyOrUpdate with update forced to true.
   * Returns the proxy that was passed in, not a new one.
   */
  static RealmPaymentReminders update(Realm realm, RealmPaymentRemindersColumnInfo columnInfo, RealmPaymentReminders realmObject, RealmPaymentReminders newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(RealmPaymentReminders.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addBoolean(columnInfo.enabledColKey, newObject.realmGet$enabled());
    builder.addDate(columnInfo.firstEnabledDateColKey, newObject.realmGet$firstEnabledDate());
    RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> _remindInList = newObject.realmGet$_remindIn();
    if (_remindInList != null) {
      RealmList<com.evmemex.datastore.realm.RealmIntPrimitive> _remindInManagedCopy = new RealmList<com.evmemex.datastore.realm.RealmIntPrimitive>();
      for (int i = 0; i < _remindInList.size(); i++) {
        com.evmemex.datastore.realm.RealmIntPrimitive _remindInItem = _remindInList.get(i);
        com.evmemex.datastore.realm.RealmIntPrimitive cache_remindInItem = (com.evmemex.datastore.realm.RealmIntPrimitive) cache.get(_remindInItem);
        if (cache_remindInItem != null) {
          _remindInManagedCopy.add(cache_remindInItem);
        } else {
          _remindInManagedCopy.add(com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.RealmIntPrimitiveColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.RealmIntPrimitive.class), _remindInItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo._remindInColKey, _remindInManagedCopy);
    } else {
      builder.addObjectList(columnInfo._remindInColKey, new RealmList<com.evmemex.datastore.realm.RealmIntPrimitive>());
    }
    builder.addString(columnInfo._olsonTimeZoneColKey, newObject.realmGet$_olsonTimeZone());

    // The row is changed only here, after all values are staged in the builder.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * An invalid object prints "Invalid object". Otherwise each field is printed in braces, and the
   * list shows only its size, for example RealmList<RealmIntPrimitive>[3].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmPaymentReminders = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{enabled:");
    stringBuilder.append(realmGet$enabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{firstEnabledDate:");
    stringBuilder.append(realmGet$firstEnabledDate() != null ? realmGet$firstEnabledDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_remindIn:");
    stringBuilder.append("RealmList<RealmIntPrimitive>[").append(realmGet$_remindIn().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_olsonTimeZone:");
    stringBuilder.append(realmGet$_olsonTimeZone() != null ? realmGet$_olsonTimeZone() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, table name and row key with the 17/31 scheme. The 64-bit key is
   * folded by XOR of its high and low halves, so key 5 contributes 5. The Realm version is left
   * out, so proxies that equals treats as equal always hash alike.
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
   * Two proxies are equal only when they have the same class, Realm path, frozen state, Realm
   * version, table name and row key. Proxies for the same row read at different versions are
   * therefore not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy aRealmPaymentReminders = (com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmPaymentReminders.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    boolean isFrozen1 = realm.isFrozen();
    boolean isFrozen2 = otherRealm.isFrozen();
    if (isFrozen1 != isFrozen2) return false;
    // Comparing version IDs keeps a frozen snapshot distinct from a later snapshot of the same
    // row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmPaymentReminders.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRealmPaymentReminders.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
