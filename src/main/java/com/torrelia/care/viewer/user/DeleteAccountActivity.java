package com.torrelia.care.viewer.user;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.DeleteAccountActivityBinding;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * Asks the user to confirm deleting the account. The SDK (HmSDK and its native layer) has no
 * call that deletes an account, so confirming reports that this is not supported and nothing is
 * deleted; cancel closes the screen.
 */
public class DeleteAccountActivity extends BaseActivity {

    private DeleteAccountActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.delete_account_activity);
        binding.setActivity(this);
    }

    /**
     * Clicks of both buttons, handed on by the binding.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.confirm_button) {
            showToast(R.string.delete_account_not_supported);
        } else if (v.getId() == R.id.cancel_button) {
            finish();
        }
    }
}
