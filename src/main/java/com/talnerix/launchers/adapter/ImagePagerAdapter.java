/*
 * Backs a ViewPager with one ImageView per item. A subclass says which image URL each item has and
 * may add behaviour through onImage. instantiateItem builds the view, starts a Picasso load into
 * it over the placeholder, adds it to the container and returns the view itself as the page key;
 * destroyItem later removes that same view.
 */
package com.talnerix.launchers.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.talnerix.launchers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of images, one item a page, each loaded with Picasso over the placeholder.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter {

    protected Activity activity;
    /**
     * Starts empty, so the pager has zero pages before the first setBanners.
     */
    private List<T> banners = new ArrayList<>();

    protected ImagePagerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setBanners(List<T> banners) {
        // Keeps the caller's list reference itself, so changes the caller makes to it later show
        // up in getCount and instantiateItem.
        this.banners = banners;
        // Without this the pager keeps its old page count and pages.
        notifyDataSetChanged();
    }

    protected abstract String imageOf(T item);

    /**
     * Lets a subclass act on the page's image view once it is made.
     */
    protected void onImage(ImageView image, T item) {
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key instantiateItem returns is the view, so identity is enough to match a page to
        // its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = banners.get(position);
        ImageView image = new ImageView(activity);
        Picasso.with(activity.getApplicationContext()).load(imageOf(item)).placeholder(R.drawable.placeholder).into(image);
        // Called after the load is started, so a subclass gets the view before the image is
        // guaranteed to be in it.
        onImage(image, item);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
