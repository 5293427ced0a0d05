/*
 * Maps the ACH credit bank detail model onto RealmAchCreditBankDetail, whose only nested value is
 * the stripe bank detail. JSON is read in two steps: evaluateJsonMap turns a JSON object into a
 * map of known keys, then applyJsonMap writes that map onto an entity and creates the nested
 * object when it is needed. Apply, clone, delete, backlinks and the dirty and partial flags each
 * get the StripeBankDetail info from EntityClassInfo.Companion.from and pass the child to it.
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
import com.evmemex.datastore.model.AchCreditBankDetail;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableAchCreditBankDetail;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AchCreditBankDetailEntityClassInfo implements EntityClassInfo<AchCreditBankDetail> {

    @Override
    public Class<AchCreditBankDetail> getEntityClass() {
        return AchCreditBankDetail.class;
    }

    /**
     * The DAO class and every key and unique-property lookup in this class return null; none of
     * them reads anything from the map or entity it is given.
     */
    @Override
    public Class<? extends Dao<AchCreditBankDetail, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(AchCreditBankDetail entity) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(AchCreditBankDetail entity) {
        return null;
    }

    /**
     * Lists the JSON keys that are accepted, each with the Gson type to read it as. Only "stripe"
     * is listed, and it is read as a JsonMapEntity of the nested type so applyJsonMap can get its
     * map with getMap().
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("stripe", new TypeToken<JsonMapEntity<AchCreditBankDetail.StripeBankDetail>>() {
        });
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> result = new HashMap<>();
        // A JSON null is consumed and gives an empty map, so applying that map later changes
        // nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // Keys missing from deserializeFields are skipped along with their whole value, so for
            // {"stripe":{...},"x":1} the result holds only "stripe". If a key appears twice, the
            // last value wins because put overwrites.
            final TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                result.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    /**
     * Only keys present in the map are applied, so an absent "stripe" leaves the child untouched.
     * isPartial is only passed on to the child.
     */
    @Override
    public void applyJsonMap(AchCreditBankDetail entity, Map<String, ?> map, boolean isPartial) {
        final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
        if (map.containsKey("stripe")) {
            JsonMapEntity value = (JsonMapEntity) map.get("stripe");
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            MutableAchCreditBankDetail.MutableStripeBankDetail originalValue = obj.getStripe();
            // A non-null value is merged into the existing child. If there is none, a new child is
            // made through the child info and attached before the merge. A null value detaches the
            // child.
            if (value != null) {
                if (originalValue == null) {
                    originalValue = (MutableAchCreditBankDetail.MutableStripeBankDetail)
                            entityClassInfo.newInstance(true, obj);
                    obj.setStripe(originalValue);
                }
                entityClassInfo.applyJsonMap(originalValue, value.getMap(), isPartial);
            } else {
                obj.setStripe(null);
            }
        }
    }

    @Override
    public void copyToJson(final AchCreditBankDetail entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null. Otherwise the "stripe" key is always written,
        // with whatever the Gson adapter writes for the child.
        if (entity != null) {
            final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
            writer.beginObject();
            writer.name("stripe");
            gson.getAdapter(new TypeToken<AchCreditBankDetail.StripeBankDetail>() {
            }).write(writer, obj.getStripe());
            writer.endObject();
        } else {
            writer.nullValue();
        }
    }

    @Override
    public AchCreditBankDetail newInstance(boolean managed, Entity parent) {
        // The managed flag and parent are not used. The object comes from its constructor and gets
        // a fresh id before the model's init block runs on it.
        final RealmAchCreditBankDetail entity = new RealmAchCreditBankDetail();
        entity.set_id(Entity.Companion.generateId());
        AchCreditBankDetail.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public AchCreditBankDetail clone(AchCreditBankDetail entity, AchCreditBankDetail result,
                                     boolean includeId, Entity parent) {
        final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
        // Writes into result when one is given, otherwise into a new instance. The new instance's
        // generated id is replaced only when includeId is true.
        final RealmAchCreditBankDetail clone = result != null
                ? (RealmAchCreditBankDetail) result
                : (RealmAchCreditBankDetail) newInstance(false, parent);
        if (includeId) {
            clone.set_id(obj.get_id());
        }
        MutableAchCreditBankDetail.MutableStripeBankDetail value = obj.getStripe();
        // The child is always cloned into a new object (null result) with the clone as its parent,
        // so any child already on result is replaced. A null source child clears it.
        if (value != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            clone.setStripe((MutableAchCreditBankDetail.MutableStripeBankDetail)
                    entityClassInfo.clone(value, null, includeId, clone));
        } else {
            clone.setStripe(null);
        }
        return clone;
    }

    @Override
    public Exception validate(AchCreditBankDetail entity) {
        final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
        // Failures are returned, not thrown: null means valid, only a missing id is checked, and
        // any exception raised while checking is returned as well.
        try {
            if (obj.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(AchCreditBankDetail entity, boolean disconnectOnly) {
        final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
        // The child is deleted through its own info with disconnectOnly false, so it is removed
        // even when this object is only being disconnected.
        RealmStripeBankDetail stripe = obj.get_stripe();
        if (stripe != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            entityClassInfo.cascadeDelete(stripe, false);
        }
        if (!disconnectOnly) {
            RealmObject.deleteFromRealm(obj);
        }
    }

    /**
     * Dirty and partial state come from the child only. These four methods pass
     * entity.getStripe(), which may be null, to the child info, and a null entity gives false or
     * is ignored.
     */
    @Override
    public boolean isDirty(AchCreditBankDetail entity) {
        if (entity != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            return entityClassInfo.isDirty(entity.getStripe());
        } else {
            return false;
        }
    }

    @Override
    public void setDirty(AchCreditBankDetail entity, boolean dirty) {
        if (entity != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            entityClassInfo.setDirty(entity.getStripe(), dirty);
        }
    }

    @Override
    public boolean isPartial(AchCreditBankDetail entity) {
        if (entity != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            return entityClassInfo.isPartial(entity.getStripe());
        } else {
            return false;
        }
    }

    @Override
    public void setPartial(AchCreditBankDetail entity, boolean partial) {
        if (entity != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            entityClassInfo.setPartial(entity.getStripe(), partial);
        }
    }

    /**
     * Names here are the Realm property names "_id" and "_stripe", not the JSON keys. Any other
     * name throws a RuntimeException that includes it.
     */
    @Override
    public <V> V getFieldValue(AchCreditBankDetail entity, String fieldName) {
        final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
        if (fieldName.equals("_id")) {
            return (V) (String) obj.get_id();
        } else if (fieldName.equals("_stripe")) {
            return (V) (RealmStripeBankDetail) obj.get_stripe();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail doesn't have field: %s",
                    fieldName));
        }
    }

    /**
     * Takes the same names as getFieldValue. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public <V> void setFieldValue(AchCreditBankDetail entity, String fieldName, V value) {
        final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
        if (fieldName.equals("_id")) {
            obj.set_id((String) value);
        } else if (fieldName.equals("_stripe")) {
            obj.set_stripe((RealmStripeBankDetail) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail doesn't have field: %s",
                    fieldName));
        }
    }

    /**
     * Only the child is visited, and only when it is present; the child info sets the links.
     */
    @Override
    public void ensureBacklinks(final AchCreditBankDetail entity) {
        final RealmAchCreditBankDetail obj = (RealmAchCreditBankDetail) entity;
        MutableAchCreditBankDetail.MutableStripeBankDetail stripe = obj.getStripe();
        if (stripe != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.StripeBankDetail.class);
            entityClassInfo.ensureBacklinks(stripe);
        }
    }
}
