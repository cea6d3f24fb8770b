/*
 * Supplies a ViewPager with pages from a caller-given fragment list and titles from a parallel
 * array, and leaves creating and destroying the fragments to FragmentStatePagerAdapter. It also
 * gives every page the same width and forces every page to be rebuilt whenever the data set
 * changes.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a fixed fragment list. titles holds the titles by position, so it must have at
 * least as many entries as fragments.
 */
public class VPFAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    private Context mContext;
    private String[] titles;
    /**
     * Fraction of the pager's width that each page takes; the default 1.0 fills it, while 0.5
     * would show two pages side by side.
     */
    private float pageWidth = 1.0f;

    public VPFAdapter(FragmentManager fm, List<Fragment> fragments, Context mContext, String[] titles) {
        super(fm);
        this.mContext = mContext;
        this.fragments = fragments;
        this.titles = titles;
    }

    public VPFAdapter(FragmentManager fm, List<Fragment> fragments, Context mContext, String[] titles, float pageWidth) {
        super(fm);
        this.mContext = mContext;
        this.fragments = fragments;
        this.titles = titles;
        this.pageWidth = pageWidth;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves none of the fragment states this adapter would otherwise keep for
        // restoring pages.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, notifyDataSetChanged makes the pager destroy and recreate every
        // page, so edits to the fragment list show up.
        return PagerAdapter.POSITION_NONE; //防止删除后，页面没有更新
    }
}
