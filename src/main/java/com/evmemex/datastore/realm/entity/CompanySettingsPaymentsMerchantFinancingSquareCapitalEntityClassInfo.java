/*
 * Converts the square capital settings (title, url and prequalified) between JSON and
 * RealmSquareCapital. evaluateJsonMap reads the three known keys into a map typed by
 * deserializeFields, applyJsonMap copies whichever keys are present onto an instance, and
 * copyToJson writes all three back. The type has no children, so cascade deletion removes only the
 * instance itself, ensureBacklinks does no work, and the dirty and partial queries always return
 * false. No DAO, primary key or unique property is declared, and every method that receives an
 * instance casts it to RealmSquareCapital.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsPaymentsMerchantFinancingSquareCapitalEntityClassInfo implements EntityClassInfo<CompanySettings.Payments.MerchantFinancing.SquareCapital> {

    @NotNull
    @Override
    public Class<CompanySettings.Payments.MerchantFinancing.SquareCapital> getEntityClass() {
        return CompanySettings.Payments.MerchantFinancing.SquareCapital.class;
    }

    @Nullable
    @Override
    public Class<? extends Dao<CompanySettings.Payments.MerchantFinancing.SquareCapital, ?>> getDaoClass() {
        return null;
    }

    @NotNull
    @Override
    public Map<String,Object> evaluateJsonMap(
            @NotNull Gson gson,
            @NotNull JsonReader reader
    ) throws IOException {
        @NotNull Map<String,Object> jsonMap = new HashMap<String,Object>();
        @NotNull JsonToken nextToken = reader.peek();
        // A JSON null gives an empty map, which makes applyJsonMap change nothing.
        if (nextToken == JsonToken.NULL) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                @NotNull String fieldName = reader.nextName();
                // Unknown keys are skipped with skipValue so that reading can continue. A repeated
                // key keeps its last value.
                @Nullable TypeToken<?> localTypeToken = deserializeFields.get(fieldName);
                if (localTypeToken != null) {
                    @Nullable Object fieldValue = gson.getAdapter(localTypeToken).read(reader);
                    jsonMap.put(fieldName, fieldValue);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return jsonMap;
    }

    @Override
    public void applyJsonMap(
            @NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance,
            @NotNull Map<String,?> jsonMap,
            boolean isFullMap
    ) {
        @NotNull RealmSquareCapital instance = (RealmSquareCapital)rawInstance;
        // Each field is set only when its key is present, so a map holding only some keys leaves
        // the other fields as they were. For example, {"url": "x"} changes only url.
        if (jsonMap.containsKey("title")) {
            // A JSON null for title stores null here, and validate reports it later.
            @NotNull String typedValue = (String)jsonMap.get("title");
            instance.setTitle(typedValue);
        }
        if (jsonMap.containsKey("url")) {
            @NotNull String typedValue = (String)jsonMap.get("url");
            instance.setUrl(typedValue);
        }
        if (jsonMap.containsKey("prequalified")) {
            @NotNull Boolean typedValue = (Boolean)jsonMap.get("prequalified");
            instance.setPrequalified(typedValue);
        }
    }

    @Override
    public void copyToJson(
            @Nullable CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance,
            @NotNull Gson gson,
            @NotNull JsonWriter writer
    ) throws IOException {
        if (rawInstance == null) {
            writer.nullValue();
        } else {
            @NotNull RealmSquareCapital instance = (RealmSquareCapital)rawInstance;
            writer.beginObject();
            // All three keys are always written, in the order title, url, prequalified, so the
            // output has the same shape whether or not the instance came from a partial map.
            writer.name("title");
            @NotNull String fieldValue = instance.getTitle();
            @NotNull TypeToken<String> fieldTypeToken = new TypeToken<String>() {
            };
            gson.getAdapter(fieldTypeToken).write(writer, fieldValue);
            writer.name("url");
            // The String local and its token are reused for url. Both string fields are written
            // the same way.
            fieldValue = instance.getUrl();
            fieldTypeToken = new TypeToken<String>() {
            };
            gson.getAdapter(fieldTypeToken).write(writer, fieldValue);
            writer.name("prequalified");
            // prequalified has its own Boolean local because the fieldValue variable is typed
            // String.
            @NotNull Boolean prequalifiedValue = instance.getPrequalified();
            @NotNull TypeToken<Boolean> prequalifiedTypeToken = new TypeToken<Boolean>() {
            };
            gson.getAdapter(prequalifiedTypeToken).write(writer, prequalifiedValue);
            writer.endObject();
        }
    }

    @NotNull
    @Override
    public CompanySettings.Payments.MerchantFinancing.SquareCapital newInstance(boolean isNew, Entity parentEntity) {
        @NotNull RealmSquareCapital instance = new RealmSquareCapital();
        // Each new instance gets a fresh id before the shared init block runs, so it passes the id
        // check in validate.
        instance.set_id(Entity.Companion.generateId());
        CompanySettings.Payments.MerchantFinancing.SquareCapital.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @NotNull
    @Override
    public CompanySettings.Payments.MerchantFinancing.SquareCapital clone(
            @NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital cloneSrc,
            @Nullable CompanySettings.Payments.MerchantFinancing.SquareCapital cloneDest,
            boolean keepId,
            Entity parentEntity
    ) {
        @NotNull RealmSquareCapital src = (RealmSquareCapital)cloneSrc;
        // Without a destination, newInstance supplies one with a fresh id, and keepId then
        // replaces that id with the source's id.
        @NotNull RealmSquareCapital dst = (cloneDest != null) ? (RealmSquareCapital)cloneDest : (RealmSquareCapital)newInstance(false, parentEntity);
        if (keepId) {
            dst.set_id(src.get_id());
        }
        // The fields are copied one by one, overwriting whatever a reused destination held. There
        // are no children to clone.
        dst.setTitle(src.getTitle());
        dst.setUrl(src.getUrl());
        dst.setPrequalified(src.getPrequalified());
        return dst;
    }

    /**
     * This type has no local, server or unique key. Every key getter below returns null.
     */
    @Nullable
    @Override
    public String getLocalPrimaryKeyValue(@NotNull Map<String,?> jsonMap) {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(@NotNull Map<String,?> jsonMap) {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(@NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull Map<String,?> jsonMap) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance) {
        return null;
    }

    @Nullable
    @Override
    public Exception validate(@NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance) {
        @NotNull RealmSquareCapital instance = (RealmSquareCapital)rawInstance;
        try {
            // The checks run in the order id, title, url and stop at the first failure. An
            // instance missing both title and url therefore reports only getTitle, and
            // prequalified is never checked.
            if (instance.get_id() == null) {
                throw new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (instance.getTitle() == null) {
                throw new PropertyValidationException("getTitle", "java.lang.String", null);
            }
            if (instance.getUrl() == null) {
                throw new PropertyValidationException("getUrl", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(
            @NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance,
            boolean isRoot
    ) {
        @NotNull RealmSquareCapital instance = (RealmSquareCapital)rawInstance;
        // There are no children to delete. A root is left for the caller to remove.
        if (!isRoot) {
            RealmObject.deleteFromRealm(instance);
        }
    }

    /**
     * No dirty or partial state is kept: both queries return false and both setters ignore their
     * arguments.
     */
    @Override
    public boolean isDirty(@Nullable CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance) {
        return false;
    }

    @Override
    public void setDirty(@Nullable CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance, boolean isDirty) {
    }

    @Override
    public boolean isPartial(@Nullable CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance) {
        return false;
    }

    @Override
    public void setPartial(@Nullable CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance, boolean isPartial) {
    }

    @Nullable
    @Override
    public <V> V getFieldValue(@NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance, @NotNull String fixedName) {
        @NotNull RealmSquareCapital instance = (RealmSquareCapital)rawInstance;
        // Apart from _id, the names match the JSON keys. Any other name throws a RuntimeException.
        if (fixedName.equals("_id")) {
            return (V)instance.get_id();
        } else if (fixedName.equals("title")) {
            return (V)instance.getTitle();
        } else if (fixedName.equals("url")) {
            return (V)instance.getUrl();
        } else if (fixedName.equals("prequalified")) {
            // The prequalified value is boxed with Boolean.valueOf before it is cast to V.
            return (V)Boolean.valueOf(instance.getPrequalified());
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSquareCapital doesn't have field: %s", fixedName));
        }
    }

    @Override
    public <V> void setFieldValue(@NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance, @NotNull String fixedName, @Nullable V value) {
        @NotNull RealmSquareCapital instance = (RealmSquareCapital)rawInstance;
        if (fixedName.equals("_id")) {
            instance.set_id((String)value);
        } else if (fixedName.equals("title")) {
            instance.setTitle((String)value);
        } else if (fixedName.equals("url")) {
            instance.setUrl((String)value);
        } else if (fixedName.equals("prequalified")) {
            // The value must be a Boolean, otherwise the cast throws ClassCastException.
            instance.setPrequalified((Boolean)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSquareCapital doesn't have field: %s", fixedName));
        }
    }

    @Override
    public void ensureBacklinks(@NotNull CompanySettings.Payments.MerchantFinancing.SquareCapital rawInstance) {
        // With no children there is nothing to link. The cast is the only step, so an object of
        // the wrong type still fails here.
        @NotNull RealmSquareCapital instance = (RealmSquareCapital) rawInstance;
    }

    /**
     * The JSON keys evaluateJsonMap accepts, each with the type Gson reads it as. The map is
     * filled once in the static block and only read afterwards.
     */
    private static final Map<String,TypeToken<?>> deserializeFields = new HashMap<String,TypeToken<?>>();

    static {
        deserializeFields.put("title", new TypeToken<String>(){});
        deserializeFields.put("url", new TypeToken<String>(){});
        deserializeFields.put("prequalified", new TypeToken<Boolean>(){});
    }

}
