/*
 * Rebuilds an adapter's game list from a copy of its game set and the played-game list, and
 * touches the adapter only when the result differs. The list that moveLast returns is compared
 * with adapter.e, first by size and then by uuid at each position. On a difference, the list is
 * passed to the adapter and a DiffUtil diff is computed against adapter.d. The new list, flat list
 * and set are then swapped in before the diff is dispatched.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.byte_;
import com.cmcm.cmgame.gamedata.int_;

import java.util.ArrayList;
import java.util.List;

public class GameListSorter implements Runnable {

    public final int_ adapter;

    public GameListSorter(int_ adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Log.i("gamesdk_gameAdapter", "startSortGameList");
        List<PlayGameBean> playGames = PlayGameUtils.getPlayGameList();
        // Returns without touching the adapter if there are no played games, copy gives null,
        // or classification is empty.
        if (playGames.size() <= 0) {
            return;
        }

        SuperGameSet newGameSet = adapter.c.copy();
        if (newGameSet == null) {
            return;
        }

        List<GameClassifyNode> newChild = newGameSet.moveLast(playGames);
        if (newChild == null || newChild.isEmpty()) {
            return;
        }

        List<GameClassifyNode> oldChild = adapter.e;
        // A missing old list or a size change triggers a refresh without comparing uuids.
        if (oldChild == null || newChild.size() != oldChild.size()) {
            adapter.b(newChild);
            // The diff is computed from adapter.d before that field is replaced, with move
            // detection on; swapping first would diff the new list against itself.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new byte_(adapter.d, newChild), true);
            adapter.d = newChild;
            adapter.e = new ArrayList<>(newGameSet.getFlatList());
            adapter.c = newGameSet;
            result.dispatchUpdatesTo(adapter);
            return;
        }

        boolean isSame = true;
        // An exception at one position is printed and that position counts as unchanged.
        for (int i = 0; i < newChild.size(); i++) {
            try {
                if (!TextUtils.equals(newChild.get(i).getUuid(), oldChild.get(i).getUuid())) {
                    isSame = false;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!isSame) {
            adapter.b(newChild);
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new byte_(adapter.d, newChild), true);
            adapter.d = newChild;
            // Unlike the size-change branch, the existing flat list is cleared and refilled in
            // place rather than replaced.
            adapter.e.clear();
            adapter.e.addAll(newGameSet.getFlatList());
            adapter.c = newGameSet;
            result.dispatchUpdatesTo(adapter);
        }
    }
}
