/*
 * Maps a withholding-tax entry, stored as RealmWithholdingTax with a name, a rate and an enabled
 * flag, to and from JSON, and supports creating, copying, checking, deleting and name-based field
 * access for it. evaluateJsonMap reads a JSON object into a map keyed by JSON name, applyJsonMap
 * writes that map onto an entity, and copyToJson emits the same three keys. Every entity-taking
 * method casts to RealmWithholdingTax. There is no DAO, server key, unique key or dirty and
 * partial tracking, so those methods return null or false or do nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings.WithholdingTax;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes", "unused", "NullableProblems"})
public class CompanySettingsWithholdingTaxEntityClassInfo implements EntityClassInfo<WithholdingTax> {

    // Lists the three JSON keys evaluateJsonMap reads and the type each is decoded as; anything
    // else is skipped.
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("name", new TypeToken<String>(){});
        // rate is read as Double, so a JSON 5 arrives as 5.0, and a fraction such as 0.15 keeps
        // its decimals.
        deserializeFields.put("rate", new TypeToken<Double>(){});
        deserializeFields.put("enabled", new TypeToken<Boolean>(){});
    }

    @NotNull
    @Override
    public Class<WithholdingTax> getEntityClass() {
        return WithholdingTax.class;
    }

    @Nullable
    @Override
    public Class<? extends Dao<WithholdingTax, ?>> getDaoClass() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(WithholdingTax entity) {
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
    public String getUniquePropertyValue(WithholdingTax entity) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

    // The dirty and partial flags are not stored: setters do nothing, and getters return false.
    @Override
    public void setDirty(WithholdingTax entity, boolean dirty) {

    }

    @Override
    public boolean isDirty(WithholdingTax entity) {
        return false;
    }

    @Override
    public void setPartial(WithholdingTax entity, boolean partial) {

    }

    @Override
    public boolean isPartial(WithholdingTax entity) {
        return false;
    }

    @NotNull
    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader jsonReader) throws IOException {
        final Map<String, Object> values = new HashMap<>();
        final JsonToken peek = jsonReader.peek();
        // JSON null is consumed and gives an empty map, so applyJsonMap then leaves every field as
        // it was.
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            return values;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String name = jsonReader.nextName();
            final TypeToken<?> typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // For {"name":"VAT","rate":20,"enabled":true,"id":"x"} the map becomes {name=VAT,
                // rate=20.0, enabled=true}, and the id value is skipped.
                values.put(name, gson.getAdapter(typeToken).read(jsonReader));
            } else {
                // Skipping the value keeps the reader aligned; without it, the next nextName call
                // would meet a value and throw.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return values;
    }

    // Only keys present in the map are applied. A key mapped to null sets null, while an absent
    // key leaves the field untouched.
    public void applyJsonMap(@NotNull WithholdingTax entity, @NotNull Map<String, ?> values, boolean isPartial) {
        final RealmWithholdingTax entityClass = (RealmWithholdingTax) entity;

        if (values.containsKey("name")) {
            entityClass.setName((String) values.get("name"));
        }
        if (values.containsKey("rate")) {
            // The Double cast matches what evaluateJsonMap produces; an Integer put in the map
            // elsewhere throws ClassCastException.
            entityClass.setRate((Double) values.get("rate"));
        }
        if (values.containsKey("enabled")) {
            entityClass.setEnabled((Boolean) values.get("enabled"));
        }
    }

    @Override
    public void copyToJson(WithholdingTax entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as JSON null, the same form evaluateJsonMap reads as an empty
        // map.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        final RealmWithholdingTax entityClass = (RealmWithholdingTax) entity;
        // All three keys are written on each call, under the names evaluateJsonMap reads, so the
        // output can be read back by it.
        jsonWriter.beginObject();
        jsonWriter.name("name");
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, entityClass.getName());

        jsonWriter.name("rate");
        gson.getAdapter(new TypeToken<Double>(){}).write(jsonWriter, entityClass.getRate());

        jsonWriter.name("enabled");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(jsonWriter, entityClass.getEnabled());


        jsonWriter.endObject();
    }

    @NotNull
    @Override
    public WithholdingTax newInstance(boolean backlinksEnsured, @Nullable Entity owner) {

        RealmWithholdingTax realmWithholdingTax = new RealmWithholdingTax();

        // Each new instance gets a generated id first, then the model's init block runs on it
        // last.
        realmWithholdingTax.set_id(Entity.Companion.generateId());
        WithholdingTax.Companion.getInitBlock().invoke(realmWithholdingTax);
        return realmWithholdingTax;
    }

    @Override
    public WithholdingTax clone(@NotNull WithholdingTax origin, WithholdingTax cloned, boolean backlinksEnsured, @Nullable Entity owner) {
        final RealmWithholdingTax originRealmWithholdingTax = (RealmWithholdingTax) origin;
        final RealmWithholdingTax clonedRealmWithholdingTax = (RealmWithholdingTax) (cloned == null ? newInstance(false, owner) : cloned);

        // The id is copied only when backlinksEnsured is true. Otherwise the copy keeps the id
        // from newInstance, or the target's own id.
        if (backlinksEnsured) {
            clonedRealmWithholdingTax.set_id(originRealmWithholdingTax.get_id());
        }

        clonedRealmWithholdingTax.setName(originRealmWithholdingTax.getName());

        clonedRealmWithholdingTax.setRate(originRealmWithholdingTax.getRate());

        clonedRealmWithholdingTax.setEnabled(originRealmWithholdingTax.getEnabled());

        return clonedRealmWithholdingTax;
    }

    // Checks the id, then the name, and returns the first failure as a
    // PropertyValidationException, or null. Rate and enabled are not checked. An exception thrown
    // by a getter is returned rather than thrown.
    @Nullable
    @Override
    public Exception validate(WithholdingTax entity) {
        final RealmWithholdingTax entityClass = (RealmWithholdingTax) entity;

        try {
            if (entityClass.get_id() == null) {
                return new PropertyValidationException("get_id", String.class.getCanonicalName(), null);
            }

            if (entityClass.getName() == null) {
                return new PropertyValidationException("getName", String.class.getCanonicalName(), null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(@NotNull WithholdingTax entity, boolean keepEntityIfNoReference) {
        final RealmWithholdingTax entityClass = (RealmWithholdingTax) entity;

        // There are no child objects, so the entity is deleted unless keepEntityIfNoReference is
        // true, in which case nothing is removed.
        if (!keepEntityIfNoReference) {
            RealmObject.deleteFromRealm(entityClass);
        }
    }

    @Override
    public <V> V getFieldValue(@NotNull WithholdingTax entity, @NotNull String name) {
        final RealmWithholdingTax entityClass = (RealmWithholdingTax) entity;

        if (name.equals("_id")) {
            return (V) entityClass.get_id();
        }

        if (name.equals("name")) {
            return (V) entityClass.getName();
        }

        // rate and enabled are returned boxed, as Double and Boolean, so the generic V can hold
        // them.
        if (name.equals("rate")) {
            return (V) Double.valueOf(entityClass.getRate());
        }

        if (name.equals("enabled")) {
            return (V) Boolean.valueOf(entityClass.getEnabled());
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmWithholdingTax.class.getCanonicalName(), name));
    }

    @Override
    public <V> void setFieldValue(@NotNull WithholdingTax entity, @NotNull String name, V value) {
        // _id and name need a String, rate a Double and enabled a Boolean; any other type throws
        // ClassCastException, and an unknown name throws RuntimeException.
        final RealmWithholdingTax entityClass = (RealmWithholdingTax) entity;
        if (name.equals("_id")) {
           entityClass.set_id((String) value);
           return;
        }

        if (name.equals("name")) {
           entityClass.setName((String) value);
           return;
        }

        if (name.equals("rate")) {
           entityClass.setRate((Double) value);
           return;
        }

        if (name.equals("enabled")) {
           entityClass.setEnabled((Boolean) value);
           return;
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmWithholdingTax.class.getCanonicalName(), name));
    }

    @Override
    public void ensureBacklinks(@NotNull WithholdingTax entity) {
        final RealmWithholdingTax entityClass = (RealmWithholdingTax) entity;

    }

    @Nullable
    @Override
    public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

}
