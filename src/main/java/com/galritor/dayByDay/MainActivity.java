/*
 * Android entry activity that adds nothing to Capacitor's BridgeActivity and overrides none of its
 * behavior.
 */
package com.galritor.dayByDay;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
