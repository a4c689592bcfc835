/*
 * Stand-in for the ad network SDK's callback (src.com.moonglabs.adslib), which no
 * registry serves: only the members Jungle Safari implements.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    // banner Image at 0, its link at 1
    void adsReceived(Vector v);

    void adsReceivedError(int i);
}
