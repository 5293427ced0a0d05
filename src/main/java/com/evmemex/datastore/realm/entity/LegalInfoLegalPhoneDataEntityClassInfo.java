/*
 * Converts a legal phone record between JSON and its Realm-backed object, and delegates the nested
 * phone breakdown to the class info found for PhoneBreakdown. evaluateJsonMap parses text and
 * breakdown into a map, and applyJsonMap merges that map onto an existing record; copyToJson
 * writes JSON back out. Cloning, validation and cascade deletion act on the record and recurse
 * into the breakdown. Dirty and partial flags exist only on the breakdown, and all key and DAO
 * lookups return null.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LegalInfo;
import com.evmemex.datastore.model.MutableLegalInfo;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * EntityClassInfo for {@link com.evmemex.datastore.model.LegalInfo.LegalPhoneData}
 */
public class LegalInfoLegalPhoneDataEntityClassInfo implements EntityClassInfo<LegalInfo.LegalPhoneData> {
    /**
     * Only "text" and "breakdown" are parsed. The breakdown stays a JsonMapEntity so its inner map
     * can be applied by the breakdown class info later.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("text", new TypeToken<String>() {
        });
        deserializeFields.put("breakdown", new TypeToken<JsonMapEntity<LegalInfo.LegalPhoneData.PhoneBreakdown>>() {
        });
    }

    //From EntityClassInfo<LegalInfo.LegalPhoneData>
    @Override
    public Class<LegalInfo.LegalPhoneData> getEntityClass() {
        return LegalInfo.LegalPhoneData.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();

        // A JSON null produces an empty map, which applyJsonMap treats as "change nothing".
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                final String field = reader.nextName();

                // An unlisted key is skipped whole so that reading continues at the next name; if
                // a key appears twice, its last value wins.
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
    public void applyJsonMap(LegalInfo.LegalPhoneData value, Map<String, ?> map, boolean fullUpdate) {
        // A field is changed only when its key is present. A present key with a null value sets
        // text to null or removes the breakdown. value must be a RealmLegalPhoneData.
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) value;
        if (map.containsKey("text")) {
            realmValue.setText((String) map.get("text"));
        }
        if (map.containsKey("breakdown")) {
            JsonMapEntity innerMapEntity = (JsonMapEntity) map.get("breakdown");
            EntityClassInfo innerClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown innerEntity = realmValue.getBreakdown();
            // The existing breakdown is updated in place; if there is none, a new one is created,
            // attached and then filled.
            if (innerMapEntity != null) {
                if (innerEntity == null) {
                    // The new breakdown gets obtainId true and this record as its parent.
                    innerEntity = (MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown) innerClassInfo.newInstance(true, realmValue);
                    realmValue.setBreakdown(innerEntity);
                }
                innerClassInfo.applyJsonMap(innerEntity, innerMapEntity.getMap(), fullUpdate);
            } else {
                // A JSON null for "breakdown" detaches the breakdown.
                realmValue.setBreakdown(null);
            }
        }
    }

    @Override
    public void copyToJson(LegalInfo.LegalPhoneData value, Gson gson, JsonWriter writer) throws IOException {
        // A null record becomes JSON null.
        if (value == null) {
            writer.nullValue();
            return;
        }
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) value;

        // Only "text" and "breakdown" are written, never the id. The breakdown is serialized by
        // Gson's adapter for PhoneBreakdown rather than by its class info.
        writer.beginObject();
        writer.name("text");
        TypeAdapter adapter = gson.getAdapter(new TypeToken<String>() {
        });
        adapter.write(writer, realmValue.getText());
        writer.name("breakdown");
        adapter = gson.getAdapter(new TypeToken<LegalInfo.LegalPhoneData.PhoneBreakdown>() {
        });
        adapter.write(writer, realmValue.getBreakdown());
        writer.endObject();
    }

    @Override
    public LegalInfo.LegalPhoneData newInstance(boolean obtainId, Entity parent) {
        // Every new record receives a generated id, regardless of obtainId, before the model's
        // init block runs; parent is ignored.
        RealmLegalPhoneData entity = new RealmLegalPhoneData();
        entity.set_id(Entity.Companion.generateId());
        LegalInfo.LegalPhoneData.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public LegalInfo.LegalPhoneData clone(LegalInfo.LegalPhoneData value, LegalInfo.LegalPhoneData destination, boolean copyIds, Entity newParent) {
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) value;
        // When no destination is given, a new record with its own generated id is used. With
        // copyIds that id is overwritten by the source's id.
        RealmLegalPhoneData destEntity = (RealmLegalPhoneData) (destination == null ? newInstance(false, newParent) : destination);
        if (copyIds) {
            destEntity.set_id(realmValue.get_id());
        }
        destEntity.setText(realmValue.getText());
        MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown breakdown = realmValue.getBreakdown();
        if (breakdown != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            // The breakdown is deep-copied into a new object parented to the copy, and copyIds is
            // passed along.
            MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown breakdownCopy = (MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown) entityClassInfo.clone(breakdown, null, copyIds, destEntity);
            destEntity.setBreakdown(breakdownCopy);
        } else {
            // A missing source breakdown also clears the destination's breakdown.
            destEntity.setBreakdown(null);
        }

        return destEntity;
    }

    @Override
    public Exception validate(LegalInfo.LegalPhoneData value) {
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) value;
        try {
            // Problems are returned, not thrown, and the first one found wins: a null id is
            // reported before a null text. Any exception raised while checking is returned too.
            if (realmValue.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            // Unlike the address record, text is required here.
            if (realmValue.getText() == null) {
                return new EntityClassInfo.PropertyValidationException("getText", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(LegalInfo.LegalPhoneData value, boolean managedOnly) {
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) value;
        // The Realm-typed breakdown is always deleted from the Realm, because managedOnly false is
        // passed down. The record itself is deleted only when this call's managedOnly is false.
        RealmPhoneBreakdown innerRealmValue = realmValue.get_breakdown();
        if (innerRealmValue != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            entityClassInfo.cascadeDelete(innerRealmValue, false);
        }

        if (!managedOnly) {
            RealmObject.deleteFromRealm(realmValue);
        }
    }

    @Override
    public boolean isDirty(LegalInfo.LegalPhoneData value) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            // Dirty state is read only from the breakdown's class info, which is handed the
            // breakdown even when it is null.
            return entityClassInfo.isDirty(value.getBreakdown());
        }
        return false;
    }

    @Override
    public void setDirty(LegalInfo.LegalPhoneData value, boolean dirtyValue) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            // Sets the flag on the breakdown only, and forwards a null breakdown unchanged.
            entityClassInfo.setDirty(value.getBreakdown(), dirtyValue);
        }
    }

    @Override
    public boolean isPartial(LegalInfo.LegalPhoneData value) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            // Partial state comes only from the breakdown.
            return entityClassInfo.isPartial(value.getBreakdown());
        }
        return false;
    }

    @Override
    public void setPartial(LegalInfo.LegalPhoneData value, boolean partialValue) {
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            entityClassInfo.setPartial(value.getBreakdown(), partialValue);
        }
    }

    @Override
    public <V> V getFieldValue(LegalInfo.LegalPhoneData entity, String fieldName) {
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) entity;
        // Accepts the Realm field names "_id", "text" and "_breakdown"; the JSON key "breakdown"
        // is not accepted and throws.
        if (fieldName.equals("_id")) {
            return (V) realmValue.get_id();
        } else if (fieldName.equals("text")) {
            return (V) realmValue.getText();
        } else if (fieldName.equals("_breakdown")) {
            return (V) realmValue.get_breakdown();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmLegalPhoneData doesn't have field: %s", fieldName));
        }

    }

    @Override
    public <V> void setFieldValue(LegalInfo.LegalPhoneData entity, String fieldName, V fieldValue) {
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) entity;
        if (fieldName.equals("_id")) {
            realmValue.set_id((String) fieldValue);
        } else if (fieldName.equals("text")) {
            realmValue.setText((String) fieldValue);
        } else if (fieldName.equals("_breakdown")) {
            // "_breakdown" requires a RealmPhoneBreakdown value, or the cast throws.
            realmValue.set_breakdown((RealmPhoneBreakdown) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmLegalPhoneData doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(LegalInfo.LegalPhoneData value) {
        RealmLegalPhoneData realmValue = (RealmLegalPhoneData) value;
        MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown innerValue = realmValue.getBreakdown();
        // Only the breakdown has backlinks to restore.
        if (innerValue != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.PhoneBreakdown.class);
            entityClassInfo.ensureBacklinks(innerValue);
        }
    }

    @Override
    public Class<? extends Dao<LegalInfo.LegalPhoneData, ?>> getDaoClass() {
        // This record has no DAO and no unique or primary key fields, so this and every lookup
        // after it return null.
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(LegalInfo.LegalPhoneData value) {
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
    public String getServerPrimaryKeyValue(LegalInfo.LegalPhoneData value) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> valueMap) {
        return null;
    }
}
