/*
 * Hosts two login fragments in the same container and switches between them with setTabSelection,
 * where index 0 is account login and index 1 is verify-code login. Switching hides every fragment
 * that exists and then shows or adds the chosen one, so each fragment is created at most once and
 * keeps its state while hidden. After a successful login a fragment calls loginSuccess, which
 * opens the main screen and closes this activity.
 */
package com.torrelia.care.viewer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.utils.Analytics;

public class LoginMainActivity extends FragmentActivity implements View.OnClickListener {

    private final String TAG = LoginMainActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private AccountLoginFragment accountLoginFragment;
    private VerifyCodeLoginFragment verifyCodeLoginFragment;

    /**
     * Fragments that were never created are null and are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (accountLoginFragment != null) {
            transaction.hide(accountLoginFragment);
        }
        if (verifyCodeLoginFragment != null) {
            transaction.hide(verifyCodeLoginFragment);
        }
    }

    private void initView() {
        View backBtn = findViewById(R.id.back_layout);
        backBtn.setOnClickListener(this);
        // INVISIBLE hides the option area but keeps its space in the title bar layout.
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.login_signin_btn);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_layout) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main_layout);
        initView();
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the fragments by itself,
        // so they are found again by type rather than added a second time. Adding them again would
        // stack duplicates in main_layout.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof AccountLoginFragment) {
                accountLoginFragment = (AccountLoginFragment) fragment;
            } else if (fragment instanceof VerifyCodeLoginFragment) {
                verifyCodeLoginFragment = (VerifyCodeLoginFragment) fragment;
            }
        }
        // The first tab is chosen only on a fresh start, so after recreation the restored visible
        // fragment stays as it was.
        if (accountLoginFragment == null && verifyCodeLoginFragment == null) {
            setTabSelection(0);
        }
        HmLog.i(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HmLog.i(TAG, "onDestroy");
    }

    /**
     * Finishing after startActivity keeps the login screen out of the back stack, so Back from the
     * main screen does not return here.
     */
    public void loginSuccess() {
        HmLog.i(TAG, "loginSuccess");
        Intent intent = new Intent();
        intent.setClass(this, CareMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    /**
     * This needs fragmentManager, which is set in onCreate, so it must not be called before then.
     * An index other than 0 or 1 hides both fragments and adds nothing, which leaves the container
     * empty.
     */
    public void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
        case 0:
            if (accountLoginFragment == null) {
                accountLoginFragment = new AccountLoginFragment();
                transaction.add(R.id.main_layout, accountLoginFragment);
            } else {
                transaction.show(accountLoginFragment);
            }
            break;
        case 1:
            if (verifyCodeLoginFragment == null) {
                verifyCodeLoginFragment = new VerifyCodeLoginFragment();
                transaction.add(R.id.main_layout, verifyCodeLoginFragment);
            } else {
                transaction.show(verifyCodeLoginFragment);
            }
            break;
        }
        // The commit is allowed even after the state has been saved, and such a change can be lost
        // if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
}
