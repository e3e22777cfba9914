/*
 * Base fragment that builds its view as a vertical LinearLayout with a data-bound title bar above
 * the subclass's content, and offers loading and alert dialogs, runtime permission requests with a
 * settings prompt, status-bar colouring and back-stack navigation. onActivityCreated captures the
 * fragment manager and screen size, so backClick, replaceFragment and the alert width depend on it
 * having run. The dialog field holds the most recently shown root dialog and is shared by the
 * permission prompt's button handler and dismissCurrentDialog.
 */
package com.torrelia.framwork.base;

import com.torrelia.framwork.base.ActivityPresenter;
import com.torrelia.framwork.callback.PermissionCallback2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrelia.framwork.DialogConfig;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.databinding.RootDialogLayoutBinding;
import com.torrelia.framwork.databinding.TitleLayoutBinding;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.FontUtils;

public abstract class BaseFragment extends Fragment implements ActivityPresenter {

	/**
	 * Set in onResume and cleared in onPause; read by the delayed check after a permission
	 * request.
	 */
	private boolean resumed;

	public int screenWidth;

	public int screenHeight;

	/**
	 * Permission most recently passed to requestPermissionWithCallback; the prompt's cancel
	 * handler compares against it.
	 */
	private String pendingPermission;

	private FragmentActivity hostActivity;

	private ProgressDialog loadingDialog;

	private PermissionCallback2 permissionCallback;

	protected TextView titleView;

	private TitleLayoutBinding titleBinding;

	public Dialog dialog;

	private FragmentManager fragmentManager;

	private FragmentTransaction fragmentTransaction;

	/**
	 * Set only when getTitleStatus returns non-null.
	 */
	public ObservableField<TitleStatus> titleStatus = new ObservableField<TitleStatus>();

	/**
	 * Returning null hides the title bar.
	 */
	public abstract TitleStatus getTitleStatus();

	public void popBackStack2() {
		getFragmentManager().popBackStack();
	}

	public void onTitleViewReady(TextView textView) {

	}

	protected abstract View createContentView(ViewGroup container);

