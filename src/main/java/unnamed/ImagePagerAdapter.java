/*
 * Supplies the detail screen's ViewPager with pages. Each page inflates an image layout, reads its
 * image URL from shared preferences by position and item id, and hands it to the Universal Image
 * Loader with a PageImageListener that drives the page's spinner. The page count also comes from
 * preferences, so the pages follow whatever MaterialLoadTask stored for the current item.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alrinia.screen.activity.DetailActivity;
import com.alrinia.screenMode.Aa49e83a3.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    ImageLoader imageLoader;
    final DetailActivity activity;

    public ImagePagerAdapter(DetailActivity activity, List imgList) {
        super();
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, so this default configuration applies to every
        // user of the loader, not just this adapter.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
    }

    @Override
    public void finishUpdate(View viewGroup) {
    }

    @Override
    public int getCount() {
        // Falls back to 1 when no count is stored for this item. Before materials load, the pager
        // therefore shows one page, and that page's URL lookup yields an empty string.
        return activity.preferences.getInt(PrefKeys.MATERIAL_COUNT + activity.itemId, 1);

    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
        // The key is position, suffix and item id concatenated, matching the keys MaterialLoadTask
        // writes. For example, page 2 of item "7" reads "2" + MATERIAL_IMAGE + "7".
        String imageUrl = activity.preferences.getString(position + PrefKeys.MATERIAL_IMAGE + activity.itemId, "");
        try {
            // If displayImage throws an Exception, addView is skipped, but the unattached layout
            // is still returned as the page object. An Error is logged and skipped the same way.
            imageLoader.displayImage(imageUrl, imageView, activity.displayOptions, new PageImageListener(this,progressBar));
            view.addView(imageLayout, 0);
        } catch (Exception e) {
        } catch (Error e) {
            Log.e("H", "-------error--------");
        }
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by its inflated layout itself. The object instantiateItem returns
        // must therefore be the same view that destroyItem removes.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to save, consistent with the empty
        // restoreState.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        super.setPrimaryItem(viewGroup, position, object);
    }

    @Override
    public void startUpdate(View viewGroup) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the layout that instantiateItem returned for this position from the pager.
        container.removeView((View) object);
    }

}
