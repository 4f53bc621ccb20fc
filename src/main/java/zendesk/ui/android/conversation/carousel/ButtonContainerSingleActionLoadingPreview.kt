/*
 * Previews ButtonContainer with a single primary button whose isLoading flag is set, to show how
 * the container draws a button while it is loading.
 */
package zendesk.ui.android.conversation.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.toImmutableList

/**
 * A preview for the ButtonContainer composable function with a single action button in loading state.
 */
@Preview
@Composable
private fun ButtonContainerSingleActionLoadingPreview() {
    // Apart from isLoading = true, this button matches the single-action preview, so comparing the
    // two isolates the loading appearance.
    val buttons = listOf(
        CarouselButtonState(
            text = "Single Action",
            isPrimary = true,
            onClick = {},
            isLoading = true,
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
