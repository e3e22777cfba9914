package com.torrelia.care.viewer.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ixvevan.client.internal.HmLog;

import java.lang.ref.WeakReference;

public abstract class AsyncImageViewLoader<E> {
	private static final String TAG = "AsyncImageViewLoader";

	/**
	 * Use AsyncImageViewLoader.loadImage() instead of using Asynctask directly. <br>
	 * You must cancel the task if your activity is destroy.<br>
	 * You are responsible to clear the cache of activity is not need.
	 */
	public void loadImage(String key, E data, ImageView imageView,
			int errorResID, int reqWidth, int reqHeight) {
		// On a cache hit, any pending load for this view is cancelled so a late result cannot
		// overwrite the cached bitmap.
		Bitmap bitmap = BitmapCache.getCache().get(key);
		if (bitmap != null) {
			log("Hit cached : " + key + " bitmap :" + bitmap);
			cancelLoad(key, imageView);
			imageView.setImageBitmap(bitmap);
		} else if (cancelPotentialLoad(key, imageView)) {
			final ImageLoadTask task = new ImageLoadTask(imageView, data,
					errorResID, reqWidth, reqHeight, errorResID);
			TagHolder tagHolder = new TagHolder(task);
			// errorResID doubles as the placeholder while loading. The tag is set before execution
			// so later calls can find this task on the view.
			imageView.setImageResource(errorResID);
			imageView.setTag(tagHolder);
			// Tasks run in parallel on the thread pool rather than one after another.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key);
		} else {
			log("!cancelPotentialWork");
		}
	}

	/**
	 * Returns true if the current download has been canceled or if there was no
	 * download in progress on this image view. Returns false if the download in
	 * progress deals with the same url. The download is not stopped in that
	 * case.
	 */
	private boolean cancelPotentialLoad(String key, ImageView imageView) {
		ImageLoadTask task = getLoadTask(imageView);
		if (task != null) {
			log("Potential key: " + task.key + " current key: " + key);
			// task.key is only set once doInBackground starts. A queued task with the same key
			// therefore still has a null key and is cancelled and replaced.
			if (task.key == null || !task.key.equals(key)) {
				task.cancel(true);
			} else {
				// The same URL is already being downloaded.
				return false;
			}
		}
		return true;
	}

	private ImageLoadTask getLoadTask(ImageView imageView) {
		if (imageView != null) {

			Object tag = imageView.getTag();
			// Tags of any other type are treated as no pending load.
			if (tag != null && tag instanceof TagHolder) {
				return ((TagHolder) tag).getTaskRef();
			}

		}
		return null;
	}

	/**
	 * Cancels the pending load of the view and clears its tag.
	 */
	private void cancelLoad(String itemKey, ImageView imageView) {
		ImageLoadTask task = getLoadTask(imageView);
		if (task != null) {
			task.cancel(true);
			imageView.setTag(null);
		}
	}
	
	public void clearCache() {
		BitmapCache.getCache().evictAll();
	}

	private void log(String log) {
		HmLog.d(TAG, log);
	}

	protected abstract Drawable decodeDrawable(E data, int reqWidth,
			int reqHeight);

	public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
		private final WeakReference<ImageView> viewRef;

		protected E data;

		protected int reqWidth;

		protected int reqHeight;

		protected int errorResId;

		protected String key = null;

		/**
		 * Only the last of the two error resource parameters is stored. loadImage passes the same
		 * value for both.
		 */
		public ImageLoadTask(ImageView imageView, E data, int errorResID,
				int reqWidth, int reqHeight, int errorResId) {
			super();
			this.data = data;
			viewRef = new WeakReference<ImageView>(imageView);
			this.reqWidth = reqWidth;
			this.reqHeight = reqHeight;
			this.errorResId = errorResId;
		}

		@Override
		protected Drawable doInBackground(String... params) {
			return loadBitmap(params);
		}

		@Override
		protected void onPostExecute(Drawable result) {
			showDrawable(result);
		}

		protected Drawable loadBitmap(String... params) {
			Drawable drawable = null;
			key = params[0];
			drawable = decodeDrawable(data, reqWidth, reqHeight);
			if (drawable != null) {
				if (drawable instanceof BitmapDrawable) {
					BitmapDrawable bd = (BitmapDrawable) drawable;
					Bitmap bm = bd.getBitmap();
					if (bm != null) {
						// The first bitmap cached for a key is kept; later loads do not replace
						// it.
						if (BitmapCache.getCache().get(key) == null) {
							BitmapCache.getCache().put(key, bm);
						}
					}
				}
			}

			return drawable;
		}

		protected void showDrawable(Drawable drawable) {
			if (isCancelled()) {
				log("Cancelled");
				return;
			}
			log("mImageViewReference " + viewRef);
			if (viewRef != null) {
				ImageView imageView = viewRef.get();
				if (drawable != null) {
					// The result is applied only if this task is still the one tagged on the view.
					// A reused view that has moved to another key ignores the stale result.
					ImageLoadTask bitmapWorkerTask = getLoadTask(imageView);
					if (imageView != null && this == bitmapWorkerTask) {
						imageView.setImageDrawable(drawable);
					}
				} else {
					log("Error happen, need to set error drawable.");
					if (imageView != null) {
						log("set ErrorResID");
						imageView.setImageResource(errorResId);
					}
				}
			}
		}
	}
}
