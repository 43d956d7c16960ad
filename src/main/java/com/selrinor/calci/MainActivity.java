/*
 * Capacitor host activity that registers AdPlugin before super.onCreate builds the bridge.
 */
package com.selrinor.calci;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
      registerPlugin(AdPlugin.class);
      super.onCreate(savedInstanceState);
  }
}
