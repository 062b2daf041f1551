/*
 * List screen that, after the base class's onCreate, installs an AdListAdapter over the inherited
 * items list. initViews is left empty, and item-load events pass straight to the base class.
 */
package unnamed;

import android.os.Bundle;

public class ListPageActivity extends BaseListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
    }

    @Override
    public void initViews() {
    }

    protected void initList() {
        adapter = new AdListAdapter(this, items);
        setListAdapter(adapter);
    }

    @Override
    public void onItemLoaded(int position) {
        super.onItemLoaded(position);
    }
}
