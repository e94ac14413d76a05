/*
 * Contract between the home screen and its presenter: the view receives the home list, row clicks
 * and connection failures, while the presenter side declares no methods.
 */
package com.talnerix.launchers.screens.fragments.home;

import com.talnerix.launchers.retrofit.model.HomeList;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;

import java.util.List;

public class HomeContract {

	public interface View {
		void showResponseHome(List<HomeList> body, Boolean clearcache);

		void onClickRow(LaunchersThemes category);

		void noInternetConnection();
	}
	
	public interface Presenter {
	}
}
