/*
 * Declares getter and setter pairs for a settings content record: a string _id, a boolean
 * _isDirty, and five fields that each hold another entity type.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo;
import com.evmemex.datastore.realm.entity.RealmCompanyInfo;
import com.evmemex.datastore.realm.entity.RealmCompanySettings;
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings;
import com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo;

public interface com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public boolean realmGet$_isDirty();
    public void realmSet$_isDirty(boolean value);
    /**
     * Each of the five entity-typed pairs below takes or returns a single object of that type, not
     * a list, so a setter replaces the whole linked object.
     */
    public RealmCompanyInfo realmGet$companyInfo();
    public void realmSet$companyInfo(RealmCompanyInfo value);
    public RealmCompanySettings realmGet$companySettings();
    public void realmSet$companySettings(RealmCompanySettings value);
    public RealmAccountOnBoardingInfo realmGet$_accountOnBoardingInfo();
    public void realmSet$_accountOnBoardingInfo(RealmAccountOnBoardingInfo value);
    public RealmFeaturesOnBoardingInfo realmGet$featuresOnBoardingInfo();
    public void realmSet$featuresOnBoardingInfo(RealmFeaturesOnBoardingInfo value);
    public RealmDocumentPresetSettings realmGet$documentPresetSettings();
    public void realmSet$documentPresetSettings(RealmDocumentPresetSettings value);
}
