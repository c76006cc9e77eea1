/*
 * Bottom popup that saves a base64 image string to the device's pictures. Tapping down dismisses
 * the popup, sets the MIME type to PNG and runs saveBase64Image on an IO thread. That method
 * writes the decoded bytes to a MediaStore row on Android Q and up, or to a file under DCIM/Camera
 * or the app's pictures folder below Q. showSaveResult then toasts the result and, below Q,
 * registers the file with the gallery and the media scanner.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.luck.picture.lib.tools.ValueOf;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lanrerio.comic.R;

import okio.Okio;
import okio.BufferedSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Objects;

/**
 * @describe自定义弹窗
 */
public class SaveImagePopup extends BottomPopupView implements View.OnClickListener {
    private Button cancelButton;
    private Button downButton;
    private Context context;
    /**
     * Only the text after the first comma is decoded. With no comma, indexOf gives -1, the
     * substring starts at 0 and the whole string is decoded.
     */
    private String imageData;
    /**
     * Set in onClick before the background save starts; both insertImageUri and the file-suffix
     * lookup read it.
     */
    private String mimeType;

    public SaveImagePopup(@NonNull Context context, String imageData) {
        super(context);
        this.context = context;
        this.imageData = imageData;
    }

    /**
     * 显示保存结果
     *
     * @param path 保存后的图片路径
     */
    private void showSaveResult(String path) {
        // A null or empty path means nothing was saved. Below Q the file was written directly, so
        // it is inserted into MediaStore and scanned to appear in the gallery; on Q and up the
        // MediaStore row already exists.
        if (!TextUtils.isEmpty(path)) {
            try {
                if (!SdkVersionUtils.isQ()) {
                    File file = new File(path);
                    MediaStore.Images.Media
                            .insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    new PictureMediaScannerConnection(getContext(), file.getAbsolutePath(), () -> {
                    });
                }
                ToastUtils.s(getContext(), "图片保存成功至\n" + path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.s(getContext(), "图片保存失败");
        }
    }

    /**
     * 插入图片记录并返回其Uri
     */
    private Uri insertImageUri() {
        // Creates a MediaStore image row with an IMG_-prefixed display name under DCIM/Camera.
        // RELATIVE_PATH exists only from Android Q, and this method is called only from the isQ
        // branch.
        ContentValues cameraValues = new ContentValues();
        cameraValues.put(MediaStore.MediaColumns.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        cameraValues.put(MediaStore.MediaColumns.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        cameraValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        cameraValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cameraValues);
    }

    @Override
    protected int getMaxHeight() {
        // The height cap is 0.3 times XPopupUtils.getWindowHeight(...), truncated to an int: 2000 gives 600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.down:
                // The popup closes before the save; the result arrives later as a toast from
                // onSuccess.
                dismiss();
                mimeType = "image/png";
                PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public String doInBackground() {
                        return saveBase64Image(imageData.substring(imageData.indexOf(",") + 1, imageData.length()));
                    }

                    @Override
                    public void onSuccess(String result) {
                        showSaveResult(result);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.cancel);
        downButton = findViewById(R.id.down);

        downButton.setOnClickListener(this);

        cancelButton.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public String saveBase64Image(String base64Data) {
        Uri outImageUri = null;
        OutputStream outStream = null;
        String imagePath = null;
        InputStream inStream = null;
        BufferedSource source = null;
        try {
            // On Q and up the target is a MediaStore content Uri; below Q it is a file Uri. If
            // rootDir is null, outImageUri stays null and the method returns null without writing.
            if (SdkVersionUtils.isQ()) {
                outImageUri = insertImageUri();
            } else {
                // 保存到公共DCIM目录，外部存储不可用时退回应用私有图片目录
                final String lastSuffix = PictureMimeType.getLastImgSuffix(mimeType);
                String state = Environment.getExternalStorageState();
                File rootDir = state.equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM) : getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (rootDir != null) {
                    if (!rootDir.exists()) {
                        rootDir.mkdirs();
                    }
                    // With storage mounted, the file goes into a Camera subfolder of public DCIM.
                    // Otherwise it goes straight into the app's external pictures directory.
                    File folderDir = new File(state.equals(Environment.MEDIA_MOUNTED) ? rootDir.getAbsolutePath() + File.separator
                            + "Camera" + File.separator : rootDir.getAbsolutePath());
                    if (!folderDir.exists()) {
                        folderDir.mkdirs();
                    }
                    String fileName = DateUtils.getCreateFileName("IMG_") +
                            lastSuffix;
                    outImageUri = Uri.fromFile(new File(folderDir, fileName));

                }
            }
            if (outImageUri != null) {
                // openOutputStream handles both content and file Uris; requireNonNull turns a null
                // stream into an exception that the catch below handles.
                outStream = Objects.requireNonNull(context.getContentResolver().openOutputStream(outImageUri));
                byte[] imagedata =
                        Base64.getDecoder().decode(base64Data);
                //转换输入流
                inStream = new ByteArrayInputStream(imagedata);
                //转换成缓冲读取源
                source = Okio.buffer(Okio.source(inStream));
                // imagePath is set only when the copy succeeds, converted back from the Uri; a
                // false result leaves it null, and the failure toast follows.
                if (PictureFileUtils.writeFileFromIS(source.inputStream(), outStream)) {
                    imagePath = PictureFileUtils.getPath(context, outImageUri);

                }
            }
        } catch (Exception e) {
            // Any exception lands here, including invalid base64 from the decoder. On Q the
            // MediaStore row created above is deleted, so an empty entry does not stay in the
            // gallery.
            if (outImageUri != null && SdkVersionUtils.isQ()) {
                context.getContentResolver().delete(outImageUri, null, null);
            }
        } finally {
            // These close whatever streams were opened, including the ones still null when an
            // earlier step failed.
            PictureFileUtils.close(inStream);
            PictureFileUtils.close(outStream);
            PictureFileUtils.close(source);
        }
        return imagePath;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_web_down_img;
    }

}
