/*
 * Converts a partner bank account summary between JSON and its Realm-backed object, and runs the
 * copy, delete and flag operations for it. Reading happens in two steps. evaluateJsonMap turns a
 * JSON object into a map of typed values, using the deserializeFields table to pick an adapter for
 * each key. applyJsonMap then writes that map onto the object, and each nested child is merged
 * through its own EntityClassInfo. copyToJson writes the reverse direction under the same seven
 * keys. clone, ensureBacklinks, cascadeDelete and the dirty and partial flags all walk the same
 * four child links, and every method casts the entity to RealmPartnerBankAccountSummary, so
 * callers must pass that concrete type.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.I2gMoneyContext;
import com.evmemex.datastore.model.MutableI2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary> {
  /**
   * Maps each accepted JSON key to the type its value is read as. evaluateJsonMap keeps only keys
   * listed here. The four nested objects are read as JsonMapEntity so that applyJsonMap can hand
   * their inner maps to the child's class info. The map is filled once in the static block and
   * only read afterwards.
   */
  private static final Map<String, TypeToken> deserializeFields = new HashMap();

  static {
    // JSON keys differ from property names: "available" is applied with setAvailableBalance, while
    // getFieldValue and setFieldValue expect "availableBalance".
    deserializeFields.put("available", new TypeToken<Long>() {});
    deserializeFields.put("pending", new TypeToken<Long>() {});
    deserializeFields.put("payout_limit_hit", new TypeToken<Boolean>() {});
    deserializeFields.put("processing_time_in_days", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime>>() {});
    deserializeFields.put("ach_inbound", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound>>() {});
    deserializeFields.put("ach_outbound", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound>>() {});
    deserializeFields.put("card_limits", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits>>() {});
  }

  @Override
  public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary> getEntityClass() {
    return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.class;
  }

  /**
   * A JSON null gives an empty map, so applyJsonMap later changes nothing. For each key it reads,
   * it stores whatever the adapter returns; for the boxed Long and Boolean types Gson yields null
   * for a JSON null, so the key is still present with a null value. A repeated key overwrites the
   * earlier value in the HashMap. The reader must be positioned at the object or at the null.
   */
  @Override
  public Map<String, Object> evaluateJsonMap(final Gson gson, final JsonReader source) throws IOException {
    final Map<String, Object> jsonMap = new HashMap();
    if(source.peek() == JsonToken.NULL) {
      // The null token has to be consumed so that the caller's reader moves past this value and
      // stays in step with the surrounding JSON.
      source.nextNull();
      return jsonMap;
    }
    source.beginObject();
    while(source.hasNext()) {
      String key = source.nextName();
      TypeToken fieldType = deserializeFields.get(key);
      if(fieldType != null) {
        // The adapter comes from the caller's Gson instance, so how a JsonMapEntity value is
        // parsed depends on the adapters registered there.
        TypeAdapter adapter = gson.getAdapter(fieldType);
        jsonMap.put(key, adapter.read(source));
      } else {
        // skipValue consumes the whole value, including any nested arrays or objects, so the next
        // nextName call lands on the following key.
        source.skipValue();
      }
    }
    source.endObject();
    return jsonMap;
  }

  /**
   * Only keys present in the map are touched. A missing key leaves that field as it is, and a key
   * mapped to null passes null on. For example, the map {"available": 5} changes only the
   * available balance. Each nested key follows one pattern: a null entity clears the link, and
   * otherwise an existing child is updated in place or a new one is created first.
   * emptyCollectionsForNull is passed unchanged to each child's applyJsonMap.
   */
  @Override
  public void applyJsonMap(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object, final Map<String, ?> jsonMap, final boolean emptyCollectionsForNull) {
    // Any object that is not a RealmPartnerBankAccountSummary throws ClassCastException here,
    // before any field is written.
    RealmPartnerBankAccountSummary realmObject = (RealmPartnerBankAccountSummary)object;
    if(jsonMap.containsKey("available")) {{
      realmObject.setAvailableBalance((Long)jsonMap.get("available"));
    }
    }
    if(jsonMap.containsKey("pending")) {{
      realmObject.setPendingBalance((Long)jsonMap.get("pending"));
    }
    }
    if(jsonMap.containsKey("payout_limit_hit")) {{
      realmObject.setPayLimitHit((Boolean)jsonMap.get("payout_limit_hit"));
    }
    }
    if(jsonMap.containsKey("processing_time_in_days")) {{
      // Trace: with {"processing_time_in_days": {...}} and no current child, newInstance creates
      // one and it is linked. The inner map is then applied to it. If a child already exists, the
      // inner map is merged into it, and fields the inner map lacks keep their values.
      JsonMapEntity mapEntity = (JsonMapEntity)jsonMap.get("processing_time_in_days");
      EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime> objectValueInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class);
      MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableBankingProcessingTime objectValue = realmObject.getBankingProcessingTimeDay();
      if(mapEntity != null) {
        if(objectValue == null) {
          // The new child gets forInsert true and this object as parent. It is linked before its
          // fields are applied, so the later applyJsonMap fills an object that is already
          // attached.
          objectValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableBankingProcessingTime)objectValueInfo.newInstance(true, realmObject);
          realmObject.setBankingProcessingTimeDay(objectValue);
        }
        objectValueInfo.applyJsonMap(objectValue, mapEntity.getMap(), emptyCollectionsForNull);
      } else {
        // Only the reference is cleared. No cascadeDelete is issued for the previous child at this
        // point.
        realmObject.setBankingProcessingTimeDay(null);
      }
    }
    }
    // The same create-or-merge pattern as above, bound to the ach_inbound key and the
    // bankingInbound link.
    if(jsonMap.containsKey("ach_inbound")) {{
      JsonMapEntity mapEntity = (JsonMapEntity)jsonMap.get("ach_inbound");
      EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound> objectValueInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class);
      MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound objectValue = realmObject.getBankingInbound();
      if(mapEntity != null) {
        if(objectValue == null) {
          objectValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound)objectValueInfo.newInstance(true, realmObject);
          realmObject.setBankingInbound(objectValue);
        }
        objectValueInfo.applyJsonMap(objectValue, mapEntity.getMap(), emptyCollectionsForNull);
      } else {
        realmObject.setBankingInbound(null);
      }
    }
    }
    // The same pattern for ach_outbound and the bankingOutbound link.
    if(jsonMap.containsKey("ach_outbound")) {{
      JsonMapEntity mapEntity = (JsonMapEntity)jsonMap.get("ach_outbound");
      EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound> objectValueInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class);
      MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound objectValue = realmObject.getBankingOutbound();
      if(mapEntity != null) {
        if(objectValue == null) {
          objectValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound)objectValueInfo.newInstance(true, realmObject);
          realmObject.setBankingOutbound(objectValue);
        }
        objectValueInfo.applyJsonMap(objectValue, mapEntity.getMap(), emptyCollectionsForNull);
      } else {
        realmObject.setBankingOutbound(null);
      }
    }
    }
    // The same pattern for card_limits and the bankingCardLimits link.
    if(jsonMap.containsKey("card_limits")) {{
      JsonMapEntity mapEntity = (JsonMapEntity)jsonMap.get("card_limits");
      EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits> objectValueInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class);
      MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits objectValue = realmObject.getBankingCardLimits();
      if(mapEntity != null) {
        if(objectValue == null) {
          objectValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits)objectValueInfo.newInstance(true, realmObject);
          realmObject.setBankingCardLimits(objectValue);
        }
        objectValueInfo.applyJsonMap(objectValue, mapEntity.getMap(), emptyCollectionsForNull);
      } else {
        realmObject.setBankingCardLimits(null);
      }
    }
    }
  }

  /**
   * All seven keys are written in a fixed order, even when a value or child is null, and the key
   * names match deserializeFields, so the output can be read back by evaluateJsonMap. _id is never
   * written. A null object becomes a JSON null, which evaluateJsonMap reads as an empty map.
   */
  @Override
  public void copyToJson(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object, final Gson gson, final JsonWriter target) throws IOException {
    if(object == null) {
      target.nullValue();
      return;
    }
    RealmPartnerBankAccountSummary realmObject = (RealmPartnerBankAccountSummary)object;
    target.beginObject();
    target.name("available");
    (gson.getAdapter(new TypeToken<Long>() {})).write(target, realmObject.getAvailableBalance());
    target.name("pending");
    (gson.getAdapter(new TypeToken<Long>() {})).write(target, realmObject.getPendingBalance());
    target.name("payout_limit_hit");
    (gson.getAdapter(new TypeToken<Boolean>() {})).write(target, realmObject.isPayLimitHit());
    // Children are written with the adapter for their model interface. On read they come back as
    // JsonMapEntity, so the two directions use different Gson types.
    target.name("processing_time_in_days");
    (gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime>() {})).write(target, realmObject.getBankingProcessingTimeDay());
    target.name("ach_inbound");
    (gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound>() {})).write(target, realmObject.getBankingInbound());
    target.name("ach_outbound");
    (gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound>() {})).write(target, realmObject.getBankingOutbound());
    target.name("card_limits");
    (gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits>() {})).write(target, realmObject.getBankingCardLimits());
    target.endObject();
  }

  /**
   * The generated id is set before the companion init block runs, so the init block sees an object
   * that already has an id.
   */
  @Override
  public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary newInstance(final boolean forInsert, final Entity parent) {
    RealmPartnerBankAccountSummary object = new RealmPartnerBankAccountSummary();
    object.set_id(Entity.Companion.generateId());
    I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.Companion.getInitBlock().invoke(object);
    return object;
  }

  /**
   * Scalars are copied directly. Each non-null child is cloned into a brand-new object with a null
   * target, so children already on a supplied target are replaced rather than merged. A null
   * source child clears the target's link.
   */
  @Override
  public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary clone(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary _source, final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary _target, final boolean idAssignment, final Entity parent) {
    RealmPartnerBankAccountSummary source = (RealmPartnerBankAccountSummary)_source;
    // With no target, newInstance gives a fresh object whose id is newly generated. If
    // idAssignment is false, the clone therefore keeps that new id rather than the source's.
    RealmPartnerBankAccountSummary target = (_target != null ? (RealmPartnerBankAccountSummary)_target : (RealmPartnerBankAccountSummary)newInstance(false, parent));
    target.setAvailableBalance(source.getAvailableBalance());
    target.setPendingBalance(source.getPendingBalance());
    target.setPayLimitHit(source.isPayLimitHit());
    if(idAssignment) {
      // With idAssignment true, the source id overwrites the target's id. The same flag is passed
      // to every child clone, so ids are copied down the whole tree.
      target.set_id(source.get_id());
    }
    if(source.getBankingProcessingTimeDay() != null) {
      // The new target is passed as parent, so each child is created against the copy and not
      // against the source.
      target.setBankingProcessingTimeDay((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableBankingProcessingTime)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class).clone(source.getBankingProcessingTimeDay(), null, idAssignment, target));
    } else {
      target.setBankingProcessingTimeDay(null);
    }
    if(source.getBankingInbound() != null) {
      target.setBankingInbound((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class).clone(source.getBankingInbound(), null, idAssignment, target));
    } else {
      target.setBankingInbound(null);
    }
    if(source.getBankingOutbound() != null) {
      target.setBankingOutbound((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class).clone(source.getBankingOutbound(), null, idAssignment, target));
    } else {
      target.setBankingOutbound(null);
    }
    if(source.getBankingCardLimits() != null) {
      target.setBankingCardLimits((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class).clone(source.getBankingCardLimits(), null, idAssignment, target));
    } else {
      target.setBankingCardLimits(null);
    }
    return target;
  }

  /**
   * This type has no server primary key, local key or unique property. Each of these getters
   * returns null whatever it is given.
   */
  @Override
  public String getServerPrimaryKeyFieldName() {
    return null;
  }

  @Override
  public String getServerPrimaryKeyValue(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary entity) {
    return null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Map<String, ?> jsonMap) {
    return (null);
  }

  @Override
  public String getLocalPrimaryKeyValue(final Map<String, ?> jsonMap) {
    return null;
  }

  @Override
  public String getUniquePropertyFieldName() {
    return null;
  }

  @Override
  public String getUniquePropertyValue(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary entity) {
    return null;
  }

  @Override
  public String getUniquePropertyValue(final Map<String, ?> jsonMap) {
    return null;
  }

  /**
   * Problems are returned rather than thrown, and null means valid. The cast stays outside the
   * try, so a wrong object type still throws. Only _id is checked here.
   */
  @Override
  public Exception validate(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object) {
    RealmPartnerBankAccountSummary realmObject = (RealmPartnerBankAccountSummary)object;
    try {
      if(realmObject.get_id() == null) {
        // The arguments are the accessor name, the expected Java type and the offending value,
        // which is null here.
        return new PropertyValidationException("get_id", "java.lang.String", null);
      }
      return null;
    }
    catch(Exception e) {
      return e;
    }
  }

  /**
   * Nothing is set on this object itself. The call only recurses into each child that is present,
   * so each child's own class info maintains its links.
   */
  @Override
  public void ensureBacklinks(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object) {
    RealmPartnerBankAccountSummary realmObject = (RealmPartnerBankAccountSummary)object;
    if(realmObject.getBankingProcessingTimeDay() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class).ensureBacklinks(realmObject.getBankingProcessingTimeDay());
    }
    if(realmObject.getBankingInbound() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class).ensureBacklinks(realmObject.getBankingInbound());
    }
    if(realmObject.getBankingOutbound() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class).ensureBacklinks(realmObject.getBankingOutbound());
    }
    if(realmObject.getBankingCardLimits() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class).ensureBacklinks(realmObject.getBankingCardLimits());
    }
  }

  /**
   * Each child is deleted with deleting set to false, so it removes itself from Realm. Children
   * are reached through this object's links, so they are handled before this object is removed.
   * When deleting is true, this object is left for the caller to remove.
   */
  @Override
  public void cascadeDelete(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object,
      final boolean deleting) {
    RealmPartnerBankAccountSummary realmObject = (RealmPartnerBankAccountSummary)object;
    if(realmObject.get_bankingProcessingTimeDay() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class).cascadeDelete(realmObject.get_bankingProcessingTimeDay(), false);
    }
    if(realmObject.get_bankingInbound() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class).cascadeDelete(realmObject.get_bankingInbound(), false);
    }
    if(realmObject.get_bankingOutbound() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class).cascadeDelete(realmObject.get_bankingOutbound(), false);
    }
    if(realmObject.get_bankingCardLimits() != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class).cascadeDelete(realmObject.get_bankingCardLimits(), false);
    }
    if(!deleting) {
      // This runs last because the child references above are read from this object, and Realm
      // does not allow reading fields of an object once it is deleted.
      RealmObject.deleteFromRealm(realmObject);
    }
  }

  @Override
  public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary, ?>> getDaoClass() {
    return null;
  }

  /**
   * Only the four children are checked. This object's own balances and flag are not tracked here.
   * The || chain stops at the first child that reports dirty, and a null object counts as clean.
   * Children may be null, and they are passed on as null.
   */
  @Override
  public boolean isDirty(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object) {
    boolean dirty = false;
    if(object != null) {
      dirty = dirty
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class).isDirty(object.getBankingProcessingTimeDay())
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class).isDirty(object.getBankingInbound())
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class).isDirty(object.getBankingOutbound())
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class).isDirty(object.getBankingCardLimits());
    }
    return dirty;
  }

  @Override
  public void setDirty(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object,
      final boolean dirty) {
    // The same flag goes to all four children, including null ones, and no flag is stored on this
    // object.
    if(object != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class).setDirty(object.getBankingProcessingTimeDay(), dirty);
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class).setDirty(object.getBankingInbound(), dirty);
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class).setDirty(object.getBankingOutbound(), dirty);
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class).setDirty(object.getBankingCardLimits(), dirty);
    }
  }

  @Override
  public boolean isPartial(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object) {
    boolean partial = false;
    if(object != null) {
      // Same short-circuit as isDirty: the first partial child makes the summary partial, and a
      // null object counts as not partial.
      partial = partial
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class).isPartial(object.getBankingProcessingTimeDay())
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class).isPartial(object.getBankingInbound())
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class).isPartial(object.getBankingOutbound())
          || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class).isPartial(object.getBankingCardLimits());
    }
    return partial;
  }

  @Override
  public void setPartial(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object,
      final boolean partial) {
    // The partial flag is pushed down to every child slot, so it is set on the whole subtree at
    // once.
    if(object != null) {
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class).setPartial(object.getBankingProcessingTimeDay(), partial);
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class).setPartial(object.getBankingInbound(), partial);
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class).setPartial(object.getBankingOutbound(), partial);
      EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class).setPartial(object.getBankingCardLimits(), partial);
    }
  }

  /**
   * Field names are Realm property names, not JSON keys: "available" throws, while
   * "availableBalance" works. The link names use the underscore accessors, the same ones
   * cascadeDelete reads. Any unknown name throws a RuntimeException.
   */
  @Override
  public <V extends Object> V getFieldValue(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object,
      final String fieldName) {
    RealmPartnerBankAccountSummary realmObject = (RealmPartnerBankAccountSummary)object;
    if(fieldName.equals("availableBalance")) {
      return (V)(Long)realmObject.getAvailableBalance();
    } else if(fieldName.equals("pendingBalance")) {
      return (V)(Long)realmObject.getPendingBalance();
    } else if(fieldName.equals("isPayLimitHit")) {
      return (V)(Boolean)realmObject.isPayLimitHit();
    } else if(fieldName.equals("_bankingProcessingTimeDay")) {
      return (V)realmObject.get_bankingProcessingTimeDay();
    } else if(fieldName.equals("_bankingInbound")) {
      return (V)realmObject.get_bankingInbound();
    } else if(fieldName.equals("_bankingOutbound")) {
      return (V)realmObject.get_bankingOutbound();
    } else if(fieldName.equals("_bankingCardLimits")) {
      return (V)realmObject.get_bankingCardLimits();
    } else if(fieldName.equals("_id")) {
      return (V)realmObject.get_id();
    }
    else throw new java.lang.RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary doesn't have field: %s", fieldName));
  }

  /**
   * Values are cast to the concrete Realm child classes, so passing another implementation of the
   * child interface throws ClassCastException. Unlike applyJsonMap, a child passed here is linked
   * directly, with no merge and no new instance.
   */
  @Override
  public <V extends Object> void setFieldValue(final I2gMoneyContext.BankingDetails.PartnerBankAccountSummary object,
      final String fieldName, final V value) {
    RealmPartnerBankAccountSummary realmObject = (RealmPartnerBankAccountSummary)object;
    if(fieldName.equals("availableBalance")) {
      realmObject.setAvailableBalance((Long)value);
    } else if(fieldName.equals("pendingBalance")) {
      realmObject.setPendingBalance((Long)value);
    } else if(fieldName.equals("isPayLimitHit")) {
      realmObject.setPayLimitHit((Boolean)value);
    } else if(fieldName.equals("_bankingProcessingTimeDay")) {
      realmObject.set_bankingProcessingTimeDay((RealmBankingProcessingTime)value);
    } else if(fieldName.equals("_bankingInbound")) {
      realmObject.set_bankingInbound((RealmI2BankingInbound)value);
    } else if(fieldName.equals("_bankingOutbound")) {
      realmObject.set_bankingOutbound((RealmI2BankingOutbound)value);
    } else if(fieldName.equals("_bankingCardLimits")) {
      realmObject.set_bankingCardLimits((RealmI2gBankingCardLimits)value);
    } else if(fieldName.equals("_id")) {
      // _id can be overwritten through this path. validate only reports a null id, so a
      // replacement that is non-null is not checked further.
      realmObject.set_id((String)value);
    }
    else throw new java.lang.RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary doesn't have field: %s", fieldName));
  }
}
