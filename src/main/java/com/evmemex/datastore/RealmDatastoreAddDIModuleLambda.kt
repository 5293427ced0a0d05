/*
 * Registers the datastore layer's Koin bindings when invoked on a Module, changing that Module in
 * place. Two root-scope factories, AdapterDataWatcher and Datastore.Locker, hand out a fresh
 * instance on every get and need no account. Every other binding goes into a ScopeDefinition
 * qualified by AccountHolder and is a lazily created single: three RealmConfigurations, two
 * RealmHelpers and the DAO classes. Each of those creators is wrapped by accountScoped, which
 * gives it the scope's AccountHolder along with the scope. Each AccountHolder scope instance
 * therefore builds and keeps its own configuration, helper and DAO objects. The forTest flag
 * reaches only the unqualified RealmConfiguration provider.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.datastore.model.AppVersionDao
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.CategoryExpenseDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.EphemeralAppointmentDao
import com.evmemex.datastore.model.EphemeralClientDao
import com.evmemex.datastore.model.EphemeralCreditMemoDao
import com.evmemex.datastore.model.EphemeralDocumentDao
import com.evmemex.datastore.model.EphemeralEstimateDao
import com.evmemex.datastore.model.EphemeralExpenseDao
import com.evmemex.datastore.model.EphemeralFileDao
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.EphemeralPayablePaymentsTransactionDao
import com.evmemex.datastore.model.EphemeralProductDao
import com.evmemex.datastore.model.EphemeralPurchaseOrderDao
import com.evmemex.datastore.model.EphemeralTimeDao
import com.evmemex.datastore.model.EphemeralTrackedTimeDao
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeedbackFormDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.KeyValueDao
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.model.PayablePaymentsTransactionDao
import com.evmemex.datastore.model.PaymentsRevenueDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.PurchaseOrderDao
import com.evmemex.datastore.model.QrCodeFirstRunCompletedDao
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.ResponseMetadataDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.StorePurchaseDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskListDao
import com.evmemex.datastore.model.TaxDao
import com.evmemex.datastore.model.TaxRateDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.jobs.EphemeralJobContactsDao
import com.evmemex.datastore.model.jobs.EphemeralJobsDao
import com.evmemex.datastore.model.jobs.JobContactsDao
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsFileAttachmentDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.widget.AdapterDataWatcher

import io.realm.RealmConfiguration

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

/**
 * Implements Function1<Module, Unit> so an instance can be passed wherever a Module configuration
 * lambda is expected; invoke returns nothing and works only through side effects on the given
 * Module. The forTest value is stored only so it can be handed to RealmConfigurationProvider
 * below, and no other registration here reads it.
 */
