/*
 * Maps the Realm-backed document preview between its JSON form and the local store, and runs its
 * lifecycle operations for the generic datastore layer. Parsing happens in two stages:
 * evaluateJsonMap turns a JSON object into a map of typed values, and applyJsonMap writes that map
 * onto an existing RealmDocumentPreview. copyToJson writes the same keys back out. The preview
 * owns two dependent entities, a header and a content, and creation, cloning, dirty and partial
 * flags, deletion and backlinks are all forwarded to their own class infos through
 * EntityClassInfo.Companion.from. Methods that read or write fields cast the model to
 * RealmDocumentPreview, so only Realm-backed instances may be passed to them.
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
import com.evmemex.datastore.model.Document.DocumentPreview;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentDocumentPreviewEntityClassInfo implements EntityClassInfo<Document.DocumentPreview> {
	/**
	 * JSON keys accepted by evaluateJsonMap, each paired with the Gson type its value is read as;
	 * any key not listed is skipped. Header and content are kept as JsonMapEntity wrappers so that
	 * applyJsonMap can hand their inner maps to the nested class infos.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	static {
		deserializeFields.put("id", new TypeToken<String>(){});
		deserializeFields.put("reference_local_id", new TypeToken<String>(){});
		deserializeFields.put("revision_id", new TypeToken<String>(){});
		deserializeFields.put("header", new TypeToken<JsonMapEntity<Document.DocumentPreview.DocumentPreviewHeader>>(){});
		deserializeFields.put("content", new TypeToken<JsonMapEntity<Document.DocumentPreview.DocumentPreviewContent>>(){});
	}
	
	public Class<Document.DocumentPreview> getEntityClass() {
		return Document.DocumentPreview.class;
	}
	
	/**
	 * Previews declare no DAO class and no unique property, so these lookups return null.
	 */
	public Class<? extends Dao<Document.DocumentPreview, ?>> getDaoClass() {
		return null;
	}
	
	public String getUniquePropertyFieldName() {
		return null;
	}
	
	public String getUniquePropertyValue(DocumentPreview entity) {
		return null;
	}
	
	public String getUniquePropertyValue(Map<String, ?> json) {
		return null;
	}
	
	/**
	 * The server key is stored in the entity property referencedServerId but arrives in JSON under
	 * "id", so the two getServerPrimaryKeyValue overloads read different names.
	 */
	public String getServerPrimaryKeyFieldName() {
		return "referencedServerId";
		
	}
	
	public String getServerPrimaryKeyValue(DocumentPreview entity) {
		return (entity == null ? null :entity.getReferencedServerId());
		
	}
	
	public String getServerPrimaryKeyValue(Map<String, ?> json) {
		// A missing id yields null; a non-String id throws ClassCastException.
		return (json == null ? null : (String) json.get("id"));
	}
	
	public String getLocalPrimaryKeyValue(Map<String, ?> json) {
		return null;
	}
	
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> map = new HashMap<>();
		// A JSON null yields an empty map rather than null, so applying that map changes nothing.
		if(reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return map;
		}
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			
			// For {"id":"a","extra":1}, "id" is read with the String adapter and "extra" is
			// consumed by skipValue, giving {id=a}. The skip keeps the reader positioned on the
			// next name.
			TypeToken fieldTypeToken = deserializeFields.get(name);
			if (fieldTypeToken != null) {
				map.put(name, gson.getAdapter(fieldTypeToken).read(reader));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return map;
	}
	
	public void applyJsonMap(DocumentPreview model, Map<String, ?> json, boolean isPartial) {
		RealmDocumentPreview target = (RealmDocumentPreview) model;
		
		// Only keys present in the map are applied, so a partial update leaves the other fields
		// untouched; a key that is present with a null value clears the field.
		if (json.containsKey("id")) {
			target.setReferencedServerId((String) json.get("id"));
		}
		
		if (json.containsKey("reference_local_id")) {
			target.setReferencedLocalId((String) json.get("reference_local_id"));
		}
		
		if (json.containsKey("revision_id")) {
			target.setReferencedRevisionId((String) json.get("revision_id"));
		}
		
		// Header and content are updated in place on the existing child objects by their own class
		// info rather than replaced, and isPartial is passed down unchanged.
		if (json.containsKey("header")) {
			JsonMapEntity headerMap = (JsonMapEntity) json.get("header");
			EntityClassInfo headerEntityClassInfo = EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewHeader.class);
			headerEntityClassInfo.applyJsonMap(target.getHeader(), headerMap.getMap(), isPartial);
		}
		
		if (json.containsKey("content")) {
			JsonMapEntity contentMap = (JsonMapEntity) json.get("content");
			EntityClassInfo contentEntityClassInfo = EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewContent.class);
			contentEntityClassInfo.applyJsonMap(target.getContent(), contentMap.getMap(), isPartial);
		}
		
	};
	
	/**
	 * Writes the same keys that evaluateJsonMap reads, so the output can be parsed back; a null
	 * model becomes a JSON null.
	 */
	public void copyToJson(DocumentPreview model, Gson gson, JsonWriter writer) throws IOException {
		if (model == null) {
			writer.nullValue();
			return;
		}
		
		RealmDocumentPreview target = (RealmDocumentPreview) model;
		writer.beginObject();
		
		writer.name("id");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, target.getReferencedServerId());
		
		writer.name("reference_local_id");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, target.getReferencedLocalId());
		
		writer.name("revision_id");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, target.getReferencedRevisionId());
		
		// The nested objects go through Gson adapters for their model types, not through their
		// class infos' copyToJson.
		writer.name("header");
		gson.getAdapter(new TypeToken<DocumentPreview.DocumentPreviewHeader>(){}).write(writer, target.getHeader());
		
		writer.name("content");
		gson.getAdapter(new TypeToken<DocumentPreview.DocumentPreviewContent>(){}).write(writer, target.getContent());
		
		writer.endObject();
	};
	
	/**
	 * A preview has no dirty flag of its own and counts as dirty when its header or content is.
	 * Because of ||, content is not queried once header is dirty.
	 */
	public boolean isDirty(DocumentPreview target) {
		if (target == null) {
			return false;
		}
		boolean dirty = false;
		dirty = dirty || EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewHeader.class).isDirty(target.getHeader());
		dirty = dirty || EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewContent.class).isDirty(target.getContent());
		return dirty;
	}
	
	public void setDirty(DocumentPreview target, boolean isDirty) {
		if (target == null) {
			return;
		}
		EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewHeader.class).setDirty(target.getHeader(), isDirty);
		EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewContent.class).setDirty(target.getContent(), isDirty);
	}
	
	/**
	 * Follows the same rule as isDirty, applied to the partial flag.
	 */
	public boolean isPartial(DocumentPreview target) {
		if (target == null) {
			return false;
		}
		boolean partial = false;
		partial = partial || EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewHeader.class).isPartial(target.getHeader());
		partial = partial || EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewContent.class).isPartial(target.getContent());
		return partial;
	}
	
	public void setPartial(DocumentPreview target, boolean isPartial) {
		if (target == null) {
			return;
		}
		EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewHeader.class).setPartial(target.getHeader(), isPartial);
		EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewContent.class).setPartial(target.getContent(), isPartial);
	}
	
	/**
	 * Builds a preview with a fresh _id and new header and content, each created with the same
	 * applyDefaults and with this preview as its parent.
	 */
	public DocumentPreview newInstance(boolean applyDefaults, Entity parent) {
		RealmDocumentPreview entity = new RealmDocumentPreview();

        // generate _id
        entity.set_id(Entity.Companion.generateId());

        // create dependent entities
        EntityClassInfo headerClsInfo = Companion.from(DocumentPreview.DocumentPreviewHeader.class);
        // The children exist before the init block runs, so the block can reach them.
        entity.setHeader((RealmDocumentPreviewHeader)headerClsInfo.newInstance(applyDefaults, entity));
        EntityClassInfo contentClsInfo = Companion.from(DocumentPreview.DocumentPreviewContent.class);
        entity.setContent((RealmDocumentPreviewContent)contentClsInfo.newInstance(applyDefaults, entity));

        // invoke entity init block
		Document.DocumentPreview.Companion.getInitBlock().invoke(entity);
		return entity;
	}
	
	/**
	 * Copies origin into target, or into a new instance when target is null. With cloneId false,
	 * dest keeps its own _id, so cloning into a fresh instance gives a new id; with cloneId true,
	 * both objects share src's id.
	 */
	public DocumentPreview clone(DocumentPreview origin, DocumentPreview target, boolean cloneId, Entity parent) {
		RealmDocumentPreview src = (RealmDocumentPreview)origin;
        // newInstance already builds a header and a content here, and the steps below then replace
        // them.
        RealmDocumentPreview dest = (RealmDocumentPreview)(target != null ? target : newInstance(false, parent));

        // copy _id
        if (cloneId) {
            dest.set_id(src.get_id());
        }

        // copy properties
        dest.setReferencedServerId(src.getReferencedServerId());
        dest.setReferencedLocalId(src.getReferencedLocalId());
        dest.setReferencedRevisionId(src.getReferencedRevisionId());

        // create dependent entities
        RealmDocumentPreviewHeader headerSrc = (RealmDocumentPreviewHeader) src.getHeader();
        if (headerSrc != null) {
            EntityClassInfo headerClsInfo = Companion.from(DocumentPreview.DocumentPreviewHeader.class);
            // Each child is cloned into a new object (target null) with dest as its parent, and
            // cloneId applies to the children too.
            dest.setHeader((RealmDocumentPreviewHeader)headerClsInfo.clone(headerSrc, null, cloneId, dest));
        } else{
            // A missing source child clears the destination's child, so dest mirrors src.
            dest.setHeader(null);
        }
        RealmDocumentPreviewContent contentSrc = (RealmDocumentPreviewContent) src.getContent();
        if (contentSrc != null) {
            EntityClassInfo contentClsInfo = Companion.from(DocumentPreview.DocumentPreviewContent.class);
            dest.setContent((RealmDocumentPreviewContent)contentClsInfo.clone(contentSrc, null, cloneId, dest));
        } else{
            dest.setContent(null);
        }
		return dest;
	}
	
	/**
	 * Returns the first problem as an exception instead of throwing it, or null when _id, header
	 * and content are all set. Exceptions thrown by the getters are returned the same way.
	 */
	public Exception validate(DocumentPreview entity) {
		RealmDocumentPreview target = (RealmDocumentPreview)entity;
        try {
            if (target.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (target.getHeader() == null) return new PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader", null);
            if (target.getContent() == null) return new PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent", null);

            return null;
        } catch (Exception ex) {
            return ex;
        }
	};
	
	/**
	 * Children are deleted first, each with realmDelete false so that each removes itself; they
	 * must be reached before the preview goes, because a deleted Realm object can no longer be
	 * read. With realmDelete true, only the children are removed here and the caller deletes the
	 * preview.
	 */
	public void cascadeDelete(DocumentPreview entity, boolean realmDelete) {
		RealmDocumentPreview target = (RealmDocumentPreview)entity;

        // delete dependent entities
        RealmDocumentPreviewHeader header = (RealmDocumentPreviewHeader) target.getHeader();
        if (header != null) {
            EntityClassInfo headerClsInfo = Companion.from(DocumentPreview.DocumentPreviewHeader.class);
            headerClsInfo.cascadeDelete(header, false);
        }
        RealmDocumentPreviewContent content = (RealmDocumentPreviewContent) target.getContent();
        if (content != null) {
            EntityClassInfo contentClsInfo = Companion.from(DocumentPreview.DocumentPreviewContent.class);
            contentClsInfo.cascadeDelete(content, false);
        }

        // delete from realm
        if (!realmDelete) {
            RealmObject.deleteFromRealm(target);
        }
	}

	/**
	 * Looks up a value by entity property name, not by JSON key, and throws RuntimeException for
	 * unknown names. The cast to V is unchecked, so a wrong V shows up as a ClassCastException at
	 * the caller.
	 */
	public <V> V getFieldValue(DocumentPreview entity, String fieldName) {
        RealmDocumentPreview target = (RealmDocumentPreview)entity;
        if (fieldName.equals("_id")) {
            return (V)target.get_id();
        }
        else if (fieldName.equals("referencedServerId")) {
            return (V)target.getReferencedServerId();
        }
        else if (fieldName.equals("referencedLocalId")) {
            return (V)target.getReferencedLocalId();
        }
        else if (fieldName.equals("referencedRevisionId")) {
            return (V)target.getReferencedRevisionId();
        }
        else if (fieldName.equals("header")) {
            return (V)target.getHeader();
        }
        else if (fieldName.equals("content")) {
            return (V)target.getContent();
        }
		throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPreview doesn't have field: %s", fieldName));
	};
	
	/**
	 * Header and content values must be the Realm classes, or the cast throws ClassCastException.
	 */
	public <V> void setFieldValue(DocumentPreview entity, String fieldName, V fieldValue) {
        RealmDocumentPreview target = (RealmDocumentPreview)entity;
        if (fieldName.equals("_id")) {
            target.set_id((String)fieldValue);
        }
        else if (fieldName.equals("referencedServerId")) {
            target.setReferencedServerId((String)fieldValue);
        }
        else if (fieldName.equals("referencedLocalId")) {
            target.setReferencedLocalId((String)fieldValue);
        }
        else if (fieldName.equals("referencedRevisionId")) {
            target.setReferencedRevisionId((String)fieldValue);
        }
        else if (fieldName.equals("header")) {
            target.setHeader((RealmDocumentPreviewHeader)fieldValue);
        }
        else if (fieldName.equals("content")) {
            target.setContent((RealmDocumentPreviewContent)fieldValue);
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPreview doesn't have field: %s", fieldName));
        }
	};
	
	/**
	 * A preview keeps no backlinks itself and only asks each child's class info to set up its own.
	 */
	public void ensureBacklinks(DocumentPreview entity) {
		RealmDocumentPreview target = (RealmDocumentPreview) entity;
        {EntityClassInfo cls = EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewHeader.class); cls.ensureBacklinks(target.getHeader()); };
        {EntityClassInfo cls = EntityClassInfo.Companion.from(DocumentPreview.DocumentPreviewContent.class); cls.ensureBacklinks(target.getContent()); };
	};
}
