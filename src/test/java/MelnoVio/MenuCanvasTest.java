/*
 * Checks the menu and its sub-screens on the shared MIDlet: key and tap navigation, the text
 * wrapping used by the help and disclaimer screens, and the link each banner or entry opens. Menu
 * state is static, so each test first forces the main screen with entry 1 selected. Opened links
 * are seen as platform-request messages through waitForRequest.
 */
package MelnoVio;

import static MelnoVio.StartedMidlet.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

public class MenuCanvasTest
{

    @Before
    public void toMenu() throws Exception
    {
        start();
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        menu.selectedMenu = 1;
    }

    @Test
    public void startShowsMenuAndDownOkOpensDisclaimer() throws Exception
    {
        assertSame(menu, current());
        // From entry 1, Down then OK opens the disclaimer screen, and the right soft key returns
        // to the main screen.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.DScreen, MenuCanvas.Currentscreen);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void upAndDownWrapThroughBothBanners()
    {
        // Entries run from 0 to 6 and wrap both ways: Up from 0 goes to 6, and Down from 6 goes to
        // 0.
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, menu.selectedMenu);
    }

    @Test
    public void tapOpensTheEntryUnderIt()
    {
        // Help is the third entry
        menu.pointerPressed(120, menu.StartPosYMenuItem + 2 * (menu.OneMenuHight + menu.MenuGap) + 5);
        // The tap's y is StartPosYMenuItem plus two rows and two gaps, plus 5 to land inside the
        // third row. Releasing at the bottom-right corner goes back.
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
        menu.pointerReleased(239, 399);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void textRowsBreakAtBangAndWrapAtWidth()
    {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // The help text should come out as exactly these rows, with the long second step wrapped
        // at a word to fit 240 pixels.
        String[] rows = HelpScreen.getTextRows(new HelpScreen(menu).HelpText, font, 240);
        assertArrayEquals(new String[]{"How to use application:", "1. Launch application by clicking the", "app icon.",
                "2. Select Start Game to begin.", "3. Use key right,left/4,6 to play ."}, rows);
        String text = new DisclamerScreen(menu).DisclaimerText;
        rows = HelpScreen.getTextRows(text, font, 240);
        // Every disclaimer row must fit 240 pixels, and joining the rows with single spaces must
        // rebuild the text, so each break removes exactly one space.
        assertTrue(rows.length > 3);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < rows.length; i++)
        {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= 240);
            joined.append(i == 0 ? "" : " ").append(rows[i]);
        }
        assertEquals(text, joined.toString());
    }

    @Test
    public void aboutMovesBetweenBannersAndLinkAndOpensPrivacyPolicy() throws Exception
    {
        // Entry 4 opens the about screen, where OK opens the focused item. That is first
        // Constants.HyperLink, after one Down addURL1, and after Down, Down, Up addURL.
        menu.selectedMenu = 4;
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);
        menu.keyPressed(Constants.OK_KEY);
        waitForRequest(Constants.HyperLink);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        waitForRequest(MenuCanvas.addURL1);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        waitForRequest(MenuCanvas.addURL);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void disclaimerAndHelpOpenTheLinkOfTheBannerThatIsTapped() throws Exception
    {
        int[] screens = {MenuCanvas.DScreen, MenuCanvas.HScreen};
        for (int i = 0; i < screens.length; i++)
        {
            // Both sub-screens are checked alike: a release near the top should open addURL, and
            // one near the bottom addURL1.
            MenuCanvas.Currentscreen = screens[i];
            MenuCanvas.addURL = "http://top.example/";
            MenuCanvas.addURL1 = "http://bottom.example/";
            menu.pointerReleased(120, 10);
            waitForRequest("http://top.example/");
            menu.pointerReleased(120, 390);
            waitForRequest("http://bottom.example/");
        }
    }

    @Test
    public void adLibraryFailureFallsBackToOwnBannerWhichOpensItsLink() throws Exception
    {
        // The ad request answers through adsReceivedError. Clearing the banner and link first lets
        // the wait see that failure install tempImg and its own link.
        MenuCanvas.addImg = null;
        MenuCanvas.addURL = "";
        menu.getAdd();
        waitFor(() -> MenuCanvas.addImg == MenuCanvas.tempImg);
        assertEquals("http://www.ads-home.example/", MenuCanvas.addURL);
        // Up moves to entry 0, and OK there should open the top banner's link. A tap at the bottom
        // opens addURL1.
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        waitForRequest("http://www.ads-home.example/");
        menu.pointerPressed(120, 399);
        waitForRequest(MenuCanvas.addURL1);
    }
}
