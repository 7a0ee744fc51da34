// Stand-in for the Places SDK (com.google.android.libraries.places), which Robolectric lacks:
// builds the intent of the place search screen and reads its answer.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_PLACE = "places.place";
    static final String EXTRA_STATUS = "places.status";
    static final String EXTRA_MODE = "places.mode";
    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_QUERY = "places.query";
    static final String EXTRA_BOUNDS = "places.bounds";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR, "no status in the result");
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String initialQuery;
        private RectangularBounds locationRestriction;
        private RectangularBounds locationBias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        public IntentBuilder setInitialQuery(String query) {
            initialQuery = query;
            return this;
        }

        public IntentBuilder setLocationRestriction(RectangularBounds bounds) {
            locationRestriction = bounds;
            return this;
        }

        public IntentBuilder setLocationBias(RectangularBounds bounds) {
            locationBias = bounds;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_MODE, mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            intent.putStringArrayListExtra(EXTRA_FIELDS, names);
            intent.putExtra(EXTRA_QUERY, initialQuery);
            RectangularBounds bounds = locationRestriction != null ? locationRestriction : locationBias;
            if (bounds != null) {
                intent.putExtra(EXTRA_BOUNDS, new double[]{bounds.getSouthwest().latitude, bounds.getSouthwest().longitude,
                        bounds.getNortheast().latitude, bounds.getNortheast().longitude});
                intent.putExtra(EXTRA_BOUNDS + ".restricted", locationRestriction != null);
            }
            return intent;
        }
    }
}
