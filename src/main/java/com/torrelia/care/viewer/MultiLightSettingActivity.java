/*
 * Lets the user pick one of three infrared modes (infrared, full colour, auto) and hands the
 * choice back to the caller. The starting mode arrives in the "ir_mode" extra and initView puts a
 * tick beside it. Each tap on a row moves the tick and updates irMode. Tapping the view with id
 * option_layout returns irMode under the same "ir_mode" key with RESULT_OK and closes the screen.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvevan.client.constant.IRMode;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class MultiLightSettingActivity extends BaseActivity {

	

	private RelativeLayout infra_red_mode_rl,full_color_mode_rl,auto_mode_rl;
	private ImageView infra_red_tick_iv,full_color_tick_iv,auto_tick_iv;
	/**
	 * Current selection as the int value of an IRMode; this is the value returned on save.
	 */
	private int irMode = IRMode.AUTO.intValue();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.multi_light_mode_main);
		customTitleBar(R.layout.custom_title_bar_main,R.string.double_light_mode,R.string.back_nav_item,R.string.save_btn,0);
		// A missing extra falls back to auto, and the caller must read the result under this same
		// key.
		irMode = this.getIntent().getIntExtra("ir_mode", IRMode.AUTO.intValue());
    
		initView();
		
	}

	private void initView() {
		infra_red_mode_rl = (RelativeLayout) findViewById(R.id.infra_red_mode_rl);
		full_color_mode_rl = (RelativeLayout) findViewById(R.id.full_color_mode_rl);
		auto_mode_rl = (RelativeLayout) findViewById(R.id.auto_mode_rl);
		infra_red_tick_iv = (ImageView) findViewById(R.id.infra_red_tick_iv);
		full_color_tick_iv = (ImageView) findViewById(R.id.full_color_tick_iv);
		auto_tick_iv = (ImageView) findViewById(R.id.auto_tick_iv);
		// Clicks on all three rows are handled in onClick below.
		infra_red_mode_rl.setOnClickListener(this);
		full_color_mode_rl.setOnClickListener(this);
		auto_mode_rl.setOnClickListener(this);
		if(irMode == IRMode.IR.intValue()){
			infra_red_tick_iv.setImageResource(R.drawable.tick);
			full_color_tick_iv.setImageResource(R.drawable.tick_unselected);
			auto_tick_iv.setImageResource(R.drawable.tick_unselected);
		}else if(irMode ==  IRMode.FULLCOLOR.intValue()){
			infra_red_tick_iv.setImageResource(R.drawable.tick_unselected);
			full_color_tick_iv.setImageResource(R.drawable.tick);
			auto_tick_iv.setImageResource(R.drawable.tick_unselected);
		}else{
				infra_red_tick_iv.setImageResource(R.drawable.tick_unselected);
			full_color_tick_iv.setImageResource(R.drawable.tick_unselected);
			auto_tick_iv.setImageResource(R.drawable.tick);
		}
		
	}
	
	@Override
	public void onClick(View view) {
		// The base class sees the click first; the switch below reacts only to the ids it lists.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.auto_mode_rl:
			irMode = IRMode.AUTO.intValue();
			infra_red_tick_iv.setImageResource(R.drawable.tick_unselected);
			full_color_tick_iv.setImageResource(R.drawable.tick_unselected);
			auto_tick_iv.setImageResource(R.drawable.tick);
			break;
		case R.id.full_color_mode_rl:
			irMode = IRMode.FULLCOLOR.intValue();
			infra_red_tick_iv.setImageResource(R.drawable.tick_unselected);
			full_color_tick_iv.setImageResource(R.drawable.tick);
			auto_tick_iv.setImageResource(R.drawable.tick_unselected);
			break;
		case R.id.infra_red_mode_rl:
			irMode = IRMode.IR.intValue();
			infra_red_tick_iv.setImageResource(R.drawable.tick);
			full_color_tick_iv.setImageResource(R.drawable.tick_unselected);
			auto_tick_iv.setImageResource(R.drawable.tick_unselected);
			break;
		// This is the only branch in this class that sets a result, so other exits add no
		// "ir_mode" extra here.
		case R.id.option_layout:
			Intent intent = new Intent();
			intent.putExtra("ir_mode",irMode);
			setResult(Activity.RESULT_OK,intent);
			finish();
			break;
		default:
			break;
		}
	}
}
