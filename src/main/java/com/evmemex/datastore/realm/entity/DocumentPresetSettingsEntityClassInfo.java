/*
 * Converts document preset settings between JSON, field maps and Realm-backed
 * RealmDocumentPresetSettings objects. Reading takes two steps: evaluateJsonMap parses a JSON
 * object into a map keyed by JSON name, using the type table, and applyJsonMap then writes only
 * the keys present onto an entity. Nested Rendering, Notes and DocNumber objects and list items go
 * to their own class infos, found through Companion.from. copyToJson writes every field back out
 * under the same JSON names. newInstance, clone, cascadeDelete and the dirty, partial and backlink
 * methods all walk the same three child objects and two child lists, so a new child field must be
 * added to each of them.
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
import com.evmemex.datastore.model.KeyValue;
import com.evmemex.datastore.model.secondary.PaymentMethods;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps no state of its own apart from the static type table. Every method casts the entity to
 * RealmDocumentPresetSettings, so it works only with instances of that class and throws
 * ClassCastException for any other DocumentPresetSettings.
 */
public class DocumentPresetSettingsEntityClassInfo implements EntityClassInfo<DocumentPresetSettings> {
  
  /**
   * Maps each accepted JSON name to the type Gson decodes its value as; evaluateJsonMap skips any
   * name not listed here. The TypeToken is raw because the value types differ from entry to entry.
   * A key added here also needs a branch in applyJsonMap and a write in copyToJson, or it is read
   * and then ignored.
   */
  private final static Map<String, TypeToken> deserializeFields = new HashMap<>();
  static {
    deserializeFields.put( "terms", new TypeToken<Integer>(){} );
    deserializeFields.put( "show_product_code", new TypeToken<Boolean>(){} );
    deserializeFields.put( "show_quantity_and_rate", new TypeToken<Boolean>(){} );
    deserializeFields.put( "show_shipping", new TypeToken<Boolean>(){} );
    deserializeFields.put( "show_static_signatures_field", new TypeToken<Boolean>(){} );
    deserializeFields.put( "show_due_date", new TypeToken<Boolean>(){} );
    deserializeFields.put( "show_payment_terms", new TypeToken<Boolean>(){} );
    deserializeFields.put( "hide_company_name", new TypeToken<Boolean>(){} );
    deserializeFields.put( "separate_parts_and_labor", new TypeToken<Boolean>(){} );
    deserializeFields.put( "reminders_disabled", new TypeToken<Boolean>(){} );
    deserializeFields.put( "card_payments_disabled", new TypeToken<Boolean>(){} );
    deserializeFields.put( "bank_transfer_disabled", new TypeToken<Boolean>(){} );
    deserializeFields.put( "paypal_ec_disabled", new TypeToken<Boolean>(){} );
    deserializeFields.put( "payment_details", new TypeToken<String>(){} );
    deserializeFields.put( "terms_and_conditions", new TypeToken<String>(){} );
    deserializeFields.put( "signature_declaration", new TypeToken<String>(){} );
    // Nested objects are read as JsonMapEntity wrappers, so their content stays a map until
    // applyJsonMap hands it to the child's class info.
    deserializeFields.put( "rendering", new TypeToken<JsonMapEntity<DocumentPresetSettings.Rendering>>(){} );
    deserializeFields.put( "notes", new TypeToken<JsonMapEntity<DocumentPresetSettings.Notes>>(){} );
    deserializeFields.put( "show_tax_breakdown", new TypeToken<Boolean>(){} );
    deserializeFields.put( "show_tax_column", new TypeToken<Boolean>(){} );
    deserializeFields.put( "doc_number", new TypeToken<JsonMapEntity<DocumentPresetSettings.DocNumber>>(){} );
    deserializeFields.put( "client_financing_enabled", new TypeToken<Boolean>(){} );
    deserializeFields.put( "reverse_charge_message", new TypeToken<String>(){} );
    // currency_code and locale rely on the Currency and Locale adapters built into Gson.
    deserializeFields.put( "currency_code", new TypeToken<Currency>(){} );
    deserializeFields.put( "locale", new TypeToken<Locale>(){} );
    // Both lists are read as lists of wrapped maps, and applyJsonMap turns each element into a
    // newly created child entity.
    deserializeFields.put( "custom_fields", new TypeToken<List<JsonMapEntity<KeyValue>>>(){} );
    deserializeFields.put( "payment_methods", new TypeToken<List<JsonMapEntity<PaymentMethods>>>(){} );
  }
  
	@Override
  public Class<DocumentPresetSettings> getEntityClass() {
	  return DocumentPresetSettings.class;
  }
  
	/**
	 * This type has no unique property, server key or local key here, so this getter and the seven
	 * after it return null for both field names and values.
	 */
	@Override
  public String getUniquePropertyValue(Map<String, ?> map) {
	  return null;
  }

	@Override
  public String getUniquePropertyFieldName() {
	  return null;
  }

	@Override
  public String getUniquePropertyValue(DocumentPresetSettings entity) {
	  return null;
  }

	@Override
  public String getServerPrimaryKeyValue(Map<String, ?> map) {
	  return null;
  }

	@Override
  public String getServerPrimaryKeyFieldName() {
	  return null;
  }

	@Override
  public String getServerPrimaryKeyValue(DocumentPresetSettings entity) {
	  return null;
  }

