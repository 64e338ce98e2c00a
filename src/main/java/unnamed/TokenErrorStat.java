package unnamed;

/**
 * 游戏账号 token 请求失败统计
 */
public class TokenErrorStat extends BaseStatEvent {

    public TokenErrorStat() {
        super("gamemoneysdk_token_error");
    }

    /**
     * @param tokenType 请求类型：1 游客登录，3 游戏 token
     * @param errorType 错误类型：1 请求失败，2 数据为空，3 请求异常
     * @param errorMsg  错误信息
     */
    public void reportTokenError(int tokenType, int errorType, String errorMsg) {
        params.put("token_type", String.valueOf(tokenType));
        params.put("error_type", String.valueOf(errorType));
        // The message goes through putParam, while the two numeric types go straight into params.
        putParam("error_msg", errorMsg);
        // Sent once, after all three params are set.
        send();
    }
}
