package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.velbeno.kuaishou.addfp.kwai.asus.AsusIdProvider;
import com.velbeno.kuaishou.addfp.kwai.deviceid.IdSource;
import com.velbeno.kuaishou.addfp.kwai.msa.MsaIdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
  private static final ComponentName ASUS = new ComponentName("com.asus.msa.SupplementaryDID",
      "com.asus.msa.SupplementaryDID.SupplementaryDIDService");
  private static final ComponentName MSA =
      new ComponentName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");

  private final Application app = RuntimeEnvironment.getApplication();
  private Boolean success;
  private IdSupplier supplier;
  private final IdCallback callback = (ok, s) -> {
    success = ok;
    supplier = s;
  };

  /** The vendor service: a Binder of our own answering transaction code with id. */
  private void serve(ComponentName component, int code, String id) {
    String descriptor = component == ASUS ? "com.asus.msa.SupplementaryDID.IDidAidlInterface"
        : "com.bun.lib.MsaIdInterface";
    shadowOf(app).setComponentNameAndServiceForBindService(component, new Binder() {
      @Override
      protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
        if (c != code) {
          return false;
        }
        data.enforceInterface(descriptor);
        reply.writeNoException();
        reply.writeString(id);
        return true;
      }
    });
  }

  /** start waits on the latch, so it runs off the main thread while the main looper runs. */
  private Boolean start(IdSource provider) throws InterruptedException {
    success = null;
    Thread thread = new Thread(() -> provider.start(callback));
    thread.start();
    while (thread.isAlive()) {
      shadowOf(Looper.getMainLooper()).idle();
      thread.join(10);
    }
    return success;
  }

  @Test
  public void asusProviderReadsTheServiceId() throws Exception {
    for (String id : new String[] {"asus-1", "asus-2"}) {
      serve(ASUS, 1, id);
      AsusIdProvider provider = new AsusIdProvider(app, callback);
      assertEquals(true, start(provider));
      assertEquals(provider, supplier);
      assertEquals(id, supplier.getIdentifier());
    }
  }

  @Test
  public void msaProviderReadsTheServiceId() throws Exception {
    for (String id : new String[] {"msa-1", "msa-2"}) {
      serve(MSA, 3, id);
      MsaIdProvider provider = new MsaIdProvider(app, callback);
      assertEquals(true, start(provider));
      assertEquals(provider, supplier);
      assertEquals(id, supplier.getIdentifier());
    }
  }

  @Test
  public void missingServiceFails() throws Exception {
    shadowOf(app).declareComponentUnbindable(ASUS);
    shadowOf(app).declareComponentUnbindable(MSA);
    assertEquals(false, start(new AsusIdProvider(app, callback)));
    assertEquals(false, start(new MsaIdProvider(app, callback)));
  }

  @Test
  public void emptyIdFails() throws Exception {
    serve(ASUS, 1, "");
    assertEquals(false, start(new AsusIdProvider(app, callback)));
    serve(MSA, 3, "");
    assertEquals(false, start(new MsaIdProvider(app, callback)));
  }
}
