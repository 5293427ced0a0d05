/*
 * Binds the RealmClient model to one row of the RealmClient table. Each realmGet$/realmSet$
 * accessor reads or writes one column through the row held in proxyState, using column keys
 * resolved once into RealmClientColumnInfo. Proxies are built only through the thread-local
 * BaseRealm.objectContext that realm$injectObjectContext reads, so callers set that context just
 * before the constructor and clear it after. The static methods copyOrUpdate, copy, update and
 * insertOrUpdate turn unmanaged graphs into rows, and createDetachedCopy turns rows back into
 * unmanaged objects. All of them pass an identity cache through recursive calls so shared or
 * cyclic links map to one row.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail;
import com.evmemex.datastore.realm.entity.RealmClient;
import com.evmemex.datastore.realm.entity.RealmClientContent;
import com.evmemex.datastore.realm.entity.RealmClientTotal;
import com.evmemex.datastore.realm.entity.RealmCommonHeader;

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
 * The RealmProxy (see {@link io.realm.internal.RealmObjectProxy}) class.
 * This class used by the underlying Realm infrastructure and not meant to be used by the users directly.
 */
@SuppressWarnings("ALL")
public class com_evmemex_datastore_realm_entity_RealmClientRealmProxy extends RealmClient
        implements RealmObjectProxy {

    /**
     * Holds the native column key of each RealmClient property, looked up by name in the schema;
     * every accessor and static method addresses its columns through these fields rather than by
     * name.
     */
    static final class RealmClientColumnInfo extends ColumnInfo {

        long _idColKey;
        long serverIdColKey;
        long revisionIdColKey;
        long _isDirtyColKey;
        long _deleteStatusColKey;
        long headerColKey;
        long contentColKey;
        long _totalsColKey;
        long totalOwedForCompanyCurrencyColKey;
        long hasDocumentForCompanyCurrencyColKey;
        long _achCreditBankDetailsColKey;

        RealmClientColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 equals the number of addColumnDetails calls that follow, one per persisted
            // property.
            super(11);
            // The schema is looked up by the class name "RealmClient", the same name
            // createExpectedObjectSchemaInfo declares; each addColumnDetails call then returns the
            // key of the named column in that schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmClient");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.revisionIdColKey = addColumnDetails("revisionId", "revisionId", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this._deleteStatusColKey = addColumnDetails("_deleteStatus", "_deleteStatus", objectSchemaInfo);
            this.headerColKey = addColumnDetails("header", "header", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this._totalsColKey = addColumnDetails("_totals", "_totals", objectSchemaInfo);
            this.totalOwedForCompanyCurrencyColKey = addColumnDetails("totalOwedForCompanyCurrency", "totalOwedForCompanyCurrency", objectSchemaInfo);
            this.hasDocumentForCompanyCurrencyColKey = addColumnDetails("hasDocumentForCompanyCurrency", "hasDocumentForCompanyCurrency", objectSchemaInfo);
            this._achCreditBankDetailsColKey = addColumnDetails("_achCreditBankDetails", "_achCreditBankDetails", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): it passes src and mutable to the base
         * constructor, then copy(src, this) fills the eleven typed key fields, which only this
         * subclass declares.
         */
        RealmClientColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmClientColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmClientColumnInfo src = (RealmClientColumnInfo) rawSrc;
            final RealmClientColumnInfo dst = (RealmClientColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.serverIdColKey = src.serverIdColKey;
            dst.revisionIdColKey = src.revisionIdColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst._deleteStatusColKey = src._deleteStatusColKey;
            dst.headerColKey = src.headerColKey;
            dst.contentColKey = src.contentColKey;
            dst._totalsColKey = src._totalsColKey;
            dst.totalOwedForCompanyCurrencyColKey = src.totalOwedForCompanyCurrencyColKey;
            dst.hasDocumentForCompanyCurrencyColKey = src.hasDocumentForCompanyCurrencyColKey;
            dst._achCreditBankDetailsColKey = src._achCreditBankDetailsColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the thread-local context in
     * realm$injectObjectContext; null until that method has run.
     */
    private RealmClientColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; every accessor dereferences it, so
     * realm$injectObjectContext must have set it before any accessor or the constructor body runs.
     */
    private ProxyState<RealmClient> proxyState;
    /**
     * Lazily built wrapper around the _totals list column; once created, realmGet$_totals keeps
     * returning this same RealmList instance for the life of the proxy.
     */
    private RealmList<RealmClientTotal> _totalsRealmList;

    /**
     * The body calls setConstructionFinished on proxyState, so proxyState must already be non-null
     * here, which means realm$injectObjectContext has run by then; before this call the setters
     * take their under-construction branches, after it the managed ones.
     */
    com_evmemex_datastore_realm_entity_RealmClientRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already initialised, so a second call can never swap the Realm, row
        // or column info of a live proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance and copyOrUpdate fill just before
        // calling the constructor, so the proxy takes whatever Realm, row, column info and flags
        // the caller placed there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmClientColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmClient>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called before setConstructionFinished write to the
        // row; the callers shown pass false, so such calls are dropped and cannot overwrite data
        // already stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link and list fields that their setters skip while under construction; every
        // caller shown passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // checkIfValid runs before each read so a closed Realm or a call from the wrong thread
        // fails with an exception before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // While under construction the primary key is ignored, because the row already exists with
        // its key; after construction every call, even one passing the current value, throws
        // RealmException.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    @Override
    public void realmSet$serverId(String value) {
        // Under construction the value is written only when default values are accepted, through
        // the table-level setter whose final true argument marks the write as a default value;
        // otherwise the call is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serverIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the write goes straight to the row; a null value sets the column to
        // null, which the schema allows because serverId is not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serverIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$revisionId() {
        proxyState.getRealm$realm().checkIfValid();
        // revisionId is an optional, unindexed string column, so null is a normal result here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionIdColKey);
    }

    @Override
    public void realmSet$revisionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.revisionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.revisionIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.revisionIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        // _isDirty is a required boolean column, so getBoolean always has a value to return and no
        // null check is needed.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    @Override
    public void realmSet$_isDirty(boolean value) {
        // Booleans cannot be null, so unlike the string setters there is no null branch; the same
        // default-value rule applies while under construction.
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_deleteStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // _deleteStatus is stored as a nullable string; this getter returns whatever text is in
        // the column without interpreting it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._deleteStatusColKey);
    }

    @Override
    public void realmSet$_deleteStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._deleteStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._deleteStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._deleteStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._deleteStatusColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmCommonHeader realmGet$header() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is reported as null; otherwise realm.get wraps the linked object key in a
        // new RealmCommonHeader proxy on every call, so two reads return distinct instances for
        // the same row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.headerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmCommonHeader.class, proxyState.getRow$realm().getLink(columnInfo.headerColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$header(RealmCommonHeader value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the excluded list is left untouched during construction, even when
            // default values are accepted.
            if (proxyState.getExcludeFields$realm().contains("header")) {
                return;
            }
            // During construction an unmanaged header is first copied into this Realm with
            // copyToRealmOrUpdate, and the returned managed object is linked instead of the
            // argument; a header that is already managed is linked as is.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.headerColKey);
                return;
            }
            // checkValidObject runs before the object key is read from the value's proxy state, so
            // only a value that passes it ends up linked.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.headerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction no copying happens: the value has to be a RealmObjectProxy already,
        // because its proxy state is read directly once checkValidObject has passed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.headerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.headerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmClientContent realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentColKey)) {
            return null;
        }
        // Same pattern as realmGet$header: a null link gives null, otherwise a fresh
        // RealmClientContent proxy is created for the linked key.
        return proxyState.getRealm$realm().get(RealmClientContent.class, proxyState.getRow$realm().getLink(columnInfo.contentColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$content(RealmClientContent value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            // Same flow as realmSet$header: unmanaged content is copied in first during
            // construction, and the excluded-fields check uses the name "content".
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.contentColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.contentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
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

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmClientTotal> realmGet$_totals() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_totalsRealmList != null) {
            return _totalsRealmList;
        } else {
            // getModelList returns the native list bound to the _totals column of this row; a
            // managed RealmList built on it reads through to the database, so caching the wrapper
            // does not freeze its contents.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._totalsColKey);
            _totalsRealmList = new RealmList<RealmClientTotal>(RealmClientTotal.class, osList, proxyState.getRealm$realm());
            return _totalsRealmList;
        }
    }

    @Override
    public void realmSet$_totals(RealmList<RealmClientTotal> value) {
        // Unlike the single-link setters, this branch does not return after converting the list:
        // the converted list falls through to the write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("_totals")) {
                return;
            }
            // Only an unmanaged list is rebuilt: each non-null unmanaged item is copied with
            // copyToRealmOrUpdate, while null and already managed items are kept as they are, in
            // the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmClientTotal> original = value;
                value = new RealmList<RealmClientTotal>();
                for (RealmClientTotal item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path end here, so the row's list is written in
        // either case once the early returns above are passed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._totalsColKey);
        // When the sizes match, entries are overwritten in place with setRow; e.g. an old list of
        // 3 and a new list of 3 gives setRow at positions 0, 1 and 2. Any other size, say 3 old
        // and 2 new, clears the list and appends the 2 keys.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmClientTotal linkedObject = value.get(i);
                // Each element passes checkValidObject before its object key is read from its
                // proxy state.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null argument leaves the stored list empty after removeAll; the column has no
            // separate null state here.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmClientTotal linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$totalOwedForCompanyCurrency() {
        proxyState.getRealm$realm().checkIfValid();
        // A required integer column, read as a Java long with no null handling.
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalOwedForCompanyCurrencyColKey);
    }

    @Override
    public void realmSet$totalOwedForCompanyCurrency(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The value is a primitive long, so it is written as is with no null branch; the final
            // true marks it as a default value like the other construction-time writes.
            row.getTable().setLong(columnInfo.totalOwedForCompanyCurrencyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalOwedForCompanyCurrencyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasDocumentForCompanyCurrency() {
        proxyState.getRealm$realm().checkIfValid();
        // A required boolean column, so a value is always present.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasDocumentForCompanyCurrencyColKey);
    }

    @Override
    public void realmSet$hasDocumentForCompanyCurrency(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasDocumentForCompanyCurrencyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasDocumentForCompanyCurrencyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmAchCreditBankDetail realmGet$_achCreditBankDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._achCreditBankDetailsColKey)) {
            return null;
        }
        // Same pattern as the other single links: null for an empty link, otherwise a new
        // RealmAchCreditBankDetail proxy for the stored key.
        return proxyState.getRealm$realm().get(RealmAchCreditBankDetail.class, proxyState.getRow$realm().getLink(columnInfo._achCreditBankDetailsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_achCreditBankDetails(RealmAchCreditBankDetail value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded-fields name checked here is "_achCreditBankDetails", matching the
            // property name in the schema.
            if (proxyState.getExcludeFields$realm().contains("_achCreditBankDetails")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // An unmanaged bank detail object is first copied into this Realm so that a
                // managed object key is available to link.
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._achCreditBankDetailsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._achCreditBankDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._achCreditBankDetailsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._achCreditBankDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 and 0 are the counts of persisted and computed properties; the eleven add calls
        // below must match the first count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmClient", false, 11, 0);
        // arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Of the string columns only _id is required; serverId is additionally indexed, so
        // equality lookups on it can use the index.
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "revisionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "_deleteStatus", RealmFieldType.STRING, false, false, false);
        // Link properties take the target class name instead of flags; OBJECT is a single nullable
        // link and LIST an ordered list of links to RealmClientTotal rows.
        builder.addPersistedLinkProperty("", "header", RealmFieldType.OBJECT, "RealmCommonHeader");
        builder.addPersistedLinkProperty("", "content", RealmFieldType.OBJECT, "RealmClientContent");
        builder.addPersistedLinkProperty("", "_totals", RealmFieldType.LIST, "RealmClientTotal");
        // The integer column is both indexed and required, so it holds a value on every row.
        builder.addPersistedProperty("", "totalOwedForCompanyCurrency", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "hasDocumentForCompanyCurrency", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "_achCreditBankDetails", RealmFieldType.OBJECT, "RealmAchCreditBankDetail");
        return builder.build();
    }

    /**
     * Returns the schema built at class initialisation; callers get the same instance every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema passed in, so the result is tied to that schema.
     */
    public static RealmClientColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmClientColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context carries acceptDefaultValue false and no
     * excluded fields, so setter calls made during construction leave the stored row untouched;
     * the context is then cleared so it does not carry over to the next proxy built on this
     * thread.
     */
    static com_evmemex_datastore_realm_entity_RealmClientRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmClient.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmClientRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmClientRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmClient copyOrUpdate(Realm realm, RealmClientColumnInfo columnInfo, RealmClient object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and go on to the copy or update path. A live managed
        // object from another thread is rejected; one already in this Realm file, compared by
        // path, is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so an
        // object reached twice through links, or through a cycle, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmClient) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmClientRealmProxy realmObjectCopy = null;
        boolean updateExisting = update;
        // With update true the row is looked up by _id; findFirstString returns -1 when nothing
        // matches, which turns the call into a plain copy.
        if (update) {
            Table table = realm.getTable(RealmClient.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex != -1L) {
                try {
                    // The existing row is wrapped under the thread-local context with defaults
                    // ignored, and the finally block clears the context even if construction
                    // throws. The proxy is cached before update runs so links back to this object
                    // resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmClientRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                updateExisting = false;
            }
        }

        // Example: update true with an _id already stored goes to update, which overwrites that
        // row; update true with no match, or update false, goes to copy, which creates a new row.
        if (updateExisting) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object in two phases: scalar columns go into an
     * OsObjectBuilder and become the row in one createNewObject call, then links and the list are
     * set one by one through the new proxy's setters.
     */
    public static RealmClient copy(Realm realm, RealmClientColumnInfo columnInfo, RealmClient newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source object in the current operation instead
        // of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmClient) cachedRealmObject;
        }

        Table table = realm.getTable(RealmClient.class);
        // The flags from the caller go to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());
        builder.addInteger(columnInfo.totalOwedForCompanyCurrencyColKey, newObject.realmGet$totalOwedForCompanyCurrency());
        builder.addBoolean(columnInfo.hasDocumentForCompanyCurrencyColKey, newObject.realmGet$hasDocumentForCompanyCurrency());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_evmemex_datastore_realm_entity_RealmClientRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before links are resolved lets a linked object that points back to this
        // RealmClient find the new proxy here instead of starting another copy of it, which would
        // otherwise recurse without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmCommonHeader headerObj = newObject.realmGet$header();
        if (headerObj == null) {
            // The proxy is past construction by now, so these setters take their managed branch:
            // null clears the link, and a non-null value must already be managed, which the cache
            // lookup or copyOrUpdate below provides.
            realmObjectCopy.realmSet$header(null);
        } else {
            RealmCommonHeader cachedheader = (RealmCommonHeader) cache.get(headerObj);
            if (cachedheader != null) {
                realmObjectCopy.realmSet$header(cachedheader);
            } else {
                // The update flag is passed on, so a linked header follows the same copy-or-update
                // choice as the top-level object.
                realmObjectCopy.realmSet$header(com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.RealmCommonHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmCommonHeader.class), headerObj, update, cache, flags));
            }
        }

        RealmClientContent contentObj = newObject.realmGet$content();
        if (contentObj == null) {
            realmObjectCopy.realmSet$content(null);
        } else {
            RealmClientContent cachedcontent = (RealmClientContent) cache.get(contentObj);
            if (cachedcontent != null) {
                realmObjectCopy.realmSet$content(cachedcontent);
            } else {
                realmObjectCopy.realmSet$content(com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.RealmClientContentColumnInfo) realm.getSchema().getColumnInfo(RealmClientContent.class), contentObj, update, cache, flags));
            }
        }

        RealmList<RealmClientTotal> realmGet$_totalsList = newObject.realmGet$_totals();
        // A null source list leaves the new row's list empty; otherwise the list is cleared and
        // each item appended in source order, reusing cached proxies for items already handled.
        if (realmGet$_totalsList != null) {
            RealmList<RealmClientTotal> _totalsRealmList = realmObjectCopy.realmGet$_totals();
            _totalsRealmList.clear();
            for (int i = 0; i < realmGet$_totalsList.size(); i++) {
                RealmClientTotal _totalsItem = realmGet$_totalsList.get(i);
                RealmClientTotal cache_totals = (RealmClientTotal) cache.get(_totalsItem);
                if (cache_totals != null) {
                    _totalsRealmList.add(cache_totals);
                } else {
                    _totalsRealmList.add(com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.RealmClientTotalColumnInfo) realm.getSchema().getColumnInfo(RealmClientTotal.class), _totalsItem, update, cache, flags));
                }
            }
        }

        // Handled like header and content: null clears the link, a cached proxy is reused, and
        // anything else is copied or updated through its own proxy class.
        RealmAchCreditBankDetail _achCreditBankDetailsObj = newObject.realmGet$_achCreditBankDetails();
        if (_achCreditBankDetailsObj == null) {
            realmObjectCopy.realmSet$_achCreditBankDetails(null);
        } else {
            RealmAchCreditBankDetail cached_achCreditBankDetails = (RealmAchCreditBankDetail) cache.get(_achCreditBankDetailsObj);
            if (cached_achCreditBankDetails != null) {
                realmObjectCopy.realmSet$_achCreditBankDetails(cached_achCreditBankDetails);
            } else {
                realmObjectCopy.realmSet$_achCreditBankDetails(com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.RealmAchCreditBankDetailColumnInfo) realm.getSchema().getColumnInfo(RealmAchCreditBankDetail.class), _achCreditBankDetailsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls without building a proxy, and
     * returns the object key of its row; the cache maps each written model object to its key so
     * links and cycles resolve to one row.
     */
    public static long insertOrUpdate(Realm realm, RealmClient object, Map<RealmModel, Long> cache) {
        // A live managed object already stored in this Realm file is not rewritten and its own key
        // is returned; frozen objects fall through and are written as data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmClient.class);
        long tableNativePtr = table.getNativePtr();
        RealmClientColumnInfo columnInfo = (RealmClientColumnInfo) realm.getSchema().getColumnInfo(RealmClient.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = -1L;
        // With a null _id the lookup is skipped and rowIndex stays -1, so createRowWithPrimaryKey
        // is called with null; with a non-null _id an existing row is reused and its columns are
        // overwritten below.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before any link is followed, so a linked object that refers back to
        // this client reuses rowIndex instead of recursing.
        cache.put(object, rowIndex);
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            // The final false marks each native write as an explicit value, not a default, unlike
            // the true passed by the setters during construction.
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
        String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
        if (realmGet$_deleteStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, realmGet$_deleteStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, false);
        }

        // Links follow one pattern: a key already in the cache is linked directly, otherwise the
        // linked object is written first by its own proxy's insertOrUpdate; a null link clears the
        // column.
        RealmCommonHeader headerObj = object.realmGet$header();
        if (headerObj != null) {
            Long cacheheader = cache.get(headerObj);
            if (cacheheader == null) {
                cacheheader = com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, rowIndex, cacheheader, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, rowIndex);
        }

        RealmClientContent contentObj = object.realmGet$content();
        if (contentObj != null) {
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, rowIndex, cachecontent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, rowIndex);
        }

        // The list is edited in place through an OsList on this row: a same-sized list is
        // overwritten position by position, any other size is cleared and rebuilt, and a null
        // source list leaves it empty.
        OsList osList_totals = new OsList(table.getUncheckedRow(rowIndex), columnInfo._totalsColKey);
        RealmList<RealmClientTotal> _totalsList = object.realmGet$_totals();
        if (_totalsList != null && _totalsList.size() == osList_totals.size()) {
            int objectCount = _totalsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmClientTotal _totalsItem = _totalsList.get(i);
                Long cache_totals = cache.get(_totalsItem);
                if (cache_totals == null) {
                    cache_totals = com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.insertOrUpdate(realm, _totalsItem, cache);
                }
                osList_totals.setRow(i, cache_totals);
            }
        } else {
            osList_totals.removeAll();
            if (_totalsList != null) {
                for (RealmClientTotal _totalsItem : _totalsList) {
                    Long cache_totals = cache.get(_totalsItem);
                    if (cache_totals == null) {
                        cache_totals = com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.insertOrUpdate(realm, _totalsItem, cache);
                    }
                    osList_totals.addRow(cache_totals);
                }
            }
        }

        // Required primitives are written unconditionally, since long and boolean values cannot be
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalOwedForCompanyCurrencyColKey, rowIndex, object.realmGet$totalOwedForCompanyCurrency(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDocumentForCompanyCurrencyColKey, rowIndex, object.realmGet$hasDocumentForCompanyCurrency(), false);

        RealmAchCreditBankDetail _achCreditBankDetailsObj = object.realmGet$_achCreditBankDetails();
        if (_achCreditBankDetailsObj != null) {
            Long cache_achCreditBankDetails = cache.get(_achCreditBankDetailsObj);
            if (cache_achCreditBankDetails == null) {
                cache_achCreditBankDetails = com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.insertOrUpdate(realm, _achCreditBankDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, rowIndex, cache_achCreditBankDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column info are resolved once
     * for all objects, and no key is returned; each key is left in the cache instead.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmClient.class);
        long tableNativePtr = table.getNativePtr();
        RealmClientColumnInfo columnInfo = (RealmClientColumnInfo) realm.getSchema().getColumnInfo(RealmClient.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmClient object = null;
        while (objects.hasNext()) {
            // The cast expects every element to be a RealmClient; any other model type throws
            // ClassCastException here.
            object = (RealmClient) objects.next();
            // An object already in the cache, from an earlier element or as a link of one, is
            // skipped so it is written at most once per call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects already stored in this Realm file are only recorded with their existing
                // key, without being rewritten.
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$_id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // As in the single-object form, the key is cached before links are followed so a back
            // reference finds this row.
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
            String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
            if (realmGet$_deleteStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, realmGet$_deleteStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, false);
            }

            RealmCommonHeader headerObj = object.realmGet$header();
            if (headerObj != null) {
                Long cacheheader = cache.get(headerObj);
                if (cacheheader == null) {
                    cacheheader = com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, rowIndex, cacheheader, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, rowIndex);
            }

            RealmClientContent contentObj = object.realmGet$content();
            if (contentObj != null) {
                Long cachecontent = cache.get(contentObj);
                if (cachecontent == null) {
                    cachecontent = com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, rowIndex, cachecontent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, rowIndex);
            }

            // The list is written with the same in-place rule as the single-object insertOrUpdate.
            OsList osList_totals = new OsList(table.getUncheckedRow(rowIndex), columnInfo._totalsColKey);
            RealmList<RealmClientTotal> _totalsList = object.realmGet$_totals();
            if (_totalsList != null && _totalsList.size() == osList_totals.size()) {
                int objectCount = _totalsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmClientTotal _totalsItem = _totalsList.get(i);
                    Long cache_totals = cache.get(_totalsItem);
                    if (cache_totals == null) {
                        cache_totals = com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.insertOrUpdate(realm, _totalsItem, cache);
                    }
                    osList_totals.setRow(i, cache_totals);
                }
            } else {
                osList_totals.removeAll();
                if (_totalsList != null) {
                    for (RealmClientTotal _totalsItem : _totalsList) {
                        Long cache_totals = cache.get(_totalsItem);
                        if (cache_totals == null) {
                            cache_totals = com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.insertOrUpdate(realm, _totalsItem, cache);
                        }
                        osList_totals.addRow(cache_totals);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.totalOwedForCompanyCurrencyColKey, rowIndex, object.realmGet$totalOwedForCompanyCurrency(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDocumentForCompanyCurrencyColKey, rowIndex, object.realmGet$hasDocumentForCompanyCurrency(), false);

            RealmAchCreditBankDetail _achCreditBankDetailsObj = object.realmGet$_achCreditBankDetails();
            if (_achCreditBankDetailsObj != null) {
                Long cache_achCreditBankDetails = cache.get(_achCreditBankDetailsObj);
                if (cache_achCreditBankDetails == null) {
                    cache_achCreditBankDetails = com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.insertOrUpdate(realm, _achCreditBankDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, rowIndex, cache_achCreditBankDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed RealmClient, following links down to maxDepth; links
     * past that depth come back null. The cache records each copy with the shallowest depth it was
     * reached at, so a shared object yields one copy.
     */
    public static RealmClient createDetachedCopy(RealmClient realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the root is copied at depth 0 and its links are requested at
        // depth 1; a RealmClient requested at depth 2 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmClient unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmClient();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is returned as is; if it
            // was first reached deeper, say at depth 3, and now again at depth 1, the same
            // instance is refilled below and minDepth lowered to 1, so links cut off earlier get
            // copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmClient) cachedObject.object;
            }
            unmanagedObject = (RealmClient) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        RealmClient unmanagedCopy = unmanagedObject;
        RealmClient realmSource = realmObject;
        // The copy comes from new RealmClient, not from this proxy class, so these calls go to
        // RealmClient's own setters rather than the row-writing ones above.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());
        unmanagedCopy.realmSet$revisionId(realmSource.realmGet$revisionId());
        unmanagedCopy.realmSet$_isDirty(realmSource.realmGet$_isDirty());
        unmanagedCopy.realmSet$_deleteStatus(realmSource.realmGet$_deleteStatus());

        // Deep copy of header
        unmanagedCopy.realmSet$header(com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.createDetachedCopy(realmSource.realmGet$header(), currentDepth + 1, maxDepth, cache));

        // Deep copy of content
        unmanagedCopy.realmSet$content(com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.createDetachedCopy(realmSource.realmGet$content(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _totals
        if (currentDepth == maxDepth) {
            // When this object is at maxDepth, _totals is set to null rather than an empty list; a
            // copy made with maxDepth 0 therefore has a null list, while deeper copies get a new
            // list even when the source list is empty.
            unmanagedCopy.realmSet$_totals(null);
        } else {
            RealmList<RealmClientTotal> managed_totalsList = realmSource.realmGet$_totals();
            RealmList<RealmClientTotal> unmanaged_totalsList = new RealmList<RealmClientTotal>();
            // The new list is attached before it is filled, so the copy already holds it if a
            // nested copy reaches this object again through the cache.
            unmanagedCopy.realmSet$_totals(unmanaged_totalsList);
            int nextDepth = currentDepth + 1;
            int size = managed_totalsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper than this object, and a null result from
                // the depth limit is added as a null entry.
                RealmClientTotal item = com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.createDetachedCopy(managed_totalsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_totalsList.add(item);
            }
        }
        // Primitive fields are copied by value at every depth, since they need no link to follow.
        unmanagedCopy.realmSet$totalOwedForCompanyCurrency(realmSource.realmGet$totalOwedForCompanyCurrency());
        unmanagedCopy.realmSet$hasDocumentForCompanyCurrency(realmSource.realmGet$hasDocumentForCompanyCurrency());

        // Deep copy of _achCreditBankDetails
        unmanagedCopy.realmSet$_achCreditBankDetails(com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.createDetachedCopy(realmSource.realmGet$_achCreditBankDetails(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject, links and list
     * included, through one OsObjectBuilder. Linked objects are always resolved with update true,
     * so their rows are updated too. Returns the managed proxy passed in, not newObject.
     */
    static RealmClient update(Realm realm, RealmClientColumnInfo columnInfo, RealmClient realmObject, RealmClient newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmClient.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());

        // Add all object references
        RealmCommonHeader headerObj = newObject.realmGet$header();
        if (headerObj == null) {
            // A null link in newObject clears the stored link, so update never keeps an old header
            // that the new data lacks.
            builder.addNull(columnInfo.headerColKey);
        } else {
            RealmCommonHeader cachedheader = (RealmCommonHeader) cache.get(headerObj);
            if (cachedheader != null) {
                builder.addObject(columnInfo.headerColKey, cachedheader);
            } else {
                builder.addObject(columnInfo.headerColKey, com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.RealmCommonHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmCommonHeader.class), headerObj, true, cache, flags));
            }
        }

        RealmClientContent contentObj = newObject.realmGet$content();
        if (contentObj == null) {
            builder.addNull(columnInfo.contentColKey);
        } else {
            RealmClientContent cachedcontent = (RealmClientContent) cache.get(contentObj);
            if (cachedcontent != null) {
                builder.addObject(columnInfo.contentColKey, cachedcontent);
            } else {
                builder.addObject(columnInfo.contentColKey, com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.RealmClientContentColumnInfo) realm.getSchema().getColumnInfo(RealmClientContent.class), contentObj, true, cache, flags));
            }
        }

        RealmList<RealmClientTotal> realmGet$_totalsList = newObject.realmGet$_totals();
        // A null list in newObject is written as an empty list, so update clears any stored totals
        // rather than keeping them.
        if (realmGet$_totalsList != null) {
            RealmList<RealmClientTotal> _totalsRealmList = new RealmList<RealmClientTotal>();
            for (int i = 0; i < realmGet$_totalsList.size(); i++) {
                RealmClientTotal _totalsItem = realmGet$_totalsList.get(i);
                    RealmClientTotal cache_totals = (RealmClientTotal) cache.get(_totalsItem);
                    if (cache_totals != null) {
                        _totalsRealmList.add(cache_totals);
                    } else {
                        _totalsRealmList.add(com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.RealmClientTotalColumnInfo) realm.getSchema().getColumnInfo(RealmClientTotal.class), _totalsItem, true, cache, flags));
                    }
            }
            // The collected managed items replace the whole stored list when the builder is
            // applied, in the order of the source list.
            builder.addObjectList(columnInfo._totalsColKey, _totalsRealmList);
        } else {
            builder.addObjectList(columnInfo._totalsColKey, new RealmList<RealmClientTotal>());
        }
        builder.addInteger(columnInfo.totalOwedForCompanyCurrencyColKey, newObject.realmGet$totalOwedForCompanyCurrency());
        builder.addBoolean(columnInfo.hasDocumentForCompanyCurrencyColKey, newObject.realmGet$hasDocumentForCompanyCurrency());

        RealmAchCreditBankDetail _achCreditBankDetailsObj = newObject.realmGet$_achCreditBankDetails();
        if (_achCreditBankDetailsObj == null) {
            builder.addNull(columnInfo._achCreditBankDetailsColKey);
        } else {
            RealmAchCreditBankDetail cached_achCreditBankDetails = (RealmAchCreditBankDetail) cache.get(_achCreditBankDetailsObj);
            if (cached_achCreditBankDetails != null) {
                builder.addObject(columnInfo._achCreditBankDetailsColKey, cached_achCreditBankDetails);
            } else {
                builder.addObject(columnInfo._achCreditBankDetailsColKey, com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.RealmAchCreditBankDetailColumnInfo) realm.getSchema().getColumnInfo(RealmAchCreditBankDetail.class), _achCreditBankDetailsObj, true, cache, flags));
            }
        }

        // All collected values are applied in this single call; nothing is written to this row
        // before it, though linked objects were already copied or updated above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, prints a
        // fixed text instead of reading columns that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmClient = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        // The getter is called twice for a non-null value, once for the test and once to append
        // it.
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
        stringBuilder.append("{_deleteStatus:");
        stringBuilder.append(realmGet$_deleteStatus() != null ? realmGet$_deleteStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        // Links show only the target type name or "null" and the list only its size, so printing
        // never walks into linked objects.
        stringBuilder.append(realmGet$header() != null ? "RealmCommonHeader" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? "RealmClientContent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_totals:");
        stringBuilder.append("RealmList<RealmClientTotal>[").append(realmGet$_totals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalOwedForCompanyCurrency:");
        stringBuilder.append(realmGet$totalOwedForCompanyCurrency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasDocumentForCompanyCurrency:");
        stringBuilder.append(realmGet$hasDocumentForCompanyCurrency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_achCreditBankDetails:");
        stringBuilder.append(realmGet$_achCreditBankDetails() != null ? "RealmAchCreditBankDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding to the static helpers and other proxies, which read
        // getRow$realm().getObjectKey() from it to build links.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and object key; the data version is left
        // out, which stays consistent with equals because equal objects share all three inputs.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by XOR of its upper and lower 32 bits before
        // being mixed in with the usual 31 multiplier.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; an unmanaged RealmClient
        // never equals a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmClientRealmProxy aRealmClient = (com_evmemex_datastore_realm_entity_RealmClientRealmProxy)o;

        BaseRealm otherRealm = aRealmClient.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies from different Realm files are never equal, whatever their rows hold.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two proxies for the same row are unequal if one is frozen and the other live, or if
        // their Realms are at different versions, e.g. a frozen snapshot against a live object
        // that has since moved on.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmClient.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last comes row identity: same object key in the same table; field values are never
        // compared.
        if (proxyState.getRow$realm().getObjectKey() != aRealmClient.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
