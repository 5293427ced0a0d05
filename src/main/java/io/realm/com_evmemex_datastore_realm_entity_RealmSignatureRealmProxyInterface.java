/*
 * Declares getter and setter pairs for a record with string fields _id and printedName, a
 * java.util.Date _date, and two separate RealmFile fields, _signedPdfLegacySupport and _file.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmFile;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmSignatureRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public Date realmGet$_date();
    public void realmSet$_date(Date value);
    public String realmGet$printedName();
    public void realmSet$printedName(String value);
    public RealmFile realmGet$_signedPdfLegacySupport();
    public void realmSet$_signedPdfLegacySupport(RealmFile value);
    public RealmFile realmGet$_file();
    public void realmSet$_file(RealmFile value);
}
