/*
 * Draws an about page: five centered text lines under the top ad strip, a privacy-policy link just
 * above the bottom ad strip, a back image in the bottom-right corner, and a 2-pixel marker on the
 * selected item. There are three selectable items: 0 is the top ad, 1 is the link, and MaxItem + 1
 * (that is, 2) is the bottom ad. Up and Down keys and pointer presses change the selection, and OK
 * or a pointer release opens that item's URL through the MIDlet. The right soft key or a tap on
 * the back image sets the shared MenuCanvas.Currentscreen to MenuCanvas.MScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
    
    public MenuCanvas menuCanvas;
    /**
     * Copied once when the object is built, so later changes to Constants do not reach this
     * screen.
     */
    int screenH = Constants.CANVAS_HEIGHT ;
    int screenW = Constants.CANVAS_WIDTH;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Bounds used for wrap-around when moving the selection; set by selectedMenuMinMaxValue.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Starts on item 1, the privacy link.
     */
    int SelectedItem=1;
    /**
     * Count of non-ad items; the bottom ad's index is derived as MaxItem + 1.
     */
    int MaxItem=1;
    
    /**
     * Element 0 adds the top ad slot to navigation and element 1 adds the bottom ad slot.
     */
    boolean[] isAdsOn={true,true};

    public Aboutscreen(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
        selectedMenuMinMaxValue();
    }
    
    /**
     * With both slots on, the range is 0..2; turning off isAdsOn[0] moves the minimum to 1, and
     * turning off isAdsOn[1] lowers the maximum to MaxItem.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }
    
    /**
     * Line k sits at addImg height + 5 + k * (font height + 5) - AdsHeightDisplacement. For
     * example, with a 40 px ad and a 14 px font the tops are at 45, 64, 83, 102 and 121. The
     * addImg and back images must be non-null here.
     */
    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);
        g.drawString("Jungle", screenW / 2, MenuCanvas.addImg.getHeight()+5 - menuCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Safari", screenW / 2, MenuCanvas.addImg.getHeight()+5 + Aboutfont.getHeight() + 5 - menuCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Version: 1.0.0", (screenW / 2), MenuCanvas.addImg.getHeight()+5 + 2 * (Aboutfont.getHeight() + 5) - menuCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", (screenW / 2), MenuCanvas.addImg.getHeight()+5 + 3 * (Aboutfont.getHeight() + 5) - menuCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Acme Studio", (screenW / 2) , MenuCanvas.addImg.getHeight()+5 + 4 * (Aboutfont.getHeight() + 5) - menuCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        drawHyperLink(g);
        drawBack(g);
        drawAdd(g);
    }
    
    private void drawHyperLink(Graphics g) {
        g.setColor(0, 0, 255);
        // Placed one text row (font height + 5) above the bottom ad area. The displacement is
        // added here, while the top text subtracts it.
        g.drawString("Read Privacy policy", screenW / 2, screenH - MenuCanvas.addImg.getHeight() - (Aboutfont.getHeight() + 5) + menuCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        
    }
    
    /**
     * The marker has no color of its own for the link case, so the underline takes the blue left
     * by drawHyperLink. Any exception is swallowed, so the marker is skipped rather than breaking
     * the frame.
     */
    private void drawAdd(Graphics g) {
        try {
            if (MenuCanvas.addImg != null && SelectedItem == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, MenuCanvas.addImg.getHeight() - menuCanvas.AdsHeightDisplacement, screenW, 2);
            } else if (MenuCanvas.addImg1 != null && SelectedItem == MaxItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - MenuCanvas.addImg.getHeight() - 2 + menuCanvas.AdsHeightDisplacement, screenW, 2);
            } else {
                // Underline the privacy policy link
                int hyplinkx = ((screenW / 2) - (Aboutfont.stringWidth("Read Privacy policy") / 2));
                // Five pixels above the bottom ad area, which puts it just under the link text
                // whose top is font height + 5 above that edge.
                int hyplinky = (screenH - MenuCanvas.addImg.getHeight() - 5) + menuCanvas.AdsHeightDisplacement;
                g.fillRect(hyplinkx, hyplinky, Aboutfont.stringWidth("Read Privacy policy"), 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }
    
    void loadImage() {
    }
    
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
        }
    }
    
    /**
     * Wraps to the maximum: with range 0..2, Up from 0 gives -1, which becomes 2.
     */
    private void HandleUp() {
        SelectedItem--;
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }
    
    /**
     * Wraps to the minimum: Down from 2 gives 3, which becomes 0.
     */
    private void HandleDown() {
        SelectedItem++;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }
    
    /**
     * platformRequest failures are printed and otherwise ignored, so the screen stays as it was.
     */
    private void HandelOKKey() {
        if (SelectedItem == 0) {
                try {
                    menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL);
                } catch (Exception ee) {
                    System.out.println("Add");
                }
        } else if (SelectedItem == 1) {
                try {
                    menuCanvas.AppMidlet.platformRequest(Constants.HyperLink);
                } catch (Exception ee) {
                    System.out.println("Add");
                }
        } else if (SelectedItem == MaxItem + 1) {
                try {
                    menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL1);
                } catch (Exception ee) {
                    System.out.println("Add");
                }
        }
    }
    
    private void HandleLeft() {
    }
    
    private void HandleRight() {
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
    }
    
    /**
     * Uses only y and ignores AdsHeightDisplacement. With screenH 400, a 40 px ad and a 14 px
     * font: y < 40 selects 0, y >= 360 selects 2, and 341 <= y < 360 selects 1. Any other y leaves
     * the selection unchanged.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.addImg.getHeight()) {
            System.out.println("Top ADS");
            SelectedItem = 0;
        } else if (y >= (screenH - MenuCanvas.addImg.getHeight())) {
            System.out.println("Bottum ADS");
            // The value 2 matches MaxItem + 1, the bottom-ad index that HandelOKKey checks.
            SelectedItem = 2;
        } else if(y>=(screenH-MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5)) && y<(screenH-MenuCanvas.addImg.getHeight())){
            System.out.println("HyperLink");
            SelectedItem = 1;
        }
    }
    
    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }
    
    /**
     * The branches are tested in order and the first match wins; OK acts on whatever the preceding
     * press selected. In the bottom ad band, the first two branches catch everything except the
     * back image's corner, which falls through to the last branch.
     */
    protected void pointerReleased(int x, int y) {
        
        if (x > 0 && x < screenW && y > (screenH - MenuCanvas.addImg.getHeight() ) && y < ((screenH - LoadingCanvas.back.getHeight()))) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - MenuCanvas.addImg.getHeight()) && y < ((screenH ))) {
            keyPressed(Constants.OK_KEY);
        } else if(y >= (screenH-MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5)) && y < (screenH - MenuCanvas.addImg.getHeight() )){
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > (screenH - LoadingCanvas.back.getHeight() )) {
            MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        }
    }
    
    protected void pointerDragged(int x, int y) {
        
    }
}
