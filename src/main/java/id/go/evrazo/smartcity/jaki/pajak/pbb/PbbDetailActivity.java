/*
 * Shows the detail fragment for one PbbItem passed by createIntent in the "pbb" extra, under a
 * header with a back icon and a title. onCreate binds the header, obtains an activity-scoped
 * PbbDetailViewModel held as a PbbDetailStore, then adds the fragment.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.image.options.DrawableIds;

import app.ui.binding10.FragmentHostBinding;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import app.res7.TextResIds;

import app.pbb.ui.PbbDetailFragment;

import app.viewmodel.PbbDetailStore;
import app.viewmodel.PbbDetailViewModel;

public class PbbDetailActivity extends AppCompatActivity {

    private FragmentHostBinding binding;

    private PbbDetailStore viewModel;
    private PbbItem item;

    private void showDetailFragment() {

        final FragmentManager fm = getSupportFragmentManager();

        // The tag lookup reuses the fragment restored after recreation; the item is handed over
        // only on first creation, so a restored fragment keeps its own copy.
        PbbDetailFragment fragment = (PbbDetailFragment) fm.findFragmentByTag("pbb_detail");

        if (fragment == null) {

            fragment = PbbDetailFragment.newInstance(item);

            fm.beginTransaction()
                    .replace(
                            binding.fragmentContainer.getId(),
                            fragment,
                            "pbb_detail")
                    .commit();

        }

    }

    /**
     * Finishes directly; the detail transaction is not added to a back stack, so there is nothing
     * to pop.
     */
    private void onBackClicked(View v) {
        finish();
    }

    public static Intent createIntent(final Context ctx, final PbbItem item) {

        final Intent i = new Intent();

        i.putExtra("pbb", item);
        i.setClass(ctx, PbbDetailActivity.class);

        return i;
    }

    @Override
    protected void onCreate(final Bundle state) {
        super.onCreate(state);

        binding = FragmentHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must match the key createIntent writes; a missing extra leaves item null, and that null
        // is what a newly created fragment receives.
        this.item = (PbbItem) getIntent().getSerializableExtra("pbb");

        binding.contentBinding.imageView.setOnClickListener(this::onBackClicked);
        binding.contentBinding.imageView.setImageResource(DrawableIds.backIcon);
        binding.contentBinding.textView.setText(TextResIds.pbbDetailTitle);

        // The provider is scoped to this activity, so recreation returns the same view model
        // instance.
        final ViewModelProvider vmp = new ViewModelProvider(this);
        this.viewModel = vmp.get(PbbDetailViewModel.class);

        showDetailFragment();
    }
}
