package pelmerex.onthebeachapp

import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactNativeFlipperTest {

    @Test
    fun initializeFlipperIsCalledFromAnAppStart() {
        // The body is empty on purpose: the call returns without touching its arguments.
        ReactNativeFlipper.initializeFlipper(ApplicationProvider.getApplicationContext(), null)
    }
}
