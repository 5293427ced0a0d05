/*
 * Proxy subclass that stores each RealmPartnerBankAccountSummary field in a column of the Realm
 * table of that name, and reads or writes that column instead of a Java field. Column keys are
 * looked up once into the nested ColumnInfo, and every instance accessor works on the Row held by
 * proxyState. Static helpers move objects across the managed boundary: copyOrUpdate either updates
 * the row matching the _id primary key or builds a new one with copy; insertOrUpdate writes rows
 * directly without creating proxies; createDetachedCopy builds unmanaged copies. Each of these
 * threads an identity cache through recursive calls on the four linked classes' proxies, so an
 * object shared or reached in a cycle maps to a single row or copy.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmBankingProcessingTime;
import com.evmemex.datastore.realm.entity.RealmI2BankingInbound;
import com.evmemex.datastore.realm.entity.RealmI2BankingOutbound;
import com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits;
import com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary;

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
public class com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy extends RealmPartnerBankAccountSummary
    implements RealmObjectProxy {

    /**
     * Holds the native column key for each of the eight persisted properties, resolved by name
     * against a schema so accessors never search columns by name at run time.
     */
    static final class RealmPartnerBankAccountSummaryColumnInfo extends ColumnInfo {
        /**
         * One key per property, set by either constructor; adding a property needs a new field
         * here, a line in each constructor path and a line in copy(ColumnInfo, ColumnInfo).
         */
        long availableBalanceColKey;
        long pendingBalanceColKey;
        long isPayLimitHitColKey;
        long _bankingProcessingTimeDayColKey;
        long _bankingInboundColKey;
        long _bankingOutboundColKey;
        long _bankingCardLimitsColKey;
        long _idColKey;

        /**
         * super(8) sizes the map for exactly the eight addColumnDetails calls below; each call
         * passes the Java field name and the column name, which are identical for every property
         * here.
         */
        RealmPartnerBankAccountSummaryColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPartnerBankAccountSummary");
            this.availableBalanceColKey = addColumnDetails("availableBalance", "availableBalance", objectSchemaInfo);
            this.pendingBalanceColKey = addColumnDetails("pendingBalance", "pendingBalance", objectSchemaInfo);
            this.isPayLimitHitColKey = addColumnDetails("isPayLimitHit", "isPayLimitHit", objectSchemaInfo);
            this._bankingProcessingTimeDayColKey = addColumnDetails("_bankingProcessingTimeDay", "_bankingProcessingTimeDay", objectSchemaInfo);
            this._bankingInboundColKey = addColumnDetails("_bankingInbound", "_bankingInbound", objectSchemaInfo);
            this._bankingOutboundColKey = addColumnDetails("_bankingOutbound", "_bankingOutbound", objectSchemaInfo);
            this._bankingCardLimitsColKey = addColumnDetails("_bankingCardLimits", "_bankingCardLimits", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean); the base constructor records mutability
         * and copy(src, this) then brings over all eight keys.
         */
        RealmPartnerBankAccountSummaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate instance, so a caller can change the copy's keys without touching
         * this one when mutable is true.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmPartnerBankAccountSummaryColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException if given ColumnInfo of another model class; each key
         * is assigned field by field, so a key left out here keeps its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmPartnerBankAccountSummaryColumnInfo src = (RealmPartnerBankAccountSummaryColumnInfo) rawSrc;
            final RealmPartnerBankAccountSummaryColumnInfo dst = (RealmPartnerBankAccountSummaryColumnInfo) rawDst;
            dst.availableBalanceColKey = src.availableBalanceColKey;
            dst.pendingBalanceColKey = src.pendingBalanceColKey;
            dst.isPayLimitHitColKey = src.isPayLimitHitColKey;
            dst._bankingProcessingTimeDayColKey = src._bankingProcessingTimeDayColKey;
            dst._bankingInboundColKey = src._bankingInboundColKey;
            dst._bankingOutboundColKey = src._bankingOutboundColKey;
            dst._bankingCardLimitsColKey = src._bankingCardLimitsColKey;
            dst._idColKey = src._idColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so no
     * accessor may be called before injection.
     */
    private RealmPartnerBankAccountSummaryColumnInfo columnInfo;
    private ProxyState<RealmPartnerBankAccountSummary> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it by
     * the time this runs; the object context on this thread therefore has to be set before `new`
     * and cleared after, as newProxyInstance and copyOrUpdate do.
     */
    com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded field names from the
     * thread-local object context into a fresh ProxyState; the early return means a second call
     * keeps the first state instead of rebinding the proxy to whatever the context holds now.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmPartnerBankAccountSummaryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmPartnerBankAccountSummary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws when the Realm is closed or used from another thread, so a stale proxy
     * fails here instead of reading a dead row.
     */
    @SuppressWarnings("cast")
    public long realmGet$availableBalance() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.availableBalanceColKey);
    }

    /**
     * While the object is still under construction, a value is written only when the context
     * accepts defaults, and then through the Table with the last flag true to mark it as a
     * default; proxies made by newProxyInstance or copyOrUpdate reject defaults, so assignments
     * during their construction cannot overwrite stored data.
     */
    public void realmSet$availableBalance(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.availableBalanceColKey, row.getObjectKey(), value, true);
            return;
        }

        // Once construction has finished, every write checks the Realm and goes straight to the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.availableBalanceColKey, value);
    }

    /**
     * Same read path as availableBalance, on the pendingBalance column.
     */
    @SuppressWarnings("cast")
    public long realmGet$pendingBalance() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.pendingBalanceColKey);
    }

    /**
     * Same construction and default rules as realmSet$availableBalance.
     */
    public void realmSet$pendingBalance(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pendingBalanceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pendingBalanceColKey, value);
    }

    /**
     * Reads the boolean column after the same validity check as the numeric getters.
     */
    public boolean realmGet$isPayLimitHit() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPayLimitHitColKey);
    }

    /**
     * Follows the same default-value rule as the long setters, using the boolean column.
     */
    public void realmSet$isPayLimitHit(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPayLimitHitColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPayLimitHitColKey, value);
    }

    /**
     * A null link returns null; otherwise the linked row's key is turned into a managed
     * RealmBankingProcessingTime through the Realm, with no excluded fields, so each call builds a
     * new proxy for the same row.
     */
    public RealmBankingProcessingTime realmGet$_bankingProcessingTimeDay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._bankingProcessingTimeDayColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmBankingProcessingTime.class, proxyState.getRow$realm().getLink(columnInfo._bankingProcessingTimeDayColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the value is dropped when defaults are rejected or the field is listed
     * as excluded; an unmanaged value is first copied in with copyToRealmOrUpdate so there is a
     * row to link to. After construction nothing is copied, so the value must already be a managed
     * object of this Realm, which checkValidObject enforces; null clears the link in both paths.
     */
    public void realmSet$_bankingProcessingTimeDay(RealmBankingProcessingTime value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_bankingProcessingTimeDay")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._bankingProcessingTimeDayColKey);
            } else {
                // The link is stored as the target row's object key, read from the value's own
                // proxy state, which is why the value has to be a managed proxy at this point.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._bankingProcessingTimeDayColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._bankingProcessingTimeDayColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._bankingProcessingTimeDayColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as realmGet$_bankingProcessingTimeDay, returning a managed RealmI2BankingInbound
     * or null.
     */
    public RealmI2BankingInbound realmGet$_bankingInbound() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._bankingInboundColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmI2BankingInbound.class, proxyState.getRow$realm().getLink(columnInfo._bankingInboundColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$_bankingProcessingTimeDay: skipped during construction if defaults
     * are rejected or the field is excluded, unmanaged values copied in first during construction,
     * null clears the link.
     */
    public void realmSet$_bankingInbound(RealmI2BankingInbound value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_bankingInbound")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._bankingInboundColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._bankingInboundColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._bankingInboundColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._bankingInboundColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup pattern, returning a managed RealmI2BankingOutbound or null when the link is
     * empty.
     */
    public RealmI2BankingOutbound realmGet$_bankingOutbound() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._bankingOutboundColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmI2BankingOutbound.class, proxyState.getRow$realm().getLink(columnInfo._bankingOutboundColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same construction, exclusion and null rules as the other link setters, applied to the
     * _bankingOutbound column.
     */
    public void realmSet$_bankingOutbound(RealmI2BankingOutbound value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_bankingOutbound")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._bankingOutboundColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._bankingOutboundColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._bankingOutboundColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._bankingOutboundColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup pattern, returning a managed RealmI2gBankingCardLimits or null when the link is
     * empty.
     */
    public RealmI2gBankingCardLimits realmGet$_bankingCardLimits() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._bankingCardLimitsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmI2gBankingCardLimits.class, proxyState.getRow$realm().getLink(columnInfo._bankingCardLimitsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same construction, exclusion and null rules as the other link setters, applied to the
     * _bankingCardLimits column.
     */
    public void realmSet$_bankingCardLimits(RealmI2gBankingCardLimits value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_bankingCardLimits")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._bankingCardLimitsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._bankingCardLimitsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._bankingCardLimitsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._bankingCardLimitsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the primary key string; the row was located or created by this value, so it identifies
     * the object within the table.
     */
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * A managed object's primary key is fixed at row creation: any call after construction throws
     * RealmException once the Realm is confirmed valid, and the value passed is never stored.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Describes the table this proxy expects: not embedded, eight persisted and no computed
     * properties. The three booleans mark primary key, indexed and required, so only _id is the
     * key, and the integers, the boolean and _id are required. Link properties name their target
     * tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPartnerBankAccountSummary", false, 8, 0);
        builder.addPersistedProperty("", "availableBalance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pendingBalance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isPayLimitHit", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "_bankingProcessingTimeDay", RealmFieldType.OBJECT, "RealmBankingProcessingTime");
        builder.addPersistedLinkProperty("", "_bankingInbound", RealmFieldType.OBJECT, "RealmI2BankingInbound");
        builder.addPersistedLinkProperty("", "_bankingOutbound", RealmFieldType.OBJECT, "RealmI2BankingOutbound");
        builder.addPersistedLinkProperty("", "_bankingCardLimits", RealmFieldType.OBJECT, "RealmI2gBankingCardLimits");
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of an opened Realm, which may differ from the
     * expected schema in key values.
     */
    public static RealmPartnerBankAccountSummaryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPartnerBankAccountSummaryColumnInfo(schemaInfo);
    }

    /**
     * Sets the thread-local context with defaults rejected and no excluded fields, builds the
     * proxy, which picks up that context during construction, then clears it so later
     * constructions on this thread don't reuse this row.
     */
    static com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmPartnerBankAccountSummary.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a Realm at the same path; a live proxy
     * from a Realm on another thread throws. Otherwise the cache is checked, and with update set
     * the table is searched by _id: a hit builds a proxy on that row and overwrites it through
     * update, a miss falls through to copy. Frozen objects skip the first check and are always
     * treated as input to copy or update.
     */
    public static RealmPartnerBankAccountSummary copyOrUpdate(Realm realm, RealmPartnerBankAccountSummaryColumnInfo columnInfo, RealmPartnerBankAccountSummary object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // The cache maps each source object already handled in this operation to its managed
        // proxy, so an object reached twice, for example through two links, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPartnerBankAccountSummary) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy realmObject = null;
        boolean updateExisting = update;
        if (update) {
            Table table = realm.getTable(RealmPartnerBankAccountSummary.class);
            long pkColumnKey = columnInfo._idColKey;
            // With _id "abc" already stored, rowIndex is that row's key and the object is updated;
            // with no match, updateExisting becomes false and a new row is made even though update
            // was requested.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex != Table.NO_MATCH) {
                // The finally clears the context even if construction throws, so a later proxy on
                // this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                updateExisting = false;
            }
        }

        // updateExisting is true only when update was requested and a row with the same _id
        // exists.
        if (updateExisting) {
            return update(realm, columnInfo, realmObject, (RealmPartnerBankAccountSummary) object, cache, flags);
        } else {
            return copy(realm, columnInfo, (RealmPartnerBankAccountSummary) object, update, cache, flags);
        }
    }

    /**
     * Creates the row with the scalar fields and the _id primary key first, caches its proxy, then
     * fills the four links. Each link is null, an already cached managed object, or the result of
     * the linked class's copyOrUpdate with the same update flag and cache, so nested objects
     * follow the same update-or-create choice as this one.
     */
    public static RealmPartnerBankAccountSummary copy(Realm realm, RealmPartnerBankAccountSummaryColumnInfo columnInfo, RealmPartnerBankAccountSummary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPartnerBankAccountSummary) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmList/RealmModel fields.
        Table table = realm.getTable(RealmPartnerBankAccountSummary.class);
        // The import flags passed in are handed to the builder, which applies them when the row is
        // written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.availableBalanceColKey, newObject.realmGet$availableBalance());
        builder.addInteger(columnInfo.pendingBalanceColKey, newObject.realmGet$pendingBalance());
        builder.addBoolean(columnInfo.isPayLimitHitColKey, newObject.realmGet$isPayLimitHit());
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in the model to create the correct object
        // graph.
        Row row = builder.createNewObject();
        // The proxy is built after construction rules are already settled, so the realmSet$ calls
        // below take the ordinary path and need managed values, which the cache and the recursive
        // copyOrUpdate both supply.
        com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the links are copied lets a linked object that points back here find this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmBankingProcessingTime _bankingProcessingTimeDayObj = newObject.realmGet$_bankingProcessingTimeDay();
        if (_bankingProcessingTimeDayObj == null) {
            realmObjectCopy.realmSet$_bankingProcessingTimeDay(null);
        } else {
            RealmBankingProcessingTime cache_bankingProcessingTimeDay = (RealmBankingProcessingTime) cache.get(_bankingProcessingTimeDayObj);
            if (cache_bankingProcessingTimeDay != null) {
                realmObjectCopy.realmSet$_bankingProcessingTimeDay(cache_bankingProcessingTimeDay);
            } else {
                realmObjectCopy.realmSet$_bankingProcessingTimeDay(com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.RealmBankingProcessingTimeColumnInfo) realm.getSchema().getColumnInfo(RealmBankingProcessingTime.class), _bankingProcessingTimeDayObj, update, cache, flags));
            }
        }

        // Same three-way choice as the previous link: null clears it, a cached proxy is reused,
        // otherwise the linked class's copyOrUpdate supplies one.
        RealmI2BankingInbound _bankingInboundObj = newObject.realmGet$_bankingInbound();
        if (_bankingInboundObj == null) {
            realmObjectCopy.realmSet$_bankingInbound(null);
        } else {
            RealmI2BankingInbound cache_bankingInbound = (RealmI2BankingInbound) cache.get(_bankingInboundObj);
            if (cache_bankingInbound != null) {
                realmObjectCopy.realmSet$_bankingInbound(cache_bankingInbound);
            } else {
                realmObjectCopy.realmSet$_bankingInbound(com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.RealmI2BankingInboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingInbound.class), _bankingInboundObj, update, cache, flags));
            }
        }

        // Same handling for the outbound link.
        RealmI2BankingOutbound _bankingOutboundObj = newObject.realmGet$_bankingOutbound();
        if (_bankingOutboundObj == null) {
            realmObjectCopy.realmSet$_bankingOutbound(null);
        } else {
            RealmI2BankingOutbound cache_bankingOutbound = (RealmI2BankingOutbound) cache.get(_bankingOutboundObj);
            if (cache_bankingOutbound != null) {
                realmObjectCopy.realmSet$_bankingOutbound(cache_bankingOutbound);
            } else {
                realmObjectCopy.realmSet$_bankingOutbound(com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.RealmI2BankingOutboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingOutbound.class), _bankingOutboundObj, update, cache, flags));
            }
        }

        // Same handling for the card-limits link.
        RealmI2gBankingCardLimits _bankingCardLimitsObj = newObject.realmGet$_bankingCardLimits();
        if (_bankingCardLimitsObj == null) {
            realmObjectCopy.realmSet$_bankingCardLimits(null);
        } else {
            RealmI2gBankingCardLimits cache_bankingCardLimits = (RealmI2gBankingCardLimits) cache.get(_bankingCardLimitsObj);
            if (cache_bankingCardLimits != null) {
                realmObjectCopy.realmSet$_bankingCardLimits(cache_bankingCardLimits);
            } else {
                realmObjectCopy.realmSet$_bankingCardLimits(com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.RealmI2gBankingCardLimitsColumnInfo) realm.getSchema().getColumnInfo(RealmI2gBankingCardLimits.class), _bankingCardLimitsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object as a row without building proxies and returns the row key. A live proxy of
     * a Realm at the same path is returned by key unchanged. Otherwise the row with the same _id
     * is reused, or created when absent or when _id is null, and every field is then overwritten,
     * so an existing row is fully replaced by the object's values. Linked objects are written
     * first through their own insertOrUpdate unless the cache already has their key.
     */
    public static long insertOrUpdate(Realm realm, RealmPartnerBankAccountSummary object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmPartnerBankAccountSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmPartnerBankAccountSummaryColumnInfo columnInfo = (RealmPartnerBankAccountSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmPartnerBankAccountSummary.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // The search is skipped for a null key, leaving NO_MATCH so a row is created with a
            // null primary key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recording the key before the links are written lets a cycle that leads back to this
        // object reuse this row.
        cache.put(object, rowIndex);
        // The last argument false marks these writes as real values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.availableBalanceColKey, rowIndex, object.realmGet$availableBalance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pendingBalanceColKey, rowIndex, object.realmGet$pendingBalance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPayLimitHitColKey, rowIndex, object.realmGet$isPayLimitHit(), false);

        RealmBankingProcessingTime _bankingProcessingTimeDayObj = object.realmGet$_bankingProcessingTimeDay();
        if (_bankingProcessingTimeDayObj != null) {
            Long cache_bankingProcessingTimeDay = cache.get(_bankingProcessingTimeDayObj);
            if (cache_bankingProcessingTimeDay == null) {
                cache_bankingProcessingTimeDay = com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.insertOrUpdate(realm, _bankingProcessingTimeDayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._bankingProcessingTimeDayColKey, rowIndex, cache_bankingProcessingTimeDay, false);
        } else {
            // A null link is cleared explicitly, so a reused row does not keep a link from an
            // earlier write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingProcessingTimeDayColKey, rowIndex);
        }

        RealmI2BankingInbound _bankingInboundObj = object.realmGet$_bankingInbound();
        if (_bankingInboundObj != null) {
            Long cache_bankingInbound = cache.get(_bankingInboundObj);
            if (cache_bankingInbound == null) {
                cache_bankingInbound = com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.insertOrUpdate(realm, _bankingInboundObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._bankingInboundColKey, rowIndex, cache_bankingInbound, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingInboundColKey, rowIndex);
        }

        RealmI2BankingOutbound _bankingOutboundObj = object.realmGet$_bankingOutbound();
        if (_bankingOutboundObj != null) {
            Long cache_bankingOutbound = cache.get(_bankingOutboundObj);
            if (cache_bankingOutbound == null) {
                cache_bankingOutbound = com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.insertOrUpdate(realm, _bankingOutboundObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._bankingOutboundColKey, rowIndex, cache_bankingOutbound, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingOutboundColKey, rowIndex);
        }

        RealmI2gBankingCardLimits _bankingCardLimitsObj = object.realmGet$_bankingCardLimits();
        if (_bankingCardLimitsObj != null) {
            Long cache_bankingCardLimits = cache.get(_bankingCardLimitsObj);
            if (cache_bankingCardLimits == null) {
                cache_bankingCardLimits = com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.insertOrUpdate(realm, _bankingCardLimitsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._bankingCardLimitsColKey, rowIndex, cache_bankingCardLimits, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingCardLimitsColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that looks up the table, its native pointer and the column keys
     * once for all objects. Objects already in the cache, for example written earlier as a link of
     * another element, are skipped, and live proxies of a Realm at the same path only have their
     * key recorded; every other object gets the same find-or-create and full overwrite as the
     * single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmPartnerBankAccountSummary.class);
        long tableNativePtr = table.getNativePtr();
        RealmPartnerBankAccountSummaryColumnInfo columnInfo = (RealmPartnerBankAccountSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmPartnerBankAccountSummary.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmPartnerBankAccountSummary object = null;
        while (objects.hasNext()) {
            object = (RealmPartnerBankAccountSummary) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());

                    continue;
                }
            }
            // A null _id skips the search below and always creates a new row.
            String primaryKeyValue = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Caching before writing the links keeps cycles and repeated references pointing at
            // this row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.availableBalanceColKey, rowIndex, object.realmGet$availableBalance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pendingBalanceColKey, rowIndex, object.realmGet$pendingBalance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPayLimitHitColKey, rowIndex, object.realmGet$isPayLimitHit(), false);

            RealmBankingProcessingTime _bankingProcessingTimeDayObj = object.realmGet$_bankingProcessingTimeDay();
            if (_bankingProcessingTimeDayObj != null) {
                Long cache_bankingProcessingTimeDay = cache.get(_bankingProcessingTimeDayObj);
                if (cache_bankingProcessingTimeDay == null) {
                    cache_bankingProcessingTimeDay = com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.insertOrUpdate(realm, _bankingProcessingTimeDayObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._bankingProcessingTimeDayColKey, rowIndex, cache_bankingProcessingTimeDay, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingProcessingTimeDayColKey, rowIndex);
            }

            RealmI2BankingInbound _bankingInboundObj = object.realmGet$_bankingInbound();
            if (_bankingInboundObj != null) {
                Long cache_bankingInbound = cache.get(_bankingInboundObj);
                if (cache_bankingInbound == null) {
                    cache_bankingInbound = com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.insertOrUpdate(realm, _bankingInboundObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._bankingInboundColKey, rowIndex, cache_bankingInbound, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingInboundColKey, rowIndex);
            }

            RealmI2BankingOutbound _bankingOutboundObj = object.realmGet$_bankingOutbound();
            if (_bankingOutboundObj != null) {
                Long cache_bankingOutbound = cache.get(_bankingOutboundObj);
                if (cache_bankingOutbound == null) {
                    cache_bankingOutbound = com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.insertOrUpdate(realm, _bankingOutboundObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._bankingOutboundColKey, rowIndex, cache_bankingOutbound, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingOutboundColKey, rowIndex);
            }

            RealmI2gBankingCardLimits _bankingCardLimitsObj = object.realmGet$_bankingCardLimits();
            if (_bankingCardLimitsObj != null) {
                Long cache_bankingCardLimits = cache.get(_bankingCardLimitsObj);
                if (cache_bankingCardLimits == null) {
                    cache_bankingCardLimits = com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.insertOrUpdate(realm, _bankingCardLimitsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._bankingCardLimitsColKey, rowIndex, cache_bankingCardLimits, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingCardLimitsColKey, rowIndex);
            }
        }
    }

    /**
     * Copies a managed object into plain unmanaged objects down to maxDepth; anything deeper
     * becomes null. With maxDepth 0 the root is copied at depth 0 and each link is requested at
     * depth 1, so all four links come back null. The cache maps each source to its copy and the
     * smallest depth it was reached at, so shared objects become one shared copy.
     */
    public static RealmPartnerBankAccountSummary createDetachedCopy(RealmPartnerBankAccountSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPartnerBankAccountSummary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPartnerBankAccountSummary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmPartnerBankAccountSummary) cachedObject.object;
            }
            unmanagedObject = (RealmPartnerBankAccountSummary) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        int nextDepth = currentDepth + 1;
        RealmPartnerBankAccountSummary unmanagedCopy = unmanagedObject;
        RealmPartnerBankAccountSummary realmSource = realmObject;
        // These setters belong to the unmanaged base object, so they store plain field values; the
        // _id assignment below does not go through the primary-key check of this proxy.
        unmanagedCopy.realmSet$availableBalance(realmSource.realmGet$availableBalance());
        unmanagedCopy.realmSet$pendingBalance(realmSource.realmGet$pendingBalance());
        unmanagedCopy.realmSet$isPayLimitHit(realmSource.realmGet$isPayLimitHit());
        // Each link recurses one level deeper with the shared cache, and gets null once nextDepth
        // passes maxDepth.
        unmanagedCopy.realmSet$_bankingProcessingTimeDay(com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.createDetachedCopy(realmSource.realmGet$_bankingProcessingTimeDay(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$_bankingInbound(com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.createDetachedCopy(realmSource.realmGet$_bankingInbound(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$_bankingOutbound(com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.createDetachedCopy(realmSource.realmGet$_bankingOutbound(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$_bankingCardLimits(com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.createDetachedCopy(realmSource.realmGet$_bankingCardLimits(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, collected in
     * an OsObjectBuilder and applied in one updateExistingTopLevelObject call. Null links are
     * written as null. Links that are not cached go through the linked class's copyOrUpdate with
     * update fixed to true, so nested objects with matching keys are updated rather than
     * duplicated. The returned proxy is the one copyOrUpdate created for the matched row.
     */
    static RealmPartnerBankAccountSummary update(Realm realm, RealmPartnerBankAccountSummaryColumnInfo columnInfo, RealmPartnerBankAccountSummary realmObject, RealmPartnerBankAccountSummary newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmPartnerBankAccountSummary realmObjectSource = newObject;
        Table table = realm.getTable(RealmPartnerBankAccountSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.availableBalanceColKey, realmObjectSource.realmGet$availableBalance());
        builder.addInteger(columnInfo.pendingBalanceColKey, realmObjectSource.realmGet$pendingBalance());
        builder.addBoolean(columnInfo.isPayLimitHitColKey, realmObjectSource.realmGet$isPayLimitHit());

        RealmBankingProcessingTime _bankingProcessingTimeDayObj = realmObjectSource.realmGet$_bankingProcessingTimeDay();
        if (_bankingProcessingTimeDayObj == null) {
            builder.addNull(columnInfo._bankingProcessingTimeDayColKey);
        } else {
            RealmBankingProcessingTime cache_bankingProcessingTimeDay = (RealmBankingProcessingTime) cache.get(_bankingProcessingTimeDayObj);
            if (cache_bankingProcessingTimeDay != null) {
                builder.addObject(columnInfo._bankingProcessingTimeDayColKey, cache_bankingProcessingTimeDay);
            } else {
                builder.addObject(columnInfo._bankingProcessingTimeDayColKey, com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.RealmBankingProcessingTimeColumnInfo) realm.getSchema().getColumnInfo(RealmBankingProcessingTime.class), _bankingProcessingTimeDayObj, true, cache, flags));
            }
        }

        RealmI2BankingInbound _bankingInboundObj = realmObjectSource.realmGet$_bankingInbound();
        if (_bankingInboundObj == null) {
            builder.addNull(columnInfo._bankingInboundColKey);
        } else {
            RealmI2BankingInbound cache_bankingInbound = (RealmI2BankingInbound) cache.get(_bankingInboundObj);
            if (cache_bankingInbound != null) {
                builder.addObject(columnInfo._bankingInboundColKey, cache_bankingInbound);
            } else {
                builder.addObject(columnInfo._bankingInboundColKey, com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.RealmI2BankingInboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingInbound.class), _bankingInboundObj, true, cache, flags));
            }
        }

        RealmI2BankingOutbound _bankingOutboundObj = realmObjectSource.realmGet$_bankingOutbound();
        if (_bankingOutboundObj == null) {
            builder.addNull(columnInfo._bankingOutboundColKey);
        } else {
            RealmI2BankingOutbound cache_bankingOutbound = (RealmI2BankingOutbound) cache.get(_bankingOutboundObj);
            if (cache_bankingOutbound != null) {
                builder.addObject(columnInfo._bankingOutboundColKey, cache_bankingOutbound);
            } else {
                builder.addObject(columnInfo._bankingOutboundColKey, com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.RealmI2BankingOutboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingOutbound.class), _bankingOutboundObj, true, cache, flags));
            }
        }

        RealmI2gBankingCardLimits _bankingCardLimitsObj = realmObjectSource.realmGet$_bankingCardLimits();
        if (_bankingCardLimitsObj == null) {
            builder.addNull(columnInfo._bankingCardLimitsColKey);
        } else {
            RealmI2gBankingCardLimits cache_bankingCardLimits = (RealmI2gBankingCardLimits) cache.get(_bankingCardLimitsObj);
            if (cache_bankingCardLimits != null) {
                builder.addObject(columnInfo._bankingCardLimitsColKey, cache_bankingCardLimits);
            } else {
                builder.addObject(columnInfo._bankingCardLimitsColKey, com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.RealmI2gBankingCardLimitsColumnInfo) realm.getSchema().getColumnInfo(RealmI2gBankingCardLimits.class), _bankingCardLimitsObj, true, cache, flags));
            }
        }

        // The _id carries the same value copyOrUpdate matched on, so it leaves the primary key as
        // it is.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Invalid objects print "Invalid object". Links print only their class name or "null" and are
     * never expanded, so cycles cannot recurse; a valid object prints as, for example,
     * "RealmPartnerBankAccountSummary =
     * proxy[{availableBalance:100},{pendingBalance:0},...,{_id:abc}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPartnerBankAccountSummary = proxy[");
        stringBuilder.append("{availableBalance:");
        stringBuilder.append(realmGet$availableBalance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingBalance:");
        stringBuilder.append(realmGet$pendingBalance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPayLimitHit:");
        stringBuilder.append(realmGet$isPayLimitHit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_bankingProcessingTimeDay:");
        stringBuilder.append(realmGet$_bankingProcessingTimeDay() != null ? "RealmBankingProcessingTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_bankingInbound:");
        stringBuilder.append(realmGet$_bankingInbound() != null ? "RealmI2BankingInbound" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_bankingOutbound:");
        stringBuilder.append(realmGet$_bankingOutbound() != null ? "RealmI2BankingOutbound" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_bankingCardLimits:");
        stringBuilder.append(realmGet$_bankingCardLimits() != null ? "RealmI2gBankingCardLimits" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state built by realm$injectObjectContext so the static helpers can reach another
     * proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, folding the 64-bit key into an int by
     * xoring its halves; key 0x100000002 becomes 1 ^ 2 = 3. Frozen state and version are left out,
     * so objects that equals treats as different may still share a hash, which is allowed.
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
     * Two proxies are equal only when they are the same class, come from Realms at the same path
     * with the same frozen state and the same version, and point at the same table and object key.
     * A frozen snapshot and the live object for the same row are therefore never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy aRealmPartnerBankAccountSummary = (com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy)o;

        BaseRealm otherRealm = aRealmPartnerBankAccountSummary.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes proxies of the same row read at different transaction
        // versions unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPartnerBankAccountSummary.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmPartnerBankAccountSummary.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
