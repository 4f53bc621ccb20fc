/*
 * Previews CarouselCell with both slots filled, a gray placeholder box labeled as an image and one
 * outlined button, showing how caller-supplied content sits inside the cell.
 */
package zendesk.ui.android.conversation.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

/**
 * A preview for the CarouselCell composable function with slots.
 */
@Preview
@Composable
private fun CarouselCellWithSlotsPreview() {
    // Colors, title and description match the plain CarouselCell preview, so the only difference
    // is the content passed to the imageContent and buttonContent slots.
    CarouselCell(
        title = "Carousel Cell Title",
        primaryButtonColor = MaterialTheme.colorScheme.onBackground,
        buttonColor = MaterialTheme.colorScheme.background,
        secondaryButtonColor = MaterialTheme.colorScheme.onBackground,
        description = "This is a description for the carousel cell.",
        imageContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(CarouselTokens.ImageHeight)
                    .background(Color.Gray),
                contentAlignment = Alignment.Center
            ) {
                // The box spans the full width at CarouselTokens.ImageHeight with a gray fill, and
                // contentAlignment = Alignment.Center puts this label in its middle.
                ZendeskText(
                    text = "Slot Based Image",
                    color = Color.Black
                )
            }
        },
        buttonContent = {
            ZendeskOutlinedButton(
                text = "Slot Based Button",
                onClick = {}
            )
        },
    )
}
