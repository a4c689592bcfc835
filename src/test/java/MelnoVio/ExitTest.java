/*
 * Drives the shared MIDlet from the menu to the exit screen. It checks that the screen shows the
 * menu's current banner image and that its Exit command ends the MIDlet.
 */
package MelnoVio;

import static MelnoVio.StartedMidlet.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.ImageItem;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{

    @Test
    public void exitShowsWrapperAdWhoseExitCommandEndsTheMidlet() throws Exception
    {
        start();
        // Entry 5 is chosen directly, and OK on it is expected to replace the display with a
        // WrapperAd.
        menu.selectedMenu = 5;
        menu.keyPressed(Constants.OK_KEY);
        waitFor(() -> current() instanceof WrapperAd);
        WrapperAd wrapperAd = (WrapperAd) current();
        assertSame(MenuCanvas.addImg, ((ImageItem) wrapperAd.get(0)).getImage());
        wrapperAd.commandAction(wrapperAd.exitCommand, wrapperAd);
        // After destroyApp and notifyDestroyed, the emulator is expected to report some MIDlet
        // other than the one started.
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
