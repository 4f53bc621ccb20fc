/*
 * Previews ButtonContainer with three buttons, one more than the two-action case, to show how the
 * container handles a longer list of actions.
 */
package zendesk.ui.android.conversation.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.toImmutableList

/**
 * A preview for the ButtonContainer composable function with three action buttons.
 */
@Preview
@Composable
private fun ButtonContainerThreeActionsPreview() {
    // All three are marked primary, so this preview shows several primary buttons together rather
    // than a primary and non-primary pair.
    val buttons = listOf(
        CarouselButtonState(
            text = "Action 1",
            isPrimary = true,
            onClick = {}
        ),
        CarouselButtonState(
            text = "Action 2",
            isPrimary = true,
            onClick = {}
        ),
        CarouselButtonState(
            text = "Action 3",
            isPrimary = true,
            onClick = {}
        )
    ).toImmutableList()
    // Same positional color order as the other ButtonContainer previews.
    ButtonContainer(
        MaterialTheme.colorScheme.onPrimary,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.onSurfaceVariant,
        MaterialTheme.colorScheme.surfaceVariant,
        buttons = buttons,
    )
}
