/*
 * Maps a Realm-backed rendering template to and from JSON through its five string properties:
 * style, style_v2, background, color and header. evaluateJsonMap streams a JSON object into a map
 * that keeps only those keys, applyJsonMap writes whichever of them are present onto a
 * RealmTemplate, and copyToJson writes all five back out in the same order. The other methods
 * create, copy, validate, delete and read or write properties by name, and each of them first
 * casts to RealmTemplate, so another implementation of the interface causes a ClassCastException.
 * The primary-key, unique-property and DAO lookups return null, and the dirty and partial flags
 * are never stored.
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
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsRenderingTemplateEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.Rendering.Template> {


    /**
     * Keys are the JSON names such as "style_v2", not the property names getFieldValue accepts
     * such as "styleV2". evaluateJsonMap skips any key that is absent from this map.
     */
    private final static Map<String, TypeToken>deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("style", new TypeToken<String>(){});

        deserializeFields.put("style_v2", new TypeToken<String>(){});

        deserializeFields.put("background", new TypeToken<String>(){});

        deserializeFields.put("color", new TypeToken<String>(){});

        deserializeFields.put("header", new TypeToken<String>(){});

    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws java.io.IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null in place of the object gives an empty map, so a following applyJsonMap
        // changes nothing.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return jsonMap;
        }

        in.beginObject();

        while (in.hasNext()) {
            String nextName = in.nextName();
            TypeToken typeToken = deserializeFields.get(nextName);

            // skipValue consumes the whole unknown value, nested arrays or objects included, so
            // the loop resumes at the next name. For example, {"style":"a","extra":[1]} gives
            // {style="a"}.
            if (typeToken == null)
                in.skipValue();
            else {
                TypeAdapter typeAdapter = gson.getAdapter(typeToken);
                Object value = typeAdapter.read(in);
                // An explicit JSON null is stored as the key with a null value, and a repeated key
                // overwrites the earlier value.
                jsonMap.put(nextName, value);
            }
        }

        in.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(DocumentPresetSettings.Rendering.Template entity, Map<String, ?> jsonMap, boolean keepMissing) {
        RealmTemplate origin = (RealmTemplate)entity;

        // Only keys present in the map are written, so a partial map updates just those
        // properties. A key mapped to null still sets that property to null.
        if (jsonMap.containsKey("style")){
            origin.setStyle(((String)jsonMap.get("style")));
        }
        if (jsonMap.containsKey("style_v2")){
            origin.setStyleV2(((String)jsonMap.get("style_v2")));
        }
        if (jsonMap.containsKey("background")){
            origin.setBackground(((String)jsonMap.get("background")));
        }
        if (jsonMap.containsKey("color")){
            origin.setColor(((String)jsonMap.get("color")));
        }
        if (jsonMap.containsKey("header")){
            origin.setHeader(((String)jsonMap.get("header")));
        }
    }

    @Override
    public Class<DocumentPresetSettings.Rendering.Template> getEntityClass() { return DocumentPresetSettings.Rendering.Template.class; }

    /**
     * This method and the primary-key and unique-property lookups below all return null, whatever
     * their input.
     */
    @Override
    public Class<? extends Dao<DocumentPresetSettings.Rendering.Template, ?>> getDaoClass() { return null; }

    @Override
    public String getServerPrimaryKeyFieldName() { return null; }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(DocumentPresetSettings.Rendering.Template entity) { return null; }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getUniquePropertyFieldName() { return null; }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getUniquePropertyValue(DocumentPresetSettings.Rendering.Template entity) { return null; }

    @Override
    public void copyToJson(DocumentPresetSettings.Rendering.Template entity, Gson gson, JsonWriter out) throws java.io.IOException {
        // A null entity is written as a JSON null rather than as an empty object.
        if(entity == null){
            out.nullValue();
            return;
        }

        RealmTemplate origin = (RealmTemplate)entity;

        // The keys match those in deserializeFields, so evaluateJsonMap can read this output back.
        out.beginObject();
        out.name("style");
        gson.getAdapter(new TypeToken<String>(){}).write(out, origin.getStyle());
        out.name("style_v2");
        gson.getAdapter(new TypeToken<String>(){}).write(out, origin.getStyleV2());
        out.name("background");
        gson.getAdapter(new TypeToken<String>(){}).write(out, origin.getBackground());
        out.name("color");
        gson.getAdapter(new TypeToken<String>(){}).write(out, origin.getColor());
        out.name("header");
        gson.getAdapter(new TypeToken<String>(){}).write(out, origin.getHeader());

        out.endObject();
    }

    @Override
    public DocumentPresetSettings.Rendering.Template newInstance(boolean fullyLoaded, Entity context) {
        // The id is generated before the companion's init block runs, so the block already sees an
        // entity with an id.
        RealmTemplate entity = new RealmTemplate();
        entity.set_id(Entity.Companion.generateId());
        DocumentPresetSettings.Rendering.Template.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public DocumentPresetSettings.Rendering.Template clone(DocumentPresetSettings.Rendering.Template src, DocumentPresetSettings.Rendering.Template dst, boolean replaceId, Entity context) {
        RealmTemplate origin = (RealmTemplate)src;
        // With no dst, the copy goes into a fresh instance that carries its own generated id.
        RealmTemplate destination = (RealmTemplate)(dst == null ? newInstance(false, context) : dst);

        // When replaceId is true, the destination takes the source's id. When it is false, the
        // destination keeps its existing or newly generated id.
        if (replaceId)
            destination.set_id(origin.get_id());

        destination.setStyle(origin.getStyle());

        destination.setStyleV2(origin.getStyleV2());

        destination.setBackground(origin.getBackground());

        destination.setColor(origin.getColor());

        destination.setHeader(origin.getHeader());

        return destination;
    }

    /**
     * Returns the first problem instead of throwing it. The checks run in the order id, style,
     * style_v2, background, color, header, and the first null property gives a
     * PropertyValidationException that names its getter. A null result means every property is
     * set; for example, a template with only header unset returns the exception for "getHeader".
     */
    @Override
    public Exception validate(DocumentPresetSettings.Rendering.Template entity) {
        try {
            RealmTemplate instance = (RealmTemplate)entity;
            try {
                if (instance.get_id() == null)
                    return new PropertyValidationException("get_id", String.class.getName(), null);
            } catch (Exception ex){
                return ex;
            }
            try {
                if (instance.getStyle() == null)
                    return new PropertyValidationException("getStyle", String.class.getName(), null);
            } catch (Exception ex){
                return ex;
            }
            try {
                if (instance.getStyleV2() == null)
                    return new PropertyValidationException("getStyleV2", String.class.getName(), null);
            } catch (Exception ex){
                return ex;
            }
            try {
                if (instance.getBackground() == null)
                    return new PropertyValidationException("getBackground", String.class.getName(), null);
            } catch (Exception ex){
                return ex;
            }
            try {
                if (instance.getColor() == null)
                    return new PropertyValidationException("getColor", String.class.getName(), null);
            } catch (Exception ex){
                return ex;
            }
            try {
                if (instance.getHeader() == null)
                    return new PropertyValidationException("getHeader", String.class.getName(), null);
            } catch (Exception ex){
                return ex;
            }
            return null;
        } catch (Exception ex) {
            // The outer catch also covers the cast, so an argument that is not a RealmTemplate
            // comes back as a ClassCastException.
            return ex;
        }
    }

    @Override
    public void cascadeDelete(DocumentPresetSettings.Rendering.Template entity, boolean isCircularCall) {
        RealmTemplate instance = (RealmTemplate)entity;

        // When isCircularCall is true, the object stays in the Realm. Otherwise only this object
        // is deleted, and no other object is removed here.
        if (!isCircularCall) {
            RealmObject.deleteFromRealm(instance);
        }
    }

    @Override
    public void ensureBacklinks(DocumentPresetSettings.Rendering.Template src) {
        // The cast is the only work this method does.
        RealmTemplate typed = (RealmTemplate)src;
    }

    @Override
    public <V> V getFieldValue(DocumentPresetSettings.Rendering.Template entity, String field) {
        RealmTemplate instance = (RealmTemplate)entity;

        // The names are camelCase property names plus "_id". The result is cast to V without a
        // check, so a wrong V fails only where the caller uses the value.
        if (field.equals("_id"))
            return (V)(instance.get_id());
        if (field.equals("style"))
            return (V)(instance.getStyle());
        if (field.equals("styleV2"))
            return (V)(instance.getStyleV2());
        if (field.equals("background"))
            return (V)(instance.getBackground());
        if (field.equals("color"))
            return (V)(instance.getColor());
        if (field.equals("header"))
            return (V)(instance.getHeader());
        // Any other name, including the JSON key "style_v2", throws.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTemplate doesn't have field: %s", field));

    }

    @Override
    public <V> void setFieldValue(DocumentPresetSettings.Rendering.Template entity, String field, V value) {
        RealmTemplate instance = (RealmTemplate)entity;

        // The value must be a String or null, since anything else raises a ClassCastException. An
        // unknown field throws, as in getFieldValue.
        if (field.equals("_id"))
            instance.set_id((String)value);
        else if (field.equals("style"))
            instance.setStyle((String)value);
        else if (field.equals("styleV2"))
            instance.setStyleV2((String)value);
        else if (field.equals("background"))
            instance.setBackground((String)value);
        else if (field.equals("color"))
            instance.setColor((String)value);
        else if (field.equals("header"))
            instance.setHeader((String)value);
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTemplate doesn't have field: %s", field));
    }

    /**
     * The dirty and partial getters always return false, and their setters discard the value.
     */
    @Override
    public boolean isDirty(DocumentPresetSettings.Rendering.Template entity) { return false;
    }

    @Override
    public void setDirty(DocumentPresetSettings.Rendering.Template entity, boolean value) {

    }

    @Override
    public boolean isPartial(DocumentPresetSettings.Rendering.Template entity) { return false;
    }

    @Override
    public void setPartial(DocumentPresetSettings.Rendering.Template entity, boolean value) {

    }


}
