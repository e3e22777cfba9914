/*
 * Takes the activity-scoped AddGroupingViewModel that MoreScreenGroupActivity filled and starts
 * the name field from its stored name. On confirm it hands newName to saveGroup, which either
 * writes the group's rows or refuses.
 */
package com.torrelia.grouping.ui.add_grouping;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.CreateNameFragmentBinding;
import com.torrelia.grouping.base.AppViewModelFactory;

/**
 * The name step of making or renaming a group. The name field is bound two-way to newName; the
 * confirm button stores the group and closes the screen, or refuses an empty name.
 */
public class CreateNameFragment extends Fragment {

    public String newName;

    private AddGroupingViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(requireActivity(),
                AppViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(AddGroupingViewModel.class);
        // Set before the binding gets this fragment, so the field starts from it. It is null for a
        // new group, and saveGroup treats that like an empty name.
        newName = viewModel.getGroupName();
        CreateNameFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.create_name_fragment, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void onClick(View view) {
        // saveGroup returns false for a blank name, for no cameras, or when the rows fail to save.
        // Each case gets the same name prompt, and the screen stays open.
        if (!viewModel.saveGroup(newName)) {
            Toast.makeText(requireContext(), R.string.create_group_name_prompt, Toast.LENGTH_SHORT).show();
            return;
        }
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
