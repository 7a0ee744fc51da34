/*
 * Renders one category screen, chosen by the id passed to newInstance: a colored banner header, a
 * vertical list of header menu items, the category's sections, and a child fragment listing the
 * other categories. onViewCreated observes the CategoryViewModelImpl state and then asks it to
 * load the id. Each CategoryState goes through CategoryBinder, which drives the pull-to-refresh
 * spinner, passes data to showCategory and passes a message to openCategoryScreen. Taps on any
 * menu item are dispatched by MenuItemDispatcher and then logged as select-content events for
 * category_screen.
 */
package category2;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import analytics.Analytics;

import app.beranda.resource.ColorRes;
import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import app.beranda.resource.StringRes;
import app.beranda.state.CategoryState;
import app.category.viewmodel.CategoryViewModel;
import app.category.viewmodel.CategoryViewModelImpl;
import app.common3.ImageLoader;
import decor.MenuItemDecoration;
import app.feature.FeatureProviders;
import app.home.menu.MenuItemAdapter;
import app.image.options.DrawableIds;
import app.menu2.MenuItemDispatcher;
import app.pkb.dialog.ExitDialog;
import sections.SectionPagerAdapter;
import ui.binding3.HomeContentBinding;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Category;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Section;

import java.util.List;

public class CategoryFragment extends Fragment implements CategoryView  {

    /**
     * Read from the arguments in onCreate and used for loading, refreshing and choosing the
     * section layout; stays null when the fragment has no arguments.
     */
    private String categoryId;
    private HomeContentBinding binding;
    private CategoryViewModel viewModel;

    private MenuItemDispatcher tracker;
    private Analytics analytics;

    public static CategoryFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CategoryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString("category_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = HomeContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        viewModel = new ViewModelProvider(this).get(CategoryViewModelImpl.class);
        tracker = new MenuItemDispatcher(requireActivity());
        binding.icon.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::render);
        // The observer is registered before load, so the states that load produces reach render.
        viewModel.load(categoryId);

