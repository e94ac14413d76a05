/*
 * Declares the callbacks that the categories presenter and adapter call on the view: results with
 * a clear-cache flag, a category-screen response, a no-connection signal and row taps. The
 * Presenter interface declares no methods.
 */
package com.talnerix.launchers.screens.fragments.themes.categories;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;

import java.util.List;

public class CategoriesContract {

    public interface View {
        void showResponse(List<CategoriesList> result, Boolean clearCache);
        void showResponseFromCategory(LaunchersResponse result, Boolean clearCache);
        void noInternetConnection();
        void onClickRow(CategoriesList category);
    }

    public interface Presenter {

    }
}
