package com.talrenia.economize.http;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart parts for image uploads. Nothing here touches the network.
 */
public class UploadImageService {

    private volatile static UploadImageService instance;

    public static UploadImageService getInstance() {
        if (null == instance) {
            synchronized (UploadImageService.class) {
                if (null == instance) {
                    instance = new UploadImageService();
                }
            }
        }
        return instance;
    }

    /**
     * The file goes under the form field "file", named after the local file.
     */
    public MultipartBody.Part upLoadSingleImage(String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
