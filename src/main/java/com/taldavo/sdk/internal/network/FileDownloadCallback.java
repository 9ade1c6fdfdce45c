/*
 * Turns a successful download response into a FileAttachmentImpl and passes it to the delegate.
 * Any non-success status goes to ErrorParsingCallback.onResponse, which parses the error body into
 * an SDKErrorImpl.
 */
package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.util.SdkLogger;

import app.api.service.ResponseCallback;
import app.model.ErrorResponse;
import app.model.Upload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FileDownloadCallback extends ErrorParsingCallback<ResponseBody, SDKErrorImpl> {

    private final String tag = FileDownloadCallback.class.getName();

    /**
     * Comes from the constructor, not from the response, and is set as the attachment's name.
     */
    private String fileName;

    public FileDownloadCallback(ResponseCallback<Upload, ErrorResponse> delegate,
                                String fileName) {
        super(delegate);
        this.fileName = fileName;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            SdkLogger.debug(tag, "onResponse success");

            FileAttachmentImpl fileAttachment = new FileAttachmentImpl();
            // contentType() is null when the response has no usable Content-Type, and then the
            // attachment's type is left unset.
            if (response.body().contentType() != null) {
                fileAttachment.setType(response.body().contentType().toString());
            }
            // The body's stream is handed over unread and is not closed here, so the delegate
            // reads the downloaded bytes from it.
            fileAttachment.setInputStream(response.body().source().inputStream());
            fileAttachment.setName(fileName);
            delegate.onResponse(fileAttachment, null);

        } else {
            super.onResponse(call, response);
        }
    }
}
