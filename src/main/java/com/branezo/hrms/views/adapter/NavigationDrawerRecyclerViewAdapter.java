/*
 * Binds a list of NavigationDrawerItem to rows inflated from adapter_navigation_drawer, setting
 * each row's title and icon. Row taps are forwarded to the OnItemClick callback with the row's
 * current adapter position. The list passed to the constructor is kept as the same object, so the
 * RecyclerView only shows later changes to it after the adapter is notified.
 */
package com.branezo.hrms.views.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.model.navigation_drawer.NavigationDrawerItem;

import java.util.ArrayList;

public class NavigationDrawerRecyclerViewAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<NavigationDrawerItem> mNavDrawerItems;
    private OnItemClick mOnItemClick;
    private Activity mActivity;

    public NavigationDrawerRecyclerViewAdapter(Activity activity,
                                               ArrayList<NavigationDrawerItem> menuTitles, OnItemClick onItemClick)
    {

        // The list is stored as given, not copied; getItemCount reads its size on every call, so
        // it must not be null.
        mNavDrawerItems = menuTitles;
        mOnItemClick = onItemClick;
        mActivity = activity;

    }

    @Override
    public int getItemCount()
    {
        return mNavDrawerItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType)
    {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.adapter_navigation_drawer, viewGroup, false);
        return new CustomViewHolderItem(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final CustomViewHolderItem customViewHolder = (CustomViewHolderItem) holder;
        customViewHolder.getTextView().setText(
                mNavDrawerItems.get(position).getTitle());
        // The icon resource id is applied as the view's background, not as its image source.
        customViewHolder.getImageView().setBackgroundResource(
                mNavDrawerItems.get(position).getIconImg());
        // A new listener is set on every bind, replacing the one left from the row this holder
        // showed before.
        customViewHolder.getCustomView().setOnClickListener(
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View view)
                    {
                        // getAdapterPosition is read at tap time rather than the captured
                        // position, so the callback gets the row's current index after items
                        // shift. RecyclerView returns NO_POSITION (-1) while the holder is being
                        // removed.
                        mOnItemClick.onItemClick(customViewHolder.getAdapterPosition());

                    }
                });

    }

    public interface OnItemClick
    {
        void onItemClick(int position);

    }

    /**
     * Keeps only the row's root view. Each getter calls findViewById again, so the child views are
     * looked up on every bind.
     */
    private class CustomViewHolderItem extends RecyclerView.ViewHolder
    {
        private View mView;

        CustomViewHolderItem(View view)
        {
            super(view);
            mView = view;
        }

        TextView findTextView()
        {
            return (TextView) mView.findViewById(R.id.nav_item_text);
        }

        TextView getTextView()
        {
            return findTextView();
        }

        ImageView findImageView()
        {
            return (ImageView) mView.findViewById(R.id.icon_img);
        }

        ImageView getImageView()
        {
            return findImageView();
        }

        ImageView findArrowImage()
        {
            return (ImageView) mView.findViewById(R.id.arrow_img);
        }

        public ImageView getArrowImage()
        {
            return findArrowImage();
        }

        View getCustomView()
        {
            return mView;
        }
    }

}
