/*
 * Shows the activity's popup window below menuImage when hidden, and hides it when showing, on
 * every click.
 */
package unnamed;

import android.view.View;

import com.alrinia.screen.activity.ImageGridActivity4;

public class ImageGrid4PopupListener implements View.OnClickListener {

    final ImageGridActivity4 activity;

    public ImageGrid4PopupListener(ImageGridActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Checking isShowing() on each click means the listener holds no flag of its own that
        // could drift from the popup's real state.
        if (ImageGridActivity4.getPopupWindow(activity).isShowing()) {
            ImageGridActivity4.getPopupWindow(activity).dismiss();
        } else {
            ImageGridActivity4.getPopupWindow(activity).showAsDropDown(activity.menuImage);
        }
    }
}
