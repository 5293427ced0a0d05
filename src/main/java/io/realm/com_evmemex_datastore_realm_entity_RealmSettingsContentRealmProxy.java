/*
 * Maps the RealmSettingsContent model onto one row of a Realm table. Each accessor reads or writes
 * a column of the row held in proxyState, using column keys that the nested column-info class
 * resolves from the schema. A proxy can be built only while a thread-local object context holds
 * the realm, row and column info; realm$injectObjectContext copies those into the new instance.
 * The static helpers move unmanaged object graphs into the database (copyOrUpdate, copy, update,
 * insertOrUpdate) and back out (createDetachedCopy). They recurse into the proxies of the five
 * linked classes and share an identity cache, so a source object reached twice maps to a single
 * row. The columns are the string primary key _id, the boolean _isDirty and five single-object
 * links.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo;
import com.evmemex.datastore.realm.entity.RealmCompanyInfo;
import com.evmemex.datastore.realm.entity.RealmCompanySettings;
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings;
import com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo;
import com.evmemex.datastore.realm.entity.RealmSettingsContent;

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
 * The proxy subclass is what managed queries hand back in place of a plain RealmSettingsContent.
 * It overrides each realmGet$/realmSet$ accessor so that reads and writes go straight to the
 * underlying row instead of to Java fields.
 */
