/*
 * Opens the activity's popup below menuImage on a click while it is hidden, or closes it while it
 * is showing.
 */
package unnamed;

import android.view.View;

import com.alrinia.screen.activity.ImageGridActivity5;

public class ImageGrid5PopupListener implements View.OnClickListener {

    final ImageGridActivity5 activity;

    public ImageGrid5PopupListener(ImageGridActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Branching on isShowing() each time lets the listener stay stateless and follow changes
        // made to the popup from elsewhere.
        if (ImageGridActivity5.getPopupWindow(activity).isShowing()) {
            ImageGridActivity5.getPopupWindow(activity).dismiss();
        } else {
            ImageGridActivity5.getPopupWindow(activity).showAsDropDown(activity.menuImage);
        }
    }
}
