/*
 * Maps the Appointment.Content.Contact model onto its Realm-backed class RealmTimeContentContact
 * for JSON reading and writing, cloning, validation, deletion and dirty/partial tracking. Incoming
 * JSON goes through evaluateJsonMap, which turns an object into a field-name map using the static
 * deserializeFields table, and then through applyJsonMap, which copies that map onto an instance.
 * Nested address data is always handed to the EntityClassInfo for AddressData, obtained from
 * EntityClassInfo.Companion.from, with the contact passed as parent where a parent is needed. A
 * contact has no local key, server key or unique property, so those lookups return null. Most
 * methods cast the contact to RealmTimeContentContact, so any other implementation fails with a
 * ClassCastException.
 */
package com.evmemex.datastore.realm.entity;

import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.Appointment;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableAddressData;

public class AppointmentContentContactEntityClassInfo implements EntityClassInfo<Appointment.Content.Contact> {
    /**
     * Table of the JSON keys that evaluateJsonMap reads, each with the Gson type to read its value
     * as. Keys not listed here, including "_id", are skipped on input. address_data is read as a
     * JsonMapEntity so the nested object stays a map until applyJsonMap hands it to the
     * AddressData info.
     */
    private static final java.util.Map<java.lang.String, com.google.gson.reflect.TypeToken> deserializeFields = new java.util.HashMap<java.lang.String, com.google.gson.reflect.TypeToken>();

    static {
        deserializeFields.put("name", new com.google.gson.reflect.TypeToken<java.lang.String>() {
        });
        deserializeFields.put("phone", new com.google.gson.reflect.TypeToken<java.lang.String>() {
        });
        deserializeFields.put("email", new com.google.gson.reflect.TypeToken<java.lang.String>() {
        });
        deserializeFields.put("address", new com.google.gson.reflect.TypeToken<java.lang.String>() {
        });
        deserializeFields.put("address_data", new com.google.gson.reflect.TypeToken<com.evmemex.datastore.JsonMapEntity<AddressData>>() {
        });
    }

    @Override public Class<Appointment.Content.Contact> getEntityClass() {
        return Appointment.Content.Contact.class;
    }

    /**
     * A contact carries no local primary key, so this returns null whatever the map holds.
     */
    @Override public String getLocalPrimaryKeyValue(java.util.Map<String, ?> map) {
        return null;
    }

    /**
     * This and the other server-key and unique-property methods below return null, because a
     * contact has neither.
     */
    @Override public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override public String getServerPrimaryKeyValue(Appointment.Content.Contact instance) {
        return null;
    }

    @Override public String getServerPrimaryKeyValue(java.util.Map<String, ?> map) {
        return null;
    }

    @Override public String getUniquePropertyFieldName() {
        return null;
    }

    @Override public String getUniquePropertyValue(Appointment.Content.Contact instance) {
        return null;
    }

    @Override public String getUniquePropertyValue(java.util.Map<String, ?> map) {
        return null;
    }

    /**
     * Returns an empty map for a JSON null and otherwise one entry per known key, so
     * {"name":"Ann","x":1} gives {name=Ann}. If a key repeats, the later value replaces the
     * earlier one in the HashMap.
     */
    @Override public java.util.Map<String, Object> evaluateJsonMap(com.google.gson.Gson gson, com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
        java.util.Map<java.lang.String, java.lang.Object> jsonMap = new java.util.HashMap<java.lang.String, java.lang.Object>();

        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            // The null token must be consumed, so that the reader is left after this value for the
            // caller.
            jsonReader.nextNull();
            return jsonMap;
        }

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            java.lang.String key = jsonReader.nextName();
            com.google.gson.reflect.TypeToken typeToken = deserializeFields.get(key);
            if (typeToken != null) {
                Object obj = gson.getAdapter(typeToken).read(jsonReader);
                jsonMap.put(key, obj);
            } else {
                // Unknown keys still need their value skipped; without this the next nextName call
                // would meet a value, not a name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return jsonMap;
    }

