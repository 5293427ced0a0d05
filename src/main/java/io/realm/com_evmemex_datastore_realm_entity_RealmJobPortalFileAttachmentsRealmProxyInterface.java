/*
 * Declares getter and setter pairs for a file attachment record: string fields such as _id,
 * _deleteStatus, name, MIME type, locations and server or local identifiers, a long size, an
 * upload Date, and a link to one RealmJobsData. Each property is read through its realmGet$ method
 * and written through its matching realmSet$ method.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmJobsData;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_deleteStatus();
    public void realmSet$_deleteStatus(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    /**
     * A primitive long, so the size can never be null and reads as a plain number.
     */
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public Date realmGet$_uploadedAt();
    public void realmSet$_uploadedAt(Date value);
    public String realmGet$uploader();
    public void realmSet$uploader(String value);
    public String realmGet$uri();
    public void realmSet$uri(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$serverId();
    public void realmSet$serverId(String value);
    public String realmGet$revisionId();
    public void realmSet$revisionId(String value);
    public String realmGet$localFileId();
    public void realmSet$localFileId(String value);
    /**
     * A single link to the RealmJobsData record, rather than a copied value.
     */
    public RealmJobsData realmGet$pJobData();
    public void realmSet$pJobData(RealmJobsData value);
}
