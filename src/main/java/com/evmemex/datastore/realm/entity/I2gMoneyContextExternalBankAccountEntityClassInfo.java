/*
 * Maps a bank-account entity between its Realm object, generic field access by name, and a
 * snake_case JSON form. Inbound JSON is first read into a plain map by evaluateJsonMap, using the
 * deserializeFields whitelist, and then written onto the object by applyJsonMap. copyToJson writes
 * the same five keys back out. The _id field is reachable only through setFieldValue, newInstance
 * and clone, never through JSON. Every method casts its entity to RealmExternalBankAccount, so any
 * other implementation of the model type fails with ClassCastException. The key, dirty and partial
 * hooks are fixed constants, so this type carries no sync key or change flags.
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

public class I2gMoneyContextExternalBankAccountEntityClassInfo implements EntityClassInfo<I2gMoneyContext.ExternalBankAccount> {

    @Override
	public Class<I2gMoneyContext.ExternalBankAccount> getEntityClass() {
		return I2gMoneyContext.ExternalBankAccount.class;
	}

	@Override
	public <V> V getFieldValue(I2gMoneyContext.ExternalBankAccount entity, String fieldName) {
        // getFieldValue takes model property names such as "name" and "lastFourAccountNumber", not
        // the JSON keys. The unchecked cast to V only fails where the caller assigns the result to
        // an incompatible type.
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
        if (fieldName.equals("bankName")) {
            return (V) realmObject.getBankName();
        } else if (fieldName.equals("name")) {
            return (V) realmObject.getName();
        } else if (fieldName.equals("lastFourAccountNumber")) {
            return (V) realmObject.getLastFourAccountNumber();
        } else if (fieldName.equals("bankLogo")) {
            return (V) realmObject.getBankLogo();
        } else if (fieldName.equals("isRtpEligible")) {
            // The primitive result is boxed so it can pass through the generic return type.
            return (V) (Boolean) realmObject.isRtpEligible();
        } else if (fieldName.equals("_id")) {
            return (V) realmObject.get_id();
        } else {
            // Any name not listed, including a JSON key such as "bank_name", ends here with an
            // exception rather than a null.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmExternalBankAccount doesn't have field: %s", fieldName));
        }
	}

    @Override public <V> void setFieldValue(I2gMoneyContext.ExternalBankAccount entity, String fieldName, V newValue) {
        // The value is cast to the field's own type, so passing, say, a Long for "bankName" throws
        // ClassCastException.
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
        if (fieldName.equals("bankName")) {
            realmObject.setBankName((String) newValue);
        } else if (fieldName.equals("name")) {
            realmObject.setName((String) newValue);
        } else if (fieldName.equals("lastFourAccountNumber")) {
            realmObject.setLastFourAccountNumber((String) newValue);
        } else if (fieldName.equals("bankLogo")) {
            realmObject.setBankLogo((String) newValue);
        } else if (fieldName.equals("isRtpEligible")) {
            realmObject.setRtpEligible((Boolean) newValue);
        } else if (fieldName.equals("_id")) {
            realmObject.set_id((String) newValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmExternalBankAccount doesn't have field: %s", fieldName));
        }
    }

	/**
	 * This method and the six key-value getters below all return null, so this type has neither a
	 * server primary key nor a unique property.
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
    public String getServerPrimaryKeyValue(I2gMoneyContext.ExternalBankAccount entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.ExternalBankAccount entity) {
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
     * isDirty is always false, and setDirty and setPartial ignore their argument, so these flags
     * never change for this type.
     */
    @Override
    public boolean isDirty(I2gMoneyContext.ExternalBankAccount entity) {
        return false;
    }

    @Override
    public void setDirty(I2gMoneyContext.ExternalBankAccount entity, boolean dirty) {
    }

    @Override
    public boolean isPartial(I2gMoneyContext.ExternalBankAccount entity) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.ExternalBankAccount entity, boolean isPartial) {
    }

    /**
     * Returns null: no DAO class is given for this type.
     */
    @Override
	public Class<? extends Dao<I2gMoneyContext.ExternalBankAccount, ?>> getDaoClass() {
        return null;
		}

    /**
     * Reports a problem by returning it instead of throwing, and returns null when valid.
     * lastFourAccountNumber is checked before _id, so if both are null only the first is reported.
     * Any exception from a getter is caught and returned the same way.
     */
    @Override
    public Exception validate(I2gMoneyContext.ExternalBankAccount entity) {
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
        try {
            if (realmObject.getLastFourAccountNumber() == null) {
                return new PropertyValidationException("getLastFourAccountNumber", "java.lang.String", null);
            }
            if (realmObject.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
        }

    @Override
    public void ensureBacklinks(I2gMoneyContext.ExternalBankAccount entity) {
        // The cast is the only effect: a non-Realm entity throws ClassCastException, and no
        // backlinks are set.
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
        }

    /**
     * Whitelist of accepted JSON keys and the Gson type each is read as. It is filled once in the
     * static block and only read afterwards. It has no _id entry.
     */
    private static final Map<String, TypeToken> deserializeFields =
        new HashMap<String, TypeToken>();
	static {
        deserializeFields.put("bank_name", new TypeToken<String>(){});
        deserializeFields.put("owner_name", new TypeToken<String>(){});
        deserializeFields.put("account_number_last4", new TypeToken<String>(){});
        deserializeFields.put("bank_logo", new TypeToken<String>(){});
        deserializeFields.put("rtp_eligible", new TypeToken<Boolean>(){});
        }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // A JSON null yields an empty map, so a later applyJsonMap changes nothing. Example:
        // {"bank_name":"A","rtp_eligible":true,"x":1} gives {bank_name:"A", rtp_eligible:true}.
        Map<String, Object> jsonMap = new HashMap<String, Object>();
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
                // Unknown keys such as "x" are skipped whole, nested values included, so the
                // reader stays aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
        }

    @Override
    public void applyJsonMap(I2gMoneyContext.ExternalBankAccount entity, Map<String, ?> jsonMap, boolean fromServer) {
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
        // containsKey separates an absent key, which leaves the field unchanged, from a key read
        // as JSON null, which sets the field to null.
        if (jsonMap.containsKey("bank_name")) {
            realmObject.setBankName((String) jsonMap.get("bank_name"));
        }
        if (jsonMap.containsKey("owner_name")) {
            // The JSON key "owner_name" feeds the model's name property.
            realmObject.setName((String) jsonMap.get("owner_name"));
        }
        if (jsonMap.containsKey("account_number_last4")) {
            realmObject.setLastFourAccountNumber((String) jsonMap.get("account_number_last4"));
        }
        if (jsonMap.containsKey("bank_logo")) {
            realmObject.setBankLogo((String) jsonMap.get("bank_logo"));
        }
        if (jsonMap.containsKey("rtp_eligible")) {
            realmObject.setRtpEligible((Boolean) jsonMap.get("rtp_eligible"));
        }
        }

	@Override
    public void copyToJson(I2gMoneyContext.ExternalBankAccount entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity writes JSON null, which evaluateJsonMap reads back as an empty map.
        if (entity == null) {
            writer.nullValue();
            return;
		}
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
		writer.beginObject();

        // All five keys are always written, in fixed order, and _id is never written, so a JSON
        // round trip keeps the local id.
        writer.name("bank_name");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmObject.getBankName());

        writer.name("owner_name");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmObject.getName());

        writer.name("account_number_last4");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmObject.getLastFourAccountNumber());

        writer.name("bank_logo");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmObject.getBankLogo());

        writer.name("rtp_eligible");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, realmObject.isRtpEligible());

        writer.endObject();
	}

    @Override
    public I2gMoneyContext.ExternalBankAccount newInstance(boolean
        settingDefaultValues, Entity parent) {
        // The fresh object gets a generated _id before the init block runs, so the block already
        // sees an id. lastFourAccountNumber is not set here, so validate fails on a new instance
        // unless the init block or a later setter fills it.
        RealmExternalBankAccount realmObject = new RealmExternalBankAccount();
        realmObject.set_id(Entity.Companion.generateId());
        I2gMoneyContext.ExternalBankAccount.Companion.getInitBlock().invoke(realmObject);
        return realmObject;
    }

    @Override
    public I2gMoneyContext.ExternalBankAccount clone(I2gMoneyContext.ExternalBankAccount entity,
        I2gMoneyContext.ExternalBankAccount clonedEntity, boolean copyId, Entity parent) {
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
        if (clonedEntity == null) {
            // With no target given, newInstance(false, parent) creates one that already has its
            // own generated _id.
            clonedEntity = newInstance(false, parent);
        }
        RealmExternalBankAccount realmClonedObject = (RealmExternalBankAccount) clonedEntity;
        realmClonedObject.setBankName(realmObject.getBankName());
        realmClonedObject.setName(realmObject.getName());
        realmClonedObject.setLastFourAccountNumber(realmObject.getLastFourAccountNumber());
        realmClonedObject.setBankLogo(realmObject.getBankLogo());
        realmClonedObject.setRtpEligible(realmObject.isRtpEligible());
        // When copyId is false, the clone keeps the target's existing or newly generated _id, so
        // the copy and the source are distinct records.
        if (copyId) {
            realmClonedObject.set_id(realmObject.get_id());
        }
        return realmClonedObject;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.ExternalBankAccount entity, boolean forceDelete) {
        RealmExternalBankAccount realmObject = (RealmExternalBankAccount) entity;
        // The Realm object is removed only when forceDelete is false; when it is true, this method
        // does nothing.
        if (!forceDelete) {
            RealmObject.deleteFromRealm(realmObject);
        }
    }
}
