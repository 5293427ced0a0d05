/*
 * Maps the payments section of company settings between JSON, a Realm-backed RealmPayments object
 * and generic by-name field access. JSON is read in two phases. evaluateJsonMap turns a JSON
 * object into a map keyed by wire names and keeps only the known keys. applyJsonMap later writes
 * that map onto an entity, so a key missing from the JSON leaves the stored value alone. The
 * nested ach_debit, card_payments, merchant_financing and i2g_money objects are handed to the
 * EntityClassInfo looked up for each child class, and the same delegation drives cloning, deletion
 * and the dirty and partial flags. Methods that touch fields cast the entity to RealmPayments, so
 * any other implementation fails with a ClassCastException.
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
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableCompanySettings;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state, only the static key table, so one instance can serve any number of
 * entities.
 */
public class CompanySettingsPaymentsEntityClassInfo implements EntityClassInfo<CompanySettings.Payments> {

    /**
     * Wire name to the Gson type used to read that key's value. A key not listed here is skipped
     * when reading, so a new JSON property needs an entry here and a matching branch in
     * applyJsonMap. Nested objects are read as JsonMapEntity, whose map is later applied by the
     * child class's own EntityClassInfo. The raw TypeToken means adapter results come back as
     * plain Object and are cast in applyJsonMap.
     */
    private static final Map<String,TypeToken> deserializeFields = new HashMap<String,TypeToken>();
    static {
        deserializeFields.put("fee_pass_through_enabled", new TypeToken<Boolean>() {});
        deserializeFields.put("paypal_ec_email", new TypeToken<String>() {});
        deserializeFields.put("paypal_ec_enabled", new TypeToken<Boolean>() {});
        deserializeFields.put("eligible_for_fee_pass_through", new TypeToken<Boolean>() {});
        deserializeFields.put("fpt_fees_description", new TypeToken<String>() {});
        deserializeFields.put("pending_fee_pass_through_terms_url", new TypeToken<String>() {});
        deserializeFields.put("tip_enabled", new TypeToken<Boolean>() {});
        deserializeFields.put("underwriting_url", new TypeToken<String>() {});
        deserializeFields.put("paypal_onboarding_url", new TypeToken<String>() {});
        deserializeFields.put("allowed_by_partner", new TypeToken<Boolean>() {});
        deserializeFields.put("card_payment_fees_description", new TypeToken<String>() {});
        deserializeFields.put("is_prohibited", new TypeToken<Boolean>() {});
        deserializeFields.put("paypal_ec_status", new TypeToken<CompanySettings.Payments.PayPalStatus>() {});
        deserializeFields.put("ach_debit", new TypeToken<JsonMapEntity<CompanySettings.Payments.AchDebit>>() {});
        deserializeFields.put("card_payments", new TypeToken<JsonMapEntity<CompanySettings.Payments.CardPayments>>() {});
        deserializeFields.put("i2g_money", new TypeToken<JsonMapEntity<CompanySettings.Payments.I2gMoney>>() {});
        deserializeFields.put("merchant_financing", new TypeToken<JsonMapEntity<CompanySettings.Payments.MerchantFinancing>>() {});
    }

    @Override
    public Class<CompanySettings.Payments> getEntityClass() { return CompanySettings.Payments.class; }

    @Override
    public Map<String,Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String,Object> map = new HashMap<String,Object>();

        // A JSON null where the object should be is consumed, so the reader stays aligned for the
        // caller. An empty map comes back, and applying it changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        // The reader must sit on the value itself, not on its name; beginObject throws on any
        // other token.
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // Example: {"tip_enabled":true,"foo":[1,2]} yields the map {tip_enabled=true}. "foo"
            // has no token, so skipValue discards its whole value, arrays and nested objects
            // included.
            TypeToken typeToken = deserializeFields.get(key);
            if (typeToken != null) {
                // For the Boolean and String entries, Gson's built-in adapters read a JSON null as
                // null. The key is still put, so applyJsonMap sees containsKey true and stores
                // null instead of keeping the old value.
                Object v = gson.getAdapter(typeToken).read(reader);
                map.put(key, v);
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever the
        // caller reads next.
        reader.endObject();
        return map;
    }

