/*
 * Tells whether the code runs under a test: androidx.test's InstrumentationRegistry is on the class
 * path only in test runs, on a device or under Robolectric.
 */
package zendesk.ui.android.compose.utils

internal object EnvironmentUtil {

    private val underTest: Boolean by lazy {
        try {
            Class.forName("androidx.test.platform.app.InstrumentationRegistry")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun isUnderTest(): Boolean = underTest
}
