/*
 * Converts billing details in document content between JSON and their Realm-backed form, and
 * supplies the same per-type datastore hooks for them. The billing holds five strings (name,
 * email, address, phone, mobile) and three nested members: AddressData, Reference and Client. Only
 * AddressData and Reference take part in JSON. Client is cloned, flagged and backlinked, but is
 * never read from or written to JSON. JSON is read in two steps: evaluateJsonMap builds a map from
 * the deserializeFields table, and applyJsonMap copies the keys present onto the entity, creating
 * nested members when needed. Every method casts its entity to RealmDocumentContentBilling.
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
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableAddressData;
import com.evmemex.datastore.model.MutableReference;
import com.evmemex.datastore.model.Reference;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentContentBillingEntityClassInfo implements EntityClassInfo<Document.Content.Billing> {            
    
    /**
     * Seven JSON keys, each with the Gson type its value is parsed as. "client" is not among them,
     * so a client in the input is skipped.
     */
    private static final Map<String, TypeToken> deserializeFields;

    static {
        deserializeFields = new HashMap<>();
        deserializeFields.put("name", new TypeToken<String>(){});
        deserializeFields.put("email", new TypeToken<String>(){});
        deserializeFields.put("address", new TypeToken<String>(){});
        deserializeFields.put("phone", new TypeToken<String>(){});
        deserializeFields.put("mobile", new TypeToken<String>(){});
        deserializeFields.put("address_data", new TypeToken<JsonMapEntity<AddressData>>(){});
        deserializeFields.put("reference", new TypeToken<JsonMapEntity<Reference>>(){});
    }

    @Override
    public Class<Document.Content.Billing> getEntityClass() {
        return Document.Content.Billing.class;
    }

    @Override
    public Class<? extends Dao<Document.Content.Billing, ?>> getDaoClass() {
        // Billing has no DAO class, and this returns null.
        return null;
    }

    /**
     * The billing has no local, unique or server key: these lookups return null for every input.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {return null;}

    @Override
    public String getUniquePropertyFieldName() {return null;}

    @Override
    public String getUniquePropertyValue(Document.Content.Billing entity) {return null;}

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {return null;}

    @Override
    public String getServerPrimaryKeyFieldName() {return null;}

    @Override
    public String getServerPrimaryKeyValue(Document.Content.Billing entity) {return null;}

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {return null;}

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();

        // A JSON null gives an empty map, which applyJsonMap treats as "change nothing".
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            final TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // Known keys are read with their typed adapter, and unknown values are skipped so
                // the reader stays on a name boundary.
                map.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(Document.Content.Billing entity, Map<String, ?> map, boolean updatePartial) {
        final RealmDocumentContentBilling realmEntity = (RealmDocumentContentBilling)entity;

        // containsKey means an explicit JSON null clears the string, while an absent key leaves it
        // unchanged.
        if (map.containsKey("name")) {
            realmEntity.setName((String) map.get("name"));
        }

        if (map.containsKey("email")) {
            realmEntity.setEmail((String) map.get("email"));
        }

        if (map.containsKey("address")) {
            realmEntity.setAddress((String) map.get("address"));
        }

        if (map.containsKey("phone")) {
            realmEntity.setPhone((String) map.get("phone"));
        }

        if (map.containsKey("mobile")) {
            realmEntity.setMobile((String) map.get("mobile"));
        }

        // Three cases. If the key is absent, nothing changes. If the value is null, the address
        // data is removed. If it holds an object, its map is applied to the existing AddressData
        // or, when there is none, to a new one.
        if (map.containsKey("address_data")) {
            final JsonMapEntity<AddressData> nested = (JsonMapEntity<AddressData>) map.get("address_data");

            final EntityClassInfo<AddressData> nestedClassInfo =
                EntityClassInfo.Companion.from(AddressData.class);

            AddressData target = realmEntity.getAddressData();

            if (nested != null) {
                // A missing AddressData is created with generateRemoteIdOnCreation true and the
                // billing as parent. It is attached before the map is applied, so the apply writes
                // into the object the billing already holds. newInstance must return a
                // MutableAddressData, or the cast fails.
                if (target == null) {
                    target = (MutableAddressData) nestedClassInfo.newInstance(true, realmEntity);
                    realmEntity.setAddressData(target);
                }
                nestedClassInfo.applyJsonMap(
                    target,
                    nested.getMap(),
                    updatePartial);
            } else {
                realmEntity.setAddressData(null);
            }
        }
        // The Reference follows the same three cases: key absent leaves it unchanged, null removes
        // it, and an object updates it or creates it first.
        if (map.containsKey("reference")) {
            final JsonMapEntity<Reference> nested = (JsonMapEntity<Reference>) map.get("reference");

            final EntityClassInfo<Reference> nestedClassInfo =
                EntityClassInfo.Companion.from(Reference.class);

            Reference target = realmEntity.getReference();

            if (nested != null) {
                if (target == null) {
                    target = (MutableReference) nestedClassInfo.newInstance(true, realmEntity);
                    realmEntity.setReference(target);
                }
                nestedClassInfo.applyJsonMap(
                    target,
                    nested.getMap(),
                    updatePartial);
            } else {
                realmEntity.setReference(null);
            }
        }

    }

    /**
     * The client is not written. AddressData and Reference go through Gson's adapters, and a null
     * member is written as JSON null, so all seven keys always appear.
     */
    @Override
    public void copyToJson(Document.Content.Billing data, Gson gson, JsonWriter writer) throws IOException {
        // if null then write null
        if (data == null) {
            writer.nullValue();
            return;
        }

        final RealmDocumentContentBilling entity = (RealmDocumentContentBilling)data;

        writer.beginObject();

        writer.name("name");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getName());

        writer.name("email");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getEmail());

        writer.name("address");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getAddress());

        writer.name("phone");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getPhone());

        writer.name("mobile");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getMobile());

        writer.name("address_data");
        gson.getAdapter(new TypeToken<AddressData>(){}).write(writer, entity.getAddressData());

        writer.name("reference");
        gson.getAdapter(new TypeToken<Reference>(){}).write(writer, entity.getReference());

        writer.endObject();
    }

    @Override
    public Document.Content.Billing newInstance(boolean generateRemoteIdOnCreation, Entity parentEntity) {
        // generate local id
        final RealmDocumentContentBilling entity = new RealmDocumentContentBilling();
        // Only an id is set before the init block runs. All nested members start unset until
        // applyJsonMap or clone fills them.
        entity.set_id(Entity.Companion.generateId());

        // invoke init block
        Document.Content.Billing.Companion.getInitBlock().invoke(entity);

        // return
        return entity;
    }

    @Override
    public Document.Content.Billing clone(Document.Content.Billing source, Document.Content.Billing target, boolean includeId, Entity parentEntity) {
        final RealmDocumentContentBilling realmSource = (RealmDocumentContentBilling)source;
        // With no target, a fresh instance is made with generateRemoteIdOnCreation false.
        // includeId then decides whether its generated id is replaced by the source's id.
        final RealmDocumentContentBilling realmTarget = (RealmDocumentContentBilling)(target != null ? target : newInstance(false, parentEntity));
        
        if (includeId) {
            realmTarget.set_id(realmSource.get_id());
        }

        realmTarget.setName(realmSource.getName());
        realmTarget.setEmail(realmSource.getEmail());
        realmTarget.setAddress(realmSource.getAddress());
        realmTarget.setPhone(realmSource.getPhone());
        realmTarget.setMobile(realmSource.getMobile());

        // AddressData and Reference are cloned deeply with the caller's includeId and the target
        // as parent. A null source member clears the target's member, so a reused target keeps no
        // stale value.
        final AddressData sourceAddressData = realmSource.getAddressData();
        if (sourceAddressData != null) {
            final EntityClassInfo<AddressData> sourceClassInfo =
                EntityClassInfo.Companion.from(AddressData.class);

            // clone AddressData
            AddressData mutable = sourceClassInfo.clone(
                sourceAddressData, 
                null, 
                includeId, 
                realmTarget);

            // set member entity
            realmTarget.setAddressData(mutable);
        } else {
            realmTarget.setAddressData(null);
        }
        final Reference sourceReference = realmSource.getReference();
        if (sourceReference != null) {
            final EntityClassInfo<Reference> sourceClassInfo =
                EntityClassInfo.Companion.from(Reference.class);

            // clone Reference
            Reference mutable = sourceClassInfo.clone(
                sourceReference, 
                null, 
                includeId, 
                realmTarget);

            // set member entity
            realmTarget.setReference(mutable);
        } else {
            realmTarget.setReference(null);
        }
        // A null source client also clears the target's client.
        final Client sourceClient = realmSource.getClient();
        if (sourceClient != null) {
            final EntityClassInfo<Client> sourceClassInfo =
                EntityClassInfo.Companion.from(Client.class);

            // clone Client, keeping its id: the billing links the client's own row, which a copy
            // with a new id would add to the store a second time
            Client mutable = sourceClassInfo.clone(
                sourceClient, 
                null, 
                true, 
                realmTarget);

            // set member entity
            realmTarget.setClient(mutable);
        } else {
            realmTarget.setClient(null);
        }
        return realmTarget;
    }

    /**
     * Problems are returned, not thrown, and null means valid. Only the id is required, so billing
     * with no nested members passes.
     */
    @Override
    public Exception validate(Document.Content.Billing data) {
        final RealmDocumentContentBilling entity = (RealmDocumentContentBilling)data;
        try {
                
            if (entity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException(
                    "get_id",
                    "java.lang.String",
                    null);
            }
    
            return null;

        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(Document.Content.Billing data, boolean transaction) {
        final RealmDocumentContentBilling entity = (RealmDocumentContentBilling)data;

        
        // Of the nested members, only the Reference is deleted here, with transaction false so its
        // own row goes too. The billing row is deleted only when transaction is false.
        final com.evmemex.datastore.realm.entity.RealmReference nested_reference = entity.get_reference();
        if (nested_reference != null) {
            final EntityClassInfo<Reference> nestedClassInfo =
                EntityClassInfo.Companion.from(Reference.class);

            nestedClassInfo.cascadeDelete(nested_reference, false);
        }
        if (!transaction) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    @Override
    public boolean isDirty(Document.Content.Billing entity) {
        // Billing is dirty if any of its three nested members is dirty. Its own strings never
        // count. The || short-circuits: when AddressData is dirty, Reference and Client are not
        // asked.
        return entity != null && 
                
            (EntityClassInfo.Companion.from(AddressData.class).isDirty(entity.getAddressData()) ||
            
            EntityClassInfo.Companion.from(Reference.class).isDirty(entity.getReference()) ||
            
            EntityClassInfo.Companion.from(Client.class).isDirty(entity.getClient()) ||
            
            false);
    }

    @Override
    public void setDirty(Document.Content.Billing entity, boolean dirty) {
        if (entity != null) {
            
            // The flag is set on all three nested members in turn. Each getter's result is passed
            // on as is, even when that member is unset.
            EntityClassInfo.Companion.from(AddressData.class).setDirty(entity.getAddressData(), dirty);
            
            EntityClassInfo.Companion.from(Reference.class).setDirty(entity.getReference(), dirty);
            
            EntityClassInfo.Companion.from(Client.class).setDirty(entity.getClient(), dirty);
            
        }
    }

                
            
        @Override
        public boolean isPartial(Document.Content.Billing entity) {
            // Partial follows the same rule as isDirty: true when any of the three nested members
            // reports partial, checked in the order AddressData, Reference, Client.
            return entity != null && 
                
            (EntityClassInfo.Companion.from(AddressData.class).isPartial(entity.getAddressData()) ||
            
            EntityClassInfo.Companion.from(Reference.class).isPartial(entity.getReference()) ||
            
            EntityClassInfo.Companion.from(Client.class).isPartial(entity.getClient()) ||
            
            false);
        }
    
        @Override
        public void setPartial(Document.Content.Billing entity, boolean dirty) {
            if (entity != null) {
                
                // The flag is passed to all three nested members, whatever their current state.
                EntityClassInfo.Companion.from(AddressData.class).setPartial(entity.getAddressData(), dirty);
                
                EntityClassInfo.Companion.from(Reference.class).setPartial(entity.getReference(), dirty);
                
                EntityClassInfo.Companion.from(Client.class).setPartial(entity.getClient(), dirty);
                
            }
        }
    
    

    /**
     * Names are Realm field names. The nested members are reached only through the underscore
     * names, which return raw Realm objects. An unknown name throws RuntimeException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(Document.Content.Billing entity, String fieldName) {
        final RealmDocumentContentBilling realmEntity = (RealmDocumentContentBilling)entity;

        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        if (fieldName.equals("name")) {
            return (V) realmEntity.getName();
        }
        if (fieldName.equals("email")) {
            return (V) realmEntity.getEmail();
        }
        if (fieldName.equals("address")) {
            return (V) realmEntity.getAddress();
        }
        if (fieldName.equals("_addressData")) {
            return (V) realmEntity.get_addressData();
        }
        if (fieldName.equals("phone")) {
            return (V) realmEntity.getPhone();
        }
        if (fieldName.equals("mobile")) {
            return (V) realmEntity.getMobile();
        }
        if (fieldName.equals("_reference")) {
            return (V) realmEntity.get_reference();
        }
        if (fieldName.equals("_client")) {
            return (V) realmEntity.get_client();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentBilling doesn't have field: %s", fieldName));
    }

    /**
     * Values are cast without a check. A nested value must be the matching Realm class, for
     * example RealmClient for "_client", or the cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(Document.Content.Billing entity, String fieldName, V value) {
        final RealmDocumentContentBilling realmEntity = (RealmDocumentContentBilling)entity;

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
            return;
        }
        if (fieldName.equals("name")) {
            realmEntity.setName((String) value);
            return;
        }
        if (fieldName.equals("email")) {
            realmEntity.setEmail((String) value);
            return;
        }
        if (fieldName.equals("address")) {
            realmEntity.setAddress((String) value);
            return;
        }
        if (fieldName.equals("_addressData")) {
            realmEntity.set_addressData((com.evmemex.datastore.realm.entity.RealmAddressData) value);
            return;
        }
        if (fieldName.equals("phone")) {
            realmEntity.setPhone((String) value);
            return;
        }
        if (fieldName.equals("mobile")) {
            realmEntity.setMobile((String) value);
            return;
        }
        if (fieldName.equals("_reference")) {
            realmEntity.set_reference((com.evmemex.datastore.realm.entity.RealmReference) value);
            return;
        }
        if (fieldName.equals("_client")) {
            realmEntity.set_client((com.evmemex.datastore.realm.entity.RealmClient) value);
            return;
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentBilling doesn't have field: %s", fieldName));
    }


    @Override
    public void ensureBacklinks(Document.Content.Billing entity) {


        // Each nested member is checked for null before its class info is asked to set its
        // backlinks, so unset members are skipped.
        final RealmDocumentContentBilling realmDocumentContent = (RealmDocumentContentBilling) entity;


        final AddressData addressData = realmDocumentContent.getAddressData();
        if (addressData != null) {
            EntityClassInfo.Companion.from(AddressData.class).ensureBacklinks(addressData);
        }

        final Reference reference = realmDocumentContent.getReference();
        if (reference != null) {
            EntityClassInfo.Companion.from(Reference.class).ensureBacklinks(reference);
        }

        final Client client = realmDocumentContent.getClient();
        if (client != null) {
            EntityClassInfo.Companion.from(Client.class).ensureBacklinks(client);
        }

    }

}
