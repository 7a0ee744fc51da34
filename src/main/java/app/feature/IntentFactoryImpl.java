/*
 * Maps each IntentFactory method onto a concrete Activity. Most methods delegate to a static
 * factory on the target Activity. getHomeIntent and getVerifyIdIntent build their Intent directly
 * instead.
 */
package app.feature;

import android.content.Context;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.checkvaccine.VaccineStatusActivity;
import id.go.evrazo.smartcity.jaki.editprofile.EditProfileActivity;
import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.event.EventMainActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.myreport.LaporanSayaActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanBaruActivity;
import id.go.evrazo.smartcity.jaki.userpin.CheckPinActivity;
import id.go.evrazo.smartcity.jaki.verifyid.VerifyIdMainActivity;

public class IntentFactoryImpl implements IntentFactory {
    @Override
    public Intent getMainIntent(Context context) {
        // The main intent and the home-return intent come from two different HomeActivity
        // factories, so the two are not interchangeable.
        return HomeActivity.createHomeIntent(context);
    }

    @Override
    public Intent getHomeReturnIntent(Context context) {
        // Built by HomeActivity.createActivityIntent, unlike getMainIntent's createHomeIntent.
        return HomeActivity.createActivityIntent(context);
    }

    @Override
    public Intent getHomeIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing HomeActivity and
        // hands the intent to that instance through onNewIntent rather than creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public Intent getVerifyIdIntent(Context context) {
        Intent intent = new Intent();
        // An explicit Intent with no flags or extras, so the target starts as a new activity on
        // the current task.
        intent.setClass(context, VerifyIdMainActivity.class);
        return intent;
    }

    @Override
    public Intent getHomeRootIntent(Context context) {
        // The home-root intent is produced by HomeActivity.createProfileIntent.
        return HomeActivity.createProfileIntent(context);
    }

    @Override
    public Intent getEventMainIntent(Context context) {
        return EventMainActivity.newIntent(context);
    }

    @Override
    public Intent getEventDetailIntent(Context context, String eventId) {
        return EventDetailActivity.newIntent(context, eventId);
    }

    @Override
    public Intent getMyReportsIntent(Context context) {
        return LaporanSayaActivity.newIntent(context);
    }

    @Override
    public Intent getReportDetailIntent(Context context, String reportId) {
        return DetailLaporanActivity.createIntent(context, reportId);
    }

    @Override
    public Intent getNewReportIntent(Context context) {
        return LaporanBaruActivity.createIntent(context);
    }

    @Override
    public Intent getCheckPinIntent(Context context) {
        return CheckPinActivity.createIntent(context);
    }

    @Override
    public Intent getEditProfileIntent(Context context) {
        return EditProfileActivity.newIntent(context);
    }

    @Override
    public Intent getVaccineStatusIntent(Context context) {
        return VaccineStatusActivity.newIntent(context);
    }
}
