/*
 * Builds each ad row from a map of strings, loads the thumbnail through the inherited image
 * loader, and wires the title, description and button to click listeners that carry the row
 * position. Row progress bars and description views are remembered by position. When a row's
 * position equals AdManager.loadingIndex, they become the shared AdManager.progressBar and
 * progressText that the download handler updates.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class AdListAdapter extends ItemAdapter {
	/**
	 * Keyed by the row position as a string; a later getView for the same position replaces the
	 * entry.
	 */
	protected HashMap progressBars = new HashMap();
	protected HashMap textViews=new HashMap();
	
	public AdListAdapter(BaseListActivity activity, ArrayList items) {
		super(activity,items);
	}
	
	protected int getLayoutId() {
		return LayoutIds.listItem;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so each redraw stores
        // new widgets in the two maps.
        View curView = inflater.inflate(getLayoutId(), null);
        try
        {
        	// Items are maps using the keys FetchAdListTask fills, such as thumb_url, title,
        	// description and packageSize.
        	HashMap<String,Object> item = (HashMap<String,Object>)items.get(pos);
        	
        	ResourceLookup.checkResource(getApplication(),"id","imageView1");
       		ImageView imgView = (ImageView) curView.findViewById(ResourceIds.imageView1);
     		// 下载图片
    		String url = (String)item.get("thumb_url");
    		imageLoader.displayImage(url, imgView);
    		
        	ResourceLookup.checkResource(getApplication(),"id","textView1");
    		TextView name= (TextView) curView.findViewById(ResourceIds.textView1);
    		if(name!=null)
    		{
    			name.setText((String)item.get("title"));
    			name.setOnClickListener(new TitleClickListener(this, pos));
    		}
          	ResourceLookup.checkResource(getApplication(),"id","textView2");
    		TextView content= (TextView) curView.findViewById(ResourceIds.textView2);
    		if(content!=null)
    		{
    			String sKey = String.valueOf(pos);
				textViews.put(sKey, content);
    			content.setText((String)item.get("description"));
    			content.setOnClickListener(new DescriptionClickListener(this, pos));
    		}
    		
          	ResourceLookup.checkResource(getApplication(),"id","button1");
    		Button ready= (Button) curView.findViewById(ResourceIds.button1);
    		if(ready!=null)
    		{
    			ready.setOnClickListener(new ItemClickListener(this, pos));
    		}
    		
    		ResourceLookup.checkResource(getApplication(),"id","progressBar1");
    		ProgressBar progressBar = (ProgressBar) curView.findViewById(ResourceIds.progressBar1);
    		if(progressBar!=null) {
    			String sKey = String.valueOf(pos);
    			progressBars.put(sKey, progressBar);    			
    		}
    		
          	ResourceLookup.checkResource(getApplication(),"id","textView0");
    		TextView size= (TextView) curView.findViewById(ResourceIds.textView0);
    		if(size!=null)
    		{
    			// The size string is in bytes; integer division by 1000 runs first, then float
    			// division, so 5,250,000 becomes 5250 / 1000.0 = 5.25 and shows as "5.25M".
    			float nSize = Integer.parseInt((String)item.get("packageSize"))/1000/1000.0f;
    			size.setText(String.format("%.2fM", nSize));
    		}
    		
    		// the item being downloaded publishes its progress views
    		if(AdManager.loadingIndex == pos) {
    			String sKey = String.valueOf(pos);
    			if(progressBars.containsKey(sKey)) {
    				AdManager.progressBar = (ProgressBar) progressBars.get(sKey);
    				AdManager.progressBar.setVisibility(1);
    			}
    			if(textViews.containsKey(sKey)) {
    				AdManager.progressText = (TextView) textViews.get(sKey);
    				AdManager.progressText.setVisibility(1);
    			}
    		}
        }catch(Exception ex)
        {
        	// Any failure, such as a missing key or a non-numeric size, is only logged, and the
        	// partly bound view is still returned.
        	String msg=String.valueOf(ex.getMessage());
      		Log.e("backcoverlist",msg);
        }
		
		return curView;
	}	
}
