package unnamed;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.int_;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    /**
     * Played games in saved order. Their ids match the gameInfo ids "ga" and "gb" that node()
     * gives to uuids a and b.
     */
    private static final String PLAYED = "[{\"gameId\":\"ga\"},{\"gameId\":\"gb\"}]";

    /**
     * Every node has goTo "last" and backTo "hot". These are the two lists a played node moves
     * into and overflow goes back to.
     */
    private static String node(String uuid, String category) {
        return "{\"uuid\":\"" + uuid + "\",\"categoryId\":\"" + category + "\",\"goTo\":\"last\",\"backTo\":\"hot\","
                + "\"gameInfo\":{\"id\":\"g" + uuid + "\",\"name\":\"" + uuid + "\"}}";
    }

    /** "last" (limit 2) holds x; "hot" (no limit) holds a and b. */
    private static SuperGameSet gameSet() {
        return new Gson().fromJson("{\"isFirstFetch\":true,\"categoryIds\":[\"last\",\"hot\"],"
                + "\"categoryLimits\":{\"last\":2},\"categoryNodes\":{\"last\":[" + node("x", "last") + "],"
                + "\"hot\":[" + node("a", "hot") + "," + node("b", "hot") + "]}}", SuperGameSet.class);
    }

    private static String uuids(List<GameClassifyNode> nodes) {
        StringBuilder sb = new StringBuilder();
        for (GameClassifyNode node : nodes) {
            sb.append(node.getUuid());
        }
        return sb.toString();
    }

    @Test
    public void moveLastPutsPlayedFirstAndSendsOverflowBackOrDrops() {
        List<PlayGameBean> played = new Gson().fromJson(PLAYED, new TypeToken<List<PlayGameBean>>() {
        }.getType());
        SuperGameSet set = gameSet();
        // moveLast on the copy must leave set untouched, so set's flat list is still x, a, b
        // afterwards.
        SuperGameSet copy = set.copy();
        // "last" gets b and a ahead of x and exceeds its limit of 2. With "hot" limited to 0, x
        // has nowhere to go back to and is dropped.
        copy.categoryLimits.put("hot", 0);
        assertEquals("ba", uuids(copy.moveLast(played)));
        assertEquals("xab", uuids(set.getFlatList()));

        // "hot" has no limit here, so x goes back there and the flat list reads b, a, x.
        assertEquals("bax", uuids(set.moveLast(played)));
        set.categoryNodes.get("hot").add(new GameClassifyNode());
        // A node without gameInfo matches no played game and stays put. Its null uuid appends as
        // "null".
        assertEquals("baxnull", uuids(set.moveLast(played)));
        // Moved nodes take the category id of the list they end up in.
        assertEquals("hot", set.categoryNodes.get("hot").get(0).getCategoryId());
        assertEquals("last", set.categoryNodes.get("last").get(0).getCategoryId());
    }

    @Test
    public void sorterUpdatesAdapterOnlyWhenListChanged() {
        // The key-value store needs an application context before the played list can be read.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.INSTANCE.putString(PlayGameUtils.KEY_PLAY_GAMES, PLAYED);
        final int[] updates = new int[1];
        int_ adapter = new int_();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updates[0]++;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                updates[0]++;
            }
        });
        SuperGameSet set = gameSet();
        adapter.c = set;
        // The shown list is already in moveLast order, so the sorter finds nothing to change.
        adapter.d = set.copy().moveLast(PlayGameUtils.getPlayGameList());
        adapter.e.addAll(adapter.d);
        List<GameClassifyNode> shown = adapter.d;
        // With no change, the adapter keeps the same objects and no observer callback fires.
        new GameListSorter(adapter).run();
        assertSame(set, adapter.c);
        assertSame(shown, adapter.d);
        assertEquals(0, updates[0]);

        // The unsorted flat list x, a, b differs from the sorted b, a, x. The sorter must replace
        // the set, both lists and notify.
        adapter.d = set.getFlatList();
        adapter.e.clear();
        adapter.e.addAll(adapter.d);
        new GameListSorter(adapter).run();
        assertNotSame(set, adapter.c);
        assertEquals("bax", uuids(adapter.d));
        assertEquals("bax", uuids(adapter.e));
        assertTrue(updates[0] > 0);

        adapter.c = gameSet();
        // A null second list is rebuilt from the sorted result rather than left null.
        adapter.e = null;
        new GameListSorter(adapter).run();
        assertEquals("bax", uuids(adapter.e));
    }
}
