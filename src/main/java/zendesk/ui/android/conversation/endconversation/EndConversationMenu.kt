/*
 * Builds a confirmation panel for ending a conversation, with rounded top corners. A close icon
 * sits at the top end, followed by a title, an explanatory message and a full-width confirm
 * button. All colours and both click callbacks come from the caller. The only state held here is
 * the close button's interaction source. `isLoading` swaps the button label for an animated image,
 * and `atEnd` is forwarded so the caller decides which way that animation runs. Two previews
 * render the idle and loading states.
 */
package zendesk.ui.android.conversation.endconversation

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import zendesk.ui.android.R
import zendesk.ui.android.compose.theme.UiComposeAndroidTheme
import zendesk.ui.android.compose.utils.FocusBorder
import zendesk.ui.android.compose.utils.PreviewThemes

/**
 * Stateless entry point. `isLoading` and `atEnd` only reach the confirm button, so the title,
 * subtitle and close button look the same in both states.
 */
@Composable
internal fun EndConversationMenu(
    menuTextColor: Color,
    closeButtonColor: Color,
    backgroundColor: Color,
    buttonTextColor: Color,
    buttonBackgroundColor: Color,
    isLoading: Boolean,
    atEnd: Boolean,
    onCloseButtonClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The close icon grows with the user's font scale setting
    val iconSizeMultiplier = LocalConfiguration.current.fontScale
    // `.value` strips the dp unit so the raw number can be multiplied, then `.dp` restores it. For
    // example, a 24dp dimension at font scale 1.3 yields 31.2dp, and at scale 1.0 it stays 24dp.
    val closeButtonIconSize = (iconSizeMultiplier * dimensionResource(id = R.dimen.zuia_end_conversation_menu_close_button_icon_size).value).dp
    // The animated vector is loaded once here and handed to the button, so the loading image has
    // it ready whenever `isLoading` turns true.
    val animatedVector = AnimatedImageVector.animatedVectorResource(R.drawable.zuia_animation_loading_juggle)

    // `background` comes before `padding`, so the colour and rounded top corners cover the padded
    // area too. Only the top corners are rounded; the bottom edge stays square.
    Column(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zuia_end_conversation_menu_corner_radius),
                    topEnd = dimensionResource(R.dimen.zuia_end_conversation_menu_corner_radius),
                )
            )
            .padding(
                top = dimensionResource(R.dimen.zuia_vertical_spacing_large),
                bottom = dimensionResource(R.dimen.zuia_vertical_spacing_xxxlarge),
            )
            .testTag("ZUIEndConversationMenuTag")
    ) {
        // The close button sits outside the lazy list, so it stays pinned above the title and
        // message instead of scrolling with them.
        CloseButton(
            closeButtonColor = closeButtonColor,
            onCloseButtonClick = onCloseButtonClick,
            iconSize = closeButtonIconSize
        )
        // Three fixed items inside a lazy list let the content scroll when vertical space is
        // short, such as at large font scales. `spacedBy` inserts the same gap between title,
        // subtitle and button.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zuia_vertical_spacing_xlarge)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                EndConversationMenuTitle(color = menuTextColor)
            }
            item {
                EndConversationMenuSubtitle(color = menuTextColor)
            }
            item {
                EndConversationButton(
                    buttonTextColor = buttonTextColor,
                    buttonBackgroundColor = buttonBackgroundColor,
                    image = animatedVector,
                    isLoading = isLoading,
                    atEnd = atEnd,
                    onButtonClick = onButtonClick
                )
            }
        }
    }
}

/**
 * Wraps an icon button in a focus border. The border draws only when the shared interaction source
 * reports focus.
 */
@Composable
private fun CloseButton(
    closeButtonColor: Color,
    onCloseButtonClick: () -> Unit,
    iconSize: Dp,
    modifier: Modifier = Modifier
) {
    val borderWidth = dimensionResource(id = R.dimen.zuia_end_conversation_menu_border_width)
    val closeButtonHeight = dimensionResource(id = R.dimen.zuia_end_conversation_menu_close_button_size)
    // `remember` keeps one interaction source across recompositions. Both `FocusBorder` and
    // `clickable` receive it, so focus changes from the clickable reach the border; a fresh source
    // on each recomposition would drop that link.
    val buttonInteractionSource = remember { MutableInteractionSource() }

    // `fillMaxWidth` spans the row and `wrapContentWidth(Alignment.End)` then shrinks the host to
    // the button and pushes it to the end edge. The horizontal padding keeps it off the panel's
    // border.
    FocusBorder(
        focusColor = closeButtonColor,
        borderWidth = borderWidth,
        focusBorderShape = closeButtonHeight,
        interactionSource = buttonInteractionSource,
        focusBorderHostModifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.zuia_horizontal_spacing_small))
            .wrapContentWidth(Alignment.End),
        focusBorderPadding = PaddingValues(
            all = dimensionResource(id = R.dimen.zuia_end_conversation_close_button_focus_border_padding),
        )
    ) {
        // The extra `clickable` feeds the shared interaction source and passes `indication =
        // null`, so it draws no visual indication of its own. It runs the same
        // `onCloseButtonClick` as the `IconButton` itself.
        IconButton(onClick = onCloseButtonClick, modifier = Modifier
            .clickable(
                interactionSource = buttonInteractionSource,
                indication = null,
                onClick = onCloseButtonClick,
            )
            .testTag("ZUIEndConversationMenuCloseButtonTag")) {
            // The tint reuses `closeButtonColor`, the same colour as the focus border, so the icon
            // and its outline always match.
            Icon(
                painter = painterResource(R.drawable.zuia_ic_cancel),
                contentDescription = stringResource(id = R.string.zuia_end_conversation_close_button_content_description),
                modifier = Modifier
                    .size(iconSize)
                    .testTag("ZUIEndConversationMenuCloseIconTag"),
                tint = closeButtonColor
            )
        }
    }
}

