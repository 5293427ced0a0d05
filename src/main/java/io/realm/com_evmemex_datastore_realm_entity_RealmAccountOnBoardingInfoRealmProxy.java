/*
 * Binds a RealmAccountOnBoardingInfo entity to one row of the "RealmAccountOnBoardingInfo" table,
 * so every field read and write goes through a ProxyState that holds the Realm and the Row, with
 * column keys looked up once and kept in a ColumnInfo. The static helpers move data in the other
 * direction. copyOrUpdate chooses between copy, which builds a new row with OsObjectBuilder, and
 * update, which overwrites the row found by the _id primary key. insertOrUpdate writes straight to
 * the native table and returns row keys, and createDetachedCopy builds an unmanaged object tree
 * down to a depth limit. Each path uses an identity cache, so an object met twice, including
 * RealmStringPrimitive items in the two lists, maps to a single row or copy. A proxy only works
 * once its context has been read from the thread-local BaseRealm.objectContext, which callers set
 * just before construction and clear right after.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmStringPrimitive;
import com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo;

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

/**
 * Extends the entity so that code holding a RealmAccountOnBoardingInfo reference transparently
 * reads and writes the database row through the overridden realmGet$/realmSet$ accessors.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy extends RealmAccountOnBoardingInfo
    implements RealmObjectProxy {

  /**
   * Holds the table column keys for the six persisted properties of this schema object, resolved
   * by name against the live schema so accessors can address columns without string lookups.
   */
  static final class RealmAccountOnBoardingInfoColumnInfo extends ColumnInfo {
    /**
     * _id is the primary key column; copyOrUpdate and both insertOrUpdate methods search it to
     * find an existing row.
     */
    long _idColKey;
    long dateCompletedColKey;
    long industryColKey;
    long estimatedRevenueColKey;
    /**
     * The two list columns hold links to RealmStringPrimitive rows, not inline strings.
     */
    long _helpAreasColKey;
    long _paymentOptionsColKey;

    RealmAccountOnBoardingInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // The count passed here must match the number of addColumnDetails calls below, six in all.
      super(6);
      // Looks the schema up by the table's internal name, so renaming it here without renaming it
      // in createExpectedObjectSchemaInfo would break the lookup.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAccountOnBoardingInfo");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.dateCompletedColKey = addColumnDetails("dateCompleted", "dateCompleted", objectSchemaInfo);
      this.industryColKey = addColumnDetails("industry", "industry", objectSchemaInfo);
      this.estimatedRevenueColKey = addColumnDetails("estimatedRevenue", "estimatedRevenue", objectSchemaInfo);
      this._helpAreasColKey = addColumnDetails("_helpAreas", "_helpAreas", objectSchemaInfo);
      this._paymentOptionsColKey = addColumnDetails("_paymentOptions", "_paymentOptions", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); the base class takes the mutability flag and the key
     * values are then transferred field by field.
     */
    RealmAccountOnBoardingInfoColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmAccountOnBoardingInfoColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmAccountOnBoardingInfoColumnInfo src = (RealmAccountOnBoardingInfoColumnInfo) rawSrc;
      final RealmAccountOnBoardingInfoColumnInfo dst = (RealmAccountOnBoardingInfoColumnInfo) rawDst;
      // Any column added to the class needs a matching line here, or copies keep a stale key for
      // it.
      dst._idColKey = src._idColKey;
      dst.dateCompletedColKey = src.dateCompletedColKey;
      dst.industryColKey = src.industryColKey;
      dst.estimatedRevenueColKey = src.estimatedRevenueColKey;
      dst._helpAreasColKey = src._helpAreasColKey;
      dst._paymentOptionsColKey = src._paymentOptionsColKey;
    }
  }

  /**
   * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext; every accessor depends on it to find its column.
   */
  private RealmAccountOnBoardingInfoColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs, and realm$injectObjectContext uses that null
   * as its guard against running twice.
   */
  private ProxyState<RealmAccountOnBoardingInfo> proxyState;
  /**
   * Cached wrapper for the _helpAreas list, created lazily on first read so repeated reads return
   * the same RealmList.
   */
  private RealmList<RealmStringPrimitive> _helpAreasRealmList;
  private RealmList<RealmStringPrimitive> _paymentOptionsRealmList;

  /**
   * The body dereferences proxyState, so it expects the thread-local object context to have been
   * set by the caller (newProxyInstance or copyOrUpdate) and injected before this point; marking
   * construction finished switches the setters from their default-value branch to normal managed
   * writes.
   */
  com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmAccountOnBoardingInfoColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmAccountOnBoardingInfo>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  @Override
  public void realmSet$_id(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      // primary key field is not allowed to be changed through the realmSet method
      return;
    }
    // After construction any call, even with the same value, ends in the exception below, once the
    // Realm has passed the validity check.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$dateCompleted() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.dateCompletedColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateCompletedColKey);
  }

  @Override
  public void realmSet$dateCompleted(java.util.Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // We only want to set default values once
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.dateCompletedColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.dateCompletedColKey, row.getObjectKey(), (java.util.Date) value, true);
      }
      return;
    }
    // Normal path for a finished managed object: validate the Realm, then store null or the date
    // in the current row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.dateCompletedColKey);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.dateCompletedColKey, (java.util.Date) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$industry() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.industryColKey);
  }

  @Override
  public void realmSet$industry(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // We only want to set default values once
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.industryColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.industryColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.industryColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.industryColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$estimatedRevenue() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.estimatedRevenueColKey);
  }

  @Override
  public void realmSet$estimatedRevenue(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // We only want to set default values once
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.estimatedRevenueColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.estimatedRevenueColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.estimatedRevenueColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.estimatedRevenueColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<RealmStringPrimitive> realmGet$_helpAreas() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (_helpAreasRealmList != null) {
      return _helpAreasRealmList;
    } else {
      // First read builds the wrapper from the row's OsList and stores it in the field, so later
      // calls skip this branch.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo._helpAreasColKey);
      _helpAreasRealmList = new RealmList<RealmStringPrimitive>(RealmStringPrimitive.class, osList, proxyState.getRealm$realm());
      return _helpAreasRealmList;
    }
  }

  @Override
  public void realmSet$_helpAreas(RealmList<RealmStringPrimitive> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Fields named in the context's exclude list keep whatever the row already holds during
      // construction.
      if (proxyState.getExcludeFields$realm().contains("_helpAreas")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<RealmStringPrimitive> original = value;
        value = new RealmList<RealmStringPrimitive>();
        for (RealmStringPrimitive item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Unlike the scalar setters, the construction branch falls through to here, so the converted
    // list is written by the same code as a normal set.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo._helpAreasColKey);
    // For lists of equal lengths, set each element directly instead of clearing the receiver list.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        // Throws if the item is not a managed object of this Realm, so the cast to
        // RealmObjectProxy on the next line is only reached for proxies.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // The stored list is emptied before the null check, so passing null clears it.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<RealmStringPrimitive> realmGet$_paymentOptions() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (_paymentOptionsRealmList != null) {
      return _paymentOptionsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo._paymentOptionsColKey);
      _paymentOptionsRealmList = new RealmList<RealmStringPrimitive>(RealmStringPrimitive.class, osList, proxyState.getRealm$realm());
      return _paymentOptionsRealmList;
    }
  }

  @Override
  public void realmSet$_paymentOptions(RealmList<RealmStringPrimitive> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_paymentOptions")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<RealmStringPrimitive> original = value;
        value = new RealmList<RealmStringPrimitive>();
        for (RealmStringPrimitive item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo._paymentOptionsColKey);
    // For lists of equal lengths, set each element directly instead of clearing the receiver list.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clears the list first, then returns early on null, which leaves the list empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Describes the schema this class expects: six persisted properties, with _id as a STRING
   * primary key and the two lists as links to RealmStringPrimitive.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Arguments give the class name, a non-embedded object, six persisted properties and zero
    // computed properties.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAccountOnBoardingInfo", false, 6, 0);
    // The booleans mark _id as primary key, not indexed, and required; the three properties after
    // it are optional.
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "dateCompleted", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "industry", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "estimatedRevenue", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "_helpAreas", RealmFieldType.LIST, "RealmStringPrimitive");
    builder.addPersistedLinkProperty("", "_paymentOptions", RealmFieldType.LIST, "RealmStringPrimitive");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column keys against the given schema; the result is what the accessors and the
   * static helpers index columns with.
   */
  public static RealmAccountOnBoardingInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmAccountOnBoardingInfoColumnInfo(schemaInfo);
  }

  /**
   * Builds a proxy for an existing row without applying entity default values: the context is set
   * with acceptDefaultValue false and no excluded fields, and it is cleared right after
   * construction so later constructions on this thread do not pick it up.
   */
  static com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmAccountOnBoardingInfo.class), false, Collections.<String>emptyList());
    com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed object for the given one: a live proxy from this same Realm file is returned
   * unchanged, a cached copy is reused, and otherwise the row is either updated by primary key or
   * newly created.
   */
  public static RealmAccountOnBoardingInfo copyOrUpdate(Realm realm, RealmAccountOnBoardingInfoColumnInfo columnInfo, RealmAccountOnBoardingInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and always go on to be copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A live proxy from another thread is rejected before the path comparison, even when it
        // points to the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the proxies already made in this operation, so shared or
    // cyclic references resolve to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmAccountOnBoardingInfo) cachedRealmObject;
    }

    RealmAccountOnBoardingInfo realmObject = null;
    // canUpdate starts as the caller's flag and is turned off when no row holds this _id, so an
    // update request for a missing key falls back to copy.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmAccountOnBoardingInfo.class);
      long pkColumnKey = columnInfo._idColKey;
      // Searches the primary key column for the object's _id string; a match yields the row whose
      // fields will be overwritten.
      long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The proxy for the found row is built with default values off, and the finally block
          // clears the context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy();
          // Cached before update runs, so the lists written by update can point back to this
          // object.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      // update receives the proxy over the existing row and overwrites its fields from object.
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      // copy creates a new row; the original update flag is passed on so nested
      // RealmStringPrimitive items can still be updated.
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from newObject and returns its proxy; a cache hit returns the proxy already
   * made for newObject without writing anything.
   */
  public static RealmAccountOnBoardingInfo copy(Realm realm, RealmAccountOnBoardingInfoColumnInfo columnInfo, RealmAccountOnBoardingInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmAccountOnBoardingInfo) cachedRealmObject;
    }

    Table table = realm.getTable(RealmAccountOnBoardingInfo.class);
    // The flags control how the builder applies values.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    // Scalar fields are collected first; the row is not created until createNewObject, so _id is
    // written as part of the new object.
    builder.addDate(columnInfo.dateCompletedColKey, newObject.realmGet$dateCompleted());
    builder.addString(columnInfo.industryColKey, newObject.realmGet$industry());
    builder.addString(columnInfo.estimatedRevenueColKey, newObject.realmGet$estimatedRevenue());


    // Create the underlying object and cache it before setting any object/objectlist references
    Row row = builder.createNewObject();
    // Wraps the new row without applying defaults, so entity initializers do not overwrite the
    // values just written.
    com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Caching here, before the lists are filled, lets a list item that leads back to newObject
    // resolve to this copy instead of recursing.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<RealmStringPrimitive> _helpAreasList = newObject.realmGet$_helpAreas();
    if (_helpAreasList != null) {
      RealmList<RealmStringPrimitive> _helpAreasRealmList = realmObjectCopy.realmGet$_helpAreas();
      // Clears the freshly created list before appending the links.
      _helpAreasRealmList.clear();
      for (int i = 0; i < _helpAreasList.size(); i++) {
        RealmStringPrimitive _helpAreasItem = _helpAreasList.get(i);
        // Items already copied in this operation are reused; others go through the
        // RealmStringPrimitive proxy's copyOrUpdate with the same update flag and cache.
        RealmStringPrimitive cache_helpAreas = (RealmStringPrimitive) cache.get(_helpAreasItem);
        if (cache_helpAreas != null) {
          _helpAreasRealmList.add(cache_helpAreas);
        } else {
          _helpAreasRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _helpAreasItem, update, cache, flags));
        }
      }
    }

    // Same procedure for the payment options list; a null source list leaves the new row's list
    // untouched.
    RealmList<RealmStringPrimitive> _paymentOptionsList = newObject.realmGet$_paymentOptions();
    if (_paymentOptionsList != null) {
      RealmList<RealmStringPrimitive> _paymentOptionsRealmList = realmObjectCopy.realmGet$_paymentOptions();
      _paymentOptionsRealmList.clear();
      for (int i = 0; i < _paymentOptionsList.size(); i++) {
        RealmStringPrimitive _paymentOptionsItem = _paymentOptionsList.get(i);
        RealmStringPrimitive cache_paymentOptions = (RealmStringPrimitive) cache.get(_paymentOptionsItem);
        if (cache_paymentOptions != null) {
          _paymentOptionsRealmList.add(cache_paymentOptions);
        } else {
          _paymentOptionsRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _paymentOptionsItem, update, cache, flags));
        }
      }
    }

    // Returns the proxy, which may differ from newObject; callers must use the return value to
    // reach the managed data.
    return realmObjectCopy;
  }

  /**
   * Writes the object to the table with native calls and returns its row key, without creating a
   * proxy for the written row.
   */
  public static long insertOrUpdate(Realm realm, RealmAccountOnBoardingInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A live proxy of the same Realm file already has a row, so its key is returned and nothing
      // is written.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(RealmAccountOnBoardingInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmAccountOnBoardingInfoColumnInfo columnInfo = (RealmAccountOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmAccountOnBoardingInfo.class);
    long pkColumnKey = columnInfo._idColKey;
    long rowIndex = Table.NO_MATCH;
    // Looks up an existing row by _id; with a null _id the search is skipped and rowIndex stays
    // NO_MATCH, so a row is created with a null key.
    Object primaryKeyValue = object.realmGet$_id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Cached before the lists are written, so a cycle through the lists gets this key back instead
    // of recursing.
    cache.put(object, rowIndex);
    java.util.Date realmGet$dateCompleted = object.realmGet$dateCompleted();
    if (realmGet$dateCompleted != null) {
      // The date is stored as its millisecond value from getTime(); the trailing false marks these
      // as ordinary, not default, writes.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCompletedColKey, rowIndex, realmGet$dateCompleted.getTime(), false);
    } else {
      // A null field is written as null, overwriting any value an existing row held.
      Table.nativeSetNull(tableNativePtr, columnInfo.dateCompletedColKey, rowIndex, false);
    }
    java.lang.String realmGet$industry = object.realmGet$industry();
    if (realmGet$industry != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.industryColKey, rowIndex, realmGet$industry, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.industryColKey, rowIndex, false);
    }
    java.lang.String realmGet$estimatedRevenue = object.realmGet$estimatedRevenue();
    if (realmGet$estimatedRevenue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.estimatedRevenueColKey, rowIndex, realmGet$estimatedRevenue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.estimatedRevenueColKey, rowIndex, false);
    }

    // Opens the row's link list for _helpAreas directly, with no RealmList wrapper.
    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._helpAreasColKey);
    RealmList<RealmStringPrimitive> _helpAreasList = object.realmGet$_helpAreas();
    // Equal sizes allow in-place replacement by index; a null source list takes the else branch
    // and empties the stored list.
    if (_helpAreasList != null && _helpAreasList.size() == osList.size()) {
      // For lists of equal lengths, set each element directly instead of clearing the receiver list.
      int objectCount = _helpAreasList.size();
      for (int i = 0; i < objectCount; i++) {
        RealmStringPrimitive _helpAreasItem = _helpAreasList.get(i);
        // The cache stores row keys here, not proxies; a miss inserts the item through the
        // RealmStringPrimitive proxy, which also records its key.
        Long cacheItemIndex_helpAreas = cache.get(_helpAreasItem);
        if (cacheItemIndex_helpAreas == null) {
          cacheItemIndex_helpAreas = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _helpAreasItem, cache);
        }
        osList.setRow(i, cacheItemIndex_helpAreas);
      }
    } else {
      // Example: a stored list of 4 and a source of 2 removes all 4 links and appends the 2
      // resolved keys.
      osList.removeAll();
      if (_helpAreasList != null) {
        for (RealmStringPrimitive _helpAreasItem : _helpAreasList) {
          Long cacheItemIndex_helpAreas = cache.get(_helpAreasItem);
          if (cacheItemIndex_helpAreas == null) {
            cacheItemIndex_helpAreas = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _helpAreasItem, cache);
          }
          osList.addRow(cacheItemIndex_helpAreas);
        }
      }
    }

    // Reuses the osList variable for the second list column of the same row.
    osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._paymentOptionsColKey);
    RealmList<RealmStringPrimitive> _paymentOptionsList = object.realmGet$_paymentOptions();
    // Same equal-length rule as above, applied to _paymentOptions.
    if (_paymentOptionsList != null && _paymentOptionsList.size() == osList.size()) {
      // For lists of equal lengths, set each element directly instead of clearing the receiver list.
      int objectCount = _paymentOptionsList.size();
      for (int i = 0; i < objectCount; i++) {
        RealmStringPrimitive _paymentOptionsItem = _paymentOptionsList.get(i);
        Long cacheItemIndex_paymentOptions = cache.get(_paymentOptionsItem);
        if (cacheItemIndex_paymentOptions == null) {
          cacheItemIndex_paymentOptions = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _paymentOptionsItem, cache);
        }
        osList.setRow(i, cacheItemIndex_paymentOptions);
      }
    } else {
      // Clearing happens even for a null source list, which leaves _paymentOptions empty.
      osList.removeAll();
      if (_paymentOptionsList != null) {
        for (RealmStringPrimitive _paymentOptionsItem : _paymentOptionsList) {
          Long cacheItemIndex_paymentOptions = cache.get(_paymentOptionsItem);
          if (cacheItemIndex_paymentOptions == null) {
            cacheItemIndex_paymentOptions = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _paymentOptionsItem, cache);
          }
          osList.addRow(cacheItemIndex_paymentOptions);
        }
      }
    }

    // The returned key is the same value stored in the cache for this object.
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: table, native pointer and column keys are resolved once, then
   * each object is written as in the single-object version.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmAccountOnBoardingInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmAccountOnBoardingInfoColumnInfo columnInfo = (RealmAccountOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmAccountOnBoardingInfo.class);
    long pkColumnKey = columnInfo._idColKey;
    RealmAccountOnBoardingInfo object = null;
    while (objects.hasNext()) {
      object = (RealmAccountOnBoardingInfo) objects.next();
      // An object already in the cache was written earlier in this call or by a caller sharing the
      // cache, so it is skipped rather than written twice.
      if(cache.containsKey(object)) {
        continue;
      }
      // A live proxy from the same file only has its key recorded, so list items met later can
      // link to it.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // rowIndex is reset for each object; a null _id leads to createRowWithPrimaryKey with null.
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = object.realmGet$_id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      // Recording the key before writing the lists lets objects later in the iterator, or inside
      // these lists, resolve to this row.
      cache.put(object, rowIndex);
      // Scalar fields are written unconditionally, so nulls in the source clear existing values.
      java.util.Date realmGet$dateCompleted = object.realmGet$dateCompleted();
      if (realmGet$dateCompleted != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCompletedColKey, rowIndex, realmGet$dateCompleted.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateCompletedColKey, rowIndex, false);
      }
      java.lang.String realmGet$industry = object.realmGet$industry();
      if (realmGet$industry != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.industryColKey, rowIndex, realmGet$industry, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.industryColKey, rowIndex, false);
      }
      java.lang.String realmGet$estimatedRevenue = object.realmGet$estimatedRevenue();
      if (realmGet$estimatedRevenue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.estimatedRevenueColKey, rowIndex, realmGet$estimatedRevenue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.estimatedRevenueColKey, rowIndex, false);
      }

      // List handling per object matches the single-object method, including the in-place path for
      // equal sizes.
      OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._helpAreasColKey);
      RealmList<RealmStringPrimitive> _helpAreasList = object.realmGet$_helpAreas();
      if (_helpAreasList != null && _helpAreasList.size() == osList.size()) {
        // For lists of equal lengths, set each element directly instead of clearing the receiver list.
        int objectCount = _helpAreasList.size();
        for (int i = 0; i < objectCount; i++) {
          RealmStringPrimitive _helpAreasItem = _helpAreasList.get(i);
          Long cacheItemIndex_helpAreas = cache.get(_helpAreasItem);
          if (cacheItemIndex_helpAreas == null) {
            cacheItemIndex_helpAreas = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _helpAreasItem, cache);
          }
          osList.setRow(i, cacheItemIndex_helpAreas);
        }
      } else {
        osList.removeAll();
        if (_helpAreasList != null) {
          for (RealmStringPrimitive _helpAreasItem : _helpAreasList) {
            Long cacheItemIndex_helpAreas = cache.get(_helpAreasItem);
            if (cacheItemIndex_helpAreas == null) {
              cacheItemIndex_helpAreas = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _helpAreasItem, cache);
            }
            osList.addRow(cacheItemIndex_helpAreas);
          }
        }
      }

      // The second list column is handled the same way, on the same row.
      osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._paymentOptionsColKey);
      RealmList<RealmStringPrimitive> _paymentOptionsList = object.realmGet$_paymentOptions();
      if (_paymentOptionsList != null && _paymentOptionsList.size() == osList.size()) {
        // For lists of equal lengths, set each element directly instead of clearing the receiver list.
        int objectCount = _paymentOptionsList.size();
        for (int i = 0; i < objectCount; i++) {
          RealmStringPrimitive _paymentOptionsItem = _paymentOptionsList.get(i);
          Long cacheItemIndex_paymentOptions = cache.get(_paymentOptionsItem);
          if (cacheItemIndex_paymentOptions == null) {
            cacheItemIndex_paymentOptions = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _paymentOptionsItem, cache);
          }
          osList.setRow(i, cacheItemIndex_paymentOptions);
        }
      } else {
        osList.removeAll();
        if (_paymentOptionsList != null) {
          for (RealmStringPrimitive _paymentOptionsItem : _paymentOptionsList) {
            Long cacheItemIndex_paymentOptions = cache.get(_paymentOptionsItem);
            if (cacheItemIndex_paymentOptions == null) {
              cacheItemIndex_paymentOptions = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _paymentOptionsItem, cache);
            }
            osList.addRow(cacheItemIndex_paymentOptions);
          }
        }
      }

    }
  }

  /**
   * Builds an unmanaged copy of a managed object, following list links down to maxDepth; returns
   * null past the limit or for a null input.
   */
  public static RealmAccountOnBoardingInfo createDetachedCopy(RealmAccountOnBoardingInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache stores each copy with the smallest depth at which it was reached, so repeated
    // references share one unmanaged instance.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmAccountOnBoardingInfo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmAccountOnBoardingInfo();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmAccountOnBoardingInfo)cachedObject.object;
      }
      // Reached now at a shallower depth than before, the existing instance is refilled below with
      // more levels, so earlier holders of it see the fuller copy.
      unmanagedObject = (RealmAccountOnBoardingInfo)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    RealmAccountOnBoardingInfo unmanagedCopy = unmanagedObject;
    RealmAccountOnBoardingInfo realmSource = realmObject;
    // Casts realmObject to a proxy, so the input must be a managed object.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of _id
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

    // Deep copy of dateCompleted
    unmanagedCopy.realmSet$dateCompleted(realmSource.realmGet$dateCompleted());

    // Deep copy of industry
    unmanagedCopy.realmSet$industry(realmSource.realmGet$industry());

    // Deep copy of estimatedRevenue
    unmanagedCopy.realmSet$estimatedRevenue(realmSource.realmGet$estimatedRevenue());

    // Deep copy of _helpAreas
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$_helpAreas(null);
    } else {
      RealmList<RealmStringPrimitive> managed_helpAreasList = realmSource.realmGet$_helpAreas();
      // The empty list is attached to the copy before it is filled, so the copy is linked to it
      // even if a nested call reaches this object again.
      RealmList<RealmStringPrimitive> unmanaged_helpAreasList = new RealmList<RealmStringPrimitive>();
      unmanagedCopy.realmSet$_helpAreas(unmanaged_helpAreasList);
      int nextDepth = currentDepth + 1;
      int size = managed_helpAreasList.size();
      for (int i = 0; i < size; i++) {
        // Items are copied at depth one greater than this object's; past maxDepth the nested call
        // returns null, which is added as a null entry.
        RealmStringPrimitive item = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy(managed_helpAreasList.get(i), nextDepth, maxDepth, cache);
        unmanaged_helpAreasList.add(item);
      }
    }

    // Deep copy of _paymentOptions
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$_paymentOptions(null);
    } else {
      RealmList<RealmStringPrimitive> managed_paymentOptionsList = realmSource.realmGet$_paymentOptions();
      RealmList<RealmStringPrimitive> unmanaged_paymentOptionsList = new RealmList<RealmStringPrimitive>();
      unmanagedCopy.realmSet$_paymentOptions(unmanaged_paymentOptionsList);
      int nextDepth = currentDepth + 1;
      int size = managed_paymentOptionsList.size();
      for (int i = 0; i < size; i++) {
        RealmStringPrimitive item = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy(managed_paymentOptionsList.get(i), nextDepth, maxDepth, cache);
        unmanaged_paymentOptionsList.add(item);
      }
    }
    // Returns the cached instance, which may be shared with other places in the detached tree.
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject and returns realmObject;
   * it is reached from copyOrUpdate after the primary key matched.
   */
  static RealmAccountOnBoardingInfo update(Realm realm, RealmAccountOnBoardingInfoColumnInfo columnInfo, RealmAccountOnBoardingInfo realmObject, RealmAccountOnBoardingInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(RealmAccountOnBoardingInfo.class);
    // The builder collects all values first, and nothing is written until
    // updateExistingTopLevelObject.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addDate(columnInfo.dateCompletedColKey, newObject.realmGet$dateCompleted());
    builder.addString(columnInfo.industryColKey, newObject.realmGet$industry());
    builder.addString(columnInfo.estimatedRevenueColKey, newObject.realmGet$estimatedRevenue());

    // Add all/replace object list referencing fields
    {
      // Each item is resolved to a managed object from the cache or by copyOrUpdate with update
      // forced to true, so existing items with the same key are updated rather than duplicated.
      RealmList<RealmStringPrimitive> _helpAreasList = newObject.realmGet$_helpAreas();
      if (_helpAreasList != null) {
        RealmList<RealmStringPrimitive> _helpAreasManagedCopy = new RealmList<RealmStringPrimitive>();
        for (int i = 0; i < _helpAreasList.size(); i++) {
          RealmStringPrimitive _helpAreasItem = _helpAreasList.get(i);
          RealmStringPrimitive cache_helpAreas  = (RealmStringPrimitive) cache.get(_helpAreasItem);
          if (cache_helpAreas != null) {
            _helpAreasManagedCopy.add(cache_helpAreas);
          } else {
            _helpAreasManagedCopy.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _helpAreasItem, true, cache, flags));
          }
        }
        // The whole list is handed to the builder, which replaces the stored links with these.
        builder.addObjectList(columnInfo._helpAreasColKey, _helpAreasManagedCopy);
      } else {
        // A null list in newObject is written as an empty list, clearing the stored links.
        builder.addObjectList(columnInfo._helpAreasColKey, new RealmList<RealmStringPrimitive>());
      }
    }

    {
      // Same replacement logic for _paymentOptions, including the empty list on null.
      RealmList<RealmStringPrimitive> _paymentOptionsList = newObject.realmGet$_paymentOptions();
      if (_paymentOptionsList != null) {
        RealmList<RealmStringPrimitive> _paymentOptionsManagedCopy = new RealmList<RealmStringPrimitive>();
        for (int i = 0; i < _paymentOptionsList.size(); i++) {
          RealmStringPrimitive _paymentOptionsItem = _paymentOptionsList.get(i);
          RealmStringPrimitive cache_paymentOptions  = (RealmStringPrimitive) cache.get(_paymentOptionsItem);
          if (cache_paymentOptions != null) {
            _paymentOptionsManagedCopy.add(cache_paymentOptions);
          } else {
            _paymentOptionsManagedCopy.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _paymentOptionsItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo._paymentOptionsColKey, _paymentOptionsManagedCopy);
      } else {
        builder.addObjectList(columnInfo._paymentOptionsColKey, new RealmList<RealmStringPrimitive>());
      }
    }

    // Applies all collected values to the existing object in one step.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted object or one from a closed Realm gives a fixed message instead of throwing from
    // the accessors.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmAccountOnBoardingInfo = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateCompleted:");
    stringBuilder.append(realmGet$dateCompleted() != null ? realmGet$dateCompleted() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{industry:");
    stringBuilder.append(realmGet$industry() != null ? realmGet$industry() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{estimatedRevenue:");
    stringBuilder.append(realmGet$estimatedRevenue() != null ? realmGet$estimatedRevenue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_helpAreas:");
    stringBuilder.append("RealmList<RealmStringPrimitive>[").append(realmGet$_helpAreas().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_paymentOptions:");
    stringBuilder.append("RealmList<RealmStringPrimitive>[").append(realmGet$_paymentOptions().size()).append("]");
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
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its upper and lower 32 bits.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only objects of exactly this class can be equal; an unmanaged RealmAccountOnBoardingInfo
    // never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy aRealmAccountOnBoardingInfo = (com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmAccountOnBoardingInfo.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // A frozen proxy and a live proxy of the same row compare unequal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Different versions of the same file, for example two frozen snapshots, also make the proxies
    // unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmAccountOnBoardingInfo.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The row's object key is the final test after the file and table checks have passed.
    if (proxyState.getRow$realm().getObjectKey() != aRealmAccountOnBoardingInfo.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
