package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.velbeno.kuaishou.addfp.kwai.asus.AsusIdInterface;
import com.velbeno.kuaishou.addfp.kwai.asus.AsusIdProxy;
import com.velbeno.kuaishou.addfp.kwai.deviceid.IdSource;

import java.util.concurrent.CountDownLatch;

/**
 * The binding to the Asus ID service: the connection reads the ID and releases the latch that
 * AsusIdProvider.start waits on; notifyResult then hands the ID or the failure to the listener.
 */
public class AsusConnection {
  public final Context context;
  public IdSource listener;
  public AsusIdInterface service;
  /**
   * Count 1, so the first connection releases it; a later reconnection has no further effect.
   */
  public final CountDownLatch latch = new CountDownLatch(1);
  private String id;

  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      service = new AsusIdProxy(binder);
      // id is set before countDown, and releasing the latch makes it visible to the thread that
      // awaited.
      id = service.getAsusId();
      latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Only the service is dropped; an id already read stays.
      service = null;
    }
  };

  public AsusConnection(Context context) {
    this.context = context;
  }

  public void notifyResult(boolean success) {
    // A null or empty id counts as failure even when success is true.
    if (success && !TextUtils.isEmpty(id)) {
      listener.onIdLoaded(id);
    } else {
      listener.notifyFailure();
    }
  }
}
