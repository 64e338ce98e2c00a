package com.velbeno.kuaishou.addfp.kwai.asus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.velbeno.kuaishou.addfp.kwai.deviceid.IdSource;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.AsusConnection;
import unnamed.IdCallback;
import unnamed.IdSupplier;

public final class AsusIdProvider implements IdSupplier, IdSource {
  private IdCallback callback;
  private String identifier;
  private boolean started;
  private AsusConnection connection;
  private String deviceToken;
  private String pendingValue;

  @Override
  public boolean isSupported() {
    return false;
  }

  @Override
  public IBinder asBinder() {
    return null;
  }

  @Override
  public String getIdentifier() {
    return this.identifier;
  }

  @Override
  public boolean isInstalled() {
    return false;
  }

  public AsusIdProvider(Context context, IdCallback callback) {
    this.identifier = "";
    this.deviceToken = "";
    this.pendingValue = "";
    this.started = false;
    this.callback = callback;
    this.connection = new AsusConnection(context);
  }

  @Override
  public void start(IdCallback callback) {
    AsusConnection connection = this.connection;
    Objects.requireNonNull(connection);
    try {
      connection.listener = this;
      Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
      ComponentName componentName = new ComponentName("com.asus.msa.SupplementaryDID",
          "com.asus.msa.SupplementaryDID.SupplementaryDIDService");
      Intent serviceIntent = new Intent(intent);
      serviceIntent.setComponent(componentName);
      if (connection.context.bindService(serviceIntent, connection.serviceConnection, Context.BIND_AUTO_CREATE)) {
        connection.latch.await(10L, TimeUnit.SECONDS);
        if (connection.service != null) {
          connection.notifyResult(true);
          return;
        }
      }
      connection.notifyResult(false);
    } catch (Throwable e) {
      connection.notifyResult(false);
    }
  }

  @Override
  public void unbind() {
    AsusConnection connection = this.connection;
    if (connection != null) {
      ServiceConnection serviceConnection = connection.serviceConnection;
      if (serviceConnection != null) {
        Context context = connection.context;
        if (context != null) {
          context.unbindService(serviceConnection);
        }
      }
    }
  }

  @Override
  public void notifyFailure() {
    if (this.callback != null) {
      callback.onResult(false, this);
    }
  }

  @Override
  public void onIdLoaded(String id) {
    this.identifier = id;
    if (!TextUtils.isEmpty(this.identifier)) {
      callback.onResult(true, this);
    }
  }
}
