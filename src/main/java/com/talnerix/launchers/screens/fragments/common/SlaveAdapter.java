/*
 * Base RecyclerView adapter over a list of LaunchersThemes for the list screens. It inflates one
 * row layout that holds both a normal theme row and an ad row, and gives protected helpers to fill
 * either kind. onBindViewHolder binds nothing here, so rows are filled only through commonCode (a
 * theme at a position) or commonAdsCode (an ad slot). setNewData swaps the whole list and redraws
 * every row.
 */
package com.talnerix.launchers.screens.fragments.common;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.model.LaunchersThemes;

import java.lang.ref.WeakReference;
import java.util.List;

public class SlaveAdapter extends RecyclerView.Adapter <SlaveAdapter.DealsViewHolder> {
	
	/**
	 * Read by position in commonCode and by size in getItemCount, so it must be non-null before
	 * the list is laid out.
	 */
	public List <LaunchersThemes> model;

	protected WeakReference <Activity> activity;
	
	protected SlaveAdapter(final WeakReference <Activity> activity, final List <LaunchersThemes> model) {
		this.model = model;
		this.activity = activity;
	}
	
	/**
	 * Replaces the list reference rather than copying entries. Every row is redrawn because no
	 * changed range is given.
	 */
	public void setNewData(final List <LaunchersThemes> model) {
		this.model = model;
		notifyDataSetChanged();
	}
	
	@Override
	public DealsViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
		return new DealsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_listing_vertical, viewGroup, false));
	}
	
	/**
	 * i must be a valid index into model, and activity.get() must still return the activity when
	 * the image load starts.
	 */
	protected void commonCode(final int i, final DealsViewHolder mHolder) {
		final LaunchersThemes item = model.get(i);
		
		showNormalRow(mHolder);
		
		// The tag records the load state of the image now shown. It is reset to "none" so a
		// recycled row does not keep the previous item's "complete" or "error"; the callback then
		// moves it to "complete" or "error".
		mHolder.preview.setTag("none");
		Picasso.with(activity.get().getApplicationContext()).load(item.icon).placeholder(R.drawable.placeholder).into(mHolder.preview, new Callback() {
			@Override
			public void onSuccess() {
				mHolder.preview.setTag("complete");
			}
			
			@Override
			public void onError() {
				mHolder.preview.setTag("error");
			}
		});
		
		mHolder.themeName.setText(item.name);
	}
	
	protected void commonAdsCode(final DealsViewHolder mHolder) {
		showAdsRow(mHolder);
		// A recycled row must not open the theme it showed before.
		mHolder.cardView.setOnClickListener(null);
	}
	
	/**
	 * INVISIBLE, unlike GONE, keeps the hidden row's space in layout. The two show methods always
	 * set the pair opposite to each other.
	 */
	protected void showNormalRow(final DealsViewHolder mHolder) {
		mHolder.normal_row.setVisibility(View.VISIBLE);
		mHolder.ads_row.setVisibility(View.INVISIBLE);
	}
	
	protected void showAdsRow(final DealsViewHolder mHolder) {
		mHolder.normal_row.setVisibility(View.INVISIBLE);
		mHolder.ads_row.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onBindViewHolder(final DealsViewHolder holder, final int position) {
	
	}
	
	@Override
	public int getItemCount() {
		return model.size();
	}
	
	public static class DealsViewHolder extends RecyclerView.ViewHolder {
		public ImageView preview;
		public TextView themeName;
		
		public CardView cardView;
		
		public LinearLayout ads_row;
		public LinearLayout normal_row;
		
		/**
		 * Each lookup assumes row_listing_vertical contains that id; findViewById gives null for a
		 * missing one.
		 */
		DealsViewHolder(final View itemView) {
			super(itemView);
			
			preview = (ImageView) itemView.findViewById(R.id.preview);
			themeName = (TextView) itemView.findViewById(R.id.themeName);
			
			cardView = (CardView) itemView.findViewById(R.id.cardView);
			
			ads_row = (LinearLayout) itemView.findViewById(R.id.ads_row);
			normal_row = (LinearLayout) itemView.findViewById(R.id.normal_row);
		}
	}
}
