/*
 * Maps the RealmCompanyInfo entity onto one row of a Realm table. Each realmGet$/realmSet$ pair
 * reads or writes one column of the row held in proxyState, using column keys resolved by
 * RealmCompanyInfoColumnInfo. The static helpers move whole objects between unmanaged instances
 * and the database: copyOrUpdate chooses between copy (a new row) and update (overwrite the row
 * with the same _id), insertOrUpdate writes straight through native table calls, and
 * createDetachedCopy builds unmanaged copies up to a depth limit. Each path threads an identity
 * cache through the linked RealmAddressData, RealmKeyValue, RealmStringPrimitive and
 * RealmLegalInfo types, so shared or cyclic references resolve to one row.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmStringPrimitive;
import com.evmemex.datastore.realm.entity.RealmAddressData;
import com.evmemex.datastore.realm.entity.RealmCompanyInfo;
import com.evmemex.datastore.realm.entity.RealmKeyValue;
import com.evmemex.datastore.realm.entity.RealmLegalInfo;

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
 * Extends the entity so application code can hold the proxy as a RealmCompanyInfo while every
 * accessor is redirected to a database row. Through the RealmObjectProxy interface, copyOrUpdate
 * and insertOrUpdate can tell a managed object from a plain one by reading its proxyState and
 * realm path.
 */
