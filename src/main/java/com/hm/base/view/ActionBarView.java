package com.hm.base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hm.base.databinding.LayoutActionBarBinding;

/**
 * The title bar of HmBaseActivity (layout_action_bar): a back arrow that closes the page and a
 * title.
 */
public class ActionBarView extends FrameLayout {

    private final LayoutActionBarBinding mBinding;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutActionBarBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.barIvBack.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Hides the back arrow.
     */
    public void hideLeftBack() {
        mBinding.barIvBack.setVisibility(View.GONE);
    }

    public void setBarTitle(String title) {
        mBinding.barTvTitle.setText(title);
    }
}
