/*
 * Converts a debit card entity between JSON, a key-to-value map and a RealmDebitCard object, and
 * also copies, checks, deletes and reads or writes its fields by name. Reading takes two steps:
 * evaluateJsonMap turns a JSON object into a map holding only the seven known keys, and
 * applyJsonMap copies the keys present onto the entity. copyToJson writes those same seven keys
 * back out. The JSON side carries type and status as enum values, while getFieldValue and
 * setFieldValue expose the string fields _type and _status instead.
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

public class I2gMoneyContextBankingDetailsDebitCardEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.DebitCard> {

    /**
     * Pairs each JSON key with the type Gson reads it as; the two enum entries use Gson's adapters
     * for those enum types. Keys not listed here are dropped on input, so a new field needs an
     * entry here and a branch in applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap();
    static {
        deserializeFields.put("card_id", new TypeToken<String>(){});
        deserializeFields.put("activation_banner_dismissed", new TypeToken<Boolean>(){});
        deserializeFields.put("card_number_last4", new TypeToken<String>(){});
        deserializeFields.put("expiration_date", new TypeToken<String>(){});
        deserializeFields.put("support_contact", new TypeToken<String>(){});
        deserializeFields.put("type", new TypeToken<I2gMoneyContext.BankingDetails.DebitCard.Type>(){});
        deserializeFields.put("status", new TypeToken<I2gMoneyContext.BankingDetails.DebitCard.Status>(){});
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.DebitCard> getEntityClass()
    {
        return I2gMoneyContext.BankingDetails.DebitCard.class;
    }

    @Override
    public Map<String,Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException 
    {
        Map<String,Object> map = new HashMap<>();
        
        // A JSON null gives an empty map, so applying it leaves the card unchanged. This matches
        // copyToJson, which writes a null card as JSON null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // For an unknown key the whole value is skipped, so the reader stays on the next name.
            // A key that appears twice keeps its last value, and a key with a JSON null value is
            // stored with null.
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
    public void applyJsonMap( I2gMoneyContext.BankingDetails.DebitCard entity, Map<String,?> map, boolean isForPartialUpdates )
    {
        RealmDebitCard realmEntity = (RealmDebitCard)entity;
        
        // Each setter runs only when its key is in the map, so a map holding only status changes
        // only status. A key present with a null value still reaches its setter.
        if ( map.containsKey("card_id" ) ) {
            realmEntity.setCardId( (String)map.get("card_id") );
        }
        
        if ( map.containsKey("activation_banner_dismissed" ) ) {
            realmEntity.setActivationBannerDismissed( (Boolean)map.get("activation_banner_dismissed") );
        }
        
        if ( map.containsKey("card_number_last4" ) ) {
            realmEntity.setLastFourDebitCardNumber( (String)map.get("card_number_last4") );
        }
        
        if ( map.containsKey("expiration_date" ) ) {
            realmEntity.setExpirationDate( (String)map.get("expiration_date") );
        }
        
        if ( map.containsKey("support_contact" ) ) {
            realmEntity.setSupportContact( (String)map.get("support_contact") );
        }
        
        if ( map.containsKey("type" ) ) {
            // These casts hold for maps built by evaluateJsonMap, since the type table reads type
            // and status as these enums. A hand-built map with strings here would fail with
            // ClassCastException.
            realmEntity.setType( (I2gMoneyContext.BankingDetails.DebitCard.Type)map.get("type") );
        }
        
        if ( map.containsKey("status" ) ) {
            realmEntity.setStatus( (I2gMoneyContext.BankingDetails.DebitCard.Status)map.get("status") );
        }
        
        
    }

    @Override
    public void copyToJson( I2gMoneyContext.BankingDetails.DebitCard entity, Gson gson, JsonWriter writer ) throws IOException 
    {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        
        RealmDebitCard realmEntity = (RealmDebitCard)entity;
        
        // Writes all seven fields in a fixed order under the same names evaluateJsonMap reads, so
        // the output can be read back in.
        writer.beginObject();
        
        writer.name( "card_id" );
        gson.getAdapter( new TypeToken<String>(){} ).write( writer, realmEntity.getCardId() );
        writer.name( "activation_banner_dismissed" );
        gson.getAdapter( new TypeToken<Boolean>(){} ).write( writer, realmEntity.isActivationBannerDismissed() );
        writer.name( "card_number_last4" );
        gson.getAdapter( new TypeToken<String>(){} ).write( writer, realmEntity.getLastFourDebitCardNumber() );
        writer.name( "expiration_date" );
        gson.getAdapter( new TypeToken<String>(){} ).write( writer, realmEntity.getExpirationDate() );
        writer.name( "support_contact" );
        gson.getAdapter( new TypeToken<String>(){} ).write( writer, realmEntity.getSupportContact() );
        writer.name( "type" );
        gson.getAdapter( new TypeToken<I2gMoneyContext.BankingDetails.DebitCard.Type>(){} ).write( writer, realmEntity.getType() );
        writer.name( "status" );
        gson.getAdapter( new TypeToken<I2gMoneyContext.BankingDetails.DebitCard.Status>(){} ).write( writer, realmEntity.getStatus() );
        writer.endObject();
        
    }

    @Override
    public I2gMoneyContext.BankingDetails.DebitCard newInstance( boolean init, Entity owner )
    {
        RealmDebitCard entity = new RealmDebitCard();
        
        // The id is set before the init block runs, so the block already sees an entity with an
        // id.
        entity.set_id( Entity.Companion.generateId() );
        I2gMoneyContext.BankingDetails.DebitCard.Companion.getInitBlock().invoke( entity );
        
        return entity;
    }
    
    @Override
    public I2gMoneyContext.BankingDetails.DebitCard clone( I2gMoneyContext.BankingDetails.DebitCard sourceEntity, I2gMoneyContext.BankingDetails.DebitCard targetEntity, boolean asLocal, Entity owner ) 
    {
        RealmDebitCard realmSourceEntity = (RealmDebitCard)sourceEntity;
        
        RealmDebitCard realmTargetEntity;
        // Without a target, a new card is built and gets its own generated id.
        if ( targetEntity == null ) {
        	realmTargetEntity = (RealmDebitCard) newInstance( false, owner );
        } else {
            realmTargetEntity = (RealmDebitCard) targetEntity;
        }
        
        
        realmTargetEntity.setCardId( realmSourceEntity.getCardId() );
        realmTargetEntity.setActivationBannerDismissed( realmSourceEntity.isActivationBannerDismissed() );
        realmTargetEntity.setLastFourDebitCardNumber( realmSourceEntity.getLastFourDebitCardNumber() );
        realmTargetEntity.setExpirationDate( realmSourceEntity.getExpirationDate() );
        realmTargetEntity.setSupportContact( realmSourceEntity.getSupportContact() );
        // The id is copied only when asLocal is true; otherwise the target keeps its own. For
        // example, cloning into null with asLocal false gives a card with the same data under a
        // new id.
        if (asLocal) {
        realmTargetEntity.set_id( realmSourceEntity.get_id() );
        }
        // Type and status are copied through their enum accessors, not through the _type and
        // _status strings that the by-name methods use.
        realmTargetEntity.setType( realmSourceEntity.getType() );
        realmTargetEntity.setStatus( realmSourceEntity.getStatus() );
        
        return realmTargetEntity;
    }
    
    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.DebitCard entity)
    {
    	RealmDebitCard realmDebitCard = (RealmDebitCard)entity;
    	// Checks run in this order and stop at the first null, reported as a
    	// PropertyValidationException naming the getter and its type. An exception thrown by a
    	// getter is returned, not thrown. The banner flag is not checked, and null means every
    	// check passed. For example, a card with both expiration date and status null reports only
    	// the expiration date.
    	try { if ( realmDebitCard.getCardId() == null ) return new PropertyValidationException( "getCardId", "java.lang.String", null ); } catch ( Exception exc ) { return exc; }
    	try { if ( realmDebitCard.getLastFourDebitCardNumber() == null ) return new PropertyValidationException( "getLastFourDebitCardNumber", "java.lang.String", null ); } catch ( Exception exc ) { return exc; }
    	try { if ( realmDebitCard.getExpirationDate() == null ) return new PropertyValidationException( "getExpirationDate", "java.lang.String", null ); } catch ( Exception exc ) { return exc; }
    	try { if ( realmDebitCard.getSupportContact() == null ) return new PropertyValidationException( "getSupportContact", "java.lang.String", null ); } catch ( Exception exc ) { return exc; }
    	try { if ( realmDebitCard.get_id() == null ) return new PropertyValidationException( "get_id", "java.lang.String", null ); } catch ( Exception exc ) { return exc; }
    	try { if ( realmDebitCard.getType() == null ) return new PropertyValidationException( "getType", "com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.DebitCard.Type", null ); } catch ( Exception exc ) { return exc; }
    	try { if ( realmDebitCard.getStatus() == null ) return new PropertyValidationException( "getStatus", "com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.DebitCard.Status", null ); } catch ( Exception exc ) { return exc; }
        return null;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.DebitCard entity, boolean embedded)
    {
        RealmDebitCard realmEntity = (RealmDebitCard)entity;
        
        // An embedded card is left in place here; only a non-embedded one is deleted from its
        // realm.
        if (!embedded) {
        	RealmObject.deleteFromRealm( realmEntity );
        }
        
        
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue( I2gMoneyContext.BankingDetails.DebitCard entity, String fieldName )
    {
        RealmDebitCard realmEntity = (RealmDebitCard)entity;
        
        // Covers seven property names plus _id, matched exactly and case-sensitive. Type and
        // status come back as their string fields and the banner flag comes back boxed. Any other
        // name, including JSON keys such as card_id, throws a RuntimeException naming it.
        if ( fieldName.equals("_type" ) ) {
            return (V)realmEntity.get_type();
        } else
        if ( fieldName.equals("cardId" ) ) {
            return (V)realmEntity.getCardId();
        } else
        if ( fieldName.equals("isActivationBannerDismissed" ) ) {
            return (V)Boolean.valueOf( realmEntity.isActivationBannerDismissed() );
        } else
        if ( fieldName.equals("lastFourDebitCardNumber" ) ) {
            return (V)realmEntity.getLastFourDebitCardNumber();
        } else
        if ( fieldName.equals("expirationDate" ) ) {
            return (V)realmEntity.getExpirationDate();
        } else
        if ( fieldName.equals("_status" ) ) {
            return (V)realmEntity.get_status();
        } else
        if ( fieldName.equals("supportContact" ) ) {
            return (V)realmEntity.getSupportContact();
        } else
        if ( fieldName.equals("_id" ) ) {
            return (V)realmEntity.get_id();
        } else
        throw new RuntimeException( String.format("Entity com.evmemex.datastore.realm.entity.RealmDebitCard doesn't have field: %s", fieldName ) );

    }

    @Override
    public <V> void setFieldValue( I2gMoneyContext.BankingDetails.DebitCard entity, String fieldName, V fieldValue )
    {
        RealmDebitCard realmEntity = (RealmDebitCard)entity;
        
        // Mirrors getFieldValue. Each value is cast at run time, so _type and _status need strings
        // rather than enum values, and a value of the wrong type fails with ClassCastException.
        if ( fieldName.equals("_type" ) ) {
            realmEntity.set_type( (String) fieldValue );
        } else
        if ( fieldName.equals("cardId" ) ) {
            realmEntity.setCardId( (String) fieldValue );
        } else
        if ( fieldName.equals("isActivationBannerDismissed" ) ) {
            realmEntity.setActivationBannerDismissed( (Boolean) fieldValue );
        } else
        if ( fieldName.equals("lastFourDebitCardNumber" ) ) {
            realmEntity.setLastFourDebitCardNumber( (String) fieldValue );
        } else
        if ( fieldName.equals("expirationDate" ) ) {
            realmEntity.setExpirationDate( (String) fieldValue );
        } else
        if ( fieldName.equals("_status" ) ) {
            realmEntity.set_status( (String) fieldValue );
        } else
        if ( fieldName.equals("supportContact" ) ) {
            realmEntity.setSupportContact( (String) fieldValue );
        } else
        if ( fieldName.equals("_id" ) ) {
            realmEntity.set_id( (String) fieldValue );
        } else
        throw new RuntimeException( String.format("Entity com.evmemex.datastore.realm.entity.RealmDebitCard doesn't have field: %s", fieldName ) );

    }

	@Override
	public void ensureBacklinks( I2gMoneyContext.BankingDetails.DebitCard entity ) {
		// The cast is the only step; no backlinks are set for this type.
		RealmDebitCard realmEntity = (RealmDebitCard)entity;
		
	}

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.DebitCard, ?>> getDaoClass() 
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
    public String getServerPrimaryKeyValue( I2gMoneyContext.BankingDetails.DebitCard object ) {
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
    public String getUniquePropertyValue( I2gMoneyContext.BankingDetails.DebitCard object ) {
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
	public boolean isDirty( I2gMoneyContext.BankingDetails.DebitCard entity ) {
		return false;
		
	}

	@Override
	public void setDirty( I2gMoneyContext.BankingDetails.DebitCard entity, boolean isDirty ) {
		
	}

	@Override
	public boolean isPartial( I2gMoneyContext.BankingDetails.DebitCard entity ) {
		return false;
		
	}

	@Override
	public void setPartial( I2gMoneyContext.BankingDetails.DebitCard entity, boolean isPartial ) {
		
	}

    
    
}