	/**
	 * The dialog is built once and reused until dismissDialog clears it, so its key listener keeps
	 * the cancelable value of the first call. setCancelable gets the inverse: showLoading(true)
	 * makes the dialog non-cancelable and routes the back key to onBackAction through
	 * onLoadingKey.
	 */
	public void showLoading(boolean cancelable) {
		if (null == loadingDialog) {
			loadingDialog = new ProgressDialog(getContext());
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onLoadingKey(cancelable, dialogInterface, keyCode, keyEvent));
		}
		loadingDialog.setCancelable(!cancelable);
		loadingDialog.setMessage(getString(R.string.loading_label));
		// Showing a dialog over a finishing activity is skipped.
		if (!getActivity().isFinishing()) {
			loadingDialog.show();
		}
	}

	public void dismissDialog() {
		// The reference is cleared only when the dialog was showing; a hidden one is kept for
		// reuse.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@SuppressLint("NewApi")
	protected void requestPermissionWithCallback(String permission, String permanentDeniedMessage,
			PermissionCallback2 callback) {
		// Stored for onRequestPermissionsResult and the settings prompt handler.
		pendingPermission = permission;
		permissionCallback = callback;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(getContext().getApplicationContext(),
					permission) != PackageManager.PERMISSION_GRANTED) {
				// Request code 1 is the one onRequestPermissionsResult accepts.
				requestPermissions(new String[]{permission}, 1);
				// If the fragment is still resumed 200 ms after the request, the settings prompt
				// is shown with permanentDeniedMessage.
				new Handler().postDelayed(() -> {
					if (resumed) {
						showPermissionDialog(permanentDeniedMessage);
					}
				}, 200);
			} else {
				// Already granted: the callback runs immediately.
				callback.onPermissionGranted();
			}
		} else {
			// Below API 23 no runtime request is made, so the callback runs immediately.
			callback.onPermissionGranted();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions,
			@androidx.annotation.NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked; a denial invokes nothing.
		if (requestCode == 1 && permissions != null && permissions.length > 0 && grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (permissionCallback != null) {
					permissionCallback.onPermissionGranted();
				}
			}
		}
	}

	/**
	 * Builds the non-cancelable alert with Cancel and Go-to-settings buttons, both routed to
	 * onDialogButtonClick.
	 */
	private void showPermissionDialog(String message) {
		DialogConfig dialogConfig = new DialogConfig();
		dialogConfig.setShowCancelButton(true);
		dialogConfig.setShowConfirmButton(true);
		dialogConfig.setShowContent(true);
		dialogConfig.setCancelText(getString(R.string.cancel_btn));
		dialogConfig.setConfirmText(getString(R.string.goto_setting));
		dialogConfig.setConfirmTextColor(getResources().getColor(R.color.color_007aff));
		dialogConfig.setCancelTextColor(getResources().getColor(R.color.color_007aff));
		dialogConfig.setTitle(getString(R.string.alert_title));
		dialogConfig.setClickListener(this::onDialogButtonClick);
		dialogConfig.setContent(message);
		showAlertDialog(getContext(), dialogConfig);
	}

	/**
	 * Cancel only dismisses; confirm opens this package's application details settings with
	 * request code 10, then dismisses. Both use the shared dialog field set by showAlertDialog.
	 */
	private void onDialogButtonClick(View view) {
		if (view.getId() == R.id.cancel_text) {
			dialog.dismiss();
			if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(pendingPermission)) {

			}
		} else if (view.getId() == R.id.confirm_text) {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
			startActivityForResult(intent, 10);
			dialog.dismiss();
		}
	}

	public void onBackAction() {
	}

	/**
	 * Returning false leaves the key to the dialog's own handling after onBackAction runs.
	 */
	private boolean onLoadingKey(boolean cancelbale, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK && cancelbale) {
			onBackAction();
		}
		return false;
	}

	public void setHostActivity(FragmentActivity activity) {
		this.hostActivity = activity;
	}

	public FragmentActivity getHostActivity() {
		if (null != hostActivity) {
			return this.hostActivity;
		}

		return null;
	}

	/**
	 * From API 23 the light-status-bar flag gives dark icons and layout-fullscreen lets content
	 * sit under the bar; below that, the window is set to draw its own bar background before the
	 * colour is applied.
	 */
	protected void setStatusBarColor2(int colorId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), colorId));
			View decor = getActivity().getWindow().getDecorView();
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} else {
			Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(ContextCompat.getColor(getContext(), colorId));
		}
	}

	/**
	 * Cancelable dialog whose width is the current display width minus 50 dp, read from display
	 * metrics rather than screenWidth.
	 */
	protected void showRootDialog(Context context, DialogConfig dialogBean) {
		View root = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null);
		dialog = new Dialog(context, R.style.dialogNoBg);
		RootDialogLayoutBinding binding2 = DataBindingUtil.bind(root);
		binding2.setPresenter(dialogBean);
		dialog.setCancelable(true);
		dialog.show();
		WindowManager manager = getActivity().getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(outMetrics);
		int width = outMetrics.widthPixels;
		Window window = dialog.getWindow();
		// Content and width are applied to the window after show().
		window.setContentView(binding2.getRoot());
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = width - DensityUtils.dipToPx(getContext(), 50.0F);
		window.setAttributes(layoutParams);
	}

	/**
	 * Non-cancelable dialog 3/4 of screenWidth wide; with 1080 px that is 810 px, and screenWidth
	 * is 0 until onActivityCreated runs.
	 */
	protected void showAlertDialog(Context context, DialogConfig dialogBean) {
		View root = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialogNoBg);
		// Replaces the shared dialog field, so dismissCurrentDialog acts on this dialog
		// afterwards.
		dialog = builder.create();
		RootDialogLayoutBinding binding2 = DataBindingUtil.bind(root);
		binding2.setPresenter(dialogBean);
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(root);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = screenWidth * 3 / 4;
		window.setAttributes(lp);
	}

	protected void dismissCurrentDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void backClick() {
		// With an empty back stack the host activity finishes, otherwise the top entry is popped.
		if (fragmentManager.getBackStackEntryCount() == 0) {
			getActivity().finish();
		} else {
			popBackStack2();
		}
	}

	@Override
	public void nextStep() {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fragmentManager = getFragmentManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;
	}

	@Nullable
	@Override
	public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Content is created first with the layout as its container, then added after the title,
		// so the title stays on top.
		LinearLayout linearLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(layoutParams);
		View view = createContentView(linearLayout);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(createTitleView(inflater, container));
		linearLayout.addView(view);
		return linearLayout;
	}

	private View createTitleView(LayoutInflater inflater, ViewGroup container) {
		// Inflated without attaching; onTitleViewReady gets the text view before the title status
		// is applied.
		titleBinding = DataBindingUtil.inflate(inflater, R.layout.title_layout, container, false);
		onTitleViewReady(titleBinding.titleText);
		TitleStatus titleStatus2 = getTitleStatus();
		FontUtils.adjustTextSize(titleBinding.titleText, titleBinding.titleText.getTextSize());
		if (titleStatus2 == null) {
			titleBinding.getRoot().setVisibility(View.GONE);
		} else {
			titleStatus.set(titleStatus2);
		}
		titleBinding.setPresenter(this);

		return titleBinding.getRoot();
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	/**
	 * Each replacement goes on the back stack, so backClick pops it again.
	 */
	public void replaceFragment(int id, Fragment fragment) {
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(id, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

}
