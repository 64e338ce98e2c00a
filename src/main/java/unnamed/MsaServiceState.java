package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velbeno.kuaishou.addfp.kwai.deviceid.IdSource;
import com.velbeno.kuaishou.addfp.kwai.msa.MsaIdInterface;
import com.velbeno.kuaishou.addfp.kwai.msa.MsaIdProxy;

import java.util.concurrent.CountDownLatch;

/**
 * The binding to the MSA ID service, shared by every MsaIdProvider (MsaHolder.instance): the
 * connection reads the ID and releases the latch that start waits on; notifyResult hands the ID
 * or the failure to the listener and readies the state for the next start.
 */
public class MsaServiceState {
  public Context context;
  public IdSource listener;
  public MsaIdInterface service;
  /**
   * The connection counts this latch down once; notifyResult replaces it so the next start waits
   * again.
   */
  public CountDownLatch latch = new CountDownLatch(1);
  private String id;

  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      try {
        service = new MsaIdProxy(binder);
        id = service.getIdentifier();
      } catch (Throwable e) {
      }
      // The latch is released even when reading the ID throws, so a waiting start always wakes; id
      // stays null in that case.
      latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      service = null;
    }
  };

  public void notifyResult(boolean success) {
    // The fields are read and cleared before the listener runs, so a listener that starts again
    // sees fresh state.
    String id = this.id;
    this.id = null;
    service = null;
    latch = new CountDownLatch(1);
    if (success) {
      listener.onIdLoaded(id);
    } else {
      listener.notifyFailure();
    }
  }
}
