package com.cmcm.cmgame.gamedata;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;

import java.util.ArrayList;
import java.util.List;

import unnamed.SuperGameSet;

/**
 * Stand-in for the game centre's classified game list adapter: the game set (c), the nodes shown
 * (d) and all nodes of the set (e).
 */
public class int_ extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SuperGameSet c;
    public List<GameClassifyNode> d = new ArrayList<>();
    public List<GameClassifyNode> e = new ArrayList<>();

    /** Told of the list about to be shown; the stand-in keeps nothing of it. */
    public void b(List<GameClassifyNode> nodes) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameClassifyNode node = d.get(position);
        ((TextView) holder.itemView).setText(node.getGameInfo() != null
                ? node.getGameInfo().getName() : node.getCategoryId());
    }

    @Override
    public int getItemCount() {
        return d.size();
    }
}
