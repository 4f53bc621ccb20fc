/*
 * Previews CarouselCell with a title, a description and an empty button slot, leaving imageContent
 * at its default.
 */
package zendesk.ui.android.conversation.carousel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * A preview for the CarouselCell composable function.
 */
@Preview
@Composable
private fun CarouselCellPreview() {
    // Named arguments make the order free; the primary and secondary button colors both use
    // onBackground.
    CarouselCell(
        title = "Carousel Cell Title",
        primaryButtonColor = MaterialTheme.colorScheme.onBackground,
        buttonColor = MaterialTheme.colorScheme.background,
        secondaryButtonColor = MaterialTheme.colorScheme.onBackground,
        description = "This is a description for the carousel cell.",
        buttonContent = {},
    )
}
