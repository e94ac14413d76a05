/*
 * Shows a list of InternalAds as image tiles for the Home screen's top strip. Each tile loads its
 * image through Picasso with a placeholder, and a tap opens the store page for the package taken
 * from the ad's destination_url. HomeBase creates the adapter with an empty list; setNewData later
 * replaces that list and redraws every tile.
 */
package com.talnerix.launchers.screens.fragments.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.model.InternalAds;
import com.talnerix.launchers.utils.Stuff;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterTop extends RecyclerView.Adapter <AdapterTop.DealsViewHolder> {
	
	private List <InternalAds> model;

	private HomeContract.View listener;

	private WeakReference <Activity> activity;

	AdapterTop(final WeakReference <Activity> activity, final List <InternalAds> model, final HomeContract.View listener) {
		this.listener = listener;
		this.model = model;
		this.activity = activity;
	}
	
	public void setNewData(final List <InternalAds> model) {
		this.model = model;
		notifyDataSetChanged();
	}
	
	@Override
	public DealsViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
		return new DealsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_home, viewGroup, false));
	}
	
	@Override
	public void onBindViewHolder(final DealsViewHolder mHolder, final int i) {
		// i must be a valid index into model, and the weak activity reference must still hold when
		// the image load starts.
		final InternalAds item = model.get(i);
		
		Picasso.with(activity.get().getApplicationContext()).load(item.image).placeholder(R.drawable.placeholder).into(mHolder.preview);
		// Rebinding sets a fresh listener that captures this item, so a recycled tile never opens
		// its previous ad.
		mHolder.preview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Reads the activity at tap time and passes the package name that
				// Stuff.getPackageNameFromAllUrl derives from destination_url.
				Stuff.marketGooglePlayRedirect(activity.get(), Stuff.getPackageNameFromAllUrl(item.destination_url));
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return model.size();
	}
	
	protected static class DealsViewHolder extends RecyclerView.ViewHolder {
		public ImageView preview;
		
		DealsViewHolder(final View itemView) {
			super(itemView);
			
			preview = (ImageView) itemView.findViewById(R.id.preview);
		}
	}
}
