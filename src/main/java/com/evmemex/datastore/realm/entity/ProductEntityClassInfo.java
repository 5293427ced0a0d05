/*
 * Maps a product between JSON, Realm storage and the datastore's entity operations, treating it as
 * an aggregate of a header and a content object. Work on those two children is handed to their own
 * class infos, found through EntityClassInfo.Companion.from. On input, evaluateJsonMap captures
 * the nested header and content as map wrappers, and applyJsonMap merges them into the product's
 * existing children. Creation, cloning, deletion, dirty and partial state and backlinks all
 * recurse into both children, while the server key, revision and delete status belong to the
 * product alone.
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
import com.evmemex.datastore.model.CommonHeader;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableProduct;
import com.evmemex.datastore.model.Product;
import com.evmemex.datastore.model.ProductDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ProductEntityClassInfo implements EntityClassInfo<Product> {

    /**
     * Header and content are read as JsonMapEntity wrappers rather than full entities, so
     * applyJsonMap can merge their maps into the child objects the product already owns.
     */
    private static final Map<String, TypeToken> deserializeFields;

    static {
        deserializeFields = new HashMap<>();

        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("revision_id", new TypeToken<String>(){});
        deserializeFields.put("header", new TypeToken<JsonMapEntity<CommonHeader>>(){});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<Product.Content>>(){});
    }

    @Override
    public Class<Product> getEntityClass() {
        return Product.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> mapValue = new HashMap<>();

        // A JSON null is consumed and yields an empty map.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return mapValue;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys are skipped; for example {"id":"s1","revision_id":"r2","x":1} gives
            // {id="s1", revision_id="r2"}.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken == null) {
                reader.skipValue();
                continue;
            }

            TypeAdapter<?> adapter = gson.getAdapter(typeToken);
            mapValue.put(name, adapter.read(reader));
        }
        reader.endObject();
        return mapValue;
    }

    @Override
    public void applyJsonMap(Product instance, Map<String, ?> mapValue, boolean isServerMap) {
        RealmProduct self = (RealmProduct)instance;

        // The local id is taken from JSON only for server maps; otherwise the key is ignored and
        // the product keeps its own _id. For example, {"local_id":"l1","id":"s1"} with isServerMap
        // false sets only serverId to "s1".
        if (mapValue.containsKey("local_id") && isServerMap) {
            self.set_id((String)mapValue.get("local_id"));
        }

        if (mapValue.containsKey("id")) {
            self.setServerId((String)mapValue.get("id"));
        }

        if (mapValue.containsKey("revision_id")) {
            self.setRevisionId((String)mapValue.get("revision_id"));
        }

        // The child class infos receive the product's current header and content, which
        // newInstance creates, so nested values are merged into existing children rather than
        // replacing them.
        if (mapValue.containsKey("header")) {
            JsonMapEntity hValue = (JsonMapEntity) mapValue.get("header");
            EntityClassInfo<CommonHeader> hInfo = EntityClassInfo.Companion.from(CommonHeader.class);
            hInfo.applyJsonMap(self.getHeader(), hValue.getMap(), isServerMap);
        }

        if (mapValue.containsKey("content")) {
            JsonMapEntity cValue = (JsonMapEntity) mapValue.get("content");
            EntityClassInfo<Product.Content> cInfo = EntityClassInfo.Companion.from(Product.Content.class);
            cInfo.applyJsonMap(self.getContent(), cValue.getMap(), isServerMap);
        }
    }

    @Override
    public void copyToJson(Product instance, Gson gson, JsonWriter writer) throws IOException {
        if (instance == null) {
            writer.nullValue();
            return;
        }

        RealmProduct self = (RealmProduct)instance;
        writer.beginObject();
        // JSON key names differ from property names: local_id carries _id and id carries serverId,
        // matching what applyJsonMap and the primary-key lookups read.
        writer.name("local_id");
        TypeAdapter local_idTA = gson.getAdapter(new TypeToken<String>(){});
        local_idTA.write(writer, self.get_id());
        writer.name("id");
        TypeAdapter idTA = gson.getAdapter(new TypeToken<String>(){});
        idTA.write(writer, self.getServerId());
        writer.name("revision_id");
        TypeAdapter revision_idTA = gson.getAdapter(new TypeToken<String>(){});
        revision_idTA.write(writer, self.getRevisionId());
        writer.name("header");
        // Children are written through whatever adapters Gson has for CommonHeader and
        // Product.Content, so their JSON shape is decided there.
        TypeAdapter headerTA = gson.getAdapter(new TypeToken<CommonHeader>(){});
        headerTA.write(writer, self.getHeader());
        writer.name("content");
        TypeAdapter contentTA = gson.getAdapter(new TypeToken<Product.Content>(){});
        contentTA.write(writer, self.getContent());
        writer.endObject();
    }

    @Override
    public Product newInstance(boolean autoGenerateId, Entity owner) {
        RealmProduct instance = new RealmProduct();

        instance.set_id(Entity.Companion.generateId());

            // Children are created through their own class infos with this product as owner and
            // the same autoGenerateId flag, so a new product starts with the header and content
            // that validate requires.
            CommonHeader header = EntityClassInfo.Companion.from(CommonHeader.class)
                    .newInstance(autoGenerateId, instance);
            instance.setHeader((RealmCommonHeader) header);

            Product.Content content = EntityClassInfo.Companion.from(Product.Content.class)
                    .newInstance(autoGenerateId, instance);
            instance.setContent((RealmProductContent) content);

        // The product starts not deleted and clean, and the init block runs last on the fully
        // built object.
        instance.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        instance.set_isDirty(false);

        Product.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public Product clone(Product instance, Product cloneInstance, boolean withUpdateId, Entity cloneOwner) {
        RealmProduct self = (RealmProduct)instance;

        RealmProduct clone = (RealmProduct)cloneInstance == null
                ? (RealmProduct) newInstance(false, cloneOwner)
                : (RealmProduct) cloneInstance;

        if (withUpdateId) {
            clone.set_id(self.get_id());
        }

        clone.setServerId(self.getServerId());

        clone.setRevisionId(self.getRevisionId());

        clone.set_isDirty(self.get_isDirty());

        // Each child is copied into a new object owned by the clone, with withUpdateId passed down
        // so children keep the source ids exactly when the product does; a null child in the
        // source gives a null child in the clone.
        if (self.getHeader() != null) {
           clone.setHeader((RealmCommonHeader) EntityClassInfo.Companion.from(CommonHeader.class)
               .clone(self.getHeader(), null, withUpdateId, clone));
        } else {
           clone.setHeader(null);
        }

        if (self.getContent() != null) {
           clone.setContent((RealmProductContent) EntityClassInfo.Companion.from(Product.Content.class)
               .clone(self.getContent(), null, withUpdateId, clone));
        } else {
           clone.setContent(null);
        }

        clone.setDeleteStatus(self.getDeleteStatus());

        clone.setDirty(self.isDirty());

        return clone;
    }

    @Override
    public Exception validate(Product instance) {
        // Checks run in fixed order and return the first failure; serverId and revisionId are not
        // checked and may be null.
        RealmProduct self = (RealmProduct)instance;
        try {
            if (self.get_id() == null)
                return new PropertyValidationException("get_id", "java.lang.String", null);
            if (self.getHeader() == null)
                return new PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmCommonHeader", null);
            if (self.getContent() == null)
                return new PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmProductContent", null);
            if (self.getDeleteStatus() == null)
                return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
        }

        catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(Product instance, boolean detach) {
        RealmProduct self = (RealmProduct)instance;

            // Children are deleted first, while the product can still be read, because a deleted
            // Realm object can no longer be accessed. They are always removed fully, even when
            // detach is true and the product itself is kept.
            if (self.getHeader() != null) {
                EntityClassInfo.Companion.from(CommonHeader.class)
                 	.cascadeDelete(self.getHeader(), false);
            }
            if (self.getContent() != null) {
                EntityClassInfo.Companion.from(Product.Content.class)
                 	.cascadeDelete(self.getContent(), false);
            }
        if (!detach) RealmObject.deleteFromRealm(self);
    }

    @Override
    public boolean isDirty(Product instance){

        if (instance != null) {
            // The product is dirty if its own flag or either child's flag is set; Content's
            // isDirty returns false for a null child.
            if (instance.get_isDirty()
                            || EntityClassInfo.Companion.from(CommonHeader.class).isDirty(instance.getHeader())
                            || EntityClassInfo.Companion.from(Product.Content.class).isDirty(instance.getContent())

            ) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setDirty(Product instance, boolean dirty){
        if (instance != null) {
            ((MutableProduct)instance).set_isDirty(dirty);
                            // Dirty state is pushed down to both children, so clearing it clears
                            // all three flags that isDirty combines.
                            EntityClassInfo.Companion.from(CommonHeader.class).setDirty(instance.getHeader(), dirty);
                            EntityClassInfo.Companion.from(Product.Content.class).setDirty(instance.getContent(), dirty);
        }
    }

    @Override
    public boolean isPartial(Product instance) {

        if (instance != null) {
            // The product has no partial flag of its own; since content is never partial, the
            // result follows the header alone.
            if (EntityClassInfo.Companion.from(CommonHeader.class).isPartial(instance.getHeader())
                            || EntityClassInfo.Companion.from(Product.Content.class).isPartial(instance.getContent())
            ) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setPartial(Product instance, boolean partial){
        if (instance != null) {
                            EntityClassInfo.Companion.from(CommonHeader.class).setPartial(instance.getHeader(), partial);
                            EntityClassInfo.Companion.from(Product.Content.class).setPartial(instance.getContent(), partial);
        }
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // "serverId" is the property path used by getFieldValue, while in JSON maps the value is
        // read from the "id" key below.
        return "serverId";
    }

    @Override
    public String getServerPrimaryKeyValue(Product instance) {
        return instance==null?null:instance.getServerId();
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> mapValue) {
        return mapValue==null?null:(String)mapValue.get("id");
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> mapValue) {
        // Reads the raw key, so it returns local_id even for maps where applyJsonMap would ignore
        // it.
        return mapValue==null?null:(String)mapValue.get("local_id");
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Product instance) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> mapValue) {
        return null;
    }

    @Override
    public Class<? extends Dao<Product, ?>> getDaoClass() {
        return ProductDao.class;
    }

    @Override
    public <V> V getFieldValue(Product instance, String path) {
        // _deleteStatus returns the stored raw value, which setFieldValue takes as a String, not
        // the DeleteStatus enum; header and content return the child objects themselves.
        RealmProduct self = (RealmProduct)instance;

        if (path.equals("_id")) {
            return (V)self.get_id();
        }

        if (path.equals("serverId")) {
            return (V)self.getServerId();
        }

        if (path.equals("revisionId")) {
            return (V)self.getRevisionId();
        }

        if (path.equals("_isDirty")) {
            return (V)(Boolean)self.get_isDirty();
        }

        if (path.equals("_deleteStatus")) {
            return (V)self.get_deleteStatus();
        }

        if (path.equals("header")) {
            return (V)self.getHeader();
        }

        if (path.equals("content")) {
            return (V)self.getContent();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmProduct doesn't have field: %s", path));
    }

    @Override
    public <V> void setFieldValue(Product instance, String path, V value) {
        // Values must have the backing types: a String for _deleteStatus and the Realm classes for
        // header and content, or the cast fails.
        RealmProduct self = (RealmProduct)instance;

        if (path.equals("_id")) {
            self.set_id((String)value);
        }
        else if (path.equals("serverId")) {
            self.setServerId((String)value);
        }
        else if (path.equals("revisionId")) {
            self.setRevisionId((String)value);
        }
        else if (path.equals("_isDirty")) {
            self.set_isDirty((Boolean)value);
        }
        else if (path.equals("_deleteStatus")) {
            self.set_deleteStatus((String)value);
        }
        else if (path.equals("header")) {
            self.setHeader((RealmCommonHeader)value);
        }
        else if (path.equals("content")) {
            self.setContent((RealmProductContent)value);
        }
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmProduct doesn't have field: %s", path));
    }

    @Override
    public void ensureBacklinks(Product instance) {
        RealmProduct self = (RealmProduct)instance;

        // Backlinks are set only by the children's class infos; the product adds none of its own.
        EntityClassInfo.Companion.from(CommonHeader.class).ensureBacklinks(self.getHeader());
        EntityClassInfo.Companion.from(Product.Content.class).ensureBacklinks(self.getContent());
    }
}
