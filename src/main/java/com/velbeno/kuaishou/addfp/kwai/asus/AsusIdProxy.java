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
    Parcel parcel = Parcel.obtain();
    Parcel parcel2 = Parcel.obtain();
    String readString = "";
    try {
      parcel.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
      binder.transact(1, parcel, parcel2, 0);
      parcel2.readException();
      readString = parcel2.readString();
    } catch (Throwable unused) {
    }
    parcel2.recycle();
    parcel.recycle();
    return readString;
  }
}
