/*
 * Ties one pager page's progress bar to its image load: the bar is shown when loading starts and
 * hidden when loading completes or fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class PageImageListener extends SimpleImageLoadingListener {
    final ImagePagerAdapter adapter;
    final ProgressBar progressBar;

    PageImageListener(ImagePagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        // Each listener holds the bar of the page it was created for, so pages loading at the same
        // time don't share spinner state.
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Every failure reason falls to the default branch, so any failure just hides this page's
        // bar.
        switch (failReason.getType()) {
            default:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }
}
