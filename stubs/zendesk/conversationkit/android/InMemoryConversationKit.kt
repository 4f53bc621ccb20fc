/*
 * Stand-in for the conversation service, which can't be had here: keeps the conversations in
 * memory. New conversations get fresh ids and times and start ACTIVE; an unknown id answers a
 * Failure. Nothing is cached apart from the service, so forceRefresh changes nothing.
 */
package zendesk.conversationkit.android

import java.util.UUID
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationStatus

class InMemoryConversationKit(conversations: List<Conversation> = emptyList()) : ConversationKit {

    private val conversations = conversations.toMutableList()

    /** Each referred proactive notification id, with the id of the conversation it is linked to. */
    val referrals = mutableMapOf<Int?, String>()

    override suspend fun getConversation(conversationId: String): ConversationKitResult<Conversation> =
        conversations.find { it.id == conversationId }?.let { ConversationKitResult.Success(it) }
            ?: ConversationKitResult.Failure(NoSuchElementException("No conversation $conversationId"))

    override suspend fun getConversations(offset: Int, forceRefresh: Boolean) =
        ConversationKitResult.Success(ConversationsPage(conversations.drop(offset)))

    override suspend fun createConversation(hasSendReferralInfo: Boolean?): ConversationKitResult<Conversation> {
        val conversation = Conversation(UUID.randomUUID().toString(), ConversationStatus.ACTIVE, System.currentTimeMillis())
        conversations += conversation
        return ConversationKitResult.Success(conversation)
    }

    override suspend fun proactiveMessageReferral(
        proactiveNotificationId: Int?,
        conversationId: String
    ): ConversationKitResult<Conversation> {
        val result = getConversation(conversationId)
        if (result is ConversationKitResult.Success) referrals[proactiveNotificationId] = conversationId
        return result
    }
}
