/*
 * Adapts a Realm-backed rendering settings entity to the generic entity machinery: JSON reading
 * and writing, creation, cloning, validation, cascading deletion, dirty and partial flags, and
 * access to fields by name. It owns five children (template, labels, logo, remittance, additional
 * image), and nearly every operation forwards to each child's EntityClassInfo, looked up through
 * EntityClassInfo.Companion.from. Reading JSON takes two calls in order: evaluateJsonMap parses
 * the known keys into a map, then applyJsonMap writes that map onto an existing RealmRendering.
 * Most methods cast their argument to RealmRendering, so passing any other implementation of the
 * model type throws ClassCastException.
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
import com.evmemex.datastore.model.MutableDocumentPresetSettings;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsRenderingEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.Rendering> {
    /**
     * Maps each accepted JSON key to the Gson type used to read its value. It also acts as the
     * list of keys evaluateJsonMap keeps; any key not in it is skipped.
     */
    private static final Map<String, TypeToken> deserializeFields =  new HashMap<>();

    static {
        // Each child is read as a JsonMapEntity wrapper rather than as the child model type, so
        // applyJsonMap receives a map through getMap() and can merge it into an existing child
        // instead of replacing the child.
        deserializeFields.put("template", new TypeToken<JsonMapEntity<DocumentPresetSettings.Rendering.Template>>(){});
        deserializeFields.put("labels", new TypeToken<JsonMapEntity<DocumentPresetSettings.Rendering.Labels>>(){});
        deserializeFields.put("logo", new TypeToken<JsonMapEntity<DocumentPresetSettings.Rendering.Logo>>(){});
        deserializeFields.put("remittance", new TypeToken<JsonMapEntity<DocumentPresetSettings.Rendering.Remittance>>(){});
        deserializeFields.put("additional_image", new TypeToken<JsonMapEntity<DocumentPresetSettings.Rendering.AdditionalImage>>(){});
    }

    @Override
    public Class<DocumentPresetSettings.Rendering> getEntityClass() {
        return DocumentPresetSettings.Rendering.class;
    }

    /**
     * Parses one JSON object into a map keyed by JSON name, holding only the five keys in
     * deserializeFields. For example, {"logo": {...}, "foo": 1} gives a map with just "logo". A
     * repeated key ends with its last value, because HashMap.put overwrites. A JSON null gives an
     * empty map, so a later applyJsonMap changes nothing.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed so the reader moves past this value before the
            // caller reads on.
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                TypeToken typeToken = deserializeFields.get(name);
                if (typeToken != null) {
                    jsonMap.put(name, gson.getAdapter(typeToken).read(reader));
                } else {
                    // Unknown values must still be consumed; without skipValue the next nextName
                    // call would land on a value instead of a name and fail.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

        return jsonMap;
    }

    /**
     * Merges a map from evaluateJsonMap into an existing rendering, touching only keys present in
     * the map, so a missing key leaves that child unchanged. Template, labels and remittance are
     * updated in place on the children that newInstance creates. Logo and additional image are
     * optional: they are created when first needed and cleared when the entry is null.
     */
    @Override
    public void applyJsonMap(DocumentPresetSettings.Rendering obj,
                             Map<String, ?> jsonMap,
                             boolean skipTimestamp) {
        final RealmRendering rendering = (RealmRendering) obj;

        if (jsonMap.containsKey("template")) {
            Object field = jsonMap.get("template");
            JsonMapEntity jsonMapEntity = (JsonMapEntity)field;
            // The nested map is applied to the current child object, not to a new one, so fields
            // that are absent from the nested map keep their stored values.
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).applyJsonMap(rendering.getTemplate(), jsonMapEntity.getMap(), skipTimestamp);
        }
        if (jsonMap.containsKey("labels")) {
            Object field = jsonMap.get("labels");
            JsonMapEntity jsonMapEntity = (JsonMapEntity)field;
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).applyJsonMap(rendering.getLabels(), jsonMapEntity.getMap(), skipTimestamp);
        }
        if (jsonMap.containsKey("logo")) {
            Object field = jsonMap.get("logo");
            JsonMapEntity jsonMapEntity = (JsonMapEntity)field;
            EntityClassInfo<DocumentPresetSettings.Rendering.Logo> entityClassInfoLogo = EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Logo.class);
            MutableDocumentPresetSettings.MutableRendering.MutableLogo presetLogo = rendering.getLogo();
            // A null entry means the JSON held null for this key; that removes the logo instead of
            // merging into it.
            if (jsonMapEntity != null) {
                if (presetLogo == null) {
                    // The new logo gets this rendering as parent and fromJson true. It is attached
                    // before the values are applied, so the values land on the object the
                    // rendering actually holds.
                    presetLogo =
                        (MutableDocumentPresetSettings.MutableRendering.MutableLogo)
                            entityClassInfoLogo.newInstance(true, rendering);
                    rendering.setLogo(presetLogo);
                }
                entityClassInfoLogo.applyJsonMap(presetLogo, jsonMapEntity.getMap(), skipTimestamp);
            } else {
                rendering.setLogo(null);
            }
        }
        if (jsonMap.containsKey("remittance")) {
            Object field = jsonMap.get("remittance");
            JsonMapEntity jsonMapEntity = (JsonMapEntity)field;
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).applyJsonMap(rendering.getRemittance(), jsonMapEntity.getMap(), skipTimestamp);
        }
        if (jsonMap.containsKey("additional_image")) {
            Object field = jsonMap.get("additional_image");
            JsonMapEntity jsonMapEntity = (JsonMapEntity)field;
            EntityClassInfo<DocumentPresetSettings.Rendering.AdditionalImage> entityClassInfoAdditionalImage = EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.AdditionalImage.class);
            MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage presetAdditionalImage = rendering.getAdditionalImage();
            // Same create-or-clear rule as logo: a null entry removes the image, otherwise a
            // missing image is created, attached, then filled.
            if (jsonMapEntity != null) {
                if (presetAdditionalImage == null) {
                    presetAdditionalImage =
                            (MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage)
                                    entityClassInfoAdditionalImage.newInstance(true, rendering);
                    rendering.setAdditionalImage(presetAdditionalImage);
                }
                entityClassInfoAdditionalImage.applyJsonMap(presetAdditionalImage, jsonMapEntity.getMap(), skipTimestamp);
            } else {
                rendering.setAdditionalImage(null);
            }
        }
    }

    /**
     * Writes the rendering as one JSON object with all five keys, always in the same order. A null
     * rendering becomes JSON null. Each child goes through Gson's adapter for its model type, even
     * when null, so output holds full child objects while input is read through the JsonMapEntity
     * wrappers.
     */
    @Override
    public void copyToJson(DocumentPresetSettings.Rendering obj,
                           Gson gson,
                           JsonWriter jsonWriter) throws IOException {
        if (obj == null) { jsonWriter.nullValue(); return; }
        final RealmRendering rendering = (RealmRendering) obj;

        jsonWriter.beginObject();
        jsonWriter.name("template");
            gson.getAdapter(
                new TypeToken<DocumentPresetSettings.Rendering.Template>() {})
                    .write(jsonWriter, rendering.getTemplate());
        jsonWriter.name("labels");
            gson.getAdapter(
                new TypeToken<DocumentPresetSettings.Rendering.Labels>() {})
                    .write(jsonWriter, rendering.getLabels());
        jsonWriter.name("logo");
            gson.getAdapter(
                new TypeToken<DocumentPresetSettings.Rendering.Logo>() {})
                    .write(jsonWriter, rendering.getLogo());
        jsonWriter.name("remittance");
            gson.getAdapter(
                new TypeToken<DocumentPresetSettings.Rendering.Remittance>() {})
                    .write(jsonWriter, rendering.getRemittance());
        jsonWriter.name("additional_image");
            gson.getAdapter(
                new TypeToken<DocumentPresetSettings.Rendering.AdditionalImage>() {})
                    .write(jsonWriter, rendering.getAdditionalImage());
        jsonWriter.endObject();
    }

    /**
     * Builds a new rendering with a fresh generated id and creates template, labels and remittance
     * at once, passing on fromJson and using the new rendering as their parent. Logo and
     * additional image stay unset until applyJsonMap or clone supplies them. The parent argument
     * is not used here.
     */
    @Override
    public DocumentPresetSettings.Rendering newInstance(boolean fromJson, Entity parent) {
        final RealmRendering rendering = new RealmRendering();

        rendering.set_id(Entity.Companion.generateId());
        rendering.setTemplate((RealmTemplate) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).newInstance(fromJson, rendering));
        rendering.setLabels((RealmLabels) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).newInstance(fromJson, rendering));
        rendering.setRemittance((MutableDocumentPresetSettings.MutableRendering.MutableRemittance) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).newInstance(fromJson, rendering));

        // Runs last, so the init block can rely on the id and the three required children already
        // being set.
        DocumentPresetSettings.Rendering.Companion.getInitBlock().invoke(rendering);

        return rendering;
    }

    /**
     * Copies src into dst, or into a new instance when dst is null. Every child is cloned with a
     * null target, so the destination gets fresh child copies that replace its current ones rather
     * than being merged into them. A null child on the source clears it on the destination; for
     * example a src without a logo leaves dst with no logo even if dst had one.
     */
    @Override
    public DocumentPresetSettings.Rendering clone(DocumentPresetSettings.Rendering src, DocumentPresetSettings.Rendering dst, boolean backwards, Entity parent) {
        final RealmRendering srcTyped = (RealmRendering) src;
        // newInstance(false, parent) already makes template, labels and remittance, but the steps
        // below replace each of them with a clone or null.
        final RealmRendering dstTyped = (dst == null) ? (RealmRendering) newInstance(false, parent) : (RealmRendering) dst;

        // The id is copied only when backwards is true; otherwise dst keeps its own id, which is
        // newly generated when dst was created above.
        if (backwards) dstTyped.set_id(srcTyped.get_id());

        DocumentPresetSettings.Rendering.Template template = srcTyped.getTemplate();
        if (template != null) dstTyped.setTemplate((RealmTemplate) EntityClassInfo.Companion
            .<DocumentPresetSettings.Rendering.Template>from(DocumentPresetSettings.Rendering.Template.class)
            .clone(template, null, backwards, dstTyped));
        else dstTyped.setTemplate(null);

        DocumentPresetSettings.Rendering.Labels labels = srcTyped.getLabels();
        if (labels != null) dstTyped.setLabels((RealmLabels) EntityClassInfo.Companion
            .<DocumentPresetSettings.Rendering.Labels>from(DocumentPresetSettings.Rendering.Labels.class)
            .clone(labels, null, backwards, dstTyped));
        else dstTyped.setLabels(null);

        MutableDocumentPresetSettings.MutableRendering.MutableLogo remoteLogo = srcTyped.getLogo();
        if(remoteLogo != null)
            dstTyped.setLogo((MutableDocumentPresetSettings.MutableRendering.MutableLogo) EntityClassInfo.Companion
                .<DocumentPresetSettings.Rendering.Logo>from(DocumentPresetSettings.Rendering.Logo.class)
                .clone(remoteLogo, null, backwards, dstTyped));
        else dstTyped.setLogo(null);

        MutableDocumentPresetSettings.MutableRendering.MutableRemittance remittance = srcTyped.getRemittance();
        if (remittance != null) {
            dstTyped.setRemittance((MutableDocumentPresetSettings.MutableRendering.MutableRemittance) EntityClassInfo.Companion
                    .from(DocumentPresetSettings.Rendering.Remittance.class)
                    .clone(remittance, null, backwards, dstTyped));
        } else
            dstTyped.setRemittance(null);

        MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage additionalImage = srcTyped.getAdditionalImage();
        if (additionalImage != null) {
            dstTyped.setAdditionalImage(
                (MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage)
                    EntityClassInfo.Companion
                        .from(DocumentPresetSettings.Rendering.AdditionalImage.class)
                        .clone(additionalImage, null, backwards, dstTyped));
        }
        else {
            dstTyped.setAdditionalImage(null);
        }

        return dstTyped;
    }

    /**
     * Reports the first missing required property as a returned exception instead of throwing it,
     * checking id, template, labels, then remittance; null means valid. Logo and additional image
     * are optional and never checked. The cast sits before the try block, so a wrong argument type
     * throws rather than being returned.
     */
    @Override
    public Exception validate(DocumentPresetSettings.Rendering obj) {
        final RealmRendering rendering = (RealmRendering) obj;
        try {
            if(rendering.get_id() == null) return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            if(rendering.getTemplate() == null) return new EntityClassInfo.PropertyValidationException("getTemplate", "com.evmemex.datastore.realm.entity.RealmTemplate", null);
            if(rendering.getLabels() == null) return new EntityClassInfo.PropertyValidationException("getLabels", "com.evmemex.datastore.realm.entity.RealmLabels", null);
            if(rendering.getRemittance() == null) return new EntityClassInfo.PropertyValidationException("getRemittance", "com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableRemittance", null);

            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Deletes every child before the rendering, each with deleted false so the child deletes
     * itself. Children must go first: once deleteFromRealm runs, Realm invalidates the object and
     * its child links can no longer be read. Logo, remittance and additional image are read
     * through their underscore accessors, which return the Realm types the child delete expects.
     */
    @Override
    public void cascadeDelete(DocumentPresetSettings.Rendering obj, boolean deleted) {
        final RealmRendering rendering = (RealmRendering) obj;

        RealmLogo logo = rendering.get_logo();
        if(logo != null) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Logo.class).cascadeDelete(logo, false);

        RealmTemplate template = rendering.getTemplate();
        if (template != null) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).cascadeDelete(template, false);

        RealmLabels labels = rendering.getLabels();
        if (labels != null) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).cascadeDelete(labels, false);

        RealmRemittance remittance = rendering.get_remittance();
        if (remittance != null) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).cascadeDelete(remittance, false);

        RealmAdditionalImage additionalImage = rendering.get_additionalImage();
        if (additionalImage != null) {
            EntityClassInfo.Companion
                    .from(DocumentPresetSettings.Rendering.AdditionalImage.class)
                    .cascadeDelete(additionalImage, false);
        }

        // deleted true tells this method the rendering itself is already removed, so only its
        // children are deleted here.
        if(!deleted) RealmObject.deleteFromRealm(rendering);
    }

    /**
     * This entity has no DAO, server primary key or unique property of its own, so this getter and
     * the key and unique-property getters below all return null.
     */
    @Override
    public Class<? extends Dao<DocumentPresetSettings.Rendering, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(DocumentPresetSettings.Rendering renderingEntity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(DocumentPresetSettings.Rendering renderingEntity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * Dirty when any child is dirty. The rendering keeps no flag of its own, and || stops at the
     * first dirty child in the listed order. A null rendering counts as clean.
     */
    @Override
    public boolean isDirty(DocumentPresetSettings.Rendering obj) {
        if(obj != null) {
            DocumentPresetSettings.Rendering entity = (DocumentPresetSettings.Rendering) obj;
            return EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).isDirty(entity.getTemplate())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).isDirty(entity.getLabels())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Logo.class).isDirty(entity.getLogo())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).isDirty(entity.getRemittance())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.AdditionalImage.class).isDirty(entity.getAdditionalImage());
        } else return false;
    }

    /**
     * Sets the flag on all five children with no early exit. The logo and additional image are
     * passed even when null.
     */
    @Override
    public void setDirty(DocumentPresetSettings.Rendering obj, boolean dirty) {
        if(obj != null) {
            DocumentPresetSettings.Rendering entity = (DocumentPresetSettings.Rendering) obj;
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).setDirty(entity.getTemplate(), dirty);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).setDirty(entity.getLabels(), dirty);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Logo.class).setDirty(entity.getLogo(), dirty);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).setDirty(entity.getRemittance(), dirty);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.AdditionalImage.class).setDirty(entity.getAdditionalImage(), dirty);
        }
    }

    /**
     * Partial when any child is partial, checked in the same order as isDirty; a null rendering is
     * not partial.
     */
    @Override
    public boolean isPartial(DocumentPresetSettings.Rendering obj) {
        if(obj != null) {
            DocumentPresetSettings.Rendering entity = (DocumentPresetSettings.Rendering) obj;
            return EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).isPartial(entity.getTemplate())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).isPartial(entity.getLabels())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Logo.class).isPartial(entity.getLogo())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).isPartial(entity.getRemittance())
                    || EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.AdditionalImage.class).isPartial(entity.getAdditionalImage());
        } else return false;
    }

    /**
     * Writes the flag to every child, as setDirty does, so a later isPartial returns the value set
     * here.
     */
    @Override
    public void setPartial(DocumentPresetSettings.Rendering obj, boolean partial) {
        if(obj != null) {
            DocumentPresetSettings.Rendering entity = (DocumentPresetSettings.Rendering) obj;
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).setPartial(entity.getTemplate(), partial);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).setPartial(entity.getLabels(), partial);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Logo.class).setPartial(entity.getLogo(), partial);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).setPartial(entity.getRemittance(), partial);
            EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.AdditionalImage.class).setPartial(entity.getAdditionalImage(), partial);
        }
    }

    /**
     * Looks fields up by their stored names. _logo, _remittance and _additionalImage return the
     * underscore Realm fields, while template and labels go through their ordinary getters. Any
     * other name throws. The cast to V is unchecked, so a wrong V fails only where the caller uses
     * the result.
     */
    @Override
    public <V> V getFieldValue(DocumentPresetSettings.Rendering entity,
                               String fieldName) {
        final RealmRendering self = (RealmRendering) entity;

        if (fieldName.equals("_id")) {
            return (V) self.get_id();
        } else

        if (fieldName.equals("_logo")) {
            return (V) self.get_logo();
        } else

        if (fieldName.equals("template")) {
            return (V) self.getTemplate();
        } else

        if (fieldName.equals("labels")) {
            return (V) self.getLabels();
        } else

        if (fieldName.equals("_remittance")) {
            return (V) self.get_remittance();
        } else

        if (fieldName.equals("_additionalImage")) {
            return (V) self.get_additionalImage();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmRendering doesn't have field: %s", fieldName));
    }

    /**
     * Accepts the same six names as getFieldValue. The value must be the exact Realm type for that
     * field, such as RealmLogo for _logo, or the cast throws ClassCastException; an unknown name
     * throws RuntimeException.
     */
    @Override
    public <V> void setFieldValue(DocumentPresetSettings.Rendering entity,
                                  String fieldName,
                                  V value) {
        final RealmRendering self = (RealmRendering) entity;

        if (fieldName.equals("_id")) {
            self.set_id((String) value);
        } else

        if (fieldName.equals("_logo")) {
            self.set_logo((RealmLogo) value);
        } else

        if (fieldName.equals("template")) {
            self.setTemplate((RealmTemplate) value);
        } else

        if (fieldName.equals("labels")) {
            self.setLabels((RealmLabels) value);
        } else

        if (fieldName.equals("_remittance")) {
            self.set_remittance((RealmRemittance) value);
        } else

        if (fieldName.equals("_additionalImage")) {
            self.set_additionalImage((RealmAdditionalImage) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmRendering doesn't have field: %s", fieldName));
        }
    }

    /**
     * Asks each child's EntityClassInfo to set up its backlinks. Template, labels and remittance
     * are passed as they are, while logo and additional image are skipped when absent, matching
     * which children newInstance always creates.
     */
    @Override
    public void ensureBacklinks(DocumentPresetSettings.Rendering obj) {
        final RealmRendering self = (RealmRendering) obj;

        RealmTemplate template = self.getTemplate();
        EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Template.class).ensureBacklinks(template);

        RealmLabels labels = self.getLabels();
        EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Labels.class).ensureBacklinks(labels);

        MutableDocumentPresetSettings.MutableRendering.MutableLogo logo = self.getLogo();
        if (logo != null) EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Logo.class).ensureBacklinks(logo);

        MutableDocumentPresetSettings.MutableRendering.MutableRemittance remittance = self.getRemittance();
        EntityClassInfo.Companion.from(DocumentPresetSettings.Rendering.Remittance.class).ensureBacklinks(remittance);

        MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage additionalImage = self.getAdditionalImage();
        if (additionalImage != null) {
            EntityClassInfo.Companion
                    .from(DocumentPresetSettings.Rendering.AdditionalImage.class)
                    .ensureBacklinks(additionalImage);
        }
    }
}
