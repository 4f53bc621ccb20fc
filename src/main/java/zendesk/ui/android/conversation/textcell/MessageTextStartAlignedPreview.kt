/*
 * Renders the start-aligned plain-text preview, using the same six strings with empty HTML as the
 * end-aligned one, so the two previews differ only in alignment. Colours are read from the current
 * MaterialTheme and passed unchanged to every cell. Spacers separate the cells, but none follows
 * the last message, so the column ends right at the bottom of the final cell.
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

// Sample plain-text messages, aligned to the start.
internal val MessageTextStartAlignedPreview: @Composable () -> Unit = {
  val defaultTextColor = MaterialTheme.colorScheme.onBackground
  val linkTextColor = MaterialTheme.colorScheme.onBackground
  Surface {
    // The 2.dp padding surrounds the whole column, and Start alignment keeps the cells on the
    // leading edge.
    Column(
      modifier = Modifier.padding(2.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // An empty HTML string is passed in every call, so messageText is the only content that
      // varies between cells.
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
      // The link sample sits between the short cells and the plain labels, so link styling shows
      // among ordinary text.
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
      // bottomMessage closes the column with no Spacer after it, unlike the end-aligned preview.
      MessageText(
        messageText = MessageTextConstants.bottomMessage,
        messageTextHtml = "",
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
    }
  }
}
