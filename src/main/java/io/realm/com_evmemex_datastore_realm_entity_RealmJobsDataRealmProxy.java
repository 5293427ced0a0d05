/*
 * Maps the RealmJobsData model onto one row of the RealmJobsData table in a Realm database. A
 * nested ColumnInfo resolves the 23 column keys by name. Each realmGet$/realmSet$ accessor then
 * reads or writes the bound Row through a ProxyState that is injected from the thread-local object
 * context, and the accessors keep cached RealmList wrappers for the five list links. Static
 * helpers move whole object graphs between unmanaged and managed form: copyOrUpdate chooses copy
 * or update by looking up the _id primary key when updating is requested, insertOrUpdate writes
 * straight into native table columns, and createDetachedCopy builds unmanaged copies down to a
 * depth limit. Each helper records the object in a caller-supplied cache map before following
 * links, so repeated or cyclic references resolve to one result.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmJobAddress;
import com.evmemex.datastore.realm.entity.RealmJobNotes;
import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments;
import com.evmemex.datastore.realm.entity.RealmJobsContactData;
import com.evmemex.datastore.realm.entity.RealmJobsData;
import com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet;

import io.realm.com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.RealmJobAddressColumnInfo;
import io.realm.com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.RealmJobNotesColumnInfo;
import io.realm.com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.RealmJobPortalFileAttachmentsColumnInfo;
import io.realm.com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.RealmJobsContactDataColumnInfo;
import io.realm.com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.RealmJobsPortalDocumentSnippetColumnInfo;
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
public class com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy extends com.evmemex.datastore.realm.entity.RealmJobsData
        implements RealmObjectProxy {

    /**
     * Holds the runtime column key for each persisted field, so accessors can address columns by
     * key rather than by name on every call. It has one long per field, 23 in all, and they must
     * stay in step with the property list in createExpectedObjectSchemaInfo.
     */
    static final class RealmJobsDataColumnInfo extends ColumnInfo {
        /**
         * Column keys are opaque longs obtained from the schema at runtime; none of these values
         * is fixed at compile time, so never hard-code or persist them.
         */
        long _idColKey;
        long serverIdColKey;
        long revisionIdColKey;
        long _isDirtyColKey;
        long _deleteStatusColKey;
        long clientIdColKey;
        long nameColKey;
        long clientNameColKey;
        long _locationsColKey;
        long accountIdColKey;
        long _anticipatedEndDateColKey;
        long _anticipatedStartDateColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long descriptionColKey;
        long invitationSentAtColKey;
        long numberColKey;
        long publicUrlColKey;
        long _notesColKey;
        long _contactsColKey;
        long _invoicesColKey;
        long _estimatesColKey;
        long _attachmentsColKey;

        /**
         * Resolves every column key from the live schema, which means the RealmJobsData object
         * schema must already exist in schemaInfo when this runs.
         */
        RealmJobsDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 23 passed to the superclass matches the number of addColumnDetails calls below;
            // a new field needs both this count and a new call updated together.
            super(23);
            // The class name looked up here must equal the name given to the schema builder in
            // createExpectedObjectSchemaInfo, or the column lookups below have nothing to resolve
            // against.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmJobsData");
            // Each call passes the Java field name and the column name (identical for every field
            // here) and stores the key it returns; the other 22 lines follow the same pattern.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.revisionIdColKey = addColumnDetails("revisionId", "revisionId", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this._deleteStatusColKey = addColumnDetails("_deleteStatus", "_deleteStatus", objectSchemaInfo);
            this.clientIdColKey = addColumnDetails("clientId", "clientId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.clientNameColKey = addColumnDetails("clientName", "clientName", objectSchemaInfo);
            this._locationsColKey = addColumnDetails("_locations", "_locations", objectSchemaInfo);
            this.accountIdColKey = addColumnDetails("accountId", "accountId", objectSchemaInfo);
            this._anticipatedEndDateColKey = addColumnDetails("_anticipatedEndDate", "_anticipatedEndDate", objectSchemaInfo);
            this._anticipatedStartDateColKey = addColumnDetails("_anticipatedStartDate", "_anticipatedStartDate", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.invitationSentAtColKey = addColumnDetails("invitationSentAt", "invitationSentAt", objectSchemaInfo);
            this.numberColKey = addColumnDetails("number", "number", objectSchemaInfo);
            this.publicUrlColKey = addColumnDetails("publicUrl", "publicUrl", objectSchemaInfo);
            this._notesColKey = addColumnDetails("_notes", "_notes", objectSchemaInfo);
            this._contactsColKey = addColumnDetails("_contacts", "_contacts", objectSchemaInfo);
            this._invoicesColKey = addColumnDetails("_invoices", "_invoices", objectSchemaInfo);
            this._estimatesColKey = addColumnDetails("_estimates", "_estimates", objectSchemaInfo);
            this._attachmentsColKey = addColumnDetails("_attachments", "_attachments", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass copies its own state with the
         * mutability flag, and then the field keys are carried over one by one.
         */
        RealmJobsDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every key at the Java default of 0,
            // and all accessors would address the wrong column.
            copy(src, this);
        }

        /**
         * Returns an independent instance with the same keys, either mutable or frozen as
         * requested, so a caller can hold keys that later copy(src, dst) calls will not change.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmJobsDataColumnInfo(this, mutable);
        }

        /**
         * Overwrites all 23 keys of the destination with the source's keys; any field added to the
         * class must also be added here, or a copy would keep a stale key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two arguments are RealmJobsDataColumnInfo; passing column info
            // of another model class throws ClassCastException here.
            final RealmJobsDataColumnInfo src = (RealmJobsDataColumnInfo) rawSrc;
            final RealmJobsDataColumnInfo dst = (RealmJobsDataColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.serverIdColKey = src.serverIdColKey;
            dst.revisionIdColKey = src.revisionIdColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst._deleteStatusColKey = src._deleteStatusColKey;
            dst.clientIdColKey = src.clientIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.clientNameColKey = src.clientNameColKey;
            dst._locationsColKey = src._locationsColKey;
            dst.accountIdColKey = src.accountIdColKey;
            dst._anticipatedEndDateColKey = src._anticipatedEndDateColKey;
            dst._anticipatedStartDateColKey = src._anticipatedStartDateColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.invitationSentAtColKey = src.invitationSentAtColKey;
            dst.numberColKey = src.numberColKey;
            dst.publicUrlColKey = src.publicUrlColKey;
            dst._notesColKey = src._notesColKey;
            dst._contactsColKey = src._contactsColKey;
            dst._invoicesColKey = src._invoicesColKey;
            dst._estimatesColKey = src._estimatesColKey;
            dst._attachmentsColKey = src._attachmentsColKey;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo, so the schema description is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm instance this proxy belongs to; set only in
     * realm$injectObjectContext and read by every accessor.
     */
    private RealmJobsDataColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, Row, default-value flag and excluded field names; the null
     * check in realm$injectObjectContext uses it as the marker that injection already happened.
     */
    private ProxyState<RealmJobsData> proxyState;
    /**
     * Lazily built wrapper around the native _locations list, kept so repeated getter calls return
     * the same RealmList; the next four fields do the same for _contacts, _invoices, _estimates
     * and _attachments.
     */
    private RealmList<RealmJobAddress> _locationsRealmList;
    private RealmList<RealmJobsContactData> _contactsRealmList;
    private RealmList<RealmJobsPortalDocumentSnippet> _invoicesRealmList;
    private RealmList<RealmJobsPortalDocumentSnippet> _estimatesRealmList;
    private RealmList<RealmJobPortalFileAttachments> _attachmentsRealmList;

    /**
     * Package-private, so instances come only from newProxyInstance and copyOrUpdate, which fill
     * the thread-local context before calling it.
     */
    com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy() {
        // The proxyState field has no initializer, so a value assigned while the superclass
        // constructor runs survives; this line relies on realm$injectObjectContext having run by
        // then, and once it runs, the setters stop taking their construction-time branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread context (Realm, row, column info, default-value flag, excluded fields)
     * into this proxy; the caller must set that context first and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls harmless: the first call wins and later calls leave the existing
        // binding untouched.
        if (this.proxyState != null) {
            return;
        }

        // The context comes from a thread-local, so it must be set on the same thread that
        // constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires that the context was set with RealmJobsData column info;
        // newProxyInstance and copyOrUpdate both do this.
        this.columnInfo = (RealmJobsDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmJobsData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, the setters ignore values written during construction, so field
        // initializers in the model class cannot overwrite row data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the construction-time setters for links and lists must leave
        // untouched.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; checkIfValid first stops access from a closed
     * Realm or the wrong thread.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed once a row exists. Calls made during construction are ignored, and
     * any later call fails.
     */
    @Override
    public void realmSet$_id(String value) {
        // Lets the model's own construction code assign _id without error; the key was already
        // written when the row was created.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Throws even when the new value equals the current one, and only after checkIfValid has
        // passed.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * The getter returns the stored string or null; serverId is nullable and indexed in the
     * schema.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    /**
     * Shows the pattern every nullable string setter here follows. During construction it writes
     * through the Table with the object key, or returns early when defaults are not accepted.
     * Otherwise it checks validity and writes through the Row, using setNull for null and
     * setString for anything else.
     */
    @Override
    public void realmSet$serverId(String value) {
        if (proxyState.isUnderConstruction()) {
            // The construction branch runs only once setAcceptDefaultValue$realm has passed true
            // from the context; newProxyInstance and copyOrUpdate pass false, so for them this
            // setter does nothing while the object is being built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            // The Row is fetched once and its table and object key are used for the write, because
            // this branch runs before construction finishes.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverIdColKey, row.getObjectKey(), true);
            } else {
                // The trailing true is passed only on this construction-time path; the
                // post-construction path below writes through Row with no such argument.
                row.getTable().setString(columnInfo.serverIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction every write requires a valid Realm on the owning thread; a write
        // transaction is needed for the Row write to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null argument clears the column rather than storing an empty string.
            proxyState.getRow$realm().setNull(columnInfo.serverIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
        }
    }

    /**
     * Nullable string; returns null when the column holds no value.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$revisionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionIdColKey);
    }

    /**
     * Same three-step pattern as realmSet$serverId, aimed at the revisionId column.
     */
    @Override
    public void realmSet$revisionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.revisionIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.revisionIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.revisionIdColKey, value);
        }
    }

    /**
     * The cast to boolean is only formal; _isDirty is a required column in the schema, so there is
     * no null to handle.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    /**
     * There is no null branch because the parameter is a primitive; the value is written directly,
     * either through the Table during construction or through the Row afterwards.
     */
    @Override
    public void realmSet$_isDirty(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    /**
     * Nullable string stored in the _deleteStatus column and returned unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_deleteStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._deleteStatusColKey);
    }

    /**
     * Follows the nullable-string setter pattern; null clears the _deleteStatus column.
     */
    @Override
    public void realmSet$_deleteStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._deleteStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._deleteStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._deleteStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._deleteStatusColKey, value);
        }
    }

    /**
     * Nullable string column; the getter returns whatever the row holds.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$clientId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientIdColKey);
    }

    /**
     * Nullable-string setter for clientId, with the same construction-time handling as
     * realmSet$serverId.
     */
    @Override
    public void realmSet$clientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.clientIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clientIdColKey, value);
        }
    }

    /**
     * Nullable string column read from the current row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Nullable-string setter for name; null goes through setNull and other values through
     * setString.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * Nullable string column read from the current row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$clientName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientNameColKey);
    }

    /**
     * Nullable-string setter for clientName, with the same early return when defaults are not
     * accepted.
     */
    @Override
    public void realmSet$clientName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.clientNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clientNameColKey, value);
        }
    }

    /**
     * Returns a live, managed RealmList backed by the row's native list, so changes made through
     * it write to the database inside a transaction.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmJobAddress> realmGet$_locations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_locationsRealmList != null) {
            return _locationsRealmList;
        } else {
            // The wrapper is built only on the first call; after that the cached field is
            // returned, so callers share one list object per proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._locationsColKey);
            _locationsRealmList = new RealmList<RealmJobAddress>(RealmJobAddress.class, osList, proxyState.getRealm$realm());
            return _locationsRealmList;
        }
    }

    /**
     * Replaces the contents of the _locations link list. During construction, unmanaged elements
     * are first copied into the Realm. The native list is then either overwritten index by index
     * or cleared and refilled.
     */
    @Override
    public void realmSet$_locations(RealmList<RealmJobAddress> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            // Excluded field names come from the injected context; when _locations is among them,
            // construction leaves the stored list unchanged.
            if (proxyState.getExcludeFields$realm().contains("_locations")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The cast to Realm is made only on this construction path, where unmanaged
                // elements have to be copied in.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmJobAddress> original = value;
                // A fresh list is built so the caller's unmanaged list is left as it was; only the
                // local reference now points to managed items.
                value = new RealmList<RealmJobAddress>();
                for (RealmJobAddress item : original) {
                    // Null entries and elements that are already managed are kept as they are;
                    // only unmanaged elements are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealmOrUpdate either adds the element or merges it into the
                        // existing row with the same primary key, and the managed result takes its
                        // place in the list.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._locationsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is the receiver list itself.
        int objects = (value == null) ? 0 : value.size();
        // Example: with 3 stored entries and a 3-element argument, positions 0 to 2 are
        // overwritten in place; with a 2-element argument, the list is cleared and 2 rows are
        // appended.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its object key is taken, because the cast to
                // RealmObjectProxy and the key lookup below need a managed object that belongs
                // here.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The old entries are removed before any appends, so the stored list ends up with
            // exactly the new elements in argument order.
            osList.removeAll();
            // A null argument therefore empties the list. When the stored list is already empty,
            // the equal-length branch above runs zero times and nothing changes.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable string column read from the current row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$accountId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accountIdColKey);
    }

    /**
     * Nullable-string setter for accountId, following the realmSet$serverId pattern.
     */
    @Override
    public void realmSet$accountId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.accountIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accountIdColKey, value);
        }
    }

    /**
     * Dates are nullable here. The explicit isNull check returns null before getDate runs, so
     * getDate is only called on a column that holds a value.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Date realmGet$_anticipatedEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check a missing date would reach getDate; returning null keeps the Java
        // field's null meaning.
        if (proxyState.getRow$realm().isNull(columnInfo._anticipatedEndDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo._anticipatedEndDateColKey);
    }

    /**
     * Date setter: null clears the column; any other Date is stored with setDate, either through
     * the Table during construction or through the Row afterwards.
     */
    @Override
    public void realmSet$_anticipatedEndDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._anticipatedEndDateColKey, row.getObjectKey(), true);
            } else {
                // The cast to java.util.Date matches the parameter type and does not convert the
                // value.
                row.getTable().setDate(columnInfo._anticipatedEndDateColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._anticipatedEndDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo._anticipatedEndDateColKey, (java.util.Date) value);
        }
    }

    /**
     * Nullable date column, read with the same isNull guard as _anticipatedEndDate.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Date realmGet$_anticipatedStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo._anticipatedStartDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo._anticipatedStartDateColKey);
    }

    /**
     * Same null-or-date handling as realmSet$_anticipatedEndDate, aimed at the start-date column.
     */
    @Override
    public void realmSet$_anticipatedStartDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._anticipatedStartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo._anticipatedStartDateColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._anticipatedStartDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo._anticipatedStartDateColKey, (java.util.Date) value);
        }
    }

    /**
     * Nullable date; returns null when the createdAt column is empty.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtColKey);
    }

    /**
     * Date setter for createdAt; it writes whatever value it receives and does not fill in a
     * timestamp itself.
     */
    @Override
    public void realmSet$createdAt(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdAtColKey, (java.util.Date) value);
        }
    }

    /**
     * Nullable date; returns null when updatedAt holds no value.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtColKey);
    }

    /**
     * Date setter for updatedAt, following the same construction-time and managed branches as the
     * other date setters.
     */
    @Override
    public void realmSet$updatedAt(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updatedAtColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updatedAtColKey, (java.util.Date) value);
        }
    }

    /**
     * Nullable string column read from the current row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Nullable-string setter for description, following the realmSet$serverId pattern.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    /**
     * Stored as a string, not a date, so the getter returns the raw text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$invitationSentAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.invitationSentAtColKey);
    }

    /**
     * String setter even though the name suggests a time; no parsing or formatting happens here.
     */
    @Override
    public void realmSet$invitationSentAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invitationSentAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.invitationSentAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invitationSentAtColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.invitationSentAtColKey, value);
        }
    }

    /**
     * Stored as a nullable string, so values keep any leading characters a number type would drop.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberColKey);
    }

    /**
     * Nullable-string setter for number; the value is stored as text exactly as given.
     */
    @Override
    public void realmSet$number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.numberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numberColKey, value);
        }
    }

    /**
     * Nullable string column read from the current row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$publicUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicUrlColKey);
    }

    /**
     * Nullable-string setter for publicUrl; no format checking happens before the write.
     */
    @Override
    public void realmSet$publicUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publicUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.publicUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.publicUrlColKey, value);
        }
    }

    /**
     * Follows the single object link to RealmJobNotes. It returns null for an empty link, or else
     * a fresh managed object for the linked row each time it is called; nothing is cached.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmJobNotes realmGet$_notes() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink must be checked first; getLink is only meaningful when a target row exists.
        if (proxyState.getRow$realm().isNullLink(columnInfo._notesColKey)) {
            return null;
        }
        // The last two arguments ask for no default values and no excluded fields when the linked
        // object is built.
        return proxyState.getRealm$realm().get(RealmJobNotes.class, proxyState.getRow$realm().getLink(columnInfo._notesColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single link to a RealmJobNotes row. During construction, an unmanaged
     * value is first copied into the Realm; afterwards the value must already be managed and
     * valid.
     */
    @Override
    public void realmSet$_notes(RealmJobNotes value) {
        // This cast runs before any branch, so it applies to every call.
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            // Construction skips the link when _notes is listed in the context's excluded fields.
            if (proxyState.getExcludeFields$realm().contains("_notes")) {
                return;
            }
            // Only unmanaged notes are copied; a managed value is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link during construction; the target row itself is not
                // deleted.
                row.nullifyLink(columnInfo._notesColKey);
            } else {
                proxyState.checkValidObject(value);
                // Links by the object key of the managed notes row, passing the same trailing true
                // as the construction-time scalar writes.
                row.getTable().setLink(columnInfo._notesColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction the Realm must be valid on this thread before the link changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing the link leaves the previously linked notes row in its table.
            proxyState.getRow$realm().nullifyLink(columnInfo._notesColKey);
        } else {
            proxyState.checkValidObject(value);
            // Unlike the construction path, an unmanaged value is not copied here;
            // checkValidObject runs first and the value must already be a managed proxy.
            proxyState.getRow$realm().setLink(columnInfo._notesColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns a live RealmList over the _contacts link list, built once and then reused from the
     * cached field.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmJobsContactData> realmGet$_contacts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_contactsRealmList != null) {
            return _contactsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._contactsColKey);
            _contactsRealmList = new RealmList<RealmJobsContactData>(RealmJobsContactData.class, osList, proxyState.getRealm$realm());
            return _contactsRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$_locations, aimed at the _contacts list of
     * RealmJobsContactData rows.
     */
    @Override
    public void realmSet$_contacts(RealmList<RealmJobsContactData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            // Excluded during construction means the stored contacts list is left unchanged.
            if (proxyState.getExcludeFields$realm().contains("_contacts")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmJobsContactData> original = value;
                value = new RealmList<RealmJobsContactData>();
                for (RealmJobsContactData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged contacts are merged by primary key through copyToRealmOrUpdate
                        // before they are linked.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._contactsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is the receiver list itself.
        int objects = (value == null) ? 0 : value.size();
        // Example: 4 stored contacts and 4 given means each slot is overwritten; 4 stored and 0
        // given clears the list through removeAll.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null contacts argument leaves the list empty after removeAll.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live wrapper over the _invoices link list; the element type is shared with _estimates, but
     * the two are separate columns.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmJobsPortalDocumentSnippet> realmGet$_invoices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_invoicesRealmList != null) {
            return _invoicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._invoicesColKey);
            _invoicesRealmList = new RealmList<RealmJobsPortalDocumentSnippet>(RealmJobsPortalDocumentSnippet.class, osList, proxyState.getRealm$realm());
            return _invoicesRealmList;
        }
    }

    /**
     * Replaces the _invoices list by the same per-index or clear-and-append rule as the other list
     * setters.
     */
    @Override
    public void realmSet$_invoices(RealmList<RealmJobsPortalDocumentSnippet> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            // Skips the invoices list during construction when it is excluded in the context.
            if (proxyState.getExcludeFields$realm().contains("_invoices")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmJobsPortalDocumentSnippet> original = value;
                value = new RealmList<RealmJobsPortalDocumentSnippet>();
                for (RealmJobsPortalDocumentSnippet item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._invoicesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is the receiver list itself.
        int objects = (value == null) ? 0 : value.size();
        // Equal lengths overwrite each slot in place; a different length, or null, clears the list
        // before any appends.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live wrapper over the _estimates list, cached separately from _invoices even though both
     * hold RealmJobsPortalDocumentSnippet rows.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmJobsPortalDocumentSnippet> realmGet$_estimates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_estimatesRealmList != null) {
            return _estimatesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._estimatesColKey);
            _estimatesRealmList = new RealmList<RealmJobsPortalDocumentSnippet>(RealmJobsPortalDocumentSnippet.class, osList, proxyState.getRealm$realm());
            return _estimatesRealmList;
        }
    }

    /**
     * Replaces the _estimates list; writes never touch _invoices, even when the same snippet
     * objects appear in both.
     */
    @Override
    public void realmSet$_estimates(RealmList<RealmJobsPortalDocumentSnippet> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            // Skips the estimates list during construction when it is excluded in the context.
            if (proxyState.getExcludeFields$realm().contains("_estimates")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmJobsPortalDocumentSnippet> original = value;
                value = new RealmList<RealmJobsPortalDocumentSnippet>();
                for (RealmJobsPortalDocumentSnippet item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._estimatesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is the receiver list itself.
        int objects = (value == null) ? 0 : value.size();
        // Example: 2 stored and 2 given gives two setRow calls; 2 stored and 3 given gives
        // removeAll and then three addRow calls.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live wrapper over the _attachments link list of RealmJobPortalFileAttachments rows.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmJobPortalFileAttachments> realmGet$_attachments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_attachmentsRealmList != null) {
            return _attachmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._attachmentsColKey);
            _attachmentsRealmList = new RealmList<RealmJobPortalFileAttachments>(RealmJobPortalFileAttachments.class, osList, proxyState.getRealm$realm());
            return _attachmentsRealmList;
        }
    }

    /**
     * Replaces the _attachments list by the shared rule: index-wise overwrite on equal lengths,
     * otherwise clear and append.
     */
    @Override
    public void realmSet$_attachments(RealmList<RealmJobPortalFileAttachments> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field was used on object creation and default values were not requested to be skipped
                return;
            }
            // Skips the attachments list during construction when it is excluded in the context.
            if (proxyState.getExcludeFields$realm().contains("_attachments")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmJobPortalFileAttachments> original = value;
                value = new RealmList<RealmJobPortalFileAttachments>();
                for (RealmJobPortalFileAttachments item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._attachmentsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is the receiver list itself.
        int objects = (value == null) ? 0 : value.size();
        // Equal lengths are overwritten slot by slot; any other length, including a null argument,
        // clears the list first.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the columns this class expects, in the same order as the ColumnInfo fields: 18
     * scalar properties and 5 list links plus 1 object link.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 23 matches the count of properties added below, and the 0 means there are no
        // computed properties; the name must match the one ColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmJobsData", false, 23, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // serverId is the only indexed column besides the primary key, and it is nullable.
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "revisionId", RealmFieldType.STRING, false, false, false);
        // _isDirty is the only required column besides _id, matching its primitive boolean type.
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "_deleteStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "clientId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "clientName", RealmFieldType.STRING, false, false, false);
        // A list link to RealmJobAddress rows; link properties take the target class name rather
        // than nullability flags.
        builder.addPersistedLinkProperty("", "_locations", RealmFieldType.LIST, "RealmJobAddress");
        builder.addPersistedProperty("", "accountId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_anticipatedEndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "_anticipatedStartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "invitationSentAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "publicUrl", RealmFieldType.STRING, false, false, false);
        // The only single-object link; its target is RealmJobNotes.
        builder.addPersistedLinkProperty("", "_notes", RealmFieldType.OBJECT, "RealmJobNotes");
        builder.addPersistedLinkProperty("", "_contacts", RealmFieldType.LIST, "RealmJobsContactData");
        builder.addPersistedLinkProperty("", "_invoices", RealmFieldType.LIST, "RealmJobsPortalDocumentSnippet");
        builder.addPersistedLinkProperty("", "_estimates", RealmFieldType.LIST, "RealmJobsPortalDocumentSnippet");
        builder.addPersistedLinkProperty("", "_attachments", RealmFieldType.LIST, "RealmJobPortalFileAttachments");
        // The result is stored once in expectedObjectSchemaInfo when the class loads.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers get the same object every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info from the live schema, so the keys it holds reflect the schema actually
     * opened.
     */
    public static RealmJobsDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmJobsDataColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. It fills the thread-local context, constructs the
     * proxy (which reads that context), and clears the context again.
     */
    @SuppressWarnings("cast")
    static com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values means the construction-time setters return early, so
        // field initializers cannot write into the row being wrapped.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmJobsData.class), false, Collections.<String>emptyList());
        // The constructor reads the context set just above on this same thread.
        com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy();
        // Clearing the context keeps a later construction on this thread from picking up this row;
        // unlike copyOrUpdate, there is no finally block here.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting an object into the Realm. A managed object from the same file is
     * returned as it is. Otherwise the cache is consulted, and, when update is true and a row with
     * the same _id exists, that row is overwritten through update; in every other case a new row
     * is made through copy.
     */
    public static RealmJobsData copyOrUpdate(Realm realm, RealmJobsDataColumnInfo columnInfo, RealmJobsData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects without a Realm skip this block and are copied like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects bound to a Realm instance on another thread are rejected outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A same-file managed object is returned unchanged, with no write and no cache entry;
            // one from another file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results already produced in this operation, so
        // shared or cyclic references are resolved once.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (RealmJobsData) realmObject;
        }

        com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy realmObjectCopy = null;
        // canUpdate starts from the caller's flag and is set to false when no row with this _id
        // exists, which sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmJobsData.class);
            long pkColumnKey = columnInfo._idColKey;
            // The primary key lookup runs only when updating; Table.NO_MATCH means no row has this
            // _id.
            long rowKey = table.findFirstString(pkColumnKey, object.realmGet$_id());
            // Example: with update true and a row already holding _id "a1", that row is wrapped
            // and overwritten; with no such row, a new one is created through copy.
            if (rowKey != Table.NO_MATCH) {
                try {
                    // The context is set with defaults off so the new proxy wraps the existing row
                    // without its initializers writing into it.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    // Clearing in finally keeps the thread-local context clean even when
                    // construction throws.
                    objectContext.clear();
                }
            } else {
                // Falls back to creating a new row, while the original update flag is still passed
                // on to copy for child objects.
                canUpdate = false;
            }
        }

        // The cache already maps the source to realmObjectCopy, so nested references back to this
        // object resolve to the row being updated.
        if (canUpdate) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            // Creates a new row; update is still passed along so linked children with primary keys
            // can be merged rather than duplicated.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. Scalar columns are written first through an
     * OsObjectBuilder, then the row is wrapped and cached, and finally each link and list is
     * filled through the new proxy's setters.
     */
    public static RealmJobsData copy(Realm realm, RealmJobsDataColumnInfo columnInfo, RealmJobsData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the managed copy already made for this source within the current operation, so
        // no duplicate row is created.
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) {
            return (RealmJobsData) realmObject;
        }

        Table table = realm.getTable(RealmJobsData.class);
        // The builder collects column values and creates the row in one step when createNewObject
        // is called; the flags are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        // _isDirty is added as a primitive, so it is always written, even when false.
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());
        builder.addString(columnInfo.clientIdColKey, newObject.realmGet$clientId());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.clientNameColKey, newObject.realmGet$clientName());
        builder.addString(columnInfo.accountIdColKey, newObject.realmGet$accountId());
        // Null dates are passed to the builder as they are; addDate receives the nullable value.
        builder.addDate(columnInfo._anticipatedEndDateColKey, newObject.realmGet$_anticipatedEndDate());
        builder.addDate(columnInfo._anticipatedStartDateColKey, newObject.realmGet$_anticipatedStartDate());
        builder.addDate(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
        builder.addDate(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addString(columnInfo.invitationSentAtColKey, newObject.realmGet$invitationSentAt());
        builder.addString(columnInfo.numberColKey, newObject.realmGet$number());
        builder.addString(columnInfo.publicUrlColKey, newObject.realmGet$publicUrl());
        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Each list is copied only when the source list is non-null; a null source leaves the new
        // row's list as created.
        RealmList<RealmJobAddress> _locationsOriginalList = newObject.realmGet$_locations();
        if (_locationsOriginalList != null) {
            RealmList<RealmJobAddress> _locationsManagedCopyList = realmObjectCopy.realmGet$_locations();
            // The managed list is cleared before filling, so each element is added once, in the
            // source order.
            _locationsManagedCopyList.clear();
            for (int i = 0; i < _locationsOriginalList.size(); i++) {
                RealmJobAddress _locationsOriginalItem = _locationsOriginalList.get(i);
                // Elements already copied in this operation are reused from the cache, which keeps
                // shared children as one row.
                RealmJobAddress cache_locations = (RealmJobAddress) cache.get(_locationsOriginalItem);
                if (cache_locations != null) {
                    _locationsManagedCopyList.add(cache_locations);
                } else {
                    // Uncached elements are copied recursively with the same update flag, cache
                    // and import flags.
                    _locationsManagedCopyList.add(com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.copyOrUpdate(realm, (RealmJobAddressColumnInfo) realm.getSchema().getColumnInfo(RealmJobAddress.class), _locationsOriginalItem, update, cache, flags));
                }
            }
        }

        // The notes link is set through the proxy's setter after construction has finished, so the
        // managed path of realmSet$_notes runs.
        RealmJobNotes _notes = newObject.realmGet$_notes();
        if (_notes == null) {
            // A null source link is written explicitly as an empty link on the new row.
            realmObjectCopy.realmSet$_notes(null);
        } else {
            RealmJobNotes cache_notes = (RealmJobNotes) cache.get(_notes);
            if (cache_notes != null) {
                realmObjectCopy.realmSet$_notes(cache_notes);
            } else {
                // Uncached notes are copied or merged recursively, and the managed result is
                // linked.
                realmObjectCopy.realmSet$_notes(com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.copyOrUpdate(realm, (RealmJobNotesColumnInfo) realm.getSchema().getColumnInfo(RealmJobNotes.class), _notes, update, cache, flags));
            }
        }

        // Contacts are copied the same way as _locations: clear the managed list, then append
        // cached or recursively copied elements.
        RealmList<RealmJobsContactData> _contactsOriginalList = newObject.realmGet$_contacts();
        if (_contactsOriginalList != null) {
            RealmList<RealmJobsContactData> _contactsManagedCopyList = realmObjectCopy.realmGet$_contacts();
            _contactsManagedCopyList.clear();
            for (int i = 0; i < _contactsOriginalList.size(); i++) {
                RealmJobsContactData _contactsOriginalItem = _contactsOriginalList.get(i);
                RealmJobsContactData cache_contacts = (RealmJobsContactData) cache.get(_contactsOriginalItem);
                if (cache_contacts != null) {
                    _contactsManagedCopyList.add(cache_contacts);
                } else {
                    _contactsManagedCopyList.add(com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.copyOrUpdate(realm, (RealmJobsContactDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsContactData.class), _contactsOriginalItem, update, cache, flags));
                }
            }
        }

        // Invoices are copied element by element into the new row's list, reusing cached results
        // where present.
        RealmList<RealmJobsPortalDocumentSnippet> _invoicesOriginalList = newObject.realmGet$_invoices();
        if (_invoicesOriginalList != null) {
            RealmList<RealmJobsPortalDocumentSnippet> _invoicesManagedCopyList = realmObjectCopy.realmGet$_invoices();
            _invoicesManagedCopyList.clear();
            for (int i = 0; i < _invoicesOriginalList.size(); i++) {
                RealmJobsPortalDocumentSnippet _invoicesOriginalItem = _invoicesOriginalList.get(i);
                RealmJobsPortalDocumentSnippet cache_invoices = (RealmJobsPortalDocumentSnippet) cache.get(_invoicesOriginalItem);
                if (cache_invoices != null) {
                    _invoicesManagedCopyList.add(cache_invoices);
                } else {
                    _invoicesManagedCopyList.add(com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.copyOrUpdate(realm, (RealmJobsPortalDocumentSnippetColumnInfo) realm.getSchema().getColumnInfo(RealmJobsPortalDocumentSnippet.class), _invoicesOriginalItem, update, cache, flags));
                }
            }
        }

        // Estimates are copied independently of invoices; a snippet present in both lists resolves
        // to the same cached row.
        RealmList<RealmJobsPortalDocumentSnippet> _estimatesOriginalList = newObject.realmGet$_estimates();
        if (_estimatesOriginalList != null) {
            RealmList<RealmJobsPortalDocumentSnippet> _estimatesManagedCopyList = realmObjectCopy.realmGet$_estimates();
            _estimatesManagedCopyList.clear();
            for (int i = 0; i < _estimatesOriginalList.size(); i++) {
                RealmJobsPortalDocumentSnippet _estimatesOriginalItem = _estimatesOriginalList.get(i);
                RealmJobsPortalDocumentSnippet cache_estimates = (RealmJobsPortalDocumentSnippet) cache.get(_estimatesOriginalItem);
                if (cache_estimates != null) {
                    _estimatesManagedCopyList.add(cache_estimates);
                } else {
                    _estimatesManagedCopyList.add(com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.copyOrUpdate(realm, (RealmJobsPortalDocumentSnippetColumnInfo) realm.getSchema().getColumnInfo(RealmJobsPortalDocumentSnippet.class), _estimatesOriginalItem, update, cache, flags));
                }
            }
        }

        // Attachments are the last link list filled; by then every scalar and earlier link is
        // already set.
        RealmList<RealmJobPortalFileAttachments> _attachmentsOriginalList = newObject.realmGet$_attachments();
        if (_attachmentsOriginalList != null) {
            RealmList<RealmJobPortalFileAttachments> _attachmentsManagedCopyList = realmObjectCopy.realmGet$_attachments();
            _attachmentsManagedCopyList.clear();
            for (int i = 0; i < _attachmentsOriginalList.size(); i++) {
                RealmJobPortalFileAttachments _attachmentsOriginalItem = _attachmentsOriginalList.get(i);
                RealmJobPortalFileAttachments cache_attachments = (RealmJobPortalFileAttachments) cache.get(_attachmentsOriginalItem);
                if (cache_attachments != null) {
                    _attachmentsManagedCopyList.add(cache_attachments);
                } else {
                    _attachmentsManagedCopyList.add(com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.copyOrUpdate(realm, (RealmJobPortalFileAttachmentsColumnInfo) realm.getSchema().getColumnInfo(RealmJobPortalFileAttachments.class), _attachmentsOriginalItem, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy, which the cache now also maps from newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object into the table without creating proxies and returns the row's object key. The
     * row is found or created by _id; then every scalar, the notes link and the five lists are
     * written straight through native calls. cache maps already written objects to their row keys.
     */
    public static long insertOrUpdate(Realm realm, RealmJobsData object, Map<RealmModel,Long> cache) {
        // A managed, non-frozen object from the same file already has its row, so its key is
        // returned without writing anything.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmJobsData.class);
        // The native pointer is read once and reused for every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        RealmJobsDataColumnInfo columnInfo = (RealmJobsDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsData.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowKey = Table.NO_MATCH;
        // A lookup is made only for a non-null _id; a null _id goes straight to row creation.
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // Creates the row with its primary key set when the lookup found nothing.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before any link is written, so a child that refers back to this object
        // reuses this row instead of inserting again.
        cache.put(object, rowKey);
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            // Every scalar write passes false as its final argument, unlike the construction-time
            // setters, which pass true.
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowKey, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowKey, false);
        }
        String realmGet$revisionId = object.realmGet$revisionId();
        if (realmGet$revisionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, rowKey, realmGet$revisionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, rowKey, false);
        }
        // The primitive _isDirty needs no null branch and is written every time.
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowKey, object.realmGet$_isDirty(), false);
        String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
        if (realmGet$_deleteStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowKey, realmGet$_deleteStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowKey, false);
        }
        String realmGet$clientId = object.realmGet$clientId();
        if (realmGet$clientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, rowKey, realmGet$clientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientIdColKey, rowKey, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
        }
        String realmGet$clientName = object.realmGet$clientName();
        if (realmGet$clientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientNameColKey, rowKey, realmGet$clientName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientNameColKey, rowKey, false);
        }

        // A native list handle over the row's _locations column, built from an unchecked row on
        // the key found or created above.
        OsList jobAddressOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._locationsColKey);
        RealmList<RealmJobAddress> _locationsList = object.realmGet$_locations();
        // Equal, non-null sizes are updated by position. Example: 3 stored and 3 given gives
        // setRow for indexes 0 to 2; 3 stored and 1 given clears and appends 1.
        if (_locationsList != null && _locationsList.size() == jobAddressOsList.size()) {
           // Replace all values in the list as we cannot tell what has been added/removed
           int objectCount = _locationsList.size();
           for (int i = 0; i < objectCount; i++) {
               RealmJobAddress _locationsItem = _locationsList.get(i);
               // A child already written in this pass is reused by its cached key instead of being
               // inserted again.
               Long cacheItemIndex_locations = cache.get(_locationsItem);
               long cacheItemIndex_locations_Long;
               if (cacheItemIndex_locations == null) {
                   // Uncached children are written recursively, and the call returns their row
                   // key.
                   cacheItemIndex_locations_Long = com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.insertOrUpdate(realm, _locationsItem, cache);
               } else {
                   cacheItemIndex_locations_Long = cacheItemIndex_locations.longValue();
               }
               jobAddressOsList.setRow(i, cacheItemIndex_locations_Long);
           }
        } else {
           // Clearing happens even when the source list is null, so a null _locations leaves the
           // stored list empty.
           jobAddressOsList.removeAll();
           // Only a non-null source contributes rows after the clear.
           if (_locationsList != null) {
               for (RealmJobAddress _locationsItem : _locationsList) {
                   Long cacheItemIndex_locations = cache.get(_locationsItem);
                   long cacheItemIndex_locations_Long;
                   if (cacheItemIndex_locations == null) {
                       cacheItemIndex_locations_Long = com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.insertOrUpdate(realm, _locationsItem, cache);
                   } else {
                       cacheItemIndex_locations_Long = cacheItemIndex_locations.longValue();
                   }
                   jobAddressOsList.addRow(cacheItemIndex_locations_Long);
               }
           }
        }

        String realmGet$accountId = object.realmGet$accountId();
        if (realmGet$accountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIdColKey, rowKey, realmGet$accountId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountIdColKey, rowKey, false);
        }
        java.util.Date realmGet$_anticipatedEndDate = object.realmGet$_anticipatedEndDate();
        if (realmGet$_anticipatedEndDate != null) {
            // Dates are stored as epoch milliseconds from getTime, so precision below a
            // millisecond is not part of the value.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._anticipatedEndDateColKey, rowKey, realmGet$_anticipatedEndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._anticipatedEndDateColKey, rowKey, false);
        }
        java.util.Date realmGet$_anticipatedStartDate = object.realmGet$_anticipatedStartDate();
        if (realmGet$_anticipatedStartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._anticipatedStartDateColKey, rowKey, realmGet$_anticipatedStartDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._anticipatedStartDateColKey, rowKey, false);
        }
        java.util.Date realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowKey, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowKey, false);
        }
        java.util.Date realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowKey, realmGet$updatedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowKey, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowKey, false);
        }
        String realmGet$invitationSentAt = object.realmGet$invitationSentAt();
        if (realmGet$invitationSentAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invitationSentAtColKey, rowKey, realmGet$invitationSentAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invitationSentAtColKey, rowKey, false);
        }
        String realmGet$number = object.realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberColKey, rowKey, realmGet$number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberColKey, rowKey, false);
        }
        String realmGet$publicUrl = object.realmGet$publicUrl();
        if (realmGet$publicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicUrlColKey, rowKey, realmGet$publicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicUrlColKey, rowKey, false);
        }

        // The notes link is resolved to a row key through the cache or a recursive insert, then
        // written as a native link.
        RealmJobNotes _notes = object.realmGet$_notes();
        if (_notes != null) {
            Long cache_notes = cache.get(_notes);
            if (cache_notes == null) {
                cache_notes = com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.insertOrUpdate(realm, _notes, cache);
            }
            // cache_notes is unboxed here; it is non-null on this path because it came either from
            // the cache or from insertOrUpdate.
            Table.nativeSetLink(tableNativePtr, columnInfo._notesColKey, rowKey, cache_notes, false);
        } else {
            // A null notes value clears the link; the notes row that was linked before stays in
            // its table.
            Table.nativeNullifyLink(tableNativePtr, columnInfo._notesColKey, rowKey);
        }

        // Contacts follow the same equal-size overwrite or clear-and-append rule as _locations.
        OsList contactDataOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._contactsColKey);
        RealmList<RealmJobsContactData> _contactsList = object.realmGet$_contacts();
        if (_contactsList != null && _contactsList.size() == contactDataOsList.size()) {
           // Replace all values in the list as we cannot tell what has been added/removed
           int objectCount = _contactsList.size();
           for (int i = 0; i < objectCount; i++) {
               RealmJobsContactData _contactsItem = _contactsList.get(i);
               Long cacheItemIndex_contacts = cache.get(_contactsItem);
               long cacheItemIndex_contacts_Long;
               if (cacheItemIndex_contacts == null) {
                   cacheItemIndex_contacts_Long = com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.insertOrUpdate(realm, _contactsItem, cache);
               } else {
                   cacheItemIndex_contacts_Long = cacheItemIndex_contacts.longValue();
               }
               contactDataOsList.setRow(i, cacheItemIndex_contacts_Long);
           }
        } else {
           contactDataOsList.removeAll();
           if (_contactsList != null) {
               for (RealmJobsContactData _contactsItem : _contactsList) {
                   Long cacheItemIndex_contacts = cache.get(_contactsItem);
                   long cacheItemIndex_contacts_Long;
                   if (cacheItemIndex_contacts == null) {
                       cacheItemIndex_contacts_Long = com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.insertOrUpdate(realm, _contactsItem, cache);
                   } else {
                       cacheItemIndex_contacts_Long = cacheItemIndex_contacts.longValue();
                   }
                   contactDataOsList.addRow(cacheItemIndex_contacts_Long);
               }
           }
        }

        // The handle over _invoices uses the same rule; its variable is reused below for
        // _estimates.
        OsList portalDocumentSnippetOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._invoicesColKey);
        RealmList<RealmJobsPortalDocumentSnippet> _invoicesList = object.realmGet$_invoices();
        if (_invoicesList != null && _invoicesList.size() == portalDocumentSnippetOsList.size()) {
           // Replace all values in the list as we cannot tell what has been added/removed
           int objectCount = _invoicesList.size();
           for (int i = 0; i < objectCount; i++) {
               RealmJobsPortalDocumentSnippet _invoicesItem = _invoicesList.get(i);
               Long cacheItemIndex_invoices = cache.get(_invoicesItem);
               long cacheItemIndex_invoices_Long;
               if (cacheItemIndex_invoices == null) {
                   cacheItemIndex_invoices_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _invoicesItem, cache);
               } else {
                   cacheItemIndex_invoices_Long = cacheItemIndex_invoices.longValue();
               }
               portalDocumentSnippetOsList.setRow(i, cacheItemIndex_invoices_Long);
           }
        } else {
           portalDocumentSnippetOsList.removeAll();
           if (_invoicesList != null) {
               for (RealmJobsPortalDocumentSnippet _invoicesItem : _invoicesList) {
                   Long cacheItemIndex_invoices = cache.get(_invoicesItem);
                   long cacheItemIndex_invoices_Long;
                   if (cacheItemIndex_invoices == null) {
                       cacheItemIndex_invoices_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _invoicesItem, cache);
                   } else {
                       cacheItemIndex_invoices_Long = cacheItemIndex_invoices.longValue();
                   }
                   portalDocumentSnippetOsList.addRow(cacheItemIndex_invoices_Long);
               }
           }
        }

        // The variable is pointed at the _estimates column now, so the invoices handle is not used
        // after this line.
        portalDocumentSnippetOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._estimatesColKey);
        RealmList<RealmJobsPortalDocumentSnippet> _estimatesList = object.realmGet$_estimates();
        if (_estimatesList != null && _estimatesList.size() == portalDocumentSnippetOsList.size()) {
           // Replace all values in the list as we cannot tell what has been added/removed
           int objectCount = _estimatesList.size();
           for (int i = 0; i < objectCount; i++) {
               RealmJobsPortalDocumentSnippet _estimatesItem = _estimatesList.get(i);
               Long cacheItemIndex_estimates = cache.get(_estimatesItem);
               long cacheItemIndex_estimates_Long;
               if (cacheItemIndex_estimates == null) {
                   cacheItemIndex_estimates_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _estimatesItem, cache);
               } else {
                   cacheItemIndex_estimates_Long = cacheItemIndex_estimates.longValue();
               }
               portalDocumentSnippetOsList.setRow(i, cacheItemIndex_estimates_Long);
           }
        } else {
           portalDocumentSnippetOsList.removeAll();
           if (_estimatesList != null) {
               for (RealmJobsPortalDocumentSnippet _estimatesItem : _estimatesList) {
                   Long cacheItemIndex_estimates = cache.get(_estimatesItem);
                   long cacheItemIndex_estimates_Long;
                   if (cacheItemIndex_estimates == null) {
                       cacheItemIndex_estimates_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _estimatesItem, cache);
                   } else {
                       cacheItemIndex_estimates_Long = cacheItemIndex_estimates.longValue();
                   }
                   portalDocumentSnippetOsList.addRow(cacheItemIndex_estimates_Long);
               }
           }
        }

        // Attachments are the last list written, after which the row key is returned.
        OsList jobPortalFileAttachmentsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._attachmentsColKey);
        RealmList<RealmJobPortalFileAttachments> _attachmentsList = object.realmGet$_attachments();
        if (_attachmentsList != null && _attachmentsList.size() == jobPortalFileAttachmentsOsList.size()) {
           // Replace all values in the list as we cannot tell what has been added/removed
           int objectCount = _attachmentsList.size();
           for (int i = 0; i < objectCount; i++) {
               RealmJobPortalFileAttachments _attachmentsItem = _attachmentsList.get(i);
               Long cacheItemIndex_attachments = cache.get(_attachmentsItem);
               long cacheItemIndex_attachments_Long;
               if (cacheItemIndex_attachments == null) {
                   cacheItemIndex_attachments_Long = com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
               } else {
                   cacheItemIndex_attachments_Long = cacheItemIndex_attachments.longValue();
               }
               jobPortalFileAttachmentsOsList.setRow(i, cacheItemIndex_attachments_Long);
           }
        } else {
           jobPortalFileAttachmentsOsList.removeAll();
           if (_attachmentsList != null) {
               for (RealmJobPortalFileAttachments _attachmentsItem : _attachmentsList) {
                   Long cacheItemIndex_attachments = cache.get(_attachmentsItem);
                   long cacheItemIndex_attachments_Long;
                   if (cacheItemIndex_attachments == null) {
                       cacheItemIndex_attachments_Long = com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
                   } else {
                       cacheItemIndex_attachments_Long = cacheItemIndex_attachments.longValue();
                   }
                   jobPortalFileAttachmentsOsList.addRow(cacheItemIndex_attachments_Long);
               }
           }
        }

        // The returned key is the same value cached for object above.
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate: it looks up the table, column info and primary key column
     * once, then writes each object from the iterator as the single-object version does. Nothing
     * is returned; results are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // These lookups are outside the loop, so every object is written with one table pointer
        // and one set of column keys.
        Table table = realm.getTable(RealmJobsData.class);
        long tableNativePtr = table.getNativePtr();
        RealmJobsDataColumnInfo columnInfo = (RealmJobsDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsData.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmJobsData object = null;
        // Each element is cast to RealmJobsData; elements of any other model type throw
        // ClassCastException.
        while (objects.hasNext()) {
            object = (RealmJobsData) objects.next();
            // Objects already in the cache, whether written earlier in this batch or reached as
            // children, are skipped, so duplicates in the iterator are written once.
            if(!cache.containsKey(object)) {
                // Same-file managed objects are only recorded with their existing key; continue
                // skips all writes for them.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Finds or creates the row by _id, just as the single-object form does, with no
                // lookup for a null _id.
                long rowKey = Table.NO_MATCH;
                String primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Caching before the links are written lets later objects and children that
                // reference this one reuse its row.
                cache.put(object, rowKey);
                String realmGet$serverId = object.realmGet$serverId();
                if (realmGet$serverId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowKey, realmGet$serverId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowKey, false);
                }
                String realmGet$revisionId = object.realmGet$revisionId();
                if (realmGet$revisionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, rowKey, realmGet$revisionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, rowKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowKey, object.realmGet$_isDirty(), false);
                String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
                if (realmGet$_deleteStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowKey, realmGet$_deleteStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowKey, false);
                }
                String realmGet$clientId = object.realmGet$clientId();
                if (realmGet$clientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, rowKey, realmGet$clientId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientIdColKey, rowKey, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
                }
                String realmGet$clientName = object.realmGet$clientName();
                if (realmGet$clientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientNameColKey, rowKey, realmGet$clientName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientNameColKey, rowKey, false);
                }

                // The list logic repeats the single-object form: overwrite by index on equal
                // sizes, otherwise clear and append, with null giving an empty list.
                OsList jobAddressOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._locationsColKey);
                RealmList<RealmJobAddress> _locationsList = object.realmGet$_locations();
                if (_locationsList != null && _locationsList.size() == jobAddressOsList.size()) {
                   // Replace all values in the list as we cannot tell what has been added/removed
                   int objectCount = _locationsList.size();
                   for (int i = 0; i < objectCount; i++) {
                       RealmJobAddress _locationsItem = _locationsList.get(i);
                       Long cacheItemIndex_locations = cache.get(_locationsItem);
                       long cacheItemIndex_locations_Long;
                       if (cacheItemIndex_locations == null) {
                           cacheItemIndex_locations_Long = com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.insertOrUpdate(realm, _locationsItem, cache);
                       } else {
                           cacheItemIndex_locations_Long = cacheItemIndex_locations.longValue();
                       }
                       jobAddressOsList.setRow(i, cacheItemIndex_locations_Long);
                   }
                } else {
                   jobAddressOsList.removeAll();
                   if (_locationsList != null) {
                       for (RealmJobAddress _locationsItem : _locationsList) {
                           Long cacheItemIndex_locations = cache.get(_locationsItem);
                           long cacheItemIndex_locations_Long;
                           if (cacheItemIndex_locations == null) {
                               cacheItemIndex_locations_Long = com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.insertOrUpdate(realm, _locationsItem, cache);
                           } else {
                               cacheItemIndex_locations_Long = cacheItemIndex_locations.longValue();
                           }
                           jobAddressOsList.addRow(cacheItemIndex_locations_Long);
                       }
                   }
                }

                String realmGet$accountId = object.realmGet$accountId();
                if (realmGet$accountId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountIdColKey, rowKey, realmGet$accountId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accountIdColKey, rowKey, false);
                }
                java.util.Date realmGet$_anticipatedEndDate = object.realmGet$_anticipatedEndDate();
                if (realmGet$_anticipatedEndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo._anticipatedEndDateColKey, rowKey, realmGet$_anticipatedEndDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._anticipatedEndDateColKey, rowKey, false);
                }
                java.util.Date realmGet$_anticipatedStartDate = object.realmGet$_anticipatedStartDate();
                if (realmGet$_anticipatedStartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo._anticipatedStartDateColKey, rowKey, realmGet$_anticipatedStartDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._anticipatedStartDateColKey, rowKey, false);
                }
                java.util.Date realmGet$createdAt = object.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColKey, rowKey, realmGet$createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowKey, false);
                }
                java.util.Date realmGet$updatedAt = object.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtColKey, rowKey, realmGet$updatedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowKey, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowKey, false);
                }
                String realmGet$invitationSentAt = object.realmGet$invitationSentAt();
                if (realmGet$invitationSentAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invitationSentAtColKey, rowKey, realmGet$invitationSentAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invitationSentAtColKey, rowKey, false);
                }
                String realmGet$number = object.realmGet$number();
                if (realmGet$number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberColKey, rowKey, realmGet$number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberColKey, rowKey, false);
                }
                String realmGet$publicUrl = object.realmGet$publicUrl();
                if (realmGet$publicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicUrlColKey, rowKey, realmGet$publicUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicUrlColKey, rowKey, false);
                }

                // Notes are resolved through the cache or a recursive insert, and a null value
                // clears the link.
                RealmJobNotes _notes = object.realmGet$_notes();
                if (_notes != null) {
                    Long cache_notes = cache.get(_notes);
                    if (cache_notes == null) {
                        cache_notes = com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.insertOrUpdate(realm, _notes, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._notesColKey, rowKey, cache_notes, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._notesColKey, rowKey);
                }

                OsList contactDataOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._contactsColKey);
                RealmList<RealmJobsContactData> _contactsList = object.realmGet$_contacts();
                if (_contactsList != null && _contactsList.size() == contactDataOsList.size()) {
                   // Replace all values in the list as we cannot tell what has been added/removed
                   int objectCount = _contactsList.size();
                   for (int i = 0; i < objectCount; i++) {
                       RealmJobsContactData _contactsItem = _contactsList.get(i);
                       Long cacheItemIndex_contacts = cache.get(_contactsItem);
                       long cacheItemIndex_contacts_Long;
                       if (cacheItemIndex_contacts == null) {
                           cacheItemIndex_contacts_Long = com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.insertOrUpdate(realm, _contactsItem, cache);
                       } else {
                           cacheItemIndex_contacts_Long = cacheItemIndex_contacts.longValue();
                       }
                       contactDataOsList.setRow(i, cacheItemIndex_contacts_Long);
                   }
                } else {
                   contactDataOsList.removeAll();
                   if (_contactsList != null) {
                       for (RealmJobsContactData _contactsItem : _contactsList) {
                           Long cacheItemIndex_contacts = cache.get(_contactsItem);
                           long cacheItemIndex_contacts_Long;
                           if (cacheItemIndex_contacts == null) {
                               cacheItemIndex_contacts_Long = com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.insertOrUpdate(realm, _contactsItem, cache);
                           } else {
                               cacheItemIndex_contacts_Long = cacheItemIndex_contacts.longValue();
                           }
                           contactDataOsList.addRow(cacheItemIndex_contacts_Long);
                       }
                   }
                }

                OsList portalDocumentSnippetOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._invoicesColKey);
                RealmList<RealmJobsPortalDocumentSnippet> _invoicesList = object.realmGet$_invoices();
                if (_invoicesList != null && _invoicesList.size() == portalDocumentSnippetOsList.size()) {
                   // Replace all values in the list as we cannot tell what has been added/removed
                   int objectCount = _invoicesList.size();
                   for (int i = 0; i < objectCount; i++) {
                       RealmJobsPortalDocumentSnippet _invoicesItem = _invoicesList.get(i);
                       Long cacheItemIndex_invoices = cache.get(_invoicesItem);
                       long cacheItemIndex_invoices_Long;
                       if (cacheItemIndex_invoices == null) {
                           cacheItemIndex_invoices_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _invoicesItem, cache);
                       } else {
                           cacheItemIndex_invoices_Long = cacheItemIndex_invoices.longValue();
                       }
                       portalDocumentSnippetOsList.setRow(i, cacheItemIndex_invoices_Long);
                   }
                } else {
                   portalDocumentSnippetOsList.removeAll();
                   if (_invoicesList != null) {
                       for (RealmJobsPortalDocumentSnippet _invoicesItem : _invoicesList) {
                           Long cacheItemIndex_invoices = cache.get(_invoicesItem);
                           long cacheItemIndex_invoices_Long;
                           if (cacheItemIndex_invoices == null) {
                               cacheItemIndex_invoices_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _invoicesItem, cache);
                           } else {
                               cacheItemIndex_invoices_Long = cacheItemIndex_invoices.longValue();
                           }
                           portalDocumentSnippetOsList.addRow(cacheItemIndex_invoices_Long);
                       }
                   }
                }

                // As in the single-object form, the invoices list handle variable is reused for
                // the _estimates column.
                portalDocumentSnippetOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._estimatesColKey);
                RealmList<RealmJobsPortalDocumentSnippet> _estimatesList = object.realmGet$_estimates();
                if (_estimatesList != null && _estimatesList.size() == portalDocumentSnippetOsList.size()) {
                   // Replace all values in the list as we cannot tell what has been added/removed
                   int objectCount = _estimatesList.size();
                   for (int i = 0; i < objectCount; i++) {
                       RealmJobsPortalDocumentSnippet _estimatesItem = _estimatesList.get(i);
                       Long cacheItemIndex_estimates = cache.get(_estimatesItem);
                       long cacheItemIndex_estimates_Long;
                       if (cacheItemIndex_estimates == null) {
                           cacheItemIndex_estimates_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _estimatesItem, cache);
                       } else {
                           cacheItemIndex_estimates_Long = cacheItemIndex_estimates.longValue();
                       }
                       portalDocumentSnippetOsList.setRow(i, cacheItemIndex_estimates_Long);
                   }
                } else {
                   portalDocumentSnippetOsList.removeAll();
                   if (_estimatesList != null) {
                       for (RealmJobsPortalDocumentSnippet _estimatesItem : _estimatesList) {
                           Long cacheItemIndex_estimates = cache.get(_estimatesItem);
                           long cacheItemIndex_estimates_Long;
                           if (cacheItemIndex_estimates == null) {
                               cacheItemIndex_estimates_Long = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, _estimatesItem, cache);
                           } else {
                               cacheItemIndex_estimates_Long = cacheItemIndex_estimates.longValue();
                           }
                           portalDocumentSnippetOsList.addRow(cacheItemIndex_estimates_Long);
                       }
                   }
                }

                OsList jobPortalFileAttachmentsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo._attachmentsColKey);
                RealmList<RealmJobPortalFileAttachments> _attachmentsList = object.realmGet$_attachments();
                if (_attachmentsList != null && _attachmentsList.size() == jobPortalFileAttachmentsOsList.size()) {
                   // Replace all values in the list as we cannot tell what has been added/removed
                   int objectCount = _attachmentsList.size();
                   for (int i = 0; i < objectCount; i++) {
                       RealmJobPortalFileAttachments _attachmentsItem = _attachmentsList.get(i);
                       Long cacheItemIndex_attachments = cache.get(_attachmentsItem);
                       long cacheItemIndex_attachments_Long;
                       if (cacheItemIndex_attachments == null) {
                           cacheItemIndex_attachments_Long = com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
                       } else {
                           cacheItemIndex_attachments_Long = cacheItemIndex_attachments.longValue();
                       }
                       jobPortalFileAttachmentsOsList.setRow(i, cacheItemIndex_attachments_Long);
                   }
                } else {
                   jobPortalFileAttachmentsOsList.removeAll();
                   if (_attachmentsList != null) {
                       for (RealmJobPortalFileAttachments _attachmentsItem : _attachmentsList) {
                           Long cacheItemIndex_attachments = cache.get(_attachmentsItem);
                           long cacheItemIndex_attachments_Long;
                           if (cacheItemIndex_attachments == null) {
                               cacheItemIndex_attachments_Long = com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
                           } else {
                               cacheItemIndex_attachments_Long = cacheItemIndex_attachments.longValue();
                           }
                           jobPortalFileAttachmentsOsList.addRow(cacheItemIndex_attachments_Long);
                       }
                   }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links until maxDepth. cache maps
     * each managed object to its copy and the smallest depth it was reached at, so a node reached
     * again at a shallower depth is refreshed with more of its links.
     */
    public static RealmJobsData createDetachedCopy(RealmJobsData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the root at depth 0 copies its lists, their elements at depth
        // 1 copy scalars only, and any call at depth 2 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Either a new copy or the cached one whose depth was just lowered; both are filled below.
        RealmJobsData unmanagedObject;
        if (cachedObject == null) {
            // A plain RealmJobsData, not a proxy, so the setters below store values in Java
            // fields.
            unmanagedObject = new RealmJobsData();
            // Reference the object along with its current depth. If the object is visited again afterwards with a lower depth than the
            // current depth then it will be updated along with its children.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object is already in the cache.
            // This is a check to make sure the latest instance is being updated.
            if (currentDepth < cachedObject.minDepth) {
                // This is a more recent child, so update current depth
                cachedObject.minDepth = currentDepth;
                // The cached copy is refilled because this shallower visit allows more of its
                // links to be copied.
                unmanagedObject = (RealmJobsData) cachedObject.object;
            } else {
                // This is a stale element in the graph. Don't update it and don't descend in the tree further
                return (RealmJobsData) cachedObject.object;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The cast to RealmJobsData calls the managed getters, so each value is read from the row.
        unmanagedObject.realmSet$_id(((RealmJobsData) realmObject).realmGet$_id());
        unmanagedObject.realmSet$serverId(((RealmJobsData) realmObject).realmGet$serverId());
        unmanagedObject.realmSet$revisionId(((RealmJobsData) realmObject).realmGet$revisionId());
        unmanagedObject.realmSet$_isDirty(((RealmJobsData) realmObject).realmGet$_isDirty());
        unmanagedObject.realmSet$_deleteStatus(((RealmJobsData) realmObject).realmGet$_deleteStatus());
        unmanagedObject.realmSet$clientId(((RealmJobsData) realmObject).realmGet$clientId());
        unmanagedObject.realmSet$name(((RealmJobsData) realmObject).realmGet$name());
        unmanagedObject.realmSet$clientName(((RealmJobsData) realmObject).realmGet$clientName());

        // Deep copy of _locations
        if (currentDepth == maxDepth) {
            // At the depth limit, lists are set to null rather than empty, so a detached copy
            // shows which links were not followed.
            unmanagedObject.realmSet$_locations(null);
        } else {
            RealmList<RealmJobAddress> manageds_locationsList = ((RealmJobsData) realmObject).realmGet$_locations();
            RealmList<RealmJobAddress> unmanaged_locationsList = new RealmList<RealmJobAddress>();
            // The empty list is attached before it is filled, and elements are appended to it in
            // place.
            unmanagedObject.realmSet$_locations(unmanaged_locationsList);
            // Children are visited one level deeper; the same cache follows them down, so shared
            // children map to one copy.
            int nextDepth = currentDepth + 1;
            int size = manageds_locationsList.size();
            for (int i = 0; i < size; i++) {
                RealmJobAddress item = manageds_locationsList.get(i);
                // A child that returns null, for example past the depth limit, is still added, so
                // the list keeps the source's length.
                RealmJobAddress unmanagedItem = com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_locationsList.add(unmanagedItem);
            }
        }

        unmanagedObject.realmSet$accountId(((RealmJobsData) realmObject).realmGet$accountId());
        unmanagedObject.realmSet$_anticipatedEndDate(((RealmJobsData) realmObject).realmGet$_anticipatedEndDate());
        unmanagedObject.realmSet$_anticipatedStartDate(((RealmJobsData) realmObject).realmGet$_anticipatedStartDate());
        unmanagedObject.realmSet$createdAt(((RealmJobsData) realmObject).realmGet$createdAt());
        unmanagedObject.realmSet$updatedAt(((RealmJobsData) realmObject).realmGet$updatedAt());
        unmanagedObject.realmSet$description(((RealmJobsData) realmObject).realmGet$description());
        unmanagedObject.realmSet$invitationSentAt(((RealmJobsData) realmObject).realmGet$invitationSentAt());
        unmanagedObject.realmSet$number(((RealmJobsData) realmObject).realmGet$number());
        unmanagedObject.realmSet$publicUrl(((RealmJobsData) realmObject).realmGet$publicUrl());

        // Deep copy of _notes
        unmanagedObject.realmSet$_notes(com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.createDetachedCopy(((RealmJobsData) realmObject).realmGet$_notes(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _contacts
        if (currentDepth == maxDepth) {
            // At the depth limit, _contacts is set to null just like _locations; the _notes link
            // above was passed currentDepth + 1 and not checked here.
            unmanagedObject.realmSet$_contacts(null);
        } else {
            RealmList<RealmJobsContactData> manageds_contactsList = ((RealmJobsData) realmObject).realmGet$_contacts();
            RealmList<RealmJobsContactData> unmanaged_contactsList = new RealmList<RealmJobsContactData>();
            unmanagedObject.realmSet$_contacts(unmanaged_contactsList);
            int nextDepth = currentDepth + 1;
            int size = manageds_contactsList.size();
            for (int i = 0; i < size; i++) {
                RealmJobsContactData item = manageds_contactsList.get(i);
                RealmJobsContactData unmanagedItem = com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_contactsList.add(unmanagedItem);
            }
        }

        // Deep copy of _invoices
        if (currentDepth == maxDepth) {
            // At the depth limit, _invoices is left null rather than copied.
            unmanagedObject.realmSet$_invoices(null);
        } else {
            RealmList<RealmJobsPortalDocumentSnippet> manageds_invoicesList = ((RealmJobsData) realmObject).realmGet$_invoices();
            RealmList<RealmJobsPortalDocumentSnippet> unmanaged_invoicesList = new RealmList<RealmJobsPortalDocumentSnippet>();
            unmanagedObject.realmSet$_invoices(unmanaged_invoicesList);
            int nextDepth = currentDepth + 1;
            int size = manageds_invoicesList.size();
            for (int i = 0; i < size; i++) {
                RealmJobsPortalDocumentSnippet item = manageds_invoicesList.get(i);
                RealmJobsPortalDocumentSnippet unmanagedItem = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_invoicesList.add(unmanagedItem);
            }
        }

        // Deep copy of _estimates
        if (currentDepth == maxDepth) {
            // At the depth limit, _estimates is left null; otherwise it is copied separately from
            // _invoices.
            unmanagedObject.realmSet$_estimates(null);
        } else {
            RealmList<RealmJobsPortalDocumentSnippet> manageds_estimatesList = ((RealmJobsData) realmObject).realmGet$_estimates();
            RealmList<RealmJobsPortalDocumentSnippet> unmanaged_estimatesList = new RealmList<RealmJobsPortalDocumentSnippet>();
            unmanagedObject.realmSet$_estimates(unmanaged_estimatesList);
            int nextDepth = currentDepth + 1;
            int size = manageds_estimatesList.size();
            for (int i = 0; i < size; i++) {
                RealmJobsPortalDocumentSnippet item = manageds_estimatesList.get(i);
                RealmJobsPortalDocumentSnippet unmanagedItem = com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_estimatesList.add(unmanagedItem);
            }
        }

        // Deep copy of _attachments
        if (currentDepth == maxDepth) {
            // At the depth limit, _attachments is left null, which completes the set of links
            // copied only below maxDepth.
            unmanagedObject.realmSet$_attachments(null);
        } else {
            RealmList<RealmJobPortalFileAttachments> manageds_attachmentsList = ((RealmJobsData) realmObject).realmGet$_attachments();
            RealmList<RealmJobPortalFileAttachments> unmanaged_attachmentsList = new RealmList<RealmJobPortalFileAttachments>();
            unmanagedObject.realmSet$_attachments(unmanaged_attachmentsList);
            int nextDepth = currentDepth + 1;
            int size = manageds_attachmentsList.size();
            for (int i = 0; i < size; i++) {
                RealmJobPortalFileAttachments item = manageds_attachmentsList.get(i);
                RealmJobPortalFileAttachments unmanagedItem = com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_attachmentsList.add(unmanagedItem);
            }
        }

        // Returns the filled copy, which is also the object stored in the cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject. All columns
     * and links are collected in one builder and applied together. Linked children are merged with
     * update forced to true.
     */
    static RealmJobsData update(Realm realm, RealmJobsDataColumnInfo columnInfo, RealmJobsData realmObject, RealmJobsData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmJobsData.class);
        // A new builder collects the full set of values; nothing is written until
        // updateExistingTopLevelObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is added like the other columns; the row being updated was found by this same value
        // in copyOrUpdate.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());
        builder.addString(columnInfo.clientIdColKey, newObject.realmGet$clientId());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.clientNameColKey, newObject.realmGet$clientName());

        // Each list is rebuilt as a fresh list of managed elements; the row's current list
        // contents are not read here.
        RealmList<RealmJobAddress> _locationsList = newObject.realmGet$_locations();
        if (_locationsList != null) {
            // This holding list is handed to the builder, which replaces the stored list with it.
            RealmList<RealmJobAddress> _locationsManagedCopy = new RealmList<RealmJobAddress>();
            for (int i = 0; i < _locationsList.size(); i++) {
                RealmJobAddress _locationsItem = _locationsList.get(i);
                RealmJobAddress cache_locations = (RealmJobAddress) cache.get(_locationsItem);
                if (cache_locations != null) {
                    _locationsManagedCopy.add(cache_locations);
                } else {
                    // Children are merged with update true, whatever flag copyOrUpdate received,
                    // so existing child rows are overwritten.
                    _locationsManagedCopy.add(com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.copyOrUpdate(realm, (RealmJobAddressColumnInfo) realm.getSchema().getColumnInfo(RealmJobAddress.class), _locationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._locationsColKey, _locationsManagedCopy);
        } else {
            // A null source list is sent as an empty list, which empties the stored _locations.
            builder.addObjectList(columnInfo._locationsColKey, new RealmList<RealmJobAddress>());
        }

        builder.addString(columnInfo.accountIdColKey, newObject.realmGet$accountId());
        builder.addDate(columnInfo._anticipatedEndDateColKey, newObject.realmGet$_anticipatedEndDate());
        builder.addDate(columnInfo._anticipatedStartDateColKey, newObject.realmGet$_anticipatedStartDate());
        builder.addDate(columnInfo.createdAtColKey, newObject.realmGet$createdAt());
        builder.addDate(columnInfo.updatedAtColKey, newObject.realmGet$updatedAt());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addString(columnInfo.invitationSentAtColKey, newObject.realmGet$invitationSentAt());
        builder.addString(columnInfo.numberColKey, newObject.realmGet$number());
        builder.addString(columnInfo.publicUrlColKey, newObject.realmGet$publicUrl());

        RealmJobNotes _notes = newObject.realmGet$_notes();
        if (_notes == null) {
            // A null notes value is written as an empty link.
            builder.addNull(columnInfo._notesColKey);
        } else {
            RealmJobNotes cache_notes = (RealmJobNotes) cache.get(_notes);
            if (cache_notes != null) {
                builder.addObject(columnInfo._notesColKey, cache_notes);
            } else {
                // Uncached notes are merged into the Realm first, and the managed result is
                // linked.
                builder.addObject(columnInfo._notesColKey, com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.copyOrUpdate(realm, (RealmJobNotesColumnInfo) realm.getSchema().getColumnInfo(RealmJobNotes.class), _notes, true, cache, flags));
            }
        }

        RealmList<RealmJobsContactData> _contactsList = newObject.realmGet$_contacts();
        if (_contactsList != null) {
            RealmList<RealmJobsContactData> _contactsManagedCopy = new RealmList<RealmJobsContactData>();
            for (int i = 0; i < _contactsList.size(); i++) {
                RealmJobsContactData _contactsItem = _contactsList.get(i);
                RealmJobsContactData cache_contacts = (RealmJobsContactData) cache.get(_contactsItem);
                if (cache_contacts != null) {
                    _contactsManagedCopy.add(cache_contacts);
                } else {
                    _contactsManagedCopy.add(com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.copyOrUpdate(realm, (RealmJobsContactDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsContactData.class), _contactsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._contactsColKey, _contactsManagedCopy);
        } else {
            builder.addObjectList(columnInfo._contactsColKey, new RealmList<RealmJobsContactData>());
        }

        RealmList<RealmJobsPortalDocumentSnippet> _invoicesList = newObject.realmGet$_invoices();
        if (_invoicesList != null) {
            RealmList<RealmJobsPortalDocumentSnippet> _invoicesManagedCopy = new RealmList<RealmJobsPortalDocumentSnippet>();
            for (int i = 0; i < _invoicesList.size(); i++) {
                RealmJobsPortalDocumentSnippet _invoicesItem = _invoicesList.get(i);
                RealmJobsPortalDocumentSnippet cache_invoices = (RealmJobsPortalDocumentSnippet) cache.get(_invoicesItem);
                if (cache_invoices != null) {
                    _invoicesManagedCopy.add(cache_invoices);
                } else {
                    _invoicesManagedCopy.add(com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.copyOrUpdate(realm, (RealmJobsPortalDocumentSnippetColumnInfo) realm.getSchema().getColumnInfo(RealmJobsPortalDocumentSnippet.class), _invoicesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._invoicesColKey, _invoicesManagedCopy);
        } else {
            builder.addObjectList(columnInfo._invoicesColKey, new RealmList<RealmJobsPortalDocumentSnippet>());
        }

        RealmList<RealmJobsPortalDocumentSnippet> _estimatesList = newObject.realmGet$_estimates();
        if (_estimatesList != null) {
            RealmList<RealmJobsPortalDocumentSnippet> _estimatesManagedCopy = new RealmList<RealmJobsPortalDocumentSnippet>();
            for (int i = 0; i < _estimatesList.size(); i++) {
                RealmJobsPortalDocumentSnippet _estimatesItem = _estimatesList.get(i);
                RealmJobsPortalDocumentSnippet cache_estimates = (RealmJobsPortalDocumentSnippet) cache.get(_estimatesItem);
                if (cache_estimates != null) {
                    _estimatesManagedCopy.add(cache_estimates);
                } else {
                    _estimatesManagedCopy.add(com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.copyOrUpdate(realm, (RealmJobsPortalDocumentSnippetColumnInfo) realm.getSchema().getColumnInfo(RealmJobsPortalDocumentSnippet.class), _estimatesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._estimatesColKey, _estimatesManagedCopy);
        } else {
            builder.addObjectList(columnInfo._estimatesColKey, new RealmList<RealmJobsPortalDocumentSnippet>());
        }

        RealmList<RealmJobPortalFileAttachments> _attachmentsList = newObject.realmGet$_attachments();
        if (_attachmentsList != null) {
            RealmList<RealmJobPortalFileAttachments> _attachmentsManagedCopy = new RealmList<RealmJobPortalFileAttachments>();
            for (int i = 0; i < _attachmentsList.size(); i++) {
                RealmJobPortalFileAttachments _attachmentsItem = _attachmentsList.get(i);
                RealmJobPortalFileAttachments cache_attachments = (RealmJobPortalFileAttachments) cache.get(_attachmentsItem);
                if (cache_attachments != null) {
                    _attachmentsManagedCopy.add(cache_attachments);
                } else {
                    _attachmentsManagedCopy.add(com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.copyOrUpdate(realm, (RealmJobPortalFileAttachmentsColumnInfo) realm.getSchema().getColumnInfo(RealmJobPortalFileAttachments.class), _attachmentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._attachmentsColKey, _attachmentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo._attachmentsColKey, new RealmList<RealmJobPortalFileAttachments>());
        }

        // Applies every collected value to the existing row in one step.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that copyOrUpdate created for the existing row, not newObject.
        return realmObject;
    }

    /**
     * Builds a one-line summary of the row. Scalars are printed with "null" for missing values,
     * lists as their size and the notes link only as its class name, so linked objects are never
     * expanded.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed string early, because every getter below would fail
        // its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmJobsData = proxy[");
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
        stringBuilder.append("{_deleteStatus:");
        stringBuilder.append(realmGet$_deleteStatus() != null ? realmGet$_deleteStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientId:");
        stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientName:");
        stringBuilder.append(realmGet$clientName() != null ? realmGet$clientName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_locations:");
        // Only the size is printed; for example, a job with two locations shows
        // RealmList<RealmJobAddress>[2].
        stringBuilder.append("RealmList<RealmJobAddress>[").append(realmGet$_locations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountId:");
        stringBuilder.append(realmGet$accountId() != null ? realmGet$accountId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_anticipatedEndDate:");
        stringBuilder.append(realmGet$_anticipatedEndDate() != null ? realmGet$_anticipatedEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_anticipatedStartDate:");
        stringBuilder.append(realmGet$_anticipatedStartDate() != null ? realmGet$_anticipatedStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitationSentAt:");
        stringBuilder.append(realmGet$invitationSentAt() != null ? realmGet$invitationSentAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(realmGet$number() != null ? realmGet$number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicUrl:");
        stringBuilder.append(realmGet$publicUrl() != null ? realmGet$publicUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_notes:");
        // Prints the class name instead of the notes content, which keeps the output short and
        // avoids walking into linked objects.
        stringBuilder.append(realmGet$_notes() != null ? "RealmJobNotes" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_contacts:");
        stringBuilder.append("RealmList<RealmJobsContactData>[").append(realmGet$_contacts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_invoices:");
        stringBuilder.append("RealmList<RealmJobsPortalDocumentSnippet>[").append(realmGet$_invoices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_estimates:");
        stringBuilder.append("RealmList<RealmJobsPortalDocumentSnippet>[").append(realmGet$_estimates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_attachments:");
        stringBuilder.append("RealmList<RealmJobPortalFileAttachments>[").append(realmGet$_attachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to this proxy's Realm and row, which copy and link setters use to
     * read object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and row key, so proxies for the same row in the same
     * file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation; each null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 4294967297 has high word 1 and low word
        // 1, so the XOR gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they wrap the same row key in the same table of the same
     * file, at the same version, with the same frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a proxy is never equal to an unmanaged RealmJobsData
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy aRealmJobsData = (com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aRealmJobsData.proxyState.getRealm$realm();
        String path = otherRealm.getPath();
        String otherPath = thisRealm.getPath();
        // Null-tolerant path comparison: two null paths match, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are never equal.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Compares the snapshot version of each Realm, so the same row seen at two versions counts
        // as unequal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmJobsData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is compared last; the earlier checks ensure both keys refer to the same
        // table in the same file.
        if (proxyState.getRow$realm().getObjectKey() != aRealmJobsData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