	@Override
  public String getLocalPrimaryKeyValue(Map<String, ?> map) {
	  return null;
  }

	/**
	 * Returns null, so this class info names no DAO class for the type.
	 */
	@Override
  public Class<? extends Dao<DocumentPresetSettings, ?>> getDaoClass() {
	  return null;
  }

	/**
	 * Reads one JSON object into a map keyed by JSON name, decoding each value with the adapter
	 * for its type in deserializeFields. Example: {"terms": 30, "foo": 1} gives {terms=30},
	 * because foo has no entry and its value is skipped. A repeated key keeps its last value,
	 * since put overwrites. A JSON null gives an empty map, the same result as {}. Any other
	 * non-object input makes beginObject throw.
	 */
	@Override
  public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
		Map<String ,Object> map = new HashMap<>();

		if (in.peek() == JsonToken.NULL) {
			// The null token has to be consumed so the reader sits on whatever value comes after
			// it for the caller.
			in.nextNull();
			return map;
		}
    
    in.beginObject();
    
    while (in.hasNext()) {
      
	    String fieldName = in.nextName();
    	// The lookup uses the snake_case JSON name, not the entity property name that
    	// getFieldValue expects.
    	TypeToken typeToken = deserializeFields.get(fieldName);
    	if(typeToken != null) {
    		// The stored value has the Java type named by the token, for example Integer for terms
    		// or JsonMapEntity for rendering; the casts in applyJsonMap depend on this.
    		map.put(fieldName, gson.getAdapter(typeToken).read(in));
		} else {
    	  // skipValue moves past an unknown value, including a whole nested object or array;
    	  // without it, the next nextName call would land on a value token and fail.
    	  in.skipValue();
	  }
    }

	  // Consumes the closing brace so the caller's reader continues after this object.
	  in.endObject();
	  
