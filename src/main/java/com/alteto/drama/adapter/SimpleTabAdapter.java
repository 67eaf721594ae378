/*
 * Renders a row of category tabs with one marked selected. A tap moves the selection, redraws
 * every row and reports the tab's position and id through the listener. selectedPosition,
 * lastSelectedPosition and selectionMap hold that state together, and bind reads the map to give
 * each row its selected look.
 */
package com.alteto.drama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.local.entity.CategoryTypeEntiry;

import java.util.HashMap;

public class SimpleTabAdapter extends BaseRecyclerAdapter<CategoryTypeEntiry> {

    /**
     * Maps each position to a selected flag; after construction and after each tap, exactly one
     * key maps to true.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> selectionMap = new HashMap<Integer, Boolean>();

    private int selectedPosition = 0;

    private int lastSelectedPosition = -1;

    public SimpleTabAdapter(Context context, int num) {
        super(context);
        // Keys 1 to num minus 1 start false and key 0 starts true, so num 4 gives
        // {0:true,1:false,2:false,3:false}; bind needs a key for every position it shows.
        for (int i = 1; i < num; i++) {
            selectionMap.put(i, false);
        }
        selectionMap.put(0, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleTabViewHolder viewHolder = (SimpleTabViewHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_tab, parent, false);
        return new SimpleTabViewHolder(view);
    }

    class SimpleTabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tab_text)
        TextView tabText;

        SimpleTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {

            tabText.setText(getData().get(position).getTitle());
            tabText.setSelected(selectionMap.get(position));
            itemView.setOnClickListener(view -> {

                // Tapping the tab that is already selected does nothing and fires no callback.
                if (position != selectedPosition) {
                    lastSelectedPosition = selectedPosition;
                    selectedPosition = position;

                    selectionMap.put(lastSelectedPosition, false);
                    selectionMap.put(selectedPosition, true);
                    // Rebinding all rows is what clears the selected look on the previous tab.
                    notifyDataSetChanged();

                    listener.onItemAction(position, null, getData().get(position).getId());
                }
            });
        }
    }
}
