/*
 * Maps the RealmJobPortalFileAttachments model onto one Realm table row. A proxy subclass reads
 * and writes each field directly against its row. Static helpers copy unmanaged objects in, update
 * existing rows, bulk-insert through native table calls, detach managed objects and describe the
 * expected schema. Column keys are resolved once per schema into the nested column-info holder,
 * and every accessor uses them. Copy, update and insert all find rows by the string _id and
 * recurse into the single pJobData link, passing one cache map along so that an object reached
 * twice is written once.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments;
import com.evmemex.datastore.realm.entity.RealmJobsData;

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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is bound to one row through proxyState. Every getter first checks that the owning
 * Realm is still usable, then reads its column by key from columnInfo. Every setter has two
 * branches. The under-construction branch writes through the Table, and only when default values
 * are accepted. The normal branch writes through the Row after the same validity check.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy extends RealmJobPortalFileAttachments
    implements RealmObjectProxy {

    /**
     * Holds the table column key for each of the 14 persisted fields. The keys are resolved by
     * name from the schema once, so accessors never look columns up by name.
     */
    @SuppressWarnings("unused")
    static final class RealmJobPortalFileAttachmentsColumnInfo extends ColumnInfo {
        /**
         * Key of the link column to RealmJobsData; the remaining keys belong to plain value
         * columns and follow the schema order.
         */
        long pJobDataColKey;
        long _deleteStatusColKey;
        long _idColKey;
        long serverIdColKey;
        long revisionIdColKey;
        long mimeTypeColKey;
        long fileSizeColKey;
        long fileNameColKey;
        long _uploadedAtColKey;
        long uploaderColKey;
        long roleColKey;
        long urlColKey;
        long uriColKey;
        long localFileIdColKey;

        /**
         * Resolves every key from the object schema named RealmJobPortalFileAttachments, the same
         * class name registered in createExpectedObjectSchemaInfo.
         */
        RealmJobPortalFileAttachmentsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 passed here is the number of columns registered below; a column added later
            // needs this count raised to match.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmJobPortalFileAttachments");
            // The Java name and the stored name are identical for every field of this model, so
            // both arguments repeat the same string.
            this.pJobDataColKey = addColumnDetails("pJobData", "pJobData", objectSchemaInfo);
            this._deleteStatusColKey = addColumnDetails("_deleteStatus", "_deleteStatus", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.revisionIdColKey = addColumnDetails("revisionId", "revisionId", objectSchemaInfo);
            this.mimeTypeColKey = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
            this.fileSizeColKey = addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.fileNameColKey = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this._uploadedAtColKey = addColumnDetails("_uploadedAt", "_uploadedAt", objectSchemaInfo);
            this.uploaderColKey = addColumnDetails("uploader", "uploader", objectSchemaInfo);
            this.roleColKey = addColumnDetails("role", "role", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.uriColKey = addColumnDetails("uri", "uri", objectSchemaInfo);
            this.localFileIdColKey = addColumnDetails("localFileId", "localFileId", objectSchemaInfo);
        }

        /**
         * Builds a mutable or immutable copy of another holder: the base constructor copies shared
         * state, then copy(src, this) fills in all 14 keys.
         */
        RealmJobPortalFileAttachmentsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by ColumnInfo to take a snapshot; the result carries the same keys as this holder,
         * with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmJobPortalFileAttachmentsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RealmJobPortalFileAttachmentsColumnInfo src = (RealmJobPortalFileAttachmentsColumnInfo) rawSrc;
            RealmJobPortalFileAttachmentsColumnInfo dst = (RealmJobPortalFileAttachmentsColumnInfo) rawDst;
            dst.pJobDataColKey = src.pJobDataColKey;
            dst._deleteStatusColKey = src._deleteStatusColKey;
            dst._idColKey = src._idColKey;
            dst.serverIdColKey = src.serverIdColKey;
            dst.revisionIdColKey = src.revisionIdColKey;
            dst.mimeTypeColKey = src.mimeTypeColKey;
            dst.fileSizeColKey = src.fileSizeColKey;
            dst.fileNameColKey = src.fileNameColKey;
            dst._uploadedAtColKey = src._uploadedAtColKey;
            dst.uploaderColKey = src.uploaderColKey;
            dst.roleColKey = src.roleColKey;
            dst.urlColKey = src.urlColKey;
            dst.uriColKey = src.uriColKey;
            dst.localFileIdColKey = src.localFileIdColKey;
        }
    }

    /**
     * Built once when the class loads, and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext, not by the constructor; all column keys used by the
     * accessors come from this instance.
     */
    private RealmJobPortalFileAttachmentsColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, its row, the default-value flag and the excluded-field list;
     * getters, setters, equals and hashCode all read through it.
     */
    private ProxyState<RealmJobPortalFileAttachments> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have bound it
     * from the thread's object context. That is why newProxyInstance and copyOrUpdate set the
     * context just before calling new. After this line, setters leave the under-construction
     * branch.
     */
    com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmJobPortalFileAttachmentsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmJobPortalFileAttachments>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmJobsData realmGet$pJobData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pJobDataColKey)) {
            return null;
        }
        return (RealmJobsData) proxyState.getRealm$realm().get(RealmJobsData.class, proxyState.getRow$realm().getLink(columnInfo.pJobDataColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$pJobData(RealmJobsData value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a setter called while the proxy is being built is
            // ignored and the row keeps what it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched during construction; this link setter is the only
            // setter here that consults the exclusion list.
            if (proxyState.getExcludeFields$realm().contains("pJobData")) {
                return;
            }
            // The copy happens before the null check, so by the time a link is written the value
            // is managed and has a row key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pJobDataColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Writes through the Table using this row's object key; the trailing true marks the
            // write as a default value.
            row.getTable().setLink(columnInfo.pJobDataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            // Throws if the Realm has been closed or is used from a thread it does not belong to,
            // before anything is written.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.pJobDataColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Stores only the target's object key; the linked RealmJobsData row itself is not
            // modified.
            proxyState.getRow$realm().setLink(columnInfo.pJobDataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$_deleteStatus() {
        // The column is nullable, so a null cell comes back as a Java null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._deleteStatusColKey);
    }

    @Override
    public void realmSet$_deleteStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, matching the link setter
                // above.
                row.getTable().setNull(columnInfo._deleteStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._deleteStatusColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._deleteStatusColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo._deleteStatusColKey, value);
        }
    }

    @Override
    public String realmGet$_id() {
        // _id is the primary key; it is read like any other string column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // currently, fields that are part of the primary key are not allowed to be changed.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    @Override
    public void realmSet$serverId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serverIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serverIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
        }
    }

    @Override
    public String realmGet$revisionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.revisionIdColKey);
    }

    @Override
    public void realmSet$revisionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.revisionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.revisionIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.revisionIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.revisionIdColKey, value);
        }
    }

    @Override
    public String realmGet$mimeType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mimeTypeColKey);
    }

    @Override
    public void realmSet$mimeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mimeTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mimeTypeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mimeTypeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.mimeTypeColKey, value);
        }
    }

    @Override
    public long realmGet$fileSize() {
        // fileSize is a required integer column, so there is no null check and 0 is an ordinary
        // value.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.fileSizeColKey);
    }

    @Override
    public void realmSet$fileSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileSizeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.fileSizeColKey, value);
        }
    }

    @Override
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileNameColKey);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fileNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fileNameColKey, value);
        }
    }

    @Override
    public Date realmGet$_uploadedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo._uploadedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo._uploadedAtColKey);
    }

    @Override
    public void realmSet$_uploadedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._uploadedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo._uploadedAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._uploadedAtColKey);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo._uploadedAtColKey, value);
        }
    }

    @Override
    public String realmGet$uploader() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uploaderColKey);
    }

    @Override
    public void realmSet$uploader(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uploaderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uploaderColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uploaderColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.uploaderColKey, value);
        }
    }

    @Override
    public String realmGet$role() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roleColKey);
    }

    @Override
    public void realmSet$role(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.roleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.roleColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.roleColKey, value);
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
        }
    }

    @Override
    public String realmGet$uri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uriColKey);
    }

    @Override
    public void realmSet$uri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uriColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uriColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uriColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.uriColKey, value);
        }
    }

    @Override
    public String realmGet$localFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.localFileIdColKey);
    }

    @Override
    public void realmSet$localFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localFileIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.localFileIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.localFileIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.localFileIdColKey, value);
        }
    }

    /**
     * Lists the 14 persisted properties, one link and 13 value columns, in the same order as the
     * column-info holder. The 14 passed to the Builder is that count, and the 0 is the number of
     * computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmJobPortalFileAttachments", false, 14, 0);
        // pJobData is a single-object link whose target class is RealmJobsData.
        builder.addPersistedLinkProperty("", "pJobData", RealmFieldType.OBJECT, "RealmJobsData");
        builder.addPersistedProperty("", "_deleteStatus", RealmFieldType.STRING, false, false, false);
        // _id is flagged as primary key and required. serverId below is the only indexed property,
        // and fileSize is the only other required one.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "revisionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mimeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_uploadedAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "uploader", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "role", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "localFileId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Gives schema setup the description built at class load time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys for a given schema; each Realm schema gets its own holder.
     */
    public static RealmJobPortalFileAttachmentsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmJobPortalFileAttachmentsColumnInfo(schemaInfo);
    }

    /**
     * Sets the thread's object context, constructs the proxy so that realm$injectObjectContext
     * picks up the row, then clears the context. The default-value flag is false, so setter calls
     * made during construction do not write to the row.
     */
    static com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmJobPortalFileAttachments.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a Realm with the same path, and throws
     * for a live proxy owned by another thread. Otherwise a copy already made in this call tree is
     * returned. If update is false, the object is copied into a new row. If update is true and a
     * row with the same _id exists, that row is wrapped, cached and overwritten.
     */
    public static RealmJobPortalFileAttachments copyOrUpdate(Realm realm, RealmJobPortalFileAttachmentsColumnInfo columnInfo, RealmJobPortalFileAttachments object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Frozen proxies skip this check entirely and are copied or used for an update
                // like unmanaged objects.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different file path: the object falls through and is copied
                // into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during this call tree, so an
        // object reached twice, for example through a cycle, gets only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmJobPortalFileAttachments) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(RealmJobPortalFileAttachments.class);
            long pkColumnKey = columnInfo._idColKey;
            // Looks the row up by the source's _id; the key must already be set on the source for
            // a match to be found.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            // If no row has this _id, the call turns into a plain copy. The caller's flag is still
            // passed down when pJobData is copied.
            if (rowIndex == Table.NO_MATCH) {
                return copy(realm, columnInfo, object, update, cache, flags);
            } else {
                try {
                    // The context is set only long enough to build a proxy around the found row;
                    // the finally clause clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy();
                    // Cached before update runs, so a link that leads back to this object from
                    // RealmJobsData resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Whenever update is true, realmObject is non-null here, because the no-match case already
        // returned above.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all value columns into one OsObjectBuilder, creates the row, caches its proxy, and
     * only then sets pJobData. The update flag is not used for this object's own columns; it is
     * only passed on when the linked RealmJobsData is copied.
     */
    public static RealmJobPortalFileAttachments copy(Realm realm, RealmJobPortalFileAttachmentsColumnInfo columnInfo, RealmJobPortalFileAttachments newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmJobPortalFileAttachments) cachedRealmObject;
        }

        Table table = realm.getTable(RealmJobPortalFileAttachments.class);
        // The caller's ImportFlag set goes to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._deleteStatusColKey, newObject.realmGet$_deleteStatus());
        // _id goes into the builder with the other values, so the row is created with its primary
        // key already in place rather than set afterwards.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, newObject.realmGet$revisionId());
        builder.addString(columnInfo.mimeTypeColKey, newObject.realmGet$mimeType());
        // fileSize goes in as an integer; it has no null case.
        builder.addInteger(columnInfo.fileSizeColKey, newObject.realmGet$fileSize());
        builder.addString(columnInfo.fileNameColKey, newObject.realmGet$fileName());
        // A null date is handed to the builder as is, and the column stays nullable.
        builder.addDate(columnInfo._uploadedAtColKey, newObject.realmGet$_uploadedAt());
        builder.addString(columnInfo.uploaderColKey, newObject.realmGet$uploader());
        builder.addString(columnInfo.roleColKey, newObject.realmGet$role());
        builder.addString(columnInfo.urlColKey, newObject.realmGet$url());
        builder.addString(columnInfo.uriColKey, newObject.realmGet$uri());
        builder.addString(columnInfo.localFileIdColKey, newObject.realmGet$localFileId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row the same way newProxyInstance does, with defaults from construction
        // not written.
        com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmJobsData pJobDataObj = newObject.realmGet$pJobData();
        if (pJobDataObj == null) {
            // Uses the proxy setter, which after construction clears the link.
            realmObjectCopy.realmSet$pJobData(null);
        } else {
            // A RealmJobsData already copied earlier in this call tree is reused instead of being
            // copied again.
            RealmJobsData cachePJobData = (RealmJobsData) cache.get(pJobDataObj);
            if (cachePJobData != null) {
                realmObjectCopy.realmSet$pJobData(cachePJobData);
            } else {
                // Otherwise the target is copied or updated with the same update flag, cache and
                // flags, so its own links recurse the same way.
                realmObjectCopy.realmSet$pJobData(io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.copyOrUpdate(realm, (io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.RealmJobsDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsData.class), pJobDataObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls, without building proxies,
     * and returns its row's object key. A live proxy of a Realm with the same path just returns
     * its own key and writes nothing. Otherwise the row is found by _id or created with that key,
     * recorded in cache, and then every column is written, nulls included, so an existing row is
     * fully overwritten.
     */
    public static long insertOrUpdate(Realm realm, RealmJobPortalFileAttachments object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmJobPortalFileAttachments.class);
        long tableNativePtr = table.getNativePtr();
        RealmJobPortalFileAttachmentsColumnInfo columnInfo = (RealmJobPortalFileAttachmentsColumnInfo) realm.getSchema().getColumnInfo(RealmJobPortalFileAttachments.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup and goes straight to createRowWithPrimaryKey with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the link is followed, so a RealmJobsData that leads back to this object
        // finds this row key instead of inserting it again.
        cache.put(object, rowIndex);
        RealmJobsData pJobDataObj = object.realmGet$pJobData();
        if (pJobDataObj != null) {
            Long cachePJobData = cache.get(pJobDataObj);
            if (cachePJobData == null) {
                // The recursive call shares the same cache, and the key it returns becomes the
                // link target.
                cachePJobData = io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.insertOrUpdate(realm, pJobDataObj, cache);
            }
            // The final false on each native setter marks the write as not being a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.pJobDataColKey, rowIndex, cachePJobData, false);
        } else {
            // A null link in the source clears any link an existing row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pJobDataColKey, rowIndex);
        }
        String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
        if (realmGet$_deleteStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, realmGet$_deleteStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, false);
        }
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
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColKey, rowIndex, realmGet$mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeColKey, rowIndex, false);
        }
        // Written without a null check because the getter returns a primitive long.
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, rowIndex, object.realmGet$fileSize(), false);
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
        }
        Date realmGet$_uploadedAt = object.realmGet$_uploadedAt();
        if (realmGet$_uploadedAt != null) {
            // The date is stored as getTime(), milliseconds since the epoch; for example, new
            // Date(1500) is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._uploadedAtColKey, rowIndex, realmGet$_uploadedAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._uploadedAtColKey, rowIndex, false);
        }
        String realmGet$uploader = object.realmGet$uploader();
        if (realmGet$uploader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploaderColKey, rowIndex, realmGet$uploader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploaderColKey, rowIndex, false);
        }
        String realmGet$role = object.realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, rowIndex, realmGet$role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
        }
        String realmGet$uri = object.realmGet$uri();
        if (realmGet$uri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uriColKey, rowIndex, realmGet$uri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uriColKey, rowIndex, false);
        }
        String realmGet$localFileId = object.realmGet$localFileId();
        if (realmGet$localFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localFileIdColKey, rowIndex, realmGet$localFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localFileIdColKey, rowIndex, false);
        }
        // The same key is also in cache, so later objects linking to this one reuse it.
        return rowIndex;
    }

    /**
     * Performs the same per-object steps as the single insertOrUpdate, but looks up the table,
     * native pointer and column info once for the whole batch. Objects already in cache, whether
     * from earlier in this loop or from linked recursion, are skipped, so a duplicate in the
     * iterator is written only once. Nothing is returned; the row keys are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmJobPortalFileAttachments.class);
        long tableNativePtr = table.getNativePtr();
        RealmJobPortalFileAttachmentsColumnInfo columnInfo = (RealmJobPortalFileAttachmentsColumnInfo) realm.getSchema().getColumnInfo(RealmJobPortalFileAttachments.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmJobPortalFileAttachments object = null;
        while (objects.hasNext()) {
            // Every element must be a RealmJobPortalFileAttachments; any other model type fails
            // this cast.
            object = (RealmJobPortalFileAttachments) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of the same Realm is only recorded with its existing key
                        // and is not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on, each step matches the single-object version, and the missing-key
                // case again goes to createRowWithPrimaryKey.
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before the link is followed, for the same cycle reason as in the
                // single-object version.
                cache.put(object, rowIndex);
                RealmJobsData pJobDataObj = object.realmGet$pJobData();
                if (pJobDataObj != null) {
                    Long cachePJobData = cache.get(pJobDataObj);
                    if (cachePJobData == null) {
                        cachePJobData = io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.insertOrUpdate(realm, pJobDataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pJobDataColKey, rowIndex, cachePJobData, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pJobDataColKey, rowIndex);
                }
                String realmGet$_deleteStatus = object.realmGet$_deleteStatus();
                if (realmGet$_deleteStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, realmGet$_deleteStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._deleteStatusColKey, rowIndex, false);
                }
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
                String realmGet$mimeType = object.realmGet$mimeType();
                if (realmGet$mimeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColKey, rowIndex, realmGet$mimeType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeColKey, rowIndex, false);
                }
                // fileSize has no null branch because it is primitive.
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, rowIndex, object.realmGet$fileSize(), false);
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
                }
                Date realmGet$_uploadedAt = object.realmGet$_uploadedAt();
                if (realmGet$_uploadedAt != null) {
                    // Stored as milliseconds from getTime(), as in the single-object version.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo._uploadedAtColKey, rowIndex, realmGet$_uploadedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._uploadedAtColKey, rowIndex, false);
                }
                String realmGet$uploader = object.realmGet$uploader();
                if (realmGet$uploader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uploaderColKey, rowIndex, realmGet$uploader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uploaderColKey, rowIndex, false);
                }
                String realmGet$role = object.realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, rowIndex, realmGet$role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, rowIndex, false);
                }
                String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
                }
                String realmGet$uri = object.realmGet$uri();
                if (realmGet$uri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uriColKey, rowIndex, realmGet$uri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uriColKey, rowIndex, false);
                }
                String realmGet$localFileId = object.realmGet$localFileId();
                if (realmGet$localFileId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localFileIdColKey, rowIndex, realmGet$localFileId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localFileIdColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following pJobData one level deeper each time
     * and returning null once past maxDepth. For example, with maxDepth 0 the attachment itself is
     * copied, but pJobData is requested at depth 1 and comes back null. The cache keeps one
     * unmanaged copy per source along with the lowest depth at which it was reached.
     */
    public static RealmJobPortalFileAttachments createDetachedCopy(RealmJobPortalFileAttachments realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also yields null, which is how a missing pJobData link becomes a null link
        // in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmJobPortalFileAttachments unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmJobPortalFileAttachments();
            // Registered before any field is copied, so a cycle back to this object returns this
            // same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth: the earlier copy already went at
                // least as deep, so it is returned unchanged.
                return (RealmJobPortalFileAttachments) cachedObject.object;
            }
            // Reached at a shallower depth than before: the same copy is filled again with the
            // lower depth recorded. For example, first seen at depth 2 with maxDepth 2 its link is
            // null; seen later at depth 1, it is refilled and its link copied at depth 2.
            unmanagedObject = (RealmJobPortalFileAttachments) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of pJobData
        unmanagedObject.realmSet$pJobData(io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.createDetachedCopy(realmObject.realmGet$pJobData(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$_deleteStatus(realmObject.realmGet$_deleteStatus());
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$serverId(realmObject.realmGet$serverId());
        unmanagedObject.realmSet$revisionId(realmObject.realmGet$revisionId());
        unmanagedObject.realmSet$mimeType(realmObject.realmGet$mimeType());
        unmanagedObject.realmSet$fileSize(realmObject.realmGet$fileSize());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
        unmanagedObject.realmSet$_uploadedAt(realmObject.realmGet$_uploadedAt());
        unmanagedObject.realmSet$uploader(realmObject.realmGet$uploader());
        unmanagedObject.realmSet$role(realmObject.realmGet$role());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$uri(realmObject.realmGet$uri());
        unmanagedObject.realmSet$localFileId(realmObject.realmGet$localFileId());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from newObject. All columns, including _id and the link, are
     * gathered in one builder and applied with updateExistingTopLevelObject, and the proxy
     * realmObject that was passed in is returned. Every column is written, so a null field in the
     * source clears the stored value.
     */
    static RealmJobPortalFileAttachments update(Realm realm, RealmJobPortalFileAttachmentsColumnInfo columnInfo, RealmJobPortalFileAttachments realmObject, RealmJobPortalFileAttachments newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmJobPortalFileAttachments.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        RealmJobPortalFileAttachments realmObjectSource = newObject;

        RealmJobsData pJobDataObj = realmObjectSource.realmGet$pJobData();
        if (pJobDataObj == null) {
            // A null link in the source clears the link on the row.
            builder.addNull(columnInfo.pJobDataColKey);
        } else {
            RealmJobsData cachepJobData = (RealmJobsData) cache.get(pJobDataObj);
            if (cachepJobData != null) {
                builder.addObject(columnInfo.pJobDataColKey, cachepJobData);
            } else {
                // The linked RealmJobsData is always copied with update true here, whatever flag
                // the outer call began with.
                builder.addObject(columnInfo.pJobDataColKey, io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.copyOrUpdate(realm, (io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.RealmJobsDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsData.class), pJobDataObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo._deleteStatusColKey, realmObjectSource.realmGet$_deleteStatus());
        // _id is sent as well; it equals the key by which copyOrUpdate found this row.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, realmObjectSource.realmGet$serverId());
        builder.addString(columnInfo.revisionIdColKey, realmObjectSource.realmGet$revisionId());
        builder.addString(columnInfo.mimeTypeColKey, realmObjectSource.realmGet$mimeType());
        builder.addInteger(columnInfo.fileSizeColKey, realmObjectSource.realmGet$fileSize());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());
        builder.addDate(columnInfo._uploadedAtColKey, realmObjectSource.realmGet$_uploadedAt());
        builder.addString(columnInfo.uploaderColKey, realmObjectSource.realmGet$uploader());
        builder.addString(columnInfo.roleColKey, realmObjectSource.realmGet$role());
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.uriColKey, realmObjectSource.realmGet$uri());
        builder.addString(columnInfo.localFileIdColKey, realmObjectSource.realmGet$localFileId());

        // Writes the collected values to the existing row in one step, after the link target has
        // been resolved above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmJobPortalFileAttachments = proxy[");
        stringBuilder.append("{pJobData:");
        stringBuilder.append(realmGet$pJobData() != null ? "RealmJobsData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_deleteStatus:");
        stringBuilder.append(realmGet$_deleteStatus() != null ? realmGet$_deleteStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        // There is no null fallback for _id, but StringBuilder.append(String) prints a null as
        // "null" anyway.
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
        stringBuilder.append("{mimeType:");
        stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        // A primitive long, printed directly.
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_uploadedAt:");
        // A Date prints through its own toString.
        stringBuilder.append(realmGet$_uploadedAt() != null ? realmGet$_uploadedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploader:");
        stringBuilder.append(realmGet$uploader() != null ? realmGet$uploader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uri:");
        stringBuilder.append(realmGet$uri() != null ? realmGet$uri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localFileId:");
        stringBuilder.append(realmGet$localFileId() != null ? realmGet$localFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a plain RealmJobPortalFileAttachments is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy aRealmJobPortalFileAttachments = (com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmJobPortalFileAttachments.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A live Realm and one frozen at an older version have different version IDs, so their
        // proxies compare unequal even on the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmJobPortalFileAttachments.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, once Realm and table are known to match, because a key
        // only identifies a row within one table.
        if (proxyState.getRow$realm().getObjectKey() != aRealmJobPortalFileAttachments.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
