package unnamed;

import android.app.ListActivity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * A list screen over items, each a map of the row's values.
 */
public abstract class BaseListActivity extends ListActivity {
	public ArrayList items = new ArrayList();
	public ItemAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses build their views here, before the rest of their own onCreate runs.
		initViews();
	}

	public abstract void initViews();

	/** A tap on a row's title. */
	public void onItemLoaded(int position) {
		// By default a title tap acts like a description tap.
		onItemSelected(position);
	}

	/** A tap on a row's description. */
	public void onItemSelected(int position) {
		setSelection(position);
	}
}
