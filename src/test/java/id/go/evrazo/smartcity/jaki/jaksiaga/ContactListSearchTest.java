/*
 * Opens the siaga deep link against a freshly reset StubServer and checks the contact names it
 * lists. It then types into the toolbar search to check how the list narrows and comes back, and
 * taps a contact to check the number dialled.
 */
package id.go.evrazo.smartcity.jaki.jaksiaga;

import static org.junit.Assert.assertEquals;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;

/**
 * The emergency contacts, from the "siaga" route (stubs/server/data/health.json): the list, a
 * tapped contact's call, and the search of the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListSearchTest {

    private static final List<String> ALL = List.of("Ambulans Gawat Darurat", "Pemadam Kebakaran", "Polisi", "Layanan Darurat Kota");

    @Test
    public void theRouteListsTheContactsTheSearchFiltersThemAndATapDialsOne() {
        UiDriver ui = new UiDriver();
        StubServer.start().reset();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/siaga"));
        // The first four texts are the contact names in order; any text after them is not checked
        // here.
        assertEquals(ALL, ui.texts().subList(0, 4));

        ui.tap("id/health_icon_view_id");
        ui.type("id/search_src_text", "KEBAKARAN");
        // The typed query shows among the texts after its one match, and the uppercase query still
        // finds "Pemadam Kebakaran".
        assertEquals(List.of("Pemadam Kebakaran", "KEBAKARAN"), ui.texts());
        ui.type("id/search_src_text", "taksi");
        // A query that matches no contact leaves only the typed text.
        assertEquals(List.of("taksi"), ui.texts());
        ui.type("id/search_src_text", "");
        // Clearing the query brings back all four contacts with nothing else on screen.
        assertEquals(ALL, ui.texts());

        ui.tap("Polisi");
        // The newest entry of ui.external must carry the tapped contact's tel: URI as its data.
        assertEquals("tel:110", String.valueOf(ui.external.get(ui.external.size() - 1).getData()));
    }
}
