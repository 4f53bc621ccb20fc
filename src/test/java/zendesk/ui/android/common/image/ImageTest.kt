/*
 * Checks that the Image composable draws a loaded picture at its own pixel size, and that a URL
 * that fails to load shows the error drawable at that drawable's intrinsic size. Both tests poll
 * the node's measured size until it matches, since the result arrives asynchronously.
 */
package zendesk.ui.android.common.image

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.IntSize
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageTest {

    @get:Rule val composeRule = createComposeRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun loadsTheImageAndDrawsItAtItsSize() {
        val file = folder.newFile("picture.png")
        // The PNG is written before setContent, so the file exists when loading starts.
        ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", file)

        composeRule.setContent { Image(url = Uri.fromFile(file).toString(), contentDescription = "image") }

        waitForSize(IntSize(30, 20))
    }

    @Test
    fun showsTheErrorDrawableWhenTheUrlCannotLoad() {
        val error = android.R.drawable.ic_delete
        val drawable = ApplicationProvider.getApplicationContext<android.content.Context>().getDrawable(error)!!

        composeRule.setContent {
            // missing.png is never written, so this file URL cannot load.
            Image(url = Uri.fromFile(folder.root.resolve("missing.png")).toString(), contentDescription = "image", error = error)
        }

        waitForSize(IntSize(drawable.intrinsicWidth, drawable.intrinsicHeight))
    }

    // Coil hands its result to the main thread, which moves only while the test idles its looper.
    private fun waitForSize(size: IntSize) = composeRule.waitUntil(5_000) {
        // waitUntil reruns this block until it returns true or 5,000 ms pass, then fails; idling
        // runs the queued main-thread work, and the short sleep gives background loading time
        // between checks.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        composeRule.onNodeWithContentDescription("image").fetchSemanticsNode().size == size
    }
}
