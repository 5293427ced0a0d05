/*
 * Maps address data between JSON, its Realm storage object and the entity framework's generic
 * operations. JSON is read in two steps: evaluateJsonMap turns an object into a map of known keys
 * to typed values, and applyJsonMap writes that map onto a RealmAddressData. The breakdown and
 * position sub-maps go to the class info that EntityClassInfo.Companion.from returns for each
 * nested type. Clone, cascade delete, dirty and partial flags and backlinks work the same way,
 * handling the address's own fields and then delegating to those two nested class infos. Most
 * methods cast the address to RealmAddressData, so other AddressData implementations fail with a
 * ClassCastException.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableAddressData;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AddressDataEntityClassInfo implements EntityClassInfo<AddressData> {
    /**
     * Maps each JSON key this class accepts to the Gson type used to read its value, and
     * evaluateJsonMap skips keys that are not in it. Breakdown and position are read as
     * JsonMapEntity wrappers, and applyJsonMap later passes their inner map to the nested class
     * info.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("vendor_id", new TypeToken<String>() {
        });
        deserializeFields.put("state", new TypeToken<AddressData.State>() {
        });
        deserializeFields.put("breakdown", new TypeToken<JsonMapEntity<AddressData.Breakdown>>() {
        });
        deserializeFields.put("position", new TypeToken<JsonMapEntity<AddressData.Position>>() {
        });
    }

    @Override
    public Class<AddressData> getEntityClass() {
        return AddressData.class;
    }

    /**
     * Every key, unique-property and DAO lookup in this class returns null.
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
    public Class<? extends Dao<AddressData, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonValueMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonValueMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonValueMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(AddressData obj) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(AddressData obj) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> values = new HashMap<>();

        // A JSON null is consumed and yields an empty map, so applying that map changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return values;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Unknown keys are skipped with skipValue so the reader stays positioned on the next
            // name. For example {"vendor_id":"a","extra":[1]} yields a map holding only vendor_id.
            // A repeated key keeps its last value, since put overwrites.
            TypeToken tt = deserializeFields.get(name);
            if (tt != null) {
                values.put(name, gson.getAdapter(tt).read(reader));
            } else {
                // Skip this element
                reader.skipValue();
            }
        }
        reader.endObject();

        return values;
    }

    @Override
    public void applyJsonMap(AddressData addressData, Map<String, ?> jsonValueMap, boolean isNew) {
        RealmAddressData address = (RealmAddressData) addressData;
        // Each key is applied only if present, so a partial map updates just those fields. A key
        // that is present but mapped to null sets its field to null.
        if (jsonValueMap.containsKey("vendor_id")) {
            address.setVendorId((String) jsonValueMap.get("vendor_id"));
        }
        if (jsonValueMap.containsKey("state")) {
            address.setState((AddressData.State) jsonValueMap.get("state"));
        }
        if (jsonValueMap.containsKey("breakdown")) {
            JsonMapEntity jsonMapEntity = (JsonMapEntity) jsonValueMap.get("breakdown");
            EntityClassInfo breakdownClassInfo = EntityClassInfo.Companion.from(AddressData.Breakdown.class);
            AddressData.Breakdown breakdownValue = address.getBreakdown();
            // A non-null sub-map is merged into the existing breakdown if there is one. Otherwise
            // a new nested instance is created, attached to the address and then filled, so the
            // attached object is the one that receives the values. A null entry removes the
            // breakdown.
            if (jsonMapEntity != null) {
                if (breakdownValue == null) {
                    breakdownValue = (MutableAddressData.MutableBreakdown) breakdownClassInfo.newInstance(true, address);
                    address.setBreakdown(breakdownValue);
                }
                breakdownClassInfo.applyJsonMap(breakdownValue, jsonMapEntity.getMap(), isNew);
            } else {
                address.setBreakdown(null);
            }
        }
        // Position follows the same create-or-merge rule as breakdown.
        if (jsonValueMap.containsKey("position")) {
            JsonMapEntity jsonMapEntity = (JsonMapEntity) jsonValueMap.get("position");
            EntityClassInfo positionClassInfo = EntityClassInfo.Companion.from(AddressData.Position.class);
            AddressData.Position positionValue = address.getPosition();
            if (jsonMapEntity != null) {
                if (positionValue == null) {
                    positionValue = (MutableAddressData.MutablePosition) positionClassInfo.newInstance(true, address);
                    address.setPosition(positionValue);
                }
                positionClassInfo.applyJsonMap(positionValue, jsonMapEntity.getMap(), isNew);
            } else {
                address.setPosition(null);
            }
        }
    }

    @Override
    public void copyToJson(AddressData obj, Gson gson, JsonWriter writer) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }

        RealmAddressData address = (RealmAddressData) obj;

        // All four keys are written in fixed order whether or not their values are null. The
        // nested objects go through Gson's adapters for their model types, not through the nested
        // class infos.
        writer.beginObject();

        writer.name("vendor_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, address.getVendorId());

        writer.name("state");
        gson.getAdapter(new TypeToken<AddressData.State>() {
        }).write(writer, address.getState());

        writer.name("breakdown");
        gson.getAdapter(new TypeToken<AddressData.Breakdown>() {
        }).write(writer, address.getBreakdown());

        writer.name("position");
        gson.getAdapter(new TypeToken<AddressData.Position>() {
        }).write(writer, address.getPosition());

        writer.endObject();
    }

    @Override
    public AddressData newInstance(boolean outerNew, Entity outerEntity) {
        RealmAddressData address = new RealmAddressData();
        // The id is assigned before the model's initializer block runs, so the block already sees
        // an object with an id.
        address.set_id(Entity.Companion.generateId());

        // Invoke initializer block
        AddressData.Companion.getInitBlock().invoke(address);

        return address;
    }

    @Override
    public AddressData clone(AddressData orig, AddressData clone, boolean skipNotClonable, Entity outerEntity) {
        boolean outerNew = false;
        RealmAddressData origEx = (RealmAddressData) orig;
        // Without a target, a new instance with its own generated id is created, and it also
        // becomes the return value.
        RealmAddressData cloneEx = (RealmAddressData) (clone != null ? clone : (clone = (AddressData) newInstance(outerNew, outerEntity)));

        // The original's id is copied only when skipNotClonable is true. Otherwise the clone keeps
        // the id it already has.
        if (skipNotClonable) {
            cloneEx.set_id(origEx.get_id());
        }

        cloneEx.setVendorId(origEx.getVendorId());

        cloneEx.setState(origEx.getState());

        AddressData.Breakdown origBreakdown = origEx.getBreakdown();
        if (origBreakdown != null) {
            // Nested objects are deep-copied into fresh instances (null target) with the clone as
            // their outer entity, so the clone does not share a breakdown with the original. A
            // null original clears the clone's breakdown.
            AddressData.Breakdown cloneBreakdown = (AddressData.Breakdown) EntityClassInfo.Companion.from(AddressData.Breakdown.class).clone(origBreakdown, null, skipNotClonable, cloneEx);
            cloneEx.setBreakdown(cloneBreakdown);
        } else {
            cloneEx.setBreakdown(null);
        }

        AddressData.Position origPosition = origEx.getPosition();
        if (origPosition != null) {
            AddressData.Position clonePosition = (AddressData.Position) EntityClassInfo.Companion.from(AddressData.Position.class).clone(origPosition, null, skipNotClonable, cloneEx);
            cloneEx.setPosition(clonePosition);
        } else {
            cloneEx.setPosition(null);
        }

        return clone;
    }

    @Override
    public Exception validate(AddressData obj) {
        RealmAddressData objEx = (RealmAddressData) obj;
        // Reports failure by returning the exception instead of throwing it, and null means valid.
        // Only the id and state are required, so a null vendor id or a missing nested object
        // passes.
        try {
            if (objEx.get_id() == null) {
                throw new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }

            if (objEx.getState() == null) {
                throw new EntityClassInfo.PropertyValidationException("getState", "com.evmemex.datastore.model.AddressData.State", null);
            }

        } catch (Exception ex) {
            return ex;
        }

        return null;
    }

    @Override
    public void cascadeDelete(AddressData obj, boolean fromReferentialIntegrity) {
        RealmAddressData objEx = (RealmAddressData) obj;

        // Nested objects are deleted first, through the storage-level getters, and always with
        // false, so they leave storage even when this address itself is kept.
        RealmAddressDataBreakdown origBreakdown = objEx.get_breakdown();
        if (origBreakdown != null) {
            EntityClassInfo.Companion.from(AddressData.Breakdown.class)
                    .cascadeDelete(origBreakdown, false);
        }

        RealmAddressDataPosition origPosition = objEx.get_position();
        if (origPosition != null) {
            EntityClassInfo.Companion.from(AddressData.Position.class)
                    .cascadeDelete(origPosition, false);
        }

        // When fromReferentialIntegrity is true, only the nested objects are removed and the
        // address row stays.
        if (!fromReferentialIntegrity) {
            // Delete from storage
            RealmObject.deleteFromRealm(objEx);
        }
    }

    @Override
    public boolean isDirty(AddressData obj) {
        if (obj == null) {
            return false;
        }

        // The address has no flag of its own here. It counts as dirty when either nested object
        // reports dirty; breakdown is checked first, and position is not checked once breakdown is
        // dirty.
        if (EntityClassInfo.Companion.from(AddressData.Breakdown.class).isDirty(obj.getBreakdown())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(AddressData.Position.class).isDirty(obj.getPosition())) {
            return true;
        }

        return false;
    }

    @Override
    public void setDirty(AddressData obj, boolean dirty) {
        if (obj == null) {
            return;
        }

        // The flag is passed to both nested class infos along with whatever the getters return.
        EntityClassInfo.Companion.from(AddressData.Breakdown.class).setDirty(obj.getBreakdown(), dirty);
        EntityClassInfo.Companion.from(AddressData.Position.class).setDirty(obj.getPosition(), dirty);
    }

    @Override
    public boolean isPartial(AddressData obj) {
        if (obj == null) {
            return false;
        }

        // Partial follows the same either-nested rule as isDirty.
        if (EntityClassInfo.Companion.from(AddressData.Breakdown.class).isPartial(obj.getBreakdown())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(AddressData.Position.class).isPartial(obj.getPosition())) {
            return true;
        }

        return false;
    }

    @Override
    public void setPartial(AddressData obj, boolean dirty) {
        if (obj == null) {
            return;
        }

        // The parameter named dirty carries the partial flag to both nested class infos.
        EntityClassInfo.Companion.from(AddressData.Breakdown.class).setPartial(obj.getBreakdown(), dirty);
        EntityClassInfo.Companion.from(AddressData.Position.class).setPartial(obj.getPosition(), dirty);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(AddressData obj, String fieldName) {
        RealmAddressData objEx = (RealmAddressData) obj;
        // Names here are storage fields, not JSON keys: state is read as the raw _state value and
        // the nested objects as their Realm classes. Any other name throws a RuntimeException
        // naming the field.
        if (fieldName.equals("_id")) {
            return (V) objEx.get_id();
        }
        if (fieldName.equals("_state")) {
            return (V) objEx.get_state();
        }
        if (fieldName.equals("vendorId")) {
            return (V) objEx.getVendorId();
        }
        if (fieldName.equals("_breakdown")) {
            return (V) objEx.get_breakdown();
        }
        if (fieldName.equals("_position")) {
            return (V) objEx.get_position();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressData doesn't have field: %s", fieldName));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(AddressData obj, String fieldName, V value) {
        // Each value is cast to the storage type of its field, so a wrong type fails with a
        // ClassCastException before anything is set. For example, _state expects a String.
        RealmAddressData objEx = (RealmAddressData) obj;
        if (fieldName.equals("_id")) {
            objEx.set_id((String) value);
        } else if (fieldName.equals("_state")) {
            objEx.set_state((String) value);
        } else if (fieldName.equals("vendorId")) {
            objEx.setVendorId((String) value);
        } else if (fieldName.equals("_breakdown")) {
            objEx.set_breakdown((RealmAddressDataBreakdown) value);
        } else if (fieldName.equals("_position")) {
            objEx.set_position((RealmAddressDataPosition) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressData doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(AddressData obj) {
        RealmAddressData objEx = (RealmAddressData) obj;

        // Only non-null nested objects are passed on, and this method sets up no backlinks on the
        // address itself.
        AddressData.Breakdown origBreakdown = objEx.getBreakdown();
        if (origBreakdown != null) {
            EntityClassInfo.Companion.from(AddressData.Breakdown.class).ensureBacklinks(origBreakdown);
        }
        AddressData.Position origPosition = objEx.getPosition();
        if (origPosition != null) {
            EntityClassInfo.Companion.from(AddressData.Position.class).ensureBacklinks(origPosition);
        }
    }
}
