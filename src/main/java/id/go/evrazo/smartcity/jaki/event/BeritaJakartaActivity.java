/*
 * Shows either a list or a single-item detail fragment, chosen by the feature extra that the two
 * intent factories set. onCreate copies feature and the optional BeritaJakarta data from the
 * extras. loadContent then adds the matching fragment once, reusing one restored by its tag.
 */
package id.go.evrazo.smartcity.jaki.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.FrameBinding;

import app.res4.ViewRes;

import app.event.ui2.BeritaJakartaDetailFragment;
import app.event.ui2.BeritaJakartaFragment;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

public class BeritaJakartaActivity extends AppCompatActivity {

    private FrameBinding binding;

    private String feature;
    private BeritaJakarta berita;

    private void loadContent() {
        // feature must be non-null, because switching on a null String throws
        // NullPointerException; this happens when the intent has no extras. Any other unknown
        // value adds no fragment at all.
        switch (feature) {
            case "detail":
                showDetail(berita);
                break;
            case "list":
                showList();
                break;
        }
    }

    public static Intent newDetailIntent(Context context, BeritaJakarta berita) {
        Intent intent = new Intent();
        intent.putExtra("feature", "detail");
        // Read back with getSerializable under the same data key in onCreate.
        intent.putExtra("data", berita);

        intent.setClass(context, BeritaJakartaActivity.class);
        return intent;
    }

    public static Intent newListIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("feature", "list");

        intent.setClass(context, BeritaJakartaActivity.class);
        return intent;
    }

    private void showDetail(BeritaJakarta berita) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // List and detail use separate tags, so each lookup only finds its own fragment. A
        // restored detail keeps the item it was first created with.
        BeritaJakartaDetailFragment detail = (BeritaJakartaDetailFragment) fragmentManager.findFragmentByTag("berita_jakarta_detail");
        if (detail == null) {
            detail = BeritaJakartaDetailFragment.newInstance(berita);
            fragmentManager.beginTransaction().replace(ViewRes.container, detail, "berita_jakarta_detail").commit();
        }
    }

    private void showList() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BeritaJakartaFragment list = (BeritaJakartaFragment) fragmentManager.findFragmentByTag("berita_jakarta_list");
        // Same reuse rule as showDetail: after recreation the restored list is kept instead of
        // another being added.
        if (list== null) {
            list = BeritaJakartaFragment.newInstance();
            fragmentManager.beginTransaction().replace(ViewRes.container, list, "berita_jakarta_list").commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            feature = extras.getString("feature");
            berita = (BeritaJakarta) extras.getSerializable("data");
        }

        loadContent();
    }
}
