/*
 * Tells the datastore how FeaturesOnBoardingInfo entities, held as RealmFeaturesOnBoardingInfo,
 * are created, copied, validated, deleted and converted to and from JSON. Each entity carries
 * three boolean flags stored under snake_case JSON keys. deserializeFields ties those keys to
 * Boolean adapters, so evaluateJsonMap can read a JSON object into a map. applyJsonMap then writes
 * that map onto an entity, and copyToJson writes the same keys back out. Entities have only a
 * local _id, which newInstance sets from Entity.Companion.generateId.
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
import com.evmemex.datastore.model.FeaturesOnBoardingInfo;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FeaturesOnBoardingInfoEntityClassInfo implements EntityClassInfo<FeaturesOnBoardingInfo> {

    /**
     * JSON keys for the three flags, shared by evaluateJsonMap, applyJsonMap and copyToJson;
     * changing one renames the field both when reading and when writing JSON.
     */
    public static final String TOOLTIP_EXPENSE_LIST_COMPLETED = "tooltip_expense_list_completed";
    public static final String TOOLTIP_PHOTO_UPLOAD_COMPLETED = "tooltip_photo_upload_completed";
    public static final String TOOLTIP_PROJECTS_ONBOARDING_COMPLETED = "tooltip_projects_onboarding_completed";

    /**
     * Maps each JSON key that evaluateJsonMap accepts to the type its value is parsed as; any key
     * missing here is skipped. The static block fills it once and the code below only reads it.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put(TOOLTIP_EXPENSE_LIST_COMPLETED, new TypeToken<Boolean>() {});
        deserializeFields.put(TOOLTIP_PHOTO_UPLOAD_COMPLETED, new TypeToken<Boolean>() {});
        deserializeFields.put(TOOLTIP_PROJECTS_ONBOARDING_COMPLETED, new TypeToken<Boolean>() {});
    }

    @Override
    public Class<FeaturesOnBoardingInfo> getEntityClass() {
        return FeaturesOnBoardingInfo.class;
    }

    /**
     * The DAO, server-key and unique-key lookups here all answer null, the dirty and partial
     * checks answer false, and their setters do nothing.
     */
    @Override
    public Class<? extends Dao<FeaturesOnBoardingInfo, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(FeaturesOnBoardingInfo e) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(FeaturesOnBoardingInfo e) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> properties) {
        return null;
    }

    @Override
    public boolean isDirty(FeaturesOnBoardingInfo entity) {
        return false;
    }

    @Override
    public void setDirty(FeaturesOnBoardingInfo entity, boolean dirty) {

    }

    @Override
    public boolean isPartial(FeaturesOnBoardingInfo entity) {
        return false;
    }

    @Override
    public void setPartial(FeaturesOnBoardingInfo entity, boolean partial) {

    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }
    
    /**
     * Returns an empty map for a JSON null; otherwise it returns one entry per known key, parsed
     * by Gson's Boolean adapter. For {"tooltip_photo_upload_completed":true,"x":1} the result is
     * {tooltip_photo_upload_completed=true}, and x is skipped. The reader must be positioned at
     * the object or at the null.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException{
        Map<String, Object> json = new HashMap<String, Object>();
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return json;
        }
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            TypeToken type = deserializeFields.get(name);
            if (type != null) {
                json.put(name, gson.getAdapter(type).read(in));
            } else {
                // An unknown value, even a nested object, must be consumed whole so the next
                // nextName call lands on a name.
                in.skipValue();
            }
        }
        in.endObject();
        return json;
    }

    @Override
    public void applyJsonMap(FeaturesOnBoardingInfo featuresOnBoardingInfo, Map<String, ?> properties, boolean force) {
        RealmFeaturesOnBoardingInfo realmEntity = (RealmFeaturesOnBoardingInfo) featuresOnBoardingInfo;
    	if (properties.containsKey(TOOLTIP_EXPENSE_LIST_COMPLETED)) {
            realmEntity.setTooltipExpenseListCompleted((Boolean) properties.get(TOOLTIP_EXPENSE_LIST_COMPLETED));
        }
        if (properties.containsKey(TOOLTIP_PHOTO_UPLOAD_COMPLETED)) {
            realmEntity.setTooltipPhotoUploadCompleted((Boolean) properties.get(TOOLTIP_PHOTO_UPLOAD_COMPLETED));
        }
        if (properties.containsKey(TOOLTIP_PROJECTS_ONBOARDING_COMPLETED)) {
            realmEntity.setTooltipProjectsOnBoardingCompleted((Boolean) properties.get(TOOLTIP_PROJECTS_ONBOARDING_COMPLETED));
        }
    }

    @Override
    public void copyToJson(FeaturesOnBoardingInfo src, Gson gson, JsonWriter out) throws IOException {
        if (src == null) {
            out.nullValue();
            return;
        }
        RealmFeaturesOnBoardingInfo realmEntity = (RealmFeaturesOnBoardingInfo) src;
        out.beginObject();
    	out.name(TOOLTIP_EXPENSE_LIST_COMPLETED);
    	gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmEntity.getTooltipExpenseListCompleted());
    	out.name(TOOLTIP_PHOTO_UPLOAD_COMPLETED);
    	gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmEntity.getTooltipPhotoUploadCompleted());
    	out.name(TOOLTIP_PROJECTS_ONBOARDING_COMPLETED);
    	gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmEntity.getTooltipProjectsOnBoardingCompleted());
        out.endObject();
    }

    @Override
    public FeaturesOnBoardingInfo newInstance(boolean initializeAllArrays, Entity owner) {
        RealmFeaturesOnBoardingInfo featuresOnBoardingInfo = new RealmFeaturesOnBoardingInfo();
        featuresOnBoardingInfo.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());
        FeaturesOnBoardingInfo.Companion.getInitBlock().invoke(featuresOnBoardingInfo);
        return featuresOnBoardingInfo;
    }

    @Override
    public FeaturesOnBoardingInfo clone(FeaturesOnBoardingInfo src, FeaturesOnBoardingInfo dst, boolean persist, Entity owner) {
        RealmFeaturesOnBoardingInfo source = (RealmFeaturesOnBoardingInfo) src;
        RealmFeaturesOnBoardingInfo target = (RealmFeaturesOnBoardingInfo) (dst == null ? newInstance(false, owner) : dst);
        if (persist) {
            target.set_id(source.get_id());
        }
        target.setTooltipExpenseListCompleted(source.getTooltipExpenseListCompleted());
        target.setTooltipPhotoUploadCompleted(source.getTooltipPhotoUploadCompleted());
        target.setTooltipProjectsOnBoardingCompleted(source.getTooltipProjectsOnBoardingCompleted());
        return target;
    }

    @Override
    public Exception validate(FeaturesOnBoardingInfo entity) {
        RealmFeaturesOnBoardingInfo realmEntity = (RealmFeaturesOnBoardingInfo) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    @Override
    public void cascadeDelete(FeaturesOnBoardingInfo entity, boolean persist) {
        RealmFeaturesOnBoardingInfo realmEntity = (RealmFeaturesOnBoardingInfo) entity;
        if (!persist) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public void ensureBacklinks(FeaturesOnBoardingInfo entity) {
        RealmFeaturesOnBoardingInfo realmEntity = (RealmFeaturesOnBoardingInfo) entity;
    }

    @Override
    public <V> V getFieldValue(FeaturesOnBoardingInfo e, String fieldName) {
        RealmFeaturesOnBoardingInfo realmEntity = (RealmFeaturesOnBoardingInfo) e;
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        if (fieldName.equals("tooltipExpenseListCompleted")) {
            return (V) Boolean.valueOf(realmEntity.getTooltipExpenseListCompleted());
        }
        if (fieldName.equals("tooltipPhotoUploadCompleted")) {
            return (V) Boolean.valueOf(realmEntity.getTooltipPhotoUploadCompleted());
        }
        if (fieldName.equals("tooltipProjectsOnBoardingCompleted")) {
            return (V) Boolean.valueOf(realmEntity.getTooltipProjectsOnBoardingCompleted());
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(FeaturesOnBoardingInfo e, String fieldName, V value) {
        RealmFeaturesOnBoardingInfo realmEntity = (RealmFeaturesOnBoardingInfo) e;
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
            return;
        }
        if (fieldName.equals("tooltipExpenseListCompleted")) {
            realmEntity.setTooltipExpenseListCompleted((Boolean) value);
            return;
        }
        if (fieldName.equals("tooltipPhotoUploadCompleted")) {
            realmEntity.setTooltipPhotoUploadCompleted((Boolean) value);
            return;
        }
        if (fieldName.equals("tooltipProjectsOnBoardingCompleted")) {
            realmEntity.setTooltipProjectsOnBoardingCompleted((Boolean) value);
            return;
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo doesn't have field: %s", fieldName));
    }
    
}
