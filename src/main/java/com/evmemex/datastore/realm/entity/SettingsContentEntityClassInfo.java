/*
 * Maps a settings content entity, stored as RealmSettingsContent, to and from JSON and drives its
 * lifecycle by handing each nested child to the class info that EntityClassInfo.Companion.from
 * returns for that child's model type. evaluateJsonMap reads a JSON object into a map of raw child
 * wrappers, keyed by the names registered in deserializeFields. applyJsonMap then pushes each
 * wrapper's map into the matching child, and copyToJson writes the same keys back out.
 * newInstance, clone, validate, cascadeDelete and the dirty and partial methods walk the children
 * in turn, and getFieldValue and setFieldValue give access by property name. All the key and
 * unique-property lookups return null, so this content is never found by a key of its own.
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
import com.evmemex.datastore.model.AccountOnBoardingInfo;
import com.evmemex.datastore.model.CompanyInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.FeaturesOnBoardingInfo;
import com.evmemex.datastore.model.PostPurchaseInfo;
import com.evmemex.datastore.model.MutableAccountOnBoardingInfo;
import com.evmemex.datastore.model.MutableSettings;
import com.evmemex.datastore.model.Settings;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Entity class info for {@link com.evmemex.datastore.realm.entity.RealmSettingsContent} class.
 */
public class SettingsContentEntityClassInfo implements EntityClassInfo<Settings.Content> {

    /**
     * Maps each JSON key to the Gson type used to read its value; evaluateJsonMap keeps only keys
     * found here and skips the rest, so a new child needs an entry here as well as a branch in
     * applyJsonMap and copyToJson. Values are read as JsonMapEntity wrappers rather than as model
     * objects, so applyJsonMap receives a raw map it can apply onto an existing child instead of a
     * freshly built object.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();
    static {
        // The anonymous subclass keeps the full generic type JsonMapEntity<CompanyInfo> at
        // runtime, which Gson needs to choose an adapter that knows the wrapper's type argument.
        deserializeFields.put("company_info", new TypeToken<JsonMapEntity<CompanyInfo>>() {});
        deserializeFields.put("company_settings", new TypeToken<JsonMapEntity<CompanySettings>>() {});
        deserializeFields.put("document_preset_settings", new TypeToken<JsonMapEntity<DocumentPresetSettings>>() {});
        deserializeFields.put("features_onboarding_info", new TypeToken<JsonMapEntity<FeaturesOnBoardingInfo>>() {});
        deserializeFields.put("post_purchase_info", new TypeToken<JsonMapEntity<PostPurchaseInfo>>() {});
        deserializeFields.put("account_onboarding_info", new TypeToken<JsonMapEntity<AccountOnBoardingInfo>>() {});
    }

    /**
     * Returns the model interface rather than the Realm class, matching the model-type keys that
     * the EntityClassInfo.Companion.from calls in this class use to find class infos.
     */
    public Class<Settings.Content> getEntityClass() {
        return Settings.Content.class;
    }

    /**
     * From here through getLocalPrimaryKeyValue every lookup returns null: the content has no
     * server primary key, unique property or local primary key by which it could be matched.
     */
    public String getServerPrimaryKeyValue(Settings.Content entity) {
        return null;
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getUniquePropertyValue(Settings.Content entity) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    /**
     * A JSON null is consumed and yields an empty map, so a later applyJsonMap changes nothing.
     * Otherwise each value whose key is registered in deserializeFields is read through Gson into
     * its wrapper. Example: {"company_info":{...},"extra":1} gives a one-entry map under
     * "company_info", and the value of "extra" is skipped whole.
     */
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader source) throws IOException {
        final Map<String, Object> jsonMap = new HashMap<String, Object>();

        // peek does not consume the token, so the null check leaves the reader in place for either
        // nextNull or beginObject.
        JsonToken token = source.peek();
        if (token == JsonToken.NULL) {
            source.nextNull();
        }
        else {
            source.beginObject();
            while (source.hasNext()) {
                String fieldName = source.nextName();
                TypeToken typeToken = deserializeFields.get(fieldName);
                // A key that appears twice keeps its later value, since put replaces the earlier
                // one; skipValue consumes a whole nested value so the next nextName call lands on
                // the following key.
                if (typeToken != null)
                    jsonMap.put(fieldName, gson.getAdapter(typeToken).read(source));
                else
                    source.skipValue();
            }
            // endObject only succeeds once the loop has consumed every name and value, which is
            // why unknown keys must be skipped rather than left unread.
            source.endObject();
        }
        return jsonMap;
    }

