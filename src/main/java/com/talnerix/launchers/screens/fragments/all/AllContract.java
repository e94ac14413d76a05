/*
 * View callbacks AllPresenter uses for a delivered page or a network failure, plus a theme click
 * hook; Presenter declares nothing.
 */
package com.talnerix.launchers.screens.fragments.all;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;

public class AllContract {
    public interface View {
        void showResponse(LaunchersResponse result, Boolean clearCache);

        void onClickTheme();

        void noInternetConnection();
    }

    public interface Presenter {
    }
}
