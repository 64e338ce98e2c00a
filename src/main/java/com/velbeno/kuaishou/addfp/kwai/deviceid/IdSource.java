package com.velbeno.kuaishou.addfp.kwai.deviceid;

import android.os.IInterface;

import unnamed.IdCallback;

/**
 * A vendor ID service that a provider binds: start binds it and waits for the ID, which the
 * service connection hands back through onIdLoaded or notifyFailure.
 */
public interface IdSource extends IInterface {
  boolean isInstalled();

  void start(IdCallback callback);

  void unbind();

  /**
   * For each result, notifyResult calls either this method or onIdLoaded, never both.
   */
  void notifyFailure();

  void onIdLoaded(String id);
}
