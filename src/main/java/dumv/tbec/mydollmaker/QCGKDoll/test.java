package dumv.tbec.mydollmaker.QCGKDoll;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * Puts the ads in test mode: requests from these devices get test ads.
 */
public class test {
    public static void setDeTest() {
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("33BE2250B43518CCDA7DE426D04EE231"))
                .build());
    }
}
