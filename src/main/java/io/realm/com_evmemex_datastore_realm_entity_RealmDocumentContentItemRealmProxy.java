/*
 * Backs RealmDocumentContentItem objects with one row of a Realm table, so every realmGet$ and
 * realmSet$ reads or writes a column of that row instead of a Java field. The nested column-info
 * class resolves each column key once from the schema. An instance reaches its row and realm
 * through proxyState, which realm$injectObjectContext fills from the per-thread object context
 * that newProxyInstance and copyOrUpdate set just before construction. copyOrUpdate, copy and
 * update move an unmanaged graph into a realm keyed by the string _id. The insertOrUpdate pair
 * writes the same graph through native table calls, and createDetachedCopy builds unmanaged copies
 * down to a depth limit.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDiscount;
import com.evmemex.datastore.realm.entity.RealmDocumentContent;
import com.evmemex.datastore.realm.entity.RealmDocumentContentItem;
import com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax;
import com.evmemex.datastore.realm.entity.RealmReference;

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

public class com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy extends RealmDocumentContentItem
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the 14 persisted properties, looked up by name in the
     * realm's schema, so accessors address columns by these long keys rather than by name. Proxies
     * receive an instance through the object context, and copy methods receive one as an argument.
     */
    static final class RealmDocumentContentItemColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary key column; copyOrUpdate and both insertOrUpdate methods
         * search this column to find an existing row before deciding whether to create one.
         */
        long _idColKey;
        /**
         * serverId is declared required and indexed in createExpectedObjectSchemaInfo, so its
         * setter rejects null.
         */
        long serverIdColKey;
        long _isDirtyColKey;
        /**
         * pContent, _reference and _discount are single-object link columns; their keys are used
         * with getLink, setLink and nullifyLink rather than with value getters.
         */
        long pContentColKey;
        long _typeColKey;
        long nameColKey;
        long descriptionColKey;
        long quantityColKey;
        long unitPriceColKey;
        long codeColKey;
        long _referenceColKey;
        /**
         * _appliedTaxes is a list column, read through getModelList and wrapped in a RealmList
         * instead of being read as a single value.
         */
        long _appliedTaxesColKey;
        long withholdingTaxAppliesColKey;
        long _discountColKey;

        RealmDocumentContentItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 14 matches the number of addColumnDetails calls below; adding or
            // removing a property means changing both.
            super(14);
            // The class name must match the one used in createExpectedObjectSchemaInfo, since both
            // describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentContentItem");
            // Each call takes the Java field name and the stored column name, which are identical
            // for all 14 properties here, and returns the column key kept in the matching field.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.serverIdColKey = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this.pContentColKey = addColumnDetails("pContent", "pContent", objectSchemaInfo);
            this._typeColKey = addColumnDetails("_type", "_type", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.quantityColKey = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.unitPriceColKey = addColumnDetails("unitPrice", "unitPrice", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this._referenceColKey = addColumnDetails("_reference", "_reference", objectSchemaInfo);
            this._appliedTaxesColKey = addColumnDetails("_appliedTaxes", "_appliedTaxes", objectSchemaInfo);
            this.withholdingTaxAppliesColKey = addColumnDetails("withholdingTaxApplies", "withholdingTaxApplies", objectSchemaInfo);
            this._discountColKey = addColumnDetails("_discount", "_discount", objectSchemaInfo);
        }

        RealmDocumentContentItemColumnInfo(ColumnInfo src, boolean mutable) {
            // The base constructor handles the base-class state and the mutable flag; copy(src,
            // this) then fills in the 14 keys this subclass adds.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a second column-info object carrying the same keys, with the requested
            // mutability.
            return new RealmDocumentContentItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be instances of this class, or these casts throw
            // ClassCastException.
            RealmDocumentContentItemColumnInfo src = (RealmDocumentContentItemColumnInfo) rawSrc;
            RealmDocumentContentItemColumnInfo dst = (RealmDocumentContentItemColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.serverIdColKey = src.serverIdColKey;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst.pContentColKey = src.pContentColKey;
            dst._typeColKey = src._typeColKey;
            dst.nameColKey = src.nameColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.quantityColKey = src.quantityColKey;
            dst.unitPriceColKey = src.unitPriceColKey;
            dst.codeColKey = src.codeColKey;
            dst._referenceColKey = src._referenceColKey;
            dst._appliedTaxesColKey = src._appliedTaxesColKey;
            dst.withholdingTaxAppliesColKey = src.withholdingTaxAppliesColKey;
            dst._discountColKey = src._discountColKey;
        }
    }

    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext; every accessor
     * dereferences both without a null check.
     */
    private RealmDocumentContentItemColumnInfo columnInfo;
    private ProxyState<RealmDocumentContentItem> proxyState;
    /**
     * Wrapper for the _appliedTaxes list, created on the first read and then returned on every
     * later read, so repeated reads yield the same RealmList instance.
     */
    private RealmList<RealmDocumentContentItemAppliedTax> _appliedTaxesRealmList;

    com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy() {
        // This constructor never assigns proxyState, so realm$injectObjectContext must already
        // have run by this point. After this call the proxy is no longer under construction, and
        // setters take their normal branch with validity checks.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call takes effect, so a second injection cannot move the proxy onto
        // another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance or copyOrUpdate filled just before
        // building this proxy; the realm, row, column info and flags all come from there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDocumentContentItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded-field set matter only while the proxy is under
        // construction, where setters consult them to decide whether to write at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        // Every getter first calls checkIfValid on the realm, so a read from a realm that can no
        // longer be used throws before any column is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // During construction the key was already fixed when the row was created, so the write is
        // silently dropped. Once the proxy is constructed, any call throws, even one that passes
        // the current value.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
        }
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serverIdColKey);
    }

    @Override
    public void realmSet$serverId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, writes made while the proxy is being built are
            // discarded, and the row keeps the values it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // serverId is a required column, so null is rejected in both branches before anything
            // is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
            }
            row.getTable().setString(columnInfo.serverIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.serverIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    @Override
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

    @SuppressWarnings("cast")
    @Override
    public RealmDocumentContent realmGet$pContent() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null here instead of asking the realm for a row that does not
        // exist.
        if (proxyState.getRow$realm().isNullLink(columnInfo.pContentColKey)) {
            return null;
        }
        // The linked row is looked up by its object key on every read; unlike the _appliedTaxes
        // list, no proxy for it is kept on this instance.
        return (RealmDocumentContent) proxyState.getRealm$realm().get(RealmDocumentContent.class, proxyState.getRow$realm().getLink(columnInfo.pContentColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$pContent(RealmDocumentContent value) {
        // Cast up front because the construction branch may need copyToRealmOrUpdate, which is
        // called on Realm rather than on BaseRealm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the excluded set is left untouched during construction, so the
            // object can be built without overwriting this link.
            if (proxyState.getExcludeFields$realm().contains("pContent")) {
                return;
            }
            // An unmanaged value is first copied into the realm, which gives it a row key for the
            // link to point at; managed values are linked as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            // null clears the link instead of pointing it at a row.
            if (value == null) {
                row.nullifyLink(columnInfo.pContentColKey);
            } else {
                // checkValidObject rejects a value that cannot be linked from this realm, before
                // its row key is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pContentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction no copy is made, so the value must already be a valid managed
            // object; checkValidObject throws for anything else before setLink runs.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.pContentColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.pContentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._typeColKey);
    }

    @Override
    public void realmSet$_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // _type is nullable, so null is stored as a null cell instead of being rejected as
            // serverId is.
            if (value == null) {
                row.getTable().setNull(columnInfo._typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            // After construction the same choice between a null cell and a string is made through
            // the row accessor, once the validity check has passed.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._typeColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        // quantity is a required double column, so it cannot hold null and maps straight onto the
        // primitive return type.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantityColKey);
    }

    @Override
    public void realmSet$quantity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quantityColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.quantityColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$unitPrice() {
        proxyState.getRealm$realm().checkIfValid();
        // unitPrice is stored in a required INTEGER column and read back as a 64-bit long; no
        // scaling or unit conversion is applied here.
        return (long) proxyState.getRow$realm().getLong(columnInfo.unitPriceColKey);
    }

    @Override
    public void realmSet$unitPrice(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unitPriceColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.unitPriceColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmReference realmGet$_reference() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._referenceColKey)) {
            return null;
        }
        return (RealmReference) proxyState.getRealm$realm().get(RealmReference.class, proxyState.getRow$realm().getLink(columnInfo._referenceColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_reference(RealmReference value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_reference")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._referenceColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._referenceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._referenceColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo._referenceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<RealmDocumentContentItemAppliedTax> realmGet$_appliedTaxes() {
        // The first read wraps the row's native list and caches the wrapper. Later reads return
        // that wrapper, which stays bound to the same list column, so changes made through it go
        // straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_appliedTaxesRealmList != null) {
            return _appliedTaxesRealmList;
        } else {
            // getModelList returns the list of linked RealmDocumentContentItemAppliedTax rows held
            // in this row's column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._appliedTaxesColKey);
            _appliedTaxesRealmList = new RealmList<RealmDocumentContentItemAppliedTax>(RealmDocumentContentItemAppliedTax.class, osList, proxyState.getRealm$realm());
            return _appliedTaxesRealmList;
        }
    }

    @Override
    public void realmSet$_appliedTaxes(RealmList<RealmDocumentContentItemAppliedTax> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_appliedTaxes")) {
                return;
            }
            // During construction an unmanaged list is rebuilt: managed elements and nulls are
            // kept, and each unmanaged element is replaced by its copy in the realm. The caller's
            // list is left as it was, and the new list is used from here on.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmDocumentContentItemAppliedTax> original = value;
                value = new RealmList<RealmDocumentContentItemAppliedTax>();
                for (RealmDocumentContentItemAppliedTax item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // The construction path, when it has not returned early, and the normal path both continue
        // here with the same validity check and the same write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._appliedTaxesColKey);
        // Equal sizes let each slot be overwritten in place; any other size clears the list and
        // appends. For example, three taxes over an existing three-entry list cost three setRow
        // calls, while two taxes over three entries cost one removeAll and two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm, or checkValidObject
                // throws partway through the loop after the earlier slots have already been
                // written.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Delete existing rows and add all elements again.
            osList.removeAll();
            // A null value leaves the list empty rather than unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$withholdingTaxApplies() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.withholdingTaxAppliesColKey);
    }

    @Override
    public void realmSet$withholdingTaxApplies(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.withholdingTaxAppliesColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.withholdingTaxAppliesColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmDiscount realmGet$_discount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._discountColKey)) {
            return null;
        }
        return (RealmDiscount) proxyState.getRealm$realm().get(RealmDiscount.class, proxyState.getRow$realm().getLink(columnInfo._discountColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_discount(RealmDiscount value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_discount")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._discountColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._discountColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._discountColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo._discountColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 matches the number of properties added below; the class name must equal the one
        // the column-info constructor looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentContentItem", false, 14, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // serverId is indexed as well as required; _id above is the only primary key.
        builder.addPersistedProperty("", "serverId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        // Link properties take no required flag. Single-object links such as pContent may be
        // empty, and _appliedTaxes is declared as a LIST of RealmDocumentContentItemAppliedTax.
        builder.addPersistedLinkProperty("", "pContent", RealmFieldType.OBJECT, "RealmDocumentContent");
        builder.addPersistedProperty("", "_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        // quantity, unitPrice and both booleans are required, matching their primitive Java types,
        // which have no null.
        builder.addPersistedProperty("", "quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "unitPrice", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "_reference", RealmFieldType.OBJECT, "RealmReference");
        builder.addPersistedLinkProperty("", "_appliedTaxes", RealmFieldType.LIST, "RealmDocumentContentItemAppliedTax");
        builder.addPersistedProperty("", "withholdingTaxApplies", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "_discount", RealmFieldType.OBJECT, "RealmDiscount");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; the result is what copy, update and the
     * proxies use to address columns.
     */
    public static RealmDocumentContentItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocumentContentItemColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    static com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the per-thread context with the realm, the row and this class's column info, with
        // defaults refused and no fields excluded, so realm$injectObjectContext can bind the new
        // proxy to that row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentContentItem.class), false, Collections.<String>emptyList());
        io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy obj = new io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy();
        // The context is cleared right after construction, so the next proxy built on this thread
        // does not pick up this row.
        context.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmDocumentContentItem copyOrUpdate(Realm realm, RealmDocumentContentItemColumnInfo columnInfo, RealmDocumentContentItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy is checked before any copying. One from a realm on another thread is
        // refused, and one from a realm with the same path is already stored there and is returned
        // as is. Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them in this operation, so an
        // object reached twice in one graph is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDocumentContentItem) cachedRealmObject;
        } else {
            RealmDocumentContentItem realmObject = null;
            boolean canUpdate = update;
            // Updating needs an existing row with the same _id. When none is found the call falls
            // back to a plain copy, even though update was requested.
            if (canUpdate) {
                Table table = realm.getTable(RealmDocumentContentItem.class);
                long pkColumnKey = columnInfo._idColKey;
                // findFirstString returns the first matching object key or Table.NO_MATCH; _id is
                // the primary key, so at most one row matches.
                long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is set only while the proxy on the found row is constructed
                        // and is cleared in finally, so an exception cannot leave it bound to this
                        // row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy();
                        // Caching before update runs lets links that lead back to this object
                        // resolve to the same proxy instead of recursing into it again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // update overwrites the found row field by field. copy creates a new row and
                // passes update on, so nested objects follow the same rule.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row for newObject. Scalar columns, including the _id primary key, go through
     * one OsObjectBuilder; links and the list are then set through the new proxy's setters, and
     * each linked object the cache has not seen is copied first.
     */
    public static RealmDocumentContentItem copy(Realm realm, RealmDocumentContentItemColumnInfo columnInfo, RealmDocumentContentItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDocumentContentItem) cachedRealmObject;
        } else {
            Table table = realm.getTable(RealmDocumentContentItem.class);
            // flags are the import flags of the calling operation; they go to this builder and to
            // every nested copyOrUpdate.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
            builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
            builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
            builder.addString(columnInfo._typeColKey, newObject.realmGet$_type());
            builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
            builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
            builder.addDouble(columnInfo.quantityColKey, newObject.realmGet$quantity());
            builder.addInteger(columnInfo.unitPriceColKey, newObject.realmGet$unitPrice());
            builder.addString(columnInfo.codeColKey, newObject.realmGet$code());
            builder.addBoolean(columnInfo.withholdingTaxAppliesColKey, newObject.realmGet$withholdingTaxApplies());

            // Create the underlying object and cache it before setting any object/list references.
            com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching the new proxy here, before any link is followed, means a nested object that
            // links back to newObject gets this proxy instead of starting a second copy.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmDocumentContent pContentObj = newObject.realmGet$pContent();
            if (pContentObj == null) {
                // The proxy from newProxyInstance has finished construction, so these setters take
                // their normal branch and require managed values; that is why every linked object
                // is resolved through the cache or copyOrUpdate first.
                realmObjectCopy.realmSet$pContent(null);
            } else {
                RealmDocumentContent cachepContent = (RealmDocumentContent) cache.get(pContentObj);
                if (cachepContent != null) {
                    realmObjectCopy.realmSet$pContent(cachepContent);
                } else {
                    // Nested objects are copied with the same update flag, cache and flags as the
                    // parent.
                    realmObjectCopy.realmSet$pContent(com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.RealmDocumentContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContent.class), pContentObj, update, cache, flags));
                }
            }

            RealmReference _referenceObj = newObject.realmGet$_reference();
            if (_referenceObj == null) {
                realmObjectCopy.realmSet$_reference(null);
            } else {
                RealmReference cache_reference = (RealmReference) cache.get(_referenceObj);
                if (cache_reference != null) {
                    realmObjectCopy.realmSet$_reference(cache_reference);
                } else {
                    realmObjectCopy.realmSet$_reference(com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.RealmReferenceColumnInfo) realm.getSchema().getColumnInfo(RealmReference.class), _referenceObj, update, cache, flags));
                }
            }

            RealmList<RealmDocumentContentItemAppliedTax> _appliedTaxesList = newObject.realmGet$_appliedTaxes();
            if (_appliedTaxesList != null) {
                // The new row's list is cleared and then filled in source order; a null source
                // list leaves the column untouched.
                RealmList<RealmDocumentContentItemAppliedTax> _appliedTaxesRealmList = realmObjectCopy.realmGet$_appliedTaxes();
                _appliedTaxesRealmList.clear();
                for (int i = 0; i < _appliedTaxesList.size(); i++) {
                    RealmDocumentContentItemAppliedTax _appliedTaxesItem = _appliedTaxesList.get(i);
                    // Each element is looked up in the cache first, so an applied tax already
                    // copied in this operation is linked again rather than copied twice.
                    RealmDocumentContentItemAppliedTax cache_appliedTaxes = (RealmDocumentContentItemAppliedTax) cache.get(_appliedTaxesItem);
                    if (cache_appliedTaxes != null) {
                        _appliedTaxesRealmList.add(cache_appliedTaxes);
                    } else {
                        _appliedTaxesRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.RealmDocumentContentItemAppliedTaxColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItemAppliedTax.class), _appliedTaxesItem, update, cache, flags));
                    }
                }
            }

            RealmDiscount _discountObj = newObject.realmGet$_discount();
            if (_discountObj == null) {
                realmObjectCopy.realmSet$_discount(null);
            } else {
                RealmDiscount cache_discount = (RealmDiscount) cache.get(_discountObj);
                if (cache_discount != null) {
                    realmObjectCopy.realmSet$_discount(cache_discount);
                } else {
                    realmObjectCopy.realmSet$_discount(com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.RealmDiscountColumnInfo) realm.getSchema().getColumnInfo(RealmDiscount.class), _discountObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes object into the row with the same _id, creating that row when none exists, and
     * returns its object key. Unlike copyOrUpdate it builds no proxy, and every column is
     * overwritten, including null strings and empty links.
     */
    public static long insertOrUpdate(Realm realm, RealmDocumentContentItem object, Map<RealmModel, Long> cache) {
        // A live, unfrozen object already in a realm with this path is answered with its key, and
        // nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectRealmObjectProxy = (RealmObjectProxy) object;
            if (objectRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && objectRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDocumentContentItem.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentContentItemColumnInfo columnInfo = (RealmDocumentContentItemColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItem.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the search and goes straight to row creation.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its primary key already set; the
            // returned key addresses every write below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recording the key before links are followed means a nested object that points back here
        // reuses this row instead of inserting again.
        cache.put(object, rowIndex);
        // Absent nullable strings are written as null cells rather than skipped, so the row never
        // keeps an old value.
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowIndex, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

        // A linked object is written first, through the cache or a nested insertOrUpdate, so its
        // row key exists before the link is set; a null link is cleared, not left as it was.
        RealmDocumentContent pContentObj = object.realmGet$pContent();
        if (pContentObj != null) {
            Long cachepContent = cache.get(pContentObj);
            if (cachepContent == null) {
                cachepContent = com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.insertOrUpdate(realm, pContentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pContentColKey, rowIndex, cachepContent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pContentColKey, rowIndex);
        }
        String realmGet$_type = object.realmGet$_type();
        if (realmGet$_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityColKey, rowIndex, object.realmGet$quantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unitPriceColKey, rowIndex, object.realmGet$unitPrice(), false);
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
        }

        RealmReference _referenceObj = object.realmGet$_reference();
        if (_referenceObj != null) {
            Long cache_reference = cache.get(_referenceObj);
            if (cache_reference == null) {
                cache_reference = com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.insertOrUpdate(realm, _referenceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._referenceColKey, rowIndex, cache_reference, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._referenceColKey, rowIndex);
        }

        // The list column is wrapped directly on the row. As in realmSet$_appliedTaxes, equal
        // sizes replace each slot in place and any other size clears the list and re-appends.
        OsList _appliedTaxesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._appliedTaxesColKey);
        RealmList<RealmDocumentContentItemAppliedTax> _appliedTaxesList = object.realmGet$_appliedTaxes();
        if (_appliedTaxesList != null && _appliedTaxesList.size() == _appliedTaxesOsList.size()) {
            // Equal lengths: set each element in place.
            int objectCount = _appliedTaxesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmDocumentContentItemAppliedTax _appliedTaxesItem = _appliedTaxesList.get(i);
                Long cache_appliedTaxes = cache.get(_appliedTaxesItem);
                if (cache_appliedTaxes == null) {
                    cache_appliedTaxes = com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.insertOrUpdate(realm, _appliedTaxesItem, cache);
                }
                _appliedTaxesOsList.setRow(i, cache_appliedTaxes);
            }
        } else {
            // Otherwise, delete the existing list and recreate it from scratch.
            _appliedTaxesOsList.removeAll();
            // A null source list leaves the column empty after removeAll.
            if (_appliedTaxesList != null) {
                for (RealmDocumentContentItemAppliedTax _appliedTaxesItem : _appliedTaxesList) {
                    Long cache_appliedTaxes = cache.get(_appliedTaxesItem);
                    if (cache_appliedTaxes == null) {
                        cache_appliedTaxes = com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.insertOrUpdate(realm, _appliedTaxesItem, cache);
                    }
                    _appliedTaxesOsList.addRow(cache_appliedTaxes);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.withholdingTaxAppliesColKey, rowIndex, object.realmGet$withholdingTaxApplies(), false);

        RealmDiscount _discountObj = object.realmGet$_discount();
        if (_discountObj != null) {
            Long cache_discount = cache.get(_discountObj);
            if (cache_discount == null) {
                cache_discount = com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.insertOrUpdate(realm, _discountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._discountColKey, rowIndex, cache_discount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._discountColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Writes many objects the same way as the single-object insertOrUpdate, but fetches the table,
     * its native pointer and the column info once for the whole batch. It returns nothing; the
     * written object keys are left in cache, keyed by source object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmDocumentContentItem.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentContentItemColumnInfo columnInfo = (RealmDocumentContentItemColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItem.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmDocumentContentItem object = null;
        while (objects.hasNext()) {
            object = (RealmDocumentContentItem) objects.next();
            // An object already in cache, either from an earlier item or as a nested object of
            // one, is skipped entirely, so duplicates in the iterator are written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectRealmObjectProxy = (RealmObjectProxy) object;
                    if (objectRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && objectRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live object already in this realm only has its key recorded; its row
                        // is not rewritten.
                        cache.put(object, objectRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object is written exactly as in the single-object insertOrUpdate,
                // with its key cached before its links are followed.
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$serverId = object.realmGet$serverId();
                if (realmGet$serverId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverIdColKey, rowIndex, realmGet$serverId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverIdColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

                RealmDocumentContent pContentObj = object.realmGet$pContent();
                if (pContentObj != null) {
                    Long cachepContent = cache.get(pContentObj);
                    if (cachepContent == null) {
                        cachepContent = com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.insertOrUpdate(realm, pContentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pContentColKey, rowIndex, cachepContent, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pContentColKey, rowIndex);
                }
                String realmGet$_type = object.realmGet$_type();
                if (realmGet$_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.quantityColKey, rowIndex, object.realmGet$quantity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.unitPriceColKey, rowIndex, object.realmGet$unitPrice(), false);
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, rowIndex, false);
                }

                RealmReference _referenceObj = object.realmGet$_reference();
                if (_referenceObj != null) {
                    Long cache_reference = cache.get(_referenceObj);
                    if (cache_reference == null) {
                        cache_reference = com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.insertOrUpdate(realm, _referenceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._referenceColKey, rowIndex, cache_reference, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._referenceColKey, rowIndex);
                }

                OsList _appliedTaxesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._appliedTaxesColKey);
                RealmList<RealmDocumentContentItemAppliedTax> _appliedTaxesList = object.realmGet$_appliedTaxes();
                if (_appliedTaxesList != null && _appliedTaxesList.size() == _appliedTaxesOsList.size()) {
                    // Equal lengths: set each element in place.
                    int objectCount = _appliedTaxesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmDocumentContentItemAppliedTax _appliedTaxesItem = _appliedTaxesList.get(i);
                        Long cache_appliedTaxes = cache.get(_appliedTaxesItem);
                        if (cache_appliedTaxes == null) {
                            cache_appliedTaxes = com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.insertOrUpdate(realm, _appliedTaxesItem, cache);
                        }
                        _appliedTaxesOsList.setRow(i, cache_appliedTaxes);
                    }
                } else {
                    // Otherwise, delete the existing list and recreate it from scratch.
                    _appliedTaxesOsList.removeAll();
                    if (_appliedTaxesList != null) {
                        for (RealmDocumentContentItemAppliedTax _appliedTaxesItem : _appliedTaxesList) {
                            Long cache_appliedTaxes = cache.get(_appliedTaxesItem);
                            if (cache_appliedTaxes == null) {
                                cache_appliedTaxes = com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.insertOrUpdate(realm, _appliedTaxesItem, cache);
                            }
                            _appliedTaxesOsList.addRow(cache_appliedTaxes);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.withholdingTaxAppliesColKey, rowIndex, object.realmGet$withholdingTaxApplies(), false);

                RealmDiscount _discountObj = object.realmGet$_discount();
                if (_discountObj != null) {
                    Long cache_discount = cache.get(_discountObj);
                    if (cache_discount == null) {
                        cache_discount = com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.insertOrUpdate(realm, _discountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._discountColKey, rowIndex, cache_discount, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._discountColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links and list entries down to
     * maxDepth. With maxDepth 1, the item at depth 0 copies its scalars and requests its links and
     * list entries at depth 1. At depth 1 its list is set to null and its links are requested at
     * depth 2, which this method answers with null.
     */
    public static RealmDocumentContentItem createDetachedCopy(RealmDocumentContentItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned, which leaves the caller's
        // link or list slot empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocumentContentItem unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmDocumentContentItem) cachedObject.object;
            } else {
                unmanagedObject = (RealmDocumentContentItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmDocumentContentItem();
            // The copy is cached before its links are followed, so a cycle back to this object
            // returns the cached copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The fields below are copied in schema order: scalars straight across, and each single
        // link one level deeper through the linked class's createDetachedCopy.
        RealmDocumentContentItem unmanagedCopy = unmanagedObject;
        RealmDocumentContentItem realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of serverId
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());

        // Deep copy of _isDirty
        unmanagedCopy.realmSet$_isDirty(realmSource.realmGet$_isDirty());

        // Deep copy of pContent
        unmanagedCopy.realmSet$pContent(com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.createDetachedCopy(realmSource.realmGet$pContent(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _type
        unmanagedCopy.realmSet$_type(realmSource.realmGet$_type());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of quantity
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());

        // Deep copy of unitPrice
        unmanagedCopy.realmSet$unitPrice(realmSource.realmGet$unitPrice());

        // Deep copy of code
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());

        // Deep copy of _reference
        unmanagedCopy.realmSet$_reference(com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.createDetachedCopy(realmSource.realmGet$_reference(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _appliedTaxes
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null rather than empty, while a shallower copy
            // always gets a list, possibly an empty one.
            unmanagedCopy.realmSet$_appliedTaxes(null);
        } else {
            RealmList<RealmDocumentContentItemAppliedTax> managed_appliedTaxesList = realmSource.realmGet$_appliedTaxes();
            RealmList<RealmDocumentContentItemAppliedTax> unmanaged_appliedTaxesList = new RealmList<RealmDocumentContentItemAppliedTax>();
            // The new list is attached before it is filled, so the cached copy already holds it if
            // a nested call reaches this object again.
            unmanagedCopy.realmSet$_appliedTaxes(unmanaged_appliedTaxesList);
            int nextDepth = currentDepth + 1;
            int size = managed_appliedTaxesList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth here, so an entry comes back null only if the
                // managed list held null at that position.
                RealmDocumentContentItemAppliedTax item = com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.createDetachedCopy(managed_appliedTaxesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_appliedTaxesList.add(item);
            }
        }

        // Deep copy of withholdingTaxApplies
        unmanagedCopy.realmSet$withholdingTaxApplies(realmSource.realmGet$withholdingTaxApplies());

        // Deep copy of _discount
        unmanagedCopy.realmSet$_discount(com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.createDetachedCopy(realmSource.realmGet$_discount(), currentDepth + 1, maxDepth, cache));

        // The returned instance is the one in the cache, so every path that reaches this object in
        // one call gets the same reference.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values in
     * one builder pass and returns realmObject. Linked objects are resolved through the cache or
     * copied with update set to true.
     */
    static RealmDocumentContentItem update(Realm realm, RealmDocumentContentItemColumnInfo columnInfo, RealmDocumentContentItem realmObject, RealmDocumentContentItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocumentContentItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // _id is written with the same value that copyOrUpdate searched for, so the primary key
        // does not change.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.serverIdColKey, newObject.realmGet$serverId());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        RealmDocumentContent pContentObj = newObject.realmGet$pContent();
        if (pContentObj == null) {
            // A null link is written as an explicit null, clearing any link the row had.
            builder.addNull(columnInfo.pContentColKey);
        } else {
            RealmDocumentContent cachepContent = (RealmDocumentContent) cache.get(pContentObj);
            if (cachepContent != null) {
                builder.addObject(columnInfo.pContentColKey, cachepContent);
            } else {
                builder.addObject(columnInfo.pContentColKey, com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.RealmDocumentContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContent.class), pContentObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo._typeColKey, newObject.realmGet$_type());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addDouble(columnInfo.quantityColKey, newObject.realmGet$quantity());
        builder.addInteger(columnInfo.unitPriceColKey, newObject.realmGet$unitPrice());
        builder.addString(columnInfo.codeColKey, newObject.realmGet$code());
        RealmReference _referenceObj = newObject.realmGet$_reference();
        if (_referenceObj == null) {
            builder.addNull(columnInfo._referenceColKey);
        } else {
            RealmReference cache_reference = (RealmReference) cache.get(_referenceObj);
            if (cache_reference != null) {
                builder.addObject(columnInfo._referenceColKey, cache_reference);
            } else {
                builder.addObject(columnInfo._referenceColKey, com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.RealmReferenceColumnInfo) realm.getSchema().getColumnInfo(RealmReference.class), _referenceObj, true, cache, flags));
            }
        }
        RealmList<RealmDocumentContentItemAppliedTax> _appliedTaxesList = newObject.realmGet$_appliedTaxes();
        if (_appliedTaxesList != null) {
            // A new list of managed elements is built in source order and handed to the builder,
            // which replaces the row's list with it.
            RealmList<RealmDocumentContentItemAppliedTax> _appliedTaxesRealmList = new RealmList<RealmDocumentContentItemAppliedTax>();
            for (int i = 0; i < _appliedTaxesList.size(); i++) {
                RealmDocumentContentItemAppliedTax _appliedTaxesItem = _appliedTaxesList.get(i);
                RealmDocumentContentItemAppliedTax cache_appliedTaxes = (RealmDocumentContentItemAppliedTax) cache.get(_appliedTaxesItem);
                if (cache_appliedTaxes != null) {
                    _appliedTaxesRealmList.add(cache_appliedTaxes);
                } else {
                    _appliedTaxesRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.RealmDocumentContentItemAppliedTaxColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItemAppliedTax.class), _appliedTaxesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._appliedTaxesColKey, _appliedTaxesRealmList);
        } else {
            // A null source list is written as an empty list, so the row's applied taxes are
            // cleared.
            builder.addObjectList(columnInfo._appliedTaxesColKey, new RealmList<RealmDocumentContentItemAppliedTax>());
        }
        builder.addBoolean(columnInfo.withholdingTaxAppliesColKey, newObject.realmGet$withholdingTaxApplies());
        RealmDiscount _discountObj = newObject.realmGet$_discount();
        if (_discountObj == null) {
            builder.addNull(columnInfo._discountColKey);
        } else {
            RealmDiscount cache_discount = (RealmDiscount) cache.get(_discountObj);
            if (cache_discount != null) {
                builder.addObject(columnInfo._discountColKey, cache_discount);
            } else {
                builder.addObject(columnInfo._discountColKey, com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.RealmDiscountColumnInfo) realm.getSchema().getColumnInfo(RealmDiscount.class), _discountObj, true, cache, flags));
            }
        }

        // The values collected above are applied to the existing row in this single call; nested
        // objects were already written by their own copyOrUpdate calls.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, such as one whose row was deleted, prints a fixed text instead of
        // reading columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDocumentContentItem = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pContent:");
        // Links are shown only by their class name or null, so printing never walks into linked
        // objects or their cycles.
        stringBuilder.append(realmGet$pContent() != null ? "RealmDocumentContent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_type:");
        stringBuilder.append(realmGet$_type() != null ? realmGet$_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPrice:");
        stringBuilder.append(realmGet$unitPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_reference:");
        stringBuilder.append(realmGet$_reference() != null ? "RealmReference" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_appliedTaxes:");
        // The list is printed by size only, for example
        // RealmList<RealmDocumentContentItemAppliedTax>[2] for two entries.
        stringBuilder.append("RealmList<RealmDocumentContentItemAppliedTax>[").append(realmGet$_appliedTaxes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{withholdingTaxApplies:");
        stringBuilder.append(realmGet$withholdingTaxApplies());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_discount:");
        stringBuilder.append(realmGet$_discount() != null ? "RealmDiscount" : "null");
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
        // Hashes the realm path, table name and object key, three of the values equals compares,
        // so two equal proxies hash alike. The 64-bit key is folded into 32 bits by xoring its
        // halves; key 5 contributes 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison rules out other types, including unmanaged
        // RealmDocumentContentItem objects.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy aRealmDocumentContentItem = (com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDocumentContentItem.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Equal versions are required, so proxies of the same row taken from instances at
        // different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDocumentContentItem.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The object key comparison decides the remaining case: same realm and table, different
        // rows means not equal.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentContentItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
