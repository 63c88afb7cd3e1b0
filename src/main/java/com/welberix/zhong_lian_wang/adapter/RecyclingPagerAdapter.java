package com.welberix.zhong_lian_wang.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

// 可复用页面视图的 PagerAdapter
public abstract class RecyclingPagerAdapter extends PagerAdapter{
    /**Creates a new {@link RecyclingPagerAdapter}*/
    public RecyclingPagerAdapter(){
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        mRecycler = viewRecycler;
        // This calls an overridable method from the constructor, so a subclass override of
        // getViewTypeCount runs before the subclass's own fields are initialized.
        mRecycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // Moves active views into scrap before the pager redraws.
        mRecycler.reclaimActiveViews();
        super.notifyDataSetChanged();
    }

    /**
     * Returning this from getItemViewType opts a position out of recycling: no view is fetched and
     * none is stored.
     */
    static final int INVALID_VIEW_TYPE = -1;

    private final ViewRecycler mRecycler;

    @SuppressWarnings({"unchecked","ResourceType"})
    @Override
    public final Object instantiateItem(ViewGroup container ,final int position){
        int viewType = getItemViewType(position);
        // If ViewType is not the INVALID, get a view from the recycler. Otherwise,pass "null".
        View convertView = viewType !=INVALID_VIEW_TYPE?mRecycler.obtainView(position, viewType):null;

        // Get the view from the derived adapter and add it to the view-pager ;
        View view = getView(position, convertView, container);
        // The page object is the view itself, which is what isViewFromObject compares against.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, final int position, final Object item) {
        View view=(View) item;
        container.removeView(view);

        // The type is recomputed from position, so it must stay stable for a position while that
        // page is alive.
        int viewType = getItemViewType(position);
        // If this is based on ViewType, then we put the view into the ViewRecycler
        // If this is not type-based, then it's the responsibly of the derived
        // class to purge the scrap heap
        if(viewType!=INVALID_VIEW_TYPE){
            mRecycler.addScrapView(view,position,viewType);
        }
    }

    /**
     * Derived class must implement this method to populate the pager views
     */

    public abstract View getView(int position, View convertView, ViewGroup container);

    /**
     * Return the number of  view  types that will be passed to {@link #getView};
     * Each type is identified.
     */

    public int getViewTypeCount(){
        return 1;
    }

    /**
     * Ask the derived class which type view should be obtained for
     * the given position.
     */
    public int getItemViewType(final int position){
        return  0;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

}
