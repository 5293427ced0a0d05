/*
 * Stores, reads and writes the PaymentMethods model through its Realm-backed class
 * RealmPaymentMethods, which the methods that read or change an entity cast it to. Incoming JSON
 * is first parsed by evaluateJsonMap into a map of typed values keyed by JSON names. applyJsonMap
 * then copies the keys present in that map onto an entity, so the two must run in that order.
 * copyToJson writes the same six keys back out, so its output can be parsed again. The static
 * deserializeFields table is the only shared state: it is filled once at class load and only read
 * afterwards.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.secondary.PaymentMethodDao;
import com.evmemex.datastore.model.secondary.PaymentMethods;
import com.evmemex.datastore.model.secondary.PaymentType;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PaymentMethodsEntityClassInfo implements EntityClassInfo<PaymentMethods> {

    public PaymentMethodsEntityClassInfo() {
    }


    /**
     * Maps each JSON key that evaluateJsonMap accepts to the Gson type it is read as. A key
     * missing here is skipped on input, so a new property has to be added here as well as in
     * applyJsonMap and copyToJson.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("name", new TypeToken<String>() {});
        deserializeFields.put("details", new TypeToken<String>() {});
        deserializeFields.put("hint_text", new TypeToken<String>() {});
        deserializeFields.put("enabled_in_settings", new TypeToken<Boolean>() {});
        deserializeFields.put("enabled_in_deposit", new TypeToken<Boolean>() {});
        deserializeFields.put("type", new TypeToken<PaymentType>() {});
    }

    @Override
    public Class<PaymentMethods> getEntityClass() {
        return PaymentMethods.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // This type has no server primary key, and the key and unique-property lookups below
        // return null in the same way.
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(PaymentMethods entity) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(PaymentMethods entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public Class<? extends Dao<PaymentMethods, ?>> getDaoClass() {
        return PaymentMethodDao.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> evaluated = new HashMap<>();
        // A JSON null in place of the object is consumed and yields an empty map, so a later
        // applyJsonMap call changes nothing.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return evaluated;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // A key not in the table is skipped with skipValue so the reader stays aligned on the
            // next name. A known key is read with Gson's adapter for its registered type, and a
            // repeated key overwrites the earlier value in the map.
            TypeToken type = deserializeFields.get(key);
            if (type != null) {
                evaluated.put(key, gson.getAdapter(type).read(jsonReader));
            } else {
                jsonReader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is left positioned after this object.
        jsonReader.endObject();
        return evaluated;
    }

    @Override
    public void applyJsonMap(PaymentMethods realm, Map<String, ?> json, boolean ignoreDirtyFlags) {
        // The entity must be a RealmPaymentMethods; any other implementation fails here with a
        // ClassCastException.
        RealmPaymentMethods entity = (RealmPaymentMethods) realm;

        // Only keys present in the map are applied, so a partial map leaves the other properties
        // as they were. A key present with a null value is passed to the setter as null.
        if (json.containsKey("name")) {
            entity.setName((String) json.get("name"));
        }
        if (json.containsKey("details")) {
            entity.setDetails((String) json.get("details"));
        }
        if (json.containsKey("hint_text")) {
            // The JSON key hint_text feeds the hint property; getFieldValue and setFieldValue use
            // the name hint instead.
            entity.setHint((String) json.get("hint_text"));
        }
        if (json.containsKey("enabled_in_settings")) {
            entity.setEnabledInSettings((Boolean) json.get("enabled_in_settings"));
        }
        if (json.containsKey("enabled_in_deposit")) {
            entity.setEnabledInDeposit((Boolean) json.get("enabled_in_deposit"));
        }
        if (json.containsKey("type")) {
            entity.setType((PaymentType) json.get("type"));
        }
    }

    @Override
    public void copyToJson(PaymentMethods realm, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as a JSON null, matching how evaluateJsonMap treats a null
        // token.
        if (realm == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmPaymentMethods entity = (RealmPaymentMethods) realm;
        jsonWriter.beginObject();
        // Keys are written in a fixed order under the same JSON names as deserializeFields, so the
        // output can be read back by evaluateJsonMap.
        jsonWriter.name("name");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, entity.getName());
        jsonWriter.name("details");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, entity.getDetails());
        jsonWriter.name("hint_text");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, entity.getHint());
        jsonWriter.name("enabled_in_settings");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(jsonWriter, entity.getEnabledInSettings());
        jsonWriter.name("enabled_in_deposit");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(jsonWriter, entity.getEnabledInDeposit());
        jsonWriter.name("type");
        gson.getAdapter(new TypeToken<PaymentType>() {}).write(jsonWriter, entity.getType());
        jsonWriter.endObject();
    }

    @Override
    public PaymentMethods newInstance(boolean assignNewId, Entity loadSnapshot) {
        RealmPaymentMethods instance = new RealmPaymentMethods();
        // The new object gets a generated id first. The model's companion init block is then run
        // on it, so any setup the model defines is applied before the object is returned.
        instance.set_id(Entity.Companion.generateId());

        Function1 initBlock = PaymentMethods.Companion.getInitBlock();
        PaymentMethods wrapper = instance;
        initBlock.invoke(wrapper);

        return instance;
    }

    @Override
    public PaymentMethods clone(PaymentMethods source, PaymentMethods targetInstance, boolean keepId, Entity loadSnapshot) {
        RealmPaymentMethods src = (RealmPaymentMethods) source;
        // With no target given, newInstance supplies one, and that target already carries its own
        // generated id.
        RealmPaymentMethods tgt = (targetInstance != null) ? (RealmPaymentMethods) targetInstance : (RealmPaymentMethods) newInstance(false, loadSnapshot);

        // keepId overwrites the target's id with the source's; otherwise the target keeps its own.
        // For example, with source id A and a fresh target with id B, keepId true gives A and
        // false leaves B.
        if (keepId) {
            tgt.set_id(src.get_id());
        }
        tgt.setName(src.getName());
        tgt.setDetails(src.getDetails());
        tgt.setHint(src.getHint());
        tgt.setEnabledInSettings(src.getEnabledInSettings());
        tgt.setEnabledInDeposit(src.getEnabledInDeposit());
        tgt.setType(src.getType());

        return tgt;
    }

    @Override
    public void ensureBacklinks(PaymentMethods entity) {
        RealmPaymentMethods target = (RealmPaymentMethods) entity;
    }

    @Override
    public boolean isDirty(PaymentMethods entity) {
        // Dirty and partial state are not tracked for this type: isDirty and isPartial report
        // false, and their setters change nothing.
        return false;
    }

    @Override
    public void setDirty(PaymentMethods entity, boolean isDirty) {
    }

    @Override
    public boolean isPartial(PaymentMethods entity) {
        return false;
    }

    @Override
    public void setPartial(PaymentMethods entity, boolean isPartial) {
    }

    @Override
    public Exception validate(PaymentMethods entity) {
        RealmPaymentMethods target = (RealmPaymentMethods) entity;
        // Returns the first failing check instead of throwing, testing id, name, details, hint and
        // type in that order; the two boolean flags are not checked. For example, an entity whose
        // name and hint are both null yields only the exception for getName.
        try {
            if (target.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (target.getName() == null) {
                return new PropertyValidationException("getName", "java.lang.String", null);
            }
            if (target.getDetails() == null) {
                return new PropertyValidationException("getDetails", "java.lang.String", null);
            }
            if (target.getHint() == null) {
                return new PropertyValidationException("getHint", "java.lang.String", null);
            }
            if (target.getType() == null) {
                return new PropertyValidationException("getType", "com.evmemex.datastore.model.secondary.PaymentType", null);
            }
        } catch (Exception e) {
            // An exception raised by a getter is returned as the result, so callers receive every
            // failure through the return value.
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(PaymentMethods entity, boolean forcePartial) {
        RealmPaymentMethods target = (RealmPaymentMethods) entity;
        // With forcePartial set, nothing is deleted. Otherwise only this object is removed, which
        // Realm permits only for a managed object inside a write transaction.
        if (!forcePartial) {
            RealmObject.deleteFromRealm(target);
        }
    }

    @Override
    public <V> V getFieldValue(PaymentMethods entity, String fieldName) {
        RealmPaymentMethods target = (RealmPaymentMethods) entity;
        // Names here are entity property names such as hint and enabledInSettings, not JSON keys.
        // Booleans are boxed before the unchecked cast to V, so a caller expecting the wrong type
        // fails where the value is used.
        if (fieldName.equals("_id")) {
            return (V) target.get_id();
        }
        if (fieldName.equals("_type")) {
            return (V) target.get_type();
        }
        if (fieldName.equals("name")) {
            return (V) target.getName();
        }
        if (fieldName.equals("details")) {
            return (V) target.getDetails();
        }
        if (fieldName.equals("hint")) {
            return (V) target.getHint();
        }
        if (fieldName.equals("enabledInSettings")) {
            return (V) Boolean.valueOf(target.getEnabledInSettings());
        }
        if (fieldName.equals("enabledInDeposit")) {
            return (V) Boolean.valueOf(target.getEnabledInDeposit());
        }
        // Any name not matched above ends in a RuntimeException naming the entity class and the
        // field.
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPaymentMethods", fieldName));
    }

    @Override
    public <V> void setFieldValue(PaymentMethods entity, String fieldName, V value) {
        RealmPaymentMethods target = (RealmPaymentMethods) entity;
        // The value must already have the property's type; a mismatch fails with a
        // ClassCastException at the cast.
        if (fieldName.equals("_id")) {
            target.set_id((String) value);
            return;
        }
        if (fieldName.equals("_type")) {
            target.set_type((String) value);
            return;
        }
        if (fieldName.equals("name")) {
            target.setName((String) value);
            return;
        }
        if (fieldName.equals("details")) {
            target.setDetails((String) value);
            return;
        }
        if (fieldName.equals("hint")) {
            target.setHint((String) value);
            return;
        }
        if (fieldName.equals("enabledInSettings")) {
            target.setEnabledInSettings((Boolean) value);
            return;
        }
        if (fieldName.equals("enabledInDeposit")) {
            target.setEnabledInDeposit((Boolean) value);
            return;
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPaymentMethods", fieldName));
    }
}
