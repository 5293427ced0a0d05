/*
 * Links the AccountDetails model to its Realm class, RealmAccountDetails, for JSON, creation,
 * copying, checks and by-name field access. evaluateJsonMap first reduces incoming JSON to a map
 * holding only the keys in deserializeFields, and applyJsonMap then writes that map onto an
 * entity. copyToJson writes the same three keys back out. Every entity argument is cast to
 * RealmAccountDetails, so any other AccountDetails implementation throws ClassCastException. The
 * only shared state is the static type table, which is only read after setup.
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
import com.evmemex.datastore.model.AccountDetails;
import com.evmemex.datastore.model.AccountDetailsDao;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AccountDetailsEntityClassInfo implements EntityClassInfo<AccountDetails> {
    /**
     * Maps each JSON key that evaluateJsonMap reads to its Gson type, and is filled once in the
     * static block. Keys are the snake_case JSON names, not the property names that getFieldValue
     * takes.
     */
    private static final Map<String, TypeToken> deserializeFields;
    static {
        deserializeFields = new HashMap();
        deserializeFields.put("account_id", new TypeToken<String>(){});
        deserializeFields.put("owner_email", new TypeToken<String>(){});
        deserializeFields.put("owner_user_id", new TypeToken<String>(){});
    }

    @Override
    public Class<AccountDetails> getEntityClass() {
        return AccountDetails.class;
    }

    @Override
    public Class<? extends Dao<AccountDetails, ?>> getDaoClass() {
        return AccountDetailsDao.class;
    }

    @Override
    public boolean isPartial(AccountDetails entity) {
        // The entity keeps no partial or dirty state: both getters answer false and the two
        // setters below discard their argument.
        return false;
    }

    @Override
    public boolean isDirty(AccountDetails entity) {
        return false;
    }

    @Override
    public void setPartial(AccountDetails entity, boolean partial) {
    }

    @Override
    public void setDirty(AccountDetails entity, boolean dirty) {
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        HashMap<String, Object> jsonMap = new HashMap();

        // A JSON null is consumed and turned into an empty map, so applying that map changes
        // nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();

            // Unknown keys are skipped with skipValue so the reader stays on the next name. A key
            // repeated in the object overwrites its earlier value in the map.
            TypeToken fieldType = deserializeFields.get(fieldName);
            if(fieldType != null) {
                TypeAdapter typeAdapter = gson.getAdapter(fieldType);
                // The adapter consumes exactly one value. A JSON null reads as null and is still
                // stored, so the key is present and applyJsonMap will clear that field.
                Object fieldValue = typeAdapter.read(reader);
                jsonMap.put(fieldName, fieldValue);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
    }

    @Override
    public void applyJsonMap(AccountDetails entity, Map<String, ?> map, boolean isModel) {
        RealmAccountDetails realmAccountDetails = (RealmAccountDetails) entity;
        // Only keys present in the map are applied, and absent keys leave their field as it was.
        // For example, {"owner_email": null} clears ownerEmail and keeps accountId and
        // ownerUserId. isModel is not used.
        if (map.containsKey("account_id")) {
            realmAccountDetails.setAccountId((String) map.get("account_id"));
        }
        if (map.containsKey("owner_email")) {
            realmAccountDetails.setOwnerEmail((String) map.get("owner_email"));
        }
        if (map.containsKey("owner_user_id")) {
            realmAccountDetails.setOwnerUserId((String) map.get("owner_user_id"));
        }
    }

    @Override
    public void copyToJson(AccountDetails entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmAccountDetails realmAccountDetails = (RealmAccountDetails) entity;

        // All three keys are written in a fixed order, under the same names evaluateJsonMap reads,
        // so it can read the output back.
        writer.beginObject();
        writer.name("account_id");
        TypeAdapter<String> typeAdapter_accountId = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_accountId.write(writer, realmAccountDetails.getAccountId());
        writer.name("owner_email");
        TypeAdapter<String> typeAdapter_ownerEmail = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_ownerEmail.write(writer, realmAccountDetails.getOwnerEmail());
        writer.name("owner_user_id");
        TypeAdapter<String> typeAdapter_ownerUserId = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_ownerUserId.write(writer, realmAccountDetails.getOwnerUserId());
        writer.endObject();
    }

    @Override
    public AccountDetails newInstance(boolean isPartial, Entity entityParent){
        RealmAccountDetails realmAccountDetails = new RealmAccountDetails();
        // A fresh id is set before the model's init block runs, so the init block sees that id and
        // may replace it. isPartial and entityParent are not used.
        realmAccountDetails.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());
        AccountDetails.Companion.getInitBlock().invoke(realmAccountDetails);
        return realmAccountDetails;
    }

    @Override
    public AccountDetails clone(AccountDetails source, AccountDetails destination, boolean keepId, Entity entityParent){
        RealmAccountDetails realmSource = (RealmAccountDetails)source;

        // With no destination, a new instance carrying its own generated id is made, and keepId
        // decides whether the source id overwrites it. For example, clone(a, null, false, p)
        // yields a new object with a's three strings and a different id.
        RealmAccountDetails realmDestination =
            destination == null ? (RealmAccountDetails)newInstance(false, entityParent) : (RealmAccountDetails)destination;

        if (keepId) {
            realmDestination.set_id(realmSource.get_id());
        }

        realmDestination.setAccountId(realmSource.getAccountId());
        realmDestination.setOwnerEmail(realmSource.getOwnerEmail());
        realmDestination.setOwnerUserId(realmSource.getOwnerUserId());

        return realmDestination;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(AccountDetails entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> entity) {
        return null;
    }
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(AccountDetails entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public Exception validate(AccountDetails entity) {
        RealmAccountDetails realmAccountDetails = (RealmAccountDetails) entity;
        // Any exception a getter raises is caught and returned the same way as a validation
        // failure.
        try {
            // Checks run in the order _id, accountId, ownerEmail, ownerUserId, and the first null
            // one is returned, not thrown. A null result means all four are set. An entity with an
            // id but no accountId gets the accountId exception, even if ownerEmail is also null.
            if (realmAccountDetails.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmAccountDetails.getAccountId() == null) {
                return new PropertyValidationException("getAccountId", "java.lang.String", null);
            }
            if (realmAccountDetails.getOwnerEmail() == null) {
                return new PropertyValidationException("getOwnerEmail", "java.lang.String", null);
            }
            if (realmAccountDetails.getOwnerUserId() == null) {
                return new PropertyValidationException("getOwnerUserId", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(AccountDetails entity, boolean isModel) {
        RealmAccountDetails realmAccountDetails = (RealmAccountDetails) entity;
        // There are no child objects to remove, and the entity itself is deleted from Realm only
        // when isModel is false.
        if (!isModel) {
            RealmObject.deleteFromRealm(realmAccountDetails);
        }
    }

    @Override
    public void ensureBacklinks(AccountDetails entity) {
        RealmAccountDetails realmAccountDetails = (RealmAccountDetails) entity;
    }

    @Override
    public <V> V getFieldValue(AccountDetails entity, String fieldName) {
        RealmAccountDetails realmAccountDetails = (RealmAccountDetails) entity;
        // Names here are property names such as accountId, not JSON keys such as account_id, and
        // any other name throws RuntimeException. The result is cast unchecked to V, so a wrong V
        // fails only where the caller uses it.
        if (fieldName.equals("_id")) {
            return (V)realmAccountDetails.get_id();
        }
        if (fieldName.equals("accountId")) {
            return (V)realmAccountDetails.getAccountId();
        }
        if (fieldName.equals("ownerEmail")) {
            return (V)realmAccountDetails.getOwnerEmail();
        }
        if (fieldName.equals("ownerUserId")) {
            return (V)realmAccountDetails.getOwnerUserId();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAccountDetails doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(AccountDetails entity, String fieldName, V fieldValue) {
        RealmAccountDetails realmAccountDetails = (RealmAccountDetails) entity;
        // Takes the same names as getFieldValue. The value is cast to String, so a non-String
        // throws ClassCastException while null is accepted.
        if (fieldName.equals("_id")) {
            realmAccountDetails.set_id((String) fieldValue);
            return;
        }
        if (fieldName.equals("accountId")) {
            realmAccountDetails.setAccountId((String) fieldValue);
            return;
        }
        if (fieldName.equals("ownerEmail")) {
            realmAccountDetails.setOwnerEmail((String) fieldValue);
            return;
        }
        if (fieldName.equals("ownerUserId")) {
            realmAccountDetails.setOwnerUserId((String) fieldValue);
            return;
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAccountDetails doesn't have field: %s", fieldName));
    }

}
