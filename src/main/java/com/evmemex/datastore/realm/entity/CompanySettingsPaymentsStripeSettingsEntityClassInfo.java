/*
 * Maps a Stripe payment-settings record, stored as RealmStripeSettings, to and from JSON, and
 * supports creating, copying, checking, deleting and name-based field access for it. Reading takes
 * two steps: evaluateJsonMap turns a JSON object into a map of typed values keyed by JSON name,
 * and applyJsonMap then writes those values onto an entity. The map applyJsonMap receives must
 * therefore come from evaluateJsonMap or match its value types. copyToJson writes the same six
 * keys back out. Every entity-taking method casts to RealmStripeSettings, so another
 * implementation fails with ClassCastException.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings.Payments;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.realm.RealmStringPrimitive;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes", "unused", "NullableProblems"})
public class CompanySettingsPaymentsStripeSettingsEntityClassInfo implements EntityClassInfo<Payments.StripeSettings> {

    // Maps each JSON key to the Gson type it is decoded as, and lists the only keys
    // evaluateJsonMap keeps; any other key is skipped. It is filled once in the static block and
    // only read afterwards.
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("status", new TypeToken<String>(){});
        deserializeFields.put("email", new TypeToken<String>(){});
        deserializeFields.put("country", new TypeToken<String>(){});
        deserializeFields.put("fees_description", new TypeToken<String>(){});
        // Read through the Gson adapter for Currency, so the map holds a Currency object rather
        // than the code string; the cast in applyJsonMap depends on that.
        deserializeFields.put("currency_code", new TypeToken<Currency>(){});
        deserializeFields.put("available_card_types", new TypeToken<List<String>>(){});
    }

    @NotNull
    @Override
    public Class<Payments.StripeSettings> getEntityClass() {
        return Payments.StripeSettings.class;
    }

    // This method returns null, as do the server primary key, unique property and local primary
    // key methods below: none of these is defined for this type.
    @Nullable
    @Override
    public Class<? extends Dao<Payments.StripeSettings, ?>> getDaoClass() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(Payments.StripeSettings entity) {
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
    public String getUniquePropertyValue(Payments.StripeSettings entity) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

    // Dirty and partial flags are not stored: both setters do nothing, and both getters return
    // false whatever was set.
    @Override
    public void setDirty(Payments.StripeSettings entity, boolean dirty) {

    }

    @Override
    public boolean isDirty(Payments.StripeSettings entity) {
        return false;
    }

    @Override
    public void setPartial(Payments.StripeSettings entity, boolean partial) {

    }

    @Override
    public boolean isPartial(Payments.StripeSettings entity) {
        return false;
    }

    @NotNull
    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader jsonReader) throws IOException {
        final Map<String, Object> values = new HashMap<>();
        // A JSON null is consumed and yields an empty map, so a later applyJsonMap changes no
        // field.
        final JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            return values;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String name = jsonReader.nextName();
            final TypeToken<?> typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // Each known key is decoded with its registered type. For input
                // {"email":"x","extra":1} the map becomes {email=x}. A JSON null value stores a
                // null entry, which is not the same as an absent key.
                values.put(name, gson.getAdapter(typeToken).read(jsonReader));
            } else {
                // The value of an unknown key must still be consumed, or the next nextName call
                // would land on a value and throw.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return values;
    }

    // Only keys present in the map are applied. A key mapped to null sets the field to null, while
    // an absent key leaves the current value untouched.
    public void applyJsonMap(@NotNull Payments.StripeSettings entity, @NotNull Map<String, ?> values, boolean isPartial) {
        final RealmStripeSettings entityClass = (RealmStripeSettings) entity;

        if (values.containsKey("status")) {
            // The JSON "status" string is stored through set_status, the raw string property that
            // validate and getFieldValue("_status") read back.
            entityClass.set_status((String) values.get("status"));
        }
        if (values.containsKey("email")) {
            entityClass.setEmail((String) values.get("email"));
        }
        if (values.containsKey("country")) {
            entityClass.setCountry((String) values.get("country"));
        }
        if (values.containsKey("fees_description")) {
            entityClass.setFeesDescription((String) values.get("fees_description"));
        }
        if (values.containsKey("currency_code")) {
            // This cast holds for maps built by evaluateJsonMap, where the value is already a
            // Currency; a plain code String here throws ClassCastException.
            entityClass.setCurrencyCode((Currency) values.get("currency_code"));
        }
        if (values.containsKey("available_card_types")) {
            entityClass.setAvailableCardTypes((List<String>) values.get("available_card_types"));
        }
    }

    @Override
    public void copyToJson(Payments.StripeSettings entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap turns back into an empty
        // map.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        final RealmStripeSettings entityClass = (RealmStripeSettings) entity;
        // All six keys are written on every call, under the same names evaluateJsonMap reads, so
        // this output can be fed back through evaluateJsonMap.
        jsonWriter.beginObject();
        jsonWriter.name("status");
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, entityClass.get_status());

        jsonWriter.name("email");
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, entityClass.getEmail());

        jsonWriter.name("country");
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, entityClass.getCountry());

        jsonWriter.name("fees_description");
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, entityClass.getFeesDescription());

        jsonWriter.name("currency_code");
        gson.getAdapter(new TypeToken<Currency>(){}).write(jsonWriter, entityClass.getCurrencyCode());

        jsonWriter.name("available_card_types");
        gson.getAdapter(new TypeToken<List<String>>(){}).write(jsonWriter, entityClass.getAvailableCardTypes());


        jsonWriter.endObject();
    }

    @NotNull
    @Override
    public Payments.StripeSettings newInstance(boolean backlinksEnsured, @Nullable Entity owner) {

        // Created with new, so the object starts out unmanaged by any Realm.
        RealmStripeSettings realmStripeSettings = new RealmStripeSettings();

        // Each new instance gets a freshly generated id, which validate requires to be non-null.
        realmStripeSettings.set_id(Entity.Companion.generateId());

        // The card-type list gets an empty starting value before the model's init block runs. That
        // block runs last, so any value it sets overrides the ones above.
        realmStripeSettings.setAvailableCardTypes(new RealmList<>());
        Payments.StripeSettings.Companion.getInitBlock().invoke(realmStripeSettings);
        return realmStripeSettings;
    }

    @Override
    public Payments.StripeSettings clone(@NotNull Payments.StripeSettings origin, Payments.StripeSettings cloned, boolean backlinksEnsured, @Nullable Entity owner) {
        final RealmStripeSettings originRealmStripeSettings = (RealmStripeSettings) origin;
        // With no target supplied, a fresh instance is built and filled; otherwise the given
        // target is overwritten field by field.
        final RealmStripeSettings clonedRealmStripeSettings = (RealmStripeSettings) (cloned == null ? newInstance(false, owner) : cloned);

        // The id is copied only when backlinksEnsured is true. Otherwise the result keeps its own
        // id: the fresh one from newInstance, or the target's existing one.
        if (backlinksEnsured) {
            clonedRealmStripeSettings.set_id(originRealmStripeSettings.get_id());
        }

        clonedRealmStripeSettings.set_status(originRealmStripeSettings.get_status());

        clonedRealmStripeSettings.setEmail(originRealmStripeSettings.getEmail());

        clonedRealmStripeSettings.setCountry(originRealmStripeSettings.getCountry());

        clonedRealmStripeSettings.setFeesDescription(originRealmStripeSettings.getFeesDescription());

        // Both the raw status string and the Status accessor are carried over, because validate
        // checks each one separately.
        clonedRealmStripeSettings.setStatus(originRealmStripeSettings.getStatus());

        clonedRealmStripeSettings.setCurrencyCode(originRealmStripeSettings.getCurrencyCode());

        clonedRealmStripeSettings.setAvailableCardTypes(originRealmStripeSettings.getAvailableCardTypes());

        return clonedRealmStripeSettings;
    }

    // Returns the first failed check as a PropertyValidationException naming the getter and the
    // expected type, or null when all checks pass. The order is id, raw status, Status, then the
    // card-type list. An exception thrown by a getter is returned rather than thrown. Email,
    // country, fees text and currency may be null.
    @Nullable
    @Override
    public Exception validate(Payments.StripeSettings entity) {
        final RealmStripeSettings entityClass = (RealmStripeSettings) entity;

        try {
            if (entityClass.get_id() == null) {
                return new PropertyValidationException("get_id", String.class.getCanonicalName(), null);
            }

            if (entityClass.get_status() == null) {
                return new PropertyValidationException("get_status", String.class.getCanonicalName(), null);
            }

            if (entityClass.getStatus() == null) {
                return new PropertyValidationException("getStatus", Payments.StripeSettings.Status.class.getCanonicalName(), null);
            }



            if (entityClass.getAvailableCardTypes() == null) {
                return new PropertyValidationException("getAvailableCardTypes", "java.util.List<java.lang.String>", null);
            }



        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(@NotNull Payments.StripeSettings entity, boolean keepEntityIfNoReference) {
        final RealmStripeSettings entityClass = (RealmStripeSettings) entity;

        // The list's RealmStringPrimitive rows are removed first because they are reached through
        // the entity, and a deleted Realm object can no longer be read.
        RealmList<RealmStringPrimitive> availableCardTypes = entityClass.get_availableCardTypes();
        if (availableCardTypes != null) {
            availableCardTypes.deleteAllFromRealm();
        }
        // With keepEntityIfNoReference true, only the card-type rows are removed and the entity
        // itself stays.
        if (!keepEntityIfNoReference) {
            RealmObject.deleteFromRealm(entityClass);
        }
    }

    // Names are the stored property names, not the JSON keys: "fees_description" throws
    // RuntimeException, while "feesDescription" works. _currencyCode and _availableCardTypes
    // return the raw stored properties, not the Currency and List<String> views used for JSON.
    @Override
    public <V> V getFieldValue(@NotNull Payments.StripeSettings entity, @NotNull String name) {
        final RealmStripeSettings entityClass = (RealmStripeSettings) entity;

        if (name.equals("_id")) {
            return (V) entityClass.get_id();
        }

        if (name.equals("_status")) {
            return (V) entityClass.get_status();
        }

        if (name.equals("email")) {
            return (V) entityClass.getEmail();
        }

        if (name.equals("country")) {
            return (V) entityClass.getCountry();
        }

        if (name.equals("_currencyCode")) {
            return (V) entityClass.get_currencyCode();
        }

        if (name.equals("_availableCardTypes")) {
            return (V) entityClass.get_availableCardTypes();
        }

        if (name.equals("feesDescription")) {
            return (V) entityClass.getFeesDescription();
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmStripeSettings.class.getCanonicalName(), name));
    }

    // Accepts the same names as getFieldValue. The value must already have the stored type, for
    // example a String for _currencyCode or a RealmList<RealmStringPrimitive> for
    // _availableCardTypes, or the cast throws ClassCastException. An unknown name throws
    // RuntimeException.
    @Override
    public <V> void setFieldValue(@NotNull Payments.StripeSettings entity, @NotNull String name, V value) {
        final RealmStripeSettings entityClass = (RealmStripeSettings) entity;
        if (name.equals("_id")) {
           entityClass.set_id((String) value);
           return;
        }

        if (name.equals("_status")) {
           entityClass.set_status((String) value);
           return;
        }

        if (name.equals("email")) {
           entityClass.setEmail((String) value);
           return;
        }

        if (name.equals("country")) {
           entityClass.setCountry((String) value);
           return;
        }

        if (name.equals("_currencyCode")) {
           entityClass.set_currencyCode((String) value);
           return;
        }

        if (name.equals("_availableCardTypes")) {
           entityClass.set_availableCardTypes((RealmList<RealmStringPrimitive>) value);
           return;
        }

        if (name.equals("feesDescription")) {
           entityClass.setFeesDescription((String) value);
           return;
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmStripeSettings.class.getCanonicalName(), name));
    }

    @Override
    public void ensureBacklinks(@NotNull Payments.StripeSettings entity) {
        final RealmStripeSettings entityClass = (RealmStripeSettings) entity;

    }

    @Nullable
    @Override
    public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

}
