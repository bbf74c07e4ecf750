/*
 * Activity whose behavior is entirely inherited, unchanged, from Capacitor's BridgeActivity.
 */
package dev.nordalio.optistate;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
