/*
 * Declares getter and setter pairs for a job contact: string identifiers, status, email, phone,
 * role, names and job id, a boolean _isDirty, and a link to one RealmJobsData. Each property has a
 * matching realmGet$ and realmSet$ method.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmJobsData;

public interface com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_deleteStatus();
    public void realmSet$_deleteStatus(String value);
    /**
     * A primitive boolean, so this flag is always true or false and never null.
     */
    public boolean realmGet$_isDirty();
    public void realmSet$_isDirty(boolean value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$serverId();
    public void realmSet$serverId(String value);
    public String realmGet$revisionId();
    public void realmSet$revisionId(String value);
    public String realmGet$givenNames();
    public void realmSet$givenNames(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$jobId();
    public void realmSet$jobId(String value);
    public RealmJobsData realmGet$pJobData();
    public void realmSet$pJobData(RealmJobsData value);
}
