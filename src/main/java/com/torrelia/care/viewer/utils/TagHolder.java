/*
 * Holds an image load task through a weak reference, so a view's tag does not keep the task alive.
 * getTaskRef returns null once the task has been collected.
 */
package com.torrelia.care.viewer.utils;

import java.lang.ref.WeakReference;

public class TagHolder {
	private final WeakReference<AsyncImageViewLoader.ImageLoadTask> taskRef;

	public TagHolder(AsyncImageViewLoader.ImageLoadTask task) {
		taskRef = new WeakReference<AsyncImageViewLoader.ImageLoadTask>(task);
	}

	public AsyncImageViewLoader.ImageLoadTask getTaskRef() {
		return taskRef.get();
	}

}
