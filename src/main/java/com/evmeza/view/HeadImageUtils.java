/*
 * Starts camera, gallery, video-picker and crop activities for the calling Activity, and keeps the
 * camera and crop output Uris in static fields for the caller to read in onActivityResult. Output
 * files go in the app's external Pictures directory and are passed on as FileProvider Uris with
 * read and write grants. getPath turns a file Uri, one of those FileProvider Uris or a media
 * content Uri back into a filesystem path, and isExist builds on it. The other helpers build
 * upload object names, check video extensions and save bitmaps.
 */
package com.evmeza.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 取图片和视频: 相册、拍照、选视频、裁剪, 以及路径和文件的小工具.
 * 结果回到调用者的 onActivityResult, 请求码: 拍照 0, 相册 1, 视频 1002, 裁剪 69.
 * 拍照的输出在 photoCamare, 裁剪的输出在 cutPhoto; 取消时这两个文件不存在(isExist 为 false).
 * 这两个输出交给别的应用写, 所以是本应用 FileProvider(授权 包名.fileprovider, 路径见 xml/head_image_paths)
 * 的 content Uri, 对应应用外部存储 Pictures 目录里的文件.
 */
public class HeadImageUtils {

    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_VIDEO = 1002;
    private static final int REQUEST_CROP = 69;
    // xml/head_image_paths 里 Pictures 目录的名字
    private static final String PATH_PICTURES = "pictures";

    /**
     * 拍照输出的图片
     */
    public static Uri photoCamare;
    /**
     * 裁剪输出的图片
     */
    public static Uri cutPhoto;

    /**
     * 拍照, 结果请求码 0, 照片写到 photoCamare
     */
    public static void getFromCamara(Activity activity) {
        // A millisecond timestamp keeps successive captures from overwriting each other.
        File file = new File(getPicDir(activity), "camera_" + System.currentTimeMillis() + ".jpg");
        // Static and overwritten on every call, so only the latest capture is tracked.
        photoCamare = FileProvider.getUriForFile(activity, getAuthority(activity), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These grants let the camera app write to the FileProvider Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoCamare);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选图片, 结果请求码 1, 图片在 data.getData()
     */
    public static void getFromLocation(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_LOCATION);
    }

    /**
     * 选视频, 结果请求码 1002, 视频在 data.getData()
     */
    public static void getFromVideo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    /**
     * 裁剪成正方形, 见 {@link #cutCorePhoto(Activity, Uri, int, double)}
     */
    public static void cutCorePhoto(Activity activity, Uri uri, int type) {
        // A ratio of 1 gives aspectX 10 and aspectY 10.
        cutCorePhoto(activity, uri, type, 1);
    }

    /**
     * 裁剪图片, 结果请求码 69, 裁剪后的图片写到 cutPhoto.
     *
     * @param uri   要裁剪的图片
     * @param type  图片来源: 0 拍照, 1 相册(两种来源的裁剪方式相同)
     * @param ratio 裁剪框的宽高比(宽:高 = ratio:1)
     */
    public static void cutCorePhoto(Activity activity, Uri uri, int type, double ratio) {
        File file = new File(getPicDir(activity), "crop_" + System.currentTimeMillis() + ".jpg");
        cutPhoto = FileProvider.getUriForFile(activity, getAuthority(activity), file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // 宽高比用整数表示, 如 1.1 为 11:10
        intent.putExtra("aspectX", (int) Math.round(ratio * 10));
        // With aspectY fixed at 10, aspectX is ratio times ten rounded, e.g. 0.75 gives 8:10, so
        // ratios are kept to one decimal place.
        intent.putExtra("aspectY", 10);
        intent.putExtra("scale", true);
        // No bitmap comes back in the result Intent; the crop is written only to cutPhoto.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutPhoto);
        // The ClipData carries the output Uri so the grant flags cover it as well as the input
        // data Uri.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cutPhoto));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    private static File getPicDir(Context context) {
        // An app-specific external directory, created here if it is missing before any file is
        // placed in it.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * uri 指向的文件是否存在
     */
    public static boolean isExist(Uri uri, Context context) {
        // A Uri with no scheme is treated as a plain file path.
        if (uri.getScheme() == null || "file".equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath()).exists();
        }
        // Content Uris are resolved through getPath, and one that cannot be resolved counts as
        // missing.
        String path = getPath(context, uri);
        return path != null && new File(path).exists();
    }

    /**
     * uri 对应的本地文件路径, 找不到时为 null
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * uri(文件、本应用 FileProvider 或媒体库)对应的本地文件路径, 找不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Matched before the generic content branch, so this app's own Uris are mapped by their
        // path layout instead of being queried.
        if (getAuthority(context).equals(uri.getAuthority())) {
            // 本应用 FileProvider 的 Uri: /pictures/<文件名> 对应 Pictures 目录里的文件
            List<String> segments = uri.getPathSegments();
            // Only a two-segment path whose first segment is PATH_PICTURES maps back, e.g.
            // /pictures/crop_123.jpg becomes crop_123.jpg in the Pictures directory. This depends
            // on that name matching xml/head_image_paths; any other path gives null.
            if (segments.size() == 2 && PATH_PICTURES.equals(segments.get(0))) {
                return new File(getPicDir(context), segments.get(1)).getPath();
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            // Asks only for the DATA column. A provider without it makes getColumnIndexOrThrow
            // throw, which is caught and turns into null.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 上传到 OSS 的对象名: 日期目录/随机名.扩展名, 如 20240101/3f2a...c9.jpg
     */
    public static String getObjKey(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Keeps the last dot, e.g. a.b.jpg gives .jpg; a name without a dot gives no extension.
        String extension = dot >= 0 ? name.substring(dot) : "";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // Dashes are stripped, so the random part is 32 hex characters.
        return day + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
    }

    /**
     * 文件是否存在
     */
    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * 是否支持的视频格式: mp4, avi, 3gp
     */
    public static boolean isSupportVideo(String path) {
        String lower = path.toLowerCase(Locale.US);
        return lower.endsWith(".mp4") || lower.endsWith(".avi") || lower.endsWith(".3gp");
    }

    /**
     * 把图片保存到 path(按扩展名存为 png 或 jpg)并通知媒体库, 保存成功返回 true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String path) {
        File file = new File(path);
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a .png ending picks PNG; any other extension, or none, is written as JPEG.
            Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            saved = bmp.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (saved) {
            // The media scan broadcast is sent only after a successful compress.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return saved;
    }
}