/**
 * The title shows the same string resource as the confirm button's label.
 */
@Composable
private fun EndConversationMenuTitle(
    color: Color,
    modifier: Modifier = Modifier
) {
    // `focusable` plus heading semantics let keyboard and accessibility navigation land on the
    // title as a heading. `.value.sp` turns each dimension's dp number into sp, so the text
    // follows the user's font scale.
    Text(
        modifier = modifier
            .focusable()
            .semantics { heading() }
            .testTag("ZUIEndConversationMenuTitleTag")
            .padding(
                vertical = dimensionResource(id = R.dimen.zuia_vertical_spacing_large),
            ),
        text = stringResource(R.string.zuia_end_conversation_button_label),
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyle.Default.copy(
            fontSize = dimensionResource(id = R.dimen.zuia_end_conversation_menu_title_text_size).value.sp,
            fontWeight = FontWeight.W600,
            letterSpacing = dimensionResource(id = R.dimen.zuia_end_conversation_menu_title_letter_spacing).value.sp,
            lineHeight = dimensionResource(id = R.dimen.zuia_end_conversation_menu_title_line_height).value.sp,
        )
    )
}

/**
 * The subtitle is not made focusable. It uses regular weight (W400) against the title's W600, and
 * is inset horizontally so wrapped lines stay off the panel edges.
 */
@Composable
private fun EndConversationMenuSubtitle(
    color: Color,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zuia_end_conversation_horizontal_spacing_medium))
            .testTag("ZUIEndConversationMenuSubtitleTag"),
        text = stringResource(R.string.zuia_end_conversation_confirmation_message),
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyle.Default.copy(
            fontSize = dimensionResource(id = R.dimen.zuia_end_conversation_menu_text_size).value.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = dimensionResource(id = R.dimen.zuia_end_conversation_menu_text_letter_spacing).value.sp,
            lineHeight = dimensionResource(id = R.dimen.zuia_end_conversation_menu_text_line_height).value.sp,
        )
    )
}

/**
 * Confirm button whose content depends on `isLoading`. `onButtonClick` is attached in both states.
 */
@Composable
private fun EndConversationButton(
    buttonTextColor: Color,
    buttonBackgroundColor: Color,
    image: AnimatedImageVector,
    isLoading: Boolean,
    atEnd: Boolean,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // `fillMaxWidth` is applied before the padding, so the button spans the panel minus a
    // horizontal inset on each side.
    Button(
        onClick = onButtonClick,
        modifier = modifier
            .fillMaxWidth()
            .testTag("ZUIEndConversationMenuButtonTag")
            .padding(horizontal = dimensionResource(id = R.dimen.zuia_end_conversation_horizontal_spacing_medium)),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonBackgroundColor,
            contentColor = buttonTextColor,
        )
    ) {
        // While loading, the label is replaced by the animated image. The loading-animation size
        // dimension then sets the content size in place of the text's line height.
        if (isLoading) {
            val loadingIconDescription = stringResource(R.string.zuia_accessibility_loading_label)
            // The tint reuses `buttonTextColor`, so the animation matches the label it replaces.
            val tint = ColorFilter.tint(buttonTextColor)
            // `rememberAnimatedVectorPainter` animates toward the end state when `atEnd` becomes
            // true and back when it becomes false. A constant `atEnd` shows a still frame, so
            // motion only appears when the caller flips the flag.
            Image(
                painter = rememberAnimatedVectorPainter(animatedImageVector = image, atEnd = atEnd),
                contentDescription = loadingIconDescription,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.zuia_end_conversation_menu_end_conversation_loading_animation_size)),
                colorFilter = tint
            )
        } else {
            // The label uses the same size, weight, spacing and line height dimensions as the
            // subtitle.
            Text(
                text = stringResource(R.string.zuia_end_conversation_button_label),
                color = buttonTextColor,
                textAlign = TextAlign.Center,
                style = TextStyle.Default.copy(
                    fontSize = dimensionResource(id = R.dimen.zuia_end_conversation_menu_text_size).value.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = dimensionResource(id = R.dimen.zuia_end_conversation_menu_text_letter_spacing).value.sp,
                    lineHeight = dimensionResource(id = R.dimen.zuia_end_conversation_menu_text_line_height).value.sp,
                )
            )
        }
    }
}

/**
 * Previews the idle state, with the button showing its text label.
 */
@Composable
@PreviewThemes
private fun EndConversationMenuPreview() {
    UiComposeAndroidTheme {
        EndConversationMenu(
            menuTextColor = Color.Black,
            backgroundColor = Color.White,
            closeButtonColor = Color.Black,
            buttonTextColor = Color.White,
            buttonBackgroundColor = Color.Blue,
            atEnd = false,
            isLoading = false,
            onCloseButtonClick = {},
            onButtonClick = {},
        )
    }
}

/**
 * Previews the loading state. With `atEnd` fixed at false, it renders the animation's start frame
 * rather than motion.
 */
@Composable
@PreviewThemes
private fun EndConversationMenuLoadingPreview() {
    UiComposeAndroidTheme {
        EndConversationMenu(
            menuTextColor = Color.Black,
            backgroundColor = Color.White,
            closeButtonColor = Color.Black,
            buttonTextColor = Color.White,
            buttonBackgroundColor = Color.Blue,
            atEnd = false,
            isLoading = true,
            onCloseButtonClick = {},
            onButtonClick = {},
        )
    }
}
