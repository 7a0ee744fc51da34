/*
 * Runs a two-step flow in one container: a period fragment first, then an input fragment, then a
 * hand-off to RegionalDetailActivity. The nop and TaxType come from the intent built by newIntent
 * and are kept in fields, because updateConfig later stamps them onto the SetmaConfig it receives.
 * The activity implements SetmaPeriodHost, so the hosted fragments call submitPeriod and
 * updateConfig to move the flow forward.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import app.tax.payment.SetmaInputFragment;
import app.tax.payment.SetmaPeriodFragment;
import app.tax.payment.SetmaPeriodHost;

import app.res7.TextResIds;

import app.ui.binding10.IncludedBarFrameBinding;

public class SetmaActivity extends AppCompatActivity implements SetmaPeriodHost {
    private IncludedBarFrameBinding binding;
    private String nop;
    private TaxType taxType;
    private static final String TAG_SETMA_PERIOD = "setma_period";
    private static final String TAG_SETMA_VALUE = "setma_value";

    private void loadInitialFragment() {
        showPeriodFragment();
    }

    private void showPeriodFragment() {
        FragmentManager fm = getSupportFragmentManager();
        SetmaPeriodFragment setmaPeriodFragment =
                (SetmaPeriodFragment) fm.findFragmentByTag(TAG_SETMA_PERIOD);
        if (setmaPeriodFragment == null) {
            setmaPeriodFragment =
                    SetmaPeriodFragment.newInstance(nop, taxType);

            // Committed without addToBackStack, so this first fragment forms the base of the
            // container and creates no back-stack entry.
            fm.beginTransaction().replace(binding.contentFrame.getId(),
                    setmaPeriodFragment, TAG_SETMA_PERIOD).commit();
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static Intent newIntent(Context context, String nop, TaxType taxType) {
        Intent intent = new Intent();
        intent.putExtra("nop", nop);
        intent.putExtra("taxType", taxType);
        intent.setClass(context, SetmaActivity.class);
        return intent;
    }

    @Override
    public void submitPeriod(String nop, Period period) {
        FragmentManager fm = getSupportFragmentManager();
        SetmaInputFragment setmaInputFragment =
                (SetmaInputFragment) fm.findFragmentByTag(TAG_SETMA_VALUE);
        if (setmaInputFragment == null) {
            setmaInputFragment = SetmaInputFragment.newInstance();
            // Added to the back stack, so after one submitPeriod the count is 1. A second call
            // finds the tag and adds nothing.
            fm.beginTransaction().replace(binding.contentFrame.getId(),
                    setmaInputFragment, TAG_SETMA_VALUE)
                    .addToBackStack(null).commit();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops here only when more than one entry exists. After a single submitPeriod the count is
        // 1, and 1 > 1 is false, so super.onBackPressed handles the press.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IncludedBarFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.includedBar.imageView.setOnClickListener(this::onBackClicked);
        // This call runs the override below, which writes to binding, so it must come after
        // binding is assigned.
        setTitle(TextResIds.setmaDetailTitle);

        Bundle bundle = getIntent().getExtras();
        nop = bundle.getString("nop");
        taxType = (TaxType) bundle.getSerializable("taxType");

        loadInitialFragment();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        binding.includedBar.textView.setText(titleId);
    }

    @Override
    public void updateConfig(SetmaConfig conf) {
        // Changes the caller's conf in place before it goes into the intent. This activity is not
        // finished, so going back from the detail screen returns here.
        conf.setNop(nop);
        conf.setTaxType(taxType);

        Intent intent = RegionalDetailActivity.newSetmaIntent(this, conf);
        startActivity(intent);
    }
}
