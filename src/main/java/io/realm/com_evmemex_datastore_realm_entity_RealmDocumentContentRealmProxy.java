/*
 * Backs the RealmDocumentContent model with a row in the RealmDocumentContent table: the realmGet$
 * and realmSet$ overrides read or write that row's columns through the column keys held in the
 * nested column-info class, and link and list fields resolve to rows of other model tables. Static
 * helpers move whole object graphs in and out of the database: copyOrUpdate chooses between copy
 * (new row) and update (existing row found by the string primary key _id), insertOrUpdate writes
 * through native table calls and returns row keys, and createDetachedCopy builds plain unmanaged
 * copies down to a depth limit. These helpers share an identity cache keyed by the source object,
 * and they fill it before following links so that cycles reuse the row or copy already made. A
 * proxy takes its Realm, row and column info from the thread-local object context, which
 * newProxyInstance and copyOrUpdate set just before constructing one and clear right after.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCompanyInfo;
import com.evmemex.datastore.realm.entity.RealmDiscount;
import com.evmemex.datastore.realm.entity.RealmDocument;
import com.evmemex.datastore.realm.entity.RealmDocumentContent;
import com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment;
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling;
import com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit;
import com.evmemex.datastore.realm.entity.RealmDocumentContentItem;
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings;
import com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails;
import com.evmemex.datastore.realm.entity.RealmSignature;
import com.evmemex.datastore.realm.entity.RealmSourceDocument;
import com.evmemex.datastore.realm.entity.RealmTax;
import com.evmemex.datastore.realm.entity.RealmWithholdingTax;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed form of RealmDocumentContent: values live in proxyState's row rather than in the
 * inherited fields, since the overrides below never call the superclass accessors, and the
 * RealmObjectProxy interface exposes that state to the Realm library.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy extends RealmDocumentContent
    implements
    RealmObjectProxy {

  /**
   * Schema this class expects for its table, built once when the class loads and returned by
   * getExpectedObjectSchemaInfo; it lists the same 21 properties, in the same order, as the
   * column-info class.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this table, taken from the object context in realm$injectObjectContext; every
   * accessor uses them to address a column of the row.
   */
  private RealmDocumentContentColumnInfo columnInfo;
  /**
   * Holds the Realm, the row, the default-value flag and the excluded field names for this proxy.
   * It is null until realm$injectObjectContext runs, and every accessor dereferences it, so a
   * proxy cannot be used before that.
   */
  private ProxyState<RealmDocumentContent> proxyState;
  /**
   * Lazily created wrappers for the four list columns, one per column. Each is built on the first
   * realmGet$ call for its column and then returned as is; the list setters write into the row's
   * OsList and do not replace these fields.
   */
  private RealmList<RealmTax> _usedTaxesRealmList;
  private RealmList<RealmDocumentContentItem> _itemsRealmList;
  /**
   * _attachments and _fileAttachments hold the same element type but are separate columns, so each
   * keeps its own wrapper.
   */
  private RealmList<RealmDocumentContentAttachment> _attachmentsRealmList;
  private RealmList<RealmDocumentContentAttachment> _fileAttachmentsRealmList;

  /**
   * Package-private; instances come from newProxyInstance or copyOrUpdate, which fill the
   * thread-local object context first. proxyState must already be set when this body runs, and
   * marking construction finished switches every setter from the default-value path to the normal
   * write path.
   */
  com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the thread-local object context (Realm, row, column info, default-value flag, excluded
   * fields) into this proxy. The context is only filled for the short span in which a caller
   * constructs a proxy, so this has to run during that construction.
   */
  @Override
  public void realm$injectObjectContext() {
    // Runs at most once per proxy: a second call keeps the state already injected instead of
    // reading a context that may by then be cleared or hold another row.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmDocumentContentColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmDocumentContent>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * checkIfValid fails when the Realm is closed or used from the wrong thread; after that the
   * boolean is read straight from the row, and since the column is required there is no null case.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$_isPartial() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isPartialColKey);
  }

  /**
   * Boolean setters follow the shared pattern: writes made while the proxy is still under
   * construction count as default values, and later writes go to the row after a validity check.
   */
  @Override
  public void realmSet$_isPartial(boolean value) {
    // Under construction, a false acceptDefaultValue drops the write, so field initializers in the
    // model class cannot overwrite a value already stored in an existing row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Writes through the table with the object key and a trailing true, which flags this as a
      // default value rather than a normal change.
      row.getTable().setBoolean(columnInfo._isPartialColKey, row.getObjectKey(), value, true);
      return;
    }
    // After construction every write first needs a live Realm on the right thread; checkIfValid
    // throws before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo._isPartialColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$_isDirty() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
  }

  /**
   * Same two-path pattern as the _isPartial setter, on the _isDirty column.
   */
  @Override
  public void realmSet$_isDirty(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
  }

  /**
   * Primary key value that copyOrUpdate, update and insertOrUpdate use to find an existing row.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * A primary key cannot change once the row exists: during construction the call is ignored, and
   * afterwards it checks validity and then always throws RealmException, so every managed object
   * keeps the _id it was created with.
   */
  @Override
  public void realmSet$_id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is a primary key field, but we are asked to update it after the object was created.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  /**
   * Returns null when the link column is empty; otherwise turns the linked row key into a
   * RealmDocument proxy through the Realm, with acceptDefaultValue false so building that proxy
   * does not overwrite its stored values, and with no excluded fields.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmDocument realmGet$pDocument() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.pDocumentColKey)) {
      return null;
    }
    return (RealmDocument) proxyState.getRealm$realm().get(RealmDocument.class, proxyState.getRow$realm().getLink(columnInfo.pDocumentColKey), false, Collections.<String>emptyList());
  }

  /**
   * Link setters share one pattern. Under construction the value is a default: it is dropped if
   * defaults are not accepted or the field is excluded, and an unmanaged object is first copied
   * into the Realm so it has a row key to link to. After construction the value must already be a
   * valid managed object; null clears the link.
   */
  @Override
  public void realmSet$pDocument(RealmDocument value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // A field named in excludeFields keeps its stored link while the proxy is being constructed,
      // whatever default the model class assigns.
      if (proxyState.getExcludeFields$realm().contains("pDocument")) {
        return;
      }
      // copyToRealmOrUpdate turns the unmanaged default into a managed object, reusing a row with
      // the same primary key if there is one, so the link below can take its object key.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.pDocumentColKey);
      } else {
        // checkValidObject checks that the value is a valid managed object of this proxy's Realm
        // before its row key is read, so a foreign or unmanaged object fails here instead of
        // linking to a wrong row.
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.pDocumentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    // The normal path copies nothing: an unmanaged object passed here fails in checkValidObject,
    // so callers must put it into the Realm first.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.pDocumentColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.pDocumentColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * docNumber is nullable; getString yields null for an empty cell, so no separate null check is
   * needed, unlike the date getter.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$docNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.docNumberColKey);
  }

  /**
   * Nullable string: null goes through setNull and anything else through setString, in the
   * default-value branch and in the normal branch alike.
   */
  @Override
  public void realmSet$docNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.docNumberColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.docNumberColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.docNumberColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.docNumberColKey, value);
    }
  }

  /**
   * The date column is nullable, so the null check comes first and getDate is only called on a
   * cell that holds a value.
   */
  @Override
  @SuppressWarnings("cast")
  public Date realmGet$_docDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo._docDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo._docDateColKey);
  }

  /**
   * Same nullable pattern as docNumber, using setDate for non-null values and the same
   * default-value flag during construction.
   */
  @Override
  public void realmSet$_docDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo._docDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo._docDateColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo._docDateColKey);
    } else {
      proxyState.getRow$realm().setDate(columnInfo._docDateColKey, value);
    }
  }

  /**
   * Same link read as pDocument, for the billing column; an empty link gives null instead of a
   * proxy.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmDocumentContentBilling realmGet$_billing() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._billingColKey)) {
      return null;
    }
    return (RealmDocumentContentBilling) proxyState.getRealm$realm().get(RealmDocumentContentBilling.class, proxyState.getRow$realm().getLink(columnInfo._billingColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern as pDocument; the excluded-field name checked is _billing, and an
   * unmanaged billing default is copied in before linking.
   */
  @Override
  public void realmSet$_billing(RealmDocumentContentBilling value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_billing")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._billingColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._billingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._billingColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._billingColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Link read for the shipping details column; the target proxy is built without excluded fields
   * and without accepting defaults.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmDocumentShippingDetails realmGet$_shippingDetails() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._shippingDetailsColKey)) {
      return null;
    }
    return (RealmDocumentShippingDetails) proxyState.getRealm$realm().get(RealmDocumentShippingDetails.class, proxyState.getRow$realm().getLink(columnInfo._shippingDetailsColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern, keyed on the _shippingDetails column and excluded-field name.
   */
  @Override
  public void realmSet$_shippingDetails(RealmDocumentShippingDetails value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_shippingDetails")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._shippingDetailsColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._shippingDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._shippingDetailsColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._shippingDetailsColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Link read for the withholding tax column; null when nothing is linked.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmWithholdingTax realmGet$_withholdingTax() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._withholdingTaxColKey)) {
      return null;
    }
    return (RealmWithholdingTax) proxyState.getRealm$realm().get(RealmWithholdingTax.class, proxyState.getRow$realm().getLink(columnInfo._withholdingTaxColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern for _withholdingTax; after construction a null value clears the link
   * and any other value must be managed by this Realm.
   */
  @Override
  public void realmSet$_withholdingTax(RealmWithholdingTax value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_withholdingTax")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._withholdingTaxColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._withholdingTaxColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._withholdingTaxColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._withholdingTaxColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Link read for the company info column, resolved through the Realm into a RealmCompanyInfo
   * proxy.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmCompanyInfo realmGet$companyInfo() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.companyInfoColKey)) {
      return null;
    }
    return (RealmCompanyInfo) proxyState.getRealm$realm().get(RealmCompanyInfo.class, proxyState.getRow$realm().getLink(columnInfo.companyInfoColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern; an unmanaged RealmCompanyInfo default is copied in with
   * copyToRealmOrUpdate, so a default built in the model class becomes a row of its own before it
   * is linked.
   */
  @Override
  public void realmSet$companyInfo(RealmCompanyInfo value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("companyInfo")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.companyInfoColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.companyInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.companyInfoColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.companyInfoColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Link read for the preset settings column; null when nothing is linked.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmDocumentPresetSettings realmGet$settings() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.settingsColKey)) {
      return null;
    }
    return (RealmDocumentPresetSettings) proxyState.getRealm$realm().get(RealmDocumentPresetSettings.class, proxyState.getRow$realm().getLink(columnInfo.settingsColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern for settings, with settings as the excluded-field name checked during
   * construction.
   */
  @Override
  public void realmSet$settings(RealmDocumentPresetSettings value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("settings")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.settingsColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.settingsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.settingsColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.settingsColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Returns the cached wrapper when present; on the first call it wraps the row's list column in a
   * RealmList of RealmTax bound to this Realm. Later calls see changes made by the setter because
   * both work on the same column of the same row.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<RealmTax> realmGet$_usedTaxes() {
    proxyState.getRealm$realm().checkIfValid();
    if (_usedTaxesRealmList != null) {
      return _usedTaxesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo._usedTaxesColKey);
      _usedTaxesRealmList = new RealmList<RealmTax>(RealmTax.class, osList, proxyState.getRealm$realm());
      return _usedTaxesRealmList;
    }
  }

  /**
   * List setters differ from the link setters: after the default-value checks they do not return,
   * so both paths end in the same write into the row's list. Example: stored list [A, B, C] and
   * new value [D, E, F] gives setRow on indexes 0 to 2; new value [D, E] clears the list and adds
   * D then E; null clears it and stops.
   */
  @Override
  public void realmSet$_usedTaxes(RealmList<RealmTax> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_usedTaxes")) {
        return;
      }
      // An unmanaged list given as a default is rebuilt into a new list in which each non-null
      // unmanaged element is copied into the Realm with copyToRealmOrUpdate; the caller's list
      // object itself is not changed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RealmTax> original = value;
        value = new RealmList<RealmTax>();
        for (RealmTax item : original) {
          // Null elements and elements already managed are carried over as they are.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    // Both the default-value path and the normal path reach this point, so the list is written to
    // the row in either case.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo._usedTaxesColKey);
    // Each element's row key comes from its own proxy state; an element not managed by this Realm
    // fails checkValidObject.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise (for null lists or lists of unequal lengths), we need to remove all elements, and then re-insert each value.
      osList.removeAll();
      // After removeAll, a null value ends with the column holding an empty list.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Link read for the discount column, same pattern as the other single links.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmDiscount realmGet$_discount() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._discountColKey)) {
      return null;
    }
    return (RealmDiscount) proxyState.getRealm$realm().get(RealmDiscount.class, proxyState.getRow$realm().getLink(columnInfo._discountColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern for _discount; the excluded-field check only applies while the proxy
   * is under construction.
   */
  @Override
  public void realmSet$_discount(RealmDiscount value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_discount")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._discountColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._discountColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._discountColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._discountColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Works like the _usedTaxes getter: one RealmList wrapper per proxy, created on first access and
   * reused afterwards.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<RealmDocumentContentItem> realmGet$_items() {
    proxyState.getRealm$realm().checkIfValid();
    if (_itemsRealmList != null) {
      return _itemsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo._itemsColKey);
      _itemsRealmList = new RealmList<RealmDocumentContentItem>(RealmDocumentContentItem.class, osList, proxyState.getRealm$realm());
      return _itemsRealmList;
    }
  }

  /**
   * Same list write as _usedTaxes, for RealmDocumentContentItem rows: copy unmanaged defaults,
   * then replace in place for equal lengths or clear and re-add otherwise.
   */
  @Override
  public void realmSet$_items(RealmList<RealmDocumentContentItem> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_items")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RealmDocumentContentItem> original = value;
        value = new RealmList<RealmDocumentContentItem>();
        for (RealmDocumentContentItem item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo._itemsColKey);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise (for null lists or lists of unequal lengths), we need to remove all elements, and then re-insert each value.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Wrapper for the _attachments column, created on first access and then reused.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<RealmDocumentContentAttachment> realmGet$_attachments() {
    proxyState.getRealm$realm().checkIfValid();
    if (_attachmentsRealmList != null) {
      return _attachmentsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo._attachmentsColKey);
      _attachmentsRealmList = new RealmList<RealmDocumentContentAttachment>(RealmDocumentContentAttachment.class, osList, proxyState.getRealm$realm());
      return _attachmentsRealmList;
    }
  }

  /**
   * Same list write as _usedTaxes, for the _attachments column; order of the given list becomes
   * the stored order.
   */
  @Override
  public void realmSet$_attachments(RealmList<RealmDocumentContentAttachment> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_attachments")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RealmDocumentContentAttachment> original = value;
        value = new RealmList<RealmDocumentContentAttachment>();
        for (RealmDocumentContentAttachment item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo._attachmentsColKey);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise (for null lists or lists of unequal lengths), we need to remove all elements, and then re-insert each value.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Separate wrapper for _fileAttachments, independent of the _attachments wrapper even though
   * both hold RealmDocumentContentAttachment.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<RealmDocumentContentAttachment> realmGet$_fileAttachments() {
    proxyState.getRealm$realm().checkIfValid();
    if (_fileAttachmentsRealmList != null) {
      return _fileAttachmentsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo._fileAttachmentsColKey);
      _fileAttachmentsRealmList = new RealmList<RealmDocumentContentAttachment>(RealmDocumentContentAttachment.class, osList, proxyState.getRealm$realm());
      return _fileAttachmentsRealmList;
    }
  }

  /**
   * _fileAttachments stores the same element type as _attachments in a separate column, so the two
   * lists are written independently and may hold different rows.
   */
  @Override
  public void realmSet$_fileAttachments(RealmList<RealmDocumentContentAttachment> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_fileAttachments")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RealmDocumentContentAttachment> original = value;
        value = new RealmList<RealmDocumentContentAttachment>();
        for (RealmDocumentContentAttachment item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo._fileAttachmentsColKey);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise (for null lists or lists of unequal lengths), we need to remove all elements, and then re-insert each value.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Link read for the client signature column; null when nothing is linked.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmSignature realmGet$_clientSignature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._clientSignatureColKey)) {
      return null;
    }
    return (RealmSignature) proxyState.getRealm$realm().get(RealmSignature.class, proxyState.getRow$realm().getLink(columnInfo._clientSignatureColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern, with _clientSignature as the excluded-field name.
   */
  @Override
  public void realmSet$_clientSignature(RealmSignature value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_clientSignature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._clientSignatureColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._clientSignatureColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._clientSignatureColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._clientSignatureColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Reads a second link into the same RealmSignature table used by _clientSignature.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmSignature realmGet$_companySignature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._companySignatureColKey)) {
      return null;
    }
    return (RealmSignature) proxyState.getRealm$realm().get(RealmSignature.class, proxyState.getRow$realm().getLink(columnInfo._companySignatureColKey), false, Collections.<String>emptyList());
  }

  /**
   * _companySignature and _clientSignature both target RealmSignature, so the two columns may
   * point at one row or at different rows; each setter only touches its own column.
   */
  @Override
  public void realmSet$_companySignature(RealmSignature value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_companySignature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._companySignatureColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._companySignatureColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._companySignatureColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._companySignatureColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Nullable string read; getString yields null for an empty cell.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$calculationVersion() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.calculationVersionColKey);
  }

  /**
   * Same nullable string pattern as docNumber, on the calculationVersion column.
   */
  @Override
  public void realmSet$calculationVersion(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.calculationVersionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.calculationVersionColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.calculationVersionColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.calculationVersionColKey, value);
    }
  }

  /**
   * Link read for the source document column; null when nothing is linked.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmSourceDocument realmGet$_sourceDocument() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._sourceDocumentColKey)) {
      return null;
    }
    return (RealmSourceDocument) proxyState.getRealm$realm().get(RealmSourceDocument.class, proxyState.getRow$realm().getLink(columnInfo._sourceDocumentColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern for _sourceDocument.
   */
  @Override
  public void realmSet$_sourceDocument(RealmSourceDocument value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_sourceDocument")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._sourceDocumentColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._sourceDocumentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._sourceDocumentColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._sourceDocumentColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Link read for the deposit column, the last of the single links.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmDocumentContentDeposit realmGet$_deposit() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo._depositColKey)) {
      return null;
    }
    return (RealmDocumentContentDeposit) proxyState.getRealm$realm().get(RealmDocumentContentDeposit.class, proxyState.getRow$realm().getLink(columnInfo._depositColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same link setter pattern for _deposit; unmanaged defaults are copied in, managed values are
   * checked and linked by object key.
   */
  @Override
  public void realmSet$_deposit(RealmDocumentContentDeposit value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_deposit")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo._depositColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo._depositColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo._depositColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo._depositColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Describes the table this class expects: 6 value properties, 11 single links and 4 lists, 21 in
   * all, in the order the column-info class registers them. For value properties the last three
   * flags mark primary key, indexed and required.
   */
  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The two counts are capacities matching the 21 persisted properties added below and no
    // computed properties.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentContent", false, 21, 0);
    // Both flags are required booleans, so they never read back as null.
    builder.addPersistedProperty("", "_isPartial", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
    // _id is the primary key and required; every lookup for an existing row in this class goes
    // through this string.
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    // Link properties name their target table; an OBJECT link holds at most one row key, which the
    // link getters turn into a proxy or null.
    builder.addPersistedLinkProperty("", "pDocument", RealmFieldType.OBJECT, "RealmDocument");
    // docNumber, _docDate and calculationVersion are not required, which is why their setters and
    // insertOrUpdate handle null with setNull.
    builder.addPersistedProperty("", "docNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "_docDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedLinkProperty("", "_billing", RealmFieldType.OBJECT, "RealmDocumentContentBilling");
    builder.addPersistedLinkProperty("", "_shippingDetails", RealmFieldType.OBJECT, "RealmDocumentShippingDetails");
    builder.addPersistedLinkProperty("", "_withholdingTax", RealmFieldType.OBJECT, "RealmWithholdingTax");
    builder.addPersistedLinkProperty("", "companyInfo", RealmFieldType.OBJECT, "RealmCompanyInfo");
    builder.addPersistedLinkProperty("", "settings", RealmFieldType.OBJECT, "RealmDocumentPresetSettings");
    // LIST properties hold an ordered list of row keys in the named table; _attachments and
    // _fileAttachments both target RealmDocumentContentAttachment.
    builder.addPersistedLinkProperty("", "_usedTaxes", RealmFieldType.LIST, "RealmTax");
    builder.addPersistedLinkProperty("", "_discount", RealmFieldType.OBJECT, "RealmDiscount");
    builder.addPersistedLinkProperty("", "_items", RealmFieldType.LIST, "RealmDocumentContentItem");
    builder.addPersistedLinkProperty("", "_attachments", RealmFieldType.LIST, "RealmDocumentContentAttachment");
    builder.addPersistedLinkProperty("", "_fileAttachments", RealmFieldType.LIST, "RealmDocumentContentAttachment");
    builder.addPersistedLinkProperty("", "_clientSignature", RealmFieldType.OBJECT, "RealmSignature");
    builder.addPersistedLinkProperty("", "_companySignature", RealmFieldType.OBJECT, "RealmSignature");
    builder.addPersistedProperty("", "calculationVersion", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "_sourceDocument", RealmFieldType.OBJECT, "RealmSourceDocument");
    builder.addPersistedLinkProperty("", "_deposit", RealmFieldType.OBJECT, "RealmDocumentContentDeposit");
    return builder.build();
  }

  /**
   * Returns the schema built at class load; the same instance comes back on every call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds column keys by looking up each property name in the given schema, so keys match the
   * opened file rather than the expected schema.
   */
  public static RealmDocumentContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmDocumentContentColumnInfo(schemaInfo);
  }

  /**
   * Makes a proxy for an existing row: the context is filled with acceptDefaultValue false and no
   * excluded fields, so defaults assigned while the proxy is built do not change the row.
   */
  static com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentContent.class), false, Collections.<String> emptyList());
    com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy();
    // Clearing right after construction keeps a later proxy from picking up this row's context.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed object for the input. A live proxy already in a Realm with the same path
   * comes back unchanged; otherwise the cache is consulted, then, when update is true and a row
   * with the same _id exists, update overwrites that row, and in every other case copy inserts a
   * new one.
   */
  public static RealmDocumentContent copyOrUpdate(Realm realm, RealmDocumentContentColumnInfo columnInfo,
      RealmDocumentContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen proxies skip this shortcut and take the cache-and-copy path below.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxyObject = (RealmObjectProxy) object;
      if (proxyObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxyObject.realmGet$proxyState().getRealm$realm();
        // Objects from a Realm instance on another thread are refused before any lookup, because
        // Realm objects are tied to the thread of their Realm instance.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already stored here, so it is returned without
        // copying; a proxy from another file goes on to be copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to the proxy already produced for it in this call tree, so
    // an object reached twice, or through a cycle, yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmDocumentContent) cachedRealmObject;
    }

    com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmDocumentContent.class);
      long pkColumnKey = columnInfo._idColKey;
      // Looks the primary key up in the table; NO_MATCH turns the update into a plain copy.
      // Example: update true and an _id with no row gives canUpdate false, so copy inserts a new
      // row.
      long objKey = table.findFirstString(pkColumnKey, object.realmGet$_id());
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The proxy for the found row is built inside the filled context and cached before
          // update runs, so links leading back to this object get this proxy; finally clears the
          // context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy();
          cache.put(object, realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts a new row for newObject. Value columns are written first through one builder, the row
   * is created and its proxy cached, and only then are links and lists filled, each from the cache
   * or by a recursive copyOrUpdate with the same update flag.
   */
  public static RealmDocumentContent copy(Realm realm, RealmDocumentContentColumnInfo columnInfo,
      RealmDocumentContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A cached result means this object was already copied earlier in the same traversal, so no
    // second row is made.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmDocumentContent) cachedRealmObject;
    }

    Table table = realm.getTable(RealmDocumentContent.class);
    // The import flags travel with the builder and with every recursive call, so the same options
    // apply to the whole graph.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addBoolean(columnInfo._isPartialColKey, newObject.realmGet$_isPartial());
    builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
    // _id goes in with the value columns, so the row is created with its primary key already set.
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addString(columnInfo.docNumberColKey, newObject.realmGet$docNumber());
    builder.addDate(columnInfo._docDateColKey, newObject.realmGet$_docDate());
    // calculationVersion is the last value column; everything after the row is created concerns
    // links and lists.
    builder.addString(columnInfo.calculationVersionColKey, newObject.realmGet$calculationVersion());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The new proxy is built with acceptDefaultValue false and is past construction, so the
    // realmSet$ calls below take the normal write path.
    com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmDocument pDocumentObj = newObject.realmGet$pDocument();
    // A null link in the source is written explicitly, leaving the new row's link column empty.
    if (pDocumentObj == null) {
      realmObjectCopy.realmSet$pDocument(null);
    } else {
      // Cache hits are proxies made earlier in this traversal; using them keeps shared or cyclic
      // references pointing at one row.
      RealmDocument cachepDocument = (RealmDocument) cache.get(pDocumentObj);
      if (cachepDocument != null) {
        realmObjectCopy.realmSet$pDocument(cachepDocument);
      } else {
        // Recursive copy for the linked object, passing its own column info from the schema; the
        // result is a managed proxy that the setter can link.
        realmObjectCopy.realmSet$pDocument(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class), pDocumentObj, update, cache, flags));
      }
    }

    RealmDocumentContentBilling _billingObj = newObject.realmGet$_billing();
    if (_billingObj == null) {
      realmObjectCopy.realmSet$_billing(null);
    } else {
      RealmDocumentContentBilling cache_billing = (RealmDocumentContentBilling) cache.get(_billingObj);
      if (cache_billing != null) {
        realmObjectCopy.realmSet$_billing(cache_billing);
      } else {
        realmObjectCopy.realmSet$_billing(com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.RealmDocumentContentBillingColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentBilling.class), _billingObj, update, cache, flags));
      }
    }

    RealmDocumentShippingDetails _shippingDetailsObj = newObject.realmGet$_shippingDetails();
    if (_shippingDetailsObj == null) {
      realmObjectCopy.realmSet$_shippingDetails(null);
    } else {
      RealmDocumentShippingDetails cache_shippingDetails = (RealmDocumentShippingDetails) cache.get(_shippingDetailsObj);
      if (cache_shippingDetails != null) {
        realmObjectCopy.realmSet$_shippingDetails(cache_shippingDetails);
      } else {
        realmObjectCopy.realmSet$_shippingDetails(com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.RealmDocumentShippingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentShippingDetails.class), _shippingDetailsObj, update, cache, flags));
      }
    }

    RealmWithholdingTax _withholdingTaxObj = newObject.realmGet$_withholdingTax();
    if (_withholdingTaxObj == null) {
      realmObjectCopy.realmSet$_withholdingTax(null);
    } else {
      RealmWithholdingTax cache_withholdingTax = (RealmWithholdingTax) cache.get(_withholdingTaxObj);
      if (cache_withholdingTax != null) {
        realmObjectCopy.realmSet$_withholdingTax(cache_withholdingTax);
      } else {
        realmObjectCopy.realmSet$_withholdingTax(com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.RealmWithholdingTaxColumnInfo) realm.getSchema().getColumnInfo(RealmWithholdingTax.class), _withholdingTaxObj, update, cache, flags));
      }
    }

    RealmCompanyInfo companyInfoObj = newObject.realmGet$companyInfo();
    if (companyInfoObj == null) {
      realmObjectCopy.realmSet$companyInfo(null);
    } else {
      RealmCompanyInfo cachecompanyInfo = (RealmCompanyInfo) cache.get(companyInfoObj);
      if (cachecompanyInfo != null) {
        realmObjectCopy.realmSet$companyInfo(cachecompanyInfo);
      } else {
        realmObjectCopy.realmSet$companyInfo(com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.RealmCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(RealmCompanyInfo.class), companyInfoObj, update, cache, flags));
      }
    }

    RealmDocumentPresetSettings settingsObj = newObject.realmGet$settings();
    if (settingsObj == null) {
      realmObjectCopy.realmSet$settings(null);
    } else {
      RealmDocumentPresetSettings cachesettings = (RealmDocumentPresetSettings) cache.get(settingsObj);
      if (cachesettings != null) {
        realmObjectCopy.realmSet$settings(cachesettings);
      } else {
        realmObjectCopy.realmSet$settings(com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.RealmDocumentPresetSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class), settingsObj, update, cache, flags));
      }
    }

    // A null source list leaves the new row's list as it is; a non-null one is cleared and
    // refilled in source order, element by element from the cache or through copyOrUpdate.
    RealmList<RealmTax> _usedTaxesList = newObject.realmGet$_usedTaxes();
    if (_usedTaxesList != null) {
      RealmList<RealmTax> _usedTaxesRealmList = realmObjectCopy.realmGet$_usedTaxes();
      // Clearing first means the row's list ends with exactly the source elements in source order.
      _usedTaxesRealmList.clear();
      for (int i = 0; i < _usedTaxesList.size(); i++) {
        RealmTax _usedTaxesItem = _usedTaxesList.get(i);
        RealmTax cache_usedTaxes = (RealmTax) cache.get(_usedTaxesItem);
        if (cache_usedTaxes != null) {
          _usedTaxesRealmList.add(cache_usedTaxes);
        } else {
          _usedTaxesRealmList.add(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.RealmTaxColumnInfo) realm.getSchema().getColumnInfo(RealmTax.class), _usedTaxesItem, update, cache, flags));
        }
      }
    }

    RealmDiscount _discountObj = newObject.realmGet$_discount();
    if (_discountObj == null) {
      realmObjectCopy.realmSet$_discount(null);
    } else {
      RealmDiscount cache_discount = (RealmDiscount) cache.get(_discountObj);
      if (cache_discount != null) {
        realmObjectCopy.realmSet$_discount(cache_discount);
      } else {
        realmObjectCopy.realmSet$_discount(com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.RealmDiscountColumnInfo) realm.getSchema().getColumnInfo(RealmDiscount.class), _discountObj, update, cache, flags));
      }
    }

    RealmList<RealmDocumentContentItem> _itemsList = newObject.realmGet$_items();
    if (_itemsList != null) {
      RealmList<RealmDocumentContentItem> _itemsRealmList = realmObjectCopy.realmGet$_items();
      _itemsRealmList.clear();
      for (int i = 0; i < _itemsList.size(); i++) {
        RealmDocumentContentItem _itemsItem = _itemsList.get(i);
        RealmDocumentContentItem cache_items = (RealmDocumentContentItem) cache.get(_itemsItem);
        if (cache_items != null) {
          _itemsRealmList.add(cache_items);
        } else {
          _itemsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.RealmDocumentContentItemColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItem.class), _itemsItem, update, cache, flags));
        }
      }
    }

    RealmList<RealmDocumentContentAttachment> _attachmentsList = newObject.realmGet$_attachments();
    if (_attachmentsList != null) {
      RealmList<RealmDocumentContentAttachment> _attachmentsRealmList = realmObjectCopy.realmGet$_attachments();
      _attachmentsRealmList.clear();
      for (int i = 0; i < _attachmentsList.size(); i++) {
        RealmDocumentContentAttachment _attachmentsItem = _attachmentsList.get(i);
        RealmDocumentContentAttachment cache_attachments = (RealmDocumentContentAttachment) cache.get(_attachmentsItem);
        if (cache_attachments != null) {
          _attachmentsRealmList.add(cache_attachments);
        } else {
          _attachmentsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.RealmDocumentContentAttachmentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentAttachment.class), _attachmentsItem, update, cache, flags));
        }
      }
    }

    RealmList<RealmDocumentContentAttachment> _fileAttachmentsList = newObject.realmGet$_fileAttachments();
    if (_fileAttachmentsList != null) {
      RealmList<RealmDocumentContentAttachment> _fileAttachmentsRealmList = realmObjectCopy.realmGet$_fileAttachments();
      _fileAttachmentsRealmList.clear();
      for (int i = 0; i < _fileAttachmentsList.size(); i++) {
        RealmDocumentContentAttachment _fileAttachmentsItem = _fileAttachmentsList.get(i);
        RealmDocumentContentAttachment cache_fileAttachments = (RealmDocumentContentAttachment) cache.get(_fileAttachmentsItem);
        if (cache_fileAttachments != null) {
          _fileAttachmentsRealmList.add(cache_fileAttachments);
        } else {
          _fileAttachmentsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.RealmDocumentContentAttachmentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentAttachment.class), _fileAttachmentsItem, update, cache, flags));
        }
      }
    }

    RealmSignature _clientSignatureObj = newObject.realmGet$_clientSignature();
    if (_clientSignatureObj == null) {
      realmObjectCopy.realmSet$_clientSignature(null);
    } else {
      RealmSignature cache_clientSignature = (RealmSignature) cache.get(_clientSignatureObj);
      if (cache_clientSignature != null) {
        realmObjectCopy.realmSet$_clientSignature(cache_clientSignature);
      } else {
        realmObjectCopy.realmSet$_clientSignature(com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.RealmSignatureColumnInfo) realm.getSchema().getColumnInfo(RealmSignature.class), _clientSignatureObj, update, cache, flags));
      }
    }

    RealmSignature _companySignatureObj = newObject.realmGet$_companySignature();
    if (_companySignatureObj == null) {
      realmObjectCopy.realmSet$_companySignature(null);
    } else {
      RealmSignature cache_companySignature = (RealmSignature) cache.get(_companySignatureObj);
      if (cache_companySignature != null) {
        realmObjectCopy.realmSet$_companySignature(cache_companySignature);
      } else {
        realmObjectCopy.realmSet$_companySignature(com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.RealmSignatureColumnInfo) realm.getSchema().getColumnInfo(RealmSignature.class), _companySignatureObj, update, cache, flags));
      }
    }

    RealmSourceDocument _sourceDocumentObj = newObject.realmGet$_sourceDocument();
    if (_sourceDocumentObj == null) {
      realmObjectCopy.realmSet$_sourceDocument(null);
    } else {
      RealmSourceDocument cache_sourceDocument = (RealmSourceDocument) cache.get(_sourceDocumentObj);
      if (cache_sourceDocument != null) {
        realmObjectCopy.realmSet$_sourceDocument(cache_sourceDocument);
      } else {
        realmObjectCopy.realmSet$_sourceDocument(com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.RealmSourceDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmSourceDocument.class), _sourceDocumentObj, update, cache, flags));
      }
    }

    RealmDocumentContentDeposit _depositObj = newObject.realmGet$_deposit();
    if (_depositObj == null) {
      realmObjectCopy.realmSet$_deposit(null);
    } else {
      RealmDocumentContentDeposit cache_deposit = (RealmDocumentContentDeposit) cache.get(_depositObj);
      if (cache_deposit != null) {
        realmObjectCopy.realmSet$_deposit(cache_deposit);
      } else {
        realmObjectCopy.realmSet$_deposit(com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.RealmDocumentContentDepositColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentDeposit.class), _depositObj, update, cache, flags));
      }
    }

    // The returned proxy is the same object stored in the cache earlier, so callers and later
    // cache hits share it.
    return realmObjectCopy;
  }

  /**
   * Writes object into the table without building proxies and returns its row key. The row is
   * found by _id or created, cached before links are followed, and then every column is set;
   * linked objects are written recursively through their own insertOrUpdate and linked by the keys
   * that returns.
   */
  public static long insertOrUpdate(Realm realm, RealmDocumentContent object,
      Map<RealmModel, Long> cache) {
    // An object already managed by a Realm at the same path is not written again; its existing row
    // key is returned and nothing is cached for it.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(RealmDocumentContent.class);
    long tableNativePtr = table.getNativePtr();
    RealmDocumentContentColumnInfo columnInfo = (RealmDocumentContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContent.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = object.realmGet$_id();
    // A null primary key skips the search and goes straight to row creation with a null key.
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // createRowWithPrimaryKey makes a new row holding the key value, so later lookups by this
      // _id find it.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The row key is cached before any link is written, so a link path that returns to this object
    // reuses the key instead of recursing again.
    cache.put(object, rowIndex);
    // The trailing false marks these native writes as normal values, not defaults.
    Table.nativeSetBoolean(tableNativePtr, columnInfo._isPartialColKey, rowIndex, object.realmGet$_isPartial(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

    // Link columns: a cached row key is reused, otherwise the linked object is inserted first; a
    // null link nullifies the column so an old link on an updated row does not survive.
    RealmDocument pDocumentObj = object.realmGet$pDocument();
    if (pDocumentObj != null) {
      Long cachepDocument = cache.get(pDocumentObj);
      if (cachepDocument == null) {
        cachepDocument = com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, pDocumentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex, cachepDocument, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex);
    }
    String realmGet$docNumber = object.realmGet$docNumber();
    if (realmGet$docNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.docNumberColKey, rowIndex, realmGet$docNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.docNumberColKey, rowIndex, false);
    }
    java.util.Date realmGet$_docDate = object.realmGet$_docDate();
    if (realmGet$_docDate != null) {
      // Dates are stored as timestamps from getTime(), the milliseconds since the epoch.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo._docDateColKey, rowIndex, realmGet$_docDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo._docDateColKey, rowIndex, false);
    }

    RealmDocumentContentBilling _billingObj = object.realmGet$_billing();
    if (_billingObj != null) {
      Long cache_billing = cache.get(_billingObj);
      if (cache_billing == null) {
        cache_billing = com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.insertOrUpdate(realm, _billingObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._billingColKey, rowIndex, cache_billing, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._billingColKey, rowIndex);
    }

    RealmDocumentShippingDetails _shippingDetailsObj = object.realmGet$_shippingDetails();
    if (_shippingDetailsObj != null) {
      Long cache_shippingDetails = cache.get(_shippingDetailsObj);
      if (cache_shippingDetails == null) {
        cache_shippingDetails = com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.insertOrUpdate(realm, _shippingDetailsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._shippingDetailsColKey, rowIndex, cache_shippingDetails, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._shippingDetailsColKey, rowIndex);
    }

    RealmWithholdingTax _withholdingTaxObj = object.realmGet$_withholdingTax();
    if (_withholdingTaxObj != null) {
      Long cache_withholdingTax = cache.get(_withholdingTaxObj);
      if (cache_withholdingTax == null) {
        cache_withholdingTax = com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.insertOrUpdate(realm, _withholdingTaxObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._withholdingTaxColKey, rowIndex, cache_withholdingTax, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._withholdingTaxColKey, rowIndex);
    }

    RealmCompanyInfo companyInfoObj = object.realmGet$companyInfo();
    if (companyInfoObj != null) {
      Long cachecompanyInfo = cache.get(companyInfoObj);
      if (cachecompanyInfo == null) {
        cachecompanyInfo = com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.insertOrUpdate(realm, companyInfoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex, cachecompanyInfo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex);
    }

    RealmDocumentPresetSettings settingsObj = object.realmGet$settings();
    if (settingsObj != null) {
      Long cachesettings = cache.get(settingsObj);
      if (cachesettings == null) {
        cachesettings = com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.insertOrUpdate(realm, settingsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.settingsColKey, rowIndex, cachesettings, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.settingsColKey, rowIndex);
    }

    // OsList opens the row's list column directly; the same equal-length in-place replacement and
    // clear-and-add rules as the list setters apply, with element keys taken from the cache or
    // from a recursive insert.
    OsList osList_usedTaxes = new OsList(table.getUncheckedRow(rowIndex), columnInfo._usedTaxesColKey);
    RealmList<RealmTax> _usedTaxesList = object.realmGet$_usedTaxes();
    if (_usedTaxesList != null && _usedTaxesList.size() == osList_usedTaxes.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = _usedTaxesList.size();
      for (int i = 0; i < objectCount; i++) {
        RealmTax _usedTaxesItem = _usedTaxesList.get(i);
        Long cache_usedTaxes = cache.get(_usedTaxesItem);
        if (cache_usedTaxes == null) {
          cache_usedTaxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _usedTaxesItem, cache);
        }
        osList_usedTaxes.setRow(i, cache_usedTaxes);
      }
    } else {
      // Different length or null source: the list is emptied, then refilled only if the source
      // list is not null. Example: 2 stored keys and a source of 3 elements ends with exactly
      // those 3 keys.
      osList_usedTaxes.removeAll();
      if (_usedTaxesList != null) {
        for (RealmTax _usedTaxesItem : _usedTaxesList) {
          Long cache_usedTaxes = cache.get(_usedTaxesItem);
          if (cache_usedTaxes == null) {
            cache_usedTaxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _usedTaxesItem, cache);
          }
          osList_usedTaxes.addRow(cache_usedTaxes);
        }
      }
    }

    RealmDiscount _discountObj = object.realmGet$_discount();
    if (_discountObj != null) {
      Long cache_discount = cache.get(_discountObj);
      if (cache_discount == null) {
        cache_discount = com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.insertOrUpdate(realm, _discountObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._discountColKey, rowIndex, cache_discount, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._discountColKey, rowIndex);
    }

    // Same list handling for _items; 3 stored items and 3 new items replace keys by index without
    // clearing.
    OsList osList_items = new OsList(table.getUncheckedRow(rowIndex), columnInfo._itemsColKey);
    RealmList<RealmDocumentContentItem> _itemsList = object.realmGet$_items();
    if (_itemsList != null && _itemsList.size() == osList_items.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = _itemsList.size();
      for (int i = 0; i < objectCount; i++) {
        RealmDocumentContentItem _itemsItem = _itemsList.get(i);
        Long cache_items = cache.get(_itemsItem);
        if (cache_items == null) {
          cache_items = com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.insertOrUpdate(realm, _itemsItem, cache);
        }
        osList_items.setRow(i, cache_items);
      }
    } else {
      osList_items.removeAll();
      if (_itemsList != null) {
        for (RealmDocumentContentItem _itemsItem : _itemsList) {
          Long cache_items = cache.get(_itemsItem);
          if (cache_items == null) {
            cache_items = com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.insertOrUpdate(realm, _itemsItem, cache);
          }
          osList_items.addRow(cache_items);
        }
      }
    }

    OsList osList_attachments = new OsList(table.getUncheckedRow(rowIndex), columnInfo._attachmentsColKey);
    RealmList<RealmDocumentContentAttachment> _attachmentsList = object.realmGet$_attachments();
    if (_attachmentsList != null && _attachmentsList.size() == osList_attachments.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = _attachmentsList.size();
      for (int i = 0; i < objectCount; i++) {
        RealmDocumentContentAttachment _attachmentsItem = _attachmentsList.get(i);
        Long cache_attachments = cache.get(_attachmentsItem);
        if (cache_attachments == null) {
          cache_attachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
        }
        osList_attachments.setRow(i, cache_attachments);
      }
    } else {
      osList_attachments.removeAll();
      if (_attachmentsList != null) {
        for (RealmDocumentContentAttachment _attachmentsItem : _attachmentsList) {
          Long cache_attachments = cache.get(_attachmentsItem);
          if (cache_attachments == null) {
            cache_attachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
          }
          osList_attachments.addRow(cache_attachments);
        }
      }
    }

    OsList osList_fileAttachments = new OsList(table.getUncheckedRow(rowIndex), columnInfo._fileAttachmentsColKey);
    RealmList<RealmDocumentContentAttachment> _fileAttachmentsList = object.realmGet$_fileAttachments();
    if (_fileAttachmentsList != null && _fileAttachmentsList.size() == osList_fileAttachments.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = _fileAttachmentsList.size();
      for (int i = 0; i < objectCount; i++) {
        RealmDocumentContentAttachment _fileAttachmentsItem = _fileAttachmentsList.get(i);
        Long cache_fileAttachments = cache.get(_fileAttachmentsItem);
        if (cache_fileAttachments == null) {
          cache_fileAttachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _fileAttachmentsItem, cache);
        }
        osList_fileAttachments.setRow(i, cache_fileAttachments);
      }
    } else {
      osList_fileAttachments.removeAll();
      if (_fileAttachmentsList != null) {
        for (RealmDocumentContentAttachment _fileAttachmentsItem : _fileAttachmentsList) {
          Long cache_fileAttachments = cache.get(_fileAttachmentsItem);
          if (cache_fileAttachments == null) {
            cache_fileAttachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _fileAttachmentsItem, cache);
          }
          osList_fileAttachments.addRow(cache_fileAttachments);
        }
      }
    }

    RealmSignature _clientSignatureObj = object.realmGet$_clientSignature();
    if (_clientSignatureObj != null) {
      Long cache_clientSignature = cache.get(_clientSignatureObj);
      if (cache_clientSignature == null) {
        cache_clientSignature = com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.insertOrUpdate(realm, _clientSignatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._clientSignatureColKey, rowIndex, cache_clientSignature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._clientSignatureColKey, rowIndex);
    }

    RealmSignature _companySignatureObj = object.realmGet$_companySignature();
    if (_companySignatureObj != null) {
      Long cache_companySignature = cache.get(_companySignatureObj);
      if (cache_companySignature == null) {
        cache_companySignature = com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.insertOrUpdate(realm, _companySignatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._companySignatureColKey, rowIndex, cache_companySignature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._companySignatureColKey, rowIndex);
    }
    String realmGet$calculationVersion = object.realmGet$calculationVersion();
    if (realmGet$calculationVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.calculationVersionColKey, rowIndex, realmGet$calculationVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.calculationVersionColKey, rowIndex, false);
    }

    RealmSourceDocument _sourceDocumentObj = object.realmGet$_sourceDocument();
    if (_sourceDocumentObj != null) {
      Long cache_sourceDocument = cache.get(_sourceDocumentObj);
      if (cache_sourceDocument == null) {
        cache_sourceDocument = com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.insertOrUpdate(realm, _sourceDocumentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._sourceDocumentColKey, rowIndex, cache_sourceDocument, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._sourceDocumentColKey, rowIndex);
    }

    RealmDocumentContentDeposit _depositObj = object.realmGet$_deposit();
    if (_depositObj != null) {
      Long cache_deposit = cache.get(_depositObj);
      if (cache_deposit == null) {
        cache_deposit = com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.insertOrUpdate(realm, _depositObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo._depositColKey, rowIndex, cache_deposit, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo._depositColKey, rowIndex);
    }
    // Returned so a parent object can link to this row without looking it up again.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: opens the table and column info once, then writes each object
   * with the same steps. Objects already in the cache are skipped, and managed objects of the same
   * Realm only have their row key cached.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmDocumentContent.class);
    long tableNativePtr = table.getNativePtr();
    RealmDocumentContentColumnInfo columnInfo = (RealmDocumentContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContent.class);
    long pkColumnKey = columnInfo._idColKey;
    RealmDocumentContent object = null;
    while (objects.hasNext()) {
      object = (RealmDocumentContent) objects.next();
      // containsKey rather than get, so an object queued twice or already written through a link
      // is skipped entirely.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Caching the existing key lets later objects in the batch link to this managed object
            // without writing it.
            cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before links, following the same cycle rule as the single-object form.
        cache.put((RealmModel) object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isPartialColKey, rowIndex, object.realmGet$_isPartial(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

        RealmDocument pDocumentObj = object.realmGet$pDocument();
        if (pDocumentObj != null) {
          Long cachepDocument = cache.get(pDocumentObj);
          if (cachepDocument == null) {
            cachepDocument = com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, pDocumentObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex, cachepDocument, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.pDocumentColKey, rowIndex);
        }
        String realmGet$docNumber = object.realmGet$docNumber();
        if (realmGet$docNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.docNumberColKey, rowIndex, realmGet$docNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.docNumberColKey, rowIndex, false);
        }
        java.util.Date realmGet$_docDate = object.realmGet$_docDate();
        if (realmGet$_docDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo._docDateColKey, rowIndex, realmGet$_docDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo._docDateColKey, rowIndex, false);
        }

        RealmDocumentContentBilling _billingObj = object.realmGet$_billing();
        if (_billingObj != null) {
          Long cache_billing = cache.get(_billingObj);
          if (cache_billing == null) {
            cache_billing = com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.insertOrUpdate(realm, _billingObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._billingColKey, rowIndex, cache_billing, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._billingColKey, rowIndex);
        }

        RealmDocumentShippingDetails _shippingDetailsObj = object.realmGet$_shippingDetails();
        if (_shippingDetailsObj != null) {
          Long cache_shippingDetails = cache.get(_shippingDetailsObj);
          if (cache_shippingDetails == null) {
            cache_shippingDetails = com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.insertOrUpdate(realm, _shippingDetailsObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._shippingDetailsColKey, rowIndex, cache_shippingDetails, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._shippingDetailsColKey, rowIndex);
        }

        RealmWithholdingTax _withholdingTaxObj = object.realmGet$_withholdingTax();
        if (_withholdingTaxObj != null) {
          Long cache_withholdingTax = cache.get(_withholdingTaxObj);
          if (cache_withholdingTax == null) {
            cache_withholdingTax = com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.insertOrUpdate(realm, _withholdingTaxObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._withholdingTaxColKey, rowIndex, cache_withholdingTax, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._withholdingTaxColKey, rowIndex);
        }

        RealmCompanyInfo companyInfoObj = object.realmGet$companyInfo();
        if (companyInfoObj != null) {
          Long cachecompanyInfo = cache.get(companyInfoObj);
          if (cachecompanyInfo == null) {
            cachecompanyInfo = com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.insertOrUpdate(realm, companyInfoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex, cachecompanyInfo, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.companyInfoColKey, rowIndex);
        }

        RealmDocumentPresetSettings settingsObj = object.realmGet$settings();
        if (settingsObj != null) {
          Long cachesettings = cache.get(settingsObj);
          if (cachesettings == null) {
            cachesettings = com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.insertOrUpdate(realm, settingsObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.settingsColKey, rowIndex, cachesettings, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.settingsColKey, rowIndex);
        }

        // List columns in the batch follow the single-object rules: replace by index on equal
        // length, otherwise clear and re-add.
        OsList osList_usedTaxes = new OsList(table.getUncheckedRow(rowIndex), columnInfo._usedTaxesColKey);
        RealmList<RealmTax> _usedTaxesList = object.realmGet$_usedTaxes();
        if (_usedTaxesList != null && _usedTaxesList.size() == osList_usedTaxes.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = _usedTaxesList.size();
          for (int i = 0; i < objectCount; i++) {
            RealmTax _usedTaxesItem = _usedTaxesList.get(i);
            Long cache_usedTaxes = cache.get(_usedTaxesItem);
            if (cache_usedTaxes == null) {
              cache_usedTaxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _usedTaxesItem, cache);
            }
            osList_usedTaxes.setRow(i, cache_usedTaxes);
          }
        } else {
          osList_usedTaxes.removeAll();
          if (_usedTaxesList != null) {
            for (RealmTax _usedTaxesItem : _usedTaxesList) {
              Long cache_usedTaxes = cache.get(_usedTaxesItem);
              if (cache_usedTaxes == null) {
                cache_usedTaxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _usedTaxesItem, cache);
              }
              osList_usedTaxes.addRow(cache_usedTaxes);
            }
          }
        }

        RealmDiscount _discountObj = object.realmGet$_discount();
        if (_discountObj != null) {
          Long cache_discount = cache.get(_discountObj);
          if (cache_discount == null) {
            cache_discount = com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.insertOrUpdate(realm, _discountObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._discountColKey, rowIndex, cache_discount, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._discountColKey, rowIndex);
        }

        OsList osList_items = new OsList(table.getUncheckedRow(rowIndex), columnInfo._itemsColKey);
        RealmList<RealmDocumentContentItem> _itemsList = object.realmGet$_items();
        if (_itemsList != null && _itemsList.size() == osList_items.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = _itemsList.size();
          for (int i = 0; i < objectCount; i++) {
            RealmDocumentContentItem _itemsItem = _itemsList.get(i);
            Long cache_items = cache.get(_itemsItem);
            if (cache_items == null) {
              cache_items = com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.insertOrUpdate(realm, _itemsItem, cache);
            }
            osList_items.setRow(i, cache_items);
          }
        } else {
          osList_items.removeAll();
          if (_itemsList != null) {
            for (RealmDocumentContentItem _itemsItem : _itemsList) {
              Long cache_items = cache.get(_itemsItem);
              if (cache_items == null) {
                cache_items = com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.insertOrUpdate(realm, _itemsItem, cache);
              }
              osList_items.addRow(cache_items);
            }
          }
        }

        OsList osList_attachments = new OsList(table.getUncheckedRow(rowIndex), columnInfo._attachmentsColKey);
        RealmList<RealmDocumentContentAttachment> _attachmentsList = object.realmGet$_attachments();
        if (_attachmentsList != null && _attachmentsList.size() == osList_attachments.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = _attachmentsList.size();
          for (int i = 0; i < objectCount; i++) {
            RealmDocumentContentAttachment _attachmentsItem = _attachmentsList.get(i);
            Long cache_attachments = cache.get(_attachmentsItem);
            if (cache_attachments == null) {
              cache_attachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
            }
            osList_attachments.setRow(i, cache_attachments);
          }
        } else {
          osList_attachments.removeAll();
          if (_attachmentsList != null) {
            for (RealmDocumentContentAttachment _attachmentsItem : _attachmentsList) {
              Long cache_attachments = cache.get(_attachmentsItem);
              if (cache_attachments == null) {
                cache_attachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _attachmentsItem, cache);
              }
              osList_attachments.addRow(cache_attachments);
            }
          }
        }

        OsList osList_fileAttachments = new OsList(table.getUncheckedRow(rowIndex), columnInfo._fileAttachmentsColKey);
        RealmList<RealmDocumentContentAttachment> _fileAttachmentsList = object.realmGet$_fileAttachments();
        if (_fileAttachmentsList != null && _fileAttachmentsList.size() == osList_fileAttachments.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = _fileAttachmentsList.size();
          for (int i = 0; i < objectCount; i++) {
            RealmDocumentContentAttachment _fileAttachmentsItem = _fileAttachmentsList.get(i);
            Long cache_fileAttachments = cache.get(_fileAttachmentsItem);
            if (cache_fileAttachments == null) {
              cache_fileAttachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _fileAttachmentsItem, cache);
            }
            osList_fileAttachments.setRow(i, cache_fileAttachments);
          }
        } else {
          osList_fileAttachments.removeAll();
          if (_fileAttachmentsList != null) {
            for (RealmDocumentContentAttachment _fileAttachmentsItem : _fileAttachmentsList) {
              Long cache_fileAttachments = cache.get(_fileAttachmentsItem);
              if (cache_fileAttachments == null) {
                cache_fileAttachments = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, _fileAttachmentsItem, cache);
              }
              osList_fileAttachments.addRow(cache_fileAttachments);
            }
          }
        }

        RealmSignature _clientSignatureObj = object.realmGet$_clientSignature();
        if (_clientSignatureObj != null) {
          Long cache_clientSignature = cache.get(_clientSignatureObj);
          if (cache_clientSignature == null) {
            cache_clientSignature = com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.insertOrUpdate(realm, _clientSignatureObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._clientSignatureColKey, rowIndex, cache_clientSignature, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._clientSignatureColKey, rowIndex);
        }

        RealmSignature _companySignatureObj = object.realmGet$_companySignature();
        if (_companySignatureObj != null) {
          Long cache_companySignature = cache.get(_companySignatureObj);
          if (cache_companySignature == null) {
            cache_companySignature = com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.insertOrUpdate(realm, _companySignatureObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._companySignatureColKey, rowIndex, cache_companySignature, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._companySignatureColKey, rowIndex);
        }
        String realmGet$calculationVersion = object.realmGet$calculationVersion();
        if (realmGet$calculationVersion != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.calculationVersionColKey, rowIndex, realmGet$calculationVersion, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.calculationVersionColKey, rowIndex, false);
        }

        RealmSourceDocument _sourceDocumentObj = object.realmGet$_sourceDocument();
        if (_sourceDocumentObj != null) {
          Long cache_sourceDocument = cache.get(_sourceDocumentObj);
          if (cache_sourceDocument == null) {
            cache_sourceDocument = com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.insertOrUpdate(realm, _sourceDocumentObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._sourceDocumentColKey, rowIndex, cache_sourceDocument, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._sourceDocumentColKey, rowIndex);
        }

        RealmDocumentContentDeposit _depositObj = object.realmGet$_deposit();
        if (_depositObj != null) {
          Long cache_deposit = cache.get(_depositObj);
          if (cache_deposit == null) {
            cache_deposit = com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.insertOrUpdate(realm, _depositObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo._depositColKey, rowIndex, cache_deposit, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo._depositColKey, rowIndex);
        }
      }
    }
  }

  /**
   * Builds an unmanaged RealmDocumentContent from a managed one, recursing into links and lists up
   * to maxDepth. Example with maxDepth 1: at depth 0 the four lists are copied and each linked or
   * listed object is copied at depth 1; an object of this class reached at depth 1 gets null
   * lists, and its links are asked for depth 2, past the limit.
   */
  public static RealmDocumentContent createDetachedCopy(RealmDocumentContent realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past the depth limit, or for an empty link, the result is null, which the caller stores as
    // an empty link.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmDocumentContent unmanagedObject;
    if (cachedObject != null) {
      // If the cached object has a higher max depth than we require, use it.
      if (currentDepth >= cachedObject.minDepth) {
        // A cached copy made at the same or a shallower depth already has at least as much of the
        // graph copied, so it is reused as is.
        return (RealmDocumentContent) cachedObject.object;
      }
      // Otherwise reset it to the new lower depth.
      unmanagedObject = (RealmDocumentContent) cachedObject.object;
      // A copy first reached deeper and now reached shallower is refilled in place, so references
      // to it stay the same object while more levels get copied.
      cachedObject.minDepth = currentDepth;
    } else {
      // Caching the empty copy before filling it lets a cycle back to this object return this
      // instance instead of recursing forever.
      unmanagedObject = new RealmDocumentContent();
      // Put the copy in the cache before we continue copying down the object graph
      // to correctly handle circular references.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }

    // Standard value types
    RealmDocumentContent unmanagedCopy = unmanagedObject;
    RealmDocumentContent realmSource = realmObject;

    Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

    unmanagedCopy.realmSet$_isPartial(realmSource.realmGet$_isPartial());
    unmanagedCopy.realmSet$_isDirty(realmSource.realmGet$_isDirty());
    // The copy is a plain RealmDocumentContent, not this proxy, so the proxy's refusal to change
    // _id does not apply here.
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

    // Object references
    unmanagedCopy.realmSet$pDocument(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.createDetachedCopy(realmSource.realmGet$pDocument(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$docNumber(realmSource.realmGet$docNumber());
    unmanagedCopy.realmSet$_docDate(realmSource.realmGet$_docDate());
    // Each link is passed currentDepth + 1, so the depth limit is checked again one level down.
    unmanagedCopy.realmSet$_billing(com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.createDetachedCopy(realmSource.realmGet$_billing(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$_shippingDetails(com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$_shippingDetails(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$_withholdingTax(com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.createDetachedCopy(realmSource.realmGet$_withholdingTax(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$companyInfo(com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.createDetachedCopy(realmSource.realmGet$companyInfo(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$settings(com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.createDetachedCopy(realmSource.realmGet$settings(), currentDepth + 1, maxDepth, cache));

    // Lists
    if (currentDepth == maxDepth) {
      // At the depth limit lists are set to null rather than copied, since their elements would
      // lie one level past maxDepth.
      unmanagedCopy.realmSet$_usedTaxes(null);
    } else {
      RealmList<RealmTax> managed_usedTaxesList = realmSource.realmGet$_usedTaxes();
      RealmList<RealmTax> unmanaged_usedTaxesList = new RealmList<RealmTax>();
      // The empty list is attached to the copy before it is filled; elements are then added in
      // source order, each copied at the next depth.
      unmanagedCopy.realmSet$_usedTaxes(unmanaged_usedTaxesList);
      int nextDepth = currentDepth + 1;
      int size = managed_usedTaxesList.size();
      for (int i = 0; i < size; i++) {
        RealmTax item = managed_usedTaxesList.get(i);
        // Elements share the cache with links, so an element reachable through several paths is
        // copied once.
        RealmTax unmanagedItem = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanaged_usedTaxesList.add(unmanagedItem);
      }
    }
    unmanagedCopy.realmSet$_discount(com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.createDetachedCopy(realmSource.realmGet$_discount(), currentDepth + 1, maxDepth, cache));
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$_items(null);
    } else {
      RealmList<RealmDocumentContentItem> managed_itemsList = realmSource.realmGet$_items();
      RealmList<RealmDocumentContentItem> unmanaged_itemsList = new RealmList<RealmDocumentContentItem>();
      unmanagedCopy.realmSet$_items(unmanaged_itemsList);
      int nextDepth = currentDepth + 1;
      int size = managed_itemsList.size();
      for (int i = 0; i < size; i++) {
        RealmDocumentContentItem item = managed_itemsList.get(i);
        RealmDocumentContentItem unmanagedItem = com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanaged_itemsList.add(unmanagedItem);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$_attachments(null);
    } else {
      RealmList<RealmDocumentContentAttachment> managed_attachmentsList = realmSource.realmGet$_attachments();
      RealmList<RealmDocumentContentAttachment> unmanaged_attachmentsList = new RealmList<RealmDocumentContentAttachment>();
      unmanagedCopy.realmSet$_attachments(unmanaged_attachmentsList);
      int nextDepth = currentDepth + 1;
      int size = managed_attachmentsList.size();
      for (int i = 0; i < size; i++) {
        RealmDocumentContentAttachment item = managed_attachmentsList.get(i);
        RealmDocumentContentAttachment unmanagedItem = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanaged_attachmentsList.add(unmanagedItem);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$_fileAttachments(null);
    } else {
      RealmList<RealmDocumentContentAttachment> managed_fileAttachmentsList = realmSource.realmGet$_fileAttachments();
      RealmList<RealmDocumentContentAttachment> unmanaged_fileAttachmentsList = new RealmList<RealmDocumentContentAttachment>();
      unmanagedCopy.realmSet$_fileAttachments(unmanaged_fileAttachmentsList);
      int nextDepth = currentDepth + 1;
      int size = managed_fileAttachmentsList.size();
      for (int i = 0; i < size; i++) {
        RealmDocumentContentAttachment item = managed_fileAttachmentsList.get(i);
        RealmDocumentContentAttachment unmanagedItem = com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanaged_fileAttachmentsList.add(unmanagedItem);
      }
    }
    unmanagedCopy.realmSet$_clientSignature(com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.createDetachedCopy(realmSource.realmGet$_clientSignature(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$_companySignature(com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.createDetachedCopy(realmSource.realmGet$_companySignature(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$calculationVersion(realmSource.realmGet$calculationVersion());
    unmanagedCopy.realmSet$_sourceDocument(com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.createDetachedCopy(realmSource.realmGet$_sourceDocument(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$_deposit(com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.createDetachedCopy(realmSource.realmGet$_deposit(), currentDepth + 1, maxDepth, cache));

    // Returns the cached instance, which an earlier visit in this traversal may already have
    // handed out.
    return unmanagedObject;
  }

  /**
   * Overwrites the existing row matched by _id with every field of newObject, including nulls and
   * empty lists. Linked objects are resolved from the cache or through copyOrUpdate with update
   * set to true, so linked rows with known keys are updated as well.
   */
  static RealmDocumentContent update(Realm realm, RealmDocumentContentColumnInfo columnInfo,
      RealmDocumentContent realmObject, RealmDocumentContent newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(RealmDocumentContent.class);
    // Unlike copy, all columns, links and lists included, go into one builder and are applied
    // together at the end.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addBoolean(columnInfo._isPartialColKey, newObject.realmGet$_isPartial());
    builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
    // The primary key is included so the builder can address the existing row.
    builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

    // Add all "object reference" fields

    RealmDocument pDocumentObj = newObject.realmGet$pDocument();
    if (pDocumentObj == null) {
      // A null source link clears the stored link instead of leaving the old one in place.
      builder.addNull(columnInfo.pDocumentColKey);
    } else {
      RealmDocument cachepDocument = (RealmDocument) cache.get(pDocumentObj);
      if (cachepDocument != null) {
        builder.addObject(columnInfo.pDocumentColKey, cachepDocument);
      } else {
        // update is passed as true here regardless of the flag of the original call.
        builder.addObject(columnInfo.pDocumentColKey, com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class), pDocumentObj, true, cache, flags));
      }
    }
    builder.addString(columnInfo.docNumberColKey, newObject.realmGet$docNumber());
    builder.addDate(columnInfo._docDateColKey, newObject.realmGet$_docDate());

    RealmDocumentContentBilling _billingObj = newObject.realmGet$_billing();
    if (_billingObj == null) {
      builder.addNull(columnInfo._billingColKey);
    } else {
      RealmDocumentContentBilling cache_billing = (RealmDocumentContentBilling) cache.get(_billingObj);
      if (cache_billing != null) {
        builder.addObject(columnInfo._billingColKey, cache_billing);
      } else {
        builder.addObject(columnInfo._billingColKey, com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.RealmDocumentContentBillingColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentBilling.class), _billingObj, true, cache, flags));
      }
    }

    RealmDocumentShippingDetails _shippingDetailsObj = newObject.realmGet$_shippingDetails();
    if (_shippingDetailsObj == null) {
      builder.addNull(columnInfo._shippingDetailsColKey);
    } else {
      RealmDocumentShippingDetails cache_shippingDetails = (RealmDocumentShippingDetails) cache.get(_shippingDetailsObj);
      if (cache_shippingDetails != null) {
        builder.addObject(columnInfo._shippingDetailsColKey, cache_shippingDetails);
      } else {
        builder.addObject(columnInfo._shippingDetailsColKey, com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.RealmDocumentShippingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentShippingDetails.class), _shippingDetailsObj, true, cache, flags));
      }
    }

    RealmWithholdingTax _withholdingTaxObj = newObject.realmGet$_withholdingTax();
    if (_withholdingTaxObj == null) {
      builder.addNull(columnInfo._withholdingTaxColKey);
    } else {
      RealmWithholdingTax cache_withholdingTax = (RealmWithholdingTax) cache.get(_withholdingTaxObj);
      if (cache_withholdingTax != null) {
        builder.addObject(columnInfo._withholdingTaxColKey, cache_withholdingTax);
      } else {
        builder.addObject(columnInfo._withholdingTaxColKey, com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.RealmWithholdingTaxColumnInfo) realm.getSchema().getColumnInfo(RealmWithholdingTax.class), _withholdingTaxObj, true, cache, flags));
      }
    }

    RealmCompanyInfo companyInfoObj = newObject.realmGet$companyInfo();
    if (companyInfoObj == null) {
      builder.addNull(columnInfo.companyInfoColKey);
    } else {
      RealmCompanyInfo cachecompanyInfo = (RealmCompanyInfo) cache.get(companyInfoObj);
      if (cachecompanyInfo != null) {
        builder.addObject(columnInfo.companyInfoColKey, cachecompanyInfo);
      } else {
        builder.addObject(columnInfo.companyInfoColKey, com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.RealmCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(RealmCompanyInfo.class), companyInfoObj, true, cache, flags));
      }
    }

    RealmDocumentPresetSettings settingsObj = newObject.realmGet$settings();
    if (settingsObj == null) {
      builder.addNull(columnInfo.settingsColKey);
    } else {
      RealmDocumentPresetSettings cachesettings = (RealmDocumentPresetSettings) cache.get(settingsObj);
      if (cachesettings != null) {
        builder.addObject(columnInfo.settingsColKey, cachesettings);
      } else {
        builder.addObject(columnInfo.settingsColKey, com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.RealmDocumentPresetSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class), settingsObj, true, cache, flags));
      }
    }

    // Lists are rebuilt as unmanaged RealmLists of managed elements and handed to the builder as
    // whole lists.
    RealmList<RealmTax> _usedTaxesList = newObject.realmGet$_usedTaxes();
    if (_usedTaxesList != null) {
      RealmList<RealmTax> _usedTaxesRealmList = new RealmList<RealmTax>();
      for (int i = 0; i < _usedTaxesList.size(); i++) {
        RealmTax _usedTaxesItem = _usedTaxesList.get(i);
        RealmTax cache_usedTaxes = (RealmTax) cache.get(_usedTaxesItem);
        if (cache_usedTaxes != null) {
          _usedTaxesRealmList.add(cache_usedTaxes);
        } else {
          _usedTaxesRealmList.add(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.RealmTaxColumnInfo) realm.getSchema().getColumnInfo(RealmTax.class), _usedTaxesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo._usedTaxesColKey, _usedTaxesRealmList);
    } else {
      // A null source list becomes an empty list, so the stored list is emptied rather than kept.
      builder.addObjectList(columnInfo._usedTaxesColKey, new RealmList<RealmTax>());
    }

    RealmDiscount _discountObj = newObject.realmGet$_discount();
    if (_discountObj == null) {
      builder.addNull(columnInfo._discountColKey);
    } else {
      RealmDiscount cache_discount = (RealmDiscount) cache.get(_discountObj);
      if (cache_discount != null) {
        builder.addObject(columnInfo._discountColKey, cache_discount);
      } else {
        builder.addObject(columnInfo._discountColKey, com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.RealmDiscountColumnInfo) realm.getSchema().getColumnInfo(RealmDiscount.class), _discountObj, true, cache, flags));
      }
    }

    RealmList<RealmDocumentContentItem> _itemsList = newObject.realmGet$_items();
    if (_itemsList != null) {
      RealmList<RealmDocumentContentItem> _itemsRealmList = new RealmList<RealmDocumentContentItem>();
      for (int i = 0; i < _itemsList.size(); i++) {
        RealmDocumentContentItem _itemsItem = _itemsList.get(i);
        RealmDocumentContentItem cache_items = (RealmDocumentContentItem) cache.get(_itemsItem);
        if (cache_items != null) {
          _itemsRealmList.add(cache_items);
        } else {
          _itemsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.RealmDocumentContentItemColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItem.class), _itemsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo._itemsColKey, _itemsRealmList);
    } else {
      builder.addObjectList(columnInfo._itemsColKey, new RealmList<RealmDocumentContentItem>());
    }

    RealmList<RealmDocumentContentAttachment> _attachmentsList = newObject.realmGet$_attachments();
    if (_attachmentsList != null) {
      RealmList<RealmDocumentContentAttachment> _attachmentsRealmList = new RealmList<RealmDocumentContentAttachment>();
      for (int i = 0; i < _attachmentsList.size(); i++) {
        RealmDocumentContentAttachment _attachmentsItem = _attachmentsList.get(i);
        RealmDocumentContentAttachment cache_attachments = (RealmDocumentContentAttachment) cache.get(_attachmentsItem);
        if (cache_attachments != null) {
          _attachmentsRealmList.add(cache_attachments);
        } else {
          _attachmentsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.RealmDocumentContentAttachmentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentAttachment.class), _attachmentsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo._attachmentsColKey, _attachmentsRealmList);
    } else {
      builder.addObjectList(columnInfo._attachmentsColKey, new RealmList<RealmDocumentContentAttachment>());
    }

    RealmList<RealmDocumentContentAttachment> _fileAttachmentsList = newObject.realmGet$_fileAttachments();
    if (_fileAttachmentsList != null) {
      RealmList<RealmDocumentContentAttachment> _fileAttachmentsRealmList = new RealmList<RealmDocumentContentAttachment>();
      for (int i = 0; i < _fileAttachmentsList.size(); i++) {
        RealmDocumentContentAttachment _fileAttachmentsItem = _fileAttachmentsList.get(i);
        RealmDocumentContentAttachment cache_fileAttachments = (RealmDocumentContentAttachment) cache.get(_fileAttachmentsItem);
        if (cache_fileAttachments != null) {
          _fileAttachmentsRealmList.add(cache_fileAttachments);
        } else {
          _fileAttachmentsRealmList.add(com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.RealmDocumentContentAttachmentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentAttachment.class), _fileAttachmentsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo._fileAttachmentsColKey, _fileAttachmentsRealmList);
    } else {
      builder.addObjectList(columnInfo._fileAttachmentsColKey, new RealmList<RealmDocumentContentAttachment>());
    }

    RealmSignature _clientSignatureObj = newObject.realmGet$_clientSignature();
    if (_clientSignatureObj == null) {
      builder.addNull(columnInfo._clientSignatureColKey);
    } else {
      RealmSignature cache_clientSignature = (RealmSignature) cache.get(_clientSignatureObj);
      if (cache_clientSignature != null) {
        builder.addObject(columnInfo._clientSignatureColKey, cache_clientSignature);
      } else {
        builder.addObject(columnInfo._clientSignatureColKey, com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.RealmSignatureColumnInfo) realm.getSchema().getColumnInfo(RealmSignature.class), _clientSignatureObj, true, cache, flags));
      }
    }

    RealmSignature _companySignatureObj = newObject.realmGet$_companySignature();
    if (_companySignatureObj == null) {
      builder.addNull(columnInfo._companySignatureColKey);
    } else {
      RealmSignature cache_companySignature = (RealmSignature) cache.get(_companySignatureObj);
      if (cache_companySignature != null) {
        builder.addObject(columnInfo._companySignatureColKey, cache_companySignature);
      } else {
        builder.addObject(columnInfo._companySignatureColKey, com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.RealmSignatureColumnInfo) realm.getSchema().getColumnInfo(RealmSignature.class), _companySignatureObj, true, cache, flags));
      }
    }

    builder.addString(columnInfo.calculationVersionColKey, newObject.realmGet$calculationVersion());

    RealmSourceDocument _sourceDocumentObj = newObject.realmGet$_sourceDocument();
    if (_sourceDocumentObj == null) {
      builder.addNull(columnInfo._sourceDocumentColKey);
    } else {
      RealmSourceDocument cache_sourceDocument = (RealmSourceDocument) cache.get(_sourceDocumentObj);
      if (cache_sourceDocument != null) {
        builder.addObject(columnInfo._sourceDocumentColKey, cache_sourceDocument);
      } else {
        builder.addObject(columnInfo._sourceDocumentColKey, com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.RealmSourceDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmSourceDocument.class), _sourceDocumentObj, true, cache, flags));
      }
    }

    RealmDocumentContentDeposit _depositObj = newObject.realmGet$_deposit();
    if (_depositObj == null) {
      builder.addNull(columnInfo._depositColKey);
    } else {
      RealmDocumentContentDeposit cache_deposit = (RealmDocumentContentDeposit) cache.get(_depositObj);
      if (cache_deposit != null) {
        builder.addObject(columnInfo._depositColKey, cache_deposit);
      } else {
        builder.addObject(columnInfo._depositColKey, com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.RealmDocumentContentDepositColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentDeposit.class), _depositObj, true, cache, flags));
      }
    }

    // Applies all collected values to the existing row in one step; none of this row's columns
    // change before this call.
    builder.updateExistingTopLevelObject();
    // Returns the proxy that copyOrUpdate built for the found row and put in the cache.
    return realmObject;
  }

  /**
   * Readable dump of the row: value fields show their contents, links show only the target type
   * name or null, and lists show their element type and size.
   */
  @Override
  public String toString() {
    // isValid is false for a deleted row or a closed Realm; the fixed marker avoids reading
    // columns that would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmDocumentContent = proxy[");
    stringBuilder.append("{_isPartial:");
    stringBuilder.append(realmGet$_isPartial());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_isDirty:");
    stringBuilder.append(realmGet$_isDirty());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pDocument:");
    // Linked objects print only their type name, so the output does not recurse through the graph.
    stringBuilder.append(realmGet$pDocument() != null ? "RealmDocument" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{docNumber:");
    stringBuilder.append(realmGet$docNumber() != null ? realmGet$docNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_docDate:");
    stringBuilder.append(realmGet$_docDate() != null ? realmGet$_docDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_billing:");
    stringBuilder.append(realmGet$_billing() != null ? "RealmDocumentContentBilling" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_shippingDetails:");
    stringBuilder.append(realmGet$_shippingDetails() != null ? "RealmDocumentShippingDetails" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_withholdingTax:");
    stringBuilder.append(realmGet$_withholdingTax() != null ? "RealmWithholdingTax" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{companyInfo:");
    stringBuilder.append(realmGet$companyInfo() != null ? "RealmCompanyInfo" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{settings:");
    stringBuilder.append(realmGet$settings() != null ? "RealmDocumentPresetSettings" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_usedTaxes:");
    // Lists print only their size, for example RealmList<RealmTax>[3] for three taxes, without
    // walking the elements.
    stringBuilder.append("RealmList<RealmTax>[").append(realmGet$_usedTaxes().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_discount:");
    stringBuilder.append(realmGet$_discount() != null ? "RealmDiscount" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_items:");
    stringBuilder.append("RealmList<RealmDocumentContentItem>[").append(realmGet$_items().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_attachments:");
    stringBuilder.append("RealmList<RealmDocumentContentAttachment>[").append(realmGet$_attachments().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_fileAttachments:");
    stringBuilder.append("RealmList<RealmDocumentContentAttachment>[").append(realmGet$_fileAttachments().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_clientSignature:");
    stringBuilder.append(realmGet$_clientSignature() != null ? "RealmSignature" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_companySignature:");
    stringBuilder.append(realmGet$_companySignature() == null ? "null" : "RealmSignature");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{calculationVersion:");
    stringBuilder.append(realmGet$calculationVersion() != null ? realmGet$calculationVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_sourceDocument:");
    stringBuilder.append(realmGet$_sourceDocument() != null ? "RealmSourceDocument" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_deposit:");
    stringBuilder.append(realmGet$_deposit() != null ? "RealmDocumentContentDeposit" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives the Realm library access to this proxy's Realm and row; null until
   * realm$injectObjectContext runs.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hash from the Realm file path, the table name and the row key, combined with the usual 17 and
   * 31 multipliers; two proxies for the same row of the same file hash alike, matching equals.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into an int by XOR-ing its high half into its low half. Example:
    // key 5 gives 5, and key 4294967297 (2^32 + 1) gives 1 ^ 1 in the low half, so 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they are the same class and point at the same row: same file
   * path, same frozen state, same version, same table name and same object key.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means a plain RealmDocumentContent is never equal to a proxy, even
    // with equal field values.
    if (o == null || getClass() != o.getClass()) return false;

    com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy aRealmDocumentContent = (com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmDocumentContent.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live proxy for the same row are not equal.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Version IDs must match too, so the same row compared across two snapshots counts as
    // different.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmDocumentContent.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key identifies the row within its table; equal keys in tables with equal names
    // mean the same row.
    if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentContent.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Maps each property name to its column key in the opened file. The copy methods let the Realm
   * library duplicate an instance, mutable or not, by copying the keys field by field.
   */
  static final class RealmDocumentContentColumnInfo extends ColumnInfo {
    long _isPartialColKey;
    long _isDirtyColKey;
    long _idColKey;
    long pDocumentColKey;
    long docNumberColKey;
    long _docDateColKey;
    long _billingColKey;
    long _shippingDetailsColKey;
    long _withholdingTaxColKey;
    long companyInfoColKey;
    long settingsColKey;
    long _usedTaxesColKey;
    long _discountColKey;
    long _itemsColKey;
    long _attachmentsColKey;
    long _fileAttachmentsColKey;
    long _clientSignatureColKey;
    long _companySignatureColKey;
    long calculationVersionColKey;
    long _sourceDocumentColKey;
    long _depositColKey;

    RealmDocumentContentColumnInfo(OsSchemaInfo schemaInfo) {
      // 21 is the number of columns registered below.
      super(21);
      // Looks the class up by its internal name in the schema actually opened; each
      // addColumnDetails call records the column under its field name and returns its key.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentContent");
      this._isPartialColKey = addColumnDetails("_isPartial", "_isPartial", objectSchemaInfo);
      this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.pDocumentColKey = addColumnDetails("pDocument", "pDocument", objectSchemaInfo);
      this.docNumberColKey = addColumnDetails("docNumber", "docNumber", objectSchemaInfo);
      this._docDateColKey = addColumnDetails("_docDate", "_docDate", objectSchemaInfo);
      this._billingColKey = addColumnDetails("_billing", "_billing", objectSchemaInfo);
      this._shippingDetailsColKey = addColumnDetails("_shippingDetails", "_shippingDetails", objectSchemaInfo);
      this._withholdingTaxColKey = addColumnDetails("_withholdingTax", "_withholdingTax", objectSchemaInfo);
      this.companyInfoColKey = addColumnDetails("companyInfo", "companyInfo", objectSchemaInfo);
      this.settingsColKey = addColumnDetails("settings", "settings", objectSchemaInfo);
      this._usedTaxesColKey = addColumnDetails("_usedTaxes", "_usedTaxes", objectSchemaInfo);
      this._discountColKey = addColumnDetails("_discount", "_discount", objectSchemaInfo);
      this._itemsColKey = addColumnDetails("_items", "_items", objectSchemaInfo);
      this._attachmentsColKey = addColumnDetails("_attachments", "_attachments", objectSchemaInfo);
      this._fileAttachmentsColKey = addColumnDetails("_fileAttachments", "_fileAttachments", objectSchemaInfo);
      this._clientSignatureColKey = addColumnDetails("_clientSignature", "_clientSignature", objectSchemaInfo);
      this._companySignatureColKey = addColumnDetails("_companySignature", "_companySignature", objectSchemaInfo);
      this.calculationVersionColKey = addColumnDetails("calculationVersion", "calculationVersion", objectSchemaInfo);
      this._sourceDocumentColKey = addColumnDetails("_sourceDocument", "_sourceDocument", objectSchemaInfo);
      this._depositColKey = addColumnDetails("_deposit", "_deposit", objectSchemaInfo);
    }

    /**
     * Copy constructor: the superclass copies the shared details and the local copy method fills
     * the 21 key fields.
     */
    RealmDocumentContentColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a new instance holding the same keys, with the mutable flag passed on to the
     * superclass.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmDocumentContentColumnInfo(this, mutable);
    }

    /**
     * Casts both sides to this type and copies every key; a property added to the model needs a
     * line here as well as in the constructor and the schema builder.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmDocumentContentColumnInfo src = (RealmDocumentContentColumnInfo) rawSrc;
      final RealmDocumentContentColumnInfo dst = (RealmDocumentContentColumnInfo) rawDst;
      dst._isPartialColKey = src._isPartialColKey;
      dst._isDirtyColKey = src._isDirtyColKey;
      dst._idColKey = src._idColKey;
      dst.pDocumentColKey = src.pDocumentColKey;
      dst.docNumberColKey = src.docNumberColKey;
      dst._docDateColKey = src._docDateColKey;
      dst._billingColKey = src._billingColKey;
      dst._shippingDetailsColKey = src._shippingDetailsColKey;
      dst._withholdingTaxColKey = src._withholdingTaxColKey;
      dst.companyInfoColKey = src.companyInfoColKey;
      dst.settingsColKey = src.settingsColKey;
      dst._usedTaxesColKey = src._usedTaxesColKey;
      dst._discountColKey = src._discountColKey;
      dst._itemsColKey = src._itemsColKey;
      dst._attachmentsColKey = src._attachmentsColKey;
      dst._fileAttachmentsColKey = src._fileAttachmentsColKey;
      dst._clientSignatureColKey = src._clientSignatureColKey;
      dst._companySignatureColKey = src._companySignatureColKey;
      dst.calculationVersionColKey = src.calculationVersionColKey;
      dst._sourceDocumentColKey = src._sourceDocumentColKey;
      dst._depositColKey = src._depositColKey;
    }
  }
}
