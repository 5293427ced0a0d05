/*
 * Helpers that turn banking data into the item lists for the money banking screen. They build a
 * summary list (a status banner, the debit card section and a time-and-limits panel), a
 * transaction list grouped under date headers, and a fixed onboarding list. Each function makes a
 * new list, adds items in display order and returns it, and none keeps state between calls. A date
 * header is added only when the day changes from the previous transaction, so transactions from
 * the same day share one header only if they sit next to each other.
 */
package com.evmemex.payments.i2gmoney.banking.helpers

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.formatShort
import com.evmemex.calendarInstance
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingItem
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingTransactionItemData
import io.realm.internal.android.JsonUtils
import java.util.Calendar

fun showI2gMoneyBankingItemsList(
  i2gMoneyData: I2gMoneyBankingData,
  hasMoreThanFiveTransactions: Boolean
): List<I2gMoneyBankingItem> {

  val isActivated = i2gMoneyData.isDebitCardActivated()
  val availableDebitCard = i2gMoneyData.getAvailableDebitCard()
  val itemList: MutableList<I2gMoneyBankingItem> = mutableListOf()

  // Check for banners
  when {
    i2gMoneyData.accountStatus == I2gMoneyBankingData.AccountStatus.CLOSED -> {
      itemList.add(I2gMoneyBankingItem.Banner.forClosedAccount())
    }
    i2gMoneyData.isAccountProhibited -> {
      itemList.add(I2gMoneyBankingItem.Banner.forProhibitedAccount())
    }
    i2gMoneyData.isPendingMicroDeposit() -> {
      itemList.add(I2gMoneyBankingItem.Banner.forPendingMicroDeposit())
    }
    i2gMoneyData.shouldPromoteDebitCardActivation() -> {
      itemList.add(I2gMoneyBankingItem.EducationalPanel.forCardActivation(availableDebitCard))
    }
  }

  // The card section needs debitCards to be non-null and non-empty. A missing bank name gives an
  // empty section title.
  if (!i2gMoneyData.debitCards.isNullOrEmpty()) {
    itemList.add(I2gMoneyBankingItem.Section(i2gMoneyData.partnerBankName ?: ""))
    itemList.add(I2gMoneyBankingItem.DebitCard.of(i2gMoneyData))
  }

  // Prohibited accounts never get the time-and-limits panel, even when they have more than five
  // transactions.
  if (hasMoreThanFiveTransactions && !i2gMoneyData.isAccountProhibited) {
    itemList.add(I2gMoneyBankingItem.EducationalPanel.forTimeAndLimits())
  }

  return itemList
}

fun showTransactionList(transactions: List<I2gMoneyBankingTransactionItemData>?): List<I2gMoneyBankingItem> {
  val itemList: MutableList<I2gMoneyBankingItem> = mutableListOf()

  // There are three cases. Null gives an empty list. An empty list gives the section header plus
  // an empty-state cell. Otherwise the header is followed by the dated transaction rows.
  if (transactions == null) {
    return listOf()
  } else if (transactions.isEmpty()) {
    itemList.add(I2gMoneyBankingItem.Section(StringInfo(R.string.money_banking_transaction_section_title)))
    itemList.add(
      I2gMoneyBankingItem.OnboardingScreenCell(
        I2gMoneyBankingContract.OnboardingScreenCellData(
          image = com.evmemex.jobs.R.drawable.ic_pictogram_money,
          description = StringInfo(R.string.evmemex_money_bank_transaction_empty_state)

        )
      )
    )
  } else {
    itemList.add(I2gMoneyBankingItem.Section(StringInfo(R.string.money_banking_transaction_section_title)))
    itemList.addAll(getTransactionItemsList(transactions))
  }
  return itemList
}

fun getTransactionItemsList(transactions: List<I2gMoneyBankingTransactionItemData>): List<I2gMoneyBankingItem> {
  val itemList: MutableList<I2gMoneyBankingItem> = mutableListOf()

  // This holds the day key of the last header and starts as null. If the first date cannot be
  // parsed, its key is also null, so no header comes before it.
  var currentTransactionDate: Int? = null
  transactions.forEach {
    val date = JsonUtils.stringToDate(it.createdDate)
    val parsedDate = date?.calendarInstance
    // The key is only the day of the year, not the year. Two dates with the same day number in
    // different years get the same key, so if they are next to each other they share one header.
    val dateKey = parsedDate?.get(Calendar.DAY_OF_YEAR)
    
    // For example, the keys 40, 40, 41, 40 put headers before the first, third and fourth items.
    if (dateKey != currentTransactionDate) {
      itemList.add(I2gMoneyBankingItem.TransactionDateSection(date.formatShort(Locales.app)))
      currentTransactionDate = dateKey
    }
    itemList.add(I2gMoneyBankingItem.TransactionItem(it))
  }
  return itemList
}

/**
 * Returns the same five cells on every call: a hero cell, three cells with pictograms and a
 * disclaimer cell.
 */
fun showOnboardingScreen(): List<I2gMoneyBankingItem> {
  val itemList: MutableList<I2gMoneyBankingItem> = mutableListOf()
  itemList.add(
    I2gMoneyBankingItem.OnboardingScreenHeroCell(
      I2gMoneyBankingContract.OnboardingScreenCellData(
        title = StringInfo(R.string.i2g_money_onboarding_screen_title_1),
        description = StringInfo(R.string.i2g_money_onboarding_screen_desc_1)
      )
    )
  )
  itemList.add(
    I2gMoneyBankingItem.OnboardingScreenCell(
      I2gMoneyBankingContract.OnboardingScreenCellData(
        image = com.evmemex.jobs.R.drawable.ic_pictogram_banking_fees,
        title = StringInfo(R.string.i2g_money_onboarding_screen_title_2),
        description = StringInfo(R.string.i2g_money_onboarding_screen_desc_2)
      )
    )
  )
  itemList.add(
    I2gMoneyBankingItem.OnboardingScreenCell(
      I2gMoneyBankingContract.OnboardingScreenCellData(
        image = com.evmemex.jobs.R.drawable.ic_pictogram_banking_visa_card,
        title = StringInfo(R.string.i2g_money_onboarding_screen_title_3),
        description = StringInfo(R.string.i2g_money_onboarding_screen_desc_3)
      )
    )
  )
  itemList.add(
    I2gMoneyBankingItem.OnboardingScreenCell(
      I2gMoneyBankingContract.OnboardingScreenCellData(
        image = com.evmemex.jobs.R.drawable.ic_pictogram_banking_security,
        title = StringInfo(R.string.i2g_money_onboarding_screen_title_4),
        description = StringInfo(R.string.i2g_money_onboarding_screen_desc_4)
      )
    )
  )
  // Unlike the other cells, the disclaimer takes plain text, so each StringInfo is turned into
  // text with toString() here.
  itemList.add(
    I2gMoneyBankingItem.OnboardingScreenDisclaimerCell(
      title = StringInfo(R.string.i2g_money_onboarding_screen_title_5).toString(),
      summary = StringInfo(R.string.evmemex_money_canvas_footer).toString(),
      secondTitle = StringInfo(R.string.i2g_money_onboarding_screen_title_6).toString(),
      secondSummary = StringInfo(R.string.i2g_money_onboarding_screen_desc_6).toString()
    )
  )
  return itemList
}
