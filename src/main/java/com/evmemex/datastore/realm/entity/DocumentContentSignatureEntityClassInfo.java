/*
 * Converts a document's signature between JSON and a RealmSignature object, and clones, validates
 * and deletes such objects. evaluateJsonMap parses a JSON object into a map keyed by JSON names,
 * with values typed by deserializeFields, and applyJsonMap writes that map onto an entity. The
 * signature holds two File relations, file and signed_pdf_legacy_support. Each is handled the same
 * way through the EntityClassInfo that EntityClassInfo.Companion.from returns for File. Methods
 * that touch fields cast the entity to RealmSignature, so any other implementation fails with
 * ClassCastException.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.File;
import com.evmemex.datastore.model.MutableFile;

import io.realm.RealmObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentContentSignatureEntityClassInfo implements EntityClassInfo<Document.Content.Signature> {

	/**
	 * JSON keys this class reads, with the Gson type of each value; any other key is skipped. Both
	 * file keys are kept as JsonMapEntity so their raw maps can be applied to File objects later.
	 */
	static private Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>() {{
		put("printed_name", new TypeToken<String>() {});
		put("date", new TypeToken<DateTimeZoneLess>() {});
		put("file", new TypeToken<JsonMapEntity<File>>() {});
		put("signed_pdf_legacy_support", new TypeToken<JsonMapEntity<File>>() {});
	}};

    @Override
    public Class<Document.Content.Signature> getEntityClass(){
        return Document.Content.Signature.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws java.io.IOException {
        Map<String, Object> map = new HashMap<>();
		// A JSON null gives an empty map, which applyJsonMap then applies as no change, since each
		// key is checked with containsKey.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return map;
		}
        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            TypeToken read = deserializeFields.get(fieldName);
            if (read != null) {
                // The key is kept even when the parsed value is null, which applyJsonMap treats as
                // clearing the field. A repeated key overwrites the earlier value.
                map.put(fieldName, gson.getAdapter(read).read(in));
            } else {
                // skipValue consumes the whole value, nested objects included, keeping the reader
                // on the next key.
                in.skipValue();
            }
        }
        in.endObject();
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void applyJsonMap(Document.Content.Signature $entity, Map<String, ?> map, boolean partial) {
        RealmSignature $realmEntity = (RealmSignature) $entity;
        // Only keys in the map are written, so a subset map leaves other fields unchanged. partial
        // is only passed on to the nested files.
        if (map.containsKey("printed_name")) {
            $realmEntity.setPrintedName((String) map.get("printed_name"));
        }
        if (map.containsKey("date")) {
            $realmEntity.setDate((DateTimeZoneLess) map.get("date"));
        }
        // A non-null file map is merged into the existing File, or into a new one that is first
        // created with partial true and this signature as parent and then attached. A null value
        // detaches the file. The legacy PDF below follows the same steps with its own getter and
        // setter.
        if (map.containsKey("file")) {
            JsonMapEntity fileJsonMapEntity = (JsonMapEntity) map.get("file");
            EntityClassInfo fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            File file = $realmEntity.getFile();
            if (fileJsonMapEntity != null) {
                if (file == null) {
                    file = (MutableFile) fileEntityClassInfo.newInstance(true, $realmEntity);
                    $realmEntity.setFile(file);
                }
                fileEntityClassInfo.applyJsonMap(file, fileJsonMapEntity.getMap(), partial);
            } else {
                $realmEntity.setFile(null);
            }
        }
        if (map.containsKey("signed_pdf_legacy_support")) {
            JsonMapEntity signedPdfLegacySupportJsonMapEntity = (JsonMapEntity) map.get("signed_pdf_legacy_support");
            EntityClassInfo signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            File signedPdfLegacySupport = $realmEntity.getSignedPdfLegacySupport();
            if (signedPdfLegacySupportJsonMapEntity != null) {
                if (signedPdfLegacySupport == null) {
                    signedPdfLegacySupport = (MutableFile) signedPdfLegacySupportEntityClassInfo.newInstance(true, $realmEntity);
                    $realmEntity.setSignedPdfLegacySupport(signedPdfLegacySupport);
                }
                signedPdfLegacySupportEntityClassInfo.applyJsonMap(signedPdfLegacySupport, signedPdfLegacySupportJsonMapEntity.getMap(), partial);
            } else {
                $realmEntity.setSignedPdfLegacySupport(null);
            }
        }
    }

    @Override
    public void copyToJson(Document.Content.Signature $entity, Gson gson, JsonWriter out) throws java.io.IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if ($entity == null) {
            out.nullValue();
            return;
        }
        RealmSignature $realmEntity = (RealmSignature) $entity;
        // All four keys are written in a fixed order whatever their values. The files go through
        // the Gson instance's adapter for File rather than the JsonMapEntity form used on reading,
        // so their shape comes from that adapter.
        out.beginObject();
        out.name("printed_name");
        gson.getAdapter(new TypeToken<String>() {}).write(out, $realmEntity.getPrintedName());
        out.name("date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>() {}).write(out, $realmEntity.getDate());
        out.name("file");
        gson.getAdapter(new TypeToken<File>() {}).write(out, $realmEntity.getFile());
        out.name("signed_pdf_legacy_support");
        gson.getAdapter(new TypeToken<File>() {}).write(out, $realmEntity.getSignedPdfLegacySupport());
        out.endObject();
    }

    @Override
    public Document.Content.Signature newInstance(boolean partial, Entity $parentEntity) { 
        // The partial and parent arguments are not used: the object gets a fresh id, then the
        // model's init block runs on it.
        RealmSignature $realmEntity = new RealmSignature();
        $realmEntity.set_id(Entity.Companion.generateId());
        Document.Content.Signature.Companion.getInitBlock().invoke($realmEntity);
        return $realmEntity;
    }

    @Override
    public Document.Content.Signature clone(Document.Content.Signature $entity, Document.Content.Signature $clone, boolean full, Entity $parentEntity) {
        RealmSignature $realmEntity = (RealmSignature) $entity;
        // A given target is filled in place; otherwise a new object with a fresh id is made. Only
        // a full clone copies the source id, so a non-full clone keeps its own identity.
        RealmSignature $realmClone = (RealmSignature)
                (
                        $clone != null
                                ?
                                $clone
                                :
                                newInstance(false, $parentEntity)
                );
        if (full) {
            $realmClone.set_id($realmEntity.get_id());
        }
        $realmClone.setPrintedName($realmEntity.getPrintedName());
        $realmClone.setDate($realmEntity.getDate());
        {
            // Each file is cloned into a new File with the clone as parent, replacing any the
            // target held. A missing source file clears the target's.
            File $file = $realmEntity.getFile();
            if ($file != null) {
                EntityClassInfo fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
                $realmClone.setFile((File) fileEntityClassInfo.clone($file, null, full, $realmClone));
            } else {
                $realmClone.setFile(null);
            }
        }
        {
            File $signedPdfLegacySupport = $realmEntity.getSignedPdfLegacySupport();
            if ($signedPdfLegacySupport != null) {
                EntityClassInfo signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
                $realmClone.setSignedPdfLegacySupport((File) signedPdfLegacySupportEntityClassInfo.clone($signedPdfLegacySupport, null, full, $realmClone));
            } else {
                $realmClone.setSignedPdfLegacySupport(null);
            }
        }
        return $realmClone;
    }

    @Override
    public Exception validate(Document.Content.Signature $entity) {
        // Problems are returned, not thrown, and the first one found wins, checked in the order
        // id, printed name, date. An exception raised while reading is returned as is, and null
        // means valid. The files are not checked.
        RealmSignature $realmEntity = (RealmSignature) $entity;
        try {
            if ($realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if ($realmEntity.getPrintedName() == null) {
                return new PropertyValidationException("getPrintedName", "java.lang.String", null);
            }
            if ($realmEntity.getDate() == null) {
                return new PropertyValidationException("getDate", "com.evmemex.DateTimeZoneLess", null);
            }
        } catch(Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(Document.Content.Signature $entity, boolean deleted) {
        RealmSignature $realmEntity = (RealmSignature) $entity;
        // The stored RealmFile fields are read and handed to the File cascade, with deleted set to
        // false, before this object is removed, since a removed Realm object can no longer be
        // read.
        EntityClassInfo fileEntityClassInfo;
        {
            RealmFile $file = $realmEntity.get_file();
            if ($file != null){
                fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
                fileEntityClassInfo.cascadeDelete($file, false);
            }
        }
        EntityClassInfo signedPdfLegacySupportEntityClassInfo;
        {
            RealmFile $signedPdfLegacySupport = $realmEntity.get_signedPdfLegacySupport();
            if ($signedPdfLegacySupport != null){
                signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
                signedPdfLegacySupportEntityClassInfo.cascadeDelete($signedPdfLegacySupport, false);
            }
        }
        // This object itself is removed only when deleted is false; the files are handed to their
        // own cascade whatever its value.
        if (deleted == false) RealmObject.deleteFromRealm($realmEntity);
    }

    @Override
    public boolean isDirty(Document.Content.Signature $entity) {
        if ($entity != null) {
            EntityClassInfo<File> fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            if (fileEntityClassInfo.isDirty($entity.getFile())) {return true;}
            EntityClassInfo<File> signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            if (signedPdfLegacySupportEntityClassInfo.isDirty($entity.getSignedPdfLegacySupport())) {return true;}
        }
        return false;
    }

    @Override
	public void setDirty(Document.Content.Signature $entity, boolean dirty) {
        if ($entity != null) {
            // The flag is only pushed down to both files.
            EntityClassInfo<File> fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            fileEntityClassInfo.setDirty($entity.getFile(), dirty);
            EntityClassInfo<File> signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            signedPdfLegacySupportEntityClassInfo.setDirty($entity.getSignedPdfLegacySupport(), dirty);
        }
	}

    @Override
    public boolean isPartial(Document.Content.Signature $entity) {
        if ($entity != null) {
            EntityClassInfo<File> fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            if (fileEntityClassInfo.isPartial($entity.getFile())) {return true;}
            EntityClassInfo<File> signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            if (signedPdfLegacySupportEntityClassInfo.isPartial($entity.getSignedPdfLegacySupport())) {return true;}
        }
        return false;
    }

    @Override
    public void setPartial(Document.Content.Signature $entity, boolean partial) {
        if ($entity != null) {
            EntityClassInfo<File> fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            fileEntityClassInfo.setPartial($entity.getFile(), partial);
            EntityClassInfo<File> signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
            signedPdfLegacySupportEntityClassInfo.setPartial($entity.getSignedPdfLegacySupport(), partial);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(Document.Content.Signature $entity, String name) {
        RealmSignature $realmEntity = (RealmSignature) $entity;
        // Names here are the entity's property names, not the JSON keys: _date gives the stored
        // Date, and _file and _signedPdfLegacySupport give the stored RealmFile objects. The cast
        // to V is unchecked, so a wrong type fails at the caller, and an unknown name throws
        // RuntimeException.
        if (name.equals("_id")) return (V) $realmEntity.get_id();
        if (name.equals("printedName")) return (V) $realmEntity.getPrintedName();
        if (name.equals("_date")) return (V) $realmEntity.get_date();
        if (name.equals("_file")) return (V) $realmEntity.get_file();
        if (name.equals("_signedPdfLegacySupport")) return (V) $realmEntity.get_signedPdfLegacySupport();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSignature doesn't have field: %s", name));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(Document.Content.Signature $entity, String name, V value) {
        RealmSignature $realmEntity = (RealmSignature) $entity;
        // Takes the same names as getFieldValue. The value is cast to the stored type, so _date
        // needs a Date and both file names need a RealmFile, else ClassCastException.
        if (name.equals("_id")) { $realmEntity.set_id((String) value); } else
        if (name.equals("printedName")) { $realmEntity.setPrintedName((String) value); } else
        if (name.equals("_date")) { $realmEntity.set_date((Date) value); } else
        if (name.equals("_file")) { $realmEntity.set_file((RealmFile) value); } else
        if (name.equals("_signedPdfLegacySupport")) { $realmEntity.set_signedPdfLegacySupport((RealmFile) value); } else
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSignature doesn't have field: %s", name));
    }

    @Override
    public void ensureBacklinks(Document.Content.Signature $entity){
        // Backlinks are passed down to each file that is set; a missing one is skipped.
        RealmSignature $realmEntity = (RealmSignature) $entity;
        EntityClassInfo<File> fileEntityClassInfo;
        {
            File $related = $realmEntity.getFile();
            if ($related != null){
                fileEntityClassInfo = EntityClassInfo.Companion.from(File.class);
                fileEntityClassInfo.ensureBacklinks($related);
            }
        }
        EntityClassInfo<File> signedPdfLegacySupportEntityClassInfo;
        {
            File $related = $realmEntity.getSignedPdfLegacySupport();
            if ($related != null){
                signedPdfLegacySupportEntityClassInfo = EntityClassInfo.Companion.from(File.class);
                signedPdfLegacySupportEntityClassInfo.ensureBacklinks($related);
            }
        }
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map){
        // This type has no server key, local key, unique property or DAO class, so each of these
        // lookups returns null.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Document.Content.Signature $entity){
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName(){
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map){
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Document.Content.Signature $entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public Class<? extends Dao<Document.Content.Signature, ?>> getDaoClass(){
        return null;
    }
}
