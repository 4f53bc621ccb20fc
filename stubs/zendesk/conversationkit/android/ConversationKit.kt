/*
 * Stand-in for ConversationKit, the conversation service's client, which is not here: the calls
 * that conversation resolution makes, each answering a ConversationKitResult.
 */
package zendesk.conversationkit.android

import zendesk.conversationkit.android.model.Conversation

interface ConversationKit {

    suspend fun getConversation(conversationId: String): ConversationKitResult<Conversation>

    /** The user's conversations from [offset] on; [forceRefresh] skips what a client has cached. */
    suspend fun getConversations(offset: Int, forceRefresh: Boolean): ConversationKitResult<ConversationsPage>

    /** Starts a conversation; [hasSendReferralInfo] is the proactive referral info, null without one. */
    suspend fun createConversation(hasSendReferralInfo: Boolean?): ConversationKitResult<Conversation>

    /** Links the proactive notification to the conversation and answers the conversation. */
    suspend fun proactiveMessageReferral(
        proactiveNotificationId: Int?,
        conversationId: String
    ): ConversationKitResult<Conversation>
}

data class ConversationsPage(val conversations: List<Conversation>)

sealed interface ConversationKitResult<out T> {
    data class Success<T>(val value: T) : ConversationKitResult<T>
    data class Failure(val cause: Throwable) : ConversationKitResult<Nothing>
}
