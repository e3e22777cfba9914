/*
 * Concrete binding for added_group_image1_layout that maps its four tagged views at construction
 * and redraws three of them from one DeviceVideoStatus. setDeviceVideoStatus stores the object,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings then
 * reads the object once and applies visibility and background whenever either bit is set. Dirty
 * bits are read and written under this object's lock, so a set from another thread during a
 * binding pass is not lost.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;

public class AddedGroupImage1LayoutBindingImpl extends AddedGroupImage1LayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final ImageView mboundView3;

	public AddedGroupImage1LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: index 0 is the root, 1 the AddedImagView, 2 the LinearLayout and 3 the
		// ImageView, as the casts below take them.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private AddedGroupImage1LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[2]
			, (AddedImagView) bindings[1]
			);
		// Clears the tags that located these views during mapping, leaving each view's tag free
		// for other use.
		this.linearLayout.setTag(null);
		this.addedImagView.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView3 = (ImageView) bindings[3];
		this.mboundView3.setTag(null);
		// Stores this binding on the root so bind(view) on that root returns this instance.
		setRootTag(root);
		// Forces a first pass, so the views show the null-status state until a status is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites rather than ORs, because bit 0x2 alone already refreshes every view
				// under the 0x3 mask.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 5 is the same id setDeviceVideoStatus passes to notifyPropertyChanged; a value of
		// another type throws ClassCastException here.
		if (5 == variableId) {
			setDeviceVideoStatus((DeviceVideoStatus) variable);
		}
		else {
			// Other ids return false so the caller can tell the variable does not belong to this
			// layout.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDeviceVideoStatus(@Nullable DeviceVideoStatus DeviceVideoStatus) {
		this.deviceVideoStatus = DeviceVideoStatus;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Observers are notified at once, but the views only change in the scheduled binding pass.
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (field count 0), so changes made inside a
		// DeviceVideoStatus after it is set do not refresh the views; set it again instead.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Snapshot and clear under the lock: a set arriving during the pass sets the flags
			// again and schedules another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean deviceVideoStatusNumVisisbleTrue = false;
		int androidxDatabindingViewDataBindingSafeUnboxDeviceVideoStatusDeviceStatusViewVISIBLEViewGONE = 0;
		int deviceVideoStatusNumVisisbleViewVISIBLEViewGONE = 0;
		int deviceVideoStatusNumVisisbleAddedImagViewAndroidColorColor_334343AddedImagViewAndroidColorColor_eae8e8 = 0;
		DeviceVideoStatus deviceVideoStatus = this.deviceVideoStatus;

		if ((dirtyFlags & 0x3L) != 0) {
					// read deviceVideoStatus.isDeviceStatus()
					boolean deviceVideoStatusDeviceStatus = false;

					// With a null status both flags stay false, so linearLayout and the ImageView
					// become GONE and the background takes color_eae8e8.
					boolean deviceVideoStatusJavaLangObjectNull = (deviceVideoStatus) != (null);
					if (deviceVideoStatusJavaLangObjectNull) {
						deviceVideoStatusNumVisisbleTrue = (deviceVideoStatus.isNumVisisble()) == (true);
						deviceVideoStatusDeviceStatus = deviceVideoStatus.isDeviceStatus();
					}

			if((dirtyFlags & 0x3L) != 0) {
				if(deviceVideoStatusNumVisisbleTrue) {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(deviceVideoStatusDeviceStatus) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}

				// read deviceVideoStatus.isDeviceStatus() ? View.VISIBLE : View.GONE
				androidxDatabindingViewDataBindingSafeUnboxDeviceVideoStatusDeviceStatusViewVISIBLEViewGONE = ((deviceVideoStatusDeviceStatus) ? (View.VISIBLE) : (View.GONE));
				// read deviceVideoStatus.isNumVisisble() ? View.VISIBLE : View.GONE
				deviceVideoStatusNumVisisbleViewVISIBLEViewGONE = ((deviceVideoStatusNumVisisbleTrue) ? (View.VISIBLE) : (View.GONE));
		}

		// Resolved through addedImagView's context: isNumVisisble true gives color_334343 and
		// shows the ImageView, false gives color_eae8e8 and hides it.
		if ((dirtyFlags & 0x3L) != 0) {
				// read deviceVideoStatus.isNumVisisble() ? @color/color_334343 : @color/color_eae8e8
				deviceVideoStatusNumVisisbleAddedImagViewAndroidColorColor_334343AddedImagViewAndroidColorColor_eae8e8 = ((deviceVideoStatusNumVisisbleTrue) ? (getColorFromResource(addedImagView, R.color.color_334343)) : (getColorFromResource(addedImagView, R.color.color_eae8e8)));
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Example: isDeviceStatus true with isNumVisisble false shows linearLayout and hides
			// the ImageView.
			this.linearLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDeviceVideoStatusDeviceStatusViewVISIBLEViewGONE);
			// The color is wrapped in a drawable and set as the view's background.
			ViewBindingAdapter.setBackground(this.addedImagView, Converters.convertColorToDrawable(deviceVideoStatusNumVisisbleAddedImagViewAndroidColorColor_334343AddedImagViewAndroidColorColor_eae8e8));
			this.mboundView3.setVisibility(deviceVideoStatusNumVisisbleViewVISIBLEViewGONE);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
