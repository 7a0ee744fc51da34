package id.go.evrazo.smartcity.jaki.jaksiaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.itemlist.ItemListViewModel;

import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import model.ContactListViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stub.StubServer;

/**
 * The contact list's loading and search, as its screen drives them: the contacts come from the
 * server's emergency-contacts list, and the search filters them by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListSearchTest {

    private static Map<String, Object> contact(String id, String name, String phone) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("id", id);
        contact.put("name", name);
        contact.put("phone", phone);
        return contact;
    }

    private static List<String> names(ContactListViewState state) {
        return state.getContactItems().stream().map(ContactItem::getName).collect(Collectors.toList());
    }

    @Test
    public void theSearchFiltersTheLoadedContactsByNameAndAnEmptyQueryShowsThemAll() {
        UiDriver ui = new UiDriver();
        StubServer server = StubServer.start();
        server.reset();
        server.collection("emergency_contacts").add(contact("1", "Ambulans", "118"));
        server.collection("emergency_contacts").add(contact("2", "Pemadam Kebakaran", "113"));
        server.collection("emergency_contacts").add(contact("3", "Polisi", "110"));
        ItemListViewModel viewModel = new ItemListViewModel(RuntimeEnvironment.getApplication());

        // A search before the contacts arrive changes nothing.
        viewModel.filter("pol");
        ContactListViewState[] state = new ContactListViewState[1];
        viewModel.observeState().observeForever(value -> state[0] = value);
        ui.settle();

        assertEquals(List.of("Ambulans", "Pemadam Kebakaran", "Polisi"), names(state[0]));
        assertEquals("118", state[0].getContactItems().get(0).getPhone());

        viewModel.filter("KEBAKARAN");
        ui.settle();
        assertEquals(List.of("Pemadam Kebakaran"), names(state[0]));

        viewModel.filter("");
        ui.settle();
        assertEquals(3, names(state[0]).size());

        viewModel.filter("taksi");
        ui.settle();
        assertEquals(List.of(), names(state[0]));
        viewModel.showAll();
        ui.settle();
        assertEquals(3, names(state[0]).size());
        assertNull(state[0].getErrorMessage());
    }

    @Test
    public void theRouteListsTheEmergencyContactsAndATapDialsOne() {
        UiDriver ui = new UiDriver();
        StubServer server = StubServer.start();
        server.reset();
        server.collection("emergency_contacts").add(contact("1", "Ambulans", "118"));
        server.collection("emergency_contacts").add(contact("2", "Polisi", "110"));

        ui.start(UiDriver.view("jaki:///feature/siaga"));
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Ambulans", "Polisi")));
        ui.tap("Polisi");

        assertEquals("tel:110", String.valueOf(ui.external.get(ui.external.size() - 1).getData()));
    }
}
