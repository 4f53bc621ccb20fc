/*
 * Previews ButtonContainer with no buttons, the empty case of a carousel item's action area.
 */
package zendesk.ui.android.conversation.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf

/**
 * A preview for the ButtonContainer composable function with no buttons.
 */
@Preview
@Composable
private fun ButtonContainerEmptyPreview() {
    val buttons = persistentListOf<CarouselButtonState>()
    // The four theme colors are passed by position, so their order must stay in step with
    // ButtonContainer's parameter list.
    ButtonContainer(
        MaterialTheme.colorScheme.onPrimary,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.onSurfaceVariant,
        MaterialTheme.colorScheme.surfaceVariant,
        buttons = buttons,
    )
}
