/*
 * Maps RealmDocNumber objects onto rows of a Realm table that has a string primary key _id and
 * four single-object links (invoice, estimate, purchaseOrder, creditMemo) to RealmDocNumberData
 * rows. A proxy instance reads and writes straight through a ProxyState bound to one Row. That
 * state is taken from the thread-local BaseRealm.objectContext, which the static factories set
 * just before construction and clear right after. The static methods move whole object graphs:
 * copyOrUpdate chooses between copy and update, insertOrUpdate writes rows without building
 * proxies, and createDetachedCopy builds unmanaged copies. Each of them shares an identity cache
 * with the RealmDocNumberData proxy, so shared or circular references end up as one row.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocNumber;
import com.evmemex.datastore.realm.entity.RealmDocNumberData;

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

public class com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy extends RealmDocNumber
    implements RealmObjectProxy {

    /**
     * Holds the table column keys for the five properties, resolved once by property name, so
     * accessors and bulk writers can address columns by key instead of by name.
     */
    static final class RealmDocNumberColumnInfo extends ColumnInfo {
        /**
         * Each of the five keys below is filled either by the schema lookup in the first
         * constructor or by copy(), and is never changed in any other place.
         */
        long _idColKey;
        long invoiceColKey;
        long estimateColKey;
        long purchaseOrderColKey;
        long creditMemoColKey;

        /**
         * super(5) sizes the base for exactly five columns, matching the five addColumnDetails
         * calls; each call looks up the named property in the RealmDocNumber object schema and
         * returns its column key.
         */
        RealmDocNumberColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocNumber");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.invoiceColKey = addColumnDetails("invoice", "invoice", objectSchemaInfo);
            this.estimateColKey = addColumnDetails("estimate", "estimate", objectSchemaInfo);
            this.purchaseOrderColKey = addColumnDetails("purchaseOrder", "purchaseOrder", objectSchemaInfo);
            this.creditMemoColKey = addColumnDetails("creditMemo", "creditMemo", objectSchemaInfo);
        }

        /**
         * The base constructor carries over the shared state with the requested mutability, then
         * copy(src, this) moves the five keys that are specific to this class.
         */
        RealmDocNumberColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocNumberColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume the arguments are RealmDocNumberColumnInfo; any other ColumnInfo
            // subclass throws ClassCastException before a key is copied.
            final RealmDocNumberColumnInfo srcInfo = (RealmDocNumberColumnInfo) src;
            final RealmDocNumberColumnInfo dstInfo = (RealmDocNumberColumnInfo) dst;
            dstInfo._idColKey = srcInfo._idColKey;
            dstInfo.invoiceColKey = srcInfo.invoiceColKey;
            dstInfo.estimateColKey = srcInfo.estimateColKey;
            dstInfo.purchaseOrderColKey = srcInfo.purchaseOrderColKey;
            dstInfo.creditMemoColKey = srcInfo.creditMemoColKey;
        }
    }

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo hands out this same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check.
     */
    private RealmDocNumberColumnInfo columnInfo;
    private ProxyState<RealmDocNumber> proxyState;

    /**
     * The body dereferences proxyState directly, so realm$injectObjectContext must already have
     * run by this point. Until setConstructionFinished is called, setters take their
     * under-construction branches, which apply or ignore default values.
     */
    com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context must already hold the realm, row, column info, default-value
        // flag and excluded fields. newProxyInstance and copyOrUpdate set it just before
        // constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDocNumberColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDocNumber>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    //region getters and setters

    @Override
    public String realmGet$_id() {
        // The validity check comes before the row read, so using a proxy whose Realm can no longer
        // be used fails here instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // While the object is still being built, any value assigned to _id is dropped, because the
        // key was already fixed when the row was created with its primary key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field '_id' cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, every call throws after the validity check, even if the
        // value equals the current key; to change a key, a new object with the new key must be
        // created.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmDocNumberData realmGet$invoice() {
        // A null link returns null. Otherwise realm.get builds a RealmDocNumberData proxy for the
        // linked object key, with defaults disabled and no excluded fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.invoiceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmDocNumberData.class, proxyState.getRow$realm().getLink(columnInfo.invoiceColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$invoice(RealmDocNumberData value) {
        // The cast requires the owning instance to be a Realm, because copyToRealmOrUpdate below
        // is called on it.
        Realm realmLocal = (Realm) proxyState.getRealm$realm();
        // The construction branch writes a default only when defaults are accepted and invoice is
        // not in the excluded set. newProxyInstance and copyOrUpdate turn defaults off, so in
        // those paths the field initializer never touches the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("invoice")) {
                return;
            }
            // An unmanaged default value is first stored with copyToRealmOrUpdate, so the link
            // below always points at a managed row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmLocal.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.invoiceColKey);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this write as a default value, unlike the plain setLink
                // used after construction.
                row.getTable().setLink(columnInfo.invoiceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, no automatic copy is made. checkValidObject requires the value to be
        // a valid managed object of this Realm, and the link stores that object's key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.invoiceColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.invoiceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmDocNumberData realmGet$estimate() {
        // Works like the invoice getter, but reads the estimate link column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.estimateColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmDocNumberData.class, proxyState.getRow$realm().getLink(columnInfo.estimateColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$estimate(RealmDocNumberData value) {
        // Follows the invoice setter step for step, with estimate as the excluded-field name and
        // estimateColKey as the target column.
        Realm realmLocal = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("estimate")) {
                return;
            }
            // An unmanaged default is stored before linking, so the row never links to an object
            // outside the Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmLocal.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.estimateColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.estimateColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, a null value clears the estimate link, and any other value must
        // already be managed in this Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.estimateColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.estimateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmDocNumberData realmGet$purchaseOrder() {
        // Works like the invoice getter, but reads the purchaseOrder link column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.purchaseOrderColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmDocNumberData.class, proxyState.getRow$realm().getLink(columnInfo.purchaseOrderColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$purchaseOrder(RealmDocNumberData value) {
        // Same construction and post-construction rules as the invoice setter, applied to
        // purchaseOrder.
        Realm realmLocal = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("purchaseOrder")) {
                return;
            }
            // During construction, an unmanaged default value is copied into the Realm and then
            // linked by its new object key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmLocal.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.purchaseOrderColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.purchaseOrderColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, the value is checked to be managed and valid before its key is
        // written into purchaseOrderColKey.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.purchaseOrderColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.purchaseOrderColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmDocNumberData realmGet$creditMemo() {
        // Works like the invoice getter, but reads the creditMemo link column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.creditMemoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmDocNumberData.class, proxyState.getRow$realm().getLink(columnInfo.creditMemoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$creditMemo(RealmDocNumberData value) {
        // Same construction and post-construction rules as the invoice setter, applied to
        // creditMemo.
        Realm realmLocal = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("creditMemo")) {
                return;
            }
            // During construction, an unmanaged default value is copied into the Realm and then
            // linked by its new object key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmLocal.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.creditMemoColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.creditMemoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, a null value clears creditMemo; any other value must pass
        // checkValidObject before it is linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.creditMemoColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.creditMemoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }
    //endregion

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the RealmDocNumber table; the 5 matches the five persisted properties added
        // below, and no computed properties are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocNumber", false, 5, 0);
        // Declares _id as a STRING column; the flags mark it as the primary key that the lookups
        // and findFirstString searches rely on.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Each of the four links is an OBJECT property targeting RealmDocNumberData, so a row
        // links to at most one such object per property.
        builder.addPersistedLinkProperty("", "invoice", RealmFieldType.OBJECT, "RealmDocNumberData");
        builder.addPersistedLinkProperty("", "estimate", RealmFieldType.OBJECT, "RealmDocNumberData");
        builder.addPersistedLinkProperty("", "purchaseOrder", RealmFieldType.OBJECT, "RealmDocNumberData");
        builder.addPersistedLinkProperty("", "creditMemo", RealmFieldType.OBJECT, "RealmDocNumberData");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh column info on each call, with keys resolved against the given schema.
     */
    public static RealmDocNumberColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocNumberColumnInfo(schemaInfo);
    }

    /**
     * Binds a proxy to an existing row. The context turns default values off, so field
     * initializers in the constructor cannot write to or create linked rows; the context is then
     * cleared so a later construction on this thread cannot pick up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocNumber.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * The result is always a managed object. If update is true and a row with the same _id exists,
     * that row is overwritten; otherwise a new row is created. For example, with update true, a
     * source with _id "A" goes to update when "A" is stored, and to copy when it is not.
     */
    public static RealmDocNumber copyOrUpdate(Realm realm, RealmDocNumberColumnInfo columnInfo, RealmDocNumber object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the shortcuts below and are always copied, because they cannot be
        // returned as live objects of this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live proxy from another thread is rejected outright instead of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // A proxy whose Realm has the same file path is already stored there, so it is
                // returned unchanged, without a copy or an update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies. A hit means this object was
        // already handled earlier in the same graph walk, which also ends cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDocNumber) cachedRealmObject;
        }

        RealmDocNumber realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmDocNumber.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            // The source's _id is matched exactly against the primary key column; NO_MATCH turns
            // the update into a plain copy.
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the found row with defaults off. The finally block
                    // clears the context even if construction throws, so the next proxy built on
                    // this thread does not inherit this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy();
                    // The proxy is cached before update runs, so links that lead back to this
                    // source resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the caller's update flag, so linked RealmDocNumberData objects can
        // be updated by key even when this object is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmDocNumber copy(Realm realm, RealmDocNumberColumnInfo columnInfo, RealmDocNumber newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier copy, so an object reached twice in one graph produces a
        // single row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDocNumber) cachedRealmObject;
        }

        Table table = realm.getTable(RealmDocNumber.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The row already holds _id. The proxy is bound with defaults off, and it is cached before
        // any link is followed, so a linked object that points back here finds this copy instead
        // of recursing.
        com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmDocNumberData invoiceObj = newObject.realmGet$invoice();
        if (invoiceObj == null) {
            // Links are written through the proxy setters. Construction has finished, so each
            // value goes through checkValidObject; values from the cache or from copyOrUpdate are
            // already managed and pass.
            realmObjectCopy.realmSet$invoice(null);
        } else {
            // A cached target reuses the managed copy made earlier in this walk. Otherwise the
            // RealmDocNumberData proxy's copyOrUpdate stores it with the same update flag, cache
            // and flags, and may recurse further.
            RealmDocNumberData cacheinvoice = (RealmDocNumberData) cache.get(invoiceObj);
            if (cacheinvoice != null) {
                realmObjectCopy.realmSet$invoice(cacheinvoice);
            } else {
                // The target column info is read from this Realm's schema, so the nested copy uses
                // the keys of the file being written.
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                realmObjectCopy.realmSet$invoice(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, invoiceObj, update, cache, flags));
            }
        }

        RealmDocNumberData estimateObj = newObject.realmGet$estimate();
        if (estimateObj == null) {
            // Same link handling as invoice: a null source clears the link, a cached target is
            // reused, and anything else is copied or updated.
            realmObjectCopy.realmSet$estimate(null);
        } else {
            RealmDocNumberData cacheestimate = (RealmDocNumberData) cache.get(estimateObj);
            if (cacheestimate != null) {
                realmObjectCopy.realmSet$estimate(cacheestimate);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                realmObjectCopy.realmSet$estimate(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, estimateObj, update, cache, flags));
            }
        }

        RealmDocNumberData purchaseOrderObj = newObject.realmGet$purchaseOrder();
        if (purchaseOrderObj == null) {
            // Same link handling as invoice, applied to purchaseOrder.
            realmObjectCopy.realmSet$purchaseOrder(null);
        } else {
            RealmDocNumberData cachepurchaseOrder = (RealmDocNumberData) cache.get(purchaseOrderObj);
            if (cachepurchaseOrder != null) {
                realmObjectCopy.realmSet$purchaseOrder(cachepurchaseOrder);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                realmObjectCopy.realmSet$purchaseOrder(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, purchaseOrderObj, update, cache, flags));
            }
        }

        RealmDocNumberData creditMemoObj = newObject.realmGet$creditMemo();
        if (creditMemoObj == null) {
            // Same link handling as invoice, applied to creditMemo.
            realmObjectCopy.realmSet$creditMemo(null);
        } else {
            RealmDocNumberData cachecreditMemo = (RealmDocNumberData) cache.get(creditMemoObj);
            if (cachecreditMemo != null) {
                realmObjectCopy.realmSet$creditMemo(cachecreditMemo);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                realmObjectCopy.realmSet$creditMemo(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, creditMemoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object into the native table directly, without building proxies, and returns the
     * row's object key. A live proxy already in a Realm with the same path only returns its key;
     * nothing is rewritten.
     */
    public static long insertOrUpdate(Realm realm, RealmDocNumber object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDocNumber.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocNumberColumnInfo columnInfo = (RealmDocNumberColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumber.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        // A non-null _id is searched for first, so an existing row is updated in place. A null _id
        // skips the search and is passed on to createRowWithPrimaryKey.
        Object primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before links are followed, so a cycle that leads back to this object
        // reuses rowIndex instead of inserting again.
        cache.put(object, rowIndex);

        // A non-null link uses the cached target key or inserts the target recursively, and false
        // marks the write as not a default. A null source field clears the link, so on an existing
        // row "A" a previously set invoice link is removed.
        RealmDocNumberData invoiceObj = object.realmGet$invoice();
        if (invoiceObj != null) {
            Long cacheinvoice = cache.get(invoiceObj);
            if (cacheinvoice == null) {
                cacheinvoice = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, invoiceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.invoiceColKey, rowIndex, cacheinvoice, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.invoiceColKey, rowIndex);
        }

        // Same as invoice, using the estimate column.
        RealmDocNumberData estimateObj = object.realmGet$estimate();
        if (estimateObj != null) {
            Long cacheestimate = cache.get(estimateObj);
            if (cacheestimate == null) {
                cacheestimate = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, estimateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.estimateColKey, rowIndex, cacheestimate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.estimateColKey, rowIndex);
        }

        // Same as invoice, using the purchaseOrder column.
        RealmDocNumberData purchaseOrderObj = object.realmGet$purchaseOrder();
        if (purchaseOrderObj != null) {
            Long cachepurchaseOrder = cache.get(purchaseOrderObj);
            if (cachepurchaseOrder == null) {
                cachepurchaseOrder = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, purchaseOrderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.purchaseOrderColKey, rowIndex, cachepurchaseOrder, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseOrderColKey, rowIndex);
        }

        // Same as invoice, using the creditMemo column.
        RealmDocNumberData creditMemoObj = object.realmGet$creditMemo();
        if (creditMemoObj != null) {
            Long cachecreditMemo = cache.get(creditMemoObj);
            if (cachecreditMemo == null) {
                cachecreditMemo = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, creditMemoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.creditMemoColKey, rowIndex, cachecreditMemo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.creditMemoColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table, pointer and column info are resolved once for the whole
     * iterator, and the resulting keys are left in cache instead of being returned. Each element
     * must be a RealmDocNumber, or the cast throws.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmDocNumber.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocNumberColumnInfo columnInfo = (RealmDocNumberColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumber.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmDocNumber object = null;
        while (objects.hasNext()) {
            object = (RealmDocNumber) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or an
            // object already written as someone's link, is processed only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy already in a Realm with this path is not rewritten; only its existing
            // key is recorded, so links to it from later objects can resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here on, each element follows the same lookup, create, cache and link steps as
            // the single-object insertOrUpdate.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            // Link handling matches the single-object version: cached key or recursive insert;
            // null clears the link.
            RealmDocNumberData invoiceObj = object.realmGet$invoice();
            if (invoiceObj != null) {
                Long cacheinvoice = cache.get(invoiceObj);
                if (cacheinvoice == null) {
                    cacheinvoice = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, invoiceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.invoiceColKey, rowIndex, cacheinvoice, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.invoiceColKey, rowIndex);
            }

            RealmDocNumberData estimateObj = object.realmGet$estimate();
            if (estimateObj != null) {
                Long cacheestimate = cache.get(estimateObj);
                if (cacheestimate == null) {
                    cacheestimate = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, estimateObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.estimateColKey, rowIndex, cacheestimate, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.estimateColKey, rowIndex);
            }

            RealmDocNumberData purchaseOrderObj = object.realmGet$purchaseOrder();
            if (purchaseOrderObj != null) {
                Long cachepurchaseOrder = cache.get(purchaseOrderObj);
                if (cachepurchaseOrder == null) {
                    cachepurchaseOrder = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, purchaseOrderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.purchaseOrderColKey, rowIndex, cachepurchaseOrder, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.purchaseOrderColKey, rowIndex);
            }

            RealmDocNumberData creditMemoObj = object.realmGet$creditMemo();
            if (creditMemoObj != null) {
                Long cachecreditMemo = cache.get(creditMemoObj);
                if (cachecreditMemo == null) {
                    cachecreditMemo = com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, creditMemoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.creditMemoColKey, rowIndex, cachecreditMemo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.creditMemoColKey, rowIndex);
            }

        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth. With maxDepth 1, the root at depth 0 and its
     * links at depth 1 are filled, while the links of those objects (depth 2) become null. A null
     * source returns null.
     */
    public static RealmDocNumber createDetachedCopy(RealmDocNumber realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied, along with its
        // unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocNumber unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmDocNumber();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object first copied at the same depth or a shallower one is already filled at
                // least this deep, so it is reused as is.
                return (RealmDocNumber)cachedObject.object;
            }
            // An object reached again at a smaller depth keeps the same unmanaged instance, but it
            // is refilled below with the lower minDepth, so deeper links that were cut off before
            // are now included.
            unmanagedObject = (RealmDocNumber)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmDocNumber unmanagedCopy = unmanagedObject;
        RealmDocNumber realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of invoice
        unmanagedCopy.realmSet$invoice(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.createDetachedCopy(realmSource.realmGet$invoice(), currentDepth + 1, maxDepth, cache));

        // Deep copy of estimate
        unmanagedCopy.realmSet$estimate(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.createDetachedCopy(realmSource.realmGet$estimate(), currentDepth + 1, maxDepth, cache));

        // Deep copy of purchaseOrder
        unmanagedCopy.realmSet$purchaseOrder(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.createDetachedCopy(realmSource.realmGet$purchaseOrder(), currentDepth + 1, maxDepth, cache));

        // Deep copy of creditMemo
        unmanagedCopy.realmSet$creditMemo(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.createDetachedCopy(realmSource.realmGet$creditMemo(), currentDepth + 1, maxDepth, cache));

        // Returns the same instance that was filled through unmanagedCopy, so every reference to
        // this source in the detached graph shares it.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject is already bound to with newObject's values,
     * then returns that same proxy. All four links are written, and a null source field clears its
     * link.
     */
    static RealmDocNumber update(Realm realm, RealmDocNumberColumnInfo columnInfo, RealmDocNumber realmObject, RealmDocNumber newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocNumber.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is passed along with the links so the builder addresses the row by its primary key.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        RealmDocNumberData invoiceObj = newObject.realmGet$invoice();
        if (invoiceObj == null) {
            builder.addNull(columnInfo.invoiceColKey);
        } else {
            // A cached target is linked directly. Otherwise the target is stored with update
            // forced to true, so linked objects that share a key with stored rows are overwritten
            // too.
            RealmDocNumberData cacheinvoice = (RealmDocNumberData) cache.get(invoiceObj);
            if (cacheinvoice != null) {
                builder.addObject(columnInfo.invoiceColKey, cacheinvoice);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                builder.addObject(columnInfo.invoiceColKey, com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, invoiceObj, true, cache, flags));
            }
        }

        RealmDocNumberData estimateObj = newObject.realmGet$estimate();
        // Same as invoice, using the estimate column.
        if (estimateObj == null) {
            builder.addNull(columnInfo.estimateColKey);
        } else {
            RealmDocNumberData cacheestimate = (RealmDocNumberData) cache.get(estimateObj);
            if (cacheestimate != null) {
                builder.addObject(columnInfo.estimateColKey, cacheestimate);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                builder.addObject(columnInfo.estimateColKey, com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, estimateObj, true, cache, flags));
            }
        }

        RealmDocNumberData purchaseOrderObj = newObject.realmGet$purchaseOrder();
        // Same as invoice, using the purchaseOrder column.
        if (purchaseOrderObj == null) {
            builder.addNull(columnInfo.purchaseOrderColKey);
        } else {
            RealmDocNumberData cachepurchaseOrder = (RealmDocNumberData) cache.get(purchaseOrderObj);
            if (cachepurchaseOrder != null) {
                builder.addObject(columnInfo.purchaseOrderColKey, cachepurchaseOrder);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                builder.addObject(columnInfo.purchaseOrderColKey, com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, purchaseOrderObj, true, cache, flags));
            }
        }

        RealmDocNumberData creditMemoObj = newObject.realmGet$creditMemo();
        // Same as invoice, using the creditMemo column.
        if (creditMemoObj == null) {
            builder.addNull(columnInfo.creditMemoColKey);
        } else {
            RealmDocNumberData cachecreditMemo = (RealmDocNumberData) cache.get(creditMemoObj);
            if (cachecreditMemo != null) {
                builder.addObject(columnInfo.creditMemoColKey, cachecreditMemo);
            } else {
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo realmDocNumberDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class);
                builder.addObject(columnInfo.creditMemoColKey, com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, realmDocNumberDataColumnInfo, creditMemoObj, true, cache, flags));
            }
        }

        // Writes all collected values onto the existing row in one call; no new row is created
        // here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints only "Invalid object", which avoids reading a row that is gone.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links are printed only as the type name or null, never by their contents, so cycles
        // cannot recurse. Example: RealmDocNumber =
        // proxy[{_id:A},{invoice:RealmDocNumberData},{estimate:null},{purchaseOrder:null},{creditMemo:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmDocNumber = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoice:");
        stringBuilder.append(realmGet$invoice() != null ? "RealmDocNumberData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimate:");
        stringBuilder.append(realmGet$estimate() != null ? "RealmDocNumberData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseOrder:");
        stringBuilder.append(realmGet$purchaseOrder() != null ? "RealmDocNumberData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditMemo:");
        stringBuilder.append(realmGet$creditMemo() != null ? "RealmDocNumberData" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static copy and insert methods use this to reach another proxy's Realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash mixes Realm path, table name and object key using the usual 17 and 31
        // multipliers. It uses no field values, so it is unaffected by edits through setters.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high and low halves; for example,
        // key 5 gives 5, and key 2^32+1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality is required, so only another proxy of this class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy aRealmDocNumber = (com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDocNumber.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; two proxies are equal only if their Realms use the same
        // file.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen and live proxies never compare equal, and two proxies of the same row read at
        // different versions are also unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDocNumber.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Inputs that pass every check before this line are equal only if they point to the same
        // object key in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDocNumber.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
