/*
 * Builds the ordered list of rows for the debit-card screen from the banking data, the bank
 * statements and the partner account and routing numbers. It returns an empty list when there is
 * no data or no available debit card. Otherwise it adds rows in a fixed order: at most one
 * activation or bank-link prompt, the card banner and balance, the transfer and auto-payout
 * controls, the transfer details, the limits, the support actions and last the statements. A
 * CLOSED account status hides the toggle and the stolen/lost button and is passed to the transfer
 * button.
 */
package com.evmemex.payments.i2gmoney.banking.helpers

import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.LimitDirection
import com.evmemex.payments.i2gmoney.banking.debitcard.DebitCardContract
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse

object DebitCardItemMapper {
  fun itemList(
    data: I2gMoneyBankingData?,
    bankStatements: List<I2gBankingBankStatementResponse.BankStatement>,
    partnerAccountNumber: CharSequence,
    partnerRoutingNumber: CharSequence
  ): List<DebitCardContract.DebitCardItem> {
    if (data == null) {
      return listOf()
    }
    // When data is present but there is no available card, nothing is shown, not even the
    // statements.
    val debitCardData = data.getAvailableDebitCard() ?: return listOf()
    val lastFourDebitCardNumber = debitCardData.lastFourDebitCardNumber
    return mutableListOf<DebitCardContract.DebitCardItem>().apply {
      // This is worked out before the rows because the footer below needs it. Every step of the
      // chain may be null, and the value is formatted in the partner bank currency.
      val dailyOutboundLimit = data.partnerBankAccountSummary?.outbound?.total?.daily.displayTextAsMoney(
        data.partnerBankCurrency,
        simpleFormat = true
      )

      // This shadows the parameter. From here on, bankStatements holds Statement rows, so the
      // emptiness check at the end looks at the wrapped list, which has the same size.
      val bankStatements = bankStatements.map { DebitCardContract.DebitCardItem.Statement(it) }

      // At most one prompt comes first. A card that is not activated shows the trimmed support
      // phone number. Only an activated card can show the bank-link card, and only when it is not
      // dismissed and isExternalBankUnlinked is true.
      if (!data.isDebitCardActivated()) {
        addAll(
          listOf(
            DebitCardContract.DebitCardItem.PhoneNumber(
              R.string.debit_card_phone_number_title,
              R.string.debit_card_phone_number_footer,
              debitCardData.supportContact.trim()
            )
          )
        )
      } else if (!data.isBankLinkCardDismissed && data.isExternalBankUnlinked()) {
        addAll(
          listOf(DebitCardContract.DebitCardItem.BankLinkEducationalCard.forBankLinking())
        )
      }

      // The banner shows only the last four digits; for example, 1234 gives "•••• 1234".
      addAll(
        listOf(
          DebitCardContract.DebitCardItem.DebitCardBanner("•••• $lastFourDebitCardNumber"),
          DebitCardContract.DebitCardItem.Balance(
            data.getPartnerBankAvailableBalance(),
            data.getPartnerBankPendingBalance()
          )
        )
      )

      // The flag is true only for a CLOSED account, so the button is always added but carries that
      // state.
      addAll(
        listOf(
          DebitCardContract.DebitCardItem.TransferButton(
            R.string.debit_card_transfer_button_title,
            data.accountStatus == I2gMoneyBankingData.AccountStatus.CLOSED
          )
        )
      )

      // Hide toggle for CLOSED accounts
      if (data.accountStatus != I2gMoneyBankingData.AccountStatus.CLOSED) {
        // The toggle shows isAutoPayoutEnabled together with the money-out limit text and its
        // error icon.
        addAll(
          listOf(
            DebitCardContract.DebitCardItem.Toggle(
              R.string.debit_card_toggle_title,
              data.getLimitDescription(LimitDirection.MONEYOUT),
              data.isAutoPayoutEnabled,
              data.getLimitErrorIcon(LimitDirection.MONEYOUT)
            )
          )
        )
      }

      // The footer is added even when the toggle is hidden, so closed accounts still see the daily
      // outbound limit text.
      addAll(
        listOf(
          DebitCardContract.DebitCardItem.Footer(
            StringInfo(R.string.debit_card_toggle_subtitle, dailyOutboundLimit)
          )
        )
      )

      addAll(
        listOf(
          DebitCardContract.DebitCardItem.Section(R.string.evmemex_money_bank_transfer_details_label),
          DebitCardContract.DebitCardItem.PartnerBankAccountNumber(
            R.string.evmemex_money_account_number_title,
            partnerAccountNumber
          ),
          DebitCardContract.DebitCardItem.PartnerBankRoutingNumber(
            R.string.evmemex_money_routing_number_title,
            partnerRoutingNumber
          )
        )
      )

      add(DebitCardContract.DebitCardItem.Section(R.string.debit_card_section_limits))
      add(DebitCardContract.DebitCardItem.SingleLineCell(R.string.debit_card_item_limits))

      addAll(
        listOf(
          DebitCardContract.DebitCardItem.Section(R.string.debit_card_support_section_title)
        )
      )

      // Hide report stolen lost for CLOSED accounts
      if (data.accountStatus != I2gMoneyBankingData.AccountStatus.CLOSED) {
        addAll(
          listOf(
            DebitCardContract.DebitCardItem.SupportButton(
              R.string.debit_card_support_button_stolen_lost_title,
              DebitCardContract.DebitCardItem.SupportType.REPORT_STOLEN_LOST
            )
          )
        )
      }

      addAll(
        listOf(
          DebitCardContract.DebitCardItem.SupportButton(
            R.string.debit_card_support_button_help_title,
            DebitCardContract.DebitCardItem.SupportType.GIVE_FEEDBACK
          ),
          DebitCardContract.DebitCardItem.SupportButton(
            R.string.debit_card_support_button_faq_title,
            DebitCardContract.DebitCardItem.SupportType.FAQ
          )
        )
      )

      // Statements get a section header only when at least one exists. For example, two statements
      // add three rows and none add nothing.
      addAll(
        if (bankStatements.isEmpty()) {
          listOf()
        } else {
          listOf(
            DebitCardContract.DebitCardItem.Section(R.string.evmemex_money_statement_label)
          ) + bankStatements
        }
      )
    }
  }
}
