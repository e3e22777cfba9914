/*
 * Shows the help and feedback screen by inflating its layout and placing a HelpAndFeedbackFragment
 * into the fragment_view container, which the fragment later swaps for the send-log screen.
 */
package com.torrelia.care.viewer.feedback;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment;
import com.torrelia.care.viewer.main.BaseActivity;

public class HelpAndFeedbackActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.help_and_feedback_activity);
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_view, new HelpAndFeedbackFragment());
        transaction.commit();
    }
}
