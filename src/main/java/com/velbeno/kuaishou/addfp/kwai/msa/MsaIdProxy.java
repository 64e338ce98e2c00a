package com.velbeno.kuaishou.addfp.kwai.msa;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MsaIdProxy implements MsaIdInterface {
  private IBinder binder;

  public MsaIdProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  @Override
  public String getIdentifier() throws RemoteException {
    Parcel parcel = Parcel.obtain();
    Parcel parcel2 = Parcel.obtain();
    try {
      parcel.writeInterfaceToken("com.bun.lib.MsaIdInterface");
      binder.transact(3, parcel, parcel2, 0);
      parcel2.readException();
      return parcel2.readString();
    } finally {
      parcel2.recycle();
      parcel.recycle();
    }
  }
}
