/*
 * Gives the datastore JSON mapping and name-based property access for Estimate.States, stored in
 * the same RealmDocumentStates class used for document states. Beyond the document fields, it
 * reads and writes estimate_done_date as the done date and estimate_status as the status, and
 * validation also requires a status. evaluateJsonMap filters a JSON object through
 * deserializeFields into a map, which applyJsonMap writes onto the entity; copyToJson emits the
 * same eight keys again. Entity arguments are cast to RealmDocumentStates, so that must be the
 * runtime class of every Estimate.States passed in.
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
import com.evmemex.datastore.model.Document;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EstimateStatesEntityClassInfo implements EntityClassInfo<com.evmemex.datastore.model.Estimate.States> {

    /**
     * Maps eight JSON keys to the Gson types used to decode them. Email and Overall are the
     * Document.States types, while estimate_status decodes to Estimate.Status. Keys missing here
     * are dropped on read.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("date_sent", new TypeToken<Date>(){});

        deserializeFields.put("date_printed", new TypeToken<Date>(){});

        deserializeFields.put("date_opened", new TypeToken<Date>(){});

        deserializeFields.put("estimate_done_date", new TypeToken<Date>(){});

        deserializeFields.put("has_pending_payments", new TypeToken<Boolean>(){});

        deserializeFields.put("email", new TypeToken<Document.States.Email>(){});

        deserializeFields.put("overall", new TypeToken<Document.States.Overall>(){});

        deserializeFields.put("estimate_status", new TypeToken<com.evmemex.datastore.model.Estimate.Status>(){});
    }

    @Override
    public Class<com.evmemex.datastore.model.Estimate.States> getEntityClass() {
        return com.evmemex.datastore.model.Estimate.States.class;
    }

    /**
     * This type declares no unique property or server key, so every key lookup below returns null.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    /**
     * Returns only recognised keys. For example, {"estimate_status": <status>, "date_due": <date>}
     * gives a one-entry map, because date_due is not in deserializeFields and its value is
     * skipped.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        final Map<String, Object> jsonMap = new HashMap<String, Object>();

        // A JSON null is consumed and yields an empty map, so a later applyJsonMap leaves the
        // entity unchanged.
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();

            return jsonMap;
        }

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String name = jsonReader.nextName();

            final TypeToken typeToken = deserializeFields.get(name);

            if (typeToken != null) {
                // Decoding goes through the caller's Gson, so the adapters registered there decide
                // how dates and the enum-like types are parsed.
                final TypeAdapter<?> adapter = gson.getAdapter(typeToken);
                final Object object = adapter.read(jsonReader);
                jsonMap.put(name, object);
            } else {
                // Skipping keeps the reader aligned on the next name; without it the loop would
                // try to read a value as a name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return jsonMap;
    }

    @Override
    public String getUniquePropertyValue(com.evmemex.datastore.model.Estimate.States entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(com.evmemex.datastore.model.Estimate.States entity) {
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

    /**
     * Writes each key present in the map and leaves the rest untouched; a present key whose
     * decoded value is null clears that property. The JSON key names differ from the setters:
     * estimate_done_date sets the done date and estimate_status sets the status.
     */
    @Override
    public void applyJsonMap(com.evmemex.datastore.model.Estimate.States entity, Map<String, ?> jsonMap, boolean partialMode) {
        final RealmDocumentStates item = (RealmDocumentStates)entity;

        if (jsonMap.containsKey("date_sent")) {
            item.setSentDate((Date)jsonMap.get("date_sent"));
        }

        if (jsonMap.containsKey("date_printed")) {
            item.setPrintedDate((Date)jsonMap.get("date_printed"));
        }

        if (jsonMap.containsKey("date_opened")) {
            item.setOpenedDate((Date)jsonMap.get("date_opened"));
        }

        if (jsonMap.containsKey("estimate_done_date")) {
            item.setDoneDate((Date)jsonMap.get("estimate_done_date"));
        }

        if (jsonMap.containsKey("has_pending_payments")) {
            item.setHasPendingPayments((Boolean)jsonMap.get("has_pending_payments"));
        }

        if (jsonMap.containsKey("email")) {
            item.setEmail((Document.States.Email)jsonMap.get("email"));
        }

        if (jsonMap.containsKey("overall")) {
            item.setOverall((Document.States.Overall)jsonMap.get("overall"));
        }

        if (jsonMap.containsKey("estimate_status")) {
            item.setStatus((com.evmemex.datastore.model.Estimate.Status)jsonMap.get("estimate_status"));
        }
    }

    /**
     * Creates a RealmDocumentStates with a generated id and attaches the owner as parent when it
     * is a RealmDocument. It then runs the Estimate.States companion init block rather than the
     * Document.States one. Any other owner type, or null, leaves the parent link empty.
     */
    @Override
    public com.evmemex.datastore.model.Estimate.States newInstance(boolean lite, com.evmemex.datastore.model.Entity owner) {
        final RealmDocumentStates item = new RealmDocumentStates();
        item.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());

        if (owner instanceof RealmDocument) {
            item.setPDocument((RealmDocument)owner);
        }

        com.evmemex.datastore.model.Estimate.States.Companion.getInitBlock().invoke(item);

        return item;
    }


    /**
     * Emits all eight keys on every call, including keys whose value is null, matching what
     * evaluateJsonMap reads. A null entity is written as a JSON null.
     */
    @Override
    public void copyToJson(com.evmemex.datastore.model.Estimate.States entity, Gson gson, JsonWriter writer) throws IOException {
        if(entity == null) {
            writer.nullValue();

            return;
        }

        final RealmDocumentStates item = (RealmDocumentStates)entity;

        writer.beginObject();

        writer.name("date_sent");
        gson.getAdapter(new TypeToken<Date>(){}).write(writer, item.getSentDate());

        writer.name("date_printed");
        gson.getAdapter(new TypeToken<Date>(){}).write(writer, item.getPrintedDate());

        writer.name("date_opened");
        gson.getAdapter(new TypeToken<Date>(){}).write(writer, item.getOpenedDate());

        writer.name("estimate_done_date");
        gson.getAdapter(new TypeToken<Date>(){}).write(writer, item.getDoneDate());

        writer.name("has_pending_payments");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, item.getHasPendingPayments());

        writer.name("email");
        gson.getAdapter(new TypeToken<Document.States.Email>(){}).write(writer, item.getEmail());

        writer.name("overall");
        gson.getAdapter(new TypeToken<Document.States.Overall>(){}).write(writer, item.getOverall());

        writer.name("estimate_status");
        gson.getAdapter(new TypeToken<com.evmemex.datastore.model.Estimate.Status>(){}).write(writer, item.getStatus());

        writer.endObject();
    }

    /**
     * Copies the eight JSON-mapped properties into dst, or into a new instance created for owner
     * when dst is null. That new instance carries its own generated id, which the source id
     * replaces only when inclId is true. When dst is supplied, owner is not used. The source's
     * parent link, due date and paid date are not copied.
     */
    @Override
    public com.evmemex.datastore.model.Estimate.States clone(com.evmemex.datastore.model.Estimate.States entity, com.evmemex.datastore.model.Estimate.States dst, boolean inclId, com.evmemex.datastore.model.Entity owner) {
        final RealmDocumentStates src = (RealmDocumentStates)entity;
        final RealmDocumentStates result = dst != null ? (RealmDocumentStates)dst : (RealmDocumentStates)newInstance(false, owner);

        if (inclId) {
            result.set_id(src.get_id());
        }

        result.setSentDate(src.getSentDate());

        result.setPrintedDate(src.getPrintedDate());

        result.setOpenedDate(src.getOpenedDate());

        result.setDoneDate(src.getDoneDate());

        result.setHasPendingPayments(src.getHasPendingPayments());

        result.setEmail(src.getEmail());

        result.setOverall(src.getOverall());

        result.setStatus(src.getStatus());

        return result;
    }

    /**
     * Returns, rather than throws, the first missing required property, checking id, email,
     * overall, then status; it returns null when all four are set. For example, a states object
     * with an id, email and overall but no status yields a PropertyValidationException naming
     * getStatus.
     */
    @Override
    public Exception validate(com.evmemex.datastore.model.Estimate.States entity) {
        final RealmDocumentStates item = (RealmDocumentStates)entity;

        try {

            if(item.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

            if(item.getEmail() == null) {
                return new PropertyValidationException("getEmail", "com.evmemex.datastore.model.Document.States.Email", null);
            }

            if(item.getOverall() == null) {
                return new PropertyValidationException("getOverall", "com.evmemex.datastore.model.Document.States.Overall", null);
            }

            if(item.getStatus() == null) {
                return new PropertyValidationException("getStatus", "com.evmemex.datastore.model.Estimate.Status", null);
            }

            return null;
        } catch (Exception e) {
            // An exception from any getter becomes the returned result instead of escaping.
            return e;
        }
    }

    /**
     * Deletes the Realm object only when inTransaction is false; with inTransaction true nothing
     * is removed here.
     */
    @Override
    public void cascadeDelete(com.evmemex.datastore.model.Estimate.States entity, boolean inTransaction) {
        final RealmDocumentStates item = (RealmDocumentStates)entity;

        if(!inTransaction) {
            RealmObject.deleteFromRealm(item);
        }


    }

    /**
     * This type keeps no partial or dirty flags: the queries report false and the setters discard
     * their argument.
     */
    @Override
    public boolean isPartial(com.evmemex.datastore.model.Estimate.States entity) {
        return false;
    }

    @Override
    public void setPartial(com.evmemex.datastore.model.Estimate.States entity, boolean partial) {

    }

    @Override
    public boolean isDirty(com.evmemex.datastore.model.Estimate.States entity) {
        return false;
    }

    @Override
    public void setDirty(com.evmemex.datastore.model.Estimate.States entity, boolean dirty) {

    }

    /**
     * Resolves model field names, not JSON keys; doneDate here is the property that applyJsonMap
     * sets from estimate_done_date. Names outside the listed set raise a RuntimeException whose
     * message names RealmDocumentStates. The result is cast unchecked to V, so a mismatch surfaces
     * only at the caller.
     */
    @Override
    public <V> V getFieldValue(com.evmemex.datastore.model.Estimate.States entity, String name) {
        final RealmDocumentStates item = (RealmDocumentStates)entity;

        if(name.equals("pDocument")) {
            return (V)item.getPDocument();
        }

        if(name.equals("_id")) {
            return (V)item.get_id();
        }


        if(name.equals("_email")) {
            return (V)item.get_email();
        }

        if(name.equals("_overall")) {
            return (V)item.get_overall();
        }

        if(name.equals("sentDate")) {
            return (V)item.getSentDate();
        }

        if(name.equals("printedDate")) {
            return (V)item.getPrintedDate();
        }

        if(name.equals("openedDate")) {
            return (V)item.getOpenedDate();
        }


        if(name.equals("_dueDate")) {
            return (V)item.get_dueDate();
        }

        if(name.equals("paidDate")) {
            return (V)item.getPaidDate();
        }


        if(name.equals("doneDate")) {
            return (V)item.getDoneDate();
        }

        if(name.equals("_status")) {
            return (V)item.get_status();
        }

        if(name.equals("hasPendingPayments")) {
            // Boxed as Boolean so it can pass through the generic return type.
            return (V)((Boolean)(item.getHasPendingPayments()));
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentStates doesn't have field: %s", name));
    }


    /**
     * Accepts the same names as getFieldValue. The value is cast to that property's type, so a
     * mismatched value fails with a ClassCastException and an unknown name with a
     * RuntimeException.
     */
    @Override
    public <V> void setFieldValue(com.evmemex.datastore.model.Estimate.States entity, String name, V value) {
        final RealmDocumentStates item = (RealmDocumentStates)entity;

        if(name.equals("pDocument")) {
            item.setPDocument((RealmDocument)value);
            return;
        }

        if(name.equals("_id")) {
            item.set_id((String)value);
            return;
        }


        if(name.equals("_email")) {
            item.set_email((String)value);
            return;
        }

        if(name.equals("_overall")) {
            item.set_overall((String)value);
            return;
        }

        if(name.equals("sentDate")) {
            item.setSentDate((Date)value);
            return;
        }

        if(name.equals("printedDate")) {
            item.setPrintedDate((Date)value);
            return;
        }

        if(name.equals("openedDate")) {
            item.setOpenedDate((Date)value);
            return;
        }


        if(name.equals("_dueDate")) {
            item.set_dueDate((Date)value);
            return;
        }

        if(name.equals("paidDate")) {
            item.setPaidDate((Date)value);
            return;
        }


        if(name.equals("doneDate")) {
            item.setDoneDate((Date)value);
            return;
        }

        if(name.equals("_status")) {
            item.set_status((String)value);
            return;
        }

        if(name.equals("hasPendingPayments")) {
            item.setHasPendingPayments((Boolean)value);
            return;
        }


        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentStates doesn't have field: %s", name));
    }


    /**
     * Nothing beyond the cast is done for back-links on this type.
     */
    @Override
    public void ensureBacklinks(com.evmemex.datastore.model.Estimate.States entity) {
        final RealmDocumentStates item = (RealmDocumentStates)entity;

    }

    /**
     * No DAO class is registered for Estimate.States.
     */
    @Override
    public Class<? extends Dao<com.evmemex.datastore.model.Estimate.States, ?>> getDaoClass() {
        return null;
    }

}
