package com.velbeno.kuaishou.addfp.kwai.msa;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.velbeno.kuaishou.addfp.kwai.deviceid.IdSource;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.IdCallback;
import unnamed.IdSupplier;
import unnamed.MsaHolder;
import unnamed.MsaServiceState;

public final class MsaIdProvider implements IdSupplier, IdSource {
  private Context context;
  private IdCallback callback;
  private String identifier;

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
    MsaServiceState state = MsaHolder.instance;
    Objects.requireNonNull(state);
    boolean installed = false;
    try {
      if (state.context.getPackageManager().getPackageInfo("com.mdid.msa", 0) != null) {
        installed = true;
      }
    } catch (Throwable e) {
    }
    return installed;
  }

  public MsaIdProvider(Context context, IdCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void start(IdCallback callback) {
    MsaServiceState state = MsaHolder.instance;
    Context context = this.context;
    Objects.requireNonNull(state);
    try {
      state.listener = this;
      state.context = context;
      boolean installed = false;
      try {
        context.getPackageManager().getPackageInfo("com.mdid.msa", 0);
        installed = true;
      } catch (PackageManager.NameNotFoundException e) {
      }
      // Wake the MSA keep-alive service first when the MSA package is present
      if (installed) {
        String packageName = context.getPackageName();
        try {
          Intent intent = new Intent();
          intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
          intent.setAction("com.bun.msa.action.start.service");
          intent.putExtra("com.bun.msa.param.pkgname", packageName);
          intent.putExtra("com.bun.msa.param.runinset", true);
          context.startService(intent);
        } catch (Throwable e) {
        }
      }
      Intent intent = new Intent();
      intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
      intent.setAction("com.bun.msa.action.bindto.service");
      intent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
      if (context.bindService(intent, state.serviceConnection, Context.BIND_AUTO_CREATE)) {
        state.latch.await(10L, TimeUnit.SECONDS);
        if (state.service != null) {
          state.notifyResult(true);
          return;
        }
      }
      state.notifyResult(false);
    } catch (Throwable e) {
      state.notifyResult(false);
    }
  }

  @Override
  public void unbind() {
    MsaServiceState state = MsaHolder.instance;
    Context context = this.context;
    Objects.requireNonNull(state);
    try {
      ServiceConnection connection = state.serviceConnection;
      if (connection != null && context != null) {
        context.unbindService(connection);
      }
    } catch (Throwable e) {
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
    if (this.callback != null) {
      if (!TextUtils.isEmpty(id)) {
        this.identifier = id;
        callback.onResult(true, this);
      } else {
        callback.onResult(false, null);
      }
    }
  }
}
