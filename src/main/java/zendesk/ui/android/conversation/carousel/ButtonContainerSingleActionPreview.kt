/*
 * Previews ButtonContainer holding one primary action whose click does nothing, the smallest
 * non-empty case of the button area.
 */
package zendesk.ui.android.conversation.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.toImmutableList

/**
 * A preview for the ButtonContainer composable function with a single action button.
 */
@Preview
@Composable
private fun ButtonContainerSingleActionPreview() {
    // isPrimary is true and isLoading is left at its default, so this shows a single primary
    // button in its ordinary state.
    val buttons = listOf(
        CarouselButtonState(
            text = "Single Action",
            isPrimary = true,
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
