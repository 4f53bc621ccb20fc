/*
 * The proactive notification that opened the conversation screen, if any: its id, and whether its
 * referral info is sent (null when there is none).
 */
package zendesk.messaging.android.internal.conversationscreen

internal data class ProactiveParams(
    val proactiveNotificationId: Int? = null,
    val hasSendReferralInfo: Boolean? = null
)
