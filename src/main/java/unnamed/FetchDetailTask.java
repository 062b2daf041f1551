/*
 * Requests one ad's details from the activity's server URL and opens AdDetailActivity with them.
 * The request JSON built for the detail id is URL-encoded into a POST body, and the 200 reply is
 * URL-decoded into one JSON object. Each known field that is present is copied under the same key
 * into the Intent's extras, and screenshots are flattened into a count plus numbered strings.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.magic.sdk.AdActivity;
import com.magic.sdk.AdDetailActivity;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class FetchDetailTask implements Runnable {
	final AdActivity activity;
	final String detailId;
	
	public FetchDetailTask(AdActivity activity, String detailId) {
		this.activity = activity;
		this.detailId = detailId;
	}
	
	@Override
	public void run() {
		try {
			String sAdsUrl = activity.getServerUrl();
			HttpPost httpRequest = new HttpPost(sAdsUrl);
			JSONObject detailRequest = AdActivity.buildDetailRequest(detailId);
			if(detailRequest!=null){
				StringEntity entity = new StringEntity(URLEncoder.encode(detailRequest.toString()));
	           entity.setContentEncoding("UTF-8");
	           entity.setContentType("application/json");
	           httpRequest.setEntity(entity);
	    	}
	        HttpClient httpclient = new DefaultHttpClient();
	        HttpResponse httpResponse = httpclient.execute(httpRequest);
	        // A reply other than 200 only prints the status line, so no detail screen opens.
	        if(httpResponse.getStatusLine().getStatusCode() == 200){
	            String strResult = EntityUtils.toString(httpResponse.getEntity());
	            if(strResult!=null) {
	            	String sJson = URLDecoder.decode(strResult);
	            	JSONObject jsonResult = new JSONObject(sJson);
	            	Intent intent = new Intent();  
                    intent.setClass(activity, AdDetailActivity.class);  
                    Bundle bundle = new Bundle();
                    // Absent keys are left out of the bundle rather than stored as empty strings.
                    if(jsonResult.has("Thumbnail")) {
                    	bundle.putString("Thumbnail", jsonResult.getString("Thumbnail"));
	            	}
                    if(jsonResult.has("Coolword")) {
                    	bundle.putString("Coolword", jsonResult.getString("Coolword"));
	            	}
                    if(jsonResult.has("Info")) {
                    	bundle.putString("Info", jsonResult.getString("Info"));
	            	}
                    if(jsonResult.has("DownURL")) {
                    	bundle.putString("DownURL", jsonResult.getString("DownURL"));
	            	}
                    if(jsonResult.has("Detail")) {
                    	bundle.putString("Detail", jsonResult.getString("Detail"));
	            	}
                    if(jsonResult.has("PackageName")) {
                    	bundle.putString("PackageName", jsonResult.getString("PackageName"));
                    }
                    if(jsonResult.has("PackageSize")) {
                    	bundle.putString("PackageSize", jsonResult.getString("PackageSize"));
                    }
                    if(jsonResult.has("ScreenShots")) {
                    	// ScreenShots is read as a string and parsed again as a JSON array, which
                    	// works whether the server sends an array or a string holding one.
                    	JSONArray jsonArray = new JSONArray(jsonResult.getString("ScreenShots"));
                    	int length = jsonArray.length();
                    	// For example, three screenshots store ScreenShots = 3 and the keys
                    	// ScreenShots-0, ScreenShots-1 and ScreenShots-2, so a reader needs the
                    	// count to know how many keys exist.
                    	bundle.putInt("ScreenShots", length);
                    	for(int i=0; i<length; i++) {
                    		bundle.putString(String.format("ScreenShots-%d", i), jsonArray.getString(i));
                    	}
                    }
	            	intent.putExtras(bundle);
	            	// Starting the activity is the last step, so a failure anywhere above opens
	            	// nothing and is only printed.
	            	activity.startActivity(intent);
	            }
	        } else{
	        	String sStatus = httpResponse.getStatusLine().toString();
	        	System.out.println(sStatus);
	        }
	    } catch (ClientProtocolException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
}
