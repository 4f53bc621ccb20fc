/*
 * Stand-in for the logger module, which is not here: writes to the Android log.
 */
package zendesk.logger

import android.util.Log

object Logger {

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
