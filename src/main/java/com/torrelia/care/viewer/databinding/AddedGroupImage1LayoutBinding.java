/*
 * Abstract data-binding type for added_group_image1_layout. Its static inflate and bind entry
 * points go through ViewDataBinding and return the concrete binding for that layout. Callers then
 * pass a DeviceVideoStatus to setDeviceVideoStatus. The shorter forms of inflate and bind use
 * DataBindingUtil's default component.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;

/**
 * Holds the two views of added_group_image1_layout that callers use directly, plus the bound
 * DeviceVideoStatus. The concrete subclass does the binding work.
 */
public abstract class AddedGroupImage1LayoutBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout linearLayout;

	@Bindable
	protected DeviceVideoStatus deviceVideoStatus;

	@NonNull
	public final AddedImagView addedImagView;

	protected AddedGroupImage1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout linearLayout, AddedImagView addedImagView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.linearLayout = linearLayout;
		this.addedImagView = addedImagView;
	}

	/**
	 * In the shown implementation, null is accepted and leaves both visibility-driven views GONE.
	 */
	public abstract void setDeviceVideoStatus(@Nullable DeviceVideoStatus deviceVideoStatus);

	@Nullable
	public DeviceVideoStatus getDeviceVideoStatus() {
		return deviceVideoStatus;
	}

	@NonNull
	public static AddedGroupImage1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// The default component is the one set process-wide through DataBindingUtil and may be
		// null.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AddedGroupImage1LayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflated with no parent, so the layout params on the XML root are not applied until the
		// caller adds the view to a parent.
		return (AddedGroupImage1LayoutBinding) inflateInternal(inflater, R.layout.added_group_image1_layout,
				null, false, component);
	}

	@NonNull
	public static AddedGroupImage1LayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the inflated view is also added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AddedGroupImage1LayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (AddedGroupImage1LayoutBinding) inflateInternal(inflater, R.layout.added_group_image1_layout, root, attachToRoot, component);
	}

	public static AddedGroupImage1LayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AddedGroupImage1LayoutBinding bind(@NonNull View view,
			@Nullable Object component) {
		// view must be the root of an added_group_image1_layout inflation for this cast to hold.
		return (AddedGroupImage1LayoutBinding) bind(component, view, R.layout.added_group_image1_layout);
	}
}
