/*
 * Turns an UpdateBindingAdapter command into a RenderViewHolder view effect, passing the command's
 * data through unchanged.
 */
package com.evmemex.notifications

internal object BindingAdapterToViewEffect :
    Function1<NotificationsPage.Command.UpdateBindingAdapter, NotificationsPage.ViewEffect> {
    override fun invoke(command: NotificationsPage.Command.UpdateBindingAdapter): NotificationsPage.ViewEffect =
        NotificationsPage.ViewEffect.RenderViewHolder(command.data)
}
