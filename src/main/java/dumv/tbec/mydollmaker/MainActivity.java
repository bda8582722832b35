/*
 * Main screen of the app. It reads topic data from assets through UrlGetData and stacks one
 * full-size ImageView per topic inside loMarkerChinh, so the picked images layer into one picture.
 * The player can switch topics, pick images from a grid, randomize all layers, add a signature and
 * save the picture. The coin balance lives in NguoiChoi and is read fresh and saved on each
 * change: saving costs 30 coins, a signature costs 25, and rewarded ads add coins. Loading runs
 * batDauLay and then either ketThuc or loiKhiLay. ketThuc creates the adapters that the click
 * handlers use, so those handlers need a successful load first.
 */
package dumv.tbec.mydollmaker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.flatdialoglibrary.dialog.FlatDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.iambedant.text.OutlineTextView;

import dumv.tbec.mydollmaker.QCGKDoll.test;
import dumv.tbec.mydollmaker.adapterAppDoll.ChonAnhAdapter;
import dumv.tbec.mydollmaker.adapterAppDoll.ChuDe2Adapter;
import dumv.tbec.mydollmaker.apiDoll.APIDayData;
import dumv.tbec.mydollmaker.objectDoll.ChuDeChon;
import dumv.tbec.mydollmaker.objectDoll.NguoiChoi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Also receives the rewarded-ad callbacks, because setUpQuangCao registers this activity as the
 * ad's listener.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Created in setUpQuangCao during onCreate. onResume, onPause and onDestroy forward to it, so
     * it must exist before those run.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Holds the stacked layer views; imageToBase64 captures it for the thumbnail.
     */
    RelativeLayout loMarkerChinh;
    /**
     * Layer views in the order they were added, matched by index to data.arrChuDeChon.
     */
    ArrayList<ImageView> arrAnh;
    OutlineTextView txvChuKy;
    /**
     * Captured by check as the picture that gets saved.
     */
    RelativeLayout loLayAnh;
    GridView gdvAnh;
    RelativeLayout layoutLoading, layoutLoi;

    RecyclerView rcvChuDe;
    TextView txvChuDeTen, txvTiens;
    ChuDe2Adapter chuDeAdapter;
    ChonAnhAdapter chonAnhAdapter;

    String idBai = "";

    Data data;
    /**
     * Multiplied by 10 in setUpKichThuocLayout to give the side length, in pixels, of
     * loMarkerChinh.
     */
    int layoutScale = 10;
    FlatDialog flatDialogTaiAnh, flatDialogQuangCaoTien, flatDialogcontract;
    /**
     * When true, shop does nothing and the random button opens the shop instead of randomizing.
     */
    boolean lamAnhBan = false;
    /**
     * Cleared before the shop opens and read in onActivityResult, where a non-empty value is
     * passed to data.setidAnh. Because it is public and static, it can be set without a reference
     * to this activity.
     */
    public static String idBo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init must run before anhXa and setUpData, because both use arrAnh and data.
        init();
        anhXa();
        // setUp hides the loading layout, so it must run before UrlGetData is built below; that
        // constructor shows the layout again through batDauLay.
        setUp();
        setClick();
        // Creates mRewardedVideoAd, which onResume uses right after onCreate returns.
        setUpQuangCao();


        // Reads assets/data.txt off the main thread; the result comes back through ketThuc or
        // loiKhiLay.
        UrlGetData urlGetData = new UrlGetData(MainActivity.this);
        urlGetData.execute();
        setupQC();
    }


    private AdView mAdView;

    /**
     * Loads a banner ad into the adView from the layout; onCreate calls it once.
     */
    public void setupQC() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    public void setUpQuangCao() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        test.setDeTest();

        // One rewarded ad object for this activity, with this activity receiving its callbacks.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // A loaded ad serves one show, so this runs again after an ad closes and whenever
        // hienQuangCao finds no ad ready.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Coins are re-read from NguoiChoi, raised by the reward amount and saved, so the label
        // redrawn by hienTien matches what is stored.
        NguoiChoi nguoiChoi = new NguoiChoi(this);
        nguoiChoi.tien += reward.getAmount();
        nguoiChoi.save();
        hienTien();
        Toast.makeText(this, "You just got " + reward.getAmount() + " extra coins", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading the next ad so a later hienQuangCao has one to show.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }


    private void hienQuangCao() {
        // If no ad is ready, the player sees a message and a new load starts; the player has to
        // tap again later.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Toast.makeText(this, "Ads are not ready. Try again", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    private void check() {
        // Request code 100 is answered in onRequestPermissionsResult, which calls check again once
        // the permission is granted.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            // The marker background switches to trong only for the capture and goes back to tongs
            // afterwards, so the saved picture carries trong.
            loMarkerChinh.setBackgroundResource(R.drawable.trong);
            // Turning the cache off and on drops any earlier cached bitmap, so getDrawingCache
            // draws loLayAnh as it looks now.
            loLayAnh.setDrawingCacheEnabled(false);
            loLayAnh.setDrawingCacheEnabled(true);
            saveImageToGallery(MainActivity.this, loLayAnh.getDrawingCache());
            loMarkerChinh.setBackgroundResource(R.drawable.tongs);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // If permission is denied or the request is cancelled (empty grantResults), the coins
            // go back.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                check();
            } else {
                hoanTien();
            }
        }
    }

    private void init() {
        arrAnh = new ArrayList<>();
        data = new Data();
    }

    /**
     * Binds the views by id and shows the stored coin balance; it has to follow setContentView in
     * onCreate.
     */
    private void anhXa() {
        loMarkerChinh = findViewById(R.id.loMarkerChinh);
        txvChuKy = findViewById(R.id.txvChuKy);
        loLayAnh = findViewById(R.id.loLayAnh);
        gdvAnh = findViewById(R.id.gdvAnh);
        layoutLoading = findViewById(R.id.layoutLoading);
        layoutLoi = findViewById(R.id.layoutLoi);
        rcvChuDe = findViewById(R.id.rcvChuDe);
        txvChuDeTen = findViewById(R.id.txvChuDeTen);
        txvTiens = findViewById(R.id.txvTiens);
        hienTien();
    }

    private void setUp() {
        // Topics scroll horizontally in a single row.
        rcvChuDe.setHasFixedSize(true);
        rcvChuDe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both overlays start hidden; batDauLay shows the loading one once UrlGetData is created.
        layoutLoading.setVisibility(View.GONE);
        layoutLoi.setVisibility(View.GONE);
    }

    private void setClick() {
        // A grid click stores the picked position for the current topic in data and moves the grid
        // highlight. chonAnhAdapter is created in setUpData, so this handler depends on a
        // successful load.
        gdvAnh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                data.setAnhChon(position);
                chonAnhAdapter.upDateChon(position);
            }
        });
    }


    private void setUpData() {
        // Starts on topic index 0, whose name and images fill the label and the grid.
        data.chonChuDe = 0;
        chuDeAdapter = new ChuDe2Adapter(this, data.arrChuDeChon);
        txvChuDeTen.setText(data.getTenChon());

        chonAnhAdapter = new ChonAnhAdapter(this, 0, data.getArrAnh());
        gdvAnh.setAdapter(chonAnhAdapter);

        // Adds one full-size ImageView per topic to loMarkerChinh. Each later view draws over the
        // earlier ones, so list order sets the layering.
        for (int i = 0; i < data.arrChuDeChon.size(); i++) {
            taoImageView(loMarkerChinh);
        }
        // Each ChuDeChon gets the ImageView at its own index and a reference to this activity,
        // then shows the image named by getAnhDau.
        for (int i = 0; i < arrAnh.size(); i++) {
            ChuDeChon chuDeChon = data.arrChuDeChon.get(i);
            chuDeChon.anh = arrAnh.get(i);
            chuDeChon.ct = this;
            loadAnh(chuDeChon.anh, chuDeChon.getAnhDau());
        }
    }

    private void loadAnh(ImageView anh, String url) {
        Glide
                .with(this)
                .load(Uri.parse("file:///android_asset/" + url + ".png"))
                .placeholder(R.drawable.loading)
                .into(anh);
    }

    /**
     * CENTER_CROP and MATCH_PARENT make every layer fill the same area, so the layers line up.
     */
    private void taoImageView(RelativeLayout loRelativeLayout) {
        ImageView anh = new ImageView(this);
        anh.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        arrAnh.add(anh);
        loRelativeLayout.addView(anh, layoutParams);
    }

    /**
     * With layoutScale 10, loMarkerChinh becomes 100 by 100 pixels. Each ChuDeChon then runs
     * capNhatKichThuoc after the new size is set.
     */
    private void setUpKichThuocLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loMarkerChinh.getLayoutParams();
        layoutParams.height = layoutScale * 10;
        layoutParams.width = layoutScale * 10;
        loMarkerChinh.setLayoutParams(layoutParams);
        loMarkerChinh.requestLayout();
        for (int i = 0; i < data.arrChuDeChon.size(); i++) {
            data.arrChuDeChon.get(i).capNhatKichThuoc();
        }
    }

    /**
     * Called from the UrlGetData constructor, before the task runs.
     */
    public void batDauLay() {
        layoutLoading.setVisibility(View.VISIBLE);
        layoutLoi.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field, so the parsed store is reached as this.data. Any exception
     * from parsing or setup shows the error layout instead of the topic list.
     */
    public void ketThuc(String data) {
        try {
            this.data.chuyenDoiData(data);
            setUpData();
            // The adapter is set only here because setUpData is what creates it.
            rcvChuDe.setAdapter(chuDeAdapter);
            layoutLoading.setVisibility(View.GONE);
            layoutLoi.setVisibility(View.GONE);
        } catch (Exception e) {
            loiKhiLay();
        }
    }

    /**
     * Replaces the loading layout with the error layout.
     */
    public void loiKhiLay() {
        layoutLoading.setVisibility(View.GONE);
        layoutLoi.setVisibility(View.VISIBLE);
    }


    //////////////////////////////////////// tai anh
    public void taiAnh(View view) {
        // Takes a View so the layout can bind it as a click handler. It only asks for
        // confirmation; the dialog takes the 30 coins.
        hoiTaiAnh();
    }

    public boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // Files go in a folder named dearxy at the root of external storage; mkdir creates only
        // that last folder.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File myDir = new File(root);
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        // The file name is the current time in milliseconds followed by .png.
        String namemedia = System.currentTimeMillis() + ".png";
        File file = new File(myDir, namemedia);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 60 does not change the output. save is false
            // if the bitmap could not be encoded.
            boolean save = bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
            outputStream.flush();
            outputStream.close();
            // The file is also inserted into MediaStore, and a media scan is requested so gallery
            // apps list it.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), namemedia, null);
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // Only a successful encode shows success and uploads through themdata. A false result
            // or an IOException falls through to the refund in hoanTien.
            if (save) {
                Toast.makeText(this, "Lưu Ảnh Thành Công", Toast.LENGTH_LONG).show();
                themdata();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        hoanTien();
        return false;
    }

    private void hoanTien() {
        // No picture was saved, so the 30 coins that the download took go back.
        NguoiChoi nguoiChoi = new NguoiChoi(this);
        nguoiChoi.tien += 30;
        nguoiChoi.save();
        hienTien();
        Toast.makeText(this, "Lưu Ảnh Thất Bại", Toast.LENGTH_LONG).show();
    }

    /**
     * Each retry builds a new UrlGetData, because an AsyncTask instance can execute only once.
     */
    public void LayDataLai(View view) {
        UrlGetData urlGetData = new UrlGetData(MainActivity.this);
        urlGetData.execute();
    }


    /**
     * chon indexes data.arrChuDeChon. The topic highlight, the current topic, its name and the
     * grid, together with that topic's stored pick, all switch to it.
     */
    public void chonChuDe(int chon) {
        System.out.println("du147555 " + data.arrChuDeChon.get(chon).vt);
        chuDeAdapter.update(chon);
        data.chonChuDe = chon;
        txvChuDeTen.setText(data.getTenChon());
        chonAnhAdapter.upDate(data.getAnhChon(), data.getArrAnh());
    }

    /**
     * Reads the balance anew from NguoiChoi on each call, so the label shows what was last saved.
     */
    private void hienTien() {
        NguoiChoi nguoiChoi = new NguoiChoi(this);
        txvTiens.setText("Money : " + nguoiChoi.tien);
    }

    public void shop(View view) {
        // Clearing idBo first lets onActivityResult tell a new choice from an old one; request
        // code 189 sends the return there.
        if (!lamAnhBan) {
            idBo = "";
            startActivityForResult(new Intent(this, CuaHangActivity.class), 189);
        }
    }

    public void TaoAnhNgauNhien(View view) {
        // With lamAnhBan set, this button opens the shop the same way shop does, with idBo
        // cleared.
        if (lamAnhBan) {
            idBo = "";
            startActivityForResult(new Intent(this, CuaHangActivity.class), 189);
        } else {
            layoutLoading.setVisibility(View.VISIBLE);
            // Shows the loading layout for 1.5 seconds, with ticks every 100 ms that do nothing.
            // It then gives each topic a random pick through ngauNhien and moves the grid
            // highlight to the current topic's new vitri.
            CountDownTimer timer = new CountDownTimer(1500, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    for (int i = 0; i < data.arrChuDeChon.size(); i++) {
                        data.arrChuDeChon.get(i).ngauNhien();
                    }
                    chonAnhAdapter.upDateChon(data.arrChuDeChon.get(data.chonChuDe).vitri);
                    layoutLoading.setVisibility(View.GONE);
                }
            };
            timer.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, including a cancelled shop. Only a non-empty idBo changes the
        // selection, and the coin label is always refreshed.
        if (requestCode == 189) {
            if (!idBo.equals("")) {
                this.data.setidAnh(idBo);
            }
            hienTien();
        }
    }

    public void hoiTaiAnh() {

        // A new dialog is built on each call.
        flatDialogTaiAnh = new FlatDialog(MainActivity.this);
        flatDialogTaiAnh.setTitle("Download Photos!")
                .setTitleColor(Color.parseColor("#987978"))
                .setSubtitle("download photos with 30 coins")
                .setSubtitleColor(Color.parseColor("#403C3A"))
                .setBackgroundColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonColor(Color.parseColor("#836463"))
                .setFirstButtonTextColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonText("OK")
                .setSecondButtonColor(Color.parseColor("#836463"))
                .setSecondButtonTextColor(Color.parseColor("#FFE3E3"))
                .setSecondButtonText("Cancel")
                .withFirstButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NguoiChoi nguoiChoi = new NguoiChoi(MainActivity.this);
                        // The 30 coins are deducted and saved before check() captures the image, and
                        // go back if no image is saved. A short balance offers an ad instead.
                        if (nguoiChoi.tien >= 30) {
                            nguoiChoi.tien -= 30;
                            nguoiChoi.save();
                            hienTien();
                            check();
                        } else {
                            hienQuangCaoTien();
                        }
                        flatDialogTaiAnh.dismiss();
                    }
                })
                .withSecondButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        flatDialogTaiAnh.dismiss();
                    }
                })
                .show();
    }


    public void hienQuangCaoTien() {
        flatDialogQuangCaoTien = new FlatDialog(MainActivity.this);
        // The 100 coins named in the text are not granted here; OK only tries to show an ad, and
        // the coins added come from the reward amount in onRewarded.
        flatDialogQuangCaoTien.setTitle("More money")
                .setTitleColor(Color.parseColor("#987978"))
                .setSubtitle("Do you want to watch 1 ad to get 100 coins")
                .setSubtitleColor(Color.parseColor("#403C3A"))
                .setBackgroundColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonColor(Color.parseColor("#836463"))
                .setFirstButtonTextColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonText("OK")
                .setSecondButtonColor(Color.parseColor("#836463"))
                .setSecondButtonTextColor(Color.parseColor("#FFE3E3"))
                .setSecondButtonText("Cancel")
                .withFirstButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hienQuangCao();
                        flatDialogQuangCaoTien.dismiss();
                    }
                })
                .withSecondButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        flatDialogQuangCaoTien.dismiss();
                    }
                })
                .show();
    }

    /**
     * Scales to exactly 150 by 150 with filtering, without keeping the aspect ratio.
     */
    public Bitmap reSize(Bitmap original) {
        return Bitmap.createScaledBitmap(original, 150, 150, true);
    }

    /**
     * Captures loMarkerChinh rather than the loLayAnh used for saving, shrinks it to 150 by 150
     * and returns it as PNG in Base64. The DEFAULT flag wraps the output text with line breaks.
     */
    public String imageToBase64() {
        // Toggling the cache forces a fresh capture of the current layers.
        loMarkerChinh.setDrawingCacheEnabled(false);
        loMarkerChinh.setDrawingCacheEnabled(true);

        Bitmap anh = loMarkerChinh.getDrawingCache();
        Bitmap anhNho = reSize(anh);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        anhNho.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public void themdata() {
        Random rand = new Random();
        // randomNum falls in 4..9, so the shop price tien falls in 20..45 in steps of 5. For
        // example, nextInt returning 3 gives 7 × 5 = 35.
        int randomNum = rand.nextInt(6) + 4;
        int tien = randomNum * 5;
        String time = System.currentTimeMillis() + "";
        // Passes the thumbnail, the current time in milliseconds, the current choices from
        // layDataAnh and the price as a string to APIDayData.
        APIDayData apiDayData = new APIDayData(this, imageToBase64(), time, this.data.layDataAnh(), tien + "");
        apiDayData.execute();
    }


    public void contract(View view) {
        // Unlike the other dialogs, this one is built once and reused; each call sets its texts
        // and listeners again.
        if (flatDialogcontract == null) {
            flatDialogcontract = new FlatDialog(MainActivity.this);
        }
        flatDialogcontract.setTitle("Want to add a signature?")
                .setTitleColor(Color.parseColor("#000000"))
                .setBackgroundColor(Color.parseColor("#f5f0e3"))
                .setLargeTextFieldHint("Add signature with 25 coins here ...")
                .setLargeTextFieldHintColor(Color.parseColor("#000000"))
                .setLargeTextFieldBorderColor(Color.parseColor("#000000"))
                .setLargeTextFieldTextColor(Color.parseColor("#000000"))
                .setFirstButtonColor(Color.parseColor("#fda77f"))
                .setFirstButtonTextColor(Color.parseColor("#000000"))
                .setFirstButtonText("Add Signature")
                .setSecondButtonColor(Color.parseColor("#ffff9d"))
                .setSecondButtonTextColor(Color.parseColor("#000000"))
                .setSecondButtonText("No")
                .withFirstButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NguoiChoi nguoiChoi = new NguoiChoi(MainActivity.this);
                        if (nguoiChoi.tien < 25) {
                            hienQuangCaoTien();
                        } else {
                            // The first non-empty field among the first, large and second text
                            // fields becomes the signature with @ in front. For example, abc gives
                            // @abc, and if all three are empty the signature is just @.
                            CharSequence charSequence = flatDialogcontract.getFirstTextField().toString();
                            if (charSequence.equals("")) {
                                charSequence = flatDialogcontract.getLargeTextField().toString();
                            }
                            if (charSequence.equals("")) {
                                charSequence = flatDialogcontract.getSecondTextField().toString();
                            }
                            charSequence = "@" + charSequence;
                            txvChuKy.setText(charSequence);
                            // The 25 coins are taken only after the text is set and only when the
                            // balance is at least 25; otherwise the ad offer opens.
                            nguoiChoi.tien -= 25;
                            nguoiChoi.save();
                            hienTien();
                        }
                        flatDialogcontract.dismiss();
                    }
                })
                .withSecondButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        flatDialogcontract.dismiss();
                    }
                })
                .show();
    }





}
