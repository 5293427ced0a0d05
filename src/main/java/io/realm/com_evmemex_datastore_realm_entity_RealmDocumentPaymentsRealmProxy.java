/*
 * Backs a RealmDocumentPayments object with a database row so that every read and write goes to
 * that row rather than to Java fields. The nested ColumnInfo resolves the column keys for
 * pDocument, _id, _transactions and _depositTransactions from the schema. The accessors use those
 * keys on the row held in proxyState, and the two list wrappers are created once and then cached.
 * The static methods move data between unmanaged objects and the Realm: copyOrUpdate chooses copy
 * or update, both insertOrUpdate overloads write rows through native table calls, and
 * createDetachedCopy builds unmanaged snapshots down to a depth limit. A proxy is built only after
 * a thread-local object context has been set, and every recursive helper shares a cache map so
 * that each source object is written once and cyclic graphs terminate.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocument;
import com.evmemex.datastore.realm.entity.RealmDocumentPayments;
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction;
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction;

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
public class com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy
    extends RealmDocumentPayments
    implements RealmObjectProxy {

    /**
     * Holds the four column keys this proxy uses to address its row, resolved by property name
     * from the live schema; super(4) sizes the base for exactly these four columns.
     */
    static final class RealmDocumentPaymentsColumnInfo extends ColumnInfo {
        /**
         * Column keys are opaque longs issued by the schema and are only meaningful for the Realm
         * file they were read from, so they are never hard-coded here.
         */
        long pDocumentColKey;
        long _idColKey;
        long _transactionsColKey;
        long _depositTransactionsColKey;

        /**
         * Looks up the schema entry for the class and registers each property under the same
         * public and internal name, keeping the returned key for later row access.
         */
        RealmDocumentPaymentsColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentPayments");
            this.pDocumentColKey = addColumnDetails("pDocument", "pDocument", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._transactionsColKey = addColumnDetails("_transactions", "_transactions", objectSchemaInfo);
            this._depositTransactionsColKey = addColumnDetails("_depositTransactions", "_depositTransactions", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base copies shared details and the mutable flag, then the
         * overridden copy(src, dst) transfers the four keys.
         */
        RealmDocumentPaymentsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocumentPaymentsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDocumentPaymentsColumnInfo src = (RealmDocumentPaymentsColumnInfo) rawSrc;
            final RealmDocumentPaymentsColumnInfo dst = (RealmDocumentPaymentsColumnInfo) rawDst;
            dst.pDocumentColKey = src.pDocumentColKey;
            dst._idColKey = src._idColKey;
            dst._transactionsColKey = src._transactionsColKey;
            dst._depositTransactionsColKey = src._depositTransactionsColKey;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs; any accessor called before that would
     * hit a NullPointerException.
     */
    private RealmDocumentPaymentsColumnInfo columnInfo;
    private ProxyState<RealmDocumentPayments> proxyState;
    /**
     * Lazily created managed wrappers around the row's link lists, cached so repeated getter calls
     * return the same RealmList instance.
     */
    private RealmList<RealmDocumentPaymentsTransaction> _transactionsRealmList;
    private RealmList<RealmDocumentPaymentsDepositTransaction> _depositTransactionsRealmList;

    /**
     * Relies on proxyState already being set when this body runs, which is
     * realm$injectObjectContext's job; marking construction finished switches setters from the
     * construction rules to the managed-write rules.
     */
    com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the existing state instead of rebinding
        // the proxy to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context is filled by newProxyInstance or copyOrUpdate just before they
        // call the constructor, so this reads the realm, row, column info and default-value rules
        // meant for this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDocumentPaymentsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDocumentPayments>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmDocument realmGet$pDocument() {
        // Verifies the Realm is still usable on this thread before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null instead of loading any object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.pDocumentColKey)) {
            return null;
        }
        // Wraps the linked row, found by its object key, as a RealmDocument of the same Realm.
        return proxyState.getRealm$realm().get(RealmDocument.class, proxyState.getRow$realm().getLink(columnInfo.pDocumentColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$pDocument(RealmDocument value) {
        // The cast assumes a typed Realm; it is needed only for copyToRealmOrUpdate in the
        // construction branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction a value is applied only if defaults are accepted and the field is
        // not excluded; proxies from newProxyInstance turn defaults off, so this branch returns
        // early for them.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pDocument")) {
                return;
            }
            // An unmanaged document has no row to link to, so it is first copied into the Realm,
            // replacing any row with the same primary key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pDocumentColKey);
            } else {
                proxyState.checkValidObject(value);
                // Writes the link through the table using the target's object key; the final true
                // flag is passed as the default-value marker for this construction-time write.
                row.getTable().setLink(columnInfo.pDocumentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Managed path: the value must be a valid object of this Realm, which checkValidObject
        // enforces before its row key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pDocumentColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.pDocumentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the primary key string straight from the row each time; nothing is cached.
     */
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is written once, at row creation, by copy or insertOrUpdate, so a call
     * during construction is silently ignored and any later call throws.
     */
    public void realmSet$_id(String value) {
        // primary key fields cannot be changed once the object is created
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RealmDocumentPaymentsTransaction> realmGet$_transactions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_transactionsRealmList != null) {
            return _transactionsRealmList;
        } else {
            // The first call wraps the native link list of the row and remembers it for later
            // calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._transactionsColKey);
            _transactionsRealmList = new RealmList<RealmDocumentPaymentsTransaction>(RealmDocumentPaymentsTransaction.class, osList, proxyState.getRealm$realm());
            return _transactionsRealmList;
        }
    }

    /**
     * Replaces the contents of the _transactions link list with the given items in order.
     */
    public void realmSet$_transactions(RealmList<RealmDocumentPaymentsTransaction> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_transactions")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmDocumentPaymentsTransaction> original = value;
                value = new RealmList<RealmDocumentPaymentsTransaction>();
                for (RealmDocumentPaymentsTransaction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // From here construction and managed writes share the same list-writing code.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo._transactionsColKey);
        // When sizes match, entries are overwritten in place; for example, 3 stored links and 3
        // new items give three setRow calls and no removals. Otherwise the list is emptied and
        // rebuilt with addRow.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Throws for unmanaged objects or objects of another Realm, because only their row
                // keys can be stored.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null argument leaves the list empty rather than keeping the old links.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached wrapper scheme as _transactions, for the deposit transaction link list.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmDocumentPaymentsDepositTransaction> realmGet$_depositTransactions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_depositTransactionsRealmList != null) {
            return _depositTransactionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._depositTransactionsColKey);
            _depositTransactionsRealmList = new RealmList<RealmDocumentPaymentsDepositTransaction>(RealmDocumentPaymentsDepositTransaction.class, osList, proxyState.getRealm$realm());
            return _depositTransactionsRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$_transactions: unmanaged items are copied in during
     * construction, links are overwritten in place when the sizes match, and otherwise the list is
     * cleared and refilled; null leaves it empty.
     */
    public void realmSet$_depositTransactions(RealmList<RealmDocumentPaymentsDepositTransaction> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_depositTransactions")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmDocumentPaymentsDepositTransaction> original = value;
                value = new RealmList<RealmDocumentPaymentsDepositTransaction>();
                for (RealmDocumentPaymentsDepositTransaction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo._depositTransactionsColKey);
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the class as this code expects it: four persisted properties and no computed ones,
     * one link to RealmDocument, two link lists, and _id as the string primary key that
     * copyOrUpdate and insertOrUpdate search by.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentPayments", false, 4, 0);
        builder.addPersistedLinkProperty("", "pDocument", RealmFieldType.OBJECT, "RealmDocument");
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "_transactions", RealmFieldType.LIST, "RealmDocumentPaymentsTransaction");
        builder.addPersistedLinkProperty("", "_depositTransactions", RealmFieldType.LIST, "RealmDocumentPaymentsDepositTransaction");
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a ColumnInfo bound to the given schema, whose keys are resolved immediately in the
     * constructor.
     */
    public static RealmDocumentPaymentsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocumentPaymentsColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set right before the constructor so
     * realm$injectObjectContext picks it up, and it is cleared right after so the next object
     * created on this thread does not inherit it.
     */
    static com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentPayments.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the input. Objects live on another thread are rejected, objects
     * already in this Realm file are returned unchanged, and objects already seen in this call
     * tree come from the cache. Otherwise an update of the row with the same _id is tried when
     * update is true, and a fresh copy is made if no such row exists.
     */
    public static RealmDocumentPayments copyOrUpdate(Realm realm, RealmDocumentPaymentsColumnInfo columnInfo, RealmDocumentPayments object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread check because they can be read from any thread; a live
        // object owned by another thread's Realm throws.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching by file path means an object from another Realm instance of the same file is
        // also returned as is, with no copy.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results, so a cycle such as a transaction
        // pointing back to this object ends here instead of recursing again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDocumentPayments) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // Finds the existing row by _id. If none is found, canUpdate becomes false and the object
        // is copied as a new row; if one is found, it is wrapped and cached before update runs so
        // nested references resolve to it.
        if (canUpdate) {
            Table table = realm.getTable(RealmDocumentPayments.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The finally block clears the thread-local context even if proxy construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and a stored row whose _id is "A", an input with _id "A"
        // is merged into that row, while an input with _id "B" is copied as a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row with the source's primary key and caches its proxy before following any
     * links, so recursion that reaches this source again reuses the new row instead of creating a
     * duplicate.
     */
    public static RealmDocumentPayments copy(Realm realm, RealmDocumentPaymentsColumnInfo columnInfo, RealmDocumentPayments newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDocumentPayments) cachedRealmObject;
        }

        Table table = realm.getTable(RealmDocumentPayments.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key goes through the builder; links and lists need the row to exist
        // first and are set through the proxy afterwards.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Link handling: null clears the link, an already-copied document is reused from the
        // cache, and any other document is copied or updated with the same update flag as this
        // call.
        RealmDocument pDocumentObj = newObject.realmGet$pDocument();
        if (pDocumentObj == null) {
            realmObjectCopy.realmSet$pDocument(null);
        } else {
            RealmDocument cachepDocument = (RealmDocument) cache.get(pDocumentObj);
            if (cachepDocument != null) {
                realmObjectCopy.realmSet$pDocument(cachepDocument);
            } else {
                realmObjectCopy.realmSet$pDocument(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class), pDocumentObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it was created; otherwise it is cleared
        // and refilled in source order, reusing cached items and recursively copying the rest.
        RealmList<RealmDocumentPaymentsTransaction> _transactionsList = newObject.realmGet$_transactions();
        if (_transactionsList != null) {
            RealmList<RealmDocumentPaymentsTransaction> _transactionsRealmList = realmObjectCopy.realmGet$_transactions();
            _transactionsRealmList.clear();
            for (int i = 0; i < _transactionsList.size(); i++) {
                RealmDocumentPaymentsTransaction _transactionsItem = _transactionsList.get(i);
                RealmDocumentPaymentsTransaction cache_transactions = (RealmDocumentPaymentsTransaction) cache.get(_transactionsItem);
                if (cache_transactions != null) {
                    _transactionsRealmList.add(cache_transactions);
                } else {
                    _transactionsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.RealmDocumentPaymentsTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPaymentsTransaction.class), _transactionsItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmDocumentPaymentsDepositTransaction> _depositTransactionsList = newObject.realmGet$_depositTransactions();
        if (_depositTransactionsList != null) {
            RealmList<RealmDocumentPaymentsDepositTransaction> _depositTransactionsRealmList = realmObjectCopy.realmGet$_depositTransactions();
            _depositTransactionsRealmList.clear();
            for (int i = 0; i < _depositTransactionsList.size(); i++) {
                RealmDocumentPaymentsDepositTransaction _depositTransactionsItem = _depositTransactionsList.get(i);
                RealmDocumentPaymentsDepositTransaction cache_depositTransactions = (RealmDocumentPaymentsDepositTransaction) cache.get(_depositTransactionsItem);
                if (cache_depositTransactions != null) {
                    _depositTransactionsRealmList.add(cache_depositTransactions);
                } else {
                    _depositTransactionsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.RealmDocumentPaymentsDepositTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPaymentsDepositTransaction.class), _depositTransactionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building proxies and returns its row
     * key. The key is found by _id or a row is created, links are written, and list items are
     * inserted recursively through the shared key cache.
     */
    public static long insertOrUpdate(Realm realm, RealmDocumentPayments object, Map<RealmModel,Long> cache) {
        // An object already in this Realm file is not rewritten; its existing key is returned and
        // the cache is left untouched.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmDocumentPayments.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentPaymentsColumnInfo columnInfo = (RealmDocumentPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPayments.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before links are followed, so any recursion that comes back to this
        // object receives the key instead of inserting it again.
        cache.put(object, rowIndex);

        RealmDocument pDocumentObj = object.realmGet$pDocument();
        if (pDocumentObj != null) {
            Long cachepDocument = cache.get(pDocumentObj);
            if (cachepDocument == null) {
                cachepDocument = com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, pDocumentObj, cache);
            }
            // A document missing from the cache is inserted first, and its returned key is what
            // gets linked.
            Table.nativeSetLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex, cachepDocument, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex);
        }

        // The list is addressed natively through the row for this key; equal lengths allow
        // in-place overwrites, and anything else clears and refills the list.
        OsList _transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._transactionsColKey);
        RealmList<RealmDocumentPaymentsTransaction> _transactionsList = object.realmGet$_transactions();
        if (_transactionsList != null && _transactionsList.size() == _transactionsOsList.size()) {
            // For lists of equal lengths we are able to set each element directly
            int objectCount = _transactionsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmDocumentPaymentsTransaction _transactionsItem = _transactionsList.get(i);
                Long cache_transactions = cache.get(_transactionsItem);
                if (cache_transactions == null) {
                    cache_transactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.insertOrUpdate(realm, _transactionsItem, cache);
                }
                _transactionsOsList.setRow(i, cache_transactions);
            }
        } else {
            // Otherwise, delete everything and update
            _transactionsOsList.removeAll();
            // A null source list leaves the stored list empty after removeAll.
            if (_transactionsList != null) {
                for (RealmDocumentPaymentsTransaction _transactionsItem : _transactionsList) {
                    Long cache_transactions = cache.get(_transactionsItem);
                    if (cache_transactions == null) {
                        cache_transactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.insertOrUpdate(realm, _transactionsItem, cache);
                    }
                    _transactionsOsList.addRow(cache_transactions);
                }
            }
        }

        // Deposit transactions follow the same overwrite-or-rebuild rule as _transactions.
        OsList _depositTransactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._depositTransactionsColKey);
        RealmList<RealmDocumentPaymentsDepositTransaction> _depositTransactionsList = object.realmGet$_depositTransactions();
        if (_depositTransactionsList != null && _depositTransactionsList.size() == _depositTransactionsOsList.size()) {
            // For lists of equal lengths we are able to set each element directly
            int objectCount = _depositTransactionsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmDocumentPaymentsDepositTransaction _depositTransactionsItem = _depositTransactionsList.get(i);
                Long cache_depositTransactions = cache.get(_depositTransactionsItem);
                if (cache_depositTransactions == null) {
                    cache_depositTransactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.insertOrUpdate(realm, _depositTransactionsItem, cache);
                }
                _depositTransactionsOsList.setRow(i, cache_depositTransactions);
            }
        } else {
            // Otherwise, delete everything and update
            _depositTransactionsOsList.removeAll();
            if (_depositTransactionsList != null) {
                for (RealmDocumentPaymentsDepositTransaction _depositTransactionsItem : _depositTransactionsList) {
                    Long cache_depositTransactions = cache.get(_depositTransactionsItem);
                    if (cache_depositTransactions == null) {
                        cache_depositTransactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.insertOrUpdate(realm, _depositTransactionsItem, cache);
                    }
                    _depositTransactionsOsList.addRow(cache_depositTransactions);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate for many objects; it shares the table, column info and key
     * cache across the loop and returns nothing, so callers read keys from the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmDocumentPayments.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentPaymentsColumnInfo columnInfo = (RealmDocumentPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPayments.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmDocumentPayments object = null;
        while (objects.hasNext()) {
            object = (RealmDocumentPayments) objects.next();
            // Objects already in the cache, including duplicates earlier in the same iterator, are
            // skipped and written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already in this Realm file only has its key recorded; continue
                    // skips writing its fields.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // From here each object is processed like the single-object overload: find or
                // create the row by _id, cache its key, then write the link and both lists.
                Object primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmDocument pDocumentObj = object.realmGet$pDocument();
                if (pDocumentObj != null) {
                    Long cachepDocument = cache.get(pDocumentObj);
                    if (cachepDocument == null) {
                        cachepDocument = com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, pDocumentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex, cachepDocument, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex);
                }

                OsList _transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._transactionsColKey);
                RealmList<RealmDocumentPaymentsTransaction> _transactionsList = object.realmGet$_transactions();
                if (_transactionsList != null && _transactionsList.size() == _transactionsOsList.size()) {
                    int objectCount = _transactionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmDocumentPaymentsTransaction _transactionsItem = _transactionsList.get(i);
                        Long cache_transactions = cache.get(_transactionsItem);
                        if (cache_transactions == null) {
                            cache_transactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.insertOrUpdate(realm, _transactionsItem, cache);
                        }
                        _transactionsOsList.setRow(i, cache_transactions);
                    }
                } else {
                    _transactionsOsList.removeAll();
                    if (_transactionsList != null) {
                        for (RealmDocumentPaymentsTransaction _transactionsItem : _transactionsList) {
                            Long cache_transactions = cache.get(_transactionsItem);
                            if (cache_transactions == null) {
                                cache_transactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.insertOrUpdate(realm, _transactionsItem, cache);
                            }
                            _transactionsOsList.addRow(cache_transactions);
                        }
                    }
                }

                OsList _depositTransactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._depositTransactionsColKey);
                RealmList<RealmDocumentPaymentsDepositTransaction> _depositTransactionsList = object.realmGet$_depositTransactions();
                if (_depositTransactionsList != null && _depositTransactionsList.size() == _depositTransactionsOsList.size()) {
                    int objectCount = _depositTransactionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmDocumentPaymentsDepositTransaction _depositTransactionsItem = _depositTransactionsList.get(i);
                        Long cache_depositTransactions = cache.get(_depositTransactionsItem);
                        if (cache_depositTransactions == null) {
                            cache_depositTransactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.insertOrUpdate(realm, _depositTransactionsItem, cache);
                        }
                        _depositTransactionsOsList.setRow(i, cache_depositTransactions);
                    }
                } else {
                    _depositTransactionsOsList.removeAll();
                    if (_depositTransactionsList != null) {
                        for (RealmDocumentPaymentsDepositTransaction _depositTransactionsItem : _depositTransactionsList) {
                            Long cache_depositTransactions = cache.get(_depositTransactionsItem);
                            if (cache_depositTransactions == null) {
                                cache_depositTransactions = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.insertOrUpdate(realm, _depositTransactionsItem, cache);
                            }
                            _depositTransactionsOsList.addRow(cache_depositTransactions);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object graph, stopping at maxDepth. Links are followed
     * with currentDepth + 1, and one cache shared by the whole call keeps each managed object
     * mapped to a single unmanaged instance.
     */
    public static RealmDocumentPayments createDetachedCopy(RealmDocumentPayments realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, the result is null; for a link this leaves
        // the field null in the parent's copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocumentPayments unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmDocumentPayments();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmDocumentPayments)cachedObject.object;
            }
            unmanagedObject = (RealmDocumentPayments)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of pDocument
        unmanagedObject.realmSet$pDocument(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.createDetachedCopy(realmObject.realmGet$pDocument(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _id
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of _transactions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_transactions(null);
        } else {
            RealmList<RealmDocumentPaymentsTransaction> managed_transactionsList = realmObject.realmGet$_transactions();
            RealmList<RealmDocumentPaymentsTransaction> unmanaged_transactionsList = new RealmList<RealmDocumentPaymentsTransaction>();
            // The empty list is attached before it is filled, so a cycle that leads back here
            // through the cache finds the same list instance.
            unmanagedObject.realmSet$_transactions(unmanaged_transactionsList);
            int nextDepth = currentDepth + 1;
            int size = managed_transactionsList.size();
            // Each item is detached at the next depth; an item beyond maxDepth comes back null and
            // is still added, which keeps positions aligned with the managed list.
            for (int i = 0; i < size; i++) {
                RealmDocumentPaymentsTransaction item = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.createDetachedCopy(managed_transactionsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_transactionsList.add(item);
            }
        }

        // Deep copy of _depositTransactions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_depositTransactions(null);
        } else {
            RealmList<RealmDocumentPaymentsDepositTransaction> managed_depositTransactionsList = realmObject.realmGet$_depositTransactions();
            RealmList<RealmDocumentPaymentsDepositTransaction> unmanaged_depositTransactionsList = new RealmList<RealmDocumentPaymentsDepositTransaction>();
            unmanagedObject.realmSet$_depositTransactions(unmanaged_depositTransactionsList);
            int nextDepth = currentDepth + 1;
            int size = managed_depositTransactionsList.size();
            for (int i = 0; i < size; i++) {
                RealmDocumentPaymentsDepositTransaction item = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.createDetachedCopy(managed_depositTransactionsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_depositTransactionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the values of newObject in a single builder
     * write and returns the proxy already bound to that row. Nested objects are copied or updated
     * with update forced to true.
     */
    static RealmDocumentPayments update(Realm realm, RealmDocumentPaymentsColumnInfo columnInfo, RealmDocumentPayments realmObject, RealmDocumentPayments newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocumentPayments.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        RealmDocument pDocumentObj = newObject.realmGet$pDocument();
        if (pDocumentObj == null) {
            // A null document writes a null link, so any link stored before is cleared.
            builder.addNull(columnInfo.pDocumentColKey);
        } else {
            RealmDocument cachepDocument = (RealmDocument) cache.get(pDocumentObj);
            if (cachepDocument != null) {
                builder.addObject(columnInfo.pDocumentColKey, cachepDocument);
            } else {
                builder.addObject(columnInfo.pDocumentColKey, com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class), pDocumentObj, true, cache, flags));
            }
        }

        // Rewrites _id with the value that was used to find this row, so the key does not change.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Unlike copy, where a null list leaves the row's list unchanged, a null list here is
        // written as empty, so update always replaces the whole list.
        RealmList<RealmDocumentPaymentsTransaction> _transactionsList = newObject.realmGet$_transactions();
        if (_transactionsList != null) {
            RealmList<RealmDocumentPaymentsTransaction> _transactionsManagedCopy = new RealmList<RealmDocumentPaymentsTransaction>();
            for (int i = 0; i < _transactionsList.size(); i++) {
                RealmDocumentPaymentsTransaction _transactionsItem = _transactionsList.get(i);
                RealmDocumentPaymentsTransaction cache_transactions = (RealmDocumentPaymentsTransaction) cache.get(_transactionsItem);
                if (cache_transactions != null) {
                    _transactionsManagedCopy.add(cache_transactions);
                } else {
                    _transactionsManagedCopy.add(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.RealmDocumentPaymentsTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPaymentsTransaction.class), _transactionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._transactionsColKey, _transactionsManagedCopy);
        } else {
            builder.addObjectList(columnInfo._transactionsColKey, new RealmList<RealmDocumentPaymentsTransaction>());
        }

        RealmList<RealmDocumentPaymentsDepositTransaction> _depositTransactionsList = newObject.realmGet$_depositTransactions();
        if (_depositTransactionsList != null) {
            RealmList<RealmDocumentPaymentsDepositTransaction> _depositTransactionsManagedCopy = new RealmList<RealmDocumentPaymentsDepositTransaction>();
            for (int i = 0; i < _depositTransactionsList.size(); i++) {
                RealmDocumentPaymentsDepositTransaction _depositTransactionsItem = _depositTransactionsList.get(i);
                RealmDocumentPaymentsDepositTransaction cache_depositTransactions = (RealmDocumentPaymentsDepositTransaction) cache.get(_depositTransactionsItem);
                if (cache_depositTransactions != null) {
                    _depositTransactionsManagedCopy.add(cache_depositTransactions);
                } else {
                    _depositTransactionsManagedCopy.add(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.RealmDocumentPaymentsDepositTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPaymentsDepositTransaction.class), _depositTransactionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._depositTransactionsColKey, _depositTransactionsManagedCopy);
        } else {
            builder.addObjectList(columnInfo._depositTransactionsColKey, new RealmList<RealmDocumentPaymentsDepositTransaction>());
        }

        // Nothing reaches the row until this call; every column collected above is applied at
        // once.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Reading fields of a deleted object or closed Realm would throw, so such objects print a
        // fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDocumentPayments = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("pDocument:");
        stringBuilder.append(realmGet$pDocument() != null ? "RealmDocument" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_transactions:");
        stringBuilder.append("RealmList<RealmDocumentPaymentsTransaction>[").append(realmGet$_transactions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_depositTransactions:");
        stringBuilder.append("RealmList<RealmDocumentPaymentsDepositTransaction>[").append(realmGet$_depositTransactions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other Realm code access to the realm, row and flags bound to this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the file path, table name and object key, the same values equals compares, so equal
     * proxies always get equal hashes; the 64-bit key is folded to an int by XOR-ing its two
     * halves.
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
     * Two proxies are equal only if they have the same class, Realm file path, frozen state and
     * data version, and point to the same table and object key; the same row seen at two versions
     * is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy aRealmDocumentPayments = (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy)o;

        BaseRealm otherRealm = aRealmDocumentPayments.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDocumentPayments.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentPayments.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
