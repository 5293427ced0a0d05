/*
 * Maps a calculation line item between JSON, a Realm-backed object and generic field access.
 * evaluateJsonMap reads a JSON object into a map keyed by the JSON names. applyJsonMap then copies
 * those entries onto a RealmDocumentCalculationItem, building its nested tax entries through the
 * tax class's own EntityClassInfo, and copyToJson writes the object back out. The methods that
 * read or write fields cast the model interface to RealmDocumentCalculationItem, so instances
 * should come from newInstance or clone. Dirty, partial and backlink handling reach down into the
 * taxes list, and cascadeDelete deletes that list along with the item.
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
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentCalculationItemEntityClassInfo implements EntityClassInfo<Document.Calculation.Item> {
	@NotNull
	public Class<Document.Calculation.Item> getEntityClass() {
		return Document.Calculation.Item.class;
	}

	/**
	 * No server primary key or unique property is declared, so every key lookup in this class
	 * returns null as well.
	 */
	@Nullable
	public String getServerPrimaryKeyFieldName() {
		return null;
	}

	@Nullable
	public String getUniquePropertyFieldName() {
		return null;
	}

	/**
	 * Lists the JSON field names evaluateJsonMap accepts, each with the Gson type its value is
	 * read as; any name not listed is skipped. Amounts are read as Long. Taxes are read as a list
	 * of JsonMapEntity holders whose raw maps are applied later by applyJsonMap.
	 */
	private static final Map<String, TypeToken> deserializeFields;
	static {
		Map<String, TypeToken> map = new HashMap<>();

		map.put("item_id", new TypeToken<String>(){});
		map.put("sub_total", new TypeToken<Long>(){});
		map.put("total", new TypeToken<Long>(){});
		map.put("total_tax", new TypeToken<Long>(){});
		map.put("total_discount", new TypeToken<Long>(){});
		map.put("total_withholding", new TypeToken<Long>(){});
		map.put("total_reverse_charge_tax", new TypeToken<Long>(){});
		map.put("taxes", new TypeToken<List<JsonMapEntity<Document.Calculation.Tax>>>(){});

		deserializeFields = map;
	}

	@NotNull
	public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader input) throws IOException {
		// A JSON null yields an empty map, so a later applyJsonMap changes nothing.
		Map<String, Object> output = new HashMap();
		if ((input.peek() == JsonToken.NULL)) {
			input.nextNull();
			return output;
		}
		input.beginObject();
		while (input.hasNext()) {
			String fieldName = input.nextName();
			// Example: {"total": 500, "note": "x"} gives {total=500L}, because "note" has no token
			// and falls through to skipValue. A key present with a JSON null is stored with a null
			// value, since Gson's String, Long and collection adapters read null as null.
			TypeToken fieldTypeToken = deserializeFields.get(fieldName);
			if ((fieldTypeToken != null)) {
				TypeAdapter fieldAdapter = gson.getAdapter(fieldTypeToken);
				Object fieldValue = fieldAdapter.read(input);
				output.put(fieldName, fieldValue);

				continue;
			}

			// Unknown values must still be consumed, or the next nextName call would land on a
			// value token and the reader would throw.
			input.skipValue();
		}

		input.endObject();
		return output;
	}

	public String getServerPrimaryKeyValue(@NotNull Map<String, ?> serializedMap) {
		return null;
	}

	public String getUniquePropertyValue(@NotNull Map<String, ?> serializedMap) {
		return null;
	}

	/**
	 * Only keys present in the map are applied, so a partial map leaves the other fields as they
	 * were. The isPartial flag is passed down only to the nested tax entries.
	 */
	public void applyJsonMap(@NotNull Document.Calculation.Item eso, @NotNull Map<String, ?> m, boolean isPartial) {
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) eso);
		if (m.containsKey("item_id")) {
			String value = (String) m.get("item_id");

			esc.setItemId(value);
		}
		if (m.containsKey("sub_total")) {
			Long value = (Long) m.get("sub_total");

			esc.setSubTotal(value);
		}
		if (m.containsKey("total")) {
			Long value = (Long) m.get("total");

			esc.setTotal(value);
		}
		if (m.containsKey("total_tax")) {
			Long value = (Long) m.get("total_tax");

			esc.setTotalTax(value);
		}
		if (m.containsKey("total_discount")) {
			Long value = (Long) m.get("total_discount");

			esc.setTotalDiscount(value);
		}
		if (m.containsKey("total_withholding")) {
			Long value = (Long) m.get("total_withholding");

			esc.setTotalWithholding(value);
		}
		if (m.containsKey("total_reverse_charge_tax")) {
			Long value = (Long) m.get("total_reverse_charge_tax");

			esc.setTotalReverseChargeTax(value);
		}
		if (m.containsKey("taxes")) {
			List<JsonMapEntity<Document.Calculation.Tax>> value = (List<JsonMapEntity<Document.Calculation.Tax>>) m.get("taxes");
			if (value == null) {
				// taxes is a non-null list, so a JSON null leaves it empty.
				esc.setTaxes(new RealmList());
				return;
			}
			EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Tax.class);
			List<Document.Calculation.Tax> entityList = new RealmList();
			// The new list is attached before it is filled and replaces whatever taxes the item
			// held. Each map entry becomes a fresh tax, created with the item as parent and filled
			// by the tax class's own applyJsonMap.
			esc.setTaxes(entityList);
			for (JsonMapEntity<Document.Calculation.Tax> js : value) {
				Document.Calculation.Tax obj = ((Document.Calculation.Tax) entityClassInfo.newInstance(true, ((Document.Calculation.Item) esc)));
				entityClassInfo.applyJsonMap(obj, js.getMap(), isPartial);
				entityList.add(obj);
			}
		}
	}

	/**
	 * Writes every field in a fixed order, including zero amounts. Taxes are written through
	 * Gson's adapter for a List of Tax, not through the JsonMapEntity type used when reading.
	 */
	public void copyToJson(@Nullable Document.Calculation.Item eso, @NotNull Gson gson, @NotNull JsonWriter output) throws IOException {
		if (eso == null) {
			output.nullValue();
			return;
		}
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) eso);
		output.beginObject();
		output.name("item_id");
		String value00 = esc.getItemId();
		gson.getAdapter(new TypeToken<String>(){}).write(output, value00);

		output.name("sub_total");
		// The primitive amounts are boxed to Long when handed to the Gson adapter.
		long value01 = esc.getSubTotal();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value01);

		output.name("total");
		long value02 = esc.getTotal();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value02);

		output.name("total_tax");
		long value03 = esc.getTotalTax();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value03);

		output.name("total_discount");
		long value04 = esc.getTotalDiscount();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value04);

		output.name("total_withholding");
		long value05 = esc.getTotalWithholding();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value05);

		output.name("total_reverse_charge_tax");
		long value06 = esc.getTotalReverseChargeTax();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value06);

		output.name("taxes");
		List<Document.Calculation.Tax> value07 = esc.getTaxes();
		gson.getAdapter(new TypeToken<List<Document.Calculation.Tax>>(){}).write(output, value07);

		output.endObject();
	}

	@NotNull
	public Document.Calculation.Item newInstance(boolean doInit, @Nullable Entity parent) {
		RealmDocumentCalculationItem eso = new RealmDocumentCalculationItem();
		eso.set_id(Entity.Companion.generateId());
		eso.setTaxes(new RealmList());
		Document.Calculation.Item.Companion.getInitBlock().invoke(eso);
		return eso;
	}

	@Nullable
	public Class<? extends Dao<Document.Calculation.Item, ?>> getDaoClass() {
		return null;
	}

	@NotNull
	public Document.Calculation.Item clone(@NotNull Document.Calculation.Item src, @Nullable Document.Calculation.Item target, boolean copyPrimaryKey, @Nullable Entity parent) {
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) src);
		// Without a target a new instance is made, and it already carries a fresh id.
		// copyPrimaryKey overwrites that id with the source id; otherwise the clone keeps its own.
		RealmDocumentCalculationItem clone = ((RealmDocumentCalculationItem) ((target == null) ? newInstance(false, parent) : target));
		if (copyPrimaryKey) {
			clone.set_id(esc.get_id());
		}
		                               clone.setItemId(esc.getItemId());
		                               clone.setSubTotal(esc.getSubTotal());
		                               clone.setTotal(esc.getTotal());
		                               clone.setTotalTax(esc.getTotalTax());
		                               clone.setTotalDiscount(esc.getTotalDiscount());
		                               clone.setTotalWithholding(esc.getTotalWithholding());
		                               clone.setTotalReverseChargeTax(esc.getTotalReverseChargeTax());
		{
			List<Document.Calculation.Tax> entityList = esc.getTaxes();
			if (entityList != null) {
				// The tax list is passed to cloneList with the same copyPrimaryKey flag.
				clone.setTaxes(EntityClassInfo.Companion.cloneList(entityList, null, copyPrimaryKey));
			} else {
				clone.setTaxes(null);
			}
		}

		return clone;
	}

	@Nullable
	public Exception validate(@NotNull Document.Calculation.Item eso) {
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) eso);
		try {
		{
			String value = esc.get_id();
			if (value == null) {
				return new PropertyValidationException("get_id", "java.lang.String", null);
			}
		}
		{
			String value = esc.getItemId();
			if (value == null) {
				return new PropertyValidationException("getItemId", "java.lang.String", null);
			}
		}
		{
			List<Document.Calculation.Tax> value = esc.getTaxes();
			if (value == null) {
				return new PropertyValidationException("getTaxes", "java.util.List<com.evmemex.datastore.model.Document.Calculation.Tax>", null);
			}
		}

		} catch (Exception e) {
			return e;
		}
		return null;
	}

	public void cascadeDelete(@NotNull Document.Calculation.Item eso, boolean keepSelf) {
		// Nested taxes are removed from Realm before the item itself, since the list can no longer
		// be read once its owner is deleted. With keepSelf true, only the children are removed.
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) eso);
		{
			RealmList<RealmDocumentCalculationTax> entityList = esc.get_taxes();
			if (entityList != null) {
				entityList.deleteAllFromRealm();
			}
		}
		if (!keepSelf) {
			RealmObject.deleteFromRealm(esc);
		}
	}

	public boolean isDirty(@NotNull Document.Calculation.Item eso) {
		// The item counts as dirty only when a tax entry is dirty; it has no flag of its own here.
		boolean dirty = false;
		Document.Calculation.Item esc = eso;
		if (esc != null) {
			List<Document.Calculation.Tax> entityList = esc.getTaxes();
			dirty = EntityClassInfo.Companion.anyDirty(entityList);
		}

		return dirty;
	}

	public void setDirty(@NotNull Document.Calculation.Item eso, boolean value) {
		// Sets the flag on each tax entry and expects a non-null taxes list, as newInstance
		// provides.
		Document.Calculation.Item esc = eso;
		if (esc != null) {
			List<Document.Calculation.Tax> entityList = esc.getTaxes();
			EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Tax.class);
			for (Document.Calculation.Tax entity : entityList) {
				entityClassInfo.setDirty(entity, value);
			}
		}
	}

	public boolean isPartial(@NotNull Document.Calculation.Item eso) {
		// Partial state, like dirty state, comes only from the tax entries.
		boolean dirty = false;
		Document.Calculation.Item esc = eso;
		if (esc != null) {
			List<Document.Calculation.Tax> entityList = esc.getTaxes();
			dirty = EntityClassInfo.Companion.anyPartial(entityList);
		}

		return dirty;
	}

	public void setPartial(@NotNull Document.Calculation.Item eso, boolean value) {
		// Pushes the partial flag down to each tax entry and expects a non-null taxes list.
		Document.Calculation.Item esc = eso;
		if (esc != null) {
			List<Document.Calculation.Tax> entityList = esc.getTaxes();
			EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Tax.class);
			for (Document.Calculation.Tax entity : entityList) {
				entityClassInfo.setPartial(entity, value);
			}
		}
	}

	@Nullable
	public <V> V getFieldValue(@NotNull Document.Calculation.Item eso, @NotNull String fieldName) {
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) eso);
		if (fieldName.equals("_id")) {
			V value = ((V) esc.get_id());
			return value;
		} else if (fieldName.equals("itemId")) {
			V value = ((V) esc.getItemId());
			return value;
		} else if (fieldName.equals("subTotal")) {
			V value = ((V) ((Long) esc.getSubTotal()));
			return value;
		} else if (fieldName.equals("total")) {
			V value = ((V) ((Long) esc.getTotal()));
			return value;
		} else if (fieldName.equals("_taxes")) {
			V value = ((V) esc.get_taxes());
			return value;
		} else if (fieldName.equals("totalTax")) {
			V value = ((V) ((Long) esc.getTotalTax()));
			return value;
		} else if (fieldName.equals("totalDiscount")) {
			V value = ((V) ((Long) esc.getTotalDiscount()));
			return value;
		} else if (fieldName.equals("totalWithholding")) {
			V value = ((V) ((Long) esc.getTotalWithholding()));
			return value;
		} else if (fieldName.equals("totalReverseChargeTax")) {
			V value = ((V) ((Long) esc.getTotalReverseChargeTax()));
			return value;
		} else {
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem doesn't have field: %s", fieldName));
		}

	}

	public <V> void setFieldValue(@NotNull Document.Calculation.Item eso, @NotNull String fieldName, @Nullable V value) {
		// Uses the same names as getFieldValue. The value must already have the field's type or
		// the cast throws ClassCastException, and _taxes replaces the backing RealmList directly.
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) eso);
		if (fieldName.equals("_id")) {
			esc.set_id(((String) value));
		} else if (fieldName.equals("itemId")) {
			esc.setItemId(((String) value));
		} else if (fieldName.equals("subTotal")) {
			esc.setSubTotal(((Long) value));
		} else if (fieldName.equals("total")) {
			esc.setTotal(((Long) value));
		} else if (fieldName.equals("_taxes")) {
			esc.set_taxes(((RealmList<RealmDocumentCalculationTax>) value));
		} else if (fieldName.equals("totalTax")) {
			esc.setTotalTax(((Long) value));
		} else if (fieldName.equals("totalDiscount")) {
			esc.setTotalDiscount(((Long) value));
		} else if (fieldName.equals("totalWithholding")) {
			esc.setTotalWithholding(((Long) value));
		} else if (fieldName.equals("totalReverseChargeTax")) {
			esc.setTotalReverseChargeTax(((Long) value));
		} else {
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem doesn't have field: %s", fieldName));
		}

	}

	public void ensureBacklinks(@NotNull Document.Calculation.Item eso) {
		// The tax class sets up backlinks for each tax entry, so the taxes list must be non-null.
		RealmDocumentCalculationItem esc = ((RealmDocumentCalculationItem) eso);
		{
			List<Document.Calculation.Tax> entityList = esc.getTaxes();
			for (Document.Calculation.Tax entity : entityList) {
				EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Tax.class);
				entityClassInfo.ensureBacklinks(entity);
			}
		}
	}

	@Nullable
	public String getServerPrimaryKeyValue(@Nullable Document.Calculation.Item eso) {
		return null;
	}

	@Nullable
	public String getUniquePropertyValue(@Nullable Document.Calculation.Item eso) {
		return null;
	}

	@Nullable
	public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> serializedMap) {
		return null;
	}

}
