/*
 * Maps the Realm-backed document header between JSON and the local store for the generic datastore
 * layer. evaluateJsonMap parses a JSON object into a map of typed values, applyJsonMap copies the
 * keys present in that map onto a RealmDocumentHeader, and copyToJson writes the same keys back
 * out. The header has no dependent entities and no server, local or unique key, so those lookups
 * return null, and its dirty and partial tracking does nothing. Access to fields by name reaches
 * state and type only through the _state and _type properties, which take String values.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.BaseCommonHeader;
import com.evmemex.datastore.model.DocumentHeader;
import com.evmemex.datastore.model.DocumentType;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentHeaderEntityClassInfo implements EntityClassInfo<DocumentHeader> {
	/**
	 * JSON keys read by evaluateJsonMap, each paired with its Gson type. Dates go through Gson's
	 * Date adapter, so the accepted format depends on the Gson instance passed in. State and type
	 * come back as enum values.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	static {
		deserializeFields.put("account_id", new TypeToken<String>(){});
		deserializeFields.put("created_date", new TypeToken<Date>(){});
		deserializeFields.put("updated_date", new TypeToken<Date>(){});
		deserializeFields.put("schema_version", new TypeToken<String>(){});
		deserializeFields.put("preferred_schema_version", new TypeToken<String>(){});
		deserializeFields.put("original_schema_version", new TypeToken<String>(){});
		deserializeFields.put("state", new TypeToken<BaseCommonHeader.State>(){});
		deserializeFields.put("type", new TypeToken<DocumentType>(){});
	}
	
	public Class<DocumentHeader> getEntityClass() {
		return DocumentHeader.class;
	}
	
	public Class<? extends Dao<DocumentHeader, ?>> getDaoClass() {
		return null;
	}
	
	public String getUniquePropertyFieldName() {
		return null;
	}
	
	public String getUniquePropertyValue(DocumentHeader entity) {
		return null;
	}
	
	public String getUniquePropertyValue(Map<String, ?> json) {
		return null;
	}
	
	/**
	 * A header has no server, local or unique key, so each of these lookups returns null.
	 */
	public String getServerPrimaryKeyFieldName() {
		return null;
	}
	
	public String getServerPrimaryKeyValue(DocumentHeader entity) {
		return null;
	}
	
	public String getServerPrimaryKeyValue(Map<String, ?> json) {
		return null;
	}
	
	public String getLocalPrimaryKeyValue(Map<String, ?> json) {
		return null;
	}
	
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> map = new HashMap<>();
		// A JSON null gives an empty map, which leaves a header unchanged when applied.
		if(reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return map;
		}
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			
			// Unknown keys are skipped so the reader stays aligned on the next name; for example,
			// {"account_id":"a","foo":[1,2]} gives {account_id=a}.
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
	
	public void applyJsonMap(DocumentHeader model, Map<String, ?> json, boolean isPartial) {
		RealmDocumentHeader target = (RealmDocumentHeader) model;
		
		// Only keys present are applied, so a partial map changes just those fields, and a key
		// present with a null value clears its field. Values must have the types that
		// evaluateJsonMap produces, or the casts throw ClassCastException.
		if (json.containsKey("account_id")) {
			target.setAccountId((String) json.get("account_id"));
		}
		
		if (json.containsKey("created_date")) {
			target.setCreatedDate((Date) json.get("created_date"));
		}
		
		if (json.containsKey("updated_date")) {
			target.setUpdatedDate((Date) json.get("updated_date"));
		}
		
		if (json.containsKey("schema_version")) {
			target.setSchemaVersion((String) json.get("schema_version"));
		}
		
		if (json.containsKey("preferred_schema_version")) {
			target.setPreferredSchemaVersion((String) json.get("preferred_schema_version"));
		}
		
		if (json.containsKey("original_schema_version")) {
			target.setOriginalSchemaVersion((String) json.get("original_schema_version"));
		}
		
		// State and type are set here through the enum-typed setters, unlike setFieldValue, which
		// uses the String-valued _state and _type.
		if (json.containsKey("state")) {
			target.setState((BaseCommonHeader.State)json.get("state"));
		}
		
		if (json.containsKey("type")) {
			target.setType((DocumentType)json.get("type"));
		}
		
	};
	
	/**
	 * Writes the keys of deserializeFields one for one, so a written header can be read back; a
	 * null model writes a JSON null.
	 */
	public void copyToJson(DocumentHeader model, Gson gson, JsonWriter writer) throws IOException {
		if (model == null) {
			writer.nullValue();
			return;
		}
		
		RealmDocumentHeader target = (RealmDocumentHeader) model;
		writer.beginObject();
		
		writer.name("account_id");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, target.getAccountId());
		
		writer.name("created_date");
		gson.getAdapter(new TypeToken<Date>(){}).write(writer, target.getCreatedDate());
		
		writer.name("updated_date");
		gson.getAdapter(new TypeToken<Date>(){}).write(writer, target.getUpdatedDate());
		
		writer.name("schema_version");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, target.getSchemaVersion());
		
		writer.name("preferred_schema_version");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, target.getPreferredSchemaVersion());
		
		writer.name("original_schema_version");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, target.getOriginalSchemaVersion());
		
		writer.name("state");
		gson.getAdapter(new TypeToken<BaseCommonHeader.State>(){}).write(writer, target.getState());
		
		writer.name("type");
		gson.getAdapter(new TypeToken<DocumentType>(){}).write(writer, target.getType());
		
		writer.endObject();
	};
	
	/**
	 * Headers carry no dirty or partial flags: both queries return false and both setters ignore
	 * their input.
	 */
	public boolean isDirty(DocumentHeader target) {
		return false;
	}
	
	public void setDirty(DocumentHeader target, boolean isDirty) {}
	
	public boolean isPartial(DocumentHeader target) {
		return false;
	}
	
	public void setPartial(DocumentHeader target, boolean isPartial) {}
	
	/**
	 * Assigns a fresh _id before the init block runs, so the block can see it.
	 */
	public DocumentHeader newInstance(boolean applyDefaults, Entity parent) {
		RealmDocumentHeader entity = new RealmDocumentHeader();

        // generate _id
        entity.set_id(Entity.Companion.generateId());
        
        // invoke entity init block
		DocumentHeader.Companion.getInitBlock().invoke(entity);
		return entity;
	}
	
	/**
	 * Copies every property into target, or into a new header when target is null. _id is copied
	 * only when cloneId is set; otherwise dest keeps the id it already has, such as the fresh one
	 * from newInstance.
	 */
	public DocumentHeader clone(DocumentHeader origin, DocumentHeader target, boolean cloneId, Entity parent) {
		RealmDocumentHeader src = (RealmDocumentHeader)origin;
        RealmDocumentHeader dest = (RealmDocumentHeader)(target != null ? target : newInstance(false, parent));

        // copy _id
        if (cloneId) {
            dest.set_id(src.get_id());
        }

        // copy properties
        dest.setAccountId(src.getAccountId());
        dest.setCreatedDate(src.getCreatedDate());
        dest.setUpdatedDate(src.getUpdatedDate());
        dest.setSchemaVersion(src.getSchemaVersion());
        dest.setPreferredSchemaVersion(src.getPreferredSchemaVersion());
        dest.setOriginalSchemaVersion(src.getOriginalSchemaVersion());
        dest.setState(src.getState());
        dest.setType(src.getType());
		return dest;
	}
	
	/**
	 * Returns the first missing required field as an exception rather than throwing it, or null
	 * when the header is valid. accountId and preferredSchemaVersion are not checked and may be
	 * null.
	 */
	public Exception validate(DocumentHeader entity) {
		RealmDocumentHeader target = (RealmDocumentHeader)entity;
        try {
            if (target.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (target.getCreatedDate() == null) return new PropertyValidationException("getCreatedDate", "java.util.Date", null);
            if (target.getUpdatedDate() == null) return new PropertyValidationException("getUpdatedDate", "java.util.Date", null);
            if (target.getSchemaVersion() == null) return new PropertyValidationException("getSchemaVersion", "java.lang.String", null);
            if (target.getOriginalSchemaVersion() == null) return new PropertyValidationException("getOriginalSchemaVersion", "java.lang.String", null);
            if (target.getState() == null) return new PropertyValidationException("getState", "com.evmemex.datastore.model.BaseCommonHeader.State", null);
            if (target.getType() == null) return new PropertyValidationException("getType", "com.evmemex.datastore.model.DocumentType", null);

            return null;
        } catch (Exception ex) {
            return ex;
        }
	};
	
	/**
	 * A header has no children to delete. With realmDelete true, the caller is left to remove the
	 * header itself; otherwise it is deleted here.
	 */
	public void cascadeDelete(DocumentHeader entity, boolean realmDelete) {
		RealmDocumentHeader target = (RealmDocumentHeader)entity;

        // delete from realm
        if (!realmDelete) {
            RealmObject.deleteFromRealm(target);
        }
	}

	/**
	 * Names are entity property names, not JSON keys. A name such as "state" or "type" throws
	 * RuntimeException, as does any other unknown name. The cast to V is unchecked.
	 */
	public <V> V getFieldValue(DocumentHeader entity, String fieldName) {
        RealmDocumentHeader target = (RealmDocumentHeader)entity;
        if (fieldName.equals("_id")) {
            return (V)target.get_id();
        }
        else if (fieldName.equals("accountId")) {
            return (V)target.getAccountId();
        }
        else if (fieldName.equals("createdDate")) {
            return (V)target.getCreatedDate();
        }
        else if (fieldName.equals("updatedDate")) {
            return (V)target.getUpdatedDate();
        }
        else if (fieldName.equals("_state")) {
            return (V)target.get_state();
        }
        else if (fieldName.equals("_type")) {
            return (V)target.get_type();
        }
        else if (fieldName.equals("schemaVersion")) {
            return (V)target.getSchemaVersion();
        }
        else if (fieldName.equals("preferredSchemaVersion")) {
            return (V)target.getPreferredSchemaVersion();
        }
        else if (fieldName.equals("originalSchemaVersion")) {
            return (V)target.getOriginalSchemaVersion();
        }
		throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentHeader doesn't have field: %s", fieldName));
	};
	
	/**
	 * _state and _type take String values, so passing an enum here throws ClassCastException.
	 */
	public <V> void setFieldValue(DocumentHeader entity, String fieldName, V fieldValue) {
        RealmDocumentHeader target = (RealmDocumentHeader)entity;
        if (fieldName.equals("_id")) {
            target.set_id((String)fieldValue);
        }
        else if (fieldName.equals("accountId")) {
            target.setAccountId((String)fieldValue);
        }
        else if (fieldName.equals("createdDate")) {
            target.setCreatedDate((Date)fieldValue);
        }
        else if (fieldName.equals("updatedDate")) {
            target.setUpdatedDate((Date)fieldValue);
        }
        else if (fieldName.equals("_state")) {
            target.set_state((String)fieldValue);
        }
        else if (fieldName.equals("_type")) {
            target.set_type((String)fieldValue);
        }
        else if (fieldName.equals("schemaVersion")) {
            target.setSchemaVersion((String)fieldValue);
        }
        else if (fieldName.equals("preferredSchemaVersion")) {
            target.setPreferredSchemaVersion((String)fieldValue);
        }
        else if (fieldName.equals("originalSchemaVersion")) {
            target.setOriginalSchemaVersion((String)fieldValue);
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentHeader doesn't have field: %s", fieldName));
        }
	};
	
	/**
	 * A header has no children, so it has no backlinks to set.
	 */
	public void ensureBacklinks(DocumentHeader entity) {
		RealmDocumentHeader target = (RealmDocumentHeader) entity;
	};
}
