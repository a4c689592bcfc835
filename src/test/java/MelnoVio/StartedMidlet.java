/*
 * Shared start-up for the tests. The first start() launches the game MIDlet in MicroEmulator's
 * headless mode on a resizable 240x400 device, and later calls return at once, so all tests share
 * one MIDlet and its static state. current() and the wait helpers let tests wait for a screen or
 * for a message the emulator reports.
 */
package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/*
 * Starts the real MIDlet once for the test JVM, headless, as MicroEmulator starts it.
 */
class StartedMidlet
{

    static ApplicationMidlet midlet;
    static MenuCanvas menu;
    // what MicroEmulator shows the user, platform requests among them
    static final Vector messages = new Vector();

    static synchronized void start() throws Exception
    {
        // Being synchronized, together with this check, keeps the launch to one per JVM.
        if (midlet != null)
        {
            return;
        }
        Message.addListener((level, title, text, throwable) -> messages.addElement(text));
        Headless.main(new String[]{"--usesystemclassloader", "--resizableDevice", "240", "400", "MelnoVio.ApplicationMidlet"});
        midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> current() instanceof MenuCanvas);
        menu = (MenuCanvas) current();
    }

    static Displayable current()
    {
        return Display.getDisplay(midlet).getCurrent();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // The helper polls every 10 ms and fails the test after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    static void waitForRequest(String url) throws InterruptedException
    {
        waitFor(() -> messages.toString().contains(url));
        // Clearing the messages stops one request from satisfying a later wait for the same URL.
        messages.removeAllElements();
    }
}
