/*
 * Shows the themes of the category passed in the launching intent as a one-column list and opens a
 * preview when a theme row is tapped. On creation and on each swipe-to-refresh, loadList scrolls
 * to the top and queues a pool task with the category id and ad index. When showResponse is
 * called, the refresh and paging flags are reset before a second pool task is queued with the
 * response body. Paging fields are public, and the callbacks from the categories contract are left
 * empty.
 */
package com.talnerix.launchers.screens.activity.Category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.Service;
import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;
import com.talnerix.launchers.screens.activity.MainActivityBase;
import com.talnerix.launchers.screens.activity.Preview.Preview;
import com.talnerix.launchers.screens.fragments.themes.categories.CategoriesContract;
import com.talnerix.launchers.threadPool.callables.FromCategory.CallRefreshOrPaginationFromCategory;
import com.talnerix.launchers.threadPool.callables.FromCategory.CallTapThemesFromCategory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Category extends AppCompatActivity
        implements CategoryContract.View, CategoriesContract.View, View.OnClickListener {

    public CategoryAdapter adapter;
    public CategoryPresenter presenter;
    public RecyclerView list;
    public SwipeRefreshLayout swipe;
    protected ImageView barImage;
    public int categoryId;

    /**
     * Paging state; within this class only isPaginating is written, and it is only reset to false.
     */
    public int currentPage = 0;
    public int maxPage = 0;
    public boolean isPaginating;
    /**
     * Passed unchanged to both pool tasks; nothing in this class changes it.
     */
    public int currentAdIndex = 8;
    public CategoriesList category;
    public boolean noInternet = false;
    public LinearLayoutManager linearLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        // The intent must carry a serialized CategoriesList under "category", or reading its name
        // below throws.
        category = (CategoriesList) getIntent().getSerializableExtra("category");

        list = (RecyclerView) findViewById(R.id.listFromCategories);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipeFromCategories);
        findViewById(R.id.barImage).setOnClickListener(this);
        ((TextView) findViewById(R.id.barTitle)).setText(category.name);
        categoryId = category.id;

        // The presenter holds this activity as its view and calls back into it.
        presenter = new CategoryPresenter(this, Service.getInstance());
        if (adapter == null) {
            // Starts with an empty theme list, with this activity as the row click listener.
            adapter = new CategoryAdapter(new WeakReference<Activity>(this), new ArrayList<LaunchersThemes>(0), this);
        }

        if (linearLayoutManager == null)
            linearLayoutManager = setList_GridLayoutManager_Vertical(new WeakReference<Activity>(this), list, adapter, 1);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
                // The spinner is cleared right after the task is queued, not when data arrives;
                // setRefreshOrPagination clears it again on a response.
                swipe.setRefreshing(false);
            }
        });

        loadList();
    }

    public void loadList() {
        // Jumps to the first row before reloading, so a refresh never leaves the list scrolled
        // into stale rows.
        list.scrollToPosition(0);
        MainActivityBase.mainApplication.addToPool(new CallTapThemesFromCategory(new WeakReference<Activity>(this), categoryId, currentAdIndex));
    }

    /**
     * Builds a vertical grid with cols columns from the weakly held activity, attaches it and the
     * adapter to the list, and returns the manager.
     */
    protected GridLayoutManager setList_GridLayoutManager_Vertical(WeakReference<Activity> activity, RecyclerView list, RecyclerView.Adapter adapter, int cols) {
        GridLayoutManager GL = new GridLayoutManager(activity.get(), cols, GridLayoutManager.VERTICAL, false);
        list.setLayoutManager(GL);
        list.setAdapter(adapter);
        return GL;
    }


    @Override
    public void showResponse(@Nullable LaunchersResponse body, Boolean clearcache) {
        // Flags are cleared before the result task is queued, so a later pull or page request is
        // not blocked by them.
        setRefreshOrPagination();
        MainActivityBase.mainApplication.addToPool(new CallRefreshOrPaginationFromCategory(new WeakReference<Activity>(this), body, clearcache, currentAdIndex));
    }

    @Override
    public void noInternetConnection() {

    }


    @Override
    public void showResponseFromCategory(LaunchersResponse body, Boolean clearcache) {

    }

    @Override
    public void showResponse(List<CategoriesList> body, Boolean clearcache) {

    }

    @Override
    public void onClickRow(LaunchersThemes launcher) {
        // Sends the serialized theme under "launcher", the key Preview reads back.
        Intent newIntent = new Intent(this, Preview.class);
        newIntent.putExtra("launcher", launcher);
        startActivity(newIntent);
    }

    @Override
    public void onClickRow(CategoriesList item) {

    }


    protected void setRefreshOrPagination() {
        swipe.setRefreshing(false);
        noInternet = false;
        isPaginating = false;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.barImage)
            super.onBackPressed();
    }
}
