/*
 * Fixed list of the three map cards shown in the horizontal strip. Each card pairs a drawable, a
 * title, a short description and the web page it opens.
 */
package id.go.evrazo.smartcity.jaki.corona.view;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.corona.model.CoronaMapItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private and final; it holds only a static factory.
 */
final class CoronaMapList {
    public static List<CoronaMapItem> getMapList() {
        // Builds a new ArrayList on each call, so each adapter gets its own list. The order of the
        // add calls is the order the cards appear.
        List<CoronaMapItem> list = new ArrayList<>();
        list.add(new CoronaMapItem(R.drawable.img_corona_map_case,
                "PETA KASUS",
                "Peta kasus COVID-19 Jakarta",
                "https://corona.evrazo.go.id/id/peta-kasus"));
        list.add(new CoronaMapItem(R.drawable.img_corona_map_cronology,
                "PETA KRONOLOGIS",
                "Lihat kronologi kasus COVID-19",
                "https://corona.evrazo.go.id/id/peta-kronologis"));
        list.add(new CoronaMapItem(R.drawable.img_corona_map_sebaran,
                "PETA PERSEBARAN",
                "Kelurahan terdampak COVID-19",
                "https://corona.evrazo.go.id/id/peta-persebaran"));
        return list;
    }
}
