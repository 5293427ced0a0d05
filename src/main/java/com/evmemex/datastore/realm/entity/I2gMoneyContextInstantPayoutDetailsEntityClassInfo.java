/*
 * Maps instant-payout details, an available amount and a fee, between the Realm object, lookups by
 * property name, and a JSON object with the keys available_amount and payout_fee. JSON input
 * passes through evaluateJsonMap, which keeps only the whitelisted keys as Long values, and then
 * through applyJsonMap. copyToJson writes both keys back. The _id is generated in newInstance and
 * copied only on request by clone. It is never read from or written to JSON. Key lookups, dirty
 * and partial flags and the DAO class are fixed null or false values.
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
import com.evmemex.datastore.model.I2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextInstantPayoutDetailsEntityClassInfo implements EntityClassInfo<I2gMoneyContext.InstantPayoutDetails> {

    @Override
	public Class<I2gMoneyContext.InstantPayoutDetails> getEntityClass() {
		return I2gMoneyContext.InstantPayoutDetails.class;
	}

	@Override
	public <V> V getFieldValue(I2gMoneyContext.InstantPayoutDetails entity, String fieldName) {
        // Names here are the model's camelCase property names, not the snake_case JSON keys.
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
        if (fieldName.equals("availableAmount")) {
            // The getters return primitives, which are boxed to Long so they fit the generic
            // return type V.
            return (V) (Long) realmObject.getAvailableAmount();
        } else if (fieldName.equals("payoutFee")) {
            return (V) (Long) realmObject.getPayoutFee();
        } else if (fieldName.equals("_id")) {
            return (V) realmObject.get_id();
        } else {
            // Unknown names, including the JSON spellings, throw rather than return null.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails doesn't have field: %s", fieldName));
        }
	}

    @Override public <V> void setFieldValue(I2gMoneyContext.InstantPayoutDetails entity, String fieldName, V newValue) {
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
        if (fieldName.equals("availableAmount")) {
            // newValue must be a Long; an Integer such as 5 fails the cast even though the number
            // fits.
            realmObject.setAvailableAmount((Long) newValue);
        } else if (fieldName.equals("payoutFee")) {
            realmObject.setPayoutFee((Long) newValue);
        } else if (fieldName.equals("_id")) {
            realmObject.set_id((String) newValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails doesn't have field: %s", fieldName));
        }
    }

	/**
	 * Together with the key-value getters below, this reports no server key and no unique property
	 * for this type, since each returns null.
	 */
	@Override
	public String getServerPrimaryKeyFieldName() {
        return null;
	}

	@Override
	public String getUniquePropertyFieldName() {
        return null;
	}

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.InstantPayoutDetails entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.InstantPayoutDetails entity) {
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

    /**
     * isDirty and isPartial are always false, and their setters do nothing, so no change tracking
     * applies to this type.
     */
    @Override
    public boolean isDirty(I2gMoneyContext.InstantPayoutDetails entity) {
        return false;
    }

    @Override
    public void setDirty(I2gMoneyContext.InstantPayoutDetails entity, boolean dirty) {
    }

    @Override
    public boolean isPartial(I2gMoneyContext.InstantPayoutDetails entity) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.InstantPayoutDetails entity, boolean isPartial) {
    }

    /**
     * Returns null: no DAO class is given for this type.
     */
    @Override
	public Class<? extends Dao<I2gMoneyContext.InstantPayoutDetails, ?>> getDaoClass() {
        return null;
		}

    /**
     * Only _id is required. The two amounts are not checked here, and a problem is returned rather
     * than thrown.
     */
    @Override
    public Exception validate(I2gMoneyContext.InstantPayoutDetails entity) {
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
        try {
            if (realmObject.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
        }

    @Override
    public void ensureBacklinks(I2gMoneyContext.InstantPayoutDetails entity) {
        // The cast is the only effect: there are no backlinks to set.
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
        }

    /**
     * Both JSON fields are read with Gson's Long adapter, so {"available_amount":1250} yields the
     * Long 1250 in the map.
     */
    private static final Map<String, TypeToken> deserializeFields =
        new HashMap<String, TypeToken>();
	static {
        deserializeFields.put("available_amount", new TypeToken<Long>(){});
        deserializeFields.put("payout_fee", new TypeToken<Long>(){});
        }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // A JSON null input produces an empty map, which applyJsonMap then treats as having no
        // fields to change.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            TypeToken fieldType = deserializeFields.get(fieldName);
            if (fieldType != null) {
                jsonMap.put(
                    fieldName,
                    gson.getAdapter(fieldType).read(reader)
                );
            } else {
                // Keys outside the whitelist, including any "_id", are consumed and discarded so
                // the next name lines up.
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
        }

    @Override
    public void applyJsonMap(I2gMoneyContext.InstantPayoutDetails entity, Map<String, ?> jsonMap, boolean fromServer) {
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
        // Only keys present in the map are written, so a partial object such as {"payout_fee":50}
        // updates the fee and leaves the amount as it was.
        if (jsonMap.containsKey("available_amount")) {
            realmObject.setAvailableAmount((Long) jsonMap.get("available_amount"));
        }
        if (jsonMap.containsKey("payout_fee")) {
            realmObject.setPayoutFee((Long) jsonMap.get("payout_fee"));
        }
        }

	@Override
    public void copyToJson(I2gMoneyContext.InstantPayoutDetails entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null; otherwise both amounts are always written and _id
        // is left out.
        if (entity == null) {
            writer.nullValue();
            return;
		}
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
		writer.beginObject();

        writer.name("available_amount");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, realmObject.getAvailableAmount());

        writer.name("payout_fee");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, realmObject.getPayoutFee());

        writer.endObject();
	}

    @Override
    public I2gMoneyContext.InstantPayoutDetails newInstance(boolean
        settingDefaultValues, Entity parent) {
        // Each new instance gets a generated _id first, then the init block runs on the unmanaged
        // object.
        RealmInstantPayoutDetails realmObject = new RealmInstantPayoutDetails();
        realmObject.set_id(Entity.Companion.generateId());
        I2gMoneyContext.InstantPayoutDetails.Companion.getInitBlock().invoke(realmObject);
        return realmObject;
    }

    @Override
    public I2gMoneyContext.InstantPayoutDetails clone(I2gMoneyContext.InstantPayoutDetails entity,
        I2gMoneyContext.InstantPayoutDetails clonedEntity, boolean copyId, Entity parent) {
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
        if (clonedEntity == null) {
            // Without a target, a new instance is made, and it brings its own generated _id.
            clonedEntity = newInstance(false, parent);
        }
        RealmInstantPayoutDetails realmClonedObject = (RealmInstantPayoutDetails) clonedEntity;
        realmClonedObject.setAvailableAmount(realmObject.getAvailableAmount());
        realmClonedObject.setPayoutFee(realmObject.getPayoutFee());
        // If copyId is false, the target keeps its own _id, so the clone has the same amounts but
        // a separate identity.
        if (copyId) {
            realmClonedObject.set_id(realmObject.get_id());
        }
        return realmClonedObject;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.InstantPayoutDetails entity, boolean forceDelete) {
        RealmInstantPayoutDetails realmObject = (RealmInstantPayoutDetails) entity;
        // deleteFromRealm runs only when forceDelete is false; a true value leaves the object
        // untouched here.
        if (!forceDelete) {
            RealmObject.deleteFromRealm(realmObject);
        }
    }
}
