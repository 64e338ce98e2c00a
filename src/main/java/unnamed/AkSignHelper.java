/*
 * Adds an access key and an HMAC signature to an outgoing JSON request body. addAkSign
 * AES-encrypts the ak from the scene-ad module service and keeps it in a shared static field. It
 * then signs the product id, device id and timestamp from the same JSON with the sk. It writes
 * both values into the object only when each one is non-empty, and hmacSha1Hex does the keyed
 * hashing and hex encoding.
 */
package unnamed;

import android.text.TextUtils;

import com.xmiles.sceneadsdk.base.services.IModuleSceneAdService;
import com.xmiles.sceneadsdk.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AkSignHelper {
    /**
     * Stays null while the service ak is empty or encryption throws, so a later call tries again;
     * once set, it is reused by every call.
     */
    public static volatile String encryptedAk;

    public static void addAkSign(JSONObject jObj) {
        if (encryptedAk == null) {
            synchronized (AkSignHelper.class) {
                String rawAk = ((IModuleSceneAdService) ModuleServiceManager.services
                        .get(IModuleSceneAdService.class.getCanonicalName())).getAk();
                try {
                    encryptedAk = TextUtils.isEmpty(rawAk) ? null : AESUtils.encrypt(rawAk);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String akSign = null;
        String sk = ((IModuleSceneAdService) ModuleServiceManager.services
                .get(IModuleSceneAdService.class.getCanonicalName())).getSk();
        if (!TextUtils.isEmpty(sk)) {
            // Without a plain deviceId, sign with the decrypted signatureD instead
            String deviceId = jObj.optString("deviceId");
            // optString gives an empty string for a missing key, so with neither key present the
            // id part is signed as empty; if decryption throws, the still-encrypted signatureD
            // value is signed instead.
            if(TextUtils.isEmpty(deviceId) && jObj.has("signatureD")) {
                deviceId = jObj.optString("signatureD");
                try {
                    deviceId = AESUtils.decrypt(deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The signed text is "prdId=<prdId>&deviceId=<id>&timestamp=<ts>". Field order and
            // separators are part of the signed bytes. A missing timestamp is signed as 0.
            StringBuilder sb = new StringBuilder();
            sb.append("prdId=").append(jObj.optString("prdId"));
            sb.append("&deviceId=").append(deviceId);
            sb.append("&timestamp=").append(jObj.optLong("timestamp"));
            String signText = sb.toString();
            try {
                akSign = hmacSha1Hex(sk, signText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both fields are added together or not at all, so a request never carries accessKey
        // without akSign.
        if (!TextUtils.isEmpty(encryptedAk) && !TextUtils.isEmpty(akSign)) {
            try {
                jObj.put("accessKey", encryptedAk);
                jObj.put("akSign", akSign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static String hmacSha1Hex(String key, String baseString) throws Exception {
        byte[] keyBytes = key.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(baseString.getBytes("UTF-8"));
        StringBuilder hexBuilder = new StringBuilder();
        for (final byte octet : rawHmac) {
            // OR-ing 0x100 forces three hex digits so the substring keeps a leading zero: octet
            // 0x0A becomes 0x10A, then "10a", then "0a". The 20-byte SHA-1 MAC gives 40 uppercase
            // hex characters.
            hexBuilder.append(Integer.toHexString((octet & 0xFF) | 0x100).substring(1, 3));
        }
        return hexBuilder.toString().toUpperCase();
    }
}
