/*
 * Stand-in for the messaging module's MessagingSettings, which is not here: the settings that
 * conversation resolution reads.
 */
package zendesk.android.messaging.model

data class MessagingSettings(
    val isMultiConversationsEnabled: Boolean,
    val canUserCreateMoreConversations: Boolean
)
