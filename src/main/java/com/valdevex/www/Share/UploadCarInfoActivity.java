/*
 * Sends four camera photos of a car for an order. Each of the four image views starts the camera
 * with its own index as the request code and its own cache file. onActivityResult maps the code
 * back to that view and to the matching images slot. commit sends the four Base64 strings with the
 * stored user id and the order_no, car_id and type extras of the starting intent, then returns
 * RESULT_OK once the server accepts.
 */
package com.valdevex.www.Share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 上传车辆照片: the car's right, left, driver's seat and back, each taken with the camera, go to
 * the server for the order ("order_no", "car_id", "type": 0 before use, 1 after); once accepted
 * the screen closes with RESULT_OK.
 */
public class UploadCarInfoActivity extends BaseActivity {
    @BindView(R.id.right_image_iv)
    ImageView right_image_iv;
    @BindView(R.id.left_image_iv)
    ImageView left_image_iv;
    @BindView(R.id.driverseat_image_iv)
    ImageView driverseat_image_iv;
    @BindView(R.id.behind_image_iv)
    ImageView behind_image_iv;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    /**
     * Order right, left, driver's seat, back; the index fixes the cache file, the request code,
     * the images slot and the request argument for each photo.
     */
    private ImageView[] image_ivs;
    /**
     * The pictures as JPEG Base64 text, in the order of image_ivs; the request code of each
     * picture is its index.
     */
    private String[] images = new String[4];
    private ShareService service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_car_info);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("上传车辆照片", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        // Built after binding, while the fields hold views.
        image_ivs = new ImageView[]{right_image_iv, left_image_iv, driverseat_image_iv, behind_image_iv};
        for (int i = 0; i < image_ivs.length; i++) {
            // A final copy of i, so each view opens the camera for its own index.
            final int index = i;
            image_ivs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto(index);
                }
            });
        }
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private File photoFile(int index) {
        // One file per photo, e.g. index 2 gives car_2.jpg; retaking that photo overwrites it.
        return new File(getCacheDir(), "car_" + index + ".jpg");
    }

    private void takePhoto(int index) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile(index));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The request code is the index, so the result finds its view and slot with no other
        // state.
        startActivityForResult(intent, index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 0 to 3 are handled. Example: an OK result for code 2 fills
        // driverseat_image_iv and images[2].
        if (resultCode == RESULT_OK && requestCode < image_ivs.length) {
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile(requestCode).getPath());
            image_ivs[requestCode].setImageBitmap(bitmap);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // NO_WRAP keeps the Base64 on one line; a retaken photo replaces the earlier text.
            images[requestCode] = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    private void commit() {
        showProgressDlg();
        // Slots are passed in image_ivs order, and a photo not yet taken goes as null. type falls
        // back to 0 when the extra is absent.
        Observable<Result<Object>> ob = service.orderAuditImage(SharedData.getInstance().getString("user_id"),
                getIntent().getStringExtra("order_no"), getIntent().getStringExtra("car_id"),
                images[0], images[1], images[2], images[3], getIntent().getIntExtra("type", 0));
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                removeProgressDlg();
                // Tells the screen that started this one for a result that the photos were
                // accepted.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
