/*
 * Converts client content records between JSON, their stored Realm objects and the datastore's
 * generic entity operations. Reading takes two steps: evaluateJsonMap turns a JSON object into a
 * map of typed values keyed by JSON name, and applyJsonMap then writes only the keys present onto
 * a RealmClientContent. The two nested address records are merged through the AddressData class
 * info. copyToJson writes the same 22 JSON keys back out, while clone, validate, the dirty and
 * partial flags and the name-based field accessors work on the stored object directly. The static
 * key table is shared by every instance and must stay in step with applyJsonMap.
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
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.Client;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableAddressData;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Most methods that take a Client.Content cast it to RealmClientContent, so callers must pass
 * objects of that class, such as those from newInstance. Anything else fails with a
 * ClassCastException before any field is touched.
 */
public class ClientContentEntityClassInfo
        implements EntityClassInfo<Client.Content> {
    /**
     * Lists the JSON keys the reader accepts and the Gson type each value is read as; keys not in
     * it are skipped. It is filled once in the static block and only read afterwards. A key added
     * here also needs a branch in applyJsonMap, or its value is read and then dropped.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("billing_name", new TypeToken<String>() {
        });
        deserializeFields.put("contact_name", new TypeToken<String>() {
        });
        deserializeFields.put("billing_address", new TypeToken<String>() {
        });
        deserializeFields.put("shipping_address", new TypeToken<String>() {
        });
        deserializeFields.put("shipping_address_same_as_billing", new TypeToken<Boolean>() {
        });
        deserializeFields.put("email", new TypeToken<String>() {
        });
        deserializeFields.put("phone", new TypeToken<String>() {
        });
        deserializeFields.put("mobile", new TypeToken<String>() {
        });
        deserializeFields.put("website", new TypeToken<String>() {
        });
        deserializeFields.put("terms", new TypeToken<Integer>() {
        });
        deserializeFields.put("notes", new TypeToken<String>() {
        });
        deserializeFields.put("tax_number", new TypeToken<String>() {
        });
        deserializeFields.put("reference_number", new TypeToken<String>() {
        });
        deserializeFields.put("latitude", new TypeToken<Double>() {
        });
        deserializeFields.put("longitude", new TypeToken<Double>() {
        });
        deserializeFields.put("fax", new TypeToken<String>() {
        });
        deserializeFields.put("pager", new TypeToken<String>() {
        });
        deserializeFields.put("other", new TypeToken<String>() {
        });
        deserializeFields.put("territory", new TypeToken<String>() {
        });
        // Address data is read as a JsonMapEntity rather than as an AddressData, so applyJsonMap
        // receives a field map it can apply onto an existing nested record instead of building a
        // replacement object.
        deserializeFields.put("billing_address_data", new TypeToken<JsonMapEntity<AddressData>>() {
        });
        deserializeFields.put("shipping_address_data", new TypeToken<JsonMapEntity<AddressData>>() {
        });
        deserializeFields.put("locale", new TypeToken<Locale>() {
        });
    }

    @Override
    public Class<Client.Content> getEntityClass() {
        return Client.Content.class;
    }

    /**
     * Consumes exactly one JSON value from the reader: a null, which yields an empty map, or an
     * object. For an object, each name is looked up in deserializeFields, known keys are read with
     * the Gson adapter for their type, and unknown values are skipped so the reader stays in
     * position. Example: {"email":"a@b","foo":1,"terms":30} gives {email=a@b, terms=30}. If a key
     * repeats, the later value replaces the earlier one in the HashMap.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        // An empty map makes applyJsonMap change nothing, since it only acts on keys that are
        // present.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return jsonMap;
        }

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // The lookup is by exact, case-sensitive key, so "Email" is treated as unknown and
            // skipped.
            TypeToken fieldTypeToken = deserializeFields.get(key);
            if (fieldTypeToken != null) {
                // The value is stored even when the adapter reads it as null, so a key that is
                // present with a null value later clears that field.
                Object fieldValue = gson.<Object>getAdapter(fieldTypeToken).read(jsonReader);
                jsonMap.put(key, fieldValue);
            } else {
                // Keys without a known field are ignored
                jsonReader.skipValue();
            }
        }
        // Closing the object here leaves the reader just past the closing brace, where the caller
        // expects to continue.
        jsonReader.endObject();
        return jsonMap;
    }

    /**
     * Performs a partial update: a field is set only when its key is in the map. Absent keys keep
     * their stored values, and keys mapped to null set the field to null. Example: {"phone": null,
     * "terms": 30} clears phone, sets terms to 30 and leaves everything else. Values are cast to
     * the types registered in deserializeFields, so a map built elsewhere with other types throws
     * ClassCastException. initialSync is only passed on to the nested address updates.
     */
    @Override
    public void applyJsonMap(Client.Content content, Map<String, ?> jsonMap, boolean initialSync) {
        RealmClientContent entity = (RealmClientContent) content;
        if (jsonMap.containsKey("billing_name")) {
            String fieldValue = (String) jsonMap.get("billing_name");
            entity.setBillingName(fieldValue);
        }
        if (jsonMap.containsKey("contact_name")) {
            String fieldValue = (String) jsonMap.get("contact_name");
            entity.setContactName(fieldValue);
        }
        if (jsonMap.containsKey("billing_address")) {
            String fieldValue = (String) jsonMap.get("billing_address");
            entity.setBillingAddress(fieldValue);
        }
        if (jsonMap.containsKey("shipping_address")) {
            String fieldValue = (String) jsonMap.get("shipping_address");
            entity.setShippingAddress(fieldValue);
        }
        // The JSON key shipping_address_same_as_billing maps onto the useBillingForShipping
        // property, just as email maps onto emailAddress. The JSON names and the property names
        // are not interchangeable.
        if (jsonMap.containsKey("shipping_address_same_as_billing")) {
            Boolean fieldValue = (Boolean) jsonMap.get("shipping_address_same_as_billing");
            entity.setUseBillingForShipping(fieldValue);
        }
        if (jsonMap.containsKey("email")) {
            String fieldValue = (String) jsonMap.get("email");
            entity.setEmailAddress(fieldValue);
        }
        if (jsonMap.containsKey("phone")) {
            String fieldValue = (String) jsonMap.get("phone");
            entity.setPhone(fieldValue);
        }
        if (jsonMap.containsKey("mobile")) {
            String fieldValue = (String) jsonMap.get("mobile");
            entity.setMobile(fieldValue);
        }
        if (jsonMap.containsKey("website")) {
            String fieldValue = (String) jsonMap.get("website");
            entity.setWebsite(fieldValue);
        }
        if (jsonMap.containsKey("terms")) {
            Integer fieldValue = (Integer) jsonMap.get("terms");
            entity.setTerms(fieldValue);
        }
        if (jsonMap.containsKey("notes")) {
            String fieldValue = (String) jsonMap.get("notes");
            entity.setNotes(fieldValue);
        }
        if (jsonMap.containsKey("tax_number")) {
            String fieldValue = (String) jsonMap.get("tax_number");
            entity.setTaxNumber(fieldValue);
        }
        if (jsonMap.containsKey("reference_number")) {
            String fieldValue = (String) jsonMap.get("reference_number");
            entity.setReferenceNumber(fieldValue);
        }
        if (jsonMap.containsKey("latitude")) {
            Double fieldValue = (Double) jsonMap.get("latitude");
            entity.setLatitude(fieldValue);
        }
        if (jsonMap.containsKey("longitude")) {
            Double fieldValue = (Double) jsonMap.get("longitude");
            entity.setLongitude(fieldValue);
        }
        if (jsonMap.containsKey("fax")) {
            String fieldValue = (String) jsonMap.get("fax");
            entity.setFax(fieldValue);
        }
        if (jsonMap.containsKey("pager")) {
            String fieldValue = (String) jsonMap.get("pager");
            entity.setPager(fieldValue);
        }
        if (jsonMap.containsKey("other")) {
            String fieldValue = (String) jsonMap.get("other");
            entity.setOther(fieldValue);
        }
        if (jsonMap.containsKey("territory")) {
            String fieldValue = (String) jsonMap.get("territory");
            entity.setTerritory(fieldValue);
        }
        // A non-null map is applied onto the existing billing address record. Only when none
        // exists is one created with newInstance(true, entity) and attached to the entity before
        // it is filled. A null value removes the record. The new instance is cast to
        // MutableAddressData, so the AddressData class info must return that type.
        if (jsonMap.containsKey("billing_address_data")) {
            JsonMapEntity fieldValue = (JsonMapEntity) jsonMap.get("billing_address_data");
            EntityClassInfo fieldEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            AddressData fieldEntity = entity.getBillingAddressData();
            if (fieldValue != null) {
                if (fieldEntity == null) {
                    fieldEntity = (MutableAddressData) fieldEntityClassInfo.newInstance(true, entity);
                    entity.setBillingAddressData(fieldEntity);
                }
                fieldEntityClassInfo.applyJsonMap(fieldEntity, fieldValue.getMap(), initialSync);
            } else {
                entity.setBillingAddressData(null);
            }
        }
        // Follows the same rules as the billing address: merge into the existing record, create
        // and attach one only when missing, and clear on null.
        if (jsonMap.containsKey("shipping_address_data")) {
            JsonMapEntity fieldValue = (JsonMapEntity) jsonMap.get("shipping_address_data");
            EntityClassInfo fieldEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            AddressData fieldEntity = entity.getShippingAddressData();
            if (fieldValue != null) {
                if (fieldEntity == null) {
                    fieldEntity = (MutableAddressData) fieldEntityClassInfo.newInstance(true, entity);
                    entity.setShippingAddressData(fieldEntity);
                }
                fieldEntityClassInfo.applyJsonMap(fieldEntity, fieldValue.getMap(), initialSync);
            } else {
                entity.setShippingAddressData(null);
            }
        }
        if (jsonMap.containsKey("locale")) {
            Locale fieldValue = (Locale) jsonMap.get("locale");
            entity.setLocale(fieldValue);
        }

    }

    /**
     * Writes one JSON value: null for null content, otherwise an object with the 22 keys in a
     * fixed order, under the same names deserializeFields reads. The _id is not part of the
     * output.
     */
    @Override
    public void copyToJson(Client.Content content, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (content == null) {
            jsonWriter.nullValue();
            return;
        }

        RealmClientContent entity = (RealmClientContent) content;
        jsonWriter.beginObject();

        jsonWriter.name("billing_name");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getBillingName());

        jsonWriter.name("contact_name");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getContactName());

        jsonWriter.name("billing_address");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getBillingAddress());

        jsonWriter.name("shipping_address");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getShippingAddress());

        jsonWriter.name("shipping_address_same_as_billing");
        gson.<Boolean>getAdapter(new TypeToken<Boolean>() {
        }).write(jsonWriter, entity.getUseBillingForShipping());

        jsonWriter.name("email");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getEmailAddress());

        jsonWriter.name("phone");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getPhone());

        jsonWriter.name("mobile");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getMobile());

        jsonWriter.name("website");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getWebsite());

        jsonWriter.name("terms");
        gson.<Integer>getAdapter(new TypeToken<Integer>() {
        }).write(jsonWriter, entity.getTerms());

        jsonWriter.name("notes");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getNotes());

        jsonWriter.name("tax_number");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getTaxNumber());

        jsonWriter.name("reference_number");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getReferenceNumber());

        jsonWriter.name("latitude");
        gson.<Double>getAdapter(new TypeToken<Double>() {
        }).write(jsonWriter, entity.getLatitude());

        jsonWriter.name("longitude");
        gson.<Double>getAdapter(new TypeToken<Double>() {
        }).write(jsonWriter, entity.getLongitude());

        jsonWriter.name("fax");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getFax());

        jsonWriter.name("pager");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getPager());

        jsonWriter.name("other");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getOther());

        jsonWriter.name("territory");
        gson.<String>getAdapter(new TypeToken<String>() {
        }).write(jsonWriter, entity.getTerritory());

        // Unlike reading, address data is written through Gson's adapter for AddressData, so its
        // JSON form depends on the adapter the given Gson has for that type.
        jsonWriter.name("billing_address_data");
        gson.<AddressData>getAdapter(new TypeToken<AddressData>() {
        }).write(jsonWriter, entity.getBillingAddressData());

        jsonWriter.name("shipping_address_data");
        gson.<AddressData>getAdapter(new TypeToken<AddressData>() {
        }).write(jsonWriter, entity.getShippingAddressData());

        jsonWriter.name("locale");
        gson.<Locale>getAdapter(new TypeToken<Locale>() {
        }).write(jsonWriter, entity.getLocale());

        jsonWriter.endObject();
    }

    /**
     * Builds a new RealmClientContent with a freshly generated id and runs the model's init block
     * on it. fillDefaults and parent do not affect the result. Nothing here adds the object to a
     * Realm.
     */
    @Override
    public Client.Content newInstance(boolean fillDefaults, Entity parent) {
        RealmClientContent entity = new RealmClientContent();
        entity.set_id(Entity.Companion.generateId());
        // Apply the model's initial values
        Client.Content clientContent = entity;
        Function1 initBlock = Client.Content.Companion.getInitBlock();
        // The raw Function1 is invoked on the new content only for its effects; its return value
        // is ignored.
        initBlock.invoke(clientContent);

        return entity;
    }

    /**
     * Copies content into clonedEntity when one is given, otherwise into a new instance from
     * newInstance. With sameId the copy takes the source id; otherwise it keeps the id the target
     * already has, which is a fresh one for a new instance. Scalars are copied through getters and
     * setters. Each address record is cloned through the AddressData class info with clone as
     * parent, rather than assigned by reference.
     */
    @Override
    public Client.Content clone(Client.Content content, Client.Content clonedEntity, boolean sameId, Entity parent) {
        RealmClientContent entity = (RealmClientContent) content;
        RealmClientContent clone = (RealmClientContent) (clonedEntity != null ? clonedEntity : newInstance(false, parent));

        if (sameId) {
            clone.set_id(entity.get_id());
        }
        clone.setBillingName(entity.getBillingName());
        clone.setContactName(entity.getContactName());
        clone.setBillingAddress(entity.getBillingAddress());
        clone.setShippingAddress(entity.getShippingAddress());
        clone.setUseBillingForShipping(entity.getUseBillingForShipping());
        clone.setEmailAddress(entity.getEmailAddress());
        clone.setPhone(entity.getPhone());
        clone.setMobile(entity.getMobile());
        clone.setWebsite(entity.getWebsite());
        clone.setTerms(entity.getTerms());
        clone.setNotes(entity.getNotes());
        clone.setTaxNumber(entity.getTaxNumber());
        clone.setReferenceNumber(entity.getReferenceNumber());
        clone.setLatitude(entity.getLatitude());
        clone.setLongitude(entity.getLongitude());
        clone.setFax(entity.getFax());
        clone.setPager(entity.getPager());
        clone.setOther(entity.getOther());
        clone.setTerritory(entity.getTerritory());
        // instanceof is false for null, so a missing source address yields null on the copy,
        // clearing any record an existing clonedEntity already held.
        if (entity.getBillingAddressData() instanceof AddressData) {
            clone.setBillingAddressData((AddressData) EntityClassInfo.Companion.from(AddressData.class).clone(entity.getBillingAddressData(), null, sameId, clone));
        } else {
            clone.setBillingAddressData(null);
        }
        if (entity.getShippingAddressData() instanceof AddressData) {
            clone.setShippingAddressData((AddressData) EntityClassInfo.Companion.from(AddressData.class).clone(entity.getShippingAddressData(), null, sameId, clone));
        } else {
            clone.setShippingAddressData(null);
        }
        clone.setLocale(entity.getLocale());

        return clone;
    }

    /**
     * Returns the first failed check as an exception instead of throwing it, and returns null when
     * the content passes. Only the id, billing name and locale are required; this method accepts
     * null in every other field. Example: content with an id and billing name but no locale
     * returns the PropertyValidationException naming getLocale.
     */
    @Override
    public Exception validate(Client.Content content) {
        RealmClientContent entity = (RealmClientContent) content;
        try {
            if (entity.get_id() == null) throw new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            if (entity.getBillingName() == null) throw new EntityClassInfo.PropertyValidationException("getBillingName", "java.lang.String", null);
            if (entity.getLocale() == null) throw new EntityClassInfo.PropertyValidationException("getLocale", "java.util.Locale", null);

        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * Returns null for any input, as do the other key getters below. No local key, server key or
     * unique property is defined for client content here.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Client.Content content) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Client.Content content) {
        return null;
    }

    /**
     * Removes the object from its Realm only when isCascade is false; with isCascade true this
     * method deletes nothing. The nested address records are not deleted by this method.
     */
    @Override
    public void cascadeDelete(Client.Content content, boolean isCascade) {
        RealmClientContent entity = (RealmClientContent) content;
        if (!isCascade) {
            RealmObject.deleteFromRealm(entity);
        }

    }

    /**
     * Dirtiness is judged only from the two nested address records through the AddressData class
     * info; the content's own scalar fields are never consulted. Null content is not dirty. Each
     * address is passed even when null, so the AddressData class info decides what a missing
     * record means.
     */
    @Override
    public boolean isDirty(Client.Content content) {
        if (content == null) {
            return false;
        }
        if (EntityClassInfo.Companion.from(AddressData.class).isDirty(content.getBillingAddressData())) {
            return true;
        }
        if (EntityClassInfo.Companion.from(AddressData.class).isDirty(content.getShippingAddressData())) {
            return true;
        }
        return false;
    }

    /**
     * Pushes the flag down to both nested address records, since nothing on the content itself
     * holds it. Null content is left alone.
     */
    @Override
    public void setDirty(Client.Content content, boolean dirty) {
        if (content == null) {
            return;
        }
        EntityClassInfo.Companion.from(AddressData.class).setDirty(content.getBillingAddressData(), dirty);
        EntityClassInfo.Companion.from(AddressData.class).setDirty(content.getShippingAddressData(), dirty);
    }

    /**
     * Follows the same rule as isDirty: the content is partial when either nested address record
     * reports partial.
     */
    @Override
    public boolean isPartial(Client.Content content) {
        if (content == null) {
            return false;
        }
        if (EntityClassInfo.Companion.from(AddressData.class).isPartial(content.getBillingAddressData())) {
            return true;
        }
        if (EntityClassInfo.Companion.from(AddressData.class).isPartial(content.getShippingAddressData())) {
            return true;
        }
        return false;
    }

    /**
     * Pushes the flag down to both address records, mirroring setDirty.
     */
    @Override
    public void setPartial(Client.Content content, boolean partial) {
        if (content == null) {
            return;
        }
        EntityClassInfo.Companion.from(AddressData.class).setPartial(content.getBillingAddressData(), partial);
        EntityClassInfo.Companion.from(AddressData.class).setPartial(content.getShippingAddressData(), partial);
    }

    /**
     * Only address records that exist are passed on; the content's own fields need nothing here.
     */
    @Override
    public void ensureBacklinks(Client.Content content) {
        RealmClientContent entity = (RealmClientContent) content;
        if (entity.getBillingAddressData() != null) EntityClassInfo.Companion.from(AddressData.class).ensureBacklinks(entity.getBillingAddressData());
        if (entity.getShippingAddressData() != null) EntityClassInfo.Companion.from(AddressData.class).ensureBacklinks(entity.getShippingAddressData());

    }

    /**
     * Looks up a value by property name, not by JSON key: "emailAddress" works but "email" throws
     * a RuntimeException, as does any unknown name. The names include the raw backing fields
     * _billingAddressData, _shippingAddressData and _locale. The result is cast to V without a
     * check, so a wrong V fails only where the caller uses the value.
     */
    @Override
    public <V> V getFieldValue(Client.Content content, String fieldName) {
        RealmClientContent entity = (RealmClientContent) content;
        if (fieldName.equals("_id")) return (V) entity.get_id();
        if (fieldName.equals("billingName")) return (V) entity.getBillingName();
        if (fieldName.equals("contactName")) return (V) entity.getContactName();
        if (fieldName.equals("billingAddress")) return (V) entity.getBillingAddress();
        if (fieldName.equals("_billingAddressData")) return (V) entity.get_billingAddressData();
        if (fieldName.equals("shippingAddress")) return (V) entity.getShippingAddress();
        if (fieldName.equals("_shippingAddressData")) return (V) entity.get_shippingAddressData();
        // The value is boxed with Boolean.valueOf before the cast to V.
        if (fieldName.equals("useBillingForShipping")) return (V) Boolean.valueOf(entity.getUseBillingForShipping());
        if (fieldName.equals("emailAddress")) return (V) entity.getEmailAddress();
        if (fieldName.equals("phone")) return (V) entity.getPhone();
        if (fieldName.equals("mobile")) return (V) entity.getMobile();
        if (fieldName.equals("website")) return (V) entity.getWebsite();
        if (fieldName.equals("terms")) return (V) entity.getTerms();
        if (fieldName.equals("notes")) return (V) entity.getNotes();
        if (fieldName.equals("taxNumber")) return (V) entity.getTaxNumber();
        if (fieldName.equals("referenceNumber")) return (V) entity.getReferenceNumber();
        if (fieldName.equals("latitude")) return (V) entity.getLatitude();
        if (fieldName.equals("longitude")) return (V) entity.getLongitude();
        // Returns the value stored behind get_locale, not the Locale from getLocale.
        if (fieldName.equals("_locale")) return (V) entity.get_locale();
        if (fieldName.equals("fax")) return (V) entity.getFax();
        if (fieldName.equals("pager")) return (V) entity.getPager();
        if (fieldName.equals("other")) return (V) entity.getOther();
        if (fieldName.equals("territory")) return (V) entity.getTerritory();

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientContent doesn't have field: %s", fieldName));
    }

    /**
     * Sets a value by the same property names getFieldValue uses. The value is cast to the
     * setter's parameter type, so a mismatch throws ClassCastException, and an unknown name throws
     * RuntimeException. _locale takes a String and the address-data names take RealmAddressData
     * objects, unlike setLocale and applyJsonMap. The _id can be replaced here as well.
     */
    @Override
    public <V> void setFieldValue(Client.Content content, String fieldName, V fieldValue) {
        RealmClientContent entity = (RealmClientContent) content;
        if (fieldName.equals("_id")) entity.set_id((String) fieldValue);
        else if (fieldName.equals("billingName")) entity.setBillingName((String) fieldValue);
        else if (fieldName.equals("contactName")) entity.setContactName((String) fieldValue);
        else if (fieldName.equals("billingAddress")) entity.setBillingAddress((String) fieldValue);
        else if (fieldName.equals("_billingAddressData")) entity.set_billingAddressData((RealmAddressData) fieldValue);
        else if (fieldName.equals("shippingAddress")) entity.setShippingAddress((String) fieldValue);
        else if (fieldName.equals("_shippingAddressData")) entity.set_shippingAddressData((RealmAddressData) fieldValue);
        else if (fieldName.equals("useBillingForShipping")) entity.setUseBillingForShipping((Boolean) fieldValue);
        else if (fieldName.equals("emailAddress")) entity.setEmailAddress((String) fieldValue);
        else if (fieldName.equals("phone")) entity.setPhone((String) fieldValue);
        else if (fieldName.equals("mobile")) entity.setMobile((String) fieldValue);
        else if (fieldName.equals("website")) entity.setWebsite((String) fieldValue);
        else if (fieldName.equals("terms")) entity.setTerms((Integer) fieldValue);
        else if (fieldName.equals("notes")) entity.setNotes((String) fieldValue);
        else if (fieldName.equals("taxNumber")) entity.setTaxNumber((String) fieldValue);
        else if (fieldName.equals("referenceNumber")) entity.setReferenceNumber((String) fieldValue);
        else if (fieldName.equals("latitude")) entity.setLatitude((Double) fieldValue);
        else if (fieldName.equals("longitude")) entity.setLongitude((Double) fieldValue);
        else if (fieldName.equals("_locale")) entity.set_locale((String) fieldValue);
        else if (fieldName.equals("fax")) entity.setFax((String) fieldValue);
        else if (fieldName.equals("pager")) entity.setPager((String) fieldValue);
        else if (fieldName.equals("other")) entity.setOther((String) fieldValue);
        else if (fieldName.equals("territory")) entity.setTerritory((String) fieldValue);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientContent doesn't have field: %s", fieldName));
    }

    /**
     * No DAO class is given for client content; callers receive null.
     */
    @Override
    public Class<? extends Dao<Client.Content, ?>> getDaoClass() {
        return null;
    }
}
