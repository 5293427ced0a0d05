/*
 * Maps invoice state records between JSON and the Realm-backed RealmDocumentStates object, and
 * supplies creation, copying, deletion, validation and by-name field access for them. Reading JSON
 * takes two steps: evaluateJsonMap parses an object into a map of typed values keyed by the JSON
 * names in deserializeFields, then applyJsonMap writes only the keys present onto an entity.
 * copyToJson writes the same eight keys back out, so written output can be read again with the
 * same key set. Each entity argument is cast to RealmDocumentStates, so another Invoice.States
 * implementation fails with a ClassCastException.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Invoice;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class InvoiceStatesEntityClassInfo implements EntityClassInfo<Invoice.States> {

    /**
     * Maps each JSON key to the Gson type used to read its value; evaluateJsonMap reads only keys
     * listed here and skips the rest. It is filled once in the static block and only read
     * afterwards, and its keys must match the ones applyJsonMap checks for a parsed value to reach
     * the entity.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("date_sent", new TypeToken<Date>() {});
        deserializeFields.put("date_printed", new TypeToken<Date>() {});
        deserializeFields.put("date_opened", new TypeToken<Date>() {});
        deserializeFields.put("date_paid", new TypeToken<Date>() {});
        deserializeFields.put("has_pending_payments", new TypeToken<Boolean>() {});
        deserializeFields.put("email", new TypeToken<Document.States.Email>() {});
        deserializeFields.put("overall", new TypeToken<Document.States.Overall>() {});
        deserializeFields.put("due_date", new TypeToken<DateTimeZoneLess>() {});
    }

    public Class<Invoice.States> getEntityClass() {
        return Invoice.States.class;
    }

    public Class<? extends Dao<Invoice.States,?>> getDaoClass() {
        return null;
    }

    /**
     * A JSON null is consumed and gives an empty map, so applyJsonMap then changes nothing. For an
     * object, each known key is read with the adapter for its type and stored, even if the adapter
     * returns null, and a repeated key keeps its last value. Example: {"date_paid": null, "foo":
     * 1} gives {date_paid: null}, with foo skipped.
     */
    public Map<String,Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String,Object> ret = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return ret;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String jsonName = reader.nextName();

            TypeToken t = deserializeFields.get(jsonName);
            if (t != null) {
                TypeAdapter adapter = gson.getAdapter(t);
                ret.put(jsonName, adapter.read(reader));
            } else {
                // Unknown values must still be consumed, nested objects included, so the reader
                // lands on the next name and endObject succeeds.
                reader.skipValue();
            }

        }
        reader.endObject();
        return ret;
    }

    /**
     * Sets only the fields whose keys are in the map; absent keys leave the entity unchanged,
     * while a key mapped to null clears that field, because containsKey rather than a null check
     * decides. Values are cast to the types deserializeFields reads, so a map built elsewhere with
     * other types fails with a ClassCastException.
     */
    public void applyJsonMap(Invoice.States entity, Map<String, ?> map, boolean isPartial) {
        RealmDocumentStates realmEntity = (RealmDocumentStates) entity;
        if (map.containsKey("date_sent")) {
            realmEntity.setSentDate((Date) map.get("date_sent"));
        }
        if (map.containsKey("date_printed")) {
            realmEntity.setPrintedDate((Date) map.get("date_printed"));
        }
        if (map.containsKey("date_opened")) {
            realmEntity.setOpenedDate((Date) map.get("date_opened"));
        }
        if (map.containsKey("date_paid")) {
            realmEntity.setPaidDate((Date) map.get("date_paid"));
        }
        if (map.containsKey("has_pending_payments")) {
            realmEntity.setHasPendingPayments((Boolean) map.get("has_pending_payments"));
        }
        if (map.containsKey("email")) {
            realmEntity.setEmail((Document.States.Email) map.get("email"));
        }
        if (map.containsKey("overall")) {
            realmEntity.setOverall((Document.States.Overall) map.get("overall"));
        }
        if (map.containsKey("due_date")) {
            realmEntity.setDueDate((DateTimeZoneLess) map.get("due_date"));
        }
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Invoice.States entity) {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String,?> map) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String,?> map) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Invoice.States entity) {
        return null;
    }

    public String getUniquePropertyValue(Map<String,?> map) {
        return null;
    }

    public boolean isDirty(Invoice.States entity) {
        return false;
    }

    public void setDirty(Invoice.States entity, boolean val) {

    }

    public boolean isPartial(Invoice.States entity) {
        return false;
    }

    public void setPartial(Invoice.States entity, boolean val) {
    }

    /**
     * A null source becomes JSON null, which evaluateJsonMap turns back into an empty map.
     * Otherwise all eight keys are written in a fixed order every time, each through the
     * serializer's adapter for its type, so null values are handed to the adapter rather than
     * skipped.
     */
    public void copyToJson(Invoice.States src, Gson serializer, JsonWriter writer) throws IOException {
        if (src == null) {
            writer.nullValue();
            return;
        }
        RealmDocumentStates srcEntity = (RealmDocumentStates) src;
        writer.beginObject();
        writer.name("date_sent"); { // date_sent: Date
            TypeAdapter<Date> adapter = serializer.getAdapter(new TypeToken<Date>() {});
            adapter.write(writer, srcEntity.getSentDate());
        }
        writer.name("date_printed"); { // date_printed: Date
            TypeAdapter<Date> adapter = serializer.getAdapter(new TypeToken<Date>() {});
            adapter.write(writer, srcEntity.getPrintedDate());
        }
        writer.name("date_opened"); { // date_opened: Date
            TypeAdapter<Date> adapter = serializer.getAdapter(new TypeToken<Date>() {});
            adapter.write(writer, srcEntity.getOpenedDate());
        }
        writer.name("date_paid"); { // date_paid: Date
            TypeAdapter<Date> adapter = serializer.getAdapter(new TypeToken<Date>() {});
            adapter.write(writer, srcEntity.getPaidDate());
        }
        writer.name("has_pending_payments"); { // has_pending_payments: Boolean
            TypeAdapter<Boolean> adapter = serializer.getAdapter(new TypeToken<Boolean>() {});
            adapter.write(writer, srcEntity.getHasPendingPayments());
        }
        writer.name("email"); { // email: Document.States.Email
            TypeAdapter<Document.States.Email> adapter = serializer.getAdapter(new TypeToken<Document.States.Email>() {});
            adapter.write(writer, srcEntity.getEmail());
        }
        writer.name("overall"); { // overall: Document.States.Overall
            TypeAdapter<Document.States.Overall> adapter = serializer.getAdapter(new TypeToken<Document.States.Overall>() {});
            adapter.write(writer, srcEntity.getOverall());
        }
        writer.name("due_date"); { // due_date: DateTimeZoneLess
            TypeAdapter<DateTimeZoneLess> adapter = serializer.getAdapter(new TypeToken<DateTimeZoneLess>() {});
            adapter.write(writer, srcEntity.getDueDate());
        }
        writer.endObject();
    }

    /**
     * With mockDelete set nothing is removed. Otherwise the object is deleted from its Realm,
     * which Realm only allows for a managed object inside a write transaction; no linked objects
     * are deleted here.
     */
    public void cascadeDelete(Invoice.States entity, boolean mockDelete) {

        RealmDocumentStates realmEntity = (RealmDocumentStates) entity;
        if (!mockDelete) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    public void ensureBacklinks(Invoice.States entity) {

        RealmDocumentStates realmEntity = (RealmDocumentStates) entity;
    }

    /**
     * Returns the first problem instead of throwing it, and null when the entity passes. Checks
     * run in the order id, email, overall, due date, so an entity missing both email and due date
     * reports only email. The four event dates and the pending-payments flag may be null. Any
     * exception raised while reading the properties is returned as well.
     */
    public Exception validate(Invoice.States entity) {
        RealmDocumentStates realmEntity = (RealmDocumentStates) entity;
        try {
            if (realmEntity.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (realmEntity.getEmail() == null) return new PropertyValidationException("getEmail", "com.evmemex.datastore.model.Document.States.Email", null);
            if (realmEntity.getOverall() == null) return new PropertyValidationException("getOverall", "com.evmemex.datastore.model.Document.States.Overall", null);
            if (realmEntity.getDueDate() == null) return new PropertyValidationException("getDueDate", "com.evmemex.DateTimeZoneLess", null);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Each call generates a fresh id. The parent is linked only when it is a RealmDocument; any
     * other parent, or null, leaves pDocument unset. The init block runs last, after id and parent
     * are set.
     */
    public Invoice.States newInstance(boolean populateDefaults, Entity parent) {
        RealmDocumentStates ret = new RealmDocumentStates();
        ret.set_id(Entity.Companion.generateId());
        if (parent instanceof RealmDocument) {
            ret.setPDocument((RealmDocument) parent);
        }

        Invoice.States.Companion.getInitBlock().invoke(ret);

        return ret;
    }

    /**
     * With a null target a new instance is made through newInstance, which is the only use of
     * parent; an existing target keeps its pDocument. Without copyId the target keeps its own id,
     * so a fresh copy carries the new id generated by newInstance. The eight copied properties are
     * the same ones the JSON methods carry.
     */
    public Invoice.States clone(Invoice.States src, Invoice.States trg, boolean copyId, Entity parent) {
        RealmDocumentStates trgEntity;
        if (trg != null) {
            trgEntity = (RealmDocumentStates) trg;
        } else {
            trgEntity = (RealmDocumentStates) newInstance(false, parent);
        }
        RealmDocumentStates srcEntity = (RealmDocumentStates) src;

        if (copyId) {
            trgEntity.set_id(srcEntity.get_id());
        }
        trgEntity.setSentDate(srcEntity.getSentDate());
        trgEntity.setPrintedDate(srcEntity.getPrintedDate());
        trgEntity.setOpenedDate(srcEntity.getOpenedDate());
        trgEntity.setPaidDate(srcEntity.getPaidDate());
        trgEntity.setHasPendingPayments(srcEntity.getHasPendingPayments());
        trgEntity.setEmail(srcEntity.getEmail());
        trgEntity.setOverall(srcEntity.getOverall());
        trgEntity.setDueDate(srcEntity.getDueDate());
        return trgEntity;
    }

    /*** properties ***/

    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(Invoice.States entity, String fieldName) {
        // Names here are stored field names, not JSON keys: "_email" returns the raw value from
        // get_email, while "email" or "date_sent" matches nothing and throws. The result is cast
        // unchecked to V, so a wrong V fails only where the caller uses the value.
        RealmDocumentStates realmEntity = (RealmDocumentStates) entity;
        if (fieldName.equals("pDocument")) {
            return (V) realmEntity.getPDocument();
        }

        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        if (fieldName.equals("_email")) {
            return (V) realmEntity.get_email();
        }
        if (fieldName.equals("_overall")) {
            return (V) realmEntity.get_overall();
        }
        if (fieldName.equals("sentDate")) {
            return (V) realmEntity.getSentDate();
        }
        if (fieldName.equals("printedDate")) {
            return (V) realmEntity.getPrintedDate();
        }
        if (fieldName.equals("openedDate")) {
            return (V) realmEntity.getOpenedDate();
        }
        if (fieldName.equals("_dueDate")) {
            return (V) realmEntity.get_dueDate();
        }
        if (fieldName.equals("paidDate")) {
            return (V) realmEntity.getPaidDate();
        }
        if (fieldName.equals("doneDate")) {
            return (V) realmEntity.getDoneDate();
        }
        if (fieldName.equals("_status")) {
            return (V) realmEntity.get_status();
        }

        // The explicit Boolean cast gives an object for the cast to V.
        if (fieldName.equals("hasPendingPayments")) {
            return (V) ((Boolean) realmEntity.getHasPendingPayments());
        }


        // Any name not matched above ends here, including JSON keys such as date_sent.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentStates doesn't have field: %s", fieldName));
    }

    /**
     * Accepts the same stored field names as getFieldValue. Each value is cast to that field's
     * type, so a value of another type fails with a ClassCastException before anything is set, and
     * an unknown name throws without changing the entity.
     */
    public <V> void setFieldValue(Invoice.States entity, String fieldName, V value) {
        RealmDocumentStates  realmEntity = (RealmDocumentStates) entity;
        if (fieldName.equals("pDocument")) {
            realmEntity.setPDocument((RealmDocument) value);
            return;
        }

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
            return;
        }
        if (fieldName.equals("_email")) {
            realmEntity.set_email((String) value);
            return;
        }
        if (fieldName.equals("_overall")) {
            realmEntity.set_overall((String) value);
            return;
        }
        if (fieldName.equals("sentDate")) {
            realmEntity.setSentDate((Date) value);
            return;
        }
        if (fieldName.equals("printedDate")) {
            realmEntity.setPrintedDate((Date) value);
            return;
        }
        if (fieldName.equals("openedDate")) {
            realmEntity.setOpenedDate((Date) value);
            return;
        }
        if (fieldName.equals("_dueDate")) {
            realmEntity.set_dueDate((Date) value);
            return;
        }
        if (fieldName.equals("paidDate")) {
            realmEntity.setPaidDate((Date) value);
            return;
        }
        if (fieldName.equals("doneDate")) {
            realmEntity.setDoneDate((Date) value);
            return;
        }
        if (fieldName.equals("_status")) {
            realmEntity.set_status((String) value);
            return;
        }

        if (fieldName.equals("hasPendingPayments")) {
            realmEntity.setHasPendingPayments((Boolean) value);
            return;
        }


        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentStates doesn't have field: %s", fieldName));
    }
}
