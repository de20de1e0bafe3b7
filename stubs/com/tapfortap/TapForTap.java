// Stand-in for the TapForTap ad SDK, which no registry here serves: it starts nothing and shows no
// ads, so that splashMenu runs.
package com.tapfortap;

import android.content.Context;

public class TapForTap {

    /**
     * Empty body: unlike the real SDK, initialization here has no effect.
     */
    public static void initialize(Context context, String appId) {
    }
}
