/*
 * Holds the data binding of one send-log row so the adapter can reach the row's views and
 * variables when binding.
 */
package com.torrelia.care.viewer.feedback;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.databinding.SendLogItemLayoutBinding;

public class SendLogViewHolder extends RecyclerView.ViewHolder {
    private SendLogItemLayoutBinding binding;

    public SendLogViewHolder(SendLogItemLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SendLogItemLayoutBinding getBinding() {
        return binding;
    }
}
