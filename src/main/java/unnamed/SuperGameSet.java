/*
 * Holds game-list nodes grouped by category id, with first-seen category order, optional head
 * nodes and per-category size limits, and flattens them into one display list. moveLast moves the
 * nodes of recently played games to the front of their go-to category and pushes overflow into a
 * back-to category. It changes the lists and nodes in place and returns the new flat list. copy
 * makes an independent deep copy through a Gson round trip of the public fields.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperGameSet {
    public Map<String, List<GameClassifyNode>> categoryNodes = new HashMap<>();
    /**
     * Maximum list size per category id; a category with no entry has no limit.
     */
    public Map<String, Integer> categoryLimits = new HashMap<>();
    public Map<String, GameClassifyNode> categoryHeadNodes = new HashMap<>();
    /**
     * Display order of categories: getFlatList walks this list, and add appends an id the first
     * time it is seen.
     */
    public List<String> categoryIds = new ArrayList<>();
    public Map<String, GameInfo> gameInfos = new HashMap<>();
    /**
     * Gates moveLast; while false, it returns null and changes nothing.
     */
    public boolean isFirstFetch = false;
    public List<GameClassifyNode> getFlatList() {
        List<GameClassifyNode> flatList = new ArrayList<>();
        // For ids ["a","b"] with a head node for "a" only, the result is a's head, then a's nodes,
        // then b's nodes.
        for (String id : categoryIds) {
            if (categoryHeadNodes.get(id) != null) {
                flatList.add(categoryHeadNodes.get(id));
            }
            if (categoryNodes.get(id) != null) {
                flatList.addAll(categoryNodes.get(id));
            }
        }
        return flatList;
    }

    public final void add(GameClassifyNode node) {
        if (categoryNodes.containsKey(node.getCategoryId())) {
            List<GameClassifyNode> lst = categoryNodes.get(node.getCategoryId());
            // If the key is present but maps to a null list, the node is dropped rather than
            // starting a new list.
            if (lst != null) {
                lst.add(node);
                categoryNodes.put(node.getCategoryId(), lst);
            }
        } else {
            List<GameClassifyNode> lst = new ArrayList<>();
            lst.add(node);
            categoryNodes.put(node.getCategoryId(), lst);
            addCategoryId(node);
        }
    }

    public final void addCategoryId(GameClassifyNode node) {
        if (!categoryIds.contains(node.getCategoryId())) {
            categoryIds.add(node.getCategoryId());
        }
    }
    public List<GameClassifyNode> moveLast(List<PlayGameBean> playedGames) {
        if (!isFirstFetch) {
            logDebug("当前tab最近常玩功能未开启！");
            return null;
        }
        List<GameClassifyNode> nodes = new ArrayList<>();
        // The full scan repeats for every played game, so the cost is the number of played games
        // times all nodes. A node without go-to is skipped and keeps its lastPlayed flag.
        for (PlayGameBean bean : playedGames) {
            for (String id : categoryIds) {
                if (categoryNodes.get(id) != null) {
                    for (GameClassifyNode node : categoryNodes.get(id)) {
                        if (TextUtils.isEmpty(node.getGoTo())) {
                            logDebug((node.getGameInfo() == null ? node.getUuid() : node.getGameInfo().getName()) + " of go_to is null");
                            continue;
                        }
                        // Flags are cleared before matching, so only nodes moved in this call end
                        // up marked last played; with an empty playedGames, nothing is cleared.
                        node.setLastPlayed(false);
                        if (node.getGameInfo() == null) {
                            continue;
                        }
                        if (TextUtils.equals(bean.getGameId(), node.getGameInfo().getGameId())) {
                            logDebug(node.getGameInfo().getName() + " of go_to last paly");
                            boolean isSame = false;
                            // Matches are de-duplicated by game id, so a game listed in several
                            // categories, or played twice, is moved once, using the first node
                            // found.
                            for (GameClassifyNode added : nodes) {
                                if (TextUtils.equals(node.getGameInfo().getGameId(), added.getGameInfo().getGameId())) {
                                    isSame = true;
                                }
                            }
                            if (!isSame) {
                                nodes.add(node);
                            }
                        }
                    }
                }
            }
        }
        if (nodes.size() > 0) {
            // Each node is inserted at index 0, so the last match ends up first. Matches are
            // collected in playedGames order, which makes the final order the reverse of
            // playedGames.
            for (GameClassifyNode node : nodes) {
                //移除当前位置的，然后加到第一个，可以不判断长度
                List<GameClassifyNode> removeList = categoryNodes.get(node.getCategoryId());
                if (removeList != null) {
                    logDebug(node.getGameInfo().getName() + " move before size is " + removeList.size() + " category:" + node.getCategoryId());
                    removeList.remove(node);
                    logDebug(node.getGameInfo().getName() + " move after size is " + removeList.size());
                }

                List<GameClassifyNode> addList = categoryNodes.get(node.getGoTo());
                if (addList != null) {
                    //最近常玩的往first塞，但同时分类id也进行更新为最近常玩分类ID
                    node.setCategoryId(node.getGoTo());
                    node.setLastPlayed(true);

                    logDebug(node.getGameInfo().getName() + " add before size is " + addList.size() + " cayegory:" + node.getGoTo());
                    addList.add(0, node);
                    logDebug(node.getGameInfo().getName() + " add after size is " + addList.size());
                    Integer limit = categoryLimits.get(node.getCategoryId());
                    // Example: with limit 5 and a go-to list of 5 before the insert, the size
                    // becomes 6, so the last node is taken off.
                    if (limit != null && limit < addList.size()) {
                        //移除最后一个
                        GameClassifyNode overflow = addList.remove(addList.size() - 1);
                        if (!TextUtils.isEmpty(overflow.getBackTo())) {
                            List<GameClassifyNode> backList = categoryNodes.get(overflow.getBackTo());
                            if (backList != null) {
                                overflow.setCategoryId(overflow.getBackTo());
                                Integer backLimit = categoryLimits.get(overflow.getBackTo());
                                // If the back-to category has no limit, the overflow is always
                                // appended. With a limit, it is appended only while the list is
                                // below it; otherwise the node ends up in no list.
                                if (backLimit == null) {
                                    overflow.setCategoryId(overflow.getBackTo());
                                    backList.add(overflow);
                                } else if (backList.size() < backLimit) {
                                    overflow.setCategoryId(overflow.getBackTo());
                                    backList.add(overflow);
                                } else {
                                    logDebug(overflow.getGameInfo().getName() + " will loss");
                                }
                            }
                        }
                    }
                }
            }
        }
        return getFlatList();
    }

    public SuperGameSet copy() {
        Gson gson = new Gson();
        // Gson writes the public fields, so the copy shares no lists or nodes with this set and
        // moveLast can change either one without affecting the other.
        String json = gson.toJson(this);
        return gson.fromJson(json, new TypeToken<SuperGameSet>() {
        }.getType());
    }

    public final void logDebug(String str) {
        if (!TextUtils.isEmpty(str)) {
            Log.i("gamesdk_SupperGameSet", str);
        }
    }

}
