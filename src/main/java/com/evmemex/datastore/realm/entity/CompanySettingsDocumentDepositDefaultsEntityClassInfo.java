/*
 * Maps a Realm-backed document deposit defaults object to and from JSON and handles its copying,
 * validation, deletion, dirty and partial flags, and access to fields by name. The object has an
 * id and two nested deposit defaults children, "invoice" and "estimate". Every operation on a
 * child is handed to the EntityClassInfo looked up for CompanySettings.DepositDefaults. JSON input
 * is read in two steps: evaluateJsonMap turns a reader into a map from field name to
 * JsonMapEntity, then applyJsonMap writes that map onto an existing object and creates children
 * when they are missing. The methods that read or write fields cast the argument to
 * RealmDocumentDepositDefaults, so they expect that implementation.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableCompanySettings;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsDocumentDepositDefaultsEntityClassInfo implements EntityClassInfo<CompanySettings.DocumentDepositDefaults> {

    /**
     * Lists the JSON names that evaluateJsonMap keeps, each with the Gson type its value is read
     * as. Any other name, including "_id", is skipped, so adding a JSON field means adding an
     * entry here as well as a branch in applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("invoice", new TypeToken<JsonMapEntity<CompanySettings.DepositDefaults>>() {});
        deserializeFields.put("estimate", new TypeToken<JsonMapEntity<CompanySettings.DepositDefaults>>() {});
    }

    @Override
    public Class<CompanySettings.DocumentDepositDefaults> getEntityClass() {
        return CompanySettings.DocumentDepositDefaults.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> map = new HashMap<>();

        // A JSON null gives an empty map rather than null, so a later applyJsonMap on that map
        // changes nothing because it has no keys.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return map;
        }

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();

            TypeToken<?> deserializedFieldType = deserializeFields.get(fieldName);
            if (deserializedFieldType != null) {
                // The adapter consumes the whole nested value, so no skipValue is needed on this
                // path. For example, {"invoice": {...}, "foo": 1} gives a map holding only
                // "invoice".
                map.put(fieldName, gson.getAdapter(deserializedFieldType).read(jsonReader));
                continue;
            }
            //otherwise ignore the field
            jsonReader.skipValue();

        }
        jsonReader.endObject();
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void applyJsonMap(CompanySettings.DocumentDepositDefaults _object, Map<String, ?> map, boolean partial) {
        // The map is expected to come from evaluateJsonMap, so each present value is a
        // JsonMapEntity or null.
        RealmDocumentDepositDefaults entity = (RealmDocumentDepositDefaults)_object;
        {
            // containsKey separates a missing key, which leaves the child untouched as a partial
            // update needs, from a key that is present with a null value, which clears the child.
            if (map.containsKey("invoice")) {
                JsonMapEntity subJsonEntity = (JsonMapEntity)map.get("invoice");
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class);
                MutableCompanySettings.MutableDepositDefaults field = entity.getInvoice();  // invoice: Entity
                if (subJsonEntity != null) {
                    if (field == null) {
                        // A missing child is created with setDirty true and this object as parent,
                        // then filled. An existing child is updated in place, so it keeps its own
                        // id.
                        field = (MutableCompanySettings.MutableDepositDefaults)entityClassInfo.newInstance(true, entity);
                        entity.setInvoice(field);
                    }
                    // The partial flag is passed down unchanged, so the child follows the same
                    // merge rule as its parent.
                    entityClassInfo.applyJsonMap(field, subJsonEntity.getMap(), partial);
                } else {
                    entity.setInvoice(null);
                }
            }
        }
        {
            // The same present, null or absent handling as for invoice, applied to the estimate
            // child.
            if (map.containsKey("estimate")) {
                JsonMapEntity subJsonEntity = (JsonMapEntity)map.get("estimate");
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class);
                MutableCompanySettings.MutableDepositDefaults field = entity.getEstimate();  // estimate: Entity
                if (subJsonEntity != null) {
                    if (field == null) {
                        field = (MutableCompanySettings.MutableDepositDefaults)entityClassInfo.newInstance(true, entity);
                        entity.setEstimate(field);
                    }
                    entityClassInfo.applyJsonMap(field, subJsonEntity.getMap(), partial);
                } else {
                    entity.setEstimate(null);
                }
            }
        }
    }

    @Override
    public void copyToJson(CompanySettings.DocumentDepositDefaults _object, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null object is written as JSON null, the same case that evaluateJsonMap reads back as
        // an empty map.
        if (_object == null) {
            jsonWriter.nullValue();
            return;
        }

        RealmDocumentDepositDefaults entity = (RealmDocumentDepositDefaults)_object;

        // Both keys are always written, and the id is not, which matches what evaluateJsonMap
        // reads.
        jsonWriter.beginObject();

        {
            jsonWriter.name("invoice");
            gson.getAdapter(new TypeToken<CompanySettings.DepositDefaults>() {}).write(jsonWriter, entity.getInvoice());  // invoice: Entity
        }
        {
            jsonWriter.name("estimate");
            gson.getAdapter(new TypeToken<CompanySettings.DepositDefaults>() {}).write(jsonWriter, entity.getEstimate());  // estimate: Entity
        }
        jsonWriter.endObject();
    }

    @Override
    public CompanySettings.DocumentDepositDefaults newInstance(boolean setDirty, Entity parent) {
        RealmDocumentDepositDefaults entity = new RealmDocumentDepositDefaults();

        // The id is set before the model's init block runs. The setDirty and parent arguments do
        // not affect the object that is built here.
        entity.set_id(Entity.Companion.generateId());
        CompanySettings.DocumentDepositDefaults.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CompanySettings.DocumentDepositDefaults clone(CompanySettings.DocumentDepositDefaults source, CompanySettings.DocumentDepositDefaults destination, boolean keepId, Entity parent) {
        RealmDocumentDepositDefaults sourceEntity = (RealmDocumentDepositDefaults)source;
        // With no destination, a new instance is created, and it already has a generated id.
        // keepId then replaces it with the source id. Without keepId, the destination keeps its
        // own id.
        RealmDocumentDepositDefaults destEntity = (RealmDocumentDepositDefaults)(destination != null ? destination : this.newInstance(false, parent));

        if (keepId) {
            destEntity.set_id(sourceEntity.get_id());
        }
        {
            MutableCompanySettings.MutableDepositDefaults sourceField = sourceEntity.getInvoice();  // invoice: Entity
            if (sourceField != null) {
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class);
                // Each child is cloned into a new object (null destination) whose parent is the
                // copy, so the source and the copy share no child objects. keepId also applies to
                // the child ids.
                destEntity.setInvoice((MutableCompanySettings.MutableDepositDefaults)entityClassInfo.clone(sourceField, null, keepId, destEntity));
            } else {
                // A null source child clears the destination's child, so cloning into an existing
                // destination overwrites both children.
                destEntity.setInvoice(null);
            }
        }
        {
            MutableCompanySettings.MutableDepositDefaults sourceField = sourceEntity.getEstimate();  // estimate: Entity
            if (sourceField != null) {
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class);
                destEntity.setEstimate((MutableCompanySettings.MutableDepositDefaults)entityClassInfo.clone(sourceField, null, keepId, destEntity));
            } else {
                destEntity.setEstimate(null);
            }
        }

        return destEntity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Exception validate(CompanySettings.DocumentDepositDefaults _object) {
        // The error is returned rather than thrown, and null means valid. Only the id is checked.
        // Any exception raised inside the try is also returned, but a failed cast on this line is
        // thrown.
        RealmDocumentDepositDefaults realmObject = (RealmDocumentDepositDefaults)_object;
        try {
            // validate _id
            if (realmObject.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void cascadeDelete(CompanySettings.DocumentDepositDefaults _object, boolean fromParent) {
        RealmDocumentDepositDefaults entity = (RealmDocumentDepositDefaults)_object;

        {
            // The stored Realm-typed getters are used here. The children are deleted before this
            // object because Realm does not allow a deleted object's links to be read.
            RealmDepositDefaults subEntity = entity.get_invoice();  // invoice: Entity
            if (subEntity != null) {
                // fromParent false makes each child remove itself from Realm.
                EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).cascadeDelete(subEntity, false);
            }
        }
        {
            RealmDepositDefaults subEntity = entity.get_estimate();  // estimate: Entity
            if (subEntity != null) {
                EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).cascadeDelete(subEntity, false);
            }
        }

        // When fromParent is true, this object is not removed here.
        if (!fromParent) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    @Override
    public boolean isDirty(CompanySettings.DocumentDepositDefaults _object) {
        boolean dirty = false;
        if (_object == null) {
            return dirty;
        }
        // This object has no dirty flag of its own, so it counts as dirty only through its
        // children. The || short-circuits: if invoice is dirty, estimate is not checked.
        dirty = dirty || EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).isDirty(_object.getInvoice());
        dirty = dirty || EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).isDirty(_object.getEstimate());
        
        return dirty;
    }

    @Override
    public void setDirty(CompanySettings.DocumentDepositDefaults _object, boolean value) {
        if (_object == null) {
            return;
        }
        // Both children get the value, including children that are null, which are passed through
        // as they are.
        EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).setDirty(_object.getInvoice(), value);
        EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).setDirty(_object.getEstimate(), value);
    }

    @Override
    public boolean isPartial(CompanySettings.DocumentDepositDefaults _object) {
        boolean partial = false;
        if (_object == null) {
            return partial;
        }
        // This works like isDirty: it is partial when either child reports partial, and estimate
        // is checked only when invoice is not partial.
        partial = partial || EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).isPartial(_object.getInvoice());
        partial = partial || EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).isPartial(_object.getEstimate());
        return partial;
    }

    @Override
    public void setPartial(CompanySettings.DocumentDepositDefaults _object, boolean partial) {
        if (_object == null) {
            return;
        }
        // The flag is pushed down to both children. No partial state is kept on this object
        // itself.
        EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).setPartial(_object.getInvoice(), partial);
        EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).setPartial(_object.getEstimate(), partial);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(CompanySettings.DocumentDepositDefaults _object, String fieldName) {
        RealmDocumentDepositDefaults entity = (RealmDocumentDepositDefaults)_object;
        // These names are the stored field names with underscores, not the JSON keys. "invoice" is
        // not found here and throws, and "_invoice" returns the Realm-typed child.
        if (fieldName.equals("_id")) {
            return (V)entity.get_id();
        }
        if (fieldName.equals("_invoice")) {
            return (V)entity.get_invoice();
        }
        if (fieldName.equals("_estimate")) {
            return (V)entity.get_estimate();
        }
        // The cast to V is unchecked, so asking for the wrong type fails later, at the caller's
        // use of the value.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults doesn't have field: %s", fieldName));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(CompanySettings.DocumentDepositDefaults _object, String fieldName, V value) {
        RealmDocumentDepositDefaults entity = (RealmDocumentDepositDefaults)_object;
        if (fieldName.equals("_id")) {
            // The value is assigned directly with a cast. A value of the wrong type throws
            // ClassCastException, and no dirty flag is set.
            entity.set_id((String)value);
            return;
        }
        if (fieldName.equals("_invoice")) {
            entity.set_invoice((RealmDepositDefaults)value);
            return;
        }
        if (fieldName.equals("_estimate")) {
            entity.set_estimate((RealmDepositDefaults)value);
            return;
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults doesn't have field: %s", fieldName));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void ensureBacklinks(CompanySettings.DocumentDepositDefaults _object) {
        RealmDocumentDepositDefaults entity = (RealmDocumentDepositDefaults)_object;
        {
            // Only non-null children are passed on. This object sets no backlinks of its own.
            MutableCompanySettings.MutableDepositDefaults field = entity.getInvoice();  //invoice
            if (field != null) {
                EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).ensureBacklinks(field);
            }
        }
        {
            MutableCompanySettings.MutableDepositDefaults field = entity.getEstimate();  //estimate
            if (field != null) {
                EntityClassInfo.Companion.from(CompanySettings.DepositDefaults.class).ensureBacklinks(field);
            }
        }
    }

    /**
     * This type declares no server primary key, unique property or local key, so every key lookup
     * below returns null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.DocumentDepositDefaults _object) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.DocumentDepositDefaults _object) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * No Dao class is given for this type.
     */
    @Override
    public Class<? extends Dao<CompanySettings.DocumentDepositDefaults, ?>> getDaoClass() {
        return null;
    }

}
