/*
 * Describes `CommonHeader` entities, held as `RealmCommonHeader` objects, to a generic datastore:
 * JSON reading and writing, creation, copying, validation, deletion and access to fields by name.
 * Reading from JSON takes two steps: `evaluateJsonMap` turns a JSON object into a map holding only
 * the known keys, then `applyJsonMap` writes the keys that map holds onto an entity. `copyToJson`
 * writes the same six keys back out, so its output can be read in again. The methods that read or
 * change entity fields first cast the entity to `RealmCommonHeader`, so any other `CommonHeader`
 * implementation fails with `ClassCastException`. The server-key, unique-property, dao, dirty and
 * partial hooks return null or false, or do nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.BaseCommonHeader;
import com.evmemex.datastore.model.CommonHeader;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CommonHeaderEntityClassInfo implements EntityClassInfo<CommonHeader> {

    /**
     * Maps each accepted JSON key to the Gson type its value is decoded as. It is static and
     * shared by all instances, and it is filled once by the static block below. A key missing from
     * this map is skipped during parsing and never reaches `applyJsonMap`.
     */
    private static final Map<String, TypeToken<?>> deserializeFields = new HashMap<String, TypeToken<?>>();

    static {
        deserializeFields.put("account_id", new TypeToken<String>() {
        });
        deserializeFields.put("created_date", new TypeToken<Date>() {
        });
        deserializeFields.put("updated_date", new TypeToken<Date>() {
        });
        deserializeFields.put("schema_version", new TypeToken<String>() {
        });
        deserializeFields.put("preferred_schema_version", new TypeToken<String>() {
        });
        deserializeFields.put("state", new TypeToken<BaseCommonHeader.State>() {
        });
    }

    @NotNull
    @Override
    public Class<CommonHeader> getEntityClass() {
        return CommonHeader.class;
    }

    @NotNull
    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader in) throws IOException {
        Map<String, Object> map = new HashMap<>();

        // A JSON null gives an empty map rather than null, so a later `applyJsonMap` with it
        // leaves the entity unchanged.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return map;
        }

        in.beginObject();

        String name;
        TypeToken<?> factory;
        while (in.hasNext()) {
            // next field
            name = in.nextName();

            // look up the field's type
            factory = deserializeFields.get(name);

            if (factory != null) {
                // Whatever the adapter returns, including null, is stored under the key. For
                // example, `{"account_id":"a","foo":1}` gives the map `{account_id="a"}` and `foo`
                // is skipped. If a key appears twice, the later value replaces the earlier one.
                map.put(name, gson.getAdapter(factory).read(in));
            } else {
                in.skipValue();
            }
        }

        in.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(@NotNull CommonHeader entity, @NotNull Map<String, ?> fields, boolean otherThanIdOnly) {
        // The checks below use `containsKey`, not a null check. A key mapped to null clears that
        // field, while an absent key leaves the field as it was. Each value is cast to the type
        // `evaluateJsonMap` decodes that key as, so values of other types throw
        // `ClassCastException`.
        RealmCommonHeader dataEntity = (RealmCommonHeader) entity;

        // account_id
        if (fields.containsKey("account_id")) {
            dataEntity.setAccountId((String) fields.get("account_id"));
        }

        // created_date
        if (fields.containsKey("created_date")) {
            dataEntity.setCreatedDate((Date) fields.get("created_date"));
        }

        // updated_date
        if (fields.containsKey("updated_date")) {
            dataEntity.setUpdatedDate((Date) fields.get("updated_date"));
        }

        // schema_version
        if (fields.containsKey("schema_version")) {
            dataEntity.setSchemaVersion((String) fields.get("schema_version"));
        }

        // preferred_schema_version
        if (fields.containsKey("preferred_schema_version")) {
            dataEntity.setPreferredSchemaVersion((String) fields.get("preferred_schema_version"));
        }

        // state
        if (fields.containsKey("state")) {
            dataEntity.setState((BaseCommonHeader.State) fields.get("state"));
        }

    }

    @Override
    public void copyToJson(@Nullable CommonHeader entity, @NotNull Gson gson, @NotNull JsonWriter out) throws IOException {
        if (entity == null) {
            out.nullValue();
        } else {
            RealmCommonHeader dataEntity = (RealmCommonHeader) entity;
            // All six keys are always written, even when their values are null. The id and
            // `_state` are not part of the JSON.
            out.beginObject();

            // account_id
            out.name("account_id");
            gson.getAdapter(new TypeToken<String>() {
            }).write(out, dataEntity.getAccountId());

            // created_date
            out.name("created_date");
            gson.getAdapter(new TypeToken<Date>() {
            }).write(out, dataEntity.getCreatedDate());

            // updated_date
            out.name("updated_date");
            gson.getAdapter(new TypeToken<Date>() {
            }).write(out, dataEntity.getUpdatedDate());

            // schema_version
            out.name("schema_version");
            gson.getAdapter(new TypeToken<String>() {
            }).write(out, dataEntity.getSchemaVersion());

            // preferred_schema_version
            out.name("preferred_schema_version");
            gson.getAdapter(new TypeToken<String>() {
            }).write(out, dataEntity.getPreferredSchemaVersion());

            // state
            out.name("state");
            gson.getAdapter(new TypeToken<BaseCommonHeader.State>() {
            }).write(out, dataEntity.getState());

            out.endObject();
        }
    }

    @NotNull
    @Override
    public CommonHeader newInstance(boolean forceOld, @Nullable Entity parent) {
        RealmCommonHeader dataEntity = new RealmCommonHeader();

        // assign a fresh id and run the model's init block
        dataEntity.set_id(Entity.Companion.generateId());
        // The id is set before the init block runs, so the block already sees a non-null id.
        CommonHeader.Companion.getInitBlock().invoke(dataEntity);

        return dataEntity;
    }

    @NotNull
    @Override
    public CommonHeader clone(@NotNull CommonHeader origin, @Nullable CommonHeader copy, boolean keepId, @Nullable Entity parent) {
        RealmCommonHeader originEntity = (RealmCommonHeader) origin;
        // With no target given, a fresh instance is made, which carries a newly generated id. If
        // `keepId` is false, the copy keeps that fresh id, or its own existing id when a target
        // was passed in.
        RealmCommonHeader copyEntity = (RealmCommonHeader) (copy == null ? newInstance(false, parent) : copy);

        // id
        if (keepId) {
            copyEntity.set_id(originEntity.get_id());
        }

        // account_id
        copyEntity.setAccountId(originEntity.getAccountId());

        // created_date
        copyEntity.setCreatedDate(originEntity.getCreatedDate());

        // updated_date
        copyEntity.setUpdatedDate(originEntity.getUpdatedDate());

        // schema_version
        copyEntity.setSchemaVersion(originEntity.getSchemaVersion());

        // preferred_schema_version
        copyEntity.setPreferredSchemaVersion(originEntity.getPreferredSchemaVersion());

        // state
        copyEntity.setState(originEntity.getState());

        return copyEntity;
    }

    @Nullable
    @Override
    public Exception validate(@NotNull CommonHeader entity) {
        RealmCommonHeader dataEntity = (RealmCommonHeader) entity;

        // The checks run in order and the first null found is returned. For example, an entity
        // with an id but a null created date gets the exception naming `getCreatedDate`, and the
        // later checks are not run. Account id and preferred schema version may be null. An
        // exception thrown by a getter is returned, not thrown.
        try {
            if (dataEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

            if (dataEntity.getCreatedDate() == null) {
                return new PropertyValidationException("getCreatedDate", "java.util.Date", null);
            }

            if (dataEntity.getUpdatedDate() == null) {
                return new PropertyValidationException("getUpdatedDate", "java.util.Date", null);
            }

            if (dataEntity.getSchemaVersion() == null) {
                return new PropertyValidationException("getSchemaVersion", "java.lang.String", null);
            }

            if (dataEntity.getState() == null) {
                return new PropertyValidationException("getState", "com.evmemex.datastore.model.BaseCommonHeader.State", null);
            }

            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(@NotNull CommonHeader entity, boolean keepLocal) {
        RealmCommonHeader dataEntity = (RealmCommonHeader) entity;

        // check if entity should be locally deleted
        if (!keepLocal) {
            // When `keepLocal` is true nothing happens. Only this object is deleted; no related
            // objects are touched. Realm's `deleteFromRealm` works on objects managed by an open
            // Realm.
            RealmObject.deleteFromRealm(dataEntity);
        }

    }

    @Nullable
    @Override
    public String getServerPrimaryKeyFieldName() {
        // This entity has no server primary key, so this method and both
        // `getServerPrimaryKeyValue` variants return null, as does `getLocalPrimaryKeyValue`.
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(@NotNull CommonHeader entity) {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(@NotNull Map<String, ?> fields) {
        return null;
    }

    @Nullable
    @Override
    public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> fields) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyFieldName() {
        // No unique property is defined, so both `getUniquePropertyValue` variants also return
        // null.
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull CommonHeader entity) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull Map<String, ?> fields) {
        return null;
    }

    @Nullable
    @Override
    public Class<? extends Dao<CommonHeader, ?>> getDaoClass() {
        // There is no dao class for this entity type.
        return null;
    }

    @Override
    public boolean isDirty(@NotNull CommonHeader entity) {
        // Dirty and partial flags are not tracked: both getters return false and both setters
        // ignore their argument.
        return false;
    }

    @Override
    public void setDirty(@NotNull CommonHeader entity, boolean dirty) {
    }

    @Override
    public boolean isPartial(@NotNull CommonHeader entity) {
        return false;
    }

    @Override
    public void setPartial(@NotNull CommonHeader entity, boolean partial) {
    }

    @Override
    public void ensureBacklinks(@NotNull CommonHeader entity) {
        // The cast is the only work done, so an entity of another class still fails here.
        RealmCommonHeader dataEntity = (RealmCommonHeader) entity;

    }

    @Nullable
    @Override
    public <V> V getFieldValue(@NotNull CommonHeader entity, @NotNull String fieldName) {
        RealmCommonHeader dataEntity = (RealmCommonHeader) entity;

        // Names here are entity property names such as `accountId`, not the JSON keys such as
        // `account_id`, and they include `_id` and `_state`, which the JSON methods leave out. The
        // cast to `V` is unchecked, so a mismatched `V` fails only where the caller uses the
        // result.
        if (fieldName.equals("_id")) {
            return (V) dataEntity.get_id();
        } else if (fieldName.equals("accountId")) {
            return (V) dataEntity.getAccountId();
        } else if (fieldName.equals("createdDate")) {
            return (V) dataEntity.getCreatedDate();
        } else if (fieldName.equals("updatedDate")) {
            return (V) dataEntity.getUpdatedDate();
        } else if (fieldName.equals("_state")) {
            return (V) dataEntity.get_state();
        } else if (fieldName.equals("schemaVersion")) {
            return (V) dataEntity.getSchemaVersion();
        } else if (fieldName.equals("preferredSchemaVersion")) {
            return (V) dataEntity.getPreferredSchemaVersion();
        }

        // Any name not matched above, including a JSON-style key, throws here.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCommonHeader doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(@NotNull CommonHeader entity, @NotNull String fieldName, V value) {
        RealmCommonHeader dataEntity = (RealmCommonHeader) entity;

        // The value is cast to the field's own type, so a value of the wrong type throws
        // `ClassCastException`; `_state` takes a `String`. Unknown names throw the same
        // `RuntimeException` as `getFieldValue`.
        if (fieldName.equals("_id")) {
            dataEntity.set_id((String) value);
        } else if (fieldName.equals("accountId")) {
            dataEntity.setAccountId((String) value);
        } else if (fieldName.equals("createdDate")) {
            dataEntity.setCreatedDate((Date) value);
        } else if (fieldName.equals("updatedDate")) {
            dataEntity.setUpdatedDate((Date) value);
        } else if (fieldName.equals("_state")) {
            dataEntity.set_state((String) value);
        } else if (fieldName.equals("schemaVersion")) {
            dataEntity.setSchemaVersion((String) value);
        } else if (fieldName.equals("preferredSchemaVersion")) {
            dataEntity.setPreferredSchemaVersion((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCommonHeader doesn't have field: %s", fieldName));
        }

    }

}
