package unnamed;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The played games, kept as a JSON list in {@link KeyValueStore} under {@link #KEY_PLAY_GAMES}.
 */
public class PlayGameUtils {

    public static final String KEY_PLAY_GAMES = "cmgame_play_game_list";

    /** The played games in the order played, the latest last; an empty list when none is kept. */
    public static List<PlayGameBean> getPlayGameList() {
        // Gson returns null for a null or empty string, so an absent key gives an empty list;
        // malformed JSON throws.
        List<PlayGameBean> list = new Gson().fromJson(ImageLoader.getString(KEY_PLAY_GAMES, null),
                new TypeToken<List<PlayGameBean>>() {
                }.getType());
        return list == null ? new ArrayList<PlayGameBean>() : list;
    }
}
