package example;

import static java.util.Collections.singletonMap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velbeno.kuaishou.addfp.kwai.msa.MsaIdProvider;
import com.xmiles.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.xmiles.sceneadsdk.adcore.ad.source.AdSource;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.adcore.core.IAdListener;
import com.xmiles.sceneadsdk.adcore.core.SceneAdParams;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ArpuCenter;
import unnamed.RewardVideoAd;

/**
 * The library as an app uses it, with Robolectric as the host: loads and shows a reward video
 * from the stand-in ad network, prints its callbacks and eCPM, then reads the MSA device ID.
 * Run: mvn -B -q test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is set up before any loader is made; the application context goes in, not the
        // activity.
        SceneAdSdk.init(app, new SceneAdParams());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The ad network will answer a load of code id "reward-demo" with an ad priced 1250 (cents).
        TTAdSdk.getAdManager().putAd("reward-demo", singletonMap("price", 1250), null);
        // Every IAdListener call prints its name and first argument. Returning null suits void
        // methods only; a method with a primitive result would throw.
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
                new Class[]{IAdListener.class}, (proxy, method, args) -> {
                    System.out.println("listener: " + method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
        PositionConfigBean.PositionConfigItem position = new PositionConfigBean.PositionConfigItem();
        position.setAdId("reward-demo");
        // Load first, then register for the eCPM, then show, so the eCPM callback is in place
        // before the ad is shown.
        RewardVideoAd loader = new RewardVideoAd(activity, new AdSource("CSJ"), position, listener, new AdWorkerParams(), "1");
        loader.load();
        ArpuCenter.Holder.INSTANCE.addAd(loader, ecpm -> System.out.println("eCPM: " + ecpm));
        loader.show(activity);

        // The vendor's MSA ID service: a Binder that answers transaction 3 (get the ID).
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.mdid.msa", "com.mdid.msa.service.MsaIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        // Any other transaction code is reported as not handled.
                        if (code != 3) {
                            return false;
                        }
                        // The exception header goes before the string, as an AIDL proxy reads a
                        // reply in that order.
                        reply.writeNoException();
                        reply.writeString("msa-demo-id");
                        return true;
                    }
                });
        // When ok is false, "none" is printed and the supplier is not read.
        MsaIdProvider provider = new MsaIdProvider(app, (ok, supplier) ->
                System.out.println("device ID: " + (ok ? supplier.getIdentifier() : "none")));
        // start waits for the binding, which the main looper delivers: run it beside the looper.
        Thread thread = new Thread(() -> provider.start(null));
        thread.start();
        // Idle the main looper so it can deliver the binding, then wait up to 10 ms, and repeat.
        // The loop ends only when start returns.
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(10);
        }
    }
}
