/*
 * Handles the Realm-backed CompanyInfo entity for the datastore: creating, cloning, deleting,
 * dirty and partial flags, validation, access to fields by name, and JSON conversion. Nested
 * address data, legal info and the two key-value lists are handed to the EntityClassInfo looked up
 * for the child's class, so each operation moves down the object tree. Reading JSON takes two
 * steps: evaluateJsonMap turns a JSON object into a map keyed by snake_case names, then
 * applyJsonMap writes that map into an entity. copyToJson writes the same keys back out. The
 * methods for primary keys, unique properties and the DAO class all return null.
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
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.CompanyInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.KeyValue;
import com.evmemex.datastore.model.LegalInfo;
import com.evmemex.datastore.model.MutableAddressData;
import com.evmemex.datastore.model.MutableLegalInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only state is the static deserializeFields table, so one instance can serve any number of
 * entities. Most methods cast the entity to RealmCompanyInfo, so a CompanyInfo of another
 * implementation fails there with ClassCastException.
 */
public class CompanyInfoEntityClassInfo implements EntityClassInfo<CompanyInfo> {
    @Override
    public Class<CompanyInfo> getEntityClass() {
        return CompanyInfo.class;
    }

    @Override
    public Class<? extends Dao<CompanyInfo, ?>> getDaoClass() {
        return null;
    }

    @Override
    public void cascadeDelete(CompanyInfo entity, boolean cascadeDeleteChildrenOnly) {
        // Children are removed before the parent row. Realm cannot read a deleted object, so the
        // child links must be fetched and removed while the company row still exists.
        RealmCompanyInfo realmCompanyInfo = (RealmCompanyInfo) entity;
        RealmList<RealmKeyValue> realmKeyValueList;

        // The two key-value lists are deleted directly with deleteAllFromRealm, without going
        // through KeyValue's own cascadeDelete. The underscore getters give the raw
        // RealmList<RealmKeyValue>.
        realmKeyValueList = realmCompanyInfo.get_contactDetails();
        if (realmKeyValueList != null) {
            realmKeyValueList.deleteAllFromRealm();
        }
        realmKeyValueList = realmCompanyInfo.get_legalRegistrations();
        if (realmKeyValueList != null) {
            realmKeyValueList.deleteAllFromRealm();
        }

        RealmAddressData realmAddressData = realmCompanyInfo.get_addressData();
        if (realmAddressData != null) {
            // Passing false asks the AddressData class info to remove the address row itself, not
            // only its children.
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            entityClassInfo.cascadeDelete(realmAddressData, false);
        }

        RealmLegalInfo realmLegalInfo = realmCompanyInfo.get_legalInfo();
        if (realmLegalInfo != null) {
            // Legal info is removed the same way as address data, with the row included.
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.class);
            entityClassInfo.cascadeDelete(realmLegalInfo, false);
        }
        // With cascadeDeleteChildrenOnly, the company row stays in place, with its key-value lists
        // emptied and its address data and legal info removed.
        if (cascadeDeleteChildrenOnly) return;

