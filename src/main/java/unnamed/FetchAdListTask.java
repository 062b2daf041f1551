/*
 * Fetches the ad list in a runnable and turns it into rows for the ad activity. It clears
 * AdManager's ads and posts the URL-encoded request JSON. It then URL-decodes the reply into a
 * JSON array, adds one AdInfo per element, and copies every stored ad into a string map appended
 * to the activity's items. Posting state 10 last lets AdActivityHandler refresh the list on its
 * thread.
 */
package unnamed;

import com.magic.sdk.AdActivity;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class FetchAdListTask implements Runnable {
	final AdActivity activity;
	final BaseListActivity request;
	
	public FetchAdListTask(AdActivity activity, BaseListActivity request) {
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	public void run() {
		AdManager.initWith(request).clearAds();

		String sAdsUrl = AdManager.getInstance().getAdsUrl();
		HttpPost httpRequest = new HttpPost(sAdsUrl);
	    HttpClient httpclient = new DefaultHttpClient();
	    try {
	    	JSONObject adsRequest = AdManager.buildAdsJson();
	    	if(adsRequest!=null) {
	           // The body is the URL-encoded JSON text, labelled as JSON and UTF-8, and the reply
	           // is URL-decoded below in the same way; a null request JSON sends the POST with no
	           // body.
	           StringEntity entity = new StringEntity(URLEncoder.encode(adsRequest.toString()));
	           entity.setContentEncoding("UTF-8");
	           entity.setContentType("application/json");
	           httpRequest.setEntity(entity);
	    	}
	        HttpResponse httpResponse = httpclient.execute(httpRequest);
	        // Any status other than 200 only prints the status line, adds no rows and posts no
	        // state.
	        if(httpResponse.getStatusLine().getStatusCode() == 200){
	            String strResult = EntityUtils.toString(httpResponse.getEntity());
	            if(strResult!=null) {
	            	String sJson = URLDecoder.decode(strResult);
	            	JSONArray jsonResult = new JSONArray(sJson);
	            	int nCount = jsonResult.length();
	            	for(int i=0; i<nCount; i++) {
	            		AdInfo ai = new AdInfo(); 
	            		JSONObject jsonAd = jsonResult.getJSONObject(i);
	            		// Thumbnail0 takes priority over Thumbnail; any field absent from an
	            		// element is left unset on its AdInfo.
	            		if(jsonAd.has("Thumbnail0")) {
	            			ai.setThumbnail(jsonAd.getString("Thumbnail0"));
	            		} else if(jsonAd.has("Thumbnail")) {
	            			ai.setThumbnail(jsonAd.getString("Thumbnail"));
	            		}
	            		if(jsonAd.has("Title")) {
	            			ai.setTitle(jsonAd.getString("Title"));
	            		}
	            		if(jsonAd.has("Description")) {
	            			ai.setDescription(jsonAd.getString("Description"));
	            		}
	            		if(jsonAd.has("DownURL")) {
	            			ai.setDownloadUrl(jsonAd.getString("DownURL"));
	            		}
	            		if(jsonAd.has("Detail")) {
	            			ai.setDetailUrl(jsonAd.getString("Detail"));
	            		}
	            		if(jsonAd.has("PackageName")) {
	            			ai.setPackageName(jsonAd.getString("PackageName"));	            			
	            		}
	            		if(jsonAd.has("PackageSize")) {
	            			ai.setPackageSize(jsonAd.getString("PackageSize"));	            			
	            		}
	            		AdManager.initWith(request).addAd(ai);
	            	}
	            	AdManager.initWith(request);
	            	List ads = AdManager.getAdList();
	            	// These map keys are the ones AdListAdapter reads, for example thumb_url,
	            	// title and packageSize, which it parses as a decimal integer.
	            	for(int i=0;i<ads.size();i++) {
	            		AdInfo ai = (AdInfo)ads.get(i);
	            		HashMap<String,Object> item = new HashMap<String,Object>();
	            	    item.put("thumb_url", ai.getThumbnail());
	            	    item.put("title", ai.getTitle());
	            	    item.put("description", ai.getDescription());
	            	    item.put("download_url", ai.getDownloadUrl());
	            	    item.put("detail_url", ai.getDetailUrl());
	            	    item.put("packagename", ai.getPackageName());
		            	item.put("packageSize", ai.getPackageSize());
	            	    // Items are appended, not replaced, so the activity's list keeps any
	            	    // entries it already held.
	            	    activity.items.add(item);
	            	}
	            	// The adapter gets the list here but is not notified; the redraw waits for
	            	// state 10 on the handler's thread.
	            	activity.adapter.setItems(activity.items);
		            	
	            	// 10: ad list loaded
	            	activity.postState(10);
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
	        // Errors of any kind, including malformed JSON, are printed, and the activity receives
	        // no state 10.
	        e.printStackTrace();
	    } finally {
	    	// Shutting down the connection manager releases the client's connections on both the
	    	// success and the failure paths.
	    	httpclient.getConnectionManager().shutdown();
	    }
	}
}
