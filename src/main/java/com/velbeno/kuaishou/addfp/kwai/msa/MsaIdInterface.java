package com.velbeno.kuaishou.addfp.kwai.msa;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The MSA ID service's binder interface.
 */
public interface MsaIdInterface extends IInterface {
  /**
   * A dead or failing service surfaces as RemoteException.
   */
  String getIdentifier() throws RemoteException;
}
