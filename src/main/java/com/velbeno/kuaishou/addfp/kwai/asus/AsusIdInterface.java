package com.velbeno.kuaishou.addfp.kwai.asus;

import android.os.IInterface;

/**
 * The Asus ID service's binder interface.
 */
public interface AsusIdInterface extends IInterface {
  /**
   * A null or empty answer is treated as failure by AsusConnection.notifyResult.
   */
  String getAsusId();
}
