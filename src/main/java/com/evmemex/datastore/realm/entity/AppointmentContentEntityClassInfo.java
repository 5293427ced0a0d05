/*
 * Describes how appointment content is stored as a Realm object: it reads and writes the content's
 * JSON form, builds, clones, validates and deletes instances, and tracks dirty and partial state
 * across nested parts. JSON comes in through two steps: evaluateJsonMap turns a JSON object into a
 * map of typed values, then applyJsonMap copies those values onto a RealmTimeContent and creates a
 * nested contact, reminders or linked documents when needed. copyToJson writes the same eight keys
 * back out. Each method casts the content to RealmTimeContent and hands each nested part (billing
 * client, contact, linked documents, reminders) to the EntityClassInfo that
 * EntityClassInfo.Companion.from returns for that part's model class.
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
import com.evmemex.datastore.model.Appointment;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LinkedDocument;
import com.evmemex.datastore.model.MutableAppointment;
import com.evmemex.datastore.model.Time;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no per-instance fields, only static ones, so all per-object state lives on the
 * RealmTimeContent passed to each method.
 */
public class AppointmentContentEntityClassInfo implements EntityClassInfo<Appointment.Content> {

    /**
     * Maps each accepted JSON key to the Gson type used to read its value; a key missing from this
     * table is skipped on read. Nested objects are read as JsonMapEntity wrappers so applyJsonMap
     * can pass their raw maps on to the nested class infos. The keys are the same names copyToJson
     * writes.
     */
    private static final Map<String, TypeToken> deserializeFields;
    /**
     * Used only in the error messages that getFieldValue and setFieldValue throw for an unknown
     * field name.
     */
    private static final String ENTITY_CLASS_NAME = "com.evmemex.datastore.realm.entity.RealmTimeContent";

    static {
        deserializeFields = new HashMap<>();
        // Read as a map wrapper rather than a model object so applyJsonMap can merge it into the
        // existing billing client instead of replacing it.
        deserializeFields.put("client", new TypeToken<JsonMapEntity<Time.Content.BillingClient>>(){});
        deserializeFields.put("start_date", new TypeToken<Date>(){});
        deserializeFields.put("duration", new TypeToken<Long>(){});
        deserializeFields.put("notes", new TypeToken<String>(){});
        deserializeFields.put("locale", new TypeToken<Locale>(){});
        deserializeFields.put("contact", new TypeToken<JsonMapEntity<Appointment.Content.Contact>>(){});
        // A list of wrappers; applyJsonMap turns each element into a new linked document.
        deserializeFields.put("linked_documents", new TypeToken<List<JsonMapEntity<LinkedDocument>>>(){});
        deserializeFields.put("reminders", new TypeToken<JsonMapEntity<Appointment.Content.Reminders>>(){});
    }

