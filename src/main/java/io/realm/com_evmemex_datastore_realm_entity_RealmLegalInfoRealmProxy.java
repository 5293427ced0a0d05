/*
 * Maps the RealmLegalInfo model onto one row of the RealmLegalInfo table: each getter and setter
 * reads or writes a column through the row held in proxyState, using column keys kept in
 * RealmLegalInfoColumnInfo. Proxies get their realm, row and column info from the thread's object
 * context, which newProxyInstance and copyOrUpdate fill and clear around each construction. The
 * static methods move whole object graphs: copyOrUpdate picks between copy (a new row) and update
 * (an existing row found by _id), insertOrUpdate writes rows directly by object key, and
 * createDetachedCopy builds plain objects back from managed ones. Every graph walk keeps an
 * identity cache so that a shared or cyclic link is written once and resolves to the same result.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmLegalAddressData;
import com.evmemex.datastore.realm.entity.RealmLegalInfo;
import com.evmemex.datastore.realm.entity.RealmLegalPhoneData;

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

public class com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy extends RealmLegalInfo
    implements RealmObjectProxy {

  @SuppressWarnings("all")
  static final class RealmLegalInfoColumnInfo extends ColumnInfo {
    /**
     * Column keys resolved from the live schema for each of the seven properties; every accessor
     * and static writer addresses columns through these keys, never by name.
     */
    long _idColKey;
    long entityTypeColKey;
    long legalNameColKey;
    long _phoneColKey;
    long _addressColKey;
    long _primaryPlaceOfBusinessColKey;
    long addressSameAsPrimaryPlaceColKey;

    /**
     * super(7) sizes the base for seven columns, matching the seven addColumnDetails calls below;
     * the internal and public column names are the same for every property.
     */
    RealmLegalInfoColumnInfo(OsSchemaInfo schemaInfo) {
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLegalInfo");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.entityTypeColKey = addColumnDetails("entityType", "entityType", objectSchemaInfo);
      this.legalNameColKey = addColumnDetails("legalName", "legalName", objectSchemaInfo);
      this._phoneColKey = addColumnDetails("_phone", "_phone", objectSchemaInfo);
      this._addressColKey = addColumnDetails("_address", "_address", objectSchemaInfo);
      this._primaryPlaceOfBusinessColKey = addColumnDetails("_primaryPlaceOfBusiness", "_primaryPlaceOfBusiness", objectSchemaInfo);
      this.addressSameAsPrimaryPlaceColKey = addColumnDetails("addressSameAsPrimaryPlace", "addressSameAsPrimaryPlace", objectSchemaInfo);
    }

    /**
     * The base constructor receives the mutable flag, and copy(src, this) then carries the seven
     * keys over, so the result addresses the same columns as src.
     */
    RealmLegalInfoColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmLegalInfoColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
      final RealmLegalInfoColumnInfo src = (RealmLegalInfoColumnInfo) rawSrcColumnInfo;
      final RealmLegalInfoColumnInfo dst = (RealmLegalInfoColumnInfo) rawDstColumnInfo;
      dst._idColKey = src._idColKey;
      dst.entityTypeColKey = src.entityTypeColKey;
      dst.legalNameColKey = src.legalNameColKey;
      dst._phoneColKey = src._phoneColKey;
      dst._addressColKey = src._addressColKey;
      dst._primaryPlaceOfBusinessColKey = src._primaryPlaceOfBusinessColKey;
      dst.addressSameAsPrimaryPlaceColKey = src.addressSameAsPrimaryPlaceColKey;
    }
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
   * without a check.
   */
  private RealmLegalInfoColumnInfo columnInfo;
  private ProxyState<RealmLegalInfo> proxyState;

  /**
   * The body dereferences proxyState unguarded, so realm$injectObjectContext must already have run
   * against a context that newProxyInstance or copyOrUpdate set up; after this call setters stop
   * taking the construction path.
   */
  com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmLegalInfoColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmLegalInfo>(this);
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
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    } else {
      proxyState.getRealm$realm().checkIfValid();
      throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$entityType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.entityTypeColKey);
  }

  @Override
  public void realmSet$entityType(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // The table-level call is used here instead of row.setNull so the write can carry the
        // default-value flag.
        row.getTable().setNull(columnInfo.entityTypeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.entityTypeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.entityTypeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.entityTypeColKey, value);
    }
  }

  @Override
  public String realmGet$legalName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.legalNameColKey);
  }

  @Override
  public void realmSet$legalName(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.legalNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.legalNameColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.legalNameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.legalNameColKey, value);
    }
  }

  @Override
  public RealmLegalPhoneData realmGet$_phone() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._phoneColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmLegalPhoneData.class, proxyState.getRow$realm().getLink(columnInfo._phoneColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$_phone(RealmLegalPhoneData value) {
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_phone")) {
        return;
      }
      // An unmanaged value is copied into the Realm with copyToRealmOrUpdate first, since a link
      // can only point at an existing row's object key; outside construction no such copy is made.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._phoneColKey);
      } else {
        // checkValidObject runs on the value before its proxy state is used to read the linked
        // object key.
        this.proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._phoneColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    // After construction a null value clears the link, and any other value is checked and linked
    // by its object key.
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._phoneColKey);
    } else {
      this.proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._phoneColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  public RealmLegalAddressData realmGet$_address() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._addressColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmLegalAddressData.class, proxyState.getRow$realm().getLink(columnInfo._addressColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$_address(RealmLegalAddressData value) {
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_address")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._addressColKey);
      } else {
        this.proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._addressColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._addressColKey);
    } else {
      this.proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._addressColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  public RealmLegalAddressData realmGet$_primaryPlaceOfBusiness() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._primaryPlaceOfBusinessColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmLegalAddressData.class, proxyState.getRow$realm().getLink(columnInfo._primaryPlaceOfBusinessColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$_primaryPlaceOfBusiness(RealmLegalAddressData value) {
    Realm realm = (Realm) this.proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_primaryPlaceOfBusiness")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._primaryPlaceOfBusinessColKey);
      } else {
        this.proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._primaryPlaceOfBusinessColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._primaryPlaceOfBusinessColKey);
    } else {
      this.proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._primaryPlaceOfBusinessColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  public Boolean realmGet$addressSameAsPrimaryPlace() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.addressSameAsPrimaryPlaceColKey)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.addressSameAsPrimaryPlaceColKey);
  }

  @Override
  public void realmSet$addressSameAsPrimaryPlace(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.addressSameAsPrimaryPlaceColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.addressSameAsPrimaryPlaceColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.addressSameAsPrimaryPlaceColKey);
    } else {
      proxyState.getRow$realm().setBoolean(columnInfo.addressSameAsPrimaryPlaceColKey, value);
    }
  }

  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmLegalInfo", false, 7, 0);
    // arguments after the type: isPrimaryKey, isIndexed, isRequired
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "entityType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "legalName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "_phone", RealmFieldType.OBJECT, "RealmLegalPhoneData");
    builder.addPersistedLinkProperty("", "_address", RealmFieldType.OBJECT, "RealmLegalAddressData");
    builder.addPersistedLinkProperty("", "_primaryPlaceOfBusiness", RealmFieldType.OBJECT, "RealmLegalAddressData");
    builder.addPersistedProperty("", "addressSameAsPrimaryPlace", RealmFieldType.BOOLEAN, false, false, false);
    return builder.build();
  }

  /**
   * Built once when the class initialises and returned unchanged by every call to
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column keys against the given schema through the schema-reading constructor.
   */
  public static RealmLegalInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmLegalInfoColumnInfo(schemaInfo);
  }

  /**
   * The context is set with default values not accepted and no excluded fields, the proxy is
   * built, then the context is cleared so a later construction on this thread cannot pick up this
   * row.
   */
  static com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    // the proxy constructor picks up its realm, row and column info from the thread's object context
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(RealmLegalInfo.class), false, Collections.<String>emptyList());
    com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns an existing managed object untouched, reuses a cached result, or else decides between
   * updating the row with the same _id and creating a new row. Example: update is true and a row
   * with _id "A" exists, so a proxy is bound to it and update overwrites its columns; if no row
   * holds "A", canUpdate drops to false and copy runs, still receiving update as true for nested
   * links.
   */
  public static RealmLegalInfo copyOrUpdate(Realm realm, RealmLegalInfoColumnInfo columnInfo, RealmLegalInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this block even if managed, so they are always copied or merged as data.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
        // A managed object from a Realm on another thread is rejected before any data is read from
        // it.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file path means the object already lives in this Realm, so it is
        // returned as it is.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already produced in this operation, so an object
    // reached twice in a graph maps to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmLegalInfo) cachedRealmObject;
    }

    com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmLegalInfo.class);
      // findFirstString returns -1 when no row has this _id, which switches the call over to copy.
      long objKey = table.findFirstString(columnInfo._idColKey, object.realmGet$_id());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // The try/finally clears the thread's object context even if construction throws, so a
          // stale row cannot leak into a later proxy.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy();
          // Caching before update runs lets a link cycle that leads back to this object resolve to
          // this proxy instead of recursing.
          cache.put(object, realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Scalar columns go into one OsObjectBuilder call that creates the row; links are set afterwards
   * through the new proxy's setters, which by then take the post-construction path.
   */
  public static RealmLegalInfo copy(Realm realm, RealmLegalInfoColumnInfo columnInfo, RealmLegalInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmLegalInfo) cachedRealmObject;
    }

    Table table = realm.getTable(RealmLegalInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo.entityTypeColKey, newObject.realmGet$entityType());
    builder.addString(columnInfo.legalNameColKey, newObject.realmGet$legalName());
    builder.addBoolean(columnInfo.addressSameAsPrimaryPlaceColKey, newObject.realmGet$addressSameAsPrimaryPlace());

    // createNewObject writes the row with _id and the scalar columns; newProxyInstance then binds
    // a proxy to it.
    com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // The new proxy is cached before any link is followed, so a cycle back to newObject finds it
    // instead of creating a second row.
    cache.put(newObject, realmObjectCopy);

    // For each link: null clears it, a cached target is reused, and otherwise the target is copied
    // or updated recursively with the same update flag and cache.
    RealmLegalPhoneData _phoneObj = newObject.realmGet$_phone();
    if (_phoneObj == null) {
      realmObjectCopy.realmSet$_phone(null);
    } else {
      RealmLegalPhoneData cache_phone = (RealmLegalPhoneData) cache.get(_phoneObj);
      if (cache_phone != null) {
        realmObjectCopy.realmSet$_phone(cache_phone);
      } else {
        realmObjectCopy.realmSet$_phone(com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.RealmLegalPhoneDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalPhoneData.class), _phoneObj, update, cache, flags));
      }
    }

    RealmLegalAddressData _addressObj = newObject.realmGet$_address();
    if (_addressObj == null) {
      realmObjectCopy.realmSet$_address(null);
    } else {
      RealmLegalAddressData cache_address = (RealmLegalAddressData) cache.get(_addressObj);
      if (cache_address != null) {
        realmObjectCopy.realmSet$_address(cache_address);
      } else {
        realmObjectCopy.realmSet$_address(com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.RealmLegalAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalAddressData.class), _addressObj, update, cache, flags));
      }
    }

    RealmLegalAddressData _primaryPlaceOfBusinessObj = newObject.realmGet$_primaryPlaceOfBusiness();
    if (_primaryPlaceOfBusinessObj == null) {
      realmObjectCopy.realmSet$_primaryPlaceOfBusiness(null);
    } else {
      RealmLegalAddressData cache_primaryPlaceOfBusiness = (RealmLegalAddressData) cache.get(_primaryPlaceOfBusinessObj);
      if (cache_primaryPlaceOfBusiness != null) {
        realmObjectCopy.realmSet$_primaryPlaceOfBusiness(cache_primaryPlaceOfBusiness);
      } else {
        realmObjectCopy.realmSet$_primaryPlaceOfBusiness(com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.RealmLegalAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalAddressData.class), _primaryPlaceOfBusinessObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one object without building proxies and returns its object key. An object already
   * managed by a Realm at the same path just returns its own key. Otherwise the row with the same
   * _id is reused or a new one created, and every column is then overwritten, nulls included.
   */
  public static long insertOrUpdate(Realm realm, RealmLegalInfo object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(RealmLegalInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmLegalInfoColumnInfo columnInfo = (RealmLegalInfoColumnInfo) realm.getSchema().getColumnInfo(RealmLegalInfo.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = object.realmGet$_id();
    long objKey = -1L;
    // Lookup is skipped for a null _id, so objKey stays -1 and a row is created with a null
    // primary key value.
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The key is cached before links are followed, so a cycle that returns to this object gets
    // this key instead of inserting again.
    cache.put(object, objKey);

    String realmGet$entityType = object.realmGet$entityType();
    if (realmGet$entityType != null) {
      // The trailing false writes the value as a regular, non-default change.
      Table.nativeSetString(tableNativePtr, columnInfo.entityTypeColKey, objKey, realmGet$entityType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeColKey, objKey, false);
    }

    String realmGet$legalName = object.realmGet$legalName();
    if (realmGet$legalName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.legalNameColKey, objKey, realmGet$legalName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.legalNameColKey, objKey, false);
    }

    // Each link takes the key cached for its target or inserts the target recursively; a null link
    // is cleared so an existing row loses any old link.
    RealmLegalPhoneData _phoneObj = object.realmGet$_phone();
    if (_phoneObj != null) {
      Long cache_phone = cache.get(_phoneObj);
      if (cache_phone == null) {
        cache_phone = com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.insertOrUpdate(realm, _phoneObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._phoneColKey, objKey, cache_phone, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._phoneColKey, objKey);
    }

    RealmLegalAddressData _addressObj = object.realmGet$_address();
    if (_addressObj != null) {
      Long cache_address = cache.get(_addressObj);
      if (cache_address == null) {
        cache_address = com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.insertOrUpdate(realm, _addressObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._addressColKey, objKey, cache_address, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._addressColKey, objKey);
    }

    RealmLegalAddressData _primaryPlaceOfBusinessObj = object.realmGet$_primaryPlaceOfBusiness();
    if (_primaryPlaceOfBusinessObj != null) {
      Long cache_primaryPlaceOfBusiness = cache.get(_primaryPlaceOfBusinessObj);
      if (cache_primaryPlaceOfBusiness == null) {
        cache_primaryPlaceOfBusiness = com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.insertOrUpdate(realm, _primaryPlaceOfBusinessObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._primaryPlaceOfBusinessColKey, objKey, cache_primaryPlaceOfBusiness, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._primaryPlaceOfBusinessColKey, objKey);
    }

    Boolean realmGet$addressSameAsPrimaryPlace = object.realmGet$addressSameAsPrimaryPlace();
    if (realmGet$addressSameAsPrimaryPlace != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.addressSameAsPrimaryPlaceColKey, objKey, realmGet$addressSameAsPrimaryPlace, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.addressSameAsPrimaryPlaceColKey, objKey, false);
    }
    return objKey;
  }

  /**
   * Batch form of insertOrUpdate: table pointer and column info are fetched once for the whole
   * loop, and nothing is returned, so callers read each object's key from the cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmLegalInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmLegalInfoColumnInfo columnInfo = (RealmLegalInfoColumnInfo) realm.getSchema().getColumnInfo(RealmLegalInfo.class);
    long pkColumnKey = columnInfo._idColKey;
    RealmLegalInfo object = null;
    while (objects.hasNext()) {
      object = (RealmLegalInfo) objects.next();
      // An object already in the cache, from earlier in this batch or as a link target, is
      // skipped.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object from a Realm at the same path is not rewritten; its existing key is
          // only recorded.
          cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // From here each object gets the same row lookup and column writes as the single-object
      // insertOrUpdate.
      String primaryKeyValue = object.realmGet$_id();
      long objKey = -1L;
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, objKey);

      String realmGet$entityType = object.realmGet$entityType();
      if (realmGet$entityType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.entityTypeColKey, objKey, realmGet$entityType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeColKey, objKey, false);
      }

      String realmGet$legalName = object.realmGet$legalName();
      if (realmGet$legalName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.legalNameColKey, objKey, realmGet$legalName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.legalNameColKey, objKey, false);
      }

      RealmLegalPhoneData _phoneObj = object.realmGet$_phone();
      if (_phoneObj != null) {
        Long cache_phone = cache.get(_phoneObj);
        if (cache_phone == null) {
          cache_phone = com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.insertOrUpdate(realm, _phoneObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._phoneColKey, objKey, cache_phone, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._phoneColKey, objKey);
      }

      RealmLegalAddressData _addressObj = object.realmGet$_address();
      if (_addressObj != null) {
        Long cache_address = cache.get(_addressObj);
        if (cache_address == null) {
          cache_address = com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.insertOrUpdate(realm, _addressObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._addressColKey, objKey, cache_address, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._addressColKey, objKey);
      }

      RealmLegalAddressData _primaryPlaceOfBusinessObj = object.realmGet$_primaryPlaceOfBusiness();
      if (_primaryPlaceOfBusinessObj != null) {
        Long cache_primaryPlaceOfBusiness = cache.get(_primaryPlaceOfBusinessObj);
        if (cache_primaryPlaceOfBusiness == null) {
          cache_primaryPlaceOfBusiness = com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.insertOrUpdate(realm, _primaryPlaceOfBusinessObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._primaryPlaceOfBusinessColKey, objKey, cache_primaryPlaceOfBusiness, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._primaryPlaceOfBusinessColKey, objKey);
      }

      Boolean realmGet$addressSameAsPrimaryPlace = object.realmGet$addressSameAsPrimaryPlace();
      if (realmGet$addressSameAsPrimaryPlace != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.addressSameAsPrimaryPlaceColKey, objKey, realmGet$addressSameAsPrimaryPlace, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.addressSameAsPrimaryPlaceColKey, objKey, false);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int: for key 4294967296, key >>> 32 is 1, the XOR is
    // 4294967297, and the int cast keeps the low 32 bits, 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy aRealmLegalInfo = (com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmLegalInfo.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // The same row seen at two different Realm versions compares unequal even though hashCode
    // matches.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmLegalInfo.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRealmLegalInfo.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Builds an unmanaged copy that follows links down to maxDepth; links past that depth, or null
   * sources, come back null. The cache records the shallowest depth at which each object was
   * copied, so an object reached again at that depth or deeper is reused as is.
   */
  public static RealmLegalInfo createDetachedCopy(RealmLegalInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmLegalInfo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmLegalInfo();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Example with maxDepth 1: an object first reached at depth 1 gets null links, since depth 2
      // exceeds 1; reached again at depth 0 it is refilled in place, and its links are then copied
      // at depth 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmLegalInfo)cachedObject.object;
      }
      unmanagedObject = (RealmLegalInfo)cachedObject.object;
      // The existing unmanaged object is reused rather than replaced, so references to it from
      // earlier in the graph see the refilled values.
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
    unmanagedObject.realmSet$entityType(realmObject.realmGet$entityType());
    unmanagedObject.realmSet$legalName(realmObject.realmGet$legalName());

    // Deep copy of _phone
    unmanagedObject.realmSet$_phone(com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.createDetachedCopy(realmObject.realmGet$_phone(), currentDepth + 1, maxDepth, cache));

    // Deep copy of _address
    unmanagedObject.realmSet$_address(com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.createDetachedCopy(realmObject.realmGet$_address(), currentDepth + 1, maxDepth, cache));

    // Deep copy of _primaryPlaceOfBusiness
    unmanagedObject.realmSet$_primaryPlaceOfBusiness(com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.createDetachedCopy(realmObject.realmGet$_primaryPlaceOfBusiness(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$addressSameAsPrimaryPlace(realmObject.realmGet$addressSameAsPrimaryPlace());
    return unmanagedObject;
  }

  /**
   * Rewrites every column of the row behind realmObject from newObject, nulls included, with one
   * builder call. Nested targets not in the cache go through copyOrUpdate with update forced true,
   * so rows with matching keys are overwritten all the way down. The return value is the existing
   * proxy, not newObject.
   */
  static RealmLegalInfo update(Realm realm, RealmLegalInfoColumnInfo columnInfo, RealmLegalInfo realmObject, RealmLegalInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(RealmLegalInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo.entityTypeColKey, newObject.realmGet$entityType());
    builder.addString(columnInfo.legalNameColKey, newObject.realmGet$legalName());

    RealmLegalPhoneData _phoneObj = newObject.realmGet$_phone();
    if (_phoneObj == null) {
      builder.addNull(columnInfo._phoneColKey);
    } else {
      RealmLegalPhoneData cache_phone = (RealmLegalPhoneData) cache.get(_phoneObj);
      if (cache_phone != null) {
        // addObject takes a proxy already produced in this operation, keeping shared targets on
        // one row.
        builder.addObject(columnInfo._phoneColKey, cache_phone);
      } else {
        builder.addObject(columnInfo._phoneColKey, com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.RealmLegalPhoneDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalPhoneData.class), _phoneObj, true, cache, flags));
      }
    }

    RealmLegalAddressData _addressObj = newObject.realmGet$_address();
    if (_addressObj == null) {
      builder.addNull(columnInfo._addressColKey);
    } else {
      RealmLegalAddressData cache_address = (RealmLegalAddressData) cache.get(_addressObj);
      if (cache_address != null) {
        builder.addObject(columnInfo._addressColKey, cache_address);
      } else {
        builder.addObject(columnInfo._addressColKey, com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.RealmLegalAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalAddressData.class), _addressObj, true, cache, flags));
      }
    }

    RealmLegalAddressData _primaryPlaceOfBusinessObj = newObject.realmGet$_primaryPlaceOfBusiness();
    if (_primaryPlaceOfBusinessObj == null) {
      builder.addNull(columnInfo._primaryPlaceOfBusinessColKey);
    } else {
      RealmLegalAddressData cache_primaryPlaceOfBusiness = (RealmLegalAddressData) cache.get(_primaryPlaceOfBusinessObj);
      if (cache_primaryPlaceOfBusiness != null) {
        builder.addObject(columnInfo._primaryPlaceOfBusinessColKey, cache_primaryPlaceOfBusiness);
      } else {
        builder.addObject(columnInfo._primaryPlaceOfBusinessColKey, com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.RealmLegalAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalAddressData.class), _primaryPlaceOfBusinessObj, true, cache, flags));
      }
    }

    builder.addBoolean(columnInfo.addressSameAsPrimaryPlaceColKey, newObject.realmGet$addressSameAsPrimaryPlace());

    // Columns gathered above are written in this single call; nothing reaches the row before it.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmLegalInfo = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{entityType:");
    stringBuilder.append(realmGet$entityType() != null ? realmGet$entityType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{legalName:");
    stringBuilder.append(realmGet$legalName() != null ? realmGet$legalName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_phone:");
    stringBuilder.append(realmGet$_phone() != null ? "RealmLegalPhoneData" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_address:");
    stringBuilder.append(realmGet$_address() != null ? "RealmLegalAddressData" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_primaryPlaceOfBusiness:");
    stringBuilder.append(realmGet$_primaryPlaceOfBusiness() != null ? "RealmLegalAddressData" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{addressSameAsPrimaryPlace:");
    stringBuilder.append(realmGet$addressSameAsPrimaryPlace() != null ? realmGet$addressSameAsPrimaryPlace() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }
}
