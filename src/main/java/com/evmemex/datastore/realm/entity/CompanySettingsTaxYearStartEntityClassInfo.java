/*
 * Maps a tax-year start, stored as RealmTaxYearStart with a month and a day, to and from JSON, and
 * supports creating, copying, checking, deleting and name-based field access for it.
 * evaluateJsonMap reads a JSON object into a map keyed by JSON name, applyJsonMap writes that map
 * onto an entity, and copyToJson emits the same two keys. All entity-taking methods cast to
 * RealmTaxYearStart. There is no DAO, server key, unique key or dirty and partial tracking, so
 * those methods return null or false or do nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings.TaxYearStart;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes", "unused", "NullableProblems"})
public class CompanySettingsTaxYearStartEntityClassInfo implements EntityClassInfo<TaxYearStart> {

    // Only month and day are read from JSON, both as Integer; every other key is skipped.
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // Gson's Integer adapter decodes the number, so a fractional value such as 4.5 makes
        // reading fail instead of being rounded.
        deserializeFields.put("month", new TypeToken<Integer>(){});
        deserializeFields.put("day", new TypeToken<Integer>(){});
    }

    @NotNull
    @Override
    public Class<TaxYearStart> getEntityClass() {
        return TaxYearStart.class;
    }

    @Nullable
    @Override
    public Class<? extends Dao<TaxYearStart, ?>> getDaoClass() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(TaxYearStart entity) {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(TaxYearStart entity) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

    // Dirty and partial state are not kept for this type: the setters do nothing, and the getters
    // return false.
    @Override
    public void setDirty(TaxYearStart entity, boolean dirty) {

    }

    @Override
    public boolean isDirty(TaxYearStart entity) {
        return false;
    }

    @Override
    public void setPartial(TaxYearStart entity, boolean partial) {

    }

    @Override
    public boolean isPartial(TaxYearStart entity) {
        return false;
    }

    @NotNull
    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader jsonReader) throws IOException {
        final Map<String, Object> values = new HashMap<>();
        final JsonToken peek = jsonReader.peek();
        // JSON null yields an empty map, so a later applyJsonMap leaves month and day as they are.
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            return values;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String name = jsonReader.nextName();
            final TypeToken<?> typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // For {"month":4,"day":6,"note":"x"} the map becomes {month=4, day=6}. The unknown
                // note value is skipped so that the reader is positioned on the next name.
                values.put(name, gson.getAdapter(typeToken).read(jsonReader));
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return values;
    }

    public void applyJsonMap(@NotNull TaxYearStart entity, @NotNull Map<String, ?> values, boolean isPartial) {
        final RealmTaxYearStart entityClass = (RealmTaxYearStart) entity;

        // A key absent from the map leaves its field unchanged. A present value must be an
        // Integer, which is what evaluateJsonMap produces for these keys.
        if (values.containsKey("month")) {
            entityClass.setMonth((Integer) values.get("month"));
        }
        if (values.containsKey("day")) {
            entityClass.setDay((Integer) values.get("day"));
        }
    }

    @Override
    public void copyToJson(TaxYearStart entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity becomes JSON null, which evaluateJsonMap accepts and turns into an empty
        // map.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        final RealmTaxYearStart entityClass = (RealmTaxYearStart) entity;
        jsonWriter.beginObject();
        jsonWriter.name("month");
        gson.getAdapter(new TypeToken<Integer>(){}).write(jsonWriter, entityClass.getMonth());

        jsonWriter.name("day");
        gson.getAdapter(new TypeToken<Integer>(){}).write(jsonWriter, entityClass.getDay());


        jsonWriter.endObject();
    }

    @NotNull
    @Override
    public TaxYearStart newInstance(boolean backlinksEnsured, @Nullable Entity owner) {

        // The object is built unmanaged and given a new id, then handed to the model's init block,
        // which runs last and can override anything set before it.
        RealmTaxYearStart realmTaxYearStart = new RealmTaxYearStart();

        realmTaxYearStart.set_id(Entity.Companion.generateId());
        TaxYearStart.Companion.getInitBlock().invoke(realmTaxYearStart);
        return realmTaxYearStart;
    }

    @Override
    public TaxYearStart clone(@NotNull TaxYearStart origin, TaxYearStart cloned, boolean backlinksEnsured, @Nullable Entity owner) {
        final RealmTaxYearStart originRealmTaxYearStart = (RealmTaxYearStart) origin;
        final RealmTaxYearStart clonedRealmTaxYearStart = (RealmTaxYearStart) (cloned == null ? newInstance(false, owner) : cloned);

        // The copy takes the origin's id only when backlinksEnsured is true; otherwise it keeps
        // its own id.
        if (backlinksEnsured) {
            clonedRealmTaxYearStart.set_id(originRealmTaxYearStart.get_id());
        }

        clonedRealmTaxYearStart.setMonth(originRealmTaxYearStart.getMonth());

        clonedRealmTaxYearStart.setDay(originRealmTaxYearStart.getDay());

        return clonedRealmTaxYearStart;
    }

    // Only a missing id fails validation. Month and day get no range check, so a day of 0 passes.
    // An exception thrown by a getter is returned rather than thrown.
    @Nullable
    @Override
    public Exception validate(TaxYearStart entity) {
        final RealmTaxYearStart entityClass = (RealmTaxYearStart) entity;

        try {
            if (entityClass.get_id() == null) {
                return new PropertyValidationException("get_id", String.class.getCanonicalName(), null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(@NotNull TaxYearStart entity, boolean keepEntityIfNoReference) {
        final RealmTaxYearStart entityClass = (RealmTaxYearStart) entity;

        // There are no child objects to remove. The entity is deleted unless
        // keepEntityIfNoReference is true, in which case nothing happens.
        if (!keepEntityIfNoReference) {
            RealmObject.deleteFromRealm(entityClass);
        }
    }

    // Month and day come back boxed as Integer. An unknown name throws a RuntimeException naming
    // the Realm class and the field.
    @Override
    public <V> V getFieldValue(@NotNull TaxYearStart entity, @NotNull String name) {
        final RealmTaxYearStart entityClass = (RealmTaxYearStart) entity;

        if (name.equals("_id")) {
            return (V) entityClass.get_id();
        }

        if (name.equals("month")) {
            return (V) Integer.valueOf(entityClass.getMonth());
        }

        if (name.equals("day")) {
            return (V) Integer.valueOf(entityClass.getDay());
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmTaxYearStart.class.getCanonicalName(), name));
    }

    @Override
    public <V> void setFieldValue(@NotNull TaxYearStart entity, @NotNull String name, V value) {
        // month and day need an Integer value and _id needs a String; any other type throws
        // ClassCastException, and an unknown name throws RuntimeException.
        final RealmTaxYearStart entityClass = (RealmTaxYearStart) entity;
        if (name.equals("_id")) {
           entityClass.set_id((String) value);
           return;
        }

        if (name.equals("month")) {
           entityClass.setMonth((Integer) value);
           return;
        }

        if (name.equals("day")) {
           entityClass.setDay((Integer) value);
           return;
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmTaxYearStart.class.getCanonicalName(), name));
    }

    @Override
    public void ensureBacklinks(@NotNull TaxYearStart entity) {
        final RealmTaxYearStart entityClass = (RealmTaxYearStart) entity;

    }

    @Nullable
    @Override
    public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

}
