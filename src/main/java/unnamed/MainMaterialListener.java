/*
 * Each click creates a fresh UpdateChecker for the main activity and calls checkForUpdate on it;
 * no checker is kept between clicks.
 */
package unnamed;

import android.view.View;

import com.alrinia.screen.activity.MainActivity;

public class MainMaterialListener implements View.OnClickListener {

    final MainActivity activity;

    public MainMaterialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new UpdateChecker(activity).checkForUpdate();
    }
}
