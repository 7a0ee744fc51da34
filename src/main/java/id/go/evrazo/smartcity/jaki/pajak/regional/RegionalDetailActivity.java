/*
 * Shows one of two detail screens in a single container, chosen by which extras the launching
 * intent carries. newSkpdIntent supplies a nop string and a TaxType, which lead to an
 * SkpdFragment. newSetmaIntent supplies a SetmaConfig under the key "skpdConfig", which leads to a
 * SetmaFragment. onCreate reads all three extras into fields before calling showFragments, and
 * showSkpdDetail relies on that order because it reads taxType from its field. Each fragment is
 * looked up by tag first, so a recreated activity reuses the restored fragment instead of adding a
 * second one.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import app.tax.payment.SetmaFragment;
import app.tax.payment.SkpdFragment;

import app.res7.TextResIds;

import app.ui.binding10.PanelFrameAltBinding;

public class RegionalDetailActivity extends AppCompatActivity {
    private PanelFrameAltBinding binding;
    private String skpdNop;
    private SetmaConfig skpdConfig;
    private TaxType taxType;

    private void showFragments() {
        // The two checks run independently. If an intent carried both kinds of extras, the Setma
        // replace would be committed last, and its title and fragment would end up showing.
        if (skpdNop != null) {
            showSkpdDetail(skpdNop);
        }

        if (skpdConfig != null) {
            showSetmaDetail(skpdConfig);
        }
    }

    private void showSetmaDetail(SetmaConfig conf) {
        // The title is set before the tag lookup, so it is applied again on every onCreate, even
        // when the fragment already exists.
        binding.headerLayout.textView.setText(TextResIds.setmaDetailTitle);
        FragmentManager fm = getSupportFragmentManager();
        SetmaFragment fragment = (SetmaFragment) fm.findFragmentByTag("setma_detail");

        if (fragment == null) {
            fragment = SetmaFragment.newInstance(conf);
            fm.beginTransaction().replace(binding.containerView.getId(), fragment, "setma_detail").commit();
        }
    }

    private void showSkpdDetail(String nop) {
        binding.headerLayout.textView.setText(TextResIds.skpdDetailTitle);
        FragmentManager fm = getSupportFragmentManager();
        SkpdFragment fragment = (SkpdFragment) fm.findFragmentByTag("skpd_detail");

        if (fragment == null) {
            fragment = SkpdFragment.newInstance(nop, taxType);
            fm.beginTransaction().replace(binding.containerView.getId(), fragment, "skpd_detail").commit();
        }
    }

    private void closeScreen(View view) {
        finish();
    }

    public static Intent newSetmaIntent(Context context, SetmaConfig conf) {
        Intent intent = new Intent();
        intent.setClass(context, RegionalDetailActivity.class);
        intent.putExtra("skpdConfig", conf);
        return intent;
    }

    public static Intent newSkpdIntent(Context context, String nop, TaxType taxType) {
        Intent intent = new Intent();
        intent.setClass(context, RegionalDetailActivity.class);
        intent.putExtra("skpdNop", nop);
        intent.putExtra("taxType", taxType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PanelFrameAltBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the intent must carry extras. A missing key
        // only yields null, and that null is how showFragments tells the two modes apart.
        skpdNop = bundle.getString("skpdNop");
        taxType = (TaxType) bundle.getSerializable("taxType");
        skpdConfig = (SetmaConfig) bundle.getSerializable("skpdConfig");

        binding.headerLayout.imageView.setOnClickListener(this::closeScreen);

        showFragments();
    }
}
