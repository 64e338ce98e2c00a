/*
 * Gson response model in which the JSON "data" member becomes the game SDK info, alongside the
 * fields inherited from BaseResponse.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.annotations.SerializedName;

public class GameSdkInfoResponse extends BaseResponse {
    @SerializedName("data")
    private CmGameSdkInfo gameSdkInfo;

    public CmGameSdkInfo getGameSdkInfo() {
        return gameSdkInfo;
    }
}
