/*
 * Holds shared values for the image composable's request configuration.
 */
package zendesk.ui.android.common.image

internal object Constants {
    const val DontAnimate = 0
}
