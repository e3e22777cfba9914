package com.torrelia.care.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that needs no setup for a plain list: it comes with a vertical
 * LinearLayoutManager, so a caller only sets the adapter.
 */
public class SimpLifiedRececlerView extends RecyclerView {

    public SimpLifiedRececlerView(Context context) {
        this(context, null);
    }

    public SimpLifiedRececlerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpLifiedRececlerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }
}