        showOtherCategories();
    }

    private void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Pull-to-refresh reloads the same id; the spinner clears once a state with progress false
     * reaches setLoading.
     */
    private void onRefresh() {
        viewModel.refresh(categoryId);
    }

    /**
     * Title, subtitle, image and colors all come from the category and its banner.
     */
    public void bindHeader(Category category) {
        binding.titleText.setText(category.getTitle());
        binding.subtitle.setText(category.getSubTitle());

        ImageLoader.loadNoCache(binding.banner, category
                .getBanner().getImageUrl(), DrawableIds.BANNER_PLACEHOLDER);
        // The background is set only when the banner supplies a color; otherwise the view keeps
        // the background it already had.
        Integer titleColor = category.getBanner().getBackgroundColor();
        if (titleColor != null) {
            binding.banner.setBackgroundColor(titleColor);
        }
        // Dark banners get the on-dark tint for the back icon and on-dark title and subtitle
        // colors, and light banners get the on-light set, so the text contrasts with the banner.
        boolean isDarkTheme = category.getBanner().isDark();
        if (isDarkTheme) {
            binding.icon.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), ColorRes.ICON_TINT_ON_DARK)));
            binding.titleText.setTextColor(ContextCompat.getColor(requireActivity(),
                    ColorRes.TITLE_ON_DARK));
            binding.subtitle.setTextColor(ContextCompat.getColor(requireActivity(),
                    ColorRes.SUBTITLE_ON_DARK));
        } else {
            binding.icon.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), ColorRes.ICON_TINT_ON_LIGHT)));
            binding.titleText.setTextColor(ContextCompat.getColor(requireActivity(),
                    ColorRes.TITLE_ON_LIGHT));
            binding.subtitle.setTextColor(ContextCompat.getColor(requireActivity(),
                    ColorRes.SUBTITLE_ON_LIGHT));
        }

    }

    private void onItemClick(MenuItem item, int pos) {
        openMenuItem(item);
    }

    private void openMenuItem(MenuItem item) {
        tracker.dispatch(item);
        trackEvent(item.getAnalyticEvent());
    }

    private void trackEvent(AnalyticEvent analyticEvent) {
        if (analyticEvent != null) {
            analytics.logSelectContent(analyticEvent.getId(), analyticEvent.getType(), "category_screen");
        }
    }

    public void bindMenuItems(List<MenuItem> menuList) {
        // A new layout manager and adapter replace the old ones on every bind.
        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false));
        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(menuList,
                this::onItemClick);
        // Old decorations are removed first; without this, each new state would stack another
        // MenuItemDecoration on the same list.
        while (binding.list.getItemDecorationCount() > 0) {
            binding.list.removeItemDecorationAt(0);
        }
        binding.list.addItemDecoration(new MenuItemDecoration(
                requireActivity(), menuList));
        binding.list.setAdapter(menuItemAdapter);
    }

    /***
     * Bind many sections at category screen.
     * @param sectionList whose sections that will bind
     */
    public void bindSections(List<Section> sectionList) {
        // The header container is cleared so a rebind replaces the section views rather than
        // appending to them.
        binding.header.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(requireContext());

        // For the id kemitraan, all sections show as tabs over a ViewPager2 with one page per
        // section, and the method returns before building stacked section views; a null or empty
        // list leaves the header empty.
        if (isPartnership()) {
            if (sectionList != null && !sectionList.isEmpty()) {
                View sectionView = inflater.inflate(
                        LayoutRes.SECTION_TABS, binding.header, false);
                TextView titleView = sectionView.findViewById(IdRes.TITLE);
                titleView.setText(getString(StringRes.TABS_TITLE));

                TabLayout tabLayout = sectionView.findViewById(IdRes.TAB_LAYOUT);
                ViewPager2 viewPager = sectionView.findViewById(IdRes.VIEW_PAGER);

                // The pages are child fragments of this fragment and follow its lifecycle.
                SectionPagerAdapter pagerAdapter = new SectionPagerAdapter(
                        getChildFragmentManager(), getLifecycle(), sectionList);
                viewPager.setAdapter(pagerAdapter);

                // The mediator names each tab from the pager adapter's title for that position,
                // and attach links the tabs to the pages.
                new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                        configureTab(pagerAdapter, tab, position)).attach();

                binding.header.addView(sectionView);
            }

            return;
        }

        // Other categories stack one header view per section, each with its own icon, title,
        // subtitle and vertical menu list.
        for (Section section: sectionList) {
            // A divider is inflated for every section but added only for kesehatan and
            // karir-dan-usaha, after each section including the last; for example, three sections
            // give six child views there and three elsewhere.
            View divider = inflater.inflate(LayoutRes.SECTION_DIVIDER, binding.header, false);

            View sectionView = inflater.inflate(LayoutRes.SECTION_HEADER, binding.header, false);
            ImageView icon = sectionView.findViewById(IdRes.ICON);
            // A missing or empty icon URL, title or description hides that view instead of leaving
            // a blank gap.
            if (section.getIconUrl() != null && !section.getIconUrl().isEmpty()) {
                ImageLoader.loadNoCache(icon, section.getIconUrl(), DrawableIds.ICON_PLACEHOLDER);
            } else {
                icon.setVisibility(View.GONE);
            }

            TextView title = sectionView.findViewById(IdRes.TITLE);
            if (section.getTitle() != null && !section.getTitle().isEmpty()) {
                title.setText(section.getTitle());
            } else {
                title.setVisibility(View.GONE);
            }

            TextView subtitle = sectionView.findViewById(IdRes.SUBTITLE);
            if (section.getDescription() != null && !section.getDescription().isEmpty()) {
                subtitle.setText(section.getDescription());
            } else {
                subtitle.setVisibility(View.GONE);
            }

            RecyclerView menuListView = sectionView.findViewById(IdRes.LIST);
            menuListView.setLayoutManager(new LinearLayoutManager(requireActivity(),
                    RecyclerView.VERTICAL, false));
            MenuItemAdapter menuItemAdapter = new MenuItemAdapter(section.getMenuList(),
                    this::onSectionItemClick);
            // Each section list is a newly inflated view, so one decoration is added without
            // clearing first.
            menuListView.addItemDecoration(new MenuItemDecoration(
                    requireActivity(), section.getMenuList()));
            menuListView.setAdapter(menuItemAdapter);

            binding.header.addView(sectionView);
            if (isHealthOrCareer()) {
                binding.header.addView(divider);
            }
        }

    }

    private static void configureTab(@NonNull SectionPagerAdapter pagerAdapter,
                                     @NonNull TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getTitle(position));
    }

    private void onSectionItemClick(MenuItem item, int pos) {
        openMenuItem(item);
    }

    private boolean isHealthOrCareer() {
        return "kesehatan".equals(categoryId) || "karir-dan-usaha".equals(categoryId);
    }

    private boolean isPartnership() {
        return "kemitraan".equals(categoryId);
    }

    /**
     * Looks up the child fragment by tag first; when the fragment manager restores children, as on
     * rotation, the existing one is found and no second copy is added to the container.
     */
    private void showOtherCategories() {
        FragmentManager menuCategoryManager = getChildFragmentManager();
        MenuCategoryOtherFragment menuCategoryFragment = (MenuCategoryOtherFragment) menuCategoryManager
                .findFragmentByTag("menu_category_other");
        if (menuCategoryFragment == null) {
            menuCategoryFragment = MenuCategoryOtherFragment.newInstance();
            menuCategoryManager.beginTransaction()
                    .replace(IdRes.CONTAINER, menuCategoryFragment,"menu_category_other")
                    .commit();
        }
    }

    /**
     * Binds the header first, then the header menu list, then the sections.
     */
    @Override
    public void showCategory(Category category) {
        bindHeader(category);
        bindMenuItems(category.getHeaderMenuList());
        bindSections(category.getSectionList());
    }

    @Override
    public void setLoading(boolean loading) {
        binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void render(CategoryState state) {
        CategoryBinder.bind(this, state);
    }

    /**
     * Shows the state's message in an ExitDialog tagged menu-category, on the parent fragment
     * manager.
     */
    @Override
    public void openCategoryScreen(String message) {
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "menu-category");
    }
}
