package com.cmcm.cmgame.gamedata;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;

import java.util.List;

/**
 * Stand-in for the game centre's DiffUtil callback of the classified game list: nodes are the same
 * item when their uuids match, with the same contents when also in the same category and state.
 */
public class byte_ extends DiffUtil.Callback {
    private final List<GameClassifyNode> oldList;
    private final List<GameClassifyNode> newList;

    public byte_(List<GameClassifyNode> oldList, List<GameClassifyNode> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return TextUtils.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GameClassifyNode oldNode = oldList.get(oldItemPosition);
        GameClassifyNode newNode = newList.get(newItemPosition);
        return TextUtils.equals(oldNode.getCategoryId(), newNode.getCategoryId())
                && oldNode.isLastPlayed() == newNode.isLastPlayed();
    }
}
