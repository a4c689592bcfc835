/*
 * Shows a fixed disclaimer paragraph, wrapped to the screen width, below the top ad strip, with
 * marker strips at both ad edges and a back image in the bottom-right corner. There is no
 * selection state: OK always opens the bottom ad's URL (addURL1), while tapping the top ad opens
 * addURL directly. The right soft key or a tap on the back image sets MenuCanvas.Currentscreen to
 * MenuCanvas.MScreen. Up, Down, the left soft key and dragging do nothing.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {
    
    public MenuCanvas menuCanvas;
    int screenH = Constants.CANVAS_HEIGHT ;
    int screenW = Constants.CANVAS_WIDTH ;
    int Disclaimerj;
    int Disclaimery;
    /**
     * Wrapped into Disclaimerarray on every draw, not once.
     */
    String DisclaimerText="This app is for fun and entertainment purpose only. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
    }
    
    /**
     * The back image is drawn before the text, and the white color set first applies to the text.
     * Rows start at addImg height + 10 - AdsHeightDisplacement and step by the font height; with a
     * 40 px ad, a 14 px font and no displacement, the rows sit at 50, 64, 78 and so on.
     */
    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        drawBack(g);
        Disclaimerarray=HelpScreen.getTextRows(DisclaimerText, DisclaimerFont, screenW);
        Disclaimery=MenuCanvas.addImg.getHeight()+10-menuCanvas.AdsHeightDisplacement;
        Disclaimerj=0;
        g.setFont(DisclaimerFont);
        while(Disclaimerj<Disclaimerarray.length){
            g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, Graphics.TOP | Graphics.LEFT);
            Disclaimery+=DisclaimerFont.getHeight();
            Disclaimerj++;
        }
        drawAdd(g);
    }
    
    
    /**
     * Both strips are drawn on every frame because nothing here tracks a selection. Any exception
     * is swallowed.
     */
    private void drawAdd(Graphics g) {
        try {
            if (MenuCanvas.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, MenuCanvas.addImg.getHeight()-menuCanvas.AdsHeightDisplacement, screenW, 2);
            }
            if (MenuCanvas.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - MenuCanvas.addImg.getHeight() - 2 + menuCanvas.AdsHeightDisplacement, screenW, 2);
            }
        } catch (Exception e) {
        }
    }
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH -LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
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
    
    private void HandleUp() {
        
    }
    
    private void HandleDown() {
        
    }
    
    /**
     * Opens addURL1 whatever was touched or pressed before; failures are only printed.
     */
    private void HandelOKKey() {
        try {
            menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
            
        }
    }
    
    private void HandleLeft() {
    }
    
    private void HandleRight() {
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
    }
    
    /**
     * Only logs which ad band was pressed; it stores nothing.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.addImg.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= (screenH - MenuCanvas.addImg.getHeight())) {
            System.out.println("Bottum ADS");
        }
    }
    
    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }
    
    /**
     * The first matching branch wins. Release in the bottom band away from the back corner goes
     * through OK (addURL1). Release in the top band opens addURL directly, because routing it
     * through OK would open the bottom ad instead.
     */
    protected void pointerReleased(int x, int y) {
        
        if (x > 0 && x < screenW && y > (screenH - MenuCanvas.addImg.getHeight()) && y < ((screenH - LoadingCanvas.back.getHeight()))) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - MenuCanvas.addImg.getHeight()) && y < ((screenH ))) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight()) {
            try {
                menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > (screenH - LoadingCanvas.back.getHeight())) {
            MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        }
    }
    
    protected void pointerDragged(int x, int y) {
        
    }
    
}
