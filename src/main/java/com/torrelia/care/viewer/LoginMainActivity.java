/*
 * Runs the sign-in screen, which swaps an account-login fragment and a phone verification-code
 * fragment within one container and opens the main care screen after a successful login. The two
 * fragment fields are created lazily and then reused, so switching tabs hides and shows fragments
 * rather than rebuilding them. Analytics gets resume and pause calls with the activity's
 * lifecycle.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torrelia.care.viewer.utils.Analytics;

public class LoginMainActivity extends FragmentActivity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private AccountLoginFragment accountLoginFragment;
    private PhoneVerifyCodeFragment verifyCodeLoginFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or the framework throws, so
        // this precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main_layout);
        initView();
        fragmentManager = getSupportFragmentManager();
        // A fresh start shows the account tab, while a recreated activity keeps the fragments the
        // FragmentManager restored.
        if (savedInstanceState == null) {
            setTabSelection(0);
        } else {
            // Rebinding the fields to restored fragments keeps setTabSelection from adding a
            // second copy over an existing one.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof AccountLoginFragment) {
                    accountLoginFragment = (AccountLoginFragment) fragment;
                } else if (fragment instanceof PhoneVerifyCodeFragment) {
                    verifyCodeLoginFragment = (PhoneVerifyCodeFragment) fragment;
                }
            }
        }
    }

    private void initView() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.title)).setText(R.string.login_signin_btn);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            finish();
        }
    }

    /**
     * Index 0 selects account login and 1 selects verification-code login, while any other value
     * only hides both and leaves the container empty. For example, calling 1 first hides the
     * account fragment and adds a new verify fragment, and a later 0 shows the existing account
     * fragment again.
     */
    public void setTabSelection(int index) {
        FragmentTransaction transaction;
        transaction = fragmentManager.beginTransaction();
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
                    verifyCodeLoginFragment = new PhoneVerifyCodeFragment();
                    transaction.add(R.id.main_layout, verifyCodeLoginFragment);
                } else {
                    transaction.show(verifyCodeLoginFragment);
                }
                break;
            default:
                break;
        }
        // This commit also works after the state has been saved, though such a change may be
        // missing when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (accountLoginFragment != null) {
            transaction.hide(accountLoginFragment);
        }
        if (verifyCodeLoginFragment != null) {
            transaction.hide(verifyCodeLoginFragment);
        }
    }


    public void loginSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, CareMainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back on the main screen does not come
        // back to it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

}
