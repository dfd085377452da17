/*
 * Declares a RecyclerView adapter with no rows: getItemCount returns 0, so RecyclerView never
 * calls the create or bind methods, which return null and do nothing. Its view holder only passes
 * its view to the superclass.
 */
package com.caldanor.busi_home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BottomRightAdapter extends RecyclerView.Adapter<BottomRightAdapter.BottomRightViewHolder> {
    @NonNull
    @Override
    public BottomRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BottomRightViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class BottomRightViewHolder extends RecyclerView.ViewHolder {

        public BottomRightViewHolder(@NonNull View itemView) {
            super(itemView);

        }


    }

}
