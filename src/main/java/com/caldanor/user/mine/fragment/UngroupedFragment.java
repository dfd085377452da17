/*
 * The "未分组" page of the my-clients screen: the base class loads and lists customers, and this
 * class supplies the group type "ungrouped", the list layout and the row layout. Its number and
 * content views are read from that row binding.
 */
package com.caldanor.user.mine.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldanor.user.databinding.FragmentUngroupedListBinding;
import com.caldanor.user.databinding.FragmentUngroupedBinding;

/**
 * The "未分组" page of the my-clients screen (route in the route map).
 */
public class UngroupedFragment extends ClientListFragment {

    @Override
    public String getTitleName() {
        return "未分组";
    }

    @Override
    public String groupType() {
        return "ungrouped";
    }

    @Override
    public RecyclerView inflateList(LayoutInflater inflater, ViewGroup container) {
        // The root of this layout must be a RecyclerView, because the base class uses the root as
        // its list.
        return FragmentUngroupedListBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public ViewBinding inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return FragmentUngroupedBinding.inflate(inflater, parent, false);
    }

    @Override
    public TextView itemNumber(ViewBinding item) {
        // The cast holds only for bindings made by inflateItem above; any other binding would
        // throw ClassCastException.
        return ((FragmentUngroupedBinding) item).itemNumber;
    }

    @Override
    public TextView itemContent(ViewBinding item) {
        return ((FragmentUngroupedBinding) item).content;
    }
}
