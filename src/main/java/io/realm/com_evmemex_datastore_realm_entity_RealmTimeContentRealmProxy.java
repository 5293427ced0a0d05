/*
 * Backs the RealmTimeContent model with a row in a Realm database table, so that reads and writes
 * on the model go straight to stored columns. RealmTimeContentColumnInfo resolves each property
 * name to its column key once per schema, and every getter and setter uses those keys on the row
 * held in proxyState. The static methods move whole object graphs between plain Java objects and
 * the database: copyOrUpdate, copy and update build proxies; both insertOrUpdate overloads write
 * rows without building proxies; createDetachedCopy reads rows back into plain objects up to a
 * depth limit. The recursive paths share one identity map, which lets shared and circular
 * references resolve to a single row or copy. realm$injectObjectContext must fill proxyState from
 * a thread-local context before the constructor body runs.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument;
import com.evmemex.datastore.realm.entity.RealmTime;
import com.evmemex.datastore.realm.entity.RealmTimeContent;
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient;
import com.evmemex.datastore.realm.entity.RealmTimeContentContact;
import com.evmemex.datastore.realm.entity.RealmTimeContentReminders;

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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A RealmTimeContent subclass bound to one stored row; every field access is routed to the
 * database through the realmGet$ and realmSet$ overrides, not through the superclass fields.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy extends RealmTimeContent
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the 11 stored properties, resolved from the schema at
     * runtime so accessors need no name lookups.
     */
    static final class RealmTimeContentColumnInfo extends ColumnInfo {
        /**
         * Each field is an opaque key from addColumnDetails, only meaningful for the schema it was
         * read from; keys differ between files, so they must not be hard-coded or cached across
         * schemas.
         */
        long pTimeColKey;
        long _idColKey;
        long billingClientColKey;
        long startDateColKey;
        long durationColKey;
        long notesColKey;
        long _localeColKey;
        long _contactColKey;
        long _linkedDocumentsColKey;
        long _remindersColKey;
        long _isDirtyColKey;

        /**
         * Resolves every property of the "RealmTimeContent" object schema to its key; the 11
         * passed to super is the number of properties registered below and must change with them.
         */
        RealmTimeContentColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTimeContent");
            this.pTimeColKey = addColumnDetails("pTime", "pTime", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.billingClientColKey = addColumnDetails("billingClient", "billingClient", objectSchemaInfo);
            this.startDateColKey = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this._localeColKey = addColumnDetails("_locale", "_locale", objectSchemaInfo);
            this._contactColKey = addColumnDetails("_contact", "_contact", objectSchemaInfo);
            this._linkedDocumentsColKey = addColumnDetails("_linkedDocuments", "_linkedDocuments", objectSchemaInfo);
            this._remindersColKey = addColumnDetails("_reminders", "_reminders", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
        }

        /**
         * Copy constructor; the base class copies the shared details and copy(src, this) fills in
         * the typed key fields, which the base class cannot see.
         */
        RealmTimeContentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the base class clone this info, for example as an immutable snapshot when
            // mutable is false.
            return new RealmTimeContentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume src and dst are this same type; every key field must be copied
            // here, or a cloned info would carry zero keys for any field left out.
            final RealmTimeContentColumnInfo src = (RealmTimeContentColumnInfo) rawSrc;
            final RealmTimeContentColumnInfo dst = (RealmTimeContentColumnInfo) rawDst;
            dst.pTimeColKey = src.pTimeColKey;
            dst._idColKey = src._idColKey;
            dst.billingClientColKey = src.billingClientColKey;
            dst.startDateColKey = src.startDateColKey;
            dst.durationColKey = src.durationColKey;
            dst.notesColKey = src.notesColKey;
            dst._localeColKey = src._localeColKey;
            dst._contactColKey = src._contactColKey;
            dst._linkedDocumentsColKey = src._linkedDocumentsColKey;
            dst._remindersColKey = src._remindersColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
        }
    }

    /**
     * Built once when the class loads; it describes the schema this proxy expects and is handed
     * out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread-local context, so its keys always
     * match the Realm that owns the row.
     */
    private RealmTimeContentColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that it holds the Realm, the row, and the
     * construction-time flags that setters check.
     */
    private ProxyState<RealmTimeContent> proxyState;
    /**
     * Lazily created wrapper around the row's list column, reused by later getter calls so each
     * call does not allocate a new RealmList.
     */
    private RealmList<RealmCommonLinkedDocument> _linkedDocumentsRealmList;

    /**
     * Relies on proxyState having been set by realm$injectObjectContext before this body runs, or
     * this line throws NullPointerException; until it runs, setters called during construction
     * take their under-construction path.
     */
    com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes repeated calls harmless, so the context is read only once per
        // proxy.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context is filled by newProxyInstance or copyOrUpdate just before the
        // constructor is called, then cleared by them afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTimeContentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTimeContent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, every setter returns without writing while the object is still under
        // construction, so field initializers in the superclass cannot overwrite stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmTime realmGet$pTime() {
        // Every getter starts with checkIfValid, so a read on an unusable Realm throws instead of
        // touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without loading anything; otherwise the linked object key is
        // turned into a RealmTime proxy from the same Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.pTimeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTime.class, proxyState.getRow$realm().getLink(columnInfo.pTimeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths: during construction, a value set by a field initializer is stored as a
     * default, skipped if defaults are off or the field is excluded; after construction, the link
     * is set directly on the row.
     */
    public void realmSet$pTime(RealmTime value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pTime")) {
                return;
            }
            // An unmanaged RealmTime is first written with copyToRealmOrUpdate, because a link can
            // only point at a row that already exists in this Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pTimeColKey);
            } else {
                // Checks the value is a valid managed object before its row's object key is read
                // for the link.
                proxyState.checkValidObject(value);
                // The final true marks the write as a default value, unlike the plain setLink used
                // after construction.
                row.getTable().setLink(columnInfo.pTimeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction the Realm is checked first, so a call on an unusable Realm throws
            // before any write is attempted.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.pTimeColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.pTimeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The primary key column is read like any string column; no null check is needed because
        // getString can return null itself.
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * During construction this does nothing, since the key is written when the row is created, for
     * example by OsObjectBuilder in copy; after construction it checks the Realm and then always
     * throws.
     */
    public void realmSet$_id(String value) {
        // Primary Key cannot be set
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public RealmTimeContentBillingClient realmGet$billingClient() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.billingClientColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTimeContentBillingClient.class, proxyState.getRow$realm().getLink(columnInfo.billingClientColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two paths as realmSet$pTime: during construction it honours the default and exclude
     * flags and copies an unmanaged client first; afterwards it writes the link directly.
     */
    public void realmSet$billingClient(RealmTimeContentBillingClient value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("billingClient")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.billingClientColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.billingClientColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.billingClientColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.billingClientColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first because getDate returns a plain Date and has no way to report
        // a stored null.
        if (proxyState.getRow$realm().isNull(columnInfo.startDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.startDateColKey);
    }

    /**
     * Plain value setters check only the accept-default flag; the exclude set is consulted only
     * for link and list fields.
     */
    public void realmSet$startDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored with setNull, since setDate takes a Date value and cannot store
                // null.
                row.getTable().setNull(columnInfo.startDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.startDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.startDateColKey, value);
            }
        }
    }

    public long realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        // duration is a required integer column, so there is no null case; the stored long is
        // returned as is.
        return (long) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    /**
     * Same construction and direct-write split as the other setters, with no null branch because
     * the value is a primitive long.
     */
    public void realmSet$duration(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
        }
    }

    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        // A stored null comes back as a Java null.
        return proxyState.getRow$realm().getString(columnInfo.notesColKey);
    }

    /**
     * Null and non-null values take separate calls, setNull or setString, in both the construction
     * and direct paths.
     */
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.notesColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
            }
        }
    }

    public String realmGet$_locale() {
        proxyState.getRealm$realm().checkIfValid();
        // Read the same way as notes; null is returned for a null column.
        return proxyState.getRow$realm().getString(columnInfo._localeColKey);
    }

    /**
     * Same shape as realmSet$notes, writing to the _locale column.
     */
    public void realmSet$_locale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._localeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._localeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._localeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._localeColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmTimeContentContact realmGet$_contact() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._contactColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTimeContentContact.class, proxyState.getRow$realm().getLink(columnInfo._contactColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two paths as realmSet$pTime: during construction an unmanaged contact is copied with
     * copyToRealmOrUpdate before linking; afterwards the link is set or cleared on the row
     * directly.
     */
    public void realmSet$_contact(RealmTimeContentContact value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_contact")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._contactColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._contactColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._contactColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo._contactColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The returned RealmList is a view over the row's list column, so later writes to the row show
     * up through it without refetching.
     */
    public RealmList<RealmCommonLinkedDocument> realmGet$_linkedDocuments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_linkedDocumentsRealmList != null) {
            return _linkedDocumentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._linkedDocumentsColKey);
            _linkedDocumentsRealmList = new RealmList<RealmCommonLinkedDocument>(RealmCommonLinkedDocument.class, osList, proxyState.getRealm$realm());
            return _linkedDocumentsRealmList;
        }
    }

    /**
     * During construction an unmanaged list is first rebuilt with managed items; then both paths
     * replace the stored list contents with the items of value, each item's row key being added in
     * order.
     */
    public void realmSet$_linkedDocuments(RealmList<RealmCommonLinkedDocument> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_linkedDocuments")) {
                return;
            }
            // Null entries and already-managed entries are kept as they are; each other entry is
            // written with copyToRealmOrUpdate and replaced by the returned managed object.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmCommonLinkedDocument> original = value;
                value = new RealmList<RealmCommonLinkedDocument>();
                for (RealmCommonLinkedDocument item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Reached by both paths, so construction-time writes also check the Realm before the list
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._linkedDocumentsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: stored list [A, B, C] and value [C, A, B] are both length 3, so positions 0
            // to 2 are overwritten with C, A and B in turn, without clearing first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmCommonLinkedDocument linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths, for example 3 stored against 2 given, clear the list and append
            // all given items; a null value simply leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmCommonLinkedDocument linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmTimeContentReminders realmGet$_reminders() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._remindersColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTimeContentReminders.class, proxyState.getRow$realm().getLink(columnInfo._remindersColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two paths as realmSet$pTime: during construction it honours the default and exclude
     * flags and copies an unmanaged reminders object first; afterwards it writes the link
     * directly.
     */
    public void realmSet$_reminders(RealmTimeContentReminders value) {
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
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._remindersColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._remindersColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo._remindersColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        // _isDirty is a required boolean column, so the getter has no null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    /**
     * Primitive setter; during construction it writes only when defaults are accepted, marking the
     * write as a default.
     */
    public void realmSet$_isDirty(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
        }
    }

    /**
     * Lists the 11 properties and their types that this proxy expects in the file; names and order
     * match RealmTimeContentColumnInfo, and link properties name their target class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 11 is the number of persisted properties added below and 0 the number of computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTimeContent", false, 11, 0);
        builder.addPersistedLinkProperty("", "pTime", RealmFieldType.OBJECT, "RealmTime");
        // The three flags are primary key, indexed and required: _id is the primary key and may
        // not be null.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "billingClient", RealmFieldType.OBJECT, "RealmTimeContentBillingClient");
        // startDate, notes and _locale are passed required = false, so they accept null, while
        // duration and _isDirty are required.
        builder.addPersistedProperty("", "startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_locale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "_contact", RealmFieldType.OBJECT, "RealmTimeContentContact");
        // The only list property; the others that point to classes are single links typed OBJECT.
        builder.addPersistedLinkProperty("", "_linkedDocuments", RealmFieldType.LIST, "RealmCommonLinkedDocument");
        builder.addPersistedLinkProperty("", "_reminders", RealmFieldType.OBJECT, "RealmTimeContentReminders");
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh key lookup for the given schema each time; callers keep the result.
     */
    public static RealmTimeContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTimeContentColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy for an existing row by filling the thread-local context, running the
     * constructor, which reads the context through realm$injectObjectContext, and clearing the
     * context again.
     */
    static com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false turns off default values, so field initializers in RealmTimeContent leave the
        // row's stored values alone.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmTimeContent.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object: an object already managed by this same Realm file is
     * returned as is, an object already handled in this call graph comes from cache, and otherwise
     * the row matching its _id is updated, when update is true, or a new row is created.
     */
    @SuppressWarnings("cast")
    public static RealmTimeContent copyOrUpdate(Realm realm, RealmTimeContentColumnInfo columnInfo, RealmTimeContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like unmanaged ones, even if they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> proxyState = ((RealmObjectProxy)object).realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Proxies bound to another thread are rejected before any write, since their rows
                // cannot be read on this thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed proxy, so an object reached twice, for
        // example through a shared link, is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTimeContent) cachedRealmObject;
        }

        RealmTimeContent realmObject = null;
        boolean canUpdate = update;
        // Update is only possible when a row with the same _id exists; if the lookup finds none,
        // canUpdate drops to false and a new row is created.
        if (canUpdate) {
            Table table = realm.getTable(RealmTimeContent.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            // Searches the primary key column for the first row with this string; Table.NO_MATCH
            // means no such row.
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update runs, so a cycle leading back to this
                    // object finds the existing proxy; the finally block clears the thread-local
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes every field onto the found row; copy creates a new row from object.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns its proxy; if this object was already handled
     * in the current call graph, the cached proxy is returned and nothing is written.
     */
    public static RealmTimeContent copy(Realm realm, RealmTimeContentColumnInfo columnInfo, RealmTimeContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTimeContent) cachedRealmObject;
        }

        Table table = realm.getTable(RealmTimeContent.class);
        // The builder gathers column values and writes them in a single step when the row is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addDate(columnInfo.startDateColKey, newObject.realmGet$startDate());
        builder.addInteger(columnInfo.durationColKey, newObject.realmGet$duration());
        builder.addString(columnInfo.notesColKey, newObject.realmGet$notes());
        builder.addString(columnInfo._localeColKey, newObject.realmGet$_locale());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is made after construction flags are cleared, so the link setters below take
        // their direct-write path.
        com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmTime pTimeObj = newObject.realmGet$pTime();
        if (pTimeObj == null) {
            // A null link is written explicitly so the stored link is cleared.
            realmObjectCopy.realmSet$pTime(null);
        } else {
            // A linked object already copied earlier in this graph reuses its proxy; for example,
            // two contents sharing one RealmTime end up linked to the same row.
            RealmTime cachepTime = (RealmTime) cache.get(pTimeObj);
            if (cachepTime != null) {
                realmObjectCopy.realmSet$pTime(cachepTime);
            } else {
                // Otherwise the linked object is copied or updated recursively with the same
                // update flag, cache and flags.
                realmObjectCopy.realmSet$pTime(com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.RealmTimeColumnInfo) realm.getSchema().getColumnInfo(RealmTime.class), pTimeObj, update, cache, flags));
            }
        }

        RealmTimeContentBillingClient billingClientObj = newObject.realmGet$billingClient();
        if (billingClientObj == null) {
            realmObjectCopy.realmSet$billingClient(null);
        } else {
            RealmTimeContentBillingClient cachebillingClient = (RealmTimeContentBillingClient) cache.get(billingClientObj);
            if (cachebillingClient != null) {
                realmObjectCopy.realmSet$billingClient(cachebillingClient);
            } else {
                // Same handling as pTime for the billingClient link.
                realmObjectCopy.realmSet$billingClient(com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.RealmTimeContentBillingClientColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentBillingClient.class), billingClientObj, update, cache, flags));
            }
        }

        RealmTimeContentContact _contactObj = newObject.realmGet$_contact();
        if (_contactObj == null) {
            realmObjectCopy.realmSet$_contact(null);
        } else {
            RealmTimeContentContact cache_contact = (RealmTimeContentContact) cache.get(_contactObj);
            if (cache_contact != null) {
                realmObjectCopy.realmSet$_contact(cache_contact);
            } else {
                // Same handling as pTime for the _contact link.
                realmObjectCopy.realmSet$_contact(com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.RealmTimeContentContactColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentContact.class), _contactObj, update, cache, flags));
            }
        }

        RealmList<RealmCommonLinkedDocument> _linkedDocumentsList = newObject.realmGet$_linkedDocuments();
        // Only a non-null source list is copied; a null list leaves the new row's list untouched.
        if (_linkedDocumentsList != null) {
            RealmList<RealmCommonLinkedDocument> _linkedDocumentsRealmList = realmObjectCopy.realmGet$_linkedDocuments();
            // The new row's list is cleared before the items are appended in source order.
            _linkedDocumentsRealmList.clear();
            for (int i = 0; i < _linkedDocumentsList.size(); i++) {
                RealmCommonLinkedDocument _linkedDocumentsItem = _linkedDocumentsList.get(i);
                // Each item goes through the cache first, so an item that appears twice in the
                // list, or elsewhere in the graph, is stored once and linked twice.
                RealmCommonLinkedDocument cache_linkedDocuments = (RealmCommonLinkedDocument) cache.get(_linkedDocumentsItem);
                if (cache_linkedDocuments != null) {
                    _linkedDocumentsRealmList.add(cache_linkedDocuments);
                } else {
                    _linkedDocumentsRealmList.add(com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.RealmCommonLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmCommonLinkedDocument.class), _linkedDocumentsList.get(i), update, cache, flags));
                }
            }
        }

        RealmTimeContentReminders _remindersObj = newObject.realmGet$_reminders();
        if (_remindersObj == null) {
            realmObjectCopy.realmSet$_reminders(null);
        } else {
            RealmTimeContentReminders cache_reminders = (RealmTimeContentReminders) cache.get(_remindersObj);
            if (cache_reminders != null) {
                realmObjectCopy.realmSet$_reminders(cache_reminders);
            } else {
                // Same handling as pTime for the _reminders link.
                realmObjectCopy.realmSet$_reminders(com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.RealmTimeContentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentReminders.class), _remindersObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object and everything it links to straight into table rows without building proxies,
     * and returns the row's object key; cache maps each written object to its key for this whole
     * pass.
     */
    public static long insertOrUpdate(Realm realm, RealmTimeContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            // An object already managed by this same file is not rewritten; its existing key is
            // returned.
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmTimeContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmTimeContentColumnInfo columnInfo = (RealmTimeContentColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContent.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // When _id is null no lookup is made, and a row is requested with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this _id; otherwise the existing row is
            // overwritten field by field below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the links are written, so a cycle back to this object resolves to this row
        // instead of recursing forever.
        cache.put(object, rowIndex);

        RealmTime pTimeObj = object.realmGet$pTime();
        if (pTimeObj != null) {
            Long cacheItemIndexpTime = cache.get(pTimeObj);
            if (cacheItemIndexpTime == null) {
                // A linked object not yet written in this pass is inserted or updated recursively,
                // and its key is used for the link.
                cacheItemIndexpTime = com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.insertOrUpdate(realm, pTimeObj, cache);
            }
            // The final false marks the value as not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.pTimeColKey, rowIndex, cacheItemIndexpTime, false);
        } else {
            // A null link is cleared explicitly, so an update also removes links present in the
            // old row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pTimeColKey, rowIndex);
        }

        RealmTimeContentBillingClient billingClientObj = object.realmGet$billingClient();
        if (billingClientObj != null) {
            Long cacheItemIndexbillingClient = cache.get(billingClientObj);
            if (cacheItemIndexbillingClient == null) {
                cacheItemIndexbillingClient = com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.insertOrUpdate(realm, billingClientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.billingClientColKey, rowIndex, cacheItemIndexbillingClient, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.billingClientColKey, rowIndex);
        }

        java.util.Date realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            // Dates are stored as millisecond timestamps taken from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
        }
        // duration is written without a null check because it is a primitive long.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, object.realmGet$duration(), false);
        String realmGet$notes = object.realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
        }
        String realmGet$_locale = object.realmGet$_locale();
        if (realmGet$_locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._localeColKey, rowIndex, realmGet$_locale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._localeColKey, rowIndex, false);
        }

        RealmTimeContentContact _contactObj = object.realmGet$_contact();
        if (_contactObj != null) {
            Long cacheItemIndex_contact = cache.get(_contactObj);
            if (cacheItemIndex_contact == null) {
                cacheItemIndex_contact = com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.insertOrUpdate(realm, _contactObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._contactColKey, rowIndex, cacheItemIndex_contact, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._contactColKey, rowIndex);
        }

        // Opens the row's list column directly, since no proxy exists here.
        OsList osList_linkedDocuments = new OsList(table.getUncheckedRow(rowIndex), columnInfo._linkedDocumentsColKey);
        RealmList<RealmCommonLinkedDocument> _linkedDocumentsList = object.realmGet$_linkedDocuments();
        // Lists of equal length are overwritten position by position; for example a stored [X, Y]
        // and a source [Y, X] give [Y, X] without a clear.
        if (_linkedDocumentsList != null && _linkedDocumentsList.size() == osList_linkedDocuments.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = _linkedDocumentsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmCommonLinkedDocument linkedDocumentsItem = _linkedDocumentsList.get(i);
                Long cacheItemIndex_linkedDocuments = cache.get(linkedDocumentsItem);
                if (cacheItemIndex_linkedDocuments == null) {
                    cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, linkedDocumentsItem, cache);
                }
                osList_linkedDocuments.setRow(i, cacheItemIndex_linkedDocuments);
            }
        } else {
            // Otherwise the list is emptied and every item appended; a null source list leaves it
            // empty.
            osList_linkedDocuments.removeAll();
            if (_linkedDocumentsList != null) {
                // Each item resolves to a row key through the cache, or by inserting it
                // recursively.
                for (RealmCommonLinkedDocument linkedDocumentsItem : _linkedDocumentsList) {
                    Long cacheItemIndex_linkedDocuments = cache.get(linkedDocumentsItem);
                    if (cacheItemIndex_linkedDocuments == null) {
                        cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, linkedDocumentsItem, cache);
                    }
                    osList_linkedDocuments.addRow(cacheItemIndex_linkedDocuments);
                }
            }
        }

        RealmTimeContentReminders _remindersObj = object.realmGet$_reminders();
        if (_remindersObj != null) {
            Long cacheItemIndex_reminders = cache.get(_remindersObj);
            if (cacheItemIndex_reminders == null) {
                cacheItemIndex_reminders = com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.insertOrUpdate(realm, _remindersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._remindersColKey, rowIndex, cacheItemIndex_reminders, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._remindersColKey, rowIndex);
        }
        // _isDirty is written last; all 11 properties are set on every call, so an existing row
        // ends up fully replaced.
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that shares one cache across all objects and looks up the table
     * and column keys once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmTimeContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmTimeContentColumnInfo columnInfo = (RealmTimeContentColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContent.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmTimeContent object = null;
        while (objects.hasNext()) {
            object = (RealmTimeContent) objects.next();
            // Objects already written earlier, either in this loop or as links of an earlier
            // object, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same file is only recorded with its existing key so
                    // that later links to it resolve; its fields are not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object is written exactly as in the single-object insertOrUpdate:
            // find or create the row by _id, cache its key, then write every field.
            String primaryKeyValue = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before the links are written so that cycles resolve to this row.
            cache.put(object, rowIndex);

            RealmTime pTimeObj = object.realmGet$pTime();
            if (pTimeObj != null) {
                Long cacheItemIndexpTime = cache.get(pTimeObj);
                if (cacheItemIndexpTime == null) {
                    cacheItemIndexpTime = com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.insertOrUpdate(realm, pTimeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.pTimeColKey, rowIndex, cacheItemIndexpTime, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.pTimeColKey, rowIndex);
            }

            RealmTimeContentBillingClient billingClientObj = object.realmGet$billingClient();
            if (billingClientObj != null) {
                Long cacheItemIndexbillingClient = cache.get(billingClientObj);
                if (cacheItemIndexbillingClient == null) {
                    cacheItemIndexbillingClient = com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.insertOrUpdate(realm, billingClientObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.billingClientColKey, rowIndex, cacheItemIndexbillingClient, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.billingClientColKey, rowIndex);
            }

            java.util.Date realmGet$startDate = object.realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, object.realmGet$duration(), false);
            String realmGet$notes = object.realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
            }
            String realmGet$_locale = object.realmGet$_locale();
            if (realmGet$_locale != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._localeColKey, rowIndex, realmGet$_locale, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._localeColKey, rowIndex, false);
            }

            RealmTimeContentContact _contactObj = object.realmGet$_contact();
            if (_contactObj != null) {
                Long cacheItemIndex_contact = cache.get(_contactObj);
                if (cacheItemIndex_contact == null) {
                    cacheItemIndex_contact = com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.insertOrUpdate(realm, _contactObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._contactColKey, rowIndex, cacheItemIndex_contact, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._contactColKey, rowIndex);
            }

            // The list column is replaced with the same equal-length and clear-and-append rule as
            // the single-object form.
            OsList osList_linkedDocuments = new OsList(table.getUncheckedRow(rowIndex), columnInfo._linkedDocumentsColKey);
            RealmList<RealmCommonLinkedDocument> _linkedDocumentsList = object.realmGet$_linkedDocuments();
            if (_linkedDocumentsList != null && _linkedDocumentsList.size() == osList_linkedDocuments.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = _linkedDocumentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmCommonLinkedDocument linkedDocumentsItem = _linkedDocumentsList.get(i);
                    Long cacheItemIndex_linkedDocuments = cache.get(linkedDocumentsItem);
                    if (cacheItemIndex_linkedDocuments == null) {
                        cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, linkedDocumentsItem, cache);
                    }
                    osList_linkedDocuments.setRow(i, cacheItemIndex_linkedDocuments);
                }
            } else {
                osList_linkedDocuments.removeAll();
                if (_linkedDocumentsList != null) {
                    for (RealmCommonLinkedDocument linkedDocumentsItem : _linkedDocumentsList) {
                        Long cacheItemIndex_linkedDocuments = cache.get(linkedDocumentsItem);
                        if (cacheItemIndex_linkedDocuments == null) {
                            cacheItemIndex_linkedDocuments = com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, linkedDocumentsItem, cache);
                        }
                        osList_linkedDocuments.addRow(cacheItemIndex_linkedDocuments);
                    }
                }
            }

            RealmTimeContentReminders _remindersObj = object.realmGet$_reminders();
            if (_remindersObj != null) {
                Long cacheItemIndex_reminders = cache.get(_remindersObj);
                if (cacheItemIndex_reminders == null) {
                    cacheItemIndex_reminders = com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.insertOrUpdate(realm, _remindersObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._remindersColKey, rowIndex, cacheItemIndex_reminders, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._remindersColKey, rowIndex);
            }
            // All fields are set, so an existing row ends up matching the object completely.
            Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links to a limited depth; beyond maxDepth
     * a link becomes null. Example with maxDepth 1: the root is copied at depth 0, its pTime at
     * depth 1, pTime's own links come back null at depth 2, and lists at depth 1 are set to null.
     */
    public static RealmTimeContent createDetachedCopy(RealmTimeContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null both for a null source and for anything deeper than maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmTimeContent unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth already holds at least as many levels,
            // so it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTimeContent) cachedObject.object;
            }
            // The cached copy was made at a deeper level; refill it from this depth.
            unmanagedObject = (RealmTimeContent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmTimeContent();
            // The new copy is cached before any link is followed, so a cycle back to this object
            // returns this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of all fields
        RealmTimeContent unmanagedCopy = unmanagedObject;
        RealmTimeContent realmSource = realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy)realmSource).realmGet$proxyState().getRealm$realm();
        // Link fields are copied recursively at currentDepth + 1 with the shared cache.
        unmanagedCopy.realmSet$pTime(com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.createDetachedCopy(realmSource.realmGet$pTime(), currentDepth + 1, maxDepth, cache));
        // On an unmanaged object this setter just stores the key value.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$billingClient(com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.createDetachedCopy(realmSource.realmGet$billingClient(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$_locale(realmSource.realmGet$_locale());
        unmanagedCopy.realmSet$_contact(com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.createDetachedCopy(realmSource.realmGet$_contact(), currentDepth + 1, maxDepth, cache));
        // At the depth limit the list is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$_linkedDocuments(null);
        } else {
            RealmList<RealmCommonLinkedDocument> manged_linkedDocuments = realmSource.realmGet$_linkedDocuments();
            RealmList<RealmCommonLinkedDocument> unmanged_linkedDocuments = new RealmList<RealmCommonLinkedDocument>();
            // The empty list is attached first and filled afterwards; each item is copied at the
            // next depth and may come back null when beyond maxDepth.
            unmanagedCopy.realmSet$_linkedDocuments(unmanged_linkedDocuments);
            int nextDepth = currentDepth + 1;
            int size = manged_linkedDocuments.size();
            for(int i = 0 ; i < size ; i++) {
                RealmCommonLinkedDocument item = com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.createDetachedCopy(manged_linkedDocuments.get(i), nextDepth, maxDepth, cache);
                unmanged_linkedDocuments.add(item);
            }
        }
        unmanagedCopy.realmSet$_reminders(com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.createDetachedCopy(realmSource.realmGet$_reminders(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$_isDirty(realmSource.realmGet$_isDirty());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing row behind realmObject with the values of newObject,
     * copying or updating linked objects first, then returns realmObject itself.
     */
    static RealmTimeContent update(Realm realm, RealmTimeContentColumnInfo columnInfo, RealmTimeContent realmObject, RealmTimeContent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmTimeContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        RealmTime pTimeObj = newObject.realmGet$pTime();
        if (pTimeObj == null) {
            // Nulls are added explicitly, so a link present on the stored row is cleared when the
            // new value is null.
            builder.addNull(columnInfo.pTimeColKey);
        } else {
            RealmTime cachepTime = (RealmTime) cache.get(pTimeObj);
            if (cachepTime != null) {
                builder.addObject(columnInfo.pTimeColKey, cachepTime);
            } else {
                // Unlike copy, nested objects are always passed update = true, since this path is
                // only taken for updates.
                builder.addObject(columnInfo.pTimeColKey, com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.RealmTimeColumnInfo) realm.getSchema().getColumnInfo(RealmTime.class), pTimeObj, true, cache, flags));
            }
        }

        // _id is written with its current value; the row was found by this same key in
        // copyOrUpdate.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        RealmTimeContentBillingClient billingClientObj = newObject.realmGet$billingClient();
        if (billingClientObj == null) {
            builder.addNull(columnInfo.billingClientColKey);
        } else {
            RealmTimeContentBillingClient cachebillingClient = (RealmTimeContentBillingClient) cache.get(billingClientObj);
            if (cachebillingClient != null) {
                builder.addObject(columnInfo.billingClientColKey, cachebillingClient);
            } else {
                builder.addObject(columnInfo.billingClientColKey, com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.RealmTimeContentBillingClientColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentBillingClient.class), billingClientObj, true, cache, flags));
            }
        }

        builder.addDate(columnInfo.startDateColKey, newObject.realmGet$startDate());
        builder.addInteger(columnInfo.durationColKey, newObject.realmGet$duration());
        builder.addString(columnInfo.notesColKey, newObject.realmGet$notes());
        builder.addString(columnInfo._localeColKey, newObject.realmGet$_locale());

        RealmTimeContentContact _contactObj = newObject.realmGet$_contact();
        if (_contactObj == null) {
            builder.addNull(columnInfo._contactColKey);
        } else {
            RealmTimeContentContact cache_contact = (RealmTimeContentContact) cache.get(_contactObj);
            if (cache_contact != null) {
                builder.addObject(columnInfo._contactColKey, cache_contact);
            } else {
                builder.addObject(columnInfo._contactColKey, com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.RealmTimeContentContactColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentContact.class), _contactObj, true, cache, flags));
            }
        }

        RealmList<RealmCommonLinkedDocument> _linkedDocumentsList = newObject.realmGet$_linkedDocuments();
        if (_linkedDocumentsList != null) {
            // A new list of managed items is built; addObjectList then replaces the stored list
            // with it.
            RealmList<RealmCommonLinkedDocument> _linkedDocumentsManagedList = new RealmList<RealmCommonLinkedDocument>();
            for (int i = 0; i < _linkedDocumentsList.size(); i++) {
                RealmCommonLinkedDocument _linkedDocumentsItem = _linkedDocumentsList.get(i);
                RealmCommonLinkedDocument cache_linkedDocuments = (RealmCommonLinkedDocument) cache.get(_linkedDocumentsItem);
                if (cache_linkedDocuments != null) {
                    _linkedDocumentsManagedList.add(cache_linkedDocuments);
                } else {
                    _linkedDocumentsManagedList.add(com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.RealmCommonLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmCommonLinkedDocument.class), _linkedDocumentsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._linkedDocumentsColKey, _linkedDocumentsManagedList);
        } else {
            // A null list is stored as an empty list, so updating with a null list removes all
            // stored items.
            builder.addObjectList(columnInfo._linkedDocumentsColKey, new RealmList<RealmCommonLinkedDocument>());
        }

        RealmTimeContentReminders _remindersObj = newObject.realmGet$_reminders();
        if (_remindersObj == null) {
            builder.addNull(columnInfo._remindersColKey);
        } else {
            RealmTimeContentReminders cache_reminders = (RealmTimeContentReminders) cache.get(_remindersObj);
            if (cache_reminders != null) {
                builder.addObject(columnInfo._remindersColKey, cache_reminders);
            } else {
                builder.addObject(columnInfo._remindersColKey, com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.RealmTimeContentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentReminders.class), _remindersObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());

        // Writes all gathered values onto the row that has this _id in a single step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Linked objects are shown only by type name or "null", and the list only by its size, so the
     * output never follows links.
     */
    @Override
    public String toString() {
        // Checked first so that an object on a closed Realm or a deleted row gives a fixed string
        // instead of throwing from a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTimeContent = proxy[");
        stringBuilder.append("{pTime:");
        stringBuilder.append(realmGet$pTime() != null ? "RealmTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billingClient:");
        stringBuilder.append(realmGet$billingClient() != null ? "RealmTimeContentBillingClient" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_locale:");
        stringBuilder.append(realmGet$_locale() != null ? realmGet$_locale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_contact:");
        stringBuilder.append(realmGet$_contact() != null ? "RealmTimeContentContact" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_linkedDocuments:");
        stringBuilder.append("RealmList<RealmCommonLinkedDocument>[").append(realmGet$_linkedDocuments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_reminders:");
        stringBuilder.append(realmGet$_reminders() != null ? "RealmTimeContentReminders" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key the usual 17 and 31 way; the key is folded to
     * an int by XOR of its high and low halves, so a key of 5 contributes 5.
     */
    @Override
    public int hashCode() {
        // Does not include the frozen state or version that equals compares, so objects that are
        // equal always get equal hash codes.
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
     * Two proxies are equal when they have the same class, realm path, frozen state, snapshot
     * version, table name and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy aRealmTimeContent = (com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy)o;

        final BaseRealm otherRealm = aRealmTimeContent.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String otherRealmPath = otherRealm.getPath();
        final String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Frozen snapshots of the same row taken at different versions are therefore not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTimeContent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same row in the same file and version is equal even when reached through two
        // different proxy instances.
        if (proxyState.getRow$realm().getObjectKey() != aRealmTimeContent.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
