/*
 * RecyclerView holder that caches child views by id, so getView searches the item layout once per
 * id and later calls read from the SparseArray.
 */
package com.brisaria.sharecable.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    //用来缓存子View
    private SparseArray<View> views;
    public ViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>(); //初始化
    }

     public <T extends View> T getView(int id){
        //从子View缓存中查找
         View view = views.get(id);
        if(view == null){
            view = itemView.findViewById(id);
            //存到子View缓存中
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T)view;
    }
}
