/*
 * Binds the RealmClientContent entity to one row of its Realm table, so each field read or write
 * goes to the database instead of a Java field. The nested column-info class resolves 23 column
 * keys by name from the live schema. Every accessor pairs those keys with the row that
 * realm$injectObjectContext copies from a per-thread context into ProxyState. The static methods
 * move objects across the managed boundary: copyOrUpdate picks update or copy by the string _id,
 * insertOrUpdate writes through native table calls and returns row keys, and createDetachedCopy
 * builds unmanaged copies down to a depth limit. Each one shares a caller's cache, keyed by source
 * object, to avoid duplicate rows and to close link cycles.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmClientContent;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the entity so a managed instance can be handed out wherever RealmClientContent is
 * expected. Every realmGet$/realmSet$ override below replaces the entity's own field storage with
 * row access. The static methods accept any RealmClientContent, managed or not.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy extends RealmClientContent
    implements RealmObjectProxy {

  /**
   * Holds the numeric column key for each persisted property of RealmClientContent. The keys are
   * looked up at runtime rather than fixed, so they always match the schema of the opened file.
   * Every accessor and static helper in this class reads its keys from here.
   */
  static final class RealmClientContentColumnInfo extends ColumnInfo {
    long _idColKey;
    long billingNameColKey;
    long contactNameColKey;
    long billingAddressColKey;
    long _billingAddressDataColKey;
    long shippingAddressColKey;
    long _shippingAddressDataColKey;
    long useBillingForShippingColKey;
    long emailAddressColKey;
    long phoneColKey;
    long mobileColKey;
    long websiteColKey;
    long termsColKey;
    long notesColKey;
    long taxNumberColKey;
    long referenceNumberColKey;
    long latitudeColKey;
    long longitudeColKey;
    long _localeColKey;
    long faxColKey;
    long pagerColKey;
    long otherColKey;
    long territoryColKey;

    RealmClientContentColumnInfo(OsSchemaInfo schemaInfo) {
      // The 23 passed to the base constructor is the column count. It must stay equal to the
      // number of addColumnDetails calls below and to the property count in
      // createExpectedObjectSchemaInfo. Adding a persisted field therefore means changing all
      // three places, plus the copy method.
      super(23);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmClientContent");
      // Each addColumnDetails call finds the named property in the RealmClientContent object
      // schema and returns its key. The Java name and the stored name are passed identically
      // because no property here is renamed.
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.billingNameColKey = addColumnDetails("billingName", "billingName", objectSchemaInfo);
      this.contactNameColKey = addColumnDetails("contactName", "contactName", objectSchemaInfo);
      this.billingAddressColKey = addColumnDetails("billingAddress", "billingAddress", objectSchemaInfo);
      this._billingAddressDataColKey = addColumnDetails("_billingAddressData", "_billingAddressData", objectSchemaInfo);
      this.shippingAddressColKey = addColumnDetails("shippingAddress", "shippingAddress", objectSchemaInfo);
      this._shippingAddressDataColKey = addColumnDetails("_shippingAddressData", "_shippingAddressData", objectSchemaInfo);
      this.useBillingForShippingColKey = addColumnDetails("useBillingForShipping", "useBillingForShipping", objectSchemaInfo);
      this.emailAddressColKey = addColumnDetails("emailAddress", "emailAddress", objectSchemaInfo);
      this.phoneColKey = addColumnDetails("phone", "phone", objectSchemaInfo);
      this.mobileColKey = addColumnDetails("mobile", "mobile", objectSchemaInfo);
      this.websiteColKey = addColumnDetails("website", "website", objectSchemaInfo);
      this.termsColKey = addColumnDetails("terms", "terms", objectSchemaInfo);
      this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
      this.taxNumberColKey = addColumnDetails("taxNumber", "taxNumber", objectSchemaInfo);
      this.referenceNumberColKey = addColumnDetails("referenceNumber", "referenceNumber", objectSchemaInfo);
      this.latitudeColKey = addColumnDetails("latitude", "latitude", objectSchemaInfo);
      this.longitudeColKey = addColumnDetails("longitude", "longitude", objectSchemaInfo);
      this._localeColKey = addColumnDetails("_locale", "_locale", objectSchemaInfo);
      this.faxColKey = addColumnDetails("fax", "fax", objectSchemaInfo);
      this.pagerColKey = addColumnDetails("pager", "pager", objectSchemaInfo);
      this.otherColKey = addColumnDetails("other", "other", objectSchemaInfo);
      this.territoryColKey = addColumnDetails("territory", "territory", objectSchemaInfo);
    }

    /**
     * Builds a snapshot of an existing column-info object. The base constructor receives the
     * mutable flag, and the key fields are then filled by the copy method below.
     */
    RealmClientContentColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmClientContentColumnInfo(this, mutable);
    }

    /**
     * Copies every key field one by one. A field left out of this list would keep the long default
     * of 0 in the destination, so the list must mirror the fields declared above exactly.
     */
    @Override
    protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
      final RealmClientContentColumnInfo src = (RealmClientContentColumnInfo) rawSrcColumnInfo;
      final RealmClientContentColumnInfo dst = (RealmClientContentColumnInfo) rawDstColumnInfo;
      dst._idColKey = src._idColKey;
      dst.billingNameColKey = src.billingNameColKey;
      dst.contactNameColKey = src.contactNameColKey;
      dst.billingAddressColKey = src.billingAddressColKey;
      dst._billingAddressDataColKey = src._billingAddressDataColKey;
      dst.shippingAddressColKey = src.shippingAddressColKey;
      dst._shippingAddressDataColKey = src._shippingAddressDataColKey;
      dst.useBillingForShippingColKey = src.useBillingForShippingColKey;
      dst.emailAddressColKey = src.emailAddressColKey;
      dst.phoneColKey = src.phoneColKey;
      dst.mobileColKey = src.mobileColKey;
      dst.websiteColKey = src.websiteColKey;
      dst.termsColKey = src.termsColKey;
      dst.notesColKey = src.notesColKey;
      dst.taxNumberColKey = src.taxNumberColKey;
      dst.referenceNumberColKey = src.referenceNumberColKey;
      dst.latitudeColKey = src.latitudeColKey;
      dst.longitudeColKey = src.longitudeColKey;
      dst._localeColKey = src._localeColKey;
      dst.faxColKey = src.faxColKey;
      dst.pagerColKey = src.pagerColKey;
      dst.otherColKey = src.otherColKey;
      dst.territoryColKey = src.territoryColKey;
    }
  }

  /**
   * Built once when the class loads and then shared, since the expected schema depends only on the
   * entity definition and not on any opened Realm.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until realm$injectObjectContext runs. Every accessor dereferences them, so a
   * proxy is usable only after injection has bound it to a Realm and a row.
   */
  private RealmClientContentColumnInfo columnInfo;
  private ProxyState<RealmClientContent> proxyState;

  /**
   * The body calls setConstructionFinished on proxyState, so injection must already have filled
   * proxyState by the time this runs. Before that call, setters take their under-construction
   * branch; afterwards they write through the row with validity checks.
   */
  com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Takes the realm, row, column info, accept-default flag and excluded field names from the
   * thread-local context. newProxyInstance and copyOrUpdate fill that context just before calling
   * the constructor. The early return makes a second call a no-op, so a proxy stays bound to the
   * row it was first given even if the context later holds another one.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmClientContentColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmClientContent>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$_id() {
    // Every getter checks the owning Realm before touching the row, so a read in an invalid Realm
    // state, such as a closed Realm, fails at this check. Only after it passes is the value read
    // by column key from the bound row.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  @Override
  public void realmSet$_id(String value) {
    // The primary key may be assigned only while the object is being constructed, and even then
    // the value is dropped because the row already carries its key. Any later call checks the
    // Realm and then always throws. Code that needs a different _id must create a new object
    // instead.
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$billingName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.billingNameColKey);
  }

  @Override
  public void realmSet$billingName(String value) {
    // While under construction, assignments come from the entity's own constructor or
    // initialisers. When the context's accept-default flag is false, as newProxyInstance and
    // copyOrUpdate set it, these assignments are ignored so they cannot overwrite what the row
    // already holds. When the flag is true they go through the Table, with the trailing true
    // marking them as default values.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.billingNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.billingNameColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    // After construction, a write first requires a valid Realm. A null string is then turned into
    // a column null through setNull, and any other value is stored through setString; the column
    // is declared nullable in createExpectedObjectSchemaInfo.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.billingNameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.billingNameColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$contactName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contactNameColKey);
  }

  @Override
  public void realmSet$contactName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.contactNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.contactNameColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.contactNameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.contactNameColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$billingAddress() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.billingAddressColKey);
  }

  @Override
  public void realmSet$billingAddress(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.billingAddressColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.billingAddressColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.billingAddressColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.billingAddressColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public com.evmemex.datastore.realm.entity.RealmAddressData realmGet$_billingAddressData() {
    proxyState.getRealm$realm().checkIfValid();
    // A link column holds either nothing or the key of a RealmAddressData row. The null check
    // comes first so that getLink is only asked for a target that exists, and an empty link reads
    // as null.
    if (proxyState.getRow$realm().isNullLink(columnInfo._billingAddressDataColKey)) {
      return null;
    }
    // Wraps the linked row key in a managed RealmAddressData obtained through the Realm, passing
    // false for accept-default and an empty list of excluded fields.
    return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmAddressData.class, proxyState.getRow$realm().getLink(columnInfo._billingAddressDataColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$_billingAddressData(
      com.evmemex.datastore.realm.entity.RealmAddressData value) {
    // The cast narrows the BaseRealm to Realm, whose copyToRealmOrUpdate is needed below for
    // unmanaged values.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Besides the accept-default check, link setters also honour the context's excluded field
      // names. This lets a caller build the object without this link being set.
      if (proxyState.getExcludeFields$realm().contains("_billingAddressData")) {
        return;
      }
      // An unmanaged address object is first copied into this Realm, so what gets linked is always
      // a managed row. Values that are already managed skip the copy.
      if (value != null && !(RealmObject.isManaged(value))) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      // Null clears the link. Otherwise checkValidObject vets the value before its proxy state is
      // read for the target row key.
      if (value == null) {
        row.nullifyLink(columnInfo._billingAddressDataColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._billingAddressDataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    // Outside construction no copy is made, so the value handed in must already be managed.
    // checkValidObject is what rejects any other value here.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._billingAddressDataColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._billingAddressDataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$shippingAddress() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shippingAddressColKey);
  }

  @Override
  public void realmSet$shippingAddress(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.shippingAddressColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.shippingAddressColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.shippingAddressColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.shippingAddressColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public com.evmemex.datastore.realm.entity.RealmAddressData realmGet$_shippingAddressData() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._shippingAddressDataColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmAddressData.class, proxyState.getRow$realm().getLink(columnInfo._shippingAddressDataColKey), false, Collections.<String>emptyList());
  }

  /**
   * Mirrors the billing link setter on its own column, using its own excluded-field name, so
   * either link can be excluded independently of the other.
   */
  @Override
  public void realmSet$_shippingAddressData(
      com.evmemex.datastore.realm.entity.RealmAddressData value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_shippingAddressData")) {
        return;
      }
      if (value != null && !(RealmObject.isManaged(value))) {
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._shippingAddressDataColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._shippingAddressDataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._shippingAddressDataColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._shippingAddressDataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$useBillingForShipping() {
    proxyState.getRealm$realm().checkIfValid();
    // The boolean column is declared required, so there is no null check and the stored value is
    // returned as is.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useBillingForShippingColKey);
  }

  @Override
  public void realmSet$useBillingForShipping(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.useBillingForShippingColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.useBillingForShippingColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$emailAddress() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailAddressColKey);
  }

  @Override
  public void realmSet$emailAddress(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.emailAddressColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.emailAddressColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.emailAddressColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.emailAddressColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$phone() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneColKey);
  }

  @Override
  public void realmSet$phone(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.phoneColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.phoneColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.phoneColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.phoneColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mobile() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobileColKey);
  }

  @Override
  public void realmSet$mobile(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.mobileColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.mobileColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mobileColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.mobileColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$website() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.websiteColKey);
  }

  @Override
  public void realmSet$website(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.websiteColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.websiteColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.websiteColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.websiteColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$terms() {
    proxyState.getRealm$realm().checkIfValid();
    // terms is a nullable integer column stored as a 64-bit long. isNull is tested first so that
    // an empty cell comes back as null instead of a number.
    if (proxyState.getRow$realm().isNull(columnInfo.termsColKey)) {
      return null;
    }
    // The (int) cast narrows the stored long. Values written by the setter below come from an
    // Integer and always fit: 30 is stored as 30L and read back as 30. A long such as 4294967297,
    // however, would wrap to 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.termsColKey);
  }

  @Override
  public void realmSet$terms(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.termsColKey, row.getObjectKey(), true);
      } else {
        // The Integer is unboxed and widened to long, the storage width of integer columns.
        row.getTable().setLong(columnInfo.termsColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.termsColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.termsColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$notes() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesColKey);
  }

  @Override
  public void realmSet$notes(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.notesColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.notesColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$taxNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.taxNumberColKey);
  }

  @Override
  public void realmSet$taxNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.taxNumberColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.taxNumberColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.taxNumberColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.taxNumberColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$referenceNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceNumberColKey);
  }

  @Override
  public void realmSet$referenceNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.referenceNumberColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.referenceNumberColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.referenceNumberColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.referenceNumberColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$latitude() {
    proxyState.getRealm$realm().checkIfValid();
    // latitude is a nullable double. isNull is checked first so that an unset coordinate reads as
    // null rather than as a number.
    if (proxyState.getRow$realm().isNull(columnInfo.latitudeColKey)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.latitudeColKey);
  }

  @Override
  public void realmSet$latitude(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.latitudeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDouble(columnInfo.latitudeColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.latitudeColKey);
    } else {
      proxyState.getRow$realm().setDouble(columnInfo.latitudeColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$longitude() {
    proxyState.getRealm$realm().checkIfValid();
    // Same nullable-double handling as latitude, applied to the longitude column.
    if (proxyState.getRow$realm().isNull(columnInfo.longitudeColKey)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.longitudeColKey);
  }

  @Override
  public void realmSet$longitude(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.longitudeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDouble(columnInfo.longitudeColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.longitudeColKey);
    } else {
      proxyState.getRow$realm().setDouble(columnInfo.longitudeColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$_locale() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._localeColKey);
  }

  @Override
  public void realmSet$_locale(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo._localeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo._localeColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo._localeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo._localeColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$fax() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faxColKey);
  }

  @Override
  public void realmSet$fax(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.faxColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.faxColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.faxColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.faxColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$pager() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pagerColKey);
  }

  @Override
  public void realmSet$pager(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.pagerColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.pagerColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.pagerColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.pagerColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$other() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.otherColKey);
  }

  @Override
  public void realmSet$other(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.otherColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.otherColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.otherColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.otherColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$territory() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.territoryColKey);
  }

  @Override
  public void realmSet$territory(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.territoryColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.territoryColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.territoryColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.territoryColKey, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder arguments give the class name, 23 persisted properties and 0 computed ones. This
    // is the schema the class reports through getExpectedObjectSchemaInfo, so its names and types
    // must match the column-info lookups above.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmClientContent", false, 23, 0);
    // The three booleans mark primary key, indexed and required. _id is the only primary key and
    // is required, so objects are found and merged by this string.
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "billingName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "contactName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "billingAddress", RealmFieldType.STRING, false, false, false);
    // Link properties carry no nullability flags here. They name RealmAddressData as their target
    // class, and both address-data links point at that same class.
    builder.addPersistedLinkProperty("", "_billingAddressData", RealmFieldType.OBJECT, "RealmAddressData");
    builder.addPersistedProperty("", "shippingAddress", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "_shippingAddressData", RealmFieldType.OBJECT, "RealmAddressData");
    // useBillingForShipping is the only required column besides _id. This matches the primitive
    // boolean accessors, which never produce null.
    builder.addPersistedProperty("", "useBillingForShipping", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "emailAddress", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "phone", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "mobile", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "website", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "terms", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "notes", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "taxNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "referenceNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "latitude", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("", "longitude", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("", "_locale", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "fax", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "pager", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "other", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "territory", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load; nothing here rebuilds it.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given schema on each call, unlike the expected schema, which
   * is fixed.
   */
  public static RealmClientContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmClientContentColumnInfo(schemaInfo);
  }

  // Wraps an existing row in a managed proxy bound to the given realm
  static com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The context must be set before the constructor runs, because injection reads it during
    // construction. Accept-default false keeps the entity's initialisers from overwriting the row,
    // and the empty list excludes no links.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmClientContent.class), false, Collections.<String>emptyList());
    com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy();
    // Clearing right after construction stops a later, unrelated proxy construction on this thread
    // from picking up this realm and row.
    objectContext.clear();
    return obj;
  }

  public static com.evmemex.datastore.realm.entity.RealmClientContent copyOrUpdate(Realm realm,
      RealmClientContentColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmClientContent object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live managed object from another thread is rejected. One already in this Realm's file is
    // returned unchanged, and one from a different file falls through to be copied. Frozen objects
    // skip this block and go through the lookup below like unmanaged ones.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A cache hit means this same source object was already turned into a managed proxy earlier in
    // the current operation. That proxy is returned instead of creating a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.evmemex.datastore.realm.entity.RealmClientContent) cachedRealmObject;
    }

    com.evmemex.datastore.realm.entity.RealmClientContent realmObject = null;
    boolean canUpdate = update;
    // With update requested, the table is searched for a row whose _id equals the source's. No
    // match turns update off for this object, so it is copied as a new row, but the caller's
    // update flag still goes to copy for the linked objects. A match is wrapped in a proxy under
    // the thread context and cached before its fields are written, so cycles resolve to it. The
    // context is cleared in finally even if construction throws.
    if (canUpdate) {
      Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmClientContent.class);
      long pkColumnKey = columnInfo._idColKey;
      String value = object.realmGet$_id();
      long rowIndex = table.findFirstString(pkColumnKey, value);
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // update rewrites the matched row from the source and returns the proxy just built, while copy
    // creates a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row in two phases. First every scalar and string column is gathered in an
   * OsObjectBuilder and the row is created in one go. Then the two address links are resolved,
   * because linked objects may need this object's proxy from the cache.
   */
  public static com.evmemex.datastore.realm.entity.RealmClientContent copy(Realm realm,
      RealmClientContentColumnInfo columnInfo,
      com.evmemex.datastore.realm.entity.RealmClientContent newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.evmemex.datastore.realm.entity.RealmClientContent) cachedRealmObject;
    }

    // The caller's import flags go into the builder used to create the row. The same flags are
    // also passed down when linked address objects are copied.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.evmemex.datastore.realm.entity.RealmClientContent.class), flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo.billingNameColKey, newObject.realmGet$billingName());
    builder.addString(columnInfo.contactNameColKey, newObject.realmGet$contactName());
    builder.addString(columnInfo.billingAddressColKey, newObject.realmGet$billingAddress());
    builder.addString(columnInfo.shippingAddressColKey, newObject.realmGet$shippingAddress());
    builder.addBoolean(columnInfo.useBillingForShippingColKey, newObject.realmGet$useBillingForShipping());
    builder.addString(columnInfo.emailAddressColKey, newObject.realmGet$emailAddress());
    builder.addString(columnInfo.phoneColKey, newObject.realmGet$phone());
    builder.addString(columnInfo.mobileColKey, newObject.realmGet$mobile());
    builder.addString(columnInfo.websiteColKey, newObject.realmGet$website());
    // Boxed values such as terms, latitude and longitude may be null, and they are handed to the
    // builder as they are.
    builder.addInteger(columnInfo.termsColKey, newObject.realmGet$terms());
    builder.addString(columnInfo.notesColKey, newObject.realmGet$notes());
    builder.addString(columnInfo.taxNumberColKey, newObject.realmGet$taxNumber());
    builder.addString(columnInfo.referenceNumberColKey, newObject.realmGet$referenceNumber());
    builder.addDouble(columnInfo.latitudeColKey, newObject.realmGet$latitude());
    builder.addDouble(columnInfo.longitudeColKey, newObject.realmGet$longitude());
    builder.addString(columnInfo._localeColKey, newObject.realmGet$_locale());
    builder.addString(columnInfo.faxColKey, newObject.realmGet$fax());
    builder.addString(columnInfo.pagerColKey, newObject.realmGet$pager());
    builder.addString(columnInfo.otherColKey, newObject.realmGet$other());
    builder.addString(columnInfo.territoryColKey, newObject.realmGet$territory());

    // Create the underlying object and cache it before setting any object references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The fresh row is wrapped through newProxyInstance, so the entity's initialisers do not touch
    // the values just written.
    com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects
    com.evmemex.datastore.realm.entity.RealmAddressData _billingAddressDataObj = newObject.realmGet$_billingAddressData();
    // Each link goes through the proxy's own setter after construction has finished, so the value
    // must be managed. Null clears the link, and a cached proxy is reused. Otherwise
    // RealmAddressData's copyOrUpdate produces one, using the caller's update flag, cache and
    // flags.
    if (_billingAddressDataObj == null) {
      realmObjectCopy.realmSet$_billingAddressData(null);
    } else {
      com.evmemex.datastore.realm.entity.RealmAddressData cache_billingAddressData = (com.evmemex.datastore.realm.entity.RealmAddressData) cache.get(_billingAddressDataObj);
      if (cache_billingAddressData != null) {
        realmObjectCopy.realmSet$_billingAddressData(cache_billingAddressData);
      } else {
        com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo addressDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        realmObjectCopy.realmSet$_billingAddressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, addressDataColumnInfo, _billingAddressDataObj, update, cache, flags));
      }
    }

    // Same resolution for the shipping link. If both source links reference one unmanaged object,
    // the cache makes this second lookup reuse the row created for the billing link.
    com.evmemex.datastore.realm.entity.RealmAddressData _shippingAddressDataObj = newObject.realmGet$_shippingAddressData();
    if (_shippingAddressDataObj == null) {
      realmObjectCopy.realmSet$_shippingAddressData(null);
    } else {
      com.evmemex.datastore.realm.entity.RealmAddressData cache_shippingAddressData = (com.evmemex.datastore.realm.entity.RealmAddressData) cache.get(_shippingAddressDataObj);
      if (cache_shippingAddressData != null) {
        realmObjectCopy.realmSet$_shippingAddressData(cache_shippingAddressData);
      } else {
        com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo addressDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        realmObjectCopy.realmSet$_shippingAddressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, addressDataColumnInfo, _shippingAddressDataObj, update, cache, flags));
      }
    }

    // Returned as the new managed object; copy only reads the source object and leaves it
    // unmanaged.
    return realmObjectCopy;
  }

  /**
   * Writes one object with native table calls and returns its row key, without building proxies. A
   * live managed object already in this Realm's file is not written at all, and its existing key
   * is returned.
   */
  public static long insertOrUpdate(Realm realm,
      com.evmemex.datastore.realm.entity.RealmClientContent object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmClientContent.class);
    long tableNativePtr = table.getNativePtr();
    RealmClientContentColumnInfo columnInfo = (RealmClientContentColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmClientContent.class);
    long pkColumnKey = columnInfo._idColKey;
    // A null _id skips the search and goes straight to row creation with a null key. Otherwise an
    // existing row with the same key is reused, so its columns are overwritten below.
    String primaryKeyValue = object.realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The key is recorded before any link is written. A RealmAddressData graph that leads back
    // here then finds this row key in the cache rather than inserting the object again.
    cache.put(object, rowIndex);

    // Every nullable column is written on each call, null included, so a null in the source clears
    // a value stored earlier. The trailing false means these are not default-value writes.
    String realmGet$billingName = object.realmGet$billingName();
    if (realmGet$billingName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.billingNameColKey, rowIndex, realmGet$billingName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.billingNameColKey, rowIndex, false);
    }
    String realmGet$contactName = object.realmGet$contactName();
    if (realmGet$contactName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.contactNameColKey, rowIndex, false);
    }
    String realmGet$billingAddress = object.realmGet$billingAddress();
    if (realmGet$billingAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.billingAddressColKey, rowIndex, realmGet$billingAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.billingAddressColKey, rowIndex, false);
    }

    // The link target's key comes from the cache when that object was already written in this run.
    // Otherwise it comes from RealmAddressData's own insertOrUpdate, which shares the same cache
    // map.
    com.evmemex.datastore.realm.entity.RealmAddressData realmGet$_billingAddressData = object.realmGet$_billingAddressData();
    if (realmGet$_billingAddressData != null) {
      Long cache_billingAddressData = cache.get(realmGet$_billingAddressData);
      if (cache_billingAddressData == null) {
        cache_billingAddressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, realmGet$_billingAddressData, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._billingAddressDataColKey, rowIndex, cache_billingAddressData, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._billingAddressDataColKey, rowIndex);
    }
    String realmGet$shippingAddress = object.realmGet$shippingAddress();
    if (realmGet$shippingAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.shippingAddressColKey, rowIndex, realmGet$shippingAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.shippingAddressColKey, rowIndex, false);
    }

    com.evmemex.datastore.realm.entity.RealmAddressData realmGet$_shippingAddressData = object.realmGet$_shippingAddressData();
    if (realmGet$_shippingAddressData != null) {
      Long cache_shippingAddressData = cache.get(realmGet$_shippingAddressData);
      if (cache_shippingAddressData == null) {
        cache_shippingAddressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, realmGet$_shippingAddressData, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._shippingAddressDataColKey, rowIndex, cache_shippingAddressData, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._shippingAddressDataColKey, rowIndex);
    }
    // The required boolean is written unconditionally, with no null branch.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.useBillingForShippingColKey, rowIndex, object.realmGet$useBillingForShipping(), false);
    String realmGet$emailAddress = object.realmGet$emailAddress();
    if (realmGet$emailAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailAddressColKey, rowIndex, realmGet$emailAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.emailAddressColKey, rowIndex, false);
    }
    String realmGet$phone = object.realmGet$phone();
    if (realmGet$phone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowIndex, realmGet$phone, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, rowIndex, false);
    }
    String realmGet$mobile = object.realmGet$mobile();
    if (realmGet$mobile != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mobileColKey, rowIndex, realmGet$mobile, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mobileColKey, rowIndex, false);
    }
    String realmGet$website = object.realmGet$website();
    if (realmGet$website != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, rowIndex, realmGet$website, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.websiteColKey, rowIndex, false);
    }
    // The Integer is unboxed to long for the native setter, once the null case has been ruled out.
    Integer realmGet$terms = object.realmGet$terms();
    if (realmGet$terms != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.termsColKey, rowIndex, realmGet$terms, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.termsColKey, rowIndex, false);
    }
    String realmGet$notes = object.realmGet$notes();
    if (realmGet$notes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
    }
    String realmGet$taxNumber = object.realmGet$taxNumber();
    if (realmGet$taxNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.taxNumberColKey, rowIndex, realmGet$taxNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.taxNumberColKey, rowIndex, false);
    }
    String realmGet$referenceNumber = object.realmGet$referenceNumber();
    if (realmGet$referenceNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, realmGet$referenceNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, false);
    }
    Double realmGet$latitude = object.realmGet$latitude();
    if (realmGet$latitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
    }
    Double realmGet$longitude = object.realmGet$longitude();
    if (realmGet$longitude != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
    }
    String realmGet$_locale = object.realmGet$_locale();
    if (realmGet$_locale != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._localeColKey, rowIndex, realmGet$_locale, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._localeColKey, rowIndex, false);
    }
    String realmGet$fax = object.realmGet$fax();
    if (realmGet$fax != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.faxColKey, rowIndex, realmGet$fax, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.faxColKey, rowIndex, false);
    }
    String realmGet$pager = object.realmGet$pager();
    if (realmGet$pager != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pagerColKey, rowIndex, realmGet$pager, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pagerColKey, rowIndex, false);
    }
    String realmGet$other = object.realmGet$other();
    if (realmGet$other != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.otherColKey, rowIndex, realmGet$other, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.otherColKey, rowIndex, false);
    }
    String realmGet$territory = object.realmGet$territory();
    if (realmGet$territory != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.territoryColKey, rowIndex, realmGet$territory, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.territoryColKey, rowIndex, false);
    }
    // Returns the key found by the primary-key search or produced by row creation.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. The table, native pointer, column info and primary-key column
   * are looked up once, and then each object is written as in the single-object form.
   */
  public static void insertOrUpdate(Realm realm,
      Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmClientContent.class);
    long tableNativePtr = table.getNativePtr();
    RealmClientContentColumnInfo columnInfo = (RealmClientContentColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmClientContent.class);
    long pkColumnKey = columnInfo._idColKey;
    com.evmemex.datastore.realm.entity.RealmClientContent object = null;
    while (objects.hasNext()) {
      // Each element is cast to RealmClientContent, so the iterator must yield only objects of
      // this type; any other RealmModel fails the cast.
      object = (com.evmemex.datastore.realm.entity.RealmClientContent) objects.next();
      // An object already in the cache was written earlier in this run, directly or as a link
      // target, and is skipped. For example, two list entries holding the same instance produce
      // one write.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // A live managed object in this Realm's file gets its existing key recorded, so later
        // links to it resolve. Its columns are not rewritten.
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // As in the single form, a null _id goes straight to row creation, and an existing _id
      // reuses and overwrites that row.
      String primaryKeyValue = object.realmGet$_id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);

      String realmGet$billingName = object.realmGet$billingName();
      if (realmGet$billingName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.billingNameColKey, rowIndex, realmGet$billingName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.billingNameColKey, rowIndex, false);
      }
      String realmGet$contactName = object.realmGet$contactName();
      if (realmGet$contactName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.contactNameColKey, rowIndex, false);
      }
      String realmGet$billingAddress = object.realmGet$billingAddress();
      if (realmGet$billingAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.billingAddressColKey, rowIndex, realmGet$billingAddress, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.billingAddressColKey, rowIndex, false);
      }

      com.evmemex.datastore.realm.entity.RealmAddressData realmGet$_billingAddressData = object.realmGet$_billingAddressData();
      if (realmGet$_billingAddressData != null) {
        Long cache_billingAddressData = cache.get(realmGet$_billingAddressData);
        if (cache_billingAddressData == null) {
          // A missing cache entry sends the target through RealmAddressData's insertOrUpdate with
          // the batch's shared cache, so an address object shared by several clients is written
          // only once.
          cache_billingAddressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, realmGet$_billingAddressData, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._billingAddressDataColKey, rowIndex, cache_billingAddressData, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._billingAddressDataColKey, rowIndex);
      }
      String realmGet$shippingAddress = object.realmGet$shippingAddress();
      if (realmGet$shippingAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.shippingAddressColKey, rowIndex, realmGet$shippingAddress, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.shippingAddressColKey, rowIndex, false);
      }

      com.evmemex.datastore.realm.entity.RealmAddressData realmGet$_shippingAddressData = object.realmGet$_shippingAddressData();
      if (realmGet$_shippingAddressData != null) {
        Long cache_shippingAddressData = cache.get(realmGet$_shippingAddressData);
        if (cache_shippingAddressData == null) {
          cache_shippingAddressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, realmGet$_shippingAddressData, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo._shippingAddressDataColKey, rowIndex, cache_shippingAddressData, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo._shippingAddressDataColKey, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.useBillingForShippingColKey, rowIndex, object.realmGet$useBillingForShipping(), false);
      String realmGet$emailAddress = object.realmGet$emailAddress();
      if (realmGet$emailAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.emailAddressColKey, rowIndex, realmGet$emailAddress, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.emailAddressColKey, rowIndex, false);
      }
      String realmGet$phone = object.realmGet$phone();
      if (realmGet$phone != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowIndex, realmGet$phone, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, rowIndex, false);
      }
      String realmGet$mobile = object.realmGet$mobile();
      if (realmGet$mobile != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mobileColKey, rowIndex, realmGet$mobile, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mobileColKey, rowIndex, false);
      }
      String realmGet$website = object.realmGet$website();
      if (realmGet$website != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, rowIndex, realmGet$website, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.websiteColKey, rowIndex, false);
      }
      Integer realmGet$terms = object.realmGet$terms();
      if (realmGet$terms != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.termsColKey, rowIndex, realmGet$terms, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.termsColKey, rowIndex, false);
      }
      String realmGet$notes = object.realmGet$notes();
      if (realmGet$notes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, rowIndex, realmGet$notes, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, rowIndex, false);
      }
      String realmGet$taxNumber = object.realmGet$taxNumber();
      if (realmGet$taxNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.taxNumberColKey, rowIndex, realmGet$taxNumber, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.taxNumberColKey, rowIndex, false);
      }
      String realmGet$referenceNumber = object.realmGet$referenceNumber();
      if (realmGet$referenceNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, realmGet$referenceNumber, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberColKey, rowIndex, false);
      }
      Double realmGet$latitude = object.realmGet$latitude();
      if (realmGet$latitude != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
      }
      Double realmGet$longitude = object.realmGet$longitude();
      if (realmGet$longitude != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
      }
      String realmGet$_locale = object.realmGet$_locale();
      if (realmGet$_locale != null) {
        Table.nativeSetString(tableNativePtr, columnInfo._localeColKey, rowIndex, realmGet$_locale, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo._localeColKey, rowIndex, false);
      }
      String realmGet$fax = object.realmGet$fax();
      if (realmGet$fax != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.faxColKey, rowIndex, realmGet$fax, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.faxColKey, rowIndex, false);
      }
      String realmGet$pager = object.realmGet$pager();
      if (realmGet$pager != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.pagerColKey, rowIndex, realmGet$pager, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.pagerColKey, rowIndex, false);
      }
      String realmGet$other = object.realmGet$other();
      if (realmGet$other != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.otherColKey, rowIndex, realmGet$other, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.otherColKey, rowIndex, false);
      }
      String realmGet$territory = object.realmGet$territory();
      if (realmGet$territory != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.territoryColKey, rowIndex, realmGet$territory, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.territoryColKey, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged RealmClientContent from a managed one, descending into the address links
   * until maxDepth is reached. A depth beyond the limit or a null input returns null. This is how
   * links past the limit end up null in the copy.
   */
  public static com.evmemex.datastore.realm.entity.RealmClientContent createDetachedCopy(
      com.evmemex.datastore.realm.entity.RealmClientContent realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.evmemex.datastore.realm.entity.RealmClientContent unmanagedObject;
    // Each cache entry records the shallowest depth at which the object was copied. A hit at the
    // same or a greater depth returns the existing copy as is. A hit at a shallower depth reuses
    // the same unmanaged instance but refills it, so links cut off earlier are now followed.
    // Example with maxDepth 1: a copy first made at depth 1 has null address links, since those
    // would sit at depth 2. Reached again at depth 0, its minDepth drops to 0 and the refill
    // copies the links.
    if (cachedObject != null) {
      // Object in cache but with lower depth
      if (currentDepth >= cachedObject.minDepth) {
        return (com.evmemex.datastore.realm.entity.RealmClientContent) cachedObject.object;
      }
      unmanagedObject = (com.evmemex.datastore.realm.entity.RealmClientContent) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      // A new entry stores the depth with the fresh unmanaged instance before any field is filled,
      // so a cycle that returns to this object finds it in the cache.
      unmanagedObject = new com.evmemex.datastore.realm.entity.RealmClientContent();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    com.evmemex.datastore.realm.entity.RealmClientContent unmanagedCopy = unmanagedObject;
    com.evmemex.datastore.realm.entity.RealmClientContent realmSource = realmObject;
    // Values are read through the managed getters and written through the unmanaged instance's
    // setters. The address links recurse with depth plus one and the same cache.
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
    unmanagedCopy.realmSet$billingName(realmSource.realmGet$billingName());
    unmanagedCopy.realmSet$contactName(realmSource.realmGet$contactName());
    unmanagedCopy.realmSet$billingAddress(realmSource.realmGet$billingAddress());

    // Deep copy of _billingAddressData
    unmanagedCopy.realmSet$_billingAddressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.createDetachedCopy(realmSource.realmGet$_billingAddressData(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$shippingAddress(realmSource.realmGet$shippingAddress());

    // Deep copy of _shippingAddressData
    unmanagedCopy.realmSet$_shippingAddressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.createDetachedCopy(realmSource.realmGet$_shippingAddressData(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$useBillingForShipping(realmSource.realmGet$useBillingForShipping());
    unmanagedCopy.realmSet$emailAddress(realmSource.realmGet$emailAddress());
    unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
    unmanagedCopy.realmSet$mobile(realmSource.realmGet$mobile());
    unmanagedCopy.realmSet$website(realmSource.realmGet$website());
    unmanagedCopy.realmSet$terms(realmSource.realmGet$terms());
    unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
    unmanagedCopy.realmSet$taxNumber(realmSource.realmGet$taxNumber());
    unmanagedCopy.realmSet$referenceNumber(realmSource.realmGet$referenceNumber());
    unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
    unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
    unmanagedCopy.realmSet$_locale(realmSource.realmGet$_locale());
    unmanagedCopy.realmSet$fax(realmSource.realmGet$fax());
    unmanagedCopy.realmSet$pager(realmSource.realmGet$pager());
    unmanagedCopy.realmSet$other(realmSource.realmGet$other());
    unmanagedCopy.realmSet$territory(realmSource.realmGet$territory());

    return unmanagedObject;
  }

  /**
   * Overwrites an existing row from newObject and returns realmObject, the proxy copyOrUpdate
   * created for that row. All column values, links included, are gathered in one OsObjectBuilder.
   * updateExistingTopLevelObject then applies them to the row matched by the primary key.
   */
  static com.evmemex.datastore.realm.entity.RealmClientContent update(Realm realm,
      RealmClientContentColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmClientContent realmObject,
      com.evmemex.datastore.realm.entity.RealmClientContent newObject, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    com.evmemex.datastore.realm.entity.RealmClientContent realmObjectSource = newObject;
    Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmClientContent.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.billingNameColKey, realmObjectSource.realmGet$billingName());
    builder.addString(columnInfo.contactNameColKey, realmObjectSource.realmGet$contactName());
    builder.addString(columnInfo.billingAddressColKey, realmObjectSource.realmGet$billingAddress());

    com.evmemex.datastore.realm.entity.RealmAddressData _billingAddressDataObj = realmObjectSource.realmGet$_billingAddressData();
    if (_billingAddressDataObj == null) {
      // addNull on a link column clears any link the row had, matching a null source link.
      builder.addNull(columnInfo._billingAddressDataColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmAddressData cache_billingAddressData = (com.evmemex.datastore.realm.entity.RealmAddressData) cache.get(_billingAddressDataObj);
      if(cache_billingAddressData != null) {
        builder.addObject(columnInfo._billingAddressDataColKey, cache_billingAddressData);
      }  else {
        com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo addressDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        // Unlike copy, an uncached link target here is always copied with update set to true,
        // because this path is reached only when the caller asked for updates.
        com.evmemex.datastore.realm.entity.RealmAddressData update_billingAddressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, addressDataColumnInfo, _billingAddressDataObj, true, cache, flags);
        builder.addObject(columnInfo._billingAddressDataColKey, update_billingAddressData);
      }
    }
    builder.addString(columnInfo.shippingAddressColKey, realmObjectSource.realmGet$shippingAddress());

    com.evmemex.datastore.realm.entity.RealmAddressData _shippingAddressDataObj = realmObjectSource.realmGet$_shippingAddressData();
    if (_shippingAddressDataObj == null) {
      builder.addNull(columnInfo._shippingAddressDataColKey);
    } else {
      com.evmemex.datastore.realm.entity.RealmAddressData cache_shippingAddressData = (com.evmemex.datastore.realm.entity.RealmAddressData) cache.get(_shippingAddressDataObj);
      if(cache_shippingAddressData != null) {
        builder.addObject(columnInfo._shippingAddressDataColKey, cache_shippingAddressData);
      }  else {
        com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo addressDataColumnInfo = (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmAddressData.class);
        com.evmemex.datastore.realm.entity.RealmAddressData update_shippingAddressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, addressDataColumnInfo, _shippingAddressDataObj, true, cache, flags);
        builder.addObject(columnInfo._shippingAddressDataColKey, update_shippingAddressData);
      }
    }
    builder.addBoolean(columnInfo.useBillingForShippingColKey, realmObjectSource.realmGet$useBillingForShipping());
    builder.addString(columnInfo.emailAddressColKey, realmObjectSource.realmGet$emailAddress());
    builder.addString(columnInfo.phoneColKey, realmObjectSource.realmGet$phone());
    builder.addString(columnInfo.mobileColKey, realmObjectSource.realmGet$mobile());
    builder.addString(columnInfo.websiteColKey, realmObjectSource.realmGet$website());
    builder.addInteger(columnInfo.termsColKey, realmObjectSource.realmGet$terms());
    builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
    builder.addString(columnInfo.taxNumberColKey, realmObjectSource.realmGet$taxNumber());
    builder.addString(columnInfo.referenceNumberColKey, realmObjectSource.realmGet$referenceNumber());
    builder.addDouble(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
    builder.addDouble(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
    builder.addString(columnInfo._localeColKey, realmObjectSource.realmGet$_locale());
    builder.addString(columnInfo.faxColKey, realmObjectSource.realmGet$fax());
    builder.addString(columnInfo.pagerColKey, realmObjectSource.realmGet$pager());
    builder.addString(columnInfo.otherColKey, realmObjectSource.realmGet$other());
    builder.addString(columnInfo.territoryColKey, realmObjectSource.realmGet$territory());
    // Nothing is written to the row before this call; every value gathered above is applied in
    // this one step.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // The validity check comes first, so an invalid object prints the fixed marker instead of
    // having its columns read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The output has the form RealmClientContent = proxy[{_id:abc},{billingName:null},...]. String
    // and boxed fields print null explicitly when they hold null.
    StringBuilder stringBuilder = new StringBuilder("RealmClientContent = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{billingName:");
    stringBuilder.append(realmGet$billingName() != null ? realmGet$billingName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contactName:");
    stringBuilder.append(realmGet$contactName() != null ? realmGet$contactName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{billingAddress:");
    stringBuilder.append(realmGet$billingAddress() != null ? realmGet$billingAddress() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_billingAddressData:");
    // Links print only the target type name, not its contents, so the output does not grow with
    // the linked objects.
    stringBuilder.append(realmGet$_billingAddressData() != null ? "RealmAddressData" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shippingAddress:");
    stringBuilder.append(realmGet$shippingAddress() != null ? realmGet$shippingAddress() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_shippingAddressData:");
    stringBuilder.append(realmGet$_shippingAddressData() != null ? "RealmAddressData" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{useBillingForShipping:");
    stringBuilder.append(realmGet$useBillingForShipping());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{emailAddress:");
    stringBuilder.append(realmGet$emailAddress() != null ? realmGet$emailAddress() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phone:");
    stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mobile:");
    stringBuilder.append(realmGet$mobile() != null ? realmGet$mobile() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{website:");
    stringBuilder.append(realmGet$website() != null ? realmGet$website() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{terms:");
    stringBuilder.append(realmGet$terms() != null ? realmGet$terms() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{notes:");
    stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{taxNumber:");
    stringBuilder.append(realmGet$taxNumber() != null ? realmGet$taxNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{referenceNumber:");
    stringBuilder.append(realmGet$referenceNumber() != null ? realmGet$referenceNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{latitude:");
    stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{longitude:");
    stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_locale:");
    stringBuilder.append(realmGet$_locale() != null ? realmGet$_locale() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fax:");
    stringBuilder.append(realmGet$fax() != null ? realmGet$fax() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pager:");
    stringBuilder.append(realmGet$pager() != null ? realmGet$pager() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{other:");
    stringBuilder.append(realmGet$other() != null ? realmGet$other() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{territory:");
    stringBuilder.append(realmGet$territory() != null ? realmGet$territory() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Static helpers and other proxies read this to reach the bound Realm and row, for instance to
    // get a linked object's row key.
    return proxyState;
  }

  /**
   * The hash is derived from identity, not content: the Realm file path, the table name and the
   * row key, combined with the usual 17 and 31 multipliers. Changing a field therefore leaves the
   * hash unchanged. The key's high and low 32 bits are folded by XOR, so a key of 5 contributes 5,
   * since its high half is zero.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objectKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    // A null path or table name contributes 0 instead of failing.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they share the Realm file path, frozen state, snapshot
   * version, table name and row key. The same row seen from a frozen snapshot and from a live
   * Realm, or at two versions, is therefore not equal. hashCode ignores frozen state and version,
   * which still gives equal objects equal hashes.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy aRealmClientContent = (com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmClientContent.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmClientContent.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row keys are compared last, after path and table, because a key identifies a row only within
    // one table of one file.
    if (proxyState.getRow$realm().getObjectKey() != aRealmClientContent.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
