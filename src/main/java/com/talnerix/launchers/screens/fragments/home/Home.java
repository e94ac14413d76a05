/*
 * Concrete home screen. Inflating its layout hands the views to HomeBase, which schedules setup,
 * and setup ends by calling loadList. loadList queues a CallTapHome job in the application pool
 * with weak references to the activity and this fragment, plus currentAdIndex. Resume reruns the
 * whole setup.
 */
package com.talnerix.launchers.screens.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnerix.launchers.R;
import com.talnerix.launchers.screens.activity.MainActivityBase;
import com.talnerix.launchers.threadPool.callables.Home.CallTapHome;

import java.lang.ref.WeakReference;

public class Home extends HomeBase {
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_home, container, false);

		fetchViewsAndInits(rootView);
		
		return rootView;
	}

	public void loadList() {
		MainActivityBase.mainApplication.addToPool(new CallTapHome(new WeakReference <>(activity), new WeakReference <>(this), currentAdIndex));
	}

	public void onCustomResume() {
		onCustomResumeCode();
	}

	public void onCustomPause() {
		onCustomPauseCode();
	}
}
