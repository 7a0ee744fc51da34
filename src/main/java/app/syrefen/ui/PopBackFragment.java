/*
 * Shows one button that returns to the previous entry on the parent fragment manager's back stack,
 * and clears the activity title whenever the screen resumes.
 */
package app.syrefen.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding10.ScrollButtonBinding;

/**
 * A single-button screen whose button pops the parent fragment manager's back stack.
 */
public class PopBackFragment extends Fragment {

  private ScrollButtonBinding binding;

  public static PopBackFragment newInstance() {
    Bundle b = new Bundle();
    PopBackFragment f = new PopBackFragment();
    f.setArguments(b);
    return f;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = ScrollButtonBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.actionButton.setOnClickListener(this::onBackClicked);
  }

  private void popBack() {
    // popBackStack is asynchronous: the pop runs when the manager next executes pending
    // transactions, and it does nothing if the stack is empty.
    getParentFragmentManager().popBackStack();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Setting the title in onResume, not just once, reapplies the empty title whenever this screen
    // returns to the foreground.
    requireActivity().setTitle("");
  }

  private void onBackClicked(View view) {
    popBack();
  }
}
