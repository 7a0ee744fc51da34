package id.go.evrazo.smartcity.jaki.collaboration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The collaboration list (a screen that no menu or route of this version opens): the bundled list,
 * sorted by name, whose items open their web page.
 */
@RunWith(RobolectricTestRunner.class)
public class CollaborationListTest {

    @Test
    public void theBundledCollaborationsShowSortedAndOpenTheirPage() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(CollaborationListActivity.newIntent(ui.current()));

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Kolaborasi"));
        assertTrue(texts.toString(), texts.indexOf("Mitra Kesehatan") < texts.indexOf("Mitra Pendidikan"));

        ui.tap("Mitra Pendidikan");

        Intent opened = ui.external.get(ui.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8765/pages/mitra-pendidikan", String.valueOf(opened.getData()));
    }
}
