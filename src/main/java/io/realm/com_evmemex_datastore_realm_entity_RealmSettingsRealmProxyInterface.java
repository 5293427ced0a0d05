/*
 * Declares getter and setter pairs for a settings record with string fields _id, serverId and
 * revisionId, and a boolean _isDirty.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCommonHeader;
import com.evmemex.datastore.realm.entity.RealmReadOnlySettings;
import com.evmemex.datastore.realm.entity.RealmSettingsContent;

public interface com_evmemex_datastore_realm_entity_RealmSettingsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$serverId();
    public void realmSet$serverId(String value);
    public String realmGet$revisionId();
    public void realmSet$revisionId(String value);
    public boolean realmGet$_isDirty();
    public void realmSet$_isDirty(boolean value);
    /**
     * The three object-typed pairs below each hold a single linked object: a RealmCommonHeader, a
     * RealmSettingsContent and a RealmReadOnlySettings under the name links.
     */
    public RealmCommonHeader realmGet$header();
    public void realmSet$header(RealmCommonHeader value);
    public RealmSettingsContent realmGet$content();
    public void realmSet$content(RealmSettingsContent value);
    public RealmReadOnlySettings realmGet$links();
    public void realmSet$links(RealmReadOnlySettings value);
}
