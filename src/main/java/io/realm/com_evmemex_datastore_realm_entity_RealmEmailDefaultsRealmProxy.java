/*
 * Persists RealmEmailDefaults objects as rows of a Realm table, with two boolean columns, a string
 * primary key and six links to RealmEmailTemplate rows. The proxy's getters and setters read and
 * write its row through column keys held in a RealmEmailDefaultsColumnInfo, after checking the
 * Realm. The static helpers do three jobs: copy or update unmanaged objects into a Realm, insert
 * rows directly through the native table pointer, and build detached unmanaged copies. Each helper
 * shares an identity cache with the RealmEmailTemplate proxy's helpers, so an object reached
 * twice, or through a cycle, is written or copied once. A proxy is usable only after
 * realm$injectObjectContext has read the per-thread object context, so that context must be set
 * before construction and cleared afterwards.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmEmailDefaults;
import com.evmemex.datastore.realm.entity.RealmEmailTemplate;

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
 * A managed view of one RealmEmailDefaults row. The columnInfo and proxyState fields are filled in
 * once per instance by realm$injectObjectContext, and every accessor below dereferences them.
 */
public class com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy extends RealmEmailDefaults
    implements RealmObjectProxy {

  /**
   * Holds one native column key per persisted property, resolved by property name against the
   * schema of the open Realm. Keys are looked up once and reused by the accessors and the static
   * helpers, so no accessor ever resolves a column by name.
   */
  @SuppressWarnings("unused")
  static final class RealmEmailDefaultsColumnInfo extends ColumnInfo {
    /**
     * Primary key column; copyOrUpdate and both insertOrUpdate methods search it to find an
     * existing row before deciding to create one.
     */
    long _idColKey;
    long useDefaultColKey;
    long includePaymentNotificationColKey;
    /**
     * This and the five keys after it are link columns that point at rows of the
     * RealmEmailTemplate table; a null link is stored as an empty link, not as a missing column.
     */
    long _defaultEmailColKey;
    long _invoiceColKey;
    long _estimateColKey;
    long _purchaseOrderColKey;
    long _creditMemoColKey;
    long _statementColKey;

    /**
     * The 9 passed to super is the column count and matches the nine addColumnDetails calls below;
     * adding or removing a property means changing both.
     */
    RealmEmailDefaultsColumnInfo(OsSchemaInfo schemaInfo) {
      super(9);
      // The table name looked up here must match the one given to the builder in
      // createExpectedObjectSchemaInfo, or the keys would be read from the wrong schema.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEmailDefaults");
      // addColumnDetails records the name pair and returns the key, so each field is valid only
      // for the schema this info was built from.
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.useDefaultColKey = addColumnDetails("useDefault", "useDefault", objectSchemaInfo);
      this.includePaymentNotificationColKey = addColumnDetails("includePaymentNotification", "includePaymentNotification", objectSchemaInfo);
      this._defaultEmailColKey = addColumnDetails("_defaultEmail", "_defaultEmail", objectSchemaInfo);
      this._invoiceColKey = addColumnDetails("_invoice", "_invoice", objectSchemaInfo);
      this._estimateColKey = addColumnDetails("_estimate", "_estimate", objectSchemaInfo);
      this._purchaseOrderColKey = addColumnDetails("_purchaseOrder", "_purchaseOrder", objectSchemaInfo);
      this._creditMemoColKey = addColumnDetails("_creditMemo", "_creditMemo", objectSchemaInfo);
      this._statementColKey = addColumnDetails("_statement", "_statement", objectSchemaInfo);
    }

    /**
     * Builds a second info object with the given mutability, then copies every key across, so the
     * new object starts out equal to src.
     */
    RealmEmailDefaultsColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Reached through the base class when a copy of the column info is needed with a chosen
     * mutability.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmEmailDefaultsColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to this subclass, so passing any other ColumnInfo type fails with a
     * ClassCastException. Any new key field has to be copied here too, or copies would keep a
     * stale zero key.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmEmailDefaultsColumnInfo src = (RealmEmailDefaultsColumnInfo) rawSrc;
      final RealmEmailDefaultsColumnInfo dst = (RealmEmailDefaultsColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.useDefaultColKey = src.useDefaultColKey;
      dst.includePaymentNotificationColKey = src.includePaymentNotificationColKey;
      dst._defaultEmailColKey = src._defaultEmailColKey;
      dst._invoiceColKey = src._invoiceColKey;
      dst._estimateColKey = src._estimateColKey;
      dst._purchaseOrderColKey = src._purchaseOrderColKey;
      dst._creditMemoColKey = src._creditMemoColKey;
      dst._statementColKey = src._statementColKey;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance on
   * every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Null until realm$injectObjectContext runs; set once and not replaced afterwards.
   */
  private RealmEmailDefaultsColumnInfo columnInfo;
  /**
   * Carries the Realm, the row, the default-value flag and the excluded-field list for this proxy;
   * a null value marks an instance whose context has not been injected yet.
   */
  private ProxyState<RealmEmailDefaults> proxyState;

  /**
   * The body needs proxyState to be non-null already, so context injection has to happen before it
   * runs. Marking construction finished switches every setter from the construction path to the
   * normal path.
   */
  com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the per-thread context into this proxy, which binds it to one Realm and one row.
   */
  @Override
  public void realm$injectObjectContext() {
    // Returns early on a second call, so a proxy keeps the first Realm and row it was bound to.
    if (this.proxyState != null) {
      return;
    }

    // Reads whatever newProxyInstance or copyOrUpdate placed in the thread-local context; if the
    // context was cleared or never set, the proxy gets no usable row.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmEmailDefaultsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmEmailDefaults>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The default-value flag decides whether setters called during construction write to the row
    // or are dropped; newProxyInstance always passes false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Checks the Realm before the read, then reads the string straight from the current row, so
   * every call sees the stored value rather than a cached copy.
   */
  @Override
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * While the object is under construction, the call returns and writes nothing. After
   * construction it checks the Realm and then always throws, so the primary key stays as first
   * written by copy, update or insertOrUpdate.
   */
  @Override
  public void realmSet$_id(String value) {
    if (proxyState.isUnderConstruction()) {
      return;
    } else {
      proxyState.getRealm$realm().checkIfValid();
    }

    // This is a primary key field, cannot be changed after it is set.
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  /**
   * Reads the boolean from the row each time it is called; nothing is cached on the proxy.
   */
  @Override
  public boolean realmGet$useDefault() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.useDefaultColKey);
  }

  /**
   * During construction the value is written only if default values are accepted. That write goes
   * through the table with the final true flag, marking it as a default value. After construction
   * the Realm is checked and the row is written directly.
   */
  @Override
  public void realmSet$useDefault(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.useDefaultColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.useDefaultColKey, value);
  }

  /**
   * Same read path as useDefault, against the includePaymentNotification column.
   */
  @Override
  public boolean realmGet$includePaymentNotification() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.includePaymentNotificationColKey);
  }

  /**
   * Follows the same two paths as realmSet$useDefault: a flagged default write through the table
   * during construction, or a checked direct write afterwards.
   */
  @Override
  public void realmSet$includePaymentNotification(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.includePaymentNotificationColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.includePaymentNotificationColKey, value);
  }

  /**
   * Returns null for an empty link. Otherwise it builds a fresh managed RealmEmailTemplate proxy
   * for the linked row key, so two calls return distinct objects over the same row.
   */
  @Override
  public RealmEmailTemplate realmGet$_defaultEmail() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._defaultEmailColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmEmailTemplate.class, proxyState.getRow$realm().getLink(columnInfo._defaultEmailColKey), false, Collections.<String>emptyList());
  }

  /**
   * The construction path drops the value when defaults are not accepted, or when _defaultEmail is
   * in the excluded-field list. It first copies an unmanaged template into the Realm with
   * copyToRealmOrUpdate, then links by row key. The normal path does no copying: checkValidObject
   * runs on the value as given before its row key is used. A null value empties the link on either
   * path.
   */
  @Override
  public void realmSet$_defaultEmail(RealmEmailTemplate value) {
    // The cast to Realm runs on every call, before either path is chosen.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_defaultEmail")) {
        return;
      }
      // Only the construction path turns an unmanaged value into a managed one; the value variable
      // is replaced by the managed result, whose row key is then linked.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._defaultEmailColKey);
        return;
      }
      proxyState.checkValidObject(value);
      // The row key of the target comes from the value's own proxy state, which is why the value
      // has to be managed by this point.
      row.getTable().setLink(columnInfo._defaultEmailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._defaultEmailColKey);
      return;
    }
    proxyState.checkValidObject(value);
    // The link stores only the target's object key, so later changes to the template row are seen
    // through this link.
    proxyState.getRow$realm().setLink(columnInfo._defaultEmailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Same lookup as realmGet$_defaultEmail, against the _invoice link column.
   */
  @Override
  public RealmEmailTemplate realmGet$_invoice() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._invoiceColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmEmailTemplate.class, proxyState.getRow$realm().getLink(columnInfo._invoiceColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same two paths as realmSet$_defaultEmail. Here the exclusion check looks for the name
   * "_invoice", and writes go to _invoiceColKey.
   */
  @Override
  public void realmSet$_invoice(RealmEmailTemplate value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_invoice")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._invoiceColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo._invoiceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._invoiceColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo._invoiceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Same lookup as the other template getters, against the _estimate column.
   */
  @Override
  public RealmEmailTemplate realmGet$_estimate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._estimateColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmEmailTemplate.class, proxyState.getRow$realm().getLink(columnInfo._estimateColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same two paths as the other template setters. The exclusion name here is "_estimate", and
   * writes go to _estimateColKey.
   */
  @Override
  public void realmSet$_estimate(RealmEmailTemplate value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_estimate")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._estimateColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo._estimateColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._estimateColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo._estimateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Same lookup as the other template getters, against the _purchaseOrder column.
   */
  @Override
  public RealmEmailTemplate realmGet$_purchaseOrder() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._purchaseOrderColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmEmailTemplate.class, proxyState.getRow$realm().getLink(columnInfo._purchaseOrderColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same two paths as the other template setters. The exclusion name here is "_purchaseOrder", and
   * writes go to _purchaseOrderColKey.
   */
  @Override
  public void realmSet$_purchaseOrder(RealmEmailTemplate value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_purchaseOrder")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._purchaseOrderColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo._purchaseOrderColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._purchaseOrderColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo._purchaseOrderColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Same lookup as the other template getters, against the _creditMemo column.
   */
  @Override
  public RealmEmailTemplate realmGet$_creditMemo() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._creditMemoColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmEmailTemplate.class, proxyState.getRow$realm().getLink(columnInfo._creditMemoColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same two paths as the other template setters. The exclusion name here is "_creditMemo", and
   * writes go to _creditMemoColKey.
   */
  @Override
  public void realmSet$_creditMemo(RealmEmailTemplate value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_creditMemo")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._creditMemoColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo._creditMemoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._creditMemoColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo._creditMemoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Same lookup as the other template getters, against the _statement column.
   */
  @Override
  public RealmEmailTemplate realmGet$_statement() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._statementColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmEmailTemplate.class, proxyState.getRow$realm().getLink(columnInfo._statementColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same two paths as the other template setters. The exclusion name here is "_statement", and
   * writes go to _statementColKey.
   */
  @Override
  public void realmSet$_statement(RealmEmailTemplate value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_statement")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._statementColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo._statementColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._statementColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo._statementColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Describes the table this proxy expects: 9 persisted properties and 0 computed ones, matching
   * the nine add calls below. The order of the add calls is the property order the schema reports.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEmailDefaults", false, 9, 0);
    // arguments: isPrimaryKey, isIndexed, isRequired
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    // Both booleans are required, neither is a key and neither is indexed, so a row can never hold
    // null for them.
    builder.addPersistedProperty("", "useDefault", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "includePaymentNotification", RealmFieldType.BOOLEAN, false, false, true);
    // Link properties name their target table, here RealmEmailTemplate, and take no required flag,
    // which leaves these links free to be null.
    builder.addPersistedLinkProperty("", "_defaultEmail", RealmFieldType.OBJECT, "RealmEmailTemplate");
    builder.addPersistedLinkProperty("", "_invoice", RealmFieldType.OBJECT, "RealmEmailTemplate");
    builder.addPersistedLinkProperty("", "_estimate", RealmFieldType.OBJECT, "RealmEmailTemplate");
    builder.addPersistedLinkProperty("", "_purchaseOrder", RealmFieldType.OBJECT, "RealmEmailTemplate");
    builder.addPersistedLinkProperty("", "_creditMemo", RealmFieldType.OBJECT, "RealmEmailTemplate");
    builder.addPersistedLinkProperty("", "_statement", RealmFieldType.OBJECT, "RealmEmailTemplate");
    return builder.build();
  }

  /**
   * Returns the single instance built at class load rather than building a new one on each call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given schema each time, so the result reflects the Realm it
   * is called for.
   */
  public static RealmEmailDefaultsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmEmailDefaultsColumnInfo(schemaInfo);
  }

  /**
   * Sets the thread context to the given row, with defaults rejected and no excluded fields. It
   * then constructs the proxy, which picks that context up, and clears the context straight away
   * so a later construction cannot reuse it by mistake.
   */
  static com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmEmailDefaults.class), false, Collections.<String>emptyList());
    com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy proxyObject = new com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy();
    objectContext.clear();
    return proxyObject;
  }

  /**
   * Returns the object itself when it is already a live, unfrozen proxy of a Realm at the same
   * path, and throws when that Realm belongs to another thread. Frozen objects skip this shortcut
   * and are copied. Next, an object already handled in this pass is returned from the cache. With
   * update set, the row is then searched by _id: a hit leads to update, and a miss falls through
   * to copy.
   */
  public static RealmEmailDefaults copyOrUpdate(Realm realm, RealmEmailDefaultsColumnInfo columnInfo, RealmEmailDefaults object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path comparison, so a proxy from another thread is
        // rejected even when it points at the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results for the whole copy pass, which is
    // what stops cycles between objects from recursing forever.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmEmailDefaults) cachedRealmObject;
    }

    com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmEmailDefaults.class);
      // findFirstString returns -1 when no row has this _id. For example, an object whose _id is
      // not yet stored sets canUpdate to false and goes to copy, which inserts a new row.
      long objKey = table.findFirstString(columnInfo._idColKey, object.realmGet$_id());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // The proxy for the found row is created under a temporary context and cached before
          // update runs, so a nested object that refers back to this one gets the existing proxy.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy();
          cache.put(object, realmObject);
        } finally {
          // The finally block clears the context even when construction throws, so no stale row is
          // left on the thread.
          objectContext.clear();
        }
      }
    }

    // The original update flag goes to copy as well, so linked templates are still merged by key
    // when this object itself is new.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts a new row in one builder call holding the primary key and both booleans. The row is
   * wrapped in a proxy and cached before any link is written, and each link is then set through
   * the proxy's normal setters.
   */
  public static RealmEmailDefaults copy(Realm realm, RealmEmailDefaultsColumnInfo columnInfo, RealmEmailDefaults newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmEmailDefaults) cachedRealmObject;
    }

    Table table = realm.getTable(RealmEmailDefaults.class);
    // The import flags passed in travel with the builder into createNewObject, and on to every
    // nested copyOrUpdate below.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addBoolean(columnInfo.useDefaultColKey, newObject.realmGet$useDefault());
    builder.addBoolean(columnInfo.includePaymentNotificationColKey, newObject.realmGet$includePaymentNotification());

    // By the time newProxyInstance returns, construction is finished, so the realmSet$ calls that
    // follow take the normal path and need managed targets.
    com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    // Caching before the links are handled means a template chain that leads back to newObject
    // resolves to this managedCopy instead of inserting a second row.
    cache.put(newObject, managedCopy);

    // For each link, a null source clears the link, a cached managed copy is reused, and anything
    // else is copied or updated through the RealmEmailTemplate proxy, sharing this cache and
    // update flag.
    RealmEmailTemplate _defaultEmailObj = newObject.realmGet$_defaultEmail();
    if (_defaultEmailObj == null) {
      managedCopy.realmSet$_defaultEmail(null);
    } else {
      RealmEmailTemplate cache_defaultEmail = (RealmEmailTemplate) cache.get(_defaultEmailObj);
      if (cache_defaultEmail != null) {
        managedCopy.realmSet$_defaultEmail(cache_defaultEmail);
      } else {
        managedCopy.realmSet$_defaultEmail(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmEmailTemplate.class), _defaultEmailObj, update, cache, flags));
      }
    }

    // Same three cases as _defaultEmail: cleared, reused from the cache, or copied through the
    // RealmEmailTemplate proxy.
    RealmEmailTemplate _invoiceObj = newObject.realmGet$_invoice();
    if (_invoiceObj == null) {
      managedCopy.realmSet$_invoice(null);
    } else {
      RealmEmailTemplate cache_invoice = (RealmEmailTemplate) cache.get(_invoiceObj);
      if (cache_invoice != null) {
        managedCopy.realmSet$_invoice(cache_invoice);
      } else {
        managedCopy.realmSet$_invoice(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmEmailTemplate.class), _invoiceObj, update, cache, flags));
      }
    }

    // Same handling for _estimate.
    RealmEmailTemplate _estimateObj = newObject.realmGet$_estimate();
    if (_estimateObj == null) {
      managedCopy.realmSet$_estimate(null);
    } else {
      RealmEmailTemplate cache_estimate = (RealmEmailTemplate) cache.get(_estimateObj);
      if (cache_estimate != null) {
        managedCopy.realmSet$_estimate(cache_estimate);
      } else {
        managedCopy.realmSet$_estimate(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmEmailTemplate.class), _estimateObj, update, cache, flags));
      }
    }

    // Same handling for _purchaseOrder.
    RealmEmailTemplate _purchaseOrderObj = newObject.realmGet$_purchaseOrder();
    if (_purchaseOrderObj == null) {
      managedCopy.realmSet$_purchaseOrder(null);
    } else {
      RealmEmailTemplate cache_purchaseOrder = (RealmEmailTemplate) cache.get(_purchaseOrderObj);
      if (cache_purchaseOrder != null) {
        managedCopy.realmSet$_purchaseOrder(cache_purchaseOrder);
      } else {
        managedCopy.realmSet$_purchaseOrder(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmEmailTemplate.class), _purchaseOrderObj, update, cache, flags));
      }
    }

    // Same handling for _creditMemo.
    RealmEmailTemplate _creditMemoObj = newObject.realmGet$_creditMemo();
    if (_creditMemoObj == null) {
      managedCopy.realmSet$_creditMemo(null);
    } else {
      RealmEmailTemplate cache_creditMemo = (RealmEmailTemplate) cache.get(_creditMemoObj);
      if (cache_creditMemo != null) {
        managedCopy.realmSet$_creditMemo(cache_creditMemo);
      } else {
        managedCopy.realmSet$_creditMemo(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmEmailTemplate.class), _creditMemoObj, update, cache, flags));
      }
    }

    // Same handling for _statement, the last link written before the managed copy is returned.
    RealmEmailTemplate _statementObj = newObject.realmGet$_statement();
    if (_statementObj == null) {
      managedCopy.realmSet$_statement(null);
    } else {
      RealmEmailTemplate cache_statement = (RealmEmailTemplate) cache.get(_statementObj);
      if (cache_statement != null) {
        managedCopy.realmSet$_statement(cache_statement);
      } else {
        managedCopy.realmSet$_statement(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmEmailTemplate.class), _statementObj, update, cache, flags));
      }
    }

    return managedCopy;
  }

  /**
   * Writes one object straight to the table and returns its row key, without building managed
   * proxies. A live, unfrozen proxy of a Realm at the same path returns its own key at once.
   * Otherwise the row is found by _id or created, and every field is overwritten. Linked templates
   * are inserted first, when not yet cached, so their keys can be linked.
   */
  public static long insertOrUpdate(Realm realm, RealmEmailDefaults object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(RealmEmailDefaults.class);
    long tableNativePtr = table.getNativePtr();
    RealmEmailDefaultsColumnInfo columnInfo = (RealmEmailDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmEmailDefaults.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = object.realmGet$_id();
    long objKey = -1L;
    // A null _id skips the search and leaves objKey at -1, so a new row is created with a null
    // primary key.
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (objKey == -1L) {
      // Reached only when no row was found, so an existing row with the same _id is reused and
      // overwritten rather than duplicated.
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The key is cached before the links are written, so a template that links back here through a
    // cycle gets this key instead of a new insert.
    cache.put(object, objKey);
    // The final false marks these as ordinary values rather than defaults.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.useDefaultColKey, objKey, object.realmGet$useDefault(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.includePaymentNotificationColKey, objKey, object.realmGet$includePaymentNotification(), false);

    // Each link follows the same rule: a null source empties the link, a cached key is reused, and
    // anything else is inserted through the RealmEmailTemplate proxy, whose returned key is then
    // linked.
    RealmEmailTemplate _defaultEmailObj = object.realmGet$_defaultEmail();
    if (_defaultEmailObj != null) {
      Long cache_defaultEmail = cache.get(_defaultEmailObj);
      if (cache_defaultEmail == null) {
        cache_defaultEmail = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _defaultEmailObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._defaultEmailColKey, objKey, cache_defaultEmail, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._defaultEmailColKey, objKey);
    }

    // Same link rule for _invoice.
    RealmEmailTemplate _invoiceObj = object.realmGet$_invoice();
    if (_invoiceObj != null) {
      Long cache_invoice = cache.get(_invoiceObj);
      if (cache_invoice == null) {
        cache_invoice = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _invoiceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._invoiceColKey, objKey, cache_invoice, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._invoiceColKey, objKey);
    }

    // Same link rule for _estimate.
    RealmEmailTemplate _estimateObj = object.realmGet$_estimate();
    if (_estimateObj != null) {
      Long cache_estimate = cache.get(_estimateObj);
      if (cache_estimate == null) {
        cache_estimate = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _estimateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._estimateColKey, objKey, cache_estimate, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._estimateColKey, objKey);
    }

    // Same link rule for _purchaseOrder.
    RealmEmailTemplate _purchaseOrderObj = object.realmGet$_purchaseOrder();
    if (_purchaseOrderObj != null) {
      Long cache_purchaseOrder = cache.get(_purchaseOrderObj);
      if (cache_purchaseOrder == null) {
        cache_purchaseOrder = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _purchaseOrderObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._purchaseOrderColKey, objKey, cache_purchaseOrder, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._purchaseOrderColKey, objKey);
    }

    // Same link rule for _creditMemo.
    RealmEmailTemplate _creditMemoObj = object.realmGet$_creditMemo();
    if (_creditMemoObj != null) {
      Long cache_creditMemo = cache.get(_creditMemoObj);
      if (cache_creditMemo == null) {
        cache_creditMemo = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _creditMemoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._creditMemoColKey, objKey, cache_creditMemo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._creditMemoColKey, objKey);
    }

    // Same link rule for _statement; the row key is returned once all six links are written.
    RealmEmailTemplate _statementObj = object.realmGet$_statement();
    if (_statementObj != null) {
      Long cache_statement = cache.get(_statementObj);
      if (cache_statement == null) {
        cache_statement = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _statementObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._statementColKey, objKey, cache_statement, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._statementColKey, objKey);
    }
    return objKey;
  }

  /**
   * Does the same work as the single-object insertOrUpdate for every object the iterator yields.
   * The table, native pointer and column info are fetched once before the loop rather than per
   * object. Nothing is returned; the keys end up in the cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmEmailDefaults.class);
    long tableNativePtr = table.getNativePtr();
    RealmEmailDefaultsColumnInfo columnInfo = (RealmEmailDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmEmailDefaults.class);
    long pkColumnKey = columnInfo._idColKey;
    while (objects.hasNext()) {
      RealmEmailDefaults object = (RealmEmailDefaults) objects.next();
      // An object already in the cache is skipped completely, including one cached earlier by a
      // nested template insert in this same batch.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // A managed object of a Realm at the same path only has its existing key recorded; none of
        // its fields are rewritten.
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // From here on, each object is handled like the single-object version: the row is found or
      // created, cached, and all fields are overwritten.
      String primaryKeyValue = object.realmGet$_id();
      long objKey = -1L;
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, objKey);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.useDefaultColKey, objKey, object.realmGet$useDefault(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.includePaymentNotificationColKey, objKey, object.realmGet$includePaymentNotification(), false);

      // Links follow the same cache-or-insert rule as in the single-object method.
      RealmEmailTemplate _defaultEmailObj = object.realmGet$_defaultEmail();
      if (_defaultEmailObj != null) {
        Long cache_defaultEmail = cache.get(_defaultEmailObj);
        if (cache_defaultEmail == null) {
          cache_defaultEmail = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _defaultEmailObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._defaultEmailColKey, objKey, cache_defaultEmail, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._defaultEmailColKey, objKey);
      }

      // Same link rule for _invoice.
      RealmEmailTemplate _invoiceObj = object.realmGet$_invoice();
      if (_invoiceObj != null) {
        Long cache_invoice = cache.get(_invoiceObj);
        if (cache_invoice == null) {
          cache_invoice = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _invoiceObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._invoiceColKey, objKey, cache_invoice, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._invoiceColKey, objKey);
      }

      // Same link rule for _estimate.
      RealmEmailTemplate _estimateObj = object.realmGet$_estimate();
      if (_estimateObj != null) {
        Long cache_estimate = cache.get(_estimateObj);
        if (cache_estimate == null) {
          cache_estimate = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _estimateObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._estimateColKey, objKey, cache_estimate, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._estimateColKey, objKey);
      }

      // Same link rule for _purchaseOrder.
      RealmEmailTemplate _purchaseOrderObj = object.realmGet$_purchaseOrder();
      if (_purchaseOrderObj != null) {
        Long cache_purchaseOrder = cache.get(_purchaseOrderObj);
        if (cache_purchaseOrder == null) {
          cache_purchaseOrder = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _purchaseOrderObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._purchaseOrderColKey, objKey, cache_purchaseOrder, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._purchaseOrderColKey, objKey);
      }

      // Same link rule for _creditMemo.
      RealmEmailTemplate _creditMemoObj = object.realmGet$_creditMemo();
      if (_creditMemoObj != null) {
        Long cache_creditMemo = cache.get(_creditMemoObj);
        if (cache_creditMemo == null) {
          cache_creditMemo = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _creditMemoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._creditMemoColKey, objKey, cache_creditMemo, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._creditMemoColKey, objKey);
      }

      // Same link rule for _statement.
      RealmEmailTemplate _statementObj = object.realmGet$_statement();
      if (_statementObj != null) {
        Long cache_statement = cache.get(_statementObj);
        if (cache_statement == null) {
          cache_statement = com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, _statementObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._statementColKey, objKey, cache_statement, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._statementColKey, objKey);
      }
    }
  }

  /**
   * Builds an unmanaged RealmEmailDefaults that holds the field values and, down to maxDepth,
   * detached copies of the linked templates. Past maxDepth, and for a null input, it returns null,
   * which leaves links beyond that depth empty. For example, with maxDepth 1 the root is copied at
   * depth 0 and its templates at depth 1, but any links inside those templates, at depth 2, come
   * back null.
   */
  public static com.evmemex.datastore.realm.entity.RealmEmailDefaults createDetachedCopy(com.evmemex.datastore.realm.entity.RealmEmailDefaults realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // The depth check comes first, so a call beyond the limit returns null without touching the
    // cache.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.evmemex.datastore.realm.entity.RealmEmailDefaults unmanagedObject;
    // The first time an object is seen, a new unmanaged instance is cached along with the depth it
    // was reached at.
    if (cachedObject == null) {
      unmanagedObject = new com.evmemex.datastore.realm.entity.RealmEmailDefaults();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // An object already copied at this depth or shallower is returned as is. A copy made at
        // depth 0 serves a later visit at depth 2, because the earlier copy reaches at least as
        // deep.
        return (com.evmemex.datastore.realm.entity.RealmEmailDefaults) cachedObject.object;
      }
      // Reaching the object at a shallower depth than before reuses the same instance but refills
      // it, so it can hold links that the deeper visit had cut off. For example, an object first
      // seen at depth 2 and then at depth 1 is rewritten, with its minDepth lowered to 1.
      unmanagedObject = (com.evmemex.datastore.realm.entity.RealmEmailDefaults) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    RealmEmailDefaults unmanagedCopy = unmanagedObject;
    com.evmemex.datastore.realm.entity.RealmEmailDefaults realmSource = realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();

    // These setters act on an unmanaged object, so they simply store the values, and writing _id
    // here does not hit the primary key rule of the managed setter.
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
    unmanagedCopy.realmSet$useDefault(realmSource.realmGet$useDefault());
    unmanagedCopy.realmSet$includePaymentNotification(realmSource.realmGet$includePaymentNotification());

    // Deep copy of _defaultEmail
    unmanagedCopy.realmSet$_defaultEmail(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$_defaultEmail(), currentDepth + 1, maxDepth, cache));

    // Deep copy of _invoice
    unmanagedCopy.realmSet$_invoice(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$_invoice(), currentDepth + 1, maxDepth, cache));

    // Deep copy of _estimate
    unmanagedCopy.realmSet$_estimate(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$_estimate(), currentDepth + 1, maxDepth, cache));

    // Deep copy of _purchaseOrder
    unmanagedCopy.realmSet$_purchaseOrder(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$_purchaseOrder(), currentDepth + 1, maxDepth, cache));

    // Deep copy of _creditMemo
    unmanagedCopy.realmSet$_creditMemo(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$_creditMemo(), currentDepth + 1, maxDepth, cache));

    // Deep copy of _statement
    unmanagedCopy.realmSet$_statement(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$_statement(), currentDepth + 1, maxDepth, cache));

    // The cached instance is returned, so every reference to the same source within one call
    // shares one detached object.
    return unmanagedObject;
  }

  /**
   * Rewrites every column of an existing row from newObject, the primary key included, in one
   * builder pass, then returns the proxy that copyOrUpdate already created for that row. Linked
   * templates are resolved first, either from the cache or through copyOrUpdate with update forced
   * to true, so a template is merged by its key rather than duplicated.
   */
  static com.evmemex.datastore.realm.entity.RealmEmailDefaults update(Realm realm, RealmEmailDefaultsColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmEmailDefaults realmObject, com.evmemex.datastore.realm.entity.RealmEmailDefaults newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com.evmemex.datastore.realm.entity.RealmEmailDefaults realmObjectSource = newObject;
    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmEmailDefaults.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addBoolean(columnInfo.useDefaultColKey, realmObjectSource.realmGet$useDefault());
    builder.addBoolean(columnInfo.includePaymentNotificationColKey, realmObjectSource.realmGet$includePaymentNotification());

    com.evmemex.datastore.realm.entity.RealmEmailTemplate _defaultEmailObj = realmObjectSource.realmGet$_defaultEmail();
    if (_defaultEmailObj == null) {
      // addNull empties the link, so a null on the source clears a link that the stored row had.
      builder.addNull(columnInfo._defaultEmailColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmEmailTemplate _defaultEmailCopy = (com.evmemex.datastore.realm.entity.RealmEmailTemplate) cache.get(_defaultEmailObj);
      if (_defaultEmailCopy != null) {
        // A template already handled in this pass is linked through its cached managed copy
        // instead of being copied again.
        builder.addObject(columnInfo._defaultEmailColKey, _defaultEmailCopy);
      } else {
        builder.addObject(columnInfo._defaultEmailColKey, com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class), _defaultEmailObj, true, cache, flags));
      }
    }

    // Same null, cached or copyOrUpdate choice for _invoice.
    com.evmemex.datastore.realm.entity.RealmEmailTemplate _invoiceObj = realmObjectSource.realmGet$_invoice();
    if (_invoiceObj == null) {
      builder.addNull(columnInfo._invoiceColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmEmailTemplate _invoiceCopy = (com.evmemex.datastore.realm.entity.RealmEmailTemplate) cache.get(_invoiceObj);
      if (_invoiceCopy != null) {
        builder.addObject(columnInfo._invoiceColKey, _invoiceCopy);
      } else {
        builder.addObject(columnInfo._invoiceColKey, com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class), _invoiceObj, true, cache, flags));
      }
    }

    // Same null, cached or copyOrUpdate choice for _estimate.
    com.evmemex.datastore.realm.entity.RealmEmailTemplate _estimateObj = realmObjectSource.realmGet$_estimate();
    if (_estimateObj == null) {
      builder.addNull(columnInfo._estimateColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmEmailTemplate _estimateCopy = (com.evmemex.datastore.realm.entity.RealmEmailTemplate) cache.get(_estimateObj);
      if (_estimateCopy != null) {
        builder.addObject(columnInfo._estimateColKey, _estimateCopy);
      } else {
        builder.addObject(columnInfo._estimateColKey, com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class), _estimateObj, true, cache, flags));
      }
    }

    // Same null, cached or copyOrUpdate choice for _purchaseOrder.
    com.evmemex.datastore.realm.entity.RealmEmailTemplate _purchaseOrderObj = realmObjectSource.realmGet$_purchaseOrder();
    if (_purchaseOrderObj == null) {
      builder.addNull(columnInfo._purchaseOrderColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmEmailTemplate _purchaseOrderCopy = (com.evmemex.datastore.realm.entity.RealmEmailTemplate) cache.get(_purchaseOrderObj);
      if (_purchaseOrderCopy != null) {
        builder.addObject(columnInfo._purchaseOrderColKey, _purchaseOrderCopy);
      } else {
        builder.addObject(columnInfo._purchaseOrderColKey, com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class), _purchaseOrderObj, true, cache, flags));
      }
    }

    // Same null, cached or copyOrUpdate choice for _creditMemo.
    com.evmemex.datastore.realm.entity.RealmEmailTemplate _creditMemoObj = realmObjectSource.realmGet$_creditMemo();
    if (_creditMemoObj == null) {
      builder.addNull(columnInfo._creditMemoColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmEmailTemplate _creditMemoCopy = (com.evmemex.datastore.realm.entity.RealmEmailTemplate) cache.get(_creditMemoObj);
      if (_creditMemoCopy != null) {
        builder.addObject(columnInfo._creditMemoColKey, _creditMemoCopy);
      } else {
        builder.addObject(columnInfo._creditMemoColKey, com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class), _creditMemoObj, true, cache, flags));
      }
    }

    // Same null, cached or copyOrUpdate choice for _statement.
    com.evmemex.datastore.realm.entity.RealmEmailTemplate _statementObj = realmObjectSource.realmGet$_statement();
    if (_statementObj == null) {
      builder.addNull(columnInfo._statementColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmEmailTemplate _statementCopy = (com.evmemex.datastore.realm.entity.RealmEmailTemplate) cache.get(_statementObj);
      if (_statementCopy != null) {
        builder.addObject(columnInfo._statementColKey, _statementCopy);
      } else {
        builder.addObject(columnInfo._statementColKey, com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class), _statementObj, true, cache, flags));
      }
    }

    // Nothing reaches the row until this call. It applies all the values collected above to the
    // top-level row, which is why the primary key value has to be added to the builder first.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Prints the key and booleans with their values, but only the type name or null for each link.
   * No template is expanded, so linked objects can never make the output recurse.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid proxy returns a fixed text before any getter runs, because those getters would
    // otherwise fail the Realm validity check.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmEmailDefaults = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{useDefault:");
    stringBuilder.append(realmGet$useDefault());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{includePaymentNotification:");
    stringBuilder.append(realmGet$includePaymentNotification());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_defaultEmail:");
    // A non-null link prints the literal type name, for example
    // {_defaultEmail:RealmEmailTemplate}; a null link prints {_defaultEmail:null}.
    stringBuilder.append(realmGet$_defaultEmail() != null ? "RealmEmailTemplate" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_invoice:");
    stringBuilder.append(realmGet$_invoice() != null ? "RealmEmailTemplate" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_estimate:");
    stringBuilder.append(realmGet$_estimate() != null ? "RealmEmailTemplate" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_purchaseOrder:");
    stringBuilder.append(realmGet$_purchaseOrder() != null ? "RealmEmailTemplate" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_creditMemo:");
    stringBuilder.append(realmGet$_creditMemo() != null ? "RealmEmailTemplate" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_statement:");
    stringBuilder.append(realmGet$_statement() != null ? "RealmEmailTemplate" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the state filled in by realm$injectObjectContext; the copy and insert helpers read
   * other proxies' Realm and row through this.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, the table name and the object key, the same parts equals compares, so
   * proxies that are equal share a hash. The key's 64 bits are folded into an int by XOR of its
   * two halves; a key of 5 adds 5 to the final step. The Realm version is not included in the
   * hash.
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
   * Two proxies are equal only when they are of the same class and match on Realm path, frozen
   * state, Realm version, table name and object key. Field values are never compared, so proxies
   * over one row read at two versions are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy aRealmEmailDefaults = (com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmEmailDefaults.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    // A frozen proxy and a live one over the same row compare unequal, even when their versions
    // match.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // The version check reaches into sharedRealm on both sides, so both proxies need a Realm
    // attached for equals to work.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmEmailDefaults.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys identify rows only within one table, which is why the table name is compared
    // before the keys.
    if (proxyState.getRow$realm().getObjectKey() != aRealmEmailDefaults.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