	  return map;
  }

	/**
	 * Applies only the keys present in the map, so a partial map updates only those fields and
	 * leaves the rest alone. A key mapped to null passes null to its setter. Values must have the
	 * types evaluateJsonMap produces, or the casts throw ClassCastException. isNew is not used
	 * here; it is only passed on to children.
	 */
	@Override
  public void applyJsonMap(DocumentPresetSettings targetEntity, Map<String, ?> map, boolean isNew) {
	  
	  RealmDocumentPresetSettings target = (RealmDocumentPresetSettings)targetEntity;
    
	  // containsKey rather than a null check lets a key that is present but null still reach the
	  // setter.
	  if(map.containsKey( "terms" )) {
      target.setTerms((Integer)map.get("terms"));
    }
    if(map.containsKey( "show_product_code" )) {
      target.setShowProductCode((Boolean)map.get("show_product_code"));
    }
    if(map.containsKey( "show_quantity_and_rate" )) {
      target.setShowQuantityAndRate((Boolean)map.get("show_quantity_and_rate"));
    }
    if(map.containsKey( "show_shipping" )) {
      target.setShowShipping((Boolean)map.get("show_shipping"));
    }
    if(map.containsKey( "show_static_signatures_field" )) {
      target.setShowStaticSignaturesField((Boolean)map.get("show_static_signatures_field"));
    }
    if(map.containsKey( "show_due_date" )) {
      target.setShowDueDate((Boolean)map.get("show_due_date"));
    }
    if(map.containsKey( "show_payment_terms" )) {
      target.setShowPaymentTerms((Boolean)map.get("show_payment_terms"));
    }
    if(map.containsKey( "hide_company_name" )) {
      target.setHideCompanyName((Boolean)map.get("hide_company_name"));
    }
    if(map.containsKey( "separate_parts_and_labor" )) {
      target.setSeparatePartsAndLabor((Boolean)map.get("separate_parts_and_labor"));
    }
    if(map.containsKey( "reminders_disabled" )) {
      target.setRemindersDisabled((Boolean)map.get("reminders_disabled"));
    }
    if(map.containsKey( "card_payments_disabled" )) {
      target.setCardPaymentsDisabled((Boolean)map.get("card_payments_disabled"));
    }
    if(map.containsKey( "bank_transfer_disabled" )) {
      // The JSON name bank_transfer_disabled maps to the plural BankTransfersDisabled property;
      // getFieldValue and setFieldValue use the property name.
      target.setBankTransfersDisabled((Boolean)map.get("bank_transfer_disabled"));
    }
    if(map.containsKey( "paypal_ec_disabled" )) {
      target.setPaypalEcDisabled((Boolean)map.get("paypal_ec_disabled"));
    }
    if(map.containsKey( "payment_details" )) {
      target.setPaymentDetails((String)map.get("payment_details"));
    }
    if(map.containsKey( "terms_and_conditions" )) {
      target.setTermsAndConditions((String)map.get("terms_and_conditions"));
    }
    if(map.containsKey( "signature_declaration" )) {
      target.setSignatureDeclaration((String)map.get("signature_declaration"));
    }
    if( map.containsKey("rendering")) {
      // A nested object is merged into the child the entity already holds, not swapped for a new
      // one. Keys missing from the nested map keep their old values, and the child from
      // getRendering must already exist, as newInstance makes sure.
      JsonMapEntity jsonMapEntity = (JsonMapEntity)map.get( "rendering" );
      Companion.from(DocumentPresetSettings.Rendering.class).applyJsonMap( target.getRendering(), jsonMapEntity.getMap(), isNew );
    }
    if( map.containsKey("notes")) {
      JsonMapEntity jsonMapEntity = (JsonMapEntity)map.get( "notes" );
      // Merged into the existing Notes child the same way rendering is.
      Companion.from(DocumentPresetSettings.Notes.class).applyJsonMap( target.getNotes(), jsonMapEntity.getMap(), isNew );
    }
    if(map.containsKey( "show_tax_breakdown" )) {
      target.setShowTaxBreakdown((Boolean)map.get("show_tax_breakdown"));
    }
    if(map.containsKey( "show_tax_column" )) {
      target.setShowTaxColumn((Boolean)map.get("show_tax_column"));
    }
    if( map.containsKey("doc_number")) {
      JsonMapEntity jsonMapEntity = (JsonMapEntity)map.get( "doc_number" );
      // Merged into the existing DocNumber child the same way rendering is.
      Companion.from(DocumentPresetSettings.DocNumber.class).applyJsonMap( target.getDocNumber(), jsonMapEntity.getMap(), isNew );
    }
    if(map.containsKey( "client_financing_enabled" )) {
      target.setClientFinancingEnabled((Boolean)map.get("client_financing_enabled"));
    }
    if(map.containsKey( "reverse_charge_message" )) {
      target.setReverseChargeMessage((String)map.get("reverse_charge_message"));
    }
    if(map.containsKey( "currency_code" )) {
      // Takes a Currency object, as decoded by Gson; setFieldValue writes the same data as the
      // stored string _currencyCode instead.
      target.setCurrencyCode((Currency)map.get("currency_code"));
    }
    if(map.containsKey( "locale" )) {
      target.setLocale((Locale)map.get("locale"));
    }
    if( map.containsKey("custom_fields")) {
      // Lists are replaced, not merged. A fresh RealmList is attached and then filled, so the
      // result has exactly one child per JSON element, in array order. Example: two elements give
      // two new KeyValue instances, and any earlier items are no longer in this entity's list.
      List<JsonMapEntity<KeyValue>> fieldList = (List<JsonMapEntity<KeyValue>>)map.get( "custom_fields" );
      EntityClassInfo fieldEntityClassInfo = Companion.from(KeyValue.class);
      // The new list is set on the target before the loop and is filled through the same reference
      // afterwards.
      List<KeyValue> targetFieldList = new RealmList();
      target.setCustomFields(targetFieldList);
      for (JsonMapEntity<KeyValue> jsonMapEntity : fieldList) {
        // NOTE: passing the RealmDocumentPresetSettings as the Monitored-parent of the sub-entities.
        KeyValue newValue = (KeyValue)fieldEntityClassInfo.newInstance( true, target );
        // Each new child gets the same isNew flag as this entity.
        fieldEntityClassInfo.applyJsonMap( newValue, jsonMapEntity.getMap(), isNew );
        // Appending keeps the JSON array order.
        targetFieldList.add(newValue);
      }
    }
    if( map.containsKey("payment_methods")) {
      // Built the same way as custom_fields: a new RealmList holding one PaymentMethods child per
      // JSON element, in order.
      List<JsonMapEntity<PaymentMethods>> fieldList = (List<JsonMapEntity<PaymentMethods>>)map.get( "payment_methods" );
      EntityClassInfo fieldEntityClassInfo = Companion.from(PaymentMethods.class);
        List<PaymentMethods> targetFieldList = new RealmList();
      // The raw List cast lets the PaymentMethods list go to the setter without a generic type
      // check.
      target.setPaymentMethods((List) targetFieldList);
      for (JsonMapEntity<PaymentMethods> jsonMapEntity : fieldList) {
          // NOTE: passing the RealmDocumentPresetSettings as the Monitored-parent of the sub-entities.
          PaymentMethods newValue = (PaymentMethods)fieldEntityClassInfo.newInstance( true, target );
        // Each payment method child is filled from its own wrapped map with the same isNew flag.
        fieldEntityClassInfo.applyJsonMap( newValue, jsonMapEntity.getMap(), isNew );
        targetFieldList.add(newValue);
      }
    }
  }

	/**
	 * Writes every field in a fixed order under the same JSON names evaluateJsonMap reads, so
	 * output from here can be read back by evaluateJsonMap and applyJsonMap. A null source writes
	 * a JSON null. Nested objects and lists go through whatever Gson adapters are registered for
	 * the model types, not through JsonMapEntity.
	 */
	@Override
  public void copyToJson(DocumentPresetSettings sourceEntity, Gson gson, JsonWriter out) throws IOException {
    
	  if (sourceEntity == null) {
			out.nullValue();
			return;
		}
    
    // The cast comes after the null check, so a null source never reaches it.
    RealmDocumentPresetSettings source = (RealmDocumentPresetSettings)sourceEntity;
    
    out.beginObject();
    out.name( "terms" );
    // Each write builds a new anonymous TypeToken for the type it needs; the type has to match
    // what the getter returns.
    gson.getAdapter(new TypeToken<Integer>(){}).write( out, source.getTerms() );
    out.name( "show_product_code" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowProductCode() );
    out.name( "show_quantity_and_rate" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowQuantityAndRate() );
    out.name( "show_shipping" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowShipping() );
    out.name( "show_static_signatures_field" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowStaticSignaturesField() );
    out.name( "show_due_date" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowDueDate() );
    out.name( "show_payment_terms" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowPaymentTerms() );
    out.name( "hide_company_name" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getHideCompanyName() );
    out.name( "separate_parts_and_labor" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getSeparatePartsAndLabor() );
    out.name( "reminders_disabled" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getRemindersDisabled() );
    out.name( "card_payments_disabled" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getCardPaymentsDisabled() );
    out.name( "bank_transfer_disabled" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getBankTransfersDisabled() );
    out.name( "paypal_ec_disabled" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getPaypalEcDisabled() );
    out.name( "payment_details" );
    gson.getAdapter(new TypeToken<String>(){}).write( out, source.getPaymentDetails() );
    out.name( "terms_and_conditions" );
    gson.getAdapter(new TypeToken<String>(){}).write( out, source.getTermsAndConditions() );
    out.name( "signature_declaration" );
    gson.getAdapter(new TypeToken<String>(){}).write( out, source.getSignatureDeclaration() );
    out.name( "rendering" );
    // Rendering, Notes and DocNumber are written as nested objects under their JSON names.
    gson.getAdapter(new TypeToken<DocumentPresetSettings.Rendering>(){}).write( out, source.getRendering() );
    out.name( "notes" );
    gson.getAdapter(new TypeToken<DocumentPresetSettings.Notes>(){}).write( out, source.getNotes() );
    out.name( "show_tax_breakdown" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowTaxBreakdown() );
    out.name( "show_tax_column" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getShowTaxColumn() );
    out.name( "doc_number" );
    gson.getAdapter(new TypeToken<DocumentPresetSettings.DocNumber>(){}).write( out, source.getDocNumber() );
    out.name( "client_financing_enabled" );
    gson.getAdapter(new TypeToken<Boolean>(){}).write( out, source.getClientFinancingEnabled() );
    out.name( "reverse_charge_message" );
    gson.getAdapter(new TypeToken<String>(){}).write( out, source.getReverseChargeMessage() );
    out.name( "currency_code" );
    // Written with the built-in Currency adapter, matching the Currency token used on read.
    gson.getAdapter(new TypeToken<Currency>(){}).write( out, source.getCurrencyCode() );
    out.name( "locale" );
    gson.getAdapter(new TypeToken<Locale>(){}).write( out, source.getLocale() );
    out.name( "custom_fields" );
    gson.getAdapter(new TypeToken<List<KeyValue>>(){}).write( out, source.getCustomFields() );
    out.name( "payment_methods" );
    // The raw cast passes the payment method list to an adapter typed for List<PaymentMethods>.
    gson.getAdapter(new TypeToken<List<PaymentMethods>>(){}).write( out, (List) source.getPaymentMethods() );
    // Closes the object opened above; every field name written between the two calls has a value
    // after it.
    out.endObject();
  }
  
	/**
	 * Builds an entity with a fresh id, three child objects and two empty lists. Each child is
	 * created through its own class info with this instance as parent and the same monitored flag.
	 * The shared init block runs last, so it sees the children and lists already in place.
	 */
	@Override
  public DocumentPresetSettings newInstance(boolean monitored, Entity parentEntity) {
	  RealmDocumentPresetSettings instance = new RealmDocumentPresetSettings();
		// The id is set here; clone with keepPrimaryKeys false leaves this generated id on the
		// copy.
		instance.set_id(Entity.Companion.generateId());
    // The casts to RealmRendering, RealmNotes and RealmDocNumber require the child class infos to
    // return the Realm implementations.
    instance.setRendering((RealmRendering) Companion.from(DocumentPresetSettings.Rendering.class).newInstance(monitored, instance));
    instance.setNotes((RealmNotes) Companion.from(DocumentPresetSettings.Notes.class).newInstance(monitored, instance));
    instance.setDocNumber((RealmDocNumber) Companion.from(DocumentPresetSettings.DocNumber.class).newInstance(monitored, instance));
	  // Empty lists rather than null let applyJsonMap, setDirty, setPartial and ensureBacklinks
	  // iterate without a null check on a new instance.
	  instance.setCustomFields(new RealmList());
	  instance.setPaymentMethods(new RealmList());
	  // Runs after every field is set, so the init block may overwrite any default assigned above.
	  DocumentPresetSettings.Companion.getInitBlock().invoke( instance );
	  return instance;
	}
	
	/**
	 * Copies source into target and returns target. If target is null, a new unmonitored instance
	 * is made with the given parent. Scalars are copied by value. Children and lists are
	 * deep-copied through their class infos, with target as the parent of each child. A null child
	 * or list on the source gives null on the target. keepPrimaryKeys decides whether _id is
	 * copied and is passed down to every child copy.
	 */
	@Override
  public DocumentPresetSettings clone(DocumentPresetSettings sourceEntity, DocumentPresetSettings targetEntity, boolean keepPrimaryKeys, Entity parentEntity) {
	  
	  if( targetEntity == null ) {
		  targetEntity = newInstance(false, parentEntity);
	  }
    
	  RealmDocumentPresetSettings target = (RealmDocumentPresetSettings)targetEntity;
    RealmDocumentPresetSettings source = (RealmDocumentPresetSettings)sourceEntity;
    
    if( keepPrimaryKeys ) {
	    // Without keepPrimaryKeys the target keeps its own id, freshly generated when it was
	    // created a few lines above.
	    target.set_id( source.get_id() );
    }
    target.setTerms( source.getTerms() );
    target.setShowProductCode( source.getShowProductCode() );
    target.setShowQuantityAndRate( source.getShowQuantityAndRate() );
    target.setShowShipping( source.getShowShipping() );
    target.setShowStaticSignaturesField( source.getShowStaticSignaturesField() );
    target.setShowDueDate( source.getShowDueDate() );
    target.setShowPaymentTerms( source.getShowPaymentTerms() );
    target.setHideCompanyName( source.getHideCompanyName() );
    target.setSeparatePartsAndLabor( source.getSeparatePartsAndLabor() );
    target.setRemindersDisabled( source.getRemindersDisabled() );
    target.setCardPaymentsDisabled( source.getCardPaymentsDisabled() );
    target.setBankTransfersDisabled( source.getBankTransfersDisabled() );
    target.setPaypalEcDisabled( source.getPaypalEcDisabled() );
    target.setPaymentDetails( source.getPaymentDetails() );
    target.setTermsAndConditions( source.getTermsAndConditions() );
    target.setSignatureDeclaration( source.getSignatureDeclaration() );
		if( source.getRendering() != null ) {
			// clone is passed a null target, so a new Rendering copy replaces whatever child the
			// target held, including the one newInstance just made.
			target.setRendering((RealmRendering) Companion.from(DocumentPresetSettings.Rendering.class).clone(source.getRendering(), null, keepPrimaryKeys, target));
		}
		else {
			target.setRendering(null);
		}
		if( source.getNotes() != null ) {
			// A new Notes copy replaces the target's Notes child, or the target gets null when the
			// source has none.
			target.setNotes((RealmNotes) Companion.from(DocumentPresetSettings.Notes.class).clone(source.getNotes(), null, keepPrimaryKeys, target));
		}
		else {
			target.setNotes(null);
		}
    target.setShowTaxBreakdown( source.getShowTaxBreakdown() );
    target.setShowTaxColumn( source.getShowTaxColumn() );
		if( source.getDocNumber() != null ) {
			// A new DocNumber copy replaces the target's DocNumber child, or the target gets null
			// when the source has none.
			target.setDocNumber((RealmDocNumber) Companion.from(DocumentPresetSettings.DocNumber.class).clone(source.getDocNumber(), null, keepPrimaryKeys, target));
		}
		else {
			target.setDocNumber(null);
		}
    target.setClientFinancingEnabled( source.getClientFinancingEnabled() );
    target.setReverseChargeMessage( source.getReverseChargeMessage() );
    target.setCurrencyCode( source.getCurrencyCode() );
    target.setLocale( source.getLocale() );
	  if( source.getCustomFields() != null ) {
		  // cloneList copies each custom field item into a new list, so the two entities never
		  // share list items.
		  target.setCustomFields(Companion.cloneList(source.getCustomFields(), null, keepPrimaryKeys) );
	  }
	  else {
		  target.setCustomFields(null);
	  }
	  if( source.getPaymentMethods() != null ) {
		  // The payment method list is copied item by item the same way, or set to null when the
		  // source has none.
		  target.setPaymentMethods(Companion.cloneList(source.getPaymentMethods(), null, keepPrimaryKeys) );
	  }
	  else {
		  target.setPaymentMethods(null);
	  }
    return target;
  }

	/**
	 * Returns the first missing required property as a PropertyValidationException, or null when
	 * all are present. Checks run in a fixed order and stop at the first failure. Example: with
	 * both locale and custom fields null, only the getLocale problem is reported. Any exception
	 * thrown while reading a property is returned, not thrown. terms and the boolean flags are not
	 * checked.
	 */
	@Override
  public Exception validate(DocumentPresetSettings targetEntity) {
    RealmDocumentPresetSettings entity = (RealmDocumentPresetSettings) targetEntity;
	  try {
	    // The reported property names are getter names, such as getPaymentDetails, not JSON or
	    // Realm field names.
	    if( entity.get_id() == null ) return new PropertyValidationException("get_id", "java.lang.String", null);
	    if( entity.getPaymentDetails() == null ) return new PropertyValidationException("getPaymentDetails", "java.lang.String", null);
	    if( entity.getTermsAndConditions() == null ) return new PropertyValidationException("getTermsAndConditions", "java.lang.String", null);
	    if( entity.getSignatureDeclaration() == null ) return new PropertyValidationException("getSignatureDeclaration", "java.lang.String", null);
	    if( entity.getRendering() == null ) return new PropertyValidationException("getRendering", "com.evmemex.datastore.realm.entity.RealmRendering", null);
	    if( entity.getNotes() == null ) return new PropertyValidationException("getNotes", "com.evmemex.datastore.realm.entity.RealmNotes", null);
	    if( entity.getDocNumber() == null ) return new PropertyValidationException("getDocNumber", "com.evmemex.datastore.realm.entity.RealmDocNumber", null);
	    if( entity.getCurrencyCode() == null ) return new PropertyValidationException("getCurrencyCode", "java.util.Currency", null);
	    if( entity.getLocale() == null ) return new PropertyValidationException("getLocale", "java.util.Locale", null);
	    if( entity.getCustomFields() == null ) return new PropertyValidationException("getCustomFields", "java.util.List<com.evmemex.datastore.model.KeyValue>", null);
	    // The expected type is recorded as a plain string.
	    if( entity.getPaymentMethods() == null ) return new PropertyValidationException("getPaymentMethods", "java.util.List<com.evmemex.datastore.model.secondary.PaymentMethodsMutable>", null);
	    return null;
    }
    catch( Exception e ) {
	    return e;
    }
  }
  
	/**
	 * Deletes the custom field and payment method rows and asks Rendering, Notes and DocNumber to delete
	 * themselves by passing false. When cascadeDeleteParent is true the rows below are removed but
	 * this entity stays.
	 */
	@Override
  public void cascadeDelete(DocumentPresetSettings targetEntity, boolean cascadeDeleteParent) {
	  RealmDocumentPresetSettings target = (RealmDocumentPresetSettings)targetEntity;
    {
	    // Goes through the underlying RealmList because deleteAllFromRealm exists only there; it
	    // removes the item objects from the Realm as well as from the list.
	    RealmList toDelete = target.get_customFields();
	    if (toDelete != null) toDelete.deleteAllFromRealm();
    }
    {
	    // Null checks keep a missing child from being handed to its class info.
	    if (target.getRendering() != null) Companion
		.from(DocumentPresetSettings.Rendering.class).cascadeDelete(target.getRendering(), false);
    }
    {
	    if (target.getNotes() != null) Companion
		.from(DocumentPresetSettings.Notes.class).cascadeDelete(target.getNotes(), false);
    }
    {
	    if (target.getDocNumber() != null) Companion
		.from(DocumentPresetSettings.DocNumber.class).cascadeDelete(target.getDocNumber(), false);
    }
    {
    // NOTE: cascadeDelete called for a to-many
		    RealmList toDelete = target.get_paymentMethods();
		    // Payment method objects are removed from the Realm the same way as the custom field
		    // objects.
		    if (toDelete != null) toDelete.deleteAllFromRealm();
    }
	  // the entity itself is only removed when the flag is not set
	  if( !cascadeDeleteParent ) {
	    // deleteFromRealm needs a managed object and an open write transaction; the children are
	    // removed above before the object that refers to them.
	    RealmObject.deleteFromRealm(target);
	  }
  }
  
	/**
	 * Reports true when any child object or any item in either list is dirty, checked in order
	 * with short-circuit. The entity's own flag is not read here. A null entity gives false. The
	 * leading false only lets each condition start with ||.
	 */
	@Override
  public boolean isDirty(DocumentPresetSettings targetEntity) {
	  if(targetEntity != null) {
	    return false
		|| Companion.from(DocumentPresetSettings.Rendering.class).isDirty(targetEntity.getRendering())
		|| Companion.from(DocumentPresetSettings.Notes.class).isDirty(targetEntity.getNotes())
		|| Companion.from(DocumentPresetSettings.DocNumber.class).isDirty(targetEntity.getDocNumber())
		|| Companion.anyDirty(targetEntity.getCustomFields())
		|| Companion.anyDirty(targetEntity.getPaymentMethods())
	    ;
    }
    return false;
  }

  /**
   * Pushes one dirty flag down to the three children and every item in both lists; this entity's
   * own flag is not set. The lists are iterated directly, so they must be non-null, as newInstance
   * makes them.
   */
  @Override
  public void setDirty(DocumentPresetSettings targetEntity, boolean dirty) {
	  if(targetEntity != null) {
	    Companion.from(DocumentPresetSettings.Rendering.class).setDirty(targetEntity.getRendering(), dirty);
	    Companion.from(DocumentPresetSettings.Notes.class).setDirty(targetEntity.getNotes(), dirty);
	    Companion.from(DocumentPresetSettings.DocNumber.class).setDirty(targetEntity.getDocNumber(), dirty);
	    {
		    // The class info is looked up once before the loop and reused for every item.
		    EntityClassInfo entityClassInfo = Companion.from(KeyValue.class);
        for(Entity item : targetEntity.getCustomFields()) {
          entityClassInfo.setDirty(item, dirty);
        }
	    }
	    {
		    EntityClassInfo entityClassInfo = Companion.from(PaymentMethods.class);
        for(Entity item : targetEntity.getPaymentMethods()) {
          entityClassInfo.setDirty(item, dirty);
        }
	    }
	    ;
    }
  }

	/**
	 * Works like isDirty, but for the partial flag: true when any child or list item is partial,
	 * and false for a null entity.
	 */
	@Override
  public boolean isPartial(DocumentPresetSettings targetEntity) {
	  if(targetEntity != null) {
	    return false
		|| Companion.from(DocumentPresetSettings.Rendering.class).isPartial(targetEntity.getRendering())
		|| Companion.from(DocumentPresetSettings.Notes.class).isPartial(targetEntity.getNotes())
		|| Companion.from(DocumentPresetSettings.DocNumber.class).isPartial(targetEntity.getDocNumber())
		|| Companion.anyPartial(targetEntity.getCustomFields())
		|| Companion.anyPartial(targetEntity.getPaymentMethods())
	    ;
    }
    return false;
  }

  /**
   * Works like setDirty, but for the partial flag; the lists must again be non-null.
   */
  @Override
  public void setPartial(DocumentPresetSettings targetEntity, boolean partial) {
	  if(targetEntity != null) {
	    Companion.from(DocumentPresetSettings.Rendering.class).setPartial(targetEntity.getRendering(), partial);
	    Companion.from(DocumentPresetSettings.Notes.class).setPartial(targetEntity.getNotes(), partial);
	    Companion.from(DocumentPresetSettings.DocNumber.class).setPartial(targetEntity.getDocNumber(), partial);
	    {
		    EntityClassInfo entityClassInfo = Companion.from(KeyValue.class);
        for(Entity item : targetEntity.getCustomFields()) {
          entityClassInfo.setPartial(item, partial);
        }
	    }
	    {
		    EntityClassInfo entityClassInfo = Companion.from(PaymentMethods.class);
        for(Entity item : targetEntity.getPaymentMethods()) {
          entityClassInfo.setPartial(item, partial);
        }
	    }
	    ;
    }
  }

	/**
	 * Looks a value up by Realm property name, not JSON name: "showDueDate" works, but
	 * "show_due_date" throws. Currency and locale are exposed only as their stored strings
	 * _currencyCode and _locale, and the lists only as their RealmList properties. An unknown name
	 * throws RuntimeException. Example: "terms" returns an Integer.
	 */
	@SuppressWarnings("unchecked")
  @Override
  public <V> V getFieldValue(DocumentPresetSettings targetEntity, String fieldName) {
	  RealmDocumentPresetSettings entity = (RealmDocumentPresetSettings)targetEntity;
	  if( fieldName.equals("_id") ) {
		  return (V)entity.get_id();
	  }
	  if( fieldName.equals("terms") ) {
		  // Flags and terms are boxed so they fit the generic return type V.
		  return (V)Integer.valueOf(entity.getTerms());
	  }
	  if( fieldName.equals("_currencyCode") ) {
		  return (V)entity.get_currencyCode();
	  }
	  if( fieldName.equals("_locale") ) {
		  return (V)entity.get_locale();
	  }
	  if( fieldName.equals("showProductCode") ) {
		  return (V)Boolean.valueOf(entity.getShowProductCode());
	  }
	  if( fieldName.equals("showQuantityAndRate") ) {
		  return (V)Boolean.valueOf(entity.getShowQuantityAndRate());
	  }
	  if( fieldName.equals("showShipping") ) {
		  return (V)Boolean.valueOf(entity.getShowShipping());
	  }
	  if( fieldName.equals("showStaticSignaturesField") ) {
		  return (V)Boolean.valueOf(entity.getShowStaticSignaturesField());
	  }
	  if( fieldName.equals("showDueDate") ) {
		  return (V)Boolean.valueOf(entity.getShowDueDate());
	  }
	  if( fieldName.equals("showPaymentTerms") ) {
		  return (V)Boolean.valueOf(entity.getShowPaymentTerms());
	  }
	  if( fieldName.equals("hideCompanyName") ) {
		  return (V)Boolean.valueOf(entity.getHideCompanyName());
	  }
	  if( fieldName.equals("separatePartsAndLabor") ) {
		  return (V)Boolean.valueOf(entity.getSeparatePartsAndLabor());
	  }
	  if( fieldName.equals("remindersDisabled") ) {
		  return (V)Boolean.valueOf(entity.getRemindersDisabled());
	  }
	  if( fieldName.equals("cardPaymentsDisabled") ) {
		  return (V)Boolean.valueOf(entity.getCardPaymentsDisabled());
	  }
	  if( fieldName.equals("bankTransfersDisabled") ) {
		  return (V)Boolean.valueOf(entity.getBankTransfersDisabled());
	  }
	  if( fieldName.equals("paypalEcDisabled") ) {
		  return (V)Boolean.valueOf(entity.getPaypalEcDisabled());
	  }
	  if( fieldName.equals("paymentDetails") ) {
		  return (V)entity.getPaymentDetails();
	  }
	  if( fieldName.equals("termsAndConditions") ) {
		  return (V)entity.getTermsAndConditions();
	  }
	  if( fieldName.equals("signatureDeclaration") ) {
		  return (V)entity.getSignatureDeclaration();
	  }
	  if( fieldName.equals("_customFields") ) {
		  return (V)entity.get_customFields();
	  }
	  if( fieldName.equals("rendering") ) {
		  return (V)entity.getRendering();
	  }
	  if( fieldName.equals("notes") ) {
		  return (V)entity.getNotes();
	  }
	  if( fieldName.equals("showTaxBreakdown") ) {
		  return (V)Boolean.valueOf(entity.getShowTaxBreakdown());
	  }
	  if( fieldName.equals("showTaxColumn") ) {
		  return (V)Boolean.valueOf(entity.getShowTaxColumn());
	  }
	  if( fieldName.equals("docNumber") ) {
		  return (V)entity.getDocNumber();
	  }
	  if( fieldName.equals("clientFinancingEnabled") ) {
		  return (V)Boolean.valueOf(entity.getClientFinancingEnabled());
	  }
	  if( fieldName.equals("reverseChargeMessage") ) {
		  return (V)entity.getReverseChargeMessage();
	  }
	  if( fieldName.equals("_paymentMethods") ) {
		  return (V)entity.get_paymentMethods();
	  }
	  // Unknown names fail loudly rather than returning null, so a misspelled field name shows up
	  // at once.
	  throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings doesn't have field: %s", fieldName));
  }

	/**
	 * The write counterpart of getFieldValue, using the same property names and throwing for
	 * unknown ones. The value must already have the property's type, or the cast throws
	 * ClassCastException. Example: passing the String "30" for terms fails; passing Integer 30
	 * works. _currencyCode and _locale take strings, not Currency or Locale.
	 */
	@SuppressWarnings("unchecked")
  @Override
  public <V> void setFieldValue(DocumentPresetSettings targetEntity, String fieldName, V fieldValue) {
	  RealmDocumentPresetSettings entity = (RealmDocumentPresetSettings)targetEntity;
	  if( fieldName.equals("_id") ) {
		  entity.set_id((String)fieldValue);
		  return;
	  }
	  if( fieldName.equals("terms") ) {
		  entity.setTerms((Integer)fieldValue);
		  return;
	  }
	  if( fieldName.equals("_currencyCode") ) {
		  entity.set_currencyCode((String)fieldValue);
		  return;
	  }
	  if( fieldName.equals("_locale") ) {
		  entity.set_locale((String)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showProductCode") ) {
		  entity.setShowProductCode((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showQuantityAndRate") ) {
		  entity.setShowQuantityAndRate((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showShipping") ) {
		  entity.setShowShipping((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showStaticSignaturesField") ) {
		  entity.setShowStaticSignaturesField((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showDueDate") ) {
		  entity.setShowDueDate((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showPaymentTerms") ) {
		  entity.setShowPaymentTerms((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("hideCompanyName") ) {
		  entity.setHideCompanyName((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("separatePartsAndLabor") ) {
		  entity.setSeparatePartsAndLabor((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("remindersDisabled") ) {
		  entity.setRemindersDisabled((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("cardPaymentsDisabled") ) {
		  entity.setCardPaymentsDisabled((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("bankTransfersDisabled") ) {
		  entity.setBankTransfersDisabled((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("paypalEcDisabled") ) {
		  entity.setPaypalEcDisabled((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("paymentDetails") ) {
		  entity.setPaymentDetails((String)fieldValue);
		  return;
	  }
	  if( fieldName.equals("termsAndConditions") ) {
		  entity.setTermsAndConditions((String)fieldValue);
		  return;
	  }
	  if( fieldName.equals("signatureDeclaration") ) {
		  entity.setSignatureDeclaration((String)fieldValue);
		  return;
	  }
	  if( fieldName.equals("_customFields") ) {
		  // The unchecked cast does not check element types, so a list with other elements fails
		  // only when its items are read.
		  entity.set_customFields((RealmList<RealmKeyValue>)fieldValue);
		  return;
	  }
	  if( fieldName.equals("rendering") ) {
		  entity.setRendering((RealmRendering)fieldValue);
		  return;
	  }
	  if( fieldName.equals("notes") ) {
		  entity.setNotes((RealmNotes)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showTaxBreakdown") ) {
		  entity.setShowTaxBreakdown((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("showTaxColumn") ) {
		  entity.setShowTaxColumn((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("docNumber") ) {
		  entity.setDocNumber((RealmDocNumber)fieldValue);
		  return;
	  }
	  if( fieldName.equals("clientFinancingEnabled") ) {
		  entity.setClientFinancingEnabled((Boolean)fieldValue);
		  return;
	  }
	  if( fieldName.equals("reverseChargeMessage") ) {
		  entity.setReverseChargeMessage((String)fieldValue);
		  return;
	  }
	  if( fieldName.equals("_paymentMethods") ) {
		  // Payment methods are set as the whole RealmList property, unchecked like _customFields.
		  entity.set_paymentMethods((RealmList<RealmPaymentMethods>)fieldValue);
		  return;
	  }
	  throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings doesn't have field: %s", fieldName));
  }

	/**
	 * Asks each child object and each item in both lists to set up its backlinks through its own
	 * class info; nothing is done on this entity itself. Both lists are iterated directly, so they
	 * must be non-null.
	 */
	@Override
  @SuppressWarnings("unchecked")
  public void ensureBacklinks(DocumentPresetSettings targetEntity) {
		RealmDocumentPresetSettings entity = (RealmDocumentPresetSettings)targetEntity;
    Companion.from(DocumentPresetSettings.Rendering.class).ensureBacklinks((entity).getRendering());
    Companion.from(DocumentPresetSettings.Notes.class).ensureBacklinks((entity).getNotes());
    Companion.from(DocumentPresetSettings.DocNumber.class).ensureBacklinks((entity).getDocNumber());
    {
	    for(KeyValue fieldEntity : (entity).getCustomFields()) {
        // Companion.from is called again for each item; each call passes exactly one KeyValue.
        Companion.from(KeyValue.class).ensureBacklinks(fieldEntity);
      }
    }
    {
	    for(PaymentMethods fieldEntity : (entity).getPaymentMethods()) {
        // Each payment method item is handled by the PaymentMethods class info in the same way.
        Companion.from(PaymentMethods.class).ensureBacklinks(fieldEntity);
      }
    }
    ;
  }

}