    /**
     * This and the next four lookups return null for both JSON maps and content objects, so no
     * server key, local key or unique value is read from content by this class.
     */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Appointment.Content itemContent) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Appointment.Content itemContent) {
        return null;
    }

    /**
     * Reads the one JSON value at the reader's position. A JSON null is consumed and yields an
     * empty map, which applyJsonMap then treats as nothing to change. For example
     * {"notes":"x","foo":1} gives a map holding only notes -> "x", because foo has no entry in
     * deserializeFields. A key repeated in the input keeps its last value, since put overwrites.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return result;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null type means the key is not one this content accepts.
            TypeToken fieldType = deserializeFields.get(name);
            if (fieldType == null) {
                // skipValue consumes the whole value, nested objects and arrays included, so the
                // reader stays aligned on the next name.
                jsonReader.skipValue();
            }
            else {
                // The adapter comes from the Gson instance passed in, so any adapters registered
                // on it decide how values such as Date or Locale are parsed.
                result.put(name, gson.getAdapter(fieldType).read(jsonReader));
            }
        }
        // Consumes the closing brace so the caller's reader is left just past this object.
        jsonReader.endObject();
        return result;
    }

    /**
     * Applies only the keys present in the map, so a missing key leaves that property untouched. A
     * key present with a null value clears the contact or reminders. The target must be a
     * RealmTimeContent, and the caller's partial flag is passed to every nested applyJsonMap call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void applyJsonMap(Appointment.Content target, Map<String, ?> jsonMap, boolean partial) {
        RealmTimeContent realmTarget = (RealmTimeContent)target;
        // The client is merged into the billing client already on the target, not replaced, so
        // that object must exist; newInstance creates one for every new content.
        if (jsonMap.containsKey("client")) {
            JsonMapEntity src = (JsonMapEntity)jsonMap.get("client");
            EntityClassInfo<Time.Content.BillingClient> elementClass2 = EntityClassInfo.Companion.from(Time.Content.BillingClient.class);
            Time.Content.BillingClient nestedTarget2 = realmTarget.getBillingClient();
            elementClass2.applyJsonMap(nestedTarget2, src.getMap(), partial);
        }
        if (jsonMap.containsKey("start_date")) {
            // Scalar values are cast to the type deserializeFields gave them and set directly on
            // the target.
            Date src = (Date)jsonMap.get("start_date");
            realmTarget.setStartDate(src);
        }
        if (jsonMap.containsKey("duration")) {
            Long src = (Long)jsonMap.get("duration");
            realmTarget.setDuration(src);
        }
        if (jsonMap.containsKey("notes")) {
            String src = (String)jsonMap.get("notes");
            realmTarget.setNotes(src);
        }
        if (jsonMap.containsKey("locale")) {
            Locale src = (Locale)jsonMap.get("locale");
            realmTarget.setLocale(src);
        }
        if (jsonMap.containsKey("contact")) {
            JsonMapEntity src = (JsonMapEntity)jsonMap.get("contact");
            EntityClassInfo<Appointment.Content.Contact> elementClass2 = EntityClassInfo.Companion.from(Appointment.Content.Contact.class);
            MutableAppointment.MutableContent.MutableContact nestedTarget2 = realmTarget.getContact();

            // A non-null contact is merged into the existing one. When none exists, a new one is
            // created with partial true and this content as parent, and it is attached before
            // being filled.
            if (src != null) {
                if (nestedTarget2 == null) {
                    nestedTarget2 = (MutableAppointment.MutableContent.MutableContact) elementClass2.newInstance(true, realmTarget /* content */);
                    realmTarget.setContact(nestedTarget2);
                }
                elementClass2.applyJsonMap(nestedTarget2, src.getMap(), partial);
            }
            else {
                realmTarget.setContact(null);
            }
        }
        if (jsonMap.containsKey("linked_documents")) {
            List<JsonMapEntity> list = (List<JsonMapEntity>)jsonMap.get("linked_documents");
            EntityClassInfo<LinkedDocument> elementClass2 = EntityClassInfo.Companion.from(LinkedDocument.class);
            // Linked documents are replaced, not merged: a fresh list is attached and then filled
            // with one new document per JSON element, in input order. An empty JSON array
            // therefore leaves an empty list.
            List<LinkedDocument> targetList2 = new RealmList<LinkedDocument>();
            realmTarget.setLinkedDocuments((List) targetList2);

            for (JsonMapEntity src: list) {
                // Each element is created with partial true whatever the caller passed, while the
                // caller's flag is the one applyJsonMap receives.
                LinkedDocument nestedTarget2 = (LinkedDocument)elementClass2.newInstance(true /* partial */, realmTarget /* content */);
                elementClass2.applyJsonMap(nestedTarget2, src.getMap(), partial);
                targetList2.add(nestedTarget2);
            }
        }
        if (jsonMap.containsKey("reminders")) {
            JsonMapEntity src = (JsonMapEntity)jsonMap.get("reminders");
            EntityClassInfo<Appointment.Content.Reminders> elementClass2 = EntityClassInfo.Companion.from(Appointment.Content.Reminders.class);
            MutableAppointment.MutableContent.MutableReminders nestedTarget2 = realmTarget.getReminders();

            // Same rule as the contact: merge into the existing reminders or a newly created one,
            // or clear them on null.
            if (src != null) {
                if (nestedTarget2 == null) {
                    nestedTarget2 = (MutableAppointment.MutableContent.MutableReminders) elementClass2.newInstance(true, realmTarget /* content */);
                    realmTarget.setReminders(nestedTarget2);
                }
                elementClass2.applyJsonMap(nestedTarget2, src.getMap(), partial);
            }
            else {
                realmTarget.setReminders(null);
            }
        }
    }

    /**
     * Writes all eight keys in a fixed order even when a value is null, and they are the same keys
     * deserializeFields accepts on the way back in. A null content is written as JSON null. Nested
     * parts are written with Gson adapters for their model types, whereas reading goes through
     * JsonMapEntity wrappers.
     */
    @Override
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public void copyToJson(Appointment.Content target, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (target == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmTimeContent dsEntity = (RealmTimeContent)target;
        jsonWriter.beginObject();
        jsonWriter.name("client");
        TypeAdapter fieldTypeAdapter1 = gson.getAdapter(new TypeToken<Time.Content.BillingClient>(){});
        fieldTypeAdapter1.write(jsonWriter, dsEntity.getBillingClient());
        jsonWriter.name("start_date");
        TypeAdapter fieldTypeAdapter2 = gson.getAdapter(new TypeToken<Date>(){});
        fieldTypeAdapter2.write(jsonWriter, dsEntity.getStartDate());
        jsonWriter.name("duration");
        TypeAdapter fieldTypeAdapter3 = gson.getAdapter(new TypeToken<Long>(){});
        fieldTypeAdapter3.write(jsonWriter, dsEntity.getDuration());
        jsonWriter.name("notes");
        TypeAdapter fieldTypeAdapter4 = gson.getAdapter(new TypeToken<String>(){});
        fieldTypeAdapter4.write(jsonWriter, dsEntity.getNotes());
        jsonWriter.name("locale");
        TypeAdapter fieldTypeAdapter5 = gson.getAdapter(new TypeToken<Locale>(){});
        fieldTypeAdapter5.write(jsonWriter, dsEntity.getLocale());
        jsonWriter.name("contact");
        TypeAdapter fieldTypeAdapter6 = gson.getAdapter(new TypeToken<Appointment.Content.Contact>(){});
        fieldTypeAdapter6.write(jsonWriter, dsEntity.getContact());
        jsonWriter.name("linked_documents");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson picks the
        // adapter for LinkedDocument elements.
        TypeAdapter fieldTypeAdapter7 = gson.getAdapter(new TypeToken<List<LinkedDocument>>(){});
        fieldTypeAdapter7.write(jsonWriter, dsEntity.getLinkedDocuments());
        jsonWriter.name("reminders");
        TypeAdapter fieldTypeAdapter8 = gson.getAdapter(new TypeToken<Appointment.Content.Reminders>(){});
        fieldTypeAdapter8.write(jsonWriter, dsEntity.getReminders());
        jsonWriter.endObject();
    }

    @Override
    public Class<Appointment.Content> getEntityClass() {
        return Appointment.Content.class;
    }

    /**
     * Builds a new content with a fresh id, a billing client and an empty linked-documents list,
     * three of the properties validate requires; contact and reminders are not created here. The
     * parent is linked only when it is a RealmTime, so any other parent, or null, leaves pTime
     * unset. The init block runs last, after the dirty flag is cleared, so anything it sets
     * overrides these defaults.
     */
    @Override
    public Appointment.Content newInstance(boolean partial, Entity parent) {
        final RealmTimeContent result = new RealmTimeContent();
        result.set_id(Entity.Companion.generateId());
        if (parent instanceof RealmTime) {
            result.setPTime((RealmTime)parent);
        }
        // The billing client is created through its own class info, with this content as parent
        // and the caller's partial flag.
        result.setBillingClient((RealmTimeContentBillingClient) EntityClassInfo.Companion.from(Time.Content.BillingClient.class).newInstance(partial, result));
        result.setLinkedDocuments(new RealmList<>());
        result.set_isDirty(false);
        Appointment.Content.Companion.getInitBlock().invoke(result);
        return result;
    }

    /**
     * Deep-copies source into target, or into a new content from newInstance(false, parent) when
     * target is null, and returns the copy. A new target gets a fresh id, which alsoClones then
     * replaces with the source id; with alsoClones false an existing target keeps its own id. Each
     * nested part is cloned into a new object (target null) with alsoClones passed on and the
     * target as parent, and a null part on the source clears that part on the target.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Appointment.Content clone(Appointment.Content source, Appointment.Content target, boolean alsoClones, Entity parent) {
        final RealmTimeContent srcRealm = (RealmTimeContent) source;
        final RealmTimeContent targetRealm = target == null ? (RealmTimeContent) newInstance(false, parent) : (RealmTimeContent) target;
        if (alsoClones) {
            targetRealm.set_id(srcRealm.get_id());
        }
        final RealmTimeContentBillingClient nestedSource2 = srcRealm.getBillingClient();
        if (null != nestedSource2) {
            final EntityClassInfo<RealmTimeContentBillingClient> nestedCloneClass2 = EntityClassInfo.Companion.from((Class) Time.Content.BillingClient.class);
            final RealmTimeContentBillingClient nestedClone2 = nestedCloneClass2.clone(nestedSource2, null, alsoClones, targetRealm);
            targetRealm.setBillingClient(nestedClone2);
        } else {
            targetRealm.setBillingClient(null);
        }
        targetRealm.setStartDate(srcRealm.getStartDate());
        targetRealm.setDuration(srcRealm.getDuration());
        targetRealm.setNotes(srcRealm.getNotes());
        // Only the content's own flag is copied here; isDirty and setDirty on the object are
        // copied again at the end, after all nested parts are in place.
        targetRealm.set_isDirty(srcRealm.get_isDirty());
        targetRealm.setLocale(srcRealm.getLocale());
        final MutableAppointment.MutableContent.MutableContact nestedSource7 = srcRealm.getContact();
        if (null != nestedSource7) {
            final EntityClassInfo<MutableAppointment.MutableContent.MutableContact> nestedCloneClass7 = EntityClassInfo.Companion.from((Class) Appointment.Content.Contact.class);
            final MutableAppointment.MutableContent.MutableContact nestedClone7 = nestedCloneClass7.clone(nestedSource7, null, alsoClones, targetRealm);
            targetRealm.setContact(nestedClone7);
        } else {
            targetRealm.setContact(null);
        }
        final List<LinkedDocument> nestedSource8 = (List) srcRealm.getLinkedDocuments();
        if (null != nestedSource8) {
            // Unlike the other nested parts, the list is cloned without this content as parent;
            // only a null target list and alsoClones are passed.
            final List<LinkedDocument> nestedClone8 = EntityClassInfo.Companion.cloneList(nestedSource8, null, alsoClones);
            targetRealm.setLinkedDocuments((List) nestedClone8);
        } else {
            targetRealm.setLinkedDocuments(null);
        }
        final MutableAppointment.MutableContent.MutableReminders nestedSource10 = srcRealm.getReminders();
        if (null != nestedSource10) {
            final EntityClassInfo<MutableAppointment.MutableContent.MutableReminders> nestedCloneClass10 = EntityClassInfo.Companion.from((Class) Appointment.Content.Reminders.class);
            final MutableAppointment.MutableContent.MutableReminders nestedClone10 = nestedCloneClass10.clone(nestedSource10, null, alsoClones, targetRealm);
            targetRealm.setReminders(nestedClone10);
        } else {
            targetRealm.setReminders(null);
        }
        targetRealm.setDirty(srcRealm.isDirty());
        return targetRealm;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    /**
     * Returns the first problem found instead of throwing it, or null when the content passes.
     * Checks run in a fixed order (id, billing client, start date, notes, locale, linked
     * documents), so content missing both notes and locale reports notes. Duration, contact and
     * reminders are not checked. Any exception a getter throws, such as reading a Realm object
     * that has been deleted, is caught and returned as the result.
     */
    @Override
    public Exception validate(Appointment.Content entity) {
        RealmTimeContent realmTarget = (RealmTimeContent)entity;
        try {
            if (realmTarget.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmTarget.getBillingClient() == null) {
                return new EntityClassInfo.PropertyValidationException("getBillingClient", "com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient", null);
            }
            if (realmTarget.getStartDate() == null) {
                return new EntityClassInfo.PropertyValidationException("getStartDate", "java.util.Date", null);
            }
            if (realmTarget.getNotes() == null) {
                return new EntityClassInfo.PropertyValidationException("getNotes", "java.lang.String", null);
            }
            if (realmTarget.getLocale() == null) {
                return new EntityClassInfo.PropertyValidationException("getLocale", "java.util.Locale", null);
            }
            if (realmTarget.getLinkedDocuments() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinkedDocuments", "java.util.List<com.evmemex.datastore.model.MutableLinkedDocument>", null);
            }
        }
        catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * Deletes nested parts first and the content itself last, since a Realm object cannot be read
     * once it is deleted. Each child's class info is called with fromParent false, so each child
     * is handled as its own deletion. With fromParent true the content itself is left in place
     * here.
     */
    @Override
    public void cascadeDelete(Appointment.Content entity, boolean fromParent) {
        RealmTimeContent realmTarget = (RealmTimeContent)entity;
        RealmTimeContentBillingClient nestedEntity2 = realmTarget.getBillingClient();
        if (null != nestedEntity2) {
            EntityClassInfo<Time.Content.BillingClient> nestedElementClass2 = EntityClassInfo.Companion.from(Time.Content.BillingClient.class);
            nestedElementClass2.cascadeDelete(nestedEntity2, false);
        }

        // Uses the stored Realm fields (_contact, _linkedDocuments, _reminders), which return the
        // Realm types, rather than the model getters that return the mutable interfaces.
        RealmTimeContentContact nestedEntity7 = realmTarget.get_contact();
        if (null != nestedEntity7) {
            EntityClassInfo<Appointment.Content.Contact> nestedElementClass7 = EntityClassInfo.Companion.from(Appointment.Content.Contact.class);
            nestedElementClass7.cascadeDelete(nestedEntity7, false);
        }

        RealmList<RealmCommonLinkedDocument> nestedEntity8 = realmTarget.get_linkedDocuments();
        if (null != nestedEntity8) {
            // deleteAllFromRealm removes every document in the list from Realm in one call,
            // without going through the LinkedDocument class info.
            nestedEntity8.deleteAllFromRealm();
        }

        RealmTimeContentReminders nestedEntity10 = realmTarget.get_reminders();
        if (null != nestedEntity10) {
            EntityClassInfo<Appointment.Content.Reminders> nestedElementClass10 = EntityClassInfo.Companion.from(Appointment.Content.Reminders.class);
            nestedElementClass10.cascadeDelete(nestedEntity10, false);
        }

        if (!fromParent) {
            RealmObject.deleteFromRealm(realmTarget);
        }
    }

    /**
     * True when the content's own flag or any nested part is dirty, checked in order and stopping
     * at the first hit; a null content counts as clean. Contact and reminders are passed even when
     * unset, so their class infos must accept null.
     */
    @Override
    public boolean isDirty(Appointment.Content target) {
        if (target != null) {
            if (target.get_isDirty()) {
                return true;
            }
            if (EntityClassInfo.Companion.from(Time.Content.BillingClient.class).isDirty(target.getBillingClient())) {
                return true;
            }
            if (EntityClassInfo.Companion.from(Appointment.Content.Contact.class).isDirty(target.getContact())) {
                return true;
            }
            if (EntityClassInfo.Companion.anyDirty(target.getLinkedDocuments())) {
                return true;
            }
            if (EntityClassInfo.Companion.from(Appointment.Content.Reminders.class).isDirty(target.getReminders())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pushes one flag through the content, its billing client, contact, each linked document and
     * its reminders. The linked-documents list is iterated directly, so it must not be null;
     * newInstance always sets one.
     */
    @Override
    public void setDirty(Appointment.Content target, boolean dirty) {
        if (target != null) {
            ((MutableAppointment.MutableContent)target).set_isDirty(dirty);
            EntityClassInfo.Companion.from(Time.Content.BillingClient.class).setDirty(target.getBillingClient(), dirty);
            EntityClassInfo.Companion.from(Appointment.Content.Contact.class).setDirty(target.getContact(), dirty);
            final List<LinkedDocument> nestedList7 = target.getLinkedDocuments();
            final EntityClassInfo<LinkedDocument> nestedElementClass7 = EntityClassInfo.Companion.from(LinkedDocument.class);
            for (LinkedDocument nestedTarget : nestedList7) {
                nestedElementClass7.setDirty(nestedTarget, dirty);
            }
            EntityClassInfo.Companion.from(Appointment.Content.Reminders.class).setDirty(target.getReminders(), dirty);
        }
    }

    /**
     * Looks fields up by Realm field name, not JSON key: startDate rather than start_date, and the
     * stored forms _locale, _contact, _linkedDocuments and _reminders. duration and _isDirty are
     * cast to Long and Boolean before the unchecked cast to V, so callers must expect those types.
     * An unknown name throws a RuntimeException naming ENTITY_CLASS_NAME.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(Appointment.Content entity, String fieldName) {
        RealmTimeContent realmTarget = (RealmTimeContent)entity;
        if (fieldName.equals("pTime"))
            return (V) realmTarget.getPTime();
        if (fieldName.equals("_id"))
            return (V) realmTarget.get_id();
        if (fieldName.equals("billingClient"))
            return (V) realmTarget.getBillingClient();
        if (fieldName.equals("startDate"))
            return (V) realmTarget.getStartDate();
        if (fieldName.equals("duration"))
            return (V) (Long) realmTarget.getDuration();
        if (fieldName.equals("notes"))
            return (V) realmTarget.getNotes();
        if (fieldName.equals("_locale"))
            return (V) realmTarget.get_locale();
        if (fieldName.equals("_contact"))
            return (V) realmTarget.get_contact();
        if (fieldName.equals("_linkedDocuments"))
            return (V) realmTarget.get_linkedDocuments();
        if (fieldName.equals("_reminders"))
            return (V) realmTarget.get_reminders();
        if (fieldName.equals("_isDirty"))
            return (V) (Boolean) realmTarget.get_isDirty();
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", ENTITY_CLASS_NAME, fieldName));
    }

    /**
     * Accepts the same names as getFieldValue and casts the value to the stored type, so a value
     * of the wrong type fails with ClassCastException. duration and _isDirty are unboxed and
     * reboxed, so they need a non-null Long and Boolean. _locale takes the stored String form, not
     * a Locale.
     */
    @Override
    public <V> void setFieldValue(Appointment.Content entity, String fieldName, V fieldValue) {
        RealmTimeContent realmTarget = (RealmTimeContent)entity;
        if (fieldName.equals("pTime"))
            realmTarget.setPTime((RealmTime) fieldValue);
        else if (fieldName.equals("_id"))
            realmTarget.set_id((String) fieldValue);
        else if (fieldName.equals("billingClient"))
            realmTarget.setBillingClient((RealmTimeContentBillingClient) fieldValue);
        else if (fieldName.equals("startDate"))
            realmTarget.setStartDate((Date) fieldValue);
        else if (fieldName.equals("duration"))
            realmTarget.setDuration((Long) (long) fieldValue);
        else if (fieldName.equals("notes"))
            realmTarget.setNotes((String) fieldValue);
        else if (fieldName.equals("_locale"))
            realmTarget.set_locale((String) fieldValue);
        else if (fieldName.equals("_contact"))
            realmTarget.set_contact((RealmTimeContentContact) fieldValue);
        else if (fieldName.equals("_linkedDocuments"))
            realmTarget.set_linkedDocuments((RealmList<RealmCommonLinkedDocument>) fieldValue);
        else if (fieldName.equals("_reminders"))
            realmTarget.set_reminders((RealmTimeContentReminders) fieldValue);
        else if (fieldName.equals("_isDirty"))
            realmTarget.set_isDirty((Boolean) (boolean) fieldValue);
        else
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", ENTITY_CLASS_NAME, fieldName));
    }

    /**
     * Derived only from nested parts, checked in order and stopping at the first partial one: the
     * content has no partial flag of its own here, so content whose nested parts are all complete
     * reports false. A null content is not partial.
     */
    @Override
    public boolean isPartial(Appointment.Content target) {
        if (target != null) {
            if (EntityClassInfo.Companion.from(Time.Content.BillingClient.class).isPartial(target.getBillingClient())) {
                return true;
            }
            if (EntityClassInfo.Companion.from(Appointment.Content.Contact.class).isPartial(target.getContact())) {
                return true;
            }
            if (EntityClassInfo.Companion.anyPartial(target.getLinkedDocuments())) {
                return true;
            }
            if (EntityClassInfo.Companion.from(Appointment.Content.Reminders.class).isPartial(target.getReminders())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pushes the flag to every nested part while the content itself is left unmarked. As in
     * setDirty, the linked-documents list is iterated directly and must not be null.
     */
    @Override
    public void setPartial(Appointment.Content target, boolean partial) {
        if (target != null) {
            EntityClassInfo.Companion.from(Time.Content.BillingClient.class).setPartial(target.getBillingClient(), partial);
            EntityClassInfo.Companion.from(Appointment.Content.Contact.class).setPartial(target.getContact(), partial);
            final List<LinkedDocument> nestedList7 = target.getLinkedDocuments();
            final EntityClassInfo<LinkedDocument> nestedElementClass7 = EntityClassInfo.Companion.from(LinkedDocument.class);
            for (LinkedDocument nestedTarget : nestedList7) {
                nestedElementClass7.setPartial(nestedTarget, partial);
            }
            EntityClassInfo.Companion.from(Appointment.Content.Reminders.class).setPartial(target.getReminders(), partial);
        }
    }

    /**
     * Asks each nested part's class info to restore that part's backlinks, and leaves the
     * content's own pTime link untouched. The billing client is passed even when null, while the
     * contact and reminders are skipped when absent; linked documents are handled one by one.
     */
    @Override
    public void ensureBacklinks(Appointment.Content target) {
        RealmTimeContent realmTarget = (RealmTimeContent)target;
        RealmTimeContentBillingClient nestedTarget2 = realmTarget.getBillingClient();
        EntityClassInfo.Companion.from(Time.Content.BillingClient.class).ensureBacklinks(nestedTarget2);
        MutableAppointment.MutableContent.MutableContact nestedTarget7 = realmTarget.getContact();
        if (nestedTarget7 != null) {
            EntityClassInfo.Companion.from(Appointment.Content.Contact.class).ensureBacklinks(nestedTarget7);
        }
        final List<LinkedDocument> nestedList8 = (List) realmTarget.getLinkedDocuments();
        for (LinkedDocument nestedTarget8 : nestedList8) {
            EntityClassInfo.Companion.from(LinkedDocument.class).ensureBacklinks(nestedTarget8);
        }
        MutableAppointment.MutableContent.MutableReminders nestedTarget10 = realmTarget.getReminders();
        if (nestedTarget10 != null) {
            EntityClassInfo.Companion.from(Appointment.Content.Reminders.class).ensureBacklinks(nestedTarget10);
        }
    }

    /**
     * No DAO class is given for content; this returns null.
     */
    @Override
    public Class<? extends Dao<Appointment.Content, ?>> getDaoClass() {
        return null;
    }

}
