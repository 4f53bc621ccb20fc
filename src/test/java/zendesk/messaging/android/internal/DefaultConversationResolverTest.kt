/*
 * Checks which conversation DefaultConversationResolver returns, against an
 * InMemoryConversationKit holding two IDLE conversations and one ACTIVE one. Every case goes
 * through resolve, which builds a fresh resolver for one runTest call. The kit, events and started
 * live on the test instance, so they build up across calls within a test and start fresh for the
 * next one. Assertions look at the returned conversation, the ids reported to the dispatcher's
 * started callback, the events collected from eventsChannel and the kit's referrals.
 */
package zendesk.messaging.android.internal

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.android.messaging.MessagingScreen
import zendesk.android.messaging.model.MessagingSettings
import zendesk.conversationkit.android.InMemoryConversationKit
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRepositoryEvent
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRepositoryEvent.UpdateProactiveReferralData
import zendesk.messaging.android.internal.conversationscreen.ProactiveParams
import zendesk.messaging.android.internal.events.MessagingEventDispatcher

@RunWith(RobolectricTestRunner::class)
class DefaultConversationResolverTest {

    /**
     * With times 100 and 300, idle-new is the newer IDLE conversation; active, at 500, is newest
     * of all but never counts as idle.
     */
    private val idleOld = Conversation("idle-old", ConversationStatus.IDLE, 100)
    private val idleNew = Conversation("idle-new", ConversationStatus.IDLE, 300)
    private val active = Conversation("active", ConversationStatus.ACTIVE, 500)
    private val kit = InMemoryConversationKit(listOf(idleOld, idleNew, active))
    private val events = mutableListOf<ConversationScreenRepositoryEvent>()
    private val started = mutableListOf<String>()
    private val single = MessagingSettings(isMultiConversationsEnabled = false, canUserCreateMoreConversations = false)
    private val multi = MessagingSettings(isMultiConversationsEnabled = true, canUserCreateMoreConversations = true)
    /**
     * Referral id 7 shows up as the key in kit.referrals once a referral is made.
     */
    private val referral = ProactiveParams(proactiveNotificationId = 7, hasSendReferralInfo = true)

    private fun resolve(
        settings: MessagingSettings = single,
        conversationId: String? = null,
        defaultConversationId: String? = null,
        shouldStartDefaultConversation: Boolean = false,
        proactiveParams: ProactiveParams = ProactiveParams(),
        screen: MessagingScreen? = null
    ): Conversation {
        lateinit var conversation: Conversation
        runTest {
            val dispatcher = MessagingEventDispatcher { started += it }
            // The resolver's dispatcher shares runTest's scheduler, so its work runs in virtual
            // time and finishes before runTest returns.
            val resolver = DefaultConversationResolver(settings, kit, dispatcher, StandardTestDispatcher(testScheduler))
            // The events channel has no buffer: resolution waits for this collector.
            backgroundScope.launch { resolver.eventsChannel.toList(events) }
            // backgroundScope is cancelled when this body ends, so the collector above, which
            // never completes on its own, doesn't keep runTest waiting.
            conversation = resolver.resolveConversation(
                conversationId, defaultConversationId, shouldStartDefaultConversation, proactiveParams, screen
            )
        }
        return conversation
    }

    @Test
    fun createsAConversationReportsItAndSendsTheReferralEvent() {
        val conversation = resolve(multi, proactiveParams = referral)

        assertEquals(ConversationStatus.ACTIVE, conversation.status)
        assertEquals(listOf(conversation.id), started)
        assertEquals(listOf(UpdateProactiveReferralData), events)
        // With the default single settings, the id alone now finds the created conversation, since
        // the kit keeps it.
        assertEquals(conversation, resolve(conversationId = conversation.id))
    }

    @Test
    fun anExplicitIdIsFetchedWhateverElseIsAsked() {
        assertEquals(active, resolve(multi, conversationId = "active", proactiveParams = referral, screen = MessagingScreen.NewConversation))
        assertEquals(emptyList<String>(), started)
        assertEquals(emptyList<ConversationScreenRepositoryEvent>(), events)
    }

    @Test
    fun theNewConversationScreenCreatesUnlessTheDefaultConversationIsAsked() {
        val created = resolve(screen = MessagingScreen.NewConversation)
        assertEquals(listOf(created.id), started)

        // shouldStartDefaultConversation outweighs the NewConversation screen; the conversation
        // created above is newer than idle-new but ACTIVE, so idle-new still opens.
        assertEquals(idleNew, resolve(shouldStartDefaultConversation = true, screen = MessagingScreen.NewConversation))
    }

    @Test
    fun withoutReferralInfoTheDefaultConversationOpensAndWithoutOneItIsCreated() {
        // With multi-conversations on, the given default id wins over the newer idle-new.
        assertEquals(idleOld, resolve(multi, defaultConversationId = "idle-old"))
        assertEquals(emptyList<String>(), started)

        val created = resolve(multi)
        assertNotEquals(idleOld, created)
        assertEquals(listOf(created.id), started)
    }

    @Test
    fun theNewestIdleConversationOpensAndTakesTheReferral() {
        assertEquals(idleNew, resolve())
        // With no proactive params, no referral is made.
        assertEquals(emptyMap<Int?, String>(), kit.referrals)

        assertEquals(idleNew, resolve(proactiveParams = referral))
        assertEquals(mapOf<Int?, String>(7 to "idle-new"), kit.referrals)
        assertEquals(listOf(UpdateProactiveReferralData), events)
        assertEquals(emptyList<String>(), started)
    }

    @Test
    fun aFailureIsThrownAsItsCause() {
        // The kit answers a Failure wrapping NoSuchElementException, and the resolver is expected
        // to throw that cause.
        assertThrows(NoSuchElementException::class.java) { resolve(conversationId = "unknown") }
        assertThrows(NoSuchElementException::class.java) { resolve(multi, defaultConversationId = "unknown") }
    }
}
