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
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
      binder.transact(3, data, reply, 0);
      reply.readException();
      return reply.readString();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
