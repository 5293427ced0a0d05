/*
 * Converts an additional rendering image between JSON and a RealmAdditionalImage. Width and height
 * are held directly, while the file is a nested File entity handled by the File class info
 * returned from EntityClassInfo.Companion.from. evaluateJsonMap reads width, height and the file,
 * then applyJsonMap hands the file's nested map to the File info to update the existing file
 * object in place. newInstance, clone, cascadeDelete, ensureBacklinks and the dirty and partial
 * flags all go through the File info, so the image's state follows its file.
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
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.File;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsRenderingAdditionalImageEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.Rendering.AdditionalImage> {

    /**
     * Maps each accepted JSON key to the Gson type it is read as; keys missing here are skipped by
     * evaluateJsonMap.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();

    @Override public @NotNull Class<DocumentPresetSettings.Rendering.AdditionalImage> getEntityClass() {
        return DocumentPresetSettings.Rendering.AdditionalImage.class;
    }

    static {
        deserializeFields.put("width", new TypeToken<Integer>(){});
        deserializeFields.put("height", new TypeToken<Integer>(){});
        // The file is read as a JsonMapEntity that wraps the nested map, and applyJsonMap unwraps
        // it with getMap.
        deserializeFields.put("file", new TypeToken<JsonMapEntity<File>>(){});
    }

    /**
     * A JSON null gives an empty map. For {"width":640,"extra":1} the result is {width=640},
     * because extra has no entry in deserializeFields.
     */
    @Override public @NotNull Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader reader) throws IOException {
        final Map<String, Object> result = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            final TypeToken type = deserializeFields.get(name);
            if (type != null) {
                result.put(name, gson.getAdapter(type).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return result;
    }

    @Override public void applyJsonMap(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity, @NotNull Map<String, ?> map, boolean isPartial) {
        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        // Only present keys are written, so a partial payload leaves the other fields as they
        // were.
        if (map.containsKey("width")) {
            realmEntity.setWidth((Integer)map.get("width"));
        }

        if (map.containsKey("height")) {
            realmEntity.setHeight((Integer)map.get("height"));
        }

        // The existing file object is updated rather than replaced, using the same isPartial flag,
        // so its id and identity stay the same.
        if (map.containsKey("file")) {
            final JsonMapEntity fileJsonMapEntity = (JsonMapEntity)map.get("file");

            EntityClassInfo.Companion.from(File.class).applyJsonMap(realmEntity.getFile(), fileJsonMapEntity.getMap(), isPartial);
        }
    }

    @Override public void copyToJson(@Nullable DocumentPresetSettings.Rendering.AdditionalImage entity, @NotNull Gson gson, @NotNull JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        writer.beginObject();

        writer.name("width");
        gson.getAdapter(new TypeToken<Integer>(){}).write(writer, realmEntity.getWidth());

        writer.name("height");
        gson.getAdapter(new TypeToken<Integer>(){}).write(writer, realmEntity.getHeight());

        writer.name("file");
        // The file is written by whatever adapter the Gson instance has for File, not by the File
        // class info's copyToJson.
        gson.getAdapter(new TypeToken<File>(){}).write(writer, realmEntity.getFile());

        writer.endObject();
    }

    @Override public @NotNull DocumentPresetSettings.Rendering.AdditionalImage newInstance(boolean withDefaults,  @Nullable Entity parent) {
        RealmAdditionalImage result = new RealmAdditionalImage();

        result.set_id(Entity.Companion.generateId());
        // Each new image gets its own new File, with the image passed as its parent and
        // withDefaults forwarded. It is set before the init block runs, so the block already sees
        // a file.
        result.setFile((File)EntityClassInfo.Companion.from(File.class).newInstance(withDefaults, (Entity)result));

        DocumentPresetSettings.Rendering.AdditionalImage.Companion.getInitBlock().invoke(result);

        return result;
    }

    @Override public @NotNull DocumentPresetSettings.Rendering.AdditionalImage clone(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity, @Nullable DocumentPresetSettings.Rendering.AdditionalImage target, boolean copyId,  @Nullable Entity parent) {
        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        // When target is null, newInstance has already attached a fresh File, and the block below
        // replaces it.
        final RealmAdditionalImage realmEntityCopy = target == null ? (RealmAdditionalImage)newInstance(false, parent) : (RealmAdditionalImage)target;

        if (copyId) {
            realmEntityCopy.set_id(realmEntity.get_id());
        }
        realmEntityCopy.setWidth(realmEntity.getWidth());
        realmEntityCopy.setHeight(realmEntity.getHeight());
        {
            final File fileSource = realmEntity.getFile();
            if (fileSource != null) {
                // Deep copy: the File info clones the source file into a new object whose parent
                // is the copy. copyId applies to the file too, so with copyId false both the image
                // and its file get new ids.
                realmEntityCopy.setFile((File)EntityClassInfo.Companion.from(File.class).clone(fileSource, null, copyId, (Entity)realmEntityCopy));
            } else {
                // A missing source file leaves the copy without one, and validate then reports the
                // missing file.
                realmEntityCopy.setFile(null);
            }
        }

        return realmEntityCopy;
    }

    @Override public @Nullable Exception validate(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity) {
        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        try {
            if (realmEntity.get_id() == null) throw new PropertyValidationException("get_id", "java.lang.String", null);
            // Only the presence of the id and the file is checked; the file's own fields are not
            // validated here.
            if (realmEntity.getFile() == null) throw new PropertyValidationException("getFile", "com.evmemex.datastore.model.File", null);
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    @Override public void cascadeDelete(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity, boolean detached) {
        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        // Reads the raw RealmFile through get_file. The file is always deleted with detached set
        // to false, so it leaves the Realm even when the image itself is detached and not deleted.
        RealmFile realmFile_file = (RealmFile)realmEntity.get_file();
        if (realmFile_file != null) {
            EntityClassInfo.Companion.from(File.class).cascadeDelete(realmFile_file, false);
        }

        if (!detached) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /**
     * The image's dirty state is its file's dirty state, and a null entity counts as clean. The
     * partial flag below works the same way.
     */
    @Override public boolean isDirty(DocumentPresetSettings.Rendering.AdditionalImage entity) {
        if (entity != null) {
            return EntityClassInfo.Companion.from(File.class).isDirty((File)entity.getFile());
        }
        return false;
    }

    @Override public void setDirty(DocumentPresetSettings.Rendering.AdditionalImage entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.from(File.class).setDirty((File)entity.getFile(), value);
        }
    }

    @Override public boolean isPartial(DocumentPresetSettings.Rendering.AdditionalImage entity) {
        if (entity != null) {
            return EntityClassInfo.Companion.from(File.class).isPartial((File)entity.getFile());
        }
        return false;
    }

    @Override public void setPartial(DocumentPresetSettings.Rendering.AdditionalImage entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.from(File.class).setPartial((File)entity.getFile(), value);
        }
    }

    /**
     * The file is exposed only as the raw "_file" value; "file" and the JSON keys throw the
     * RuntimeException at the end.
     */
    @SuppressWarnings("unchecked")
    @Override public @NotNull <V> V getFieldValue(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity, @NotNull String fieldName) {
        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        if (fieldName.equals("_id")) {
            return (V)realmEntity.get_id();
        }

        if (fieldName.equals("_file")) {
            return (V)realmEntity.get_file();
        }

        if (fieldName.equals("width")) {
            return (V)(Integer)realmEntity.getWidth();
        }

        if (fieldName.equals("height")) {
            return (V)(Integer)realmEntity.getHeight();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAdditionalImage doesn't have field: %s", fieldName));
    }

    @Override public <V> void setFieldValue(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity, @NotNull String fieldName, @NotNull V value) {
        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (fieldName.equals("_file")) {
            // The value must be a RealmFile, not just any File, or the cast fails.
            realmEntity.set_file((RealmFile)value);
        } else if (fieldName.equals("width")) {
            realmEntity.setWidth((Integer)value);
        } else if (fieldName.equals("height")) {
            realmEntity.setHeight((Integer)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAdditionalImage doesn't have field: %s", fieldName));
        }
    }

    /**
     * The image keeps no backlinks of its own, so the work is passed to the File info for its
     * file.
     */
    @Override public void ensureBacklinks(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity) {
        final RealmAdditionalImage realmEntity = (RealmAdditionalImage)entity;

        final File fileObj = realmEntity.getFile();
        EntityClassInfo.Companion.from(File.class).ensureBacklinks(fileObj);
    }

    /**
     * This type reports no unique property and no server primary key, so these lookups return
     * null.
     */
    @Override public @Nullable String getUniquePropertyFieldName() {
        return null;
    }

    @Override public @Nullable String getUniquePropertyValue(@NotNull Map<String, ?> entityMap) {
        return null;
    }

    @Override public @Nullable String getUniquePropertyValue(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity) {
        return null;
    }

    @Override public @Nullable String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override public @Nullable String getLocalPrimaryKeyValue(@NotNull Map<String, ?> entityMap) {
        return null;
    }

    @Override public @Nullable String getServerPrimaryKeyValue(@NotNull Map<String, ?> entityMap) {
        return null;
    }

    @Override public @Nullable String getServerPrimaryKeyValue(@NotNull DocumentPresetSettings.Rendering.AdditionalImage entity) {
        return null;
    }


    /**
     * No DAO class is supplied for this type.
     */
    @Override public Class<? extends Dao<DocumentPresetSettings.Rendering.AdditionalImage,?>> getDaoClass() {
        return null;
    }
}
