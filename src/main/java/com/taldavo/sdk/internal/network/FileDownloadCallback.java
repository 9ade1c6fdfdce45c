package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.util.SdkLogger;

import app.api.service.ResponseCallback;
import app.model.ErrorResponse;
import app.model.Upload;

import m0.j0_2;

import o0.a0;

/**
 * Turns a successful download into a FileAttachmentImpl with the body's type, its stream and the
 * caller-given name.
 */
public class FileDownloadCallback extends ErrorParsingCallback<j0_2, SDKErrorImpl> {

    private final String tag = FileDownloadCallback.class.getName();

    private String fileName;

    public FileDownloadCallback(ResponseCallback<Upload, ErrorResponse> delegate,
                                String fileName) {
        super(delegate);
        this.fileName = fileName;
    }

    @Override
    public void onResponse(o0.d<j0_2> call, a0<j0_2> response) {
        if (response.a()) {
            SdkLogger.debug(tag, "onResponse success");

            FileAttachmentImpl fileAttachment = new FileAttachmentImpl();
            fileAttachment.setType(response.b.b().a_4);
            fileAttachment.setInputStream(response.b.g().b0());
            fileAttachment.setName(fileName);
            delegate.onResponse(fileAttachment, null);

        } else {
            // Unsuccessful responses go through the inherited error-body parsing and reach the
            // delegate as an SDKErrorImpl or a failure.
            super.onResponse(call, response);
        }
    }
}
