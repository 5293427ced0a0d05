/*
 * Converts card payment settings, which wrap one nested Stripe settings entity, between JSON,
 * Realm-backed objects and generic field access. Work on the nested part is delegated to the
 * StripeSettings class info obtained from EntityClassInfo.Companion.from. Dirty and partial flags
 * are read from and set on the Stripe child, and JSON for "stripe" is applied onto the existing
 * child. newInstance creates the child with the card entity as its root, clone copies it into a
 * new child, and cascadeDelete removes it before the parent. Only the "stripe" JSON name is read
 * or written.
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

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CompanySettingsPaymentsCardPaymentsEntityClassInfo
        implements EntityClassInfo<CompanySettings.Payments.CardPayments> {
    /**
     * This map has a single entry; "stripe" is read as a JsonMapEntity that wraps the nested
     * object's fields as a map instead of building an entity.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("stripe", new TypeToken<JsonMapEntity<CompanySettings.Payments.StripeSettings>>(){});
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.Payments.CardPayments entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonEntityMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonEntityMap) {
        return null;
    }

    @Override
    public boolean isDirty(CompanySettings.Payments.CardPayments entity) {
        if (entity != null) {
            // The card entity keeps no dirty state of its own; it reports dirty exactly when its
            // Stripe child does, and a null entity gives false.
            return EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(
                CompanySettings.Payments.StripeSettings.class).isDirty(entity.getStripe());
        }
        return false;
    }

    @Override
    public void setDirty(CompanySettings.Payments.CardPayments entity, boolean value) {
        if (entity != null) {
            // Setting the flag only marks the Stripe child, which is where isDirty reads it back.
            EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(
                CompanySettings.Payments.StripeSettings.class).setDirty(entity.getStripe(), value);
        }
    }

    @Override
    public boolean isPartial(CompanySettings.Payments.CardPayments entity) {
        if (entity != null) {
            return EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(
                CompanySettings.Payments.StripeSettings.class).isPartial(entity.getStripe());
        }
        return false;
    }

    @Override
    public void setPartial(CompanySettings.Payments.CardPayments entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(
                CompanySettings.Payments.StripeSettings.class).setPartial(entity.getStripe(), value);
        }
    }

    @Override
    public Class<CompanySettings.Payments.CardPayments> getEntityClass() {
        return CompanySettings.Payments.CardPayments.class;
    }

    @Override
    public Class<? extends Dao<CompanySettings.Payments.CardPayments, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonEntityMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.Payments.CardPayments entity) {
        return null;
    }

    @Override
    public void ensureBacklinks(CompanySettings.Payments.CardPayments entity) {
        RealmCardPayments realmEntity = (RealmCardPayments) entity;
        CompanySettings.Payments.StripeSettings stripeProperty = realmEntity.getStripe();
        // Backlinks are set up only on the Stripe child, by passing it on to the StripeSettings
        // class info.
        EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(
            CompanySettings.Payments.StripeSettings.class).ensureBacklinks(stripeProperty);

    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        // A JSON null yields an empty map, so applyJsonMap then leaves the Stripe child unchanged.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken<?> typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                result.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    @Override
    public void applyJsonMap(CompanySettings.Payments.CardPayments entity, Map<String, ?> map, boolean fromListResponse) {
        RealmCardPayments realmEntity = (RealmCardPayments) entity;
        if (map.containsKey("stripe")) {
            JsonMapEntity<CompanySettings.Payments.StripeSettings> obj = (JsonMapEntity<CompanySettings.Payments.StripeSettings>) map.get("stripe");
            // The nested map is applied onto the existing Stripe child instead of replacing it, so
            // the child keeps its id and any fields the JSON leaves out; this relies on the child
            // already existing, as newInstance creates it.
            EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(CompanySettings.Payments.StripeSettings.class).applyJsonMap(realmEntity.getStripe(), obj.getMap(), fromListResponse);
        }
    }

    @Override
    public void copyToJson(CompanySettings.Payments.CardPayments entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
        } else {
            RealmCardPayments realmEntity = (RealmCardPayments) entity;
            writer.beginObject();
            writer.name("stripe");
            // The child is written with Gson's adapter for StripeSettings rather than by calling
            // the child class info's copyToJson.
            gson.getAdapter(new TypeToken<CompanySettings.Payments.StripeSettings>(){}).write(writer, realmEntity.getStripe());
            writer.endObject();
        }
    }

    @Override
    public CompanySettings.Payments.CardPayments newInstance(boolean fromListResponse, Entity root) {
        RealmCardPayments entity = new RealmCardPayments();
        entity.set_id(Entity.Companion.generateId());
        // The Stripe child is created first, with this new entity as its root, and attached before
        // the init block runs, so a freshly made entity already has the child that validate
        // requires.
        CompanySettings.Payments.StripeSettings stripeProperty = (CompanySettings.Payments.StripeSettings)
                EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(
                CompanySettings.Payments.StripeSettings.class).newInstance(fromListResponse, entity);
        entity.setStripe(stripeProperty);
        CompanySettings.Payments.CardPayments.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public Exception validate(CompanySettings.Payments.CardPayments entity) {
        RealmCardPayments value = (RealmCardPayments) entity;
        try {
            if (value.get_id() == null) {
                return new PropertyValidationException(
                        "get_id", "java.lang.String", null);
            }
            // A missing Stripe child fails validation, just as a missing _id does.
            if (value.getStripe() == null) {
                return new PropertyValidationException(
                        "getStripe", "com.evmemex.datastore.model.CompanySettings.Payments.StripeSettings", null);
            }
            return null;
        }
        catch (Exception e) {
            return e;
        }
    }

    @Override
    public CompanySettings.Payments.CardPayments clone(CompanySettings.Payments.CardPayments entity, CompanySettings.Payments.CardPayments toUpdate, boolean includeIdentities, Entity root) {
        RealmCardPayments source = (RealmCardPayments) entity;
        // When toUpdate is given, its fields are overwritten in place; otherwise a new instance
        // with a fresh id and its own new Stripe child is created.
        RealmCardPayments result = (RealmCardPayments) (toUpdate == null ? newInstance(false, root) : toUpdate);
        if (includeIdentities) {
            result.set_id(source.get_id());
        }
        CompanySettings.Payments.StripeSettings stripeProperty = source.getStripe();
        if (stripeProperty != null) {
            // The Stripe child is always cloned into a new object, with null passed as toUpdate
            // and the result as its root, so an updated toUpdate gets a replacement child instead
            // of having its current child updated.
            result.setStripe(
                (CompanySettings.Payments.StripeSettings)
                EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(CompanySettings.Payments.StripeSettings.class)
                    .clone(stripeProperty, null, includeIdentities, result)
            );
        } else {
            // A source without a Stripe child produces a result without one, which validate would
            // then reject.
            result.setStripe(null);
        }
        return result;
    }

    @Override
    public void cascadeDelete(CompanySettings.Payments.CardPayments entity, boolean deleted) {
        RealmCardPayments realmEntity = (RealmCardPayments) entity;
        // The backing field gives the Realm object directly; the child is deleted with deleted set
        // to false so that it removes itself, and this happens before the parent is removed.
        RealmStripeSettings stripeProperty = realmEntity.get_stripe();
        if (stripeProperty != null) {
            EntityClassInfo.Companion.<CompanySettings.Payments.StripeSettings>from(CompanySettings.Payments.StripeSettings.class).cascadeDelete(stripeProperty, false);
        }
        // When deleted is true the caller has already removed the parent, so only the Stripe child
        // is deleted here.
        if (!deleted) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public <V> V getFieldValue(CompanySettings.Payments.CardPayments entity, String propertyName) {
        RealmCardPayments realmEntity = (RealmCardPayments) entity;
        // Only the Realm backing names "_id" and "_stripe" are accepted; "_stripe" returns the
        // RealmStripeSettings object itself, and any other name throws RuntimeException.
        if (propertyName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (propertyName.equals("_stripe")) {
            return (V) realmEntity.get_stripe();
        } else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardPayments doesn't have field: %s", propertyName));
    }

    @Override
    public <V> void setFieldValue(CompanySettings.Payments.CardPayments entity, String propertyName, V value) {
        RealmCardPayments realmEntity = (RealmCardPayments) entity;
        if (propertyName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (propertyName.equals("_stripe")) {
            // The value must be a RealmStripeSettings; any other type throws ClassCastException at
            // this cast.
            realmEntity.set_stripe((RealmStripeSettings)value);
        } else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardPayments doesn't have field: %s", propertyName));
    }
}