public class com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy extends RealmCompanyInfo
    implements RealmObjectProxy {

    /**
     * In this class the constructor is called from newProxyInstance and copyOrUpdate, and both
     * fill the thread-local context first. proxyState has no field initializer, so a value
     * assigned before this body runs is kept. Marking construction finished here moves every
     * setter from its default-value branch to its live-write branch.
     */
    com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row, column info, default-value flag and excluded fields held
     * in the thread-local BaseRealm.objectContext. newProxyInstance and copyOrUpdate fill that
     * context just before they construct a proxy. Because of the null check, a second call does
     * nothing, so a proxy already bound to a row is never re-pointed at whatever the context holds
     * later.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCompanyInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmCompanyInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    
    /**
     * Reads the primary key column directly from the bound row. checkIfValid runs first, so an
     * invalid realm (for example one already closed) fails before the native read is attempted.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    
    /**
     * The primary key is fixed once the row exists. While the proxy is under construction the
     * incoming value is silently dropped. After construction every call throws once the validity
     * check passes, even if the new value equals the stored one. A row gets its key only when it
     * is created, through copy, insertOrUpdate or OsObject.createRowWithPrimaryKey.
     */
    @SuppressWarnings("cast")
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field can be ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable column holds null. The value is read from the row on every
     * call; the proxy does not keep a copy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyNameColKey);
    }

    
    /**
     * Works in two modes. Once construction is finished, the value goes straight to the row, and
     * null becomes setNull. While under construction, the write happens only if the context
     * allowed default values, and then it goes through the table with the default flag set to
     * true. newProxyInstance passes false for that flag, so any assignment made while the proxy is
     * being built is discarded and does not overwrite data already in the row.
     */
    @SuppressWarnings("cast")
    public void realmSet$companyName(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.companyNameColKey, value);
            return;
        }

        // Example: with acceptDefaultValue false, a call realmSet$companyName("x") during
        // construction returns here, and the stored company name stays as it was.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            // This goes through the Table with the object key and a trailing true, which marks the
            // write as a default value. The live branch above uses the Row setters without that
            // flag.
            row.getTable().setNull(columnInfo.companyNameColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.companyNameColKey, row.getObjectKey(), value, true);
    }

    /**
     * Uses the same pattern as companyName: a validity check, then a direct string read that may
     * return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    
    /**
     * Mirrors realmSet$companyName on the address column: live writes go through the Row, and
     * construction-time writes go through the Table with the default flag, only when defaults are
     * accepted.
     */
    @SuppressWarnings("cast")
    public void realmSet$address(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.addressColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
    }

    /**
     * A null link returns null without touching the target table. Otherwise the link's object key
     * is resolved through BaseRealm.get into a RealmAddressData, with an empty excluded-field
     * list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmAddressData realmGet$_addressData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._addressDataColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmAddressData.class, proxyState.getRow$realm().getLink(columnInfo._addressDataColKey), false, Collections.<String>emptyList());
    }

    
    /**
     * Live branch: null clears the link. Any other value must pass checkValidObject, and is then
     * cast to RealmObjectProxy so its row key can be read. An unmanaged RealmAddressData therefore
     * cannot be linked here; only the construction branch below copies unmanaged values into the
     * realm first.
     */
    @SuppressWarnings("cast")
    public void realmSet$_addressData(RealmAddressData value) {
        // realm is fetched before the branch, but only the construction path below uses it, for
        // copyToRealmOrUpdate.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._addressDataColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._addressDataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        // excludeFields is checked only on the construction path; the live path above writes the
        // link whatever the excluded-field set contains.
        if (proxyState.getExcludeFields$realm().contains("_addressData")) {
            return;
        }
        // During construction, an unmanaged value is first copied into this realm, or merged with
        // an existing row by primary key, so the link can point at a real object key.
        if (value != null && !RealmObject.isManaged(value)) {
            value = ((Realm) realm).copyToRealmOrUpdate(value);
        }
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo._addressDataColKey);
        } else {
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._addressDataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
    }

    /**
     * Builds the RealmList once, on first access, over the row's link-list column, and keeps it in
     * _contactDetailsRealmList. The cached list wraps the OsList, so later calls see the current
     * contents without rebuilding it. The validity check still runs on a cache hit.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmKeyValue> realmGet$_contactDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_contactDetailsRealmList != null) {
            return _contactDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._contactDetailsColKey);
            _contactDetailsRealmList = new RealmList<RealmKeyValue>(RealmKeyValue.class, osList, proxyState.getRealm$realm());
            return _contactDetailsRealmList;
        }
    }

    
    /**
     * The construction path mirrors the link setters: it honours acceptDefaultValue and
     * excludeFields. For an unmanaged list it builds a fresh RealmList in which each unmanaged
     * item is copied with copyToRealmOrUpdate, while null and managed items are kept as they are.
     * A managed list, or null, falls through unchanged. The live path below does no copying, so
     * after construction every element must already be a managed RealmKeyValue.
     */
    @SuppressWarnings("cast")
    public void realmSet$_contactDetails(RealmList<RealmKeyValue> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_contactDetails")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmKeyValue> original = value;
                value = new RealmList<RealmKeyValue>();
                for (RealmKeyValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths end here. The write goes to the row's list column, not to the cached
        // _contactDetailsRealmList, which wraps that same column.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._contactDetailsColKey);
        // Same length: overwrite rows in place; otherwise rebuild the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: a stored list of 3 and a new list of 2 give unequal sizes, so removeAll
            // runs and then addRow runs twice. A null value empties the list and returns.
            // removeAll drops only the links; the RealmKeyValue rows they pointed at are left in
            // their table.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Uses the same lazy caching as _contactDetails, but in its own field, so the two
     * RealmKeyValue lists never share a RealmList even though they hold the same element type.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmKeyValue> realmGet$_legalRegistrations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_legalRegistrationsRealmList != null) {
            return _legalRegistrationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._legalRegistrationsColKey);
            _legalRegistrationsRealmList = new RealmList<RealmKeyValue>(RealmKeyValue.class, osList, proxyState.getRealm$realm());
            return _legalRegistrationsRealmList;
        }
    }

    
    /**
     * Follows the same flow as realmSet$_contactDetails on the _legalRegistrations column. The
     * excludeFields test matches the literal property name, so it has to stay equal to the name
     * registered in the schema.
     */
    @SuppressWarnings("cast")
    public void realmSet$_legalRegistrations(RealmList<RealmKeyValue> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_legalRegistrations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmKeyValue> original = value;
                value = new RealmList<RealmKeyValue>();
                for (RealmKeyValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._legalRegistrationsColKey);
        // Same length: overwrite rows in place; otherwise rebuild the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: an empty value over a stored list of 4 has size 0, not 4, so removeAll runs
            // and the add loop does nothing. An empty value over an empty list takes the
            // equal-size branch and writes nothing.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the nullable additionalInformation column as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$additionalInformation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.additionalInformationColKey);
    }

    
    /**
     * Mirrors the other string setters: live writes go through the Row, and construction writes
     * apply only when defaults are accepted and carry the default flag.
     */
    @SuppressWarnings("cast")
    public void realmSet$additionalInformation(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.additionalInformationColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.additionalInformationColKey, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.additionalInformationColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.additionalInformationColKey, row.getObjectKey(), value, true);
    }

    /**
     * Returns the industry column as stored. The related _subIndustries list is a separate link
     * column and is not read here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$industry() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.industryColKey);
    }

    
    /**
     * Mirrors the other string setters. A null value becomes a null cell, not an empty string.
     */
    @SuppressWarnings("cast")
    public void realmSet$industry(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.industryColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.industryColKey, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.industryColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.industryColKey, row.getObjectKey(), value, true);
    }

    /**
     * Lazily builds and caches a RealmList of RealmStringPrimitive over the _subIndustries link
     * column. The elements are linked objects, not plain strings.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmStringPrimitive> realmGet$_subIndustries() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_subIndustriesRealmList != null) {
            return _subIndustriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._subIndustriesColKey);
            _subIndustriesRealmList = new RealmList<RealmStringPrimitive>(RealmStringPrimitive.class, osList, proxyState.getRealm$realm());
            return _subIndustriesRealmList;
        }
    }

    
    /**
     * Matches the RealmKeyValue list setters, with one difference: unmanaged RealmStringPrimitive
     * items are copied with copyToRealm, not copyToRealmOrUpdate, so each becomes a newly inserted
     * row and is not matched against an existing one.
     */
    @SuppressWarnings("cast")
    public void realmSet$_subIndustries(RealmList<RealmStringPrimitive> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_subIndustries")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmStringPrimitive> original = value;
                value = new RealmList<RealmStringPrimitive>();
                for (RealmStringPrimitive item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._subIndustriesColKey);
        // Same length: overwrite rows in place; otherwise rebuild the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringPrimitive linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: a stored list of 2 and a new list of 5 have unequal sizes, so both links
            // are removed and five are added in the new order. A new list of exactly 2 would
            // instead overwrite positions 0 and 1.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmStringPrimitive linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The value is kept as a nullable string, so any text is stored as is; no numeric parsing or
     * range check happens in this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$numOfEmployees() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numOfEmployeesColKey);
    }

    
    /**
     * Mirrors the other string setters on the numOfEmployees column.
     */
    @SuppressWarnings("cast")
    public void realmSet$numOfEmployees(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.numOfEmployeesColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.numOfEmployeesColKey, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.numOfEmployeesColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.numOfEmployeesColKey, row.getObjectKey(), value, true);
    }

    /**
     * Returns the nullable description column as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    
    /**
     * Mirrors the other string setters on the description column.
     */
    @SuppressWarnings("cast")
    public void realmSet$description(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
    }

    /**
     * A null link returns null. Otherwise the link's object key is resolved through BaseRealm.get
     * into a RealmLegalInfo, with no excluded fields.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmLegalInfo realmGet$_legalInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._legalInfoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmLegalInfo.class, proxyState.getRow$realm().getLink(columnInfo._legalInfoColKey), false, Collections.<String>emptyList());
    }

    
    /**
     * Follows the same two-mode flow as realmSet$_addressData. Live writes need an already managed
     * RealmLegalInfo. Construction writes honour acceptDefaultValue and excludeFields, and copy an
     * unmanaged value into the realm first.
     */
    @SuppressWarnings("cast")
    public void realmSet$_legalInfo(RealmLegalInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._legalInfoColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._legalInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }

        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        if (proxyState.getExcludeFields$realm().contains("_legalInfo")) {
            return;
        }
        // Only construction-time values are copied in here. Merging by primary key with
        // copyToRealmOrUpdate means a RealmLegalInfo whose key already exists updates that row
        // rather than adding a second one.
        if (value != null && !RealmObject.isManaged(value)) {
            value = ((Realm) realm).copyToRealmOrUpdate(value);
        }
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo._legalInfoColKey);
        } else {
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._legalInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
    }

    /**
     * Describes the persisted shape of RealmCompanyInfo. The capacity 12 passed to the builder
     * equals the number of properties added below. The order and the names match those that
     * RealmCompanyInfoColumnInfo looks up, so a property added here also needs a key field there.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCompanyInfo", false, 12, 0);
        // _id is the only property passed a true flag. It is the primary key that copyOrUpdate,
        // update and insertOrUpdate use to find an existing row.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // The remaining string columns pass false for every flag. This is why their setters, and
        // insertOrUpdate, accept null and store it with setNull.
        builder.addPersistedProperty("", "companyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        // OBJECT marks a single link to one RealmAddressData row. The LIST entries below hold
        // ordered links to rows of the named class.
        builder.addPersistedLinkProperty("", "_addressData", RealmFieldType.OBJECT, "RealmAddressData");
        builder.addPersistedLinkProperty("", "_contactDetails", RealmFieldType.LIST, "RealmKeyValue");
        builder.addPersistedLinkProperty("", "_legalRegistrations", RealmFieldType.LIST, "RealmKeyValue");
        builder.addPersistedProperty("", "additionalInformation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "industry", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "_subIndustries", RealmFieldType.LIST, "RealmStringPrimitive");
        builder.addPersistedProperty("", "numOfEmployees", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "_legalInfo", RealmFieldType.OBJECT, "RealmLegalInfo");
        return builder.build();
    }

    /**
     * Returns the single instance built when the class is initialised, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a live schema. The result is the kind of object held in the
     * columnInfo field and passed as columnInfo to copyOrUpdate, copy and update.
     */
    public static RealmCompanyInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCompanyInfoColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled so that
     * realm$injectObjectContext can pick it up during construction, with acceptDefaultValue false
     * and no excluded fields. That way construction-time assignments do not overwrite the row's
     * stored values.
     */
    static com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmCompanyInfo.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy();
        // The context is per thread. Clearing it right after construction keeps this row from
        // being picked up by the next proxy built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies one RealmCompanyInfo into realm. A live, managed object from the same thread and path
     * is returned unchanged, and one from another thread is rejected. Frozen objects, and objects
     * from another path, are treated as input and copied. cache maps source objects to their
     * managed counterparts for one top-level call, so an object reached twice, or through a cycle,
     * maps to one row. With update true, a row with the same _id is reused and overwritten by
     * update; otherwise copy inserts a new row.
     */
    public static RealmCompanyInfo copyOrUpdate(Realm realm, RealmCompanyInfoColumnInfo columnInfo, RealmCompanyInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy skips this whole block, so even a frozen object from this very realm goes
        // through copy or update instead of being returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path mean the object already lives in this realm. No copy is
            // made and the cache is left untouched.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit here returns the managed copy made earlier in the same top-level call, for example
        // when several parents link to the same company.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmCompanyInfo) realmObject;
        } else {
            com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy realmObjectCopy = null;
            if (update) {
                Table table = realm.getTable(RealmCompanyInfo.class);
                long pkColumnKey = columnInfo._idColKey;
                // Searches the primary key column for the source's _id. Table.NO_MATCH means no
                // row has it yet.
                long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
                if (rowIndex == Table.NO_MATCH) {
                    // No row has this _id, so the object is inserted by copy(), which still passes
                    // update on to the linked objects, so they are matched by their own keys.
                    return copy(realm, columnInfo, object, update, cache, flags);
                } else {
                    try {
                        // The proxy for the existing row is built through the thread-local context
                        // and cached before update runs. A linked object that refers back to this
                        // company then resolves to this proxy instead of starting another lookup.
                        // The finally block clears the context even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy();
                        cache.put(object, realmObjectCopy);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // realmObjectCopy is non-null only when update is true, because the NO_MATCH case has
            // already returned. On the false path, copy receives update as false and passes it on
            // to the linked types.
            return (update) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts a new row for newObject and fills it. A cache hit returns the earlier copy, so the
     * same source object never produces two rows within one call. Each link and list element is
     * taken from the cache or copied through the linked type's copyOrUpdate, with the same update
     * flag and import flags passed down.
     */
    public static RealmCompanyInfo copy(Realm realm, RealmCompanyInfoColumnInfo columnInfo, RealmCompanyInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmCompanyInfo) cachedRealmObject;
        }

        RealmCompanyInfo realmObjectSource = newObject;
        Table table = realm.getTable(RealmCompanyInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain string columns go through the builder; links and lists are set on the created proxy.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.companyNameColKey, realmObjectSource.realmGet$companyName());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.additionalInformationColKey, realmObjectSource.realmGet$additionalInformation());
        builder.addString(columnInfo.industryColKey, realmObjectSource.realmGet$industry());
        builder.addString(columnInfo.numOfEmployeesColKey, realmObjectSource.realmGet$numOfEmployees());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());

        // createNewObject inserts the row with _id and the strings already set. newProxyInstance
        // finishes construction, so the realmSet$ calls below take the live-write path and need
        // managed values, which the cache or copyOrUpdate supply.
        com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before any link is followed. A chain of links that leads back to
        // newObject then finds this proxy instead of copying the company again.
        cache.put(newObject, realmObjectCopy);

        RealmAddressData _addressDataObj = realmObjectSource.realmGet$_addressData();
        // A null source link is written explicitly as a null link, not left untouched.
        if (_addressDataObj == null) {
            realmObjectCopy.realmSet$_addressData(null);
        } else {
            RealmAddressData cached_addressData = (RealmAddressData) cache.get(_addressDataObj);
            if (cached_addressData != null) {
                realmObjectCopy.realmSet$_addressData(cached_addressData);
            } else {
                realmObjectCopy.realmSet$_addressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmAddressData.class), _addressDataObj, update, cache, flags));
            }
        }

        RealmList<RealmKeyValue> _contactDetailsList = realmObjectSource.realmGet$_contactDetails();
        // A null source list leaves the new row's list as it is; a non-null one is cleared and
        // refilled in source order. Example: source items [A, B], where B was already copied
        // earlier in this call. A goes through RealmKeyValue copyOrUpdate, B is taken from the
        // cache, and the list ends as [A', B'].
        if (_contactDetailsList != null) {
            RealmList<RealmKeyValue> _contactDetailsRealmList = realmObjectCopy.realmGet$_contactDetails();
            _contactDetailsRealmList.clear();
            for (int i = 0; i < _contactDetailsList.size(); i++) {
                RealmKeyValue _contactDetailsItem = _contactDetailsList.get(i);
                RealmKeyValue cache_contactDetails = (RealmKeyValue) cache.get(_contactDetailsItem);
                if (cache_contactDetails != null) {
                    _contactDetailsRealmList.add(cache_contactDetails);
                } else {
                    _contactDetailsRealmList.add(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValue.class), _contactDetailsItem, update, cache, flags));
                }
            }
        }

        // Handled the same way as _contactDetails. A RealmKeyValue that appears in both lists is
        // copied once and then reused from the cache.
        RealmList<RealmKeyValue> _legalRegistrationsList = realmObjectSource.realmGet$_legalRegistrations();
        if (_legalRegistrationsList != null) {
            RealmList<RealmKeyValue> _legalRegistrationsRealmList = realmObjectCopy.realmGet$_legalRegistrations();
            _legalRegistrationsRealmList.clear();
            for (int i = 0; i < _legalRegistrationsList.size(); i++) {
                RealmKeyValue _legalRegistrationsItem = _legalRegistrationsList.get(i);
                RealmKeyValue cache_legalRegistrations = (RealmKeyValue) cache.get(_legalRegistrationsItem);
                if (cache_legalRegistrations != null) {
                    _legalRegistrationsRealmList.add(cache_legalRegistrations);
                } else {
                    _legalRegistrationsRealmList.add(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValue.class), _legalRegistrationsItem, update, cache, flags));
                }
            }
        }

        // Items are copied through the RealmStringPrimitive proxy's copyOrUpdate, with the same
        // update flag, or reused from the cache.
        RealmList<RealmStringPrimitive> _subIndustriesList = realmObjectSource.realmGet$_subIndustries();
        if (_subIndustriesList != null) {
            RealmList<RealmStringPrimitive> _subIndustriesRealmList = realmObjectCopy.realmGet$_subIndustries();
            _subIndustriesRealmList.clear();
            for (int i = 0; i < _subIndustriesList.size(); i++) {
                RealmStringPrimitive _subIndustriesItem = _subIndustriesList.get(i);
                RealmStringPrimitive cache_subIndustries = (RealmStringPrimitive) cache.get(_subIndustriesItem);
                if (cache_subIndustries != null) {
                    _subIndustriesRealmList.add(cache_subIndustries);
                } else {
                    _subIndustriesRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _subIndustriesItem, update, cache, flags));
                }
            }
        }

        // Filled last, like _addressData: null becomes a null link, a cached copy is reused, and
        // anything else is copied or updated by the RealmLegalInfo proxy.
        RealmLegalInfo _legalInfoObj = realmObjectSource.realmGet$_legalInfo();
        if (_legalInfoObj == null) {
            realmObjectCopy.realmSet$_legalInfo(null);
        } else {
            RealmLegalInfo cached_legalInfo = (RealmLegalInfo) cache.get(_legalInfoObj);
            if (cached_legalInfo != null) {
                realmObjectCopy.realmSet$_legalInfo(cached_legalInfo);
            } else {
                realmObjectCopy.realmSet$_legalInfo(com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.RealmLegalInfoColumnInfo) realm.getSchema().getColumnInfo(RealmLegalInfo.class), _legalInfoObj, update, cache, flags));
            }
        }

        // This is the same instance stored in cache under newObject, so later lookups in this call
        // return it.
        return realmObjectCopy;
    }

    /**
     * Writes object without building proxies: values go straight to native table calls, and the
     * result is the row's object key. A non-frozen managed object from this realm's path is not
     * rewritten; its key is returned as is. Otherwise the row is found by _id or created, recorded
     * in cache before any link is followed, and every column is overwritten, with null values
     * becoming null cells. The trailing false on the native setters marks these as ordinary
     * writes, not default values.
     */
    public static long insertOrUpdate(Realm realm, RealmCompanyInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmCompanyInfo.class);
        long tableNativePtr = table.getNativePtr();
        RealmCompanyInfoColumnInfo columnInfo = (RealmCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(RealmCompanyInfo.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup, so rowIndex stays NO_MATCH and createRowWithPrimaryKey is
        // called with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recording the key before the links are written lets a linked object that points back
        // here reuse this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$companyName = object.realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNameColKey, rowIndex, realmGet$companyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyNameColKey, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
        }

        // A link reuses the key already cached for the linked object, or calls that type's
        // insertOrUpdate to get one. A null link is cleared explicitly.
        RealmAddressData _addressDataObj = object.realmGet$_addressData();
        if (_addressDataObj != null) {
            Long cache_addressData = cache.get(_addressDataObj);
            if (cache_addressData == null) {
                cache_addressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, _addressDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex, cache_addressData, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex);
        }

        // An OsList is opened on the target row's list column. Unlike the proxy setters, the items
        // may be unmanaged here, because each one is turned into a key through the cache or
        // insertOrUpdate before setRow or addRow.
        OsList _contactDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._contactDetailsColKey);
        RealmList<RealmKeyValue> _contactDetailsList = object.realmGet$_contactDetails();
        // Example: stored [k1, k2] and new [a, b] have equal sizes, so positions 0 and 1 are
        // overwritten with the keys of a and b. New [a] has size 1, not 2, so both links are
        // removed and a is added. A null list goes to the else branch and only removes.
        if (_contactDetailsList != null && _contactDetailsList.size() == _contactDetailsOsList.size()) {
            // Replace all items in the list
            int objects = _contactDetailsList.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyValue _contactDetailsItem = _contactDetailsList.get(i);
                Long cache_contactDetails = cache.get(_contactDetailsItem);
                if (cache_contactDetails == null) {
                    cache_contactDetails = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _contactDetailsItem, cache);
                }
                _contactDetailsOsList.setRow(i, cache_contactDetails);
            }
        } else {
            // Delete all of the existing links, then recreate all the links
            _contactDetailsOsList.removeAll();
            if (_contactDetailsList != null) {
                int objects = _contactDetailsList.size();
                for (int i = 0; i < objects; i++) {
                    RealmKeyValue _contactDetailsItem = _contactDetailsList.get(i);
                    Long cache_contactDetails = cache.get(_contactDetailsItem);
                    if (cache_contactDetails == null) {
                        cache_contactDetails = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _contactDetailsItem, cache);
                    }
                    _contactDetailsOsList.addRow(cache_contactDetails);
                }
            }
        }

        // Same replace-or-rebuild logic as _contactDetails, on a separate OsList for the
        // _legalRegistrations column.
        OsList _legalRegistrationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._legalRegistrationsColKey);
        RealmList<RealmKeyValue> _legalRegistrationsList = object.realmGet$_legalRegistrations();
        if (_legalRegistrationsList != null && _legalRegistrationsList.size() == _legalRegistrationsOsList.size()) {
            // Replace all items in the list
            int objects = _legalRegistrationsList.size();
            for (int i = 0; i < objects; i++) {
                RealmKeyValue _legalRegistrationsItem = _legalRegistrationsList.get(i);
                Long cache_legalRegistrations = cache.get(_legalRegistrationsItem);
                if (cache_legalRegistrations == null) {
                    cache_legalRegistrations = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _legalRegistrationsItem, cache);
                }
                _legalRegistrationsOsList.setRow(i, cache_legalRegistrations);
            }
        } else {
            // Delete all of the existing links, then recreate all the links
            _legalRegistrationsOsList.removeAll();
            if (_legalRegistrationsList != null) {
                int objects = _legalRegistrationsList.size();
                for (int i = 0; i < objects; i++) {
                    RealmKeyValue _legalRegistrationsItem = _legalRegistrationsList.get(i);
                    Long cache_legalRegistrations = cache.get(_legalRegistrationsItem);
                    if (cache_legalRegistrations == null) {
                        cache_legalRegistrations = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _legalRegistrationsItem, cache);
                    }
                    _legalRegistrationsOsList.addRow(cache_legalRegistrations);
                }
            }
        }

        // String columns are written unconditionally, so a field that is null in object clears any
        // value the existing row held.
        String realmGet$additionalInformation = object.realmGet$additionalInformation();
        if (realmGet$additionalInformation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.additionalInformationColKey, rowIndex, realmGet$additionalInformation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.additionalInformationColKey, rowIndex, false);
        }
        String realmGet$industry = object.realmGet$industry();
        if (realmGet$industry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industryColKey, rowIndex, realmGet$industry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.industryColKey, rowIndex, false);
        }

        // Items resolve through the RealmStringPrimitive proxy's insertOrUpdate. The list is
        // otherwise synced exactly as the RealmKeyValue lists are.
        OsList _subIndustriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._subIndustriesColKey);
        RealmList<RealmStringPrimitive> _subIndustriesList = object.realmGet$_subIndustries();
        if (_subIndustriesList != null && _subIndustriesList.size() == _subIndustriesOsList.size()) {
            // Replace all items in the list
            int objects = _subIndustriesList.size();
            for (int i = 0; i < objects; i++) {
                RealmStringPrimitive _subIndustriesItem = _subIndustriesList.get(i);
                Long cache_subIndustries = cache.get(_subIndustriesItem);
                if (cache_subIndustries == null) {
                    cache_subIndustries = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _subIndustriesItem, cache);
                }
                _subIndustriesOsList.setRow(i, cache_subIndustries);
            }
        } else {
            // Delete all of the existing links, then recreate all the links
            _subIndustriesOsList.removeAll();
            if (_subIndustriesList != null) {
                int objects = _subIndustriesList.size();
                for (int i = 0; i < objects; i++) {
                    RealmStringPrimitive _subIndustriesItem = _subIndustriesList.get(i);
                    Long cache_subIndustries = cache.get(_subIndustriesItem);
                    if (cache_subIndustries == null) {
                        cache_subIndustries = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _subIndustriesItem, cache);
                    }
                    _subIndustriesOsList.addRow(cache_subIndustries);
                }
            }
        }

        String realmGet$numOfEmployees = object.realmGet$numOfEmployees();
        if (realmGet$numOfEmployees != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numOfEmployeesColKey, rowIndex, realmGet$numOfEmployees, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numOfEmployeesColKey, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }

        // Written last. Null clears the link; otherwise the cached or newly inserted
        // RealmLegalInfo key is linked.
        RealmLegalInfo _legalInfoObj = object.realmGet$_legalInfo();
        if (_legalInfoObj != null) {
            Long cache_legalInfo = cache.get(_legalInfoObj);
            if (cache_legalInfo == null) {
                cache_legalInfo = com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.insertOrUpdate(realm, _legalInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._legalInfoColKey, rowIndex, cache_legalInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._legalInfoColKey, rowIndex);
        }
        // The key is returned whether the row was found or created. It is the same value stored in
        // cache under object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate for an iterator of RealmCompanyInfo instances. The table,
     * column info and primary key column are looked up once for the whole run. Objects already in
     * cache are skipped entirely, so an item written earlier as a linked object of another item,
     * or listed twice, is written only once. Nothing is returned; the keys are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmCompanyInfo.class);
        long tableNativePtr = table.getNativePtr();
        RealmCompanyInfoColumnInfo columnInfo = (RealmCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(RealmCompanyInfo.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmCompanyInfo object = null;
        while (objects.hasNext()) {
            // Because of the cast, every element must be a RealmCompanyInfo; any other RealmModel
            // throws ClassCastException here.
            object = (RealmCompanyInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A non-frozen managed object from the same path is only recorded with its
                // existing key; none of its columns are rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // The row is cached before its links are followed, for the same reason as in the
                // single-object form: nested insertOrUpdate calls that come back to this object
                // find the key instead of recursing.
                cache.put(object, rowIndex);
                String realmGet$companyName = object.realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNameColKey, rowIndex, realmGet$companyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyNameColKey, rowIndex, false);
                }
                String realmGet$address = object.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
                }

                // From here on, each column is written exactly as in the single-object
                // insertOrUpdate, with objectCount as the loop bound in place of objects.
                RealmAddressData _addressDataObj = object.realmGet$_addressData();
                if (_addressDataObj != null) {
                    Long cache_addressData = cache.get(_addressDataObj);
                    if (cache_addressData == null) {
                        cache_addressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, _addressDataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex, cache_addressData, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex);
                }

                // The list column is rebuilt when the sizes differ, or when the source list is
                // null, and overwritten in place when the sizes are equal.
                OsList _contactDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._contactDetailsColKey);
                RealmList<RealmKeyValue> _contactDetailsList = object.realmGet$_contactDetails();
                if (_contactDetailsList != null && _contactDetailsList.size() == _contactDetailsOsList.size()) {
                    // Replace all items in the list
                    int objectCount = _contactDetailsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmKeyValue _contactDetailsItem = _contactDetailsList.get(i);
                        Long cache_contactDetails = cache.get(_contactDetailsItem);
                        if (cache_contactDetails == null) {
                            cache_contactDetails = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _contactDetailsItem, cache);
                        }
                        _contactDetailsOsList.setRow(i, cache_contactDetails);
                    }
                } else {
                    // Delete all of the existing links, then recreate all the links
                    _contactDetailsOsList.removeAll();
                    if (_contactDetailsList != null) {
                        int objectCount = _contactDetailsList.size();
                        for (int i = 0; i < objectCount; i++) {
                            RealmKeyValue _contactDetailsItem = _contactDetailsList.get(i);
                            Long cache_contactDetails = cache.get(_contactDetailsItem);
                            if (cache_contactDetails == null) {
                                cache_contactDetails = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _contactDetailsItem, cache);
                            }
                            _contactDetailsOsList.addRow(cache_contactDetails);
                        }
                    }
                }

                OsList _legalRegistrationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._legalRegistrationsColKey);
                RealmList<RealmKeyValue> _legalRegistrationsList = object.realmGet$_legalRegistrations();
                if (_legalRegistrationsList != null && _legalRegistrationsList.size() == _legalRegistrationsOsList.size()) {
                    // Replace all items in the list
                    int objectCount = _legalRegistrationsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmKeyValue _legalRegistrationsItem = _legalRegistrationsList.get(i);
                        Long cache_legalRegistrations = cache.get(_legalRegistrationsItem);
                        if (cache_legalRegistrations == null) {
                            cache_legalRegistrations = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _legalRegistrationsItem, cache);
                        }
                        _legalRegistrationsOsList.setRow(i, cache_legalRegistrations);
                    }
                } else {
                    // Delete all of the existing links, then recreate all the links
                    _legalRegistrationsOsList.removeAll();
                    if (_legalRegistrationsList != null) {
                        int objectCount = _legalRegistrationsList.size();
                        for (int i = 0; i < objectCount; i++) {
                            RealmKeyValue _legalRegistrationsItem = _legalRegistrationsList.get(i);
                            Long cache_legalRegistrations = cache.get(_legalRegistrationsItem);
                            if (cache_legalRegistrations == null) {
                                cache_legalRegistrations = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _legalRegistrationsItem, cache);
                            }
                            _legalRegistrationsOsList.addRow(cache_legalRegistrations);
                        }
                    }
                }

                String realmGet$additionalInformation = object.realmGet$additionalInformation();
                if (realmGet$additionalInformation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.additionalInformationColKey, rowIndex, realmGet$additionalInformation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.additionalInformationColKey, rowIndex, false);
                }
                String realmGet$industry = object.realmGet$industry();
                if (realmGet$industry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.industryColKey, rowIndex, realmGet$industry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.industryColKey, rowIndex, false);
                }

                OsList _subIndustriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._subIndustriesColKey);
                RealmList<RealmStringPrimitive> _subIndustriesList = object.realmGet$_subIndustries();
                if (_subIndustriesList != null && _subIndustriesList.size() == _subIndustriesOsList.size()) {
                    // Replace all items in the list
                    int objectCount = _subIndustriesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmStringPrimitive _subIndustriesItem = _subIndustriesList.get(i);
                        Long cache_subIndustries = cache.get(_subIndustriesItem);
                        if (cache_subIndustries == null) {
                            cache_subIndustries = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _subIndustriesItem, cache);
                        }
                        _subIndustriesOsList.setRow(i, cache_subIndustries);
                    }
                } else {
                    // Delete all of the existing links, then recreate all the links
                    _subIndustriesOsList.removeAll();
                    if (_subIndustriesList != null) {
                        int objectCount = _subIndustriesList.size();
                        for (int i = 0; i < objectCount; i++) {
                            RealmStringPrimitive _subIndustriesItem = _subIndustriesList.get(i);
                            Long cache_subIndustries = cache.get(_subIndustriesItem);
                            if (cache_subIndustries == null) {
                                cache_subIndustries = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _subIndustriesItem, cache);
                            }
                            _subIndustriesOsList.addRow(cache_subIndustries);
                        }
                    }
                }

                String realmGet$numOfEmployees = object.realmGet$numOfEmployees();
                if (realmGet$numOfEmployees != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numOfEmployeesColKey, rowIndex, realmGet$numOfEmployees, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numOfEmployeesColKey, rowIndex, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }

                RealmLegalInfo _legalInfoObj = object.realmGet$_legalInfo();
                if (_legalInfoObj != null) {
                    Long cache_legalInfo = cache.get(_legalInfoObj);
                    if (cache_legalInfo == null) {
                        cache_legalInfo = com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.insertOrUpdate(realm, _legalInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._legalInfoColKey, rowIndex, cache_legalInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._legalInfoColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RealmCompanyInfo from a managed one, following links and lists down to
     * maxDepth. realmObject must be null or a managed proxy, because it is cast to
     * RealmObjectProxy below. cache maps each managed object to its unmanaged copy and to the
     * shallowest depth at which it was copied.
     */
    public static RealmCompanyInfo createDetachedCopy(RealmCompanyInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: called with currentDepth 3 and maxDepth 2, the method returns null, so a link
        // one level past the limit comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmCompanyInfo unmanagedObject;
        // First visit: the new unmanaged object is cached at this depth before its fields are
        // filled. A cycle back to realmObject then returns this instance instead of looping.
        if (cachedObject == null) {
            unmanagedObject = new RealmCompanyInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this object is now reached at a shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmCompanyInfo)cachedObject.object;
            }
            // Example with maxDepth 2: an object first reached at depth 2 got null lists. Reached
            // again at depth 1, minDepth becomes 1 and the same instance is refilled below.
            // References already handed out then see the deeper data.
            unmanagedObject = (RealmCompanyInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars go through the plain unmanaged object's own accessors. The copy holds the values
        // read from the row at this moment and does not follow later changes.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$companyName(realmObject.realmGet$companyName());
        unmanagedObject.realmSet$address(realmObject.realmGet$address());

        // Deep copy of _addressData
        unmanagedObject.realmSet$_addressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.createDetachedCopy(realmObject.realmGet$_addressData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _contactDetails
        if (currentDepth == maxDepth) {
            // At the last allowed depth the lists are set to null rather than to empty lists. The
            // single links are not guarded here; they are passed currentDepth + 1 and the callee
            // decides. Example: with maxDepth 0 and currentDepth 0, all three lists end up null on
            // the copy.
            unmanagedObject.realmSet$_contactDetails(null);
        } else {
            RealmList<RealmKeyValue> managed_contactDetailsList = realmObject.realmGet$_contactDetails();
            RealmList<RealmKeyValue> unmanaged_contactDetailsList = new RealmList<RealmKeyValue>();
            unmanagedObject.realmSet$_contactDetails(unmanaged_contactDetailsList);
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop. Each item is copied one level deeper through
            // the RealmKeyValue proxy, sharing the same cache, so an item also present in
            // _legalRegistrations becomes one shared unmanaged object.
            int size = managed_contactDetailsList.size();
            for (int i = 0; i < size; i++) {
                RealmKeyValue item = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.createDetachedCopy(managed_contactDetailsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_contactDetailsList.add(item);
            }
        }

        // Deep copy of _legalRegistrations
        if (currentDepth == maxDepth) {
            // Same depth rule as _contactDetails: null at maxDepth, otherwise a fresh RealmList
            // filled item by item.
            unmanagedObject.realmSet$_legalRegistrations(null);
        } else {
            RealmList<RealmKeyValue> managed_legalRegistrationsList = realmObject.realmGet$_legalRegistrations();
            RealmList<RealmKeyValue> unmanaged_legalRegistrationsList = new RealmList<RealmKeyValue>();
            unmanagedObject.realmSet$_legalRegistrations(unmanaged_legalRegistrationsList);
            int nextDepth = currentDepth + 1;
            int size = managed_legalRegistrationsList.size();
            for (int i = 0; i < size; i++) {
                RealmKeyValue item = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.createDetachedCopy(managed_legalRegistrationsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_legalRegistrationsList.add(item);
            }
        }
        unmanagedObject.realmSet$additionalInformation(realmObject.realmGet$additionalInformation());
        unmanagedObject.realmSet$industry(realmObject.realmGet$industry());

        // Deep copy of _subIndustries
        if (currentDepth == maxDepth) {
            // Same depth rule. Items are copied through the RealmStringPrimitive proxy's
            // createDetachedCopy at nextDepth.
            unmanagedObject.realmSet$_subIndustries(null);
        } else {
            RealmList<RealmStringPrimitive> managed_subIndustriesList = realmObject.realmGet$_subIndustries();
            RealmList<RealmStringPrimitive> unmanaged_subIndustriesList = new RealmList<RealmStringPrimitive>();
            unmanagedObject.realmSet$_subIndustries(unmanaged_subIndustriesList);
            int nextDepth = currentDepth + 1;
            int size = managed_subIndustriesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringPrimitive item = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy(managed_subIndustriesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_subIndustriesList.add(item);
            }
        }
        unmanagedObject.realmSet$numOfEmployees(realmObject.realmGet$numOfEmployees());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());

        // Deep copy of _legalInfo
        unmanagedObject.realmSet$_legalInfo(com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.createDetachedCopy(realmObject.realmGet$_legalInfo(), currentDepth + 1, maxDepth, cache));

        // The cached instance is returned. On a refill this is the same object handed out at the
        // deeper visit.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject. All columns,
     * _id included, are collected in one OsObjectBuilder and written together by
     * updateExistingTopLevelObject. Links and list items come from the cache or from copyOrUpdate
     * with update forced to true, so linked objects are merged by their own keys as well. Returns
     * realmObject, the proxy copyOrUpdate built for that row.
     */
    static RealmCompanyInfo update(Realm realm, RealmCompanyInfoColumnInfo columnInfo, RealmCompanyInfo realmObject, RealmCompanyInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmCompanyInfo realmObjectSource = newObject;
        Table table = realm.getTable(RealmCompanyInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.companyNameColKey, realmObjectSource.realmGet$companyName());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());

        RealmAddressData _addressDataObj = realmObjectSource.realmGet$_addressData();
        // A null link is added as null, so the update clears an existing link instead of keeping
        // it.
        if (_addressDataObj == null) {
            builder.addNull(columnInfo._addressDataColKey);
        } else {
            RealmAddressData cached_addressData = (RealmAddressData) cache.get(_addressDataObj);
            if (cached_addressData != null) {
                builder.addObject(columnInfo._addressDataColKey, cached_addressData);
            } else {
                builder.addObject(columnInfo._addressDataColKey, com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmAddressData.class), _addressDataObj, true, cache, flags));
            }
        }

        RealmList<RealmKeyValue> _contactDetailsList = realmObjectSource.realmGet$_contactDetails();
        // A non-null list is fully resolved into managed items before being handed to the builder.
        // The builder then replaces the whole stored list with this one.
        if (_contactDetailsList != null) {
            RealmList<RealmKeyValue> _contactDetailsRealmList = new RealmList<RealmKeyValue>();
            for (int i = 0; i < _contactDetailsList.size(); i++) {
                RealmKeyValue _contactDetailsItem = _contactDetailsList.get(i);
                RealmKeyValue cache_contactDetails = (RealmKeyValue) cache.get(_contactDetailsItem);
                if (cache_contactDetails != null) {
                    _contactDetailsRealmList.add(cache_contactDetails);
                } else {
                    _contactDetailsRealmList.add(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValue.class), _contactDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._contactDetailsColKey, _contactDetailsRealmList);
        } else {
            // A null source list is sent as an empty RealmList, so the stored list is cleared.
            // copy differs here: it leaves the list alone when the source list is null.
            builder.addObjectList(columnInfo._contactDetailsColKey, new RealmList<RealmKeyValue>());
        }

        RealmList<RealmKeyValue> _legalRegistrationsList = realmObjectSource.realmGet$_legalRegistrations();
        if (_legalRegistrationsList != null) {
            RealmList<RealmKeyValue> _legalRegistrationsRealmList = new RealmList<RealmKeyValue>();
            for (int i = 0; i < _legalRegistrationsList.size(); i++) {
                RealmKeyValue _legalRegistrationsItem = _legalRegistrationsList.get(i);
                RealmKeyValue cache_legalRegistrations = (RealmKeyValue) cache.get(_legalRegistrationsItem);
                if (cache_legalRegistrations != null) {
                    _legalRegistrationsRealmList.add(cache_legalRegistrations);
                } else {
                    _legalRegistrationsRealmList.add(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValue.class), _legalRegistrationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._legalRegistrationsColKey, _legalRegistrationsRealmList);
        } else {
            // Same null handling as _contactDetails: a missing source list empties the stored
            // _legalRegistrations.
            builder.addObjectList(columnInfo._legalRegistrationsColKey, new RealmList<RealmKeyValue>());
        }
        builder.addString(columnInfo.additionalInformationColKey, realmObjectSource.realmGet$additionalInformation());
        builder.addString(columnInfo.industryColKey, realmObjectSource.realmGet$industry());

        RealmList<RealmStringPrimitive> _subIndustriesList = realmObjectSource.realmGet$_subIndustries();
        if (_subIndustriesList != null) {
            RealmList<RealmStringPrimitive> _subIndustriesRealmList = new RealmList<RealmStringPrimitive>();
            for (int i = 0; i < _subIndustriesList.size(); i++) {
                RealmStringPrimitive _subIndustriesItem = _subIndustriesList.get(i);
                RealmStringPrimitive cache_subIndustries = (RealmStringPrimitive) cache.get(_subIndustriesItem);
                if (cache_subIndustries != null) {
                    _subIndustriesRealmList.add(cache_subIndustries);
                } else {
                    _subIndustriesRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _subIndustriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._subIndustriesColKey, _subIndustriesRealmList);
        } else {
            // A null _subIndustries source becomes an empty list, clearing existing links.
            builder.addObjectList(columnInfo._subIndustriesColKey, new RealmList<RealmStringPrimitive>());
        }
        builder.addString(columnInfo.numOfEmployeesColKey, realmObjectSource.realmGet$numOfEmployees());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());

        RealmLegalInfo _legalInfoObj = realmObjectSource.realmGet$_legalInfo();
        if (_legalInfoObj == null) {
            builder.addNull(columnInfo._legalInfoColKey);
        } else {
            RealmLegalInfo cached_legalInfo = (RealmLegalInfo) cache.get(_legalInfoObj);
            if (cached_legalInfo != null) {
                builder.addObject(columnInfo._legalInfoColKey, cached_legalInfo);
            } else {
                builder.addObject(columnInfo._legalInfoColKey, com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.RealmLegalInfoColumnInfo) realm.getSchema().getColumnInfo(RealmLegalInfo.class), _legalInfoObj, true, cache, flags));
            }
        }

        // Nothing reaches the row before this call; every value collected above is written at this
        // point.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy, for example one whose row was deleted, so the
     * getters below are never reached in that case. Otherwise every column appears in schema
     * order: strings print their value or null, single links print only the target type name, and
     * lists print only their size, as in {_contactDetails:RealmList<RealmKeyValue>[2]}. No linked
     * object is traversed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCompanyInfo = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(realmGet$companyName() != null ? realmGet$companyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_addressData:");
        // Only the presence of the link is shown, so printing cannot recurse into RealmAddressData
        // or loop on cyclic links.
        stringBuilder.append(realmGet$_addressData() != null ? "RealmAddressData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_contactDetails:");
        // The list getter is called here, so printing builds and caches the RealmList on first
        // use.
        stringBuilder.append("RealmList<RealmKeyValue>[").append(realmGet$_contactDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_legalRegistrations:");
        stringBuilder.append("RealmList<RealmKeyValue>[").append(realmGet$_legalRegistrations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additionalInformation:");
        stringBuilder.append(realmGet$additionalInformation() != null ? realmGet$additionalInformation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industry:");
        stringBuilder.append(realmGet$industry() != null ? realmGet$industry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_subIndustries:");
        stringBuilder.append("RealmList<RealmStringPrimitive>[").append(realmGet$_subIndustries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numOfEmployees:");
        stringBuilder.append(realmGet$numOfEmployees() != null ? realmGet$numOfEmployees() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_legalInfo:");
        stringBuilder.append(realmGet$_legalInfo() != null ? "RealmLegalInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to other proxies and helpers, which read the realm and object key
     * from it to decide whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the object key with the usual 17/31 scheme; the
     * long key is folded to an int by XOR of its high and low 32 bits. Example: key 5 contributes
     * (int)(5 ^ 0) = 5. Column values are not used, so the hash stays the same while fields
     * change. Frozen state and version, which equals also compares, are left out, but equal
     * proxies still get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Compares row identity, not field contents. Two proxies are equal only if they are the same
     * class, come from realms with the same path, frozen state and version, and point at the same
     * table and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a proxy is never equal to a plain RealmCompanyInfo, even one
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy aRealmCompanyInfo = (com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy)o;

        BaseRealm otherRealm = aRealmCompanyInfo.proxyState.getRealm$realm();

        String path1 = proxyState.getRealm$realm().getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        boolean isFrozen1 = proxyState.getRealm$realm().isFrozen();
        boolean isFrozen2 = otherRealm.isFrozen();
        // A frozen snapshot and a live object of the same row differ at this check.
        if (isFrozen1 != isFrozen2) return false;

        // Two proxies of the same row read at different realm versions compare unequal here.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCompanyInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after path, state, version and table have matched.
        if (proxyState.getRow$realm().getObjectKey() != aRealmCompanyInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Lazily filled caches for the three list getters. They stay null until the first get, and the
     * list setters do not reset them.
     */
    @SuppressWarnings("unchecked")
    private RealmList<RealmKeyValue> _contactDetailsRealmList;
    private RealmList<RealmKeyValue> _legalRegistrationsRealmList;
    private RealmList<RealmStringPrimitive> _subIndustriesRealmList;

    /**
     * Set by realm$injectObjectContext from the thread-local context. Every accessor reads its
     * column key from here.
     */
    private RealmCompanyInfoColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, acceptDefaultValue and the excluded fields.
     * Every accessor branches on it.
     */
    private ProxyState<RealmCompanyInfo> proxyState;

    /**
     * Built when the class is initialised, so getExpectedObjectSchemaInfo returns this one
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column key per persisted property, resolved by name from the schema entry
     * "RealmCompanyInfo". The accessors, copy, update and insertOrUpdate all address columns
     * through these keys.
     */
    static final class RealmCompanyInfoColumnInfo extends ColumnInfo {
        long _idColKey;
        long companyNameColKey;
        long addressColKey;
        long _addressDataColKey;
        long _contactDetailsColKey;
        long _legalRegistrationsColKey;
        long additionalInformationColKey;
        long industryColKey;
        long _subIndustriesColKey;
        long numOfEmployeesColKey;
        long descriptionColKey;
        long _legalInfoColKey;

        /**
         * super(12) sizes the base class for the twelve columns registered below. Each
         * addColumnDetails call passes the same name twice and stores the returned key.
         */
        RealmCompanyInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompanyInfo");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.companyNameColKey = addColumnDetails("companyName", "companyName", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this._addressDataColKey = addColumnDetails("_addressData", "_addressData", objectSchemaInfo);
            this._contactDetailsColKey = addColumnDetails("_contactDetails", "_contactDetails", objectSchemaInfo);
            this._legalRegistrationsColKey = addColumnDetails("_legalRegistrations", "_legalRegistrations", objectSchemaInfo);
            this.additionalInformationColKey = addColumnDetails("additionalInformation", "additionalInformation", objectSchemaInfo);
            this.industryColKey = addColumnDetails("industry", "industry", objectSchemaInfo);
            this._subIndustriesColKey = addColumnDetails("_subIndustries", "_subIndustries", objectSchemaInfo);
            this.numOfEmployeesColKey = addColumnDetails("numOfEmployees", "numOfEmployees", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this._legalInfoColKey = addColumnDetails("_legalInfo", "_legalInfo", objectSchemaInfo);
        }

        /**
         * Starts from src through the base-class constructor, which receives the mutable flag,
         * then copies the twelve keys with copy(src, this).
         */
        RealmCompanyInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used to obtain a copy of this column info, mutable or not, with every key carried over.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCompanyInfoColumnInfo(this, mutable);
        }

        /**
         * Every key field must be listed here. A key added to the class but left out of this
         * method would stay 0 in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmCompanyInfoColumnInfo src = (RealmCompanyInfoColumnInfo) rawSrc;
            final RealmCompanyInfoColumnInfo dst = (RealmCompanyInfoColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.companyNameColKey = src.companyNameColKey;
            dst.addressColKey = src.addressColKey;
            dst._addressDataColKey = src._addressDataColKey;
            dst._contactDetailsColKey = src._contactDetailsColKey;
            dst._legalRegistrationsColKey = src._legalRegistrationsColKey;
            dst.additionalInformationColKey = src.additionalInformationColKey;
            dst.industryColKey = src.industryColKey;
            dst._subIndustriesColKey = src._subIndustriesColKey;
            dst.numOfEmployeesColKey = src.numOfEmployeesColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst._legalInfoColKey = src._legalInfoColKey;
        }
    }
}
