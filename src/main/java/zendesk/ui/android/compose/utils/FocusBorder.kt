/*
 * Hosts content and draws a border in focusColor around it, outside focusBorderPadding, while
 * interactionSource reports focus. focusBorderShape is the border's corner radius.
 */
package zendesk.ui.android.compose.utils

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The caller's host modifier comes first in the chain, so the border and the padding both apply
 * inside whatever size and placement it sets.
 */
@Composable
internal fun FocusBorder(
    focusColor: Color,
    borderWidth: Dp,
    focusBorderShape: Dp,
    interactionSource: InteractionSource,
    focusBorderHostModifier: Modifier,
    focusBorderPadding: PaddingValues,
    content: @Composable () -> Unit
) {
    // Focus events from interactionSource become State here, so the Box recomposes each time focus
    // is gained or lost.
    val isFocused by interactionSource.collectIsFocusedAsState()
    Box(
        modifier = focusBorderHostModifier
            .then(
                if (isFocused) {
                    // The border comes before padding in the chain, so it is drawn at the host's
                    // outer edge and focusBorderPadding insets the content away from it.
                    Modifier.border(borderWidth, focusColor, RoundedCornerShape(focusBorderShape))
                } else {
                    // A border only draws and takes no layout space, so the content stays in the
                    // same place whether or not it is focused.
                    Modifier
                }
            )
            .padding(focusBorderPadding)
    ) {
        content()
    }
}
