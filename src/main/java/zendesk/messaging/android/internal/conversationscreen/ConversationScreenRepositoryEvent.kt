/*
 * Events that the conversation screen's repository receives from its resolver.
 */
package zendesk.messaging.android.internal.conversationscreen

internal sealed interface ConversationScreenRepositoryEvent {

    /** The proactive referral's local data is to be updated. */
    data object UpdateProactiveReferralData : ConversationScreenRepositoryEvent
}