    /**
     * Only keys present in the map change the instance, so a partial map leaves the other fields
     * as they were. A key mapped to null sets that field to null. forceReplace has no effect on
     * the plain fields; it is only passed on to the address data.
     */
    @Override public void applyJsonMap(Appointment.Content.Contact contact, java.util.Map<String, ?> jsonMap, boolean forceReplace) {
        RealmTimeContentContact instance = (RealmTimeContentContact) contact;

        if (jsonMap.containsKey("name")) {
            instance.setName((java.lang.String)jsonMap.get("name"));
        }

        if (jsonMap.containsKey("phone")) {
            instance.setPhone((java.lang.String)jsonMap.get("phone"));
        }

        if (jsonMap.containsKey("email")) {
            instance.setEmail((java.lang.String)jsonMap.get("email"));
        }

        if (jsonMap.containsKey("address")) {
            instance.setAddress((java.lang.String)jsonMap.get("address"));
        }

        // A null address_data clears the nested object. A non-null one is merged into the existing
        // address data, or into a new one if none exists yet.
        if (jsonMap.containsKey("address_data")) {
            com.evmemex.datastore.JsonMapEntity<AddressData> entityJsonMap = null; // evmemex.datastore.model.AddressData
            {
                java.lang.Object jsonValue = jsonMap.get("address_data");
                //noinspection unchecked
                entityJsonMap = (com.evmemex.datastore.JsonMapEntity<AddressData>)jsonValue;
            }
            if (entityJsonMap != null) {
                EntityClassInfo<AddressData> entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
                MutableAddressData entityInstance = instance.getAddressData();
                // The existing address object is reused so its id stays the same; a new one is
                // created with patchDirty true and this contact as parent.
                if (entityInstance == null) {
                    entityInstance = (MutableAddressData) entityClassInfo.newInstance(true, instance);
                    instance.setAddressData(entityInstance);
                }
                entityClassInfo.applyJsonMap(entityInstance, entityJsonMap.getMap(), forceReplace);
            } else {
                instance.setAddressData((MutableAddressData) null);
            }
        }

    }

    /**
     * Writes all five JSON fields on every call, even when their values are null. _id is not
     * written. address_data is written with Gson's AddressData adapter, not as a JsonMapEntity, so
     * its output form depends on that adapter.
     */
    @Override public void copyToJson(Appointment.Content.Contact instance, com.google.gson.Gson gson, com.google.gson.stream.JsonWriter jsonWriter) throws java.io.IOException {
        if(instance == null) {
            jsonWriter.nullValue();
            return;
        }

        //noinspection UnnecessaryLocalVariable
        RealmTimeContentContact jsonInstance = (RealmTimeContentContact) instance;
        
        jsonWriter.beginObject();

        jsonWriter.name("name");
        gson.getAdapter(new com.google.gson.reflect.TypeToken<java.lang.String>() {}).write(jsonWriter, jsonInstance.getName());

        jsonWriter.name("phone");
        gson.getAdapter(new com.google.gson.reflect.TypeToken<java.lang.String>() {}).write(jsonWriter, jsonInstance.getPhone());

        jsonWriter.name("email");
        gson.getAdapter(new com.google.gson.reflect.TypeToken<java.lang.String>() {}).write(jsonWriter, jsonInstance.getEmail());

        jsonWriter.name("address");
        gson.getAdapter(new com.google.gson.reflect.TypeToken<java.lang.String>() {}).write(jsonWriter, jsonInstance.getAddress());

        jsonWriter.name("address_data");
        gson.getAdapter(new com.google.gson.reflect.TypeToken<AddressData>() {}).write(jsonWriter, jsonInstance.getAddressData());

        jsonWriter.endObject();
    }

    /**
     * The new contact gets a freshly generated id first, and then the model's init block runs on
     * it.
     */
    @Override public Appointment.Content.Contact newInstance(boolean patchDirty, Entity parent) {
        RealmTimeContentContact instance = new RealmTimeContentContact();
        instance.set_id(Entity.Companion.generateId());
        Appointment.Content.Contact.Companion.getInitBlock().invoke(instance);

        return instance;
    }

    /**
     * When copyInstance is null, the target is a new contact with its own generated id; keepId
     * then replaces that id with the source id. Address data is cloned in depth with the same
     * keepId and the target as parent, and a source without address data clears the target's.
     */
    @Override public Appointment.Content.Contact clone(Appointment.Content.Contact contact, Appointment.Content.Contact copyInstance, boolean keepId, Entity parent) {
        RealmTimeContentContact source = (RealmTimeContentContact)contact;
        RealmTimeContentContact target = (RealmTimeContentContact)(copyInstance != null ? copyInstance 
                        : newInstance(false, parent));
        
        if(keepId) {
            target.set_id(source.get_id());
        }
        
        target.setName(source.getName());
        target.setPhone(source.getPhone());
        target.setEmail(source.getEmail());
        target.setAddress(source.getAddress());
        MutableAddressData cloneAddressData =
                source.getAddressData();
        if (cloneAddressData != null) {
            target.setAddressData((MutableAddressData)EntityClassInfo.Companion.from(AddressData.class)
                    .clone(cloneAddressData, null, keepId, target));
        } else {
            target.setAddressData((MutableAddressData)null);
        }

        return target;
    }

