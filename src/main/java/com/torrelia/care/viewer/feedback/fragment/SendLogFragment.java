/*
 * Lets the user choose logs to send. The app-log header row sets selectAll, and each device row
 * starts or cancels that device's log download through SendLogViewModel, which reports back
 * through the SendLogListener callbacks. Those update the row's detail text and redraw the list.
 * The send button in the title is enabled only while something is checked. nextStep zips the app
 * logs when the header is checked, otherwise only the device logs. Leaving the screen cancels
 * downloads, deletes the device-log folder and prunes non-log files.
 */
package com.torrelia.care.viewer.feedback.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.SendLogFragmentBinding;
import com.torrelia.care.viewer.feedback.SendLogViewModel;
import com.torrelia.care.viewer.feedback.adapter.SendLogAdapter;
import com.torrelia.care.viewer.feedback.model.SendLogListModel;
import com.torrelia.care.viewer.utils.ToastUtil;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.tools.AppLaunchUtils;
import com.torrelia.grouping.base.AppViewModelFactory;

import com.torrelia.care.viewer.feedback.SendLogListener;

public class SendLogFragment extends BaseFragment implements SendLogListener {

    private SendLogFragmentBinding binding;
    private SendLogAdapter adapter;
    private SendLogViewModel viewModel;
    private TitleStatus titleStatus2;
    /**
     * True while the header row, which has no logId, is checked; passed to packLogsAsync as
     * zipApp.
     */
    private boolean selectAll;

    /**
     * The detail text doubles as state. The retry text makes the row retryable, and the success
     * text counts it for sending.
     */
    private void updateItemStatus(String logId, String detail) {
        SendLogListModel model = adapter.findModelById(logId);
        if (model != null) {
            model.setSending(false);
            model.setDetail(detail);
            model.setSelected(true);
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter gets the view model's own list, so changes to the models show up on the next
        // notify.
        adapter = new SendLogAdapter(this, viewModel.buildLogList(), getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * titleView stays null until onTitleViewReady, so an early call changes nothing.
     */
    private void updateNextButton() {
        if (adapter.hasSelection() || selectAll) {
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.white));
                titleView.setEnabled(true);
            }
        } else {
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.color_7EFFFFF));
                titleView.setEnabled(false);
            }
        }
    }

    /**
     * A tap on the row toggles it: checking a device row starts its download, and unchecking
     * cancels it and deletes its downloaded files. Any other view in the row retries only when the
     * detail shows the retry text. For example, after an offline failure, tapping the retry text
     * checks the row and calls downloadLog again.
     */
    public void onItemClick(View view, SendLogListModel model) {
        if (view.getId() == R.id.item_layout) {
            if (model.isChecked()) {
                model.setChecked(false);
                if (!TextUtils.isEmpty(model.getLogId())) {
                    model.setSending(false);
                    model.setSelected(false);
                    viewModel.cancelDownload(model.getLogId());
                } else {
                    selectAll = false;
                }
            } else {
                model.setChecked(true);
                if (!TextUtils.isEmpty(model.getLogId())) {
                    model.setSending(true);
                    viewModel.downloadLog(model.getLogId());
                } else {
                    selectAll = true;
                }
            }
            updateNextButton();
        } else {
            if (getString(R.string.retry_btn).equals(model.getDetail())) {
                model.setChecked(true);
                viewModel.downloadLog(model.getLogId());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadFailed(String logId) {
        // 页面正在关闭时不再更新列表
        if (!getActivity().isFinishing()) {
            updateItemStatus(logId, getString(R.string.retry_btn));
        }
    }

    @Override
    public void onDownloadSuccess(String logId) {
        updateItemStatus(logId, getString(R.string.success));
    }

    @Override
    public void nextStep() {
        // Sending requires the header to be checked, or at least one checked device row whose
        // download succeeded. A row that is checked but still downloading only gets the prompt.
        if (!adapter.hasSuccessfulSelection() && !selectAll) {
            ToastUtil.showToast(getString(R.string.log_select_prompt));
            return;
        }
        viewModel.packLogsAsync(selectAll);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory is needed because SendLogViewModel takes a DeviceListSource besides the
        // Application.
        viewModel = ViewModelProviders
                .of(this, AppViewModelFactory.getInstance(getActivity().getApplication()))
                .get(SendLogViewModel.class);
        // Must come before any download, because the view model calls the listener without a null
        // check.
        viewModel.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An empty logId cancels no task but deletes the whole device-log folder, after which only
        // ".log" files are kept under the log folder.
        viewModel.cancelDownload("");
        final String deviceLog = AppLaunchUtils.getAppDirPath(getContext(), "Care") + "/log";
        viewModel.deleteNonLogFiles(deviceLog);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNextButton();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.send_log_fragment, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onTitleViewReady(TextView textView) {
        titleView = textView;
    }

    @Override
    public TitleStatus getTitleStatus() {
        titleStatus2 = new TitleStatus();
        titleStatus2.setTitle(getString(R.string.root_sidebar_send_log_label));
        titleStatus2.setBackVisible(true);
        titleStatus2.setRightText(getString(R.string.send));
        titleStatus2.setNextStepVisible(true);
        // Starts in the same dimmed colour that updateNextButton uses for the disabled state.
        titleStatus2.setRightTextColor(getResources().getColor(R.color.color_7EFFFFF));
        return titleStatus2;
    }

}
