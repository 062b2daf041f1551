/*
 * On each click, shows the activity's popup below menuImage if it is hidden, and dismisses it if
 * it is showing.
 */
package unnamed;

import android.view.View;

import com.alrinia.screen.activity.ImageGridActivity3;

public class ImageGrid3PopupListener implements View.OnClickListener {

    final ImageGridActivity3 activity;

    public ImageGrid3PopupListener(ImageGridActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup's current visibility alone picks the branch, so a dismissal made elsewhere is
        // respected on the next click.
        if (ImageGridActivity3.getPopupWindow(activity).isShowing()) {
            ImageGridActivity3.getPopupWindow(activity).dismiss();
        } else {
            ImageGridActivity3.getPopupWindow(activity).showAsDropDown(activity.menuImage);
        }
    }
}
