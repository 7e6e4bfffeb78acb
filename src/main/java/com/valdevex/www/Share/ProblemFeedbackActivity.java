/*
 * Collects a problem report and posts it in one request. onCreate makes each of the six rows
 * toggle its entry in checked and swap its box icon. The picture view opens the camera, which
 * writes to a fixed cache file; onActivityResult reads that file back, shows it and keeps it as
 * Base64 in problem_image. commit turns checked into a comma-joined id list and sends it with the
 * stored user id, plate, description and image, then closes the screen once the server accepts.
 * problem_image stays null until a photo comes back.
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
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈: the problem types ticked (ids 1 to 6, in the order of the rows), the car's plate, a
 * description and a picture taken with the camera go to the server.
 */
public class ProblemFeedbackActivity extends BaseActivity {
    /**
     * Request code of the camera intent; onActivityResult acts only on results that carry it.
     */
    private static final int TAKE_PHOTO = 1;
    @BindView(R.id.check_one_lin)
    LinearLayout check_one_lin;
    @BindView(R.id.check_two_lin)
    LinearLayout check_two_lin;
    @BindView(R.id.check_three_lin)
    LinearLayout check_three_lin;
    @BindView(R.id.check_four_lin)
    LinearLayout check_four_lin;
    @BindView(R.id.check_five_lin)
    LinearLayout check_five_lin;
    @BindView(R.id.check_six_lin)
    LinearLayout check_six_lin;
    @BindView(R.id.car_number_edit)
    EditText car_number_edit;
    @BindView(R.id.detail_edit)
    EditText detail_edit;
    @BindView(R.id.upload_pic_iv)
    ImageView upload_pic_iv;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.box_one)
    ImageView box_one;
    @BindView(R.id.box_two)
    ImageView box_two;
    @BindView(R.id.box_three)
    ImageView box_three;
    @BindView(R.id.box_four)
    ImageView box_four;
    @BindView(R.id.box_five)
    ImageView box_five;
    @BindView(R.id.box_six)
    ImageView box_six;
    /**
     * Check icons in the same order as the rows, so index i of rows, boxes and checked all mean
     * the same problem type.
     */
    private ImageView[] boxes;
    /**
     * One flag per row, all false at start; flag i is sent as type id i + 1.
     */
    private boolean[] checked = new boolean[6];
    //图片的Base64
    private String problem_image;
    private ShareService service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feedback);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("问题反馈", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        // Built after ButterKnife.bind, because the bound fields are null before it.
        boxes = new ImageView[]{box_one, box_two, box_three, box_four, box_five, box_six};
        LinearLayout[] rows = {check_one_lin, check_two_lin, check_three_lin, check_four_lin, check_five_lin, check_six_lin};
        for (int i = 0; i < rows.length; i++) {
            // A final copy of i, so each listener keeps its own row's index.
            final int index = i;
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping the third row twice sets checked[2] to true and then false,
                    // and its icon goes green_check and back to uncheck.
                    checked[index] = !checked[index];
                    boxes[index].setImageResource(checked[index] ? R.mipmap.green_check : R.mipmap.uncheck);
                }
            });
        }
        upload_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file goes through the app's FileProvider, whose authority is the package
                // name plus ".fileprovider", so the camera app can write into the cache directory.
                // The path is the same every time, so a new photo overwrites the last one.
                Uri uri = FileProvider.getUriForFile(ProblemFeedbackActivity.this, getPackageName() + ".fileprovider", photoFile());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write to the URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, TAKE_PHOTO);
            }
        });
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * The single path used both to launch the camera and to read the result, so the two steps must
     * agree on it.
     */
    private File photoFile() {
        return new File(getCacheDir(), "problem.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // With EXTRA_OUTPUT set, the camera writes the full picture to the file instead of
            // returning it in data, so it is decoded from there.
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile().getPath());
            upload_pic_iv.setImageBitmap(bitmap);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Re-encoded as JPEG at quality 80. NO_WRAP keeps line breaks out of the Base64 text,
            // which replaces any earlier picture.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            problem_image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    private void commit() {
        List<String> type_ids = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                // Example: with rows one and four ticked, type_ids is ["1", "4"], which is sent as
                // "1,4"; with none ticked the joined text is empty.
                type_ids.add(String.valueOf(i + 1));
            }
        }
        // Opened before the request; the success handler closes it.
        showProgressDlg();
        Observable<Result<Object>> ob = service.problemFeedback(SharedData.getInstance().getString("user_id"),
                car_number_edit.getText().toString(), detail_edit.getText().toString(), problem_image,
                TextUtils.join(",", type_ids));
        // The request is tied to this screen's lifecycle through BaseActivity's compose.
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                removeProgressDlg();
                // Only on success: close the dialog, confirm, then leave the screen.
                showToast("反馈成功");
                finish();
            }
        });
    }
}
