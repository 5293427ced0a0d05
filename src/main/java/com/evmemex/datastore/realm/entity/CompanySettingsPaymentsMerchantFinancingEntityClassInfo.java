/*
 * Converts the merchant financing settings object between JSON and its RealmMerchantFinancing
 * form, and also handles copying, validation, deletion, dirty and partial tracking, and named
 * field access. JSON is read in two steps: evaluateJsonMap turns an object into a map of known
 * keys, then applyJsonMap writes that map onto an instance. The instance's only content besides
 * its id is the square_capital child, so most methods hand the child to whatever class info
 * EntityClassInfo.Companion.from returns for SquareCapital. Every method that receives an instance
 * casts it to RealmMerchantFinancing, so callers must pass objects of that class. No DAO, primary
 * key or unique property is declared.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableCompanySettings;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsPaymentsMerchantFinancingEntityClassInfo implements EntityClassInfo<CompanySettings.Payments.MerchantFinancing> {

    @NotNull
    @Override
    public Class<CompanySettings.Payments.MerchantFinancing> getEntityClass() {
        return CompanySettings.Payments.MerchantFinancing.class;
    }

    @Nullable
    @Override
    public Class<? extends Dao<CompanySettings.Payments.MerchantFinancing, ?>> getDaoClass() {
        return null;
    }

    @NotNull
    @Override
    public Map<String,Object> evaluateJsonMap(
            @NotNull Gson gson,
            @NotNull JsonReader reader
    ) throws IOException {
        @NotNull Map<String,Object> jsonMap = new HashMap<String,Object>();
        // A JSON null is consumed and yields an empty map, not null, so the result does not show
        // whether the input was null or an empty object.
        @NotNull JsonToken nextToken = reader.peek();
        if (nextToken == JsonToken.NULL) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                @NotNull String fieldName = reader.nextName();
                // Only keys registered in deserializeFields are kept. Any other value is consumed
                // with skipValue so the reader is left on the next name. A key repeated in the
                // JSON keeps its last value, because put overwrites.
                @Nullable TypeToken<?> localTypeToken = deserializeFields.get(fieldName);
                if (localTypeToken != null) {
                    // The registered TypeToken decides the value's type. For square_capital that
                    // is a JsonMapEntity, which applyJsonMap casts back.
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
            @NotNull CompanySettings.Payments.MerchantFinancing rawInstance,
            @NotNull Map<String,?> jsonMap,
            boolean isFullMap
    ) {
        @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
        // A missing key leaves the child untouched, while a present key with null clears it. For
        // example, {} changes nothing and {"square_capital": null} sets the child to null.
        if (jsonMap.containsKey("square_capital")) {
            @Nullable JsonMapEntity fieldJsonMapEntity = (JsonMapEntity)jsonMap.get("square_capital");
            @NotNull EntityClassInfo<CompanySettings.Payments.MerchantFinancing.SquareCapital> fieldEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class);
            if (fieldJsonMapEntity != null) {
                @Nullable MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital property = instance.getSquareCapital();
                // An existing child is reused and the nested map is applied onto it. A child is
                // created only when none exists yet.
                if (property == null) {
                    // The child is made with isNew true and this instance as parent entity. The
                    // cast assumes the child class info returns a MutableSquareCapital.
                    property = (MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital)fieldEntityClassInfo.newInstance(true, instance);
                    instance.setSquareCapital(property);
                }
                // isFullMap is passed down unchanged, so the child decides how a full map is
                // treated.
                fieldEntityClassInfo.applyJsonMap(property, fieldJsonMapEntity.getMap(), isFullMap);
            } else {
                instance.setSquareCapital(null);
            }
        }
    }

    @Override
    public void copyToJson(
            @Nullable CompanySettings.Payments.MerchantFinancing rawInstance,
            @NotNull Gson gson,
            @NotNull JsonWriter writer
    ) throws IOException {
        // A null instance becomes a JSON null rather than an empty object.
        if (rawInstance == null) {
            writer.nullValue();
        } else {
            @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
            writer.beginObject();
            // The square_capital key is always written, and the child value, null or not, goes to
            // Gson's adapter for SquareCapital. The output shape is {"square_capital": ...}.
            writer.name("square_capital");
            @Nullable CompanySettings.Payments.MerchantFinancing.SquareCapital fieldValue = instance.getSquareCapital();
            @NotNull TypeToken<CompanySettings.Payments.MerchantFinancing.SquareCapital> fieldTypeToken = new TypeToken<CompanySettings.Payments.MerchantFinancing.SquareCapital>() {
            };
            gson.getAdapter(fieldTypeToken).write(writer, fieldValue);
            writer.endObject();
        }
    }

    @NotNull
    @Override
    public CompanySettings.Payments.MerchantFinancing newInstance(boolean isNew, Entity parentEntity) {
        @NotNull RealmMerchantFinancing instance = new RealmMerchantFinancing();
        // Each new instance gets a fresh id before the shared init block runs. That id must be set
        // because validate rejects a null id.
        instance.set_id(Entity.Companion.generateId());
        CompanySettings.Payments.MerchantFinancing.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @NotNull
    @Override
    public CompanySettings.Payments.MerchantFinancing clone(
            @NotNull CompanySettings.Payments.MerchantFinancing cloneSrc,
            @Nullable CompanySettings.Payments.MerchantFinancing cloneDest,
            boolean keepId,
            Entity parentEntity
    ) {
        @NotNull RealmMerchantFinancing src = (RealmMerchantFinancing)cloneSrc;
        // Without a destination a new instance is made, which already carries a fresh id. keepId
        // then replaces that id with the source's id.
        @NotNull RealmMerchantFinancing dst = (cloneDest != null) ? (RealmMerchantFinancing)cloneDest : (RealmMerchantFinancing)newInstance(false, parentEntity);
        if (keepId) {
            dst.set_id(src.get_id());
        }
        @Nullable MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital squareCapital = src.getSquareCapital();
        if (squareCapital != null) {
            // The child is copied with a null destination, so a new child is always created
            // instead of reusing one dst already had. keepId is passed down and dst becomes the
            // parent.
            @NotNull MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital clonedsquareCapital = (MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital) EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class).clone(squareCapital, null, keepId, dst);
            dst.setSquareCapital(clonedsquareCapital);
        } else {
            // A null source child also clears any child the destination held, so dst mirrors src.
            dst.setSquareCapital(null);
        }
        return dst;
    }

    /**
     * Instances of this type have no local, server or unique key. Every key getter below returns
     * null.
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
    public String getServerPrimaryKeyValue(@NotNull CompanySettings.Payments.MerchantFinancing rawInstance) {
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
    public String getUniquePropertyValue(@NotNull CompanySettings.Payments.MerchantFinancing rawInstance) {
        return null;
    }

    @Nullable
    @Override
    public Exception validate(@NotNull CompanySettings.Payments.MerchantFinancing rawInstance) {
        @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
        // Only the id is checked. The exception is returned, not thrown, and null means the
        // instance is valid.
        try {
            if (instance.get_id() == null) {
                throw new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(
            @NotNull CompanySettings.Payments.MerchantFinancing rawInstance,
            boolean isRoot
    ) {
        @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
        // The square_capital child is always removed. Only a nested instance is removed here; a
        // root is left for the caller to delete.
        if (instance.getSquareCapital() != null) {
            // The child is passed isRoot false, so under the rule above it counts as a nested
            // instance.
            EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class).cascadeDelete(instance.getSquareCapital(), false);
        }
        // The parent is deleted after its child, because the child reference must be read from the
        // parent before the parent is removed from Realm.
        if (!isRoot) {
            RealmObject.deleteFromRealm(instance);
        }
    }

    @Override
    public boolean isDirty(@Nullable CompanySettings.Payments.MerchantFinancing rawInstance) {
        boolean result = false;
        if (rawInstance != null) {
            @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
            // The dirty state comes only from the child, since this instance holds none of its
            // own. A null child is passed on as null and the child class info answers for it.
            result |= EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class).isDirty(instance.getSquareCapital());
        }
        return result;
    }

    @Override
    public void setDirty(@Nullable CompanySettings.Payments.MerchantFinancing rawInstance, boolean isDirty) {
        if (rawInstance != null) {
            @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing) rawInstance;
            // The flag is passed to the child even when the child is null.
            EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class).setDirty(instance.getSquareCapital(), isDirty);
        }
    }

    @Override
    public boolean isPartial(@Nullable CompanySettings.Payments.MerchantFinancing rawInstance) {
        boolean result = false;
        if (rawInstance != null) {
            @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
            // The partial state is delegated in the same way as isDirty, so this instance counts
            // as partial only through its child.
            result |= EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class).isPartial(instance.getSquareCapital());
        }
        return result;
    }

    @Override
    public void setPartial(@Nullable CompanySettings.Payments.MerchantFinancing rawInstance, boolean isPartial) {
        if (rawInstance != null) {
            @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
            EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class).setPartial(instance.getSquareCapital(), isPartial);
        }
    }

    @Nullable
    @Override
    public <V> V getFieldValue(@NotNull CompanySettings.Payments.MerchantFinancing rawInstance, @NotNull String fixedName) {
        @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
        // Names here are stored field names such as _squareCapital, not the JSON key
        // square_capital. Any other name throws a RuntimeException.
        if (fixedName.equals("_id")) {
            return (V)instance.get_id();
        } else if (fixedName.equals("_squareCapital")) {
            return (V)instance.get_squareCapital();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmMerchantFinancing doesn't have field: %s", fixedName));
        }
    }

    @Override
    public <V> void setFieldValue(@NotNull CompanySettings.Payments.MerchantFinancing rawInstance, @NotNull String fixedName, @Nullable V value) {
        @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing)rawInstance;
        if (fixedName.equals("_id")) {
            instance.set_id((String)value);
        } else if (fixedName.equals("_squareCapital")) {
            // The value must be a RealmSquareCapital or null, otherwise the cast throws
            // ClassCastException.
            instance.set_squareCapital((RealmSquareCapital)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmMerchantFinancing doesn't have field: %s", fixedName));
        }
    }

    @Override
    public void ensureBacklinks(@NotNull CompanySettings.Payments.MerchantFinancing rawInstance) {
        @NotNull RealmMerchantFinancing instance = (RealmMerchantFinancing) rawInstance;
        MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital property = instance.getSquareCapital();
        if (property != null) {
            // With no child there is nothing to link, and the call is skipped.
            EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.SquareCapital.class).ensureBacklinks(property);
        }
    }

    /**
     * The JSON keys evaluateJsonMap accepts, each with the type it is read as. The map is filled
     * once in the static block and only read afterwards.
     */
    private static final Map<String,TypeToken<?>> deserializeFields = new HashMap<String,TypeToken<?>>();

    static {
        deserializeFields.put("square_capital", new TypeToken<JsonMapEntity<CompanySettings.Payments.MerchantFinancing.SquareCapital>>(){});
    }

}
