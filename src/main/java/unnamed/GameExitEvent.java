/*
 * Stat event for a game exit whose action, type and game name start zeroed or empty. reportExit
 * overwrites all three, with bytes as decimal strings such as "2" or "-1", and sends it.
 */
package unnamed;

public class GameExitEvent extends BaseStatEvent {
    public GameExitEvent() {
        super("gamemoneysdk_game_exit");
        params.put("action", String.valueOf(0));
        params.put("type_name", String.valueOf(0));
        putParam("gamename", "");
    }

    public void reportExit(byte action, byte typeName, String gameName) {
        params.put("action", String.valueOf(action));
        params.put("type_name", String.valueOf(typeName));
        putParam("gamename", gameName);
        send();
    }
}
