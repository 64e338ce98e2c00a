package unnamed;

/**
 * Reads the report server's answer to one packet ("[common]", "result=1", "time=..." when taken);
 * a packet not taken is saved under "retry", to be sent again by PendingActions.
 */
public final class InfocReportCallback {
    private final InfocClient client;
    private final String tableName;

    public InfocReportCallback(InfocClient client, String tableName) {
        this.client = client;
        this.tableName = tableName;
    }

    public void onResult(byte[] data, String answer) {
        CommonResult result = CommonResult.parse(answer);
        // An answer that does not parse, or any result other than 1, counts as refused.
        if (result != null && result.result == 1) {
            Logger.info("上报成功：" + tableName);
            return;
        }
        Logger.error("上报失败：" + tableName + " answer:" + answer);
        // Kept under "retry", apart from the "report" packets saved while offline.
        InfocStorage.saveData(client.context, "retry", tableName, data);
    }
}
