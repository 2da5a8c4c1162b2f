// Stand-in for Mob MobSDK: nothing to set up for the ShareSDK stand-in.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static void init(Context context) {
    }
}
