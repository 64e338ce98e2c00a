package com.velbeno.kuaishou.addfp.kwai.asus;

import android.os.IBinder;
import android.os.Parcel;

public final class AsusIdProxy implements AsusIdInterface {
  private IBinder binder;

  public AsusIdProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  @Override
  public String getAsusId() {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    String id = "";
    try {
      data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
      binder.transact(1, data, reply, 0);
      reply.readException();
      id = reply.readString();
    } catch (Throwable unused) {
    }
    reply.recycle();
    data.recycle();
    return id;
  }
}