        // This static Realm delete needs a managed object inside a write transaction, as Realm
        // requires for any delete.
        RealmObject.deleteFromRealm(realmCompanyInfo);
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> parameters) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanyInfo entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> parameters) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanyInfo entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> parameters) {
        return null;
    }

    @Override
    public boolean isDirty(CompanyInfo entity) {
        // Dirtiness here is the OR of the children only. It checks address data, then each contact
        // detail, then each legal registration, then legal info, and stops at the first dirty one.
        // The company's own scalar fields are not looked at. A null entity counts as clean.
        if (entity == null) return false;
        EntityClassInfo entityClassInfo;

        entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
        // The child may be null. How null is treated is left to the AddressData class info's
        // isDirty.
        if (entityClassInfo.isDirty(entity.getAddressData())) return true;

        if (EntityClassInfo.Companion.anyDirty(entity.getContactDetails())) return true;
        if (EntityClassInfo.Companion.anyDirty(entity.getLegalRegistrations())) return true;

        entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.class);
        if (entityClassInfo.isDirty(entity.getLegalInfo())) return true;

        return false;
    }

    @Override
    public void setDirty(CompanyInfo entity, boolean isDirty) {
        // Pushes the flag down to the same four children that isDirty reads, so setDirty(e, x)
        // followed by isDirty(e) asks exactly the children that were just set. Both lists must be
        // non-null, because a for-each over null throws NullPointerException; newInstance starts
        // them empty.
        if (entity == null) return;
        EntityClassInfo entityClassInfo;

        entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
        entityClassInfo.setDirty(entity.getAddressData() , isDirty);

        // Each element of both lists gets the same flag through the KeyValue class info.
        for (KeyValue item : entity.getContactDetails()) {
            entityClassInfo = EntityClassInfo.Companion.from(KeyValue.class);
            entityClassInfo.setDirty(item, isDirty);
        }

        for (KeyValue item : entity.getLegalRegistrations()) {
            entityClassInfo = EntityClassInfo.Companion.from(KeyValue.class);
            entityClassInfo.setDirty(item, isDirty);
        }

        entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.class);
        entityClassInfo.setDirty(entity.getLegalInfo(), isDirty);

    }

    @Override
    public boolean isPartial(CompanyInfo entity) {
        // Mirrors isDirty: partial if any of the four children reports partial, checked in the
        // same order with the same early return. A null entity is not partial.
        if (entity == null) return false;
        EntityClassInfo entityClassInfo;

        entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
        if (entityClassInfo.isPartial(entity.getAddressData())) return true;

        if (EntityClassInfo.Companion.anyPartial(entity.getContactDetails())) return true;
        if (EntityClassInfo.Companion.anyPartial(entity.getLegalRegistrations())) return true;

        entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.class);
        if (entityClassInfo.isPartial(entity.getLegalInfo())) return true;

        return false;
    }

    @Override
    public void setPartial(CompanyInfo entity, boolean isPartial) {
        // Mirrors setDirty, with the same non-null list precondition.
        if (entity == null) return;
        EntityClassInfo entityClassInfo;

        entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
        entityClassInfo.setPartial(entity.getAddressData(), isPartial);

        for (KeyValue item : entity.getContactDetails()) {
            entityClassInfo = EntityClassInfo.Companion.from(KeyValue.class);
            entityClassInfo.setPartial(item, isPartial);
        }

        for (KeyValue item : entity.getLegalRegistrations()) {
            entityClassInfo = EntityClassInfo.Companion.from(KeyValue.class);
            entityClassInfo.setPartial(item, isPartial);
        }

        entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.class);
        entityClassInfo.setPartial(entity.getLegalInfo(), isPartial);

    }

    @Override
    public CompanyInfo clone(CompanyInfo source, CompanyInfo clonedEntity, boolean withId, Entity newLocalOwnerEntity) {
        // When clonedEntity is null, a fresh instance is built first, already carrying a newly
        // generated id and empty lists. With withId false that generated id is kept, so the copy
        // is a separate record; with withId true it takes the source id. Every other field is then
        // overwritten from the source.
        RealmCompanyInfo realmSource = (RealmCompanyInfo) source;
        RealmCompanyInfo realmClone = (RealmCompanyInfo) (clonedEntity != null ? clonedEntity : newInstance(false, newLocalOwnerEntity));

        if (withId) {
            realmClone.set_id(realmSource.get_id());
        }
        // Scalar strings are shared with the source, which is harmless because Java strings are
        // immutable.
        realmClone.setCompanyName(realmSource.getCompanyName());
        realmClone.setAddress(realmSource.getAddress());
        realmClone.setAdditionalInformation(realmSource.getAdditionalInformation());
        realmClone.setIndustry(realmSource.getIndustry());
        realmClone.setNumOfEmployees(realmSource.getNumOfEmployees());
        realmClone.setDescription(realmSource.getDescription());

        // Address data is cloned through its class info, with realmClone as the new owner and the
        // same withId choice. A null source clears any address the target already had, which
        // matters when an existing clonedEntity is reused.
        AddressData sourceAddressData = realmSource.getAddressData();
        if (sourceAddressData != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            AddressData realmClonedAddressData = (AddressData) entityClassInfo.clone(sourceAddressData, null, withId, realmClone);
            realmClone.setAddressData(realmClonedAddressData);
        } else {
            realmClone.setAddressData(null);
        }
        // Lists are cloned through cloneList with the same withId choice, and the result replaces
        // whatever list the target held. A null source list leaves the clone's list null too,
        // which validate then reports.
        List sourceContactDetails = realmSource.getContactDetails();
        if (sourceContactDetails != null) {
            List clonedContactDetails = EntityClassInfo.Companion.cloneList(sourceContactDetails, null, withId);
            realmClone.setContactDetails(clonedContactDetails);
        } else {
            realmClone.setContactDetails(null);
        }
        List sourceLegalRegistrations = realmSource.getLegalRegistrations();
        if (sourceLegalRegistrations != null) {
            List clonedLegalRegistrations = EntityClassInfo.Companion.cloneList(sourceLegalRegistrations, null, withId);
            realmClone.setLegalRegistrations(clonedLegalRegistrations);
        } else {
            realmClone.setLegalRegistrations(null);
        }
        // Sub-industries are plain strings and go straight to the setter, with no per-element
        // clone step here.
        realmClone.setSubIndustries(realmSource.getSubIndustries());

        // Legal info follows the same pattern as address data, including clearing the target when
        // the source has none.
        MutableLegalInfo sourceLegalInfo = realmSource.getLegalInfo();
        if (sourceLegalInfo != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.class);
            MutableLegalInfo realmLegalInfo = (MutableLegalInfo) entityClassInfo.clone(sourceLegalInfo, null, withId, realmClone);
            realmClone.setLegalInfo(realmLegalInfo);
        } else {
            realmClone.setLegalInfo(null);
        }

        return realmClone;
    }

    @Override
    public CompanyInfo newInstance(boolean attachedToTransaction, Entity newLocalOwnerEntity) {
        // Defaults are set before the init block runs: a fresh id and three empty lists. This lets
        // validate's list checks pass and gives the loops in setDirty, setPartial and
        // ensureBacklinks something to iterate.
        RealmCompanyInfo realmCompanyInfo = new RealmCompanyInfo();
        {
            realmCompanyInfo.set_id(Entity.Companion.generateId());
            realmCompanyInfo.setContactDetails(new RealmList<>());
            realmCompanyInfo.setLegalRegistrations(new RealmList<>());
            realmCompanyInfo.setSubIndustries(new RealmList<String>());
        }
        // The shared init block from CompanyInfo.Companion runs last, so it sees the defaults
        // above and can overwrite them.
        CompanyInfo.Companion.getInitBlock().invoke(realmCompanyInfo);
        return realmCompanyInfo;
    }

    @Override
    public void applyJsonMap(CompanyInfo entity, Map<String, ?> jsonMap, boolean isCopyTransaction) {
        // Works as a patch. Only keys present in the map are applied, and a missing key leaves its
        // field untouched. Keys are the snake_case JSON names from deserializeFields, not the
        // property names used by getFieldValue. Example: a map holding only name -> "Example" sets
        // the company name and changes nothing else, while name -> null sets it to null.
        RealmCompanyInfo realmEntity = (RealmCompanyInfo) entity;
        String fieldName;
        Object fieldValue;

        // Values are cast to the types evaluateJsonMap produces. A map built another way, for
        // example with a number under num_of_employees, fails with ClassCastException.
        fieldName = "name";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            realmEntity.setCompanyName((String) fieldValue);
        }

        fieldName = "address";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            realmEntity.setAddress((String) fieldValue);
        }

        fieldName = "additional_information";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            realmEntity.setAdditionalInformation((String) fieldValue);
        }

        fieldName = "industry";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            realmEntity.setIndustry((String) fieldValue);
        }

        fieldName = "num_of_employees";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            realmEntity.setNumOfEmployees((String) fieldValue);
        }

        fieldName = "description";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            realmEntity.setDescription((String) fieldValue);
        }

        // Nested objects are merged, not replaced. An existing AddressData is updated in place.
        // Only when none exists is one created with newInstance(true, realmEntity) and linked
        // before the map is applied. A null value unlinks the address data.
        fieldName = "address_data";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            JsonMapEntity jsonMapEntity = (JsonMapEntity) fieldValue;
            EntityClassInfo<AddressData> entityClassInfo;

            entityClassInfo = EntityClassInfo.Companion.from(AddressData.class);
            AddressData addressData = realmEntity.getAddressData();
            if (jsonMapEntity != null) {
                if (addressData == null) {
                    addressData = (MutableAddressData) entityClassInfo.newInstance(true, realmEntity);
                    realmEntity.setAddressData(addressData);
                }
                entityClassInfo.applyJsonMap(addressData, jsonMapEntity.getMap(), isCopyTransaction);
            } else {
                realmEntity.setAddressData(null);
            }
        }

        // Lists are replaced as a whole. A new RealmList is set on the entity and filled with
        // elements built fresh from each map. Previous contact details are unlinked, but this
        // method does not delete them. Example: a two-element JSON array gives a two-element list
        // however many there were before, and an empty array gives an empty list.
        fieldName = "contact_details";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            List<JsonMapEntity> jsonMapEntityList = (List<JsonMapEntity>) fieldValue;
            EntityClassInfo<KeyValue> entityClassInfo = EntityClassInfo.Companion.from(KeyValue.class);

            RealmList<KeyValue> keyValueList = new RealmList<>();
            realmEntity.setContactDetails((List) keyValueList);
            for (JsonMapEntity jsonMapEntity: jsonMapEntityList) {
                KeyValue keyValue = entityClassInfo.newInstance(true, realmEntity);
                entityClassInfo.applyJsonMap(keyValue, jsonMapEntity.getMap(), isCopyTransaction);
                keyValueList.add(keyValue);
            }
        }

        // Same replacement rule as contact_details.
        fieldName = "legal_registrations";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            List<JsonMapEntity> jsonMapEntityList = (List<JsonMapEntity>) fieldValue;
            EntityClassInfo<KeyValue> entityClassInfo = EntityClassInfo.Companion.from(KeyValue.class);

            RealmList<KeyValue> keyValueList = new RealmList<>();
            realmEntity.setLegalRegistrations((List) keyValueList);
            for (JsonMapEntity jsonMapEntity: jsonMapEntityList) {
                KeyValue keyValue = entityClassInfo.newInstance(true, realmEntity);
                entityClassInfo.applyJsonMap(keyValue, jsonMapEntity.getMap(), isCopyTransaction);
                keyValueList.add(keyValue);
            }
        }

        // The decoded List<String> replaces the previous sub-industries.
        fieldName = "sub_industries";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            List<String> stringValueList = (List<String>) fieldValue;
            realmEntity.setSubIndustries(stringValueList);
        }

        // Same merge-or-create rule as address_data, with null unlinking the legal info.
        fieldName = "legal_info";
        if (jsonMap.containsKey(fieldName)) {
            fieldValue = jsonMap.get(fieldName);
            JsonMapEntity jsonMapEntity = (JsonMapEntity) fieldValue;
            EntityClassInfo<LegalInfo> entityClassInfo;

            entityClassInfo = EntityClassInfo.Companion.from(LegalInfo.class);
            MutableLegalInfo legalInfo = realmEntity.getLegalInfo();
            if (jsonMapEntity != null) {
                if (legalInfo == null) {
                    legalInfo = (MutableLegalInfo) entityClassInfo.newInstance(true, realmEntity);
                    realmEntity.setLegalInfo(legalInfo);
                }
                entityClassInfo.applyJsonMap(legalInfo, jsonMapEntity.getMap(), isCopyTransaction);
            } else {
                realmEntity.setLegalInfo(null);
            }
        }

    }

    // JSON field name -> type the value is read as
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // These eleven keys match the keys applyJsonMap handles and copyToJson writes. A field
        // added to one of the three must be added to the other two: evaluateJsonMap skips keys
        // missing here, and copyToJson would never write it.
        deserializeFields.put("name", new TypeToken<String>() {});
        deserializeFields.put("address", new TypeToken<String>() {});
        deserializeFields.put("additional_information", new TypeToken<String>() {});
        deserializeFields.put("industry", new TypeToken<String>() {});
        deserializeFields.put("num_of_employees", new TypeToken<String>() {});
        deserializeFields.put("description", new TypeToken<String>() {});
        // Nested objects and list elements are read as JsonMapEntity wrappers. Their getMap() is
        // what applyJsonMap later applies to the child entity.
        deserializeFields.put("address_data", new TypeToken<JsonMapEntity<AddressData>>() {});
        deserializeFields.put("contact_details", new TypeToken<List<JsonMapEntity<KeyValue>>>() {});
        deserializeFields.put("legal_registrations", new TypeToken<List<JsonMapEntity<KeyValue>>>() {});
        deserializeFields.put("sub_industries", new TypeToken<List<String>>() {});
        deserializeFields.put("legal_info", new TypeToken<JsonMapEntity<LegalInfo>>() {});
    };

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // A JSON null gives an empty map rather than null, so a following applyJsonMap changes
        // nothing. On every path the whole value is consumed, which leaves the reader positioned
        // for the caller's next token.
        Map<String, Object> jsonMap = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown names are skipped with skipValue, which consumes nested objects or arrays
            // too, so the loop stays aligned on the next name. A name repeated in the input keeps
            // the last value read, because put overwrites.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // Each known value is decoded with the adapter the given Gson returns for its
                // TypeToken. How JsonMapEntity values are built therefore depends on the adapters
                // registered with that Gson.
                TypeAdapter<?> adapter = gson.getAdapter(typeToken);
                Object jsonMapFieldValue = adapter.read(reader);
                jsonMap.put(name, jsonMapFieldValue);
                continue;
            }
            reader.skipValue();
        }
        reader.endObject();
        return jsonMap;
    }

    @Override
    public void copyToJson(CompanyInfo source, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (source == null) {
            writer.nullValue();
            return;
        }
        RealmCompanyInfo realmSource = (RealmCompanyInfo) source;
        // All eleven keys are written on every call, under the same snake_case names as
        // deserializeFields, so the output can be fed back through evaluateJsonMap and
        // applyJsonMap. Whether null fields appear in the text follows the writer's serializeNulls
        // setting.
        writer.beginObject();

        writer.name("name");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmSource.getCompanyName());

        writer.name("address");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmSource.getAddress());

        writer.name("additional_information");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmSource.getAdditionalInformation());

        writer.name("industry");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmSource.getIndustry());

        writer.name("num_of_employees");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmSource.getNumOfEmployees());

        writer.name("description");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmSource.getDescription());

        writer.name("address_data");
        // Nested objects and lists use the AddressData, KeyValue and LegalInfo adapters of the
        // given Gson, not the class infos used elsewhere in this class. The raw List casts let the
        // list fields go to the List<KeyValue> adapter.
        gson.getAdapter(new TypeToken<AddressData>(){}).write(writer, realmSource.getAddressData());

        writer.name("contact_details");
        gson.getAdapter(new TypeToken<List<KeyValue>>(){}).write(writer, (List) realmSource.getContactDetails());

        writer.name("legal_registrations");
        gson.getAdapter(new TypeToken<List<KeyValue>>(){}).write(writer, (List) realmSource.getLegalRegistrations());

        writer.name("sub_industries");
        gson.getAdapter(new TypeToken<List<String>>(){}).write(writer, realmSource.getSubIndustries());

        writer.name("legal_info");
        gson.getAdapter(new TypeToken<LegalInfo>(){}).write(writer, realmSource.getLegalInfo());

        writer.endObject();
    }

    @Override
    public <V> V getFieldValue(CompanyInfo entity, String fieldName) {
        // Names here are the entity's property names, camelCase or underscore-prefixed, not the
        // JSON keys: "companyName" works but "name" throws. The underscore names return the
        // Realm-typed fields, such as RealmAddressData or RealmList<RealmKeyValue>. The cast to V
        // is unchecked, so asking for the wrong type fails only at the caller's assignment.
        RealmCompanyInfo realmEntity = (RealmCompanyInfo) entity;
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (fieldName.equals("companyName")) {
            return (V) realmEntity.getCompanyName();
        } else if (fieldName.equals("address")) {
            return (V) realmEntity.getAddress();
        } else if (fieldName.equals("_addressData")) {
            return (V) realmEntity.get_addressData();
        } else if (fieldName.equals("_contactDetails")) {
            return (V) realmEntity.get_contactDetails();
        } else if (fieldName.equals("_legalRegistrations")) {
            return (V) realmEntity.get_legalRegistrations();
        } else if (fieldName.equals("additionalInformation")) {
            return (V) realmEntity.getAdditionalInformation();
        } else if (fieldName.equals("industry")) {
            return (V) realmEntity.getIndustry();
        } else if (fieldName.equals("_subIndustries")) {
            return (V) realmEntity.get_subIndustries();
        } else if (fieldName.equals("numOfEmployees")) {
            return (V) realmEntity.getNumOfEmployees();
        } else if (fieldName.equals("description")) {
            return (V) realmEntity.getDescription();
        } else if (fieldName.equals("_legalInfo")) {
            return (V) realmEntity.get_legalInfo();
        }
        // An unknown name raises an error instead of returning null, so a misspelt name cannot be
        // mistaken for a field holding null.
        throw new RuntimeException(
            String.format("Entity com.evmemex.datastore.realm.entity.RealmCompanyInfo doesn't have field: %s", fieldName)
        );
    }

    @Override
    public <V> void setFieldValue(CompanyInfo entity, String fieldName, V fieldValue) {
        // Takes the same names as getFieldValue and expects the Realm types it returns, for
        // example a RealmAddressData for _addressData. Any other type throws ClassCastException
        // before the setter runs.
        RealmCompanyInfo realmEntity = (RealmCompanyInfo) entity;
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) fieldValue);
        } else if (fieldName.equals("companyName")) {
            realmEntity.setCompanyName((String) fieldValue);
        } else if (fieldName.equals("address")) {
            realmEntity.setAddress((String) fieldValue);
        } else if (fieldName.equals("_addressData")) {
            realmEntity.set_addressData((RealmAddressData) fieldValue);
        } else if (fieldName.equals("_contactDetails")) {
            realmEntity.set_contactDetails((RealmList<RealmKeyValue>) fieldValue);
        } else if (fieldName.equals("_legalRegistrations")) {
            realmEntity.set_legalRegistrations((RealmList<RealmKeyValue>) fieldValue);
        } else if (fieldName.equals("additionalInformation")) {
            realmEntity.setAdditionalInformation((String) fieldValue);
        } else if (fieldName.equals("industry")) {
            realmEntity.setIndustry((String) fieldValue);
        } else if (fieldName.equals("_subIndustries")) {
            realmEntity.set_subIndustries((RealmList) fieldValue);
        } else if (fieldName.equals("numOfEmployees")) {
            realmEntity.setNumOfEmployees((String) fieldValue);
        } else if (fieldName.equals("description")) {
            realmEntity.setDescription((String) fieldValue);
        } else if (fieldName.equals("_legalInfo")) {
            realmEntity.set_legalInfo((RealmLegalInfo) fieldValue);
        } else {
            throw new RuntimeException(
                String.format("Entity com.evmemex.datastore.realm.entity.RealmCompanyInfo doesn't have field: %s", fieldName)
            );
        }
    }

    @Override
    public Exception validate(CompanyInfo entity) {
        // Returns the problem instead of throwing it; null means valid. Checks run in a fixed
        // order and stop at the first null required field: id, company name, address, additional
        // information, contact details, legal registrations, sub-industries. Industry, employee
        // count, description, address data and legal info may be null. Example: an instance whose
        // company name was never set returns the exception naming getCompanyName.
        RealmCompanyInfo realmEntity = (RealmCompanyInfo) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getCompanyName() == null) {
                return new PropertyValidationException("getCompanyName", "java.lang.String", null);
            }
            if (realmEntity.getAddress() == null) {
                return new PropertyValidationException("getAddress", "java.lang.String", null);
            }
            if (realmEntity.getAdditionalInformation() == null) {
                return new PropertyValidationException("getAdditionalInformation", "java.lang.String", null);
            }
            if (realmEntity.getContactDetails() == null) {
                return new PropertyValidationException("getContactDetails", "java.util.List<com.evmemex.datastore.model.MutableKeyValue>", null);
            }
            if (realmEntity.getLegalRegistrations() == null) {
                return new PropertyValidationException("getLegalRegistrations", "java.util.List<com.evmemex.datastore.model.MutableKeyValue>", null);
            }
            if (realmEntity.getSubIndustries() == null) {
                return new PropertyValidationException("getSubIndustries", "java.util.List<java.lang.String>", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void ensureBacklinks(CompanyInfo entity) {
        // Only passes the call on to address data, each contact detail, each legal registration
        // and legal info; nothing is set on the company itself here. As with setDirty, both lists
        // must be non-null.
        RealmCompanyInfo realmCompanyInfo = (RealmCompanyInfo) entity;

        AddressData addressData = realmCompanyInfo.getAddressData();
        if (addressData != null) {
            EntityClassInfo<AddressData> e = EntityClassInfo.Companion.from(AddressData.class);
            e.ensureBacklinks(addressData);
        }

        for (KeyValue keyValue : realmCompanyInfo.getContactDetails()) {
            EntityClassInfo<KeyValue> e = EntityClassInfo.Companion.from(KeyValue.class);
            e.ensureBacklinks(keyValue);
        }

        for (KeyValue keyValue : realmCompanyInfo.getLegalRegistrations()) {
            EntityClassInfo<KeyValue> e = EntityClassInfo.Companion.from(KeyValue.class);
            e.ensureBacklinks(keyValue);
        }

        LegalInfo legalInfo = realmCompanyInfo.getLegalInfo();
        if (legalInfo != null) {
            EntityClassInfo<LegalInfo> e = EntityClassInfo.Companion.from(LegalInfo.class);
            e.ensureBacklinks(legalInfo);
        }
    }
}
