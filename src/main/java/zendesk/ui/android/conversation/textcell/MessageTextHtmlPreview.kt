/*
 * Renders a themed preview column of five MessageText cells, each pairing a plain-text value with
 * an HTML sample from MessageTextConstants: HTML text, a numbered list, a bullet list, a nested
 * list and a code block. Colours are read from MaterialTheme during composition and passed to
 * every cell, so all cells follow the same theme. The last three positional arguments are the same
 * in every call, so only the text and HTML vary from cell to cell.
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

// Sample messages with HTML content, aligned to the start.
internal val MessageTextHtmlPreview: @Composable () -> Unit = {
  val defaultTextColor = MaterialTheme.colorScheme.onBackground
  val linkTextColor = MaterialTheme.colorScheme.onBackground
  Surface {
    // Arrangement.Center moves the cells only when the column is given more height than they need.
    Column(
      modifier = Modifier.padding(2.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // The plain-text value is empty here, so the HTML sample has no plain-text partner in this
      // cell.
      MessageText(
        messageText = "",
        messageTextHtml = MessageTextConstants.HTML_TEXT,
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      // A Spacer has no size of its own, so 1.dp padding on every side gives a 2.dp gap between
      // neighbouring cells.
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = "😀",
        messageTextHtml = MessageTextConstants.HTML_NUMBERED_LIST,
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = MessageTextConstants.linkMessage,
        messageTextHtml = MessageTextConstants.HTML_BULLET_POINT_LIST,
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = "Top Message",
        messageTextHtml = MessageTextConstants.HTML_NESTED_LIST,
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
      Spacer(modifier = Modifier.padding(1.dp))
      MessageText(
        messageText = "Middle Message",
        messageTextHtml = MessageTextConstants.HTML_CODE_BLOCK,
        defaultTextColor = defaultTextColor,
        linkTextColor = linkTextColor,
        false,
        false,
        {}
      )
    }
  }
}
