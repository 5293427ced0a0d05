/*
 * Converts the notes part of document preset settings between JSON and a Realm-backed RealmNotes
 * object, and copies, validates, deletes and reads or writes its fields by name. evaluateJsonMap
 * turns a JSON object into a map holding only the keys listed in deserializeFields. applyJsonMap
 * then writes whichever of those keys are present onto the entity, and copyToJson writes all six
 * back out. Every method that takes an entity casts it to RealmNotes, so it must be an instance
 * made by newInstance or read from Realm. Named field access uses property names such as
 * useDefault and defaultNote, not the JSON keys.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsNotesEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.Notes> {

    /**
     * Maps each accepted JSON key to the Gson type it is read as. The static block fills it once
     * and later code only reads it, so a key missing here is skipped on input.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();

    @Override public @NotNull Class<DocumentPresetSettings.Notes> getEntityClass() {
        return DocumentPresetSettings.Notes.class;
    }

    static {
        deserializeFields.put("use_default", new TypeToken<Boolean>(){});
        deserializeFields.put("default", new TypeToken<String>(){});
        deserializeFields.put("invoice", new TypeToken<String>(){});
        deserializeFields.put("estimate", new TypeToken<String>(){});
        deserializeFields.put("purchase_order", new TypeToken<String>(){});
        deserializeFields.put("credit_memo", new TypeToken<String>(){});
    }

    @Override public @NotNull Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader reader) throws IOException {
        final Map<String, Object> result = new HashMap<>();
        // A JSON null gives an empty map rather than null, so applying that map to an entity
        // changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // For {"invoice":"Net 30","color":"red"}, invoice is found and read as a String, color
            // gets a null type and is skipped, and the result holds one entry.
            final TypeToken type = deserializeFields.get(name);
            if (type != null) {
                // A JSON null for a known key stores a null value under that key, and applyJsonMap
                // still treats the key as present.
                result.put(name, gson.getAdapter(type).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return result;
    }

    /**
     * Only keys present in the map are written, so fields missing from a partial payload keep
     * their values; the isPartial flag is not consulted. The casts assume the value types from
     * deserializeFields, so a map built with other types fails with ClassCastException.
     */
    @Override public void applyJsonMap(@NotNull DocumentPresetSettings.Notes entity, @NotNull Map<String, ?> map, boolean isPartial) {
        final RealmNotes realmEntity = (RealmNotes)entity;

        if (map.containsKey("use_default")) {
            realmEntity.setUseDefault((Boolean)map.get("use_default"));
        }

        if (map.containsKey("default")) {
            realmEntity.setDefaultNote((String)map.get("default"));
        }

        if (map.containsKey("invoice")) {
            realmEntity.setInvoice((String)map.get("invoice"));
        }

        if (map.containsKey("estimate")) {
            realmEntity.setEstimate((String)map.get("estimate"));
        }

        if (map.containsKey("purchase_order")) {
            realmEntity.setPurchaseOrder((String)map.get("purchase_order"));
        }

        if (map.containsKey("credit_memo")) {
            realmEntity.setCreditMemo((String)map.get("credit_memo"));
        }
    }

    /**
     * A null entity is written as a JSON null rather than an empty object. Otherwise the six keys
     * are always written in this fixed order, each through the Gson instance's adapter for its
     * type.
     */
    @Override public void copyToJson(@Nullable DocumentPresetSettings.Notes entity, @NotNull Gson gson, @NotNull JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        final RealmNotes realmEntity = (RealmNotes)entity;

        writer.beginObject();

        writer.name("use_default");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, realmEntity.getUseDefault());

        writer.name("default");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getDefaultNote());

        writer.name("invoice");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getInvoice());

        writer.name("estimate");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getEstimate());

        writer.name("purchase_order");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getPurchaseOrder());

        writer.name("credit_memo");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getCreditMemo());

        writer.endObject();
    }

    /**
     * The object is created with new, so it is not yet stored in a Realm. A fresh id is set before
     * the model's init block runs, and withDefaults and parent are not used here.
     */
    @Override public @NotNull DocumentPresetSettings.Notes newInstance(boolean withDefaults,  @Nullable Entity parent) {
        RealmNotes result = new RealmNotes();

        result.set_id(Entity.Companion.generateId());
        DocumentPresetSettings.Notes.Companion.getInitBlock().invoke(result);

        return result;
    }

    /**
     * With no target, a new instance with its own generated id receives the copy. With a target,
     * its fields are overwritten in place and it keeps its id unless copyId is true. Only plain
     * values are copied, because this type holds no nested entities.
     */
    @Override public @NotNull DocumentPresetSettings.Notes clone(@NotNull DocumentPresetSettings.Notes entity, @Nullable DocumentPresetSettings.Notes target, boolean copyId,  @Nullable Entity parent) {
        final RealmNotes realmEntity = (RealmNotes)entity;

        final RealmNotes realmEntityCopy = target == null ? (RealmNotes)newInstance(false, parent) : (RealmNotes)target;

        if (copyId) {
            realmEntityCopy.set_id(realmEntity.get_id());
        }
        realmEntityCopy.setUseDefault(realmEntity.getUseDefault());
        realmEntityCopy.setDefaultNote(realmEntity.getDefaultNote());
        realmEntityCopy.setInvoice(realmEntity.getInvoice());
        realmEntityCopy.setEstimate(realmEntity.getEstimate());
        realmEntityCopy.setPurchaseOrder(realmEntity.getPurchaseOrder());
        realmEntityCopy.setCreditMemo(realmEntity.getCreditMemo());

        return realmEntityCopy;
    }

    /**
     * Returns the first failed check as an exception instead of throwing it, or null when all
     * checks pass. The id is checked first, so an entity missing both id and invoice reports the
     * id. useDefault is not checked.
     */
    @Override public @Nullable Exception validate(@NotNull DocumentPresetSettings.Notes entity) {
        final RealmNotes realmEntity = (RealmNotes)entity;

        try {
            if (realmEntity.get_id() == null) throw new PropertyValidationException("get_id", "java.lang.String", null);
            if (realmEntity.getDefaultNote() == null) throw new PropertyValidationException("getDefaultNote", "java.lang.String", null);
            if (realmEntity.getInvoice() == null) throw new PropertyValidationException("getInvoice", "java.lang.String", null);
            if (realmEntity.getEstimate() == null) throw new PropertyValidationException("getEstimate", "java.lang.String", null);
            if (realmEntity.getPurchaseOrder() == null) throw new PropertyValidationException("getPurchaseOrder", "java.lang.String", null);
            if (realmEntity.getCreditMemo() == null) throw new PropertyValidationException("getCreditMemo", "java.lang.String", null);
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    /**
     * There are no child objects to cascade to, so only this object is removed, and nothing is
     * deleted when detached is true.
     */
    @Override public void cascadeDelete(@NotNull DocumentPresetSettings.Notes entity, boolean detached) {
        final RealmNotes realmEntity = (RealmNotes)entity;

        if (!detached) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /**
     * This type keeps no dirty or partial state, so both getters return false and both setters
     * ignore their value.
     */
    @Override public boolean isDirty(DocumentPresetSettings.Notes entity) {
        return false;
    }

    @Override public void setDirty(DocumentPresetSettings.Notes entity, boolean value) {
        // No op
    }

    @Override public boolean isPartial(DocumentPresetSettings.Notes entity) {
        return false;
    }

    @Override public void setPartial(DocumentPresetSettings.Notes entity, boolean value) {
        // No op
    }

    /**
     * Names must be model property names, not JSON keys: "purchaseOrder" works, but
     * "purchase_order" falls through to the RuntimeException at the end.
     */
    @SuppressWarnings("unchecked")
    @Override public @NotNull <V> V getFieldValue(@NotNull DocumentPresetSettings.Notes entity, @NotNull String fieldName) {
        final RealmNotes realmEntity = (RealmNotes)entity;

        if (fieldName.equals("_id")) {
            return (V)realmEntity.get_id();
        }

        if (fieldName.equals("useDefault")) {
            // The Boolean cast boxes the value so that it can be returned as the generic V.
            return (V)(Boolean)realmEntity.getUseDefault();
        }

        if (fieldName.equals("defaultNote")) {
            return (V)realmEntity.getDefaultNote();
        }

        if (fieldName.equals("invoice")) {
            return (V)realmEntity.getInvoice();
        }

        if (fieldName.equals("estimate")) {
            return (V)realmEntity.getEstimate();
        }

        if (fieldName.equals("purchaseOrder")) {
            return (V)realmEntity.getPurchaseOrder();
        }

        if (fieldName.equals("creditMemo")) {
            return (V)realmEntity.getCreditMemo();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmNotes doesn't have field: %s", fieldName));
    }

    /**
     * Uses the same names as getFieldValue and throws for an unknown one. A value of the wrong
     * type fails its cast with ClassCastException.
     */
    @Override public <V> void setFieldValue(@NotNull DocumentPresetSettings.Notes entity, @NotNull String fieldName, @NotNull V value) {
        final RealmNotes realmEntity = (RealmNotes)entity;

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (fieldName.equals("useDefault")) {
            realmEntity.setUseDefault((Boolean)value);
        } else if (fieldName.equals("defaultNote")) {
            realmEntity.setDefaultNote((String)value);
        } else if (fieldName.equals("invoice")) {
            realmEntity.setInvoice((String)value);
        } else if (fieldName.equals("estimate")) {
            realmEntity.setEstimate((String)value);
        } else if (fieldName.equals("purchaseOrder")) {
            realmEntity.setPurchaseOrder((String)value);
        } else if (fieldName.equals("creditMemo")) {
            realmEntity.setCreditMemo((String)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmNotes doesn't have field: %s", fieldName));
        }
    }

    /**
     * Notes links to no other entities, so only the cast is done here.
     */
    @Override public void ensureBacklinks(@NotNull DocumentPresetSettings.Notes entity) {
        final RealmNotes realmEntity = (RealmNotes)entity;
    }

    /**
     * This type reports no unique property and no server primary key, so this method and every key
     * lookup below return null.
     */
    @Override public @Nullable String getUniquePropertyFieldName() {
        return null;
    }

    @Override public @Nullable String getUniquePropertyValue(@NotNull Map<String, ?> entityMap) {
        return null;
    }

    @Override public @Nullable String getUniquePropertyValue(@NotNull DocumentPresetSettings.Notes entity) {
        return null;
    }

    @Override public @Nullable String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override public @Nullable String getLocalPrimaryKeyValue(@NotNull Map<String, ?> entityMap) {
        return null;
    }

    @Override public @Nullable String getServerPrimaryKeyValue(@NotNull Map<String, ?> entityMap) {
        return null;
    }

    @Override public @Nullable String getServerPrimaryKeyValue(@NotNull DocumentPresetSettings.Notes entity) {
        return null;
    }


    /**
     * No DAO class is supplied for this type.
     */
    @Override public Class<? extends Dao<DocumentPresetSettings.Notes,?>> getDaoClass() {
        return null;
    }
}
