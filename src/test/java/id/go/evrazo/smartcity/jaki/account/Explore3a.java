package id.go.evrazo.smartcity.jaki.account;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;
import stub.StubServer;

/** Scratch (helper 3a): steps with an optional sign-in; removed when done. */
@RunWith(RobolectricTestRunner.class)
public class Explore3a {
    @Test
    public void run() throws Exception {
        for (String scenario : System.getProperty("scen", "").split("\\|")) {
            UiDriver ui = new UiDriver();
            StubServer server = StubServer.start();
            server.reset();
            ui.launch();
            System.out.println("######## " + scenario);
            int n = 0; int seen = 0;
            for (String step : scenario.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                n++;
                String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
                try {
                    if (step.equals("signin")) Accounts.signIn(ui);
                    else if (step.startsWith("tap:")) ui.tap(arg);
                    else if (step.startsWith("type:")) ui.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                    else if (step.startsWith("open:")) ui.start(UiDriver.view(arg));
                    else if (step.startsWith("start:")) ui.start(new android.content.Intent(ui.current(), Class.forName(arg)));
                    else if (step.equals("back")) ui.back();
                    else ui.settle();
                } catch (Throwable t) {
                    System.out.println("  !! " + t);
                }
                Activity a = ui.current();
                System.out.println("==== " + n + ". " + step + " -> " + (a == null ? "-" : a.getClass().getName()));
                for (String text : ui.texts()) System.out.println("  " + text);
                while (!ui.external.isEmpty()) System.out.println("  (out) " + ui.external.remove(0));
                java.util.List<StubServer.Request> rs = server.received();
                for (int i = seen; i < rs.size(); i++) System.out.println("  (srv) " + rs.get(i).method + " " + rs.get(i).path);
                seen = rs.size();
            }
        }
    }
}
