/*
 * Stand-in for the ad network SDK's banner request (src.com.moonglabs.adslib), which no
 * registry serves. There is no ad network to reach, so every request answers, on a
 * thread of its own, through adsReceivedError: the game then shows its own banner.
 */
package src.com.moonglabs.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    private final AddsResponce responce;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce, String store, String flag) {
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread() {
            public void run() {
                responce.adsReceivedError(-1); // no ad network
            }
        }.start();
    }
}
