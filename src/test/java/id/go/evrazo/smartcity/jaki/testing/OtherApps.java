package id.go.evrazo.smartcity.jaki.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import stub.StubServer;

/**
 * The apps outside this one that a person uses on the phone, as far as the app hands them work:
 * Google's account picker answers with the account of the "google.account" property, a camera app's
 * video capture with the file of the "camera.video" property, and a browser given a page of the
 * server stand-in follows its redirect back into the app. Without the property the intent stays
 * outside the app.
 */
final class OtherApps {

    private OtherApps() {
    }

    /** What the outside app answers to an intent started for a result, or null when it stays outside. */
    static ActivityResult result(Application app, Intent intent) throws IOException {
        String account = System.getProperty("google.account");
        if (GoogleSignInClient.ACTION_SIGN_IN.equals(intent.getAction()) && account != null) {
            String name = account.contains("@") ? account.substring(0, account.indexOf('@')) : account;
            return new ActivityResult(Activity.RESULT_OK,
                    new GoogleSignInAccount(account, name, "google-code:" + account).toResultIntent());
        }
        String video = System.getProperty("camera.video");
        if (MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction()) && video != null) {
            // The camera app keeps the video and grants the app a content uri of it (the app asks for no EXTRA_OUTPUT).
            File copy = new File(app.getCacheDir(), "camera/" + new File(video).getName());
            copy.getParentFile().mkdirs();
            Files.copy(new File(video).toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            Uri output = androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".provider", copy);
            return new ActivityResult(Activity.RESULT_OK, new Intent().setData(output)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
        return null;
    }

    /**
     * The intent that a browser hands back to the app for a page of the server stand-in that it
     * was given, when the page redirects to an address that an activity of the app handles; else null.
     */
    static Intent redirect(Application app, Intent intent) throws IOException {
        Uri page = intent.getData();
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || page == null
                || !"127.0.0.1".equals(page.getHost()) || page.getPort() != StubServer.PORT) {
            return null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        int status = connection.getResponseCode();
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        if (status / 100 != 3 || location == null) {
            return null;
        }
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(java.net.URI.create(page.toString()).resolve(location).toString()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = app.getPackageManager().resolveActivity(back, 0);
        return info != null && app.getPackageName().equals(info.activityInfo.packageName) ? back : null;
    }
}
