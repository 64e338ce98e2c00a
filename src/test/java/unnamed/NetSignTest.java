package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.xmiles.sceneadsdk.base.services.IModuleSceneAdService;
import com.xmiles.sceneadsdk.encode.AESUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetSignTest {
    String sk = "sk1";

    @Before
    public void setUp() {
        // Clears the cached encrypted key so that each test encrypts the current ak.
        AkSignHelper.encryptedAk = null;
        // Keyed by canonical name. The ak and sk used for signing come from this service.
        ModuleServiceManager.services.put(IModuleSceneAdService.class.getCanonicalName(), new IModuleSceneAdService() {
            public String getAk() { return "ak1"; }
            // Returns the field, so a test can change sk before signing.
            public String getSk() { return sk; }
            public boolean isDebug() { return false; }
        });
    }

    @Test
    public void hmacSha1HexMatchesRfc2202() throws Exception {
        // A fixed key and message with a known digest. The expected hex is uppercase.
        assertEquals("EFFCDF6AE5EB2FA2D27416D5F184DF9C259A7C79",
                AkSignHelper.hmacSha1Hex("Jefe", "what do ya want for nothing?"));
    }

    @Test
    public void signsWithDeviceIdOrDecryptedSignatureD() throws Exception {
        // The signed text joins prdId, deviceId and timestamp in that order, as name=value pairs
        // separated by &.
        String expected = AkSignHelper.hmacSha1Hex(sk, "prdId=p1&deviceId=d1&timestamp=123");
        JSONObject plain = new JSONObject().put("prdId", "p1").put("deviceId", "d1").put("timestamp", 123);
        AkSignHelper.addAkSign(plain);
        assertEquals("ak1", AESUtils.decrypt(plain.getString("accessKey")));
        assertEquals(expected, plain.getString("akSign"));

        // Without deviceId, the decrypted signatureD takes its place and must give the same
        // signature.
        JSONObject encrypted = new JSONObject().put("prdId", "p1")
                .put("signatureD", AESUtils.encrypt("d1")).put("timestamp", 123);
        AkSignHelper.addAkSign(encrypted);
        assertEquals(expected, encrypted.getString("akSign"));
    }

    @Test
    public void noSkAddsNeitherField() throws Exception {
        // An empty sk leaves the JSON untouched. Not even accessKey is added.
        sk = "";
        JSONObject json = new JSONObject().put("prdId", "p1").put("deviceId", "d1");
        AkSignHelper.addAkSign(json);
        assertFalse(json.has("accessKey"));
        assertFalse(json.has("akSign"));
    }
}
