/*
 * Screen of corona shortcuts: a horizontal strip of map cards, plus buttons that either open a web
 * page or start a phone call. Each button action is also logged to Analytics. Views are not bound
 * here; the CoronaHomeFragment_ subclass returned by newInstance assigns mapRecyclerView and
 * connects each button to the matching protected handler. onActivityCreated then sets up the strip
 * and creates analytics, so any handler that calls trackAction depends on it having run first.
 * Pages open through WebLauncherUtil, from either a string resource or a card's url. Calls remove
 * spaces and hyphens from a string resource and then build a tel: URI.
 */
package id.go.evrazo.smartcity.jaki.corona.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.corona.adapter.CoronaMapAdapter;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;
import id.go.evrazo.smartcity.jaki.utils.WebLauncherUtil;

public class CoronaHomeFragment extends Fragment {
    private Analytics analytics;

    protected RecyclerView mapRecyclerView;

    public static CoronaHomeFragment newInstance() {
        Bundle args = new Bundle();

        // Builds the subclass rather than this class, because only the subclass binds
        // mapRecyclerView and the click handlers. A plain CoronaHomeFragment would reach
        // onActivityCreated with mapRecyclerView still null.
        CoronaHomeFragment fragment = new CoronaHomeFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A horizontal layout with reverseLayout false places the map cards side by side in list
        // order and scrolls sideways.
        mapRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        initMapView();

        // Every handler below calls analytics.trackAction, so each one depends on this assignment.
        // The feature view is logged once each time onActivityCreated runs.
        analytics = Analytics.newInstance(this.getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_corona_web);
    }

    private void initMapView() {
        // Tapping a card opens that card's own url through the same launcher the buttons use.
        CoronaMapAdapter adapter = new CoronaMapAdapter(CoronaMapList.getMapList(), (content, position) -> {
            openWebApp(content.getUrl());
        });
        mapRecyclerView.setAdapter(adapter);

    }

    /**
     * Each call handler reads its number from a string resource and dials it through call. It then
     * logs an action under the corona web category, and that action is tied to the entry.
     */
    protected void coronaCall1() {
        call(getString(R.string.corona_call_1));
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_call_112);
    }

    protected void coronaCall2() {
        call(getString(R.string.corona_call_2));
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_call_081112);
    }

    protected void coronaCall3() {
        call(getString(R.string.corona_call_3));
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_call_081388);
    }

    /**
     * Each web handler opens the page for its url string resource and then logs its action under
     * the same corona web category.
     */
    protected void coronaDataPantauanClicked() {
        openWebApp(R.string.corona_data_pantauan_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_data_pemantauan);
    }

    protected void coronaDataCalvizaClicked() {
        openWebApp(R.string.corona_data_calviza_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_data_calviza);
    }

    protected void coronaDataVisualisasiClicked() {
        openWebApp(R.string.corona_data_visualisasi_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_data_visualisasi);
    }

    protected void faqButtonClicked() {
        openWebApp(R.string.corona_faq_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_faq);
    }

    protected void calvizaInfoButtonClicked() {
        openWebApp(R.string.corona_calviza_info_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_info_calviza);
    }

    protected void ksbbButtonClicked() {
        openWebApp(R.string.corona_ksbb_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_ksbb);
    }

    protected void perizinanMasukButtonClicked() {
        openWebApp(R.string.corona_perizinan_masuk_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_izin_keluar_masuk);
    }

    protected void selfTestButtonClicked() {
        openWebApp(R.string.corona_self_test_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_cek_dinkes);
    }

    protected void hospitalButtonClicked() {
        openWebApp(R.string.corona_hospital_list_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_kontak_rs);
    }

    protected void publicationButtonClicked() {
        openWebApp(R.string.corona_publication_url);
        analytics.trackAction(R.string.analytics_category_corona_web, R.string.analytics_action_corona_kontak_rs);
    }

    /**
     * Turns the resource into text and passes it on, so both overloads reach the same
     * WebLauncherUtil call.
     */
    public void openWebApp(@StringRes int urlRes) {
        openWebApp(getString(urlRes));
    }

    public void openWebApp(String url) {
        WebLauncherUtil.openGoogleChromeTab(getActivity(), url);
    }


    private void call(String rawNumber) {
        // The regex removes every space and every hyphen. For example, "021 555-01" becomes
        // "02155501" before it goes into the tel: URI.
        String phoneNumber = rawNumber.replaceAll("[ \\-]","");
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // startActivity throws ActivityNotFoundException when no installed app handles the tel:
        // URI. In that case the user sees a toast and the app does not crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(this.getActivity(), R.string.message_no_suitable_app);
        }
    }
}
