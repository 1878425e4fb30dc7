package com.brisaria.sharecable.fragment.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brisaria.sharecable.common.base.BaseFragment;

import java.util.List;

/**
 * Keeps the caller's list itself, so later changes to that list change what getCount() reports.
 */
public class FragmentPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but getItem() still needs a non-null list.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call replaces the fragment's arguments with a new Bundle whose "type" is its list
        // index, so the third fragment gets type 2.
        Fragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        args.putInt("type", position);
        fragment.setArguments(args);
        return fragment;
    }

    //标识 检测该指定的item中的数据是否移动，用于 notifyDataSetChanged() 更新的时候，
    //默认 实现返回值 POSITION_UNCHANGED 表示数据没有变化，有需要可以重写返回值 POSITION_NONE 表示数据已经改变
    @Override
    public int getItemPosition(Object object) {
        // The same value is returned for every object, whatever it holds.
        return POSITION_NONE;
    }
}