    /**
     * Only keys present in the map are touched; an absent key leaves that child as it is, so a map
     * with one key updates one child. The first five children are updated in place through the
     * objects the content already holds, which newInstance creates. generateNewServerId is passed
     * down unchanged to each child's applyJsonMap.
     */
    public void applyJsonMap(Settings.Content entity, Map<String, ?> jsonMap, boolean generateNewServerId) {
        // The cast means only RealmSettingsContent instances are accepted; any other
        // Settings.Content implementation throws ClassCastException here.
        final RealmSettingsContent result = (RealmSettingsContent)entity;

        // apply field: "company_info"
        if (jsonMap.containsKey("company_info")) {
            // The unchecked cast relies on evaluateJsonMap having stored a
            // JsonMapEntity<CompanyInfo> under this key through deserializeFields.
            final JsonMapEntity<CompanyInfo> jsonEntity = (JsonMapEntity<CompanyInfo>)jsonMap.get("company_info");
            final EntityClassInfo<CompanyInfo> classInfo = EntityClassInfo.Companion.from(CompanyInfo.class);
            final RealmCompanyInfo entityEmbedded = result.getCompanyInfo();
            classInfo.applyJsonMap(entityEmbedded, jsonEntity.getMap(), generateNewServerId);
        }

        // apply field: "company_settings"
        if (jsonMap.containsKey("company_settings")) {
            final JsonMapEntity<CompanySettings> jsonEntity = (JsonMapEntity<CompanySettings>)jsonMap.get("company_settings");
            final EntityClassInfo<CompanySettings> classInfo = EntityClassInfo.Companion.from(CompanySettings.class);
            final RealmCompanySettings entityEmbedded = result.getCompanySettings();
            classInfo.applyJsonMap(entityEmbedded, jsonEntity.getMap(), generateNewServerId);
            // Point the company settings back to this content
            entityEmbedded.setPSettingsContent(result);
        }

        // apply field: "document_preset_settings"
        if (jsonMap.containsKey("document_preset_settings")) {
            final JsonMapEntity<DocumentPresetSettings> jsonEntity = (JsonMapEntity<DocumentPresetSettings>)jsonMap.get("document_preset_settings");
            final EntityClassInfo<DocumentPresetSettings> classInfo = EntityClassInfo.Companion.from(DocumentPresetSettings.class);
            final RealmDocumentPresetSettings entityEmbedded = result.getDocumentPresetSettings();
            classInfo.applyJsonMap(entityEmbedded, jsonEntity.getMap(), generateNewServerId);
        }

        // apply field: "features_onboarding_info"
        if (jsonMap.containsKey("features_onboarding_info")) {
            final JsonMapEntity<FeaturesOnBoardingInfo> jsonEntity = (JsonMapEntity<FeaturesOnBoardingInfo>)jsonMap.get("features_onboarding_info");
            final EntityClassInfo<FeaturesOnBoardingInfo> classInfo = EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class);
            final RealmFeaturesOnBoardingInfo entityEmbedded = result.getFeaturesOnBoardingInfo();
            classInfo.applyJsonMap(entityEmbedded, jsonEntity.getMap(), generateNewServerId);
        }

        // apply field: "post_purchase_info"
        if (jsonMap.containsKey("post_purchase_info")) {
            final JsonMapEntity<PostPurchaseInfo> jsonEntity = (JsonMapEntity<PostPurchaseInfo>)jsonMap.get("post_purchase_info");
            final EntityClassInfo<PostPurchaseInfo> classInfo = EntityClassInfo.Companion.from(PostPurchaseInfo.class);
            final RealmPostPurchaseInfo entityEmbedded = result.getPostPurchaseInfo();
            classInfo.applyJsonMap(entityEmbedded, jsonEntity.getMap(), generateNewServerId);
        }

