/*
 * Makes a group in two steps inside one container: first a camera list inflated straight into
 * contentLayout, then CreateNameFragment placed in the same container. A rename starts at the
 * second step. Both steps share one AddGroupingViewModel scoped to this activity, which carries
 * the chosen camera ids, or the uuid and name of the group being renamed, from the first step to
 * the second.
 */
package com.torrelia.grouping.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.MoreScreenGroupActivityBinding;
import com.torrelia.care.viewer.databinding.SelectDeviceActivityBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.grouping.data.bean.ListDeviceBean;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;
import com.torrelia.grouping.ui.add_grouping.CreateNameFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a multi-screen group (choose its cameras, then name it) or, started with the extras
 * "uuid" and "groupName", renames that group. Ends with RESULT_OK once the group is stored.
 */
public class MoreScreenGroupActivity extends BaseActivity {

    private MoreScreenGroupActivityBinding binding;
    private AddGroupingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreScreenGroupActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The factory and the activity scope hand CreateNameFragment, which asks with
        // requireActivity(), this same instance, so what is set here is what it saves.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication()))
                .get(AddGroupingViewModel.class);
        String uuid = getIntent().getStringExtra("uuid");
        // A rename shows no camera list, because saveGroup reads the group's cameras back from the
        // store by uuid.
        if (uuid != null) {
            viewModel.editGroup(uuid, getIntent().getStringExtra("groupName"));
            showNameStep();
        } else {
            showDeviceStep();
        }
    }

    /** The cameras to choose from, one to four of them; "next" goes on to the name step. */
    private void showDeviceStep() {
        SelectDeviceActivityBinding select = SelectDeviceActivityBinding.inflate(getLayoutInflater(),
                binding.contentLayout, true);
        select.cameraName.setText(R.string.device_multiscreen_name);
        select.optionTv.setText(R.string.next);
        select.backLl.setOnClickListener(v -> finish());
        final DeviceAdapter adapter = new DeviceAdapter(viewModel.getDevices());
        select.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        select.recyclerView.setAdapter(adapter);
        select.optionTv.setOnClickListener(v -> {
            // With nothing chosen, next does nothing, since a group needs at least one camera.
            if (adapter.selected.isEmpty()) {
                return;
            }
            // setSelectedDevices copies the ids into the view model in the order they were tapped.
            viewModel.setSelectedDevices(adapter.selected);
            // The list was added as plain views, which the fragment's replace would not remove, so
            // they are cleared first.
            binding.contentLayout.removeAllViews();
            showNameStep();
        });
    }

    private void showNameStep() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_layout, new CreateNameFragment())
                .commit();
    }

    /** Rows of added_device_list_item: name, online state and a check for the chosen ones. */
    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<ListDeviceBean> devices;
        /**
         * Ids of the chosen cameras in tap order, never more than MAX_DEVICES (4).
         */
        private final List<String> selected = new ArrayList<>();

        DeviceAdapter(List<ListDeviceBean> devices) {
            this.devices = devices;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.added_device_list_item, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ListDeviceBean device = devices.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.name_tv)).setText(device.getDeviceName());
            ((TextView) row.findViewById(R.id.status_tv)).setText(device.isDeviceStatus()
                    ? R.string.device_online : R.string.device_offline);
            RadioButton selectRb = row.findViewById(R.id.select_rb);
            // Rows are recycled, so the check is set from selected on each bind rather than left
            // over from the row's last device.
            selectRb.setChecked(selected.contains(device.getDeviceID()));
            // A tap on a chosen camera unchooses it. Otherwise it is added only while fewer than
            // four are chosen, so with four chosen a fifth tap changes nothing.
            View.OnClickListener toggle = v -> {
                if (selected.contains(device.getDeviceID())) {
                    selected.remove(device.getDeviceID());
                } else if (selected.size() < AddGroupingViewModel.MAX_DEVICES) {
                    selected.add(device.getDeviceID());
                }
                // Rebinding brings the RadioButton back in line with selected, since a click
                // checks it by itself even when the id was removed or refused. The position is
                // read now because it may have moved since the bind.
                notifyItemChanged(holder.getAdapterPosition());
            };
            // The row and the button share one toggle, so a tap anywhere on the row counts.
            row.setOnClickListener(toggle);
            selectRb.setOnClickListener(toggle);
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
