/*
 * Converts a partner bank account between JSON and its Realm object, and lets other code copy,
 * check, delete and access it by property name. evaluateJsonMap reads a JSON object into a map
 * keyed by JSON name. It keeps only the four names in deserializeFields, each read with the Gson
 * adapter for its type. applyJsonMap then copies the keys that are present onto a
 * RealmPartnerBankAccount, and copyToJson writes the same four names back out. The key and
 * unique-property lookups return null, isDirty and isPartial return false, and their setters store
 * nothing. getFieldValue and setFieldValue go by the entity's property names, not by the JSON
 * names.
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
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccount> {

	/**
	 * Maps each accepted JSON name to the Gson type used to read its value. It is filled once in
	 * the static block and shared by every instance, and any name missing from it is skipped
	 * during parsing.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
		deserializeFields.put("name", new TypeToken<String>(){});
		deserializeFields.put("routing_number", new TypeToken<String>(){});
		deserializeFields.put("account_number", new TypeToken<String>(){});
		deserializeFields.put("currency", new TypeToken<Currency>(){});
    }

	public Class<I2gMoneyContext.BankingDetails.PartnerBankAccount> getEntityClass() {
		return I2gMoneyContext.BankingDetails.PartnerBankAccount.class;
	}

	/**
	 * No DAO type is given for this entity, and the key and unique-property methods below also
	 * return null.
	 */
	public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccount, ?>> getDaoClass() {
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

	public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccount entity) {
		return null;
	}

	public String getUniquePropertyValue(Map<String, ?> jsonMap) {
		return null;
	}

	public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccount entity) {
		return null;
	}

	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> jsonMap = new HashMap<>();
		// A JSON null produces an empty map, not null, so a later applyJsonMap with that map
		// changes nothing.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return jsonMap;
		}
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			// For example, {"name":"A","extra":1} reads "name" as a String and skips "extra",
			// giving {name=A}.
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
	public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, Map<String, ?> jsonMap, boolean created) {
		// The entity must be a RealmPartnerBankAccount, or this cast throws ClassCastException.
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount)entity1;
        // Only keys present in the map are applied, so a missing key keeps the current value,
        // while a key mapped to null sets null.
        if (jsonMap.containsKey("name")) {
            entity.setName((String)jsonMap.get("name"));
        }
        
        if (jsonMap.containsKey("routing_number")) {
            entity.setRoutingNumber((String)jsonMap.get("routing_number"));
        }
        
        if (jsonMap.containsKey("account_number")) {
            entity.setAccountNumber((String)jsonMap.get("account_number"));
        }
        
        if (jsonMap.containsKey("currency")) {
            entity.setCurrency((Currency)jsonMap.get("currency"));
        }
	}

	@Override
	public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, Gson gson, JsonWriter writer) throws IOException {
		if (entity1 == null) {
			writer.nullValue();
			return;
		}
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount) entity1;
		writer.beginObject();
		writer.name("name");
		// Writes all four names in a fixed order, using the same names and types that
		// evaluateJsonMap reads, so the output can be parsed back by this class.
		gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getName());
		writer.name("routing_number");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getRoutingNumber());
		writer.name("account_number");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getAccountNumber());
		writer.name("currency");
		gson.getAdapter(new TypeToken<Currency>(){}).write(writer, entity.getCurrency());
		writer.endObject();
	}

	@Override
	public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1) {
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount)entity1;
	}

	@Override
	public I2gMoneyContext.BankingDetails.PartnerBankAccount newInstance(boolean partial, Entity backlinkEntity) {
        RealmPartnerBankAccount entity = new RealmPartnerBankAccount();
        // Each new object gets a freshly generated _id before the model's init block runs. The
        // partial and backlinkEntity arguments are not used here.
        entity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccount.Companion.getInitBlock().invoke(entity);
	    return entity;
	}

	@Override
	public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1) {
		return false;
	}

	@Override
	public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, boolean dirty) {
	}

	@Override
	public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1) {
		return false;
	}

	@Override
	public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, boolean partial) {
	}

	@Override
	public I2gMoneyContext.BankingDetails.PartnerBankAccount clone(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, I2gMoneyContext.BankingDetails.PartnerBankAccount existingInstance, boolean reassignPK, Entity backlinkEntity) {
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount)entity1;
		// Reuses existingInstance when one is given. Otherwise it builds a new object, which
		// already carries its own generated _id.
		RealmPartnerBankAccount instance = (RealmPartnerBankAccount)(existingInstance != null ? existingInstance : newInstance(false, backlinkEntity));
		instance.setName(entity.getName());
		instance.setRoutingNumber(entity.getRoutingNumber());
		instance.setAccountNumber(entity.getAccountNumber());
		// Without reassignPK the copy keeps its own _id, so the source and the copy end up with
		// different ids.
		if (reassignPK) {
			instance.set_id(entity.get_id());
		}
		instance.setCurrency(entity.getCurrency());
		return instance;
	}

	@Override
	public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1) {
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount)entity1;
		try {
			// Checks run in order, and the first null property returns a
			// PropertyValidationException naming its getter and type. A null return means every
			// check passed, and any exception raised by a getter is returned rather than thrown.
			if (entity.getName() == null) return new PropertyValidationException("getName", "java.lang.String", null);
			if (entity.getRoutingNumber() == null) return new PropertyValidationException("getRoutingNumber", "java.lang.String", null);
			if (entity.getAccountNumber() == null) return new PropertyValidationException("getAccountNumber", "java.lang.String", null);
			if (entity.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
			if (entity.getCurrency() == null) return new PropertyValidationException("getCurrency", "java.util.Currency", null);
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, boolean markAsDeleted) {
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount)entity1;
		// When markAsDeleted is true the object stays in the Realm. When it is false the object is
		// removed, and no other objects are touched.
		if (!markAsDeleted) {
			RealmObject.deleteFromRealm(entity);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, String fieldName) {
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount)entity1;
			// Matches property names such as routingNumber and _currency, not JSON names like
			// routing_number. Any other name throws a RuntimeException.
			if (fieldName.equals("name")) {
				return (V)entity.getName();
			}
			if (fieldName.equals("routingNumber")) {
				return (V)entity.getRoutingNumber();
			}
			if (fieldName.equals("accountNumber")) {
				return (V)entity.getAccountNumber();
			}
			if (fieldName.equals("_currency")) {
				return (V)entity.get_currency();
			}
			if (fieldName.equals("_id")) {
				return (V)entity.get_id();
			}
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPartnerBankAccount doesn't have field: %s", fieldName));
	}

	@Override
	public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccount entity1, String fieldName, V value) {
		RealmPartnerBankAccount entity = (RealmPartnerBankAccount)entity1;
			if (fieldName.equals("name")) {
				entity.setName((String)value);
				return;
			}
			if (fieldName.equals("routingNumber")) {
				entity.setRoutingNumber((String)value);
				return;
			}
			if (fieldName.equals("accountNumber")) {
				entity.setAccountNumber((String)value);
				return;
			}
			if (fieldName.equals("_currency")) {
				// _currency is set from a String here, while applyJsonMap and clone use
				// setCurrency with a Currency.
				entity.set_currency((String)value);
				return;
			}
			if (fieldName.equals("_id")) {
				entity.set_id((String)value);
				return;
			}
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPartnerBankAccount doesn't have field: %s", fieldName));
	}
}
