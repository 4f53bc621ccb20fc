/*
 * Checks EndConversationMenu in both loading states. When idle, the title, subtitle and button
 * show their string resources and each click reaches only its own callback; when loading, the
 * button drops its label and a loading image appears. Nodes are found by test tag or content
 * description, and expected text comes from resources through the Robolectric application context.
 */
package zendesk.ui.android.conversation.endconversation

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.ui.android.R

@RunWith(RobolectricTestRunner::class)
class EndConversationMenuTest {

    @get:Rule val composeRule = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The title and the confirm button are both expected to show this one label.
     */
    private val label = context.getString(R.string.zuia_end_conversation_button_label)
    /**
     * These counters start at zero in every test, since JUnit builds a new instance per test
     * method.
     */
    private var closeClicks = 0
    private var buttonClicks = 0

    /**
     * The compose rule allows one setContent per test, so each test calls show once.
     */
    private fun show(isLoading: Boolean) = composeRule.setContent {
        EndConversationMenu(
            menuTextColor = Color.Black,
            closeButtonColor = Color.Black,
            backgroundColor = Color.White,
            buttonTextColor = Color.White,
            buttonBackgroundColor = Color.Blue,
            isLoading = isLoading,
            atEnd = false,
            onCloseButtonClick = { closeClicks++ },
            onButtonClick = { buttonClicks++ }
        )
    }

    @Test
    fun showsTheConfirmationAndCallsBackOnCloseAndConfirm() {
        show(isLoading = false)

        composeRule.onNodeWithTag("ZUIEndConversationMenuTitleTag").assertTextEquals(label)
        composeRule.onNodeWithTag("ZUIEndConversationMenuSubtitleTag")
            .assertTextEquals(context.getString(R.string.zuia_end_conversation_confirmation_message))
        composeRule.onNodeWithTag("ZUIEndConversationMenuButtonTag").assertTextEquals(label)

        composeRule.onNodeWithTag("ZUIEndConversationMenuCloseButtonTag").performClick()
        // Each pair checks both counters at once: the close click is counted and the confirm
        // callback isn't.
        assertEquals(1 to 0, closeClicks to buttonClicks)
        composeRule.onNodeWithTag("ZUIEndConversationMenuButtonTag").performClick()
        assertEquals(1 to 1, closeClicks to buttonClicks)
    }

    @Test
    fun loadingSwapsTheLabelForTheLoadingImage() {
        show(isLoading = true)

        // While loading, the button node still exists but no longer carries the label text.
        composeRule.onNodeWithTag("ZUIEndConversationMenuButtonTag").assert(!hasText(label))
        composeRule.onNodeWithContentDescription(context.getString(R.string.zuia_accessibility_loading_label))
            .assertExists()
    }
}
