/*
 * Maps the nested stripe bank detail model onto RealmStripeBankDetail, a flat object holding an id
 * and three strings: account number, routing number and bank name. evaluateJsonMap reads the
 * snake_case JSON keys into a map, which applyJsonMap then writes onto an entity; copyToJson
 * writes the same three keys back out. The object has no children, so delete, clone and backlink
 * work stop here, and its dirty and partial flags are fixed at false.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.AchCreditBankDetail;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AchCreditBankDetailStripeBankDetailEntityClassInfo implements EntityClassInfo<AchCreditBankDetail.StripeBankDetail> {

    @Override
    public Class<AchCreditBankDetail.StripeBankDetail> getEntityClass() {
        return AchCreditBankDetail.StripeBankDetail.class;
    }

    /**
     * This type has no DAO, server key or unique property, and each of these lookups returns null.
     */
    @Override
    public Class<? extends Dao<AchCreditBankDetail.StripeBankDetail, ?>> getDaoClass() {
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
    public String getServerPrimaryKeyValue(AchCreditBankDetail.StripeBankDetail entity) {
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
    public String getUniquePropertyValue(AchCreditBankDetail.StripeBankDetail entity) {
        return null;
    }

    /**
     * Each accepted JSON key is read as a plain String; evaluateJsonMap drops every other key.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("account_number", new TypeToken<String>() {
        });
        deserializeFields.put("routing_number", new TypeToken<String>() {
        });
        deserializeFields.put("bank_name", new TypeToken<String>() {
        });
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> result = new HashMap<>();
        // A JSON null is consumed and gives an empty map, which leaves every field unchanged when
        // applied.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // Unknown keys are skipped with their whole value, so {"bank_name":"A","extra":[1]}
            // gives the map {"bank_name":"A"}.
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

    @Override
    public void applyJsonMap(AchCreditBankDetail.StripeBankDetail entity, Map<String, ?> map, boolean isPartial) {
        final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
        if (map.containsKey("account_number")) {
            obj.setAccountNumber((String) map.get("account_number"));
        }
        if (map.containsKey("routing_number")) {
            obj.setRoutingNumber((String) map.get("routing_number"));
        }
        if (map.containsKey("bank_name")) {
            obj.setBankName((String) map.get("bank_name"));
        }
    }

    @Override
    public void copyToJson(final AchCreditBankDetail.StripeBankDetail entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity != null) {
            final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
            // All three keys are always written in this order, each through Gson's String adapter,
            // so a null field comes out as JSON null.
            writer.beginObject();
            writer.name("account_number");
            gson.getAdapter(new TypeToken<String>() {
            }).write(writer, obj.getAccountNumber());
            writer.name("routing_number");
            gson.getAdapter(new TypeToken<String>() {
            }).write(writer, obj.getRoutingNumber());
            writer.name("bank_name");
            gson.getAdapter(new TypeToken<String>() {
            }).write(writer, obj.getBankName());
            writer.endObject();
        } else {
            writer.nullValue();
        }
    }

    @Override
    public AchCreditBankDetail.StripeBankDetail newInstance(boolean managed, Entity parent) {
        // The managed flag and parent are not used. A fresh id is set before the model's init
        // block runs on the new object.
        final RealmStripeBankDetail entity = new RealmStripeBankDetail();
        entity.set_id(Entity.Companion.generateId());
        AchCreditBankDetail.StripeBankDetail.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public AchCreditBankDetail.StripeBankDetail clone(AchCreditBankDetail.StripeBankDetail entity,
                                                      AchCreditBankDetail.StripeBankDetail result,
                                                      boolean includeId, Entity parent) {
        final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
        // Reuses result when one is given. A new instance keeps its generated id unless includeId
        // copies the source id. With no nested objects, the three setters complete the copy.
        final RealmStripeBankDetail clone = result != null
                ? (RealmStripeBankDetail) result
                : (RealmStripeBankDetail) newInstance(false, parent);
        if (includeId) {
            clone.set_id(obj.get_id());
        }
        clone.setAccountNumber(obj.getAccountNumber());
        clone.setRoutingNumber(obj.getRoutingNumber());
        clone.setBankName(obj.getBankName());
        return clone;
    }

    @Override
    public Exception validate(AchCreditBankDetail.StripeBankDetail entity) {
        final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
        // Returns the first missing property in a fixed order: id, account number, routing number,
        // bank name. An object missing both routing number and bank name reports only
        // getRoutingNumber. Null means every field is set.
        try {
            if (obj.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (obj.getAccountNumber() == null) {
                return new PropertyValidationException("getAccountNumber", "java.lang.String", null);
            }
            if (obj.getRoutingNumber() == null) {
                return new PropertyValidationException("getRoutingNumber", "java.lang.String", null);
            }
            if (obj.getBankName() == null) {
                return new PropertyValidationException("getBankName", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(AchCreditBankDetail.StripeBankDetail entity, boolean disconnectOnly) {
        final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
        // There are no children to visit; the object is removed from Realm only when
        // disconnectOnly is false.
        if (!disconnectOnly) {
            RealmObject.deleteFromRealm(obj);
        }
    }

    /**
     * Always false, and setDirty ignores its arguments, so dirty state asked of this type is never
     * true.
     */
    @Override
    public boolean isDirty(AchCreditBankDetail.StripeBankDetail entity) {
        return false;
    }

    @Override
    public void setDirty(AchCreditBankDetail.StripeBankDetail entity, boolean dirty) {
    }

    /**
     * Always false, and setPartial does nothing with its arguments.
     */
    @Override
    public boolean isPartial(AchCreditBankDetail.StripeBankDetail entity) {
        return false;
    }

    @Override
    public void setPartial(AchCreditBankDetail.StripeBankDetail entity, boolean partial) {
    }

    /**
     * Names are camelCase property names, unlike the snake_case JSON keys. An unknown name throws
     * a RuntimeException that includes it.
     */
    @Override
    public <V> V getFieldValue(AchCreditBankDetail.StripeBankDetail entity, String fieldName) {
        final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
        if (fieldName.equals("_id")) {
            return (V) (String) obj.get_id();
        } else if (fieldName.equals("accountNumber")) {
            return (V) (String) obj.getAccountNumber();
        } else if (fieldName.equals("routingNumber")) {
            return (V) (String) obj.getRoutingNumber();
        } else if (fieldName.equals("bankName")) {
            return (V) (String) obj.getBankName();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmStripeBankDetail doesn't have field: %s",
                    fieldName));
        }
    }

    /**
     * Accepts the same four names as getFieldValue. A value that is not a String fails at the cast
     * with ClassCastException.
     */
    @Override
    public <V> void setFieldValue(AchCreditBankDetail.StripeBankDetail entity, String fieldName, V value) {
        final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
        if (fieldName.equals("_id")) {
            obj.set_id((String) value);
        } else if (fieldName.equals("accountNumber")) {
            obj.setAccountNumber((String) value);
        } else if (fieldName.equals("routingNumber")) {
            obj.setRoutingNumber((String) value);
        } else if (fieldName.equals("bankName")) {
            obj.setBankName((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmStripeBankDetail doesn't have field: %s",
                    fieldName));
        }
    }

    /**
     * The object holds no references to other entities, so there are no backlinks to set.
     */
    @Override
    public void ensureBacklinks(final AchCreditBankDetail.StripeBankDetail entity) {
        final RealmStripeBankDetail obj = (RealmStripeBankDetail) entity;
    }
}
