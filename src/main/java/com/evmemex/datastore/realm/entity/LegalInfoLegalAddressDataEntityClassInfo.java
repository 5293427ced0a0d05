/*
 * Converts a legal address record between JSON and its Realm-backed object, and hands every
 * nested-breakdown concern to the class info looked up for AddressData.Breakdown. Incoming JSON is
 * first read into a field map by evaluateJsonMap, which keeps only the known keys. applyJsonMap
 * then writes that map onto an existing object, and copyToJson writes JSON in the other direction.
 * newInstance, clone, validate and cascadeDelete manage the object's lifetime, while the dirty and
 * partial flags are read and set only on the breakdown. The DAO and key lookups all return null.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LegalInfo;
import com.evmemex.datastore.model.MutableAddressData;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * EntityClassInfo for {@link com.evmemex.datastore.model.LegalInfo.LegalAddressData}
 */
public class LegalInfoLegalAddressDataEntityClassInfo implements EntityClassInfo<LegalInfo.LegalAddressData> {
    /**
     * Maps each accepted JSON key to the type Gson should read it as. "breakdown" is read as a
     * JsonMapEntity, so applyJsonMap can later pass its inner map to the breakdown class info
     * instead of receiving a finished object. Keys not listed here are skipped while parsing.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("text", new TypeToken<String>() {
        });
        deserializeFields.put("vendor_id", new TypeToken<String>() {
        });
        deserializeFields.put("breakdown", new TypeToken<JsonMapEntity<AddressData.Breakdown>>() {
        });
    }

    //From EntityClassInfo<LegalInfo.LegalAddressData>
    @Override
    public Class<LegalInfo.LegalAddressData> getEntityClass() {
        return LegalInfo.LegalAddressData.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();

        // A JSON null gives an empty map rather than null, so a later applyJsonMap call with that
        // map changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                final String field = reader.nextName();

                // An unknown key, such as "country", has its value consumed by skipValue so the
                // reader is left at the next name; otherwise the next nextName call would meet a
                // value. A repeated known key overwrites the earlier entry in the map.
                final TypeToken typeToken = deserializeFields.get(field);
                if (typeToken != null) {
                    final TypeAdapter adapter = gson.getAdapter(typeToken);
                    map.put(field, adapter.read(reader));
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return map;
        }
    }

    @Override
    public void applyJsonMap(LegalInfo.LegalAddressData value, Map<String, ?> map, boolean fullUpdate) {
        // Only keys present in the map are touched, so a map holding just "text" leaves vendor_id
        // and breakdown unchanged. A key that is present with a null value clears that field. The
        // cast requires a RealmLegalAddressData.
        RealmLegalAddressData realmValue = (RealmLegalAddressData) value;
        if (map.containsKey("text")) {
            realmValue.setText((String) map.get("text"));
        }
        if (map.containsKey("vendor_id")) {
            realmValue.setVendorId((String) map.get("vendor_id"));
        }
        if (map.containsKey("breakdown")) {
            JsonMapEntity innerMapEntity = (JsonMapEntity) map.get("breakdown");
            EntityClassInfo innerClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            AddressData.Breakdown innerEntity = realmValue.getBreakdown();
            // A non-null breakdown map is merged into the existing breakdown, which is created
            // first if there is none; fullUpdate is passed through unchanged.
            if (innerMapEntity != null) {
                if (innerEntity == null) {
                    // Created with obtainId true and this record as its parent, then cast to the
                    // mutable breakdown type so it can be stored.
                    innerEntity = (MutableAddressData.MutableBreakdown) innerClassInfo.newInstance(true, realmValue);
                    realmValue.setBreakdown(innerEntity);
                }
                innerClassInfo.applyJsonMap(innerEntity, innerMapEntity.getMap(), fullUpdate);
            } else {
                // An explicit null for "breakdown" in the JSON removes the breakdown.
                realmValue.setBreakdown(null);
            }
        }
    }

    @Override
    public void copyToJson(LegalInfo.LegalAddressData value, Gson gson, JsonWriter writer) throws IOException {
        // A null record is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (value == null) {
            writer.nullValue();
            return;
        }
        RealmLegalAddressData realmValue = (RealmLegalAddressData) value;

        // Writes text, vendor_id and breakdown in that order and does not write the id. The
        // breakdown goes through Gson's own adapter for AddressData.Breakdown, not through the
        // breakdown class info.
        writer.beginObject();
        writer.name("text");
        TypeAdapter adapter = gson.getAdapter(new TypeToken<String>() {
        });
        adapter.write(writer, realmValue.getText());
        writer.name("vendor_id");
        adapter = gson.getAdapter(new TypeToken<String>() {
        });
        adapter.write(writer, realmValue.getVendorId());
        writer.name("breakdown");
        adapter = gson.getAdapter(new TypeToken<AddressData.Breakdown>() {
        });
        adapter.write(writer, realmValue.getBreakdown());
        writer.endObject();
    }

    @Override
    public LegalInfo.LegalAddressData newInstance(boolean obtainId, Entity parent) {
        // A newly generated id is always set, whatever obtainId is, before the model's init block
        // runs on the object; parent is not used.
        RealmLegalAddressData entity = new RealmLegalAddressData();
        entity.set_id(Entity.Companion.generateId());
        LegalInfo.LegalAddressData.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public LegalInfo.LegalAddressData clone(LegalInfo.LegalAddressData value, LegalInfo.LegalAddressData destination, boolean copyIds, Entity newParent) {
        RealmLegalAddressData realmValue = (RealmLegalAddressData) value;
        // Without a destination a fresh instance is made, and it already has its own generated id.
        // copyIds then replaces that id with the source id; otherwise the copy keeps the new one.
        RealmLegalAddressData destEntity = (RealmLegalAddressData) (destination == null ? newInstance(false, newParent) : destination);
        if (copyIds) {
            destEntity.set_id(realmValue.get_id());
        }
        destEntity.setText(realmValue.getText());
        destEntity.setVendorId(realmValue.getVendorId());
        AddressData.Breakdown breakdown = realmValue.getBreakdown();
        if (breakdown != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            // The breakdown is deep-cloned with a null destination and the copy as parent, so
            // source and copy never share one breakdown object.
            AddressData.Breakdown breakdownCopy = (AddressData.Breakdown) entityClassInfo.clone(breakdown, null, copyIds, destEntity);
            destEntity.setBreakdown(breakdownCopy);
        } else {
            // A null source breakdown also clears any breakdown that a supplied destination
            // already had.
            destEntity.setBreakdown(null);
        }

        return destEntity;
    }

    @Override
    public Exception validate(LegalInfo.LegalAddressData value) {
        RealmLegalAddressData realmValue = (RealmLegalAddressData) value;
        try {
            // Errors are returned rather than thrown. Only a missing id fails, since text and
            // vendor id may be null, and any exception raised during the check is returned as
            // well.
            if (realmValue.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(LegalInfo.LegalAddressData value, boolean managedOnly) {
        RealmLegalAddressData realmValue = (RealmLegalAddressData) value;
        // The breakdown is read through the Realm-typed getter and deleted first, with managedOnly
        // false. This record itself is removed from the Realm only when managedOnly is false.
        RealmAddressDataBreakdown innerRealmValue = realmValue.get_breakdown();
        if (innerRealmValue != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            entityClassInfo.cascadeDelete(innerRealmValue, false);
        }

        if (!managedOnly) {
            RealmObject.deleteFromRealm(realmValue);
        }
    }

    @Override
    public boolean isDirty(LegalInfo.LegalAddressData value) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            // The record has no dirty flag of its own. The result comes only from the breakdown's
            // class info, which is called even when the breakdown is null.
            return entityClassInfo.isDirty(value.getBreakdown());
        }
        return false;
    }

    @Override
    public void setDirty(LegalInfo.LegalAddressData value, boolean dirtyValue) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            // Only the breakdown's flag is set, and it is passed along even when null.
            entityClassInfo.setDirty(value.getBreakdown(), dirtyValue);
        }
    }

    @Override
    public boolean isPartial(LegalInfo.LegalAddressData value) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            // Partial state is likewise taken only from the breakdown.
            return entityClassInfo.isPartial(value.getBreakdown());
        }
        return false;
    }

    @Override
    public void setPartial(LegalInfo.LegalAddressData value, boolean partialValue) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            entityClassInfo.setPartial(value.getBreakdown(), partialValue);
        }
    }

    @Override
    public <V> V getFieldValue(LegalInfo.LegalAddressData entity, String fieldName) {
        RealmLegalAddressData realmValue = (RealmLegalAddressData) entity;
        // Names here are the Realm field names, not the JSON keys: "vendorId" rather than
        // "vendor_id", and "_breakdown" returns the stored Realm breakdown. Any other name,
        // including "vendor_id", throws.
        if (fieldName.equals("_id")) {
            return (V) realmValue.get_id();
        } else if (fieldName.equals("text")) {
            return (V) realmValue.getText();
        } else if (fieldName.equals("vendorId")) {
            return (V) realmValue.getVendorId();
        } else if (fieldName.equals("_breakdown")) {
            return (V) realmValue.get_breakdown();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmLegalAddressData doesn't have field: %s", fieldName));
        }

    }

    @Override
    public <V> void setFieldValue(LegalInfo.LegalAddressData entity, String fieldName, V fieldValue) {
        RealmLegalAddressData realmValue = (RealmLegalAddressData) entity;
        if (fieldName.equals("_id")) {
            realmValue.set_id((String) fieldValue);
        } else if (fieldName.equals("text")) {
            realmValue.setText((String) fieldValue);
        } else if (fieldName.equals("vendorId")) {
            realmValue.setVendorId((String) fieldValue);
        } else if (fieldName.equals("_breakdown")) {
            // The value must be a RealmAddressDataBreakdown, or the cast fails.
            realmValue.set_breakdown((RealmAddressDataBreakdown) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmLegalAddressData doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(LegalInfo.LegalAddressData value) {
        RealmLegalAddressData realmValue = (RealmLegalAddressData) value;
        AddressData.Breakdown innerValue = realmValue.getBreakdown();
        // Backlinks are fixed only on the breakdown; nothing is done for this record itself.
        if (innerValue != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            entityClassInfo.ensureBacklinks(innerValue);
        }
    }

    @Override
    public Class<? extends Dao<LegalInfo.LegalAddressData, ?>> getDaoClass() {
        // No DAO is defined, and no unique or primary key lookups are defined either; this method
        // and every one after it return null.
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(LegalInfo.LegalAddressData value) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> valueMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> valueMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(LegalInfo.LegalAddressData value) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> valueMap) {
        return null;
    }
}
