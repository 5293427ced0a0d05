/*
 * Maps the RealmRendering model onto a Realm table that has a string primary key _id and five
 * single-object links: _logo, template, labels, _remittance and _additionalImage. Column keys are
 * resolved once into RealmRenderingColumnInfo, and every accessor reads or writes the row held in
 * proxyState through those keys. Imports go through copyOrUpdate, which returns an object already
 * in this Realm, finds an existing row by _id and hands it to update, or creates a row through
 * copy. Linked objects are passed to their own proxies with a shared cache, so each source object
 * is written once. insertOrUpdate does the same job with native table calls keyed by object keys,
 * and createDetachedCopy works the other way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmAdditionalImage;
import com.evmemex.datastore.realm.entity.RealmLabels;
import com.evmemex.datastore.realm.entity.RealmLogo;
import com.evmemex.datastore.realm.entity.RealmRemittance;
import com.evmemex.datastore.realm.entity.RealmRendering;
import com.evmemex.datastore.realm.entity.RealmTemplate;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of RealmRendering whose getters and setters go to the underlying table row
 * instead of Java fields; an instance is only usable once realm$injectObjectContext has given it a
 * row and column info.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy extends RealmRendering
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, looked up by property name in the
     * RealmRendering object schema. The accessors and import methods read these keys, and
     * copy(boolean) can snapshot them as a mutable or immutable set.
     */
    static final class RealmRenderingColumnInfo extends ColumnInfo {
        long _idColKey;
        long _logoColKey;
        long templateColKey;
        long labelsColKey;
        long _remittanceColKey;
        long _additionalImageColKey;

        /**
         * super(6) sizes the base for six columns, matching the six addColumnDetails calls. A new
         * property needs a field, a call here and a line in copy(ColumnInfo, ColumnInfo), or its
         * key would be lost when the info is copied.
         */
        RealmRenderingColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmRendering");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._logoColKey = addColumnDetails("_logo", "_logo", objectSchemaInfo);
            this.templateColKey = addColumnDetails("template", "template", objectSchemaInfo);
            this.labelsColKey = addColumnDetails("labels", "labels", objectSchemaInfo);
            this._remittanceColKey = addColumnDetails("_remittance", "_remittance", objectSchemaInfo);
            this._additionalImageColKey = addColumnDetails("_additionalImage", "_additionalImage", objectSchemaInfo);
        }

        /**
         * The base constructor copies its own state from src, then copy(src, this) fills in the
         * six keys that only this subclass knows.
         */
        RealmRenderingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmRenderingColumnInfo(this, mutable);
        }

        /**
         * Copies the six keys field by field; both arguments must be RealmRenderingColumnInfo,
         * otherwise the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmRenderingColumnInfo src = (RealmRenderingColumnInfo) rawSrc;
            final RealmRenderingColumnInfo dst = (RealmRenderingColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._logoColKey = src._logoColKey;
            dst.templateColKey = src.templateColKey;
            dst.labelsColKey = src.labelsColKey;
            dst._remittanceColKey = src._remittanceColKey;
            dst._additionalImageColKey = src._additionalImageColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo; it describes
     * the table layout that the column keys above assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState both stay null until realm$injectObjectContext runs, and every
     * accessor dereferences them.
     */
    private RealmRenderingColumnInfo columnInfo;
    private ProxyState<RealmRendering> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have run. The callers
     * here fill the shared object context just before calling new, so that injection finds the row
     * and column info to read.
     */
    com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already bound, so a repeated call cannot rebind it to
        // whatever row the shared context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Takes the realm, row, column info, default-value flag and excluded fields that
        // newProxyInstance or copyOrUpdate stored just before construction; read after the context
        // is cleared, these values would not belong to this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmRenderingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmRendering>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // checkIfValid runs before the row is touched, so a read on a Realm that can no longer be
        // used fails there and not inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * While the proxy is under construction, this does nothing, because the row was created with
     * its _id already set. Once construction has finished, every call throws RealmException, even
     * with an equal value. An existing object is only ever given a different key by writing a new
     * row.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field needs to be used at this point
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmLogo realmGet$_logo() {
        proxyState.getRealm$realm().checkIfValid();
        // A link column with no target yields null here, without a lookup in the linked table.
        if (proxyState.getRow$realm().isNullLink(columnInfo._logoColKey)) {
            return null;
        }
        // Wraps the linked row's object key in a managed RealmLogo. The false and the empty list
        // mean no default values are applied and no fields are excluded on that wrapper.
        return proxyState.getRealm$realm().get(RealmLogo.class, proxyState.getRow$realm().getLink(columnInfo._logoColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$_logo(RealmLogo value) {
        // The cast to Realm is needed only by the construction branch, which calls
        // copyToRealmOrUpdate.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction, the write is skipped when default values are not accepted or when
        // "_logo" is excluded. An unmanaged value is first copied into this Realm, or used to
        // update an existing row, so that it has an object key to link to.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_logo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._logoColKey);
            } else {
                proxyState.checkValidObject(value);
                // The table-level setLink takes the row key explicitly; its final true marks the
                // write as a default value made during construction.
                row.getTable().setLink(columnInfo._logoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Outside construction the value is not copied in: checkValidObject rejects an unmanaged
        // object or one from another Realm. Null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._logoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._logoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmTemplate realmGet$template() {
        proxyState.getRealm$realm().checkIfValid();
        // Works like realmGet$_logo, but follows the template column into RealmTemplate.
        if (proxyState.getRow$realm().isNullLink(columnInfo.templateColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTemplate.class, proxyState.getRow$realm().getLink(columnInfo.templateColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two branches as realmSet$_logo. The excluded-field check matches the literal
     * "template", so a renamed property must change that string as well.
     */
    public void realmSet$template(RealmTemplate value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("template")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.templateColKey);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this link as a default value set while the proxy was
                // under construction.
                row.getTable().setLink(columnInfo.templateColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // On a finished proxy, the value must already be a valid managed object of this Realm;
        // null removes the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.templateColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.templateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmLabels realmGet$labels() {
        proxyState.getRealm$realm().checkIfValid();
        // Null link gives null; otherwise the linked row is wrapped as a RealmLabels proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.labelsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmLabels.class, proxyState.getRow$realm().getLink(columnInfo.labelsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the realmSet$_logo pattern for the labels column, including the copyToRealmOrUpdate
     * step for unmanaged values during construction.
     */
    public void realmSet$labels(RealmLabels value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("labels")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.labelsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.labelsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // checkIfValid comes first, so a write on a Realm that can no longer be used fails before
        // the link is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.labelsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.labelsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmRemittance realmGet$_remittance() {
        proxyState.getRealm$realm().checkIfValid();
        // Null link gives null; otherwise the linked row is wrapped as a RealmRemittance proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo._remittanceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmRemittance.class, proxyState.getRow$realm().getLink(columnInfo._remittanceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the realmSet$_logo pattern; the excluded-field name checked is "_remittance", with
     * its leading underscore.
     */
    public void realmSet$_remittance(RealmRemittance value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_remittance")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._remittanceColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._remittanceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // A managed write needs a valid managed object of this Realm, and null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._remittanceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._remittanceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmAdditionalImage realmGet$_additionalImage() {
        proxyState.getRealm$realm().checkIfValid();
        // Null link gives null; otherwise the linked row is wrapped as a RealmAdditionalImage
        // proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo._additionalImageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmAdditionalImage.class, proxyState.getRow$realm().getLink(columnInfo._additionalImageColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the realmSet$_logo pattern for the _additionalImage column.
     */
    public void realmSet$_additionalImage(RealmAdditionalImage value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_additionalImage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._additionalImageColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._additionalImageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Outside construction, only a managed object of this Realm or null is accepted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._additionalImageColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._additionalImageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The builder is sized for six persisted properties and no computed ones. Its counts and
     * entries must stay in step with the six keys read by RealmRenderingColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmRendering", false, 6, 0);
        // _id is a STRING column flagged as the primary key; the lookups in copyOrUpdate and
        // insertOrUpdate search this column.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Each link property is an OBJECT column that names its target class, so it holds at most
        // one linked object.
        builder.addPersistedLinkProperty("", "_logo", RealmFieldType.OBJECT, "RealmLogo");
        builder.addPersistedLinkProperty("", "template", RealmFieldType.OBJECT, "RealmTemplate");
        builder.addPersistedLinkProperty("", "labels", RealmFieldType.OBJECT, "RealmLabels");
        builder.addPersistedLinkProperty("", "_remittance", RealmFieldType.OBJECT, "RealmRemittance");
        builder.addPersistedLinkProperty("", "_additionalImage", RealmFieldType.OBJECT, "RealmAdditionalImage");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with a live schema to resolve the actual column keys; the result is what accessors
     * and import methods receive as columnInfo.
     */
    public static RealmRenderingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmRenderingColumnInfo(schemaInfo);
    }

    /**
     * Fills the shared object context with the row, this class's column info, no default values
     * and no excluded fields, then constructs the proxy. The context is cleared afterwards so that
     * a later construction cannot pick up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmRendering.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the RealmRendering that stands for object in this Realm. It does this by returning
     * object itself, reusing a cached copy, updating the row that has the same _id, or creating a
     * new row.
     */
    @SuppressWarnings("cast")
    public static RealmRendering copyOrUpdate(Realm realm, RealmRenderingColumnInfo columnInfo, RealmRendering object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread causes IllegalArgumentException, and one
        // already in a Realm at this path is returned unchanged. Frozen objects skip both checks
        // and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm realmObjectContext = proxy.realmGet$proxyState().getRealm$realm();
            if (realmObjectContext != null) {
                if (realmObjectContext.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realmObjectContext.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts; a hit means this object was
        // already handled earlier in the same import, which also stops cycles of links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmRendering) cachedRealmObject;
        }

        RealmRendering realmObject = null;
        // The update path is taken only when update is true and a row with this _id exists. For
        // example, with update true and _id "a" absent, NO_MATCH switches canUpdate off and the
        // object goes through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmRendering.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // A proxy for the found row is built and cached before update runs, so a
                    // nested object that links back to this one resolves to the same proxy. The
                    // finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding only _id, wraps it, and caches it before any link is set, so a
     * child that links back to newObject finds it in the cache instead of recursing. Links are
     * then set one by one through the proxy's setters.
     */
    public static RealmRendering copy(Realm realm, RealmRenderingColumnInfo columnInfo, RealmRendering newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmRendering) cachedRealmObject;
        }

        Table table = realm.getTable(RealmRendering.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RealmLogo _logo = newObject.realmGet$_logo();
        if (_logo == null) {
            // realmObjectCopy is already constructed, so its setters take the managed branch:
            // values passed here must be managed objects of this Realm or null.
            realmObjectCopy.realmSet$_logo(null);
        } else {
            // A cached target is reused; otherwise the target's own copyOrUpdate copies it in with
            // the same update flag, cache and flags and returns the managed object that is linked.
            RealmLogo cache_logo = (RealmLogo) cache.get(_logo);
            if (cache_logo != null) {
                realmObjectCopy.realmSet$_logo(cache_logo);
            } else {
                realmObjectCopy.realmSet$_logo(com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.RealmLogoColumnInfo) realm.getSchema().getColumnInfo(RealmLogo.class), _logo, update, cache, flags));
            }
        }

        RealmTemplate template = newObject.realmGet$template();
        if (template == null) {
            realmObjectCopy.realmSet$template(null);
        } else {
            // Same lookup order for template: reuse the cached managed copy, else copy or update
            // through the RealmTemplate proxy.
            RealmTemplate cache_template = (RealmTemplate) cache.get(template);
            if (cache_template != null) {
                realmObjectCopy.realmSet$template(cache_template);
            } else {
                realmObjectCopy.realmSet$template(com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.RealmTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmTemplate.class), template, update, cache, flags));
            }
        }

        RealmLabels labels = newObject.realmGet$labels();
        if (labels == null) {
            realmObjectCopy.realmSet$labels(null);
        } else {
            // Same lookup order for labels, through the RealmLabels proxy.
            RealmLabels cache_labels = (RealmLabels) cache.get(labels);
            if (cache_labels != null) {
                realmObjectCopy.realmSet$labels(cache_labels);
            } else {
                realmObjectCopy.realmSet$labels(com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.RealmLabelsColumnInfo) realm.getSchema().getColumnInfo(RealmLabels.class), labels, update, cache, flags));
            }
        }

        RealmRemittance _remittance = newObject.realmGet$_remittance();
        if (_remittance == null) {
            realmObjectCopy.realmSet$_remittance(null);
        } else {
            // Same lookup order for _remittance, through the RealmRemittance proxy.
            RealmRemittance cache_remittance = (RealmRemittance) cache.get(_remittance);
            if (cache_remittance != null) {
                realmObjectCopy.realmSet$_remittance(cache_remittance);
            } else {
                realmObjectCopy.realmSet$_remittance(com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.RealmRemittanceColumnInfo) realm.getSchema().getColumnInfo(RealmRemittance.class), _remittance, update, cache, flags));
            }
        }

        RealmAdditionalImage _additionalImage = newObject.realmGet$_additionalImage();
        if (_additionalImage == null) {
            realmObjectCopy.realmSet$_additionalImage(null);
        } else {
            // Same lookup order for _additionalImage, through the RealmAdditionalImage proxy.
            RealmAdditionalImage cache_additionalImage = (RealmAdditionalImage) cache.get(_additionalImage);
            if (cache_additionalImage != null) {
                realmObjectCopy.realmSet$_additionalImage(cache_additionalImage);
            } else {
                realmObjectCopy.realmSet$_additionalImage(com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.RealmAdditionalImageColumnInfo) realm.getSchema().getColumnInfo(RealmAdditionalImage.class), _additionalImage, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object without returning a managed object and returns the object key of its row. A
     * live managed object already in a Realm at this path gives its key straight back, with
     * nothing written; no thread check is made here.
     */
    public static long insertOrUpdate(Realm realm, RealmRendering object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm realmObjectContext = proxy.realmGet$proxyState().getRealm$realm();
            if (realmObjectContext != null && realmObjectContext.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Works on the native table pointer and the schema's column info directly instead of a
        // proxy.
        Table table = realm.getTable(RealmRendering.class);
        long tableNativePtr = table.getNativePtr();
        RealmRenderingColumnInfo columnInfo = (RealmRenderingColumnInfo) realm.getSchema().getColumnInfo(RealmRendering.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$_id();
        // A null _id skips the search and goes straight to row creation with a null key; a
        // non-null _id that matches a row reuses it, so the call updates that row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before links are written, so a linked object that points back here
        // resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);

        // A cached key for the linked object is reused; otherwise the linked object is inserted or
        // updated first. A null link is written as nullify, so updating an existing row clears a
        // link it had before.
        RealmLogo _logo = object.realmGet$_logo();
        if (_logo != null) {
            Long cache_logo = cache.get(_logo);
            if (cache_logo == null) {
                cache_logo = com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.insertOrUpdate(realm, _logo, cache);
            }
            // The final false writes the link as an ordinary value, not as a default.
            Table.nativeSetLink(tableNativePtr, columnInfo._logoColKey, rowIndex, cache_logo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._logoColKey, rowIndex);
        }

        // Same handling for template: reuse its cached key or insert it, then link, or nullify
        // when absent.
        RealmTemplate template = object.realmGet$template();
        if (template != null) {
            Long cache_template = cache.get(template);
            if (cache_template == null) {
                cache_template = com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.insertOrUpdate(realm, template, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.templateColKey, rowIndex, cache_template, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.templateColKey, rowIndex);
        }

        // Same handling for labels.
        RealmLabels labels = object.realmGet$labels();
        if (labels != null) {
            Long cache_labels = cache.get(labels);
            if (cache_labels == null) {
                cache_labels = com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.insertOrUpdate(realm, labels, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.labelsColKey, rowIndex, cache_labels, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.labelsColKey, rowIndex);
        }

        // Same handling for _remittance.
        RealmRemittance _remittance = object.realmGet$_remittance();
        if (_remittance != null) {
            Long cache_remittance = cache.get(_remittance);
            if (cache_remittance == null) {
                cache_remittance = com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.insertOrUpdate(realm, _remittance, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._remittanceColKey, rowIndex, cache_remittance, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._remittanceColKey, rowIndex);
        }

        // Same handling for _additionalImage; the row key found or created above is what the
        // method returns.
        RealmAdditionalImage _additionalImage = object.realmGet$_additionalImage();
        if (_additionalImage != null) {
            Long cache_additionalImage = cache.get(_additionalImage);
            if (cache_additionalImage == null) {
                cache_additionalImage = com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.insertOrUpdate(realm, _additionalImage, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._additionalImageColKey, rowIndex, cache_additionalImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._additionalImageColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table pointer, column info and key column are looked up
     * once for all objects. Each element is cast to RealmRendering, so any other model type in the
     * iterator throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmRendering.class);
        long tableNativePtr = table.getNativePtr();
        RealmRenderingColumnInfo columnInfo = (RealmRenderingColumnInfo) realm.getSchema().getColumnInfo(RealmRendering.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmRendering object = null;
        while (objects.hasNext()) {
            object = (RealmRendering) objects.next();
            // An object already in the cache was written earlier, either as a duplicate in this
            // iterator or as a link target of another object, and is not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm realmObjectContext = proxy.realmGet$proxyState().getRealm$realm();
                // A live managed object from a Realm at this path is only recorded with its
                // existing key; its fields and links are not rewritten.
                if (realmObjectContext != null && realmObjectContext.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$_id();
            // Same primary-key lookup as the single-object form: reuse the matching row, else
            // create one; a null _id always creates.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            // Each of the five links is written as in the single-object form: use the cached key
            // or insert the target first, then link, or nullify when the link is null.
            RealmLogo _logo = object.realmGet$_logo();
            if (_logo != null) {
                Long cache_logo = cache.get(_logo);
                if (cache_logo == null) {
                    cache_logo = com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.insertOrUpdate(realm, _logo, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._logoColKey, rowIndex, cache_logo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._logoColKey, rowIndex);
            }

            RealmTemplate template = object.realmGet$template();
            if (template != null) {
                Long cache_template = cache.get(template);
                if (cache_template == null) {
                    cache_template = com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.insertOrUpdate(realm, template, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.templateColKey, rowIndex, cache_template, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.templateColKey, rowIndex);
            }

            RealmLabels labels = object.realmGet$labels();
            if (labels != null) {
                Long cache_labels = cache.get(labels);
                if (cache_labels == null) {
                    cache_labels = com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.insertOrUpdate(realm, labels, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.labelsColKey, rowIndex, cache_labels, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.labelsColKey, rowIndex);
            }

            RealmRemittance _remittance = object.realmGet$_remittance();
            if (_remittance != null) {
                Long cache_remittance = cache.get(_remittance);
                if (cache_remittance == null) {
                    cache_remittance = com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.insertOrUpdate(realm, _remittance, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._remittanceColKey, rowIndex, cache_remittance, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._remittanceColKey, rowIndex);
            }

            RealmAdditionalImage _additionalImage = object.realmGet$_additionalImage();
            if (_additionalImage != null) {
                Long cache_additionalImage = cache.get(_additionalImage);
                if (cache_additionalImage == null) {
                    cache_additionalImage = com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.insertOrUpdate(realm, _additionalImage, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._additionalImageColKey, rowIndex, cache_additionalImage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._additionalImageColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. For example,
     * with maxDepth 1 the root at depth 0 gets copies of its linked objects at depth 1, whose own
     * links at depth 2 come back as null. The shared cache keeps one copy per source object.
     */
    public static RealmRendering createDetachedCopy(RealmRendering realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a missing link, null is returned, and the caller stores
        // that in the link field.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmRendering unmanagedObject;
        // The entry is cached before the links are copied, so a cycle that returns to this object
        // reuses the copy instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new RealmRendering();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object met again at the same or a greater depth already has a copy that is
                // filled at least as deep, so that copy is returned.
                return (RealmRendering)cachedObject.object;
            }
            // An object first reached deeper and now reached closer to the root keeps the same
            // instance but is filled again from the smaller depth. For example, first seen at
            // depth 2 with maxDepth 2, its links were cut off; seen again at depth 1, its links
            // are copied down to depth 2.
            unmanagedObject = (RealmRendering)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain RealmRendering, not this proxy, so the primary-key guard in
        // realmSet$_id above does not run here.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of _logo
        unmanagedObject.realmSet$_logo(com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.createDetachedCopy(realmObject.realmGet$_logo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of template
        unmanagedObject.realmSet$template(com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.createDetachedCopy(realmObject.realmGet$template(), currentDepth + 1, maxDepth, cache));

        // Deep copy of labels
        unmanagedObject.realmSet$labels(com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.createDetachedCopy(realmObject.realmGet$labels(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _remittance
        unmanagedObject.realmSet$_remittance(com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.createDetachedCopy(realmObject.realmGet$_remittance(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _additionalImage
        unmanagedObject.realmSet$_additionalImage(com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.createDetachedCopy(realmObject.realmGet$_additionalImage(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Writes every property of newObject over the existing row behind realmObject and returns
     * realmObject itself. _id is written again with the value that was used to find the row.
     */
    static RealmRendering update(Realm realm, RealmRenderingColumnInfo columnInfo, RealmRendering realmObject, RealmRendering newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmRendering.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // A null link is added as an explicit null, so the update clears a link the row had before
        // instead of leaving it.
        RealmLogo _logo = newObject.realmGet$_logo();
        if (_logo == null) {
            builder.addNull(columnInfo._logoColKey);
        } else {
            RealmLogo cache_logo = (RealmLogo) cache.get(_logo);
            if (cache_logo != null) {
                builder.addObject(columnInfo._logoColKey, cache_logo);
            } else {
                // Nested objects are always copied with update set to true here, whatever the
                // caller passed, so linked rows with matching keys are updated as well.
                builder.addObject(columnInfo._logoColKey, com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.RealmLogoColumnInfo) realm.getSchema().getColumnInfo(RealmLogo.class), _logo, true, cache, flags));
            }
        }

        // Same rule for template: null clears, cached managed copy reused, else copy or update
        // with update true.
        RealmTemplate template = newObject.realmGet$template();
        if (template == null) {
            builder.addNull(columnInfo.templateColKey);
        } else {
            RealmTemplate cache_template = (RealmTemplate) cache.get(template);
            if (cache_template != null) {
                builder.addObject(columnInfo.templateColKey, cache_template);
            } else {
                builder.addObject(columnInfo.templateColKey, com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.RealmTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmTemplate.class), template, true, cache, flags));
            }
        }

        // Same rule for labels.
        RealmLabels labels = newObject.realmGet$labels();
        if (labels == null) {
            builder.addNull(columnInfo.labelsColKey);
        } else {
            RealmLabels cache_labels = (RealmLabels) cache.get(labels);
            if (cache_labels != null) {
                builder.addObject(columnInfo.labelsColKey, cache_labels);
            } else {
                builder.addObject(columnInfo.labelsColKey, com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.RealmLabelsColumnInfo) realm.getSchema().getColumnInfo(RealmLabels.class), labels, true, cache, flags));
            }
        }

        // Same rule for _remittance.
        RealmRemittance _remittance = newObject.realmGet$_remittance();
        if (_remittance == null) {
            builder.addNull(columnInfo._remittanceColKey);
        } else {
            RealmRemittance cache_remittance = (RealmRemittance) cache.get(_remittance);
            if (cache_remittance != null) {
                builder.addObject(columnInfo._remittanceColKey, cache_remittance);
            } else {
                builder.addObject(columnInfo._remittanceColKey, com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.RealmRemittanceColumnInfo) realm.getSchema().getColumnInfo(RealmRemittance.class), _remittance, true, cache, flags));
            }
        }

        // Same rule for _additionalImage.
        RealmAdditionalImage _additionalImage = newObject.realmGet$_additionalImage();
        if (_additionalImage == null) {
            builder.addNull(columnInfo._additionalImageColKey);
        } else {
            RealmAdditionalImage cache_additionalImage = (RealmAdditionalImage) cache.get(_additionalImage);
            if (cache_additionalImage != null) {
                builder.addObject(columnInfo._additionalImageColKey, cache_additionalImage);
            } else {
                builder.addObject(columnInfo._additionalImageColKey, com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.RealmAdditionalImageColumnInfo) realm.getSchema().getColumnInfo(RealmAdditionalImage.class), _additionalImage, true, cache, flags));
            }
        }

        // Only now are the collected values written to the row; the builder was made from this
        // table and the given flags.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object yields a fixed text instead of failing on a read of its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmRendering = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_logo:");
        // Linked objects appear only as their class name or null; their contents are not printed,
        // so a cycle of links cannot make the output recurse.
        stringBuilder.append(realmGet$_logo() != null ? "RealmLogo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{template:");
        stringBuilder.append(realmGet$template() != null ? "RealmTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labels:");
        stringBuilder.append(realmGet$labels() != null ? "RealmLabels" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_remittance:");
        stringBuilder.append(realmGet$_remittance() != null ? "RealmRemittance" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_additionalImage:");
        stringBuilder.append(realmGet$_additionalImage() != null ? "RealmAdditionalImage" : "null");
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
        // Combines Realm path, table name and object key, the same identity that equals compares,
        // so equal proxies hash alike. The 64-bit key is folded by XOR of its two halves; for
        // objKey 5, (int)(5 ^ 0) adds 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; an unmanaged RealmRendering never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy aRealmRendering = (com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy)o;

        BaseRealm otherRealm = aRealmRendering.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Objects with the same row still differ when one is frozen and the other is not, or when
        // their Realms are at different version IDs, for example a frozen snapshot against the
        // live Realm.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmRendering.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After path, frozen state, version and table all match, the object key decides whether
        // both proxies point to the same row.
        if (proxyState.getRow$realm().getObjectKey() != aRealmRendering.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
