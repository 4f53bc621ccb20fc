/*
 * Holds fixed label strings and a delay for the action button as compile-time constants, which
 * Kotlin inlines at every use site.
 */
package zendesk.ui.android.common.button

/**
 * Constants for ActionButton component
 */
internal object ActionButtonConstants {

    const val LoadingButtonText = "Loading..."
    const val NormalButtonText = "Action Button"
    const val DisabledButtonText = "Disabled Button"
    /**
     * Long enough to wrap across several lines at typical button widths.
     */
    const val LongButtonText =
      "This is a very long button text that should span multiple lines to demonstrate how the button handles long content across four lines of text in the action button component with proper text wrapping and overflow handling in the UI. Let's see how it looks!"

    /**
     * One second, expressed in milliseconds as a Long.
     */
    const val AnimationDelayMillis = 1000L
}
