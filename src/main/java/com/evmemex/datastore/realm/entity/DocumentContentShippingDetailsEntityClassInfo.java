/*
 * Converts a document's shipping details between JSON and a RealmDocumentShippingDetails object,
 * and clones, validates and deletes such objects. JSON is read in two steps: evaluateJsonMap
 * parses an object into a map keyed by JSON names, with values typed by deserializeFields.
 * applyJsonMap then writes that map onto an entity, so the map must hold the types the first step
 * produces. Nested address data is delegated to the EntityClassInfo that
 * EntityClassInfo.Companion.from returns for AddressData. Methods that touch fields cast the
 * entity to RealmDocumentShippingDetails, so any other implementation fails with
 * ClassCastException.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableAddressData;

import io.realm.RealmObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentContentShippingDetailsEntityClassInfo implements EntityClassInfo<Document.Content.ShippingDetails> {

	/**
	 * JSON keys this class reads, each with the Gson type its value is parsed as; any other key is
	 * skipped. address_data is kept as a JsonMapEntity so that its raw map can later be applied to
	 * an AddressData by that type's own EntityClassInfo.
	 */
	static private Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>() {{
		put("amount", new TypeToken<Long>() {});
		put("fob", new TypeToken<String>() {});
		put("via", new TypeToken<String>() {});
		put("tracking_number", new TypeToken<String>() {});
		put("address", new TypeToken<String>() {});
		put("date", new TypeToken<DateTimeZoneLess>() {});
		put("address_data", new TypeToken<JsonMapEntity<AddressData>>() {});
	}};

    @Override
    public Class<Document.Content.ShippingDetails> getEntityClass(){
        return Document.Content.ShippingDetails.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws java.io.IOException {
        Map<String, Object> map = new HashMap<>();
		// A JSON null yields an empty map rather than null. Because applyJsonMap checks each key
		// with containsKey, applying that map changes nothing.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return map;
		}
        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            TypeToken read = deserializeFields.get(fieldName);
            if (read != null) {
                // The key is stored even when the adapter returns null, and applyJsonMap then
                // treats it as an explicit clear of that field. A key repeated in the object
                // overwrites its earlier value.
                map.put(fieldName, gson.getAdapter(read).read(in));
            } else {
                // skipValue consumes the whole value, nested objects included, so the next
                // nextName call lands on the following key.
                in.skipValue();
            }
        }
        in.endObject();
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void applyJsonMap(Document.Content.ShippingDetails $entity, Map<String, ?> map, boolean partial) {
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        // Only keys present in the map are written, so a map with a subset of fields updates just
        // those. The partial flag plays no part for scalar fields and is only passed on to the
        // address data.
        if (map.containsKey("amount")) {
            $realmEntity.setAmount((Long) map.get("amount"));
        }
        if (map.containsKey("fob")) {
            $realmEntity.setFob((String) map.get("fob"));
        }
        if (map.containsKey("via")) {
            // JSON names differ from the entity's: via sets ShipVia, tracking_number sets Tracking
            // and date sets ShipDate.
            $realmEntity.setShipVia((String) map.get("via"));
        }
        if (map.containsKey("tracking_number")) {
            $realmEntity.setTracking((String) map.get("tracking_number"));
        }
        if (map.containsKey("address")) {
            $realmEntity.setAddress((String) map.get("address"));
        }
        if (map.containsKey("date")) {
            $realmEntity.setShipDate((DateTimeZoneLess) map.get("date"));
        }
        // A non-null value is merged into the existing AddressData, or into a new one that is
        // created and attached first, so fields absent from the nested map keep their old values.
        // A null value detaches the address data instead.
        if (map.containsKey("address_data")) {
            JsonMapEntity addressDataJsonMapEntity = (JsonMapEntity) map.get("address_data");
            EntityClassInfo addressDataEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            AddressData addressData = $realmEntity.getAddressData();
            if (addressDataJsonMapEntity != null) {
                if (addressData == null) {
                    // The new address data is created with partial set to true and this shipping
                    // details object as its parent.
                    addressData = (MutableAddressData) addressDataEntityClassInfo.newInstance(true, $realmEntity);
                    $realmEntity.setAddressData(addressData);
                }
                addressDataEntityClassInfo.applyJsonMap(addressData, addressDataJsonMapEntity.getMap(), partial);
            } else {
                $realmEntity.setAddressData(null);
            }
        }
    }

    @Override
    public void copyToJson(Document.Content.ShippingDetails $entity, Gson gson, JsonWriter out) throws java.io.IOException {
        // A null entity is written as JSON null, the form evaluateJsonMap turns back into an empty
        // map.
        if ($entity == null) {
            out.nullValue();
            return;
        }
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        // All seven keys are written in a fixed order whatever their values, using the Gson
        // adapter for each field's type.
        out.beginObject();
        out.name("amount");
        gson.getAdapter(new TypeToken<Long>() {}).write(out, $realmEntity.getAmount());
        out.name("fob");
        gson.getAdapter(new TypeToken<String>() {}).write(out, $realmEntity.getFob());
        out.name("via");
        gson.getAdapter(new TypeToken<String>() {}).write(out, $realmEntity.getShipVia());
        out.name("tracking_number");
        gson.getAdapter(new TypeToken<String>() {}).write(out, $realmEntity.getTracking());
        out.name("address");
        gson.getAdapter(new TypeToken<String>() {}).write(out, $realmEntity.getAddress());
        out.name("date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>() {}).write(out, $realmEntity.getShipDate());
        out.name("address_data");
        // The read path expects a JsonMapEntity, but address data is written by the Gson
        // instance's adapter for AddressData, so the shape under this key comes from that adapter.
        gson.getAdapter(new TypeToken<AddressData>() {}).write(out, $realmEntity.getAddressData());
        out.endObject();
    }

    @Override
    public Document.Content.ShippingDetails newInstance(boolean partial, Entity $parentEntity) { 
        // The partial and parent arguments are not used. The object gets a fresh id first and is
        // then passed through the model's init block.
        RealmDocumentShippingDetails $realmEntity = new RealmDocumentShippingDetails();
        $realmEntity.set_id(Entity.Companion.generateId());
        Document.Content.ShippingDetails.Companion.getInitBlock().invoke($realmEntity);
        return $realmEntity;
    }

    @Override
    public Document.Content.ShippingDetails clone(Document.Content.ShippingDetails $entity, Document.Content.ShippingDetails $clone, boolean full, Entity $parentEntity) {
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        // A given target is filled in place; otherwise a new object with a fresh id is made. Only
        // a full clone copies the source id, so a non-full clone keeps its own identity.
        RealmDocumentShippingDetails $realmClone = (RealmDocumentShippingDetails)
                (
                        $clone != null
                                ?
                                $clone
                                :
                                newInstance(false, $parentEntity)
                );
        if (full) {
            $realmClone.set_id($realmEntity.get_id());
        }
        $realmClone.setAmount($realmEntity.getAmount());
        $realmClone.setFob($realmEntity.getFob());
        $realmClone.setShipVia($realmEntity.getShipVia());
        $realmClone.setTracking($realmEntity.getTracking());
        $realmClone.setAddress($realmEntity.getAddress());
        $realmClone.setShipDate($realmEntity.getShipDate());
        {
            // The address data is always cloned into a new object with the clone as parent,
            // replacing any the target held. A missing source address clears the target's.
            AddressData $addressData = $realmEntity.getAddressData();
            if ($addressData != null) {
                EntityClassInfo addressDataEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
                $realmClone.setAddressData((AddressData) addressDataEntityClassInfo.clone($addressData, null, full, $realmClone));
            } else {
                $realmClone.setAddressData(null);
            }
        }
        return $realmClone;
    }

    @Override
    public Exception validate(Document.Content.ShippingDetails $entity) {
        // Problems are returned, not thrown. Only a null id fails here, any exception raised while
        // reading is returned as is, and null means valid.
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        try {
            if ($realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch(Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(Document.Content.ShippingDetails $entity, boolean deleted) {
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        // Only this object is removed, and only when deleted is false; its address data is not
        // passed to a cascade here.
        if (deleted == false) RealmObject.deleteFromRealm($realmEntity);
    }

    @Override
    public boolean isDirty(Document.Content.ShippingDetails $entity) {
        // Dirty and partial state come only from the address data; a null entity counts as
        // neither.
        if ($entity != null) {
            EntityClassInfo<AddressData> addressDataEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            if (addressDataEntityClassInfo.isDirty($entity.getAddressData())) {return true;}
        }
        return false;
    }

    @Override
	public void setDirty(Document.Content.ShippingDetails $entity, boolean dirty) {
        if ($entity != null) {
            EntityClassInfo<AddressData> addressDataEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            addressDataEntityClassInfo.setDirty($entity.getAddressData(), dirty);
        }
	}

    @Override
    public boolean isPartial(Document.Content.ShippingDetails $entity) {
        if ($entity != null) {
            EntityClassInfo<AddressData> addressDataEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            if (addressDataEntityClassInfo.isPartial($entity.getAddressData())) {return true;}
        }
        return false;
    }

    @Override
    public void setPartial(Document.Content.ShippingDetails $entity, boolean partial) {
        if ($entity != null) {
            EntityClassInfo<AddressData> addressDataEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            addressDataEntityClassInfo.setPartial($entity.getAddressData(), partial);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(Document.Content.ShippingDetails $entity, String name) {
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        // Names here are the entity's property names, not the JSON keys: _shipDate gives the
        // stored Date and _addressData the stored RealmAddressData. The cast to V is unchecked, so
        // a wrong type fails at the caller, and an unknown name throws RuntimeException.
        if (name.equals("_id")) return (V) $realmEntity.get_id();
        if (name.equals("_shipDate")) return (V) $realmEntity.get_shipDate();
        if (name.equals("amount")) return (V) $realmEntity.getAmount();
        if (name.equals("fob")) return (V) $realmEntity.getFob();
        if (name.equals("shipVia")) return (V) $realmEntity.getShipVia();
        if (name.equals("tracking")) return (V) $realmEntity.getTracking();
        if (name.equals("address")) return (V) $realmEntity.getAddress();
        if (name.equals("_addressData")) return (V) $realmEntity.get_addressData();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails doesn't have field: %s", name));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(Document.Content.ShippingDetails $entity, String name, V value) {
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        // Takes the same names as getFieldValue. The value is cast to the property's stored type,
        // so a mismatch throws ClassCastException, and _addressData needs a RealmAddressData.
        if (name.equals("_id")) { $realmEntity.set_id((String) value); } else
        if (name.equals("_shipDate")) { $realmEntity.set_shipDate((Date) value); } else
        if (name.equals("amount")) { $realmEntity.setAmount((Long) value); } else
        if (name.equals("fob")) { $realmEntity.setFob((String) value); } else
        if (name.equals("shipVia")) { $realmEntity.setShipVia((String) value); } else
        if (name.equals("tracking")) { $realmEntity.setTracking((String) value); } else
        if (name.equals("address")) { $realmEntity.setAddress((String) value); } else
        if (name.equals("_addressData")) { $realmEntity.set_addressData((RealmAddressData) value); } else
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails doesn't have field: %s", name));
    }

    @Override
    public void ensureBacklinks(Document.Content.ShippingDetails $entity){
        // Backlinks are only passed down to the address data when one is set.
        RealmDocumentShippingDetails $realmEntity = (RealmDocumentShippingDetails) $entity;
        EntityClassInfo<AddressData> addressDataEntityClassInfo;
        {
            AddressData $related = $realmEntity.getAddressData();
            if ($related != null){
                addressDataEntityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
                addressDataEntityClassInfo.ensureBacklinks($related);
            }
        }
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map){
        // This type has no server key, local key, unique property or DAO class, so each of these
        // lookups returns null.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Document.Content.ShippingDetails $entity){
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName(){
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map){
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Document.Content.ShippingDetails $entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public Class<? extends Dao<Document.Content.ShippingDetails, ?>> getDaoClass(){
        return null;
    }
}
