/*
 * Stand-in for ConversationKit's conversation model, which is not here.
 */
package zendesk.conversationkit.android.model

/** [lastUpdatedAt] is in milliseconds since the epoch. */
data class Conversation(
    val id: String,
    val status: ConversationStatus,
    val lastUpdatedAt: Long
)

enum class ConversationStatus { ACTIVE, IDLE }
