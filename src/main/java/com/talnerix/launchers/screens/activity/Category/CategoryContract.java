/*
 * Groups the callbacks the category screen implements (a response, a failed connection, a row tap)
 * with a presenter interface that has no members.
 */
package com.talnerix.launchers.screens.activity.Category;

import android.support.annotation.Nullable;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;

public class CategoryContract {

    public interface View {
        void showResponse(@Nullable LaunchersResponse body, Boolean clearcache);
        void noInternetConnection();
        void onClickRow(LaunchersThemes launcher);

    }

    public interface Presenter {
    }
}
