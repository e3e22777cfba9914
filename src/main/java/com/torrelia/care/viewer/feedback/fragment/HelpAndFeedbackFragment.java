/*
 * Shows the help and feedback menu. A click on the questions entry opens the feedback page, and a
 * click on the send-log entry replaces this fragment with SendLogFragment in the activity's
 * fragment_view container. A separate helper opens an email chooser preset for sending a zipped
 * log.
 */
package com.torrelia.care.viewer.feedback.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.HelpAndFeedbackFragmentBinding;
import com.torrelia.care.viewer.feedback.FeedbackManager;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;

public class HelpAndFeedbackFragment extends BaseFragment implements View.OnClickListener {
    private HelpAndFeedbackFragmentBinding binding;

    /**
     * Builds a send intent with a zip MIME type, the preset recipient and a tip text, and shows it
     * through a chooser. No attachment stream is added here.
     */
    public void sendFeedbackEmail() {
        String[] sendAddress = {"feedback@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.log_collection_email_tips));
        intent.putExtra(Intent.EXTRA_EMAIL, sendAddress);
        intent.setType("application/x-zip-compressed");
        Intent email_intent = Intent.createChooser(intent, this.getResources().getString(R.string.select_email_app));
        // Needed when the fragment's context is not an activity task.
        email_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(email_intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.questions_feedback) {
            FeedbackManager.getInstance().openFeedbackPage();
        } else if (v.getId() == R.id.send_log_layout) {
            replaceFragment(R.id.fragment_view, new SendLogFragment());
        }
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.help_and_feedback_fragment, parent, false);
        // Lets the layout bind its click handlers to onClick.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public TitleStatus getTitleStatus() {
        TitleStatus titleStatus = new TitleStatus();
        titleStatus.setTitle(getString(R.string.device_help_feedback));
        titleStatus.setBackVisible(true);
        titleStatus.setNextStepVisible(false);
        return titleStatus;
    }

}
