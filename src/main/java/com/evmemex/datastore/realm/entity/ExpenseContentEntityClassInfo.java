/*
 * Converts expense content between JSON and Realm-backed RealmExpenseContent objects, and manages
 * the single nested File those objects hold. Reading is a two-step flow: evaluateJsonMap turns a
 * JSON object into a map keyed by JSON field names, then applyJsonMap writes that map onto an
 * entity; copyToJson goes the other way. Work on the nested file is handed to the File class info
 * obtained from EntityClassInfo.Companion.from: applying JSON, creating, cloning, deleting, dirty
 * and partial flags, and backlinks. Most methods cast their ExpenseContent argument to
 * RealmExpenseContent, so other implementations fail with ClassCastException. The server primary
 * key, local key, unique-property and DAO methods all return null.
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
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.ExpenseContent;
import com.evmemex.datastore.model.File;
import com.evmemex.datastore.model.MutableFile;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExpenseContentEntityClassInfo implements EntityClassInfo<ExpenseContent> {
    /**
     * Maps each accepted JSON key to the type Gson reads it as. evaluateJsonMap skips any key not
     * listed here, so a new field needs an entry here as well as handling in applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    
    static {
        deserializeFields.put("category", new TypeToken<String>(){});
        deserializeFields.put("merchant", new TypeToken<String>(){});
        deserializeFields.put("total", new TypeToken<Long>(){});
        deserializeFields.put("tax", new TypeToken<Long>(){});
        deserializeFields.put("tip", new TypeToken<Long>(){});
        deserializeFields.put("description", new TypeToken<String>(){});
        deserializeFields.put("date", new TypeToken<DateTimeZoneLess>(){});
        deserializeFields.put("currency_code", new TypeToken<Currency>(){});
        deserializeFields.put("locale", new TypeToken<Locale>(){});
        // The file arrives as a JsonMapEntity wrapping the child's own field map, which
        // applyJsonMap later passes to File's applyJsonMap.
        deserializeFields.put("file", new TypeToken<JsonMapEntity<File>>(){});
        
    }
    
    @Override
    public Class<ExpenseContent> getEntityClass() {
        return ExpenseContent.class;
    }
    
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed so the reader stays positioned correctly for
            // whatever the caller reads next.
            reader.nextNull();
            return result;
        }
        
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            TypeToken latestDeserializeField = deserializeFields.get(fieldName);
            if (latestDeserializeField != null) {
                // The adapter comes from the passed Gson instance, so any adapters registered
                // there for DateTimeZoneLess, Currency, Locale or JsonMapEntity decide how those
                // values are parsed.
                TypeAdapter<?> typeAdapter = gson.getAdapter(latestDeserializeField);
                // A JSON null still stores the key with a null value, which later clears that
                // property.
                result.put(fieldName, typeAdapter.read(reader));
            } else {
                // Unknown values are skipped whole, including nested objects and arrays, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        
        return result;
    }
    
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }
    
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> data) {
        return null;
    }
    
    @Override
    public String getServerPrimaryKeyValue(ExpenseContent entity) {
        return null;
    }
    
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> data) {
        return null;
    }
    
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }
    
    @Override
    public String getUniquePropertyValue(Map<String, ?> data) {
        return null;
    }
    
    @Override
    public String getUniquePropertyValue(ExpenseContent entity) {
        return null;
    }
    
    @Override
    public void applyJsonMap(ExpenseContent receiver, Map<String, ?> sourceData, boolean overwriteChildEntityData) {
        RealmExpenseContent entity = (RealmExpenseContent) receiver;
        
        if (sourceData.containsKey("category")) {
            entity.setCategory((String) sourceData.get("category"));
        }
        if (sourceData.containsKey("merchant")) {
            entity.setMerchant((String) sourceData.get("merchant"));
        }
        if (sourceData.containsKey("total")) {
            entity.setTotal((Long) sourceData.get("total"));
        }
        if (sourceData.containsKey("tax")) {
            entity.setTax((Long) sourceData.get("tax"));
        }
        if (sourceData.containsKey("tip")) {
            entity.setTip((Long) sourceData.get("tip"));
        }
        if (sourceData.containsKey("description")) {
            entity.setDescription((String) sourceData.get("description"));
        }
        if (sourceData.containsKey("date")) {
            entity.setDate((DateTimeZoneLess) sourceData.get("date"));
        }
        if (sourceData.containsKey("currency_code")) {
            // The JSON key currency_code is stored through setCurrency.
            entity.setCurrency((Currency) sourceData.get("currency_code"));
        }
        if (sourceData.containsKey("locale")) {
            entity.setLocale((Locale) sourceData.get("locale"));
        }
        if (sourceData.containsKey("file")) {
            JsonMapEntity<File> childMapEntity = (JsonMapEntity<File>) sourceData.get("file");
            EntityClassInfo<File> childEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            File childEntity = entity.getFile();
            // A null file entry removes the link. A non-null entry merges into the existing child
            // or, if there is none, into a new one.
            if (childMapEntity != null) {
                if (childEntity == null) {
                    // The child is created through File's own newInstance, with this entity as
                    // parent, and attached before its data is applied.
                    childEntity = (MutableFile) childEntityClassInfo.newInstance(true, entity);
                    entity.setFile(childEntity);
                }
                // overwriteChildEntityData is passed through unchanged, leaving File's class info
                // to interpret it.
                childEntityClassInfo.applyJsonMap(childEntity, childMapEntity.getMap(), overwriteChildEntityData);
            } else {
                entity.setFile(null);
            }
        }
        
    }
    
    @Override
    public void copyToJson(ExpenseContent entity, Gson gson, JsonWriter out) throws IOException {
        if (entity == null) {
            out.nullValue();
            return;
        }
        RealmExpenseContent receiver = (RealmExpenseContent) entity;
        
        out.beginObject();
        
        out.name("category");
        gson.getAdapter(new TypeToken<String>(){}).write(out, receiver.getCategory());
        
        out.name("merchant");
        gson.getAdapter(new TypeToken<String>(){}).write(out, receiver.getMerchant());
        
        out.name("total");
        gson.getAdapter(new TypeToken<Long>(){}).write(out, receiver.getTotal());
        
        out.name("tax");
        gson.getAdapter(new TypeToken<Long>(){}).write(out, receiver.getTax());
        
        out.name("tip");
        gson.getAdapter(new TypeToken<Long>(){}).write(out, receiver.getTip());
        
        out.name("description");
        gson.getAdapter(new TypeToken<String>(){}).write(out, receiver.getDescription());
        
        out.name("date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>(){}).write(out, receiver.getDate());
        
        out.name("currency_code");
        gson.getAdapter(new TypeToken<Currency>(){}).write(out, receiver.getCurrency());
        
        out.name("locale");
        gson.getAdapter(new TypeToken<Locale>(){}).write(out, receiver.getLocale());
        
        out.name("file");
        // The file is written with the Gson adapter for File itself.
        gson.getAdapter(new TypeToken<File>(){}).write(out, receiver.getFile());
        
        out.endObject();
        
    }
    
    @Override
    public ExpenseContent newInstance(boolean needGenerateId, Entity parent) {
        RealmExpenseContent entity = new RealmExpenseContent();
        entity.set_id(Entity.Companion.generateId());
        ExpenseContent.Companion.getInitBlock().invoke(entity);
        return entity;
    }
    
    @Override
    public Class<? extends Dao<ExpenseContent, ?>> getDaoClass() {
        return null;
    }
    
    @Override
    public ExpenseContent clone(ExpenseContent original, ExpenseContent clone, boolean cloneId, Entity cloneTo) {
        RealmExpenseContent _original = (RealmExpenseContent) original;
        RealmExpenseContent _clone = (clone != null) ? (RealmExpenseContent) clone : (RealmExpenseContent) newInstance(false, cloneTo);
        
        if (cloneId) {
            _clone.set_id(_original.get_id());
        }
        _clone.setCategory(_original.getCategory());
        _clone.setMerchant(_original.getMerchant());
        _clone.setTotal(_original.getTotal());
        _clone.setTax(_original.getTax());
        _clone.setTip(_original.getTip());
        _clone.setDescription(_original.getDescription());
        _clone.setDate(_original.getDate());
        _clone.setCurrency(_original.getCurrency());
        _clone.setLocale(_original.getLocale());
        
        File originalFile = _original.getFile();
        if (originalFile != null) {
            // The file is cloned through File's class info with the clone as its target, passing
            // cloneId along, so the copy gets its own file object and does not share the
            // original's. If the original has no file, the clone's file is cleared.
            File fileClone = EntityClassInfo.Companion.from(File.class).clone(originalFile, null, cloneId, _clone);
            _clone.setFile(fileClone);
        } else {
            _clone.setFile(null);
        }
        
        return _clone;
    }
    
    @Override
    public Exception validate(ExpenseContent entity) {
        RealmExpenseContent realmObject = (RealmExpenseContent) entity;
        
        try {
            if (realmObject.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmObject.getDescription() == null) {
                return new PropertyValidationException("getDescription", "java.lang.String", null);
            }
            if (realmObject.getDate() == null) {
                return new PropertyValidationException("getDate", "com.evmemex.DateTimeZoneLess", null);
            }
            if (realmObject.getCurrency() == null) {
                return new PropertyValidationException("getCurrency", "java.util.Currency", null);
            }
            if (realmObject.getLocale() == null) {
                return new PropertyValidationException("getLocale", "java.util.Locale", null);
            }
        } catch (Exception e) {
            return e;
        }
        
        return null;
    }
    
    @Override
    public void cascadeDelete(ExpenseContent entity, boolean deleteObject) {
        RealmExpenseContent realmObject = (RealmExpenseContent) entity;
        
        RealmFile file = realmObject.get_file();
        if (file != null) {
            EntityClassInfo.Companion.from(File.class).cascadeDelete(file, false);
        }
        if (!deleteObject) {
            RealmObject.deleteFromRealm(realmObject);
        }
    }
    
    @Override
    public boolean isDirty(ExpenseContent entity) {
        if (entity != null) {
            if (EntityClassInfo.Companion.from(File.class).isDirty(entity.getFile())) return true;
        }
        return false;
    }
    
    @Override
    public void setDirty(ExpenseContent entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.from(File.class).setDirty(entity.getFile(), value);
        }
    }
    
    @Override
    public boolean isPartial(ExpenseContent entity) {
        if (entity != null) {
            if (EntityClassInfo.Companion.from(File.class).isPartial(entity.getFile())) return true;
        }
        return false;
    }
    
    @Override
    public void setPartial(ExpenseContent entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.from(File.class).setPartial(entity.getFile(), value);
        }
    }
    
    @Override
    public <V> V getFieldValue(ExpenseContent entity, String fieldName) {
        RealmExpenseContent realmObject = (RealmExpenseContent) entity;
        
        if (fieldName.equals("_id")) {
            return (V) realmObject.get_id();
        } else if (fieldName.equals("category")) {
            return (V) realmObject.getCategory();
        } else if (fieldName.equals("merchant")) {
            return (V) realmObject.getMerchant();
        } else if (fieldName.equals("_date")) {
            return (V) realmObject.get_date();
        } else if (fieldName.equals("_currency")) {
            return (V) realmObject.get_currency();
        } else if (fieldName.equals("_locale")) {
            return (V) realmObject.get_locale();
        } else if (fieldName.equals("total")) {
            return (V) Long.valueOf(realmObject.getTotal());
        } else if (fieldName.equals("tax")) {
            return (V) Long.valueOf(realmObject.getTax());
        } else if (fieldName.equals("tip")) {
            return (V) Long.valueOf(realmObject.getTip());
        } else if (fieldName.equals("description")) {
            return (V) realmObject.getDescription();
        } else if (fieldName.equals("_file")) {
            return (V) realmObject.get_file();
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmExpenseContent", fieldName));
        }
    }
    
    @Override
    public <V> void setFieldValue(ExpenseContent entity, String fieldName, V value) {
        RealmExpenseContent realmObject = (RealmExpenseContent) entity;
        if (fieldName.equals("_id")) {
            realmObject.set_id((String)value);
        } else if (fieldName.equals("category")) {
            realmObject.setCategory((String)value);
        } else if (fieldName.equals("merchant")) {
            realmObject.setMerchant((String)value);
        } else if (fieldName.equals("_date")) {
            realmObject.set_date((Date)value);
        } else if (fieldName.equals("_currency")) {
            realmObject.set_currency((String)value);
        } else if (fieldName.equals("_locale")) {
            realmObject.set_locale((String)value);
        } else if (fieldName.equals("total")) {
            realmObject.setTotal((Long)value);
        } else if (fieldName.equals("tax")) {
            realmObject.setTax((Long)value);
        } else if (fieldName.equals("tip")) {
            realmObject.setTip((Long)value);
        } else if (fieldName.equals("description")) {
            realmObject.setDescription((String)value);
        } else if (fieldName.equals("_file")) {
            realmObject.set_file((RealmFile) value);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmExpenseContent", fieldName));
        }
    }
    
    @Override
    public void ensureBacklinks(ExpenseContent entity) {
        RealmExpenseContent realmObject = (RealmExpenseContent)entity;
        File file = realmObject.getFile();
        if (file != null) {
            EntityClassInfo.Companion.from(File.class).ensureBacklinks(file);
        }
    }
    
}
