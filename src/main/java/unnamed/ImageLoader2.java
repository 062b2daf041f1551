package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the ad wall's pictures: kept in memory and as files in the app's cache folder, fetched on
 * a small pool and shown on the main thread.
 */
public class ImageLoader2 {
	/**
	 * Shared by every loader and only ever added to, so bitmaps stay for the life of the process.
	 * Synchronized because pool threads write while the main thread reads.
	 */
	private static final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Static, so at most three fetches run at once across all loaders.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final File cacheDir;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader2(Context context) {
		cacheDir = new File(context.getCacheDir(), "ad_images");
		cacheDir.mkdirs();
	}

	public void displayImage(final String url, final ImageView imageView) {
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// Marks the url this view last asked for, which the callback checks.
		imageView.setTag(url);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A recycled view may show another url by now.
						if (bitmap != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * The picture from memory, from its cached file, or else fetched into that file; null when it
	 * can't be had.
	 */
	public Bitmap getBitmap(String url) {
		if (url == null) {
			return null;
		}
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			return bitmap;
		}
		// A cached file is reused as it is, with no expiry.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		try {
			if (!file.exists()) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(5000);
				InputStream input = conn.getInputStream();
				OutputStream output = new FileOutputStream(file);
				StreamUtils.copyStream(input, output);
				output.close();
				input.close();
			}
		} catch (IOException e) {
			// Removes the partial file, so the next call fetches again instead of decoding a stub.
			file.delete();
			return null;
		}
		// If decoding fails the result is null and nothing goes into memory, but the file stays.
		bitmap = BitmapFactory.decodeFile(file.getPath());
		if (bitmap != null) {
			memoryCache.put(url, bitmap);
		}
		return bitmap;
	}
}
