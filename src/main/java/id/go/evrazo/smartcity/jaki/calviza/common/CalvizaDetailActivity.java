/*
 * Opens one detail screen for a calviza entry. A caller builds the Intent with one of the static
 * create*Intent factories, which put a "type" string and the serialized extras for that type.
 * onCreate inflates the layout, stores type and family from the extras, and calls
 * showDetailByType, which dispatches on type to a show method. Each show method reads its extras
 * back under the keys its factory used. It adds the matching fragment to IdRes.container under a
 * fixed tag, but only when no fragment with that tag exists yet. Tapping the image view finishes
 * the activity.
 */
package id.go.evrazo.smartcity.jaki.calviza.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.calviza.health.HealthAidMonthDetailFragment;
import klj.KljDetailFragment;
import kjmu.KjmuDetailFragment;
import app.calviza.ui.KajDetailFragment;
import app.binding6.ImageFrameBinding;
import app.oblelia.KpdjDetailFragment;
import galranor.ui.GalraNorDetailFragment;
import ui.KjpDetailFragment;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthDetailItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthItem;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;
import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import res.IdRes;

/**
 * Shows one calviza detail screen, picked by the "type" extra. Each static create*Intent method
 * sets that type together with the extras that the matching show method reads back.
 */
public class CalvizaDetailActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(CalvizaDetailActivity.class);

    /**
     * Set in onCreate before any show method runs; the click listener on its imageView is attached
     * there too.
     */
    private ImageFrameBinding binding;
    /**
     * Written once in onCreate from the "type" extra and read only by showDetailByType.
     */
    private String type;
    /**
     * Comes from the "family" extra in onCreate. It is null for intents built by
     * createBantuanKesehatanIntent or createGalraNorIntent, because neither puts a family.
     */
    private FamilyInfo family;

    /**
     * Handles the "bantuan_kesehatan" type. It reads "item" and "detail" rather than "data", the
     * keys createBantuanKesehatanIntent writes, and passes the family field straight to the
     * fragment.
     */
    private void showBantuanKesehatanDetail(){
        BantuanKesehatanMonthItem item = (BantuanKesehatanMonthItem) getIntent().getSerializableExtra("item");
        BantuanKesehatanMonthDetailItem detail = (BantuanKesehatanMonthDetailItem) getIntent().getSerializableExtra("detail");
        FragmentManager fm = getSupportFragmentManager();
        HealthAidMonthDetailFragment f = (HealthAidMonthDetailFragment)
                fm.findFragmentByTag("bantuan_kesehatan_detail_fragment");
        // After recreation, such as a configuration change, the fragment manager restores the
        // fragment under this tag, so it is found here and no second copy is added. Every show
        // method uses the same guard with its own tag.
        if (f == null) {
            f = HealthAidMonthDetailFragment.newInstance(family, item, detail);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "bantuan_kesehatan_detail_fragment")
                    .commit();
        }
    }

    /**
     * Each case string must equal the "type" a factory puts; "subsidi-pangan" uses a hyphen, as in
     * createGalraNorIntent. An unmatched type adds no fragment, leaving only the layout with its
     * close image. A null type makes the String switch throw NullPointerException.
     */
    private void showDetailByType() {
        switch (type) {
            case "kaj":
                showKajDetail();
                break;
            case "kjp":
                showKjpDetail();
                break;
            case "klj":
                showKljDetail();
                break;
            case "kjmu":
                showKjmuDetail();
                break;
            case "kpdj":
                showKpdjDetail();
                break;
            case "subsidi-pangan":
                showGalraNorDetail();
                break;
            case "bantuan_kesehatan":
                showBantuanKesehatanDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Reads "family" into a local that hides the field; both come from the same extra, so they
     * hold the same value. KajDetailFragment takes the item before the family, the reverse of the
     * kjmu, kjp and klj fragments.
     */
    private void showKajDetail() {
        KajItem item = (KajItem) getIntent().getSerializableExtra("data");
        FamilyInfo family = (FamilyInfo) getIntent().getSerializableExtra("family");
        FragmentManager fm = getSupportFragmentManager();
        KajDetailFragment f = (KajDetailFragment)
                fm.findFragmentByTag("kaj_detail_fragment");
        if (f == null) {
            f = KajDetailFragment.newInstance(item, family);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "kaj_detail_fragment")
                    .commit();
        }
    }

    /**
     * Uses the family field set in onCreate, together with the item read from "data".
     */
    private void showKjmuDetail() {
        KjmuItem item = (KjmuItem) getIntent().getSerializableExtra("data");
        FragmentManager fm = getSupportFragmentManager();
        KjmuDetailFragment f = (KjmuDetailFragment)
                fm.findFragmentByTag("kjmu_detail_fragment");
        if (f == null) {
            f = KjmuDetailFragment.newInstance(family, item);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "kjmu_detail_fragment")
                    .commit();
        }
    }

    private void showKjpDetail() {
        KjpItem item = (KjpItem) getIntent().getSerializableExtra("data");
        FragmentManager fm = getSupportFragmentManager();
        KjpDetailFragment f = (KjpDetailFragment)
                fm.findFragmentByTag("kjp_detail_fragment");
        if (f == null) {
            f = KjpDetailFragment.newInstance(family, item);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "kjp_detail_fragment")
                    .commit();
        }
    }

    private void showKljDetail() {
        KljItem item = (KljItem) getIntent().getSerializableExtra("data");
        FragmentManager fm = getSupportFragmentManager();
        KljDetailFragment f = (KljDetailFragment)
                fm.findFragmentByTag("klj_detail_fragment");
        if (f == null) {
            f = KljDetailFragment.newInstance(family, item);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "klj_detail_fragment")
                    .commit();
        }
    }

    /**
     * Like showKajDetail, it reads family into a local and passes the item first.
     */
    private void showKpdjDetail() {
        KpdjItem item = (KpdjItem) getIntent().getSerializableExtra("data");
        FamilyInfo family = (FamilyInfo) getIntent().getSerializableExtra("family");
        FragmentManager fm = getSupportFragmentManager();
        KpdjDetailFragment f = (KpdjDetailFragment)
                fm.findFragmentByTag("kpdj_detail_fragment");
        if (f == null) {
            f = KpdjDetailFragment.newInstance(item, family);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "kpdj_detail_fragment")
                    .commit();
        }
    }

    private void showGalraNorDetail() {
        GalraNorItem item = (GalraNorItem) getIntent().getSerializableExtra("data");
        FragmentManager fm = getSupportFragmentManager();
        GalraNorDetailFragment f = (GalraNorDetailFragment)
                fm.findFragmentByTag("subsidi_pangan_detail_fragment");
        if (f == null) {
            // This fragment takes only the item. createGalraNorIntent puts no family extra.
            f = GalraNorDetailFragment.newInstance(item);
            fm.beginTransaction()
                    .replace(IdRes.container, f, "subsidi_pangan_detail_fragment")
                    .commit();
        }
    }

    /**
     * Takes a View so it can serve as a View.OnClickListener method reference from onCreate.
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * The keys "item" and "detail" must match what showBantuanKesehatanDetail reads; renaming one
     * side alone would hand the fragment null for that value.
     */
    public static Intent createBantuanKesehatanIntent(Context ctx, BantuanKesehatanMonthItem info, BantuanKesehatanMonthDetailItem detailItem){
        Intent i = new Intent();
        i.setClass(ctx, CalvizaDetailActivity.class);
        i.putExtra("type", "bantuan_kesehatan");
        i.putExtra("item", info);
        i.putExtra("detail", detailItem);
        return i;
    }

    /**
     * setClass makes the intent target this activity explicitly. The items are read back with
     * getSerializableExtra and cast, so each key must carry the type its show method casts to.
     */
    public static Intent createKajIntent(Context ctx, FamilyInfo family, KajItem data) {
        Intent i = new Intent();
        i.setClass(ctx, CalvizaDetailActivity.class);
        i.putExtra("type", "kaj");
        i.putExtra("data", data);
        i.putExtra("family", family);
        return i;
    }

    public static Intent createKjmuIntent(Context ctx, FamilyInfo family, KjmuItem info) {
        Intent i = new Intent();
        i.setClass(ctx, CalvizaDetailActivity.class);
        i.putExtra("type", "kjmu");
        i.putExtra("data", info);
        i.putExtra("family", family);
        return i;
    }

    public static Intent createKjpIntent(Context ctx, FamilyInfo family, KjpItem data) {
        Intent i = new Intent();
        i.setClass(ctx, CalvizaDetailActivity.class);
        i.putExtra("type", "kjp");
        i.putExtra("data", data);
        i.putExtra("family", family);
        return i;
    }

    /**
     * Puts family before data, unlike the other factories; order does not matter because the
     * Bundle is read by key.
     */
    public static Intent createKljIntent(Context ctx, FamilyInfo family, KljItem data) {
        Intent i = new Intent();
        i.setClass(ctx, CalvizaDetailActivity.class);
        i.putExtra("type", "klj");
        i.putExtra("family", family);
        i.putExtra("data", data);
        return i;
    }

    public static Intent createKpdjIntent(Context ctx, FamilyInfo family, KpdjItem data) {
        Intent i = new Intent();
        i.setClass(ctx, CalvizaDetailActivity.class);
        i.putExtra("type", "kpdj");
        i.putExtra("data", data);
        i.putExtra("family", family);
        return i;
    }

    /**
     * CalvizaListActivity opens its GalraNor list on "subsidi_pangan" with an underscore, so that
     * id and this hyphenated type are not interchangeable.
     */
    public static Intent createGalraNorIntent(Context ctx, GalraNorItem data) {
        Intent i = new Intent();
        i.setClass(ctx, CalvizaDetailActivity.class);
        i.putExtra("type", "subsidi-pangan");
        i.putExtra("data", data);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before showDetailByType because the show methods replace into
        // IdRes.container.
        super.onCreate(savedInstanceState);
        binding = ImageFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView.setOnClickListener(this::onCloseClick);

        // Family is read here for every type; getSerializable gives null when the factory put no
        // "family" extra.
        Bundle extra = getIntent().getExtras();
        type = extra.getString("type");
        family = (FamilyInfo) extra.getSerializable("family");
        // Runs on every creation, including recreation; the tag checks in the show methods keep
        // fragments from stacking.
        showDetailByType();
    }
}
