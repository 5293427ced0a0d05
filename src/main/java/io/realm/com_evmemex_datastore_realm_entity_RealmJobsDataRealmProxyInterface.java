/*
 * Declares getter and setter pairs for a job record: string identifiers, status and descriptive
 * text, several Date fields, a boolean _isDirty, and the related records. Attachments, locations,
 * invoices, estimates and contacts are RealmList collections, while notes is one RealmJobNotes
 * link. The invoice and estimate lists both hold RealmJobsPortalDocumentSnippet elements, so the
 * property name alone tells the two kinds apart.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmJobAddress;
import com.evmemex.datastore.realm.entity.RealmJobNotes;
import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments;
import com.evmemex.datastore.realm.entity.RealmJobsContactData;
import com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_deleteStatus();
    public void realmSet$_deleteStatus(String value);
    public boolean realmGet$_isDirty();
    public void realmSet$_isDirty(boolean value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public String realmGet$serverId();
    public void realmSet$serverId(String value);
    public String realmGet$revisionId();
    public void realmSet$revisionId(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
    public Date realmGet$_anticipatedStartDate();
    public void realmSet$_anticipatedStartDate(Date value);
    public Date realmGet$_anticipatedEndDate();
    public void realmSet$_anticipatedEndDate(Date value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$clientName();
    public void realmSet$clientName(String value);
    public String realmGet$publicUrl();
    public void realmSet$publicUrl(String value);
    /**
     * Typed String, unlike the Date-typed date fields above, so any parsing of this value is up to
     * its readers.
     */
    public String realmGet$invitationSentAt();
    public void realmSet$invitationSentAt(String value);
    /**
     * The RealmList-typed properties here each hold many related records of the element type
     * shown.
     */
    public RealmList<RealmJobPortalFileAttachments> realmGet$_attachments();
    public void realmSet$_attachments(RealmList<RealmJobPortalFileAttachments> value);
    public RealmList<RealmJobAddress> realmGet$_locations();
    public void realmSet$_locations(RealmList<RealmJobAddress> value);
    public RealmList<RealmJobsPortalDocumentSnippet> realmGet$_invoices();
    public void realmSet$_invoices(RealmList<RealmJobsPortalDocumentSnippet> value);
    public RealmList<RealmJobsPortalDocumentSnippet> realmGet$_estimates();
    public void realmSet$_estimates(RealmList<RealmJobsPortalDocumentSnippet> value);
    public RealmList<RealmJobsContactData> realmGet$_contacts();
    public void realmSet$_contacts(RealmList<RealmJobsContactData> value);
    /**
     * One RealmJobNotes link rather than a list, so a job holds at most one notes record through
     * this property.
     */
    public RealmJobNotes realmGet$_notes();
    public void realmSet$_notes(RealmJobNotes value);
}
