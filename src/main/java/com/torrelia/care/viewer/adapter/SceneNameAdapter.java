/*
 * Binds SceneName items to rows of the given layout by writing each item's name into the row's
 * item_name TextView, so any layout passed in must contain that id.
 */
package com.torrelia.care.viewer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torrelia.care.modelBean.SceneName;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;

import java.util.List;

/**
 * The preset names offered in a name picker, one per row.
 */
public class SceneNameAdapter extends CommonRecyclerAdapter<SceneName> {

    public SceneNameAdapter(Context context, List<SceneName> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, SceneName item, int position) {
        TextView name = holder.getView(R.id.item_name);
        name.setText(item.getName());
    }
}
