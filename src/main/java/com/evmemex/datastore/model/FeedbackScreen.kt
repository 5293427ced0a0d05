/*
 * Gson model of a feedback modal with a title, a question, cancel and submit labels and a list of
 * inputs. Each Input subclass's NAME constant is both the input_type value the deserializer
 * matches and the inputType it passes to the base class. Written JSON therefore reads back as the
 * same subclass.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class FeedbackScreen(
    @SerializedName("cta_cancel")
    val ctaCancel: Label,
    @SerializedName("cta_submit")
    val ctaSubmit: Label,
    @SerializedName("feedback_question")
    val feedbackQuestion: Label,
    @SerializedName("inputs")
    val inputs: List<Input>,
    @SerializedName("modal_title")
    val modalTitle: Label
) {

    data class Label(
        @SerializedName("label")
        val label: String
    )

    /**
     * Every Input value goes through FeedbackInputDeserializer, including the options inside a
     * SingleSelection.
     */
    @JsonAdapter(FeedbackInputDeserializer::class)
    sealed class Input(
        @SerializedName("input_type")
        val inputType: String
    ) {

        /**
         * Passes its raw type up as inputType, so an unknown input_type is written back unchanged
         * and reads again as NotSupportedInput.
         */
        data class NotSupportedInput(
            val type: String) : FeedbackScreen.Input(type)

        data class SingleSelection(
            @SerializedName("input_id")
            val inputId: String,
            @SerializedName("options")
            val options: List<Input>
        ) : Input(inputType = NAME) {
            companion object {
                const val NAME = "input_single_selection"
            }
        }

        data class Comment(
            @SerializedName("input_id")
            val inputId: String,
            @SerializedName("label")
            val label: String,
            @SerializedName("placeholder")
            val placeholder: String
        ) : Input(inputType = NAME) {
            companion object {
                const val NAME = "input_text"
            }
        }

        data class RadioButton(
            @SerializedName("input_id")
            val inputId: String,
            @SerializedName("label")
            val label: String
        ) : Input(inputType = NAME) {
            companion object {
                const val NAME = "radio_button"
            }
        }

        /**
         * The nested parts are read as plain RadioButton and Comment objects by their declared
         * field types, not dispatched on input_type.
         */
        data class RadiobuttonWithComment(
            @SerializedName("radio_button")
            val button: RadioButton,
            @SerializedName("comment")
            val comment: Comment
        ) : Input(inputType = NAME) {
            companion object {
                const val NAME = "radio_button_with_optional_comment"
            }
        }
    }
}
