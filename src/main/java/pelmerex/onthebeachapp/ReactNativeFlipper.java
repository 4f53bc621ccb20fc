/*
 * Provides a static hook that accepts an Android context and React instance manager, then returns
 * without doing anything.
 */
package pelmerex.onthebeachapp;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  public static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {}
}
