/*
 * Converts legal-entity records between JSON and their Realm object, RealmLegalInfo, which every
 * method casts its argument to. The record has three scalar fields and three nested objects: a
 * phone, an address and a primary place of business. Each nested object is handled by the class
 * info that EntityClassInfo.Companion.from returns for its class. JSON is read in two steps:
 * evaluateJsonMap collects known keys into a map, and applyJsonMap applies that map, creating,
 * updating or clearing children. clone, cascadeDelete, the dirty and partial accessors, and
 * ensureBacklinks all walk the same three children in the same order.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LegalInfo;
import com.evmemex.datastore.model.MutableLegalInfo;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LegalInfoEntityClassInfo implements EntityClassInfo<LegalInfo> {

    /**
     * Maps JSON keys to the Gson type each is decoded as. The three nested keys decode to a
     * JsonMapEntity wrapper, whose inner map applyJsonMap passes on to the child's class info.
     * Keys not listed here are skipped.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("entity_type", new TypeToken<String>(){});
        deserializeFields.put("legal_name", new TypeToken<String>(){});
        deserializeFields.put("address_same_as_primary_place_of_business", new TypeToken<Boolean>(){});
        deserializeFields.put("phone", new TypeToken<JsonMapEntity<LegalInfo.LegalPhoneData>>(){});
        deserializeFields.put("address", new TypeToken<JsonMapEntity<LegalInfo.LegalAddressData>>(){});
        deserializeFields.put("primary_place_of_business", new TypeToken<JsonMapEntity<LegalInfo.LegalAddressData>>(){});
    }

    @Override
    public Class<LegalInfo> getEntityClass() {
        return LegalInfo.class;
    }

    /**
     * Returns an empty map for a JSON null. Otherwise it returns one entry per known key, in the
     * form its type token decodes. For example, {"legal_name":"X","foo":2} gives {legal_name="X"}.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                jsonMap.put(name, gson.getAdapter(typeToken).read(reader));
            }
            else {
                // The unknown value must be consumed so the reader stays positioned on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
    }

    /**
     * A key absent from the map leaves its field untouched; a present key, even with a null value,
     * overwrites it. The dirty flag is not used on the scalar fields; it is passed on to each
     * child's applyJsonMap.
     */
    @Override
    public void applyJsonMap(LegalInfo entity, Map<String, ?> jsonMap, boolean dirty) {
        RealmLegalInfo realmEntity = (RealmLegalInfo) entity;
        boolean has;
        has = jsonMap.containsKey("entity_type");
        if (has) {
            realmEntity.setEntityType((String) jsonMap.get("entity_type"));
        }
        has = jsonMap.containsKey("legal_name");
        if (has) {
            realmEntity.setLegalName((String) jsonMap.get("legal_name"));
        }
        has = jsonMap.containsKey("address_same_as_primary_place_of_business");
        if (has) {
            realmEntity.setAddressSameAsPrimaryPlace(
                    (Boolean) jsonMap.get("address_same_as_primary_place_of_business"));
        }
        // A null wrapper clears the phone. A non-null wrapper updates the existing phone in place,
        // or first creates one if there is none. Creating it with dirty true and this entity as
        // parent attaches it before its fields are filled.
        has = jsonMap.containsKey("phone");
        if (has) {
            Object value = jsonMap.get("phone");
            JsonMapEntity jsonMapEntity = (JsonMapEntity) value;
            MutableLegalInfo.MutableLegalPhoneData obj;
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            obj = (MutableLegalInfo.MutableLegalPhoneData) realmEntity.getPhone();
            if (jsonMapEntity != null) {
                if (obj == null) {
                    obj = (MutableLegalInfo.MutableLegalPhoneData) classInfo.newInstance(true, realmEntity);
                    realmEntity.setPhone(obj);
                }
                // The child's class info applies the inner map under the same rules, so a partial
                // phone object in the JSON changes only the fields it names.
                classInfo.applyJsonMap(obj, jsonMapEntity.getMap(), dirty);
            }
            else {
                realmEntity.setPhone(null);
            }
        }
        // Follows the same create, update or clear steps as the phone. It uses the address class
        // info, which is also used for the primary place of business below.
        has = jsonMap.containsKey("address");
        if (has) {
            Object value = jsonMap.get("address");
            JsonMapEntity jsonMapEntity = (JsonMapEntity) value;
            MutableLegalInfo.MutableLegalAddressData obj;
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            obj = (MutableLegalInfo.MutableLegalAddressData) realmEntity.getAddress();
            if (jsonMapEntity != null) {
                if (obj == null) {
                    obj = (MutableLegalInfo.MutableLegalAddressData) classInfo.newInstance(true, realmEntity);
                    realmEntity.setAddress(obj);
                }
                classInfo.applyJsonMap(obj, jsonMapEntity.getMap(), dirty);
            }
            else {
                realmEntity.setAddress(null);
            }
        }
        has = jsonMap.containsKey("primary_place_of_business");
        if (has) {
            Object value = jsonMap.get("primary_place_of_business");
            JsonMapEntity jsonMapEntity = (JsonMapEntity) value;
            MutableLegalInfo.MutableLegalAddressData obj;
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            obj = (MutableLegalInfo.MutableLegalAddressData) realmEntity.getPrimaryPlaceOfBusiness();
            if (jsonMapEntity != null) {
                if (obj == null) {
                    obj = (MutableLegalInfo.MutableLegalAddressData) classInfo.newInstance(true, realmEntity);
                    realmEntity.setPrimaryPlaceOfBusiness(obj);
                }
                classInfo.applyJsonMap(obj, jsonMapEntity.getMap(), dirty);
            }
            else {
                realmEntity.setPrimaryPlaceOfBusiness(null);
            }
        }
    }

    /**
     * A null entity is written as JSON null. Otherwise all six keys are written in a fixed order,
     * using the same JSON names that evaluateJsonMap reads. Nested objects are written through
     * Gson adapters for their model types rather than through the child class infos.
     */
    @Override
    public void copyToJson(LegalInfo entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmLegalInfo realmEntity = (RealmLegalInfo) entity;
        writer.beginObject();
        writer.name("entity_type");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getEntityType());
        writer.name("legal_name");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getLegalName());
        writer.name("address_same_as_primary_place_of_business");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer,
                realmEntity.getAddressSameAsPrimaryPlace());
        writer.name("phone");
        gson.getAdapter(
                new TypeToken<LegalInfo.LegalPhoneData>(){}).write(writer, realmEntity.getPhone());
        writer.name("address");
        gson.getAdapter(
                new TypeToken<LegalInfo.LegalAddressData>(){}).write(writer, realmEntity.getAddress());
        writer.name("primary_place_of_business");
        gson.getAdapter(
                new TypeToken<LegalInfo.LegalAddressData>(){}).write(writer,
                realmEntity.getPrimaryPlaceOfBusiness());
        writer.endObject();
    }

    /**
     * The generated id is assigned before the init block runs, so the block sees an entity that
     * already has one; dirty and parent are not used.
     */
    @Override
    public LegalInfo newInstance(boolean dirty, Entity parent) {
        RealmLegalInfo entity = new RealmLegalInfo();
        entity.set_id(Entity.Companion.generateId());
        Function1 initBlock =
                LegalInfo.Companion.getInitBlock();
        initBlock.invoke(entity);

        return entity;
    }

    /**
     * Scalars are copied directly. Each non-null child is cloned into a new object, with null as
     * its target and the new entity as its parent, so the copy never shares child objects with the
     * original. cloneId is passed down, so children keep or regenerate their ids along with the
     * parent.
     */
    @Override
    public LegalInfo clone(LegalInfo originalEntity, LegalInfo newEntity,
                             boolean cloneId, Entity parent) {
        RealmLegalInfo realmOriginalEntity = (RealmLegalInfo) originalEntity;
        RealmLegalInfo realmNewEntity = (RealmLegalInfo) (
                newEntity == null ? newInstance(false, parent) : newEntity);
        if (cloneId) {
            realmNewEntity.set_id(realmOriginalEntity.get_id());
        }
        realmNewEntity.setEntityType(realmOriginalEntity.getEntityType());
        realmNewEntity.setLegalName(realmOriginalEntity.getLegalName());
        realmNewEntity.setAddressSameAsPrimaryPlace(
                realmOriginalEntity.getAddressSameAsPrimaryPlace());
        MutableLegalInfo.MutableLegalPhoneData child;
        child = (MutableLegalInfo.MutableLegalPhoneData) realmOriginalEntity.getPhone();
        if (child != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            child = (MutableLegalInfo.MutableLegalPhoneData) classInfo.clone(child, null,
                    cloneId, realmNewEntity);
            realmNewEntity.setPhone(child);
        }
        else {
            realmNewEntity.setPhone(null);
        }
        MutableLegalInfo.MutableLegalAddressData child2;
        child2 = (MutableLegalInfo.MutableLegalAddressData) realmOriginalEntity.getAddress();
        if (child2 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            child2 = (MutableLegalInfo.MutableLegalAddressData) classInfo.clone(child2, null,
                    cloneId, realmNewEntity);
            realmNewEntity.setAddress(child2);
        }
        else {
            realmNewEntity.setAddress(null);
        }
        MutableLegalInfo.MutableLegalAddressData child3;
        child3 = (MutableLegalInfo.MutableLegalAddressData) realmOriginalEntity.getPrimaryPlaceOfBusiness();
        if (child3 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            child3 = (MutableLegalInfo.MutableLegalAddressData) classInfo.clone(child3, null,
                    cloneId, realmNewEntity);
            realmNewEntity.setPrimaryPlaceOfBusiness(child3);
        }
        else {
            realmNewEntity.setPrimaryPlaceOfBusiness(null);
        }

        return realmNewEntity;
    }

    /**
     * Only the id is required; every other field may be null. Any exception raised while reading
     * the id is returned instead of thrown, and null means valid.
     */
    @Override
    public Exception validate(LegalInfo entity) {
        RealmLegalInfo realmEntity = (RealmLegalInfo) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException(
                        "get_id", "java.lang.String", null);
            }
        }
        catch (Exception blob) {
            return blob;
        }
        return null;
    }

    /**
     * Each child is deleted through its own class info, with omitSelf false, before the parent.
     * The children are read from the parent while it still exists, since a Realm object cannot be
     * read after deleteFromRealm. With omitSelf true, the children are still removed but the
     * parent is kept.
     */
    @Override
    public void cascadeDelete(LegalInfo entity, boolean omitSelf) {
        RealmLegalInfo realmEntity = (RealmLegalInfo) entity;
        RealmLegalPhoneData child1 = realmEntity.get_phone();
        if (child1 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            classInfo.cascadeDelete(child1, false);
        }
        RealmLegalAddressData child2 = realmEntity.get_address();
        if (child2 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.cascadeDelete(child2, false);
        }
        RealmLegalAddressData child3 = realmEntity.get_primaryPlaceOfBusiness();
        if (child3 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.cascadeDelete(child3, false);
        }
        if (!omitSelf) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /**
     * A null entity reports false. Otherwise the result is true as soon as any child's class info
     * reports that child dirty, checked in the order phone, address, primary place of business.
     * The record has no dirty state of its own.
     */
    @Override
    public boolean isDirty(LegalInfo entity) {
        if (entity != null) {
            EntityClassInfo classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            if (classInfo.isDirty(entity.getPhone())) {
                return true;
            }
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            if (classInfo.isDirty(entity.getAddress())) {
                return true;
            }
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            if (classInfo.isDirty(entity.getPrimaryPlaceOfBusiness())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pushes the flag down to all three children, whether or not each one is null; the record
     * itself stores no flag.
     */
    @Override
    public void setDirty(LegalInfo entity, boolean dirty) {
        if (entity != null) {
            EntityClassInfo classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            classInfo.setDirty(entity.getPhone(), dirty);
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.setDirty(entity.getAddress(), dirty);
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.setDirty(entity.getPrimaryPlaceOfBusiness(), dirty);
        }
    }

    /**
     * Same walk as isDirty, but for the partial flag: the result is true if any child reports
     * partial.
     */
    @Override
    public boolean isPartial(LegalInfo entity) {
        if (entity != null) {
            EntityClassInfo classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            if (classInfo.isPartial(entity.getPhone())) {
                return true;
            }
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            if (classInfo.isPartial(entity.getAddress())) {
                return true;
            }
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            if (classInfo.isPartial(entity.getPrimaryPlaceOfBusiness())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the partial flag to all three children, as setDirty does with the dirty flag.
     */
    @Override
    public void setPartial(LegalInfo entity, boolean partial) {
        if (entity != null) {
            EntityClassInfo classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            classInfo.setPartial(entity.getPhone(), partial);
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.setPartial(entity.getAddress(), partial);
            classInfo = EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.setPartial(entity.getPrimaryPlaceOfBusiness(), partial);
        }
    }

    /**
     * These lookups all return null. This class info defines no local or server primary key, no
     * unique property and no DAO class for the type.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(LegalInfo entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(LegalInfo entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public Class<? extends Dao<LegalInfo, ?>> getDaoClass() {
        return null;
    }

    /**
     * Matches Realm property names such as "entityType" and "_phone", not the JSON keys such as
     * "entity_type"; the underscored names return the raw Realm child objects. Any other name
     * throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(LegalInfo entity, String fieldName) {
        RealmLegalInfo realmEntity = (RealmLegalInfo) entity;
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        else if (fieldName.equals("entityType")) {
            return (V) realmEntity.getEntityType();
        }
        else if (fieldName.equals("legalName")) {
            return (V) realmEntity.getLegalName();
        }
        else if (fieldName.equals("_phone")) {
            return (V) realmEntity.get_phone();
        }
        else if (fieldName.equals("_address")) {
            return (V) realmEntity.get_address();
        }
        else if (fieldName.equals("_primaryPlaceOfBusiness")) {
            return (V) realmEntity.get_primaryPlaceOfBusiness();
        }
        else if (fieldName.equals("addressSameAsPrimaryPlace")) {
            return (V) realmEntity.getAddressSameAsPrimaryPlace();
        }
        throw new RuntimeException(String.format(
                "Entity com.evmemex.datastore.realm.entity.RealmLegalInfo doesn't have field: %s",
                fieldName));
    }

    /**
     * Takes the same property names as getFieldValue. Each child setter expects the Realm child
     * class, so passing a mutable model object that is not one throws ClassCastException.
     */
    @Override
    public <V> void setFieldValue(LegalInfo entity, String fieldName, V value) {
        RealmLegalInfo realmEntity = (RealmLegalInfo) entity;
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
        }
        else if (fieldName.equals("entityType")) {
            realmEntity.setEntityType((String) value);
        }
        else if (fieldName.equals("legalName")) {
            realmEntity.setLegalName((String) value);
        }
        else if (fieldName.equals("_phone")) {
            realmEntity.set_phone((RealmLegalPhoneData) value);
        }
        else if (fieldName.equals("_address")) {
            realmEntity.set_address((RealmLegalAddressData) value);
        }
        else if (fieldName.equals("_primaryPlaceOfBusiness")) {
            realmEntity.set_primaryPlaceOfBusiness((RealmLegalAddressData) value);
        }
        else if (fieldName.equals("addressSameAsPrimaryPlace")) {
            realmEntity.setAddressSameAsPrimaryPlace((Boolean) value);
        }
        else {
            throw new RuntimeException(String.format(
                    "Entity com.evmemex.datastore.realm.entity.RealmLegalInfo doesn't have field: %s",
                    fieldName));
        }
    }

    /**
     * Has no links of its own to set. It asks each child's class info to set that child's links,
     * and skips children that are null.
     */
    @Override
    public void ensureBacklinks(LegalInfo entity) {
        RealmLegalInfo realmEntity = (RealmLegalInfo) entity;
        MutableLegalInfo.MutableLegalPhoneData child1 = realmEntity.getPhone();
        if (child1 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalPhoneData.class);
            classInfo.ensureBacklinks(child1);
        }
        MutableLegalInfo.MutableLegalAddressData child2 = realmEntity.getAddress();
        if (child2 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.ensureBacklinks(child2);
        }
        MutableLegalInfo.MutableLegalAddressData child3 = realmEntity.getPrimaryPlaceOfBusiness();
        if (child3 != null) {
            EntityClassInfo classInfo =
                    EntityClassInfo.Companion.from(LegalInfo.LegalAddressData.class);
            classInfo.ensureBacklinks(child3);
        }
    }

}