    @Override
    public void applyJsonMap(CompanySettings.Payments entity, Map<String,?> map, boolean isNew) {
        // Only RealmPayments has the setters and child accessors used below; the map carries wire
        // names, not property names.
        final RealmPayments _entity = (RealmPayments)entity;


        // containsKey, not a null check, tells an absent key from an explicit null. An absent key
        // keeps the current value, while a present key with a null value writes null.
        if (map.containsKey("fee_pass_through_enabled")) _entity.setFeePassThroughEnabled((Boolean)map.get("fee_pass_through_enabled"));
        if (map.containsKey("paypal_ec_email")) _entity.setPaypalEcEmail((String)map.get("paypal_ec_email"));
        if (map.containsKey("paypal_ec_enabled")) _entity.setPaypalEcEnabled((Boolean)map.get("paypal_ec_enabled"));
        if (map.containsKey("eligible_for_fee_pass_through")) _entity.setEligibleForFeePassThrough((Boolean)map.get("eligible_for_fee_pass_through"));
        if (map.containsKey("fpt_fees_description")) _entity.setFptFeesDescription((String)map.get("fpt_fees_description"));
        if (map.containsKey("pending_fee_pass_through_terms_url")) _entity.setPendingFeePassThroughTermsUrl((String)map.get("pending_fee_pass_through_terms_url"));
        // The wire name tip_enabled feeds the tipsEnabled property, and is_prohibited further down
        // feeds paymentAccountProhibited. copyToJson writes the same wire names back, so a
        // read-write round trip keeps the keys.
        if (map.containsKey("tip_enabled")) _entity.setTipsEnabled((Boolean)map.get("tip_enabled"));
        if (map.containsKey("underwriting_url")) _entity.setUnderwritingUrl((String)map.get("underwriting_url"));
        if (map.containsKey("paypal_onboarding_url")) _entity.setPaypalOnboardingUrl((String)map.get("paypal_onboarding_url"));
        if (map.containsKey("allowed_by_partner")) _entity.setAllowedByPartner((Boolean)map.get("allowed_by_partner"));
        if (map.containsKey("card_payment_fees_description")) _entity.setCardPaymentFeesDescription((String)map.get("card_payment_fees_description"));
        if (map.containsKey("is_prohibited")) _entity.setPaymentAccountProhibited((Boolean)map.get("is_prohibited"));
        if (map.containsKey("paypal_ec_status")) _entity.setPaypalEcStatus((CompanySettings.Payments.PayPalStatus)map.get("paypal_ec_status"));
        // ach_debit, card_payments and merchant_financing are applied into the child object
        // already on the entity, the one newInstance created, not into a new one. The child's
        // EntityClassInfo then applies only the keys present in its own map, and isNew is passed
        // through unchanged.
        if (map.containsKey("ach_debit")) {
            JsonMapEntity value = (JsonMapEntity)map.get("ach_debit");
            EntityClassInfo<CompanySettings.Payments.AchDebit> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class);
            entityClassInfo.applyJsonMap(_entity.getAchDebit(), value.getMap(), isNew);
        }
        if (map.containsKey("card_payments")) {
            JsonMapEntity value = (JsonMapEntity)map.get("card_payments");
            EntityClassInfo<CompanySettings.Payments.CardPayments> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class);
            entityClassInfo.applyJsonMap(_entity.getCardPayments(), value.getMap(), isNew);
        }
        if (map.containsKey("merchant_financing")) {
            JsonMapEntity value = (JsonMapEntity)map.get("merchant_financing");
            EntityClassInfo<CompanySettings.Payments.MerchantFinancing> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.class);
            entityClassInfo.applyJsonMap(_entity.getMerchantFinancing(), value.getMap(), isNew);
        }
        // i2g_money is the one child that may be missing, so it is created on demand and can be
        // cleared. If the stored child is null and the map holds a value, a child is made with
        // this entity as parent, attached, then filled. A null value in the map sets the child to
        // null. A created child always gets isNew true, whatever isNew says.
        if (map.containsKey("i2g_money")) {
            JsonMapEntity value = (JsonMapEntity)map.get("i2g_money");
            EntityClassInfo<CompanySettings.Payments.I2gMoney> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class);
            MutableCompanySettings.MutablePayments.MutableI2gMoney nestedEntity = _entity.getI2gMoney();
            if (value != null) {
                if (nestedEntity == null) {
                    nestedEntity = (MutableCompanySettings.MutablePayments.MutableI2gMoney)entityClassInfo.newInstance(true, _entity);
                    _entity.setI2gMoney(nestedEntity);
                }
                entityClassInfo.applyJsonMap(nestedEntity, value.getMap(), isNew);
            } else {
                _entity.setI2gMoney(null);
            }    
        }

    }

    @Override
    public void copyToJson(CompanySettings.Payments entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity becomes JSON null, the same form evaluateJsonMap turns into an empty map.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        final RealmPayments _entity = (RealmPayments)entity;

        // Every wire name in deserializeFields is written here, in a fixed order, including those
        // whose value is null. Whether a null pair actually appears depends on the JsonWriter's
        // serializeNulls setting, since nullValue drops the pending name when that is off.
        // Properties without a wire name, such as the id and the available card types, are not
        // written.
        writer.beginObject();

        writer.name("fee_pass_through_enabled");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, _entity.getFeePassThroughEnabled());
        writer.name("paypal_ec_email");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, _entity.getPaypalEcEmail());
        writer.name("paypal_ec_enabled");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, _entity.getPaypalEcEnabled());
        writer.name("eligible_for_fee_pass_through");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, _entity.getEligibleForFeePassThrough());
        writer.name("fpt_fees_description");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, _entity.getFptFeesDescription());
        writer.name("pending_fee_pass_through_terms_url");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, _entity.getPendingFeePassThroughTermsUrl());
        writer.name("tip_enabled");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, _entity.getTipsEnabled());
        writer.name("underwriting_url");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, _entity.getUnderwritingUrl());
        writer.name("paypal_onboarding_url");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, _entity.getPaypalOnboardingUrl());
        writer.name("allowed_by_partner");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, _entity.getAllowedByPartner());
        writer.name("card_payment_fees_description");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, _entity.getCardPaymentFeesDescription());
        writer.name("is_prohibited");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, _entity.isPaymentAccountProhibited());
        writer.name("paypal_ec_status");
        gson.getAdapter(new TypeToken<CompanySettings.Payments.PayPalStatus>(){}).write(writer, _entity.getPaypalEcStatus());
        writer.name("ach_debit");
        // Nested children go through the adapter Gson holds for the child model type, not through
        // JsonMapEntity. How a child is written is decided by that adapter.
        gson.getAdapter(new TypeToken<CompanySettings.Payments.AchDebit>(){}).write(writer, _entity.getAchDebit());
        writer.name("card_payments");
        gson.getAdapter(new TypeToken<CompanySettings.Payments.CardPayments>(){}).write(writer, _entity.getCardPayments());
        writer.name("i2g_money");
        gson.getAdapter(new TypeToken<CompanySettings.Payments.I2gMoney>(){}).write(writer, _entity.getI2gMoney());
        writer.name("merchant_financing");
        gson.getAdapter(new TypeToken<CompanySettings.Payments.MerchantFinancing>(){}).write(writer, _entity.getMerchantFinancing());

        writer.endObject();
    }

    /**
     * Every instance gets a fresh id. ach_debit and card_payments are always created because
     * validate rejects their absence, and merchant_financing because the model requires it.
     * i2g_money stays null until supplied. The init block runs last so it sees the nested children.
     */
    @Override
    public CompanySettings.Payments newInstance(boolean isNew, Entity parent) {
        // Each call generates a new id, so two instances never start with the same one. clone
        // overwrites it only when keepIds is set.
        final RealmPayments _entity = new RealmPayments();
        _entity.set_id(Entity.Companion.generateId());
        EntityClassInfo<CompanySettings.Payments.AchDebit> f0 = EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class);
        // Each child is built with the new Payments object as its parent, before the init block
        // runs.
        _entity.setAchDebit(f0.newInstance(isNew, _entity));
        EntityClassInfo<CompanySettings.Payments.CardPayments> f1 = EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class);
        _entity.setCardPayments(f1.newInstance(isNew, _entity));
        EntityClassInfo<CompanySettings.Payments.MerchantFinancing> f2 = EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.class);
        _entity.setMerchantFinancing((MutableCompanySettings.MutablePayments.MutableMerchantFinancing)f2.newInstance(isNew, _entity));
        // The init block receives the fully wired object, children included, and may change any of
        // its defaults.
        CompanySettings.Payments.Companion.getInitBlock().invoke(_entity);
        return _entity;
    }

    @Override
    public CompanySettings.Payments clone(CompanySettings.Payments src, CompanySettings.Payments dest, boolean keepIds, Entity parent) {
        final RealmPayments _src = (RealmPayments)src;
        // When dest is null, a fresh instance is built with isNew false. That also gives it a new
        // id and new ACH, card and merchant children, and the clones below then replace those
        // children.
        final RealmPayments _dest = dest != null ? (RealmPayments)dest : (RealmPayments)newInstance(false, parent);

        // Without keepIds, dest keeps its own id, so the copy and the source can exist side by
        // side.
        if (keepIds) _dest.set_id(_src.get_id());
        _dest.setFeePassThroughEnabled(_src.getFeePassThroughEnabled());
        _dest.setPaypalEcEmail(_src.getPaypalEcEmail());
        _dest.setPaypalEcEnabled(_src.getPaypalEcEnabled());
        _dest.setEligibleForFeePassThrough(_src.getEligibleForFeePassThrough());
        _dest.setFptFeesDescription(_src.getFptFeesDescription());
        _dest.setPendingFeePassThroughTermsUrl(_src.getPendingFeePassThroughTermsUrl());
        _dest.setTipsEnabled(_src.getTipsEnabled());
        _dest.setUnderwritingUrl(_src.getUnderwritingUrl());
        _dest.setPaypalOnboardingUrl(_src.getPaypalOnboardingUrl());
        _dest.setAllowedByPartner(_src.getAllowedByPartner());
        _dest.setCardPaymentFeesDescription(_src.getCardPaymentFeesDescription());
        _dest.setPaymentAccountProhibited(_src.isPaymentAccountProhibited());
        _dest.setPaypalEcStatus(_src.getPaypalEcStatus());
        // Each child is cloned into a new object (dest null) with _dest as parent, so source and
        // copy never share a child object. A null child in the source clears the copy's child.
        if (_src.getAchDebit() != null) {
            CompanySettings.Payments.AchDebit v = (CompanySettings.Payments.AchDebit)_src.getAchDebit();
            EntityClassInfo<CompanySettings.Payments.AchDebit> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class);
            _dest.setAchDebit(entityClassInfo.clone(v, null, keepIds, _dest));
        } else {
            _dest.setAchDebit(null);
        }
        if (_src.getCardPayments() != null) {
            CompanySettings.Payments.CardPayments v = (CompanySettings.Payments.CardPayments)_src.getCardPayments();
            EntityClassInfo<CompanySettings.Payments.CardPayments> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class);
            _dest.setCardPayments(entityClassInfo.clone(v, null, keepIds, _dest));
        } else {
            _dest.setCardPayments(null);
        }
        // merchant_financing has no else branch. When the source's child is null, dest keeps the
        // one it already had, which for a fresh dest is the one newInstance made.
        if (_src.getMerchantFinancing() != null) {
            EntityClassInfo<CompanySettings.Payments.MerchantFinancing> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.class);
            _dest.setMerchantFinancing((MutableCompanySettings.MutablePayments.MutableMerchantFinancing)entityClassInfo.clone(_src.getMerchantFinancing(), null, keepIds, _dest));
        }
        if (_src.getI2gMoney() != null) {
            MutableCompanySettings.MutablePayments.MutableI2gMoney v = (MutableCompanySettings.MutablePayments.MutableI2gMoney)_src.getI2gMoney();
            EntityClassInfo<CompanySettings.Payments.I2gMoney> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class);
            _dest.setI2gMoney((MutableCompanySettings.MutablePayments.MutableI2gMoney)entityClassInfo.clone(v, null, keepIds, _dest));
        } else {
            _dest.setI2gMoney(null);
        }

        return _dest;
    }

    @Override
    public Exception validate(CompanySettings.Payments entity) {
        // The cast sits outside the try, so an entity of another class throws instead of being
        // returned.
        final RealmPayments _entity = (RealmPayments)entity;
        // Failures are returned, not thrown, and the first failing check wins, in the order id,
        // PayPal status, ACH debit, card payments. A null result means valid. Any exception a
        // getter throws inside the block, such as the NullPointerException from a null entity,
        // becomes the result too.
        try {
            if (_entity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            // Only these four are required; the scalar flags, texts and URLs, merchant_financing
            // and i2g_money may all be null and still pass.
            if (_entity.getPaypalEcStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("getPaypalEcStatus", "com.evmemex.datastore.model.CompanySettings.Payments.PayPalStatus", null);
            }
            if (_entity.getAchDebit() == null) {
                return new EntityClassInfo.PropertyValidationException("getAchDebit", "com.evmemex.datastore.model.CompanySettings.Payments.AchDebit", null);
            }
            if (_entity.getCardPayments() == null) {
                return new EntityClassInfo.PropertyValidationException("getCardPayments", "com.evmemex.datastore.model.CompanySettings.Payments.CardPayments", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(CompanySettings.Payments entity, boolean ignoreMissing) {
        // Works on the underscore storage accessors, which hold the Realm objects themselves.
        final RealmPayments _entity = (RealmPayments)entity;
        // deleteAllFromRealm removes the list's element objects from the Realm, not only the links
        // to them.
        if (_entity.get_availableCardTypes() != null) {
            _entity.get_availableCardTypes().deleteAllFromRealm();
        }
        if (_entity.get_achDebit() != null) {
            // Children are passed ignoreMissing false, so each child deletes itself after its own
            // children. The parent goes last because a deleted Realm object is invalid and its
            // links could no longer be read.
            EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class).cascadeDelete(_entity.get_achDebit(), false);
        }
        if (_entity.get_cardPayments() != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class).cascadeDelete(_entity.get_cardPayments(), false);
        }
        if (_entity.get_i2gMoney() != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class).cascadeDelete(_entity.get_i2gMoney(), false);
        }
        if (_entity.get_merchantFinancing() != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.MerchantFinancing.class).cascadeDelete(_entity.get_merchantFinancing(), false);
        }
        // With ignoreMissing true, only the list items and children are removed, and the Payments
        // object itself stays in the Realm.
        if(!ignoreMissing) RealmObject.deleteFromRealm(_entity);
    }

    @Override
    public boolean isDirty(CompanySettings.Payments entity) {
        // A null entity is never dirty. Otherwise the answer comes from the ACH, card-payments and
        // i2g_money children, checked left to right with short-circuit, so the Payments scalar
        // fields and merchant_financing never count. i2g_money may be null, and that null is
        // passed to its class info unchanged.
        if (entity == null) return false;
        return (
            EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class).isDirty(entity.getAchDebit()) ||
            EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class).isDirty(entity.getCardPayments()) ||
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class).isDirty(entity.getI2gMoney())
        );
    }

    @Override
    public void setDirty(CompanySettings.Payments entity, boolean isDirty) {
        // Pushes the flag down to the same three children that isDirty reads. A null entity is
        // ignored, and merchant_financing is not touched.
        if (entity != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class).setDirty(entity.getAchDebit(), isDirty);
            EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class).setDirty(entity.getCardPayments(), isDirty);
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class).setDirty(entity.getI2gMoney(), isDirty);

        }
    }

    @Override
    public boolean isPartial(CompanySettings.Payments entity) {
        // Same rule as isDirty: null is never partial, and the answer comes only from the ACH,
        // card-payments and i2g_money children.
        if (entity == null) return false;
        return (
            EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class).isPartial(entity.getAchDebit()) ||
            EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class).isPartial(entity.getCardPayments()) ||
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class).isPartial(entity.getI2gMoney())
        );
    }

    @Override
    public void setPartial(CompanySettings.Payments entity, boolean isPartial) {
        // Sets the flag on those three children only; a null entity does nothing.
        if (entity != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class).setPartial(entity.getAchDebit(), isPartial);
            EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class).setPartial(entity.getCardPayments(), isPartial);
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class).setPartial(entity.getI2gMoney(), isPartial);

        }
    }

    //
    // Property Getters/Setters
    //

    @Override
    public <V> V getFieldValue(CompanySettings.Payments entity, String fieldName) {
        // fieldName is a Realm property name, not a wire name. Example: "tipsEnabled" returns the
        // Boolean, while "tip_enabled" matches nothing and throws. _paypalEcStatus gives the
        // stored form of the status as stored. The unchecked cast to V is not checked here, so a
        // wrong V fails later where the caller uses the value.
        final RealmPayments _entity = (RealmPayments)entity;
        if(fieldName.equals("_id")) return (V)_entity.get_id();
        if(fieldName.equals("_underwritingCurrency")) return (V)_entity.get_underwritingCurrency();
        if(fieldName.equals("feePassThroughEnabled")) return (V)(Boolean)_entity.getFeePassThroughEnabled();
        if(fieldName.equals("paypalEcEmail")) return (V)_entity.getPaypalEcEmail();
        if(fieldName.equals("paypalEcEnabled")) return (V)(Boolean)_entity.getPaypalEcEnabled();
        if(fieldName.equals("_paypalEcStatus")) return (V)_entity.get_paypalEcStatus();
        if(fieldName.equals("eligibleForFeePassThrough")) return (V)(Boolean)_entity.getEligibleForFeePassThrough();
        if(fieldName.equals("fptFeesDescription")) return (V)_entity.getFptFeesDescription();
        if(fieldName.equals("pendingFeePassThroughTermsUrl")) return (V)_entity.getPendingFeePassThroughTermsUrl();
        if(fieldName.equals("tipsEnabled")) return (V)(Boolean)_entity.getTipsEnabled();
        if(fieldName.equals("underwritingUrl")) return (V)_entity.getUnderwritingUrl();
        if(fieldName.equals("paypalOnboardingUrl")) return (V)_entity.getPaypalOnboardingUrl();
        if(fieldName.equals("allowedByPartner")) return (V)(Boolean)_entity.getAllowedByPartner();
        if(fieldName.equals("cardPaymentFeesDescription")) return (V)_entity.getCardPaymentFeesDescription();
        if(fieldName.equals("isPaymentAccountProhibited")) return (V)(Boolean)_entity.isPaymentAccountProhibited();
        // _availableCardTypes and _clientFinancing can be reached only through this accessor and
        // setFieldValue; neither the JSON methods nor clone touch them.
        if(fieldName.equals("_availableCardTypes")) return (V)_entity.get_availableCardTypes();
        if(fieldName.equals("_achDebit")) return (V)_entity.get_achDebit();
        if(fieldName.equals("_cardPayments")) return (V)_entity.get_cardPayments();
        if(fieldName.equals("_i2gMoney")) return (V)_entity.get_i2gMoney();
        if(fieldName.equals("_clientFinancing")) return (V)_entity.get_clientFinancing();
        if(fieldName.equals("_merchantFinancing")) return (V)_entity.get_merchantFinancing();

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPayments doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(CompanySettings.Payments entity, String fieldName, V value) {
        // Each value is cast to the property's stored type, so a value of the wrong type throws
        // ClassCastException before anything is set. Children are set as the raw Realm classes,
        // not the model interfaces.
        final RealmPayments _entity = (RealmPayments)entity;
        if(fieldName.equals("_id")) {
            _entity.set_id((String)value);
        } else if(fieldName.equals("_underwritingCurrency")) {
            _entity.set_underwritingCurrency((String)value);
        } else if(fieldName.equals("feePassThroughEnabled")) {
            _entity.setFeePassThroughEnabled((Boolean)value);
        } else if(fieldName.equals("paypalEcEmail")) {
            _entity.setPaypalEcEmail((String)value);
        } else if(fieldName.equals("paypalEcEnabled")) {
            _entity.setPaypalEcEnabled((Boolean)value);
        } else if(fieldName.equals("_paypalEcStatus")) {
            // The status is set here in its stored String form, bypassing setPaypalEcStatus and
            // its PayPalStatus type.
            _entity.set_paypalEcStatus((String)value);
        } else if(fieldName.equals("eligibleForFeePassThrough")) {
            _entity.setEligibleForFeePassThrough((Boolean)value);
        } else if(fieldName.equals("fptFeesDescription")) {
            _entity.setFptFeesDescription((String)value);
        } else if(fieldName.equals("pendingFeePassThroughTermsUrl")) {
            _entity.setPendingFeePassThroughTermsUrl((String)value);
        } else if(fieldName.equals("tipsEnabled")) {
            _entity.setTipsEnabled((Boolean)value);
        } else if(fieldName.equals("underwritingUrl")) {
            _entity.setUnderwritingUrl((String)value);
        } else if(fieldName.equals("paypalOnboardingUrl")) {
            _entity.setPaypalOnboardingUrl((String)value);
        } else if(fieldName.equals("allowedByPartner")) {
            _entity.setAllowedByPartner((Boolean)value);
        } else if(fieldName.equals("cardPaymentFeesDescription")) {
            _entity.setCardPaymentFeesDescription((String)value);
        } else if(fieldName.equals("isPaymentAccountProhibited")) {
            _entity.setPaymentAccountProhibited((Boolean)value);
        } else if(fieldName.equals("_availableCardTypes")) {
            _entity.set_availableCardTypes((RealmList)value);
        } else if(fieldName.equals("_achDebit")) {
            _entity.set_achDebit((RealmAchDebit)value);
        } else if(fieldName.equals("_cardPayments")) {
            _entity.set_cardPayments((RealmCardPayments)value);
        } else if(fieldName.equals("_i2gMoney")) {
            _entity.set_i2gMoney((RealmI2gMoney)value);
        } else if(fieldName.equals("_clientFinancing")) {
            _entity.set_clientFinancing((RealmClientFinancing)value);
        } else if(fieldName.equals("_merchantFinancing")) {
            _entity.set_merchantFinancing((RealmMerchantFinancing)value);
        } else {
            // An unknown name throws after nothing has been written, so the entity is left
            // unchanged.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPayments doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(CompanySettings.Payments entity) {
        // The ACH and card children are passed without a null check, matching validate's rule that
        // both must exist. i2g_money is optional, so it is walked only when present.
        final RealmPayments _entity = (RealmPayments)entity;
        EntityClassInfo.Companion.from(CompanySettings.Payments.AchDebit.class).ensureBacklinks(_entity.getAchDebit());
        EntityClassInfo.Companion.from(CompanySettings.Payments.CardPayments.class).ensureBacklinks(_entity.getCardPayments());
        if (_entity.getI2gMoney() != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.class).ensureBacklinks(_entity.getI2gMoney());
        }
    }

    //
    // Primary key
    //

    @Override
    public String getLocalPrimaryKeyValue(Map<String,?> map) {
        // Payments has no primary key of its own on either side: each of these four lookups
        // returns null. The only identifier set here is the generated _id.
        return null;
    }
    @Override
    public String getServerPrimaryKeyFieldName() {
        // No server primary key field name exists for this type.
        return null;
    }
    @Override
    public String getServerPrimaryKeyValue(CompanySettings.Payments entity) {
        return null;
    }
    @Override
    public String getServerPrimaryKeyValue(Map<String,?> map) {
        return null;
    }

    //
    // Unique property
    //

    @Override
    public String getUniquePropertyFieldName() {
        // There is no unique property either; the name and both value lookups return null.
        return null;
    }
    @Override
    public String getUniquePropertyValue(CompanySettings.Payments entity) {
        return null;
    }
    @Override
    public String getUniquePropertyValue(Map<String,?> map) {
        return null;
    }

    //
    // Dao
    //
    @Override
    public Class<? extends Dao<CompanySettings.Payments, ?>> getDaoClass() {
        // No Dao class is registered for this type; null is returned.
        return null;
    }
}
