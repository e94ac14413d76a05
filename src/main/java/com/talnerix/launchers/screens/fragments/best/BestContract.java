/*
 * View callbacks BestPresenter uses for a delivered page or a network failure, plus onClickRow for
 * a chosen theme; Presenter declares nothing.
 */
package com.talnerix.launchers.screens.fragments.best;

import com.talnerix.launchers.retrofit.model.LaunchersResponse;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;

public class BestContract {

    public interface View {

        void showResponse(LaunchersResponse result, Boolean clearCache);

        void onClickRow(LaunchersThemes launcher);

        void noInternetConnection();
    }

    public interface Presenter {

    }
}