        // apply field: "account_onboarding_info"
        if (jsonMap.containsKey("account_onboarding_info")) {
            // Account onboarding can be absent, so it is handled differently from the other
            // children: a non-null wrapper creates the child on demand with newInstance(true,
            // result) before applying its map, and a JSON null under this key clears the child.
            // Example: {"account_onboarding_info":null} sets it to null, while a wrapper on a
            // content without the child first creates a default child and then applies the map
            // onto it.
            final JsonMapEntity<AccountOnBoardingInfo> jsonEntity = (JsonMapEntity<AccountOnBoardingInfo>)jsonMap.get("account_onboarding_info");
            final EntityClassInfo<AccountOnBoardingInfo> classInfo = EntityClassInfo.Companion.from(AccountOnBoardingInfo.class);
            MutableAccountOnBoardingInfo entityEmbedded = result.getAccountOnBoardingInfo();
            if (null != jsonEntity) {
                if (null == entityEmbedded) {
                    // The assignment inside the call keeps entityEmbedded pointing at the newly
                    // created child, so the applyJsonMap call that follows updates that child.
                    result.setAccountOnBoardingInfo(entityEmbedded = (MutableAccountOnBoardingInfo)classInfo.newInstance(true, result));
                }
                classInfo.applyJsonMap(entityEmbedded, jsonEntity.getMap(), generateNewServerId);
            }
            else
                result.setAccountOnBoardingInfo(null);
        }
    }

    /**
     * A null entity is written as JSON null. Otherwise all six keys are always written, using the
     * same names evaluateJsonMap reads, so the output can be read back.
     */
    public void copyToJson(Settings.Content entity, Gson gson, JsonWriter out) throws IOException {
        if (entity == null) {
            out.nullValue();
            return;
        }

        // The cast means only RealmSettingsContent instances can be written; the object is opened
        // once and all six keys follow in the order evaluateJsonMap's map does not depend on.
        final RealmSettingsContent entityEmbedded = (RealmSettingsContent)entity;
        final RealmSettingsContent result = (RealmSettingsContent)entityEmbedded;

        out.beginObject();
        // copy field 'company_info'
        {
            out.name("company_info");
            // Each child is written by the Gson adapter for its model type, not through a
            // JsonMapEntity, so the child's JSON is whatever that adapter produces, including for
            // a null child.
            gson.getAdapter(new TypeToken<CompanyInfo>() {}).write(out, result.getCompanyInfo());
        }
        // copy field 'company_settings'
        {
            out.name("company_settings");
            gson.getAdapter(new TypeToken<CompanySettings>() {}).write(out, result.getCompanySettings());
        }
        // copy field 'document_preset_settings'
        {
            out.name("document_preset_settings");
            gson.getAdapter(new TypeToken<DocumentPresetSettings>() {}).write(out, result.getDocumentPresetSettings());
        }
        // copy field 'features_onboarding_info'
        {
            out.name("features_onboarding_info");
            gson.getAdapter(new TypeToken<FeaturesOnBoardingInfo>() {}).write(out, result.getFeaturesOnBoardingInfo());
        }
        // copy field 'post_purchase_info'
        {
            out.name("post_purchase_info");
            gson.getAdapter(new TypeToken<PostPurchaseInfo>() {}).write(out, result.getPostPurchaseInfo());
        }
        // copy field 'account_onboarding_info'
        {
            out.name("account_onboarding_info");
            gson.getAdapter(new TypeToken<AccountOnBoardingInfo>() {}).write(out, result.getAccountOnBoardingInfo());
        }
        out.endObject();
    }

    /**
     * Only five children are created here. Account onboarding stays unset until applyJsonMap or
     * setFieldValue supplies it. The dirty flag is cleared before the init block runs, so the
     * block sees a clean content with its children in place.
     */
    public Settings.Content newInstance(boolean createDefault, Entity parent) {
        RealmSettingsContent result = new RealmSettingsContent();

        // Every new content gets a freshly generated local id; clone replaces it with the source's
        // id only when keepPrimaryKeysForServer is set.
        result.set_id(Entity.Companion.generateId());

        // Each child gets the same createDefault flag and the new content as its parent, so
        // children are filled with defaults exactly when the content is.
        result.setCompanyInfo((RealmCompanyInfo) EntityClassInfo.Companion.from(CompanyInfo.class).newInstance(createDefault, result));
        result.setCompanySettings((RealmCompanySettings) EntityClassInfo.Companion.from(CompanySettings.class).newInstance(createDefault, result));
        result.setDocumentPresetSettings((RealmDocumentPresetSettings) EntityClassInfo.Companion.from(DocumentPresetSettings.class).newInstance(createDefault, result));
        result.setFeaturesOnBoardingInfo((RealmFeaturesOnBoardingInfo) EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).newInstance(createDefault, result));
        result.setPostPurchaseInfo((RealmPostPurchaseInfo) EntityClassInfo.Companion.from(PostPurchaseInfo.class).newInstance(createDefault, result));

        result.set_isDirty(false);
        Settings.Content.Companion.getInitBlock().invoke(result);
        return result;
    }

    /**
     * Copies source into target, or into a new content from newInstance(false, parent) when target
     * is null. Each child of the source is cloned with a null target and with the copy as its
     * parent, so the copy receives child objects produced by the child class infos rather than the
     * source's own child objects.
     */
    public Settings.Content clone(
            Settings.Content source,
            Settings.Content target,
            boolean keepPrimaryKeysForServer,
            Entity parent) {
        final RealmSettingsContent entitySource = (RealmSettingsContent) source;
        RealmSettingsContent entityResult = (RealmSettingsContent) target;
        if (entityResult == null)
            entityResult = (RealmSettingsContent)newInstance(false, parent);

        // When keepPrimaryKeysForServer is false the copy keeps the id that newInstance generated
        // or that the target already had.
        if (keepPrimaryKeysForServer)
            entityResult.set_id(entitySource.get_id());

        // The content's own flag is copied before the children are set; the final setDirty call on
        // the entity after all children are cloned sets the copy's dirty state last.
        entityResult.set_isDirty(entitySource.get_isDirty());
        {
            // clone field "companyInfo"
            RealmCompanyInfo fieldValue = entitySource.getCompanyInfo();
            if (fieldValue != null) {
                fieldValue = (RealmCompanyInfo) EntityClassInfo.Companion.from(CompanyInfo.class).clone(fieldValue, null, keepPrimaryKeysForServer, entityResult);
                entityResult.setCompanyInfo(fieldValue);
            }
            else entityResult.setCompanyInfo(null);
        }
        {
            // clone field "companySettings"
            RealmCompanySettings fieldValue = entitySource.getCompanySettings();
            if (fieldValue != null) {
                fieldValue = (RealmCompanySettings) EntityClassInfo.Companion.from(CompanySettings.class).clone(fieldValue, null, keepPrimaryKeysForServer, entityResult);
                entityResult.setCompanySettings(fieldValue);
            }
            else entityResult.setCompanySettings(null);
        }
        {
            // clone field "documentPresetSettings"
            RealmDocumentPresetSettings fieldValue = entitySource.getDocumentPresetSettings();
            if (fieldValue != null) {
                fieldValue = (RealmDocumentPresetSettings) EntityClassInfo.Companion.from(DocumentPresetSettings.class).clone(fieldValue, null, keepPrimaryKeysForServer, entityResult);
                entityResult.setDocumentPresetSettings(fieldValue);
            }
            else entityResult.setDocumentPresetSettings(null);
        }
        {
            // clone field "featuresOnBoardingInfo"
            RealmFeaturesOnBoardingInfo fieldValue = entitySource.getFeaturesOnBoardingInfo();
            if (fieldValue != null) {
                fieldValue = (RealmFeaturesOnBoardingInfo) EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).clone(fieldValue, null, keepPrimaryKeysForServer, entityResult);
                entityResult.setFeaturesOnBoardingInfo(fieldValue);
            }
            else entityResult.setFeaturesOnBoardingInfo(null);
        }
        {
            // clone field "postPurchaseInfo"
            RealmPostPurchaseInfo fieldValue = entitySource.getPostPurchaseInfo();
            if (fieldValue != null) {
                fieldValue = (RealmPostPurchaseInfo) EntityClassInfo.Companion.from(PostPurchaseInfo.class).clone(fieldValue, null, keepPrimaryKeysForServer, entityResult);
                entityResult.setPostPurchaseInfo(fieldValue);
            }
        }
        {
            // clone field "accountOnBoardingInfo"
            MutableAccountOnBoardingInfo fieldValue = entitySource.getAccountOnBoardingInfo();
            // A null child in the source clears the copy's child, so a reused target does not keep
            // an old account onboarding object.
            if (fieldValue != null) {
                fieldValue = (MutableAccountOnBoardingInfo) EntityClassInfo.Companion.from(AccountOnBoardingInfo.class).clone(fieldValue, null, keepPrimaryKeysForServer, entityResult);
                entityResult.setAccountOnBoardingInfo(fieldValue);
            }
            else entityResult.setAccountOnBoardingInfo(null);
        }
        // Uses the entity's own isDirty and setDirty methods rather than this class's; running
        // after every child is cloned means nothing below it changes the flag again before the
        // copy is returned.
        entityResult.setDirty(entitySource.isDirty());
        return entityResult;
    }

    public Class<? extends Dao<Settings.Content, ?>> getDaoClass() {
        return null;
    }

    /**
     * Returns the first failure instead of throwing, and null when the content passes. The id and
     * four children are checked in order; account onboarding is not checked, since newInstance
     * leaves it unset. Any exception raised while reading the fields, including a failed cast, is
     * caught and returned as the result.
     */
    public Exception validate(Settings.Content entity) {
        final RealmSettingsContent entityEmbedded = (RealmSettingsContent)entity;
        try {
            // Each exception names the getter and the expected type as plain strings, with null as
            // the offending value.
            if (entityEmbedded.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (entityEmbedded.getCompanyInfo() == null) return new PropertyValidationException("getCompanyInfo", "com.evmemex.datastore.realm.entity.RealmCompanyInfo", null);
            if (entityEmbedded.getCompanySettings() == null) return new PropertyValidationException("getCompanySettings", "com.evmemex.datastore.realm.entity.RealmCompanySettings", null);
            if (entityEmbedded.getDocumentPresetSettings() == null) return new PropertyValidationException("getDocumentPresetSettings", "com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings", null);
            if (entityEmbedded.getFeaturesOnBoardingInfo() == null) return new PropertyValidationException("getFeaturesOnBoardingInfo", "com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo", null);
        }
        catch (Exception exc) {
            return exc;
        }
        return null;
    }

    /**
     * Deletes each child first with keepRealmObject false, so the child's own object is removed
     * too, and only then removes the content itself unless keepRealmObject is true. The order
     * matters because a Realm object deleted from its Realm can no longer be read, so its children
     * must be reached before the removal.
     */
    public void cascadeDelete(Settings.Content entity, boolean keepRealmObject) {
        final RealmSettingsContent entityRealm = (RealmSettingsContent)entity;
        // cascade deletion for field "companyInfo"
        final RealmCompanyInfo entity_field_company_info = entityRealm.getCompanyInfo();
        if (null != entity_field_company_info) EntityClassInfo.Companion.from(CompanyInfo.class).cascadeDelete(entity_field_company_info, false);
        // cascade deletion for field "companySettings"
        final RealmCompanySettings entity_field_company_settings = entityRealm.getCompanySettings();
        if (null != entity_field_company_settings) EntityClassInfo.Companion.from(CompanySettings.class).cascadeDelete(entity_field_company_settings, false);
        // cascade deletion for field "documentPresetSettings"
        final RealmDocumentPresetSettings entity_field_document_preset_settings = entityRealm.getDocumentPresetSettings();
        if (null != entity_field_document_preset_settings) EntityClassInfo.Companion.from(DocumentPresetSettings.class).cascadeDelete(entity_field_document_preset_settings, false);
        // cascade deletion for field "_accountOnBoardingInfo"
        final RealmAccountOnBoardingInfo entity_field_account_onboarding_info = entityRealm.get_accountOnBoardingInfo();
        if (null != entity_field_account_onboarding_info) EntityClassInfo.Companion.from(AccountOnBoardingInfo.class).cascadeDelete(entity_field_account_onboarding_info, false);
        // cascade deletion for field "featuresOnBoardingInfo"
        final RealmFeaturesOnBoardingInfo entity_field_features_on_boarding_info = entityRealm.getFeaturesOnBoardingInfo();
        if (null != entity_field_features_on_boarding_info) EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).cascadeDelete(entity_field_features_on_boarding_info, false);

        // perform entity removal
        if (!keepRealmObject)
            RealmObject.deleteFromRealm(entityRealm);
    }

    /**
     * True when the content's own flag is set or any child listed reports dirty, stopping at the
     * first hit; a null entity is clean. Children are passed on even when null, leaving null
     * handling to each child's class info.
     */
    public boolean isDirty(Settings.Content entity) {
        if (entity != null) {
            Settings.Content target = entity;
            if (target.get_isDirty()) return true;
            if (EntityClassInfo.Companion.from(CompanyInfo.class).isDirty(target.getCompanyInfo())) return true;
            if (EntityClassInfo.Companion.from(CompanySettings.class).isDirty(target.getCompanySettings())) return true;
            if (EntityClassInfo.Companion.from(DocumentPresetSettings.class).isDirty(target.getDocumentPresetSettings())) return true;
            if (EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).isDirty(target.getFeaturesOnBoardingInfo())) return true;
            if (EntityClassInfo.Companion.from(AccountOnBoardingInfo.class).isDirty(target.getAccountOnBoardingInfo())) return true;
        }
        return false;
    }

    /**
     * Puts the same flag on the content and on each child listed below; the cast requires a
     * MutableSettings.MutableContent, so a read-only content fails with ClassCastException.
     */
    public void setDirty(Settings.Content entity, boolean dirty) {
        if (entity != null) {
            MutableSettings.MutableContent target = (MutableSettings.MutableContent)entity;
            target.set_isDirty(dirty);
            EntityClassInfo.Companion.from(CompanyInfo.class).setDirty(target.getCompanyInfo(), dirty);
            EntityClassInfo.Companion.from(CompanySettings.class).setDirty(target.getCompanySettings(), dirty);
            EntityClassInfo.Companion.from(DocumentPresetSettings.class).setDirty(target.getDocumentPresetSettings(), dirty);
            EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).setDirty(target.getFeaturesOnBoardingInfo(), dirty);
            EntityClassInfo.Companion.from(AccountOnBoardingInfo.class).setDirty(target.getAccountOnBoardingInfo(), dirty);
        }
    }

    /**
     * The content has no partial flag of its own: it counts as partial only when one of the listed
     * children does, and a null entity is never partial.
     */
    public boolean isPartial(Settings.Content entity) {
        if (entity != null) {
            Settings.Content target = entity;
            if (EntityClassInfo.Companion.from(CompanyInfo.class).isPartial(target.getCompanyInfo())) return true;
            if (EntityClassInfo.Companion.from(CompanySettings.class).isPartial(target.getCompanySettings())) return true;
            if (EntityClassInfo.Companion.from(DocumentPresetSettings.class).isPartial(target.getDocumentPresetSettings())) return true;
            if (EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).isPartial(target.getFeaturesOnBoardingInfo())) return true;
            if (EntityClassInfo.Companion.from(AccountOnBoardingInfo.class).isPartial(target.getAccountOnBoardingInfo())) return true;
        }
        return false;
    }

    /**
     * Forwards the flag to each listed child only, since the content itself stores no partial
     * state; a null entity is ignored.
     */
    public void setPartial(Settings.Content entity, boolean partial) {
        if (entity != null) {
            Settings.Content target = entity;
            EntityClassInfo.Companion.from(CompanyInfo.class).setPartial(target.getCompanyInfo(), partial);
            EntityClassInfo.Companion.from(CompanySettings.class).setPartial(target.getCompanySettings(), partial);
            EntityClassInfo.Companion.from(DocumentPresetSettings.class).setPartial(target.getDocumentPresetSettings(), partial);
            EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).setPartial(target.getFeaturesOnBoardingInfo(), partial);
            EntityClassInfo.Companion.from(AccountOnBoardingInfo.class).setPartial(target.getAccountOnBoardingInfo(), partial);
        }
    }

    /**
     * Names are model property names, not JSON keys: "companyInfo" here against "company_info" in
     * evaluateJsonMap. Account onboarding is reached through "_accountOnBoardingInfo", the raw
     * stored field, and the dirty flag comes back boxed with Boolean.valueOf. An unknown name
     * throws RuntimeException rather than returning null, so callers can tell a missing field from
     * an empty one.
     */
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(Settings.Content entity, String fieldName) {
        final RealmSettingsContent entityEmbedded = (RealmSettingsContent)entity;
        if (fieldName.equals("_id")) {
            return (V) entityEmbedded.get_id();
        } else
        if (fieldName.equals("_isDirty")) {
            return (V) Boolean.valueOf(entityEmbedded.get_isDirty());
        } else
        if (fieldName.equals("companyInfo")) {
            return (V) entityEmbedded.getCompanyInfo();
        } else
        if (fieldName.equals("companySettings")) {
            return (V) entityEmbedded.getCompanySettings();
        } else
        if (fieldName.equals("documentPresetSettings")) {
            return (V) entityEmbedded.getDocumentPresetSettings();
        } else
        if (fieldName.equals("_accountOnBoardingInfo")) {
            return (V) entityEmbedded.get_accountOnBoardingInfo();
        } else
        if (fieldName.equals("featuresOnBoardingInfo")) {
            return (V) entityEmbedded.getFeaturesOnBoardingInfo();
        }
        // No field was found
        throw new RuntimeException(String.format(
                "Entity com.evmemex.datastore.realm.entity.RealmSettingsContent doesn't have field: %s",
                fieldName));
    }

    /**
     * Accepts the same names as getFieldValue. Each value is cast to the stored type, so a value
     * of the wrong type throws ClassCastException, and a null passed for "_isDirty" throws
     * NullPointerException when the Boolean is unboxed.
     */
    public <V> void setFieldValue(Settings.Content entity, String fieldName, V value) {
        final RealmSettingsContent entityEmbedded = (RealmSettingsContent)entity;
        if (fieldName.equals("_id")) {
            entityEmbedded.set_id((String)value);
        } else
        if (fieldName.equals("_isDirty")) {
            entityEmbedded.set_isDirty((Boolean)value);
        } else
        if (fieldName.equals("companyInfo")) {
            entityEmbedded.setCompanyInfo((RealmCompanyInfo)value);
        } else
        if (fieldName.equals("companySettings")) {
            entityEmbedded.setCompanySettings((RealmCompanySettings)value);
        } else
        if (fieldName.equals("documentPresetSettings")) {
            entityEmbedded.setDocumentPresetSettings((RealmDocumentPresetSettings)value);
        } else
        if (fieldName.equals("_accountOnBoardingInfo")) {
            entityEmbedded.set_accountOnBoardingInfo((RealmAccountOnBoardingInfo)value);
        } else
        if (fieldName.equals("featuresOnBoardingInfo")) {
            entityEmbedded.setFeaturesOnBoardingInfo((RealmFeaturesOnBoardingInfo)value);
        } else {
            // No field was found
            throw new RuntimeException(String.format(
                    "Entity com.evmemex.datastore.realm.entity.RealmSettingsContent doesn't have field: %s",
                    fieldName));
        }
    }

    /**
     * Restores child-to-parent links and then lets each child's class info do the same further
     * down. The company settings back pointer is set before that child's own ensureBacklinks runs,
     * so the call sees the link already in place; this requires the company settings child to be
     * non-null, since its setter is called directly. Account onboarding is optional and is skipped
     * when absent.
     */
    public void ensureBacklinks(Settings.Content entity) {
        final RealmSettingsContent entityEmbedded = (RealmSettingsContent)entity;
        // ensure backlinks for field: "companyInfo"
        final RealmCompanyInfo entity_field_competeny_info = entityEmbedded.getCompanyInfo();
        EntityClassInfo.Companion.from(CompanyInfo.class).ensureBacklinks(entity_field_competeny_info);
        // ensure backlinks for field: "companySettings"
        final RealmCompanySettings entity_field_company_settings = entityEmbedded.getCompanySettings();
        // Point the company settings back to this content
        entity_field_company_settings.setPSettingsContent(entityEmbedded);
        EntityClassInfo.Companion.from(CompanySettings.class).ensureBacklinks(entity_field_company_settings);
        // ensure backlinks for field: "documentPresetSettings"
        final RealmDocumentPresetSettings entity_field_document_preset_settings = entityEmbedded.getDocumentPresetSettings();
        EntityClassInfo.Companion.from(DocumentPresetSettings.class).ensureBacklinks(entity_field_document_preset_settings);
        // ensure backlinks for field: "featuresOnBoardingInfo"
        final RealmFeaturesOnBoardingInfo entity_field_features_on_boarding_info = entityEmbedded.getFeaturesOnBoardingInfo();
        EntityClassInfo.Companion.from(FeaturesOnBoardingInfo.class).ensureBacklinks(entity_field_features_on_boarding_info);
        // ensure backlinks for field: "accountOnBoardingInfo"
        final MutableAccountOnBoardingInfo entity_field_account_onboarding_info = entityEmbedded.getAccountOnBoardingInfo();
        if (null != entity_field_account_onboarding_info) {
            EntityClassInfo.Companion.from(AccountOnBoardingInfo.class).ensureBacklinks(entity_field_account_onboarding_info);
        }
    }
}
