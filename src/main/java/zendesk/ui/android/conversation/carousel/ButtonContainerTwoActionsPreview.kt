/*
 * Previews ButtonContainer with two buttons, one primary and one not, so both button styles appear
 * in the same container at once.
 */
package zendesk.ui.android.conversation.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.toImmutableList

/**
 * A preview for the ButtonContainer composable function with two action buttons.
 */
@Preview
@Composable
private fun ButtonContainerTwoActionsPreview() {
    // List order is the order handed to ButtonContainer: Action 1 is primary, Action 2 is not, and
    // both click handlers are no-ops.
    val buttons = listOf(
        CarouselButtonState(
            text = "Action 1",
            isPrimary = true,
            onClick = {}
        ),
        CarouselButtonState(
            text = "Action 2",
            isPrimary = false,
            onClick = {}
        )
    ).toImmutableList()
    ButtonContainer(
        MaterialTheme.colorScheme.onPrimary,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.onSurfaceVariant,
        MaterialTheme.colorScheme.surfaceVariant,
        buttons = buttons,
    )
}
