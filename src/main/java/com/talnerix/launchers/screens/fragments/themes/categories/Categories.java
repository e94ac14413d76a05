/*
 * Categories tab that inflates its list layout and moves list loading and result handling to
 * callables queued on the application's thread pool. loadList scrolls to the top and queues a
 * first-load task. showResponse sets the inherited refresh-or-pagination state and queues a task
 * carrying the fetched result and the clear-cache flag. Both tasks get weak references to the
 * activity and this fragment, plus the current ad index. Tapping a row opens the Category activity
 * with the tapped item as the "category" extra.
 */
package com.talnerix.launchers.screens.fragments.themes.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.screens.activity.Category.Category;
import com.talnerix.launchers.screens.activity.MainActivityBase;
import com.talnerix.launchers.threadPool.callables.ThemesCategories.CallRefreshOrPaginationCategories;
import com.talnerix.launchers.threadPool.callables.ThemesCategories.CallTapNewCategories;

import java.lang.ref.WeakReference;
import java.util.List;

public class Categories extends CategoriesBase {

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        fetchViewsAndInits(rootView);
        return rootView;
    }


    public void loadList() {
        // The list is scrolled first so it starts from its top when the reloaded data shows.
        list.scrollToPosition(0);

        // Weak references let the queued task run without keeping the activity or this fragment
        // from being collected.
        MainActivityBase.mainApplication.addToPool(new CallTapNewCategories(new WeakReference<>(activity),new WeakReference<>(this),currentAdIndex));
    }

    @Override
    public void showResponse(List<CategoriesList> result, Boolean clearCache) {
        setRefreshOrPagination();
        MainActivityBase.mainApplication.addToPool(new CallRefreshOrPaginationCategories(new WeakReference<>(activity),new WeakReference<>(this),result,clearCache,currentAdIndex));

    }

    @Override
    public void onClickRow(CategoriesList category) {

        Intent newIntent = new Intent(getActivity(), Category.class);
        // Putting an object as an extra requires CategoriesList to be Serializable or Parcelable.
        newIntent.putExtra("category", category);
        getActivity().startActivity(newIntent);
    }


    public void onCustomResume() {
        onCustomResumeCode();
    }

    public void onCustomPause() {
        onCustomPauseCode();
    }
}
