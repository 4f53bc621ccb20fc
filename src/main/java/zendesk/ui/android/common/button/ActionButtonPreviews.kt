/*
 * Defines four stored composable lambdas, each rendering ActionButton with the same theme-derived
 * colors and differing only in label, isEnabled and isLoading. Each reads
 * MaterialTheme.colorScheme when invoked, so it must run inside a composition, and its colors
 * follow whatever theme encloses it.
 */
package zendesk.ui.android.common.button

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Enabled and not loading; as in the other three, the empty trailing lambda gives ActionButton a
 * no-op final argument.
 */
internal val normalActionButton: @Composable () -> Unit =
  {
    ActionButton(
      label = "Action Button",
      contentColor = MaterialTheme.colorScheme.onPrimary,
      backgroundColor = MaterialTheme.colorScheme.primary,
      disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
      disabledBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
      isEnabled = true,
      isLoading = false,
    ) {
    }
  }

/**
 * Differs from normalActionButton only in its label and isEnabled being false.
 */
internal val disabledActionButton: @Composable () -> Unit =
  {
    ActionButton(
      label = "Disabled Button",
      contentColor = MaterialTheme.colorScheme.onPrimary,
      backgroundColor = MaterialTheme.colorScheme.primary,
      disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
      disabledBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
      isEnabled = false,
      isLoading = false,
    ) {
    }
  }

/**
 * Its label is written out literally and equals LongButtonText; the state flags match
 * normalActionButton.
 */
internal val longTextActionButton: @Composable () -> Unit =
  {
    ActionButton(
      label = "This is a very long button text that should span multiple lines to demonstrate how the button handles long content across four lines of text in the action button component with proper text wrapping and overflow handling in the UI. Let's see how it looks!",
      contentColor = MaterialTheme.colorScheme.onPrimary,
      backgroundColor = MaterialTheme.colorScheme.primary,
      disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
      disabledBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
      isEnabled = true,
      isLoading = false,
    ) {
    }
  }

/**
 * isLoading is true while isEnabled stays true, pairing the loading state with an enabled button.
 */
internal val loadingActionButton: @Composable () -> Unit =
  {
    ActionButton(
      label = "Loading...",
      contentColor = MaterialTheme.colorScheme.onPrimary,
      backgroundColor = MaterialTheme.colorScheme.primary,
      disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
      disabledBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
      isEnabled = true,
      isLoading = true,
    ) {
    }
  }
