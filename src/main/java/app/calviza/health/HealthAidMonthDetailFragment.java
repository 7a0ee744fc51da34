/*
 * Shows one month of health-aid payment detail for one person: name, masked NIK, avatar, the
 * psnoka value, the period and the amount. The month item, detail item and family info travel in
 * the arguments bundle as Serializable values; they are read back in onCreate and bound once the
 * view exists. Pull-to-refresh runs the same binding again on the stored arguments and does not
 * fetch anything. The content frame stays hidden unless both the month name and the NIK are
 * present.
 */
package app.calviza.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding6.FrameRefreshBinding;
import app.common3.ImageLoader;
import app.common3.NumberMasker;
import app.image.options.DrawableIds;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthDetailItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthItem;

public class HealthAidMonthDetailFragment extends Fragment {
    /**
     * Read from arguments in onCreate; bindMonthDetail dereferences monthItem and monthDetail, so
     * newInstance must be given non-null items.
     */
    private BantuanKesehatanMonthItem monthItem;
    private BantuanKesehatanMonthDetailItem monthDetail;
    private FamilyInfo familyInfo;
    /**
     * Created in onCreate, so it exists before onViewCreated runs the first bind.
     */
    private NumberMasker formatter;
    /**
     * Display strings derived from the arguments and recomputed on every bind.
     */
    private String amountText;
    private String valueText;
    private String periodText;

    private FrameRefreshBinding binding;

    private void bindMonthDetail() {
        // Runs on first display and as the refresh listener; since no loading happens, the spinner
        // is turned off right away.
        binding.contentRefresh.setRefreshing(false);
        // If either the month name or the NIK is null, nothing is bound and the frame keeps the
        // GONE set in onViewCreated.
        if(monthItem.getBulan() != null && monthDetail.getNik() != null) {
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.textOne.setText(monthDetail.getName());
            binding.textTwo.setText(formatter.mask(monthDetail.getNik()));
            ImageLoader.loadThumbnail(binding.imageView, monthDetail.getAvatarUrl(), DrawableIds.avatarPlaceholder);
            binding.textFour.setText(monthDetail.getPsnoka());
            // The period is the month name, a space, then the detail's year.
            periodText = monthItem.getBulan() + " " + monthDetail.getYears();
            // replaceAll takes a regex, but "/bulan" has no special characters, so every literal
            // occurrence is removed. For example, "150.000/bulan" becomes "150.000", and the
            // amount shows as "Rp150.000".
            valueText = monthItem.getNominal().replaceAll("/bulan", "");
            amountText = "Rp" + valueText;
            binding.textThree.setText(periodText);
            binding.textFive.setText(amountText);
        }
    }

    public HealthAidMonthDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HealthAidMonthDetailFragment.
     */
    public static HealthAidMonthDetailFragment newInstance(FamilyInfo familyInfo,
                                                 BantuanKesehatanMonthItem monthItem,
                                                 BantuanKesehatanMonthDetailItem monthDetail) {
        Bundle args = new Bundle();
        // These keys must match the getSerializable keys read in onCreate.
        args.putSerializable("item", monthItem);
        args.putSerializable("detail", monthDetail);
        args.putSerializable("familyInfo", familyInfo);
        HealthAidMonthDetailFragment fragment = new HealthAidMonthDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = new NumberMasker();
        Bundle args = requireArguments();
        monthItem = (BantuanKesehatanMonthItem) args.getSerializable("item");
        monthDetail = (BantuanKesehatanMonthDetailItem) args.getSerializable("detail");
        familyInfo = (FamilyInfo) args.getSerializable("familyInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FrameRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden first, so an incomplete record leaves the frame empty instead of showing unbound
        // views.
        binding.frameLayout.setVisibility(View.GONE);
        binding.contentRefresh.setOnRefreshListener(this::bindMonthDetail);
        bindMonthDetail();
    }
}