    /**
     * Returns the problem instead of throwing it, and null when the contact is valid. Only a
     * missing _id is checked, and any exception raised during the check is returned too.
     */
    @Override public Exception validate(Appointment.Content.Contact instance) {
        RealmTimeContentContact jsonInstance = (RealmTimeContentContact)instance;        
        
        try {
            if(jsonInstance.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            
            return null;
        } catch(Exception e) {
            return e;
        }
    }

    /**
     * Nested address data is deleted first, always with keepInstance false, so it leaves the Realm
     * even when the contact stays. The raw RealmAddressData from get_addressData is used because
     * that is the stored Realm object.
     */
    @Override public void cascadeDelete(Appointment.Content.Contact instance, boolean keepInstance) {
        RealmTimeContentContact jsonInstance = (RealmTimeContentContact)instance;
        RealmAddressData addressData = jsonInstance.get_addressData();
        if (addressData != null) {
            EntityClassInfo.Companion.from(AddressData.class).cascadeDelete(addressData, false);
        }
        // delete instance unless keepInstance is true
        if (keepInstance) {
            return;
        }

        // Reached only when keepInstance is false.
        io.realm.RealmObject.deleteFromRealm(jsonInstance);
        
    }


    /**
     * The contact has no dirty flag of its own here, so the result comes only from its address
     * data. A null contact gives false, while a null address object is passed on to the
     * AddressData info as it is.
     */
    @Override public boolean isDirty(Appointment.Content.Contact jsonInstance) {
        boolean result = false;
 
        result = jsonInstance != null ? EntityClassInfo.Companion.from(AddressData.class).isDirty(jsonInstance.getAddressData()) : false;
        if(result) {
            return true;
        }

        return false;
    }

    /**
     * Setting dirty only reaches the address data; a null contact is ignored.
     */
    @Override public void setDirty(Appointment.Content.Contact jsonInstance, boolean dirty) {

        if(jsonInstance != null) {
            EntityClassInfo.Companion.from(AddressData.class).setDirty(jsonInstance.getAddressData(), dirty);
        }

    }

    /**
     * Partial state is read from the address data alone, in the same way as isDirty.
     */
    @Override public boolean isPartial(Appointment.Content.Contact jsonInstance) {
        boolean result = false;
 
        result = jsonInstance != null ? EntityClassInfo.Companion.from(AddressData.class).isPartial(jsonInstance.getAddressData()) : false;
        if(result) {
            return true;
        }

        return false;
    }

    /**
     * Like setDirty, this only forwards the flag to the address data and does nothing for a null
     * contact.
     */
    @Override public void setPartial(Appointment.Content.Contact jsonInstance, boolean partial) {

        if(jsonInstance != null) {
            EntityClassInfo.Companion.from(AddressData.class).setPartial(jsonInstance.getAddressData(), partial);
        }

    }

    @SuppressWarnings("unchecked")
    @Override public <V> V getFieldValue(Appointment.Content.Contact instance, String name) {
        RealmTimeContentContact jsonInstance = (RealmTimeContentContact)instance;
        V value = null;

        if(name.equals("_id")) {
            value = (V)(jsonInstance.get_id());
        } else if(name.equals("name")) {
            value = (V)(jsonInstance.getName());
        } else if(name.equals("phone")) {
            value = (V)(jsonInstance.getPhone());
        } else if(name.equals("email")) {
            value = (V)(jsonInstance.getEmail());
        } else if(name.equals("address")) {
            value = (V)(jsonInstance.getAddress());
        } else if(name.equals("_addressData")) {
            value = (V)(((RealmTimeContentContact)jsonInstance).get_addressData());
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeContentContact doesn't have field: %s", name));
        }

        return value;
    }

    @SuppressWarnings("unchecked")
    @Override public <V> void setFieldValue(Appointment.Content.Contact instance, String name, V value) {
        RealmTimeContentContact jsonInstance = (RealmTimeContentContact)instance;

        if(name.equals("_id")) {
            jsonInstance.set_id((java.lang.String)value);
        } else if(name.equals("name")) {
            jsonInstance.setName((java.lang.String)value);
        } else if(name.equals("phone")) {
            jsonInstance.setPhone((java.lang.String)value);
        } else if(name.equals("email")) {
            jsonInstance.setEmail((java.lang.String)value);
        } else if(name.equals("address")) {
            jsonInstance.setAddress((java.lang.String)value);
        } else if(name.equals("_addressData")) {
            ((RealmTimeContentContact)jsonInstance).set_addressData((RealmAddressData)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeContentContact doesn't have field: %s", name));
        }

    }

    /**
     * The contact sets no backlinks of its own; only non-null address data is asked to fix its
     * backlinks.
     */
    @Override public void ensureBacklinks(Appointment.Content.Contact instance) {
        RealmTimeContentContact jsonInstance = (RealmTimeContentContact)instance;
        MutableAddressData addressData = jsonInstance.getAddressData();
        if (addressData != null) {
            EntityClassInfo.Companion.from(AddressData.class).ensureBacklinks(addressData);
        }
    }

    /**
     * Contacts have no DAO of their own, so this returns null.
     */
    @Override public Class<? extends Dao<Appointment.Content.Contact, ?>> getDaoClass() {
        return null;
    }
}
