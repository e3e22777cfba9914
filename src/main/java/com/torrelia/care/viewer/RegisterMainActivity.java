/*
 * Hosts the registration screen as a single PhoneRegisterFragment inside R.id.main_layout, with a
 * back button that closes the activity. onCreate first reuses any fragment the FragmentManager
 * already holds in that container. setTabSelection then adds that fragment or shows it under the
 * register title. registerAndLoginSuccess opens CareMainActivity and finishes this screen. Resume
 * and pause report the same page label to Analytics, so the start and end calls pair up.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.torrelia.care.viewer.utils.Analytics;

public class RegisterMainActivity extends FragmentActivity implements View.OnClickListener {

    private TextView title;
    private FragmentManager fragmentManager;
    private PhoneRegisterFragment phoneRegisterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_main_layout);
        initView();
        fragmentManager = getSupportFragmentManager();
        // After a configuration change or restore, the manager may already hold the fragment.
        // Picking it up here makes setTabSelection show it instead of adding a second copy on top.
        if (fragmentManager.findFragmentById(R.id.main_layout) instanceof PhoneRegisterFragment) {
            phoneRegisterFragment = (PhoneRegisterFragment) fragmentManager.findFragmentById(R.id.main_layout);
        }
        setTabSelection(0);
    }

    private void initView() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        // The shared title bar's right-hand option is hidden; INVISIBLE still keeps its space in
        // the layout.
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        title = (TextView) findViewById(R.id.title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("注册");
        Analytics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("注册");
        Analytics.onPause(this);
    }

    /**
     * Only index 0 is handled; any other index just hides the fragment and commits.
     * commitAllowingStateLoss lets the commit go through even after state has been saved, though
     * such a change is not kept if the activity is later restored.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                title.setText(R.string.login_register_btn);
                if (phoneRegisterFragment == null) {
                    phoneRegisterFragment = new PhoneRegisterFragment();
                    transaction.add(R.id.main_layout, phoneRegisterFragment);
                } else {
                    transaction.show(phoneRegisterFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (phoneRegisterFragment != null) {
            transaction.hide(phoneRegisterFragment);
        }
    }

    /**
     * Finishing after the start means back from CareMainActivity does not return to registration.
     */
    public void registerAndLoginSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, CareMainActivity.class);
        startActivity(intent);
        finish();
    }
}
