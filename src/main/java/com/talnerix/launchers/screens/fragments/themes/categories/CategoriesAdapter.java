/*
 * RecyclerView adapter that shows one card per category, with an image loaded by Picasso and the
 * category name. setNewData replaces the whole list and redraws every row. Tapping a card starts a
 * click animation on the preview image and passes it the listener and the tapped item. Each row
 * layout holds both an ad section and a normal section, and binding always shows the normal one.
 */
package com.talnerix.launchers.screens.fragments.themes.categories;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talnerix.launchers.R;
import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.utils.PerformClickAnimation;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.DealsViewHolder> {

    /**
     * Held weakly. onBindViewHolder dereferences it to get the Picasso context, so binding expects
     * the activity to still be reachable.
     */
    private WeakReference<Activity> activity;
    private CategoriesContract.View listener;
    /**
     * Both the item count and the row contents come from this list. It is kept by reference, not
     * copied, so later changes to the same list show only after a notify call.
     */
    private List<CategoriesList> model;

    CategoriesAdapter(WeakReference<Activity> activity, List<CategoriesList> model, CategoriesContract.View listener) {
        this.listener = listener;
        this.model = model;
        this.activity = activity;
    }


    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row rebinds
     * without a per-item diff.
     */
    public void setNewData(List<CategoriesList> model) {
        this.model = model;
        notifyDataSetChanged();

    }


    @Override
    public DealsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new DealsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_listing_vertical_categ, viewGroup, false));

    }

    /**
     * INVISIBLE keeps the ad section's space in the layout, unlike GONE.
     */
    protected void showNormalRow(DealsViewHolder mHolder) {
        mHolder.normal_row.setVisibility(View.VISIBLE);
        mHolder.ads_row.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public void onBindViewHolder(final DealsViewHolder mHolder, final int i) {
        final CategoriesList item = model.get(i);

        // Visibility is reset on every bind because a recycled holder may keep the state of an
        // earlier binding.
        showNormalRow(mHolder);


        // The placeholder shows until the image loads. The application context ties the request to
        // the app rather than to the activity.
        Picasso.with(activity.get().getApplicationContext())
                .load(item.image_url)
                .placeholder(R.drawable.placeholder)
                .into(mHolder.preview);


        mHolder.themeName.setText(item.name);


        mHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PerformClickAnimation(mHolder.preview, listener, model.get(i));
            }
        });

    }


    /**
     * Caches the row's views so findViewById runs once per created holder instead of on every
     * bind.
     */
    protected static class DealsViewHolder extends RecyclerView.ViewHolder {

        public ImageView preview;
        public TextView themeName;
        public CardView cardView;
        public LinearLayout ads_row;
        public LinearLayout normal_row;


        DealsViewHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.preview);
            themeName = itemView.findViewById(R.id.themeName);
            cardView = itemView.findViewById(R.id.cardView);
            ads_row = itemView.findViewById(R.id.ads_row);
            normal_row = itemView.findViewById(R.id.normal_row);

        }
    }
}
