/*
 * Maps the RealmDocumentStates model onto one row of a Realm database table. Each
 * realmGet$/realmSet$ accessor checks the owning Realm and then reads or writes a single column,
 * using column keys held in a RealmDocumentStatesColumnInfo. The static helpers move objects in
 * and out of the database. copyOrUpdate chooses between copy, which builds a new row, and update,
 * which overwrites the row found by the _id primary key. insertOrUpdate writes through native
 * table calls, and createDetachedCopy builds unmanaged copies down to a depth limit. Each helper
 * threads an identity cache through its calls, so an object reached twice, including through the
 * pDocument link, is handled once.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocument;
import com.evmemex.datastore.realm.entity.RealmDocumentStates;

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

/**
 * Managed view of a RealmDocumentStates row: values are not kept in Java fields but read from and
 * written to the row through proxyState. The constructor dereferences proxyState, so it relies on
 * realm$injectObjectContext having filled it from the per-thread object context. newProxyInstance
 * and copyOrUpdate set that context before construction and clear it afterwards.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy extends RealmDocumentStates
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
   * the 12 properties a RealmDocumentStates table must have.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this object's table, taken from the object context on injection; every
   * accessor looks up its column through these keys.
   */
  private RealmDocumentStatesColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs; afterwards it holds the Realm, the row, the
   * default-value flag and the excluded field names used by the setters below.
   */
  private ProxyState<RealmDocumentStates> proxyState;

  /**
   * Marking construction finished switches every setter from its isUnderConstruction branch to its
   * managed branch, which writes to the row immediately.
   */
  com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy() {
    /* Finalize the Realm constructor */
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection happens at most once: a second call leaves the existing state, row and column info
    // untouched.
    if (this.proxyState != null) {
      return;
    }

    // The context is per thread and must already hold this object's Realm, row and column info.
    // Otherwise the proxy is bound to whatever the context holds at this point.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmDocumentStatesColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmDocumentStates>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public RealmDocument realmGet$pDocument() {
    // Every getter starts with this check, so reading from a Realm that can no longer be used
    // fails here, before any column is touched.
    proxyState.getRealm$realm().checkIfValid();

    // An empty link returns null instead of building a proxy for a missing row.
    if (proxyState.getRow$realm().isNullLink(columnInfo.pDocumentColKey)) {
      return null;
    }
    // Wraps the linked row's object key as a managed RealmDocument, with default values turned off
    // and no excluded fields, the same settings newProxyInstance uses.
    return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmDocument.class, proxyState.getRow$realm().getLink(columnInfo.pDocumentColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$pDocument(RealmDocument value) {
    // Cast up front so that, during construction, the value can be replaced by its managed copy
    // before the link is written.
    RealmModel realmModel = (RealmModel) value;
    final Realm realm = (Realm) proxyState.getRealm$realm();

    // Construction-time writes happen only when the context allows default values and pDocument is
    // not in the excluded list; otherwise they are dropped without error.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("pDocument")) {
        return;
      }
      // An unmanaged document has no row to point at, so it is first copied into the Realm (or
      // merged by primary key), and the link targets that copy.
      if (value != null && !RealmObject.isManaged(value)) {
        realmModel = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (realmModel == null) {
        row.nullifyLink(columnInfo.pDocumentColKey);
      } else {
        // Rejects a model that checkValidObject finds unusable for this Realm before its object
        // key is read.
        proxyState.checkValidObject(realmModel);

        // Writes through the table with the row's own object key. The trailing true is passed only
        // in this construction branch, unlike the managed setLink below.
        row.getTable().setLink(columnInfo.pDocumentColKey, row.getObjectKey(), ((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
    } else {
      // In the managed branch no copy is made: the value is passed as is to checkValidObject and,
      // if accepted, linked by its object key.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        // Passing null clears the link; it does not delete the linked RealmDocument row.
        proxyState.getRow$realm().nullifyLink(columnInfo.pDocumentColKey);
      } else {
        proxyState.checkValidObject(realmModel);

        proxyState.getRow$realm().setLink(columnInfo.pDocumentColKey, ((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$_id() {
    // _id is declared as a required primary-key string in the expected schema, so this reads a
    // column that is not meant to hold null.
    proxyState.getRealm$realm().checkIfValid();

    return (String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  @Override
  public void realmSet$_id(String value) {
    // During construction the value is ignored rather than written: copy and insertOrUpdate set
    // _id through the builder or row creation instead.
    if (proxyState.isUnderConstruction()) {
      return;
    } else {
      proxyState.getRealm$realm().checkIfValid();

      // Once the object exists, changing _id always throws, even if the new value equals the
      // current one, because the branch never compares values.
      throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$_email() {
    // _email is nullable in the schema, so this may return null.
    proxyState.getRealm$realm().checkIfValid();

    return (String) proxyState.getRow$realm().getString(columnInfo._emailColKey);
  }

  @Override
  public void realmSet$_email(String value) {
    // Unlike pDocument, the string setters check only the default-value flag during construction
    // and do not consult the excluded field list.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      // Null is written as an explicit null cell instead of an empty string, so getters can tell
      // the two apart.
      if (value == null) {
        row.getTable().setNull(columnInfo._emailColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo._emailColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();

      // The managed branch mirrors the construction branch but writes through the row itself after
      // the validity check.
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo._emailColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo._emailColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$_overall() {
    // Same pattern as _email: a nullable string column read straight from the row.
    proxyState.getRealm$realm().checkIfValid();

    return (String) proxyState.getRow$realm().getString(columnInfo._overallColKey);
  }

  @Override
  public void realmSet$_overall(String value) {
    // Construction writes are skipped when default values are off, exactly as for _email.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo._overallColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo._overallColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed write: null clears the cell, any other string replaces it.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo._overallColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo._overallColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public Date realmGet$sentDate() {
    // Date getters check for null first and return null, so getDate is only called on a cell that
    // holds a value.
    proxyState.getRealm$realm().checkIfValid();

    if (proxyState.getRow$realm().isNull(columnInfo.sentDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.sentDateColKey);
  }

  @Override
  public void realmSet$sentDate(Date value) {
    // Construction-time date write, gated by the default-value flag like every other setter here.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sentDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.sentDateColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed date write: null clears the cell, a Date replaces it.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.sentDateColKey);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.sentDateColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public Date realmGet$printedDate() {
    // Nullable date column: an empty cell yields null.
    proxyState.getRealm$realm().checkIfValid();

    if (proxyState.getRow$realm().isNull(columnInfo.printedDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.printedDateColKey);
  }

  @Override
  public void realmSet$printedDate(Date value) {
    // Same gate as the other date setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.printedDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.printedDateColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed branch for printedDate.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.printedDateColKey);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.printedDateColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public Date realmGet$openedDate() {
    // Nullable date column: an empty cell yields null.
    proxyState.getRealm$realm().checkIfValid();

    if (proxyState.getRow$realm().isNull(columnInfo.openedDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.openedDateColKey);
  }

  @Override
  public void realmSet$openedDate(Date value) {
    // Same gate as the other date setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.openedDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.openedDateColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed branch for openedDate.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.openedDateColKey);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.openedDateColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public Date realmGet$_dueDate() {
    // Nullable date column: an empty cell yields null.
    proxyState.getRealm$realm().checkIfValid();

    if (proxyState.getRow$realm().isNull(columnInfo._dueDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo._dueDateColKey);
  }

  @Override
  public void realmSet$_dueDate(Date value) {
    // Same gate as the other date setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo._dueDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo._dueDateColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed branch for _dueDate.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo._dueDateColKey);
      } else {
        proxyState.getRow$realm().setDate(columnInfo._dueDateColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public Date realmGet$paidDate() {
    // Nullable date column: an empty cell yields null.
    proxyState.getRealm$realm().checkIfValid();

    if (proxyState.getRow$realm().isNull(columnInfo.paidDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.paidDateColKey);
  }

  @Override
  public void realmSet$paidDate(Date value) {
    // Same gate as the other date setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.paidDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.paidDateColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed branch for paidDate.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.paidDateColKey);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.paidDateColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public Date realmGet$doneDate() {
    // Nullable date column: an empty cell yields null.
    proxyState.getRealm$realm().checkIfValid();

    if (proxyState.getRow$realm().isNull(columnInfo.doneDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.doneDateColKey);
  }

  @Override
  public void realmSet$doneDate(Date value) {
    // Same gate as the other date setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.doneDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.doneDateColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed branch for doneDate.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.doneDateColKey);
      } else {
        proxyState.getRow$realm().setDate(columnInfo.doneDateColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$_status() {
    // Nullable string column read straight from the row.
    proxyState.getRealm$realm().checkIfValid();

    return (String) proxyState.getRow$realm().getString(columnInfo._statusColKey);
  }

  @Override
  public void realmSet$_status(String value) {
    // Same construction gate as the other string setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo._statusColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo._statusColKey, row.getObjectKey(), value, true);
      }
    } else {
      // Managed branch for _status.
      proxyState.getRealm$realm().checkIfValid();

      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo._statusColKey);
      } else {
        proxyState.getRow$realm().setString(columnInfo._statusColKey, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$hasPendingPayments() {
    // hasPendingPayments is required in the schema and a primitive boolean, so there is no null
    // check on read.
    proxyState.getRealm$realm().checkIfValid();

    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasPendingPaymentsColKey);
  }

  @Override
  public void realmSet$hasPendingPayments(boolean value) {
    // There is no null path in either branch: the primitive value is always written when the
    // branch runs.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.hasPendingPaymentsColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();

      proxyState.getRow$realm().setBoolean(columnInfo.hasPendingPaymentsColKey, value);
    }
  }

  /**
   * The builder is sized for 12 persisted properties and no computed ones, matching the 12 columns
   * RealmDocumentStatesColumnInfo registers.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentStates", false, 12, 0);
    // pDocument is the single link property and points to the RealmDocument table.
    builder.addPersistedLinkProperty("", "pDocument", RealmFieldType.OBJECT, "RealmDocument");
    // The three flags after the type are read here as primary key, indexed and required. _id is
    // the only primary key, and it and hasPendingPayments are the only required properties.
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    // Every property from here to _status is nullable, which is why the setters and insertOrUpdate
    // write explicit nulls for them.
    builder.addPersistedProperty("", "_email", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "_overall", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "sentDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "printedDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "openedDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "_dueDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "paidDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "doneDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "_status", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "hasPendingPayments", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Returns the instance built at class load, so every caller sees the same schema object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Column keys are resolved against the given schema, not against expectedObjectSchemaInfo.
   */
  public static RealmDocumentStatesColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new RealmDocumentStatesColumnInfo(schemaInfo);
  }

  /**
   * Wraps an existing row in a proxy; the row must belong to the given Realm's RealmDocumentStates
   * table.
   */
  static com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Sets the context before construction so injection binds the new proxy to this row, with
    // default values off and no excluded fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentStates.class), false, Collections.<String>emptyList());
    com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy();
    // Cleared right after construction so a later proxy built on this thread cannot pick up this
    // row by mistake.
    objectContext.clear();
    return obj;
  }

  public static RealmDocumentStates copyOrUpdate(Realm realm,
      RealmDocumentStatesColumnInfo columnInfo, RealmDocumentStates object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, non-frozen proxies take this shortcut. Frozen objects and unmanaged objects
        // fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // A live proxy from another thread's Realm is rejected outright rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy already stored in the same Realm file is returned unchanged; one from a
                // different path is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object already copied in this pass is returned from the cache, so shared or circular
    // references map to one row.
    RealmObjectProxy cachedProxy = cache.get(object);
    if (cachedProxy != null) {
      return (RealmDocumentStates) cachedProxy;
    }

    com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy realmObjectCopy = null;
    boolean canUpdate = update;
    // With update requested, the source _id is looked up. If no row has that key, canUpdate drops
    // to false and the object is copied as new.
    if (canUpdate) {
      Table table = realm.getTable(RealmDocumentStates.class);
      long pkColumnKey = columnInfo._idColKey;
      long objKey = table.findFirstString(pkColumnKey, object.realmGet$_id());
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Builds a proxy on the existing row and caches it before update runs, so any recursion
          // back to this object reuses the same proxy.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } finally {
          // Cleared in finally so a failure during construction does not leave this row in the
          // thread's context.
          objectContext.clear();
        }
      }
    }

    // For example, with update true and an _id already stored, the existing row is overwritten;
    // with update false, or with no matching row, a new row is created.
    return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static RealmDocumentStates copy(Realm realm, RealmDocumentStatesColumnInfo columnInfo,
      RealmDocumentStates newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A cache hit means this object was already copied during the current call tree.
    RealmObjectProxy cachedProxy = cache.get(newObject);
    if (cachedProxy != null) {
      return (RealmDocumentStates) cachedProxy;
    }

    Table table = realm.getTable(RealmDocumentStates.class);
    // All scalar columns, including the _id primary key, are collected in the builder and written
    // in one step by createNewObject.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo._emailColKey, newObject.realmGet$_email());
    builder.addString(columnInfo._overallColKey, newObject.realmGet$_overall());
    builder.addDate(columnInfo.sentDateColKey, newObject.realmGet$sentDate());
    builder.addDate(columnInfo.printedDateColKey, newObject.realmGet$printedDate());
    builder.addDate(columnInfo.openedDateColKey, newObject.realmGet$openedDate());
    builder.addDate(columnInfo._dueDateColKey, newObject.realmGet$_dueDate());
    builder.addDate(columnInfo.paidDateColKey, newObject.realmGet$paidDate());
    builder.addDate(columnInfo.doneDateColKey, newObject.realmGet$doneDate());
    builder.addString(columnInfo._statusColKey, newObject.realmGet$_status());
    builder.addBoolean(columnInfo.hasPendingPaymentsColKey, newObject.realmGet$hasPendingPayments());

    // Cache the new object before linking, so circular references resolve through the cache.
    com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // The cache entry must exist before pDocument is copied, because that copy may lead back to
    // this object.
    cache.put(newObject, realmObjectCopy);

    RealmDocument pDocumentObj = newObject.realmGet$pDocument();
    if (pDocumentObj == null) {
      // A null link on the source clears the link on the copy.
      realmObjectCopy.realmSet$pDocument(null);
    } else {
      // A document already copied in this pass is linked directly instead of being copied again.
      RealmDocument cachepDocument = (RealmDocument) cache.get(pDocumentObj);
      if (cachepDocument != null) {
        realmObjectCopy.realmSet$pDocument(cachepDocument);
      } else {
        // Otherwise the document goes through RealmDocument's own copyOrUpdate, with the same
        // update flag and cache as this call.
        realmObjectCopy.realmSet$pDocument(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class), pDocumentObj, update, cache, flags));
      }
    }
    // Returns the managed copy, not the source object passed in.
    return realmObjectCopy;
  }

  public static long insertOrUpdate(Realm realm, RealmDocumentStates object,
      Map<RealmModel, Long> cache) {
    // A live proxy already stored in this Realm file is not rewritten; its existing object key is
    // returned as is.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.realmGet$proxyState().getRealm$realm() != null
                && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
        }
    }
    // Writes go through the native table pointer and return the row's object key, without building
    // any proxy objects.
    Table table = realm.getTable(RealmDocumentStates.class);
    long tableNativePtr = table.getNativePtr();
    RealmDocumentStatesColumnInfo columnInfo = (RealmDocumentStatesColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentStates.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = object.realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    // With a null _id the lookup is skipped and a new row is created with that value.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // Upsert by primary key: the existing row is reused when found, otherwise a row is created,
    // and either way all columns below are overwritten.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Cached before following pDocument, so a RealmDocument that leads back to this object finds
    // this row instead of inserting it again.
    cache.put(object, rowIndex);

    RealmDocument pDocumentObj = object.realmGet$pDocument();
    if (pDocumentObj != null) {
      Long cachepDocument = cache.get(pDocumentObj);
      if (cachepDocument == null) {
        // A document not yet in the cache is inserted or updated first, and its returned object
        // key becomes the link target.
        cachepDocument = com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, pDocumentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex, cachepDocument, false);
    } else {
      // A null link on the source clears any link the reused row already had.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex);
    }
    // Each nullable column is written even when null, so upserting over an existing row clears
    // values the source leaves empty.
    String realmGet$_email = object.realmGet$_email();
    if (realmGet$_email != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._emailColKey, rowIndex, realmGet$_email, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._emailColKey, rowIndex, false);
    }
    String realmGet$_overall = object.realmGet$_overall();
    if (realmGet$_overall != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._overallColKey, rowIndex, realmGet$_overall, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._overallColKey, rowIndex, false);
    }
    java.util.Date realmGet$sentDate = object.realmGet$sentDate();
    if (realmGet$sentDate != null) {
      // Dates are stored as Date.getTime() milliseconds; for example, new Date(0) is written as 0
      // and new Date(1500) as 1500.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.sentDateColKey, rowIndex, realmGet$sentDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sentDateColKey, rowIndex, false);
    }
    java.util.Date realmGet$printedDate = object.realmGet$printedDate();
    if (realmGet$printedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.printedDateColKey, rowIndex, realmGet$printedDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.printedDateColKey, rowIndex, false);
    }
    java.util.Date realmGet$openedDate = object.realmGet$openedDate();
    if (realmGet$openedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.openedDateColKey, rowIndex, realmGet$openedDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.openedDateColKey, rowIndex, false);
    }
    java.util.Date realmGet$_dueDate = object.realmGet$_dueDate();
    if (realmGet$_dueDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo._dueDateColKey, rowIndex, realmGet$_dueDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._dueDateColKey, rowIndex, false);
    }
    java.util.Date realmGet$paidDate = object.realmGet$paidDate();
    if (realmGet$paidDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidDateColKey, rowIndex, realmGet$paidDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.paidDateColKey, rowIndex, false);
    }
    java.util.Date realmGet$doneDate = object.realmGet$doneDate();
    if (realmGet$doneDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.doneDateColKey, rowIndex, realmGet$doneDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.doneDateColKey, rowIndex, false);
    }
    String realmGet$_status = object.realmGet$_status();
    if (realmGet$_status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._statusColKey, rowIndex, realmGet$_status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._statusColKey, rowIndex, false);
    }
    // Always written, because a primitive boolean has no null state.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPendingPaymentsColKey, rowIndex, object.realmGet$hasPendingPayments(), false);
    // The return value is an object key, not a position, despite the variable name.
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // The table, native pointer, column info and key column are looked up once and reused for
    // every element.
    Table table = realm.getTable(RealmDocumentStates.class);
    long tableNativePtr = table.getNativePtr();
    RealmDocumentStatesColumnInfo columnInfo = (RealmDocumentStatesColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentStates.class);
    long pkColumnKey = columnInfo._idColKey;
    RealmDocumentStates object = null;
    while (objects.hasNext()) {
      // Every element must be a RealmDocumentStates, or the cast throws ClassCastException.
      object = (RealmDocumentStates) objects.next();
      // Objects already handled, whether earlier in this loop or through another object's link,
      // are skipped entirely.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.realmGet$proxyState().getRealm$realm() != null
                  && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
              // Same-file live proxies are only recorded with their own key, so later links to
              // them resolve without writing anything.
              cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
              continue;
          }
      }
      // From here each element is upserted exactly as in the single-object insertOrUpdate, sharing
      // one cache across the whole iterator.
      String primaryKeyValue = object.realmGet$_id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      // Cached before the link is followed, for the same cycle reason as in the single-object
      // version.
      cache.put(object, rowIndex);

      RealmDocument pDocumentObj = object.realmGet$pDocument();
      if (pDocumentObj != null) {
        Long cachepDocument = cache.get(pDocumentObj);
        if (cachepDocument == null) {
          // An uncached document is upserted through RealmDocument's bulk-compatible single-object
          // call.
          cachepDocument = com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, pDocumentObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex, cachepDocument, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex);
      }
      // Null-valued nullable columns are cleared, just as in the single-object version.
      String realmGet$_email = object.realmGet$_email();
      if (realmGet$_email != null) {
        Table.nativeSetString(tableNativePtr, columnInfo._emailColKey, rowIndex, realmGet$_email, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo._emailColKey, rowIndex, false);
      }
      String realmGet$_overall = object.realmGet$_overall();
      if (realmGet$_overall != null) {
        Table.nativeSetString(tableNativePtr, columnInfo._overallColKey, rowIndex, realmGet$_overall, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo._overallColKey, rowIndex, false);
      }
      java.util.Date realmGet$sentDate = object.realmGet$sentDate();
      if (realmGet$sentDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.sentDateColKey, rowIndex, realmGet$sentDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sentDateColKey, rowIndex, false);
      }
      java.util.Date realmGet$printedDate = object.realmGet$printedDate();
      if (realmGet$printedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.printedDateColKey, rowIndex, realmGet$printedDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.printedDateColKey, rowIndex, false);
      }
      java.util.Date realmGet$openedDate = object.realmGet$openedDate();
      if (realmGet$openedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.openedDateColKey, rowIndex, realmGet$openedDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.openedDateColKey, rowIndex, false);
      }
      java.util.Date realmGet$_dueDate = object.realmGet$_dueDate();
      if (realmGet$_dueDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo._dueDateColKey, rowIndex, realmGet$_dueDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo._dueDateColKey, rowIndex, false);
      }
      java.util.Date realmGet$paidDate = object.realmGet$paidDate();
      if (realmGet$paidDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidDateColKey, rowIndex, realmGet$paidDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.paidDateColKey, rowIndex, false);
      }
      java.util.Date realmGet$doneDate = object.realmGet$doneDate();
      if (realmGet$doneDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.doneDateColKey, rowIndex, realmGet$doneDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.doneDateColKey, rowIndex, false);
      }
      String realmGet$_status = object.realmGet$_status();
      if (realmGet$_status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo._statusColKey, rowIndex, realmGet$_status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo._statusColKey, rowIndex, false);
      }
      // Nothing is returned; callers read the object keys from the cache if they need them.
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasPendingPaymentsColKey, rowIndex, object.realmGet$hasPendingPayments(), false);
    }
  }

  public static RealmDocumentStates createDetachedCopy(RealmDocumentStates realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null input, this returns null. With maxDepth 0, for example,
    // the root is copied but pDocument becomes null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Cache entries remember the shallowest depth at which each object was copied.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmDocumentStates unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmDocumentStates();
      // Reference the Unmanaged Object right away (even though we haven't copied values yet)
      // so it can be put in the cache before diving further.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // An object already copied at this depth or shallower is reused as is, since its links
        // already reach at least as far.
        return (RealmDocumentStates) cachedObject.object;
      }
      unmanagedObject = (RealmDocumentStates) cachedObject.object;
      // An object first met deeper is refilled from this shallower depth, so its links can now be
      // followed further.
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    int nextDepth = currentDepth + 1;

    // Deep copy of pDocument
    unmanagedObject.realmSet$pDocument(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.createDetachedCopy(realmObject.realmGet$pDocument(), nextDepth, maxDepth, cache));
    // The scalar fields below are copied at every depth the object is reached, including on
    // refill.
    unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
    unmanagedObject.realmSet$_email(realmObject.realmGet$_email());
    unmanagedObject.realmSet$_overall(realmObject.realmGet$_overall());
    unmanagedObject.realmSet$sentDate(realmObject.realmGet$sentDate());
    unmanagedObject.realmSet$printedDate(realmObject.realmGet$printedDate());
    unmanagedObject.realmSet$openedDate(realmObject.realmGet$openedDate());
    unmanagedObject.realmSet$_dueDate(realmObject.realmGet$_dueDate());
    unmanagedObject.realmSet$paidDate(realmObject.realmGet$paidDate());
    unmanagedObject.realmSet$doneDate(realmObject.realmGet$doneDate());
    unmanagedObject.realmSet$_status(realmObject.realmGet$_status());
    unmanagedObject.realmSet$hasPendingPayments(realmObject.realmGet$hasPendingPayments());
    return unmanagedObject;
  }

  /**
   * Overwrites the already-found row: realmObject is the proxy on that row, and newObject supplies
   * every value, with null values written as nulls.
   */
  static RealmDocumentStates update(Realm realm, RealmDocumentStatesColumnInfo columnInfo,
      RealmDocumentStates realmObject, RealmDocumentStates newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmDocumentStates realmObjectSource = newObject;
    Table table = realm.getTable(RealmDocumentStates.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    RealmDocument pDocumentObj = realmObjectSource.realmGet$pDocument();
    if (pDocumentObj == null) {
      // A null source link clears the stored link.
      builder.addNull(columnInfo.pDocumentColKey);
    } else {
      RealmDocument cachepDocument = (RealmDocument) cache.get(pDocumentObj);
      if (cachepDocument != null) {
        builder.addObject(columnInfo.pDocumentColKey, cachepDocument);
      } else {
        // The linked document is always copied in update mode here, whatever flag the outer
        // copyOrUpdate received.
        builder.addObject(columnInfo.pDocumentColKey, com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class), pDocumentObj, true, cache, flags));
      }
    }
    // _id is written again with the same key that was used to find this row.
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo._emailColKey, realmObjectSource.realmGet$_email());
    builder.addString(columnInfo._overallColKey, realmObjectSource.realmGet$_overall());
    builder.addDate(columnInfo.sentDateColKey, realmObjectSource.realmGet$sentDate());
    builder.addDate(columnInfo.printedDateColKey, realmObjectSource.realmGet$printedDate());
    builder.addDate(columnInfo.openedDateColKey, realmObjectSource.realmGet$openedDate());
    builder.addDate(columnInfo._dueDateColKey, realmObjectSource.realmGet$_dueDate());
    builder.addDate(columnInfo.paidDateColKey, realmObjectSource.realmGet$paidDate());
    builder.addDate(columnInfo.doneDateColKey, realmObjectSource.realmGet$doneDate());
    builder.addString(columnInfo._statusColKey, realmObjectSource.realmGet$_status());
    builder.addBoolean(columnInfo.hasPendingPaymentsColKey, realmObjectSource.realmGet$hasPendingPayments());
    // Applies every collected value to the existing top-level object in one step instead of
    // creating a new row.
    builder.updateExistingTopLevelObject();
    // Returns the same managed proxy that copyOrUpdate cached.
    return realmObject;
  }

  @Override
  public String toString() {
    // Checked first so a deleted or closed object prints a fixed string instead of failing in the
    // getters.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmDocumentStates = proxy[");
    stringBuilder.append("{pDocument:");
    // The linked document is shown only as "RealmDocument" or "null", so its fields are not
    // printed.
    stringBuilder.append(realmGet$pDocument() != null ? "RealmDocument" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_id:");
    // _id is appended directly, with no null branch, because the schema marks it as required.
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_email:");
    stringBuilder.append(realmGet$_email() != null ? realmGet$_email() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_overall:");
    stringBuilder.append(realmGet$_overall() != null ? realmGet$_overall() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sentDate:");
    stringBuilder.append(realmGet$sentDate() != null ? realmGet$sentDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{printedDate:");
    stringBuilder.append(realmGet$printedDate() != null ? realmGet$printedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{openedDate:");
    stringBuilder.append(realmGet$openedDate() != null ? realmGet$openedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_dueDate:");
    stringBuilder.append(realmGet$_dueDate() != null ? realmGet$_dueDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{paidDate:");
    stringBuilder.append(realmGet$paidDate() != null ? realmGet$paidDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{doneDate:");
    stringBuilder.append(realmGet$doneDate() != null ? realmGet$doneDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_status:");
    stringBuilder.append(realmGet$_status() != null ? realmGet$_status() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hasPendingPayments:");
    // Appended as true or false; there is no null case.
    stringBuilder.append(realmGet$hasPendingPayments());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null before injection has run.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes the object's identity, meaning Realm file path, table name and object key, rather
    // than its field values, so editing fields does not change the hash.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    // Combines the parts with the usual 17 and 31 multipliers; a null path or table name
    // contributes 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. For example, objKey = 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32
    // + 4, which casts to 4.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal; an unmanaged RealmDocumentStates
    // never is.
    if (o == null || getClass() != o.getClass()) return false;

    com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy aRealmDocumentStates = (com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy)o;

    BaseRealm otherRealm = aRealmDocumentStates.proxyState.getRealm$realm();
    BaseRealm realm = proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    // Proxies from different Realm files are never equal, even for the same _id.
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // A frozen and a live proxy of the same row are not equal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two proxies must also see the same Realm version. This is stricter than hashCode, which
    // ignores version, but equal objects still hash the same.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
        return false;
    }

    String tableName1 = proxyState.getRow$realm().getTable().getName();
    String tableName2 = aRealmDocumentStates.proxyState.getRow$realm().getTable().getName();
    // The table name must match, since object keys are only unique within one table.
    if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

    // The final test is the object key: same file, state, version and table plus the same key
    // means the same row.
    if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentStates.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Holds the column key for each of the 12 properties, resolved against the actual schema of the
   * opened Realm, not a fixed numbering.
   */
  static final class RealmDocumentStatesColumnInfo extends ColumnInfo {
    long pDocumentColKey;
    long _idColKey;
    long _emailColKey;
    long _overallColKey;
    long sentDateColKey;
    long printedDateColKey;
    long openedDateColKey;
    long _dueDateColKey;
    long paidDateColKey;
    long doneDateColKey;
    long _statusColKey;
    long hasPendingPaymentsColKey;

    /**
     * The 12 passed to super matches the number of addColumnDetails calls below; each call maps a
     * Java field name to its stored column name and returns that column's key.
     */
    RealmDocumentStatesColumnInfo(OsSchemaInfo schemaInfo) {
      super(12);
      // Looks up the stored table by its name "RealmDocumentStates", the same name
      // createExpectedObjectSchemaInfo declares.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentStates");
      this.pDocumentColKey = addColumnDetails("pDocument", "pDocument", objectSchemaInfo);
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this._emailColKey = addColumnDetails("_email", "_email", objectSchemaInfo);
      this._overallColKey = addColumnDetails("_overall", "_overall", objectSchemaInfo);
      this.sentDateColKey = addColumnDetails("sentDate", "sentDate", objectSchemaInfo);
      this.printedDateColKey = addColumnDetails("printedDate", "printedDate", objectSchemaInfo);
      this.openedDateColKey = addColumnDetails("openedDate", "openedDate", objectSchemaInfo);
      this._dueDateColKey = addColumnDetails("_dueDate", "_dueDate", objectSchemaInfo);
      this.paidDateColKey = addColumnDetails("paidDate", "paidDate", objectSchemaInfo);
      this.doneDateColKey = addColumnDetails("doneDate", "doneDate", objectSchemaInfo);
      this._statusColKey = addColumnDetails("_status", "_status", objectSchemaInfo);
      this.hasPendingPaymentsColKey = addColumnDetails("hasPendingPayments", "hasPendingPayments", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean): the base class handles the mutable flag, and the
     * local copy fills in every key field.
     */
    RealmDocumentStatesColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Produces a RealmDocumentStatesColumnInfo with the same keys and the requested mutability.
      return new RealmDocumentStatesColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be RealmDocumentStatesColumnInfo, or these casts throw
      // ClassCastException.
      final RealmDocumentStatesColumnInfo src = (RealmDocumentStatesColumnInfo) rawSrc;
      final RealmDocumentStatesColumnInfo dst = (RealmDocumentStatesColumnInfo) rawDst;
      // Each of the 12 key fields is copied one by one; a field left out here would keep its
      // default value of 0 in the copy.
      dst.pDocumentColKey = src.pDocumentColKey;
      dst._idColKey = src._idColKey;
      dst._emailColKey = src._emailColKey;
      dst._overallColKey = src._overallColKey;
      dst.sentDateColKey = src.sentDateColKey;
      dst.printedDateColKey = src.printedDateColKey;
      dst.openedDateColKey = src.openedDateColKey;
      dst._dueDateColKey = src._dueDateColKey;
      dst.paidDateColKey = src.paidDateColKey;
      dst.doneDateColKey = src.doneDateColKey;
      dst._statusColKey = src._statusColKey;
      dst.hasPendingPaymentsColKey = src.hasPendingPaymentsColKey;
    }
  }
}
