/*
 * Converts a banking processing time range between JSON "min"/"max" and the lowerBound/upperBound
 * properties of a RealmBankingProcessingTime. evaluateJsonMap reads the two integers into a map,
 * applyJsonMap copies the keys that are present onto the entity, and copyToJson writes both back
 * under the same names. newInstance, clone, validate and cascadeDelete cover creating, copying,
 * checking and removing the object. getFieldValue and setFieldValue go by property names. The key
 * lookups return null, isDirty and isPartial return false, and their setters store nothing.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.I2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryBankingProcessingTimeEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime> {

	/**
	 * Only "min" and "max" are read, both as Integer. Other JSON names are skipped while parsing.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
		deserializeFields.put("min", new TypeToken<Integer>(){});
		deserializeFields.put("max", new TypeToken<Integer>(){});
    }

	public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime> getEntityClass() {
		return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class;
	}

	/**
	 * No DAO type is given for this entity, and the key and unique-property methods below also
	 * return null.
	 */
	public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime, ?>> getDaoClass() {
		return null;
	}

	public String getServerPrimaryKeyFieldName() {
		return null;
	}

	public String getUniquePropertyFieldName() {
		return null;
	}

	public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
		return null;
	}

	public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
		return null;
	}

	public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity) {
		return null;
	}

	public String getUniquePropertyValue(Map<String, ?> jsonMap) {
		return null;
	}

	public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity) {
		return null;
	}

	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> jsonMap = new HashMap<>();
		// A JSON null becomes an empty map, so applying it leaves both bounds unchanged.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return jsonMap;
		}
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			// For example, {"min":1,"max":3,"unit":"days"} gives {min=1, max=3}, and "unit" is
			// skipped.
			TypeToken adapterType = deserializeFields.get(name);
			if (adapterType != null) {
				TypeAdapter typeAdapter = gson.getAdapter(adapterType);
				jsonMap.put(name, typeAdapter.read(reader));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return jsonMap;
	}

	@Override
	public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, Map<String, ?> jsonMap, boolean created) {
		// The entity must be a RealmBankingProcessingTime, or this cast throws ClassCastException.
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime)entity1;
        // JSON "min" goes to lowerBound and "max" to upperBound. A key that is absent leaves its
        // bound unchanged.
        if (jsonMap.containsKey("min")) {
            entity.setLowerBound((Integer)jsonMap.get("min"));
        }
        
        if (jsonMap.containsKey("max")) {
            entity.setUpperBound((Integer)jsonMap.get("max"));
        }
	}

	@Override
	public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, Gson gson, JsonWriter writer) throws IOException {
		if (entity1 == null) {
			writer.nullValue();
			return;
		}
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime) entity1;
		writer.beginObject();
		writer.name("min");
		// Writes the bounds back under "min" and "max", the same names evaluateJsonMap reads, so
		// output from here parses back into the same values.
		gson.getAdapter(new TypeToken<Integer>(){}).write(writer, entity.getLowerBound());
		writer.name("max");
		gson.getAdapter(new TypeToken<Integer>(){}).write(writer, entity.getUpperBound());
		writer.endObject();
	}

	@Override
	public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1) {
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime)entity1;
	}

	@Override
	public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime newInstance(boolean partial, Entity backlinkEntity) {
        RealmBankingProcessingTime entity = new RealmBankingProcessingTime();
        // A fresh _id is set before the model's init block runs. The partial and backlinkEntity
        // arguments are ignored.
        entity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.Companion.getInitBlock().invoke(entity);
	    return entity;
	}

	@Override
	public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1) {
		return false;
	}

	@Override
	public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, boolean dirty) {
	}

	@Override
	public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1) {
		return false;
	}

	@Override
	public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, boolean partial) {
	}

	@Override
	public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime existingInstance, boolean reassignPK, Entity backlinkEntity) {
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime)entity1;
		// Uses existingInstance when one is given, otherwise a new object with its own generated
		// _id.
		RealmBankingProcessingTime instance = (RealmBankingProcessingTime)(existingInstance != null ? existingInstance : newInstance(false, backlinkEntity));
		instance.setLowerBound(entity.getLowerBound());
		instance.setUpperBound(entity.getUpperBound());
		// The source's _id is copied only when reassignPK is set. Otherwise the copy keeps its own
		// id.
		if (reassignPK) {
			instance.set_id(entity.get_id());
		}
		return instance;
	}

	@Override
	public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1) {
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime)entity1;
		try {
			// Only _id is required, and the bounds are not checked here. A null result means the
			// object is valid, and a getter failure is returned rather than thrown.
			if (entity.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, boolean markAsDeleted) {
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime)entity1;
		// If markAsDeleted is true the object is left in place. If it is false the object is
		// removed from the Realm.
		if (!markAsDeleted) {
			RealmObject.deleteFromRealm(entity);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, String fieldName) {
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime)entity1;
			// Names here are the property names lowerBound and upperBound, not min and max.
			// Integer.valueOf boxes each bound so it can be returned as the generic V.
			if (fieldName.equals("lowerBound")) {
				return (V)Integer.valueOf(entity.getLowerBound());
			}
			if (fieldName.equals("upperBound")) {
				return (V)Integer.valueOf(entity.getUpperBound());
			}
			if (fieldName.equals("_id")) {
				return (V)entity.get_id();
			}
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBankingProcessingTime doesn't have field: %s", fieldName));
	}

	@Override
	public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime entity1, String fieldName, V value) {
		RealmBankingProcessingTime entity = (RealmBankingProcessingTime)entity1;
			if (fieldName.equals("lowerBound")) {
				// value must be an Integer for the bounds and a String for _id, or the cast throws
				// ClassCastException. Any other field name throws a RuntimeException.
				entity.setLowerBound((Integer)value);
				return;
			}
			if (fieldName.equals("upperBound")) {
				entity.setUpperBound((Integer)value);
				return;
			}
			if (fieldName.equals("_id")) {
				entity.set_id((String)value);
				return;
			}
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBankingProcessingTime doesn't have field: %s", fieldName));
	}
}
