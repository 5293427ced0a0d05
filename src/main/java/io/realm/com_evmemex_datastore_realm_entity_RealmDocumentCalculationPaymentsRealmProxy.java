/*
 * Maps the RealmDocumentCalculationPayments model onto a database table, so that a managed
 * instance reads and writes each field straight through the row held in its ProxyState, using
 * column keys resolved once into the nested ColumnInfo. Static helpers move plain objects into the
 * database along two paths: copyOrUpdate, copy and update go through OsObjectBuilder and return
 * managed proxies, while both insertOrUpdate overloads write columns by native table pointer and
 * return row keys. Both paths keep an identity cache, so a _deposit object reached more than once
 * within a single call is written once, and both hand that link to the deposit proxy's matching
 * helper. createDetachedCopy goes the other way and builds unmanaged copies down to a depth limit.
 * A proxy gets its state from the thread-local BaseRealm.objectContext, which must be set just
 * before the no-argument constructor runs and cleared afterwards.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit;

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

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy extends RealmDocumentCalculationPayments
    implements RealmObjectProxy {

    /**
     * Holds the native column key for each of the eight persisted fields, resolved by name against
     * the live schema, so accessors index columns by key instead of looking them up by name on
     * every call.
     */
    static final class RealmDocumentCalculationPaymentsColumnInfo extends ColumnInfo {
        long _idColKey;
        long amountPaidColKey;
        long amountPaidExcludingFeesColKey;
        long isFullyPaidColKey;
        long outstandingBalanceColKey;
        long feesPaidColKey;
        long _depositColKey;
        long tipPaidColKey;

        RealmDocumentCalculationPaymentsColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for the eight columns registered below; it has to change together with them
            // and with the count given to the schema builder.
            super(8);
            // This class name must match the name given to OsObjectSchemaInfo.Builder in
            // createExpectedObjectSchemaInfo, or the lookup finds no schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentCalculationPayments");
            // The Java field name and the stored column name are passed separately, and here they
            // are identical for every field.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.amountPaidColKey = addColumnDetails("amountPaid", "amountPaid", objectSchemaInfo);
            this.amountPaidExcludingFeesColKey = addColumnDetails("amountPaidExcludingFees", "amountPaidExcludingFees", objectSchemaInfo);
            this.isFullyPaidColKey = addColumnDetails("isFullyPaid", "isFullyPaid", objectSchemaInfo);
            this.outstandingBalanceColKey = addColumnDetails("outstandingBalance", "outstandingBalance", objectSchemaInfo);
            this.feesPaidColKey = addColumnDetails("feesPaid", "feesPaid", objectSchemaInfo);
            this._depositColKey = addColumnDetails("_deposit", "_deposit", objectSchemaInfo);
            this.tipPaidColKey = addColumnDetails("tipPaid", "tipPaid", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean), which gives a snapshot whose mutability is set
         * by the flag while the key values stay the same.
         */
        RealmDocumentCalculationPaymentsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocumentCalculationPaymentsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDocumentCalculationPaymentsColumnInfo src = (RealmDocumentCalculationPaymentsColumnInfo) rawSrc;
            final RealmDocumentCalculationPaymentsColumnInfo dst = (RealmDocumentCalculationPaymentsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.amountPaidColKey = src.amountPaidColKey;
            dst.amountPaidExcludingFeesColKey = src.amountPaidExcludingFeesColKey;
            dst.isFullyPaidColKey = src.isFullyPaidColKey;
            dst.outstandingBalanceColKey = src.outstandingBalanceColKey;
            dst.feesPaidColKey = src.feesPaidColKey;
            dst._depositColKey = src._depositColKey;
            dst.tipPaidColKey = src.tipPaidColKey;
        }
    }

    /**
     * Built once when the class loads and then shared; getExpectedObjectSchemaInfo hands out this
     * single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, so no accessor may run
     * before injection.
     */
    private RealmDocumentCalculationPaymentsColumnInfo columnInfo;
    private ProxyState<RealmDocumentCalculationPayments> proxyState;

    /**
     * Marks construction as finished so the setters stop treating writes as default values; the
     * body dereferences proxyState, so realm$injectObjectContext must already have filled it from
     * the thread-local context.
     */
    com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection is idempotent, and a second call keeps the realm, row and flags set the first
        // time.
        if (this.proxyState != null) {
            return;
        }
        // The context is the thread-local value that newProxyInstance and copyOrUpdate set just
        // before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDocumentCalculationPaymentsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDocumentCalculationPayments>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names both steer how the realmSet$ methods
        // behave while construction is still under way.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Each getter first checks that the owning Realm instance can still be used, and only then
        // reads the column through its cached key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * During construction the call is ignored, so the primary key already stored in the row stays
     * in place; after construction every call throws, which makes _id fixed once the row exists.
     */
    public void realmSet$_id(String value) {
        // Primary Key
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$amountPaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.amountPaidColKey);
    }

    /**
     * While under construction, a write is dropped when defaults are not accepted, so field
     * initializers in the model class cannot overwrite a row that already exists; when defaults
     * are accepted it is stored flagged as a default; after construction it is an ordinary checked
     * write to the row.
     */
    public void realmSet$amountPaid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks the stored value as a default value rather than an explicit
            // assignment.
            row.getTable().setLong(columnInfo.amountPaidColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.amountPaidColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$amountPaidExcludingFees() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.amountPaidExcludingFeesColKey);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$amountPaid.
     */
    public void realmSet$amountPaidExcludingFees(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.amountPaidExcludingFeesColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.amountPaidExcludingFeesColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isFullyPaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFullyPaidColKey);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$amountPaid, writing a
     * boolean column.
     */
    public void realmSet$isFullyPaid(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFullyPaidColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFullyPaidColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$outstandingBalance() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.outstandingBalanceColKey);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$amountPaid.
     */
    public void realmSet$outstandingBalance(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.outstandingBalanceColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.outstandingBalanceColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$feesPaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.feesPaidColKey);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$amountPaid.
     */
    public void realmSet$feesPaid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.feesPaidColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.feesPaidColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit realmGet$_deposit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._depositColKey)) {
            return null;
        }
        return (com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit) proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit.class, proxyState.getRow$realm().getLink(columnInfo._depositColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the _deposit link. During construction it also honours the excluded-field
     * list, and it first copies an unmanaged deposit into the Realm, because a link can only point
     * at a row key that already exists.
     */
    public void realmSet$_deposit(com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_deposit")) {
                return;
            }
            // copyToRealmOrUpdate returns the managed copy, and from here on the link uses that
            // copy in place of the plain object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._depositColKey);
            } else {
                // The value is checked before its proxy state is cast and read, so its row key is
                // taken only from an object the proxy state accepts.
                proxyState.checkValidObject(value);
                // The link is written as a default value, matching the scalar setters on the
                // construction path.
                row.getTable().setLink(columnInfo._depositColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Assigning null clears the link and leaves the deposit row itself in place.
                proxyState.getRow$realm().nullifyLink(columnInfo._depositColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo._depositColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$tipPaid() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.tipPaidColKey);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$amountPaid.
     */
    public void realmSet$tipPaid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tipPaidColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.tipPaidColKey, value);
        }
    }

    /**
     * Declares the schema this class expects: the class name and the counts of persisted and
     * computed properties, 8 and 0, which must match the number of add calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentCalculationPayments", false, 8, 0);
        // Arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // The integer and boolean columns are marked required, meaning non-null, which fits the
        // primitive long and boolean fields they map to.
        builder.addPersistedProperty("", "amountPaid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "amountPaidExcludingFees", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isFullyPaid", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "outstandingBalance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "feesPaid", RealmFieldType.INTEGER, false, false, true);
        // A link property is not marked required, so _deposit may be null; the target name must
        // match the schema name used for the deposit class.
        builder.addPersistedLinkProperty("", "_deposit", RealmFieldType.OBJECT, "RealmDocumentCalculationPaymentsDeposit");
        builder.addPersistedProperty("", "tipPaid", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called per schema, because column keys belong to one opened schema and cannot be shared
     * across files.
     */
    public static RealmDocumentCalculationPaymentsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocumentCalculationPaymentsColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    static com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentCalculationPayments.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live proxy from another thread throws, and one
     * already stored in this same file is returned unchanged; in every other case, frozen objects
     * included, the values are copied. Example: with update true and an _id already present, the
     * existing row is wrapped and overwritten, while an unknown _id falls back to copy.
     */
    public static RealmDocumentCalculationPayments copyOrUpdate(Realm realm, RealmDocumentCalculationPaymentsColumnInfo columnInfo, RealmDocumentCalculationPayments object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked only when the object already has a Realm, and before the path
                // comparison, so objects crossing threads fail even if they point at the same
                // file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // An object that already lives in this file is returned as it is, so the data is
                // not duplicated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this object has already been copied, return the cached copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDocumentCalculationPayments) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy realmObjectCopy = null;
        // Update mode looks up the existing row by _id; when there is none it falls back to a
        // plain copy that still passes the caller's update flag on to linked objects.
        if (update) {
            Table table = realm.getTable(RealmDocumentCalculationPayments.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            // Finds the existing row by its primary key value, and NO_MATCH when none has it.
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context points at the existing row with defaults refused, so
                    // constructing the proxy cannot alter any stored column.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy();
                    // The proxy is cached before update runs, so a reference back to this object
                    // during the link copy resolves to it.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    // The finally block clears the context even when construction throws, so the
                    // thread is not left holding a stale row.
                    objectContext.clear();
                }
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }

        // When update is true, realmObjectCopy is non-null at this point, because the no-match
        // case has already returned through copy.
        return update ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row from the plain object: scalar columns, _id included, go to the builder
     * first, the row is created in one step, and the _deposit link is attached afterwards through
     * the new proxy's setter.
     */
    public static RealmDocumentCalculationPayments copy(Realm realm, RealmDocumentCalculationPaymentsColumnInfo columnInfo, RealmDocumentCalculationPayments newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDocumentCalculationPayments) cachedRealmObject;
        }

        Table table = realm.getTable(RealmDocumentCalculationPayments.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addInteger(columnInfo.amountPaidColKey, newObject.realmGet$amountPaid());
        builder.addInteger(columnInfo.amountPaidExcludingFeesColKey, newObject.realmGet$amountPaidExcludingFees());
        builder.addBoolean(columnInfo.isFullyPaidColKey, newObject.realmGet$isFullyPaid());
        builder.addInteger(columnInfo.outstandingBalanceColKey, newObject.realmGet$outstandingBalance());
        builder.addInteger(columnInfo.feesPaidColKey, newObject.realmGet$feesPaid());
        builder.addInteger(columnInfo.tipPaidColKey, newObject.realmGet$tipPaid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmDocumentCalculationPaymentsDeposit _depositObj = newObject.realmGet$_deposit();
        if (_depositObj == null) {
            realmObjectCopy.realmSet$_deposit(null);
        } else {
            // A deposit already copied in this call is reused, so two payments sharing one plain
            // deposit end up linking to a single row.
            RealmDocumentCalculationPaymentsDeposit cachedrealm_deposit = (RealmDocumentCalculationPaymentsDeposit) cache.get(_depositObj);
            if (cachedrealm_deposit != null) {
                realmObjectCopy.realmSet$_deposit(cachedrealm_deposit);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.RealmDocumentCalculationPaymentsDepositColumnInfo column_depositColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.RealmDocumentCalculationPaymentsDepositColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationPaymentsDeposit.class);
                // The caller's update flag is passed on, so in update mode the deposit is matched
                // or inserted according to its own rules.
                realmObjectCopy.realmSet$_deposit(com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.copyOrUpdate(realm, column_depositColumnInfo, _depositObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object by native calls and returns its row key without building proxies. An
     * object already stored in this file returns its existing key, an _id that is found overwrites
     * that row, and otherwise a new row is created with that primary key.
     */
    public static long insertOrUpdate(Realm realm, RealmDocumentCalculationPayments object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDocumentCalculationPayments.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentCalculationPaymentsColumnInfo columnInfo = (RealmDocumentCalculationPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationPayments.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$_id();
        // A null _id skips the lookup, and the row is then created with a null primary key value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the link is written, so a later reference back to this object
        // within the same call reuses the row in place of inserting it again.
        cache.put(object, rowIndex);
        // The trailing false marks each value as explicitly set, not as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.amountPaidColKey, rowIndex, object.realmGet$amountPaid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.amountPaidExcludingFeesColKey, rowIndex, object.realmGet$amountPaidExcludingFees(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFullyPaidColKey, rowIndex, object.realmGet$isFullyPaid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.outstandingBalanceColKey, rowIndex, object.realmGet$outstandingBalance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.feesPaidColKey, rowIndex, object.realmGet$feesPaid(), false);

        RealmDocumentCalculationPaymentsDeposit _depositObj = object.realmGet$_deposit();
        if (_depositObj != null) {
            // A deposit already written during this call reuses its cached row key in place of
            // being inserted again.
            Long cache_deposit = cache.get(_depositObj);
            if (cache_deposit == null) {
                cache_deposit = com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.insertOrUpdate(realm, _depositObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._depositColKey, rowIndex, cache_deposit, false);
        } else {
            // A null deposit clears any link left on an existing row, so the stored link always
            // matches the object passed in.
            Table.nativeNullifyLink(tableNativePtr, columnInfo._depositColKey, rowIndex);
        }
        // tipPaid is written after the link here, while the builder paths add it earlier; the
        // column order has no effect on the result.
        Table.nativeSetLong(tableNativePtr, columnInfo.tipPaidColKey, rowIndex, object.realmGet$tipPaid(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table pointer and column keys are fetched once for the
     * whole run, and objects already in the cache are skipped, so a duplicate in the iterator is
     * written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmDocumentCalculationPayments.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentCalculationPaymentsColumnInfo columnInfo = (RealmDocumentCalculationPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationPayments.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmDocumentCalculationPayments object = null;
        while (objects.hasNext()) {
            object = (RealmDocumentCalculationPayments) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null
                            && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object already in this file only has its existing key
                        // recorded, and no columns are rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here the single-object logic repeats: find the row by _id or create it,
                // cache the key, then write every column and the deposit link.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.amountPaidColKey, rowIndex, object.realmGet$amountPaid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.amountPaidExcludingFeesColKey, rowIndex, object.realmGet$amountPaidExcludingFees(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFullyPaidColKey, rowIndex, object.realmGet$isFullyPaid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.outstandingBalanceColKey, rowIndex, object.realmGet$outstandingBalance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.feesPaidColKey, rowIndex, object.realmGet$feesPaid(), false);

                RealmDocumentCalculationPaymentsDeposit _depositObj = object.realmGet$_deposit();
                if (_depositObj != null) {
                    Long cache_deposit = cache.get(_depositObj);
                    if (cache_deposit == null) {
                        cache_deposit = com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.insertOrUpdate(realm, _depositObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._depositColKey, rowIndex, cache_deposit, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._depositColKey, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tipPaidColKey, rowIndex, object.realmGet$tipPaid(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy, reusing the same copy for each object met more than once. Example:
     * with maxDepth 0 the payment is copied but its _deposit is requested at depth 1, which is
     * over the limit, so it comes back null.
     */
    public static RealmDocumentCalculationPayments createDetachedCopy(RealmDocumentCalculationPayments realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null object or a depth past the limit yields null, which is how links beyond maxDepth
        // become null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocumentCalculationPayments unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmDocumentCalculationPayments();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already holds at least as many
                // linked levels, so it is returned unchanged.
                return (RealmDocumentCalculationPayments)cachedObject.object;
            }
            unmanagedObject = (RealmDocumentCalculationPayments)cachedObject.object;
            // Example: an object first copied at depth 2 and met again at depth 1 gets its fields
            // filled again from the shallower depth, so one more level of links fits under
            // maxDepth.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every field is read through the managed getters and written into the plain copy,
        // including the _id value.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$amountPaid(realmObject.realmGet$amountPaid());
        unmanagedObject.realmSet$amountPaidExcludingFees(realmObject.realmGet$amountPaidExcludingFees());
        unmanagedObject.realmSet$isFullyPaid(realmObject.realmGet$isFullyPaid());
        unmanagedObject.realmSet$outstandingBalance(realmObject.realmGet$outstandingBalance());
        unmanagedObject.realmSet$feesPaid(realmObject.realmGet$feesPaid());

        // Deep copy of _deposit
        unmanagedObject.realmSet$_deposit(com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.createDetachedCopy(realmObject.realmGet$_deposit(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$tipPaid(realmObject.realmGet$tipPaid());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row with every field of newObject and returns the proxy passed in,
     * since that proxy already wraps the row. The _id written is the value the row was found by,
     * so the key itself does not change.
     */
    static RealmDocumentCalculationPayments update(Realm realm, RealmDocumentCalculationPaymentsColumnInfo columnInfo, RealmDocumentCalculationPayments realmObject, RealmDocumentCalculationPayments newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocumentCalculationPayments.class);
        // The import flags go to the builder, which applies them when the collected values are
        // written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addInteger(columnInfo.amountPaidColKey, newObject.realmGet$amountPaid());
        builder.addInteger(columnInfo.amountPaidExcludingFeesColKey, newObject.realmGet$amountPaidExcludingFees());
        builder.addBoolean(columnInfo.isFullyPaidColKey, newObject.realmGet$isFullyPaid());
        builder.addInteger(columnInfo.outstandingBalanceColKey, newObject.realmGet$outstandingBalance());
        builder.addInteger(columnInfo.feesPaidColKey, newObject.realmGet$feesPaid());

        RealmDocumentCalculationPaymentsDeposit _depositObj = newObject.realmGet$_deposit();
        if (_depositObj == null) {
            // addNull records an empty link, so a null deposit clears the stored one.
            builder.addNull(columnInfo._depositColKey);
        } else {
            RealmDocumentCalculationPaymentsDeposit cache_deposit = (RealmDocumentCalculationPaymentsDeposit) cache.get(_depositObj);
            if (cache_deposit != null) {
                builder.addObject(columnInfo._depositColKey, cache_deposit);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.RealmDocumentCalculationPaymentsDepositColumnInfo column_depositColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.RealmDocumentCalculationPaymentsDepositColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationPaymentsDeposit.class);
                // Update mode is forced to true here, so the linked deposit is also matched and
                // overwritten rather than only inserted.
                builder.addObject(columnInfo._depositColKey, com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.copyOrUpdate(realm, column_depositColumnInfo, _depositObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.tipPaidColKey, newObject.realmGet$tipPaid());

        // All collected values are applied to the existing row in one call, which is why nothing
        // is written before this line.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns this fixed text, before any getter could throw on a deleted
        // row or closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmDocumentCalculationPayments = proxy[{_id:p1},{amountPaid:500},...];
        // the deposit is shown only as its class name or null, so printing never follows links.
        StringBuilder stringBuilder = new StringBuilder("RealmDocumentCalculationPayments = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amountPaid:");
        stringBuilder.append(realmGet$amountPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amountPaidExcludingFees:");
        stringBuilder.append(realmGet$amountPaidExcludingFees());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFullyPaid:");
        stringBuilder.append(realmGet$isFullyPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outstandingBalance:");
        stringBuilder.append(realmGet$outstandingBalance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feesPaid:");
        stringBuilder.append(realmGet$feesPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_deposit:");
        stringBuilder.append(realmGet$_deposit() != null ? "RealmDocumentCalculationPaymentsDeposit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipPaid:");
        stringBuilder.append(realmGet$tipPaid());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the proxy state that copyOrUpdate, insertOrUpdate and the link setters read to
        // get a Realm and row key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, the table name and the row's object key, all of which
        // equals also compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the key into the low ones; for a small key such as 5 the high
        // half is zero and the value adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy aRealmDocumentCalculationPayments = (com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDocumentCalculationPayments.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions means two frozen copies of the same row taken at different versions
        // are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDocumentCalculationPayments.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, after the Realm and table checks have placed both
        // proxies in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentCalculationPayments.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
