/*
 * A panel that lists the user's favourite shops in a horizontal RecyclerView, with a count label
 * of the form n/maxCount and an empty-state layout. initView sets up the layout manager and an
 * adapter with an empty list once. setData then hands the shop list to that adapter and switches
 * between the counter and the no-data view.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.ShopParent;

import java.util.ArrayList;

import unnamed.DeviceUtils;
import unnamed.ShopAdapter;
import unnamed.ScreenRatioUtils;

public class CollectionShopItemView extends RelativeLayout {
    @BindView(R.id.mp)
    public RecyclerView shopListView;//装饰店列表，专卖店列表


    @BindView(R.id.di)
    public RelativeLayout noDataLayout;

    @BindView(R.id.hy)
    public TextView storeCollectNumberTV;

    /**
     * Static and mutable, so a change applies to the label of every instance. It only sets the
     * shown limit; the adapter still receives the full list.
     */
    public static int maxCount = 10;

    public Context context;
    public ShopAdapter adapter;

    public CollectionShopItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionShopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.E7, this);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopListView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so the RecyclerView is valid before the first
        // setData call.
        adapter = new ShopAdapter(new ArrayList<>(),context);
        shopListView.setAdapter(adapter);
        // The no-data layout's top margin ratio is 0.14 on tablets and 0.09 on other devices.
        ScreenRatioUtils.setMarginRatio(noDataLayout,-1,DeviceUtils.isTablet(getContext())?0.14f:0.09f,-1,-1);

    }

    public void setData(ShopParent data){
        adapter.setItems(data.getFavoriteShops());
        // For example, three favourites show "3/10". The list is not trimmed, so 12 shops would
        // show "12/10".
        storeCollectNumberTV.setText(data.getFavoriteShops().size()+"/"+maxCount);
        if(data.getFavoriteShops().size()>0){
            // The empty view is hidden with INVISIBLE and keeps its space, while the counter uses
            // GONE when the list is empty.
            noDataLayout.setVisibility(View.INVISIBLE);
            storeCollectNumberTV.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
            storeCollectNumberTV.setVisibility(View.GONE);
        }
    }
}
