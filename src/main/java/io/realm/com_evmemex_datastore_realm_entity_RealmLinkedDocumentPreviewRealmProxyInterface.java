/*
 * Declares a realmGet$ and realmSet$ pair for each of the three persisted fields, _id, document
 * and dateAdded, matching the accessors the proxy class defines.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocumentPreview;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmDocumentPreview realmGet$document();
    public void realmSet$document(RealmDocumentPreview value);
    public Date realmGet$dateAdded();
    public void realmSet$dateAdded(Date value);
}
