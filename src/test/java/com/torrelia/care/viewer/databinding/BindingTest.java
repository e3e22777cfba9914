/*
 * Checks that two layouts inflate through their generated bindings and that the binding fields are
 * the same views findViewById returns from the root. One layout is inflated with DataBindingUtil
 * and given a SendLogListModel. The other is inflated through its view binding's static inflate.
 * For the data-bound layout, executePendingBindings is called after each model change, so the text
 * is checked after the binding has applied it rather than on a later frame.
 */
package com.torrelia.care.viewer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.model.SendLogListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts inflate through their bindings, and the bindings find and fill their views. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * Built from the Robolectric application context and shared by both tests; neither inflation
     * passes a parent, so each root stands alone.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void aDataBoundLayoutShowsItsModelAndFollowsItsChanges() {
        // A null parent with attachToRoot false returns the layout's own root, which the checks
        // below search.
        SendLogItemLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.send_log_item_layout, null, false);
        // DataBindingUtil returns the generated Impl subclass of the declared binding type.
        assertTrue(binding instanceof SendLogItemLayoutBindingImpl);
        // getBinding on the root returns the same instance, so the binding is recorded on its root
        // view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding.nameText, binding.getRoot().findViewById(R.id.name_text));
        assertSame(binding.selectCb, binding.getRoot().findViewById(R.id.select_cb));

        SendLogListModel log = new SendLogListModel();
        log.setName("D30001 camera log");
        log.setPath("/logs/D30001.zip");
        binding.setModel(log);
        // Applies the pending bindings now; without it the text would still be empty at the
        // assertions.
        binding.executePendingBindings();
        assertEquals("D30001 camera log", binding.nameText.getText().toString());
        // The detail text is bound to the model's path, not its name.
        assertEquals("/logs/D30001.zip", binding.detailText.getText().toString());

        // The same model object is changed after setModel; the text follows only if the model
        // reports the change to the binding.
        log.setName("D30002 camera log");
        binding.executePendingBindings();
        assertEquals("D30002 camera log", binding.nameText.getText().toString());
    }

    @Test
    public void aViewBoundLayoutFindsItsViews() {
        // Inflated with no parent, so the binding's root is the layout root itself.
        BindPhoneLayoutBinding binding = BindPhoneLayoutBinding.inflate(inflater);
        View root = binding.getRoot();
        assertSame(binding.phoneNumberEdit, root.findViewById(R.id.phone_number_edit));
        assertSame(binding.sendVerifyCode, root.findViewById(R.id.send_verify_code));
        assertSame(binding.confirmBtn, root.findViewById(R.id.confirm_btn));
        // The field and id are spelled area_cede, as they are throughout the app.
        assertSame(binding.areaCedeTv, root.findViewById(R.id.area_cede_tv));
    }
}
