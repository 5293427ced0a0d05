/*
 * Backs the RealmTime model with a row of the "RealmTime" table in a Realm database, reading and
 * writing its eight persisted fields through a Row and the column keys held in
 * RealmTimeColumnInfo. New proxies take their Realm, row and write options from a thread-local
 * object context; newProxyInstance or copyOrUpdate sets that context just before construction and
 * clears it right after. copyOrUpdate sends an object either to copy, which creates a new row, or
 * to update, which rewrites the row already holding its _id. insertOrUpdate does the same job
 * straight on the native table and returns object keys instead of proxies. Each copy path passes a
 * cache map through the linked header, content and _billedDocument objects so that a shared or
 * circular link is written once, and createDetachedCopy follows links the other way to build
 * unmanaged objects up to a depth limit.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument;
import com.evmemex.datastore.realm.entity.RealmTime;
import com.evmemex.datastore.realm.entity.RealmTimeContent;
import com.evmemex.datastore.realm.entity.RealmTimeHeader;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmTimeRealmProxy extends RealmTime
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Maps each persisted property of RealmTime to its column key in an opened Realm. The count of
     * 8 passed to the superclass matches the eight keys below; adding a field means raising it,
     * adding a key here, and copying the key in the copy method.
     */
    static final class RealmTimeColumnInfo extends ColumnInfo {
        long _idColKey;
        long serverIdColKey;
        long revisionIdColKey;
        long _isDirtyColKey;
        long headerColKey;
        long contentColKey;
        long _billedDocumentColKey;
        long _deleteStatusColKey;

        RealmTimeColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            // Column keys come from the live schema's "RealmTime" entry; each property uses the
            // same string for its field name and its stored column name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTime");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.revisionIdColKey = addColumnDetails("revisionId", "revisionId", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this.headerColKey = addColumnDetails("header", "header", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this._billedDocumentColKey = addColumnDetails("_billedDocument", "_billedDocument", objectSchemaInfo);
            this._deleteStatusColKey = addColumnDetails("_deleteStatus", "_deleteStatus", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, mutable or not; the superclass takes its shared
         * state and copy below fills the eight keys.
         */
        RealmTimeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmTimeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be RealmTimeColumnInfo; any other ColumnInfo subclass fails the
            // cast with ClassCastException.
            final RealmTimeColumnInfo src = (RealmTimeColumnInfo) rawSrc;
            final RealmTimeColumnInfo dst = (RealmTimeColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.serverIdColKey = src.serverIdColKey;
            dst.revisionIdColKey = src.revisionIdColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst.headerColKey = src.headerColKey;
            dst.contentColKey = src.contentColKey;
            dst._billedDocumentColKey = src._billedDocumentColKey;
            dst._deleteStatusColKey = src._deleteStatusColKey;
        }
    }

    /**
     * Neither field has an initializer, so a value assigned before this class's own field
     * initialization runs is not reset to null. Both are assigned only in
     * realm$injectObjectContext.
     */
    private RealmTimeColumnInfo columnInfo;
    private ProxyState<RealmTime> proxyState;

    /**
     * proxyState is dereferenced here, so it must already be set when this body runs; marking
     * construction finished switches every setter from the construction path to direct row writes.
     */
    com_evmemex_datastore_realm_entity_RealmTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into this proxy. The early return makes a second call do nothing. The
     * context must still be set when this runs, because newProxyInstance and copyOrUpdate clear it
     * right after constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTimeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTime>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Checks the owning Realm before reading, so a read on an unusable Realm fails there
        // instead of at the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * This setter never writes the primary key. During construction the call is ignored, because
     * the row was created with its key already. Afterwards it always throws, after the Realm
     * check, so an unusable Realm is reported first.
     */
    public void realmSet$_id(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    public void realmSet$serverId(String value) {
        // While constructing, a write only goes through when the context accepts default values.
        // newProxyInstance and copyOrUpdate set that flag to false, so field defaults assigned
        // during construction do not overwrite what the row already holds.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Writes through the table with the trailing flag set to true, marking the value as a
            // default rather than an ordinary update.
            final Row $row = proxyState.getRow$realm();
            if (value == null) {
                $row.getTable().setNull(columnInfo.serverIdColKey, $row.getObjectKey(), true);
            } else {
                $row.getTable().setString(columnInfo.serverIdColKey, $row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the Realm is checked, and a null value clears the nullable column
        // instead of storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serverIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$revisionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionIdColKey);
    }

    public void realmSet$revisionId(String value) {
        // Same construction and null handling as the serverId setter, applied to the revisionId
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row $row = proxyState.getRow$realm();
            if (value == null) {
                $row.getTable().setNull(columnInfo.revisionIdColKey, $row.getObjectKey(), true);
            } else {
                $row.getTable().setString(columnInfo.revisionIdColKey, $row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.revisionIdColKey, value);
    }

    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared required, so there is no null case to handle; the value comes
        // back as a primitive boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    public void realmSet$_isDirty(boolean value) {
        // Follows the serverId setter's construction rule; with no null case the value is written
        // directly.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row $row = proxyState.getRow$realm();
            $row.getTable().setBoolean(columnInfo._isDirtyColKey, $row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmTimeHeader realmGet$header() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null; otherwise the linked object key is turned into a
        // RealmTimeHeader proxy, with defaults rejected and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.headerColKey)) {
            return null;
        }
        return (RealmTimeHeader) proxyState.getRealm$realm().get(RealmTimeHeader.class, proxyState.getRow$realm().getLink(columnInfo.headerColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$header(RealmTimeHeader value) {
        // The owning Realm is cast to Realm because copyToRealmOrUpdate below needs it to bring an
        // unmanaged value into the database.
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // A field listed as excluded in the construction context is left untouched. An
            // unmanaged value is first copied into this Realm, since a link can only point at an
            // existing row; a managed value or null is used as is.
            if (!proxyState.getExcludeFields$realm().contains("header")) {
                value = (value == null || RealmObject.isManaged(value)) ? value : realm.copyToRealmOrUpdate(value);
                final Row $row = proxyState.getRow$realm();
                if (value == null) {
                    $row.nullifyLink(columnInfo.headerColKey);
                    return;
                }
                // checkValidObject vets the value before its row's object key is read and stored
                // as the link target, again marked as a default write.
                proxyState.checkValidObject(value);
                $row.getTable().setLink(columnInfo.headerColKey, $row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction no copy is made, so the value passed in must already pass
        // checkValidObject as a managed object; null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.headerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.headerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public RealmTimeContent realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lookup as the header getter, resolving the content link into a RealmTimeContent
        // proxy or null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentColKey)) {
            return null;
        }
        return (RealmTimeContent) proxyState.getRealm$realm().get(RealmTimeContent.class, proxyState.getRow$realm().getLink(columnInfo.contentColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$content(RealmTimeContent value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Mirrors the header setter: skipped when excluded, unmanaged values copied into the
            // Realm first, and null clears the link.
            if (!proxyState.getExcludeFields$realm().contains("content")) {
                value = (value == null || RealmObject.isManaged(value)) ? value : realm.copyToRealmOrUpdate(value);
                final Row $row = proxyState.getRow$realm();
                if (value == null) {
                    $row.nullifyLink(columnInfo.contentColKey);
                    return;
                }
                proxyState.checkValidObject(value);
                $row.getTable().setLink(columnInfo.contentColKey, $row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.contentColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.contentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public RealmCommonLinkedDocument realmGet$_billedDocument() {
        proxyState.getRealm$realm().checkIfValid();
        // Resolves the _billedDocument link the same way, giving a RealmCommonLinkedDocument proxy
        // or null.
        if (proxyState.getRow$realm().isNullLink(columnInfo._billedDocumentColKey)) {
            return null;
        }
        return (RealmCommonLinkedDocument) proxyState.getRealm$realm().get(RealmCommonLinkedDocument.class, proxyState.getRow$realm().getLink(columnInfo._billedDocumentColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$_billedDocument(RealmCommonLinkedDocument value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Same steps as the header setter for the _billedDocument link, including the copy of
            // an unmanaged value during construction.
            if (!proxyState.getExcludeFields$realm().contains("_billedDocument")) {
                value = (value == null || RealmObject.isManaged(value)) ? value : realm.copyToRealmOrUpdate(value);
                final Row $row = proxyState.getRow$realm();
                if (value == null) {
                    $row.nullifyLink(columnInfo._billedDocumentColKey);
                    return;
                }
                proxyState.checkValidObject(value);
                $row.getTable().setLink(columnInfo._billedDocumentColKey, $row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._billedDocumentColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._billedDocumentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$_deleteStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._deleteStatusColKey);
    }

    public void realmSet$_deleteStatus(String value) {
        // Same construction, default and null rules as the serverId setter, for the _deleteStatus
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row $row = proxyState.getRow$realm();
            if (value == null) {
                $row.getTable().setNull(columnInfo._deleteStatusColKey, $row.getObjectKey(), true);
            } else {
                $row.getTable().setString(columnInfo._deleteStatusColKey, $row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._deleteStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._deleteStatusColKey, value);
    }

    /**
     * Describes the table this proxy expects: class name "RealmTime", not embedded, eight
     * persisted and no computed properties. _id is the required string primary key and serverId is
     * an indexed nullable string. revisionId and _deleteStatus are nullable strings, _isDirty is a
     * required boolean, and the three object links name their target classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTime", false, 8, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "revisionId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("", "header", RealmFieldType.OBJECT, "RealmTimeHeader");
        builder.addPersistedLinkProperty("", "content", RealmFieldType.OBJECT, "RealmTimeContent");
        builder.addPersistedLinkProperty("", "_billedDocument", RealmFieldType.OBJECT, "RealmCommonLinkedDocument");
        builder.addPersistedProperty("", "_deleteStatus", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against an opened Realm's schema; the result is what the other static
     * methods take as columnInfo.
     */
    public static RealmTimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTimeColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context is set with default values rejected and no
     * excluded fields, and the constructor picks it up through realm$injectObjectContext. The
     * context is then cleared so the next proxy built on this thread does not inherit it.
     */
    static com_evmemex_datastore_realm_entity_RealmTimeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmTime.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmTimeRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmTimeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmTime for object. An unfrozen proxy in a Realm on another thread is
     * rejected, and one in a Realm at the same path is returned as is; a frozen proxy skips these
     * checks and is copied. A cache hit returns the earlier result. With update true, a row
     * holding the same _id is reused and overwritten; otherwise, or when no row matches, a new row
     * is created.
     */
    public static RealmTime copyOrUpdate(Realm realm, RealmTimeColumnInfo columnInfo, RealmTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTime) cachedRealmObject;
        }

        RealmTime realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTime.class);
            long pkColumnKey = columnInfo._idColKey;
            // Primary-key lookup. For example, with _id "t1" already stored, rowIndex is that
            // row's key and the existing row is updated. With no match, canUpdate drops to false
            // and copy runs, still receiving update as true so linked objects can be updated.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is cached before update runs, so any link back to this object resolves
                // to it. The finally block clears the thread-local context even when construction
                // throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmTimeRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject, or returns the earlier result when the cache already maps
     * it. Scalar fields go into the builder first. Links are set afterwards through the proxy's
     * setters, which by then run on the post-construction path and need managed values.
     */
    public static RealmTime copy(Realm realm, RealmTimeColumnInfo columnInfo, RealmTime newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTime) cachedRealmObject;
        }

        Table table = realm.getTable(RealmTime.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmTimeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmTimeHeader headerObj = newObject.realmGet$header();
        // A null header clears the link and a cached header is reused. Otherwise the header is
        // copied or updated recursively with the same update flag and cache, which yields the
        // managed object the setter needs.
        if (headerObj == null) {
            realmObjectCopy.realmSet$header(null);
        } else {
            RealmTimeHeader cachedheader = (RealmTimeHeader) cache.get(headerObj);
            if (cachedheader != null) {
                realmObjectCopy.realmSet$header(cachedheader);
            } else {
                realmObjectCopy.realmSet$header(com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.RealmTimeHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmTimeHeader.class), headerObj, update, cache, flags));
            }
        }

        // Same three cases as the header link: null, cached, or a recursive copyOrUpdate of the
        // content object.
        RealmTimeContent contentObj = newObject.realmGet$content();
        if (contentObj == null) {
            realmObjectCopy.realmSet$content(null);
        } else {
            RealmTimeContent cachedcontent = (RealmTimeContent) cache.get(contentObj);
            if (cachedcontent != null) {
                realmObjectCopy.realmSet$content(cachedcontent);
            } else {
                realmObjectCopy.realmSet$content(com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.RealmTimeContentColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContent.class), contentObj, update, cache, flags));
            }
        }

        // Same three cases for _billedDocument, recursing into its own proxy's copyOrUpdate.
        RealmCommonLinkedDocument _billedDocumentObj = newObject.realmGet$_billedDocument();
        if (_billedDocumentObj == null) {
            realmObjectCopy.realmSet$_billedDocument(null);
        } else {
            RealmCommonLinkedDocument cached_billedDocument = (RealmCommonLinkedDocument) cache.get(_billedDocumentObj);
            if (cached_billedDocument != null) {
                realmObjectCopy.realmSet$_billedDocument(cached_billedDocument);
            } else {
                realmObjectCopy.realmSet$_billedDocument(com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.RealmCommonLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmCommonLinkedDocument.class), _billedDocumentObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into the table through native calls and returns its object key. An unfrozen
     * proxy already in a Realm at the same path is not rewritten; its own key is returned.
     * Otherwise the row matching _id is reused, or a new row is created with that key, and every
     * field is overwritten. Null strings clear their columns and null links are nullified.
     */
    public static long insertOrUpdate(Realm realm, RealmTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmTime.class);
        long tableNativePtr = table.getNativePtr();
        RealmTimeColumnInfo columnInfo = (RealmTimeColumnInfo) realm.getSchema().getColumnInfo(RealmTime.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$_id();
        // A null _id skips the search and leaves rowIndex at NO_MATCH, so the row creation below
        // is given a null primary key value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the links are written, so a linked object that points back here finds
        // this key in the cache instead of being inserted again.
        cache.put(object, rowIndex);

        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            // The trailing false marks these writes as ordinary values, unlike the default writes
            // that setters make during construction.
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowIndex, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowIndex, false);
        }

        String realmGet$revisionId = object.realmGet$revisionId();
        if (realmGet$revisionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, rowIndex, realmGet$revisionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, rowIndex, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

        RealmTimeHeader headerObj = object.realmGet$header();
        if (headerObj != null) {
            // A linked header already in the cache reuses its key. Otherwise it is inserted or
            // updated recursively, and its key is used as the link target.
            Long cacheheader = cache.get(headerObj);
            if (cacheheader == null) {
                cacheheader = com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, rowIndex, cacheheader, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, rowIndex);
        }

        RealmTimeContent contentObj = object.realmGet$content();
        if (contentObj != null) {
            // Same cache-or-insert step for the content link.
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, rowIndex, cachecontent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, rowIndex);
        }

        RealmCommonLinkedDocument _billedDocumentObj = object.realmGet$_billedDocument();
        if (_billedDocumentObj != null) {
            // Same cache-or-insert step for the _billedDocument link.
            Long cache_billedDocument = cache.get(_billedDocumentObj);
            if (cache_billedDocument == null) {
                cache_billedDocument = com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, _billedDocumentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._billedDocumentColKey, rowIndex, cache_billedDocument, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._billedDocumentColKey, rowIndex);
        }

        String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
        if (realmGet$_deleteStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, realmGet$_deleteStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, false);
        }
        // The value returned is the object key of the written row, not a position in the table.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column info are resolved once
     * and reused for every object. Each element must be a RealmTime or the cast fails. Objects
     * already in the cache are skipped, and unfrozen proxies of the same Realm path only have
     * their existing key recorded. The rest are written exactly as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmTime.class);
        long tableNativePtr = table.getNativePtr();
        RealmTimeColumnInfo columnInfo = (RealmTimeColumnInfo) realm.getSchema().getColumnInfo(RealmTime.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmTime object = null;
        while (objects.hasNext()) {
            object = (RealmTime) objects.next();
            // Skipping cached objects means an object reached earlier through another object's
            // link, or repeated in the iterator, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$serverId = object.realmGet$serverId();
            if (realmGet$serverId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowIndex, realmGet$serverId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowIndex, false);
            }

            String realmGet$revisionId = object.realmGet$revisionId();
            if (realmGet$revisionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, rowIndex, realmGet$revisionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

            RealmTimeHeader headerObj = object.realmGet$header();
            if (headerObj != null) {
                Long cacheheader = cache.get(headerObj);
                if (cacheheader == null) {
                    cacheheader = com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, rowIndex, cacheheader, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, rowIndex);
            }

            RealmTimeContent contentObj = object.realmGet$content();
            if (contentObj != null) {
                Long cachecontent = cache.get(contentObj);
                if (cachecontent == null) {
                    cachecontent = com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, rowIndex, cachecontent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, rowIndex);
            }

            RealmCommonLinkedDocument _billedDocumentObj = object.realmGet$_billedDocument();
            if (_billedDocumentObj != null) {
                Long cache_billedDocument = cache.get(_billedDocumentObj);
                if (cache_billedDocument == null) {
                    cache_billedDocument = com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, _billedDocumentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._billedDocumentColKey, rowIndex, cache_billedDocument, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._billedDocumentColKey, rowIndex);
            }

            String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
            if (realmGet$_deleteStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, realmGet$_deleteStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged RealmTime holding realmObject's values, following links while
     * currentDepth stays within maxDepth. For example, with maxDepth 1 the root at depth 0 gets
     * its scalars and copies of its header, content and _billedDocument at depth 1. The links of
     * those copies, at depth 2, become null.
     */
    public static RealmTime createDetachedCopy(RealmTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTime unmanagedObject;
        // The cache remembers the shallowest depth at which each source object was copied.
        // Reaching it again at the same or a deeper level returns the existing copy. Reaching it
        // shallower, say depth 1 after depth 2, refills the same instance so links cut off by the
        // limit are now copied.
        if (cachedObject == null) {
            unmanagedObject = new RealmTime();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTime) cachedObject.object;
            }
            unmanagedObject = (RealmTime) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$serverId(realmObject.realmGet$serverId());
        unmanagedObject.realmSet$revisionId(realmObject.realmGet$revisionId());
        unmanagedObject.realmSet$_isDirty(realmObject.realmGet$_isDirty());

        // Deep copy of header
        unmanagedObject.realmSet$header(com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.createDetachedCopy(realmObject.realmGet$header(), currentDepth + 1, maxDepth, cache));

        // Deep copy of content
        unmanagedObject.realmSet$content(com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.createDetachedCopy(realmObject.realmGet$content(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _billedDocument
        unmanagedObject.realmSet$_billedDocument(com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.createDetachedCopy(realmObject.realmGet$_billedDocument(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$_deleteStatus(realmObject.realmGet$_deleteStatus());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values and returns
     * realmObject. Unlike copy, links are resolved before writing and added to the builder
     * together with the scalars, so one updateExistingTopLevelObject call applies them all.
     */
    static RealmTime update(Realm realm, RealmTimeColumnInfo columnInfo, RealmTime realmObject, RealmTime newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmTime.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());

        RealmTimeHeader headerObj = newObject.realmGet$header();
        if (headerObj == null) {
            // A null header is written as a null link, so an update clears a link that newObject
            // no longer has.
            builder.addNull(columnInfo.headerColKey);
        } else {
            RealmTimeHeader cachedheader = (RealmTimeHeader) cache.get(headerObj);
            if (cachedheader != null) {
                builder.addObject(columnInfo.headerColKey, cachedheader);
            } else {
                // Linked objects are always copied with update forced to true, so linked objects
                // whose primary key is already stored are updated as well.
                builder.addObject(columnInfo.headerColKey, com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.RealmTimeHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmTimeHeader.class), headerObj, true, cache, flags));
            }
        }

        RealmTimeContent contentObj = newObject.realmGet$content();
        if (contentObj == null) {
            builder.addNull(columnInfo.contentColKey);
        } else {
            RealmTimeContent cachedcontent = (RealmTimeContent) cache.get(contentObj);
            if (cachedcontent != null) {
                builder.addObject(columnInfo.contentColKey, cachedcontent);
            } else {
                builder.addObject(columnInfo.contentColKey, com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.RealmTimeContentColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContent.class), contentObj, true, cache, flags));
            }
        }

        RealmCommonLinkedDocument _billedDocumentObj = newObject.realmGet$_billedDocument();
        if (_billedDocumentObj == null) {
            builder.addNull(columnInfo._billedDocumentColKey);
        } else {
            RealmCommonLinkedDocument cached_billedDocument = (RealmCommonLinkedDocument) cache.get(_billedDocumentObj);
            if (cached_billedDocument != null) {
                builder.addObject(columnInfo._billedDocumentColKey, cached_billedDocument);
            } else {
                builder.addObject(columnInfo._billedDocumentColKey, com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.RealmCommonLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmCommonLinkedDocument.class), _billedDocumentObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());
        // Applies all collected values to the existing object in one write; nothing is written
        // before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints "Invalid object" without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTime = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revisionId:");
        stringBuilder.append(realmGet$revisionId() != null ? realmGet$revisionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        // Links appear only as their type name or "null", so printing never descends into linked
        // objects.
        stringBuilder.append(realmGet$header() != null ? "RealmTimeHeader" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? "RealmTimeContent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_billedDocument:");
        stringBuilder.append(realmGet$_billedDocument() != null ? "RealmCommonLinkedDocument" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_deleteStatus:");
        stringBuilder.append(realmGet$_deleteStatus() != null ? realmGet$_deleteStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's Realm and row; other proxies read the object key through it when
     * linking to this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes over the Realm path, table name and object key. The key's two 32-bit halves are XORed
     * before the int cast, so a key of 5 adds 5 while a key of 2^32 + 1 adds 0. The Realm version
     * is left out, which keeps equal objects at equal hashes, since equals requires the same three
     * values.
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
     * Two proxies are equal only when both are of this class and share Realm path, frozen state,
     * Realm version, table name and object key. The same row seen from Realm instances at
     * different versions therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmTimeRealmProxy aRealmTime = (com_evmemex_datastore_realm_entity_RealmTimeRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmTime.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTime.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmTime.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
