/*
 * Shows and edits the logged-in user's profile: icon, nickname, gender, age, height and weight.
 * Values are read from the cached AVUser into the views, and each edit updates its view at once
 * and passes the value to the presenter. save and the loading, message and success callbacks tie
 * the screen to that presenter. A new icon comes from either the gallery or the camera and is
 * always routed through a square crop. The cropped file is then shown and handed to the presenter,
 * with tempFile and cropFile carrying the image between the result callbacks.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.presenter.UserDataPresenter;
import com.ralnefen.racechina.user.presenter.impl.UserDataPresenterImpl;
import com.ralnefen.racechina.user.ui.view.UserDataView;
import com.ralnefen.racechina.util.BitmapUtil;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.SPUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.TimeUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyChooseDialog;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

import java.io.File;

public class UserDataActivity extends BaseActivity implements UserDataView {

    /**
     * Created once in onCreate and reused by every showLoading and dismissLoading call, so showing
     * twice reuses one dialog instead of stacking two.
     */
    private MyLoadingDialog myLoadingDialog;
    private UserDataPresenter userDataPresenter;

    /**
     * Package-private so the view binder in the same package can assign them; they are null until
     * that binding has run.
     */
    ImageView ivIcon;
    TextView tvNickname;
    TextView tvGender;
    TextView tvAge;
    TextView tvHeight;
    TextView tvWeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);
        myLoadingDialog = new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);
        // The presenter must exist before initData, because initData ends by calling
        // userDataPresenter.initData().
        userDataPresenter = new UserDataPresenterImpl(this);
        initArray();
        initData();
    }

    /**
     * Sized to cover fixed ranges once filled by initArray: ages 18 to 100 (83 entries), heights
     * 100 to 250 cm (151) and weights 40 to 150 kg (111).
     */
    private String[] ageArray = new String[83];
    private String[] heightArray = new String[151];
    private String[] weightArray = new String[111];;

    /**
     * Each entry is its index plus an offset turned into text, e.g. ageArray[0] = "18" and
     * heightArray[150] = "250", so every entry parses as an int in the choose callbacks.
     */
    private void initArray(){
        for (int i=0;i<ageArray.length;i++){
            ageArray[i] = i + 18 + "";
        }
        for (int j=0;j<heightArray.length;j++){
            heightArray[j] = j + 100 + "";
        }
        for (int k=0;k<weightArray.length;k++){
            weightArray[k] = k+40+"";
        }
    }

    private void initData(){
        // Expects a logged-in user; getCurrentUser returning null would make the next line throw.
        AVUser user = AVUser.getCurrentUser();
        AVFile file = user.getAVFile("usericon");
        String nickname = user.getString("nickname");
        int gender = user.getInt("gender");
        int age = user.getInt("age");
        int height = user.getInt("height");
        int weight = user.getInt("weight");
        // With no stored icon file, ivIcon keeps whatever image the layout gives it.
        if(file != null){
            ImageLoader.with(getApplicationContext(),file.getUrl(),ivIcon);
        }
        if(!TextUtils.isEmpty(nickname)){
            tvNickname.setText(nickname);
        }
        // Only 1 shows 男; any other stored value, 0 included, shows 女.
        if(gender == 1){
            tvGender.setText("男");
        }else{
            tvGender.setText("女");
        }
        tvAge.setText(age+"");
        tvHeight.setText(height+" cm");
        tvWeight.setText(weight+" kg");
        // The presenter is told to load after the views already show the cached values.
        userDataPresenter.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy and nulled so this activity no longer references it.
        userDataPresenter.release();
        userDataPresenter = null;
    }


    void clickIcon(){
        getPhoto();
    }

    void clickNickname(){
        MyInputDialog myInputDialog = new MyInputDialog(this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String nickname) {
                // An empty entry changes neither the view nor the presenter, so the old nickname
                // stays.
                if(!TextUtils.isEmpty(nickname)){
                    tvNickname.setText(nickname);
                    userDataPresenter.setNickname(nickname);
                }
            }
        });
        myInputDialog.setTitle("提示");
        myInputDialog.setHint("请输入昵称");
        myInputDialog.show();
    }

    void clickGender(){
        final String[] sex = {"男","女"};
        MyChooseDialog myChooseDialog = new MyChooseDialog(this, R.style.MyDialogStyle, sex, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String gender) {
                // The chosen label string itself, 男 or 女, goes to the presenter, not a number.
                tvGender.setText(gender);
                userDataPresenter.setGender(gender);
            }
        });
        myChooseDialog.setTitle("请选择性别");
        myChooseDialog.show();
    }

    void clickAge(){
        MyChooseDialog myChooseDialog = new MyChooseDialog(this, R.style.MyDialogStyle, ageArray, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String age) {
                // Cannot fail to parse, since every option comes from ageArray; e.g. picking "25"
                // sends 25.
                int age_int = Integer.parseInt(age);
                tvAge.setText(age);
                userDataPresenter.setAge(age_int);
            }
        });
        myChooseDialog.setTitle("请选择年龄");
        myChooseDialog.show();
    }


    void clickHeight(){
        MyChooseDialog myChooseDialog = new MyChooseDialog(this, R.style.MyDialogStyle, heightArray, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String height) {
                int height_int = Integer.parseInt(height);
                // The view gets a unit suffix, e.g. "170 cm", while the presenter gets the plain
                // int 170.
                tvHeight.setText(height_int+" cm");
                userDataPresenter.setHeight(height_int);
            }
        });
        myChooseDialog.setTitle("请选择身高");
        myChooseDialog.show();
    }

    void clickWeight(){
        MyChooseDialog myChooseDialog = new MyChooseDialog(this, R.style.MyDialogStyle, weightArray, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String weight) {
                int weight_int = Integer.parseInt(weight);
                tvWeight.setText(weight_int+" kg");
                userDataPresenter.setWeight(weight_int);
            }
        });
        myChooseDialog.setTitle("请选择体重");
        myChooseDialog.show();
    }

    void back(){
        finish();
    }

    void save(){
        // The presenter decides what is sent; on success it calls saveUserDataSuccess, which
        // closes the screen.
        userDataPresenter.save();
    }

    void logout(){
        AVUser.logOut();// 清除缓存用户对象
        clear();
        finish();
        // The application context is used because the activity is already finishing when the toast
        // is shown.
        ToastUtil.showShortToast(getApplicationContext(),"注销成功");
    }

    private void clear(){
        SPUtil.saveInt(getApplicationContext(), "SER_RACE_HORSE_NUMBER", 0);//取消马匹
    }

    @Override
    public void showLoading(final String title) {
        // Each view callback posts its work through runOnUiThread, so the presenter may call it
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(myLoadingDialog != null){
                    myLoadingDialog.setContent(title);
                    myLoadingDialog.show();
                }
            }
        });

    }

    @Override
    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(myLoadingDialog != null){
                    myLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(getApplicationContext(),msg);
            }
        });
    }

    @Override
    public void saveUserDataSuccess() {
        // Finishing here rather than in save keeps the screen open if the save does not succeed.
        finish();
    }

    /**
     * 以下为拍照功能代码
     */
    //待裁剪的原始图片文件
    private File tempFile;
    //声明相机拍照、相册和裁剪的请求码
    private static final int PHOTO_REQUEST_CAMERA = 1;
    /**
     * PHOTO_REQUEST_CAMERA is used both as the permission request code and as the camera activity
     * request code.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Absolute path of the crop output, set by crop and read when the PHOTO_REQUEST_CUT result
     * arrives.
     */
    private String cropFile;
    private void getPhoto() {
        // The dialog's confirm button is labelled 相册 and opens the gallery; its cancel button is
        // labelled 相机 and leads to the camera through the permission check.
        MyDialog myDialog = new MyDialog(this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent,PHOTO_REQUEST_GALLERY);
            }
            @Override
            public void cancel() {
                checkPermission();
            }
        });
        myDialog.setTitle("提示");
        myDialog.setContent("请选择获取头像方式");
        myDialog.setConfirmBtn("相册");
        myDialog.setCancelBtn("相机");
        myDialog.show();
    }

    //检查是否有相机的权限
    private void checkPermission() {
        // The camera opens at once only when both camera and storage write are granted; otherwise
        // a request is made and the answer arrives in onRequestPermissionsResult with code
        // PHOTO_REQUEST_CAMERA.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //已经授予了权限
            openCamera();
        } else {
            //有权限没有授予，需要申请
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA)) {
                //之前拒绝过，同时申请相机和写存储权限
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHOTO_REQUEST_CAMERA);
            } else {
                //申请上面检查的相机和写存储权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},PHOTO_REQUEST_CAMERA);
            }
        }
    }

    /**
     * 打开相机获取照片
     */
    private void openCamera(){
        Intent intent = new Intent();
        // The photo name is built from TimeUtil.getToday(), and onActivityResult rebuilds the same
        // name to find the photo, so both places must build it the same way.
        File sdcardTempFile = new File(Environment.getExternalStorageDirectory(), TimeUtil.getToday() + ".jpg");
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file URI can't be handed to another app, so a content URI comes
            // from the FileProvider, whose authority must match the one declared for the app.
            imageUri = FileProvider.getUriForFile(this,"com.ralnefen.racechina.fileprovider", sdcardTempFile);
        } else {
            imageUri = Uri.fromFile(sdcardTempFile);
        }

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
    }

    /**
     * 裁剪图片方法实现
     */
    private void crop() {
        //tempFile原始图片
        //裁剪之后重新保存图片
        File sdcardCropFile = new File(Environment.getExternalStorageDirectory(), TimeUtil.getToday() + "_crop.jpg");
        // Kept because the crop returns no bitmap data (return-data is false), so the result can
        // only be read back from this file.
        cropFile = sdcardCropFile.getAbsolutePath();

        Intent intent = new Intent("com.android.camera.action.CROP");
        // getImageContentUri returns null when tempFile does not exist, so the crop intent may
        // carry no data URI.
        intent.setDataAndType(getImageContentUri(tempFile),"image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //可剪裁
        intent.putExtra("crop", "true");
        //宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        //将剪切的图片保存到目标Uri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sdcardCropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    //根据图片文件获取content://media开头的uri，不在媒体库中则插入
    //如：content://media/external/images/media/段数
    public Uri getImageContentUri(File imageFile) {
        // Looks up a media row whose stored file path equals this file's path, asking only for its
        // id column.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        // A file already in the media store reuses its row id. Otherwise an existing file is
        // inserted (from Android 10 shared through the FileProvider), and a missing file yields null.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 a media row can no longer be inserted by its file path, so the
                // file is shared through the FileProvider instead.
                return FileProvider.getUriForFile(this, "com.ralnefen.racechina.fileprovider", imageFile);
            } else if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // Before Android 10, inserting a row with only the file path registers the file
                // and returns its new content URI.
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void handleImageOnKitkat(Intent data) {
        Uri uri = data.getData();
        String path = null;
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, e.g. "image:37", giving the
                // selection _id=37 against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // Newer systems may give the download's own path, e.g. "raw:/storage/.../a.jpg",
                    path = docId.substring(4);
                } else if (docId.startsWith("msf:")) {
                    // or its media store id, e.g. "msf:42", looked up like a media document.
                    path = getImagePath(ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.valueOf(docId.substring(4))), null);
                } else {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getImagePath(contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //content类型的uri 普通方式处理
            path = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already holds the path, so no query is needed.
            path = uri.getPath();
        }
        // A pick with no file path (an unhandled provider, or no path column) is not cropped.
        if (path != null) {
            tempFile = new File(path);
            crop();
        }
    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            //数据库中查找
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) != -1) {
                // Null when the cursor is empty, has no path column or no value, so callers may get
                // a null path.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    //声明获取相机权限之后的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are ignored here after the super call.
        if (requestCode == PHOTO_REQUEST_CAMERA) {
            // The camera is asked for first, so the first answer decides. Storage is not needed
            // for the camera to open, and from Android 13 it is never granted.
            if (grantResults.length >= 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtil.showLongToast(this, "授权被拒绝");
            }
        }
    }

    //处理相册、相机和裁剪返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results are parsed whenever data is present, and every route that finds a path
        // ends in crop.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    handleImageOnKitkat(data);
                } else {
                    // Below KitKat the picker returns a URI that can be queried directly for the
                    // file path; one without a path is not cropped.
                    String path = getImagePath(data.getData(), null);
                    if (path != null) {
                        tempFile = new File(path);
                        crop();
                    }
                }
            }
        }else if (requestCode == PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera intent may return no data when EXTRA_OUTPUT is set, so the file is found
            // by name instead. A cancelled camera leaves no new photo to crop.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Rebuilds the path openCamera wrote to, since the result intent may not carry it.
                tempFile = new File(Environment.getExternalStorageDirectory(), TimeUtil.getToday() + ".jpg");
                crop();
            } else {
                showMessage("未找到存储卡，无法存储照片！");
            }
        }else if (requestCode == PHOTO_REQUEST_CUT) {
            if (data != null) {
                //获取到裁剪后的图像
                try {
                    // Reads the crop output from cropFile; a null bitmap shows an error toast and
                    // leaves both the icon and the presenter unchanged.
                    Bitmap bitmap = BitmapUtil.getRecordThumbnail(cropFile);
                    if (bitmap != null) {
                        ivIcon.setImageBitmap(bitmap);
                        // The view and the presenter get the same bitmap, so the shown icon
                        // matches what is saved.
                        userDataPresenter.setIcon(bitmap);
                    } else {
                        ToastUtil.showLongToast(this,"发生未知错误");
                    }
                } catch (Exception e) {
                    // Any failure while loading the cropped image is only logged, and the current
                    // icon stays.
                    e.printStackTrace();
                }
            }

        }
        // Called after the custom handling for every request code, so results for other codes
        // still reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
