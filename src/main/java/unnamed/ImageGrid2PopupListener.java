/*
 * Each click on the menu shows or hides the activity's popup window, dropping it down below
 * menuImage when it is hidden.
 */
package unnamed;

import android.view.View;

import com.alrinia.screen.activity.ImageGridActivity2;

public class ImageGrid2PopupListener implements View.OnClickListener {

    final ImageGridActivity2 activity;

    public ImageGrid2PopupListener(ImageGridActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The choice is made from isShowing() at click time, so this listener keeps no state and
        // stays in step if the popup closes some other way.
        if (ImageGridActivity2.getPopupWindow(activity).isShowing()) {
            ImageGridActivity2.getPopupWindow(activity).dismiss();
        } else {
            ImageGridActivity2.getPopupWindow(activity).showAsDropDown(activity.menuImage);
        }
    }
}
