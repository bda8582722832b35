/*
 * Shows the activity_qc layout and asks its AdView for one banner with a default AdRequest; the
 * screen does nothing else.
 */
package dumv.tbec.mydollmaker.QCGKDoll;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dumv.tbec.mydollmaker.R;

/**
 * The other-games screen: an ad banner.
 */
public class QCActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qc);
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
