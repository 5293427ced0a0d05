/*
 * Handles the RocketLoans leaf of client-financing settings in the same way as its parent: reading
 * and writing JSON, creating, cloning, validating and deleting RealmRocketLoans objects, and
 * reading or writing their fields by name. It carries five scalar values (url, minimum and maximum
 * amount, status, currency) and has no child entities. As a result, deletion touches only this
 * object, dirty and partial queries return false, their setters do nothing, and backlink repair
 * does nothing. JSON reading again runs evaluateJsonMap first to build a typed map, then
 * applyJsonMap to write that map onto an entity.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsPaymentsClientFinancingRocketLoansEntityClassInfo implements EntityClassInfo<CompanySettings.Payments.ClientFinancing.RocketLoans> {

        @Override
        public Class<CompanySettings.Payments.ClientFinancing.RocketLoans> getEntityClass() {
            return CompanySettings.Payments.ClientFinancing.RocketLoans.class;
        }

        @Override
        public String getServerPrimaryKeyFieldName() {
            return null;
        }

        @Override
        public String getServerPrimaryKeyValue(CompanySettings.Payments.ClientFinancing.RocketLoans entity) {
            return null;
        }

        @Override
        public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
            return null;
        }

        @Override
        public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
            return null;
        }

        @Override
        public String getUniquePropertyFieldName() {
            return null;
        }

        @Override
        public String getUniquePropertyValue(CompanySettings.Payments.ClientFinancing.RocketLoans entity) {
            return null;
        }

        @Override
        public String getUniquePropertyValue(Map<String, ?> jsonMap) {
            return null;
        }

        // region Json Deserialization

        private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

        static {
                    // Each key is paired with the type that gson decodes it to. Status and
                    // currency_code use whatever adapters the Gson instance has for the Status
                    // enum and for java.util.Currency.
                    deserializeFields.put("url", new TypeToken<String>() {});
                    deserializeFields.put("amount_minimum", new TypeToken<Long>() {});
                    deserializeFields.put("amount_maximum", new TypeToken<Long>() {});
                    deserializeFields.put("status", new TypeToken<CompanySettings.Payments.ClientFinancing.RocketLoans.Status>() {});
                    deserializeFields.put("currency_code", new TypeToken<Currency>() {});
        }

        @Override
        public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
            Map<String, Object> jsonMap = new HashMap<String, Object>();

            // A JSON null produces an empty map, which applyJsonMap treats as "no changes".
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return jsonMap;
            }

            in.beginObject();

            while (in.hasNext()) {
                String fieldName = in.nextName();
                // Keys not listed in deserializeFields are skipped. A repeated key keeps its last
                // value.
                TypeToken fieldTypeToken = deserializeFields.get(fieldName);
                if (fieldTypeToken != null) {
                    jsonMap.put(fieldName, gson.getAdapter(fieldTypeToken).read(in));
                } else {
                    in.skipValue();
                }
            }

            in.endObject();
            return jsonMap;
        }

        @Override public void applyJsonMap(CompanySettings.Payments.ClientFinancing.RocketLoans entity, Map<String, ?> jsonMap, boolean overwriteLocalValues) {
            RealmRocketLoans realmEntity = (RealmRocketLoans)entity;

                    // A field is set only when its key is present, so a partial payload updates
                    // just those fields. A key present with a null value passes null to the
                    // setter.
                    if(jsonMap.containsKey("url")) {realmEntity.setUrl((String) jsonMap.get("url"));}
                    if(jsonMap.containsKey("amount_minimum")) {realmEntity.setAmountMinimum((Long) jsonMap.get("amount_minimum"));}
                    if(jsonMap.containsKey("amount_maximum")) {realmEntity.setAmountMaximum((Long) jsonMap.get("amount_maximum"));}
                    if(jsonMap.containsKey("status")) {realmEntity.setStatus((CompanySettings.Payments.ClientFinancing.RocketLoans.Status) jsonMap.get("status"));}
                    if(jsonMap.containsKey("currency_code")) {realmEntity.setCurrencyCode((Currency) jsonMap.get("currency_code"));}


        }

        @Override
        public Class<? extends Dao<CompanySettings.Payments.ClientFinancing.RocketLoans, ?>> getDaoClass() {
            return null;
        }

        //endregion

        //region Json Serialization

        @Override
        public void copyToJson(CompanySettings.Payments.ClientFinancing.RocketLoans entity, Gson gson, JsonWriter out) throws IOException {
            if (entity == null) {
                out.nullValue();
                return;
            }

            RealmRocketLoans realmEntity = (RealmRocketLoans)entity;
            out.beginObject();

                    // All five keys are written on every call, in a fixed order, using the same
                    // names that evaluateJsonMap accepts.
                    out.name("url");
                    gson.getAdapter(new TypeToken<String>() {}).write(out, realmEntity.getUrl());
                    out.name("amount_minimum");
                    gson.getAdapter(new TypeToken<Long>() {}).write(out, realmEntity.getAmountMinimum());
                    out.name("amount_maximum");
                    gson.getAdapter(new TypeToken<Long>() {}).write(out, realmEntity.getAmountMaximum());
                    out.name("status");
                    gson.getAdapter(new TypeToken<CompanySettings.Payments.ClientFinancing.RocketLoans.Status>() {}).write(out, realmEntity.getStatus());
                    out.name("currency_code");
                    gson.getAdapter(new TypeToken<Currency>() {}).write(out, realmEntity.getCurrencyCode());

            out.endObject();
        }

        //endregion

        @Override
        public CompanySettings.Payments.ClientFinancing.RocketLoans newInstance(boolean insertDefaults, Entity hostEntity) {
            // Gets a freshly generated id and then runs the model's init block for defaults, as
            // the parent type does.
            RealmRocketLoans realmObject = new RealmRocketLoans();
            realmObject.set_id(Entity.Companion.generateId());

            CompanySettings.Payments.ClientFinancing.RocketLoans.Companion.getInitBlock().invoke(realmObject);

            return realmObject;
        }

        @Override
        public CompanySettings.Payments.ClientFinancing.RocketLoans clone(CompanySettings.Payments.ClientFinancing.RocketLoans src, CompanySettings.Payments.ClientFinancing.RocketLoans dst, boolean preserveId, Entity hostEntity) {
            RealmRocketLoans srcImpl = (RealmRocketLoans) src;

            if(dst == null) {
                // A missing target is created with its own new id. The source id replaces it only
                // when preserveId is set.
                dst = newInstance(false, hostEntity);
            }
            RealmRocketLoans dstImpl = (RealmRocketLoans) dst;

            if(preserveId) {dstImpl.set_id(srcImpl.get_id());}
                    // All five values are copied by reference or value as the getters return them;
                    // no value is validated during the copy.
                    dstImpl.setUrl(srcImpl.getUrl());
                    dstImpl.setAmountMinimum(srcImpl.getAmountMinimum());
                    dstImpl.setAmountMaximum(srcImpl.getAmountMaximum());
                    dstImpl.setStatus(srcImpl.getStatus());
                    dstImpl.setCurrencyCode(srcImpl.getCurrencyCode());

            return dst;
        }

        @Override
        public Exception validate(CompanySettings.Payments.ClientFinancing.RocketLoans entity) {
            RealmRocketLoans realmEntity = (RealmRocketLoans)entity;

            try {
                        // Checks run in the order id, url, status, currency, and the first failure
                        // is returned. For example, a record with both status and currency null
                        // reports only getStatus. The amount fields are not checked, and
                        // exceptions are returned, not thrown.
                        if (realmEntity.get_id() == null) {
                            return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
                        }
                        if (realmEntity.getUrl() == null) {
                            return new EntityClassInfo.PropertyValidationException("getUrl", "java.lang.String", null);
                        }
                        if (realmEntity.getStatus() == null) {
                            return new EntityClassInfo.PropertyValidationException("getStatus", "com.evmemex.datastore.model.CompanySettings.Payments.ClientFinancing.RocketLoans.Status", null);
                        }
                        if (realmEntity.getCurrencyCode() == null) {
                            return new EntityClassInfo.PropertyValidationException("getCurrencyCode", "java.util.Currency", null);
                        }
            } catch(Exception e) {
                return e;
            }

            return null;
        }

        @Override
        public void cascadeDelete(final CompanySettings.Payments.ClientFinancing.RocketLoans entity, boolean in_object) {
            RealmRocketLoans realmEntity = (RealmRocketLoans)entity;

            // When in_object is true, the object is left in place for its owner to handle.
            if(!in_object) {
                RealmObject.deleteFromRealm(realmEntity);
            }
        }

        @Override
        public boolean isDirty(final CompanySettings.Payments.ClientFinancing.RocketLoans entity) {
            // This class has no change tracking: it never reports dirty or partial, and the two
            // setters below ignore their arguments.
            return false;
        }

        @Override
        public boolean isPartial(CompanySettings.Payments.ClientFinancing.RocketLoans entity) {
            return false;
        }

        @Override
        public void setDirty(final CompanySettings.Payments.ClientFinancing.RocketLoans entity, boolean dirty) {

        }

        @Override
        public void setPartial(CompanySettings.Payments.ClientFinancing.RocketLoans entity, boolean partial) {

        }

        //region Fields Accessors

        @SuppressWarnings("unchecked")
        @Override
        public <V> V getFieldValue(CompanySettings.Payments.ClientFinancing.RocketLoans entity, String fieldName) {
            RealmRocketLoans realmEntity = (RealmRocketLoans)entity;
                    // Names here are storage fields. _status and _currencyCode hold the raw stored
                    // form (setFieldValue casts them to String), while getStatus and
                    // getCurrencyCode return the typed values. The amounts are boxed through
                    // Long.valueOf. Any other name throws a RuntimeException.
                    if (fieldName.equals("_id")) {return (V) realmEntity.get_id();};
                    if (fieldName.equals("_status")) {return (V) realmEntity.get_status();};
                    if (fieldName.equals("url")) {return (V) realmEntity.getUrl();};
                    if (fieldName.equals("_currencyCode")) {return (V) realmEntity.get_currencyCode();};
                    if (fieldName.equals("amountMinimum")) {return (V) Long.valueOf(realmEntity.getAmountMinimum());};
                    if (fieldName.equals("amountMaximum")) {return (V) Long.valueOf(realmEntity.getAmountMaximum());};

            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmRocketLoans doesn't have field: %s", fieldName));
        }

        @Override
        public <V> void setFieldValue(CompanySettings.Payments.ClientFinancing.RocketLoans entity, String fieldName, V value) {
            RealmRocketLoans realmEntity = (RealmRocketLoans)entity;
                    // Values are cast to the stored types: String for _id, _status, url and
                    // _currencyCode, and Long for the amounts. A mismatched value fails with
                    // ClassCastException.
                    if (fieldName.equals("_id")) {realmEntity.set_id((String) value);}
                    else if (fieldName.equals("_status")) {realmEntity.set_status((String) value);}
                    else if (fieldName.equals("url")) {realmEntity.setUrl((String)value);}
                    else if (fieldName.equals("_currencyCode")) {realmEntity.set_currencyCode((String) value);}
                    else if (fieldName.equals("amountMinimum")) {realmEntity.setAmountMinimum((Long)value);}
                    else if (fieldName.equals("amountMaximum")) {realmEntity.setAmountMaximum((Long)value);}
         else{throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmRocketLoans doesn't have field: %s", fieldName));}
        }

        //endregion

        @Override public void ensureBacklinks(CompanySettings.Payments.ClientFinancing.RocketLoans entity) {
            // With no linked child objects there is nothing to relink; only the cast runs.
            RealmRocketLoans realmEntity = (RealmRocketLoans)entity;
        }

}