internal class RealmDatastoreAddDIModuleLambda(val forTest: Boolean) : Function1<Module, Unit> {
   /**
    * Registering only records definitions; no creator runs during this call. The account-scoped
    * entries all use isCreatedAtStart = false, so each creator runs on the first get from a
    * matching scope. Because of that, a creator may request any other binding saved here, wherever
    * it sits in this method, as long as the request happens at resolution time.
    */
   override operator fun invoke(module: Module) {
      // Root-scope factory with no qualifier: each get calls AdapterDataWatcherDefinition again
      // and returns a new AdapterDataWatcher. It needs no AccountHolder, so it resolves even when
      // no account scope is open. Its options come from module.makeOptions(false), which takes the
      // module's own settings into account instead of the fixed Options literal that the
      // account-scoped singles use.
      module.rootScope.save(BeanDefinition<AdapterDataWatcher>(module.rootScope, kind = Kind.Factory, qualifier = null, definition = AdapterDataWatcherDefinition, primaryType = AdapterDataWatcher::class, secondaryTypes = emptyList(), options = module.makeOptions(false)))
      // Each account-bound definition is registered in its own AccountHolder scope
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Unqualified RealmConfiguration, so a get without a qualifier inside an account
               // scope lands here. It is the only definition built with forTest, so switching that
               // flag changes this provider's input and nothing else in this module. As a scoped
               // single it is created once per AccountHolder scope instance and reused by later
               // gets in that scope.
               scopeDefinition.save(BeanDefinition<RealmConfiguration>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(RealmConfigurationProvider(forTest)), primaryType = RealmConfiguration::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      // Like every account-scoped block, this add wraps exactly one definition in a newly built
      // ScopeDefinition that carries TypeQualifier(AccountHolder::class). None of these
      // definitions is stored in the root scope, so resolving them requires a scope created for
      // that qualifier.
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Second RealmConfiguration, told apart by the MEMORY_CONFIGURATION qualifier read
               // from RealmDatastore, and built by AccountRealmConfiguration. A caller must pass
               // that qualifier to get this instance and not the unqualified one. A definition is
               // keyed by its type together with its qualifier, so the three RealmConfiguration
               // entries can coexist even though each sets override = false.
               scopeDefinition.save(BeanDefinition<RealmConfiguration>(scopeDefinition, kind = Kind.Single, qualifier = RealmDatastore.run { MEMORY_CONFIGURATION }, definition = accountScoped(AccountRealmConfiguration), primaryType = RealmConfiguration::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Third RealmConfiguration, under IMMUTABLE_CONFIGURATION and built by
               // RealmConfigurationFactory. The same qualifier value is used again for a
               // RealmHelper below; because the type is part of the key,
               // RealmConfiguration/IMMUTABLE_CONFIGURATION and
               // RealmHelper/IMMUTABLE_CONFIGURATION are separate entries.
               scopeDefinition.save(BeanDefinition<RealmConfiguration>(scopeDefinition, kind = Kind.Single, qualifier = RealmDatastore.run { IMMUTABLE_CONFIGURATION }, definition = accountScoped(RealmConfigurationFactory), primaryType = RealmConfiguration::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Unqualified RealmHelper built by RealmHelperProvider. Like every definition in
               // this module it lists no secondary types, so it resolves only when requested as
               // RealmHelper itself, not through a supertype or interface.
               scopeDefinition.save(BeanDefinition<RealmHelper>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(RealmHelperProvider), primaryType = RealmHelper::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // RealmHelper under IMMUTABLE_CONFIGURATION, built by RealmHelperFactory. No
               // RealmHelper is registered under MEMORY_CONFIGURATION, so of the two RealmHelper
               // variants only the unqualified one and this one exist.
               scopeDefinition.save(BeanDefinition<RealmHelper>(scopeDefinition, kind = Kind.Single, qualifier = RealmDatastore.run { IMMUTABLE_CONFIGURATION }, definition = accountScoped(RealmHelperFactory), primaryType = RealmHelper::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // From here on the account-scoped entries are DAOs, each saved once without a
               // qualifier. Within one AccountHolder scope every get of DocumentDao returns the
               // same instance. For example, two open account scopes produce two separate
               // DocumentDao objects, one per scope.
               scopeDefinition.save(BeanDefinition<DocumentDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(DocumentDaoFactory), primaryType = DocumentDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // The ephemeral DAOs are separate types with their own creators, saved next to
               // their counterparts. Each therefore has its own single in the scope; a get of
               // EphemeralDocumentDao never returns the DocumentDao instance, or the reverse.
               scopeDefinition.save(BeanDefinition<EphemeralDocumentDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralDocumentDaoFactory), primaryType = EphemeralDocumentDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Creator objects in this module end in Factory, Definition or Provider. Every
               // account-scoped one goes through accountScoped before Koin sees it, so all of them
               // are called the same way: with the Scope and that scope's AccountHolder.
               scopeDefinition.save(BeanDefinition<EstimateDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EstimateDaoFactory), primaryType = EstimateDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // accountScoped infers T from EphemeralEstimateDaoDefinition, so that creator must
               // take (Scope, AccountHolder) and return an EphemeralEstimateDao or a subtype of it
               // for this BeanDefinition to type-check.
               scopeDefinition.save(BeanDefinition<EphemeralEstimateDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralEstimateDaoDefinition), primaryType = EphemeralEstimateDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // DocumentContentItemDao has no ephemeral counterpart registered here, unlike the
               // document, estimate and invoice DAOs around it.
               scopeDefinition.save(BeanDefinition<DocumentContentItemDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(DocumentContentItemDaoDefinition), primaryType = DocumentContentItemDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // InvoiceDao is a different type from RecurringInvoiceDao, which is registered
               // further down. Each gets its own single, so one account scope can hold both
               // instances at once.
               scopeDefinition.save(BeanDefinition<InvoiceDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(InvoiceDaoDefinition), primaryType = InvoiceDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Ephemeral invoice DAO, built by EphemeralInvoiceDaoDefinition and kept apart from
               // the InvoiceDao single just above.
               scopeDefinition.save(BeanDefinition<EphemeralInvoiceDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralInvoiceDaoDefinition), primaryType = EphemeralInvoiceDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // DocumentContentAttachmentDao is unrelated by type to JobsFileAttachmentDao near
               // the end. A get for one never resolves to the other, because neither lists
               // secondary types.
               scopeDefinition.save(BeanDefinition<DocumentContentAttachmentDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(DocumentContentAttachmentDaoDefinition), primaryType = DocumentContentAttachmentDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Payable payments transaction DAO, built by PayablePaymentsTransactionDaoProvider.
               // Its creator receives the AccountHolder through accountScoped, like every DAO
               // here.
               scopeDefinition.save(BeanDefinition<PayablePaymentsTransactionDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(PayablePaymentsTransactionDaoProvider), primaryType = PayablePaymentsTransactionDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Ephemeral counterpart of the payable payments transaction DAO, with its own
               // Provider object and its own single per scope.
               scopeDefinition.save(BeanDefinition<EphemeralPayablePaymentsTransactionDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralPayablePaymentsTransactionDaoProvider), primaryType = EphemeralPayablePaymentsTransactionDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // PurchaseOrderDao, built by PurchaseOrderDaoProvider.
               scopeDefinition.save(BeanDefinition<PurchaseOrderDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(PurchaseOrderDaoProvider), primaryType = PurchaseOrderDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralPurchaseOrderDao, built by EphemeralPurchaseOrderDaoProvider.
               scopeDefinition.save(BeanDefinition<EphemeralPurchaseOrderDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralPurchaseOrderDaoProvider), primaryType = EphemeralPurchaseOrderDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // CreditMemoDao, built by CreditMemoDaoProvider.
               scopeDefinition.save(BeanDefinition<CreditMemoDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(CreditMemoDaoProvider), primaryType = CreditMemoDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralCreditMemoDao; as with the other pairs, keeping the types distinct is
               // what lets both coexist with override = false.
               scopeDefinition.save(BeanDefinition<EphemeralCreditMemoDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralCreditMemoDaoProvider), primaryType = EphemeralCreditMemoDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // Here the ephemeral client DAO is saved before ClientDao, the reverse of the
               // neighbouring pairs. Lookup goes by type and qualifier, and creation is lazy, so
               // this order does not affect which instance a get returns.
               scopeDefinition.save(BeanDefinition<EphemeralClientDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralClientDaoProvider), primaryType = EphemeralClientDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // ClientDao, built by ClientDaoProvider.
               scopeDefinition.save(BeanDefinition<ClientDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(ClientDaoProvider), primaryType = ClientDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // ProductDao, built by ProductDaoDefinition.
               scopeDefinition.save(BeanDefinition<ProductDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(ProductDaoDefinition), primaryType = ProductDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralProductDao is built by EphemeralProductDefinition; search for that exact
               // name when tracing its creator.
               scopeDefinition.save(BeanDefinition<EphemeralProductDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralProductDefinition), primaryType = EphemeralProductDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // SettingsDao; as a scoped single, settings read through it belong to this
               // account's scope instance, not to a process-wide instance.
               scopeDefinition.save(BeanDefinition<SettingsDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(SettingsDaoDefinition), primaryType = SettingsDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // TaxDao and the following TaxRateDao are separate bindings. With no secondary
               // types, injecting one never yields the other.
               scopeDefinition.save(BeanDefinition<TaxDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(TaxDaoDefinition), primaryType = TaxDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // TaxRateDao, built by TaxRateDaoDefinition.
               scopeDefinition.save(BeanDefinition<TaxRateDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(TaxRateDaoDefinition), primaryType = TaxRateDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // KeyValueDao is registered inside the account scope, so each AccountHolder scope
               // builds its own instance, and none is reachable from the root scope.
               scopeDefinition.save(BeanDefinition<KeyValueDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(KeyValueDaoDefinition), primaryType = KeyValueDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // ExpenseDao, built by ExpenseDaoFactory.
               scopeDefinition.save(BeanDefinition<ExpenseDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(ExpenseDaoFactory), primaryType = ExpenseDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralExpenseDao, built by EphemeralExpenseDaoFactory.
               scopeDefinition.save(BeanDefinition<EphemeralExpenseDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralExpenseDaoFactory), primaryType = EphemeralExpenseDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // CategoryExpenseDao stands alone, with no ephemeral counterpart registered here.
               scopeDefinition.save(BeanDefinition<CategoryExpenseDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(CategoryExpenseDaoFactory), primaryType = CategoryExpenseDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // FileDao, built by FileDaoFactory.
               scopeDefinition.save(BeanDefinition<FileDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(FileDaoFactory), primaryType = FileDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralFileDao, built by EphemeralFileDaoFactory.
               scopeDefinition.save(BeanDefinition<EphemeralFileDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralFileDaoFactory), primaryType = EphemeralFileDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // CanvasDao, built by CanvasDaoFactory.
               scopeDefinition.save(BeanDefinition<CanvasDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(CanvasDaoFactory), primaryType = CanvasDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // ResponseMetadataDao, built by ResponseMetadataDaoFactory.
               scopeDefinition.save(BeanDefinition<ResponseMetadataDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(ResponseMetadataDaoFactory), primaryType = ResponseMetadataDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // NotificationDao, built by NotificationDaoFactory.
               scopeDefinition.save(BeanDefinition<NotificationDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(NotificationDaoFactory), primaryType = NotificationDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // AccountDetailsDao is also account-scoped, so it cannot be resolved before an
               // AccountHolder scope exists.
               scopeDefinition.save(BeanDefinition<AccountDetailsDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(AccountDetailsDaoFactory), primaryType = AccountDetailsDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // UserDao; like the other DAOs, it is built lazily on the first get inside an
               // account scope and then reused there.
               scopeDefinition.save(BeanDefinition<UserDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(UserDaoFactory), primaryType = UserDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      // Datastore.Locker is the second root-scope binding: a factory that calls LockerFactory on
      // every get. It sits between account-scoped entries but is saved to module.rootScope, so no
      // AccountHolder scope is needed. LockerFactory is passed directly, not through
      // accountScoped, so it receives only the Scope and the definition parameters.
      module.rootScope.save(BeanDefinition<Datastore.Locker>(module.rootScope, kind = Kind.Factory, qualifier = null, definition = LockerFactory, primaryType = Datastore.Locker::class, secondaryTypes = emptyList(), options = module.makeOptions(false)))
      // Account-scoped registrations resume here. Each still gets its own new ScopeDefinition with
      // the AccountHolder qualifier.
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // SubscriptionDetailsDao, built by SubscriptionDetailsDaoFactory.
               scopeDefinition.save(BeanDefinition<SubscriptionDetailsDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(SubscriptionDetailsDaoFactory), primaryType = SubscriptionDetailsDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // BannerDao, built by BannerDaoFactory.
               scopeDefinition.save(BeanDefinition<BannerDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(BannerDaoFactory), primaryType = BannerDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // RecurringInvoiceDao has its own single, separate from InvoiceDao.
               scopeDefinition.save(BeanDefinition<RecurringInvoiceDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(RecurringInvoiceDaoFactory), primaryType = RecurringInvoiceDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // QrCodeFirstRunCompletedDao is account-scoped like the rest, so each AccountHolder
               // scope keeps its own instance.
               scopeDefinition.save(BeanDefinition<QrCodeFirstRunCompletedDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(QrCodeFirstRunCompletedDaoFactory), primaryType = QrCodeFirstRunCompletedDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // FeatureDao, built by FeatureDaoFactory.
               scopeDefinition.save(BeanDefinition<FeatureDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(FeatureDaoFactory), primaryType = FeatureDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // AppVersionDao is also registered per account scope, not in the root scope.
               scopeDefinition.save(BeanDefinition<AppVersionDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(AppVersionDaoFactory), primaryType = AppVersionDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // QuotaDao, built by QuotaDaoFactory.
               scopeDefinition.save(BeanDefinition<QuotaDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(QuotaDaoFactory), primaryType = QuotaDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // PageCtaDao, built by PageCtaDaoFactory.
               scopeDefinition.save(BeanDefinition<PageCtaDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(PageCtaDaoFactory), primaryType = PageCtaDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // PaginationInfoDao, built by PaginationInfoDaoProvider.
               scopeDefinition.save(BeanDefinition<PaginationInfoDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(PaginationInfoDaoProvider), primaryType = PaginationInfoDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // PreferenceDao, built by PreferenceDaoProvider.
               scopeDefinition.save(BeanDefinition<PreferenceDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(PreferenceDaoProvider), primaryType = PreferenceDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // TimeDao, paired below with EphemeralTimeDao; the two are distinct types with
               // distinct singles.
               scopeDefinition.save(BeanDefinition<TimeDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(TimeDaoProvider), primaryType = TimeDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralTimeDao, built by EphemeralTimeDaoProvider.
               scopeDefinition.save(BeanDefinition<EphemeralTimeDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralTimeDaoProvider), primaryType = EphemeralTimeDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // TrackedTimeDao is a separate type from TimeDao, so each has its own definition
               // and instance.
               scopeDefinition.save(BeanDefinition<TrackedTimeDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(TrackedTimeDaoProvider), primaryType = TrackedTimeDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralTrackedTimeDao, built by EphemeralTrackedTimeDaoProvider.
               scopeDefinition.save(BeanDefinition<EphemeralTrackedTimeDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralTrackedTimeDaoProvider), primaryType = EphemeralTrackedTimeDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // AppointmentDao, built by AppointmentDaoProvider.
               scopeDefinition.save(BeanDefinition<AppointmentDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(AppointmentDaoProvider), primaryType = AppointmentDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralAppointmentDao, built by EphemeralAppointmentDaoProvider.
               scopeDefinition.save(BeanDefinition<EphemeralAppointmentDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralAppointmentDaoProvider), primaryType = EphemeralAppointmentDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // StorePurchaseDao, built by StorePurchaseDaoFactory.
               scopeDefinition.save(BeanDefinition<StorePurchaseDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(StorePurchaseDaoFactory), primaryType = StorePurchaseDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // UnmatchedTransactionDao, built by UnmatchedTransactionDaoFactory.
               scopeDefinition.save(BeanDefinition<UnmatchedTransactionDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(UnmatchedTransactionDaoFactory), primaryType = UnmatchedTransactionDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // TaskItemDao and the following TaskListDao are separate bindings with separate
               // creators.
               scopeDefinition.save(BeanDefinition<TaskItemDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(TaskItemDaoFactory), primaryType = TaskItemDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // TaskListDao, built by TaskListDaoFactory.
               scopeDefinition.save(BeanDefinition<TaskListDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(TaskListDaoFactory), primaryType = TaskListDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // FeedbackFormDao, built by FeedbackFormDaoFactory.
               scopeDefinition.save(BeanDefinition<FeedbackFormDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(FeedbackFormDaoFactory), primaryType = FeedbackFormDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // I2gMoneyContextDao, built by I2gMoneyContextDaoDefinition.
               scopeDefinition.save(BeanDefinition<I2gMoneyContextDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(I2gMoneyContextDaoDefinition), primaryType = I2gMoneyContextDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // The DAOs from the model.jobs package start here, registered the same way as the
               // others.
               scopeDefinition.save(BeanDefinition<JobsDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(JobsDaoDefinition), primaryType = JobsDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralJobsDao, built by EphemeralJobsDaoDefinition.
               scopeDefinition.save(BeanDefinition<EphemeralJobsDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralJobsDaoDefinition), primaryType = EphemeralJobsDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // ActionCardDao sits among the jobs entries but is imported from the main model
               // package.
               scopeDefinition.save(BeanDefinition<ActionCardDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(ActionCardDaoDefinition), primaryType = ActionCardDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // JobContactsDao, built by JobContactsDaoDefinition.
               scopeDefinition.save(BeanDefinition<JobContactsDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(JobContactsDaoDefinition), primaryType = JobContactsDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // EphemeralJobContactsDao, built by EphemeralJobContactsDaoDefinition.
               scopeDefinition.save(BeanDefinition<EphemeralJobContactsDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(EphemeralJobContactsDaoDefinition), primaryType = EphemeralJobContactsDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // JobsFileAttachmentDao is built by JobFileAttachmentsDaoDefinition; the creator's
               // name differs from the DAO type's, so search for it by that exact name.
               scopeDefinition.save(BeanDefinition<JobsFileAttachmentDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(JobFileAttachmentsDaoDefinition), primaryType = JobsFileAttachmentDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
      module.otherScopes.add(
         ScopeDSL(ScopeDefinition(TypeQualifier(AccountHolder::class)))
         .apply
            {
               // PaymentsRevenueDao is the last of 66 account-scoped definitions: 5 Realm-related
               // entries and 61 DAOs, each added in its own ScopeDefinition with the AccountHolder
               // qualifier.
               scopeDefinition.save(BeanDefinition<PaymentsRevenueDao>(scopeDefinition, kind = Kind.Single, qualifier = null, definition = accountScoped(PaymentsRevenueDaoFactory), primaryType = PaymentsRevenueDao::class, secondaryTypes = emptyList(), options = Options(override = false, isCreatedAtStart = false)))
            }
         .scopeDefinition
      )
   }
}

/**
 * Wraps an account-bound creator as a Koin definition: it is given the AccountHolder of the scope.
 */
private fun <T> accountScoped(creator: (Scope, AccountHolder) -> T): (Scope, DefinitionParameters) -> T =
   AccountScopedCreator(creator)
