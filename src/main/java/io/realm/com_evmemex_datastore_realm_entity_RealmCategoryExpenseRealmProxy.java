/*
 * Maps RealmCategoryExpense objects onto Realm storage. The proxy subclass reads and writes its
 * string primary key _id and its _categories list of RealmStringPrimitive links directly on a
 * native row. Static helpers declare the expected schema, copy unmanaged objects in (copyOrUpdate,
 * copy, update), insert them in bulk (insertOrUpdate) and copy managed ones back out
 * (createDetachedCopy). A new proxy gets its realm, row and column keys from the thread-local
 * BaseRealm.objectContext, so callers set that context before constructing and clear it
 * afterwards. Every copy path shares a cache keyed by source object, so an object reached twice,
 * even through a cycle, maps to one row.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmStringPrimitive;
import com.evmemex.datastore.realm.entity.RealmCategoryExpense;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of RealmCategoryExpense whose accessors go through proxyState to the bound row
 * rather than to inherited fields; every read or write first checks that the owning realm is still
 * valid.
 */
public class com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy extends com.evmemex.datastore.realm.entity.RealmCategoryExpense
    implements RealmObjectProxy {

    /**
     * Holds the native column keys of the two persisted properties, looked up by name in the
     * RealmCategoryExpense object schema; the 2 passed to super matches the two columns added.
     */
    static final class RealmCategoryExpenseColumnInfo extends ColumnInfo {
        long _idColKey;
        long _categoriesColKey;

        RealmCategoryExpenseColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCategoryExpense");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._categoriesColKey = addColumnDetails("_categories", "_categories", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutable flag, then
         * copy(src, this) carries over both column keys.
         */
        RealmCategoryExpenseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCategoryExpenseColumnInfo(this, mutable);
        }

        /**
         * Both casts assume src and dst are this column-info type; a column added to the
         * constructor must also be copied here or copies would keep a stale key of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmCategoryExpenseColumnInfo src = (RealmCategoryExpenseColumnInfo) rawSrc;
            final RealmCategoryExpenseColumnInfo dst = (RealmCategoryExpenseColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._categoriesColKey = src._categoriesColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private RealmCategoryExpenseColumnInfo columnInfo;
    private ProxyState<com.evmemex.datastore.realm.entity.RealmCategoryExpense> proxyState;
    /**
     * Wrapper around the native list, created on the first realmGet$_categories call and returned
     * on every later call, so callers share one RealmList instance.
     */
    private RealmList<RealmStringPrimitive> _categoriesRealmList;

    /**
     * Relies on proxyState already being set through realm$injectObjectContext from the context
     * prepared by the caller; marking construction finished makes later setter calls write to the
     * row instead of being treated as default values.
     */
    com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early when proxyState is already set, so repeated calls keep the first binding;
     * otherwise it copies realm, row, column info, the default-value flag and excluded fields out
     * of the thread-local context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCategoryExpenseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmCategoryExpense>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Can return null, since _id is declared without the REQUIRED flag.
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // During construction the call is ignored so creation defaults never reach the row; after
        // construction any call throws, even one with the current value, because _id is the
        // primary key.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public RealmList<RealmStringPrimitive> realmGet$_categories() {
        // Validity is checked on every call, including calls that return the cached list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_categoriesRealmList != null) {
            return _categoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._categoriesColKey);
            _categoriesRealmList = new RealmList<RealmStringPrimitive>(RealmStringPrimitive.class, osList, proxyState.getRealm$realm());
            return _categoriesRealmList;
        }
    }

    @Override
    public void realmSet$_categories(RealmList<RealmStringPrimitive> value) {
        // During construction a value is used only when default values are accepted and
        // _categories is not excluded; an unmanaged list is rebuilt with each unmanaged item
        // passed through realm.copyToRealm, while nulls and managed items are kept as they are.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_categories")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmStringPrimitive> original = value;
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._categoriesColKey);
        // A null value counts as 0 items, so it takes the clearing branch below.
        int objects = (value == null) ? 0 : value.size();
        // Same length means every slot can be overwritten in place: existing 3 links and a new
        // list of 3 give 3 setRow calls, while a new list of 2 removes all 3 and then appends 2.
        if ((value != null) && (objects == osList.size())) {
            // Equal lengths: overwrite each element in place
            int i = 0;
            RealmStringPrimitive realmModel = null;
            while (i < objects) {
                realmModel = value.get(i);
                // Each item is checked by checkValidObject before its row's object key is read and
                // stored in the native list.
                proxyState.checkValidObject(realmModel);
                osList.setRow(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey());
                i++;
            }
        } else {
            // Cleared before the null test, so setting null leaves the stored list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int i = 0;
            RealmStringPrimitive realmModel = null;
            while (i < objects) {
                realmModel = value.get(i);
                proxyState.checkValidObject(realmModel);
                osList.addRow(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey());
                i++;
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares _id as an indexed, nullable string primary key and _categories as a list of
        // links to the RealmStringPrimitive class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCategoryExpense", false, 2, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "_categories", RealmFieldType.LIST, "RealmStringPrimitive");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmCategoryExpenseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCategoryExpenseColumnInfo(schemaInfo);
    }

    /**
     * Fills the thread-local context so the constructor can bind to row, then clears it; unlike
     * copyOrUpdate, the clear is not in a finally block.
     */
    static com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmCategoryExpense.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object from this thread whose realm has the same path unchanged, rejects
     * one from another thread, and otherwise copies. A cache hit returns the earlier copy. With
     * update set, a row whose _id matches is bound and overwritten; with no match it falls back to
     * copy. For example, update=true with _id "a" already stored goes to update, and with "a"
     * absent goes to copy.
     */
    public static com.evmemex.datastore.realm.entity.RealmCategoryExpense copyOrUpdate(Realm realm, RealmCategoryExpenseColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmCategoryExpense object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied, even when they come from this same
        // realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied during this operation, for
        // example through a cycle, so the same copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmCategoryExpense) cachedRealmObject;
        }

        com.evmemex.datastore.realm.entity.RealmCategoryExpense realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$_id();
            // A null primary key is looked up with findFirstNull, because _id may be null.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally block clears the context even if proxy construction throws, so a
                // stale row never leaks into a later construction on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy();
                    // Cached before update runs, so any references back to this object during the
                    // update resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The original update flag is passed to copy, so linked RealmStringPrimitive items are
        // still copied or updated by their own primary key.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding only _id, binds a proxy to it and caches that proxy, then fills
     * _categories. The early caching lets an item that links back to newObject find the copy
     * already made instead of recursing forever.
     */
    public static com.evmemex.datastore.realm.entity.RealmCategoryExpense copy(Realm realm, RealmCategoryExpenseColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmCategoryExpense newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmCategoryExpense) cachedRealmObject;
        }

        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class);

        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key goes through the builder; the link list is filled after the row
        // exists, because list entries need row keys.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<RealmStringPrimitive> _categoriesList = newObject.realmGet$_categories();
        // A null source list leaves the new row's list empty.
        if (_categoriesList != null) {
            RealmList<RealmStringPrimitive> _categoriesRealmList = realmObjectCopy.realmGet$_categories();
            // Cleared first so the list holds only the source items, in source order.
            _categoriesRealmList.clear();
            for (int i = 0; i < _categoriesList.size(); i++) {
                RealmStringPrimitive _categoriesItem = _categoriesList.get(i);
                // Items already copied in this operation are reused from the cache; the rest go
                // through the RealmStringPrimitive proxy's copyOrUpdate with the caller's update
                // flag.
                RealmStringPrimitive cache_categories = (RealmStringPrimitive) cache.get(_categoriesItem);
                if (cache_categories != null) {
                    _categoriesRealmList.add(cache_categories);
                } else {
                    _categoriesRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _categoriesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without creating proxies and returns its row's
     * object key. A managed object from a realm with the same path is not written; its key is
     * returned. Otherwise the row with a matching _id is reused, or a new one is created with that
     * key.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmCategoryExpense object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class);
        long tableNativePtr = table.getNativePtr();
        RealmCategoryExpenseColumnInfo columnInfo = (RealmCategoryExpenseColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached before the list is written, so a nested insertOrUpdate that
        // reaches this object again finds it in the cache instead of creating a second row.
        cache.put(object, rowIndex);
        OsList _categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._categoriesColKey);
        RealmList<RealmStringPrimitive> _categoriesList = object.realmGet$_categories();
        // Same list-rewrite rule as realmSet$_categories: equal sizes are overwritten slot by
        // slot, otherwise the list is emptied and refilled; a null source list ends up empty.
        if (_categoriesList != null && _categoriesList.size() == _categoriesOsList.size()) {
            int objectCount = _categoriesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmStringPrimitive _categoriesItem = _categoriesList.get(i);
                // Items inserted earlier in this operation reuse their cached row key; others are
                // inserted or updated through the RealmStringPrimitive proxy, which returns the
                // key.
                Long cacheItemIndex_categories = cache.get(_categoriesItem);
                if (cacheItemIndex_categories == null) {
                    cacheItemIndex_categories = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _categoriesItem, cache);
                }
                _categoriesOsList.setRow(i, cacheItemIndex_categories);
            }
        } else {
            _categoriesOsList.removeAll();
            if (_categoriesList != null) {
                for (RealmStringPrimitive _categoriesItem : _categoriesList) {
                    Long cacheItemIndex_categories = cache.get(_categoriesItem);
                    if (cacheItemIndex_categories == null) {
                        cacheItemIndex_categories = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _categoriesItem, cache);
                    }
                    _categoriesOsList.addRow(cacheItemIndex_categories);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table, native pointer and column info are looked up once
     * and reused for every object from the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class);
        long tableNativePtr = table.getNativePtr();
        RealmCategoryExpenseColumnInfo columnInfo = (RealmCategoryExpenseColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmCategoryExpense object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmCategoryExpense) objects.next();
            // An object already in the cache was written earlier in this call, possibly as a link
            // from another object, so it is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from a realm with the same path are only recorded with their
                    // existing key, not rewritten.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            OsList _categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._categoriesColKey);
            RealmList<RealmStringPrimitive> _categoriesList = object.realmGet$_categories();
            // Each object's list is rewritten with the same equal-size and clear-and-refill rule
            // as the single-object form.
            if (_categoriesList != null && _categoriesList.size() == _categoriesOsList.size()) {
                int objectCount = _categoriesList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmStringPrimitive _categoriesItem = _categoriesList.get(i);
                    Long cacheItemIndex_categories = cache.get(_categoriesItem);
                    if (cacheItemIndex_categories == null) {
                        cacheItemIndex_categories = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _categoriesItem, cache);
                    }
                    _categoriesOsList.setRow(i, cacheItemIndex_categories);
                }
            } else {
                _categoriesOsList.removeAll();
                if (_categoriesList != null) {
                    for (RealmStringPrimitive _categoriesItem : _categoriesList) {
                        Long cacheItemIndex_categories = cache.get(_categoriesItem);
                        if (cacheItemIndex_categories == null) {
                            cacheItemIndex_categories = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _categoriesItem, cache);
                        }
                        _categoriesOsList.addRow(cacheItemIndex_categories);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth and returns null past that
     * depth or for a null object. The cache records the shallowest depth at which each object was
     * copied. Reaching it again at the same or a deeper depth returns that copy. Reaching it at a
     * shallower depth refills the same copy, so links cut off before are now followed.
     */
    public static com.evmemex.datastore.realm.entity.RealmCategoryExpense createDetachedCopy(com.evmemex.datastore.realm.entity.RealmCategoryExpense realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmCategoryExpense unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmCategoryExpense();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 2 and met again at depth 3 is returned as
            // is; met at depth 1, it is refilled and its minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmCategoryExpense) cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmCategoryExpense) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm langChangedRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain RealmCategoryExpense, so this uses its own setter and not the
        // proxy setter that rejects changes to _id.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of _categories
        if (currentDepth == maxDepth) {
            // At the depth limit links are not followed, so _categories is set to null rather than
            // to an empty list.
            unmanagedObject.realmSet$_categories(null);
        } else {
            RealmList<RealmStringPrimitive> managed_categoriesList = realmObject.realmGet$_categories();
            RealmList<RealmStringPrimitive> unmanaged_categoriesList = new RealmList<RealmStringPrimitive>();
            unmanagedObject.realmSet$_categories(unmanaged_categoriesList);
            // Each item is copied one level deeper; with maxDepth 1 and this object at depth 0,
            // items are copied at depth 1 and their own links stop there.
            int nextDepth = currentDepth + 1;
            int size = managed_categoriesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringPrimitive item = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy(managed_categoriesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_categoriesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row that copyOrUpdate found by primary key with all of newObject's values,
     * then returns the proxy already bound to that row. Items of _categories come from the cache
     * or from copyOrUpdate with update forced on. A null list is written as an empty one, so it
     * clears any stored links.
     */
    static com.evmemex.datastore.realm.entity.RealmCategoryExpense update(Realm realm, RealmCategoryExpenseColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmCategoryExpense realmObject, com.evmemex.datastore.realm.entity.RealmCategoryExpense newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        RealmList<RealmStringPrimitive> _categoriesList = newObject.realmGet$_categories();
        if (_categoriesList != null) {
            RealmList<RealmStringPrimitive> _categoriesManagedCopy = new RealmList<RealmStringPrimitive>();
            for (int i = 0; i < _categoriesList.size(); i++) {
                RealmStringPrimitive _categoriesItem = _categoriesList.get(i);
                RealmStringPrimitive cache_categories = (RealmStringPrimitive) cache.get(_categoriesItem);
                if (cache_categories != null) {
                    _categoriesManagedCopy.add(cache_categories);
                } else {
                    _categoriesManagedCopy.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _categoriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._categoriesColKey, _categoriesManagedCopy);
        } else {
            builder.addObjectList(columnInfo._categoriesColKey, new RealmList<RealmStringPrimitive>());
        }

        // Applies the collected values to the existing row whose primary key matches, rather than
        // creating a new object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints as "Invalid object" instead of failing on the
        // accessors below.
        if (!io.realm.RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCategoryExpense = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_categories:");
        // Only the list size is printed; for _id "a" and three categories the result is
        // RealmCategoryExpense = proxy[{_id:a},{_categories:RealmList<RealmStringPrimitive>[3]}].
        stringBuilder.append("RealmList<RealmStringPrimitive>[").append(realmGet$_categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, made of realm path, table name and object key, not field values;
     * the 64-bit key is folded into an int by XOR of its high and low halves.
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
     * Two proxies are equal only if they share class, realm path, frozen state, realm version,
     * table name and object key; the same row seen at two different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy aRealmCategoryExpense = (com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy)o;

        BaseRealm otherRealm = aRealmCategoryExpense.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen()!= proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCategoryExpense.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmCategoryExpense.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
