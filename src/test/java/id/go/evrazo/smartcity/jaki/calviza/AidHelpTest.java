/*
 * Checks the help panels of the aid screens under Robolectric. Each test signs in on fresh stub
 * data, opens an aid screen, taps its help entry and then the panel's rows. Rows that leave the
 * app are checked by the data of the newest intent recorded in ui.external. Each assertion
 * therefore reads only the intent of the tap just before it, and the order of taps matters.
 */
package id.go.evrazo.smartcity.jaki.calviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.StubServer;

/**
 * The aid screens' help: a family's programmes (what the family form opens) lead to the contact
 * panel of their category (ContactFragment for education, ContactFragment2 otherwise), whose rows
 * call, open the website, the email and the contact page; the food security screen leads to the
 * hotline panel and its two numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class AidHelpTest {

    private UiDriver ui;

    /**
     * Resets the stub server before launching, so the app loads the starting data, and signs in
     * only once the first activity is up.
     */
    @Before
    public void setUp() {
        ui = new UiDriver();
        StubServer.start().reset();
        ui.launch();
        Accounts.signIn(ui);
    }

    /** The screen that the family form opens for warga's family in that category. */
    private void openFamily(FamilyInfo.Category category) {
        // These are the signed-in user's family fields. Only the category differs between tests,
        // and it decides which help panel opens.
        FamilyInfo info = new FamilyInfo();
        info.setKk("3171010101850001");
        info.setName("Warga Kota");
        info.setNik("3171011203850004");
        info.setCategory(category);
        ui.start(CalvizaActivity.createFamilyMainIntent(ui.current(), info));
        ui.tap("Hubungi layanan bantuan");
    }

    private String lastOpened() {
        // Takes the last intent in ui.external, the one the latest tap sent. String.valueOf turns
        // missing data into "null", so it shows in the failed comparison instead of throwing.
        return String.valueOf(ui.external.get(ui.external.size() - 1).getData());
    }

    @Test
    public void educationHelpCallsAndOpensTheWebsiteEmailAndContactPage() {
        openFamily(FamilyInfo.Category.EDUCATION);
        ui.tap("1500123");
        assertEquals("tel:1500123", lastOpened());
        ui.tap("Situs web bantuan");
        assertEquals("https://city.example/bantuan", lastOpened());
        ui.tap("bantuan@city.example");
        assertEquals("mailto:bantuan@city.example", lastOpened());
        ui.tap("Informasi lebih lanjut");
        assertEquals("https://city.example/bantuan/kontak", lastOpened());

        // Kembali closes the panel and leaves the family screen with its help link.
        ui.tap("Kembali");
        assertTrue(ui.texts().toString(), ui.texts().contains("Hubungi layanan bantuan"));
    }

    @Test
    public void socialHelpCallsAndOpensTheWebsiteEmailAndChat() {
        openFamily(FamilyInfo.Category.SOCIAL);
        assertTrue(ui.texts().toString(), ui.texts().contains("Hubungi Kami"));
        ui.tap("Telepon layanan");
        assertEquals("tel:1500123", lastOpened());
        // This panel labels its website row with the address itself, unlike the education panel.
        ui.tap("https://city.example/bantuan");
        assertEquals("https://city.example/bantuan", lastOpened());
        ui.tap("Email bantuan");
        assertEquals("mailto:bantuan@city.example", lastOpened());
        ui.tap("Chat bantuan lewat WhatsApp");
        assertEquals("https://api.whatsapp.com/send?phone=628111500123", lastOpened());
    }

    @Test
    public void theFoodSecurityHotlineCallsEachNumber() {
        Map<String, Object> user = Accounts.user(Accounts.USERNAME);
        // The PIN is set on the stub user record before the route opens, since the route asks for
        // it.
        user.put("pin", "1357");
        user.put("has_pin", true);
        ui.start(UiDriver.view("jaki:///feature/bantuan/pangan"));
        // "1357".split("") yields "1", "3", "5", "7", and each one is tapped as a keypad key.
        for (String digit : "1357".split("")) {
            ui.tap(digit);
        }

        ui.tap("Hotline Bantuan");
        ui.tap("119");
        assertEquals("tel:119", lastOpened());
        ui.tap("112");
        assertEquals("tel:112", lastOpened());
        ui.tap("Kembali");
        assertTrue(ui.texts().toString(), ui.texts().contains("Subsidi Pangan"));
    }
}