public class com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy extends RealmSettingsContent
    implements RealmObjectProxy {

    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo. It describes the table layout this proxy reads and writes, so
     * its property names and types must agree with the column-info lookups below.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the numeric column key of each of the seven properties for one opened schema. The
     * accessors index the row by these keys rather than by name, which avoids a string lookup on
     * every field access.
     */
    static final class RealmSettingsContentColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property. Each key is assigned in the schema constructor and
         * carried over in copy(ColumnInfo, ColumnInfo), so any added field must be handled in both
         * places.
         */
        long _idColKey;
        long _isDirtyColKey;
        long companyInfoColKey;
        long companySettingsColKey;
        long documentPresetSettingsColKey;
        long _accountOnBoardingInfoColKey;
        long featuresOnBoardingInfoColKey;

        /**
         * Resolves every column key by looking up the "RealmSettingsContent" object schema. Each
         * addColumnDetails call records the Java field name and the internal column name, which
         * are identical here, and returns the key.
         */
        RealmSettingsContentColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up is 7, one slot per addColumnDetails call below; it has to
            // change along with the number of properties.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSettingsContent");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this.companyInfoColKey = addColumnDetails("companyInfo", "companyInfo", objectSchemaInfo);
            this.companySettingsColKey = addColumnDetails("companySettings", "companySettings", objectSchemaInfo);
            this.documentPresetSettingsColKey = addColumnDetails("documentPresetSettings", "documentPresetSettings", objectSchemaInfo);
            this._accountOnBoardingInfoColKey = addColumnDetails("_accountOnBoardingInfo", "_accountOnBoardingInfo", objectSchemaInfo);
            this.featuresOnBoardingInfoColKey = addColumnDetails("featuresOnBoardingInfo", "featuresOnBoardingInfo", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass copies its own bookkeeping, and
         * copy(src, this) then transfers the seven keys held in this subclass.
         */
        RealmSettingsContentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmSettingsContentColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so the method expects the column info of
         * RealmSettingsContent for both and would throw ClassCastException for any other kind.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmSettingsContentColumnInfo src = (RealmSettingsContentColumnInfo) rawSrc;
            final RealmSettingsContentColumnInfo dst = (RealmSettingsContentColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst.companyInfoColKey = src.companyInfoColKey;
            dst.companySettingsColKey = src.companySettingsColKey;
            dst.documentPresetSettingsColKey = src.documentPresetSettingsColKey;
            dst._accountOnBoardingInfoColKey = src._accountOnBoardingInfoColKey;
            dst.featuresOnBoardingInfoColKey = src.featuresOnBoardingInfoColKey;
        }
    }

    /**
     * columnInfo and proxyState have no initialisers on purpose. They are filled by
     * realm$injectObjectContext, and Java runs field initialisers after the superclass
     * constructor, so an initialiser here could overwrite values injected while that constructor
     * runs.
     */
    private RealmSettingsContentColumnInfo columnInfo;
    private ProxyState<RealmSettingsContent> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run by the
     * time this body executes. Marking construction finished switches the setters from their
     * default-value branch to normal writes.
     */
    com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded-field list
     * that the caller placed in the thread-local context. The null check makes a second call a
     * no-op, so the binding cannot be replaced once set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread slot. newProxyInstance and copyOrUpdate set it just before
        // calling the constructor and clear it right after, so it holds values only during that
        // window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmSettingsContentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmSettingsContent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm, which fails if the realm is closed or
     * used from the wrong thread, before reading the column from the live row.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key cannot be written through a managed proxy. During construction the call
     * returns silently so default assignments are ignored; after construction it always throws,
     * once the realm check has passed.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // To give an object a different _id, a new object has to be created with that key;
        // rewriting the key on an existing row is rejected here.
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    /**
     * While under construction, the value is written only if the context accepted default values.
     * It is then written through the table with the trailing true flag, which marks it as a
     * default rather than an explicit change.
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

        // After construction, a write goes directly to the row. It takes effect only inside a
        // write transaction on the owning realm.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    /**
     * A null link column reads as null. Otherwise the linked row's key is turned into a managed
     * RealmCompanyInfo proxy through the realm, with no excluded fields and the default-value flag
     * false.
     */
    @SuppressWarnings("cast")
    public RealmCompanyInfo realmGet$companyInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.companyInfoColKey)) {
            return null;
        }
        return (RealmCompanyInfo) proxyState.getRealm$realm().get(RealmCompanyInfo.class,
            proxyState.getRow$realm().getLink(columnInfo.companyInfoColKey), false,
            Collections.<String>emptyList());
    }

    /**
     * Link setter with two paths. During construction it honours the default-value flag and the
     * excluded-field list, first copies an unmanaged value into the realm, and writes through the
     * table as a default. After construction it needs a value that is already managed, and it
     * links the two rows by object key.
     */
    public void realmSet$companyInfo(RealmCompanyInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are left untouched during construction, so a
            // default link assigned in the model's constructor does not overwrite the link the
            // caller is about to set.
            if (proxyState.getExcludeFields$realm().contains("companyInfo")) {
                return;
            }
            // An unmanaged default object has no row to link to yet, so it is first stored with
            // copyToRealmOrUpdate and the returned managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.companyInfoColKey);
            } else {
                // checkValidObject rejects a value that is not a valid managed object of this
                // proxy's realm, since only a row in the same database can be the target of a
                // link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.companyInfoColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(),
                    true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Passing null clears the link instead of deleting the previously linked object; that row
        // stays in its own table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.companyInfoColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.companyInfoColKey,
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as the companyInfo getter, resolving the companySettings link to a managed
     * RealmCompanySettings or null.
     */
    @SuppressWarnings("cast")
    public RealmCompanySettings realmGet$companySettings() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.companySettingsColKey)) {
            return null;
        }
        return (RealmCompanySettings) proxyState.getRealm$realm().get(RealmCompanySettings.class,
            proxyState.getRow$realm().getLink(columnInfo.companySettingsColKey), false,
            Collections.<String>emptyList());
    }

    /**
     * Follows the same two-path rules as realmSet$companyInfo, applied to the companySettings
     * column and its entry in the exclude list.
     */
    public void realmSet$companySettings(RealmCompanySettings value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("companySettings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.companySettingsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.companySettingsColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(),
                    true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.companySettingsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.companySettingsColKey,
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Resolves the documentPresetSettings link to a managed RealmDocumentPresetSettings proxy, or
     * to null when the column holds no link.
     */
    @SuppressWarnings("cast")
    public RealmDocumentPresetSettings realmGet$documentPresetSettings() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.documentPresetSettingsColKey)) {
            return null;
        }
        return (RealmDocumentPresetSettings) proxyState.getRealm$realm().get(RealmDocumentPresetSettings.class,
            proxyState.getRow$realm().getLink(columnInfo.documentPresetSettingsColKey), false,
            Collections.<String>emptyList());
    }

    /**
     * Same construction and post-construction behaviour as the other link setters, for the
     * documentPresetSettings column.
     */
    public void realmSet$documentPresetSettings(RealmDocumentPresetSettings value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("documentPresetSettings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.documentPresetSettingsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.documentPresetSettingsColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(),
                    true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.documentPresetSettingsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.documentPresetSettingsColKey,
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Resolves the _accountOnBoardingInfo link to a managed proxy, or to null when the column
     * holds no link.
     */
    @SuppressWarnings("cast")
    public RealmAccountOnBoardingInfo realmGet$_accountOnBoardingInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._accountOnBoardingInfoColKey)) {
            return null;
        }
        return (RealmAccountOnBoardingInfo) proxyState.getRealm$realm().get(RealmAccountOnBoardingInfo.class,
            proxyState.getRow$realm().getLink(columnInfo._accountOnBoardingInfoColKey), false,
            Collections.<String>emptyList());
    }

    /**
     * Same link-setter rules, keyed on the _accountOnBoardingInfo column. The exclude-list check
     * uses the underscore-prefixed name exactly as it stands.
     */
    public void realmSet$_accountOnBoardingInfo(RealmAccountOnBoardingInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_accountOnBoardingInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._accountOnBoardingInfoColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._accountOnBoardingInfoColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(),
                    true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._accountOnBoardingInfoColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._accountOnBoardingInfoColKey,
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Resolves the featuresOnBoardingInfo link to a managed proxy, or to null when the column
     * holds no link.
     */
    @SuppressWarnings("cast")
    public RealmFeaturesOnBoardingInfo realmGet$featuresOnBoardingInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.featuresOnBoardingInfoColKey)) {
            return null;
        }
        return (RealmFeaturesOnBoardingInfo) proxyState.getRealm$realm().get(RealmFeaturesOnBoardingInfo.class,
            proxyState.getRow$realm().getLink(columnInfo.featuresOnBoardingInfoColKey), false,
            Collections.<String>emptyList());
    }

    /**
     * Same link-setter rules, applied to the featuresOnBoardingInfo column.
     */
    public void realmSet$featuresOnBoardingInfo(RealmFeaturesOnBoardingInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("featuresOnBoardingInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.featuresOnBoardingInfoColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.featuresOnBoardingInfoColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(),
                    true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.featuresOnBoardingInfoColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.featuresOnBoardingInfoColKey,
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * The builder is sized for 7 persisted properties and 0 computed ones, matching the seven add
     * calls, and the false argument marks this as a top-level, non-embedded class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSettingsContent", false, 7, 0);
        // _id is declared as the primary key and as required, and _isDirty as a required boolean.
        // The link columns declare only their target class names, which must match the names those
        // classes register in the schema.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "companyInfo", RealmFieldType.OBJECT, "RealmCompanyInfo");
        builder.addPersistedLinkProperty("", "companySettings", RealmFieldType.OBJECT, "RealmCompanySettings");
        builder.addPersistedLinkProperty("", "documentPresetSettings", RealmFieldType.OBJECT, "RealmDocumentPresetSettings");
        builder.addPersistedLinkProperty("", "_accountOnBoardingInfo", RealmFieldType.OBJECT, "RealmAccountOnBoardingInfo");
        builder.addPersistedLinkProperty("", "featuresOnBoardingInfo", RealmFieldType.OBJECT, "RealmFeaturesOnBoardingInfo");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per opened schema; the resulting key set is then fetched through
     * realm.getSchema().getColumnInfo(...) by the static helpers below.
     */
    public static RealmSettingsContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSettingsContentColumnInfo(schemaInfo);
    }

    /**
     * Creates a proxy over an existing row by filling the thread-local context, calling the
     * constructor, which injects from that context, and then clearing the context so a later
     * construction on this thread cannot pick up stale values.
     */
    static com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmSettingsContent.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy proxyObject = new com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Entry point for storing an object. A live proxy from another thread is rejected, and one
     * already in this realm's file is returned as is. An object seen earlier in the same call tree
     * comes from the cache. With update set, an existing row with the same _id is overwritten
     * through update; otherwise a new row is created through copy.
     */
    public static RealmSettingsContent copyOrUpdate(Realm realm, RealmSettingsContentColumnInfo columnInfo, RealmSettingsContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread that opened their realm, so copying one
                // across threads is refused instead of being read from the wrong thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object is already stored here, so nothing
                // is copied and the caller gets back the same instance.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it. This stops cycles from
        // recursing forever and keeps a shared child from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmSettingsContent) cachedRealmObject;
        }

        RealmSettingsContent realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSettingsContent.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            // Looks up an existing row by primary key. NO_MATCH turns canUpdate off, so even a
            // call with update set falls through to copy and inserts a new row.
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The matched row is wrapped in a proxy through the thread-local context. The
                    // finally block clears the context even if construction throws, and the proxy
                    // is cached before update recurses into the links.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row. The scalar columns go in through the builder when the row is created, and
     * then each link is set through the new proxy's setters, recursing into each child's
     * copyOrUpdate with the caller's update flag.
     */
    public static RealmSettingsContent copy(Realm realm, RealmSettingsContentColumnInfo columnInfo, RealmSettingsContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmSettingsContent) cachedRealmObject;
        }

        Table table = realm.getTable(RealmSettingsContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key must be supplied when the row is created, because the proxy setter
        // refuses to change _id afterwards.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());

        com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before any link is followed. If a child links back to this object,
        // the recursive call then finds the new row instead of copying the object again.
        cache.put(newObject, realmObjectCopy);

        // For each link, null clears the column, a child already in the cache is reused, and any
        // other child is stored through its own proxy's copyOrUpdate before being linked.
        RealmCompanyInfo companyInfoObj = newObject.realmGet$companyInfo();
        if (companyInfoObj == null) {
            realmObjectCopy.realmSet$companyInfo(null);
        } else {
            RealmCompanyInfo cachecompanyInfo = (RealmCompanyInfo) cache.get(companyInfoObj);
            if (cachecompanyInfo != null) {
                realmObjectCopy.realmSet$companyInfo(cachecompanyInfo);
            } else {
                // The child's column info is fetched from the realm's schema and cast to that
                // proxy's own column-info type; the same update flag is passed down, so children
                // are upserted only when the parent is.
                realmObjectCopy.realmSet$companyInfo(com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.RealmCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(RealmCompanyInfo.class), companyInfoObj, update, cache, flags));
            }
        }

        RealmCompanySettings companySettingsObj = newObject.realmGet$companySettings();
        if (companySettingsObj == null) {
            realmObjectCopy.realmSet$companySettings(null);
        } else {
            RealmCompanySettings cachecompanySettings = (RealmCompanySettings) cache.get(companySettingsObj);
            if (cachecompanySettings != null) {
                realmObjectCopy.realmSet$companySettings(cachecompanySettings);
            } else {
                realmObjectCopy.realmSet$companySettings(com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.RealmCompanySettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCompanySettings.class), companySettingsObj, update, cache, flags));
            }
        }

        RealmDocumentPresetSettings documentPresetSettingsObj = newObject.realmGet$documentPresetSettings();
        if (documentPresetSettingsObj == null) {
            realmObjectCopy.realmSet$documentPresetSettings(null);
        } else {
            RealmDocumentPresetSettings cachedocumentPresetSettings = (RealmDocumentPresetSettings) cache.get(documentPresetSettingsObj);
            if (cachedocumentPresetSettings != null) {
                realmObjectCopy.realmSet$documentPresetSettings(cachedocumentPresetSettings);
            } else {
                realmObjectCopy.realmSet$documentPresetSettings(com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.RealmDocumentPresetSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class), documentPresetSettingsObj, update, cache, flags));
            }
        }

        RealmAccountOnBoardingInfo _accountOnBoardingInfoObj = newObject.realmGet$_accountOnBoardingInfo();
        if (_accountOnBoardingInfoObj == null) {
            realmObjectCopy.realmSet$_accountOnBoardingInfo(null);
        } else {
            RealmAccountOnBoardingInfo cache_accountOnBoardingInfo = (RealmAccountOnBoardingInfo) cache.get(_accountOnBoardingInfoObj);
            if (cache_accountOnBoardingInfo != null) {
                realmObjectCopy.realmSet$_accountOnBoardingInfo(cache_accountOnBoardingInfo);
            } else {
                realmObjectCopy.realmSet$_accountOnBoardingInfo(com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.RealmAccountOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmAccountOnBoardingInfo.class), _accountOnBoardingInfoObj, update, cache, flags));
            }
        }

        RealmFeaturesOnBoardingInfo featuresOnBoardingInfoObj = newObject.realmGet$featuresOnBoardingInfo();
        if (featuresOnBoardingInfoObj == null) {
            realmObjectCopy.realmSet$featuresOnBoardingInfo(null);
        } else {
            RealmFeaturesOnBoardingInfo cachefeaturesOnBoardingInfo = (RealmFeaturesOnBoardingInfo) cache.get(featuresOnBoardingInfoObj);
            if (cachefeaturesOnBoardingInfo != null) {
                realmObjectCopy.realmSet$featuresOnBoardingInfo(cachefeaturesOnBoardingInfo);
            } else {
                realmObjectCopy.realmSet$featuresOnBoardingInfo(com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.RealmFeaturesOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmFeaturesOnBoardingInfo.class), featuresOnBoardingInfoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object with low-level table calls and returns its row key. The row is found by
     * _id or created, _isDirty is set, and each link is set from the cache or by recursing into
     * the child's insertOrUpdate, or cleared when the field is null. Unlike copyOrUpdate, it
     * builds no proxy for the written row.
     */
    public static long insertOrUpdate(Realm realm, RealmSettingsContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A live proxy already stored in this realm's file needs no write; its existing object
            // key is returned directly.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmSettingsContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmSettingsContentColumnInfo columnInfo = (RealmSettingsContentColumnInfo) realm.getSchema().getColumnInfo(RealmSettingsContent.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        // A null _id skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // primary key value.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached before the links are written, so a cycle that leads back to this
        // object links to the row instead of inserting it again.
        cache.put(object, rowIndex);
        // The trailing false marks the value as explicitly set rather than as a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

        RealmCompanyInfo companyInfoObj = object.realmGet$companyInfo();
        if (companyInfoObj != null) {
            // A cached key means the child was already written during this call; otherwise the
            // child's own insertOrUpdate writes it and returns its key.
            Long cachecompanyInfo = cache.get(companyInfoObj);
            if (cachecompanyInfo == null) {
                cachecompanyInfo = com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.insertOrUpdate(realm, companyInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex, cachecompanyInfo, false);
        } else {
            // Clearing the link matters when an existing row was matched by _id, because a link
            // left over from earlier would otherwise survive a null field.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex);
        }

        RealmCompanySettings companySettingsObj = object.realmGet$companySettings();
        if (companySettingsObj != null) {
            Long cachecompanySettings = cache.get(companySettingsObj);
            if (cachecompanySettings == null) {
                cachecompanySettings = com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.insertOrUpdate(realm, companySettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.companySettingsColKey, rowIndex, cachecompanySettings, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.companySettingsColKey, rowIndex);
        }

        RealmDocumentPresetSettings documentPresetSettingsObj = object.realmGet$documentPresetSettings();
        if (documentPresetSettingsObj != null) {
            Long cachedocumentPresetSettings = cache.get(documentPresetSettingsObj);
            if (cachedocumentPresetSettings == null) {
                cachedocumentPresetSettings = com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.insertOrUpdate(realm, documentPresetSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.documentPresetSettingsColKey, rowIndex, cachedocumentPresetSettings, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.documentPresetSettingsColKey, rowIndex);
        }

        RealmAccountOnBoardingInfo _accountOnBoardingInfoObj = object.realmGet$_accountOnBoardingInfo();
        if (_accountOnBoardingInfoObj != null) {
            Long cache_accountOnBoardingInfo = cache.get(_accountOnBoardingInfoObj);
            if (cache_accountOnBoardingInfo == null) {
                cache_accountOnBoardingInfo = com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.insertOrUpdate(realm, _accountOnBoardingInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._accountOnBoardingInfoColKey, rowIndex, cache_accountOnBoardingInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._accountOnBoardingInfoColKey, rowIndex);
        }

        RealmFeaturesOnBoardingInfo featuresOnBoardingInfoObj = object.realmGet$featuresOnBoardingInfo();
        if (featuresOnBoardingInfoObj != null) {
            Long cachefeaturesOnBoardingInfo = cache.get(featuresOnBoardingInfoObj);
            if (cachefeaturesOnBoardingInfo == null) {
                cachefeaturesOnBoardingInfo = com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.insertOrUpdate(realm, featuresOnBoardingInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.featuresOnBoardingInfoColKey, rowIndex, cachefeaturesOnBoardingInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.featuresOnBoardingInfoColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It resolves the table, column info and primary-key column
     * once, then applies the single-object steps to each RealmSettingsContent from the iterator,
     * sharing one cache across all of them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmSettingsContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmSettingsContentColumnInfo columnInfo = (RealmSettingsContentColumnInfo) realm.getSchema().getColumnInfo(RealmSettingsContent.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmSettingsContent object = null;
        while (objects.hasNext()) {
            object = (RealmSettingsContent) objects.next();
            // Objects already in the cache, whether written earlier in this batch or as a linked
            // child of an earlier element, are skipped, so each one is written at most once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object in this realm only has its existing key recorded, so
                        // other elements that link to it can still find it in the cache.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // As in the single-object form: a null _id creates a new row, and a matching _id
                // reuses and overwrites the existing row.
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before the links are written, for the same cycle reason as in the
                // single-object form.
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

                RealmCompanyInfo companyInfoObj = object.realmGet$companyInfo();
                if (companyInfoObj != null) {
                    Long cachecompanyInfo = cache.get(companyInfoObj);
                    if (cachecompanyInfo == null) {
                        cachecompanyInfo = com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.insertOrUpdate(realm, companyInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex, cachecompanyInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex);
                }

                RealmCompanySettings companySettingsObj = object.realmGet$companySettings();
                if (companySettingsObj != null) {
                    Long cachecompanySettings = cache.get(companySettingsObj);
                    if (cachecompanySettings == null) {
                        cachecompanySettings = com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.insertOrUpdate(realm, companySettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.companySettingsColKey, rowIndex, cachecompanySettings, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.companySettingsColKey, rowIndex);
                }

                RealmDocumentPresetSettings documentPresetSettingsObj = object.realmGet$documentPresetSettings();
                if (documentPresetSettingsObj != null) {
                    Long cachedocumentPresetSettings = cache.get(documentPresetSettingsObj);
                    if (cachedocumentPresetSettings == null) {
                        cachedocumentPresetSettings = com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.insertOrUpdate(realm, documentPresetSettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.documentPresetSettingsColKey, rowIndex, cachedocumentPresetSettings, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.documentPresetSettingsColKey, rowIndex);
                }

                RealmAccountOnBoardingInfo _accountOnBoardingInfoObj = object.realmGet$_accountOnBoardingInfo();
                if (_accountOnBoardingInfoObj != null) {
                    Long cache_accountOnBoardingInfo = cache.get(_accountOnBoardingInfoObj);
                    if (cache_accountOnBoardingInfo == null) {
                        cache_accountOnBoardingInfo = com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.insertOrUpdate(realm, _accountOnBoardingInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._accountOnBoardingInfoColKey, rowIndex, cache_accountOnBoardingInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._accountOnBoardingInfoColKey, rowIndex);
                }

                RealmFeaturesOnBoardingInfo featuresOnBoardingInfoObj = object.realmGet$featuresOnBoardingInfo();
                if (featuresOnBoardingInfoObj != null) {
                    Long cachefeaturesOnBoardingInfo = cache.get(featuresOnBoardingInfoObj);
                    if (cachefeaturesOnBoardingInfo == null) {
                        cachefeaturesOnBoardingInfo = com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.insertOrUpdate(realm, featuresOnBoardingInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.featuresOnBoardingInfoColKey, rowIndex, cachefeaturesOnBoardingInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.featuresOnBoardingInfoColKey, rowIndex);
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Objects
     * beyond that depth come back null. With maxDepth 1, the top object at depth 0 gets its five
     * links copied at depth 1, and their own links, at depth 2, are left null.
     */
    public static RealmSettingsContent createDetachedCopy(RealmSettingsContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input, or one past the depth limit, yields null, which the caller stores as an
        // empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmSettingsContent unmanagedObject;
        // An object not seen before gets a fresh unmanaged instance, cached with the depth at
        // which it was first reached.
        if (cachedObject == null) {
            unmanagedObject = new RealmSettingsContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the cached copy is already
                // at least as deep as this call could make it.
                return (RealmSettingsContent)cachedObject.object;
            }
            // The object was first reached deeper than now. For example, copied at depth 2 with
            // maxDepth 2, its links were cut off, and reached again at depth 1 it is refilled on
            // the same instance, so its links can now reach one level further.
            unmanagedObject = (RealmSettingsContent)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain RealmSettingsContent, not this proxy, so the override that
        // throws on a primary key change does not apply to this call.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$_isDirty(realmObject.realmGet$_isDirty());

        // Deep copy of companyInfo
        unmanagedObject.realmSet$companyInfo(com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.createDetachedCopy(realmObject.realmGet$companyInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of companySettings
        unmanagedObject.realmSet$companySettings(com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.createDetachedCopy(realmObject.realmGet$companySettings(), currentDepth + 1, maxDepth, cache));

        // Deep copy of documentPresetSettings
        unmanagedObject.realmSet$documentPresetSettings(com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.createDetachedCopy(realmObject.realmGet$documentPresetSettings(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _accountOnBoardingInfo
        unmanagedObject.realmSet$_accountOnBoardingInfo(com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.createDetachedCopy(realmObject.realmGet$_accountOnBoardingInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of featuresOnBoardingInfo
        unmanagedObject.realmSet$featuresOnBoardingInfo(com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.createDetachedCopy(realmObject.realmGet$featuresOnBoardingInfo(), currentDepth + 1, maxDepth, cache));

        // The returned object is not bound to any realm, so it can be read after the realm closes
        // and edited outside a transaction.
        return unmanagedObject;
    }

    /**
     * Overwrites the row that copyOrUpdate matched by primary key. Every column, including each
     * link and any null link, is staged in the builder and then written in one
     * updateExistingTopLevelObject call. The proxy that was passed in is returned, since it
     * already points at that row.
     */
    static RealmSettingsContent update(Realm realm, RealmSettingsContentColumnInfo columnInfo, RealmSettingsContent realmObject, RealmSettingsContent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmSettingsContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is written with the value just used to find the row, so it does not change; it is
        // included because the builder writes the object as a whole.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());

        RealmCompanyInfo companyInfoObj = newObject.realmGet$companyInfo();
        if (companyInfoObj == null) {
            // A null field becomes an explicit null in the builder, so the stored link is cleared
            // instead of kept.
            builder.addNull(columnInfo.companyInfoColKey);
        } else {
            RealmCompanyInfo cachecompanyInfo = (RealmCompanyInfo) cache.get(companyInfoObj);
            if (cachecompanyInfo != null) {
                builder.addObject(columnInfo.companyInfoColKey, cachecompanyInfo);
            } else {
                // Children reached from an update are always stored with update true, whatever
                // flag started the call chain, so existing child rows with matching keys are
                // overwritten.
                builder.addObject(columnInfo.companyInfoColKey, com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.RealmCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(RealmCompanyInfo.class), companyInfoObj, true, cache, flags));
            }
        }

        RealmCompanySettings companySettingsObj = newObject.realmGet$companySettings();
        if (companySettingsObj == null) {
            builder.addNull(columnInfo.companySettingsColKey);
        } else {
            RealmCompanySettings cachecompanySettings = (RealmCompanySettings) cache.get(companySettingsObj);
            if (cachecompanySettings != null) {
                builder.addObject(columnInfo.companySettingsColKey, cachecompanySettings);
            } else {
                builder.addObject(columnInfo.companySettingsColKey, com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.RealmCompanySettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCompanySettings.class), companySettingsObj, true, cache, flags));
            }
        }

        RealmDocumentPresetSettings documentPresetSettingsObj = newObject.realmGet$documentPresetSettings();
        if (documentPresetSettingsObj == null) {
            builder.addNull(columnInfo.documentPresetSettingsColKey);
        } else {
            RealmDocumentPresetSettings cachedocumentPresetSettings = (RealmDocumentPresetSettings) cache.get(documentPresetSettingsObj);
            if (cachedocumentPresetSettings != null) {
                builder.addObject(columnInfo.documentPresetSettingsColKey, cachedocumentPresetSettings);
            } else {
                builder.addObject(columnInfo.documentPresetSettingsColKey, com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.RealmDocumentPresetSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class), documentPresetSettingsObj, true, cache, flags));
            }
        }

        RealmAccountOnBoardingInfo _accountOnBoardingInfoObj = newObject.realmGet$_accountOnBoardingInfo();
        if (_accountOnBoardingInfoObj == null) {
            builder.addNull(columnInfo._accountOnBoardingInfoColKey);
        } else {
            RealmAccountOnBoardingInfo cache_accountOnBoardingInfo = (RealmAccountOnBoardingInfo) cache.get(_accountOnBoardingInfoObj);
            if (cache_accountOnBoardingInfo != null) {
                builder.addObject(columnInfo._accountOnBoardingInfoColKey, cache_accountOnBoardingInfo);
            } else {
                builder.addObject(columnInfo._accountOnBoardingInfoColKey, com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.RealmAccountOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmAccountOnBoardingInfo.class), _accountOnBoardingInfoObj, true, cache, flags));
            }
        }

        RealmFeaturesOnBoardingInfo featuresOnBoardingInfoObj = newObject.realmGet$featuresOnBoardingInfo();
        if (featuresOnBoardingInfoObj == null) {
            builder.addNull(columnInfo.featuresOnBoardingInfoColKey);
        } else {
            RealmFeaturesOnBoardingInfo cachefeaturesOnBoardingInfo = (RealmFeaturesOnBoardingInfo) cache.get(featuresOnBoardingInfoObj);
            if (cachefeaturesOnBoardingInfo != null) {
                builder.addObject(columnInfo.featuresOnBoardingInfoColKey, cachefeaturesOnBoardingInfo);
            } else {
                builder.addObject(columnInfo.featuresOnBoardingInfoColKey, com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.RealmFeaturesOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmFeaturesOnBoardingInfo.class), featuresOnBoardingInfoObj, true, cache, flags));
            }
        }

        // The staged values are applied only at this call; everything before it just collects
        // them.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object instead of failing in the getters.
     * Links are shown only by their type name or null, so printing never walks into linked
     * objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSettingsContent = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyInfo:");
        stringBuilder.append(realmGet$companyInfo() != null ? "RealmCompanyInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companySettings:");
        stringBuilder.append(realmGet$companySettings() != null ? "RealmCompanySettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentPresetSettings:");
        stringBuilder.append(realmGet$documentPresetSettings() != null ? "RealmDocumentPresetSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_accountOnBoardingInfo:");
        stringBuilder.append(realmGet$_accountOnBoardingInfo() != null ? "RealmAccountOnBoardingInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featuresOnBoardingInfo:");
        stringBuilder.append(realmGet$featuresOnBoardingInfo() != null ? "RealmFeaturesOnBoardingInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme, matching the fields
     * compared in equals. The long key is folded into an int by XOR-ing its high and low halves; a
     * key of 5 contributes 5.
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
     * Two proxies are equal only if they are the same class, use the same file path, have the same
     * frozen state and the same realm version, and point at the same table and object key. Two
     * unmanaged objects, or a proxy and a plain object, never compare equal here because their
     * classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy aRealmSettingsContent = (com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy)o;

        BaseRealm otherRealm = aRealmSettingsContent.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row read at different versions, such as a frozen snapshot and a
        // live object, are not equal, since their field values can differ.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSettingsContent.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within its table; with the checks above, this makes
        // equality mean the same stored object at the same version.
        if (proxyState.getRow$realm().getObjectKey() != aRealmSettingsContent.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
