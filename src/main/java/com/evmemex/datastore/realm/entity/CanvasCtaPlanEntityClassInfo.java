/*
 * Converts a call-to-action plan between JSON, its Realm-backed object and access by property
 * name. evaluateJsonMap turns incoming JSON into a map of seven known string properties, and
 * applyJsonMap copies whichever of them are present onto a RealmCtaPlan. copyToJson always writes
 * all seven back under the same keys, so its output round-trips through evaluateJsonMap. The JSON,
 * clone, validation, deletion and field-access methods cast to RealmCtaPlan, so any other
 * Canvas.CtaPlan implementation throws ClassCastException there. Dirty and partial flags, keys and
 * unique properties are not tracked.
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
import com.evmemex.datastore.model.Canvas;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CanvasCtaPlanEntityClassInfo implements EntityClassInfo<Canvas.CtaPlan> {
    public Class<Canvas.CtaPlan> getEntityClass() {
        return Canvas.CtaPlan.class;
    }

    public Class<? extends Dao<Canvas.CtaPlan, ?>> getDaoClass() {
        // No DAO class is tied to plans, so callers always get null here.
        return null;
    }

    /**
     * Maps each accepted JSON key to the type Gson decodes it as. All seven are strings, and they
     * are written once at class load. The snake_case keys here differ from the camelCase names
     * used by getFieldValue and setFieldValue, for example "page_title" against "pageTitle".
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("title", new TypeToken<String>(){});
        deserializeFields.put("subtitle", new TypeToken<String>(){});
        deserializeFields.put("highlight", new TypeToken<String>(){});
        deserializeFields.put("page_title", new TypeToken<String>(){});
        deserializeFields.put("uri", new TypeToken<String>(){});
        deserializeFields.put("plan_uuid", new TypeToken<String>(){});
        deserializeFields.put("duration_unit", new TypeToken<String>(){});
    }

    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        JsonToken token = reader.peek();
        // A JSON null where the object should be gives an empty map, so applying it changes
        // nothing.
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }

        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            TypeToken propertyType = deserializeFields.get(name);
            // Known keys are decoded as strings, and anything else is skipped whole, including
            // nested objects or arrays. For example,
            // {"title":"Pro","page_title":"Plans","extra":{"a":1}} gives {title=Pro,
            // page_title=Plans}. If a key repeats, its last value wins.
            if (propertyType != null) {
                TypeAdapter adapter = gson.getAdapter(propertyType);
                result.put(name, adapter.read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    /**
     * Each property is set only if its key is present, so a partial map leaves the other fields
     * untouched. A key present with a null value sets that field to null.
     */
    public void applyJsonMap(Canvas.CtaPlan instance, Map<String, ?> properties, boolean isPartial) {
        RealmCtaPlan obj = (RealmCtaPlan)instance;
        if (properties.containsKey("title")) {
            obj.setTitle((String)properties.get("title"));
        }
        if (properties.containsKey("subtitle")) {
            obj.setSubtitle((String)properties.get("subtitle"));
        }
        if (properties.containsKey("highlight")) {
            obj.setHighlight((String)properties.get("highlight"));
        }
        if (properties.containsKey("page_title")) {
            obj.setPageTitle((String)properties.get("page_title"));
        }
        if (properties.containsKey("uri")) {
            obj.setUri((String)properties.get("uri"));
        }
        if (properties.containsKey("plan_uuid")) {
            obj.setPlanUuid((String)properties.get("plan_uuid"));
        }
        if (properties.containsKey("duration_unit")) {
            obj.setDurationUnit((String)properties.get("duration_unit"));
        }
    }

    /**
     * Writes all seven keys in a fixed order, even when a getter returns null, using the same
     * names that evaluateJsonMap accepts.
     */
    public void copyToJson(Canvas.CtaPlan instance, Gson gson, JsonWriter writer) throws IOException {
        if (instance == null) {
            writer.nullValue();
            return;
        }
        RealmCtaPlan obj = (RealmCtaPlan)instance;
        writer.beginObject();

        writer.name("title");
        TypeAdapter typeAdapter;
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getTitle());

        writer.name("subtitle");
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getSubtitle());

        writer.name("highlight");
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getHighlight());

        writer.name("page_title");
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getPageTitle());

        writer.name("uri");
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getUri());

        writer.name("plan_uuid");
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getPlanUuid());

        writer.name("duration_unit");
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getDurationUnit());

        writer.endObject();
    }

    public Canvas.CtaPlan newInstance(boolean partial, Entity parent) {
        RealmCtaPlan instance = new RealmCtaPlan();
        // The id is assigned before the shared init block runs on the new plan.
        instance.set_id(Entity.Companion.generateId());
        Canvas.CtaPlan.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    public Canvas.CtaPlan clone(Canvas.CtaPlan instance, Canvas.CtaPlan target, boolean idCopy, Entity parent) {
        RealmCtaPlan src = ((RealmCtaPlan)instance);
        // With no target, a new plan with a freshly generated id is created. When idCopy is false,
        // that fresh id, or an existing target's own id, is kept. All seven other fields are then
        // copied over, nulls included.
        RealmCtaPlan dst = ((RealmCtaPlan)((target != null) ? target : newInstance(false, parent)));
        if (idCopy) {
            dst.set_id(src.get_id());
        }
        dst.setTitle(src.getTitle());
        dst.setSubtitle(src.getSubtitle());
        dst.setHighlight(src.getHighlight());
        dst.setPageTitle(src.getPageTitle());
        dst.setUri(src.getUri());
        dst.setPlanUuid(src.getPlanUuid());
        dst.setDurationUnit(src.getDurationUnit());
        return dst;
    }

    /**
     * Dirty and partial state are not stored: setters do nothing and getters return false.
     */
    public void setDirty(Canvas.CtaPlan instance, boolean value) {
    }

    public boolean isDirty(Canvas.CtaPlan instance) {
        return false;
    }

    public void setPartial(Canvas.CtaPlan instance, boolean value) {
    }

    public boolean isPartial(Canvas.CtaPlan instance) {
        return false;
    }

    /**
     * Plans have no server key, local key or unique property, so every lookup returns null.
     */
    public String getServerPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Canvas.CtaPlan object) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> properties) {
        return null;
    }

    public String getUniquePropertyValue(Canvas.CtaPlan object) {
        return null;
    }

    /**
     * Returns, rather than throws, the first null among id, title, subtitle, pageTitle, uri,
     * planUuid and durationUnit, in that order. highlight is the only optional field. For example,
     * a plan missing both title and uri reports only getTitle. Exceptions from the getters are
     * caught and returned, and null means the plan passed.
     */
    public Exception validate(Canvas.CtaPlan instance) {
        RealmCtaPlan obj = ((RealmCtaPlan)instance);
        try {
            if (obj.get_id() == null)
                return new PropertyValidationException("get_id", String.class.getName(), null);
            if (obj.getTitle() == null)
                return new PropertyValidationException("getTitle", String.class.getName(), null);
            if (obj.getSubtitle() == null)
                return new PropertyValidationException("getSubtitle", String.class.getName(), null);
            if (obj.getPageTitle() == null)
                return new PropertyValidationException("getPageTitle", String.class.getName(), null);
            if (obj.getUri() == null)
                return new PropertyValidationException("getUri", String.class.getName(), null);
            if (obj.getPlanUuid() == null)
                return new PropertyValidationException("getPlanUuid", String.class.getName(), null);
            if (obj.getDurationUnit() == null)
                return new PropertyValidationException("getDurationUnit", String.class.getName(), null);
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    public void ensureBacklinks(Canvas.CtaPlan instance) {
        RealmCtaPlan obj = ((RealmCtaPlan)instance);
    }

    public void cascadeDelete(Canvas.CtaPlan instance, boolean doNotDelete) {
        RealmCtaPlan obj = ((RealmCtaPlan)instance);
        // There are no child objects to cascade into. The plan itself is removed from its Realm
        // only when doNotDelete is false.
        if (!doNotDelete) RealmObject.deleteFromRealm(obj);
    }

    /**
     * Accepts camelCase property names such as "pageTitle" and "planUuid". Passing the JSON key
     * "page_title" falls through to the RuntimeException, as does any other unknown name.
     */
    public <V> V getFieldValue(Canvas.CtaPlan instance, String name) {
        RealmCtaPlan obj = ((RealmCtaPlan)instance);
        if (name.equals("_id"))
            return (V)obj.get_id();
        if (name.equals("title"))
            return (V)obj.getTitle();
        if (name.equals("subtitle"))
            return (V)obj.getSubtitle();
        if (name.equals("highlight"))
            return (V)obj.getHighlight();
        if (name.equals("pageTitle"))
            return (V)obj.getPageTitle();
        if (name.equals("uri"))
            return (V)obj.getUri();
        if (name.equals("planUuid"))
            return (V)obj.getPlanUuid();
        if (name.equals("durationUnit"))
            return (V)obj.getDurationUnit();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCtaPlan doesn't have field: %s", name));
    }

    public <V> void setFieldValue(Canvas.CtaPlan instance, String name, V value) {
        RealmCtaPlan obj = ((RealmCtaPlan)instance);
        // Uses the same names as getFieldValue. Every property is a String, so a non-String value
        // throws ClassCastException, and an unknown name throws RuntimeException.
        if (name.equals("_id"))
            obj.set_id((String)value);
        else
        if (name.equals("title"))
            obj.setTitle((String)value);
        else
        if (name.equals("subtitle"))
            obj.setSubtitle((String)value);
        else
        if (name.equals("highlight"))
            obj.setHighlight((String)value);
        else
        if (name.equals("pageTitle"))
            obj.setPageTitle((String)value);
        else
        if (name.equals("uri"))
            obj.setUri((String)value);
        else
        if (name.equals("planUuid"))
            obj.setPlanUuid((String)value);
        else
        if (name.equals("durationUnit"))
            obj.setDurationUnit((String)value);
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCtaPlan doesn't have field: %s", name));
    }
}
