/*
 * Maps the Realm-backed DepositDefaults settings object, which holds an id, a toggle flag and a
 * numeric value, to and from JSON with Gson's streaming API. evaluateJsonMap reads the stream into
 * a map limited to the keys in deserializeFields, and applyJsonMap then writes the keys present
 * onto an entity. Each method that takes the model casts it to RealmDepositDefaults. JSON uses the
 * key toggle_state, while getFieldValue and setFieldValue use toggleState. There is no server key,
 * unique property, DAO, dirty or partial state, so those methods return null or false, or do
 * nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsDepositDefaultsEntityClassInfo implements EntityClassInfo<CompanySettings.DepositDefaults> {

    /**
     * JSON keys that evaluateJsonMap reads, with the Gson type for each: a Boolean for
     * toggle_state and a Double for value. Any other key is skipped.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("toggle_state", new TypeToken<Boolean>() {});
        deserializeFields.put("value", new TypeToken<Double>() {});
    }

    @Override
    public Class<CompanySettings.DepositDefaults> getEntityClass() {
        return CompanySettings.DepositDefaults.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.DepositDefaults depositDefaults) {
        return null;
    }

    @Override
    public  String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.DepositDefaults depositDefaults) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> retVal = new HashMap<>();
        // A JSON null input yields an empty map, not null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        }
        else {
            reader.beginObject();
            // Input {"toggle_state":false,"value":25.5,"other":"x"} gives {toggle_state=false,
            // value=25.5}. Here other is skipped with skipValue, which also moves past nested
            // content, and a repeated key keeps its last value.
            while (reader.hasNext()) {
                String name = reader.nextName();
                TypeToken typeToken = deserializeFields.get(name);
                if (typeToken != null) {
                    Object value = gson.getAdapter(typeToken).read(reader);
                    retVal.put(name, value);
                }
                else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

        return retVal;
    }

    @Override
    public void applyJsonMap(CompanySettings.DepositDefaults depositDefaults, Map<String, ?> jsonMap, boolean clearUndefined) {
        final RealmDepositDefaults DepositDefaults = (RealmDepositDefaults) depositDefaults;
        // Each key is applied only if present, and clearUndefined is ignored. A map holding only
        // value=10.0 changes value and leaves the toggle state as it was.
        if (jsonMap.containsKey("toggle_state")) {
            DepositDefaults.setToggleState((Boolean) jsonMap.get("toggle_state"));
        }
        if (jsonMap.containsKey("value")) {
            // The Double cast holds for maps from evaluateJsonMap, since the value token is
            // Double. Other map sources must also supply a Double here.
            DepositDefaults.setValue((Double) jsonMap.get("value"));
        }
    }

    @Override
    public void copyToJson(CompanySettings.DepositDefaults depositDefaults, Gson gson, JsonWriter writer) throws IOException {
        // A null object is written as JSON null. Otherwise toggle_state and value are written, the
        // same keys evaluateJsonMap reads, and _id is left out.
        if (depositDefaults == null) {
            writer.nullValue();
        }
        else {
            final RealmDepositDefaults DepositDefaults = (RealmDepositDefaults) depositDefaults;
            writer.beginObject();
            writer.name("toggle_state");
            gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, DepositDefaults.getToggleState());
            writer.name("value");
            gson.getAdapter(new TypeToken<Double>() {}).write(writer, DepositDefaults.getValue());
            writer.endObject();
        }
    }

    @Override
    public CompanySettings.DepositDefaults newInstance(boolean dirty, Entity entityCtx) {
        final RealmDepositDefaults retVal = new RealmDepositDefaults();
        // The id is set before the companion init block runs, so the defaults it applies act on an
        // instance that already has an id. dirty and entityCtx are unused.
        retVal.set_id(Entity.Companion.generateId());
        CompanySettings.DepositDefaults.Companion.getInitBlock().invoke(retVal);
        return retVal;
    }

    @Override
    public CompanySettings.DepositDefaults clone(CompanySettings.DepositDefaults from, CompanySettings.DepositDefaults to, boolean copyPrimaryKey, Entity entityCtx) {
        final RealmDepositDefaults doFrom = (RealmDepositDefaults)from;
        // A missing target is created by newInstance with a new id. Without copyPrimaryKey the
        // target keeps that id, and only the toggle state and value are copied.
        final RealmDepositDefaults doTo = (RealmDepositDefaults)(to != null ? to : newInstance(false, entityCtx));

        if (copyPrimaryKey) {
            doTo.set_id(doFrom.get_id());
        }
        doTo.setToggleState(doFrom.getToggleState());
        doTo.setValue(doFrom.getValue());

        return doTo;
    }

    @Override
    public Exception validate(CompanySettings.DepositDefaults depositDefaults) {
        final RealmDepositDefaults entity = (RealmDepositDefaults) depositDefaults;
        // Errors are returned, not thrown. Null means valid, a null id gives a
        // PropertyValidationException, and only the id is checked.
        try {
            if (entity.get_id() == null) return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            return null;
        }
        catch (Exception e) {
            return e;
        }
    }

    @Override
    public void setDirty(CompanySettings.DepositDefaults depositDefaults, boolean value) {
    }

    @Override
    public boolean isDirty(CompanySettings.DepositDefaults depositDefaults) {
        // There is no dirty or partial tracking here, so both getters report false and both
        // setters do nothing.
        return false;
    }

    @Override
    public void setPartial(CompanySettings.DepositDefaults depositDefaults, boolean value) {
    }

    @Override
    public boolean isPartial(CompanySettings.DepositDefaults depositDefaults) {
        return false;
    }

    @Override
    public void cascadeDelete(CompanySettings.DepositDefaults depositDefaults, boolean deeplyDirty) {
        final RealmDepositDefaults entity = (RealmDepositDefaults) depositDefaults;
        // The object is deleted from its Realm only when deeplyDirty is false. It owns no
        // children, so nothing else is deleted.
        if (!deeplyDirty) RealmObject.deleteFromRealm(entity);
    }

    @Override
    public Class<? extends Dao<CompanySettings.DepositDefaults, ?>> getDaoClass() {
        return null;
    }

    @Override
    public <V> V getFieldValue(CompanySettings.DepositDefaults depositDefaults, String name) {
        final RealmDepositDefaults entity = (RealmDepositDefaults) depositDefaults;
        // Lookup uses property names, so toggleState is used here rather than the JSON key
        // toggle_state. Primitives are boxed with valueOf, and an unknown name throws a
        // RuntimeException.
        if (name.equals("_id")) {
            return (V) entity.get_id();
        }
        if (name.equals("toggleState")) {
            return (V) Boolean.valueOf(entity.getToggleState());
        }
        if (name.equals("value")) {
            return (V) Double.valueOf(entity.getValue());
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDepositDefaults doesn't have field: %s", name));
    }

    @Override
    public <V> void setFieldValue(CompanySettings.DepositDefaults depositDefaults, String name, V value) {
        final RealmDepositDefaults entity = (RealmDepositDefaults) depositDefaults;
        // The values are cast: a String for _id, a Boolean for toggleState and a Double for value.
        // Passing an Integer for value makes the cast fail.
        if (name.equals("_id")) {
            entity.set_id((String) value);
        }
        else if (name.equals("toggleState")) {
            entity.setToggleState((Boolean) value);
        }
        else if (name.equals("value")) {
            entity.setValue((Double) value);
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDepositDefaults doesn't have field: %s", name));
        }
    }

    @Override
    public void ensureBacklinks(CompanySettings.DepositDefaults depositDefaults) {
        // There are no backlinks for this type, so nothing follows the cast.
        final RealmDepositDefaults entity = (RealmDepositDefaults) depositDefaults;
    }

}
