/*
 * Stand-in for the messaging module's MessagingScreen, which is not here: the screens that
 * messaging can be opened on.
 */
package zendesk.android.messaging

sealed interface MessagingScreen {

    /** Opens a new conversation. */
    data object NewConversation : MessagingScreen
}
