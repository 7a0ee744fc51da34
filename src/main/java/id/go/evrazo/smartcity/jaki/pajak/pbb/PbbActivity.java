/*
 * Hosts one of three fragments in a single container, chosen by the Show value the launching
 * intent carries: the input screen, the result list for a nop, or the menu for a nop. The static
 * create*Intent factories write the "show" and "nop" extras, which onCreate reads once into fields
 * before showFragmentForState picks the fragment and sets the header. A later intent delivered to
 * the running instance only reloads an existing list fragment, and only when it carries
 * refreshList.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb;

import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.ui.binding10.FragmentContainerBinding;

import id.go.evrazo.smartcity.jaki.pajak.pbb.view.PbbMenuFragment;

import app.res7.ColorIds;
import app.res7.TextResIds;
import app.res7.ViewIds;

import app.pbb.ui.PbbListFragment;
import app.pbb.ui.PbbListResultFragment;

public class PbbActivity extends AppCompatActivity {

    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(PbbActivity.class);

    private FragmentContainerBinding binding;
    /**
     * Read once in onCreate and must not be null, since switching on a null enum throws
     * NullPointerException.
     */
    private Show show;
    /**
     * Null when launched through createInputIntent, which writes no nop extra.
     */
    private String nop;

    private void showFragmentForState() {

        switch (show) {
            case SPPT_INPUT:
                showInputFragment();
                break;
            case SPPT_RESULT:
                showListFragment(nop);
                break;
            case MENU:
                showMenuFragment();
                break;
            default:
                break;
        }

    }

    private void showInputFragment() {

        final FragmentManager fm = getSupportFragmentManager();

        // Looking the fragment up by tag first keeps a recreated activity from stacking a second
        // copy over the one the FragmentManager restored.
        PbbListFragment fragment = (PbbListFragment) fm.findFragmentByTag("pbb_input");

        if (fragment == null) {

            fragment = PbbListFragment.newInstance();

            // The replace is not added to the back stack, so back from this screen finishes the
            // activity.
            fm.beginTransaction()
                    .replace(
                            binding.fragmentContainer.getId(),
                            fragment,
                            "pbb_input")
                    .commit();
        }

        // Opaque white in ARGB; the title text is left as the layout set it.
        binding.contentLayout.setBackgroundColor(0xFFFFFFFF);

    }


    private void showListFragment(String nop) {

        final FragmentManager fm = getSupportFragmentManager();

        // A restored list fragment is reused as is and keeps the nop it was created with.
        PbbListResultFragment fragment = (PbbListResultFragment) fm.findFragmentByTag("pbb_list");

        if (fragment == null) {

            fragment = PbbListResultFragment.newInstance(nop);

            fm.beginTransaction()
                    .replace(
                            binding.fragmentContainer.getId(),
                            fragment,
                            "pbb_list")
                    .commit();

        }

        binding.contentBinding.textView.setText(TextResIds.pbbListTitle);
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, ColorIds.pbbListBackground));
    }

    private void showMenuFragment() {

        final FragmentManager fm = getSupportFragmentManager();

        PbbMenuFragment fragment = (PbbMenuFragment) fm.findFragmentByTag("pbb_menu");

        if (fragment == null) {

            fragment = PbbMenuFragment.newInstance(nop);

            fm.beginTransaction()
                    .replace(
                            binding.fragmentContainer.getId(),
                            fragment,
                            "pbb_menu")
                    .commit();

        }

        // The menu shows an empty title on white, replacing the list title and colour if they were
        // set.
        binding.contentBinding.textView.setText("");
        binding.contentLayout.setBackgroundColor(0xFFFFFFFF);
    }

    /**
     * The header back icon finishes at once, without popping back stack entries as onBackPressed
     * does.
     */
    private void onBackClicked(View v) {
        finish();
    }

    private void refreshListFragment() {
        PbbListResultFragment listFragment = (PbbListResultFragment) getSupportFragmentManager().findFragmentByTag("pbb_list");
        if (listFragment != null) {
            // Does nothing if this instance never showed the list, for example when it hosts the
            // menu.
            listFragment.reload();
        }
    }


    public static Intent createInputIntent(Context ctx) {
        final Intent intent = new Intent();

        intent.setClass(ctx, PbbActivity.class);
        intent.putExtra("show", Show.SPPT_INPUT);

        return intent;
    }


    public static Intent createMenuIntent(final Context ctx, final String nop) {

        final Intent intent = new Intent();

        intent.setClass(ctx, PbbActivity.class);
        intent.putExtra("show", Show.MENU);
        intent.putExtra("nop", nop);

        return intent;
    }


    public static Intent createResultIntent(final Context ctx, final String nop) {

        final Intent intent = new Intent();

        intent.setClass(ctx, PbbActivity.class);
        intent.putExtra("nop", nop);
        intent.putExtra("show", Show.SPPT_RESULT);

        return intent;
    }

    @Override
    public void onBackPressed() {

        final FragmentManager fm = getSupportFragmentManager();

        // With an empty back stack, back closes the activity instead of leaving an empty
        // container.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        binding = FragmentContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.contentBinding.imageView.setOnClickListener(this::onBackClicked);

        // Read only from the launching intent; onNewIntent does not call setIntent, so these stay
        // fixed for the instance.
        show = (Show) getIntent().getSerializableExtra("show");
        nop = getIntent().getStringExtra("nop");

        showFragmentForState();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Defaults to false, so intents without the flag change nothing, and show and nop are
        // never re-read here.
        boolean refreshList = intent.getBooleanExtra("refreshList", false);
        if (refreshList) {
            refreshListFragment();
        }
    }

    private enum Show {
        MENU, SPPT_INPUT, SPPT_RESULT
    }
}
