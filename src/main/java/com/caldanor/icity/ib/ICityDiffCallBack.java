/*
 * Tells RecyclerView's DiffUtil how two lists compare: item sameness accepts identity or equals,
 * and content equality defaults to equals. Subclasses can replace only the content check by
 * overriding isContentEqual, because the four callback methods are final.
 */
package com.caldanor.icity.ib;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ICityDiffCallBack<T> extends DiffUtil.Callback{

    public static final String TAG = "ICityDiffCallBack";
    public List<T> oldData;
    public List<T> newData;

    /**
     * Holds both lists by reference, so they must not change while DiffUtil computes the diff;
     * null elements fail because equals is called on them.
     */
    public ICityDiffCallBack(@NonNull List<T> oldList, @NonNull List<T> newList){
        oldData = oldList;
        newData = newList;
    }

    public boolean isContentEqual(T oldItem, T newItem) {
        if (oldItem.equals(newItem)) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition){
        T oldItem = oldData.get(oldItemPosition);
        T newItem = newData.get(newItemPosition);
        return isContentEqual(oldItem, newItem);
    }
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition){
        T oldItem = oldData.get(oldItemPosition);
        T newItem = newData.get(newItemPosition);
        return oldItem == newItem || oldData.get(oldItemPosition).equals(newData.get(newItemPosition)) ;
    }
    @Override
    public final int getNewListSize(){
        return newData.size();
    }
    @Override
    public final int getOldListSize(){
        return oldData.size();
    }
}
