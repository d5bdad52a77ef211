// Stand-in for MobTech's SDK (com.mob), which the SMS code service needs. No service is reached
// from here, so the user's answer to the privacy policy has nothing to unlock.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
