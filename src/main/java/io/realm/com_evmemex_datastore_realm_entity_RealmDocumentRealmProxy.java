/*
 * Backs a RealmDocument with one row of a Realm table: each realmGet$/realmSet$ pair reads or
 * writes a single column through the row held in proxyState, using the column keys in
 * RealmDocumentColumnInfo. copyOrUpdate sends a source object either to copy, which builds a new
 * row, or to update, which overwrites the row that already holds the same _id. insertOrUpdate
 * writes rows through static native table calls and returns row keys, and createDetachedCopy
 * builds unmanaged object graphs down to a depth limit. All of these recurse into the linked
 * types' proxies and pass one cache along, so an object met twice maps to one result. A proxy
 * works only after realm$injectObjectContext has read the thread's object context.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail;
import com.evmemex.datastore.realm.entity.RealmDocument;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculation;
import com.evmemex.datastore.realm.entity.RealmDocumentContent;
import com.evmemex.datastore.realm.entity.RealmDocumentHeader;
import com.evmemex.datastore.realm.entity.RealmDocumentLinks;
import com.evmemex.datastore.realm.entity.RealmDocumentPayments;
import com.evmemex.datastore.realm.entity.RealmDocumentPreview;
import com.evmemex.datastore.realm.entity.RealmDocumentSortable;
import com.evmemex.datastore.realm.entity.RealmDocumentStates;
import com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument;
import com.evmemex.datastore.realm.entity.RealmInvoiceReminders;
import com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview;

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
 * Stands in for RealmDocument wherever a managed object is handed out. It subclasses the model so
 * callers keep the model type, but it overrides every accessor to go to the database row instead
 * of Java fields. Instances come from newProxyInstance or copyOrUpdate, and both prepare the
 * thread's object context before they call the package-private constructor.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy extends RealmDocument
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo. It
     * lists the twenty properties the RealmDocument table is expected to have, so it must stay in
     * step with RealmDocumentColumnInfo and with the accessors below.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context during
     * injection. Every accessor finds its column through this object rather than by name, so it
     * must be set before any get or set runs.
     */
    private RealmDocumentColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and that method relies on the null to make injection happen
     * only once per instance.
     */
    private ProxyState<RealmDocument> proxyState;
    /**
     * Wrapper around the row's list column, created on first read and then kept, so repeated reads
     * of _linkedDocuments return the same live RealmList. The setter changes the underlying native
     * list in place, so this cached wrapper never needs to be replaced.
     */
    private RealmList<RealmInternalLinkedDocument> _linkedDocumentsRealmList;
    /**
     * Same lazy cache as the field above, for the _linkedDocumentPreviews list column.
     */
    private RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviewsRealmList;

    /**
     * Package-private, so instances come only from newProxyInstance or copyOrUpdate in this file.
     * By the time this body runs proxyState must already be populated, and
     * realm$injectObjectContext is the only method here that populates it.
     */
    com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy() {
        // Ends the construction phase. From here on the setters skip the acceptDefaultValue and
        // excludeFields branch and write straight through the row, which requires any linked value
        // to be managed already.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's pending object context into this proxy so it knows its Realm, row and
     * column keys. The early return makes the call idempotent, so a later call cannot re-point an
     * existing proxy at whatever row the context holds at that moment.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and holds only what the caller last passed to
        // objectContext.set. newProxyInstance and copyOrUpdate set it just before constructing a
        // proxy and clear it just after, so this read must happen inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the caller stored RealmDocument column info in the context. Both
        // callers here do: newProxyInstance fetches it from the schema for RealmDocument.class,
        // and copyOrUpdate passes its own RealmDocumentColumnInfo.
        this.columnInfo = (RealmDocumentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDocument>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made before construction finishes write
        // anything. Both callers here pass false, so such calls return without touching the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // excludeFields names link or list fields whose setters are skipped during construction.
        // Both callers here pass an empty list, so no field is excluded on these paths.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. The validity check comes first so that a closed Realm, or one
     * used from the wrong thread, fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed for the life of the row. Outside construction this method never
     * writes: it checks validity and then throws. _id therefore reaches the table only through the
     * builders in copy and update, or through createRowWithPrimaryKey in insertOrUpdate.
     */
    @Override
    public void realmSet$_id(String value) {
        // A call during construction is dropped whatever acceptDefaultValue says, unlike the other
        // setters, because the row already carries its key from the moment it was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        // This is a primary key and cannot be changed
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column, declared indexed in the expected schema. A null cell comes back as
     * null here, and nothing is cached, so each call sees the current row value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, writes go through the table with the
     * default-value flag set, and only when acceptDefaultValue allows. Afterwards, writes go
     * through the row after a validity check. Null is stored as a null cell, which the schema
     * permits because serverId is not required.
     */
    @Override
    public void realmSet$serverId(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as on both construction paths in this file, the call
            // does nothing, so the row keeps whatever copy or update put there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes during construction address the table by object key and pass true as the
            // final flag, marking the value as a default rather than an ordinary change.
            Row row = proxyState.getRow$realm();
            String obj = value;
            if (obj == null) {
                row.getTable().setNull(columnInfo.serverIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serverIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction every write checks the Realm first, so a setter on a closed Realm or
        // from another thread throws instead of writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serverIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
    }

    /**
     * Nullable string column read straight from the row on every call, with no caching.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$revisionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionIdColKey);
    }

    /**
     * Same two-path pattern as realmSet$serverId: a default-flagged table write during
     * construction, a checked row write afterwards, and null mapped to a null cell.
     */
    @Override
    public void realmSet$revisionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            String obj = value;
            if (obj == null) {
                row.getTable().setNull(columnInfo.revisionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.revisionIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validity is checked once, before the null branch, so a null write on a closed Realm
        // fails just as a non-null one does.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.revisionIdColKey, value);
    }

    /**
     * Boolean column declared required, so the row always yields true or false and the getter
     * returns a primitive with no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    /**
     * The parameter is primitive, so unlike the string setters there is no null branch. During
     * construction the value goes in with the default flag; afterwards it goes through the row
     * after a validity check.
     */
    @Override
    public void realmSet$_isDirty(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    /**
     * Required boolean column, read from the row on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$_isPartial() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isPartialColKey);
    }

    /**
     * Same pattern as realmSet$_isDirty, for the _isPartial column. With acceptDefaultValue false
     * the construction-time call returns without writing.
     */
    @Override
    public void realmSet$_isPartial(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo._isPartialColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isPartialColKey, value);
    }

    /**
     * Nullable string column; a null cell in the row becomes null here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_deleteStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._deleteStatusColKey);
    }

    /**
     * Same two-path string setter as serverId, aimed at the _deleteStatus column.
     */
    @Override
    public void realmSet$_deleteStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            String obj = value;
            if (obj == null) {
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

    /**
     * Follows a to-one link. When the link cell is empty it returns null; otherwise it asks the
     * Realm for an object at the linked row key. Each call builds a new proxy, so two reads of
     * header compare equal through equals but are not the same reference.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentHeader realmGet$header() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.headerColKey)) {
            return null;
        }
        // The false and empty-list arguments mean the returned object accepts no default values
        // and excludes no fields while it is being constructed.
        return (RealmDocumentHeader) proxyState.getRealm$realm().get(RealmDocumentHeader.class, proxyState.getRow$realm().getLink(columnInfo.headerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction, an unmanaged value is first copied into this Realm with
     * copyToRealmOrUpdate so the link can point at a real row. After construction nothing is
     * copied, and the value must already be a valid managed object, which checkValidObject
     * enforces.
     */
    @Override
    public void realmSet$header(RealmDocumentHeader value) {
        // The Realm is needed only for the copy in the construction branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // A field named in excludeFields is left untouched during construction. Neither
            // construction path in this file names any field.
            if (proxyState.getExcludeFields$realm().contains("header")) {
                return;
            }

            // Copying turns an unmanaged header into a managed object in this Realm, so the lines
            // that follow can read its object key from its proxy state.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction a null value clears the link cell.
                row.nullifyLink(columnInfo.headerColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Stores only the target's object key in the link column, flagged as a default-value
            // write.
            row.getTable().setLink(columnInfo.headerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        // Outside construction a null value also clears the link cell.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.headerColKey);
            return;
        }
        // Unmanaged objects, or objects from another Realm, are rejected here rather than copied,
        // so callers must copy them into this Realm first. copy in this file does this by passing
        // results from the cache or from copyOrUpdate.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.headerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lazy link read as realmGet$header, for the content column. It returns null for an empty
     * link and otherwise a fresh proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentContent realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentColKey)) {
            return null;
        }
        return (RealmDocumentContent) proxyState.getRealm$realm().get(RealmDocumentContent.class, proxyState.getRow$realm().getLink(columnInfo.contentColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setting rules as realmSet$header: copy-in only during construction, a managed and
     * valid value required afterwards, and null clearing the link.
     */
    @Override
    public void realmSet$content(RealmDocumentContent value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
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

    /**
     * Returns null when the calculation link is empty; otherwise it returns a new proxy for the
     * linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentCalculation realmGet$calculation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.calculationColKey)) {
            return null;
        }
        return (RealmDocumentCalculation) proxyState.getRealm$realm().get(RealmDocumentCalculation.class, proxyState.getRow$realm().getLink(columnInfo.calculationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for calculation, with the header setter's rules. Construction-time writes are
     * skipped when calculation appears in excludeFields.
     */
    @Override
    public void realmSet$calculation(RealmDocumentCalculation value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("calculation")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.calculationColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.calculationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.calculationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.calculationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the states link. A missing link yields null, not an empty object.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentStates realmGet$states() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.statesColKey)) {
            return null;
        }
        return (RealmDocumentStates) proxyState.getRealm$realm().get(RealmDocumentStates.class, proxyState.getRow$realm().getLink(columnInfo.statesColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for states. The excludeFields check compares against the literal field name, so
     * renaming the field means changing this string as well.
     */
    @Override
    public void realmSet$states(RealmDocumentStates value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("states")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.statesColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.statesColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.statesColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.statesColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Link getter for sortable. The validity check runs before the null-link check, so even a null
     * result requires a usable Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentSortable realmGet$sortable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sortableColKey)) {
            return null;
        }
        return (RealmDocumentSortable) proxyState.getRealm$realm().get(RealmDocumentSortable.class, proxyState.getRow$realm().getLink(columnInfo.sortableColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for sortable. The managed value's own proxyState supplies the row key written
     * into the link column.
     */
    @Override
    public void realmSet$sortable(RealmDocumentSortable value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("sortable")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sortableColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.sortableColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sortableColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.sortableColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Link getter for _reminders, returning a RealmInvoiceReminders proxy or null.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmInvoiceReminders realmGet$_reminders() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._remindersColKey)) {
            return null;
        }
        return (RealmInvoiceReminders) proxyState.getRealm$realm().get(RealmInvoiceReminders.class, proxyState.getRow$realm().getLink(columnInfo._remindersColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for _reminders, with the same construction and post-construction paths as the
     * other to-one links.
     */
    @Override
    public void realmSet$_reminders(RealmInvoiceReminders value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("_reminders")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._remindersColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._remindersColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._remindersColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._remindersColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Link getter for _payments; an empty link gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentPayments realmGet$_payments() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._paymentsColKey)) {
            return null;
        }
        return (RealmDocumentPayments) proxyState.getRealm$realm().get(RealmDocumentPayments.class, proxyState.getRow$realm().getLink(columnInfo._paymentsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for _payments. A null argument clears the link on both paths.
     */
    @Override
    public void realmSet$_payments(RealmDocumentPayments value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("_payments")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._paymentsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._paymentsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._paymentsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._paymentsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Link getter for the links column, which is a to-one link to RealmDocumentLinks.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentLinks realmGet$links() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.linksColKey)) {
            return null;
        }
        return (RealmDocumentLinks) proxyState.getRealm$realm().get(RealmDocumentLinks.class, proxyState.getRow$realm().getLink(columnInfo.linksColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for links: copy-in during construction followed by a default-flagged link write,
     * or a checked row write afterwards.
     */
    @Override
    public void realmSet$links(RealmDocumentLinks value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("links")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.linksColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.linksColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.linksColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.linksColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Required boolean column, so the getter has no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$zombie() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.zombieColKey);
    }

    /**
     * Boolean setter for zombie, with the same default-flag and validity rules as _isDirty.
     */
    @Override
    public void realmSet$zombie(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.zombieColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.zombieColKey, value);
    }

    /**
     * Link getter for _sourceDocumentPreview; an empty link gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmDocumentPreview realmGet$_sourceDocumentPreview() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._sourceDocumentPreviewColKey)) {
            return null;
        }
        return (RealmDocumentPreview) proxyState.getRealm$realm().get(RealmDocumentPreview.class, proxyState.getRow$realm().getLink(columnInfo._sourceDocumentPreviewColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for _sourceDocumentPreview, following the same rules as the header setter.
     */
    @Override
    public void realmSet$_sourceDocumentPreview(RealmDocumentPreview value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("_sourceDocumentPreview")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._sourceDocumentPreviewColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._sourceDocumentPreviewColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._sourceDocumentPreviewColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._sourceDocumentPreviewColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns a live RealmList over the row's list column. The wrapper is built on the first call
     * and reused after that, so later calls return the same instance, and its contents follow the
     * row rather than a snapshot taken at first read.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmInternalLinkedDocument> realmGet$_linkedDocuments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_linkedDocumentsRealmList != null) {
            return _linkedDocumentsRealmList;
        } else {
            // getModelList returns the native list for this row and column. Wrapping it with the
            // element class lets RealmList produce typed proxies for each entry.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._linkedDocumentsColKey);
            _linkedDocumentsRealmList = new RealmList<RealmInternalLinkedDocument>(RealmInternalLinkedDocument.class, osList, proxyState.getRealm$realm());
            return _linkedDocumentsRealmList;
        }
    }

    /**
     * Replaces the row's list contents with the given items. During construction, an unmanaged
     * list is first rebuilt with each of its unmanaged items copied into this Realm; null and
     * already managed items are kept as they are. The native list is then either overwritten slot
     * by slot or emptied and refilled.
     */
    @Override
    public void realmSet$_linkedDocuments(RealmList<RealmInternalLinkedDocument> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_linkedDocuments")) {
                return;
            }
            // A managed list is used as it stands. Only an unmanaged list is rebuilt, into a new
            // RealmList, so the list the caller passed in is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInternalLinkedDocument> original = value;
                value = new RealmList<RealmInternalLinkedDocument>();
                for (RealmInternalLinkedDocument item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction path and a normal call reach this point; a construction call ends
        // here only if it was not returned from earlier.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._linkedDocumentsColKey);
        // When the sizes match, each slot is overwritten in place with setRow; otherwise the list
        // is cleared and rebuilt with addRow. For example, a stored list of 3 and a new value of 3
        // gives three setRow calls, while a new value of 2 gives removeAll followed by two addRow
        // calls.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element must be a valid managed object of this Realm. Outside construction
                // an unmanaged element is not copied, and this check rejects it.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null test, so passing null empties the list rather than
            // leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmLinkedDocumentPreview> realmGet$_linkedDocumentPreviews() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_linkedDocumentPreviewsRealmList != null) {
            return _linkedDocumentPreviewsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._linkedDocumentPreviewsColKey);
            _linkedDocumentPreviewsRealmList = new RealmList<RealmLinkedDocumentPreview>(RealmLinkedDocumentPreview.class, osList, proxyState.getRealm$realm());
            return _linkedDocumentPreviewsRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$_linkedDocuments, applied to the _linkedDocumentPreviews
     * list column.
     */
    @Override
    public void realmSet$_linkedDocumentPreviews(RealmList<RealmLinkedDocumentPreview> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_linkedDocumentPreviews")) {
                return;
            }
            // Rebuilds an unmanaged list with its unmanaged items copied into the Realm; managed
            // and null items pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmLinkedDocumentPreview> original = value;
                value = new RealmList<RealmLinkedDocumentPreview>();
                for (RealmLinkedDocumentPreview item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._linkedDocumentPreviewsColKey);
        // Equal sizes overwrite the slots in place, and different sizes clear the list and re-add
        // the items. A null value ends with an empty list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Link getter for _achCreditBankDetails; an empty link gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmAchCreditBankDetail realmGet$_achCreditBankDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._achCreditBankDetailsColKey)) {
            return null;
        }
        return (RealmAchCreditBankDetail) proxyState.getRealm$realm().get(RealmAchCreditBankDetail.class, proxyState.getRow$realm().getLink(columnInfo._achCreditBankDetailsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for _achCreditBankDetails, with the same copy-in, exclusion and validity rules
     * as the other to-one links.
     */
    @Override
    public void realmSet$_achCreditBankDetails(RealmAchCreditBankDetail value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("_achCreditBankDetails")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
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

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$jobId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jobIdColKey);
    }

    /**
     * String setter for jobId. Null is stored as a null cell on both paths.
     */
    @Override
    public void realmSet$jobId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            String obj = value;
            if (obj == null) {
                row.getTable().setNull(columnInfo.jobIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.jobIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jobIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.jobIdColKey, value);
    }

    /**
     * Describes the table this proxy expects. The builder is sized for twenty persisted and zero
     * computed properties, which matches the twenty add calls below and the twenty column keys in
     * RealmDocumentColumnInfo, so a new field has to be added in all three places.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocument", false, 20, 0);
        // The three flags are primary key, indexed and required. _id is the required primary key
        // that copyOrUpdate and insertOrUpdate search by.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // serverId is indexed and nullable, so its setters accept null.
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "revisionId", RealmFieldType.STRING, false, false, false);
        // Boolean properties are required, which is why their accessors use primitives with no
        // null handling.
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "_isPartial", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "_deleteStatus", RealmFieldType.STRING, false, false, false);
        // OBJECT properties are to-one links to the named table; an empty link reads back as null.
        builder.addPersistedLinkProperty("", "header", RealmFieldType.OBJECT, "RealmDocumentHeader");
        builder.addPersistedLinkProperty("", "content", RealmFieldType.OBJECT, "RealmDocumentContent");
        builder.addPersistedLinkProperty("", "calculation", RealmFieldType.OBJECT, "RealmDocumentCalculation");
        builder.addPersistedLinkProperty("", "states", RealmFieldType.OBJECT, "RealmDocumentStates");
        builder.addPersistedLinkProperty("", "sortable", RealmFieldType.OBJECT, "RealmDocumentSortable");
        builder.addPersistedLinkProperty("", "_reminders", RealmFieldType.OBJECT, "RealmInvoiceReminders");
        builder.addPersistedLinkProperty("", "_payments", RealmFieldType.OBJECT, "RealmDocumentPayments");
        builder.addPersistedLinkProperty("", "links", RealmFieldType.OBJECT, "RealmDocumentLinks");
        builder.addPersistedProperty("", "zombie", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "_sourceDocumentPreview", RealmFieldType.OBJECT, "RealmDocumentPreview");
        // LIST properties hold ordered links to many rows of the named table. They are read
        // through the cached RealmList fields and written by the list setters.
        builder.addPersistedLinkProperty("", "_linkedDocuments", RealmFieldType.LIST, "RealmInternalLinkedDocument");
        builder.addPersistedLinkProperty("", "_linkedDocumentPreviews", RealmFieldType.LIST, "RealmLinkedDocumentPreview");
        builder.addPersistedLinkProperty("", "_achCreditBankDetails", RealmFieldType.OBJECT, "RealmAchCreditBankDetail");
        builder.addPersistedProperty("", "jobId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded, so callers get the same object
     * every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, creating a new info object on each call.
     */
    public static RealmDocumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocumentColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context is set just long enough for the constructor to
     * pick up the Realm, the row and the column info, and it is cleared afterwards so a later
     * construction on this thread cannot see this row. acceptDefaultValue is false, so setter
     * calls made during construction write nothing.
     */
    static com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocument.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmDocument in this Realm for object. A live managed proxy already in
     * this Realm is returned unchanged, and an object already in the cache returns its earlier
     * result. Otherwise, if update is true and a row with the same _id exists, that row is
     * updated; in every other case a new row is copied in.
     */
    public static RealmDocument copyOrUpdate(Realm realm, RealmDocumentColumnInfo columnInfo, RealmDocument object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so a frozen source is always copied or used for an
        // update even when it comes from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm instance is rejected outright
                // rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so it is
                // returned as is. A managed object from a different file falls through to the
                // copy-or-update logic below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // For the whole operation the cache maps source objects to their managed results, so an
        // object referenced twice, or one that links back to itself, yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDocument) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy realmObject = null;
        boolean canUpdate = update;
        // The row is looked up by primary key only when update was requested.
        if (canUpdate) {
            Table table = realm.getTable(RealmDocument.class);
            long objKey = table.findFirstString(columnInfo._idColKey, object.realmGet$_id());
            // no row with this primary key yet, so a fresh copy is made
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped the same way newProxyInstance does it, then
                    // cached before update runs, so links back to this object during the update
                    // resolve to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally keeps the thread's context empty even if construction
                    // throws.
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with this _id exists; update
        // writes to that row, and copy creates a new one. The original update flag still goes to
        // copy, so linked objects can be updated.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and copies every field into it. Linked objects are handled
     * through their own proxies' copyOrUpdate, with the same update flag and cache.
     */
    public static RealmDocument copy(Realm realm, RealmDocumentColumnInfo columnInfo, RealmDocument newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this object was already copied earlier in the same operation, so the
        // earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDocument) cachedRealmObject;
        }

        Table table = realm.getTable(RealmDocument.class);
        // The builder collects scalar values and writes them all at once when createNewObject
        // runs; the import flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        // Strings are passed as they are, so a null source value ends up as a null cell in the
        // nullable columns.
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addBoolean(columnInfo._isPartialColKey, newObject.realmGet$_isPartial());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());
        builder.addBoolean(columnInfo.zombieColKey, newObject.realmGet$zombie());
        builder.addString(columnInfo.jobIdColKey, newObject.realmGet$jobId());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before any link is set is what stops endless recursion: if a linked object links
        // back to newObject, the nested copyOrUpdate finds managedCopy in the cache.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmDocumentHeader headerObj = newObject.realmGet$header();
        // Links are set through the proxy's setters after construction has finished, so they take
        // the non-construction path and need managed values, which the cache and copyOrUpdate both
        // supply.
        if (headerObj == null) {
            managedCopy.realmSet$header(null);
        } else {
            // A cached entry means this header was already handled in this operation. Reusing it
            // keeps one header row per source header object.
            RealmDocumentHeader cacheheader = (RealmDocumentHeader) cache.get(headerObj);
            if (cacheheader != null) {
                managedCopy.realmSet$header(cacheheader);
            } else {
                // Otherwise the header is copied or updated through its own proxy, using column
                // info fetched from this Realm's schema.
                managedCopy.realmSet$header(com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.RealmDocumentHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentHeader.class), headerObj, update, cache, flags));
            }
        }

        // Each remaining to-one link follows the same three cases: null clears the link, a cached
        // result is reused, and anything else is copied or updated recursively.
        RealmDocumentContent contentObj = newObject.realmGet$content();
        if (contentObj == null) {
            managedCopy.realmSet$content(null);
        } else {
            RealmDocumentContent cachecontent = (RealmDocumentContent) cache.get(contentObj);
            if (cachecontent != null) {
                managedCopy.realmSet$content(cachecontent);
            } else {
                managedCopy.realmSet$content(com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.RealmDocumentContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContent.class), contentObj, update, cache, flags));
            }
        }

        // calculation follows the same null, cached and recursive cases.
        RealmDocumentCalculation calculationObj = newObject.realmGet$calculation();
        if (calculationObj == null) {
            managedCopy.realmSet$calculation(null);
        } else {
            RealmDocumentCalculation cachecalculation = (RealmDocumentCalculation) cache.get(calculationObj);
            if (cachecalculation != null) {
                managedCopy.realmSet$calculation(cachecalculation);
            } else {
                managedCopy.realmSet$calculation(com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.RealmDocumentCalculationColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculation.class), calculationObj, update, cache, flags));
            }
        }

        // states follows the same null, cached and recursive cases.
        RealmDocumentStates statesObj = newObject.realmGet$states();
        if (statesObj == null) {
            managedCopy.realmSet$states(null);
        } else {
            RealmDocumentStates cachestates = (RealmDocumentStates) cache.get(statesObj);
            if (cachestates != null) {
                managedCopy.realmSet$states(cachestates);
            } else {
                managedCopy.realmSet$states(com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.RealmDocumentStatesColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentStates.class), statesObj, update, cache, flags));
            }
        }

        RealmDocumentSortable sortableObj = newObject.realmGet$sortable();
        if (sortableObj == null) {
            managedCopy.realmSet$sortable(null);
        } else {
            RealmDocumentSortable cachesortable = (RealmDocumentSortable) cache.get(sortableObj);
            if (cachesortable != null) {
                managedCopy.realmSet$sortable(cachesortable);
            } else {
                managedCopy.realmSet$sortable(com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.RealmDocumentSortableColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentSortable.class), sortableObj, update, cache, flags));
            }
        }

        // _reminders resolves through the RealmInvoiceReminders proxy when it is not cached.
        RealmInvoiceReminders _remindersObj = newObject.realmGet$_reminders();
        if (_remindersObj == null) {
            managedCopy.realmSet$_reminders(null);
        } else {
            RealmInvoiceReminders cache_reminders = (RealmInvoiceReminders) cache.get(_remindersObj);
            if (cache_reminders != null) {
                managedCopy.realmSet$_reminders(cache_reminders);
            } else {
                managedCopy.realmSet$_reminders(com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.RealmInvoiceRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmInvoiceReminders.class), _remindersObj, update, cache, flags));
            }
        }

        RealmDocumentPayments _paymentsObj = newObject.realmGet$_payments();
        if (_paymentsObj == null) {
            managedCopy.realmSet$_payments(null);
        } else {
            RealmDocumentPayments cache_payments = (RealmDocumentPayments) cache.get(_paymentsObj);
            if (cache_payments != null) {
                managedCopy.realmSet$_payments(cache_payments);
            } else {
                managedCopy.realmSet$_payments(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.RealmDocumentPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPayments.class), _paymentsObj, update, cache, flags));
            }
        }

        RealmDocumentLinks linksObj = newObject.realmGet$links();
        if (linksObj == null) {
            managedCopy.realmSet$links(null);
        } else {
            RealmDocumentLinks cachelinks = (RealmDocumentLinks) cache.get(linksObj);
            if (cachelinks != null) {
                managedCopy.realmSet$links(cachelinks);
            } else {
                managedCopy.realmSet$links(com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.RealmDocumentLinksColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentLinks.class), linksObj, update, cache, flags));
            }
        }

        // _sourceDocumentPreview resolves through the RealmDocumentPreview proxy when it is not
        // cached.
        RealmDocumentPreview _sourceDocumentPreviewObj = newObject.realmGet$_sourceDocumentPreview();
        if (_sourceDocumentPreviewObj == null) {
            managedCopy.realmSet$_sourceDocumentPreview(null);
        } else {
            RealmDocumentPreview cache_sourceDocumentPreview = (RealmDocumentPreview) cache.get(_sourceDocumentPreviewObj);
            if (cache_sourceDocumentPreview != null) {
                managedCopy.realmSet$_sourceDocumentPreview(cache_sourceDocumentPreview);
            } else {
                managedCopy.realmSet$_sourceDocumentPreview(com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.RealmDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPreview.class), _sourceDocumentPreviewObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it was created. Otherwise the managed
        // list is cleared and refilled in source order.
        RealmList<RealmInternalLinkedDocument> _linkedDocumentsList = newObject.realmGet$_linkedDocuments();
        if (_linkedDocumentsList != null) {
            RealmList<RealmInternalLinkedDocument> _linkedDocumentsManagedList = managedCopy.realmGet$_linkedDocuments();
            // Clearing first makes the result depend only on the source list, whatever the row
            // held before.
            _linkedDocumentsManagedList.clear();
            for (int i = 0; i < _linkedDocumentsList.size(); i++) {
                // Items are resolved one at a time through the cache, so a source list that holds
                // the same object twice gets the same row twice.
                RealmInternalLinkedDocument _linkedDocumentsItem = _linkedDocumentsList.get(i);
                RealmInternalLinkedDocument cache_linkedDocuments = (RealmInternalLinkedDocument) cache.get(_linkedDocumentsItem);
                if (cache_linkedDocuments != null) {
                    _linkedDocumentsManagedList.add(cache_linkedDocuments);
                } else {
                    _linkedDocumentsManagedList.add(com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.RealmInternalLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmInternalLinkedDocument.class), _linkedDocumentsItem, update, cache, flags));
                }
            }
        }

        // Same list handling for _linkedDocumentPreviews.
        RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviewsList = newObject.realmGet$_linkedDocumentPreviews();
        if (_linkedDocumentPreviewsList != null) {
            RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviewsManagedList = managedCopy.realmGet$_linkedDocumentPreviews();
            _linkedDocumentPreviewsManagedList.clear();
            for (int i = 0; i < _linkedDocumentPreviewsList.size(); i++) {
                RealmLinkedDocumentPreview _linkedDocumentPreviewsItem = _linkedDocumentPreviewsList.get(i);
                RealmLinkedDocumentPreview cache_linkedDocumentPreviews = (RealmLinkedDocumentPreview) cache.get(_linkedDocumentPreviewsItem);
                if (cache_linkedDocumentPreviews != null) {
                    _linkedDocumentPreviewsManagedList.add(cache_linkedDocumentPreviews);
                } else {
                    _linkedDocumentPreviewsManagedList.add(com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.RealmLinkedDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmLinkedDocumentPreview.class), _linkedDocumentPreviewsItem, update, cache, flags));
                }
            }
        }

        // _achCreditBankDetails follows the same three cases as the other to-one links.
        RealmAchCreditBankDetail _achCreditBankDetailsObj = newObject.realmGet$_achCreditBankDetails();
        if (_achCreditBankDetailsObj == null) {
            managedCopy.realmSet$_achCreditBankDetails(null);
        } else {
            RealmAchCreditBankDetail cache_achCreditBankDetails = (RealmAchCreditBankDetail) cache.get(_achCreditBankDetailsObj);
            if (cache_achCreditBankDetails != null) {
                managedCopy.realmSet$_achCreditBankDetails(cache_achCreditBankDetails);
            } else {
                managedCopy.realmSet$_achCreditBankDetails(com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.RealmAchCreditBankDetailColumnInfo) realm.getSchema().getColumnInfo(RealmAchCreditBankDetail.class), _achCreditBankDetailsObj, update, cache, flags));
            }
        }

        // Returns the new proxy, which is also the value stored in the cache for newObject.
        return managedCopy;
    }

    /**
     * Writes object into this Realm without building proxies for it, and returns its row key. This
     * overload does not check the cache for object itself; the callers in this file check it
     * before calling. A live managed object already in this Realm returns its own key with no
     * writes.
     */
    public static long insertOrUpdate(Realm realm, RealmDocument object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            // The same file path means the object is already stored here, so only its key is
            // returned and none of its fields are rewritten.
            if (proxyObject.realmGet$proxyState().getRealm$realm() != null && proxyObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDocument.class);
        // The native pointer is fetched once and used for all the static Table calls below.
        long tableNativePtr = table.getNativePtr();
        RealmDocumentColumnInfo columnInfo = (RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long objKey = -1L;
        // A null _id skips the lookup and goes straight to creating a row with a null key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == -1L) {
            // createRowWithPrimaryKey makes the row when there is no match. When a match exists,
            // its fields are overwritten below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Stored before any links are written, so a linked object that points back here reuses
        // this key instead of recursing again.
        cache.put(object, objKey);

        String serverIdValue = object.realmGet$serverId();
        if (serverIdValue != null) {
            // The trailing false marks these as ordinary writes rather than default values, unlike
            // the setter writes made during construction.
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, objKey, serverIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, objKey, false);
        }
        String revisionIdValue = object.realmGet$revisionId();
        if (revisionIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, objKey, revisionIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, objKey, object.realmGet$_isDirty(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isPartialColKey, objKey, object.realmGet$_isPartial(), false);
        String _deleteStatusValue = object.realmGet$_deleteStatus();
        if (_deleteStatusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, objKey, _deleteStatusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, objKey, false);
        }

        // For each to-one link, the cache supplies the key if the target was already written in
        // this operation. Otherwise the target is written first by its own proxy's insertOrUpdate
        // and then linked. Null clears the link.
        RealmDocumentHeader headerObj = object.realmGet$header();
        if (headerObj != null) {
            Long cacheheader = cache.get(headerObj);
            if (cacheheader == null) {
                cacheheader = com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, objKey, cacheheader, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, objKey);
        }

        RealmDocumentContent contentObj = object.realmGet$content();
        if (contentObj != null) {
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, objKey, cachecontent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, objKey);
        }

        RealmDocumentCalculation calculationObj = object.realmGet$calculation();
        if (calculationObj != null) {
            Long cachecalculation = cache.get(calculationObj);
            if (cachecalculation == null) {
                cachecalculation = com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.insertOrUpdate(realm, calculationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calculationColKey, objKey, cachecalculation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.calculationColKey, objKey);
        }

        RealmDocumentStates statesObj = object.realmGet$states();
        if (statesObj != null) {
            Long cachestates = cache.get(statesObj);
            if (cachestates == null) {
                cachestates = com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.insertOrUpdate(realm, statesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statesColKey, objKey, cachestates, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statesColKey, objKey);
        }

        RealmDocumentSortable sortableObj = object.realmGet$sortable();
        if (sortableObj != null) {
            Long cachesortable = cache.get(sortableObj);
            if (cachesortable == null) {
                cachesortable = com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.insertOrUpdate(realm, sortableObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sortableColKey, objKey, cachesortable, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sortableColKey, objKey);
        }

        RealmInvoiceReminders _remindersObj = object.realmGet$_reminders();
        if (_remindersObj != null) {
            Long cache_reminders = cache.get(_remindersObj);
            if (cache_reminders == null) {
                cache_reminders = com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.insertOrUpdate(realm, _remindersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._remindersColKey, objKey, cache_reminders, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._remindersColKey, objKey);
        }

        RealmDocumentPayments _paymentsObj = object.realmGet$_payments();
        if (_paymentsObj != null) {
            Long cache_payments = cache.get(_paymentsObj);
            if (cache_payments == null) {
                cache_payments = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.insertOrUpdate(realm, _paymentsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._paymentsColKey, objKey, cache_payments, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._paymentsColKey, objKey);
        }

        RealmDocumentLinks linksObj = object.realmGet$links();
        if (linksObj != null) {
            Long cachelinks = cache.get(linksObj);
            if (cachelinks == null) {
                cachelinks = com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.insertOrUpdate(realm, linksObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.linksColKey, objKey, cachelinks, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.linksColKey, objKey);
        }
        // zombie is a required boolean, so it is written with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.zombieColKey, objKey, object.realmGet$zombie(), false);

        RealmDocumentPreview _sourceDocumentPreviewObj = object.realmGet$_sourceDocumentPreview();
        if (_sourceDocumentPreviewObj != null) {
            Long cache_sourceDocumentPreview = cache.get(_sourceDocumentPreviewObj);
            if (cache_sourceDocumentPreview == null) {
                cache_sourceDocumentPreview = com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.insertOrUpdate(realm, _sourceDocumentPreviewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._sourceDocumentPreviewColKey, objKey, cache_sourceDocumentPreview, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._sourceDocumentPreviewColKey, objKey);
        }

        // An OsList over the row's list column is opened directly from the row key.
        OsList _linkedDocumentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo._linkedDocumentsColKey);
        RealmList<RealmInternalLinkedDocument> _linkedDocumentsList = object.realmGet$_linkedDocuments();
        // Same resize rule as the list setters: equal sizes overwrite each slot with setRow, and
        // otherwise the list is cleared and rebuilt with addRow. A null source list ends as an
        // empty list.
        if (_linkedDocumentsList != null && _linkedDocumentsList.size() == _linkedDocumentsOsList.size()) {
            int objects = _linkedDocumentsList.size();
            for (int i = 0; i < objects; i++) {
                RealmInternalLinkedDocument _linkedDocumentsItem = _linkedDocumentsList.get(i);
                Long cacheItemIndex_linkedDocuments = cache.get(_linkedDocumentsItem);
                if (cacheItemIndex_linkedDocuments == null) {
                    cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.insertOrUpdate(realm, _linkedDocumentsItem, cache);
                }
                _linkedDocumentsOsList.setRow(i, cacheItemIndex_linkedDocuments);
            }
        } else {
            _linkedDocumentsOsList.removeAll();
            if (_linkedDocumentsList != null) {
                // Item keys come from the cache when present, so an item that appears twice is
                // written once and linked twice.
                for (RealmInternalLinkedDocument _linkedDocumentsItem : _linkedDocumentsList) {
                    Long cacheItemIndex_linkedDocuments = cache.get(_linkedDocumentsItem);
                    if (cacheItemIndex_linkedDocuments == null) {
                        cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.insertOrUpdate(realm, _linkedDocumentsItem, cache);
                    }
                    _linkedDocumentsOsList.addRow(cacheItemIndex_linkedDocuments);
                }
            }
        }

        // Same list handling for _linkedDocumentPreviews.
        OsList _linkedDocumentPreviewsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo._linkedDocumentPreviewsColKey);
        RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviewsList = object.realmGet$_linkedDocumentPreviews();
        if (_linkedDocumentPreviewsList != null && _linkedDocumentPreviewsList.size() == _linkedDocumentPreviewsOsList.size()) {
            int objects = _linkedDocumentPreviewsList.size();
            for (int i = 0; i < objects; i++) {
                RealmLinkedDocumentPreview _linkedDocumentPreviewsItem = _linkedDocumentPreviewsList.get(i);
                Long cacheItemIndex_linkedDocumentPreviews = cache.get(_linkedDocumentPreviewsItem);
                if (cacheItemIndex_linkedDocumentPreviews == null) {
                    cacheItemIndex_linkedDocumentPreviews = com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.insertOrUpdate(realm, _linkedDocumentPreviewsItem, cache);
                }
                _linkedDocumentPreviewsOsList.setRow(i, cacheItemIndex_linkedDocumentPreviews);
            }
        } else {
            _linkedDocumentPreviewsOsList.removeAll();
            if (_linkedDocumentPreviewsList != null) {
                for (RealmLinkedDocumentPreview _linkedDocumentPreviewsItem : _linkedDocumentPreviewsList) {
                    Long cacheItemIndex_linkedDocumentPreviews = cache.get(_linkedDocumentPreviewsItem);
                    if (cacheItemIndex_linkedDocumentPreviews == null) {
                        cacheItemIndex_linkedDocumentPreviews = com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.insertOrUpdate(realm, _linkedDocumentPreviewsItem, cache);
                    }
                    _linkedDocumentPreviewsOsList.addRow(cacheItemIndex_linkedDocumentPreviews);
                }
            }
        }

        // The last to-one link, handled like the others: a cached key, a recursive insert, or a
        // cleared link for null.
        RealmAchCreditBankDetail _achCreditBankDetailsObj = object.realmGet$_achCreditBankDetails();
        if (_achCreditBankDetailsObj != null) {
            Long cache_achCreditBankDetails = cache.get(_achCreditBankDetailsObj);
            if (cache_achCreditBankDetails == null) {
                cache_achCreditBankDetails = com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.insertOrUpdate(realm, _achCreditBankDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, objKey, cache_achCreditBankDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, objKey);
        }
        String jobIdValue = object.realmGet$jobId();
        if (jobIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jobIdColKey, objKey, jobIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jobIdColKey, objKey, false);
        }
        // The key of the row that was written, whether it was found or newly created.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. The table, native pointer and column info are looked up once
     * for all objects. Each element is cast to RealmDocument, so the iterator must yield only that
     * type.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmDocument.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentColumnInfo columnInfo = (RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            RealmDocument object = (RealmDocument) objects.next();
            // An object already in the cache was written earlier in this batch or by a nested
            // call, so it is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxyObject = (RealmObjectProxy) object;
                if (proxyObject.realmGet$proxyState().getRealm$realm() != null && proxyObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live managed object of this Realm is recorded under its own key and is not
                    // rewritten.
                    cache.put(object, proxyObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object goes through the same steps as the single-object overload:
            // find or create the row by _id, cache the key, then write scalars, links and lists.
            String primaryKeyValue = object.realmGet$_id();
            long objKey = -1L;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);

            String serverIdValue = object.realmGet$serverId();
            if (serverIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, objKey, serverIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, objKey, false);
            }
            String revisionIdValue = object.realmGet$revisionId();
            if (revisionIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.revisionIdColKey, objKey, revisionIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.revisionIdColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, objKey, object.realmGet$_isDirty(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo._isPartialColKey, objKey, object.realmGet$_isPartial(), false);
            String _deleteStatusValue = object.realmGet$_deleteStatus();
            if (_deleteStatusValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, objKey, _deleteStatusValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, objKey, false);
            }

            RealmDocumentHeader headerObj = object.realmGet$header();
            if (headerObj != null) {
                Long cacheheader = cache.get(headerObj);
                if (cacheheader == null) {
                    cacheheader = com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.insertOrUpdate(realm, headerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.headerColKey, objKey, cacheheader, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.headerColKey, objKey);
            }

            RealmDocumentContent contentObj = object.realmGet$content();
            if (contentObj != null) {
                Long cachecontent = cache.get(contentObj);
                if (cachecontent == null) {
                    cachecontent = com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, objKey, cachecontent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, objKey);
            }

            RealmDocumentCalculation calculationObj = object.realmGet$calculation();
            if (calculationObj != null) {
                Long cachecalculation = cache.get(calculationObj);
                if (cachecalculation == null) {
                    cachecalculation = com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.insertOrUpdate(realm, calculationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.calculationColKey, objKey, cachecalculation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.calculationColKey, objKey);
            }

            RealmDocumentStates statesObj = object.realmGet$states();
            if (statesObj != null) {
                Long cachestates = cache.get(statesObj);
                if (cachestates == null) {
                    cachestates = com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.insertOrUpdate(realm, statesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statesColKey, objKey, cachestates, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.statesColKey, objKey);
            }

            RealmDocumentSortable sortableObj = object.realmGet$sortable();
            if (sortableObj != null) {
                Long cachesortable = cache.get(sortableObj);
                if (cachesortable == null) {
                    cachesortable = com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.insertOrUpdate(realm, sortableObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sortableColKey, objKey, cachesortable, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sortableColKey, objKey);
            }

            RealmInvoiceReminders _remindersObj = object.realmGet$_reminders();
            if (_remindersObj != null) {
                Long cache_reminders = cache.get(_remindersObj);
                if (cache_reminders == null) {
                    cache_reminders = com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.insertOrUpdate(realm, _remindersObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._remindersColKey, objKey, cache_reminders, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._remindersColKey, objKey);
            }

            RealmDocumentPayments _paymentsObj = object.realmGet$_payments();
            if (_paymentsObj != null) {
                Long cache_payments = cache.get(_paymentsObj);
                if (cache_payments == null) {
                    cache_payments = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.insertOrUpdate(realm, _paymentsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._paymentsColKey, objKey, cache_payments, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._paymentsColKey, objKey);
            }

            RealmDocumentLinks linksObj = object.realmGet$links();
            if (linksObj != null) {
                Long cachelinks = cache.get(linksObj);
                if (cachelinks == null) {
                    cachelinks = com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.insertOrUpdate(realm, linksObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.linksColKey, objKey, cachelinks, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.linksColKey, objKey);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.zombieColKey, objKey, object.realmGet$zombie(), false);

            RealmDocumentPreview _sourceDocumentPreviewObj = object.realmGet$_sourceDocumentPreview();
            if (_sourceDocumentPreviewObj != null) {
                Long cache_sourceDocumentPreview = cache.get(_sourceDocumentPreviewObj);
                if (cache_sourceDocumentPreview == null) {
                    cache_sourceDocumentPreview = com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.insertOrUpdate(realm, _sourceDocumentPreviewObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._sourceDocumentPreviewColKey, objKey, cache_sourceDocumentPreview, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._sourceDocumentPreviewColKey, objKey);
            }

            OsList _linkedDocumentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo._linkedDocumentsColKey);
            RealmList<RealmInternalLinkedDocument> _linkedDocumentsList = object.realmGet$_linkedDocuments();
            // Equal sizes overwrite in place; any other size, including a null source, clears the
            // list first.
            if (_linkedDocumentsList != null && _linkedDocumentsList.size() == _linkedDocumentsOsList.size()) {
                int objectCount = _linkedDocumentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmInternalLinkedDocument _linkedDocumentsItem = _linkedDocumentsList.get(i);
                    Long cacheItemIndex_linkedDocuments = cache.get(_linkedDocumentsItem);
                    if (cacheItemIndex_linkedDocuments == null) {
                        cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.insertOrUpdate(realm, _linkedDocumentsItem, cache);
                    }
                    _linkedDocumentsOsList.setRow(i, cacheItemIndex_linkedDocuments);
                }
            } else {
                _linkedDocumentsOsList.removeAll();
                if (_linkedDocumentsList != null) {
                    for (RealmInternalLinkedDocument _linkedDocumentsItem : _linkedDocumentsList) {
                        Long cacheItemIndex_linkedDocuments = cache.get(_linkedDocumentsItem);
                        if (cacheItemIndex_linkedDocuments == null) {
                            cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.insertOrUpdate(realm, _linkedDocumentsItem, cache);
                        }
                        _linkedDocumentsOsList.addRow(cacheItemIndex_linkedDocuments);
                    }
                }
            }

            OsList _linkedDocumentPreviewsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo._linkedDocumentPreviewsColKey);
            RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviewsList = object.realmGet$_linkedDocumentPreviews();
            if (_linkedDocumentPreviewsList != null && _linkedDocumentPreviewsList.size() == _linkedDocumentPreviewsOsList.size()) {
                int objectCount = _linkedDocumentPreviewsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmLinkedDocumentPreview _linkedDocumentPreviewsItem = _linkedDocumentPreviewsList.get(i);
                    Long cacheItemIndex_linkedDocumentPreviews = cache.get(_linkedDocumentPreviewsItem);
                    if (cacheItemIndex_linkedDocumentPreviews == null) {
                        cacheItemIndex_linkedDocumentPreviews = com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.insertOrUpdate(realm, _linkedDocumentPreviewsItem, cache);
                    }
                    _linkedDocumentPreviewsOsList.setRow(i, cacheItemIndex_linkedDocumentPreviews);
                }
            } else {
                _linkedDocumentPreviewsOsList.removeAll();
                if (_linkedDocumentPreviewsList != null) {
                    for (RealmLinkedDocumentPreview _linkedDocumentPreviewsItem : _linkedDocumentPreviewsList) {
                        Long cacheItemIndex_linkedDocumentPreviews = cache.get(_linkedDocumentPreviewsItem);
                        if (cacheItemIndex_linkedDocumentPreviews == null) {
                            cacheItemIndex_linkedDocumentPreviews = com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.insertOrUpdate(realm, _linkedDocumentPreviewsItem, cache);
                        }
                        _linkedDocumentPreviewsOsList.addRow(cacheItemIndex_linkedDocumentPreviews);
                    }
                }
            }

            RealmAchCreditBankDetail _achCreditBankDetailsObj = object.realmGet$_achCreditBankDetails();
            if (_achCreditBankDetailsObj != null) {
                Long cache_achCreditBankDetails = cache.get(_achCreditBankDetailsObj);
                if (cache_achCreditBankDetails == null) {
                    cache_achCreditBankDetails = com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.insertOrUpdate(realm, _achCreditBankDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, objKey, cache_achCreditBankDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._achCreditBankDetailsColKey, objKey);
            }
            String jobIdValue = object.realmGet$jobId();
            if (jobIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jobIdColKey, objKey, jobIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jobIdColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged RealmDocument from a managed one, following links down to maxDepth
     * levels below the root, and returns null past that depth or for null input. The cache maps
     * each managed object to its copy and to the shallowest depth it was copied at, so objects
     * shared in the source are shared in the copy.
     */
    public static RealmDocument createDetachedCopy(RealmDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limit example: with maxDepth 1, the root at depth 0 copies its links at depth 1,
        // and their links would be at depth 2, which returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocument unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before any link is followed, so a cycle back to this object
            // returns it instead of recursing forever.
            unmanagedObject = new RealmDocument();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy if it was made at the same or a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at a shallower or equal depth already holds at least as much of the
                // graph, so it is returned as is.
                return (RealmDocument)cachedObject.object;
            }
            // When the object is reached at a shallower depth than before, the same instance is
            // refilled below so links it skipped earlier now get copied, and minDepth records the
            // new depth. Example: first reached at depth 2 with maxDepth 2, its links were null;
            // reached again at depth 1, its links are now copied at depth 2.
            unmanagedObject = (RealmDocument) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmDocument unmanagedCopy = unmanagedObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied at every depth; only links depend on the depth.
        unmanagedCopy.realmSet$_id(realmObject.realmGet$_id());
        unmanagedCopy.realmSet$serverId(realmObject.realmGet$serverId());
        unmanagedCopy.realmSet$revisionId(realmObject.realmGet$revisionId());
        unmanagedCopy.realmSet$_isDirty(realmObject.realmGet$_isDirty());
        unmanagedCopy.realmSet$_isPartial(realmObject.realmGet$_isPartial());
        unmanagedCopy.realmSet$_deleteStatus(realmObject.realmGet$_deleteStatus());

        // Deep copy of header
        unmanagedCopy.realmSet$header(com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.createDetachedCopy(realmObject.realmGet$header(), currentDepth + 1, maxDepth, cache));

        // Deep copy of content
        unmanagedCopy.realmSet$content(com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.createDetachedCopy(realmObject.realmGet$content(), currentDepth + 1, maxDepth, cache));

        // Deep copy of calculation
        unmanagedCopy.realmSet$calculation(com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.createDetachedCopy(realmObject.realmGet$calculation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of states
        unmanagedCopy.realmSet$states(com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.createDetachedCopy(realmObject.realmGet$states(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sortable
        unmanagedCopy.realmSet$sortable(com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.createDetachedCopy(realmObject.realmGet$sortable(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _reminders
        unmanagedCopy.realmSet$_reminders(com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.createDetachedCopy(realmObject.realmGet$_reminders(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _payments
        unmanagedCopy.realmSet$_payments(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.createDetachedCopy(realmObject.realmGet$_payments(), currentDepth + 1, maxDepth, cache));

        // Deep copy of links
        unmanagedCopy.realmSet$links(com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.createDetachedCopy(realmObject.realmGet$links(), currentDepth + 1, maxDepth, cache));
        // zombie is a plain boolean, copied directly without any depth check.
        unmanagedCopy.realmSet$zombie(realmObject.realmGet$zombie());

        // Deep copy of _sourceDocumentPreview
        unmanagedCopy.realmSet$_sourceDocumentPreview(com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.createDetachedCopy(realmObject.realmGet$_sourceDocumentPreview(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _linkedDocuments
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null rather than to empty lists, so at the limit
            // the copy holds null.
            unmanagedCopy.realmSet$_linkedDocuments(null);
        } else {
            final RealmList<RealmInternalLinkedDocument> managed_linkedDocumentsList = realmObject.realmGet$_linkedDocuments();
            final RealmList<RealmInternalLinkedDocument> unmanaged_linkedDocumentsList = new RealmList<RealmInternalLinkedDocument>();
            // The new unmanaged list is attached before it is filled, and items are added in
            // source order at depth currentDepth + 1.
            unmanagedCopy.realmSet$_linkedDocuments(unmanaged_linkedDocumentsList);
            int nextDepth = currentDepth + 1;
            int size = managed_linkedDocumentsList.size();
            for (int i = 0; i < size; i++) {
                RealmInternalLinkedDocument item = managed_linkedDocumentsList.get(i);
                // nextDepth never exceeds maxDepth here, because this branch runs only when
                // currentDepth is below maxDepth, so items are not cut off at this level.
                RealmInternalLinkedDocument unmanagedItem = com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_linkedDocumentsList.add(unmanagedItem);
            }
        }

        // Deep copy of _linkedDocumentPreviews
        if (currentDepth == maxDepth) {
            // Same depth rule for _linkedDocumentPreviews: null at the limit, otherwise a new
            // unmanaged list of detached items.
            unmanagedCopy.realmSet$_linkedDocumentPreviews(null);
        } else {
            final RealmList<RealmLinkedDocumentPreview> managed_linkedDocumentPreviewsList = realmObject.realmGet$_linkedDocumentPreviews();
            final RealmList<RealmLinkedDocumentPreview> unmanaged_linkedDocumentPreviewsList = new RealmList<RealmLinkedDocumentPreview>();
            unmanagedCopy.realmSet$_linkedDocumentPreviews(unmanaged_linkedDocumentPreviewsList);
            int nextDepth = currentDepth + 1;
            int size = managed_linkedDocumentPreviewsList.size();
            for (int i = 0; i < size; i++) {
                RealmLinkedDocumentPreview item = managed_linkedDocumentPreviewsList.get(i);
                RealmLinkedDocumentPreview unmanagedItem = com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_linkedDocumentPreviewsList.add(unmanagedItem);
            }
        }

        // Deep copy of _achCreditBankDetails
        unmanagedCopy.realmSet$_achCreditBankDetails(com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.createDetachedCopy(realmObject.realmGet$_achCreditBankDetails(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$jobId(realmObject.realmGet$jobId());

        // unmanagedCopy and unmanagedObject are the same instance, so the return also covers a
        // copy that was refilled from the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the row that realmObject wraps with every field of newObject. All values,
     * including links and lists, are collected in one builder and written by a single
     * updateExistingTopLevelObject call. Linked objects are resolved through the cache or copied
     * with update forced to true.
     */
    static RealmDocument update(Realm realm, RealmDocumentColumnInfo columnInfo, RealmDocument realmObject, RealmDocument newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocument.class);
        // Unlike copy, no row is created here; the builder only collects values until the final
        // call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addBoolean(columnInfo._isPartialColKey, newObject.realmGet$_isPartial());
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());

        // Add "object reference" fields
        RealmDocumentHeader headerObj = newObject.realmGet$header();
        // A null link on the source is written as null, which clears the stored link.
        if (headerObj == null) {
            builder.addNull(columnInfo.headerColKey);
        } else {
            RealmDocumentHeader cachedheader = (RealmDocumentHeader) cache.get(headerObj);
            if (cachedheader != null) {
                builder.addObject(columnInfo.headerColKey, cachedheader);
            } else {
                // Linked objects are always copied with update true here, whatever flag the outer
                // call started with, so linked rows with matching keys are overwritten too.
                builder.addObject(columnInfo.headerColKey, com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.RealmDocumentHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentHeader.class), headerObj, true, cache, flags));
            }
        }

        RealmDocumentContent contentObj = newObject.realmGet$content();
        if (contentObj == null) {
            builder.addNull(columnInfo.contentColKey);
        } else {
            RealmDocumentContent cachedcontent = (RealmDocumentContent) cache.get(contentObj);
            if (cachedcontent != null) {
                builder.addObject(columnInfo.contentColKey, cachedcontent);
            } else {
                builder.addObject(columnInfo.contentColKey, com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.RealmDocumentContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContent.class), contentObj, true, cache, flags));
            }
        }

        RealmDocumentCalculation calculationObj = newObject.realmGet$calculation();
        if (calculationObj == null) {
            builder.addNull(columnInfo.calculationColKey);
        } else {
            RealmDocumentCalculation cachedcalculation = (RealmDocumentCalculation) cache.get(calculationObj);
            if (cachedcalculation != null) {
                builder.addObject(columnInfo.calculationColKey, cachedcalculation);
            } else {
                builder.addObject(columnInfo.calculationColKey, com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.RealmDocumentCalculationColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculation.class), calculationObj, true, cache, flags));
            }
        }

        RealmDocumentStates statesObj = newObject.realmGet$states();
        if (statesObj == null) {
            builder.addNull(columnInfo.statesColKey);
        } else {
            RealmDocumentStates cachedstates = (RealmDocumentStates) cache.get(statesObj);
            if (cachedstates != null) {
                builder.addObject(columnInfo.statesColKey, cachedstates);
            } else {
                builder.addObject(columnInfo.statesColKey, com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.RealmDocumentStatesColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentStates.class), statesObj, true, cache, flags));
            }
        }

        RealmDocumentSortable sortableObj = newObject.realmGet$sortable();
        if (sortableObj == null) {
            builder.addNull(columnInfo.sortableColKey);
        } else {
            RealmDocumentSortable cachedsortable = (RealmDocumentSortable) cache.get(sortableObj);
            if (cachedsortable != null) {
                builder.addObject(columnInfo.sortableColKey, cachedsortable);
            } else {
                builder.addObject(columnInfo.sortableColKey, com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.RealmDocumentSortableColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentSortable.class), sortableObj, true, cache, flags));
            }
        }

        RealmInvoiceReminders _remindersObj = newObject.realmGet$_reminders();
        if (_remindersObj == null) {
            builder.addNull(columnInfo._remindersColKey);
        } else {
            RealmInvoiceReminders cached_reminders = (RealmInvoiceReminders) cache.get(_remindersObj);
            if (cached_reminders != null) {
                builder.addObject(columnInfo._remindersColKey, cached_reminders);
            } else {
                builder.addObject(columnInfo._remindersColKey, com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.RealmInvoiceRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmInvoiceReminders.class), _remindersObj, true, cache, flags));
            }
        }

        RealmDocumentPayments _paymentsObj = newObject.realmGet$_payments();
        if (_paymentsObj == null) {
            builder.addNull(columnInfo._paymentsColKey);
        } else {
            RealmDocumentPayments cached_payments = (RealmDocumentPayments) cache.get(_paymentsObj);
            if (cached_payments != null) {
                builder.addObject(columnInfo._paymentsColKey, cached_payments);
            } else {
                builder.addObject(columnInfo._paymentsColKey, com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.RealmDocumentPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPayments.class), _paymentsObj, true, cache, flags));
            }
        }

        RealmDocumentLinks linksObj = newObject.realmGet$links();
        if (linksObj == null) {
            builder.addNull(columnInfo.linksColKey);
        } else {
            RealmDocumentLinks cachedlinks = (RealmDocumentLinks) cache.get(linksObj);
            if (cachedlinks != null) {
                builder.addObject(columnInfo.linksColKey, cachedlinks);
            } else {
                builder.addObject(columnInfo.linksColKey, com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.RealmDocumentLinksColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentLinks.class), linksObj, true, cache, flags));
            }
        }

        // zombie is a required boolean, so it is added with no null case.
        builder.addBoolean(columnInfo.zombieColKey, newObject.realmGet$zombie());

        RealmDocumentPreview _sourceDocumentPreviewObj = newObject.realmGet$_sourceDocumentPreview();
        if (_sourceDocumentPreviewObj == null) {
            builder.addNull(columnInfo._sourceDocumentPreviewColKey);
        } else {
            RealmDocumentPreview cached_sourceDocumentPreview = (RealmDocumentPreview) cache.get(_sourceDocumentPreviewObj);
            if (cached_sourceDocumentPreview != null) {
                builder.addObject(columnInfo._sourceDocumentPreviewColKey, cached_sourceDocumentPreview);
            } else {
                builder.addObject(columnInfo._sourceDocumentPreviewColKey, com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.RealmDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPreview.class), _sourceDocumentPreviewObj, true, cache, flags));
            }
        }

        RealmList<RealmInternalLinkedDocument> _linkedDocumentsList = newObject.realmGet$_linkedDocuments();
        if (_linkedDocumentsList != null) {
            // The resolved managed items are collected into a new RealmList, which the builder
            // writes as the whole list, replacing the stored one.
            RealmList<RealmInternalLinkedDocument> _linkedDocumentsManagedCopy = new RealmList<RealmInternalLinkedDocument>();
            for (int i = 0; i < _linkedDocumentsList.size(); i++) {
                RealmInternalLinkedDocument _linkedDocumentsItem = _linkedDocumentsList.get(i);
                RealmInternalLinkedDocument cache_linkedDocuments = (RealmInternalLinkedDocument) cache.get(_linkedDocumentsItem);
                if (cache_linkedDocuments != null) {
                    _linkedDocumentsManagedCopy.add(cache_linkedDocuments);
                } else {
                    _linkedDocumentsManagedCopy.add(com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.RealmInternalLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmInternalLinkedDocument.class), _linkedDocumentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._linkedDocumentsColKey, _linkedDocumentsManagedCopy);
        } else {
            // A null source list becomes an empty list, so the stored list is cleared rather than
            // kept.
            builder.addObjectList(columnInfo._linkedDocumentsColKey, new RealmList<RealmInternalLinkedDocument>());
        }

        RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviewsList = newObject.realmGet$_linkedDocumentPreviews();
        if (_linkedDocumentPreviewsList != null) {
            RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviewsManagedCopy = new RealmList<RealmLinkedDocumentPreview>();
            for (int i = 0; i < _linkedDocumentPreviewsList.size(); i++) {
                RealmLinkedDocumentPreview _linkedDocumentPreviewsItem = _linkedDocumentPreviewsList.get(i);
                RealmLinkedDocumentPreview cache_linkedDocumentPreviews = (RealmLinkedDocumentPreview) cache.get(_linkedDocumentPreviewsItem);
                if (cache_linkedDocumentPreviews != null) {
                    _linkedDocumentPreviewsManagedCopy.add(cache_linkedDocumentPreviews);
                } else {
                    _linkedDocumentPreviewsManagedCopy.add(com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.RealmLinkedDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmLinkedDocumentPreview.class), _linkedDocumentPreviewsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._linkedDocumentPreviewsColKey, _linkedDocumentPreviewsManagedCopy);
        } else {
            // As above, a null source list clears the stored _linkedDocumentPreviews.
            builder.addObjectList(columnInfo._linkedDocumentPreviewsColKey, new RealmList<RealmLinkedDocumentPreview>());
        }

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

        // jobId is the last value collected before the write.
        builder.addString(columnInfo.jobIdColKey, newObject.realmGet$jobId());

        // Applies everything collected to the existing object whose primary key matches the _id
        // added first. realmObject already wraps that row, so it is returned as is.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Shows scalar values, but for links only the linked type name or null, and for lists only
     * their size, so printing never walks the linked graph. Example fragment:
     * {_linkedDocuments:RealmList<RealmInternalLinkedDocument>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, prints
        // fixed text instead of touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDocument = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        // Null strings print as the word null.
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
        stringBuilder.append("{_isPartial:");
        stringBuilder.append(realmGet$_isPartial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_deleteStatus:");
        stringBuilder.append(realmGet$_deleteStatus() != null ? realmGet$_deleteStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        stringBuilder.append(realmGet$header() != null ? "RealmDocumentHeader" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? "RealmDocumentContent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calculation:");
        stringBuilder.append(realmGet$calculation() != null ? "RealmDocumentCalculation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{states:");
        stringBuilder.append(realmGet$states() != null ? "RealmDocumentStates" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortable:");
        stringBuilder.append(realmGet$sortable() != null ? "RealmDocumentSortable" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_reminders:");
        stringBuilder.append(realmGet$_reminders() != null ? "RealmInvoiceReminders" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_payments:");
        stringBuilder.append(realmGet$_payments() != null ? "RealmDocumentPayments" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append(realmGet$links() != null ? "RealmDocumentLinks" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zombie:");
        stringBuilder.append(realmGet$zombie());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sourceDocumentPreview:");
        stringBuilder.append(realmGet$_sourceDocumentPreview() != null ? "RealmDocumentPreview" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_linkedDocuments:");
        // Lists show their element type and current size.
        stringBuilder.append("RealmList<RealmInternalLinkedDocument>[").append(realmGet$_linkedDocuments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_linkedDocumentPreviews:");
        stringBuilder.append("RealmList<RealmLinkedDocumentPreview>[").append(realmGet$_linkedDocumentPreviews().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_achCreditBankDetails:");
        stringBuilder.append(realmGet$_achCreditBankDetails() != null ? "RealmAchCreditBankDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobId:");
        stringBuilder.append(realmGet$jobId() != null ? realmGet$jobId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state, through which code elsewhere reaches this object's Realm and row,
     * as the link and list setters here do for their values.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row key with the usual 17 and 31 multipliers. The
     * key is folded to an int by xoring its high and low halves, so key 5 contributes 5. Proxies
     * that are equal share all three inputs and therefore hash alike.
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
     * Two proxies are equal only when they are of this class, in Realm files with the same path,
     * both frozen or both live, at the same version, and point at the same table and row key. Two
     * reads of the same link from one Realm are therefore equal although they are different
     * objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so only this proxy class can match.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy aRealmDocument = (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy)o;

        BaseRealm otherRealm = aRealmDocument.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) {
            return false;
        }

        // A frozen proxy and a live proxy of the same row are never equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Differing versions make the proxies unequal even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmDocument.proxyState.getRow$realm().getTable().getName();
        // Table name and row key together identify the row.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;
        if (proxyState.getRow$realm().getObjectKey() != aRealmDocument.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }
    /**
     * Column keys of the RealmDocument table as found in the schema the Realm opened with. Every
     * accessor and static writer in this file addresses its columns through these fields.
     */
    static final class RealmDocumentColumnInfo extends ColumnInfo {
        long _idColKey;
        long serverIdColKey;
        long revisionIdColKey;
        long _isDirtyColKey;
        long _isPartialColKey;
        long _deleteStatusColKey;
        long headerColKey;
        long contentColKey;
        long calculationColKey;
        long statesColKey;
        long sortableColKey;
        long _remindersColKey;
        long _paymentsColKey;
        long linksColKey;
        long zombieColKey;
        long _sourceDocumentPreviewColKey;
        long _linkedDocumentsColKey;
        long _linkedDocumentPreviewsColKey;
        long _achCreditBankDetailsColKey;
        long jobIdColKey;

        RealmDocumentColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for twenty columns, one for each key field above.
            super(20);
            // Found by the name RealmDocument, the same name used when the expected schema is
            // built.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocument");
            // addColumnDetails records the column under its field name and returns the key stored
            // here.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.revisionIdColKey = addColumnDetails("revisionId", "revisionId", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this._isPartialColKey = addColumnDetails("_isPartial", "_isPartial", objectSchemaInfo);
            this._deleteStatusColKey = addColumnDetails("_deleteStatus", "_deleteStatus", objectSchemaInfo);
            this.headerColKey = addColumnDetails("header", "header", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this.calculationColKey = addColumnDetails("calculation", "calculation", objectSchemaInfo);
            this.statesColKey = addColumnDetails("states", "states", objectSchemaInfo);
            this.sortableColKey = addColumnDetails("sortable", "sortable", objectSchemaInfo);
            this._remindersColKey = addColumnDetails("_reminders", "_reminders", objectSchemaInfo);
            this._paymentsColKey = addColumnDetails("_payments", "_payments", objectSchemaInfo);
            this.linksColKey = addColumnDetails("links", "links", objectSchemaInfo);
            this.zombieColKey = addColumnDetails("zombie", "zombie", objectSchemaInfo);
            this._sourceDocumentPreviewColKey = addColumnDetails("_sourceDocumentPreview", "_sourceDocumentPreview", objectSchemaInfo);
            this._linkedDocumentsColKey = addColumnDetails("_linkedDocuments", "_linkedDocuments", objectSchemaInfo);
            this._linkedDocumentPreviewsColKey = addColumnDetails("_linkedDocumentPreviews", "_linkedDocumentPreviews", objectSchemaInfo);
            this._achCreditBankDetailsColKey = addColumnDetails("_achCreditBankDetails", "_achCreditBankDetails", objectSchemaInfo);
            this.jobIdColKey = addColumnDetails("jobId", "jobId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state, then the
         * override below copies every key.
         */
        RealmDocumentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new info object with the same keys; mutable is passed on to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocumentColumnInfo(this, mutable);
        }

        /**
         * Copies each column key from src to dst. A key field left out here would not carry over
         * into copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDocumentColumnInfo src = (RealmDocumentColumnInfo) rawSrc;
            final RealmDocumentColumnInfo dst = (RealmDocumentColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.serverIdColKey = src.serverIdColKey;
            dst.revisionIdColKey = src.revisionIdColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst._isPartialColKey = src._isPartialColKey;
            dst._deleteStatusColKey = src._deleteStatusColKey;
            dst.headerColKey = src.headerColKey;
            dst.contentColKey = src.contentColKey;
            dst.calculationColKey = src.calculationColKey;
            dst.statesColKey = src.statesColKey;
            dst.sortableColKey = src.sortableColKey;
            dst._remindersColKey = src._remindersColKey;
            dst._paymentsColKey = src._paymentsColKey;
            dst.linksColKey = src.linksColKey;
            dst.zombieColKey = src.zombieColKey;
            dst._sourceDocumentPreviewColKey = src._sourceDocumentPreviewColKey;
            dst._linkedDocumentsColKey = src._linkedDocumentsColKey;
            dst._linkedDocumentPreviewsColKey = src._linkedDocumentPreviewsColKey;
            dst._achCreditBankDetailsColKey = src._achCreditBankDetailsColKey;
            dst.jobIdColKey = src.jobIdColKey;
        }
    }
}
