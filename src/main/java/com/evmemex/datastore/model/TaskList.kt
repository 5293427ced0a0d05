/*
 * Models a task checklist as a dirty-tracked list of task items, plus a flag for whether
 * congratulations have been shown. Each item holds a state, a type string, display content and a
 * position, and can be server-synced, marked dirty and deleted. Task states are serialized by Gson
 * under lowercase names, and each entity's companion builds instances through
 * EntityClassInfoEntityCreator.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

interface TaskList : DirtyEntity {
    val items: List<TaskItem>
    val hasShownCongratulations: Boolean

    companion object : EntityCreator<TaskList, MutableTaskList> by EntityClassInfoEntityCreator(TaskList::class)

    interface TaskItem: ServerEntity, DirtyEntity, DeletableEntity {
        val state: TaskState
        /**
         * The companion's constants list the known type strings, but this is a plain String, so it
         * can also hold other values.
         */
        val type: String
        val content: Content
        val position: Int
        /**
         * Link to the parent list; it is nullable, so an item can exist without one.
         */
        val pTaskList: TaskList?

        interface Content : Entity {
            val completeOnTap: Boolean
            val title: String
            val actionUrl: String

            companion object :
                EntityCreator<Content, MutableEntity> by EntityClassInfoEntityCreator(Content::class)
        }

        /**
         * SerializedName gives Gson the lowercase wire names, and these match each entry's value
         * string.
         */
        enum class TaskState(val value: String) {
            @SerializedName("incomplete") INCOMPLETE("incomplete"),
            @SerializedName("completed") COMPLETED("completed"),
            @SerializedName("dismissed") DISMISSED("dismissed")
        }

        companion object : EntityCreator<TaskItem, MutableTaskList.MutableTaskItem> by EntityClassInfoEntityCreator(TaskItem::class) {
            const val CUSTOMIZE_YOUR_INVOICE = "customize_invoice"
            const val SEND_FIRST_INVOICE = "send_your_first_invoice"
            const val ADD_BUSINESS_NAME_TYPE = "add_business_name"
            const val CREATE_INVOICE_TYPE = "create_first_invoice"
            const val GET_SET_UP_FOR_INVOICING = "get_set_up_for_invoicing"
            const val ENTER_YOUR_BUSINESS_INFO = "review_business_info"
            const val ACCEPT_PAYPAL_PAYMENTS = "accept_paypal_payments"
            const val ACCEPT_STRIPE_CARD_PAYMENTS = "accept_stripe_card_payments"
            const val SETUP_PAYMENT_METHODS = "setup_payment_methods"
            const val CHOOSE_PAYMENT_METHODS = "choose_payment_methods"
            const val SETUP_UNIT_ACH_BANK_TRANSFER = "setup_unit_ach_bank_transfer"
            const val SETUP_ACH_BANK_TRANSFERS = "setup_ach_bank_transfers"
            const val SETUP_PAYPAL_PAYMENTS = "setup_paypal_payments"
            const val SETUP_PAYMENT_REMINDERS = "choose_payment_reminders"
        }
    }
}
