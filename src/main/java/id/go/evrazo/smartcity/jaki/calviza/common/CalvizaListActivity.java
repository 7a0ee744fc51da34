/*
 * Opens a list screen for one calviza entry. createIntent or createIntentWithYear puts a
 * CalvizaItem under "calviza", and optionally a year string. onCreate reads both into fields,
 * wires the image view to close the screen, then createDetailByType switches on the item's id. It
 * adds one list fragment to IdRes.container, built from the item's family info, from the year, or
 * from nothing. Each show method adds its fragment only when none with its tag is present, so
 * recreation adds no duplicates. An id without a case shows an ExitDialog with the
 * feature-unavailable text instead.
 */
package id.go.evrazo.smartcity.jaki.calviza.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.calviza.health.HealthAidMonthListFragment;
import klj.KljListFragment;
import kjmu.KjmuListFragment;
import app.calviza.ui.KajInfoFragment;
import app.binding6.CardImageBinding;
import app.oblelia.KpdjListFragment;
import app.pkb.dialog.ExitDialog;
import galranor.ui.GalraNorListFragment;
import ui.KjpInfoFragment;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import res.IdRes;
import res.StringRes;

/**
 * Shows one calviza list, picked by the id of the CalvizaItem extra. An id without a matching case
 * opens a feature-unavailable dialog instead.
 */
public class CalvizaListActivity extends AppCompatActivity {

    /**
     * Read in onCreate from the "calviza" extra; the switch in createDetailByType calls getId on
     * it, so the extra must be present.
     */
    private CalvizaItem item;
    /**
     * Null when the intent came from createIntent; only showBantuanKesehatanList reads it.
     */
    private String year;

    /**
     * Adds list fragments, not detail screens; the "kaj" id goes to showKljList, which builds a
     * KajInfoFragment. Ids here use underscores, e.g. "subsidi_pangan". A null id makes the String
     * switch throw NullPointerException.
     */
    private void createDetailByType() {
        switch (item.getId()) {
            case "kaj":
                showKljList();
                break;
            case "kjp":
                showKjpList();
                break;
            case "klj":
                showKljListFragment();
                break;
            case "kjmu":
                showKjmuList();
                break;
            case "kpdj":
                showKpdjList();
                break;
            case "bantuan_kesehatan":
                showBantuanKesehatanList();
                break;
            case "subsidi_pangan":
                showGalraNorList();
                break;

            default:
                showFeatureUnavailable();
                break;
        }
    }

    /**
     * Builds KajInfoFragment from the item's family info and stores it under "tag_klj_list".
     */
    private void showKljList() {
        FragmentManager fm = getSupportFragmentManager();
        KajInfoFragment f = (KajInfoFragment)
                fm.findFragmentByTag("tag_klj_list");
        if (f == null) {
            f = KajInfoFragment.newInstance(item.getFamilyInfo());
            fm.beginTransaction()
                    .replace(IdRes.container, f, "tag_klj_list")
                    .commit();
        }
    }

    private void showKjmuList() {
        FragmentManager fm = getSupportFragmentManager();
        KjmuListFragment f = (KjmuListFragment)
                fm.findFragmentByTag("tag_kjmu_list");
        if (f == null) {
            f = KjmuListFragment.newInstance(item.getFamilyInfo());
            fm.beginTransaction()
                    .replace(IdRes.container, f, "tag_kjmu_list")
                    .commit();
        }
    }

    private void showKjpList() {
        FragmentManager fm = getSupportFragmentManager();
        KjpInfoFragment f = (KjpInfoFragment)
                fm.findFragmentByTag("tag_kjp_list");
        if (f == null) {
            f = KjpInfoFragment.newInstance(item.getFamilyInfo());
            fm.beginTransaction()
                    .replace(IdRes.container, f, "tag_kjp_list")
                    .commit();
        }
    }

    private void showKljListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        KljListFragment f = (KljListFragment)
                fm.findFragmentByTag("tag_klj_list");
        if (f == null) {
            f = KljListFragment.newInstance(item.getFamilyInfo());
            fm.beginTransaction()
                    .replace(IdRes.container, f, "tag_klj_list")
                    .commit();
        }
    }

    private void showKpdjList() {
        FragmentManager fm = getSupportFragmentManager();
        KpdjListFragment f = (KpdjListFragment)
                fm.findFragmentByTag("tag_klj_list");
        if (f == null) {
            f = KpdjListFragment.newInstance(item.getFamilyInfo());
            fm.beginTransaction()
                    .replace(IdRes.container, f, "tag_klj_list")
                    .commit();
        }
    }

    /**
     * GalraNorListFragment is built with no arguments, so neither family info nor year reaches it.
     */
    private void showGalraNorList() {
        FragmentManager fm = getSupportFragmentManager();
        GalraNorListFragment f = (GalraNorListFragment)
                fm.findFragmentByTag("tag_subsidi_pangan_list");
        if (f == null) {
            f = GalraNorListFragment.newInstance();
            fm.beginTransaction()
                    .replace(IdRes.container, f, "tag_subsidi_pangan_list")
                    .commit();
        }
    }

    /**
     * Passes year as read in onCreate, which is null unless createIntentWithYear built the intent.
     */
    private void showBantuanKesehatanList(){
        FragmentManager fm = getSupportFragmentManager();
        HealthAidMonthListFragment f = (HealthAidMonthListFragment)
                fm.findFragmentByTag("tag_bantuan_kesehatan_list");
        if (f == null) {
            f = HealthAidMonthListFragment.newInstance(year);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "tag_bantuan_kesehatan_list")
                    .commit();
        }
    }

    /**
     * Click handler for the image view; closeScreen finishes the activity.
     */
    private void onFabClick(View view) {
        closeScreen();
    }

    public static Intent createIntent(Context ctx, CalvizaItem item) {
        Intent intent = new Intent();
        intent.setClass(ctx, CalvizaListActivity.class);
        intent.putExtra("calviza", item);
        return intent;
    }

    /**
     * Same as createIntent plus the "year" extra, the only way showBantuanKesehatanList gets a
     * non-null year.
     */
    public static Intent createIntentWithYear(Context ctx, CalvizaItem item, String year){
        Intent intent = new Intent();
        intent.setClass(ctx, CalvizaListActivity.class);
        intent.putExtra("calviza", item);
        intent.putExtra("year", year);
        return intent;
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Shown through the support fragment manager under a fixed tag. The activity is not finished,
     * so it stays behind the dialog with no list fragment.
     */
    private void showFeatureUnavailable() {
        ExitDialog.newInstance(getString(StringRes.featureUnavailable))
                .show(getSupportFragmentManager(), "calviza_feature_unavailable");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both fields are set before createDetailByType because every show method reads item or
        // year.
        item = (CalvizaItem) getIntent().getSerializableExtra("calviza");
        year = getIntent().getStringExtra("year");
        binding.imageView.setOnClickListener(this::onFabClick);
        createDetailByType();
    }

    /**
     * Assigned in onCreate before its imageView gets the click listener.
     */
    private CardImageBinding binding;
}
