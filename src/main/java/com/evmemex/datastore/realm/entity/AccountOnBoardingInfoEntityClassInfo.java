/*
 * Links the AccountOnBoardingInfo model to RealmAccountOnBoardingInfo for JSON, creation, copying,
 * checks, deletion and by-name field access. evaluateJsonMap reduces incoming JSON to a map of the
 * five keys in deserializeFields, applyJsonMap writes that map onto an entity through the typed
 * setters, and copyToJson writes the same five keys back. The two string lists are List<String> in
 * JSON, in the setters and in validate. getFieldValue, setFieldValue and cascadeDelete instead
 * work on the backing RealmList<RealmStringPrimitive> fields. Every entity argument is cast to the
 * Realm class, so other implementations throw ClassCastException.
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
import com.evmemex.datastore.model.AccountOnBoardingInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.realm.RealmStringPrimitive;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountOnBoardingInfoEntityClassInfo implements EntityClassInfo<AccountOnBoardingInfo> {
    /**
     * Maps each JSON key that evaluateJsonMap reads to its Gson type, filled once and then only
     * read. The two list keys read as lists of strings.
     */
    private static final Map<String, TypeToken> deserializeFields;
    static {
        deserializeFields = new HashMap();
        deserializeFields.put("date_completed", new TypeToken<Date>(){});
        deserializeFields.put("industry", new TypeToken<String>(){});
        deserializeFields.put("estimated_revenue", new TypeToken<String>(){});
        deserializeFields.put("help_areas", new TypeToken<List<String>>(){});
        deserializeFields.put("payment_options", new TypeToken<List<String>>(){});
    }

    @Override
    public Class<AccountOnBoardingInfo> getEntityClass() {
        return AccountOnBoardingInfo.class;
    }

    @Override
    public Class<? extends Dao<AccountOnBoardingInfo, ?>> getDaoClass() {
        // No Dao class is registered for this entity, so callers get null.
        return null;
    }

    @Override
    public boolean isPartial(AccountOnBoardingInfo entity) {
        // No partial or dirty state is kept: both getters answer false and both setters discard
        // the flag.
        return false;
    }

    @Override
    public boolean isDirty(AccountOnBoardingInfo entity) {
        return false;
    }

    @Override
    public void setPartial(AccountOnBoardingInfo entity, boolean partial) {
    }

    @Override
    public void setDirty(AccountOnBoardingInfo entity, boolean dirty) {
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        HashMap<String, Object> jsonMap = new HashMap();

        // A JSON null is consumed and gives an empty map, which leaves every field unchanged when
        // that map is applied.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();

            // Keys not in the table are skipped with skipValue to keep the reader aligned. A
            // repeated key overwrites its earlier value.
            TypeToken fieldType = deserializeFields.get(fieldName);
            if(fieldType != null) {
                TypeAdapter typeAdapter = gson.getAdapter(fieldType);
                // A JSON null is stored as a null value under its key, so applyJsonMap passes null
                // to that setter. A help_areas array such as ["a","b"] arrives as a two-element
                // List<String>.
                Object fieldValue = typeAdapter.read(reader);
                jsonMap.put(fieldName, fieldValue);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
    }

    @Override
    public void applyJsonMap(AccountOnBoardingInfo entity, Map<String, ?> map, boolean isModel) {
        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = (RealmAccountOnBoardingInfo) entity;
        // Only keys present in the map are applied, and absent ones keep their value. A present
        // list key hands the whole new list to the setter, so {"help_areas": []} passes an empty
        // list. isModel is unused.
        if (map.containsKey("date_completed")) {
            realmAccountOnBoardingInfo.setDateCompleted((Date) map.get("date_completed"));
        }
        if (map.containsKey("industry")) {
            realmAccountOnBoardingInfo.setIndustry((String) map.get("industry"));
        }
        if (map.containsKey("estimated_revenue")) {
            realmAccountOnBoardingInfo.setEstimatedRevenue((String) map.get("estimated_revenue"));
        }
        if (map.containsKey("help_areas")) {
            realmAccountOnBoardingInfo.setHelpAreas((List<String>) map.get("help_areas"));
        }
        if (map.containsKey("payment_options")) {
            realmAccountOnBoardingInfo.setPaymentOptions((List<String>) map.get("payment_options"));
        }
    }

    @Override
    public void copyToJson(AccountOnBoardingInfo entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity becomes a JSON null rather than an object.
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = (RealmAccountOnBoardingInfo) entity;

        // All five keys are written in a fixed order under the names evaluateJsonMap reads, so the
        // output reads back through it.
        writer.beginObject();
        writer.name("date_completed");
        TypeAdapter<Date> typeAdapter_dateCompleted = gson.getAdapter(new TypeToken<Date>(){});
        typeAdapter_dateCompleted.write(writer, realmAccountOnBoardingInfo.getDateCompleted());
        writer.name("industry");
        TypeAdapter<String> typeAdapter_industry = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_industry.write(writer, realmAccountOnBoardingInfo.getIndustry());
        writer.name("estimated_revenue");
        TypeAdapter<String> typeAdapter_estimatedRevenue = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_estimatedRevenue.write(writer, realmAccountOnBoardingInfo.getEstimatedRevenue());
        writer.name("help_areas");
        TypeAdapter<List<String>> typeAdapter_helpAreas = gson.getAdapter(new TypeToken<List<String>>(){});
        typeAdapter_helpAreas.write(writer, realmAccountOnBoardingInfo.getHelpAreas());
        writer.name("payment_options");
        TypeAdapter<List<String>> typeAdapter_paymentOptions = gson.getAdapter(new TypeToken<List<String>>(){});
        typeAdapter_paymentOptions.write(writer, realmAccountOnBoardingInfo.getPaymentOptions());
        writer.endObject();
    }

    @Override
    public AccountOnBoardingInfo newInstance(boolean isPartial, Entity entityParent){
        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = new RealmAccountOnBoardingInfo();
        // The id and two empty RealmLists are set before the model's init block runs, so the init
        // block finds them in place, and validate needs the lists non-null. isPartial and
        // entityParent are unused.
        realmAccountOnBoardingInfo.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());
        realmAccountOnBoardingInfo.setHelpAreas(new RealmList<>());
        realmAccountOnBoardingInfo.setPaymentOptions(new RealmList<>());
        AccountOnBoardingInfo.Companion.getInitBlock().invoke(realmAccountOnBoardingInfo);
        return realmAccountOnBoardingInfo;
    }

    @Override
    public AccountOnBoardingInfo clone(AccountOnBoardingInfo source, AccountOnBoardingInfo destination, boolean keepId, Entity entityParent){
        RealmAccountOnBoardingInfo realmSource = (RealmAccountOnBoardingInfo)source;

        // With no destination, a new instance is made with its own id and empty lists, and keepId
        // decides whether the source id overwrites that id. The source's lists are then handed to
        // the destination's setters as they are.
        RealmAccountOnBoardingInfo realmDestination =
            destination == null ? (RealmAccountOnBoardingInfo)newInstance(false, entityParent) : (RealmAccountOnBoardingInfo)destination;

        if (keepId) {
            realmDestination.set_id(realmSource.get_id());
        }

        realmDestination.setDateCompleted(realmSource.getDateCompleted());
        realmDestination.setIndustry(realmSource.getIndustry());
        realmDestination.setEstimatedRevenue(realmSource.getEstimatedRevenue());
        realmDestination.setHelpAreas(realmSource.getHelpAreas());
        realmDestination.setPaymentOptions(realmSource.getPaymentOptions());

        return realmDestination;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(AccountOnBoardingInfo entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> entity) {
        return null;
    }
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(AccountOnBoardingInfo entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public Exception validate(AccountOnBoardingInfo entity) {
        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = (RealmAccountOnBoardingInfo) entity;
        // Any exception raised by a getter is returned like a validation failure instead of
        // propagating.
        try {
            // Only _id and the two lists are required, while date, industry and revenue may be
            // null. The first null among _id, helpAreas and paymentOptions is returned, not
            // thrown, and a null result means valid.
            if (realmAccountOnBoardingInfo.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmAccountOnBoardingInfo.getHelpAreas() == null) {
                return new PropertyValidationException("getHelpAreas", "java.util.List<java.lang.String>", null);
            }
            if (realmAccountOnBoardingInfo.getPaymentOptions() == null) {
                return new PropertyValidationException("getPaymentOptions", "java.util.List<java.lang.String>", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(AccountOnBoardingInfo entity, boolean isModel) {
        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = (RealmAccountOnBoardingInfo) entity;
        // The list elements are deleted from Realm before the owner, because the owner's lists can
        // no longer be read once it is deleted. A null list is skipped.
        if (realmAccountOnBoardingInfo.get_helpAreas() != null) {
            realmAccountOnBoardingInfo.get_helpAreas().deleteAllFromRealm();
        }
        if (realmAccountOnBoardingInfo.get_paymentOptions() != null) {
            realmAccountOnBoardingInfo.get_paymentOptions().deleteAllFromRealm();
        }
        // The entity itself is removed only when isModel is false. When isModel is true, only its
        // list elements are deleted.
        if (!isModel) {
            RealmObject.deleteFromRealm(realmAccountOnBoardingInfo);
        }
    }

    @Override
    public void ensureBacklinks(AccountOnBoardingInfo entity) {
        // This entity has no backlinks, so the method only casts.
        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = (RealmAccountOnBoardingInfo) entity;
    }

    @Override
    public <V> V getFieldValue(AccountOnBoardingInfo entity, String fieldName) {
        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = (RealmAccountOnBoardingInfo) entity;
        // Names are property names, and the lists are exposed under _helpAreas and _paymentOptions
        // as their RealmList<RealmStringPrimitive> backing fields, not as List<String>. Any
        // unknown name, including helpAreas, throws RuntimeException.
        if (fieldName.equals("_id")) {
            return (V)realmAccountOnBoardingInfo.get_id();
        }
        if (fieldName.equals("dateCompleted")) {
            return (V)realmAccountOnBoardingInfo.getDateCompleted();
        }
        if (fieldName.equals("industry")) {
            return (V)realmAccountOnBoardingInfo.getIndustry();
        }
        if (fieldName.equals("estimatedRevenue")) {
            return (V)realmAccountOnBoardingInfo.getEstimatedRevenue();
        }
        if (fieldName.equals("_helpAreas")) {
            return (V)realmAccountOnBoardingInfo.get_helpAreas();
        }
        if (fieldName.equals("_paymentOptions")) {
            return (V)realmAccountOnBoardingInfo.get_paymentOptions();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(AccountOnBoardingInfo entity, String fieldName, V fieldValue) {
        RealmAccountOnBoardingInfo realmAccountOnBoardingInfo = (RealmAccountOnBoardingInfo) entity;
        // Each value is cast to its field's type, so a String for dateCompleted or a plain
        // ArrayList for a list field throws ClassCastException. Null passes every cast.
        if (fieldName.equals("_id")) {
            realmAccountOnBoardingInfo.set_id((String) fieldValue);
            return;
        }
        if (fieldName.equals("dateCompleted")) {
            realmAccountOnBoardingInfo.setDateCompleted((Date) fieldValue);
            return;
        }
        if (fieldName.equals("industry")) {
            realmAccountOnBoardingInfo.setIndustry((String) fieldValue);
            return;
        }
        if (fieldName.equals("estimatedRevenue")) {
            realmAccountOnBoardingInfo.setEstimatedRevenue((String) fieldValue);
            return;
        }
        if (fieldName.equals("_helpAreas")) {
            realmAccountOnBoardingInfo.set_helpAreas((RealmList<RealmStringPrimitive>) fieldValue);
            return;
        }
        if (fieldName.equals("_paymentOptions")) {
            realmAccountOnBoardingInfo.set_paymentOptions((RealmList<RealmStringPrimitive>) fieldValue);
            return;
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo doesn't have field: %s", fieldName));
    }

}
