package com.valdevex.www.Share;

/**
 * 上传车辆照片 of an oil car: the same screen as UploadCarInfoActivity (the same four photos and
 * request), under the name the oil screens open it by; OilUploadCarInfoActivity_ViewBinding binds
 * its views.
 */
public class OilUploadCarInfoActivity extends UploadCarInfoActivity {
}
