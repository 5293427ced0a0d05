/*
 * Converts a document content attachment between JSON and its Realm-backed form, and supplies the
 * per-type hooks the datastore calls generically: creation, cloning, validation, cascade delete,
 * dirty and partial flags, and access to fields by name. JSON is read in two steps.
 * evaluateJsonMap turns the reader's object into a name-to-value map using the deserializeFields
 * table, and applyJsonMap then copies only the keys present onto an entity. Every method casts its
 * entity to RealmDocumentContentAttachment, so another implementation of the interface fails with
 * ClassCastException. Most work on the nested File goes through the File class info from
 * EntityClassInfo.Companion.from, so the File type's own rules apply in turn.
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
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentContentAttachmentDao;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.File;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentContentAttachmentEntityClassInfo implements EntityClassInfo<Document.Content.Attachment> {            
    
    /**
     * JSON keys that evaluateJsonMap keeps, each mapped to the Gson type its value is parsed as.
     * Any other key is skipped. "file" is parsed as a JsonMapEntity wrapping a map, which
     * applyJsonMap unwraps with getMap.
     */
    private static final Map<String, TypeToken> deserializeFields;

    static {
        deserializeFields = new HashMap<>();
        deserializeFields.put("title", new TypeToken<String>(){});
        deserializeFields.put("description", new TypeToken<String>(){});
        deserializeFields.put("file", new TypeToken<JsonMapEntity<File>>(){});
    }

    @Override
    public Class<Document.Content.Attachment> getEntityClass() {
        return Document.Content.Attachment.class;
    }

    @Override
    public Class<? extends Dao<Document.Content.Attachment, ?>> getDaoClass() {
        return DocumentContentAttachmentDao.class;
    }

    /**
     * This type has no local, unique or server key: these six lookups return null for every input.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {return null;}

    @Override
    public String getUniquePropertyFieldName() {return null;}

    @Override
    public String getUniquePropertyValue(Document.Content.Attachment entity) {return null;}

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {return null;}

    @Override
    public String getServerPrimaryKeyFieldName() {return null;}

    @Override
    public String getServerPrimaryKeyValue(Document.Content.Attachment entity) {return null;}

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {return null;}

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();

        // A JSON null yields an empty map, not null, so a later applyJsonMap call with it changes
        // nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            final TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // The adapter's read consumes the whole value. Unknown keys must still be consumed
                // with skipValue, or the next nextName call would land on a value instead of a
                // name.
                map.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(Document.Content.Attachment entity, Map<String, ?> map, boolean updatePartial) {
        // Precondition: the entity must be the Realm class, as in every method below.
        final RealmDocumentContentAttachment realmEntity = (RealmDocumentContentAttachment)entity;

        // containsKey, not a null check, tells "absent" from "null". For example, {"title":null}
        // clears the title, while {} leaves it unchanged.
        if (map.containsKey("title")) {
            realmEntity.setTitle((String) map.get("title"));
        }

        if (map.containsKey("description")) {
            realmEntity.setDescription((String) map.get("description"));
        }

        // The file map is applied in place to the File that getFile returns. No new File is
        // created here, and the partial flag is passed through unchanged.
        if (map.containsKey("file")) {
            final JsonMapEntity<File> nested = (JsonMapEntity<File>) map.get("file");

            final EntityClassInfo<File> nestedClassInfo =
                EntityClassInfo.Companion.from(File.class);

            nestedClassInfo.applyJsonMap(
                realmEntity.getFile(),
                nested.getMap(),
                updatePartial);

        }

    }

    /**
     * All three keys are always written, with nulls written as JSON null, so the output has the
     * same keys that evaluateJsonMap reads. The File is written by Gson's adapter for File, not by
     * the File class info.
     */
    @Override
    public void copyToJson(Document.Content.Attachment data, Gson gson, JsonWriter writer) throws IOException {
        // if null then write null
        if (data == null) {
            writer.nullValue();
            return;
        }

        final RealmDocumentContentAttachment entity = (RealmDocumentContentAttachment)data;

        writer.beginObject();

        writer.name("title");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getTitle());

        writer.name("description");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entity.getDescription());

        writer.name("file");
        gson.getAdapter(new TypeToken<File>(){}).write(writer, entity.getFile());

        writer.endObject();
    }

    @Override
    public Document.Content.Attachment newInstance(boolean generateRemoteIdOnCreation, Entity parentEntity) {
        // generate local id
        final RealmDocumentContentAttachment entity = new RealmDocumentContentAttachment();
        // The id is set first. The File is then created with this attachment as its parent, and
        // the init block runs last, so it sees both.
        entity.set_id(Entity.Companion.generateId());

        entity.setFile(EntityClassInfo.Companion.from(File.class).newInstance(generateRemoteIdOnCreation, entity));

        // invoke init block
        Document.Content.Attachment.Companion.getInitBlock().invoke(entity);

        // return
        return entity;
    }

    @Override
    public Document.Content.Attachment clone(Document.Content.Attachment source, Document.Content.Attachment target, boolean includeId, Entity parentEntity) {
        final RealmDocumentContentAttachment realmSource = (RealmDocumentContentAttachment)source;
        // With no target, a fresh instance is made with generateRemoteIdOnCreation false. That
        // instance already carries a File from newInstance, which is replaced below.
        final RealmDocumentContentAttachment realmTarget = (RealmDocumentContentAttachment)(target != null ? target : newInstance(false, parentEntity));
        
        if (includeId) {
            realmTarget.set_id(realmSource.get_id());
        }

        realmTarget.setTitle(realmSource.getTitle());
        realmTarget.setDescription(realmSource.getDescription());

        // The File is cloned deeply with the same includeId and the target as parent. A null
        // source File gives the target a null File.
        final File sourceFile = realmSource.getFile();
        if (sourceFile != null) {
            final EntityClassInfo<File> sourceClassInfo =
                EntityClassInfo.Companion.from(File.class);

            // clone File
            File mutable = sourceClassInfo.clone(
                sourceFile, 
                null, 
                includeId, 
                realmTarget);

            // set member entity
            realmTarget.setFile(mutable);
        } else {
            realmTarget.setFile(null);
        }
        return realmTarget;
    }

    /**
     * Problems are returned, not thrown: null means valid, and an exception thrown by a getter is
     * also returned. Only the id and the File are checked.
     */
    @Override
    public Exception validate(Document.Content.Attachment data) {
        final RealmDocumentContentAttachment entity = (RealmDocumentContentAttachment)data;
        try {
                
            if (entity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException(
                    "get_id",
                    "java.lang.String",
                    null);
            }
    
                
            if (entity.getFile() == null) {
                return new EntityClassInfo.PropertyValidationException(
                    "getFile",
                    "com.evmemex.datastore.model.File",
                    null);
            }
    
            return null;

        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(Document.Content.Attachment data, boolean transaction) {
        final RealmDocumentContentAttachment entity = (RealmDocumentContentAttachment)data;

        
        // The nested File is removed first, always with transaction false, so its own row goes as
        // well. The attachment row itself is deleted only when transaction is false.
        final com.evmemex.datastore.realm.entity.RealmFile nested_file = entity.get_file();
        if (nested_file != null) {
            final EntityClassInfo<File> nestedClassInfo =
                EntityClassInfo.Companion.from(File.class);

            nestedClassInfo.cascadeDelete(nested_file, false);
        }
        if (!transaction) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    @Override
    public boolean isDirty(Document.Content.Attachment entity) {
        // An attachment counts as dirty only when its File does. Its own title and description
        // never make it dirty, and the trailing false has no effect on the result.
        return entity != null && 
                
            (EntityClassInfo.Companion.from(File.class).isDirty(entity.getFile()) ||
            
            false);
    }

    @Override
    public void setDirty(Document.Content.Attachment entity, boolean dirty) {
        if (entity != null) {
            
            // The flag is passed on to the File only. The attachment's own fields carry no flag.
            EntityClassInfo.Companion.from(File.class).setDirty(entity.getFile(), dirty);
            
        }
    }

                
            
        @Override
        public boolean isPartial(Document.Content.Attachment entity) {
            // As with isDirty, the result depends only on the File.
            return entity != null && 
                
            (EntityClassInfo.Companion.from(File.class).isPartial(entity.getFile()) ||
            
            false);
        }
    
        @Override
        public void setPartial(Document.Content.Attachment entity, boolean dirty) {
            if (entity != null) {
                
                EntityClassInfo.Companion.from(File.class).setPartial(entity.getFile(), dirty);
                
            }
        }
    
    

    /**
     * Names are Realm field names. "_file" returns the raw RealmFile from get_file, and there is
     * no "file" key. An unknown name throws RuntimeException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(Document.Content.Attachment entity, String fieldName) {
        final RealmDocumentContentAttachment realmEntity = (RealmDocumentContentAttachment)entity;

        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        if (fieldName.equals("_file")) {
            return (V) realmEntity.get_file();
        }
        if (fieldName.equals("title")) {
            return (V) realmEntity.getTitle();
        }
        if (fieldName.equals("description")) {
            return (V) realmEntity.getDescription();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment doesn't have field: %s", fieldName));
    }

    /**
     * The value is cast without a check, so a value of the wrong type fails with
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(Document.Content.Attachment entity, String fieldName, V value) {
        final RealmDocumentContentAttachment realmEntity = (RealmDocumentContentAttachment)entity;

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
            return;
        }
        if (fieldName.equals("_file")) {
            realmEntity.set_file((com.evmemex.datastore.realm.entity.RealmFile) value);
            return;
        }
        if (fieldName.equals("title")) {
            realmEntity.setTitle((String) value);
            return;
        }
        if (fieldName.equals("description")) {
            realmEntity.setDescription((String) value);
            return;
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment doesn't have field: %s", fieldName));
    }


    @Override
    public void ensureBacklinks(Document.Content.Attachment entity) {


        // Backlink work is handed wholly to the File class info. The attachment itself sets no
        // backlinks.
        final File file = ((RealmDocumentContentAttachment) entity).getFile();
        EntityClassInfo.Companion.from(File.class).ensureBacklinks(file);

    }

}
