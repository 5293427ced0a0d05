/*
 * Maps the deposit part of a calculation's payments between JSON, a Realm-backed object and
 * generic field access. evaluateJsonMap reads known JSON fields into a map, applyJsonMap copies
 * the entries present onto a RealmDocumentCalculationPaymentsDeposit, and copyToJson writes all
 * fields back. The deposit has no nested entities, so cascadeDelete touches only the object itself
 * and the dirty, partial and backlink methods do nothing. The methods that read or write fields
 * cast to RealmDocumentCalculationPaymentsDeposit, so instances should come from newInstance or
 * clone.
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
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentCalculationPaymentsDepositEntityClassInfo implements EntityClassInfo<Document.Calculation.Payments.Deposit> {
	@NotNull
	public Class<Document.Calculation.Payments.Deposit> getEntityClass() {
		return Document.Calculation.Payments.Deposit.class;
	}

	@Nullable
	public String getServerPrimaryKeyFieldName() {
		return null;
	}

	@Nullable
	public String getUniquePropertyFieldName() {
		return null;
	}

	/**
	 * Lists the accepted JSON names and their Gson read types: percentage as Double, the three
	 * amounts as Long, and state as the deposit's State type. Any other name is skipped.
	 */
	private static final Map<String, TypeToken> deserializeFields;
	static {
		Map<String, TypeToken> map = new HashMap<>();

		map.put("percentage", new TypeToken<Double>(){});
		map.put("total_amount", new TypeToken<Long>(){});
		map.put("amount_remaining", new TypeToken<Long>(){});
		map.put("amount_paid", new TypeToken<Long>(){});
		map.put("state", new TypeToken<Document.Calculation.Payments.Deposit.State>(){});

		deserializeFields = map;
	}

	@NotNull
	public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader input) throws IOException {
		Map<String, Object> output = new HashMap();
		// A JSON null gives an empty map, so applying it changes nothing.
		if ((input.peek() == JsonToken.NULL)) {
			input.nextNull();
			return output;
		}
		input.beginObject();
		while (input.hasNext()) {
			String fieldName = input.nextName();
			// Example: {"amount_paid": 200, "extra": true} yields {amount_paid=200L}. The "extra"
			// value is consumed by skipValue, so the reader stays aligned on the next name.
			TypeToken fieldTypeToken = deserializeFields.get(fieldName);
			if ((fieldTypeToken != null)) {
				TypeAdapter fieldAdapter = gson.getAdapter(fieldTypeToken);
				Object fieldValue = fieldAdapter.read(input);
				output.put(fieldName, fieldValue);

				continue;
			}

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
	 * Only keys present in the map are set, so omitted fields keep their values. isPartial has no
	 * effect here because nothing is nested.
	 */
	public void applyJsonMap(@NotNull Document.Calculation.Payments.Deposit eso, @NotNull Map<String, ?> m, boolean isPartial) {
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) eso);
		if (m.containsKey("percentage")) {
			Double value = (Double) m.get("percentage");

			esc.setPercentage(value);
		}
		if (m.containsKey("total_amount")) {
			Long value = (Long) m.get("total_amount");

			esc.setTotalAmount(value);
		}
		if (m.containsKey("amount_remaining")) {
			Long value = (Long) m.get("amount_remaining");

			esc.setAmountRemaining(value);
		}
		if (m.containsKey("amount_paid")) {
			Long value = (Long) m.get("amount_paid");

			esc.setAmountPaid(value);
		}
		if (m.containsKey("state")) {
			Document.Calculation.Payments.Deposit.State value = (Document.Calculation.Payments.Deposit.State) m.get("state");

			esc.setState(value);
		}
	}

	public void copyToJson(@Nullable Document.Calculation.Payments.Deposit eso, @NotNull Gson gson, @NotNull JsonWriter output) throws IOException {
		if (eso == null) {
			output.nullValue();
			return;
		}
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) eso);
		output.beginObject();
		output.name("percentage");
		// All five fields appear in every output in this order, with percentage written as a
		// Double and the amounts as Long.
		double value00 = esc.getPercentage();
		gson.getAdapter(new TypeToken<Double>(){}).write(output, value00);

		output.name("total_amount");
		long value01 = esc.getTotalAmount();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value01);

		output.name("amount_remaining");
		long value02 = esc.getAmountRemaining();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value02);

		output.name("amount_paid");
		long value03 = esc.getAmountPaid();
		gson.getAdapter(new TypeToken<Long>(){}).write(output, value03);

		output.name("state");
		Document.Calculation.Payments.Deposit.State value04 = esc.getState();
		gson.getAdapter(new TypeToken<Document.Calculation.Payments.Deposit.State>(){}).write(output, value04);

		output.endObject();
	}

	@NotNull
	public Document.Calculation.Payments.Deposit newInstance(boolean doInit, @Nullable Entity parent) {
		RealmDocumentCalculationPaymentsDeposit eso = new RealmDocumentCalculationPaymentsDeposit();
		eso.set_id(Entity.Companion.generateId());
		Document.Calculation.Payments.Deposit.Companion.getInitBlock().invoke(eso);
		return eso;
	}

	@Nullable
	public Class<? extends Dao<Document.Calculation.Payments.Deposit, ?>> getDaoClass() {
		return null;
	}

	@NotNull
	public Document.Calculation.Payments.Deposit clone(@NotNull Document.Calculation.Payments.Deposit src, @Nullable Document.Calculation.Payments.Deposit target, boolean copyPrimaryKey, @Nullable Entity parent) {
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) src);
		// A new instance already has a fresh id, which copyPrimaryKey replaces with the source id.
		// All other fields are copied as plain values.
		RealmDocumentCalculationPaymentsDeposit clone = ((RealmDocumentCalculationPaymentsDeposit) ((target == null) ? newInstance(false, parent) : target));
		if (copyPrimaryKey) {
			clone.set_id(esc.get_id());
		}
		                               clone.setPercentage(esc.getPercentage());
		                               clone.setTotalAmount(esc.getTotalAmount());
		                               clone.setAmountRemaining(esc.getAmountRemaining());
		                               clone.setAmountPaid(esc.getAmountPaid());
		                               clone.setState(esc.getState());

		return clone;
	}

	@Nullable
	public Exception validate(@NotNull Document.Calculation.Payments.Deposit eso) {
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) eso);
		try {
		{
			String value = esc.get_id();
			if (value == null) {
				return new PropertyValidationException("get_id", "java.lang.String", null);
			}
		}
		{
			Document.Calculation.Payments.Deposit.State value = esc.getState();
			if (value == null) {
				return new PropertyValidationException("getState", "com.evmemex.datastore.model.Document.Calculation.Payments.Deposit.State", null);
			}
		}

		} catch (Exception e) {
			return e;
		}
		return null;
	}

	public void cascadeDelete(@NotNull Document.Calculation.Payments.Deposit eso, boolean keepSelf) {
		// With no child objects, only the deposit itself is deleted, and keepSelf true leaves
		// Realm untouched.
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) eso);
		if (!keepSelf) {
			RealmObject.deleteFromRealm(esc);
		}
	}

	public boolean isDirty(@NotNull Document.Calculation.Payments.Deposit eso) {
		// Always false, because the deposit has no nested entities that could be dirty or partial.
		boolean dirty = false;
		return dirty;
	}

	public void setDirty(@NotNull Document.Calculation.Payments.Deposit eso, boolean value) {
	}

	public boolean isPartial(@NotNull Document.Calculation.Payments.Deposit eso) {
		boolean dirty = false;
		return dirty;
	}

	public void setPartial(@NotNull Document.Calculation.Payments.Deposit eso, boolean value) {
	}

	@Nullable
	public <V> V getFieldValue(@NotNull Document.Calculation.Payments.Deposit eso, @NotNull String fieldName) {
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) eso);
		if (fieldName.equals("_id")) {
			V value = ((V) esc.get_id());
			return value;
		} else if (fieldName.equals("percentage")) {
			V value = ((V) ((Double) esc.getPercentage()));
			return value;
		} else if (fieldName.equals("totalAmount")) {
			V value = ((V) ((Long) esc.getTotalAmount()));
			return value;
		} else if (fieldName.equals("amountRemaining")) {
			V value = ((V) ((Long) esc.getAmountRemaining()));
			return value;
		} else if (fieldName.equals("amountPaid")) {
			V value = ((V) ((Long) esc.getAmountPaid()));
			return value;
		} else if (fieldName.equals("_state")) {
			V value = ((V) esc.get_state());
			return value;
		} else {
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit doesn't have field: %s", fieldName));
		}

	}

	/**
	 * The value must already have the field's type, or the cast throws ClassCastException.
	 */
	public <V> void setFieldValue(@NotNull Document.Calculation.Payments.Deposit eso, @NotNull String fieldName, @Nullable V value) {
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) eso);
		if (fieldName.equals("_id")) {
			esc.set_id(((String) value));
		} else if (fieldName.equals("percentage")) {
			esc.setPercentage(((Double) value));
		} else if (fieldName.equals("totalAmount")) {
			esc.setTotalAmount(((Long) value));
		} else if (fieldName.equals("amountRemaining")) {
			esc.setAmountRemaining(((Long) value));
		} else if (fieldName.equals("amountPaid")) {
			esc.setAmountPaid(((Long) value));
		} else if (fieldName.equals("_state")) {
			esc.set_state(((String) value));
		} else {
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit doesn't have field: %s", fieldName));
		}

	}

	/**
	 * There is nothing to link, as the deposit holds no child entities.
	 */
	public void ensureBacklinks(@NotNull Document.Calculation.Payments.Deposit eso) {
		RealmDocumentCalculationPaymentsDeposit esc = ((RealmDocumentCalculationPaymentsDeposit) eso);
	}

	@Nullable
	public String getServerPrimaryKeyValue(@Nullable Document.Calculation.Payments.Deposit eso) {
		return null;
	}

	@Nullable
	public String getUniquePropertyValue(@Nullable Document.Calculation.Payments.Deposit eso) {
		return null;
	}

	@Nullable
	public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> serializedMap) {
		return null;
	}

}
