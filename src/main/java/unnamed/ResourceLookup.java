package unnamed;

import android.content.Context;
import android.util.Log;

public class ResourceLookup {
	/**
	 * The id of the app's resource of this type and name; logs and returns 0 when the app lacks it.
	 */
	public static int checkResource(Context context, String type, String name) {
		int id = context.getResources().getIdentifier(name, type, context.getPackageName());
		// getIdentifier answers 0 when nothing matches, and 0 is never a valid resource id.
		if (id == 0) {
			Log.e("ResourceLookup", "missing resource " + type + "/" + name);
		}
		return id;
	}
}
