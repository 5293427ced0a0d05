/*
 * Maps the one flag of an ActivitiesCalculated entity between JSON, a key-to-value map and a
 * RealmActivitiesCalculated object. Reading takes two steps: evaluateJsonMap turns JSON into a
 * map, and applyJsonMap then writes the keys present in that map onto the entity, while copyToJson
 * writes JSON back out. The methods that read or change an entity cast it to
 * RealmActivitiesCalculated. JSON uses the snake-case key, while getFieldValue and setFieldValue
 * use the camel-case property name plus _id.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.I2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextActivitiesCalculatedEntityClassInfo implements EntityClassInfo<I2gMoneyContext.ActivitiesCalculated> {

    /**
     * Pairs each JSON key with the type Gson reads it as. Keys not listed here are dropped on
     * input, so a new parsed field needs an entry here and a branch in applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap();
    static {
        deserializeFields.put("increase_limit_request_allowed", new TypeToken<Boolean>(){});
    }

    @Override
    public Class<I2gMoneyContext.ActivitiesCalculated> getEntityClass()
    {
        return I2gMoneyContext.ActivitiesCalculated.class;
    }

    @Override
    public Map<String,Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException 
    {
        Map<String,Object> map = new HashMap<>();
        
        // A JSON null yields an empty map rather than null, so applying it changes nothing. This
        // matches copyToJson, which writes a null entity as JSON null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // A known key is read by Gson, and a JSON null is kept as a null Boolean. For an
            // unknown key the whole value is skipped, however nested, so the reader stays on the
            // next name. A repeated key overwrites its earlier value.
            TypeToken tt = deserializeFields.get(fieldName);
            if (tt != null) {
                map.put(fieldName, gson.getAdapter(tt).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        
        return map;
    }
    
    @Override
    public void applyJsonMap( I2gMoneyContext.ActivitiesCalculated entity, Map<String,?> map, boolean isForPartialUpdates )
    {
        RealmActivitiesCalculated realmEntity = (RealmActivitiesCalculated)entity;
        
        // The test is containsKey, so a missing key leaves the current value, while a key that is
        // present is passed on even if its value is null.
        if ( map.containsKey("increase_limit_request_allowed" ) ) {
            realmEntity.setIncreaseLimitRequestAllowed( (Boolean)map.get("increase_limit_request_allowed") );
        }
        
        
    }

    @Override
    public void copyToJson( I2gMoneyContext.ActivitiesCalculated entity, Gson gson, JsonWriter writer ) throws IOException 
    {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        
        RealmActivitiesCalculated realmEntity = (RealmActivitiesCalculated)entity;
        
        writer.beginObject();
        
        writer.name( "increase_limit_request_allowed" );
        gson.getAdapter( new TypeToken<Boolean>(){} ).write( writer, realmEntity.getIncreaseLimitRequestAllowed() );
        writer.endObject();
        
    }

    @Override
    public I2gMoneyContext.ActivitiesCalculated newInstance( boolean init, Entity owner )
    {
        RealmActivitiesCalculated entity = new RealmActivitiesCalculated();
        
        entity.set_id( Entity.Companion.generateId() );
        I2gMoneyContext.ActivitiesCalculated.Companion.getInitBlock().invoke( entity );
        
        return entity;
    }
    
    @Override
    public I2gMoneyContext.ActivitiesCalculated clone( I2gMoneyContext.ActivitiesCalculated sourceEntity, I2gMoneyContext.ActivitiesCalculated targetEntity, boolean asLocal, Entity owner ) 
    {
        RealmActivitiesCalculated realmSourceEntity = (RealmActivitiesCalculated)sourceEntity;
        
        RealmActivitiesCalculated realmTargetEntity;
        if ( targetEntity == null ) {
        	realmTargetEntity = (RealmActivitiesCalculated) newInstance( false, owner );
        } else {
            realmTargetEntity = (RealmActivitiesCalculated) targetEntity;
        }
        
        
        realmTargetEntity.setIncreaseLimitRequestAllowed( realmSourceEntity.getIncreaseLimitRequestAllowed() );
        
        if (asLocal) {
        realmTargetEntity.set_id( realmSourceEntity.get_id() );
        }
        
        
        return realmTargetEntity;
    }
    
    @Override
    public Exception validate(I2gMoneyContext.ActivitiesCalculated entity)
    {
    	RealmActivitiesCalculated realmActivitiesCalculated = (RealmActivitiesCalculated)entity;
    	// Returns the failure rather than throwing it. A null _id gives a
    	// PropertyValidationException, and an exception from the getter is returned as is. A null
    	// result means the entity passed.
    	try { if ( realmActivitiesCalculated.get_id() == null ) return new PropertyValidationException( "get_id", "java.lang.String", null ); } catch ( Exception exc ) { return exc; }
        return null;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.ActivitiesCalculated entity, boolean embedded)
    {
        RealmActivitiesCalculated realmEntity = (RealmActivitiesCalculated)entity;
        
        // An embedded entity is not removed here; only a non-embedded one is deleted from its
        // realm.
        if (!embedded) {
        	RealmObject.deleteFromRealm( realmEntity );
        }
        
        
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue( I2gMoneyContext.ActivitiesCalculated entity, String fieldName )
    {
        RealmActivitiesCalculated realmEntity = (RealmActivitiesCalculated)entity;
        
        // Names must match exactly and are case-sensitive. The flag comes back boxed as a Boolean,
        // and any other name, including the JSON key, throws a RuntimeException naming it.
        if ( fieldName.equals("increaseLimitRequestAllowed" ) ) {
            return (V)Boolean.valueOf( realmEntity.getIncreaseLimitRequestAllowed() );
        } else
        if ( fieldName.equals("_id" ) ) {
            return (V)realmEntity.get_id();
        } else
        throw new RuntimeException( String.format("Entity com.evmemex.datastore.realm.entity.RealmActivitiesCalculated doesn't have field: %s", fieldName ) );

    }

    @Override
    public <V> void setFieldValue( I2gMoneyContext.ActivitiesCalculated entity, String fieldName, V fieldValue )
    {
        RealmActivitiesCalculated realmEntity = (RealmActivitiesCalculated)entity;
        
        if ( fieldName.equals("increaseLimitRequestAllowed" ) ) {
            // The value is cast at run time, so a value of another type fails with
            // ClassCastException.
            realmEntity.setIncreaseLimitRequestAllowed( (Boolean) fieldValue );
        } else
        if ( fieldName.equals("_id" ) ) {
            realmEntity.set_id( (String) fieldValue );
        } else
        throw new RuntimeException( String.format("Entity com.evmemex.datastore.realm.entity.RealmActivitiesCalculated doesn't have field: %s", fieldName ) );

    }

	@Override
	public void ensureBacklinks( I2gMoneyContext.ActivitiesCalculated entity ) {
		RealmActivitiesCalculated realmEntity = (RealmActivitiesCalculated)entity;
		
	}

    @Override
    public Class<? extends Dao<I2gMoneyContext.ActivitiesCalculated, ?>> getDaoClass() 
    {
        // No DAO class, server primary key or unique property is defined for this type, so each of
        // these lookups returns null.
        return null;  
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
        
    }

    @Override
    public String getServerPrimaryKeyValue( I2gMoneyContext.ActivitiesCalculated object ) {
        return null;
        
    }

    @Override
    public String getServerPrimaryKeyValue( Map<String, ?> objectAsMap ) {
        return null;
        
    }

    @Override
    public String getLocalPrimaryKeyValue( Map<String, ?> objectAsMap ) {
        return null;
        
    }


    @Override
    public String getUniquePropertyFieldName() {
        return null;
        
    }


    @Override
    public String getUniquePropertyValue( I2gMoneyContext.ActivitiesCalculated object ) {
        return null;
        
    }

    @Override
    public String getUniquePropertyValue( Map<String, ?> objectAsMap ) {
        return null;
        
    }

	/**
	 * Dirty and partial state are not tracked: both getters return false and both setters do
	 * nothing.
	 */
	@Override
	public boolean isDirty( I2gMoneyContext.ActivitiesCalculated entity ) {
		return false;
		
	}

	@Override
	public void setDirty( I2gMoneyContext.ActivitiesCalculated entity, boolean isDirty ) {
		
	}

	@Override
	public boolean isPartial( I2gMoneyContext.ActivitiesCalculated entity ) {
		return false;
		
	}

	@Override
	public void setPartial( I2gMoneyContext.ActivitiesCalculated entity, boolean isPartial ) {
		
	}

    
    
}
