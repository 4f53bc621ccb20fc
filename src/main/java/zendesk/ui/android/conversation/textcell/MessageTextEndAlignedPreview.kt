/*
 * Renders the end-aligned plain-text preview, a column of six MessageText cells whose HTML
 * argument is always empty, so only the plain strings differ. Text and link colours both come from
 * MaterialTheme.colorScheme.onBackground, which is read during composition, so the preview changes
 * when the theme changes. A Spacer follows every cell, including the last one, so there is a gap
 * under the final message as well.
 */
package zendesk.ui.android.conversation.textcell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Sample plain-text messages, aligned to the end.
internal val MessageTextEndAlignedPreview: @Composable () -> Unit = {
  val defaultTextColor = MaterialTheme.colorScheme.onBackground
  val linkTextColor = MaterialTheme.colorScheme.onBackground
  Surface {
    // Alignment.End pushes each cell to the trailing edge, which is the left side in right-to-left
    // layouts.
    Column(
      modifier = Modifier.padding(2.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.End
    ) {
      // A lone percent sign is the first sample, so the shortest possible symbol-only message is
      // shown first.
      MessageText(
        messageText = "%",
        messageTextHtml = "",
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      // This emoji lies outside the Basic Multilingual Plane, so this single visible character
      // takes two UTF-16 chars in the String.
      MessageText(
        messageText = "😀",
        messageTextHtml = "",
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = MessageTextConstants.linkMessage,
        messageTextHtml = "",
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = "Top Message",
        messageTextHtml = "",
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = "Middle Message",
        messageTextHtml = "",
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = MessageTextConstants.bottomMessage,
        messageTextHtml = "",
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      // This final Spacer adds 2.dp below the last cell, and the start-aligned preview has no such
      // trailing gap.
      Spacer(modifier = Modifier.padding(1.dp))
    }
  }
}
