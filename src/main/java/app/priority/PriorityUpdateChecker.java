package app.priority;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.common3.AppVersion;
import app.common3.SemVer;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.PriorityUpdate;

/**
 * Reads the priority update that the app's setting announces: JSON with title, message, url and
 * version, kept under priority_update in the "remote_config" preferences (where the remote settings
 * are kept once fetched), else the built-in priority_update string. It applies when this install is older than its version, or
 * when it names no version.
 */
public final class PriorityUpdateChecker {

    private static final Logger LOG = LoggerFactory.getLogger(PriorityUpdateChecker.class);

    public static PriorityUpdateStatus check(Context context) {
        String json = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .getString("priority_update", context.getString(R.string.priority_update));
        if (json.trim().isEmpty()) {
            return new PriorityUpdateStatus(true, null);
        }
        final PriorityUpdate update;
        try {
            update = new Gson().fromJson(json, PriorityUpdate.class);
        } catch (JsonParseException e) {
            LOG.warn("Invalid priority update setting", e);
            return new PriorityUpdateStatus(false, null);
        }
        if (update == null) {
            return new PriorityUpdateStatus(true, null);
        }
        String installed = AppVersion.getVersionName(context);
        if (update.getVersion() != null && installed != null) {
            try {
                // The update no longer applies once the install is at its version or newer.
                if (!Boolean.TRUE.equals(new SemVer(update.getVersion()).isNewerThan(installed))) {
                    return new PriorityUpdateStatus(true, null);
                }
            } catch (IllegalArgumentException e) {
                LOG.warn("Invalid priority update version: {}", update.getVersion());
                return new PriorityUpdateStatus(false, null);
            }
        }
        return new PriorityUpdateStatus(true, update);
    }
}
