package com.torrelia.care.viewer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;

import java.util.List;

import model.DistributionItem;

/**
 * The ways to add a device in the add-device chooser: an icon and a name per row.
 */
public class SimplifiedDistributionAdapter extends CommonRecyclerAdapter<DistributionItem> {

    public SimplifiedDistributionAdapter(Context context, List<DistributionItem> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, DistributionItem item, int position) {
        TextView name = holder.getView(R.id.distribution_net_name);
        ImageView icon = holder.getView(R.id.icon);
        name.setText(item.getName());
        icon.setImageResource(item.getIconRes());
    }
}
