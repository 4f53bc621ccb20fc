/*
 * Hands messaging events on to the listener that the dispatcher's creator gives it.
 */
package zendesk.messaging.android.internal.events

internal class MessagingEventDispatcher(
    private val onConversationStarted: (conversationId: String) -> Unit
) {

    fun handleConversationStartedEvent(conversationId: String) = onConversationStarted(conversationId)
}
