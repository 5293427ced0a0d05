/*
 * Maps the card-limits purchases entity to and from JSON and manages its Realm-backed storage,
 * always casting the entity to RealmCardLimitsPurchases. evaluateJsonMap reads a JSON object into
 * a map that keeps only the two keys listed in deserializeFields, and applyJsonMap then writes
 * that map onto an entity, creating the nested total and remaining limit children when they are
 * missing. The remaining methods create, clone, validate, delete and serialize the entity. For the
 * two children they hand the work to the class info that EntityClassInfo.Companion.from returns
 * for each child type. The entity has no server key, unique property or DAO class, so those
 * lookups all return null.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.I2gMoneyContext;
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit;
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit;
import com.evmemex.datastore.model.MutableI2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases> {
  /**
   * Lists the JSON keys that evaluateJsonMap keeps, each mapped to a JsonMapEntity of the child
   * type, so a nested object stays a raw map until applyJsonMap handles it; any key not listed
   * here is dropped.
   */
  private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();
  
  static {
    deserializeFields.put("total_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit>>() {});
    deserializeFields.put("remaining_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit>>() {});
  }
  
  @Override
  public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases> getEntityClass() {
    return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.class;
  }
  
  @Override
  public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
    Map<String, Object> jsonMap = new HashMap<String, Object>();
  
    // A JSON null gives an empty map, so a later applyJsonMap finds neither key and leaves the
    // entity unchanged.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
    } else {
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        // A null token means the key is not one of the two known fields.
        TypeToken valueType = deserializeFields.get(name);
  
        if (valueType != null) {
          Object value = gson.<Object>getAdapter(valueType).read(in);
          jsonMap.put(name, value);
        } else {
          // Unknown values must be skipped explicitly so the reader is positioned at the next
          // name; without this, nextName would fail on the unread value.
          in.skipValue();
        }
      }
      in.endObject();
    }
  
    return jsonMap;
  }
  
  @Override
  public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj, Map<String, ?> jsonMap, boolean setDefaults) {
    // Assumes the Realm implementation; any other implementation of the interface throws
    // ClassCastException here.
    RealmCardLimitsPurchases objImpl = (RealmCardLimitsPurchases) obj;
  
    // Presence of the key, not its value, decides the action: {"total_limit": null} clears the
    // child, while a map without the key leaves the existing child untouched.
    if (jsonMap.containsKey("total_limit")) {
      JsonMapEntity<Map<String, Object>> value = (JsonMapEntity<Map<String, Object>>) jsonMap.get("total_limit");
  
      EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class);
  
      MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesTotalLimit objValue = objImpl.getTotalLimit();
      if (value != null) {
        // A new child is made only when none exists, so an existing child is updated in place and
        // keeps its id; the new child gets defaults and this object as its parent.
        if (objValue == null) {
          objValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesTotalLimit) entityClassInfo.newInstance(true, objImpl);
          objImpl.setTotalLimit(objValue);
        }
        
        // Recurses into the child's own class info, passing setDefaults through unchanged.
        entityClassInfo.applyJsonMap(objValue, value.getMap(), setDefaults);
      } else {
        objImpl.setTotalLimit(null);
      }
    }
  
    // Same rule as total_limit: a missing key leaves the child alone, and an explicit null removes
    // it.
    if (jsonMap.containsKey("remaining_limit")) {
      JsonMapEntity<Map<String, Object>> value = (JsonMapEntity<Map<String, Object>>) jsonMap.get("remaining_limit");
  
      EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class);
  
      MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesRemainingLimit objValue = objImpl.getRemainingLimit();
      if (value != null) {
        if (objValue == null) {
          objValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesRemainingLimit) entityClassInfo.newInstance(true, objImpl);
          objImpl.setRemainingLimit(objValue);
        }
        
        entityClassInfo.applyJsonMap(objValue, value.getMap(), setDefaults);
      } else {
        objImpl.setRemainingLimit(null);
      }
    }

  }
  
  @Override
  public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj, Gson gson, JsonWriter out) throws IOException {
    // A null entity is written as JSON null rather than as an empty object.
    if (obj == null) {
      out.nullValue();
    } else {
      RealmCardLimitsPurchases objImpl = (RealmCardLimitsPurchases) obj;
  
      out.beginObject();
  
      // Both keys are written on every call and in this fixed order, whatever the child values
      // are; the Gson adapter for each child type decides how a null child appears.
      out.name("total_limit");
      gson.<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit>getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit>() {}).write(out, objImpl.getTotalLimit());
  
      out.name("remaining_limit");
      gson.<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit>getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit>() {}).write(out, objImpl.getRemainingLimit());
  
      out.endObject();
    }
  }
  
  @Override
  public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases newInstance(boolean withDefaults, Entity parent) {
    RealmCardLimitsPurchases instance = new RealmCardLimitsPurchases();
  
    // Each new instance gets a freshly generated id before the companion init block runs on it;
    // withDefaults and parent are not used in this method.
    instance.set_id(Entity.Companion.generateId());
  
    I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.Companion.getInitBlock().invoke(instance);
  
    return instance;
  }
  
  @Override
  public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases src, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases dst, boolean cloneForUi, Entity parent) {
    RealmCardLimitsPurchases srcImpl = (RealmCardLimitsPurchases) src;
    // Without a destination, a new instance is created, and it gets its own generated id.
    RealmCardLimitsPurchases dstImpl = (RealmCardLimitsPurchases) (dst == null ? newInstance(false, parent) : dst);
  
    // Only UI clones take over the source id; other clones keep the destination's existing or
    // newly generated id.
    if (cloneForUi) {
      dstImpl.set_id(srcImpl.get_id());
    }
  
    CardLimitsPurchasesTotalLimit totalLimit = srcImpl.getTotalLimit();
    if (totalLimit != null) {
      EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class);
      // Passing null as the destination makes the child class info build a fresh child with
      // dstImpl as its parent, so source and destination never share a child object.
      dstImpl.setTotalLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesTotalLimit) entityClassInfo.clone(totalLimit, null, cloneForUi, dstImpl));
    } else {
      // A null source child also clears any child the reused destination already had.
      dstImpl.setTotalLimit(null);
    }
  
    
    CardLimitsPurchasesRemainingLimit remainingLimit = srcImpl.getRemainingLimit();
    if (remainingLimit != null) {
      EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class);
      dstImpl.setRemainingLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesRemainingLimit) entityClassInfo.clone(remainingLimit, null, cloneForUi, dstImpl));
    } else {
      dstImpl.setRemainingLimit(null);
    }
  
    return dstImpl;
  }
  
  @Override
  public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj) {
    RealmCardLimitsPurchases objImpl = (RealmCardLimitsPurchases) obj;
  
    try {
      // The only rule checked is a non-null id. A failure is returned as a
      // PropertyValidationException rather than thrown.
      if (objImpl.get_id() == null) {
        return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
      }
  
      return null;
    } catch (Exception ex) {
      return ex;
    }
  }
  
  @Override
  public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj, boolean keepSelf) {
    RealmCardLimitsPurchases objImpl = (RealmCardLimitsPurchases) obj;
  
    // Reads the underscore getters that return the Realm child types, then deletes both children
    // with keepSelf false, so they are removed even when this object is kept.
    RealmCardLimitsPurchasesTotalLimit totalLimit = objImpl.get_totalLimit();
    if (totalLimit != null) {
      EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class);
      entityClassInfo.cascadeDelete(totalLimit, false);
    }
  
    
    RealmCardLimitsPurchasesRemainingLimit remainingLimit = objImpl.get_remainingLimit();
    if (remainingLimit != null) {
      EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class);
      entityClassInfo.cascadeDelete(remainingLimit, false);
    }
  
    
    // With keepSelf true, this row survives while its children are already deleted.
    if (!keepSelf) {
      RealmObject.deleteFromRealm(objImpl);
    }
  }
  
  /**
   * No local primary key is derived from the map, whatever the map holds.
   */
  @Override
  public String getLocalPrimaryKeyValue(Map<String, ?> map) {
    return null;
  }
  
  /**
   * Like the methods below, this returns null: the entity has no server key, DAO class or unique
   * property.
   */
  @Override
  public String getServerPrimaryKeyFieldName() {
    return null;
  }
  
  @Override
  public String getServerPrimaryKeyValue(Map<String, ?> map) {
    return null;
  }
  
  @Override
  public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj) {
    return null;
  }
  
  @Override
  public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases, ?>> getDaoClass() {
    return null;
  }
  
  @Override
  public String getUniquePropertyFieldName() {
    return null;
  }
  
  @Override
  public String getUniquePropertyValue(Map<String, ?> map) {
    return null;
  }
  
  @Override
  public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj) {
    return null;
  }
  
  @Override
  public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj) {
    // A null entity is reported as clean; otherwise the entity is dirty exactly when either
    // child's class info reports that child as dirty.
    if (obj == null) {
      return false;
    }

    // The children are passed even when null, so the child class info decides how a missing child
    // counts; the remaining limit is only checked if the total limit is clean.
    if (EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class).isDirty(obj.getTotalLimit())) {
      return true;
    }

    if (EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class).isDirty(obj.getRemainingLimit())) {
      return true;
    }

    return false;
  }
  
  @Override
  public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj, boolean isDirty) {
    if (obj == null) {
      return;
    }

    // The flag is pushed down to both children; this entity stores no dirty flag of its own.
    EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class).setDirty(obj.getTotalLimit(), isDirty);

    EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class).setDirty(obj.getRemainingLimit(), isDirty);
  }
  
  @Override
  public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj) {
    // Mirrors isDirty: null is not partial, and either partial child makes the whole entity
    // partial.
    if (obj == null) {
      return false;
    }

    if (EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class).isPartial(obj.getTotalLimit())) {
      return true;
    }

    if (EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class).isPartial(obj.getRemainingLimit())) {
      return true;
    }

    return false;
  }
  
  @Override
  public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj, boolean isPartial) {
    if (obj == null) {
      return;
    }

    // Like setDirty, this only forwards the flag to both children, including null ones.
    EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class).setPartial(obj.getTotalLimit(), isPartial);

    EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class).setPartial(obj.getRemainingLimit(), isPartial);
  }
  
  @Override
  public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases entity, String fieldName) {
    // Field names are the underscore-prefixed Realm field names, not the JSON keys, so
    // "total_limit" falls through and throws.
    RealmCardLimitsPurchases objImpl = (RealmCardLimitsPurchases) entity;
  
    if (fieldName.equals("_totalLimit")) {
      return (V) objImpl.get_totalLimit();
    }
  
    if (fieldName.equals("_remainingLimit")) {
      return (V) objImpl.get_remainingLimit();
    }
  
    if (fieldName.equals("_id")) {
      return (V) objImpl.get_id();
    }
  
    // Any name other than the three handled ones is rejected with a RuntimeException.
    throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases doesn't have field: %s", fieldName));
  }
  
  @Override
  public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases entity, String fieldName, V value) {
    RealmCardLimitsPurchases objImpl = (RealmCardLimitsPurchases) entity;
  
    if (fieldName.equals("_totalLimit")) {
      // The value must already be the Realm child type; a value of any other type throws
      // ClassCastException.
      objImpl.set_totalLimit((RealmCardLimitsPurchasesTotalLimit) value);
      return;
    }
  
    if (fieldName.equals("_remainingLimit")) {
      objImpl.set_remainingLimit((RealmCardLimitsPurchasesRemainingLimit) value);
      return;
    }
  
    if (fieldName.equals("_id")) {
      // Setting the id here bypasses generateId, so the caller controls the value, null included.
      objImpl.set_id((String) value);
      return;
    }
  
    throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases doesn't have field: %s", fieldName));
  }
  
  @Override
  public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases obj) {
    RealmCardLimitsPurchases objImpl = (RealmCardLimitsPurchases) obj;
  
    // Backlinks are only ensured in non-null children; this entity sets nothing on itself.
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesTotalLimit totalLimit = objImpl.getTotalLimit();
    if (totalLimit != null) {
      EntityClassInfo.Companion.from(CardLimitsPurchasesTotalLimit.class).ensureBacklinks(totalLimit);
    }
  
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesRemainingLimit remainingLimit = objImpl.getRemainingLimit();
    if (remainingLimit != null) {
      EntityClassInfo.Companion.from(CardLimitsPurchasesRemainingLimit.class).ensureBacklinks(remainingLimit);
    }
  
  }
  
}
