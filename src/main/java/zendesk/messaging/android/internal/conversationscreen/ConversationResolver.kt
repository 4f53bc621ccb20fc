/*
 * Decides which conversation the conversation screen opens, and sends the screen's repository
 * events through eventsChannel.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.Flow
import zendesk.android.messaging.MessagingScreen
import zendesk.conversationkit.android.model.Conversation

internal interface ConversationResolver {

    val eventsChannel: Flow<ConversationScreenRepositoryEvent>

    suspend fun resolveConversation(
        conversationId: String?,
        defaultConversationId: String?,
        shouldStartDefaultConversation: Boolean,
        proactiveParams: ProactiveParams,
        messagingScreenNavigation: MessagingScreen?
    ): Conversation

    suspend fun updateProactiveReferralLocalData()
}
