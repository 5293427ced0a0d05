/*
 * Applies the same class-info contract to CategoryExpense, backed by RealmCategoryExpense, whose
 * only data is an id and a collection of category strings. No JSON key is registered, so
 * evaluateJsonMap skips every field and yields an empty map, applyJsonMap changes nothing, and
 * copyToJson writes an empty object. As a result, categories move only through newInstance, clone
 * and the by-name field accessors. The type reports no unique or primary key, keeps no dirty or
 * partial state, and has no children needing backlinks.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CategoryExpense;
import com.evmemex.datastore.model.CategoryExpenseDao;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.realm.RealmStringPrimitive;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CategoryExpenseEntityClassInfo implements EntityClassInfo<CategoryExpense> {

    @Override
    public Class<CategoryExpense> getEntityClass() {
        return CategoryExpense.class;
    }

    @Override
    public Class<? extends Dao<CategoryExpense, ?>> getDaoClass() {
        return CategoryExpenseDao.class;
    }

    /**
     * With no unique property declared, this getter and every key getter below it return null.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CategoryExpense entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> entityJsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CategoryExpense entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        return null;
    }

    /**
     * The map is never filled, so every lookup in evaluateJsonMap misses.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> returns = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return returns;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // Every key falls to skipValue, so for example {"categories":["a"]} produces an empty
            // map.
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                returns.put(fieldName, gson.<Object>getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return returns;
    }

    @Override
    public void applyJsonMap(CategoryExpense entity, Map<String, ?> entityJsonMap, boolean isStrict) {
        // Only the cast runs, so nothing is applied, but a non-RealmCategoryExpense argument still
        // fails here.
        RealmCategoryExpense realmEntity = (RealmCategoryExpense) entity;
    }

    @Override
    public void copyToJson(CategoryExpense entity, Gson gson, JsonWriter writer) throws IOException {
        if (null == entity) {
            writer.nullValue();
            return;
        }

        RealmCategoryExpense realmEntity = (RealmCategoryExpense) entity;
        writer.beginObject();
        // Categories are not written, so every non-null entity serializes as {}.
        writer.endObject();
    }

    @Override
    public CategoryExpense newInstance(boolean isStrict, Entity createChildrenUnder) {
        RealmCategoryExpense newEntity = new RealmCategoryExpense();
        newEntity.set_id(Entity.Companion.generateId());

        // Categories start as an empty set, which lets a fresh instance pass validate.
        newEntity.setCategories(new HashSet<String>());

        CategoryExpense.Companion.getInitBlock().invoke(newEntity);
        return newEntity;
    }

    @Override
    public CategoryExpense clone(CategoryExpense sourceEntity, CategoryExpense newEntity, boolean shallowCloneForCustomConstructor, Entity createChildrenUnder) {
        RealmCategoryExpense sourceRealmEntity = (RealmCategoryExpense) sourceEntity;
        RealmCategoryExpense newRealmEntity = newEntity != null ? (RealmCategoryExpense) newEntity : (RealmCategoryExpense) newInstance(false, createChildrenUnder);

        if (shallowCloneForCustomConstructor) {
            newRealmEntity.set_id(sourceRealmEntity.get_id());
        }

        // Categories are the only data carried over besides the id, which is copied only in
        // shallow mode.
        newRealmEntity.setCategories(sourceRealmEntity.getCategories());
        return newRealmEntity;
    }

    @Override
    public Exception validate(CategoryExpense entity) {
        RealmCategoryExpense realmEntity = (RealmCategoryExpense) entity;
        try {
            // The id is checked before the categories, and only the first failure is returned.
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getCategories() == null) {
                return new PropertyValidationException("getCategories", "java.util.Set<java.lang.String>", null);
            }
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    @Override
    public void cascadeDelete(CategoryExpense entity, boolean skipRealmObjectDelete) {
        RealmCategoryExpense realmEntity = (RealmCategoryExpense) entity;

        // The primitive string wrappers are separate Realm objects, so they are deleted before the
        // parent, which is removed only when skipRealmObjectDelete is false.
        RealmList<RealmStringPrimitive> categories = realmEntity.get_categories();
        if (categories != null) {
            categories.deleteAllFromRealm();
        }

        if (!skipRealmObjectDelete) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public boolean isDirty(CategoryExpense entity) {
        // There are no nested entities to inspect, so this is always false; setDirty, isPartial
        // and setPartial below likewise do nothing.
        return false;
    }

    @Override
    public void setDirty(CategoryExpense entity, boolean isDirty) {
    }

    @Override
    public boolean isPartial(CategoryExpense entity) {
        return false;
    }

    @Override
    public void setPartial(CategoryExpense entity, boolean isPartial) {
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public <V> V getFieldValue(CategoryExpense entity, String fieldName) {
        RealmCategoryExpense realmEntity = (RealmCategoryExpense) entity;

        // "_categories" returns the raw RealmList of string primitives, not the set exposed by
        // getCategories.
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (fieldName.equals("_categories")) {
            return (V) realmEntity.get_categories();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCategoryExpense doesn't have field: %s", fieldName));
        }
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public <V> void setFieldValue(CategoryExpense entity, String fieldName, V value) {
        RealmCategoryExpense realmEntity = (RealmCategoryExpense) entity;

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
        } else if (fieldName.equals("_categories")) {
            // The value must be a RealmList of RealmStringPrimitive, or the cast fails.
            realmEntity.set_categories((RealmList<RealmStringPrimitive>) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCategoryExpense doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(CategoryExpense entity) {
        // There are no linked children, so only the cast runs.
        RealmCategoryExpense realmEntity = (RealmCategoryExpense) entity;

    }
}
