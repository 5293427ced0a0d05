/*
 * Maps RealmTax objects onto rows of a Realm table: each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, addressed by keys from RealmTaxColumnInfo. A
 * proxy takes its realm, row and keys from BaseRealm.objectContext, which newProxyInstance and
 * copyOrUpdate set just before construction and clear after. copyOrUpdate chooses update for a row
 * found by _id, or copy for a new row. insertOrUpdate writes through native table calls, and
 * createDetachedCopy builds unmanaged copies down to a depth limit. Every static helper passes an
 * identity map through its nested calls, so shared or cyclic links are handled once.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmStringPrimitive;
import com.evmemex.datastore.realm.entity.RealmTax;
import com.evmemex.datastore.realm.entity.RealmTaxRate;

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
 * Proxy subclass of RealmTax whose realmGet$ and realmSet$ methods replace the model's accessors,
 * so values go to and from a database row instead of Java fields; a plain RealmTax instance stays
 * an unmanaged value object. Two proxies stand for the same stored object only when realm path,
 * frozen state, Realm version, table name and object key all match, as equals below defines.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmTaxRealmProxy extends com.evmemex.datastore.realm.entity.RealmTax
        implements RealmObjectProxy {

    /**
     * Holds the native column key for each of the ten persisted RealmTax properties, resolved
     * against one schema. Every accessor and static helper in this class addresses columns only
     * through these keys, so an instance resolved against a different schema would read and write
     * the wrong cells.
     */
    static final class RealmTaxColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, each looked up under the same name as both the Java
         * field name and the column name.
         */
        long _isDirtyColKey;
        long _idColKey;
        long serverIdColKey;
        long pCompanySettingsColKey;
        long nameColKey;
        long inclusiveColKey;
        long autoApplyColKey;
        long _ratesColKey;
        long _accumulativeOfColKey;
        long reverseChargeColKey;

        RealmTaxColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity handed to the base class matches the ten addColumnDetails calls below;
            // adding a property means raising it, adding a field, adding a lookup here and adding
            // a line in copy.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTax");
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.pCompanySettingsColKey = addColumnDetails("pCompanySettings", "pCompanySettings", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.inclusiveColKey = addColumnDetails("inclusive", "inclusive", objectSchemaInfo);
            this.autoApplyColKey = addColumnDetails("autoApply", "autoApply", objectSchemaInfo);
            this._ratesColKey = addColumnDetails("_rates", "_rates", objectSchemaInfo);
            this._accumulativeOfColKey = addColumnDetails("_accumulativeOf", "_accumulativeOf", objectSchemaInfo);
            this.reverseChargeColKey = addColumnDetails("reverseCharge", "reverseCharge", objectSchemaInfo);
        }

        /**
         * Snapshot constructor: the base class records the mutability flag and copy then moves
         * every key across, so the new instance starts with exactly the column mapping of src.
         */
        RealmTaxColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmTaxColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmTaxColumnInfo src = (RealmTaxColumnInfo) rawSrc;
            final RealmTaxColumnInfo dst = (RealmTaxColumnInfo) rawDst;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst._idColKey = src._idColKey;
            dst.serverIdColKey = src.serverIdColKey;
            dst.pCompanySettingsColKey = src.pCompanySettingsColKey;
            dst.nameColKey = src.nameColKey;
            dst.inclusiveColKey = src.inclusiveColKey;
            dst.autoApplyColKey = src.autoApplyColKey;
            dst._ratesColKey = src._ratesColKey;
            dst._accumulativeOfColKey = src._accumulativeOfColKey;
            dst.reverseChargeColKey = src.reverseChargeColKey;
        }
    }

    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo,
     * so every caller sees the same description of the RealmTax table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences them, so using a proxy
     * that was never bound fails with NullPointerException.
     */
    private RealmTaxColumnInfo columnInfo;
    private ProxyState<RealmTax> proxyState;
    /**
     * Lazily built wrappers over the row's two list columns, created on first read by the matching
     * getter and returned unchanged afterwards, so all callers share one RealmList per proxy and
     * per list.
     */
    private RealmList<RealmTaxRate> _ratesRealmList;
    private RealmList<RealmStringPrimitive> _accumulativeOfRealmList;

    /**
     * Package-private; reached through newProxyInstance or copyOrUpdate, which fill
     * BaseRealm.objectContext first. The body dereferences proxyState, which has no field
     * initializer, so it must already have been set by the time this body runs, otherwise
     * construction throws NullPointerException.
     */
    com_evmemex_datastore_realm_entity_RealmTaxRealmProxy() {
        // Ends the construction phase: from here on the scalar and link setters write straight to
        // the row, and the _id setter throws instead of silently ignoring its value.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the binding works only when construction happens on the
        // same thread that set it, as both static construction paths do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTaxColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTax>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    /**
     * Two-phase setter shared by all scalar fields. During construction a write happens only when
     * the context accepted default values, and it goes through the table with the last argument
     * true to mark it as a default write. After construction the Realm is checked and the row is
     * written directly. newProxyInstance passes false for accepting defaults, so construction-time
     * assignments are dropped there.
     */
    public void realmSet$_isDirty(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is write-once from this proxy's side: construction-time assignments are
     * silently dropped, and any later call checks the Realm and then always throws RealmException.
     * The value reaches the row only when the row is created, through OsObjectBuilder or
     * OsObject.createRowWithPrimaryKey in the static helpers.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the Primary Key, and it can't be changed after it has been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    /**
     * serverId is required in the expected schema, so null is rejected with
     * IllegalArgumentException in both phases, and the check comes before the write so nothing
     * reaches the row. When default values are refused, even null returns quietly during
     * construction, because that return comes first.
     */
    public void realmSet$serverId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
            }
            row.getTable().setString(columnInfo.serverIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
    }

    @SuppressWarnings("cast")
    public com.evmemex.datastore.realm.entity.RealmCompanySettings realmGet$pCompanySettings() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pCompanySettingsColKey)) {
            return null;
        }
        return (com.evmemex.datastore.realm.entity.RealmCompanySettings) proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmCompanySettings.class, proxyState.getRow$realm().getLink(columnInfo.pCompanySettingsColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the field can be skipped by the default-value flag or by its name in the
     * exclude list, and an unmanaged value is first copied in with copyToRealmOrUpdate so the link
     * has a row key to point at. After construction no copy is made: the value goes to
     * checkValidObject as given before its object key is stored. Null clears the link in either
     * phase.
     */
    public void realmSet$pCompanySettings(com.evmemex.datastore.realm.entity.RealmCompanySettings value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pCompanySettings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pCompanySettingsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pCompanySettingsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pCompanySettingsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.pCompanySettingsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * name is the one string the expected schema marks as not required, so null here becomes
     * setNull on the column instead of an exception, in both phases.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$inclusive() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inclusiveColKey);
    }

    public void realmSet$inclusive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.inclusiveColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.inclusiveColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$autoApply() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.autoApplyColKey);
    }

    public void realmSet$autoApply(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.autoApplyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.autoApplyColKey, value);
    }

    /**
     * Returns the cached wrapper when present; otherwise wraps the row's model list for _rates in
     * a RealmList bound to the owning Realm and caches it. Because the wrapper sits on the stored
     * list, later changes to that list show through the same instance.
     */
    public RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> realmGet$_rates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_ratesRealmList != null) {
            return _ratesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._ratesColKey);
            _ratesRealmList = new RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate>(com.evmemex.datastore.realm.entity.RealmTaxRate.class, osList, proxyState.getRealm$realm());
            return _ratesRealmList;
        }
    }

    /**
     * Unlike the scalar setters, the construction block does not return once its checks pass: it
     * only swaps in a list where unmanaged elements are replaced by copies from
     * copyToRealmOrUpdate, keeping null and already managed elements, and then falls through to
     * the write path shared with the post-construction case.
     */
    public void realmSet$_rates(RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_rates")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> original = value;
                value = new RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate>();
                for (com.evmemex.datastore.realm.entity.RealmTaxRate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._ratesColKey);
        // Equal sizes overwrite slot by slot with setRow; any other case empties the stored list
        // and appends. For example, a stored list of 3 and a new list of 3 gives three setRow
        // calls; a new list of 2 gives removeAll and then two addRow calls; a null value leaves
        // the stored list empty. Every element goes through checkValidObject before its object key
        // is read.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evmemex.datastore.realm.entity.RealmTaxRate linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, delete the existing list and all its contents and re-create
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evmemex.datastore.realm.entity.RealmTaxRate linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$_rates, over the _accumulativeOf column; the first call
     * creates the wrapper and later calls return it.
     */
    public RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> realmGet$_accumulativeOf() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_accumulativeOfRealmList != null) {
            return _accumulativeOfRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._accumulativeOfColKey);
            _accumulativeOfRealmList = new RealmList<com.evmemex.datastore.realm.RealmStringPrimitive>(com.evmemex.datastore.realm.RealmStringPrimitive.class, osList, proxyState.getRealm$realm());
            return _accumulativeOfRealmList;
        }
    }

    /**
     * Same flow as realmSet$_rates, including the fall-through from the construction block, except
     * that unmanaged RealmStringPrimitive elements are copied with copyToRealm instead of
     * copyToRealmOrUpdate, so no lookup of an existing row by primary key is requested for them.
     */
    public void realmSet$_accumulativeOf(RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_accumulativeOf")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> original = value;
                value = new RealmList<com.evmemex.datastore.realm.RealmStringPrimitive>();
                for (com.evmemex.datastore.realm.RealmStringPrimitive item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._accumulativeOfColKey);
        // Same length rule as for _rates: equal sizes replace keys in place, and anything else,
        // null included, clears the stored list before appending.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evmemex.datastore.realm.RealmStringPrimitive linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, delete the existing list and all its contents and re-create
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evmemex.datastore.realm.RealmStringPrimitive linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$reverseCharge() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.reverseChargeColKey);
    }

    public void realmSet$reverseCharge(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.reverseChargeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.reverseChargeColKey, value);
    }

    /**
     * Describes the table these accessors expect: ten persisted properties in the same order as
     * the column keys, with a link to RealmCompanySettings and lists of RealmTaxRate and
     * RealmStringPrimitive. By the argument order noted below, _id is the primary key, serverId is
     * indexed, and every scalar except name is required, which matches the null checks in the
     * string setters.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts are capacities of ten persisted and zero computed properties, matching
        // the ten add calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTax", false, 10, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedLinkProperty("", "pCompanySettings", RealmFieldType.OBJECT, "RealmCompanySettings");
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "inclusive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "autoApply", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "_rates", RealmFieldType.LIST, "RealmTaxRate");
        builder.addPersistedLinkProperty("", "_accumulativeOf", RealmFieldType.LIST, "RealmStringPrimitive");
        builder.addPersistedProperty("", "reverseCharge", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against a live schema, whereas getExpectedObjectSchemaInfo only
     * describes the shape this class expects.
     */
    public static RealmTaxColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTaxColumnInfo(schemaInfo);
    }

    /**
     * Binds the thread's object context to realm and row, constructs the proxy, whose binding
     * comes from that context, and then clears the context so no later construction on this thread
     * picks up this row. Default values are refused, so assignments made while the RealmTax part
     * of the object is constructed do not overwrite the stored row.
     */
    static com_evmemex_datastore_realm_entity_RealmTaxRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmTax.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmTaxRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmTaxRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying one RealmTax into realm. A live managed object from another thread
     * is rejected, and one already stored in the same Realm file is returned as is; frozen objects
     * skip both checks and are copied like unmanaged ones. The cache maps source objects to their
     * managed counterparts, so an object met twice in one graph is stored once.
     */
    public static RealmTax copyOrUpdate(Realm realm, RealmTaxColumnInfo columnInfo, RealmTax object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread confinement is checked before anything is read from the object, so a
                // foreign-thread object fails with IllegalArgumentException and nothing is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in this same copy graph returns its managed counterpart
        // at once, which also ends recursion through cyclic links.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmTax) realmObject;
        }

        com_evmemex_datastore_realm_entity_RealmTaxRealmProxy realmObjectCopy = null;
        boolean updateExisting = update;
        // With update requested, the _id value picks the existing row: if found, a proxy for that
        // row is cached and update overwrites its fields; if not, updateExisting turns false and
        // copy creates a row. Example: update true and a stored row with _id a gives the update
        // path; update false always goes to copy without any lookup.
        if (update) {
            Table table = realm.getTable(RealmTax.class);
            long pkColumnKey = columnInfo._idColKey;
            long objKey = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (objKey != Table.NO_MATCH) {
                try {
                    // The context is cleared in finally, so a failure while building the proxy
                    // cannot leave this row bound for the next construction on this thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_evmemex_datastore_realm_entity_RealmTaxRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                updateExisting = false;
            }
        }

        if (updateExisting) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged or foreign RealmTax. Scalars, _id included, are gathered
     * in an OsObjectBuilder and written by one createNewObject call; links and lists are then
     * filled through the new proxy. Linked objects already in cache are reused, and the rest go
     * through their own copyOrUpdate with the same update flag, cache and flags.
     */
    public static RealmTax copy(Realm realm, RealmTaxColumnInfo columnInfo, RealmTax newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTax) cachedRealmObject;
        }

        Table table = realm.getTable(RealmTax.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        // _id is gathered with the other scalars because the row is created together with its
        // primary key in the single createNewObject step.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addBoolean(columnInfo.inclusiveColKey, newObject.realmGet$inclusive());
        builder.addBoolean(columnInfo.autoApplyColKey, newObject.realmGet$autoApply());
        builder.addBoolean(columnInfo.reverseChargeColKey, newObject.realmGet$reverseCharge());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_evmemex_datastore_realm_entity_RealmTaxRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.evmemex.datastore.realm.entity.RealmCompanySettings pCompanySettingsObj = newObject.realmGet$pCompanySettings();
        // The setters run after construction has finished, so they write straight to the row, and
        // each target has already been replaced by its managed counterpart from cache or
        // copyOrUpdate.
        if (pCompanySettingsObj == null) {
            realmObjectCopy.realmSet$pCompanySettings(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmCompanySettings cachepCompanySettings = (com.evmemex.datastore.realm.entity.RealmCompanySettings) cache.get(pCompanySettingsObj);
            if (cachepCompanySettings != null) {
                realmObjectCopy.realmSet$pCompanySettings(cachepCompanySettings);
            } else {
                realmObjectCopy.realmSet$pCompanySettings(com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.RealmCompanySettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCompanySettings.class), pCompanySettingsObj, update, cache, flags));
            }
        }

        RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> _ratesList = newObject.realmGet$_rates();
        if (_ratesList != null) {
            RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> _ratesRealmList = realmObjectCopy.realmGet$_rates();
            // Clearing first means the stored list ends up holding exactly the source items in
            // source order; a null source list leaves the stored list untouched.
            _ratesRealmList.clear();
            for (int i = 0; i < _ratesList.size(); i++) {
                RealmTaxRate _ratesItem = _ratesList.get(i);
                RealmTaxRate cache_ratesItem = (RealmTaxRate) cache.get(_ratesItem);
                if (cache_ratesItem != null) {
                    _ratesRealmList.add(cache_ratesItem);
                } else {
                    _ratesRealmList.add(com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmTaxRate.class), _ratesItem, update, cache, flags));
                }
            }
        }

        RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> _accumulativeOfList = newObject.realmGet$_accumulativeOf();
        if (_accumulativeOfList != null) {
            RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> _accumulativeOfRealmList = realmObjectCopy.realmGet$_accumulativeOf();
            _accumulativeOfRealmList.clear();
            for (int i = 0; i < _accumulativeOfList.size(); i++) {
                RealmStringPrimitive _accumulativeOfItem = _accumulativeOfList.get(i);
                RealmStringPrimitive cache_accumulativeOfItem = (RealmStringPrimitive) cache.get(_accumulativeOfItem);
                if (cache_accumulativeOfItem != null) {
                    _accumulativeOfRealmList.add(cache_accumulativeOfItem);
                } else {
                    _accumulativeOfRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.RealmStringPrimitive.class), _accumulativeOfItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one RealmTax through native table calls and returns its object key. An unfrozen
     * object already managed by this Realm file returns its key with nothing written. Otherwise
     * the row is found by _id or created with that key, recorded in cache before links are
     * followed, and then every column is overwritten with the default flag false.
     */
    public static long insertOrUpdate(Realm realm, RealmTax object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmTax.class);
        long tableNativePtr = table.getNativePtr();
        RealmTaxColumnInfo columnInfo = (RealmTaxColumnInfo) realm.getSchema().getColumnInfo(RealmTax.class);
        long pkColumnKey = columnInfo._idColKey;
        // rowIndex holds an object key: Table.NO_MATCH until the lookup by _id succeeds or
        // createRowWithPrimaryKey makes a new row.
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$_id();
        // A null _id skips the lookup, so such an object always reaches createRowWithPrimaryKey
        // with a null key value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before any link is followed, so a linked object that points back to this
        // RealmTax finds its key here instead of recursing again.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowIndex, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowIndex, false);
        }
        // A linked RealmCompanySettings is resolved to an object key through cache first, and
        // otherwise inserted or updated recursively with the same cache; a null link clears the
        // column.
        com.evmemex.datastore.realm.entity.RealmCompanySettings pCompanySettingsObj = object.realmGet$pCompanySettings();
        if (pCompanySettingsObj != null) {
            Long cachepCompanySettings = cache.get(pCompanySettingsObj);
            if (cachepCompanySettings == null) {
                cachepCompanySettings = com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.insertOrUpdate(realm, pCompanySettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pCompanySettingsColKey, rowIndex, cachepCompanySettings, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pCompanySettingsColKey, rowIndex);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inclusiveColKey, rowIndex, object.realmGet$inclusive(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoApplyColKey, rowIndex, object.realmGet$autoApply(), false);

        // The list is rebuilt from the row with the same length rule as the setters: equal sizes
        // overwrite slots in order, anything else clears and appends. Items not yet in cache are
        // inserted or updated first so their keys exist. Example: stored 2 and source 2 gives two
        // setRow calls; stored 2 and source 3, or a null source, gives removeAll followed by 3 or
        // 0 addRow calls.
        OsList _ratesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._ratesColKey);
        RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> _ratesList = object.realmGet$_rates();
        if (_ratesList != null && _ratesList.size() == _ratesOsList.size()) {
            // Same length: replace each element in place
            int objectCount = _ratesList.size();
            for (int i = 0; i < objectCount; i++) {
                Long _ratesItemIndex = cache.get(_ratesList.get(i));
                if (_ratesItemIndex == null) {
                    _ratesItemIndex = com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.insertOrUpdate(realm, _ratesList.get(i), cache);
                }
                _ratesOsList.setRow(i, _ratesItemIndex);
            }
        } else {
            // Otherwise rebuild the list
            _ratesOsList.removeAll();
            if (_ratesList != null) {
                for (RealmTaxRate _ratesItem : _ratesList) {
                    Long _ratesItemIndex = cache.get(_ratesItem);
                    if (_ratesItemIndex == null) {
                        _ratesItemIndex = com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.insertOrUpdate(realm, _ratesItem, cache);
                    }
                    _ratesOsList.addRow(_ratesItemIndex);
                }
            }
        }

        // Same rebuild for _accumulativeOf, with items written through the RealmStringPrimitive
        // helper and looked up in the same cache.
        OsList _accumulativeOfOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._accumulativeOfColKey);
        RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> _accumulativeOfList = object.realmGet$_accumulativeOf();
        if (_accumulativeOfList != null && _accumulativeOfList.size() == _accumulativeOfOsList.size()) {
            // Same length: replace each element in place
            int objectCount = _accumulativeOfList.size();
            for (int i = 0; i < objectCount; i++) {
                Long _accumulativeOfItemIndex = cache.get(_accumulativeOfList.get(i));
                if (_accumulativeOfItemIndex == null) {
                    _accumulativeOfItemIndex = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _accumulativeOfList.get(i), cache);
                }
                _accumulativeOfOsList.setRow(i, _accumulativeOfItemIndex);
            }
        } else {
            // Otherwise rebuild the list
            _accumulativeOfOsList.removeAll();
            if (_accumulativeOfList != null) {
                for (RealmStringPrimitive _accumulativeOfItem : _accumulativeOfList) {
                    Long _accumulativeOfItemIndex = cache.get(_accumulativeOfItem);
                    if (_accumulativeOfItemIndex == null) {
                        _accumulativeOfItemIndex = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _accumulativeOfItem, cache);
                    }
                    _accumulativeOfOsList.addRow(_accumulativeOfItemIndex);
                }
            }
        }

        // Every column is written on every call, so a reused row ends up holding the source
        // object's values throughout, not a mix of old and new.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reverseChargeColKey, rowIndex, object.realmGet$reverseCharge(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate for an iterator of RealmTax: table, native pointer and column
     * keys are resolved once for the whole batch. Objects already in cache are skipped, so
     * duplicates in the iterator, or objects already reached through links, are written once. The
     * rest follow the same per-column steps as the single-object form, and no keys are returned.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmTax.class);
        long tableNativePtr = table.getNativePtr();
        RealmTaxColumnInfo columnInfo = (RealmTaxColumnInfo) realm.getSchema().getColumnInfo(RealmTax.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmTax object = null;
        while (objects.hasNext()) {
            object = (RealmTax) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Mirrors the early return of the single-object form: an unfrozen object managed by a
            // Realm at the same path only has its existing key recorded, and none of its columns
            // are rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
            } else {
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);
                String realmGet$serverId = object.realmGet$serverId();
                if (realmGet$serverId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowIndex, realmGet$serverId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowIndex, false);
                }

                com.evmemex.datastore.realm.entity.RealmCompanySettings pCompanySettingsObj = object.realmGet$pCompanySettings();
                if (pCompanySettingsObj != null) {
                    Long cachepCompanySettings = cache.get(pCompanySettingsObj);
                    if (cachepCompanySettings == null) {
                        cachepCompanySettings = com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.insertOrUpdate(realm, pCompanySettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pCompanySettingsColKey, rowIndex, cachepCompanySettings, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pCompanySettingsColKey, rowIndex);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inclusiveColKey, rowIndex, object.realmGet$inclusive(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.autoApplyColKey, rowIndex, object.realmGet$autoApply(), false);

                OsList _ratesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._ratesColKey);
                RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> _ratesList = object.realmGet$_rates();
                if (_ratesList != null && _ratesList.size() == _ratesOsList.size()) {
                    int objectCount = _ratesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Long _ratesItemIndex = cache.get(_ratesList.get(i));
                        if (_ratesItemIndex == null) {
                            _ratesItemIndex = com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.insertOrUpdate(realm, _ratesList.get(i), cache);
                        }
                        _ratesOsList.setRow(i, _ratesItemIndex);
                    }
                } else {
                    _ratesOsList.removeAll();
                    if (_ratesList != null) {
                        for (RealmTaxRate _ratesItem : _ratesList) {
                            Long _ratesItemIndex = cache.get(_ratesItem);
                            if (_ratesItemIndex == null) {
                                _ratesItemIndex = com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.insertOrUpdate(realm, _ratesItem, cache);
                            }
                            _ratesOsList.addRow(_ratesItemIndex);
                        }
                    }
                }

                OsList _accumulativeOfOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._accumulativeOfColKey);
                RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> _accumulativeOfList = object.realmGet$_accumulativeOf();
                if (_accumulativeOfList != null && _accumulativeOfList.size() == _accumulativeOfOsList.size()) {
                    int objectCount = _accumulativeOfList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Long _accumulativeOfItemIndex = cache.get(_accumulativeOfList.get(i));
                        if (_accumulativeOfItemIndex == null) {
                            _accumulativeOfItemIndex = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _accumulativeOfList.get(i), cache);
                        }
                        _accumulativeOfOsList.setRow(i, _accumulativeOfItemIndex);
                    }
                } else {
                    _accumulativeOfOsList.removeAll();
                    if (_accumulativeOfList != null) {
                        for (RealmStringPrimitive _accumulativeOfItem : _accumulativeOfList) {
                            Long _accumulativeOfItemIndex = cache.get(_accumulativeOfItem);
                            if (_accumulativeOfItemIndex == null) {
                                _accumulativeOfItemIndex = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _accumulativeOfItem, cache);
                            }
                            _accumulativeOfOsList.addRow(_accumulativeOfItemIndex);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.reverseChargeColKey, rowIndex, object.realmGet$reverseCharge(), false);
            }
        }
    }

    /**
     * Builds an unmanaged RealmTax from a managed one, following links down to maxDepth. cache
     * maps each source to its copy and the smallest depth it was reached at. Returns null for a
     * null source or when currentDepth exceeds maxDepth, which is how linked objects past the
     * limit become null.
     */
    public static RealmTax createDetachedCopy(RealmTax realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTax unmanagedObject;
        // The new copy is registered before any field is copied, so a cycle leading back to this
        // source at a deeper level returns this copy instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new RealmTax();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A source met again at the same or a greater depth returns its existing copy
                // unchanged; one met at a smaller depth falls through and refills the same copy so
                // it reaches further down.
                return (RealmTax)cachedObject.object;
            }
            unmanagedObject = (RealmTax)cachedObject.object;
            // Lowering minDepth before the refill means further visits during that refill, at this
            // depth or deeper, reuse the copy instead of refilling it again.
            cachedObject.minDepth = currentDepth;
        }
        RealmTax unmanagedCopy = unmanagedObject;
        RealmTax realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$_isDirty(realmSource.realmGet$_isDirty());

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of serverId
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());

        // Deep copy of pCompanySettings
        unmanagedCopy.realmSet$pCompanySettings(com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.createDetachedCopy(realmSource.realmGet$pCompanySettings(), currentDepth + 1, maxDepth, cache));

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of inclusive
        unmanagedCopy.realmSet$inclusive(realmSource.realmGet$inclusive());

        // Deep copy of autoApply
        unmanagedCopy.realmSet$autoApply(realmSource.realmGet$autoApply());

        // Deep copy of _rates
        if (currentDepth == maxDepth) {
            // At maxDepth the list fields become null rather than empty, and the pCompanySettings
            // call above already returned null because it was given maxDepth + 1. Example with
            // maxDepth 1: the root at depth 0 gets its rate and string items copied, and each of
            // them is copied with currentDepth equal to maxDepth.
            unmanagedCopy.realmSet$_rates(null);
        } else {
            RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> managed_ratesList = realmSource.realmGet$_rates();
            RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> unmanaged_ratesList = new RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate>();
            unmanagedCopy.realmSet$_rates(unmanaged_ratesList);
            int nextDepth = currentDepth + 1;
            int size = managed_ratesList.size();
            for (int i = 0; i < size; i++) {
                RealmTaxRate item = managed_ratesList.get(i);
                RealmTaxRate unmanaged_ratesItem = com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_ratesList.add(unmanaged_ratesItem);
            }
        }

        // Deep copy of _accumulativeOf
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$_accumulativeOf(null);
        } else {
            RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> managed_accumulativeOfList = realmSource.realmGet$_accumulativeOf();
            RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> unmanaged_accumulativeOfList = new RealmList<com.evmemex.datastore.realm.RealmStringPrimitive>();
            unmanagedCopy.realmSet$_accumulativeOf(unmanaged_accumulativeOfList);
            int nextDepth = currentDepth + 1;
            int size = managed_accumulativeOfList.size();
            for (int i = 0; i < size; i++) {
                RealmStringPrimitive item = managed_accumulativeOfList.get(i);
                RealmStringPrimitive unmanaged_accumulativeOfItem = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_accumulativeOfList.add(unmanaged_accumulativeOfItem);
            }
        }

        // Deep copy of reverseCharge
        unmanagedCopy.realmSet$reverseCharge(realmSource.realmGet$reverseCharge());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values and
     * returns realmObject itself. All values, _id and links included, are collected in an
     * OsObjectBuilder and applied together by updateExistingTopLevelObject. Linked objects are
     * resolved through cache or through their own copyOrUpdate with update forced to true.
     */
    static RealmTax update(Realm realm, RealmTaxColumnInfo columnInfo, RealmTax realmObject, RealmTax newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmTax.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());

        // Add all object references and merge their properties into the managed counterpart
        com.evmemex.datastore.realm.entity.RealmCompanySettings pCompanySettingsObj = newObject.realmGet$pCompanySettings();
        if (pCompanySettingsObj == null) {
            builder.addNull(columnInfo.pCompanySettingsColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmCompanySettings cache_pCompanySettings = (com.evmemex.datastore.realm.entity.RealmCompanySettings) cache.get(pCompanySettingsObj);
            if (cache_pCompanySettings != null) {
                builder.addObject(columnInfo.pCompanySettingsColKey, cache_pCompanySettings);
            } else {
                builder.addObject(columnInfo.pCompanySettingsColKey, com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.RealmCompanySettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCompanySettings.class), pCompanySettingsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addBoolean(columnInfo.inclusiveColKey, newObject.realmGet$inclusive());
        builder.addBoolean(columnInfo.autoApplyColKey, newObject.realmGet$autoApply());

        RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> _ratesList = newObject.realmGet$_rates();
        // A null source list is written as an empty list, so updating with a null _rates or
        // _accumulativeOf clears the stored links rather than keeping them.
        if (_ratesList != null) {
            RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate> _ratesRealmList = new RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate>();
            for (int i = 0; i < _ratesList.size(); i++) {
                RealmTaxRate _ratesItem = _ratesList.get(i);
                RealmTaxRate cache_ratesItem = (RealmTaxRate) cache.get(_ratesItem);
                if (cache_ratesItem != null) {
                    _ratesRealmList.add(cache_ratesItem);
                } else {
                    _ratesRealmList.add(com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmTaxRate.class), _ratesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._ratesColKey, _ratesRealmList);
        } else {
            builder.addObjectList(columnInfo._ratesColKey, new RealmList<com.evmemex.datastore.realm.entity.RealmTaxRate>());
        }

        RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> _accumulativeOfList = newObject.realmGet$_accumulativeOf();
        if (_accumulativeOfList != null) {
            RealmList<com.evmemex.datastore.realm.RealmStringPrimitive> _accumulativeOfRealmList = new RealmList<com.evmemex.datastore.realm.RealmStringPrimitive>();
            for (int i = 0; i < _accumulativeOfList.size(); i++) {
                RealmStringPrimitive _accumulativeOfItem = _accumulativeOfList.get(i);
                RealmStringPrimitive cache_accumulativeOfItem = (RealmStringPrimitive) cache.get(_accumulativeOfItem);
                if (cache_accumulativeOfItem != null) {
                    _accumulativeOfRealmList.add(cache_accumulativeOfItem);
                } else {
                    _accumulativeOfRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.RealmStringPrimitive.class), _accumulativeOfItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._accumulativeOfColKey, _accumulativeOfRealmList);
        } else {
            builder.addObjectList(columnInfo._accumulativeOfColKey, new RealmList<com.evmemex.datastore.realm.RealmStringPrimitive>());
        }

        builder.addBoolean(columnInfo.reverseChargeColKey, newObject.realmGet$reverseCharge());

        builder.updateExistingTopLevelObject();
        // The proxy passed in is returned; its row already holds newObject's values once the
        // builder has finished.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints fixed text instead of reading columns, since every getter would
        // otherwise fail in checkIfValid. Links print only their type name and lists only their
        // size, so the output never walks into linked objects; it starts like RealmTax =
        // proxy[{_isDirty:false},{_id:a},....
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTax = proxy[");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pCompanySettings:");
        stringBuilder.append(realmGet$pCompanySettings() != null ? "RealmCompanySettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inclusive:");
        stringBuilder.append(realmGet$inclusive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoApply:");
        stringBuilder.append(realmGet$autoApply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_rates:");
        // Reading the size goes through realmGet$_rates, which also builds and caches the list
        // wrapper if it did not exist yet.
        stringBuilder.append("RealmList<RealmTaxRate>[").append(realmGet$_rates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_accumulativeOf:");
        stringBuilder.append("RealmList<RealmStringPrimitive>[").append(realmGet$_accumulativeOf().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reverseCharge:");
        stringBuilder.append(realmGet$reverseCharge());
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
        // Combines realm path, table name and object key, all of which equals also compares, so
        // equal proxies hash alike. Starting from 17, each part is added as 31 * result + term;
        // the 64-bit key is folded into an int by XOR of its two halves, so for key 5 the last
        // term is 5.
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
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so only two proxies of exactly this
        // class can be equal; an unmanaged RealmTax never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmTaxRealmProxy aRealmTax = (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy)o;

        BaseRealm otherRealm = aRealmTax.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen and live views of the same row, and views pinned at different Realm versions,
        // count as different objects even with the same path, table and key.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTax.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, frozen state, version and table all equal, the object key decides.
        if (proxyState.getRow$realm().getObjectKey() != aRealmTax.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
