/*
 * On a click, launches the Play Store intent held by the view model's template rendering error
 * alert and ignores the clicked string.
 */
package com.evmemex.document.actions

class DocumentActionsControllerVmTemplateRenderingErrorClicks(private val controller: DocumentActionsController, private val vm: DocumentActionsControllerVm) : (String) -> Unit {
        override fun invoke(it: String) {
            controller.startActivity(vm.templateRenderingErrorAlert.playStoreIntent)
        }
    }
