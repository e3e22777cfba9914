/*
 * Shows the send-log rows, the app-log header followed by device rows. Each row's index is used as
 * its view type, and the owning fragment is bound into every row so that taps reach
 * SendLogFragment.onItemClick. The query methods scan the same list the view model built, and the
 * fragment mutates it, so they reflect current check and download states without copying.
 */
package com.torrelia.care.viewer.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.SendLogItemLayoutBinding;
import com.torrelia.care.viewer.feedback.SendLogViewHolder;
import com.torrelia.care.viewer.feedback.fragment.SendLogFragment;
import com.torrelia.care.viewer.feedback.model.SendLogListModel;

import java.util.List;

public class SendLogAdapter extends RecyclerView.Adapter<SendLogViewHolder> {
    private Context context;
    private SendLogFragment fragment;
    private SendLogItemLayoutBinding binding;
    private List<SendLogListModel> models;
    private final LayoutInflater inflater;


    public SendLogAdapter(SendLogFragment fragment, List<SendLogListModel> models, Context context) {
        this.models = models;
        this.context = context;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A checked row shows the download-confirmed icon, and an unchecked one shows the plain shape.
     */
    private int getIconRes(boolean checked) {
        return checked ? R.drawable.confirm_download : R.drawable.sendlog_shape_nomal;
    }

    /**
     * Rows without a logId, such as the app-log header, never match.
     */
    public SendLogListModel findModelById(String logId) {
        for (SendLogListModel model : models) {
            if (model.getLogId() != null && model.getLogId().equals(logId)) {
                return model;
            }
        }
        return null;
    }

    public boolean hasSelection() {
        for (SendLogListModel model : models) {
            if (model.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Download success is detected by comparing the row's detail with the localized success text,
     * the same string SendLogFragment writes when a download succeeds.
     */
    public boolean hasSuccessfulSelection() {
        for (SendLogListModel model : models) {
            if (model.isChecked() && context.getString(R.string.success).equals(model.getDetail())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull SendLogViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        SendLogListModel model = models.get(position);
        SendLogItemLayoutBinding dataBing = holder.getBinding();
        // Type 0 is the header and hides the time and detail texts. Recycled holders may have come
        // from a header, so device rows restore both texts; timeText alone is checked because the
        // two texts are always toggled together.
        if (viewType == 0) {
            dataBing.timeText.setVisibility(View.GONE);
            dataBing.detailText.setVisibility(View.GONE);
        } else {
            if (dataBing.timeText.getVisibility() == View.GONE) {
                dataBing.timeText.setVisibility(View.VISIBLE);
                dataBing.detailText.setVisibility(View.VISIBLE);
            }
        }
        dataBing.setModel(model);
        dataBing.setFragment(fragment);
        // Set on every bind, because a recycled holder keeps the previous row's icon.
        dataBing.selectCb.setBackgroundResource(getIconRes(model.isChecked()));
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getIndex();
    }

    @NonNull
    @Override
    public SendLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field ends up holding only the most recently inflated binding; each holder keeps its
        // own.
        binding = DataBindingUtil.inflate(inflater, R.layout.send_log_item_layout, parent, false);
        return new SendLogViewHolder(binding);
    }
}
