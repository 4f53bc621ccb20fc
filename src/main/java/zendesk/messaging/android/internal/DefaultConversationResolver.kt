/*
 * Picks the conversation the conversation screen opens: an explicit id, a newly created
 * conversation, the user's default conversation, or the most recently updated idle one.
 * resolveConversation reads the messaging settings and the latest idle conversation, then routes
 * to private helpers that call ConversationKit and throw the cause of any Failure. After a
 * conversation is created or a proactive referral succeeds, an UpdateProactiveReferralData event
 * is sent through eventsChannel. The channel has no buffer, so that send suspends until a
 * collector takes the event, and resolution cannot finish while nothing collects.
 */
package zendesk.messaging.android.internal

import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import zendesk.android.messaging.MessagingScreen
import zendesk.android.messaging.model.MessagingSettings
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.logger.Logger
import zendesk.messaging.android.internal.conversationscreen.ConversationResolver
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRepositoryEvent
import zendesk.messaging.android.internal.conversationscreen.ProactiveParams
import zendesk.messaging.android.internal.events.MessagingEventDispatcher

internal class DefaultConversationResolver(
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ConversationKit,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    @Named("DEFAULT_DISPATCHER") private val defaultDispatcher: CoroutineDispatcher
) : ConversationResolver {

    /**
     * A rendezvous channel exposed through receiveAsFlow, so each event reaches exactly one
     * collector.
     */
    private val _eventsChannel = Channel<ConversationScreenRepositoryEvent>()
    override val eventsChannel: Flow<ConversationScreenRepositoryEvent> =
        _eventsChannel.receiveAsFlow()

    override suspend fun resolveConversation(
        conversationId: String?,
        defaultConversationId: String?,
        shouldStartDefaultConversation: Boolean,
        proactiveParams: ProactiveParams,
        messagingScreenNavigation: MessagingScreen?
    ): Conversation {
        // This lookup runs on every call, even when an explicit conversationId makes its result
        // unused.
        val latestConversationId = latestClosedConversationId()
        val isMultiConversationEnabled = messagingSettings.isMultiConversationsEnabled

        // The user can always create a conversation if multi convo is disabled otherwise we need to
        // check is user can create more conversations.
        val canCreateConversation = if (!isMultiConversationEnabled) {
            true
        } else {
            messagingSettings.canUserCreateMoreConversations
        }

        // Branches are tried in order. For example, with multi-conversations disabled, latest idle
        // id "c1" and no explicit id or NewConversation screen, the third branch fails because
        // "c1" is not null, so "c1" is resolved through resolveProactiveConversation.
        return when {
            conversationId != null -> getRemoteConversation(conversationId)
            // A NewConversation screen forces creation only when the default conversation was not
            // requested.
            !shouldStartDefaultConversation && messagingScreenNavigation is MessagingScreen.NewConversation ->
                createConversation(proactiveParams)
            (isMultiConversationEnabled && canCreateConversation) || latestConversationId == null -> {
                // A new conversation needs both permission to create more and non-null referral
                // info; otherwise the default conversation id (or creation, if that id is null) is
                // used.
                if (messagingSettings.canUserCreateMoreConversations && proactiveParams.hasSendReferralInfo != null) {
                    createConversation(proactiveParams)
                } else {
                    getUserDefaultConversation(defaultConversationId, proactiveParams)
                }
            }
            else -> resolveProactiveConversation(latestConversationId, proactiveParams)
        }
    }

    private suspend fun getRemoteConversation(conversationId: String) =
        when (val res = conversationKit.getConversation(conversationId)) {
            is ConversationKitResult.Success -> res.value
            is ConversationKitResult.Failure -> throw res.cause
        }

    private suspend fun latestClosedConversationId(): String? {
        // A failed fetch yields null, which sends resolveConversation into the third branch
        // instead of resolving an idle conversation.
        val conversationsResult = conversationKit.getConversations(0, true)
        return when (conversationsResult) {
            is ConversationKitResult.Failure -> null
            is ConversationKitResult.Success -> conversationsResult.value.conversations.filter {
                // Only IDLE conversations count; the one with the greatest lastUpdatedAt wins, and
                // an empty list gives null.
                it.status == ConversationStatus.IDLE
            }.sortedByDescending { it.lastUpdatedAt }.firstOrNull()?.id
        }
    }

    private suspend fun resolveProactiveConversation(
        conversationId: String,
        proactiveParams: ProactiveParams
    ): Conversation = when {
        // Non-null referral info links the proactive notification to this conversation; without it
        // the conversation is simply fetched.
        proactiveParams.hasSendReferralInfo != null -> {
            Logger.i(LOG_TAG, "Fetching proactive message referral conversation")
            getProactiveMessageReferral(conversationId, proactiveParams)
        }
        else -> {
            Logger.i(LOG_TAG, "No proactive conversation, fetching the remote conversation.")
            getRemoteConversation(conversationId)
        }
    }

    private suspend fun getProactiveMessageReferral(
        conversationId: String,
        proactiveParams: ProactiveParams
    ) = when (
        val result = conversationKit.proactiveMessageReferral(
            proactiveParams.proactiveNotificationId,
            conversationId
        )
    ) {
        is ConversationKitResult.Success -> {
            // The event is sent before the conversation is returned, so this call suspends until a
            // collector receives the event.
            updateProactiveReferralLocalData()
            result.value
        }
        is ConversationKitResult.Failure -> throw result.cause
    }

    private suspend fun createConversation(proactiveParams: ProactiveParams) = when (
        val result =
            conversationKit.createConversation(proactiveParams.hasSendReferralInfo)
    ) {
        is ConversationKitResult.Success -> {
            updateProactiveReferralLocalData()
            // The started event is raised only after a successful creation, using the new
            // conversation's id.
            messagingEventDispatcher.handleConversationStartedEvent(result.value.id)
            result.value
        }
        is ConversationKitResult.Failure -> throw result.cause
    }

    private suspend fun getUserDefaultConversation(
        defaultConversationId: String?,
        proactiveParams: ProactiveParams
    ): Conversation {
        // A known default conversation goes through the same referral-or-fetch choice as an idle
        // conversation.
        return if (defaultConversationId != null) {
            resolveProactiveConversation(defaultConversationId, proactiveParams)
        } else {
            Logger.i(
                LOG_TAG,
                "No default conversation found creating a new conversation with proactive ${proactiveParams.proactiveNotificationId != null}"
            )
            createConversation(proactiveParams)
        }
    }

    override suspend fun updateProactiveReferralLocalData() {
        // The send runs on the injected default dispatcher rather than the caller's context.
        withContext(defaultDispatcher) {
            _eventsChannel.send(ConversationScreenRepositoryEvent.UpdateProactiveReferralData)
        }
    }

    private companion object {
        const val LOG_TAG = "DefaultConversationResolver"
    }
}
