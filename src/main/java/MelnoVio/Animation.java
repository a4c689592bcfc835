package MelnoVio;

import java.util.TimerTask;

/**
 * Menu timer tick: repaint, fill empty ad slots with tempImg, reload ads.
 */
class Animation extends TimerTask {

    MenuCanvas lc;
    int adscount = 1;

    public Animation(MenuCanvas lc) {
        this.lc = lc;
    }

    public void run() {
        lc.mypaint();
        // Fall back to the default ad image and link when none is loaded
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = MenuCanvas.tempImg;
            MenuCanvas.addURL = "http://www.acmestudio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = MenuCanvas.tempImg;
            MenuCanvas.addURL1 = "http://www.acmestudio.example/";
        }
        // Refresh the ads every 25 ticks
        if(adscount%25==0){
            lc.getAdd();
            adscount=0;
        }
        adscount++;
    }
}
