/*
 * Defines the estimate model, a Document that is also Payable. Its States add a done date and an
 * approval status. Companion creators set defaults whenever an estimate or its states are built.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import java.util.Date

interface Estimate : Document, Payable {

    override val states: Estimate.States

    companion object : EntityCreator<Estimate, MutableEstimate> by EntityClassInfoEntityCreator(Estimate::class) {
        /**
         * New estimates get header type ESTIMATE, so they can be told apart from other documents.
         */
        override val initBlock: MutableEstimate.() -> Unit = {
            header.type = DocumentType.ESTIMATE
        }
    }

    interface States : Document.States {

        val doneDate: Date?

        val status: Estimate.Status

        companion object : EntityCreator<Estimate.States, MutableEstimate.MutableStates> by EntityClassInfoEntityCreator(
            Estimate.States::class
        ) {
            /**
             * Shared Document.States defaults are applied first, then status defaults to PENDING.
             */
            override val initBlock: MutableEstimate.MutableStates.() -> Unit = {
                Document.States.initBlock(this)
                status = Estimate.Status.PENDING
            }
        }
    }

    enum class Status(@get:JvmName("getIdentifier") val identifier: String) {
        /**
         * Gson reads and writes each constant by its lowercase name, which matches its identifier.
         */
        @SerializedName("pending")
        PENDING("pending"),

        @SerializedName("approved")
        APPROVED("approved"),

        @SerializedName("declined")
        DECLINED("declined");
    }
}
