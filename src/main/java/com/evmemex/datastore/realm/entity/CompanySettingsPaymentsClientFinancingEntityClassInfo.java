/*
 * Maps a client-financing settings record, stored as a RealmClientFinancing, to and from JSON and
 * handles its lifecycle: creation, cloning, validation, deletion, dirty and partial flags, and
 * field access by name. Its only payload is a nested rocket_loans object, and most operations pass
 * that child to the class info returned by EntityClassInfo.Companion.from for the RocketLoans
 * type. Reading JSON takes two steps: evaluateJsonMap turns the stream into a map of typed values,
 * then applyJsonMap writes that map onto an existing entity. Most methods that take an entity cast
 * it to RealmClientFinancing, so any other implementation fails with ClassCastException.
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
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableCompanySettings;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsPaymentsClientFinancingEntityClassInfo implements EntityClassInfo<CompanySettings.Payments.ClientFinancing> {

        @Override
        public Class<CompanySettings.Payments.ClientFinancing> getEntityClass() {
            return CompanySettings.Payments.ClientFinancing.class;
        }

        /**
         * This type defines no server primary key, local key or unique property, so this getter
         * and the six after it return null.
         */
        @Override
        public String getServerPrimaryKeyFieldName() {
            return null;
        }

        @Override
        public String getServerPrimaryKeyValue(CompanySettings.Payments.ClientFinancing entity) {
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
        public String getUniquePropertyValue(CompanySettings.Payments.ClientFinancing entity) {
            return null;
        }

        @Override
        public String getUniquePropertyValue(Map<String, ?> jsonMap) {
            return null;
        }

        // region Json Deserialization

        private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

        static {
            // Only rocket_loans is recognised. Its value is read as a JsonMapEntity, whose
            // getMap() result applyJsonMap later hands to the child's class info, so the nested
            // object is applied field by field rather than replaced whole.
            deserializeFields.put("rocket_loans", new TypeToken<JsonMapEntity<CompanySettings.Payments.ClientFinancing.RocketLoans>>() {});
        }

        @Override
        public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
            Map<String, Object> jsonMap = new HashMap<String, Object>();

            // A JSON null yields an empty map, and applyJsonMap then changes nothing because no
            // key is present.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return jsonMap;
            }

            in.beginObject();

            while (in.hasNext()) {
                String fieldName = in.nextName();
                // Unknown keys are skipped so that extra fields in the input do not stop parsing.
                // If a key repeats, the later value overwrites the earlier one in the map.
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

        @Override public void applyJsonMap(CompanySettings.Payments.ClientFinancing entity, Map<String, ?> jsonMap, boolean overwriteLocalValues) {
            RealmClientFinancing realmEntity = (RealmClientFinancing)entity;

            // An absent key leaves the child untouched, while a key that is present with a null
            // value clears it in the else branch below.
            if(jsonMap.containsKey("rocket_loans")) {
                JsonMapEntity<MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans> jsonEntity = (JsonMapEntity<MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans>) (jsonMap.get("rocket_loans"));
                EntityClassInfo<CompanySettings.Payments.ClientFinancing.RocketLoans> effEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class);
                MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans effEntity = realmEntity.getRocketLoans();

                if (jsonEntity != null) {
                    // An existing child is reused so that its id stays stable across updates. A
                    // new child is created, with this entity as host, only when none exists yet.
                    if(effEntity == null) {
                        effEntity = (MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans) effEntityClassInfo.newInstance(true, realmEntity);
                        realmEntity.setRocketLoans(effEntity);
                    }
                    // The overwrite flag is passed down, so the child follows the same overwrite
                    // rule as its parent.
                    effEntityClassInfo.applyJsonMap(effEntity, jsonEntity.getMap(), overwriteLocalValues);
                } else {
                    realmEntity.setRocketLoans(null);
                }
            }

        }

        /**
         * No DAO class is provided for this type; callers receive null.
         */
        @Override
        public Class<? extends Dao<CompanySettings.Payments.ClientFinancing, ?>> getDaoClass() {
            return null;
        }

        //endregion

        //region Json Serialization

        @Override
        public void copyToJson(CompanySettings.Payments.ClientFinancing entity, Gson gson, JsonWriter out) throws IOException {
            // A null entity is written as a JSON null instead of an empty object.
            if (entity == null) {
                out.nullValue();
                return;
            }

            RealmClientFinancing realmEntity = (RealmClientFinancing)entity;
            out.beginObject();

                    out.name("rocket_loans");
                    // The rocket_loans key is emitted on every call, and its value is written by
                    // the adapter that gson supplies for RocketLoans.
                    gson.getAdapter(new TypeToken<CompanySettings.Payments.ClientFinancing.RocketLoans>() {}).write(out, realmEntity.getRocketLoans());

            out.endObject();
        }

        //endregion

        @Override
        public CompanySettings.Payments.ClientFinancing newInstance(boolean insertDefaults, Entity hostEntity) {
            // Each new instance gets a freshly generated id and then runs the model's init block,
            // so defaults set there apply to every creation path, including clone.
            RealmClientFinancing realmObject = new RealmClientFinancing();
            realmObject.set_id(Entity.Companion.generateId());

            CompanySettings.Payments.ClientFinancing.Companion.getInitBlock().invoke(realmObject);

            return realmObject;
        }

        @Override
        public CompanySettings.Payments.ClientFinancing clone(CompanySettings.Payments.ClientFinancing src, CompanySettings.Payments.ClientFinancing dst, boolean preserveId, Entity hostEntity) {
            RealmClientFinancing srcImpl = (RealmClientFinancing) src;

            // With no target, a new instance is created, which already has its own generated id.
            // With preserveId set, the source id then overwrites it.
            if(dst == null) {
                dst = newInstance(false, hostEntity);
            }
            RealmClientFinancing dstImpl = (RealmClientFinancing) dst;

            if(preserveId) {dstImpl.set_id(srcImpl.get_id());}
                // The child is cloned into a new object (dst passed as null) instead of being
                // shared, so editing the copy's child leaves the source's child unchanged. Any
                // child the target held before is replaced but not deleted here. With preserveId
                // false, both the copy and its child end up with new ids.
                MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans rocketLoansClone = srcImpl.getRocketLoans() != null ? (MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans) EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class).clone(srcImpl.getRocketLoans(), null, preserveId, dstImpl) : null;
                ((RealmClientFinancing)dst).setRocketLoans(rocketLoansClone);

            return dst;
        }

        @Override
        public Exception validate(CompanySettings.Payments.ClientFinancing entity) {
            RealmClientFinancing realmEntity = (RealmClientFinancing)entity;

            try {
                        // Only the id is checked; the child is not validated here. A failure is
                        // returned rather than thrown, and a null return means the entity is
                        // valid.
                        if (realmEntity.get_id() == null) {
                            return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
                        }
            } catch(Exception e) {
                return e;
            }

            return null;
        }

        @Override
        public void cascadeDelete(final CompanySettings.Payments.ClientFinancing entity, boolean in_object) {
            RealmClientFinancing realmEntity = (RealmClientFinancing)entity;

            // When in_object is true, the entity itself is not deleted here. The rocket loans child
            // is cascaded first.
            if(realmEntity.getRocketLoans() != null) {
                // The child is deleted with in_object false, so it is removed from the realm
                // itself. This happens before the parent is deleted because Realm does not allow a
                // deleted object's fields to be read afterwards.
                EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class).cascadeDelete(realmEntity.getRocketLoans(), false);
            }
            if(!in_object) {
                RealmObject.deleteFromRealm(realmEntity);
            }
        }

        @Override
        public boolean isDirty(final CompanySettings.Payments.ClientFinancing entity) {
            if (entity != null) {
                                    // This type has no dirty flag of its own, so it reports dirty
                                    // only when its rocket_loans child does. A null child is
                                    // passed through unchanged to the child's class info.
                                    EntityClassInfo<CompanySettings.Payments.ClientFinancing.RocketLoans> entityClassInfo_rocketLoans = EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class);
                                    if(entityClassInfo_rocketLoans.isDirty(entity.getRocketLoans())) {return true;}
                    }

            return false;
        }

        @Override
        public boolean isPartial(CompanySettings.Payments.ClientFinancing entity) {
            if (entity != null) {
                                    // Partial state is likewise taken only from the child.
                                    EntityClassInfo<CompanySettings.Payments.ClientFinancing.RocketLoans> entityClassInfo_rocketLoans = EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class);
                                    if(entityClassInfo_rocketLoans.isPartial(entity.getRocketLoans())) {return true;}
                    }

            return false;
        }

        @Override
        public void setDirty(final CompanySettings.Payments.ClientFinancing entity, boolean dirty) {
            if (entity != null) {
                                    // Setting the flag only forwards it to the child.
                                    EntityClassInfo<CompanySettings.Payments.ClientFinancing.RocketLoans> entityClassInfo_rocketLoans = EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class);
                                    entityClassInfo_rocketLoans.setDirty(entity.getRocketLoans(), dirty);
                    }
        }

        @Override
        public void setPartial(CompanySettings.Payments.ClientFinancing entity, boolean partial) {
            if (entity != null) {
                                    // Forwards the partial flag to the child in the same way.
                                    EntityClassInfo<CompanySettings.Payments.ClientFinancing.RocketLoans> entityClassInfo_rocketLoans = EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class);
                                    entityClassInfo_rocketLoans.setPartial(entity.getRocketLoans(), partial);
                    }
        }

        //region Fields Accessors

        @SuppressWarnings("unchecked")
        @Override
        public <V> V getFieldValue(CompanySettings.Payments.ClientFinancing entity, String fieldName) {
            RealmClientFinancing realmEntity = (RealmClientFinancing)entity;
                    // Lookups use the stored field names (_id, _rocketLoans), not the JSON keys.
                    // Any other name throws a RuntimeException.
                    if (fieldName.equals("_id")) {return (V) realmEntity.get_id();};
                    if (fieldName.equals("_rocketLoans")) {return (V) realmEntity.get_rocketLoans();};

            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientFinancing doesn't have field: %s", fieldName));
        }

        @Override
        public <V> void setFieldValue(CompanySettings.Payments.ClientFinancing entity, String fieldName, V value) {
            RealmClientFinancing realmEntity = (RealmClientFinancing)entity;
                    // The value must be a String for _id and a RealmRocketLoans for _rocketLoans;
                    // any other type fails with ClassCastException.
                    if (fieldName.equals("_id")) {realmEntity.set_id((String) value);}
                    else if (fieldName.equals("_rocketLoans")) {realmEntity.set_rocketLoans((RealmRocketLoans)value);}
         else{throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientFinancing doesn't have field: %s", fieldName));}
        }

        //endregion

        @Override public void ensureBacklinks(CompanySettings.Payments.ClientFinancing entity) {
            RealmClientFinancing realmEntity = (RealmClientFinancing)entity;
            EntityClassInfo<CompanySettings.Payments.ClientFinancing.RocketLoans> entityClassInfo;

                    // The only linked object is the child, so backlink repair is delegated to it
                    // when it exists.
                    if(realmEntity.getRocketLoans() != null) {
                        entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.ClientFinancing.RocketLoans.class);
                        entityClassInfo.ensureBacklinks(realmEntity.getRocketLoans());
                    }

        }

}
